/*
 * Wraps an advanced source's id and title as a Parcelable, so lists of them can travel inside
 * AdvancedSourcesParams.
 */
package com.fenritro.spacescreens.advancedsources

import android.os.Parcel
import android.os.Parcelable

data class AdvancedSourceParcelable(
    val id: Long,
    val title: String
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(id)
        dest.writeString(title)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<AdvancedSourceParcelable> {

            // Reads the id and then the title, the order writeToParcel wrote them in; a null title
            // string throws at the !! check.
            override fun createFromParcel(source: Parcel) = AdvancedSourceParcelable(
                source.readLong(),
                source.readString()!!
            )

            override fun newArray(size: Int) = arrayOfNulls<AdvancedSourceParcelable>(size)
        }
    }
}
