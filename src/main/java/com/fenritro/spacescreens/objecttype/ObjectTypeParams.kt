/*
 * Parcelable arguments for the object type picker: preselected ids, a result code and an event
 * name, written and read back in one fixed order.
 */
package com.fenritro.spacescreens.objecttype

import android.os.Parcel
import android.os.Parcelable
import com.fenritro.configuration.ConfigurationParams

class ObjectTypeParams(
    override val selectedIds: List<Long>,
    override val resultCode: Int,
    override val onQueryChangedEventName: String = ""
) : ConfigurationParams {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Ids are length-prefixed, so [3, 9] writes 2, then 3 and 9, and createFromParcel knows
        // how many longs to read.
        dest.writeInt(selectedIds.size)
        selectedIds.forEach { dest.writeLong(it) }
        dest.writeInt(resultCode)
        dest.writeString(onQueryChangedEventName)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ObjectTypeParams> {
            // The fields are read in exactly the order writeToParcel wrote them, and a null event
            // name string throws through !!.
            override fun createFromParcel(parcel: Parcel) =
                ObjectTypeParams(
                    ArrayList<Long>().apply {
                        repeat(parcel.readInt()) {
                            add(parcel.readLong())
                        }
                    },
                    parcel.readInt(),
                    parcel.readString()!!
                )


            override fun newArray(size: Int) = arrayOfNulls<ObjectTypeParams>(size)
        }
    }
}
