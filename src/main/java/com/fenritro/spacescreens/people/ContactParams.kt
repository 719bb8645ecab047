/*
 * Carries the settings for the contact picker and moves them through an Android Parcel, defaulting
 * to ReturnType.ID and ChoiceMode.SINGLE_WITH_EXIT. The layout matches ClientParams, except that
 * managerIds takes the place of the client id list and an isByProfileCity int follows it.
 * writeToParcel and createFromParcel must keep the same field order, since each read consumes the
 * next value written.
 */
package com.fenritro.spacescreens.people

import android.os.Parcel
import android.os.Parcelable
import com.fenritro.base.ChoiceMode
import com.fenritro.configuration.ConfigurationParams

class ContactParams(
        val titleRes: Int? = null,
        val returnType: ReturnType = ReturnType.ID,
        val choiceMode: ChoiceMode = ChoiceMode.SINGLE_WITH_EXIT,
        val managerIds: List<Long>? = null,
        val isByProfileCity: Boolean = true,
        override val selectedIds: List<Long>,
        override val resultCode: Int,
        override val onQueryChangedEventName: String = ""
) : ConfigurationParams {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (titleRes == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(titleRes)
        }
        parcel.writeString(returnType.name)
        parcel.writeString(choiceMode.name)
        // A lone 0 flag marks null managerIds, while an empty list writes 1 and then a count of 0,
        // so null and empty stay distinct after the round trip.
        if (managerIds == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(managerIds.size)
            managerIds.forEach {
                parcel.writeLong(it)
            }
        }
        // The boolean is stored as an int, 1 for true and 0 for false.
        parcel.writeInt(if (isByProfileCity) 1 else 0)
        parcel.writeInt(selectedIds.size)
        selectedIds.forEach { id ->
            parcel.writeLong(id)
        }
        parcel.writeInt(resultCode)
        parcel.writeString(onQueryChangedEventName)
    }

    companion object CREATOR : Parcelable.Creator<ContactParams> {
        override fun createFromParcel(parcel: Parcel): ContactParams {
            val res = if (parcel.readInt() == 0) {
                null
            } else {
                parcel.readInt()
            }
            val returnType = ReturnType.valueOf(parcel.readString())
            val choiceMode = ChoiceMode.valueOf(parcel.readString())
            val managerIds = if (parcel.readInt() == 0) {
                null
            } else {
                val size = parcel.readInt()
                val tmpManagerIds = mutableListOf<Long>()

                for (i in 0 until size) {
                    tmpManagerIds.add(parcel.readLong())
                }
                tmpManagerIds
            }
            // Any non-zero value reads as true; this read must sit between managerIds and
            // selectedIds to mirror writeToParcel.
            val isByProfileCity = parcel.readInt() != 0
            val selectedIds = mutableListOf<Long>()
            val size = parcel.readInt()
            for (i in 0 until size) {
                selectedIds.add(parcel.readLong())
            }
            val resultCode = parcel.readInt()
            val onQueryChangedEventName = parcel.readString()
            return ContactParams(
                    res,
                    returnType,
                    choiceMode,
                    managerIds,
                    isByProfileCity,
                    selectedIds,
                    resultCode,
                    onQueryChangedEventName
            )
        }

        /**
         * Returns an array of the requested size with every slot null, for Android to fill.
         */
        override fun newArray(size: Int): Array<ContactParams?> = arrayOfNulls(size)
    }
}
