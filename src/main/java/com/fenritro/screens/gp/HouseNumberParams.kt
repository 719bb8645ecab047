/*
 * Holds the input for the house number picker and moves it through an Android Parcel. It uses the
 * same layout as GPParams but has no builder field. writeToParcel and Creator must keep the same
 * field order, because a Parcel stores no field names.
 */
package com.fenritro.screens.gp

import android.os.Parcel
import android.os.Parcelable

import com.fenritro.configuration.ConfigurationParams

import java.util.ArrayList

class HouseNumberParams(
    val cityId: Long,
    override val selectedIds: List<Long>,
    override val resultCode: Int,
    override val onQueryChangedEventName: String = ""
) : ConfigurationParams {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(cityId)
        // The size comes before the ids so createFromParcel can size its list and read exactly
        // that many longs; an empty list writes only 0.
        dest.writeInt(selectedIds.size)
        selectedIds.forEach { dest.writeLong(it) }
        dest.writeInt(resultCode)
        dest.writeString(onQueryChangedEventName)
    }

    class Creator : Parcelable.Creator<HouseNumberParams> {
        override fun createFromParcel(source: Parcel): HouseNumberParams {
            val cityId = source.readLong()
            val selectedObjectsSize: Int = source.readInt()
            val selectedObjects: MutableList<Long> = ArrayList(selectedObjectsSize)
            for (i in 0 until selectedObjectsSize) {
                selectedObjects.add(source.readLong())
            }
            // resultCode and the event name are read inline, in argument order, which matches the
            // order they were written after the ids.
            return HouseNumberParams(cityId, selectedObjects, source.readInt(), source.readString()!!)
        }

        override fun newArray(size: Int): Array<HouseNumberParams?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<HouseNumberParams> = Creator()
    }
}
