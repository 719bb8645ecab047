/*
 * Holds the inputs for the metro station picker and converts them to and from an Android Parcel.
 * writeToParcel and the nested Creator must agree on field order, since a Parcel has no field
 * names.
 */
package com.fenritro.spacescreens.metro

import android.os.Parcel
import android.os.Parcelable
import com.fenritro.configuration.ConfigurationParams

/**
 * onQueryChangedEventName defaults to an empty string when the caller does not pass one.
 */
class MetroStationsParams(val cityId: Long, selectedIds: List<Long>, override val resultCode: Int, onQueryChangedEventName: String = "") : ConfigurationParams {
    override val selectedIds: List<Long>

    override val onQueryChangedEventName: String

    init {
        this.selectedIds = selectedIds
        this.onQueryChangedEventName = onQueryChangedEventName
    }


    override fun describeContents() = 0

    /**
     * Write order is cityId, the selectedIds count followed by each id, resultCode, then the event
     * name. createFromParcel reads in exactly this order, so any change must be made in both
     * places.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeLong(cityId)
        out.writeInt(this.selectedIds.size)
        for (address in this.selectedIds) {
            out.writeLong(address)
        }
        out.writeInt(resultCode)
        out.writeString(onQueryChangedEventName)
    }

    class Creator : Parcelable.Creator<MetroStationsParams> {
        /**
         * The list is rebuilt from its length prefix. For example, a count of 2 followed by two
         * longs gives a two-element list, and a count of 0 gives an empty list.
         */
        override fun createFromParcel(parcel: Parcel): MetroStationsParams {
            val cityId = parcel.readLong()
            @Suppress("LocalVariableName")
            val selectedIds_SIZE = parcel.readInt()
            val selectedIds = ArrayList<Long>(selectedIds_SIZE)
            var i = 0
            while (i < selectedIds_SIZE) {
                selectedIds.add(parcel.readLong())
                i += 1
            }
            val resultCode = parcel.readInt()
            val onQueryChangedEventName = parcel.readString()
            return MetroStationsParams(cityId, selectedIds, resultCode, onQueryChangedEventName)
        }

        override fun newArray(size: Int): Array<MetroStationsParams?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MetroStationsParams> = Creator()
    }
}
