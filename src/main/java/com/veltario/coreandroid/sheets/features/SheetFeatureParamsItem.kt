/*
 * Parcelable that holds a feature's characteristic plus an optional description and image URL,
 * written and read as three strings in a fixed order.
 */
package com.veltario.coreandroid.sheets.features

import android.os.Parcel
import android.os.Parcelable

class SheetFeatureParamsItem(
    val characteristic: String,
    val description: String?,
    val imageUrl: String?
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<SheetFeatureParamsItem> {
        override fun createFromParcel(parcel: Parcel): SheetFeatureParamsItem {
            return SheetFeatureParamsItem(
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<SheetFeatureParamsItem?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(characteristic)
        parcel.writeString(description)
        parcel.writeString(imageUrl)
    }
}
