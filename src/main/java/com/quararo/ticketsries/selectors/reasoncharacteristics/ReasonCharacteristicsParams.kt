/*
 * Holds the reason picker's inputs: preselected ids, result code, event name, return type, ticket
 * status and ticket type. It can write all of them to a Parcel and rebuild them from one. Enums
 * travel as their names and come back through valueOf. A name that matches no constant therefore
 * makes valueOf throw IllegalArgumentException.
 */
package com.quararo.ticketsries.selectors.reasoncharacteristics

import android.os.Parcel
import android.os.Parcelable

import com.core.models.space.mnemonics.ticket.TicketStatus
import com.core.models.space.mnemonics.ticket.TicketType
import com.fenritro.configuration.ConfigurationParams
import com.fenritro.configuration.ConfigurationParams.ReturnType

class ReasonCharacteristicsParams(
    override val selectedIds: List<Long>,
    override val resultCode: Int,
    override val onQueryChangedEventName: String = "",
    val returnType: ReturnType = ReturnType.ID,
    val status: TicketStatus,
    val type: TicketType
) : ConfigurationParams {
    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        // The list is written count-first, so createFromParcel can size its ArrayList and read
        // exactly that many longs.
        writeInt(selectedIds.size)
        selectedIds.forEach { writeLong(it) }
        writeInt(resultCode)
        writeString(onQueryChangedEventName)
        // Enum names are written in a fixed order: return type, then status, then ticket type.
        writeString(returnType.name)
        writeString(status.name)
        writeString(type.name)
    }

    companion object CREATOR : Parcelable.Creator<ReasonCharacteristicsParams> {
        override fun createFromParcel(parcel: Parcel): ReasonCharacteristicsParams = with(parcel) {
            val listSize = readInt()
            val list = ArrayList<Long>(listSize)
            for (i in 0 until listSize) {
                list.add(readLong())
            }
            val resultCode = readInt()
            val onQueryChangedEventName = readString()!!
            // These reads must follow that same order, because swapping them would feed one enum's
            // name into another's valueOf.
            val type = ReturnType.valueOf(readString()!!)
            val status: TicketStatus = TicketStatus.valueOf(readString()!!)
            val objectType: TicketType = TicketType.valueOf(readString()!!)
            ReasonCharacteristicsParams(
                list,
                resultCode,
                onQueryChangedEventName,
                type,
                status,
                objectType
            )
        }

        override fun newArray(size: Int): Array<ReasonCharacteristicsParams?> {
            return arrayOfNulls(size)
        }
    }
}
