/*
 * Carries the parameters for a flat list opened from one new house flat, and passes them between
 * components as one parcelable variant of FlatListParamsParcelable.
 */
package com.core.models.data.flat.list

import android.os.Parcel
import android.os.Parcelable

class FlatListByNewHouse(
    val newHouseFlatId: Long,
    override val newComplexName: String,
    override val isSearchByFilter: Boolean
) : FlatListParamsParcelable() {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The order must match createFromParcel, with the boolean written as 1 or 0.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(newHouseFlatId)
        parcel.writeString(newComplexName)
        parcel.writeInt(if (isSearchByFilter) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<FlatListByNewHouse> {
            // Rebuilds the object in write order; any nonzero int becomes true.
            override fun createFromParcel(parcel: Parcel): FlatListByNewHouse {
                return FlatListByNewHouse(
                    parcel.readLong(),
                    parcel.readString()!!,
                    parcel.readInt() != 0
                )
            }

            override fun newArray(size: Int): Array<FlatListByNewHouse?> {
                return arrayOfNulls(size)
            }
        }
    }
}
