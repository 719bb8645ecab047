/*
 * Carries the company selector's preselected item, result code and query-event name through a
 * Parcel. writeToParcel writes the item, then the int, then the string, and Creator reads them
 * back in that same order, so both must change together.
 */
package com.fenritro.spacescreens.dadata.companies

import android.os.Parcel
import android.os.Parcelable
import com.fenritro.selector.simpleselector.SimpleSelectorItem
import com.fenritro.simpleconfiguration.SimpleConfigurationParams

class CompaniesParams(
    override val selectedValue: SimpleSelectorItem,
    val resultCode: Int,
    override val onQueryChangedEventName: String = ""
) : SimpleConfigurationParams {

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        selectedValue.writeToParcel(out, flags)
        out.writeInt(resultCode)
        out.writeString(onQueryChangedEventName)
    }

    class Creator : Parcelable.Creator<CompaniesParams> {
        /**
         * The non-null assertion holds because writeToParcel always writes a non-null String.
         */
        override fun createFromParcel(parcel: Parcel): CompaniesParams = CompaniesParams(
            SimpleSelectorItem.CREATOR.createFromParcel(parcel),
            parcel.readInt(),
            parcel.readString()!!
        )

        override fun newArray(size: Int): Array<CompaniesParams?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CompaniesParams> = Creator()
    }
}
