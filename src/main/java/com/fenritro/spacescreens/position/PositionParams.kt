/*
 * Parcelable arguments for the position picker: the ids already selected, a result code, and an
 * event name for query changes.
 */
package com.fenritro.spacescreens.position

import android.os.Parcel
import android.os.Parcelable

import com.fenritro.configuration.ConfigurationParams

class PositionParams(
    override val selectedIds: List<Long>,
    override val resultCode: Int,
    override val onQueryChangedEventName: String = ""
) : ConfigurationParams {

    constructor(parcel: Parcel) : this(
        mutableListOf<Long>().apply {
            // Reads the count that was written first, then that many longs. This order must match
            // writeToParcel exactly, or every later field is read from the wrong place.
            repeat(parcel.readInt()) {
                add(parcel.readLong())
            }
        },
        parcel.readInt(),
        parcel.readString()!!,
    )

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeInt(selectedIds.size)
        selectedIds.forEach {
            writeLong(it)
        }
        writeInt(resultCode)
        writeString(onQueryChangedEventName)
    }

    /**
     * Android finds the static CREATOR field to rebuild PositionParams from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<PositionParams> {

        override fun createFromParcel(parcel: Parcel): PositionParams = PositionParams(parcel)

        override fun newArray(size: Int) = arrayOfNulls<PositionParams>(size)
    }
}
