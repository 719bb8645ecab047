/*
 * Carries a city id, preselected ids, a result code and a query-change event name across Android
 * parcels. writeToParcel and Creator.createFromParcel share one field order and must change
 * together.
 */
package com.fenritro.screens.wall

import android.os.Parcel
import android.os.Parcelable

import com.fenritro.configuration.ConfigurationParams

class WallsEstateParams(
        val cityId: Long,
        override val selectedIds: List<Long>,
        override val resultCode: Int,
        override val onQueryChangedEventName: String
) : ConfigurationParams {

    // region parcelable implementation
    override fun describeContents() = 0

    /**
     * The order is city id, list length, each id, result code, then event name. The Creator reads
     * back in exactly this order.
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

    class Creator : Parcelable.Creator<WallsEstateParams> {

        override fun createFromParcel(parcel: Parcel) =
                WallsEstateParams(
                        parcel.readLong(),
                        MutableList(parcel.readInt()) {
                            // MutableList runs this once per index, so the count read just before
                            // decides how many longs are consumed. A count of 0 reads none.
                            parcel.readLong()
                        },
                        parcel.readInt(),
                        parcel.readString()!!
                )

        override fun newArray(size: Int): Array<WallsEstateParams?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<WallsEstateParams> = Creator()
    }
    // endregion
}
