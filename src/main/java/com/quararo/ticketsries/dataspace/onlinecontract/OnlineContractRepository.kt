/*
 * Wraps the backend's juristic and client RPC calls for online contracts and returns RxJava Single
 * and Completable results. Every network method posts through spaceHttp. It sets a "method" query
 * to the operation id and sends a JSON body built by SpaceRequest.create for that same operation.
 * Fetching templates fills two stores as a side effect: an in-memory map from template id to
 * fields, and the ObjectBox template box. Each fetch replaces both stores wholesale.
 * getOnlineContractFromNetwork chains the ticket cache, office and catalog lookups, the client
 * list, cached or fetched template fields and an optional gross revenue call into one
 * OnlineContract.
 */
package com.quararo.ticketsries.dataspace.onlinecontract

import android.content.Context

import com.core.models.data.common.SpaceHttp
import com.core.models.data.network.space.SpaceRequest
import com.core.models.data.network.space.SpaceService
import com.core.stuffs.compat.appVersion
import com.core.stuffs.numbers.isNotNullOrZero
import com.core.stuffs.numbers.orZero
import com.core.stuffs.pagination.PaginationParams
import com.veltario.models.data.contractclientfields.ClientFields
import com.veltario.models.data.contractclientfields.ClientFieldsRequest
import com.veltario.models.data.contractclientfields.ClientFieldsResponse
import com.veltario.models.data.contractclientfields.ClientResponse
import com.veltario.models.data.dynamicfields.FieldsUpdateRequest
import com.veltario.models.data.ticket.TicketByIdRequest
import com.veltario.models.data.ticket.onlinecontract.OnlineContractField
import com.veltario.models.data.ticket.onlinecontract.OnlineContractTemplate
import com.veltario.models.data.ticket.onlinecontract.OnlineContractTemplateEntity
import com.veltario.models.data.ticket.onlinecontract.OnlineContractTemplateResponse
import com.veltario.models.data.ticket.onlinecontract.OnlineContractTemplateWithFields
import com.veltario.models.data.ticket.onlinecontract.generatecontract.GenerateContractBodyRequest
import com.veltario.models.data.ticket.onlinecontract.generatecontract.GenerateContractParamsRequest
import com.veltario.models.data.ticket.onlinecontract.generatecontract.GeneratedContract
import com.veltario.models.data.ticket.onlinecontract.generatecontract.GeneratedContractResponse
import com.veltario.models.data.ticket.onlinecontract.grossrevenue.GrossRevenueResponse
import com.veltario.models.data.ticket.onlinecontract.sendContracts.SendContractsRequest
import com.veltario.models.data.ticket.onlinecontract.signcontract.SignContractRequest
import com.veltario.models.data.ticket.onlinecontracthistory.OnlineContractHistory
import com.veltario.models.data.ticket.onlinecontracthistory.OnlineContractHistoryRequest
import com.veltario.models.data.ticket.onlinecontracthistory.OnlineContractHistoryResponse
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
import network.dsl.HeadersBuilders
import network.dsl.QueriesBuilders
import network.dsl.jsonBody

/**
 * Dependencies come from the generated factory, and the box and Http instances are picked by their
 * qualifier annotations.
 */
