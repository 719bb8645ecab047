/*
 * Carries the developer picker's inputs and lets Android move them between components as a Parcel.
 * writeToParcel and createFromParcel must keep the same field order, because a Parcel is read back
 * by position with no field names. Changing either one alone breaks every read after the first
 * mismatch.
 */
package com.fenritro.spacescreens.builder

import android.os.Parcel
import android.os.Parcelable
import com.fenritro.base.ChoiceMode
import com.fenritro.configuration.ConfigurationParams
import com.fenritro.configuration.ConfigurationParams.ReturnType

class DeveloperParams(
    val cityId: Long,
    val returnType: ReturnType = ReturnType.ID,
    val choiceMode: ChoiceMode = ChoiceMode.MULTI,
    override val selectedIds: List<Long>,
    override val resultCode: Int,
    override val onQueryChangedEventName: String = ""
) : ConfigurationParams, Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(cityId)
        // Enums travel as their names; on read, valueOf throws IllegalArgumentException if a name
        // no longer matches any constant.
        parcel.writeString(returnType.name)
        parcel.writeString(choiceMode.name)
        // The list is written as a count followed by that many longs, so [3, 7] becomes 2, 3, 7,
        // and the reader loops that count.
        parcel.writeInt(selectedIds.size)
        selectedIds.forEach { parcel.writeLong(it) }
        parcel.writeInt(resultCode)
        parcel.writeString(onQueryChangedEventName)
    }

    /**
     * The companion is named CREATOR so that Android can find it when unparcelling.
     */
    companion object CREATOR : Parcelable.Creator<DeveloperParams> {
        override fun createFromParcel(parcel: Parcel): DeveloperParams {
            val cityId = parcel.readLong()
            val returnType = ReturnType.valueOf(parcel.readString()!!)
            val choiceMode = ChoiceMode.valueOf(parcel.readString()!!)

            val selectedBuilders = mutableListOf<Long>()
            repeat(parcel.readInt()) {
                selectedBuilders.add(parcel.readLong())
            }

            val resultCode = parcel.readInt()
            // The non-null assertion relies on writeToParcel always writing a non-null String for
            // this property.
            val eventName = parcel.readString()!!

            return DeveloperParams(cityId, returnType, choiceMode, selectedBuilders, resultCode, eventName)
        }

        override fun newArray(size: Int): Array<DeveloperParams?> {
            return arrayOfNulls(size)
        }
    }
}
