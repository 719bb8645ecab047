/*
 * Carries the city id, selected ids, result code and query event name for the directions screen,
 * and lets Android write and rebuild them through a Parcel.
 */
package com.fenritro.spacescreens.address.direction

import android.os.Parcel
import android.os.Parcelable

import com.fenritro.configuration.ConfigurationParams

class DirectionsParams(
    val cityId: Long,
    override val selectedIds: List<Long>,
    override val resultCode: Int,
    override val onQueryChangedEventName: String = ""
) : ConfigurationParams {

    /**
     * Reads fields in exactly the order writeToParcel writes them: city id, list size, each id,
     * result code, then event name. The final !! throws if the string comes back null.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readLong(),
        parcel.let {
            // The list is rebuilt from a size prefix, so size 2 followed by 7 and 9 yields [7, 9].
            val size = it.readInt()
            val list = ArrayList<Long>(size)
            repeat(size) { _ -> list.add(it.readLong()) }
            list
        },
        parcel.readInt(),
        parcel.readString()!!
    )

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(cityId)
        dest.writeInt(selectedIds.size)
        selectedIds.forEach {
            dest.writeLong(it)
        }
        dest.writeInt(resultCode)
        dest.writeString(onQueryChangedEventName)
    }

    /**
     * Android calls this CREATOR to rebuild instances from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<DirectionsParams> {
        override fun createFromParcel(parcel: Parcel): DirectionsParams = DirectionsParams(parcel)

        override fun newArray(size: Int): Array<DirectionsParams?> = arrayOfNulls(size)
    }

}
