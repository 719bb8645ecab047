/*
 * Holds one selected child document's id with its parent's id, and Android parcels it as two
 * longs.
 */
package com.quararo.ticketsries.internalticketsold.create.lawyer.documents

import android.os.Parcel
import android.os.Parcelable

data class SelectedChildrenIds(
    val id: Long,
    val parentId: Long,
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(
        out: Parcel,
        flags: Int
    ) {
        out.writeLong(id)
        // createFromParcel reads id and then parentId, so this write order has to stay the same.
        out.writeLong(parentId)
    }

    companion object CREATOR : Parcelable.Creator<SelectedChildrenIds> {

        override fun createFromParcel(parcel: Parcel) =
            SelectedChildrenIds(id = parcel.readLong(), parentId = parcel.readLong())

        override fun newArray(size: Int) = arrayOfNulls<SelectedChildrenIds>(size)
    }
}
