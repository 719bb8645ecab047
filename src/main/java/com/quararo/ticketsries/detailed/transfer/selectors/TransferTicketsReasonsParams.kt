/*
 * Parcels the reasons selector's settings (the id count, each id, resultCode, then
 * onQueryChangedEventName), and CREATOR reads them back in exactly that order.
 */
package com.quararo.ticketsries.detailed.transfer.selectors

import android.os.Parcel
import android.os.Parcelable
import com.fenritro.configuration.ConfigurationParams

/**
 * The transfer reasons selector (single choice); the chosen reason's id comes back under resultCode.
 */
class TransferTicketsReasonsParams(
    override val selectedIds: List<Long>,
    override val resultCode: Int,
    override val onQueryChangedEventName: String = ""
) : ConfigurationParams {
    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeInt(selectedIds.size)
        selectedIds.forEach { writeLong(it) }
        writeInt(resultCode)
        writeString(onQueryChangedEventName)
    }

    companion object CREATOR : Parcelable.Creator<TransferTicketsReasonsParams> {
        override fun createFromParcel(parcel: Parcel): TransferTicketsReasonsParams = with(parcel) {
            val selectedIds = List(readInt()) { readLong() }
            // List(readInt()) reads the count and then that many longs; an empty selection reads
            // back as an empty list. Because arguments evaluate left to right, resultCode is read
            // before the name string, as it was written.
            TransferTicketsReasonsParams(selectedIds, readInt(), readString()!!)
        }

        override fun newArray(size: Int): Array<TransferTicketsReasonsParams?> = arrayOfNulls(size)
    }
}
