/*
 * Carries the parameters for a flat list opened for one new complex, narrowed by rooms count and
 * city, and passes them between Android components as one parcelable variant of
 * FlatListParamsParcelable.
 */
package com.core.models.data.flat.list

import android.os.Parcel
import android.os.Parcelable

class FlatListByNewComplex(
    val newComplexId: Long,
    val roomsCount: Int,
    val cityId: Long,
    override val newComplexName: String,
    override val isSearchByFilter: Boolean
) : FlatListParamsParcelable() {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Field order here is the read order in createFromParcel, and the boolean is stored as the int
     * 1 or 0.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(newComplexId)
        parcel.writeInt(roomsCount)
        parcel.writeLong(cityId)
        parcel.writeString(newComplexName)
        parcel.writeInt(if (isSearchByFilter) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<FlatListByNewComplex> {
            // Reads in the same order writeToParcel wrote; a null name string throws here.
            override fun createFromParcel(parcel: Parcel) = FlatListByNewComplex(
                parcel.readLong(),
                parcel.readInt(),
                parcel.readLong(),
                parcel.readString()!!,
                parcel.readInt() != 0
            )

            override fun newArray(size: Int) = arrayOfNulls<FlatListByNewComplex?>(size)

        }
    }
}
