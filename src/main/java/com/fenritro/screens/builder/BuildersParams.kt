/*
 * Carries a city id, the chosen ids, a result code and an event name as a Parcelable, so they
 * survive being passed through a Parcel; writeToParcel and CREATOR must read and write the fields
 * in the same order.
 */
package com.fenritro.screens.builder

import android.os.Parcel
import android.os.Parcelable
import com.fenritro.configuration.ConfigurationParams

class BuildersParams(
        val cityId: Long,
        override val selectedIds: List<Long>,
        override val resultCode: Int,
        override val onQueryChangedEventName: String = ""
) : ConfigurationParams {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(cityId)

        // The list goes out as a count followed by that many longs, so [7, 9] is written as 2, 7,
        // 9 and rebuilt from that count.
        dest.writeInt(selectedIds.size)
        for (id in selectedIds) {
            dest.writeLong(id)
        }

        dest.writeInt(resultCode)
        dest.writeString(onQueryChangedEventName)
    }

    companion object CREATOR : Parcelable.Creator<BuildersParams> {
        override fun createFromParcel(parcel: Parcel): BuildersParams {
            return BuildersParams(
                    parcel.readLong(),
                    List(parcel.readInt()) { parcel.readLong() },
                    parcel.readInt(),
                    parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<BuildersParams?> {
            return arrayOfNulls(size)
        }
    }
}
