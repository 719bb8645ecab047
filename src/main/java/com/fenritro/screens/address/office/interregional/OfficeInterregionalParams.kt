/*
 * Carries the chosen office ids, result code and query event name through a Parcel. writeToParcel
 * and CREATOR must use the same field order, because fields are read back by position only.
 */
package com.fenritro.screens.address.office.interregional

import android.os.Parcel
import android.os.Parcelable

import com.fenritro.configuration.ConfigurationParams

class OfficeInterregionalParams(
    override val selectedIds: List<Long>,
    override val resultCode: Int,
    override val onQueryChangedEventName: String
) : ConfigurationParams {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            // The id list is length-prefixed: ids [7, 9] are written as 2, 7, 9, before resultCode
            // and the string.
            writeInt(selectedIds.size)
            selectedIds.forEach {
                writeLong(it)
            }
            writeInt(resultCode)
            writeString(onQueryChangedEventName)
        }
    }

    companion object CREATOR: Parcelable.Creator<OfficeInterregionalParams> {
        override fun createFromParcel(source: Parcel): OfficeInterregionalParams {
            return source.run {
                val selectedSize = readInt()
                val selectedIds = mutableListOf<Long>()
                repeat(selectedSize) {
                    selectedIds.add(readLong())
                }
                val resultCode = readInt()
                // The non-null assertion relies on the parcel coming from writeToParcel, which
                // always writes a non-null string.
                val onQueryChangedEventName = readString()!!
                OfficeInterregionalParams(selectedIds, resultCode, onQueryChangedEventName)
            }
        }

        override fun newArray(size: Int): Array<OfficeInterregionalParams?> {
            return arrayOfNulls(size)
        }
    }
}
