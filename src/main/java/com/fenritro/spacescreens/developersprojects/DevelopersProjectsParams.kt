/*
 * Parcelable arguments for the projects picker: title resource, developer id, preselected ids,
 * result code and query event name. writeToParcel and createFromParcel must handle the fields in
 * the same order, or every later field is read from the wrong bytes.
 */
package com.fenritro.spacescreens.developersprojects

import android.os.Parcel
import android.os.Parcelable
import com.fenritro.configuration.ConfigurationParams

class DevelopersProjectsParams(val titleRes: Int,
                               val developerId: Long,
                               override val selectedIds: List<Long>,
                               override val resultCode: Int,
                               override val onQueryChangedEventName: String = "") : ConfigurationParams {
    override fun describeContents() = 0

    override fun writeToParcel(dst: Parcel, flag: Int) {
        with(dst) {
            writeInt(titleRes)
            writeLong(developerId)
            // The list is written as its size followed by each id, so [5, 9] becomes 2, 5, 9, and
            // the reader knows how many longs to read.
            writeInt(selectedIds.size)
            selectedIds.forEach { dst.writeLong(it) }
            writeInt(resultCode)
            writeString(onQueryChangedEventName)
        }
    }

    class Creator : Parcelable.Creator<DevelopersProjectsParams> {
        override fun newArray(size: Int): Array<out DevelopersProjectsParams?> = arrayOfNulls<DevelopersProjectsParams?>(size)

        override fun createFromParcel(dst: Parcel): DevelopersProjectsParams {
            dst.run {
                val titleRes = readInt()
                val developerId = readLong()
                val selectedIds = readInt().let { size ->
                    (0 until size).map {
                        dst.readLong()
                    }
                }
                val resultCode = readInt()
                // The writer always stores a non-null string here, so the read value is asserted
                // to be non-null.
                val onQueryChangedEventName = readString()!!
                return DevelopersProjectsParams(titleRes, developerId, selectedIds, resultCode, onQueryChangedEventName)
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DevelopersProjectsParams> = Creator()
    }
}
