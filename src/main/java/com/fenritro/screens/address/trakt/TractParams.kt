/*
 * Holds the arguments for the single tract choice screen and moves them through an Android Parcel.
 * The fields go out in a fixed order: city id, the selected id list, the result code, the event
 * name and the title flag. createFromParcel must read them back in exactly that order.
 */
package com.fenritro.screens.address.trakt

import android.os.Parcel
import android.os.Parcelable
import com.fenritro.configuration.ConfigurationParams

class TractParams(
        val cityId: Long,
        override val selectedIds: List<Long>,
        override val resultCode: Int,
        override val onQueryChangedEventName: String = "",
        val useTractsTitle: Boolean = true
) : ConfigurationParams, Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(cityId)
        parcel.writeInt(selectedIds.size)
        selectedIds.forEach(parcel::writeLong)
        parcel.writeInt(resultCode)
        parcel.writeString(onQueryChangedEventName)
        // The flag is written as 1 or 0, and the reader treats any nonzero int as true.
        parcel.writeInt(if (useTractsTitle) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TractParams> {
        override fun createFromParcel(parcel: Parcel): TractParams {
            val cityId = parcel.readLong()
            val selectedIdsSize = parcel.readInt()
            val selectedIds = mutableListOf<Long>().apply {
                // Reads exactly as many ids as the count written before them, so a count of 0
                // yields an empty list.
                repeat(selectedIdsSize) { add(parcel.readLong()) }
            }
            return TractParams(
                    cityId,
                    selectedIds,
                    parcel.readInt(),
                    parcel.readString()!!,
                    parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<TractParams?> {
            return arrayOfNulls(size)
        }
    }
}
