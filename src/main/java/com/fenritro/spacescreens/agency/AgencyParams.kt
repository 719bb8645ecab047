/*
 * Holds the settings for a configuration screen (city, return type, optional title and hint
 * resources, preselected ids, result code and query event name) and moves them through a Parcel.
 * writeToParcel and CREATOR must keep the same order: city, return type name, title flag and
 * value, hint flag and value, id count and ids, result code, event name.
 */
package com.fenritro.spacescreens.agency

import android.os.Parcel
import android.os.Parcelable
import com.fenritro.configuration.ConfigurationParams
import com.fenritro.configuration.ConfigurationParams.ReturnType

class AgencyParams(
        val cityId: Long,
        val returnType: ReturnType = ReturnType.ID,
        val titleRes: Int? = null,
        val hintRes: Int? = null,
        override val selectedIds: List<Long>,
        override val resultCode: Int,
        override val onQueryChangedEventName: String = ""
) : ConfigurationParams {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(cityId)
        // The enum goes by name, and the reader maps it back with valueOf, which throws on a name
        // that is not a ReturnType constant.
        dest.writeString(returnType.name)
        // A nullable int is written as a presence flag and then the value only when it is present,
        // so a null titleRes takes one int and 7 takes two (1, 7).
        dest.writeInt(if (titleRes == null) 0 else 1)
        if (titleRes != null) {
            dest.writeInt(titleRes)
        }
        dest.writeInt(if (hintRes == null) 0 else 1)
        if (hintRes != null) {
            dest.writeInt(hintRes)
        }
        // The count comes before the ids so the reader knows how many longs follow; [4, 9] is
        // written as 2, 4, 9.
        dest.writeInt(selectedIds.size)
        selectedIds.forEach {
            dest.writeLong(it)
        }
        dest.writeInt(resultCode)
        dest.writeString(onQueryChangedEventName)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AgencyParams> = object : Parcelable.Creator<AgencyParams> {
            override fun createFromParcel(source: Parcel): AgencyParams {
                val cityId = source.readLong()
                // The assertion holds because writeToParcel always writes the enum name.
                val returnType = ReturnType.valueOf(source.readString()!!)
                // Any nonzero flag counts as present, matching the 1 written above, and only then
                // is the value int read.
                val titleRes = if (source.readInt() == 0) { null } else {
                    source.readInt()
                }
                val hintRes = if (source.readInt() == 0) { null } else {
                    source.readInt()
                }
                val listSize = source.readInt()
                val selectedIds = ArrayList<Long>(listSize).apply {
                    repeat(listSize) {
                        add(source.readLong())
                    }
                }
                val resultCode = source.readInt()
                val eventName = source.readString()!!
                return AgencyParams(cityId, returnType, titleRes,
                        hintRes, selectedIds, resultCode, eventName)
            }

            override fun newArray(size: Int): Array<AgencyParams?> {
                return arrayOfNulls(size)
            }
        }
    }
}
