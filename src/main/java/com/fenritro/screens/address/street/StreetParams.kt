/*
 * Parcelable arguments for StreetConfiguration: the city, optional districts that narrow the
 * search, the ids already chosen, a result code and a query event name. Leaving districts empty
 * selects the whole-city search, and the event name defaults to an empty string.
 */
package com.fenritro.screens.address.street

import android.os.Parcel
import android.os.Parcelable

import com.fenritro.configuration.ConfigurationParams

class StreetParams(
    val cityId: Long,
    val districts: List<Long> = emptyList(),
    override val selectedIds: List<Long>,
    override val resultCode: Int,
    override val onQueryChangedEventName: String = ""
) : ConfigurationParams {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            // Fields are written in a fixed order that createFromParcel reads back by position:
            // cityId, district count and ids, selected count and ids, resultCode, event name. With
            // districts [4] and no selection, that is cityId, 1, 4, 0, then the rest.
            writeLong(cityId)
            writeInt(districts.size)
            districts.forEach { writeLong(it) }
            writeInt(selectedIds.size)
            selectedIds.forEach {
                writeLong(it)
            }
            writeInt(resultCode)
            writeString(onQueryChangedEventName)
        }
    }

    companion object CREATOR : Parcelable.Creator<StreetParams> {
        override fun createFromParcel(source: Parcel): StreetParams {
            return source.run {
                val cityId = readLong()
                val districtsSize = readInt()
                val districts = mutableListOf<Long>()
                repeat(districtsSize) {
                    districts.add(readLong())
                }
                val selectedSize = readInt()
                val selectedIds = mutableListOf<Long>()
                repeat(selectedSize) {
                    selectedIds.add(readLong())
                }
                val resultCode = readInt()
                val onQueryChangedEventName = readString()!!
                StreetParams(cityId, districts, selectedIds, resultCode, onQueryChangedEventName)
            }
        }

        override fun newArray(size: Int): Array<StreetParams?> {
            return arrayOfNulls(size)
        }
    }
}
