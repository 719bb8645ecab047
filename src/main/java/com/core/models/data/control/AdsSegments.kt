/*
 * Defines the two selectable segments, MY and REALTORS, each with an id, a string resource for its
 * label and stretch width. Each value travels through a Parcel as its constant name, so
 * writeToParcel and CREATOR must stay paired.
 */
package com.core.models.data.control

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.StringRes
import com.core.models.R
import com.core.stuffs.contorls.ResourceSegmentItem
import com.core.stuffs.contorls.SegmentItemWidthMode

enum class AdsSegments(override val id: Int,
                       @StringRes
                       override val textRes: Int,
                       override val widthMode: SegmentItemWidthMode) : ResourceSegmentItem {
    MY(0, R.string.lawyer_queue_my, SegmentItemWidthMode.STRETCH),
    REALTORS(1, R.string.shared_realtors, SegmentItemWidthMode.STRETCH);

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Only the constant name is written, so renaming MY or REALTORS means parcels written
        // before the rename can no longer be restored.
        out.writeString(name)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<AdsSegments> {
            override fun createFromParcel(parcel: Parcel) =
                valueOf(parcel.readString()!!)
            override fun newArray(size: Int) = arrayOfNulls<AdsSegments>(size)
        }
    }
}
