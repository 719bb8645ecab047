/*
 * Parcelable domain model for a general plan: id, name, optional coordinates and count. The Parcel
 * constructor must read the fields in the exact order writeToParcel writes them (int, string,
 * parcelable, int), or every value after a mismatch is misread.
 */
package com.veltario.models.data.newcomplex.generalplans

import android.os.Parcel
import android.os.Parcelable
import com.core.models.data.coordinates.LatLng

data class NewComplexGeneralPlans(
    val id: Int,
    val name: String,
    val coordinates: LatLng?,
    val count: Int
) : Parcelable {
    constructor(p: Parcel) : this(
        id = p.readInt(),
        name = p.readString()!!,
        coordinates = p.readParcelable(NewComplexGeneralPlans::class.java.classLoader),
        count = p.readInt()
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)
        dest.writeString(name)
        dest.writeParcelable(coordinates, flags)
        dest.writeInt(count)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<NewComplexGeneralPlans> {
            override fun createFromParcel(parcel: Parcel): NewComplexGeneralPlans {
                return NewComplexGeneralPlans(parcel)
            }

            override fun newArray(size: Int): Array<NewComplexGeneralPlans?> {
                return arrayOfNulls(size)
            }
        }
    }
}
