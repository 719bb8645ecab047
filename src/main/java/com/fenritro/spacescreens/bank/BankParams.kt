/*
 * Carries the preselected ids, result code and query event name for the bank picker and moves them
 * through a Parcel. writeToParcel and CREATOR use the same order: id count, each id, result code,
 * then event name.
 */
package com.fenritro.spacescreens.bank

import android.os.Parcel
import android.os.Parcelable
import com.fenritro.configuration.ConfigurationParams

class BankParams(
        override val selectedIds: List<Long>,
        override val resultCode: Int,
        override val onQueryChangedEventName: String = "",
) : ConfigurationParams {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The count comes first so the reader can size its list and read that many longs; [3, 8]
        // is written as 2, 3, 8.
        dest.writeInt(selectedIds.size)
        selectedIds.forEach {
            dest.writeLong(it)
        }
        dest.writeInt(resultCode)
        dest.writeString(onQueryChangedEventName)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BankParams> = object : Parcelable.Creator<BankParams> {
            override fun createFromParcel(source: Parcel): BankParams {
                val listSize = source.readInt()
                val selectedIds = ArrayList<Long>(listSize).apply {
                    repeat(listSize) {
                        add(source.readLong())
                    }
                }
                val resultCode = source.readInt()
                // The assertion holds because the writer always writes a non-null string, which is
                // empty by default.
                val eventName = source.readString()!!
                return BankParams(selectedIds, resultCode, eventName)
            }

            override fun newArray(size: Int): Array<BankParams?> {
                return arrayOfNulls(size)
            }
        }
    }
}
