/*
 * Plain value holder whose id defaults to 1, with mutable city and site.
 */
package com.dalratro.fainbox.home.vo

data class Address(
    val id: Int = 1,
    var city: String,
    var site: String
)
