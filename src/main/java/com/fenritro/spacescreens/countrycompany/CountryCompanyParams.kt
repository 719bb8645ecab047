/*
 * Holds the preselected ids, result code and query-event name for the country screen. Writes them
 * to and reads them from an Android Parcel, so they can travel between components.
 */
package com.fenritro.spacescreens.countrycompany

import android.os.Parcel
import android.os.Parcelable

import com.fenritro.configuration.ConfigurationParams

class CountryCompanyParams(
    override val selectedIds: List<Long>,
    override val resultCode: Int,
    override val onQueryChangedEventName: String = ""
) : ConfigurationParams {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The layout is the id count, then each id as a long, then the code, then the event name.
     * createFromParcel must read in exactly this order.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(selectedIds.size)
        for (aLong in selectedIds) {
            dest.writeLong(aLong)
        }
        dest.writeInt(resultCode)
        dest.writeString(onQueryChangedEventName)
    }

    class Creator : Parcelable.Creator<CountryCompanyParams> {
        override fun createFromParcel(source: Parcel): CountryCompanyParams {
            // The count tells how many longs follow and sets the list capacity. For example, 2
            // means two readLong calls come before resultCode.
            val bodyTypeListSize = source.readInt()
            val bodyTypeList = ArrayList<Long>(bodyTypeListSize)
            for (i in 0 until bodyTypeListSize) {
                bodyTypeList.add(source.readLong())
            }
            val resultCode = source.readInt()
            val onQueryChangedEventName = source.readString()
            return CountryCompanyParams(bodyTypeList, resultCode, onQueryChangedEventName)
        }

        override fun newArray(size: Int): Array<CountryCompanyParams?> {
            return arrayOfNulls(size)
        }
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<CountryCompanyParams> = Creator()
    }
}
