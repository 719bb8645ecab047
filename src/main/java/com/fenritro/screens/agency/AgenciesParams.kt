/*
 * Parcelable arguments for the agencies screen. The city id, already selected ids, result code and
 * query event name are written by writeToParcel and read back by the Creator in exactly the same
 * order.
 */
package com.fenritro.screens.agency

import android.os.Parcel
import android.os.Parcelable
import com.fenritro.configuration.ConfigurationParams

class AgenciesParams(
        val cityId: Long,
        override val selectedIds: List<Long>,
        override val resultCode: Int,
        override val onQueryChangedEventName: String = ""
) : ConfigurationParams {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(cityId)
        // Writing the count first lets the reader size its list and read that many longs. An empty
        // list writes only 0.
        dest.writeInt(selectedIds.size)
        selectedIds.forEach { id ->
            dest.writeLong(id)
        }
        dest.writeInt(resultCode)
        dest.writeString(onQueryChangedEventName)
    }

    class Creator : Parcelable.Creator<AgenciesParams> {
        override fun createFromParcel(source: Parcel): AgenciesParams {
            val cityId = source.readLong()
            val selectedIdSize = source.readInt()
            val selectedIds = ArrayList<Long>(selectedIdSize)
            for (i in 0 until selectedIdSize) {
                selectedIds += source.readLong()
            }
            val resultCode = source.readInt()
            // The non-null assertion relies on writeToParcel always writing a non-null string in
            // this position.
            val onQueryChangedEventName = source.readString()!!
            return AgenciesParams(cityId, selectedIds, resultCode, onQueryChangedEventName)
        }

        override fun newArray(size: Int): Array<out AgenciesParams?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * Exposed as a static field so Android can find the creator when unparcelling.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<AgenciesParams> = Creator()
    }
}
