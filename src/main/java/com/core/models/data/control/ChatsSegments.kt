/*
 * Enumerates the CLIENTS and CONSULTATION segments as ResourceSegmentItem values with ids 0 and 1,
 * both stretched. Parcelling stores just the enum name, and CREATOR resolves it back with valueOf.
 */
package com.core.models.data.control

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.StringRes
import com.core.models.R
import com.core.stuffs.contorls.ResourceSegmentItem
import com.core.stuffs.contorls.SegmentItemWidthMode

enum class ChatsSegments(override val id: Int,
                         @StringRes
                         override val textRes: Int,
                         override val widthMode: SegmentItemWidthMode) : ResourceSegmentItem {
    CLIENTS(0, R.string.chats_clients, SegmentItemWidthMode.STRETCH),
    CONSULTATION(1, R.string.shared_consultations, SegmentItemWidthMode.STRETCH);

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(name)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ChatsSegments> {
            override fun createFromParcel(parcel: Parcel) =
                valueOf(parcel.readString()!!)
            override fun newArray(size: Int) = arrayOfNulls<ChatsSegments>(size)
        }
    }
}
