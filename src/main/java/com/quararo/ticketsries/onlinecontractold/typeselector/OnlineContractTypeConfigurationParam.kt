/*
 * Carries the ticket id and selection settings for the online contract type selector as
 * ConfigurationParams, and flattens them into a Parcel so they can pass between Android
 * components. writeToParcel and createFromParcel must keep the same field order: ticketId, a count
 * followed by that many ids, resultCode, then the event name.
 */
package com.quararo.ticketsries.onlinecontractold.typeselector

import android.os.Parcel
import android.os.Parcelable

import com.fenritro.configuration.ConfigurationParams

import java.util.ArrayList

data class OnlineContractTypeConfigurationParam(
    val ticketId: Long,
    override val selectedIds: List<Long> = emptyList(),
    override val resultCode: Int = -1,
    override val onQueryChangedEventName: String = "",
) : ConfigurationParams {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(ticketId)
        // The count goes before the ids so the reader knows how many longs follow, e.g. ids [5, 9]
        // are written as 2, 5, 9.
        parcel.writeInt(selectedIds.size)
        selectedIds.forEach { parcel.writeLong(it) }
        parcel.writeInt(resultCode)
        parcel.writeString(onQueryChangedEventName)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<OnlineContractTypeConfigurationParam> {

        override fun createFromParcel(parcel: Parcel): OnlineContractTypeConfigurationParam {
            val ticketId: Long = parcel.readLong()

            val size: Int = parcel.readInt()
            val selectedIds: MutableList<Long> = ArrayList(size)
            repeat(size) {
                selectedIds.add(parcel.readLong())
            }

            val resultCode: Int = parcel.readInt()
            // The non-null assertion relies on writeToParcel writing the non-null property
            // unconditionally.
            val onQueryChangedEventName: String = parcel.readString()!!

            return OnlineContractTypeConfigurationParam(
                ticketId = ticketId,
                selectedIds = selectedIds,
                resultCode = resultCode,
                onQueryChangedEventName = onQueryChangedEventName,
            )
        }

        override fun newArray(size: Int): Array<OnlineContractTypeConfigurationParam?> = arrayOfNulls(size)
    }
}
