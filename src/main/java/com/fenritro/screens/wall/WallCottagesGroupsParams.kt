/*
 * Holds the city id, preselected ids, result code and query event name for the wall groups screen,
 * and moves them through a Parcel. writeToParcel and the Parcel constructor must use the same
 * order: cityId, list size, each id, resultCode, event name.
 */
package com.fenritro.screens.wall

import android.os.Parcel
import android.os.Parcelable
import com.fenritro.configuration.ConfigurationParams

class WallCottagesGroupsParams(
    val cityId: Long,
    override val selectedIds: List<Long>,
    override val resultCode: Int,
    override val onQueryChangedEventName: String,
) : ConfigurationParams {
    /**
     * Reads fields in exactly the order writeToParcel writes them. The int read first tells how
     * many longs follow, so 2 followed by 5L and 9L rebuilds [5, 9].
     */
    constructor(parcel: Parcel) : this(
        parcel.readLong(),
        ArrayList<Long>().apply {
            repeat(parcel.readInt()) {
                add(parcel.readLong())
            }
        },
        resultCode = parcel.readInt(),
        onQueryChangedEventName = parcel.readString()!!
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        with(out) {
            writeLong(cityId)
            writeInt(selectedIds.size)
            selectedIds.forEach { writeLong(it) }
            writeInt(resultCode)
            writeString(onQueryChangedEventName)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<WallCottagesGroupsParams> = object : Parcelable.Creator<WallCottagesGroupsParams> {
            override fun createFromParcel(parcel: Parcel): WallCottagesGroupsParams {
                return WallCottagesGroupsParams(parcel)
            }

            override fun newArray(size: Int): Array<WallCottagesGroupsParams?> {
                return arrayOfNulls(size)
            }
        }
    }
}
