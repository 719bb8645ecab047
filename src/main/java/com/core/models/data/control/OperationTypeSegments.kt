package com.core.models.data.control

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.StringRes
import com.core.models.R
import com.core.stuffs.contorls.ResourceSegmentItem
import com.core.stuffs.contorls.SegmentItemWidthMode

/**
 * The sale / rent switch of a search filter.
 */
enum class OperationTypeSegments(override val id: Int,
                             @StringRes
                             override val textRes: Int,
                             override val widthMode: SegmentItemWidthMode) : ResourceSegmentItem {
    SALE(0, R.string.shared_sale, SegmentItemWidthMode.STRETCH),
    RENT(1, R.string.shared_rent, SegmentItemWidthMode.STRETCH);

    override fun describeContents() = 0

    /**
     * Only the name is written, so the parcel must be read back through this CREATOR.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(name)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<OperationTypeSegments> {
            override fun createFromParcel(parcel: Parcel) =
                valueOf(parcel.readString()!!)

            override fun newArray(size: Int) = arrayOfNulls<OperationTypeSegments>(size)
        }
    }
}
