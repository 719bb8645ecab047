/*
 * Lists the PROMOTIONS and INSTALLMENTS segments, with ids 0 and 1, both stretched to fill the
 * width. Each value is parcelled as its constant name and rebuilt from that name by CREATOR.
 */
package com.core.models.data.control

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.StringRes
import com.core.models.R
import com.core.stuffs.contorls.ResourceSegmentItem
import com.core.stuffs.contorls.SegmentItemWidthMode

enum class OffersSegments(override val id: Int,
                          @StringRes
                          override val textRes: Int,
                          override val widthMode: SegmentItemWidthMode) : ResourceSegmentItem {
    PROMOTIONS(0, R.string.bonus_stocks, SegmentItemWidthMode.STRETCH),
    INSTALLMENTS(1, R.string.shared_installments, SegmentItemWidthMode.STRETCH);

    /**
     * Returns 0 because the parcel carries only a string and no file descriptors.
     */
    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(name)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<OffersSegments> {
            override fun createFromParcel(parcel: Parcel) =
                valueOf(parcel.readString()!!)
            override fun newArray(size: Int) = arrayOfNulls<OffersSegments>(size)
        }
    }
}
