/*
 * Carries the reason selector's preselected ids, result code and query event name through a
 * Parcel, using the same field order for writing and reading.
 */
package com.fenritro.screens.reasonfortransfer

import android.os.Parcel
import android.os.Parcelable

import com.fenritro.configuration.ConfigurationParams

class ReasonForTransferParams(
    override val selectedIds: List<Long>,
    override val resultCode: Int,
    override val onQueryChangedEventName: String = ""
) : ConfigurationParams {

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The id count comes first so createFromParcel knows how many longs to read; ids [9] with
        // code 4 are written as 1, 9, 4, then the name.
        parcel.writeInt(selectedIds.size)
        selectedIds.forEach {
            parcel.writeLong(it)
        }
        parcel.writeInt(resultCode)
        parcel.writeString(onQueryChangedEventName)
    }

    class Creator : Parcelable.Creator<ReasonForTransferParams> {
        override fun createFromParcel(parcel: Parcel): ReasonForTransferParams {
            return ReasonForTransferParams(parcel.run {
                val size = readInt()
                val list = ArrayList<Long>(size)
                repeat(size) {
                    list.add(readLong())
                }
                list
            }, parcel.readInt(), parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<ReasonForTransferParams?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ReasonForTransferParams> = Creator()
    }
}
