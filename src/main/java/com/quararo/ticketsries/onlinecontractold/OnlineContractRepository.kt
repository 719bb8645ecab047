/*
 * Wraps the online-contract endpoints and two caches for screens that fill in and send a contract
 * for a ticket. getTemplates downloads a ticket's templates and replaces every stored template
 * entity, and getTemplateById reads back from that store, so it finds an id only after a
 * successful getTemplates. Field lists live in an in-memory map keyed by ticket and template type;
 * getFieldsFromNetwork fills it, getFieldsFromMemory reads it first, and saveFields updates a
 * cached entry with the values just sent. sendContract turns known server error messages into
 * ContractResult values.
 */
package com.quararo.ticketsries.onlinecontractold

import android.net.Uri
import com.core.models.data.onlinecontract.OnlineContractFields
import com.core.models.data.onlinecontract.OnlineContractFieldsResponse
import com.core.models.data.onlinecontract.OnlineContractSave
import com.core.models.data.onlinecontract.OnlineContractSaveResponse
import com.core.models.data.onlinecontract.OnlineContractTemplate
import com.core.models.data.onlinecontract.OnlineContractTemplateEntity
import com.core.models.data.onlinecontract.OnlineContractTemplateResponse
import com.core.models.data.onlinecontract.setSelectedValues
import com.core.models.di.ApiKey
import com.core.models.di.DevelopersBaseUrl
import com.core.models.di.OnlineContractTemplateBox
import com.core.stuffs.resources.ResourceManager
import com.veltario.coreandroid.errorResponseMessage
import com.google.gson.Gson
import io.objectbox.Box
import io.reactivex.Completable
import io.reactivex.Single
import network.Http
import network.HttpError
import network.dsl.QueriesBuilders
import network.dsl.formBody
import network.types.TypeToken

class OnlineContractRepository(
    @DevelopersBaseUrl private val developersBaseUrl: String,
    @ApiKey private val apiKey: String,
    @OnlineContractTemplateBox private val onlineContractTemplateBox: Box<OnlineContractTemplateEntity>,
    private val resourceManager: ResourceManager,
    private val gson: Gson,
    private val http: Http,
) {

    /**
     * Keyed by (ticketId, templateTypeId) and kept for the life of this instance; entries are only
     * added or replaced, never removed.
     */
    private val onlineContractMemory = mutableMapOf<Pair<Long, Int>, OnlineContractFields>()

    fun getTemplates(ticketId: Long): Single<List<OnlineContractTemplate>> {
        return http
            .get<Single<List<OnlineContractTemplateResponse>>>(
                path = "v1/online-contract/get-templates/$ticketId"
            )
            .map { response -> response.map { it.toDomain() } }
            .doOnSuccess {
                // The box is emptied before the put, so after each successful fetch it holds
                // exactly the templates of the latest ticket fetched.
                onlineContractTemplateBox.removeAll()
                onlineContractTemplateBox.put(it.map { it.toDb() })
            }
    }

    fun getTemplateById(templateId: Int): Single<OnlineContractTemplateEntity> {
        // Box ids are Long. ObjectBox returns null for an id it does not hold, and
        // Single.fromCallable turns that null into an error.
        return Single.fromCallable { onlineContractTemplateBox.get(templateId.toLong()) }
    }

    fun getFieldsFromNetwork(ticketId: Long, templateTypeId: Int): Single<OnlineContractFields> {
        return http
            .get<Single<OnlineContractFieldsResponse>>(
                path = "v1/online-contract/get-fields/$templateTypeId"
            ) {
                // The template type goes in the path and the ticket as a query value: ticket 42,
                // type 3 requests get-fields/3 with ticket_id 42.
                QueriesBuilders(this).to("ticket_id", ticketId)
            }
            .map { it.toDomain(resourceManager) }
            .doOnSuccess { onlineContractMemory[ticketId to templateTypeId] = it }
    }

    fun getFieldsFromMemory(ticketId: Long, templateTypeId: Int): Single<OnlineContractFields> {
        // On a miss, the network path also stores the result, so the next call for the same pair
        // is served from memory.
        return if (onlineContractMemory.containsKey(ticketId to templateTypeId)) {
            Single.just(onlineContractMemory[ticketId to templateTypeId])
        } else {
            getFieldsFromNetwork(ticketId, templateTypeId)
        }
    }

    fun saveFields(
        ticketId: Long,
        templateTypeId: Int,
        clientId: Long,
        contractId: Int,
        params: Map<String, String>
    ): Single<OnlineContractSave> {
        return http
            .post<Single<OnlineContractSaveResponse>>(
                path = "v1/online-contract/save-contract"
            ) {
                // The four fixed ids are sent as form fields, then each params entry is written in
                // the same block.
                formBody {
                    "ticket_id" to ticketId
                    "client_id" to clientId
                    "contract_id" to contractId
                    "template_id" to templateTypeId
                    params.forEach { it.key to it.value }
                }
            }
            .map { it.toDomain(params.isEmpty()) }
            .doOnSuccess { response ->
                val key = ticketId to templateTypeId
                // Only a pair already cached is updated. Its smartdoc entries get the sent values,
                // so a later getFieldsFromMemory shows them without a network call.
                onlineContractMemory[key]?.let { fields ->
                    onlineContractMemory[key] =
                        fields.copy(true, fields.smartdoc.map { it.setSelectedValues(params) })
                }
            }
    }

    fun getPreviewContractUrl(ticketId: Long, templateTypeId: Int): Single<Uri> =
        Single.fromCallable {
            // The base URL is joined by plain string concatenation, so it must end with a slash.
            // Parsing runs on subscribe because it sits inside fromCallable.
            Uri.parse("${developersBaseUrl}v1/online-contract/get-preview-contract/$templateTypeId")
                .buildUpon()
                .appendQueryParameter("ticket_id", ticketId.toString())
                .appendQueryParameter("api_key", apiKey)
                .build()
        }

    fun sendContract(ticketId: Long, templateTypeId: Int): Single<ContractResult> {
        return http
            .get<Completable>(
                path = "v1/online-contract/send-contract/$ticketId"
            ) {
                // Unlike get-fields, this endpoint takes the ticket in the path and the template
                // type as a query value.
                QueriesBuilders(this).to("template_id", templateTypeId)
            }
            .toSingleDefault<ContractResult>(ContractResult.Success)
            .onErrorResumeNext { error ->
                val errorMessage = (error as? HttpError)?.errorResponseMessage(gson).orEmpty()
                // Messages are matched by substring in this order, and the first match wins.
                if (errorMessage.contains("Contract not found")) {
                    Single.just(ContractResult.EmptyFieldsError)
                } else if (errorMessage.contains("Doc is not uploaded")) {
                    Single.just(ContractResult.DocIsNotUploadedError)
                } else if (errorMessage.contains("Client email not found")) {
                    Single.just(ContractResult.EmptyEmailError)
                } else if (errorMessage.contains("incorrect data birth or passport date, incorrect email or phone number of clients, if lease check object")) {
                    Single.just(ContractResult.GeneralError)
                } else {
                    // Unrecognised server errors reach the subscriber as a Single error, not as a
                    // ContractResult.
                    Single.error(error)
                }
            }
    }

    /**
     * Success, plus the four server failures sendContract recognises; every other failure arrives
     * as an error on the Single.
     */
    sealed class ContractResult {
        data object Success : ContractResult()
        data object EmptyFieldsError : ContractResult()
        data object DocIsNotUploadedError : ContractResult()
        data object EmptyEmailError : ContractResult()
        data object GeneralError : ContractResult()
    }
}
