/*
 * Carries the chip list through view state saving. It writes the ids and titles as two parallel
 * arrays after the superclass state, and rebuilds the ChipItems by index when it reads them back.
 */
package com.veltario.uikit.chips

import android.os.Parcel
import android.os.Parcelable
import android.view.View

class ChipsSavedState : View.BaseSavedState {

    var chips: List<ChipItem> = emptyList()

    private constructor(parcel: Parcel) : super(parcel) {
        val ls = parcel.createLongArray()
        // A null id array gives an empty list, and a missing title array gives blank titles.
        chips = if (ls != null) {
            val ss = parcel.createStringArray()
            ls.mapIndexed { i, l -> ChipItem(l, ss?.get(i) ?: "") }
        } else listOf()
    }

    constructor(superState: Parcelable?) : super(superState)

    override fun writeToParcel(out: Parcel, flags: Int) {
        super.writeToParcel(out, flags)
        // Ids are written before titles because the parcel constructor reads them in that same
        // order.
        out.writeLongArray(chips.map { it.id }.toLongArray())
        out.writeStringList(chips.map { it.title })
    }

    companion object CREATOR : Parcelable.Creator<ChipsSavedState> {

        override fun createFromParcel(parcel: Parcel) = ChipsSavedState(parcel)

        override fun newArray(size: Int) = arrayOfNulls<ChipsSavedState>(size)
    }
}
