/*
 * Writes the user selector's settings to a Parcel and reads them back through CREATOR in the same
 * field order, so the params can be passed between Android components.
 */
package com.quararo.ticketsries.detailed.transfer.selectors

import android.os.Parcel
import android.os.Parcelable
import com.fenritro.configuration.ConfigurationParams

/**
 * The selector of the user a ticket is transferred to (single choice); the chosen TransferTicketUser
 * comes back under resultCode. ticketId goes with the users request.
 */
class TransferTicketUserParams(
    val titleRes: Int,
    val ticketId: Long,
    override val selectedIds: List<Long>,
    override val resultCode: Int,
    override val onQueryChangedEventName: String = ""
) : ConfigurationParams {
    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeInt(titleRes)
        writeLong(ticketId)
        // The id count goes first so that createFromParcel knows how many longs follow: ids [5, 9]
        // are written as 2, 5, 9, and an empty list as a single 0.
        writeInt(selectedIds.size)
        selectedIds.forEach { writeLong(it) }
        writeInt(resultCode)
        writeString(onQueryChangedEventName)
    }

    companion object CREATOR : Parcelable.Creator<TransferTicketUserParams> {
        override fun createFromParcel(parcel: Parcel): TransferTicketUserParams = with(parcel) {
            val titleRes = readInt()
            val ticketId = readLong()
            val selectedIds = List(readInt()) { readLong() }
            // resultCode is read inside the argument list; Kotlin evaluates arguments left to
            // right, so it is read before onQueryChangedEventName, which matches the write order.
            // The !! holds because a non-null String was written.
            TransferTicketUserParams(titleRes, ticketId, selectedIds, readInt(), readString()!!)
        }

        override fun newArray(size: Int): Array<TransferTicketUserParams?> = arrayOfNulls(size)
    }
}
