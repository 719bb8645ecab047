/*
 * Carries the district picker's inputs across Android Parcel boundaries. writeToParcel and
 * Creator.createFromParcel share one field order: city id, date strings, the two id lists, result
 * code and query event name. Each id list is written as a count followed by its longs. CREATOR is
 * the static field Android looks up to rebuild the object from a parcel.
 */
package com.fenritro.spacescreens.sticker

import android.os.Parcel
import android.os.Parcelable

import com.fenritro.configuration.ConfigurationParams

import java.util.ArrayList

class StickingDistrictParams(
    val cityId: Long,
    val stickingDate: List<String>,
    val alreadySelectedIds: List<Long>,
    override val selectedIds: List<Long>,
    override val resultCode: Int,
    override val onQueryChangedEventName: String = ""
) : ConfigurationParams {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * This order is the wire format. Any field added or moved must be mirrored in
     * createFromParcel, or every later read takes the wrong bytes.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(cityId)
        dest.writeStringList(stickingDate)
        // A long list is written as its size followed by each value, e.g. ids [5, 9] become 2, 5,
        // 9.
        dest.writeInt(alreadySelectedIds.size)
        alreadySelectedIds.forEach { dest.writeLong(it) }
        dest.writeInt(selectedIds.size)
        selectedIds.forEach { dest.writeLong(it) }
        dest.writeInt(resultCode)
        dest.writeString(onQueryChangedEventName)
    }

    class Creator : Parcelable.Creator<StickingDistrictParams> {

        override fun createFromParcel(source: Parcel): StickingDistrictParams {
            val cityId = source.readLong()
            // stickingDate is non-null when written, so a list is always present and the assertion
            // holds for parcels built by writeToParcel.
            val stickingDate = source.createStringArrayList()!!

            // The count read here says how many longs follow, and the list is presized to it
            // before they are read.
            val alreadySelectedCount = source.readInt()
            val alreadySelectedPackageIds = ArrayList<Long>(alreadySelectedCount)
            repeat(alreadySelectedCount) {
                alreadySelectedPackageIds.add(source.readLong())
            }

            val selectedCount = source.readInt()
            val selectedPackageIds = ArrayList<Long>(selectedCount)
            repeat(selectedCount) { selectedPackageIds.add(source.readLong())
            }

            val resultCode = source.readInt()
            // onQueryChangedEventName is non-null when written, so the string read back is
            // expected to be present.
            val onQueryChangedEventName = source.readString()!!

            return StickingDistrictParams(
                cityId = cityId,
                stickingDate = stickingDate,
                alreadySelectedIds = alreadySelectedPackageIds,
                selectedIds = selectedPackageIds,
                resultCode = resultCode,
                onQueryChangedEventName = onQueryChangedEventName
            )
        }

        override fun newArray(size: Int): Array<StickingDistrictParams?> {
            return arrayOfNulls(size)
        }

    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<StickingDistrictParams> = Creator()

    }

}
