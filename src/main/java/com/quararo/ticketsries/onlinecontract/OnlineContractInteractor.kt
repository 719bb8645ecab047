/*
 * Passes each online-contract call straight to OnlineContractRepository and returns its Single or
 * Completable untouched, adding no mapping, caching or scheduling of its own, so errors and
 * threading come from the repository's streams. The calls cover listing templates for a ticket or
 * fetching one by id, saving client data, loading a contract's fields, generating the document,
 * and sending and signing a contract by its uuid.
 */
package com.quararo.ticketsries.onlinecontract

import com.veltario.models.data.client.Client
import com.veltario.models.data.ticket.onlinecontract.OnlineContractTemplate
import com.veltario.models.data.ticket.onlinecontract.generatecontract.GeneratedContract
import com.quararo.ticketsries.onlinecontract.onlinecontract.OnlineContract
import io.reactivex.Completable
import io.reactivex.Single

class OnlineContractInteractor(private val onlineContractRepository: OnlineContractRepository) {

	fun getTemplates(ticketId: Long): Single<List<OnlineContractTemplate>> {
		return onlineContractRepository.getTemplates(ticketId)
	}

	fun getTemplateById(id: Long): Single<OnlineContractTemplate> {
		return onlineContractRepository.getTemplateById(id)
	}

	fun saveClientInfo(client: Client, ticketId: Long): Completable {
		return onlineContractRepository.saveClientInfo(client, ticketId)
	}

	/**
	 * Takes templateId first but hands ticketId first to the repository, so keep that swap when
	 * editing either signature.
	 */
	fun loadOnlineContractFieldsFromNetwork(templateId: Long, ticketId: Long): Single<OnlineContract> {
		return onlineContractRepository
			.getOnlineContractFromNetwork(ticketId, templateId)
	}

	fun generateContract(onlineContract: OnlineContract, withSeal: Boolean): Single<GeneratedContract> {
		return onlineContractRepository.generateContract(onlineContract, withSeal)
	}

	/**
	 * clientId and userId may be null and are forwarded as they are. The repository decides what
	 * a missing id means.
	 */
	fun sendContracts(uuid: String, clientId: Long?, userId: Long?): Completable {
		return onlineContractRepository.sendContracts(uuid, clientId, userId)
	}

	fun signContract(uuid: String): Completable {
		return onlineContractRepository.signContract(uuid)
	}
}
