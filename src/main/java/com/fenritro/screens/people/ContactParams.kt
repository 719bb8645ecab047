/*
 * Carries the options for a contact-picking configuration (an optional title resource, the
 * preselected ids, a result code and a query event name) and moves them through a Parcel.
 * writeToParcel and CREATOR must handle the fields in the same order, because a Parcel stores no
 * field names.
 */
package com.fenritro.screens.people

import android.os.Parcel
import android.os.Parcelable
import com.fenritro.configuration.ConfigurationParams

class ContactParams(val titleRes: Int? = null, override val selectedIds: List<Long>, override val resultCode: Int, override val onQueryChangedEventName: String = ""): ConfigurationParams {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {

        // A presence flag precedes the optional title resource
        if (titleRes == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(titleRes)
        }
        // The list is written as its size followed by each id, so the reader knows how many longs
        // to take. For ids [5, 7] this writes 2, 5, 7.
        dest.writeInt(selectedIds.size)
        selectedIds.forEach {
            dest.writeLong(it)
        }
        dest.writeInt(resultCode)
        dest.writeString(onQueryChangedEventName)

    }

    companion object {

        @JvmField val CREATOR: Parcelable.Creator<ContactParams> = object : Parcelable.Creator<ContactParams> {

            override fun createFromParcel(source: Parcel): ContactParams {

                val titleRes = if (source.readInt() == 0) null else source.readInt()
                val selectedIds = arrayListOf<Long>()

                repeat(source.readInt()) {
                    selectedIds += source.readLong()
                }

                val resultCode = source.readInt()
                val onQueryChangedEventName = source.readString()!!

                return ContactParams(titleRes, selectedIds, resultCode, onQueryChangedEventName)

            }

            override fun newArray(size: Int): Array<ContactParams?> = arrayOfNulls(size)

        }

    }
}
