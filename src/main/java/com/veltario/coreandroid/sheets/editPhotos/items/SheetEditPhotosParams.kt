/*
 * Parcelable wrapper around one SheetEditPhotosParamsItem. It writes no bytes of its own, because
 * writing and reading both hand off to the item, so the parcel layout is exactly the item's
 * layout.
 */
package com.veltario.coreandroid.sheets.editPhotos.items

import android.os.Parcel
import android.os.Parcelable

class SheetEditPhotosParams(val item: SheetEditPhotosParamsItem) : Parcelable {
    companion object CREATOR : Parcelable.Creator<SheetEditPhotosParams> {
        override fun createFromParcel(parcel: Parcel): SheetEditPhotosParams {
            return SheetEditPhotosParams(SheetEditPhotosParamsItem.createFromParcel(parcel))
        }

        override fun newArray(size: Int): Array<SheetEditPhotosParams?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        item.writeToParcel(parcel, flags)
    }
}
