/*
 * Holds the title, preselected item, result code and query event name for the organization
 * selector, and turns them into a Parcel and back through CREATOR. The field order must match
 * between writeToParcel and createFromParcel.
 */
package com.fenritro.screens.dadata.organization.name

import android.os.Parcel
import android.os.Parcelable

import com.fenritro.selector.simpleselector.SimpleSelectorItem
import com.fenritro.simpleconfiguration.SimpleConfigurationParams

class OrganizationNameParams(
        val titleRes: Int?,
        override val selectedValue: SimpleSelectorItem,
        private val resultCode: Int,
        override val onQueryChangedEventName: String): SimpleConfigurationParams {

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        // The flag is written before the value because the inner writeInt(1) runs first. A null
        // title gives [0], and a title of 7 gives [1, 7].
        out.writeInt(if(titleRes == null) 0 else {
            out.writeInt(1)
            titleRes
        })
        selectedValue.writeToParcel(out, flags)
        out.writeInt(resultCode)
        out.writeString(onQueryChangedEventName)
    }

    class Creator: Parcelable.Creator<OrganizationNameParams> {
        /**
         * A zero flag means no title follows. Otherwise the next int is the title, read before the
         * selected item.
         */
        override fun createFromParcel(parcel: Parcel) = OrganizationNameParams(
                if(parcel.readInt() == 0) null else parcel.readInt(),
                SimpleSelectorItem.CREATOR.createFromParcel(parcel),
                parcel.readInt(),
                parcel.readString()!!)

        override fun newArray(size: Int) = arrayOfNulls<OrganizationNameParams>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OrganizationNameParams> = Creator()
    }
}
