/*
 * Two segment items, each with an id, a label resource and stretch width, that are parcelled by
 * constant name.
 */
package com.veltario.models.data.control

import android.os.Parcel
import android.os.Parcelable
import com.core.models.R
import com.core.stuffs.contorls.ResourceSegmentItem
import com.core.stuffs.contorls.SegmentItemWidthMode

enum class TicketLawyerSegments(
    override val id: Int,
    override val textRes: Int,
    override val widthMode: SegmentItemWidthMode
): ResourceSegmentItem, Parcelable {

    VELTARIO(0, R.string.company_name_text, SegmentItemWidthMode.STRETCH),
    OTHER_AGENCY(1, R.string.shared_other_agency, SegmentItemWidthMode.STRETCH);

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Only the name is written, so createFromParcel must read it back with valueOf.
        dest.writeString(name)
    }

    companion object CREATOR : Parcelable.Creator<TicketLawyerSegments> {
        /**
         * A null string throws through !!, and a name matching no constant makes valueOf throw
         * IllegalArgumentException.
         */
        override fun createFromParcel(parcel: Parcel): TicketLawyerSegments = valueOf(parcel.readString()!!)

        override fun newArray(size: Int): Array<TicketLawyerSegments?> = arrayOfNulls(size)
    }
}
