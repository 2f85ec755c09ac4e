package com.dalratro.fainbox.home.util

import android.arch.lifecycle.LiveData

/**
 * A [LiveData] subclass which is initialed by a null value.
 */
class EmptyLiveData<T> private constructor(): LiveData<T>() {

    companion object Factory {
        fun <T> create(): LiveData<T> = EmptyLiveData()
    }

    init {
        // The null is posted, not set, so it reaches observers later on the main thread rather
        // than during construction.
        postValue(null)
    }
}
