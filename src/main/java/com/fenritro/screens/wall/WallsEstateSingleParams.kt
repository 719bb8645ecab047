/*
 * Carries a city id, preselected ids, a result code and a query-change event name across Android
 * parcels for the single-choice wall screen. It uses the same field order as WallsEstateParams.
 * The event name has a default, so callers may omit it.
 */
package com.fenritro.screens.wall

import android.os.Parcel
import android.os.Parcelable

import com.fenritro.configuration.ConfigurationParams

class WallsEstateSingleParams(
        val cityId: Long,
        override val selectedIds: List<Long>,
        override val resultCode: Int,
        override val onQueryChangedEventName: String = ""
) : ConfigurationParams {

    // region parcelable implementation
    override fun describeContents() = 0

    /**
     * The order is city id, list length, each id, result code, then event name. createFromParcel
     * reads back in this exact sequence.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(cityId)
        parcel.writeInt(selectedIds.size)
        selectedIds.forEach {
            parcel.writeLong(it)
        }
        parcel.writeInt(resultCode)
        parcel.writeString(onQueryChangedEventName)
    }

    class Creator : Parcelable.Creator<WallsEstateSingleParams> {

        override fun createFromParcel(parcel: Parcel) =
                WallsEstateSingleParams(
                        parcel.readLong(),
                        MutableList(parcel.readInt()) {
                            // Runs once per index, so the count written before the ids decides how
                            // many longs are read.
                            parcel.readLong()
                        },
                        parcel.readInt(),
                        parcel.readString()!!
                )

        override fun newArray(size: Int): Array<WallsEstateSingleParams?> = arrayOfNulls(size)
    }

    companion object {
        /**
         * Android looks up this static CREATOR field to rebuild the params from a parcel.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<WallsEstateSingleParams> = Creator()
    }
    // endregion
}
