/*
 * Gives the online contract screens one entry point: template lookup, client field loading and
 * saving, contract generation, sending, signing and history are all handed to
 * OnlineContractRepository. Each of these returns the repository's Single or Completable
 * unchanged. getPercentDiscount alone uses JuristicDiscountSettingsRepository and answers
 * synchronously. The class holds nothing but the two repositories.
 */
package com.quararo.ticketsries.businessspace.onlinecontract

import com.core.stuffs.numbers.orZero
import com.core.stuffs.pagination.PaginationParams
import com.veltario.models.data.contractclientfields.ClientFields
import com.veltario.models.data.ticket.onlinecontract.OnlineContractTemplate
import com.veltario.models.data.ticket.onlinecontract.generatecontract.GeneratedContract
import com.veltario.models.data.ticket.onlinecontracthistory.OnlineContractHistory
import com.quararo.parsecatalogs.juristicdiscountsettings.JuristicDiscountSettingsRepository
import com.quararo.ticketsries.dataspace.onlinecontract.OnlineContractRepository
import com.quararo.ticketsries.onlinecontract.onlinecontract.OnlineContract
import io.reactivex.Completable
import io.reactivex.Single

class OnlineContractInteractor(
    private val onlineContractRepository: OnlineContractRepository,
    private val juristicDiscountSettingsRepository: JuristicDiscountSettingsRepository
) {
    fun getTemplates(ticketId: Long): Single<List<OnlineContractTemplate>> {
        return onlineContractRepository.getTemplates(ticketId)
    }

    fun getTemplateById(templateId: Long) = onlineContractRepository.getTemplateById(templateId)

    fun saveClientInfo(
        ticketId: Long,
        updatedFields: Map<String, Any?>
    ): Completable {
        // The cast only changes the static type and does not copy or filter the map, so any null
        // values in updatedFields reach the repository as they are.
        @Suppress("UNCHECKED_CAST")
        return onlineContractRepository.saveClientInfo(ticketId, updatedFields as Map<String, Any>)
    }

    fun loadOnlineContractFieldsFromNetwork(
        ticketId: Long,
        templateId: Long
    ): Single<OnlineContract> {
        return onlineContractRepository.getOnlineContractFromNetwork(ticketId, templateId)
    }

    fun generateContract(
        onlineContract: OnlineContract,
        needEmptyBlank: Boolean
    ): Single<GeneratedContract> {
        return onlineContractRepository.generateContract(onlineContract, needEmptyBlank)
    }

    fun sendContracts(uuid: String, clientId: Long?, userId: Long?): Completable {
        return onlineContractRepository.sendContracts(uuid, clientId, userId)
    }

    fun signContract(uuid: String): Completable {
        return onlineContractRepository.signContract(uuid)
    }

    fun getContractsHistory(
        ticketId: Long,
        params: PaginationParams
    ): Single<List<OnlineContractHistory>> {
        return onlineContractRepository.getContractsHistory(ticketId, params)
    }

    /**
     * Both country ids default to null and are passed to the repository as they are, so callers
     * may leave out either one.
     */
    fun getClientInfoFields(
        ticketId: Long,
        countryId: Long? = null,
        companyCountryId: Long? = null
    ): Single<ClientFields> {
        return onlineContractRepository.getClientFields(ticketId, countryId, companyCountryId)
    }

    /**
     * Unlike the other methods, this returns a plain Int at once. When the repository finds no
     * setting for the discount and office pair, the null percent is passed to orZero instead of
     * being read from a setting.
     */
    fun getPercentDiscount(discountId: Long, officeId: Long): Int {
        return juristicDiscountSettingsRepository.getByDiscountAndOfficeId(discountId, officeId)
            ?.percent.orZero()
    }
}
