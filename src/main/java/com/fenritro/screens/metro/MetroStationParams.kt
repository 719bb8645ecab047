/*
 * Holds the single-choice metro screen's arguments (city id, preselected ids, result code, query
 * event name) and carries them across an Android Parcel. writeToParcel and
 * Creator.createFromParcel must keep the same order: city id, list length, each id, result code,
 * then the event name. Any change on one side must be made on the other.
 */
package com.fenritro.screens.metro

import android.os.Parcel
import android.os.Parcelable
import com.fenritro.configuration.ConfigurationParams

class MetroStationParams(
    val cityId: Long,
    override val selectedIds: List<Long>,
    override val resultCode: Int,
    override val onQueryChangedEventName: String = ""
) : ConfigurationParams {

    class Creator : Parcelable.Creator<MetroStationParams> {
        override fun createFromParcel(parcel: Parcel): MetroStationParams {
            return MetroStationParams(
                parcel.readLong(),
                mutableListOf<Long>().apply {
                    // The stored count decides how many longs are read: for ids [5, 9] the parcel
                    // holds 2, 5, 9, and an empty list holds only 0.
                    repeat(parcel.readInt()) {
                        add(parcel.readLong())
                    }
                },
                parcel.readInt(),
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<MetroStationParams?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(cityId)
        parcel.apply {
            selectedIds.let { list ->
                writeInt(list.size)
                list.forEach { writeLong(it) }
            }
        }
        parcel.writeInt(resultCode)
        parcel.writeString(onQueryChangedEventName)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MetroStationParams> = Creator()
    }

}
