/*
 * Holds the STOCK and INSTALLMENT segment choices, each with an id, a label string resource and
 * stretch width. The enum meets its ResourceSegmentItem contract's Parcelable methods by writing
 * its name and restoring it through CREATOR.
 */
package com.core.models.data.control

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.StringRes
import com.core.models.R
import com.core.stuffs.contorls.ResourceSegmentItem
import com.core.stuffs.contorls.SegmentItemWidthMode

enum class OfferTypeSegments(override val id: Int,
                             @StringRes
                             override val textRes: Int,
                             override val widthMode: SegmentItemWidthMode) : ResourceSegmentItem {
    STOCK(0, R.string.bonus_stocks, SegmentItemWidthMode.STRETCH),
    INSTALLMENT(1, R.string.objects_new_complex_characteristic_installment_plan, SegmentItemWidthMode.STRETCH);

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(name)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<OfferTypeSegments> {
            // Reads back the string written by writeToParcel: a parcel holding "INSTALLMENT"
            // yields INSTALLMENT, and any other text throws.
            override fun createFromParcel(parcel: Parcel) =
                valueOf(parcel.readString()!!)
            override fun newArray(size: Int) = arrayOfNulls<OfferTypeSegments>(size)
        }
    }
}
