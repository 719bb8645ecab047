/*
 * Parcelable parameters for the city picker. The layout matches the characteristic params: id
 * count, each id as a long, the result code, then the event name, which defaults to empty when the
 * caller omits it.
 */
package com.fenritro.screens.estatecity

import android.os.Parcel
import android.os.Parcelable
import com.fenritro.configuration.ConfigurationParams

class EstateCityParams(
        override val selectedIds: List<Long>,
        override val resultCode: Int,
        override val onQueryChangedEventName: String = ""
) : ConfigurationParams, Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Writing the count first lets createFromParcel know how many longs to read back. An empty
        // list writes only 0.
        dest.writeInt(selectedIds.size)
        selectedIds.forEach { dest.writeLong(it) }
        dest.writeInt(resultCode)
        // The event name is a non-null String, empty by default, so a string is always written
        // here. The !! in createFromParcel relies on that.
        dest.writeString(onQueryChangedEventName)
    }

    class Creator : Parcelable.Creator<EstateCityParams> {
        override fun createFromParcel(source: Parcel): EstateCityParams {
            return EstateCityParams(
                    selectedIds = mutableListOf<Long>().apply {
                        repeat(source.readInt()) { add(source.readLong()) }
                    },
                    resultCode = source.readInt(),
                    onQueryChangedEventName = source.readString()!!
            )
        }

        override fun newArray(size: Int): Array<EstateCityParams?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<EstateCityParams> = Creator()
    }
}
