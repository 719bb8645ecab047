/*
 * Holds the input for the GP picker: city, builder, already selected ids, result code and query
 * event name. It moves this data through an Android Parcel. writeToParcel writes the fields in a
 * fixed order, and Creator reads them back in exactly that order, because a Parcel stores no field
 * names. Any new field must go in the same position in both.
 */
package com.fenritro.screens.gp

import android.os.Parcel
import android.os.Parcelable

import com.fenritro.configuration.ConfigurationParams

import java.util.ArrayList

class GPParams(
    val cityId: Long,
    val builder: Long,
    override val selectedIds: List<Long>,
    override val resultCode: Int,
    override val onQueryChangedEventName: String = ""
) : ConfigurationParams {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(cityId)
        dest.writeLong(builder)
        // The list size is written before its elements so the reader knows how many longs follow;
        // an empty list writes only 0.
        dest.writeInt(selectedIds.size)
        selectedIds.forEach { dest.writeLong(it) }
        dest.writeInt(resultCode)
        dest.writeString(onQueryChangedEventName)
    }

    class Creator : Parcelable.Creator<GPParams> {
        override fun createFromParcel(source: Parcel): GPParams {
            val cityId = source.readLong()
            val builder = source.readLong()
            val selectedGpsSize: Int = source.readInt()
            val selectedGps: MutableList<Long> = ArrayList(selectedGpsSize)
            for (i in 0 until selectedGpsSize) {
                selectedGps.add(source.readLong())
            }
            // resultCode and the event name are read inline, in argument order, which matches the
            // order they were written after the ids.
            return GPParams(cityId, builder, selectedGps, source.readInt(), source.readString()!!)
        }

        override fun newArray(size: Int): Array<GPParams?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GPParams> = Creator()
    }
}
