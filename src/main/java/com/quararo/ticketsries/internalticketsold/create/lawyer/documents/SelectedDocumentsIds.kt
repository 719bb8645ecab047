/*
 * Holds the selected parent ids and child selections as mutable lists, and parcels each list as a
 * count followed by its elements.
 */
package com.quararo.ticketsries.internalticketsold.create.lawyer.documents

import android.os.Parcel
import android.os.Parcelable

data class SelectedDocumentsIds(
    val parentIds: MutableList<Long> = mutableListOf(),
    val childrenIds: MutableList<SelectedChildrenIds> = mutableListOf(),
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(
        out: Parcel,
        flags: Int
    ) = with(out)
    {
        // createFromParcel reads the count first to size the MutableList, so parentIds must come
        // before childrenIds here too; for example, parentIds [3, 7] writes 2, 3, 7.
        parentIds.run { writeInt(size).also { forEach { writeLong(it) } } }
        // Each child writes itself through SelectedChildrenIds.writeToParcel into the same parcel,
        // as two longs per child.
        childrenIds.run { writeInt(size).also { forEach { it.writeToParcel(this@with, flags) } } }
    }

    companion object CREATOR : Parcelable.Creator<SelectedDocumentsIds> {

        override fun createFromParcel(parcel: Parcel) =
            SelectedDocumentsIds(
                parentIds = MutableList(parcel.readInt()) { parcel.readLong() },
                childrenIds = MutableList(parcel.readInt()) {
                    SelectedChildrenIds.createFromParcel(parcel)
                }
            )

        override fun newArray(size: Int) = arrayOfNulls<SelectedDocumentsIds>(size)
    }
}
