/*
 * Parcelable value holding a main text and three optional texts. It is written to and read back
 * from a Parcel in a fixed field order. Data-class equality over all four fields is what the
 * presenter uses to decide which item is selected.
 */
package com.fenritro.selector.simpleselector

import android.os.Parcel
import android.os.Parcelable

data class SimpleSelectorItem(
        val text: String,
        val subText: String? = null,
        val secondText: String? = null,
        val secondSubText: String? = null
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            writeString(text)
            writeString(subText)
            writeString(secondText)
            writeString(secondSubText)
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<SimpleSelectorItem> {

            // Reads the four strings in exactly the order writeToParcel wrote them; changing the
            // order on either side silently swaps fields.
            override fun createFromParcel(source: Parcel) = SimpleSelectorItem(
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    source.readString()
            )

            override fun newArray(size: Int): Array<SimpleSelectorItem?> = arrayOfNulls(size)
        }
    }
}
