/*
 * Carries the preselected ids, result code and query event name for the broker picker through a
 * Parcel. They are written as the id count, each id, the result code, then the event name string,
 * and createFromParcel reads them back in that order.
 */
package com.fenritro.screens.people.brokers

import android.os.Parcel
import android.os.Parcelable
import com.fenritro.configuration.ConfigurationParams

class BrokersParams(override val selectedIds: List<Long>, override val resultCode: Int, override val onQueryChangedEventName: String = ""): ConfigurationParams {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {

        dest.writeInt(selectedIds.size)
        selectedIds.forEach { dest.writeLong(it) }
        dest.writeInt(resultCode)
        dest.writeString(onQueryChangedEventName)

    }

    companion object {

        @JvmField val CREATOR: Parcelable.Creator<BrokersParams> = object : Parcelable.Creator<BrokersParams> {

            override fun createFromParcel(source: Parcel): BrokersParams {

                var selectedIds = arrayListOf<Long>()
                repeat(source.readInt()) {
                    selectedIds += source.readLong()
                }

                // Kotlin evaluates the arguments left to right, so resultCode is read before the
                // string, matching the write order.
                return BrokersParams(selectedIds, source.readInt(), source.readString()!!)

            }

            override fun newArray(size: Int): Array<BrokersParams?> = arrayOfNulls(size)

        }

    }
}
