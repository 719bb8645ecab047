/*
 * Carries the regional office picker's options across a Parcel. The selected ids go first as a
 * count followed by each id, then the result code, event name, return type name and current office
 * id. Creator reads them back in that same order.
 */
package com.fenritro.spacescreens.regionaloffice

import android.os.Parcel
import android.os.Parcelable
import com.fenritro.configuration.ConfigurationParams

class RegionalOfficeParams(
        override val selectedIds: List<Long>,
        override val resultCode: Int,
        override val onQueryChangedEventName: String = "",
        val returnType: ConfigurationParams.ReturnType = ConfigurationParams.ReturnType.ID,
        val currentOfficeId: Long
) : ConfigurationParams {

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeInt(selectedIds.size)

            selectedIds.forEach { id ->
                writeLong(id)
            }
            writeInt(resultCode)
            writeString(onQueryChangedEventName)
            // Written as the enum's name so that createFromParcel can restore it with valueOf.
            writeString(returnType.name)
            writeLong(currentOfficeId)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RegionalOfficeParams> = Creator()
    }

    class Creator : Parcelable.Creator<RegionalOfficeParams> {
        override fun createFromParcel(parcel: Parcel): RegionalOfficeParams {
            val selectedIdsSize = parcel.readInt()

            val selectedIds = mutableListOf<Long>()

            repeat(selectedIdsSize) {
                selectedIds.add(parcel.readLong())
            }

            // Kotlin evaluates arguments left to right, so these reads run in the order the values
            // were written; reordering the arguments would give fields the wrong values.
            return RegionalOfficeParams(
                    selectedIds,
                    parcel.readInt(),
                    parcel.readString(),
                    ConfigurationParams.ReturnType.valueOf(parcel.readString()),
                    parcel.readLong()
            )
        }

        override fun newArray(size: Int): Array<RegionalOfficeParams?> = arrayOfNulls(size)
    }
}
