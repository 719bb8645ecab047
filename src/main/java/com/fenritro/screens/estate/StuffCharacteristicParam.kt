/*
 * Carries the selected ids, result code and query-event name for the characteristic screen, and
 * flattens them into a Parcel. writeToParcel and Creator.createFromParcel must use the same order:
 * list size, each id as a long, the result code, then the event name.
 */
package com.fenritro.screens.estate

import android.os.Parcel
import android.os.Parcelable
import com.fenritro.configuration.ConfigurationParams

class StuffCharacteristicParam(
        override val selectedIds: List<Long>,
        override val resultCode: Int,
        override val onQueryChangedEventName: String
) : ConfigurationParams, Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The size prefix tells the reader how many longs follow. For example, ids [4, 7] are
        // written as 2, 4, 7, and an empty list is written as just 0.
        dest.writeInt(selectedIds.size)
        selectedIds.forEach { dest.writeLong(it) }
        dest.writeInt(resultCode)
        dest.writeString(onQueryChangedEventName)
    }

    class Creator : Parcelable.Creator<StuffCharacteristicParam> {
        override fun createFromParcel(source: Parcel): StuffCharacteristicParam {
            return StuffCharacteristicParam(
                    selectedIds = mutableListOf<Long>().apply {
                        // The count is read before the ids, so reading stays aligned with the
                        // size-first layout that writeToParcel produces.
                        repeat(source.readInt()) { add(source.readLong()) }
                    },
                    resultCode = source.readInt(),
                    onQueryChangedEventName = source.readString()!!
            )
        }

        override fun newArray(size: Int): Array<StuffCharacteristicParam?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<StuffCharacteristicParam> = Creator()
    }
}
