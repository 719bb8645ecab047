/*
 * Holds the same fields as WallCottagesGroupsParams and uses the same parcel layout, but for the
 * cottage walls screen. Here onQueryChangedEventName has a default value, so callers may leave it
 * out. The parcel still always writes and reads it.
 */
package com.fenritro.screens.wall

import android.os.Parcel
import android.os.Parcelable
import com.fenritro.configuration.ConfigurationParams

class WallCottagesParams(
    val cityId: Long,
    override val selectedIds: List<Long>,
    override val resultCode: Int,
    override val onQueryChangedEventName: String = "",
) : ConfigurationParams {
    /**
     * The size int comes before the ids, so 3, 1L, 4L, 7L reads back as [1, 4, 7]. Changing the
     * order here without changing writeToParcel breaks restoring.
     */
    constructor(parcel: Parcel) : this(
        parcel.readLong(),
        ArrayList<Long>().apply {
            repeat(parcel.readInt()) {
                add(parcel.readLong())
            }
        },
        resultCode = parcel.readInt(),
        onQueryChangedEventName = parcel.readString()!!,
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
        val CREATOR: Parcelable.Creator<WallCottagesParams> = object : Parcelable.Creator<WallCottagesParams> {
            override fun createFromParcel(parcel: Parcel): WallCottagesParams {
                return WallCottagesParams(parcel)
            }

            override fun newArray(size: Int): Array<WallCottagesParams?> {
                return arrayOfNulls(size)
            }
        }
    }
}
