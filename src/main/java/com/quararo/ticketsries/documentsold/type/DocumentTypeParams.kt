/*
 * Moves a ticket id, a city id, the selected ids, a result code and an event name through a
 * Parcel. writeToParcel writes them in that order, with the list written as a count followed by
 * its longs. createFromParcel reads them back in exactly that sequence, so the two methods must
 * change together.
 */
package com.quararo.ticketsries.documentsold.type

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

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(ticketId)
        parcel.writeLong(cityId)
        // The count goes first so the reader knows how many longs follow, and an empty list writes
        // only 0.
        parcel.writeInt(selectedIds.size)
        selectedIds.forEach { parcel.writeLong(it) }
        parcel.writeInt(resultCode)
        parcel.writeString(onQueryChangedEventName)
    }

    companion object CREATOR : Parcelable.Creator<DocumentTypeParams> {

        override fun createFromParcel(parcel: Parcel): DocumentTypeParams {
            // Kotlin evaluates named arguments in the order they are written, so these reads must
            // stay in the same order as writeToParcel.
            return DocumentTypeParams(
                ticketId = parcel.readLong(),
                cityId = parcel.readLong(),
                selectedIds = run {
                    val count = parcel.readInt()
                    val list = mutableListOf<Long>()
                    repeat(count) {
                        list.add(parcel.readLong())
                    }
                    list
                },
                resultCode = parcel.readInt(),
                onQueryChangedEventName = parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<DocumentTypeParams?> {
            return arrayOfNulls(size)
        }
    }
}
