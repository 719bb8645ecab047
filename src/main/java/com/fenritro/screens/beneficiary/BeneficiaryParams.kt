/*
 * Carries the city, preselected ids, result code and query event name into the beneficiary screen
 * through a Parcel, which holds only raw values, so writeToParcel and createFromParcel must keep
 * the same field order.
 */
package com.fenritro.screens.beneficiary

import android.os.Parcel
import android.os.Parcelable
import com.fenritro.configuration.ConfigurationParams

class BeneficiaryParams(
    val cityId: Long,
    override val selectedIds: List<Long>,
    override val resultCode: Int,
    override val onQueryChangedEventName: String = ""
): ConfigurationParams {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(cityId)
        // The list is stored as a count followed by its elements, so [5, 9] becomes 2, 5, 9.
        parcel.writeInt(selectedIds.size)
        selectedIds.forEach { parcel.writeLong(it) }
        parcel.writeInt(resultCode)
        parcel.writeString(onQueryChangedEventName)
    }

    companion object CREATOR : Parcelable.Creator<BeneficiaryParams> {
        override fun createFromParcel(parcel: Parcel): BeneficiaryParams {
            val cityId = parcel.readLong()
            val selectedIds = ArrayList<Long>().apply {
                repeat(parcel.readInt()) { add(parcel.readLong()) }
            }
            val resultCode = parcel.readInt()
            // The assertion holds for parcels from writeToParcel, which writes the non-null field.
            val onQueryChangedEventName = parcel.readString()!!
            return BeneficiaryParams(cityId, selectedIds, resultCode, onQueryChangedEventName)
        }

        override fun newArray(size: Int): Array<BeneficiaryParams?> {
            return arrayOfNulls(size)
        }
    }
}
