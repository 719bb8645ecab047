/*
 * Defines SEARCHES and SUBSCRIPTIONS as two stretched segment items with ids 0 and 1 and label
 * resources. Parcel support stores the constant name and rebuilds the value via CREATOR.
 */
package com.core.models.data.control

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.StringRes
import com.core.models.R
import com.core.stuffs.contorls.ResourceSegmentItem
import com.core.stuffs.contorls.SegmentItemWidthMode

enum class SearchHistorySpaceSegments(override val id: Int,
                                      @StringRes
                                      override val textRes: Int,
                                      override val widthMode: SegmentItemWidthMode) : ResourceSegmentItem {
    SEARCHES(0, R.string.search_history_searches, SegmentItemWidthMode.STRETCH),
    SUBSCRIPTIONS(1, R.string.search_history_subscriptions, SegmentItemWidthMode.STRETCH);

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(name)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<SearchHistorySpaceSegments> {
            // A name written by writeToParcel, such as "SUBSCRIPTIONS", maps straight back to that
            // constant; any other string throws IllegalArgumentException.
            override fun createFromParcel(parcel: Parcel) =
                valueOf(parcel.readString()!!)
            override fun newArray(size: Int) = arrayOfNulls<SearchHistorySpaceSegments>(size)
        }
    }
}
