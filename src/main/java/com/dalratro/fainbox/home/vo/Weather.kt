/*
 * Holds one weather entry's icon URL, temperatures, place and time range as strings.
 */
package com.dalratro.fainbox.home.vo

data class Weather(val iconUrl:String,val highTemperature:String,var lowTemperature:String,var city:String,var site:String,
                   var startTime:String,var endTime:String)
