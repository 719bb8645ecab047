/*
 * Carries a city id, a tract id list, preselected ids, a result code and a query-event name
 * through a Parcel. Each list is written as its size followed by its elements. createFromParcel
 * reads the fields back in exactly the order writeToParcel wrote them, so swapping the tracts and
 * selectedIds blocks on only one side would silently mix up the two lists.
 */
package com.fenritro.screens.address.district

import android.os.Parcel
import android.os.Parcelable
import com.fenritro.configuration.ConfigurationParams

class DistrictsParams(
    val cityId: Long,
    val tracts: List<Long>,
    override val selectedIds: List<Long>,
    override val resultCode: Int,
    override val onQueryChangedEventName: String = ""
) : ConfigurationParams {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(cityId)

        dest.writeInt(tracts.size)
        tracts.forEach { dest.writeLong(it) }

        dest.writeInt(selectedIds.size)
        selectedIds.forEach { dest.writeLong(it) }

        dest.writeInt(resultCode)

        dest.writeString(onQueryChangedEventName)
    }

    companion object CREATOR : Parcelable.Creator<DistrictsParams> {
        override fun createFromParcel(parcel: Parcel): DistrictsParams {
            val cityId =  parcel.readLong()

            var tractsCount = parcel.readInt()
            val tracts: MutableList<Long> = ArrayList(tractsCount)
            // Runs tractsCount times: a count of 2 reads two longs, then the counter reaches -1
            // and stops, and a count of 0 gives an empty list.
            while (--tractsCount >= 0) {
                tracts.add(parcel.readLong())
            }

            var count = parcel.readInt()
            val selectedIds: MutableList<Long> = ArrayList(count)
            while (--count >= 0) {
                selectedIds.add(parcel.readLong())
            }
            val resultCode =  parcel.readInt()
            // Non-null because writeToParcel writes the non-null property, which defaults to the
            // empty string.
            val onQueryChangedEventName =  parcel.readString()!!

            return DistrictsParams(
                cityId = cityId,
                tracts = tracts,
                selectedIds = selectedIds,
                resultCode = resultCode,
                onQueryChangedEventName = onQueryChangedEventName
            )
        }

        override fun newArray(size: Int): Array<DistrictsParams?> {
            return arrayOfNulls(size)
        }
    }
}
