/*
 * Parcelable arguments for the single-choice cottage village picker: city, optional builder,
 * chosen ids, result code and event name. writeToParcel and CREATOR rely on the same order of
 * writes and reads.
 */
package com.fenritro.screens.cottages

import android.os.Parcel
import android.os.Parcelable
import com.fenritro.configuration.ConfigurationParams

class CottageParams(
        val cityId: Long,
        val builderId: Long = 0,
        override val selectedIds: List<Long>,
        override val resultCode: Int,
        override val onQueryChangedEventName: String = ""
) : ConfigurationParams {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(cityId)
        // builderId is written right after cityId and read back as the second long, so swapping
        // either side would mix up the two ids.
        dest.writeLong(builderId)

        // Ids are written as a count followed by each long; an empty list writes only 0.
        dest.writeInt(selectedIds.size)
        for (id in selectedIds) {
            dest.writeLong(id)
        }

        dest.writeInt(resultCode)
        dest.writeString(onQueryChangedEventName)
    }

    companion object CREATOR : Parcelable.Creator<CottageParams> {
        override fun createFromParcel(parcel: Parcel): CottageParams {
            // The arguments are positional and follow the write order, so builderId fills the
            // second slot even though it has a default.
            return CottageParams(
                    parcel.readLong(),
                    parcel.readLong(),
                    List(parcel.readInt()) { parcel.readLong() },
                    parcel.readInt(),
                    parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<CottageParams?> {
            return arrayOfNulls(size)
        }
    }
}
