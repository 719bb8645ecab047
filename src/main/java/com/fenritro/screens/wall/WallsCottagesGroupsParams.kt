/*
 * Carries the city id, the preselected ids, the result code and the query-event name into the
 * cottage-groups configuration, and lets Android pass them through a Parcel. writeToParcel writes
 * the fields in a fixed order. Creator.createFromParcel reads them back in that same order, so the
 * two methods must change together.
 */
package com.fenritro.screens.wall

import android.os.Parcel
import android.os.Parcelable
import com.fenritro.configuration.ConfigurationParams

class WallsCottagesGroupsParams(
        val cityId: Long,
        override val selectedIds: List<Long>,
        override val resultCode: Int,
        override val onQueryChangedEventName: String = ""
) : ConfigurationParams {

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) = out.run {
        writeLong(cityId)
        // The list is written as its size followed by that many longs. The reader needs the size
        // first to know how many entries to take before resultCode.
        writeInt(selectedIds.size)
        selectedIds.forEach { writeLong(it) }
        writeInt(resultCode)
        writeString(onQueryChangedEventName)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<WallsCottagesGroupsParams> = Creator()
    }

    class Creator : Parcelable.Creator<WallsCottagesGroupsParams> {
        override fun createFromParcel(parcel: Parcel) = parcel.run {
            val cityId = readLong()
            val count = readInt()
            val selectedIds = ArrayList<Long>(count)
            repeat(count) { parcel.readLong().also { selectedIds.add(it) } }
            // Arguments are evaluated left to right, so resultCode is read before the event name,
            // which matches the write order. The !! throws if the stored name was null.
            WallsCottagesGroupsParams(cityId, selectedIds, readInt(), readString()!!)
        }

        override fun newArray(size: Int) = arrayOfNulls<WallsCottagesGroupsParams>(size)
    }
}
