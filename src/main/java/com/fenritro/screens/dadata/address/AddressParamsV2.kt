/*
 * Parcels the arguments of an address selection screen: an optional title resource, the
 * preselected item, a result code and a query event name. writeToParcel and
 * CREATOR.createFromParcel must handle the fields in the same order, or every later field is read
 * from the wrong position.
 */
package com.fenritro.screens.dadata.address

import android.os.Parcel
import android.os.Parcelable

import com.fenritro.selector.simpleselector.SimpleSelectorItem
import com.fenritro.simpleconfiguration.SimpleConfigurationParams

class AddressParamsV2(
  val titleRes: Int? = null,
  override val selectedValue: SimpleSelectorItem,
  val resultCode: Int,
  override val onQueryChangedEventName: String
): SimpleConfigurationParams {
  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<AddressParamsV2> = object: Parcelable.Creator<AddressParamsV2> {
      override fun createFromParcel(parcel: Parcel): AddressParamsV2 {
        return AddressParamsV2(
            titleRes = if (parcel.readInt() == 0) null else parcel.readInt(),
            selectedValue = SimpleSelectorItem.CREATOR.createFromParcel(parcel),
            resultCode = parcel.readInt(),
            onQueryChangedEventName = parcel.readString()!!
        )
      }

      override fun newArray(size: Int): Array<AddressParamsV2?> {
        return arrayOfNulls(size)
      }
    }
  }

  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(dest: Parcel, flags: Int) {
    // A 1 or 0 flag comes before the optional title so the reader knows whether a title int
    // follows.
    dest.writeInt(
        if (titleRes != null) {
          1
        } else {
          0
        }
    )
    titleRes?.let {
      dest.writeInt(titleRes)
    }
    selectedValue.writeToParcel(dest, flags)
    dest.writeInt(resultCode)
    dest.writeString(onQueryChangedEventName)
  }
}
