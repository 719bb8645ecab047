package com.quararo.catalogs.transferreason

import com.core.models.data.ticket.transferreason.TicketTransferReason
import com.core.models.data.ticket.transferreason.TicketTransferReasonEntity
import com.core.models.di.TicketTransferReasonBox
import io.objectbox.Box
import io.reactivex.Single

class TicketTransferReasonRepositoryImpl : TicketTransferReasonRepository {

    private val reasonsBox : Box<TicketTransferReasonEntity>

    constructor(
        @TicketTransferReasonBox reasonsBox: Box<TicketTransferReasonEntity>
    ) {
        this.reasonsBox = reasonsBox
    }

    override fun get(): Single<List<TicketTransferReason>> {
        // fromCallable defers reading the box until subscription, so the read runs on whichever
        // scheduler the subscriber uses.
        return Single.fromCallable { reasonsBox.all }.map { list -> list.map { it.toDomain() } }
    }

    override fun getById(id: Long): TicketTransferReason? {
        // Synchronous; returns null when no entity has this id.
        return reasonsBox[id]?.toDomain()
    }
}
