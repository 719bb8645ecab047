/*
 * Supplies CUSTOMERS and OBJECTS as stretched segment items with ids 0 and 1. Unlike most enums
 * here, textRes has no @StringRes annotation, so lint does not check that it holds a string
 * resource.
 */
package com.core.models.data.control

import android.os.Parcel
import android.os.Parcelable
import com.core.models.R
import com.core.stuffs.contorls.ResourceSegmentItem
import com.core.stuffs.contorls.SegmentItemWidthMode

enum class OldShowsSegments(override val id: Int,
                            override val textRes: Int,
                            override val widthMode: SegmentItemWidthMode) : ResourceSegmentItem {
    CUSTOMERS(0, R.string.shows_my_buyers, SegmentItemWidthMode.STRETCH),
    OBJECTS(1, R.string.shows_my_objects, SegmentItemWidthMode.STRETCH);

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Writing the name rather than the ordinal or id means reordering the constants keeps old
        // parcels readable, but renaming a constant does not.
        out.writeString(name)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<OldShowsSegments> {
            override fun createFromParcel(parcel: Parcel) =
                valueOf(parcel.readString()!!)
            override fun newArray(size: Int) = arrayOfNulls<OldShowsSegments>(size)
        }
    }
}
