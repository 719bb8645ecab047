/*
 * Gives the remuneration screens one entry point for a ticket's remuneration data by forwarding
 * each call unchanged to RemunerationRepository. Reads return fields, documents, deal or lease
 * status and rent-object data as Singles. Writes either report success as Single<Boolean> or
 * finish as a Completable, and a lease draft is handled through four synchronous calls. No state
 * is held here, so call order is whatever the repository requires.
 */
package com.quararo.ticketsries.business.remuneration

import com.quararo.ticketsries.data.remuneration.Remuneration
import com.quararo.ticketsries.data.remuneration.RemunerationDoc
import com.quararo.ticketsries.data.remuneration.RemunerationRepository
import com.quararo.ticketsries.data.remuneration.agency.Agency
import com.quararo.ticketsries.data.remuneration.developer.Developer
import com.quararo.ticketsries.data.remuneration.mortgage.MortgageRemuneration
import com.quararo.ticketsries.data.remuneration.remunerationfields.rentlease.RentLeaseFields
import com.quararo.ticketsries.data.remuneration.rentobject.RentObject
import com.quararo.ticketsries.data.remuneration.ticketstatus.LeaseTicketStatus
import com.quararo.ticketsries.data.remuneration.ticketstatus.TicketStatus
import com.quararo.ticketsries.data.remuneration.tradedata.TradeData

import io.reactivex.Completable
import io.reactivex.Single

class RemunerationInteractor(private val remunerationRepository: RemunerationRepository) {

    fun getFields(ticketId: Long): Single<Remuneration> {
        return remunerationRepository.getFields(ticketId)
    }

    fun getDocs(ticketId: Long): Single<List<RemunerationDoc>> {
        return remunerationRepository.getDocs(ticketId)
    }

    fun getTicketStatus(ticketId: Long): Single<TicketStatus> {
        return remunerationRepository.getTicketStatus(ticketId)
    }

    fun getLeaseTicketStatus(ticketId: Long): Single<LeaseTicketStatus> {
        return remunerationRepository.getLeaseTicketStatus(ticketId)
    }

    /**
     * Returns the resulting TicketStatus, whereas createLeaseTicket below only signals completion
     * and takes the lease fields up front.
     */
    fun createDealTicket(ticketId: Long): Single<TicketStatus> {
        return remunerationRepository.createDealTicket(ticketId)
    }

    fun createLeaseTicket(
        ticketId: Long,
        fields: RentLeaseFields
    ): Completable {
        return remunerationRepository.createLeaseTicket(ticketId, fields)
    }

    fun sendForApproval(ticketId: Long): Completable {
        return remunerationRepository.sendForApproval(ticketId)
    }

    /**
     * Only the agency save also needs ticketTypeId, which is passed through as given.
     */
    fun saveFieldsAgency(
        ticketId: Long,
        ticketTypeId: String,
        fields: Agency
    ): Single<Boolean> {
        return remunerationRepository.saveFieldsAgency(ticketId, ticketTypeId, fields)
    }

    fun saveFieldsTradeData(
        ticketId: Long,
        fields: TradeData
    ): Single<Boolean> {
        return remunerationRepository.saveFieldsTradeData(ticketId, fields)
    }

    fun saveFieldsDeveloper(
        ticketId: Long,
        fields: Developer
    ): Single<Boolean> {
        return remunerationRepository.saveFieldsDeveloper(ticketId, fields)
    }

    fun saveFieldsMortgage(
        ticketId: Long,
        fields: MortgageRemuneration
    ): Single<Boolean> {
        return remunerationRepository.saveFieldsMortgage(ticketId, fields)
    }

    /**
     * Saves a single field by name with a value that may be null, routed through the repository's
     * saveFieldDeveloper rather than a remuneration-specific call.
     */
    fun saveFieldRemuneration(
        ticketId: Long,
        field: String,
        value: Any?
    ): Single<Boolean> {
        return remunerationRepository.saveFieldDeveloper(ticketId, field, value)
    }

    fun saveRentFields(
        ticketId: Long,
        fields: RentLeaseFields
    ): Completable {
        return remunerationRepository.saveRentFields(ticketId, fields)
    }

    fun getRentObject(
        ticketId: Long,
        objectId: String
    ): Single<RentObject> {
        return remunerationRepository.getRentObject(ticketId, objectId)
    }

    /**
     * Returns only the rental as a String for the given rent object, while getRentObject returns
     * the whole RentObject.
     */
    fun getRentalFromRentObject(
        ticketId: Long,
        objectId: String
    ): Single<String> {
        return remunerationRepository.getRentalFromRentObject(ticketId, objectId)
    }

    /**
     * This and the next three draft calls return plain values instead of Rx types. They run and
     * finish on the caller's thread when invoked and are not deferred until subscription.
     */
    fun saveLeaseDraft(ticketId: Long, fields: RentLeaseFields): Long {
        return remunerationRepository.saveLeaseDraft(ticketId, fields)
    }

    fun getLeaseDraft(ticketId: Long): Single<RentLeaseFields> {
        return remunerationRepository.getLeaseDraft(ticketId)
    }

    fun clearLeaseDraft(ticketId: Long): Boolean {
        return remunerationRepository.clearLeaseDraft(ticketId)
    }

    fun hasLeaseDraft(ticketId: Long): Boolean {
        return remunerationRepository.hasLeaseDraft(ticketId)
    }
}
