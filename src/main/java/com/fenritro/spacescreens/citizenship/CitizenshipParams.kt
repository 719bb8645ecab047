/*
 * Holds the citizenship picker's preselected ids, result code and query event name, and writes
 * them to and reads them from a Parcel in one fixed order.
 */
package com.fenritro.spacescreens.citizenship

import android.os.Parcel
import android.os.Parcelable
import com.fenritro.configuration.ConfigurationParams

class CitizenshipParams(
    override val selectedIds: List<Long>,
    override val resultCode: Int,
    override val onQueryChangedEventName: String = ""
) : ConfigurationParams, Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The count is written first so that the reader knows how many longs to read before
        // resultCode.
        parcel.writeInt(selectedIds.size)
        selectedIds.forEach { parcel.writeLong(it) }
        parcel.writeInt(resultCode)
        parcel.writeString(onQueryChangedEventName)
    }

    companion object CREATOR : Parcelable.Creator<CitizenshipParams> {
        override fun createFromParcel(parcel: Parcel): CitizenshipParams {
            val selectedBuilders = mutableListOf<Long>()
            repeat(parcel.readInt()) {
                selectedBuilders.add(parcel.readLong())
            }
            // Kotlin evaluates arguments left to right, so resultCode is read before the event
            // name, matching the write order; swapping the two would misread the parcel.
            return CitizenshipParams(selectedBuilders, parcel.readInt(), parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<CitizenshipParams?> {
            return arrayOfNulls(size)
        }
    }
}
