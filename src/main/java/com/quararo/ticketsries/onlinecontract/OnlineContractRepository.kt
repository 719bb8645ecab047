/*
 * Calls the space backend's internal-business methods to list contract templates, assemble an
 * online contract, generate, send and sign it, and update client data. Every request is a POST
 * whose query carries the method's operationId and whose JSON body wraps params or body through
 * SpaceRequest.create. fetchTemplates fills both caches, the in-memory field map and the ObjectBox
 * template box, and replaces each one wholesale on success. getTemplateById reads only that box,
 * so it finds templates only after a list has been fetched. getOnlineContractFromNetwork chains
 * ticket, office country, client, fields and gross revenue into one OnlineContract.
 */
package com.quararo.ticketsries.onlinecontract

import com.core.models.data.common.SpaceHttp
import com.core.models.data.network.space.SpaceRequest
import com.core.models.data.network.space.SpaceService
import com.core.stuffs.numbers.orZero
import com.veltario.models.data.client.Client
import com.veltario.models.data.client.ClientResponse
import com.veltario.models.data.ticket.TicketByIdRequest
import com.veltario.models.data.ticket.onlinecontract.OnlineContractField
import com.veltario.models.data.ticket.onlinecontract.OnlineContractTemplate
import com.veltario.models.data.ticket.onlinecontract.OnlineContractTemplateEntity
import com.veltario.models.data.ticket.onlinecontract.OnlineContractTemplateResponse
import com.veltario.models.data.ticket.onlinecontract.OnlineContractTemplateWithFields
import com.veltario.models.data.ticket.onlinecontract.generatecontract.GeneratedContract
import com.veltario.models.data.ticket.onlinecontract.generatecontract.GeneratedContractResponse
import com.veltario.models.data.ticket.onlinecontract.generatecontract.GenerateContractBodyRequest
import com.veltario.models.data.ticket.onlinecontract.generatecontract.GenerateContractParamsRequest
import com.veltario.models.data.ticket.onlinecontract.grossrevenue.GrossRevenueResponse
import com.veltario.models.data.ticket.onlinecontract.sendContracts.SendContractsRequest
import com.veltario.models.data.ticket.onlinecontract.signcontract.SignContractRequest
import com.veltario.models.di.OnlineContractTemplateBox
import com.quararo.parsecatalogs.catalogs.ParseCitiesCatalogRepository
import com.quararo.parsecatalogs.catalogs.ParseCountriesCatalogRepository
import com.quararo.parsecatalogs.offices.OfficeSpaceRepository
import com.quararo.ticketsries.dataspace.ticket.TicketRepository
import com.quararo.ticketsries.onlinecontract.onlinecontract.OnlineContract
import com.quararo.ticketsries.onlinecontract.onlinecontract.contractinfo.ContractInfo
import io.objectbox.Box
import io.reactivex.Completable
import io.reactivex.Single
import network.Http
import network.dsl.QueriesBuilders
import network.dsl.jsonBody

/**
 * The two qualifier annotations pick the template box and the space Http binding out of the
 * injector.
 */
