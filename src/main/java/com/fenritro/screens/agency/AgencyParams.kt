/*
 * Holds a city id, an optional error event name, the selected ids, a result code and a query event
 * name for a configuration screen, and passes them through an Android Parcel. writeToParcel and
 * createFromParcel must keep the same field order.
 */
package com.fenritro.screens.agency

import android.os.Parcel
import android.os.Parcelable

import com.fenritro.configuration.ConfigurationParams

class AgencyParams(val cityId: Long,
                   val onErrorEventName: String? = null,
                   override val selectedIds: List<Long>,
                   override val resultCode: Int,
                   override val onQueryChangedEventName: String = "") : ConfigurationParams {

    companion object CREATOR : Parcelable.Creator<AgencyParams> {
        override fun createFromParcel(parcel: Parcel): AgencyParams {
            val cityId = parcel.readLong()

            val errorEvent = parcel.readString()

            val ids = mutableListOf<Long>()

            // The count written first says how many longs follow, so ids [5, 9] are read back as
            // 2, 5, 9.
            repeat(parcel.readInt()) {
                ids.add(parcel.readLong())
            }

            // The arguments are evaluated left to right, which reads the result code and then the
            // query event name in the order they were written.
            return AgencyParams(cityId, errorEvent, ids, parcel.readInt(), parcel.readString())
        }

        override fun newArray(size: Int): Array<AgencyParams?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Returning 0 declares no special contents such as file descriptors.
     */
    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeLong(cityId)
        writeString(onErrorEventName)
        writeInt(selectedIds.size)
        selectedIds.forEach { writeLong(it) }
        writeInt(resultCode)
        writeString(onQueryChangedEventName)
    }
}
