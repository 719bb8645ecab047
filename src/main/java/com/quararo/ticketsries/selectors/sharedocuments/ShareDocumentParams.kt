/*
 * Carries the ticket id, preset selection and result code that the document-type selector needs,
 * and writes them to and reads them from a Parcel so they can be passed between screens.
 */
package com.quararo.ticketsries.selectors.sharedocuments

import android.os.Parcel
import android.os.Parcelable

import com.fenritro.selector.simpleselector.SimpleSelectorItem
import com.fenritro.simpleconfiguration.SimpleConfigurationParams

class ShareDocumentParams(
    val ticketId: Long,
    override val selectedValue: SimpleSelectorItem,
    val resultCode: Int,
    override val onQueryChangedEventName: String = ""
) : SimpleConfigurationParams {

    override fun describeContents(): Int = 0

    /**
     * Parcel fields have no names, so this write order must match the read order in
     * createFromParcel exactly.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(ticketId)
        parcel.writeParcelable(selectedValue, flags)
        parcel.writeInt(resultCode)
        parcel.writeString(onQueryChangedEventName)
    }

    companion object CREATOR : Parcelable.Creator<ShareDocumentParams> {

        override fun createFromParcel(parcel: Parcel) = ShareDocumentParams(
            parcel.readLong(),
            parcel.readParcelable<SimpleSelectorItem>(ShareDocumentParams::class.java.classLoader)!!,
            parcel.readInt(),
            parcel.readString()!!,
        ).let { it }

        override fun newArray(size: Int): Array<ShareDocumentParams?> = arrayOfNulls(size)
    }
}
