/*
 * Carries a country picker's preselected ids, result code and query-change event name across a
 * Parcel. writeToParcel and createFromParcel must keep the same field order: id count, ids, result
 * code, event name.
 */
package com.fenritro.screens.country

import android.os.Parcel
import android.os.Parcelable
import com.fenritro.configuration.ConfigurationParams

class CountryParams(
    override val selectedIds: List<Long>,
    override val resultCode: Int,
    override val onQueryChangedEventName: String = ""
) : ConfigurationParams {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            // The count goes first so the reader knows how many longs follow; an empty list writes
            // only a zero.
            writeInt(selectedIds.size)
            selectedIds.forEach { writeLong(it) }
            writeInt(resultCode)
            writeString(onQueryChangedEventName)
        }
    }

    companion object CREATOR : Parcelable.Creator<CountryParams> {
        override fun createFromParcel(parcel: Parcel): CountryParams {
            val selectedIdsSize = parcel.readInt()
            val selectedIds = MutableList(selectedIdsSize) { parcel.readLong() }
            val resultCode = parcel.readInt()
            // The non-null assertion throws if a null string was written in this position.
            val onQueryChangedEvent = parcel.readString()!!
            return CountryParams(selectedIds, resultCode, onQueryChangedEvent)
        }

        override fun newArray(size: Int): Array<CountryParams?> {
            return arrayOfNulls(size)
        }
    }
}
