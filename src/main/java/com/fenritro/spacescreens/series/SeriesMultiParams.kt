/*
 * Carries the city id, the current selection, a result code and an event name for the multi-choice
 * series screen, and writes them to an Android Parcel. CREATOR reads them back in the same order,
 * so any new field must be added at the same position on both sides.
 */
package com.fenritro.spacescreens.series

import android.os.Parcel
import android.os.Parcelable

import com.fenritro.configuration.ConfigurationParams

import java.util.ArrayList

class SeriesMultiParams(
    val cityId: Long,
    override val selectedIds: List<Long>,
    override val resultCode: Int,
    override val onQueryChangedEventName: String = "") : ConfigurationParams {

    /**
     * No file descriptors are written, so no content flags are reported.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeLong(cityId)

            // The list is written as a count followed by that many longs, so an empty list writes
            // only 0.
            writeInt(selectedIds.size)
            selectedIds.forEach {
                writeLong(it)
            }
            writeInt(resultCode)
            writeString(onQueryChangedEventName)
        }
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<SeriesMultiParams> = object : Parcelable.Creator<SeriesMultiParams> {
            override fun createFromParcel(source: Parcel): SeriesMultiParams {
                with(source) {
                    val cityId = readLong()

                    // The count tells the reader how many longs to take before resultCode.
                    val selectedIdsSize = readInt()
                    val selectedIds = ArrayList<Long>(selectedIdsSize)
                    repeat(selectedIdsSize) {
                        selectedIds.add(readLong())
                    }

                    // The arguments are evaluated left to right, so resultCode is read before the
                    // event name, which matches the write order.
                    return SeriesMultiParams(cityId, selectedIds, readInt(), readString())
                }
            }

            override fun newArray(size: Int): Array<SeriesMultiParams?> {
                return arrayOfNulls(size)
            }
        }
    }
}
