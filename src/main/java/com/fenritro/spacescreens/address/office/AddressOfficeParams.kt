/*
 * Carries the preselected office ids, the result code and an event name for query changes to the
 * office screen. It writes and reads them through a Parcel in one fixed order.
 */
package com.fenritro.spacescreens.address.office

import android.os.Parcel
import android.os.Parcelable
import com.fenritro.configuration.ConfigurationParams

data class AddressOfficeParams(
    override val selectedIds: List<Long>,
    override val resultCode: Int,
    override val onQueryChangedEventName: String = ""
) : ConfigurationParams {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<AddressOfficeParams> {
            // Reads the count, the ids, the result code and then the event name, mirroring
            // writeToParcel. The !! holds because writeToParcel always writes a non-null string.
            override fun createFromParcel(parcel: Parcel): AddressOfficeParams {
                return AddressOfficeParams(
                    List(parcel.readInt()) { parcel.readLong() },
                    parcel.readInt(),
                    parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<AddressOfficeParams?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(selectedIds.size)
        selectedIds.forEach { parcel.writeLong(it) }
        parcel.writeInt(resultCode)
        parcel.writeString(onQueryChangedEventName)
    }

    override fun describeContents(): Int {
        return 0
    }

}
