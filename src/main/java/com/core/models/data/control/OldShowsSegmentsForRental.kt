/*
 * Offers TENANTS and OBJECTS as stretched segment items with ids 0 and 1 and label resources. The
 * enum parcels itself by constant name, and CREATOR turns that name back into the constant.
 */
package com.core.models.data.control

import android.os.Parcel
import android.os.Parcelable
import com.core.models.R
import com.core.stuffs.contorls.ResourceSegmentItem
import com.core.stuffs.contorls.SegmentItemWidthMode

enum class OldShowsSegmentsForRental(override val id: Int,
                                     override val textRes: Int,
                                     override val widthMode: SegmentItemWidthMode) : ResourceSegmentItem {
    TENANTS(0, R.string.shows_my_tenants, SegmentItemWidthMode.STRETCH),
    OBJECTS(1, R.string.shows_my_objects, SegmentItemWidthMode.STRETCH);

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(name)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<OldShowsSegmentsForRental> {
            override fun createFromParcel(parcel: Parcel) =
                valueOf(parcel.readString()!!)
            // Returns an array of the requested size filled with nulls, for the Parcel machinery
            // to populate.
            override fun newArray(size: Int) = arrayOfNulls<OldShowsSegmentsForRental>(size)
        }
    }
}
