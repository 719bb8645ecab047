/*
 * Parcels the selected item, result code and query event name for the bank screen. The selected
 * item is written and read by SimpleSelectorItem's own writeToParcel and CREATOR. Its fields
 * therefore come first in the Parcel and must be consumed before resultCode is read.
 */
package com.fenritro.spacescreens.dadata.banks

import android.os.Parcel
import android.os.Parcelable
import com.fenritro.selector.simpleselector.SimpleSelectorItem
import com.fenritro.simpleconfiguration.SimpleConfigurationParams

class BanksParams(
    override val selectedValue: SimpleSelectorItem,
    val resultCode: Int,
    override val onQueryChangedEventName: String = ""
): SimpleConfigurationParams {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BanksParams> = object : Parcelable.Creator<BanksParams> {
            override fun createFromParcel(parcel: Parcel): BanksParams = BanksParams(
                selectedValue = SimpleSelectorItem.CREATOR.createFromParcel(parcel),
                resultCode = parcel.readInt(),
                onQueryChangedEventName = parcel.readString()
            )

            override fun newArray(size: Int): Array<BanksParams?> = arrayOfNulls(size)

        }
    }

    override fun describeContents() = 0

    /**
     * The write order must match the reads in createFromParcel: item fields, then resultCode, then
     * onQueryChangedEventName.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        selectedValue.writeToParcel(dest, flags)
        dest.writeInt(resultCode)
        dest.writeString(onQueryChangedEventName)
    }
}
