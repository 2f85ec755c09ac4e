/*
 * Holds set-top box settings as mutable properties and makes them Parcelable so they can travel
 * inside Android Parcels. writeToParcel writes the eight fields in a fixed order, and the CREATOR
 * reads them back in that same order through the constructor, so the two lists must always change
 * together.
 */
package com.dalratro.fainbox.home.vo

import android.os.Parcel
import android.os.Parcelable

data class StbConfig(
        var id:Int=0, var bannerImage:String?=null, var adultBlockMode:Int=0, var defultPinCode:String?=null, var throttleFirstTime:Int=0,
                     var throttleAgainTime:Int=0, var throttleStayTime:Int=0, var inactivityTime:Int=0
): Parcelable{
    /**
     * Writes follow constructor order; swapping or adding a field here without matching
     * createFromParcel silently shifts every later value.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(bannerImage)
        parcel.writeInt(adultBlockMode)
        parcel.writeString(defultPinCode)
        parcel.writeInt(throttleFirstTime)
        parcel.writeInt(throttleAgainTime)
        parcel.writeInt(throttleStayTime)
        parcel.writeInt(inactivityTime)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android looks up a companion named CREATOR to rebuild instances from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<StbConfig> {
        override fun createFromParcel(parcel: Parcel): StbConfig {

            // Reads mirror the write order exactly; either string may return null, which the
            // nullable properties accept.
            return StbConfig(parcel.readInt(),parcel.readString(),parcel.readInt(),parcel.readString(),parcel.readInt(),
                    parcel.readInt(),parcel.readInt(),parcel.readInt())
        }

        override fun newArray(size: Int): Array<StbConfig?> {
            return arrayOfNulls(size)
        }
    }
}
