/*
 * Carries the city selector's launch arguments through a Parcel. writeToParcel writes the selected
 * id count, each id, the result code and the event name. Creator reads them back in exactly that
 * order, so both sides must change together.
 */
package com.fenritro.screens.address.interregionalcity

import android.os.Parcel
import android.os.Parcelable
import com.fenritro.configuration.ConfigurationParams

class InterregionalCityParams(
        override val selectedIds: List<Long>,
        override val resultCode: Int,
        override val onQueryChangedEventName: String = ""
): ConfigurationParams {
    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeInt(selectedIds.size)
            selectedIds.forEach { writeLong(it) }
            writeInt(resultCode)
            writeString(onQueryChangedEventName)
        }
    }

    class Creator: Parcelable.Creator<InterregionalCityParams> {
        override fun createFromParcel(parcel: Parcel): InterregionalCityParams = with(parcel) {
            InterregionalCityParams(
                selectedIds = MutableList(readInt()) { readLong() },
                resultCode = readInt(),
                onQueryChangedEventName = readString()!!
            )
        }

        override fun newArray(size: Int) = arrayOfNulls<InterregionalCityParams>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<InterregionalCityParams> = Creator()
    }
}
