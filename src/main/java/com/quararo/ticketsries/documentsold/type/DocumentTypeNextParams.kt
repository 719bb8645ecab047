/*
 * Packs the arguments for a document-type step into a Parcel so they can be passed between Android
 * components. writeToParcel writes every field in a fixed order, and CREATOR.createFromParcel
 * reads them back in that same order. Booleans travel as ints, and each collection is flattened as
 * a count followed by its elements. The map writes, for each entry, its key, then the list size,
 * then the list's longs. Field order and type must change in both methods together, or every later
 * read shifts and misreads its data.
 */
package com.quararo.ticketsries.documentsold.type

import android.os.Parcel
import android.os.Parcelable
import com.fenritro.configuration.ConfigurationParams

class DocumentTypeNextParams(
    val ticketId: Long,
    private val cityId: Long = 0,
    val fromTicket: Boolean = true,
    val isSingleFileDownload: Boolean = false,
    val reloadDocumentsIds: Map<Long, List<Long>> = emptyMap(),
    override val selectedIds: List<Long>,
    override val resultCode: Int = -1,
    override val onQueryChangedEventName: String = ""
) : ConfigurationParams {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(ticketId)
        parcel.writeLong(cityId)
        // Booleans are written as 1 or 0, and the reader treats any nonzero int as true.
        parcel.writeInt(if (fromTicket) 1 else 0)
        parcel.writeInt(if (isSingleFileDownload) 1 else 0)
        // Layout example: {5: [7, 8]} is written as 1, 5, 2, 7, 8, meaning entry count, key, list
        // size, then the elements.
        parcel.writeInt(reloadDocumentsIds.size)
        reloadDocumentsIds.forEach { (key, value) ->
            parcel.writeLong(key)
            parcel.writeInt(value.size)
            value.forEach { parcel.writeLong(it) }
        }
        parcel.writeInt(selectedIds.size)
        selectedIds.forEach { parcel.writeLong(it) }
        parcel.writeInt(resultCode)
        parcel.writeString(onQueryChangedEventName)
    }

    companion object CREATOR : Parcelable.Creator<DocumentTypeNextParams> {

        override fun createFromParcel(parcel: Parcel): DocumentTypeNextParams {
            return DocumentTypeNextParams(
                ticketId = parcel.readLong(),
                cityId = parcel.readLong(),
                fromTicket = parcel.readInt() != 0,
                isSingleFileDownload = parcel.readInt() != 0,
                reloadDocumentsIds = run {
                    // Consumes the count, key, size and elements layout written above, so an empty
                    // map reads back from a single 0.
                    val count = parcel.readInt()
                    val map = mutableMapOf<Long, List<Long>>()
                    repeat(count) {
                        val key = parcel.readLong()
                        val valueCount = parcel.readInt()
                        val value = mutableListOf<Long>()
                        repeat(valueCount) {
                            value.add(parcel.readLong())
                        }
                        map[key] = value
                    }
                    map
                },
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

        override fun newArray(size: Int): Array<DocumentTypeNextParams?> {
            return arrayOfNulls(size)
        }
    }
}
