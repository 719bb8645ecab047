/*
 * Carries the address picker's preselected item, result code, query-change event name, excluded
 * suggestion tags and title flag through a Parcel. Write and read order must match exactly: item,
 * result code, event name, tag count, tag names, flag.
 */
package com.fenritro.screens.dadata.address

import android.os.Parcel
import android.os.Parcelable
import com.dorroro.address.business.SuggestItemTags
import com.fenritro.selector.simpleselector.SimpleSelectorItem
import com.fenritro.simpleconfiguration.SimpleConfigurationParams

class AddressParams(
    override val selectedValue: SimpleSelectorItem,
    val resultCode: Int,
    override val onQueryChangedEventName: String,
    val excludingTags: List<SuggestItemTags>,
    val useTractsTitle: Boolean
) : SimpleConfigurationParams {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            // The item writes itself first, and createFromParcel reads it back from the same
            // position with SimpleSelectorItem's CREATOR.
            selectedValue.writeToParcel(parcel, flags)
            writeInt(resultCode)
            writeString(onQueryChangedEventName)
            writeInt(excludingTags.size)
            excludingTags.forEach {
                // Tags are written by enum name, so renaming a constant makes valueOf throw when
                // an older parcel is read.
                writeString(it.name)
            }
            // The boolean is stored as an int, 1 for true and 0 for false, and the reader treats
            // any nonzero value as true.
            writeInt(if (useTractsTitle) 1 else 0)
        }
    }

    companion object CREATOR : Parcelable.Creator<AddressParams> {

        override fun createFromParcel(parcel: Parcel): AddressParams {
            val selectedValue: SimpleSelectorItem = SimpleSelectorItem.CREATOR.createFromParcel(parcel)
            val resultCode: Int = parcel.readInt()
            val onQueryChangedEvent: String = parcel.readString()!!
            val excludingTagsSize = parcel.readInt()
            // A tag count of 0 yields an empty list and reads no strings.
            val excludingTags = MutableList(excludingTagsSize) { SuggestItemTags.valueOf(parcel.readString()!!) }
            val useTractsTitle: Boolean = parcel.readInt() != 0
            return AddressParams(selectedValue, resultCode, onQueryChangedEvent, excludingTags, useTractsTitle)
        }

        override fun newArray(size: Int): Array<AddressParams?> {
            return arrayOfNulls(size)
        }
    }
}
