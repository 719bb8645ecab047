/*
 * Domain model of a ticket transfer between two responsible people, which toUi turns into display
 * form. Nullable start and stop dates become day-month-year strings. createdAt is parsed and then
 * reformatted through FastDateConverter with the given resources. A null at any step stays null
 * instead of failing.
 */
package com.veltario.models.data.ticket.transfer.transferInfo

import com.core.models.space.mnemonics.ticket.TransmissionType
import com.core.stuffs.date.DateFormatVariables
import com.core.stuffs.date.FastDateConverter
import com.core.stuffs.date.convertBySDF
import com.core.stuffs.date.toDayMonYearString
import com.core.stuffs.resources.ResourceManager
import java.util.Date
import java.util.TimeZone

data class TicketTransferInfo(
    private val previousResponsible: Responsible,
    private val newResponsible: Responsible,
    private val percentOfCost: Long?,
    private val transferType: TransmissionType,
    private val transferDateStart: Date?,
    private val transferDateStop: Date?,
    private val createdAt: String?
){

    fun toUi(resources: ResourceManager) = TicketTransferInfoUi(
        previousResponsible = previousResponsible.toUi(),
        newResponsible = newResponsible.toUi(),
        percentOfCost = percentOfCost,
        transferType = transferType,
        transferDateStart = transferDateStart?.toDayMonYearString(),
        transferDateStop = transferDateStop?.toDayMonYearString(),
        createdAt = createdAt?.convertBySDF(
            "yyyy-MM-dd'T'HH:mm:ss",
            TimeZone.getTimeZone("UTC")
        )?.let {
            // A new converter is built on each call, using the passed resources for the SIMPLE_DAY
            // format.
            FastDateConverter(resources).convert(
                it,
                DateFormatVariables.SIMPLE_DAY
            )
        }
    )

    /**
     * Person on either side of the transfer; toUi copies id, name and photo unchanged.
     */
    data class Responsible(
        private val id: Long,
        private val fullName: String,
        private val photo: String?
    ) {
        fun toUi() = TicketTransferInfoUi.ResponsibleUi(
            id, fullName, photo
        )
    }
}
