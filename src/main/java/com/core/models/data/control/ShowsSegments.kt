/*
 * Declares CUSTOMERS and OBJECTS with ids 0 and 1, label string resources and stretch width. These
 * are the same values as OldShowsSegments, but textRes carries @StringRes here. The enum is
 * parcelled by name and rebuilt by CREATOR.
 */
package com.core.models.data.control

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.StringRes
import com.core.models.R
import com.core.stuffs.contorls.ResourceSegmentItem
import com.core.stuffs.contorls.SegmentItemWidthMode

enum class ShowsSegments(override val id: Int,
                         @StringRes
                         override val textRes: Int,
                         override val widthMode: SegmentItemWidthMode) : ResourceSegmentItem {
    CUSTOMERS(0, R.string.shows_my_buyers, SegmentItemWidthMode.STRETCH),
    OBJECTS(1, R.string.shows_my_objects, SegmentItemWidthMode.STRETCH);

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(name)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ShowsSegments> {
            // Assumes the next string in the parcel is one this enum wrote, such as "OBJECTS". A
            // null string fails the !! check, and an unknown one fails valueOf.
            override fun createFromParcel(parcel: Parcel) =
                valueOf(parcel.readString()!!)
            override fun newArray(size: Int) = arrayOfNulls<ShowsSegments>(size)
        }
    }
}
