/*
 * Value holder of eight string fields plus a mutable id that defaults to 1.
 */
package com.dalratro.fainbox.home.vo

data class CurrentWeather(
    var id: Int = 1,
    val iconUrl: String,
    val highTemperature: String,
    var lowTemperature: String,
    var city: String,
    var site: String,
    var startTime: String,
    var endTime: String,
    var temperature: String
)
