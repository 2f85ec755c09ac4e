/*
 * Parcelable data class written by hand. writeToParcel and CREATOR.createFromParcel must use the
 * same field order and the same int or string calls, so adding, removing or reordering a property
 * means changing both together.
 */
package com.dalratro.fainbox.home.vo

import android.os.Parcel
import android.os.Parcelable

data class DealerDetail(
    var id: Int = 0,
    var svcEmail: String? = null,
    var defultPinCode: String? = null,
    var svcMenuMode: Int = 0,
    var svcPhone: String? = null,
    var addrCity: String? = null,
    var addrDistrict: String? = null,
    var address: String? = null
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes two ints and six nullable strings in declaration order. writeString accepts null and
     * readString returns it, so null fields come back as null.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(svcEmail)
        parcel.writeString(defultPinCode)
        parcel.writeInt(svcMenuMode)
        parcel.writeString(svcPhone)
        parcel.writeString(addrCity)
        parcel.writeString(addrDistrict)
        parcel.writeString(address)
    }

    companion object CREATOR : Parcelable.Creator<DealerDetail> {
        /**
         * Reads in exactly the write order. A mismatch shifts values into the wrong properties;
         * for example, reading svcMenuMode before defultPinCode would read string data as an int.
         */
        override fun createFromParcel(parcel: Parcel): DealerDetail {
            return DealerDetail(
                id = parcel.readInt(),
                svcEmail = parcel.readString(),
                defultPinCode = parcel.readString(),
                svcMenuMode = parcel.readInt(),
                svcPhone = parcel.readString(),
                addrCity = parcel.readString(),
                addrDistrict = parcel.readString(),
                address = parcel.readString()
            )
        }

        /**
         * Used by the framework to allocate a typed array when reading collections; every slot
         * starts null.
         */
        override fun newArray(size: Int): Array<DealerDetail?> {
            return arrayOfNulls(size)
        }
    }

}
