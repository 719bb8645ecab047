/*
 * Parcelable payload for the table bottom sheet: a title plus its rows. The rows are written as a
 * count followed by each item's own fields. createFromParcel reads that count and rebuilds that
 * many items in the same order.
 */
package com.veltario.coreandroid.sheets.table

import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils

class SheetTableParams(
    val title: CharSequence,
    val items: List<SheetTableParamsItem>
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        TextUtils.writeToParcel(title, parcel, flags)
        // The count tells the reader how many items follow; an empty list writes 0 and reads back
        // as an empty list.
        parcel.writeInt(items.size)
        items.forEach {
            it.writeToParcel(parcel, flags)
        }

    }

    companion object CREATOR : Parcelable.Creator<SheetTableParams> {
        override fun createFromParcel(parcel: Parcel): SheetTableParams {
            val title = TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(parcel)
            val itemsCount = parcel.readInt()
            val items = mutableListOf<SheetTableParamsItem>()
            repeat(itemsCount) {
                items.add(SheetTableParamsItem.CREATOR.createFromParcel(parcel))
            }
            return SheetTableParams(
                title = title,
                items = items
            )
        }

        override fun newArray(size: Int): Array<SheetTableParams?> {
            return arrayOfNulls(size)
        }
    }
}
