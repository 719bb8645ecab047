package com.quararo.ticketsries.edit.sources

import android.os.Parcel
import android.os.Parcelable
import com.fenritro.configuration.ConfigurationParams

/**
 * The ticket source selector of the ticket editor (single choice among the sources of the ticket's
 * office); the chosen source's id comes back under resultCode.
 */
class SourcesDetailParams(
    override val selectedIds: List<Long>,
    override val resultCode: Int,
    val officeId: Long,
    override val onQueryChangedEventName: String = ""
) : ConfigurationParams {
    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeInt(selectedIds.size)
        selectedIds.forEach { writeLong(it) }
        writeInt(resultCode)
        writeLong(officeId)
        writeString(onQueryChangedEventName)
    }

    companion object CREATOR : Parcelable.Creator<SourcesDetailParams> {
        override fun createFromParcel(parcel: Parcel): SourcesDetailParams = with(parcel) {
            val selectedIds = List(readInt()) { readLong() }
            SourcesDetailParams(selectedIds, readInt(), readLong(), readString()!!)
        }

        override fun newArray(size: Int): Array<SourcesDetailParams?> = arrayOfNulls(size)
    }
}
