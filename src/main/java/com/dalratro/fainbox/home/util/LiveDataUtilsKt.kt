/*
 * Holds LiveData helpers: pairing two Resource streams, setting a value and returning the same
 * MutableLiveData, and choosing a background image by rank with wrap-around fallback.
 */
@file:JvmName("LiveDataUtilsKt")

package com.dalratro.fainbox.home.util

import android.arch.lifecycle.LiveData
import android.arch.lifecycle.MediatorLiveData
import android.arch.lifecycle.MutableLiveData
import com.dalratro.fainbox.home.db.DbQueries
import com.dalratro.fainbox.home.vo.MainBgImage
import com.dalratro.fainbox.home.vo.Resource

/**
 * Create a new LiveData that combines two Resources of [a] and [b] into a new Pair
 * once both have emitted.
 * */
fun <A, B> combineResources(a: LiveData<Resource<A>>,
                           b: LiveData<Resource<B>>): LiveData<Pair<Resource<A>, Resource<B>>> {
    val result: MediatorLiveData<Pair<Resource<A>, Resource<B>>> = MediatorLiveData()

    var first: Resource<A>? = null
    var second: Resource<B>? = null

    // Emits only after both sources have produced a value; after that, each update from either
    // side re-emits with the latest value of the other.
    val emit = {
        val a = first
        val b = second
        a?.let { if (b != null) result.value = Pair(a, b) }
        Unit
    }

    result.addSource(a) {
        first = it
        emit()
    }

    result.addSource(b) {
        second = it
        emit()
    }

    return result
}

/**
 * set a value to LiveData
 * */
fun <T> MutableLiveData<T>.withValue(value: T): MutableLiveData<T> {
    // After setting the value, will return itself.
    // e.g. return MutableLiveData<Boolean>().withValue(true)
    setValue(value)
    return this
}

/**
 * Uses the image at rank if there is one; otherwise it scans upward from rank+1, wrapping from 9
 * to 0. For example, rank 8 with an image only at 1 tries 9, then 0, then 1, and returns (bytes,
 * 1). A full miss returns (null, rank), and the loop ends only by coming back to rank, so rank
 * must be between 0 and 9.
 */
fun findNearestImage(rank: Int, images: List<MainBgImage>): Pair<ByteArray?, Int> {

    var returnRank = rank + 1
    val maxRank = 10
    var returnImage: ByteArray? = getImageBytesByRank(rank, images)

    if (returnImage == null) {
        if (returnRank >= maxRank) returnRank = 0

        while (returnRank != rank) {
            returnImage = getImageBytesByRank(returnRank, images)
            if (returnImage != null) {
                break
            }
            ++returnRank
            if (returnRank >= maxRank) returnRank = 0
        }
    } else {
        returnRank = rank
    }
    return Pair(returnImage, returnRank)
}

fun getImageBytesByRank(rank: Int, images: List<MainBgImage>): ByteArray? {
    val item = images.find { image -> image.rank == rank }
    return try {
        // Any exception from the database lookup counts as a missing image and gives null.
        if (item != null && DbQueries.getImage(item.imageName) != null) DbQueries.getImage(item.imageName).image else null
    } catch (e: Exception) {
        null
    }
}
