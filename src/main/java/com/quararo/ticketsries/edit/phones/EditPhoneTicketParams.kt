/*
 * Carries everything the edit-phone dialog needs: the phone's id and value, a result code, flags
 * for create mode, editability, primary status and whether other phones exist, a phone list string
 * and a country. writeToParcel writes the fields in a fixed order, and createFromParcel reads them
 * back in that same order.
 */
package com.quararo.ticketsries.edit.phones

import android.os.Parcel
import android.os.Parcelable

import com.core.models.data.country.CountrySpace

class EditPhoneTicketParams(
    val phoneId: Long,
    val phoneValue: String,
    val resultCode: Int,
    val isCreate: Boolean,
    val isCanEdit: Boolean,
    val isPrimary: Boolean,
    val isNotSinglePhone: Boolean,
    val phoneList: String,
    val country: CountrySpace
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The write order here must match the read order in createFromParcel field for field. If
        // they differ, the values are read into the wrong fields.
        parcel.writeLong(phoneId)
        parcel.writeString(phoneValue)
        parcel.writeInt(resultCode)
        // Booleans are stored as 1 or 0, and the reader treats any nonzero int as true.
        parcel.writeInt(if (isCreate) 1 else 0)
        parcel.writeInt(if (isCanEdit) 1 else 0)
        parcel.writeInt(if (isPrimary) 1 else 0)
        parcel.writeInt(if (isNotSinglePhone) 1 else 0)
        parcel.writeString(phoneList)
        parcel.writeParcelable(country, flags)
    }

    override fun describeContents(): Int = 0

    /**
     * Naming the companion CREATOR gives the class the static CREATOR field that Android's
     * Parcelable mechanism looks up.
     */
    companion object CREATOR : Parcelable.Creator<EditPhoneTicketParams> {
        override fun createFromParcel(parcel: Parcel): EditPhoneTicketParams {
            // The !! assertions hold for parcels written by writeToParcel, because the source
            // fields are non-null Kotlin types.
            return EditPhoneTicketParams(
                parcel.readLong(),
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readString()!!,
                parcel.readParcelable<CountrySpace>(EditPhoneTicketParams::class.java.classLoader)!!
            )
        }

        override fun newArray(size: Int): Array<EditPhoneTicketParams?> {
            return arrayOfNulls(size)
        }
    }
}
