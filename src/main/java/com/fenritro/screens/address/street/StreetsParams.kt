/*
 * Holds the arguments for a street choice screen, scoped to one city and optionally narrowed to
 * districts, and carries them across an Android Parcel. writeToParcel writes the fields in a fixed
 * order and writes each list as its size followed by its elements. CREATOR.createFromParcel reads
 * them back in exactly that order. Any field added, removed or reordered on one side must be
 * mirrored on the other, or later reads pick up the wrong values.
 */
package com.fenritro.screens.address.street

import android.os.Parcel
import android.os.Parcelable
import com.fenritro.configuration.ConfigurationParams

class StreetsParams(
        val cityId: Long,
        val districts: List<Long> = emptyList(),
        override val selectedIds: List<Long>,
        override val resultCode: Int,
        override val onQueryChangedEventName: String = ""
) : ConfigurationParams, Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(cityId)
        // The count goes first so the reader knows how many longs follow; an empty list writes
        // only 0.
        parcel.writeInt(districts.size)
        districts.forEach(parcel::writeLong)
        parcel.writeInt(selectedIds.size)
        selectedIds.forEach(parcel::writeLong)
        parcel.writeInt(resultCode)
        parcel.writeString(onQueryChangedEventName)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<StreetsParams> {
        override fun createFromParcel(parcel: Parcel): StreetsParams {
            val cityId = parcel.readLong()
            val districtsSize = parcel.readInt()
            val districts = mutableListOf<Long>().apply {
                repeat(districtsSize) { add(parcel.readLong()) }
            }
            val selectedIdsSize = parcel.readInt()
            val selectedIds = mutableListOf<Long>().apply {
                repeat(selectedIdsSize) { add(parcel.readLong()) }
            }
            return StreetsParams(
                    cityId,
                    districts,
                    selectedIds,
                    parcel.readInt(),
                    parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<StreetsParams?> {
            return arrayOfNulls(size)
        }
    }
}
