/*
 * Carries the picker's settings across a Parcel: an optional title, a ticket id, the preselected
 * ids, a result code and a query event name. The write and read sides must handle the fields in
 * exactly the same order and form, since the Parcel holds no field names.
 */
package com.mirarel.features.shows.createrealtorshow.selectors

import android.os.Parcel
import android.os.Parcelable
import com.fenritro.configuration.ConfigurationParams

class RealtorParams(val titleRes: Int? = null,
                    private val ticketId: Long,
                    override val selectedIds: List<Long>,
                    override val resultCode: Int,
                    override val onQueryChangedEventName: String = ""
) : ConfigurationParams {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // presence flag, followed by the value when there is one
        if (titleRes == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(titleRes)
        }
        dest.writeLong(ticketId)
        // Writing the length and then each long is the layout createLongArray reads back, so ids 3
        // and 7 are written as 2, 3, 7.
        dest.writeInt(selectedIds.size)
        selectedIds.forEach { dest.writeLong(it) }
        dest.writeInt(resultCode)
        dest.writeString(onQueryChangedEventName)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RealtorParams> = object : Parcelable.Creator<RealtorParams> {
            override fun createFromParcel(source: Parcel): RealtorParams {
                return RealtorParams(
                        titleRes = if (source.readInt() == 0) null else source.readInt(),
                        ticketId = source.readLong(),
                        selectedIds = source.createLongArray().toList(),
                        resultCode = source.readInt(),
                        onQueryChangedEventName = source.readString()!!
                )
            }

            override fun newArray(size: Int): Array<RealtorParams?> {
                return arrayOfNulls(size)
            }
        }
    }
}
