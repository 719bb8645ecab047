/*
 * Parcelable input for the office address search. Fields are written and read in one fixed order,
 * so any change must be made on both sides.
 */
package com.fenritro.spacescreens.addressbyoffice

import android.os.Parcel
import android.os.Parcelable
import com.veltario.models.data.addresses.AddressFilter
import com.fenritro.selector.simpleselector.SimpleSelectorItem
import com.fenritro.simpleconfiguration.SimpleConfigurationParams

class AddressByOfficeParams(
    val officeId: Long,
    val fromBound: AddressFilter.Boundary,
    val toBound: AddressFilter.Boundary,
    val titleRes: Int? = null,
    override val selectedValue: SimpleSelectorItem,
    val resultCode: Int,
    override val onQueryChangedEventName: String = ""
) : SimpleConfigurationParams, Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(officeId)
        // Bounds are stored by enum name and restored with valueOf, which throws if the name no
        // longer matches a Boundary constant.
        parcel.writeString(fromBound.name)
        parcel.writeString(toBound.name)
        // A 1 or 0 flag comes before the nullable title. A present title writes 1 and then the id,
        // a null title writes only 0, and the reader reads the id only after a nonzero flag.
        if (titleRes != null) {
            parcel.writeInt(1)
            parcel.writeInt(titleRes)
        } else {
            parcel.writeInt(0)
        }
        // Written inline without a type header, so it is read back directly through
        // SimpleSelectorItem.CREATOR.
        selectedValue.writeToParcel(parcel, flags)
        parcel.writeInt(resultCode)
        parcel.writeString(onQueryChangedEventName)
    }

    companion object CREATOR : Parcelable.Creator<AddressByOfficeParams> {

        override fun createFromParcel(parcel: Parcel) = AddressByOfficeParams(
            officeId = parcel.readLong(),
            fromBound = AddressFilter.Boundary.valueOf(parcel.readString()!!),
            toBound = AddressFilter.Boundary.valueOf(parcel.readString()!!),
            titleRes = if (parcel.readInt() != 0) parcel.readInt() else null,
            selectedValue = SimpleSelectorItem.CREATOR.createFromParcel(parcel),
            resultCode = parcel.readInt(),
            onQueryChangedEventName = parcel.readString()!!
        )

        override fun newArray(size: Int): Array<AddressByOfficeParams?> = arrayOfNulls(size)
    }
}
