/*
 * Carries the selected ids, result code and query event name through an Android Parcel, with no
 * other fields.
 */
package com.fenritro.screens.apartmenthas

import android.os.Parcel
import android.os.Parcelable

import com.fenritro.configuration.ConfigurationParams

class ApartmentHasParams(override val selectedIds: List<Long>,
                         override val resultCode: Int,
                         override val onQueryChangedEventName: String) : ConfigurationParams {

    companion object CREATOR : Parcelable.Creator<ApartmentHasParams> {
        override fun createFromParcel(parcel: Parcel): ApartmentHasParams {
            val ids = mutableListOf<Long>()

            repeat(parcel.readInt()) {
                ids.add(parcel.readLong())
            }

            // The result code is read before the event name, mirroring the write order.
            return ApartmentHasParams(ids, parcel.readInt(), parcel.readString())
        }

        override fun newArray(size: Int): Array<ApartmentHasParams?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents() = 0

    /**
     * The field order here must match createFromParcel exactly, or later fields are read as the
     * wrong values.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeInt(selectedIds.size)
        selectedIds.forEach { writeLong(it) }
        writeInt(resultCode)
        writeString(onQueryChangedEventName)
    }
}
