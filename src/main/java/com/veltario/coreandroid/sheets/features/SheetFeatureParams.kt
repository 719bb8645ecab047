/*
 * Parcelable wrapper around one SheetFeatureParamsItem; it writes nothing itself and reads back
 * through the item's creator, so both share one layout.
 */
package com.veltario.coreandroid.sheets.features

import android.os.Parcel
import android.os.Parcelable

class SheetFeatureParams(val item: SheetFeatureParamsItem) : Parcelable {
    companion object CREATOR : Parcelable.Creator<SheetFeatureParams> {
        /**
         * Reads the item's fields straight from the parcel's current position.
         */
        override fun createFromParcel(parcel: Parcel): SheetFeatureParams {
            return SheetFeatureParams(SheetFeatureParamsItem.createFromParcel(parcel))
        }

        override fun newArray(size: Int): Array<SheetFeatureParams?> {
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
