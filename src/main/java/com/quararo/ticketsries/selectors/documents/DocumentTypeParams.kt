/*
 * Carries the document-type selector's settings across an Android Parcel: ticket and city ids,
 * preselected ids, a result code and a query event name. writeToParcel and createFromParcel must
 * handle the fields in the same order. Any change to one has to be mirrored in the other.
 */
package com.quararo.ticketsries.selectors.documents

import android.os.Parcel
import android.os.Parcelable

import com.fenritro.configuration.ConfigurationParams

class DocumentTypeParams(
    val ticketId: Long,
    private val cityId: Long = 0,
    override val selectedIds: List<Long>,
    override val resultCode: Int,
    override val onQueryChangedEventName: String = ""
) : ConfigurationParams {
    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeLong(ticketId)
        writeLong(cityId)
        // The list goes out as its size and then each element, so the reader knows how many longs
        // follow; for example, [5, 9] is written as 2, 5, 9.
        writeInt(selectedIds.size)
        selectedIds.forEach { writeLong(it) }
        writeInt(resultCode)
        writeString(onQueryChangedEventName)
    }

    companion object CREATOR : Parcelable.Creator<DocumentTypeParams> {
        override fun createFromParcel(parcel: Parcel): DocumentTypeParams = with(parcel) {
            val ticketId = readLong()
            val cityId = readLong()
            val listSize = readInt()
            val list = ArrayList<Long>(listSize)
            for (i in 0 until listSize) {
                list.add(readLong())
            }
            val resultCode = readInt()
            // writeToParcel always writes a non-null String here, so the !! holds for parcels that
            // it produced.
            val onQueryChangedEventName = readString()!!
            DocumentTypeParams(
                ticketId,
                cityId,
                list,
                resultCode,
                onQueryChangedEventName
            )
        }

        /**
         * Returns an array of the requested length with every slot null.
         */
        override fun newArray(size: Int): Array<DocumentTypeParams?> {
            return arrayOfNulls(size)
        }
    }
}
