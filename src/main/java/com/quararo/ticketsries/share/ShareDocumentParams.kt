/*
 * Holds a shared document's Uri, name and extension as a Parcelable.
 */
package com.quararo.ticketsries.share

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable

class ShareDocumentParams(
    val uri: Uri,
    val name: String,
    val extension: String,
) : Parcelable {

    override fun describeContents(): Int = 0

    /**
     * Writes uri, name and extension in the same order that createFromParcel reads them back; a
     * null read there throws through !!.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(uri, flags)
        parcel.writeString(name)
        parcel.writeString(extension)
    }

    companion object CREATOR : Parcelable.Creator<ShareDocumentParams> {

        override fun createFromParcel(parcel: Parcel) = ShareDocumentParams(
            parcel.readParcelable<Uri>(ShareDocumentParams::class.java.classLoader)!!,
            parcel.readString()!!,
            parcel.readString()!!
        )

        override fun newArray(size: Int): Array<ShareDocumentParams?> = arrayOfNulls(size)
    }
}
