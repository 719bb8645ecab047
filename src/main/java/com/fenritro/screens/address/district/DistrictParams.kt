/*
 * Carries a city id, preselected ids, a result code and a query-event name through a Parcel.
 * writeToParcel and createFromParcel must keep the same field order: city id, then the id count
 * followed by that many longs, then the result code, then the event name string.
 */
package com.fenritro.screens.address.district

import android.os.Parcel
import android.os.Parcelable
import com.fenritro.configuration.ConfigurationParams

class DistrictParams(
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

        dest.writeInt(selectedIds.size)
        selectedIds.forEach { dest.writeLong(it) }

        dest.writeInt(resultCode)

        dest.writeString(onQueryChangedEventName)
    }

    companion object CREATOR : Parcelable.Creator<DistrictParams> {
        override fun createFromParcel(parcel: Parcel): DistrictParams {
            val cityId =  parcel.readLong()
            var count = parcel.readInt()
            val selectedIds: MutableList<Long> = ArrayList(count)
            // The pre-decrement runs the loop exactly count times: 3 becomes 2, 1 and 0, then
            // stops at -1, and a count of 0 reads nothing.
            while (--count >= 0) {
                selectedIds.add(parcel.readLong())
            }
            val resultCode =  parcel.readInt()
            // The writer always stores the non-null property, which defaults to the empty string,
            // so this read is non-null for parcels written by this class.
            val onQueryChangedEventName =  parcel.readString()!!

            return DistrictParams(
                cityId = cityId,
                selectedIds = selectedIds,
                resultCode = resultCode,
                onQueryChangedEventName = onQueryChangedEventName
            )
        }

        override fun newArray(size: Int): Array<DistrictParams?> {
            return arrayOfNulls(size)
        }
    }
}
