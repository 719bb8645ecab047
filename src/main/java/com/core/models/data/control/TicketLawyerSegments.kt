/*
 * Two lawyer ticket segments, ticket and other agency, with fixed ids 0 and 1, a label string
 * resource and stretch width. Each is parcelled by its constant name and restored by CREATOR
 * through valueOf.
 */
package com.core.models.data.control

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.StringRes
import com.core.models.R
import com.core.stuffs.contorls.ResourceSegmentItem
import com.core.stuffs.contorls.SegmentItemWidthMode

enum class TicketLawyerSegments(
    override val id: Int,
    @StringRes override val textRes: Int,
    override val widthMode: SegmentItemWidthMode,
) :
    ResourceSegmentItem, Parcelable {
    TICKET(0, R.string.shared_ticket, SegmentItemWidthMode.STRETCH),
    OTHER_AGENCY(1, R.string.shared_other_agency, SegmentItemWidthMode.STRETCH);

    companion object CREATOR : Parcelable.Creator<TicketLawyerSegments> {
        override fun createFromParcel(parcel: Parcel): TicketLawyerSegments {
            // Reads the name written by writeToParcel; a missing or unknown name makes valueOf
            // throw IllegalArgumentException.
            return valueOf(parcel.readString() ?: "")
        }

        override fun newArray(size: Int): Array<TicketLawyerSegments?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
    }
}
