/*
 * Carries the selector's inputs (ticket id, preselected item, result code and query-change event
 * name) and lets them travel inside a Parcel.
 */
package com.quararo.ticketsries.documentsold.sharedocuments

import android.os.Parcel
import android.os.Parcelable

import com.fenritro.selector.simpleselector.SimpleSelectorItem
import com.fenritro.simpleconfiguration.SimpleConfigurationParams

class ShareDocumentParams(
    val ticketId: Long,
    override val selectedValue: SimpleSelectorItem,
    val resultCode: Int,
    override val onQueryChangedEventName: String = ""
) : SimpleConfigurationParams, Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order here (long, parcelable, int, string) must match the read order in
     * createFromParcel, or the fields come back shifted.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(ticketId)
        parcel.writeParcelable(selectedValue, flags)
        parcel.writeInt(resultCode)
        parcel.writeString(onQueryChangedEventName)
    }

    /**
     * Because the companion is named CREATOR, it is exposed as the static field that Android looks
     * up to rebuild Parcelables.
     */
    companion object CREATOR : Parcelable.Creator<ShareDocumentParams> {
        override fun createFromParcel(parcel: Parcel): ShareDocumentParams {
            val ticketId = parcel.readLong()
            // This class's loader is passed so that the nested item's class can be resolved; a
            // missing item throws because of the assertion.
            val selectedValue = parcel.readParcelable<SimpleSelectorItem>(
                ShareDocumentParams::class.java.classLoader
            )!!
            val resultCode = parcel.readInt()
            // The event name is always written non-null, because it defaults to an empty string,
            // so the assertion holds for parcels written above.
            val onQueryChangedEventName = parcel.readString()!!
            return ShareDocumentParams(ticketId, selectedValue, resultCode, onQueryChangedEventName)
        }

        override fun newArray(size: Int): Array<ShareDocumentParams?> {
            return arrayOfNulls(size)
        }
    }
}
