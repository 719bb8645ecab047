/*
 * Parcelable arguments for the general plan picker: an optional complex id, how results are
 * returned, preselected ids, a result code and an event name. writeToParcel and CREATOR must write
 * and read the fields in the same order, or every later field is misread.
 */
package com.fenritro.spacescreens.newcomplexes.gp

import android.os.Parcel
import android.os.Parcelable
import com.fenritro.configuration.ConfigurationParams
import com.fenritro.configuration.ConfigurationParams.ReturnType

class NewHousesForShowsParams(
    val newComplexId: Long? = null,
    val returnType: ReturnType = ReturnType.ID,
    override val selectedIds: List<Long>,
    override val resultCode: Int,
    override val onQueryChangedEventName: String = ""
) : ConfigurationParams {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // A leading int marks null: 0 means no id follows, and 1 means a long follows. For
        // example, id 42 writes 1 and then 42.
        if (newComplexId == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(newComplexId)
        }
        // The return type is stored by its enum name and restored with valueOf, which throws on an
        // unknown name.
        dest.writeString(returnType.name)
        // The length prefix tells createFromParcel how many longs to read back.
        dest.writeInt(selectedIds.size)
        selectedIds.forEach { dest.writeLong(it) }
        dest.writeInt(resultCode)
        dest.writeString(onQueryChangedEventName)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<NewHousesForShowsParams> {
            override fun createFromParcel(parcel: Parcel) =
                NewHousesForShowsParams(
                    if (parcel.readInt() == 0) null else parcel.readLong(),
                    ReturnType.valueOf(parcel.readString()!!),
                    ArrayList<Long>().apply {
                        repeat(parcel.readInt()) {
                            add(parcel.readLong())
                        }
                    },
                    parcel.readInt(),
                    parcel.readString()!!
                )


            override fun newArray(size: Int) = arrayOfNulls<NewHousesForShowsParams>(size)
        }
    }
}
