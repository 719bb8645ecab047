/*
 * Parcelable arguments for the general-plan picker: the complex to load, whether ids or
 * GeneralPlan values come back, the preselected ids, the result code and an event name.
 * writeToParcel and createFromParcel must use the same field order, or the values read back will
 * be wrong.
 */
package com.fenritro.screens.newcomplexshowgp

import android.os.Parcel
import android.os.Parcelable
import com.fenritro.configuration.ConfigurationParams

class NewHousesForShowsParams(
    val newComplexId: Long,
    val returnType: ConfigurationParams.ReturnType = ConfigurationParams.ReturnType.ID,
    override val selectedIds: List<Long>,
    override val resultCode: Int,
    override val onQueryChangedEventName: String = ""
) : ConfigurationParams {

    override fun describeContents(): Int = 0

    /**
     * Order is complex id, enum name, id count, then each id, result code and event name; e.g.
     * selectedIds [3, 7] is written as 2, 3, 7.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(newComplexId)
        dest.writeString(returnType.name)
        dest.writeInt(selectedIds.size)
        for (id in selectedIds) dest.writeLong(id)
        dest.writeInt(resultCode)
        dest.writeString(onQueryChangedEventName)
    }

    companion object CREATOR : Parcelable.Creator<NewHousesForShowsParams> {
        override fun createFromParcel(source: Parcel): NewHousesForShowsParams {
            val newComplexId = source.readLong()
            // valueOf throws if the stored name matches no ReturnType constant.
            val returnType = ConfigurationParams.ReturnType.valueOf(source.readString()!!)
            val selectedIdsSize = source.readInt()
            // Sized from the count written before the ids.
            val selectedIds = ArrayList<Long>(selectedIdsSize)
            for (i in 0 until selectedIdsSize) selectedIds += source.readLong()
            val resultCode = source.readInt()
            val onQueryChangedEventName = source.readString()!!
            return NewHousesForShowsParams(newComplexId, returnType, selectedIds, resultCode, onQueryChangedEventName)
        }

        override fun newArray(size: Int): Array<NewHousesForShowsParams?> {
            return arrayOfNulls(size)
        }
    }
}
