/*
 * Parcelable data class with two ints and three nullable strings, packed and unpacked by hand in
 * one shared field order.
 */
package com.dalratro.fainbox.home.vo

import android.os.Parcel
import android.os.Parcelable

data class MainMenu(
    var id: Int = 0,
    var name: String? = null,
    var iconSrc: String? = null,
    var rank: Int = 0,
    var packageName: String? = null
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The order here is id, name, iconSrc, rank, packageName, and createFromParcel depends on it
     * exactly.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(name)
        parcel.writeString(iconSrc)
        parcel.writeInt(rank)
        parcel.writeString(packageName)
    }

    companion object CREATOR : Parcelable.Creator<MainMenu> {
        /**
         * Mirrors writeToParcel one field at a time; the constructor defaults never apply because
         * every argument is given.
         */
        override fun createFromParcel(parcel: Parcel): MainMenu {
            return MainMenu(
                id = parcel.readInt(),
                name = parcel.readString(),
                iconSrc = parcel.readString(),
                rank = parcel.readInt(),
                packageName = parcel.readString()
            )
        }

        /**
         * Returns a null-filled array of the requested size for the framework to fill.
         */
        override fun newArray(size: Int): Array<MainMenu?> {
            return arrayOfNulls(size)
        }
    }
}
