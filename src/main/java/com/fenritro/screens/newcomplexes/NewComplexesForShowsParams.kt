/*
 * Carries the picker's inputs across Android Parcel boundaries: the city, the preselected ids, the
 * result form, the result code and the query event name. writeToParcel and
 * Creator.createFromParcel must handle the fields in the same order. The id list is stored as a
 * count followed by that many longs, and the return type is stored by its enum name.
 */
package com.fenritro.screens.newcomplexes

import android.os.Parcel
import android.os.Parcelable

import com.fenritro.configuration.ConfigurationParams

class NewComplexesForShowsParams(
        val cityId: Long,
        override val selectedIds: List<Long>,
        val returnType: ConfigurationParams.ReturnType = ConfigurationParams.ReturnType.ID,
        override val resultCode: Int,
        override val onQueryChangedEventName: String = ""
) : ConfigurationParams {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.run {
            writeLong(cityId)
            writeInt(selectedIds.size)
            selectedIds.forEach {
                writeLong(it)
            }
            writeString(returnType.name)
            writeInt(resultCode)
            writeString(onQueryChangedEventName)
        }
    }

    class Creator : Parcelable.Creator<NewComplexesForShowsParams> {
        override fun createFromParcel(parcel: Parcel): NewComplexesForShowsParams {
            return NewComplexesForShowsParams(
                    cityId = parcel.readLong(),
                    selectedIds = ArrayList<Long>().apply {
                        // The count read here is the one writeToParcel puts before the ids; for
                        // example, selectedIds [5, 9] is read back as 2, then 5 and 9.
                        val size = parcel.readInt()
                        (0 until size).forEach {
                            add(parcel.readLong())
                        }
                    },
                    returnType = ConfigurationParams.ReturnType.valueOf(parcel.readString()),
                    resultCode = parcel.readInt(),
                    onQueryChangedEventName = parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<NewComplexesForShowsParams?> {
            return arrayOfNulls(size)
        }

    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<NewComplexesForShowsParams> = Creator()
    }
}
