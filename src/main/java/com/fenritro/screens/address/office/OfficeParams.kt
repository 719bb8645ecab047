/*
 * Parcels the office selector's arguments: the same leading fields as the city params, then the
 * userOffices id list that OfficeConfiguration loads. Parcel values are read by position, so
 * writeToParcel and Creator must keep an identical order.
 */
package com.fenritro.screens.address.office

import android.os.Parcel
import android.os.Parcelable
import com.fenritro.configuration.ConfigurationParams

class OfficeParams(
        override val selectedIds: List<Long>,
        override val resultCode: Int,
        override val onQueryChangedEventName: String = "",
        val userOffices: List<Long>
): ConfigurationParams {
    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeInt(selectedIds.size)
            selectedIds.forEach { writeLong(it) }
            writeInt(resultCode)
            writeString(onQueryChangedEventName)
            // userOffices goes last as a length followed by its ids: [3] writes 1, then 3.
            // createFromParcel reads it after the event name.
            writeInt(userOffices.size)
            userOffices.forEach { writeLong(it) }
        }
    }

    class Creator: Parcelable.Creator<OfficeParams> {
        override fun createFromParcel(parcel: Parcel): OfficeParams = with(parcel) {
            OfficeParams(
                selectedIds = MutableList(readInt()) { readLong() },
                resultCode = readInt(),
                onQueryChangedEventName = readString()!!,
                userOffices = MutableList(readInt()) { readLong() }
            )
        }

        override fun newArray(size: Int) = arrayOfNulls<OfficeParams>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OfficeParams> = Creator()
    }
}
