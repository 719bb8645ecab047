/*
 * Holds the arguments for the document selection screen (office id, preselected ids, a result code
 * and an event name) and writes them to a Parcel by hand. writeToParcel and createFromParcel must
 * use exactly the same field order and types, so a change to one needs the matching change in the
 * other.
 */
package com.quararo.ticketsries.internaltickets.create.lawyer.documents

import android.os.Parcel
import android.os.Parcelable

import com.fenritro.configuration.ConfigurationParams

data class SelectedDocumentsParams(
        val officeId: Long,
        override val selectedIds: List<Long>,
        override val resultCode: Int,
        override val onQueryChangedEventName: String = ""
) : ConfigurationParams, Parcelable {

    /**
     * Example: officeId 5, selectedIds [3, 7] and resultCode 1 are written as long 5, int 2, long
     * 3, long 7, int 1, followed by the event name string.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(officeId)
        // ids are written as a size prefix followed by each value
        parcel.writeInt(selectedIds.size)
        selectedIds.forEach { parcel.writeLong(it) }
        parcel.writeInt(resultCode)
        parcel.writeString(onQueryChangedEventName)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SelectedDocumentsParams> {
        override fun createFromParcel(parcel: Parcel): SelectedDocumentsParams {
            // Rebuilds the list by reading the size, then that many longs. readString()!! needs
            // the last string to be non-null, which holds because onQueryChangedEventName is a
            // non-null String.
            return SelectedDocumentsParams(
                    parcel.readLong(),
                    List(parcel.readInt()) { parcel.readLong() },
                    parcel.readInt(),
                    parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<SelectedDocumentsParams?> {
            return arrayOfNulls(size)
        }
    }
}
