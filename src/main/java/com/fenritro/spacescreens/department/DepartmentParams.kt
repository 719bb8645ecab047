/*
 * Carries the preselected department ids, result code and query-event name through a Parcel. The
 * id list is written as its length followed by each id, and then come the result code and the
 * string.
 */
package com.fenritro.spacescreens.department

import android.os.Parcel
import android.os.Parcelable
import com.fenritro.configuration.ConfigurationParams

class DepartmentParams(
    override val selectedIds: List<Long>,
    override val resultCode: Int,
    override val onQueryChangedEventName: String = ""
) : ConfigurationParams {

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(selectedIds.size)
        selectedIds.forEach(out::writeLong)
        out.writeInt(resultCode)
        out.writeString(onQueryChangedEventName)
    }

    class Creator : Parcelable.Creator<DepartmentParams> {
        /**
         * Reads the count and then exactly that many longs. For example, ids [5, 9] are written as
         * 2, 5, 9 and read back as [5, 9], and an empty list writes 0 and reads no ids.
         */
        override fun createFromParcel(parcel: Parcel): DepartmentParams {
            val size = parcel.readInt()
            val ids = ArrayList<Long>(size)
            var i = 0
            while (i != size) {
                ids += parcel.readLong()
                i++
            }
            val resultCode = parcel.readInt()
            // The non-null assertion holds because writeToParcel always writes a non-null String
            // here.
            val onQueryChangedEventName = parcel.readString()
            return DepartmentParams(
                ids,
                resultCode,
                onQueryChangedEventName!!
            )
        }

        override fun newArray(size: Int): Array<DepartmentParams?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DepartmentParams> = Creator()
    }
}