class OnlineContractRepository(
    @OnlineContractTemplateBox
    private val onlineContractTemplateBox: Box<OnlineContractTemplateEntity>,
    @SpaceHttp
    private val spaceHttp: Http,
    private val ticketRepository: TicketRepository,
    private val officeSpaceRepository: OfficeSpaceRepository,
    private val citiesCatalogRepository: ParseCitiesCatalogRepository,
    private val countriesCatalogRepository: ParseCountriesCatalogRepository,
    private val context: Context,
) {
    /**
     * App version in major.minor.patch form, sent in the x-app header.
     */
    private val version = "(\\d+\\.){2}\\d+".toRegex()
        .find(context.appVersion)?.value.orEmpty()

    /**
     * Maps a template id to that template's fields. storeFieldsInMemory fills it after each
     * template fetch, and getFieldsFromMemory reads it. It is keyed by template id alone, so a hit
     * skips the network no matter which ticket asks.
     */
    private val onlineContractMemory = mutableMapOf<Long, List<OnlineContractField>>()

    /**
     * Posts getTemplatesList for the ticket and maps each response to a domain template with
     * fields. On success it replaces the in-memory field map and the stored templates before
     * downstream sees the list, so both mirror only the latest fetch. On error neither store is
     * touched.
     */
    private fun fetchTemplates(
        ticketId: Long,
    ): Single<List<OnlineContractTemplateWithFields>> = spaceHttp
        .post<Single<List<OnlineContractTemplateResponse>>>(builder = {
            QueriesBuilders(this).apply {
                "method" to SpaceService.MobileInternalBusiness.juristicMethod.getTemplatesList.operationId
            }
            jsonBody(
                SpaceRequest.create(
                    service = SpaceService.MobileInternalBusiness,
                    method = SpaceService.MobileInternalBusiness.juristicMethod.getTemplatesList,
                    params = TicketByIdRequest(ticketId = ticketId),
                ),
            )
        }).map { it.map(OnlineContractTemplateResponse::toDomain) }
        .doOnSuccess { templatesWithFields ->
            storeFieldsInMemory(templatesWithFields)
            // Templates are stored in their OnlineContractTemplate form, the same form
            // getTemplates returns.
            saveTemplatesToDatabase(templatesWithFields.map(OnlineContractTemplateWithFields::transformToTemplates))
        }

    /**
     * Goes through fetchTemplates, so calling it also refreshes the field cache and the template
     * box that getTemplateById reads.
     */
    fun getTemplates(
        ticketId: Long,
    ): Single<List<OnlineContractTemplate>> = fetchTemplates(
        ticketId = ticketId,
    ).map { templatesWithFields ->
        templatesWithFields.map(OnlineContractTemplateWithFields::transformToTemplates)
    }

    /**
     * Pages through the ticket's contract journal using limit and offset from params; for example,
     * limit 20 and offset 40 ask for the third page of twenty. mapNotNull drops any entry whose
     * conversion yields null, so a page can hold fewer items than limit.
     */
    fun getContractsHistory(
        ticketId: Long,
        params: PaginationParams,
    ): Single<List<OnlineContractHistory>> = spaceHttp
        .post<Single<List<OnlineContractHistoryResponse>>>(builder = {
            QueriesBuilders(this).apply {
                "method" to SpaceService.MobileInternalBusiness.juristicMethod.getContractsJournals.operationId
            }
            jsonBody(
                SpaceRequest.create(
                    service = SpaceService.MobileInternalBusiness,
                    method = SpaceService.MobileInternalBusiness.juristicMethod.getContractsJournals,
                    body = OnlineContractHistoryRequest(
                        ticketId = ticketId,
                        limit = params.limit,
                        offset = params.offset,
                    ),
                ),
            )
        }).map { response ->
            response.mapNotNull(OnlineContractHistoryResponse::toDomain)
        }

    /**
     * Reads only the local box, so it returns what the last fetchTemplates stored, and the lookup
     * runs lazily on subscription.
     */
    fun getTemplateById(
        templateId: Long,
    ): Single<OnlineContractTemplate> = Single
        .fromCallable { onlineContractTemplateBox[templateId] }
        .map(OnlineContractTemplateEntity::toDomain)

    /**
     * Asks the backend to build a contract for the contract's ticket and template. Editable field
     * values come from contractInfo, and needEmptyBlank is passed through unchanged.
     */
    fun generateContract(
        onlineContract: OnlineContract,
        needEmptyBlank: Boolean,
    ): Single<GeneratedContract> = spaceHttp
        .post<Single<GeneratedContractResponse>>(builder = {
            QueriesBuilders(this).apply {
                "method" to SpaceService.MobileInternalBusiness.juristicMethod.createContract.operationId
            }
            jsonBody(
                SpaceRequest.create(
                    service = SpaceService.MobileInternalBusiness,
                    method = SpaceService.MobileInternalBusiness.juristicMethod.createContract,
                    params = GenerateContractParamsRequest(
                        ticketId = onlineContract.ticketId,
                        templateId = onlineContract.templateId,
                    ),
                    body = GenerateContractBodyRequest(
                        needEmptyBlank = needEmptyBlank,
                        editableFields = onlineContract.contractInfo.fieldsToRequest(),
                    ),
                ),
            )
        }).map(GeneratedContractResponse::toDomain)

    /**
     * Sends one contract uuid to the given recipients. A null clientId or userId becomes an empty
     * list rather than a list holding null.
     */
    fun sendContracts(
        uuid: String,
        clientId: Long?,
        userId: Long?,
    ): Completable = spaceHttp
        .post<Completable>(builder = {
            QueriesBuilders(this).apply {
                "method" to SpaceService.MobileInternalBusiness.juristicMethod.sendContracts.operationId
            }
            jsonBody(
                SpaceRequest.create(
                    service = SpaceService.MobileInternalBusiness,
                    method = SpaceService.MobileInternalBusiness.juristicMethod.sendContracts,
                    params = SendContractsRequest(
                        uuids = listOf(uuid),
                        clientsIds = listOfNotNull(clientId),
                        usersIds = listOfNotNull(userId),
                    )
                ),
            )
        })

    /**
     * Signs the contract identified by uuid, and the result carries only completion or error.
     */
    fun signContract(
        uuid: String,
    ): Completable = spaceHttp
        .post<Completable>(builder = {
            QueriesBuilders(this).apply {
                "method" to SpaceService.MobileInternalBusiness.juristicMethod.signContract.operationId
            }
            jsonBody(
                SpaceRequest.create(
                    service = SpaceService.MobileInternalBusiness,
                    method = SpaceService.MobileInternalBusiness.juristicMethod.signContract,
                    body = SignContractRequest(uuid),
                ),
            )
        })

    /**
     * Pushes edited client, company and bank fields for the ticket as a name-to-value map. Unlike
     * most calls here, it adds an x-app header built from the parsed app version; for example, app
     * version 2.14.3-beta gives 29;2.14.3.
     */
    fun saveClientInfo(
        ticketId: Long,
        updatedFields: Map<String, Any>,
    ): Completable = spaceHttp
        .post<Completable>(builder = {
            HeadersBuilders(this).apply {
                "x-app" to "29;$version"
            }
            QueriesBuilders(this).apply {
                "method" to SpaceService.MobileInternalBusiness.juristicMethod.updateClientWithCompanyAndBank.operationId
            }
            jsonBody(
                SpaceRequest.create(
                    service = SpaceService.MobileInternalBusiness,
                    method = SpaceService.MobileInternalBusiness.juristicMethod.updateClientWithCompanyAndBank,
                    params = TicketByIdRequest(ticketId = ticketId),
                    body = FieldsUpdateRequest(data = updatedFields),
                ),
            )
        })

    /**
     * Builds the full contract model in strict order: the cached ticket, then the office's catalog
     * country id, then the ticket's first client, then template fields and gross revenue. Each
     * step is a flatMap, so a failure anywhere, such as a missing ticket or an empty client list,
     * fails the whole Single.
     */
    fun getOnlineContractFromNetwork(
        ticketId: Long,
        templateId: Long,
    ): Single<OnlineContract> = ticketRepository.getTicketFromCache(ticketId)
        .flatMap { ticket ->
            getOfficeCountryId(ticket.officeId)
                .map { countryId ->
                    ticket.officeId to countryId
                }
        }
        .flatMap { (officeId, companyCountryId) ->
            getClientId(ticketId)
                .map { clientId ->
                    Triple(companyCountryId, officeId, clientId)
                }
        }
        .flatMap { (companyCountryId, officeId, clientId) ->
            Single.fromCallable {
                // fromCallable defers construction until subscription so the result can feed
                // combineWithContractInfoFields, which fills contractInfo.
                OnlineContract(
                    ticketId = ticketId,
                    clientId = clientId,
                    officeId = officeId,
                    companyCountryId = companyCountryId,
                    templateId = templateId,
                )
            }.combineWithContractInfoFields(
                ticketId = ticketId,
                templateId = templateId,
            )
        }

    /**
     * Fetches the client data field set for the ticket, scoped by the client's country and the
     * company's country, and either may be null. Here the x-app header uses a fixed version string
     * rather than the parsed one.
     */
    fun getClientFields(
        ticketId: Long,
        countryId: Long?,
        companyCountryId: Long?,
    ): Single<ClientFields> = spaceHttp
        .post<Single<ClientFieldsResponse>>(builder = {
            HeadersBuilders(this).apply {
                "x-app" to "29;1.1.1"
            }
            QueriesBuilders(this).apply {
                "method" to SpaceService.MobileInternalBusiness.juristicMethod.getClientDataFields.operationId
            }
            jsonBody(
                SpaceRequest.create(
                    service = SpaceService.MobileInternalBusiness,
                    method = SpaceService.MobileInternalBusiness.juristicMethod.getClientDataFields,
                    params = ClientFieldsRequest(
                        ticketId = ticketId,
                        companyCountryId = companyCountryId,
                        countryId = countryId,
                    ),
                ),
            )
        }).map(ClientFieldsResponse::toDomain)

    /**
     * Resolves the office's country to its catalog id in two lookups with separate fallbacks.
     * First the city gives a country id, falling back to RUSSIA_COUNTRY_ID. Then the country id
     * gives idFromCatalog, falling back to RUSSIA_COUNTRY_ID_FROM_CATALOG.
     */
    private fun getOfficeCountryId(
        officeId: Long,
    ): Single<Long> = officeSpaceRepository
        .getById(officeId)
        .map { officeSpace ->
            val officeCityId = officeSpace.cityId
            // A city missing from the catalog still yields a country id, so the second lookup
            // always runs.
            val officeCountryId =
                citiesCatalogRepository.getById(officeCityId)?.countryId ?: RUSSIA_COUNTRY_ID
            // For example, a city found with country 5 but country 5 absent from the catalog gives
            // RUSSIA_COUNTRY_ID_FROM_CATALOG, while both found gives that country's idFromCatalog.
            countriesCatalogRepository.getById(officeCountryId)?.idFromCatalog
                ?: RUSSIA_COUNTRY_ID_FROM_CATALOG
        }

    /**
     * Never fails, because a null grossRevenue becomes 0 and any network or parse error is also
     * turned into 0. Callers therefore cannot tell "no revenue" from a failed call.
     */
    private fun calculateGrossRevenue(
        ticketId: Long,
    ): Single<Int> = spaceHttp
        .post<Single<GrossRevenueResponse>>(builder = {
            QueriesBuilders(this).apply {
                "method" to SpaceService.MobileInternalBusiness.juristicMethod.calculateGrossRevenue.operationId
            }
            jsonBody(
                SpaceRequest.create(
                    service = SpaceService.MobileInternalBusiness,
                    method = SpaceService.MobileInternalBusiness.juristicMethod.calculateGrossRevenue,
                    params = TicketByIdRequest(ticketId),
                ),
            )
        }).map { response ->
            response.grossRevenue.orZero()
        }.onErrorReturn { 0 }

    /**
     * Takes the id of the first client in the returned list. An empty list makes first() throw,
     * which fails the Single.
     */
    private fun getClientId(
        ticketId: Long,
    ): Single<Long> = spaceHttp
        .post<Single<List<ClientResponse>>>(builder = {
            QueriesBuilders(this).apply {
                "method" to SpaceService.MobileInternalBusiness.clientsMethod.getClients.operationId
            }
            jsonBody(
                SpaceRequest.create(
                    service = SpaceService.MobileInternalBusiness,
                    method = SpaceService.MobileInternalBusiness.clientsMethod.getClients,
                    params = TicketByIdRequest(ticketId),
                ),
            )
        }).map { it.first().id }

    /**
     * Enriches a contract Single with template fields and a payments total. The fields come from
     * memory or the network, and the revenue request runs only when those fields call for it.
     */
    private fun Single<OnlineContract>.combineWithContractInfoFields(
        ticketId: Long,
        templateId: Long,
    ): Single<OnlineContract> = flatMap { onlineContract ->
        getFieldsFromMemory(ticketId, templateId)
            .flatMap { contractFields ->
                calculateGrossRevenueIfNeed(ticketId, fields = contractFields)
                    .map { grossRevenue ->
                        val paymentsTotalValue = grossRevenue.takeIf(Int::isNotNullOrZero)?.toString()
                        // A revenue of 0, whether absent or from an error, becomes a null
                        // paymentsTotalValue, while for example 125000 becomes the string
                        // "125000".
                        onlineContract.copy(contractInfo = ContractInfo(contractFields, paymentsTotalValue))
                    }
            }
    }

    /**
     * Calls the backend only when the template contains the commission-excluding-discount field.
     * Otherwise it returns 0 without a request, which later maps to no payments total.
     */
    private fun calculateGrossRevenueIfNeed(
        ticketId: Long,
        fields: List<OnlineContractField>,
    ): Single<Int> = if (fields.any { it.name == COMMISSION_AMOUNT_EXCLUDING_DISCOUNT_FIELD_NAME }) {
        calculateGrossRevenue(ticketId)
    } else {
        Single.just(0)
    }

    /**
     * Returns cached fields for the template when present and otherwise fetches all templates for
     * the ticket.
     */
    private fun getFieldsFromMemory(
        ticketId: Long,
        templateId: Long,
    ): Single<List<OnlineContractField>> = if (onlineContractMemory.containsKey(templateId)) {
        // fromCallable reads the map at subscription time, not when this method is called.
        Single.fromCallable { onlineContractMemory[templateId] }
    } else {
        // ticketId matters only on this path, since the cache hit ignores it.
        getFieldsFromNetwork(ticketId, templateId)
    }

    /**
     * Picks templateId's fields from the freshly fetched list. If the list lacks that id, the
     * lookup yields null and RxJava's map turns it into an error.
     */
    private fun getFieldsFromNetwork(ticketId: Long, templateId: Long): Single<List<OnlineContractField>> = fetchTemplates(ticketId)
        .doOnSuccess { templatesWithFields ->
            storeFieldsInMemory(templatesWithFields)
        }
        .map { templatesWithFields ->
            templatesWithFields
                .associate { template -> template.id to template.fields }[templateId]
        }

    /**
     * Replaces the whole cache so it holds only the latest fetch's templates, and with duplicate
     * ids associate keeps the last one.
     */
    private fun storeFieldsInMemory(
        templatesWithFields: List<OnlineContractTemplateWithFields>,
    ) {
        // Clearing first drops templates from earlier fetches that are no longer returned.
        onlineContractMemory.clear()
        onlineContractMemory.putAll(
            templatesWithFields.associate { template ->
                template.id to template.fields
            },
        )
    }

    /**
     * Replaces every stored template with the given list, so an empty list leaves the box empty.
     */
    private fun saveTemplatesToDatabase(
        templatesWithFields: List<OnlineContractTemplate>,
    ) {
        // Running removeAll before put keeps templates from earlier fetches from being served by
        // getTemplateById.
        onlineContractTemplateBox.removeAll()
        onlineContractTemplateBox.put(templatesWithFields.map { it.toDb() })
    }

    companion object {

        /**
         * Used when the office's city is not in the city catalog.
         */
        private const val RUSSIA_COUNTRY_ID = 1L
        /**
         * Returned when the resolved country is not in the country catalog.
         */
        private const val RUSSIA_COUNTRY_ID_FROM_CATALOG = 171L
        /**
         * A template field with this name triggers the gross revenue request.
         */
        private const val COMMISSION_AMOUNT_EXCLUDING_DISCOUNT_FIELD_NAME = "commissionAmountExcludingDiscount"
    }
}
