/*
 * Carries the arguments for the document type selector with continuation: the ticket, whether the
 * choice was made from the ticket screen, single- or all-file wording, preselected ids, the result
 * code and a query event name. As a Parcelable, writeToParcel and the Parcel constructor must
 * handle the same fields in the same order.
 */
package com.quararo.ticketsries.selectors.documents

import android.os.Parcel
import android.os.Parcelable
import com.fenritro.configuration.ConfigurationParams

class DocumentTypeNextParams(
    val ticketId: Long,
    private val cityId: Long = 0,
    val fromTicket: Boolean = true,
    val isSingleFileDownload: Boolean = false,
    override val selectedIds: List<Long>,
    override val resultCode: Int = -1,
    override val onQueryChangedEventName: String = "",
) : ConfigurationParams, Parcelable {
    /**
     * Booleans travel as ints, where non-zero means true. The id list travels as its size followed
     * by each id, for example [5, 9] is written as 2, 5, 9.
     */
    constructor(parcel: Parcel) : this(
        parcel.readLong(),
        parcel.readLong(),
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        List(parcel.readInt()) { parcel.readLong() },
        parcel.readInt(),
        parcel.readString()!!,
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(ticketId)
        parcel.writeLong(cityId)
        parcel.writeInt(if (fromTicket) 1 else 0)
        parcel.writeInt(if (isSingleFileDownload) 1 else 0)
        parcel.writeInt(selectedIds.size)
        selectedIds.forEach { parcel.writeLong(it) }
        parcel.writeInt(resultCode)
        parcel.writeString(onQueryChangedEventName)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DocumentTypeNextParams> {
        override fun createFromParcel(parcel: Parcel): DocumentTypeNextParams {
            return DocumentTypeNextParams(parcel)
        }

        override fun newArray(size: Int): Array<DocumentTypeNextParams?> {
            return arrayOfNulls(size)
        }
    }
}
