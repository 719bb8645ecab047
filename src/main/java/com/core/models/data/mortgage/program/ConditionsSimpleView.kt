/*
 * Parcelable pair of title and text strings, so these conditions can be passed through Android
 * Parcels and Bundles.
 */
package com.core.models.data.mortgage.program

import android.os.Parcel
import android.os.Parcelable

class ConditionsSimpleView(val title: String, val text: String) : Parcelable {
    /**
     * Reads the fields in the same order that writeToParcel writes them. A null string read back
     * becomes "" rather than failing the non-null constructor.
     */
    constructor(parcel: Parcel) : this(parcel.readString() ?: "", parcel.readString() ?: "")

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(text)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<ConditionsSimpleView> {
        override fun createFromParcel(parcel: Parcel): ConditionsSimpleView = ConditionsSimpleView(parcel)

        override fun newArray(size: Int): Array<ConditionsSimpleView?> = arrayOfNulls(size)
    }

}
