/*
 * One row of the table bottom sheet: two texts and an optional colour for the second text,
 * parcelled in a fixed order that createFromParcel mirrors.
 */
package com.veltario.coreandroid.sheets.table

import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils

import com.core.stuffs.resources.ColorDesc

class SheetTableParamsItem(
    val firstText: CharSequence,
    val secondText: CharSequence,
    val secondTextColor: ColorDesc? = null
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes no header of its own, so SheetTableParams can call it inline for each row and the
     * CREATOR reads the fields straight after.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        TextUtils.writeToParcel(firstText, parcel, flags)
        TextUtils.writeToParcel(secondText, parcel, flags)
        // A null colour is written as a null marker and read back as null.
        parcel.writeParcelable(secondTextColor, flags)
    }

    companion object CREATOR : Parcelable.Creator<SheetTableParamsItem> {
        override fun createFromParcel(parcel: Parcel): SheetTableParamsItem {
            return SheetTableParamsItem(
                firstText = TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(parcel),
                secondText = TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(parcel),
                secondTextColor = parcel.readParcelable(
                    SheetTableParamsItem::class.java.classLoader
                )
            )
        }

        override fun newArray(size: Int): Array<SheetTableParamsItem?> {
            return arrayOfNulls(size)
        }
    }
}
