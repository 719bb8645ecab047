/*
 * Parcelable arguments for the suspension reason screen: preselected ids, result code and a
 * query-event name that defaults to empty. The write order and the read order must match field by
 * field.
 */
package com.fenritro.screens.suspendedreason

import android.os.Parcel
import android.os.Parcelable

import com.fenritro.configuration.ConfigurationParams

class SuspendReasonParams(
        override val selectedIds: List<Long>,
        override val resultCode: Int,
        override val onQueryChangedEventName: String = ""

) : ConfigurationParams, Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.run {
            // Writes the size first, then each id. An empty list writes just 0, and the reader
            // then loops zero times.
            writeInt(selectedIds.size)
            selectedIds.forEach { writeLong(it) }
            writeInt(resultCode)
            writeString(onQueryChangedEventName)
        }
    }

    companion object CREATOR : Parcelable.Creator<SuspendReasonParams> {
        /**
         * Reads in exactly the order writeToParcel wrote: count, ids, result code, then the
         * string.
         */
        override fun createFromParcel(parcel: Parcel): SuspendReasonParams = SuspendReasonParams(
         selectedIds = (0 until parcel.readInt()).map { parcel.readLong() },
         resultCode = parcel.readInt(),
         onQueryChangedEventName = parcel.readString()!!
        )

        override fun newArray(size: Int): Array<SuspendReasonParams?> = arrayOfNulls(size)
    }
}
