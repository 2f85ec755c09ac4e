/*
 * Starts WeatherService again whenever this receiver gets a broadcast, whatever that intent
 * carries.
 */
package com.dalratro.fainbox.home.background

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

class RestartServiceReceiver: BroadcastReceiver(){
    override fun onReceive(context: Context, intent: Intent?) {
        context.startService(Intent(context.applicationContext, WeatherService::class.java))
    }
}
