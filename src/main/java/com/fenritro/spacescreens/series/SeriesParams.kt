/*
 * Holds the series screen's inputs and flattens them into a Parcel so they can travel through
 * Android bundles and intents. writeToParcel and the private Parcel constructor must keep the same
 * field order, because Parcel values are read back strictly in sequence.
 */
package com.fenritro.spacescreens.series

import android.os.Parcel
import android.os.Parcelable
import com.fenritro.configuration.ConfigurationParams

class SeriesParams(
    val cityId: Long,
    override val selectedIds: List<Long>,
    override val resultCode: Int,
    override val onQueryChangedEventName: String,
    val isFlats: Boolean
) : ConfigurationParams, Parcelable {
    private constructor(p: Parcel) : this(
        p.readLong(),
        MutableList(p.readInt()) { p.readLong() },
        p.readInt(),
        p.readString()!!,
        p.readInt() != 0
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(cityId)
        dest.writeInt(selectedIds.count())
        selectedIds.forEach {
            dest.writeLong(it)
        }
        dest.writeInt(resultCode)
        dest.writeString(onQueryChangedEventName)
        dest.writeInt(if (isFlats) 1 else 0)
    }

    /**
     * Android looks up this object through the static CREATOR field when it rebuilds the params
     * from a parcel.
     */
    companion object CREATOR : Parcelable.Creator<SeriesParams> {
        override fun createFromParcel(parcel: Parcel): SeriesParams {
            return SeriesParams(parcel)
        }

        override fun newArray(size: Int): Array<SeriesParams?> {
            return arrayOfNulls(size)
        }
    }
}
