/*
 * Parcelable arguments for the multi-choice cottage village picker: city, chosen ids, result code
 * and event name, written and read back in one fixed order.
 */
package com.fenritro.screens.cottages

import android.os.Parcel
import android.os.Parcelable
import com.fenritro.configuration.ConfigurationParams

class CottagesParams(
        val cityId: Long,
        override val selectedIds: List<Long>,
        override val resultCode: Int,
        override val onQueryChangedEventName: String = ""
) : ConfigurationParams {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(cityId)

        // Ids go out as a count followed by each long, and the creator rebuilds the list from that
        // count, so an empty list writes only 0.
        dest.writeInt(selectedIds.size)
        for (id in selectedIds) {
            dest.writeLong(id)
        }

        dest.writeInt(resultCode)
        dest.writeString(onQueryChangedEventName)
    }

    companion object CREATOR : Parcelable.Creator<CottagesParams> {
        override fun createFromParcel(parcel: Parcel): CottagesParams {
            // The reads mirror writeToParcel: city, then the id list, then the result code, then
            // the event name.
            return CottagesParams(
                    parcel.readLong(),
                    List(parcel.readInt()) { parcel.readLong() },
                    parcel.readInt(),
                    parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<CottagesParams?> {
            return arrayOfNulls(size)
        }
    }
}
