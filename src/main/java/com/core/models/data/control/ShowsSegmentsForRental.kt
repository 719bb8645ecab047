/*
 * Two rental-shows segments, tenants and objects, each with a fixed id of 0 or 1, a label string
 * resource and stretch width. They cross a Parcel as their constant name: writeToParcel writes it
 * and CREATOR looks it back up.
 */
package com.core.models.data.control

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.StringRes
import com.core.models.R
import com.core.stuffs.contorls.ResourceSegmentItem
import com.core.stuffs.contorls.SegmentItemWidthMode

enum class ShowsSegmentsForRental(
    override val id: Int,
    @StringRes override val textRes: Int,
    override val widthMode: SegmentItemWidthMode
) : ResourceSegmentItem, Parcelable {
    TENANTS(0, R.string.shows_my_tenants, SegmentItemWidthMode.STRETCH),
    OBJECTS(1, R.string.shows_my_objects, SegmentItemWidthMode.STRETCH);

    companion object CREATOR : Parcelable.Creator<ShowsSegmentsForRental> {
        override fun createFromParcel(parcel: Parcel): ShowsSegmentsForRental {
            // A null read becomes an empty name, which matches no constant, so valueOf throws
            // IllegalArgumentException.
            return valueOf(parcel.readString() ?: "")
        }

        override fun newArray(size: Int): Array<ShowsSegmentsForRental?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
    }
}
