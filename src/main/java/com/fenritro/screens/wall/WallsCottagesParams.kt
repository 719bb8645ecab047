/*
 * Holds the city id, the selected ids, the result code and the query-event name for a cottages
 * wall screen, and makes them Parcelable. The field order in writeToParcel must match the reads in
 * Creator.createFromParcel exactly, or later fields would be read from the wrong bytes.
 */
package com.fenritro.screens.wall

import android.os.Parcel
import android.os.Parcelable
import com.fenritro.configuration.ConfigurationParams

class WallsCottagesParams(
        val cityId: Long,
        override val selectedIds: List<Long>,
        override val resultCode: Int,
        override val onQueryChangedEventName: String = ""
) : ConfigurationParams {

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) = out.run {
        writeLong(cityId)
        // The size is stored ahead of the ids so that createFromParcel can read back exactly that
        // many longs.
        writeInt(selectedIds.size)
        selectedIds.forEach { writeLong(it) }
        writeInt(resultCode)
        writeString(onQueryChangedEventName)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<WallsCottagesParams> = Creator()
    }

    class Creator : Parcelable.Creator<WallsCottagesParams> {
        override fun createFromParcel(parcel: Parcel) = parcel.run {
            val cityId = readLong()
            val count = readInt()
            val selectedIds = ArrayList<Long>(count)
            repeat(count) { parcel.readLong().also { selectedIds.add(it) } }
            // resultCode is read inline before readString, which keeps the read order matched to
            // the writes. The non-null assertion fails if the name was written as null.
            WallsCottagesParams(cityId, selectedIds, readInt(), readString()!!)
        }

        override fun newArray(size: Int) = arrayOfNulls<WallsCottagesParams>(size)
    }
}
