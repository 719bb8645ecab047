/*
 * Models a two-way choice between COMPANY and OTHER as segment items with ids 0 and 1, label
 * string resources and stretch width. Parcelling keeps only the constant name.
 */
package com.core.models.data.control

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.StringRes
import com.core.models.R
import com.core.stuffs.contorls.ResourceSegmentItem
import com.core.stuffs.contorls.SegmentItemWidthMode

enum class RewardSegments(override val id: Int,
                          @StringRes
                          override val textRes: Int,
                          override val widthMode: SegmentItemWidthMode) : ResourceSegmentItem {
    COMPANY(0, R.string.company_name_text, SegmentItemWidthMode.STRETCH),
    OTHER(1, R.string.shared_other_agency, SegmentItemWidthMode.STRETCH);

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(name)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<RewardSegments> {
            // Decoding goes through valueOf, so the string must match a constant exactly: "OTHER"
            // gives OTHER. A null string fails at the !! check.
            override fun createFromParcel(parcel: Parcel) =
                valueOf(parcel.readString()!!)
            override fun newArray(size: Int) = arrayOfNulls<RewardSegments>(size)
        }
    }
}
