/*
 * Carries the city id, preselected ids, result code and query event name across an Android Parcel.
 * writeToParcel and Creator.createFromParcel must handle the fields in the same order, or values
 * land in the wrong fields.
 */
package com.fenritro.screens.advancedsources

import android.os.Parcel
import android.os.Parcelable
import com.fenritro.configuration.ConfigurationParams

class AdvancedSourcesParams(
        val cityId: Long,
        override val selectedIds: List<Long>,
        override val resultCode: Int,
        override val onQueryChangedEventName: String = ""
) : ConfigurationParams {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(cityId)
        // The list is written as its size followed by each id, so selectedIds [7, 9] become 2, 7,
        // 9. The reader uses the size to know how many longs follow.
        dest.writeInt(selectedIds.size)
        selectedIds.forEach { id ->
            dest.writeLong(id)
        }
        dest.writeInt(resultCode)
        dest.writeString(onQueryChangedEventName)
    }

    class Creator : Parcelable.Creator<AdvancedSourcesParams> {
        override fun createFromParcel(source: Parcel): AdvancedSourcesParams {
            val cityId = source.readLong()
            val selectedIdSize = source.readInt()
            val selectedIds = ArrayList<Long>(selectedIdSize)
            for (i in 0 until selectedIdSize) {
                selectedIds += source.readLong()
            }
            val resultCode = source.readInt()
            // writeToParcel always writes a non-null String here, so the non-null assertion holds
            // for parcels written by this class.
            val onQueryChangedEventName = source.readString()!!
            return AdvancedSourcesParams(cityId, selectedIds, resultCode, onQueryChangedEventName)
        }

        override fun newArray(size: Int): Array<out AdvancedSourcesParams?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AdvancedSourcesParams> = Creator()
    }
}
