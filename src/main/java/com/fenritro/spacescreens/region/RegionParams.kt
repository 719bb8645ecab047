/*
 * Carries the region picker's options across a Parcel. writeToParcel writes the return type name,
 * the id count, each id, the result code and the event name. Creator reads them back in exactly
 * that order.
 */
package com.fenritro.spacescreens.region

import android.os.Parcel
import android.os.Parcelable
import com.fenritro.configuration.ConfigurationParams

class RegionParams(
        val returnType: ConfigurationParams.ReturnType = ConfigurationParams.ReturnType.VALUE,
        override val selectedIds: List<Long>,
        override val resultCode: Int,
        override val onQueryChangedEventName: String = ""
) : ConfigurationParams {

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(returnType.name)
            writeInt(selectedIds.size)
            selectedIds.forEach { writeLong(it) }
            writeInt(resultCode)
            writeString(onQueryChangedEventName)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RegionParams> = Creator()
    }

    class Creator : Parcelable.Creator<RegionParams> {
        override fun createFromParcel(parcel: Parcel): RegionParams {
            // The enum was written by its name, so valueOf restores it; a name that is not a
            // ReturnType constant makes valueOf throw.
            val type = ConfigurationParams.ReturnType.valueOf(parcel.readString())
            val size = parcel.readInt()
            val ids = mutableListOf<Long>()
            // The count written before the ids says how many longs to read, e.g. a count of 2
            // reads two ids and leaves the result code next in the parcel.
            repeat(size) { ids.add(parcel.readLong()) }
            return RegionParams(
                    type,
                    ids,
                    parcel.readInt(),
                    parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<RegionParams?> = arrayOfNulls(size)
    }
}
