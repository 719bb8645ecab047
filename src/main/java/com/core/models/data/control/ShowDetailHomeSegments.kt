/*
 * Sets up STATUS and CONTACTS as two stretched segment items with ids 0 and 1 and their label
 * resources. Each value parcels itself as its constant name, which CREATOR reads back with
 * valueOf.
 */
package com.core.models.data.control

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.StringRes
import com.core.models.R
import com.core.stuffs.contorls.ResourceSegmentItem
import com.core.stuffs.contorls.SegmentItemWidthMode

enum class ShowDetailHomeSegments(override val id: Int,
                                  @StringRes
                                  override val textRes: Int,
                                  override val widthMode: SegmentItemWidthMode) : ResourceSegmentItem {
    STATUS(0, R.string.show_status, SegmentItemWidthMode.STRETCH),
    CONTACTS(1, R.string.shared_contacts, SegmentItemWidthMode.STRETCH);

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(name)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ShowDetailHomeSegments> {
            override fun createFromParcel(parcel: Parcel) =
                valueOf(parcel.readString()!!)
            override fun newArray(size: Int) = arrayOfNulls<ShowDetailHomeSegments>(size)
        }
    }
}
