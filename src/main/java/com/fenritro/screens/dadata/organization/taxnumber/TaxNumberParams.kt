/*
 * Parcelable arguments for the tax number picker: an optional title, the preselected item, a
 * result code and a query event name. writeToParcel and Creator.createFromParcel must handle the
 * fields in the same order, or every later field is read from the wrong bytes.
 */
package com.fenritro.screens.dadata.organization.taxnumber

import android.os.Parcel
import android.os.Parcelable

import com.fenritro.selector.simpleselector.SimpleSelectorItem
import com.fenritro.simpleconfiguration.SimpleConfigurationParams

class TaxNumberParams(
    val titleRes: Int?,
    override val selectedValue: SimpleSelectorItem,
    val resultCode: Int,
    override val onQueryChangedEventName: String
): SimpleConfigurationParams {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // A presence flag precedes titleRes only when it is set
        if (titleRes == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(titleRes)
        }
        selectedValue.writeToParcel(dest, flags)
        dest.writeInt(resultCode)
        // The event name is non-null, which is why the Creator can force-unwrap readString.
        dest.writeString(onQueryChangedEventName)
    }

    class Creator : Parcelable.Creator<TaxNumberParams> {
        override fun createFromParcel(parcel: Parcel): TaxNumberParams {
            // The first int is the presence flag; only when it is non-zero does a second int hold
            // the title.
            return TaxNumberParams(
                if (parcel.readInt() == 0) null else parcel.readInt(),
                SimpleSelectorItem.CREATOR.createFromParcel(parcel),
                parcel.readInt(),
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<TaxNumberParams?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TaxNumberParams> = Creator()
    }
}
