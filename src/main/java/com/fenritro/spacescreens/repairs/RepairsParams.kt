/*
 * Holds the repairs screen inputs and parcels them by hand. writeToParcel writes the fields in a
 * fixed order, with each list as an int count followed by its longs. CREATOR.createFromParcel
 * reads them back in exactly that order. Adding or reordering a field means changing both methods
 * together, or later reads shift onto the wrong values.
 */
package com.fenritro.spacescreens.repairs

import android.os.Parcel
import android.os.Parcelable
import com.fenritro.configuration.ConfigurationParams

class RepairsParams(
    val objectClass: Long,
    val objectTypes: List<Long>,
    val officeId: Long,
    override val selectedIds: List<Long>,
    override val resultCode: Int,
    override val onQueryChangedEventName: String = ""
) : ConfigurationParams {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(objectClass)
        dest.writeInt(objectTypes.size)
        objectTypes.forEach {
            dest.writeLong(it)
        }
        dest.writeLong(officeId)
        dest.writeInt(selectedIds.size)
        selectedIds.forEach {
            dest.writeLong(it)
        }
        dest.writeInt(resultCode)
        dest.writeString(onQueryChangedEventName)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RepairsParams> {
        override fun createFromParcel(parcel: Parcel): RepairsParams {
            val objectClass = parcel.readLong()

            val objectTypesSize = parcel.readInt()
            // The count drives the reads. For example, a count of 2 reads two longs into a
            // two-element list, and a count of 0 gives an empty list.
            val objectTypes = (0 until objectTypesSize).map { parcel.readLong() }

            val officeId = parcel.readLong()

            val selectedIdsSize = parcel.readInt()
            val selectedIds = (0 until selectedIdsSize).map { parcel.readLong() }

            val code = parcel.readInt()
            // The value was written from a non-null String, so a null here would mean the parcel
            // is out of step.
            val event = parcel.readString()!!
            return RepairsParams(objectClass, objectTypes, officeId, selectedIds, code, event)
        }

        override fun newArray(size: Int): Array<RepairsParams?> {
            return arrayOfNulls(size)
        }
    }
}
