/*
 * Defines the two person-type options of a segment control, each with a fixed id, a short label
 * resource and a stretched width. It makes them Parcelable by writing only the constant's name.
 */
package com.core.models.data.control

import android.os.Parcel
import android.os.Parcelable
import com.core.models.R
import com.core.stuffs.contorls.ResourceSegmentItem
import com.core.stuffs.contorls.SegmentItem
import com.core.stuffs.contorls.SegmentItemWidthMode

enum class PersonTypeSegments(
    override val id: Int,
    override val textRes: Int,
    override val widthMode: SegmentItemWidthMode
) : SegmentItem, ResourceSegmentItem {

    INDIVIDUAL(
        0,
        R.string.shared_individual_short,
        SegmentItemWidthMode.STRETCH
    ),

    LEGAL(
        1,
        R.string.shared_legal_person_short,
        SegmentItemWidthMode.STRETCH
    );

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        // The parcel holds just the name, which createFromParcel passes to valueOf, so a name with
        // no matching constant throws on read.
        out.writeString(name)
    }

    companion object CREATOR : Parcelable.Creator<PersonTypeSegments> {
        override fun createFromParcel(parcel: Parcel) = valueOf(parcel.readString()!!)
        override fun newArray(size: Int): Array<PersonTypeSegments?> = arrayOfNulls(size)
    }
}
