/*
 * Carries the preselected ids, result code and query event name for the country screen through a
 * Parcel. writeToParcel writes the id count, each id, then resultCode and the event name. CREATOR
 * reads the same fields back in the same order, so the two must change together.
 */
package com.fenritro.spacescreens.countryphone

import android.os.Parcel
import android.os.Parcelable
import com.fenritro.configuration.ConfigurationParams

class CountryPhoneParams(
    override val selectedIds: List<Long>,
    override val resultCode: Int,
    override val onQueryChangedEventName: String = ""
): ConfigurationParams {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CountryPhoneParams> = object : Parcelable.Creator<CountryPhoneParams> {
            override fun createFromParcel(parcel: Parcel): CountryPhoneParams {
                // The count prefix says how many longs follow. For example, ids [3, 7] are written
                // as 2, 3, 7, so repeat reads exactly two ids before resultCode.
                val selectedElements = parcel.readInt()
                val selectedIds = mutableListOf<Long>()
                repeat(selectedElements) {
                    selectedIds.add(parcel.readLong())
                }
                return CountryPhoneParams(
                    selectedIds = selectedIds,
                    resultCode = parcel.readInt(),
                    onQueryChangedEventName = parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<CountryPhoneParams?> = arrayOfNulls(size)

        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(selectedIds.size)
        for (id in selectedIds) {
            dest.writeLong(id)
        }
        dest.writeInt(resultCode)
        dest.writeString(onQueryChangedEventName)
    }
}