class OnlineContractRepository(
    @OnlineContractTemplateBox private val onlineContractTemplateBox: Box<OnlineContractTemplateEntity>,
    @SpaceHttp private val spaceHttp: Http,
    private val ticketRepository: TicketRepository,
    private val officeSpaceRepository: OfficeSpaceRepository,
    private val citiesCatalogRepository: ParseCitiesCatalogRepository,
    private val countriesCatalogRepository: ParseCountriesCatalogRepository
) {
    /**
     * Holds the fields of each template from the most recent template fetch, keyed by template id
     * alone. It is emptied and refilled on every successful fetch, so it never mixes two fetches.
     */
    private val onlineContractMemory: MutableMap<Long, List<OnlineContractField>> = mutableMapOf()

    /**
     * The side effects in doOnSuccess run only when the request and the mapping succeed, so a
     * failed call leaves both caches as they were.
     */
    private fun fetchTemplates(ticketId: Long): Single<List<OnlineContractTemplateWithFields>> {
        return spaceHttp.post<Single<List<OnlineContractTemplateResponse>>> {
            QueriesBuilders(this).apply {
                "method" to SpaceService.MobileInternalBusiness.juristicMethod.getTemplatesList.operationId
            }
            jsonBody(
                SpaceRequest.create(
                    SpaceService.MobileInternalBusiness,
                    SpaceService.MobileInternalBusiness.juristicMethod.getTemplatesList,
                    params = TicketByIdRequest(ticketId)
                )
            )
        }.map { list ->
            list.map(OnlineContractTemplateResponse::toDomain)
        }.doOnSuccess {
            // Memory is filled first, then the box, which stores the output of
            // transformToTemplates, the same form that getTemplates returns.
            storeFieldsInMemory(it)
            saveTemplatesToDatabase(it.map { template -> template.transformToTemplates() })
        }
    }

    /**
     * Always goes to the network and refreshes both caches as a side effect.
     */
    fun getTemplates(ticketId: Long): Single<List<OnlineContractTemplate>> {
        return fetchTemplates(ticketId).map { list ->
            list.map { it.transformToTemplates() }
        }
    }

    /**
     * Reads only the local box. If the id is not stored, box.get yields null and the Single fails
     * with an error instead of emitting a template.
     */
    fun getTemplateById(templateId: Long): Single<OnlineContractTemplate> {
        return Single.fromCallable {
            onlineContractTemplateBox.get(templateId)
        }.map {
            it.toDomain()
        }
    }

    /**
     * needEmptyBlank and the contract's editable fields go in the body, while the ticket and
     * template ids go in params.
     */
    fun generateContract(
        onlineContract: OnlineContract,
        needEmptyBlank: Boolean,
    ): Single<GeneratedContract> {
        return spaceHttp.post<Single<GeneratedContractResponse>> {
            QueriesBuilders(this).apply {
                "method" to SpaceService.MobileInternalBusiness.juristicMethod.createContract.operationId
            }

            val createContract = SpaceService.MobileInternalBusiness.juristicMethod.createContract
            jsonBody(
                SpaceRequest.create(
                    SpaceService.MobileInternalBusiness,
                    createContract,
                    GenerateContractBodyRequest(
                        needEmptyBlank = needEmptyBlank,
                        editableFields = onlineContract.contractInfo.fieldsToRequest()
                    ),
                    params = GenerateContractParamsRequest(
                        ticketId = onlineContract.ticketId,
                        templateId = onlineContract.templateId
                    )
                )
            )
        }.map {
            it.toDomain()
        }
    }

    /**
     * A null clientId or userId becomes an empty list, not a list holding null, so a call with
     * both null sends two empty recipient lists.
     */
    fun sendContracts(uuid: String, clientId: Long?, userId: Long?): Completable {
        return spaceHttp.post<Completable> {
            QueriesBuilders(this).apply {
                "method" to SpaceService.MobileInternalBusiness.juristicMethod.sendContracts.operationId
            }
            jsonBody(
                SpaceRequest.create(
                    SpaceService.MobileInternalBusiness,
                    SpaceService.MobileInternalBusiness.juristicMethod.sendContracts,
                    params = SendContractsRequest(
                        uuids = listOf(uuid),
                        clientsIds = listOfNotNull(clientId),
                        usersIds = listOfNotNull(userId)
                    )
                )
            )
        }
    }

    /**
     * SignContractRequest is the third positional argument, the body, whereas the ticket-id calls
     * put TicketByIdRequest in params.
     */
    fun signContract(uuid: String): Completable {
        return spaceHttp.post<Completable> {
            QueriesBuilders(this).apply {
                "method" to SpaceService.MobileInternalBusiness.juristicMethod.signContract.operationId
            }

            jsonBody(
                SpaceRequest.create(
                    SpaceService.MobileInternalBusiness,
                    SpaceService.MobileInternalBusiness.juristicMethod.signContract,
                    SignContractRequest(uuid = uuid)
                )
            )
        }
    }

    /**
     * The client travels as the body, built by toUpdateRequest, and the ticket id goes in params.
     */
    fun saveClientInfo(client: Client, ticketId: Long): Completable {
        return spaceHttp.post<Completable> {
            QueriesBuilders(this).apply {
                "method" to SpaceService.MobileInternalBusiness.juristicMethod.updateClientWithCompanyAndBank.operationId
            }

            jsonBody(
                SpaceRequest.create(
                    SpaceService.MobileInternalBusiness,
                    SpaceService.MobileInternalBusiness.juristicMethod.updateClientWithCompanyAndBank,
                    body = client.toUpdateRequest(),
                    params = TicketByIdRequest(ticketId = ticketId)
                )
            )
        }
    }

    /**
     * The steps run in order, each waiting on the one before: the cached ticket, its office's
     * country id, a bare OnlineContract, the client, then the template fields with commission. Any
     * error fails the whole Single, except a gross-revenue error, which falls back to 0.
     */
    fun getOnlineContractFromNetwork(
        ticketId: Long,
        templateId: Long
    ): Single<OnlineContract> {
        return ticketRepository.getTicketFromCache(ticketId)
            .flatMap { ticket ->
                getOfficeCountryId(ticket.officeId)
            }.flatMap { officeCountryId ->
                Single.fromCallable {
                    OnlineContract(
                        ticketId = ticketId,
                        companyCountryId = officeCountryId,
                        templateId = templateId
                    )
                }.combineWithClientInfo(ticketId)
                    .combineWithContractInfoFields(ticketId, templateId)
            }
    }

    private fun getOfficeCountryId(officeId: Long): Single<Long> {
        return officeSpaceRepository.getById(officeId)
            .map { officeEntity ->
                val officeCities = citiesCatalogRepository.getById(officeEntity.cityId)
                // Example: if the office's city is missing from the catalog, countryId becomes 1.
                // If the countries catalog also lacks that id, the result is 171.
                val countryId = officeCities?.countryId ?: 1
                // fall back to the default catalog country id
                countriesCatalogRepository.getById(countryId)?.idFromCatalog ?: 171L
            }
    }

    /**
     * Uses copy to replace only the contract's client, taking the first client the backend lists
     * for the ticket.
     */
    private fun Single<OnlineContract>.combineWithClientInfo(ticketId: Long): Single<OnlineContract> {
        return this.flatMap { onlineContract ->
            getClientInfo(ticketId).map { clientInfo ->
                onlineContract.copy(client = clientInfo)
            }
        }
    }

    private fun Single<OnlineContract>.combineWithContractInfoFields(
        ticketId: Long,
        templateId: Long
    ): Single<OnlineContract> {
        // Fields are loaded first because they decide whether gross revenue is requested. The
        // revenue Int is stored as the commission string, so 0 becomes "0".
        return this.flatMap { onlineContract ->
            getFieldsFromMemory(ticketId, templateId).flatMap { fields ->
                calculateGrossRevenueIfNeed(ticketId, fields).map { grossRevenue ->
                    onlineContract.copy(
                        contractInfo = ContractInfo(
                            fields = fields,
                            commission = grossRevenue.toString()
                        )
                    )
                }
            }
        }
    }

    private fun calculateGrossRevenueIfNeed(
        ticketId: Long,
        list: List<OnlineContractField>
    ): Single<Int> {
        // Only a field named exactly commissionAmountExcludingDiscount triggers the extra request.
        // An empty field list gives false, and the commission stays 0.
        val needGrossRevenue = list.any { it.name == "commissionAmountExcludingDiscount" }

        return if (needGrossRevenue) {
            calculateGrossRevenue(ticketId)
        } else {
            Single.just(0)
        }
    }

    private fun getFieldsFromMemory(
        ticketId: Long,
        templateId: Long
    ): Single<List<OnlineContractField>> {
        // The lookup uses the template id only. The ticket id matters only when the template is
        // absent and a fresh fetch is made.
        return if (onlineContractMemory.containsKey(templateId)) {
            Single.fromCallable { onlineContractMemory[templateId] }
        } else {
            getFieldsFromNetwork(ticketId, templateId)
        }
    }

    private fun getFieldsFromNetwork(
        ticketId: Long,
        templateId: Long
    ): Single<List<OnlineContractField>> {
        // fetchTemplates has already stored the fields before this map picks the requested
        // template, and associateBy keeps the last template when ids repeat. If no template has
        // that id, the map yields null and the Single fails.
        return fetchTemplates(ticketId).doOnSuccess { storeFieldsInMemory(it) }.map { templates ->
            templates.associateBy(OnlineContractTemplateWithFields::id).mapValues { mutableEntry ->
                mutableEntry.value.fields
            }[templateId]
        }
    }

    /**
     * Takes the first client in the returned list. An empty list makes first() throw, so the
     * Single fails.
     */
    private fun getClientInfo(ticketId: Long): Single<Client> {
        return spaceHttp.post<Single<List<ClientResponse>>> {
            QueriesBuilders(this).apply {
                "method" to SpaceService.MobileInternalBusiness.clientsMethod.getClients.operationId
            }

            jsonBody(
                SpaceRequest.create(
                    SpaceService.MobileInternalBusiness,
                    SpaceService.MobileInternalBusiness.clientsMethod.getClients,
                    params = TicketByIdRequest(ticketId = ticketId)
                )
            )
        }.map { it.first().toDomain() }
    }

    /**
     * orZero turns a missing grossRevenue into 0, and any request or mapping error also returns 0,
     * so contract assembly never fails at this step.
     */
    private fun calculateGrossRevenue(ticketId: Long): Single<Int> {
        return spaceHttp.post<Single<GrossRevenueResponse>> {
            QueriesBuilders(this).apply {
                "method" to SpaceService.MobileInternalBusiness.juristicMethod.calculateGrossRevenue.operationId
            }

            jsonBody(
                SpaceRequest.create(
                    SpaceService.MobileInternalBusiness,
                    SpaceService.MobileInternalBusiness.juristicMethod.calculateGrossRevenue,
                    params = TicketByIdRequest(ticketId = ticketId)
                )
            )
        }.map { grossRevenueResponse ->
            grossRevenueResponse.grossRevenue.orZero()
        }.onErrorReturn { 0 }
    }

    private fun storeFieldsInMemory(list: List<OnlineContractTemplateWithFields>) {
        // Clearing before putAll drops templates that are absent from the new list. With duplicate
        // ids, associate keeps the last one.
        onlineContractMemory.clear()
        onlineContractMemory.putAll(list.associate { it.id to it.fields })
    }

    private fun saveTemplatesToDatabase(list: List<OnlineContractTemplate>) {
        // removeAll followed by put leaves the box holding only the latest list, so
        // getTemplateById sees only templates from the last fetch.
        onlineContractTemplateBox.removeAll()
        onlineContractTemplateBox.put(list.map { it.toDb() })
    }
}
