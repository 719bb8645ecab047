/*
 * Parcelable arguments for the department code selector. DepartmentCodeConfiguration uses titleRes
 * to override its title and resultCode to broadcast the chosen department. The parcel holds a
 * title presence flag, then the title if present, then the item's own fields, the result code and
 * the event name, in that order.
 */
package com.fenritro.screens.dadata.department.code

import android.os.Parcel
import android.os.Parcelable

import com.fenritro.selector.simpleselector.SimpleSelectorItem
import com.fenritro.simpleconfiguration.SimpleConfigurationParams

class DepartmentCodeParams(
  val titleRes: Int? = null,
  override val selectedValue: SimpleSelectorItem,
  val resultCode: Int,
  override val onQueryChangedEventName: String
): SimpleConfigurationParams {
  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<DepartmentCodeParams> = object: Parcelable.Creator<DepartmentCodeParams> {
      override fun createFromParcel(parcel: Parcel): DepartmentCodeParams {
        return DepartmentCodeParams(
            titleRes = if (parcel.readInt() == 0) null else parcel.readInt(),
            selectedValue = SimpleSelectorItem.CREATOR.createFromParcel(parcel),
            resultCode = parcel.readInt(),
            onQueryChangedEventName = parcel.readString()!!
        )
      }

      override fun newArray(size: Int): Array<DepartmentCodeParams?> {
        return arrayOfNulls(size)
      }
    }
  }

  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.writeInt(
        if (titleRes != null) {
          1
        } else {
          0
        }
    )
    // Nothing is written when the title is null, which is why the reader checks the flag first.
    titleRes?.let {
      dest.writeInt(titleRes)
    }
    selectedValue.writeToParcel(dest, flags)
    dest.writeInt(resultCode)
    dest.writeString(onQueryChangedEventName)
  }
}
