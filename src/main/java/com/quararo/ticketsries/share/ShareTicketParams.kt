/*
 * Carries a screen type and a list of document descriptors across a Parcel. writeToParcel writes
 * the enum name, then a count, then each document in order, and createFromParcel reads those
 * fields back in the same order, so the two methods must change together.
 */
package com.quararo.ticketsries.share

import android.os.Parcel
import android.os.Parcelable

import com.quararo.ticketsries.tabs.ScreenType

class ShareTicketParams(
    val screenType: ScreenType,
    val documents: List<ShareDocumentParams>
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            // The constant's name is written, not its ordinal, so the reader depends on the
            // ScreenType constant names.
            writeString(screenType.name)
            // The count comes before the documents so the reader knows how many to read back.
            writeInt(documents.size)
            documents.forEach {
                it.writeToParcel(this, flags)
            }
        }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<ShareTicketParams> {

        override fun createFromParcel(parcel: Parcel): ShareTicketParams {

            val screenTypeString = parcel.readString()
            // This throws if the string is null or does not match a ScreenType constant name.
            val screenType: ScreenType = ScreenType.valueOf(screenTypeString!!)

            val documentsSize = parcel.readInt()
            // Each element reads the next document from the parcel in sequence; a count of 0 gives
            // an empty list.
            val documents: List<ShareDocumentParams> = MutableList(documentsSize) { index ->
                ShareDocumentParams.CREATOR.createFromParcel(parcel)
            }

            return ShareTicketParams(
                screenType, documents
            )
        }

        override fun newArray(size: Int): Array<ShareTicketParams?> {
            return arrayOfNulls(size)
        }
    }
}
