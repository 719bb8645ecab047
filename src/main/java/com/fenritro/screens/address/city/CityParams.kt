/*
 * Carries a city picker's preselected ids, result code and query-event name across a Parcel. The
 * private constructor reads the fields in exactly the order writeToParcel writes them, so the two
 * must change together.
 */
package com.fenritro.screens.address.city

import android.os.Parcel
import android.os.Parcelable
import com.fenritro.configuration.ConfigurationParams

class CityParams(
        override val selectedIds: List<Long>,
        override val resultCode: Int,
        override val onQueryChangedEventName: String = ""
) : ConfigurationParams {

    private constructor(parcel: Parcel) : this(
            mutableListOf<Long>()
                    .apply {
                        // The count comes first and then that many longs are read; a count of 0
                        // yields an empty list.
                        repeat(parcel.readInt()) {
                            add(parcel.readLong())
                        }
                    },
            parcel.readInt(),
            parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Writing the size first tells the reader how many longs follow; for example, ids [5, 9]
        // write 2, 5, 9 before resultCode.
        parcel.writeInt(selectedIds.size)
        selectedIds.forEach { parcel.writeLong(it) }
        parcel.writeInt(resultCode)
        // onQueryChangedEventName is non-null, so the !! in the parcel constructor holds for
        // parcels written here.
        parcel.writeString(onQueryChangedEventName)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CityParams> = object : Parcelable.Creator<CityParams> {
            override fun createFromParcel(parcel: Parcel): CityParams {
                return CityParams(parcel)
            }

            override fun newArray(size: Int): Array<CityParams?> {
                return arrayOfNulls(size)
            }
        }
    }
}
