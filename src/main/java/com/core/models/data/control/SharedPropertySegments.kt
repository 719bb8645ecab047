/*
 * Provides SHARED_PROPERTY and FLATS as stretched segment items with ids 0 and 1, where textRes
 * lacks the @StringRes annotation. Values are parcelled by name and restored through CREATOR.
 */
package com.core.models.data.control

import android.os.Parcel
import android.os.Parcelable
import com.core.models.R
import com.core.stuffs.contorls.ResourceSegmentItem
import com.core.stuffs.contorls.SegmentItemWidthMode

enum class SharedPropertySegments(override val id: Int,
                                  override val textRes: Int,
                                  override val widthMode: SegmentItemWidthMode) : ResourceSegmentItem {
    SHARED_PROPERTY(0, R.string.mnemonic_shared_property, SegmentItemWidthMode.STRETCH),
    FLATS(1, R.string.mnemonic_flats, SegmentItemWidthMode.STRETCH);

    /**
     * No file descriptors are written, so describeContents reports 0.
     */
    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(name)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<SharedPropertySegments> {
            override fun createFromParcel(parcel: Parcel) =
                valueOf(parcel.readString()!!)
            override fun newArray(size: Int) = arrayOfNulls<SharedPropertySegments>(size)
        }
    }
}
