/*
 * Carries a ticket id, 0 by default, through the fragment's arguments bundle by Parcelable;
 * writing and reading use one matching long field.
 */
package com.quararo.ticketsries.forwardingselector

import android.os.Parcel
import android.os.Parcelable

class ForwardingSelectorOptions(val ticketId: Long = 0L) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeLong(ticketId)
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<ForwardingSelectorOptions> = object : Parcelable.Creator<ForwardingSelectorOptions> {
            // Reads the single long in the same order writeToParcel wrote it.
            override fun createFromParcel(parcel: Parcel) = ForwardingSelectorOptions(
                parcel.readLong()
            )

            override fun newArray(size: Int): Array<ForwardingSelectorOptions?> {
                return arrayOfNulls(size)
            }
        }
    }
}
