/*
 * Represents room-count choices from STUDIO through FOUR_PLUS as segment items with ids 0 to 4 in
 * declaration order, each with a label resource. STUDIO alone uses WRAP width while the other four
 * stretch. Every value is parcelled by name and decoded through CREATOR with valueOf.
 */
package com.core.models.data.control

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.StringRes
import com.core.models.R
import com.core.stuffs.contorls.ResourceSegmentItem
import com.core.stuffs.contorls.SegmentItemWidthMode
import com.core.stuffs.contorls.SegmentItemWidthMode.STRETCH
import com.core.stuffs.contorls.SegmentItemWidthMode.WRAP

enum class RoomsCountSegments(override val id: Int,
                              @StringRes
                              override val textRes: Int,
                              override val widthMode: SegmentItemWidthMode) : ResourceSegmentItem {
    // serialized
    STUDIO(0, R.string.shared_studio, WRAP),
    ONE(1, R.string.shared_one_point, STRETCH),
    TWO(2, R.string.shared_two_point, STRETCH),
    THREE(3, R.string.shared_three_point, STRETCH),
    FOUR_PLUS(4, R.string.filter_by_four_rooms, STRETCH);
    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Only the name is written and the ids are never parcelled, so a parcel stays readable if
        // an id changes but not if a constant is renamed.
        out.writeString(name)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<RoomsCountSegments> {
            override fun createFromParcel(parcel: Parcel) =
                valueOf(parcel.readString()!!)
            override fun newArray(size: Int) = arrayOfNulls<RoomsCountSegments>(size)
        }
    }
}
