package com.quararo.ticketsries.dataspace.compilation

import com.core.models.data.common.SpaceHttp
import com.core.models.data.network.space.SpaceRequest
import com.core.models.data.network.space.SpaceService
import com.core.models.space.data.objects.`object`.EstateObject
import com.core.stuffs.pagination.PaginationParams
import com.veltario.models.data.compilation.AllObjectsTicketIdRequest
import com.veltario.models.data.compilation.CreateSelectionRequest
import com.veltario.models.data.compilation.DeleteSelectionObjectsRequest
import com.veltario.models.data.compilation.DeleteSelectionTicketsRequest
import com.veltario.models.data.compilation.SelectionByIdRequest
import com.veltario.models.data.compilation.SendSelectionParamsRequest
import com.veltario.models.data.compilation.SendSelectionRequest
import com.veltario.models.data.compilation.Template
import com.veltario.models.data.compilation.TemplateResponse
import com.veltario.models.data.compilation.TemplatesListRequest
import com.veltario.models.data.ticket.TicketByIdRequest
import com.veltario.models.data.ticket.compilation.Compilation
import com.veltario.models.mnemonic.compilation.SendSelectionType
import com.veltario.models.mnemonic.ticket.SendCompilation
import com.quararo.ticketsries.compilation.send.TemplatesFields
import com.quararo.ticketsries.data.compilation.list.DoNotFindCompilationsByThisTicketException
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Single
import javax.inject.Inject
import network.Http
import network.dsl.QueriesBuilders
import network.dsl.jsonBody
import timber.log.Timber

class CompilationRepository @Inject constructor(@SpaceHttp private val spaceHttp: Http) {

    // Templates already loaded from the network, per send type
    private val templatesMemory = mutableMapOf<SendCompilation, List<Template>>()

    /**
     * Emits the first selection of the ticket, in server order, whose sended flag is false; with
     * three selections flagged true, true, false it emits the third. If every selection is sent it
     * completes empty, but a ticket with no selections at all fails with
     * DoNotFindCompilationsByThisTicketException raised in getByTicketId.
     */
    fun getNotSendedSelectionId(id: Long): Maybe<Compilation> {
        return getByTicketId(id)
            .map { it.filterNot { it.sended } }
            .flatMapMaybe {
                it.firstOrNull()
                    ?.let { Maybe.fromCallable { it } }
                    ?: run {
                    Timber.i("Mapped item is empty")
                    Maybe.empty()
                }
            }
    }

    /**
     * Fetches every object in one selection, identified only by its id in the request params; no
     * paging is applied here.
     */
    fun getAllObjectsBySelection(selectionId: Long): Single<List<EstateObject>> {
        return spaceHttp.post<Single<List<AllObjectsBySelectionResponse>>> {
            QueriesBuilders(this).to("method", SpaceService.MobileInternalBusiness.selectionsMethod.getAllObjectsBySelection.operationId)
            jsonBody(
                SpaceRequest.create(
                    service = SpaceService.MobileInternalBusiness,
                    method = SpaceService.MobileInternalBusiness.selectionsMethod.getAllObjectsBySelection,
                    params = SelectionByIdRequest(selectionId)
                )
            )
        }.map { value -> value.map { it.toDomain() } }
    }

    /**
     * Same response shape as getAllObjectsBySelection, but keyed by ticket and paged: limit and
     * offset are copied from paginationParams, so offset 20 with limit 20 asks for the second page
     * of twenty.
     */
    fun getAllObjectsByTicket(ticketId: Long, paginationParams: PaginationParams): Single<List<EstateObject>> {
        return spaceHttp.post<Single<List<AllObjectsBySelectionResponse>>> {
            QueriesBuilders(this).to("method", SpaceService.MobileInternalBusiness.selectionsMethod.getAllObjectsByTicket.operationId)
            jsonBody(
                SpaceRequest.create(
                    service = SpaceService.MobileInternalBusiness,
                    method = SpaceService.MobileInternalBusiness.selectionsMethod.getAllObjectsByTicket,
                    params = AllObjectsTicketIdRequest(
                        ticketId = ticketId,
                        limit = paginationParams.limit,
                        offset = paginationParams.offset
                    )
                )
            )
        }.map { value -> value.map { it.toDomain() } }
    }

    /**
     * An empty list from the backend is turned into an error before mapping, so subscribers never
     * see an empty success; callers must catch DoNotFindCompilationsByThisTicketException to treat
     * a ticket with no selections as a normal case.
     */
    fun getByTicketId(id: Long): Single<List<Compilation>> {
        return spaceHttp.post<Single<List<CompilationsByTicketResponse>>> {
            QueriesBuilders(this).to("method", SpaceService.MobileInternalBusiness.selectionsMethod.getSelectionsByTicket.operationId)
            jsonBody(
                SpaceRequest.create(
                    service = SpaceService.MobileInternalBusiness,
                    method = SpaceService.MobileInternalBusiness.selectionsMethod.getSelectionsByTicket,
                    params = TicketByIdRequest(ticketId = id)
                )
            )
        }
            .flatMap { compilation ->
                if (compilation.isEmpty()) {
                    Single.error(DoNotFindCompilationsByThisTicketException)
                } else Single.just(compilation)
            }
            .map { it.map { it.toDomain() } }
    }

    /**
     * Asks the backend directly for the objects of the ticket's unsent selection, whereas
     * getNotSendedSelectionId filters on the client.
     */
    fun getObjectsFromNotSendedSelection(ticketId: Long): Single<List<EstateObject>> {
        return spaceHttp.post<Single<List<AllObjectsBySelectionResponse>>> {
            QueriesBuilders(this).to("method", SpaceService.MobileInternalBusiness.selectionsMethod.getObjectsFromNotSendedSelection.operationId)
            jsonBody(
                SpaceRequest.create(
                    service = SpaceService.MobileInternalBusiness,
                    method = SpaceService.MobileInternalBusiness.selectionsMethod.getObjectsFromNotSendedSelection,
                    params = TicketByIdRequest(ticketId = ticketId)
                )
            )
        }.map { value -> value.map { it.toDomain() } }
    }

    /**
     * Always hits the network and overwrites the cache for the given type on success; a failed
     * request leaves any earlier cached list untouched. Items that are deleted or have a null or
     * empty title are dropped before mapping, so titles null, "" and "A" leave only the "A"
     * template.
     */
    fun getTemplatesFromNetwork( type: SendCompilation,  templates: TemplatesFields, withoutPdfPresentation: Boolean): Single<List<Template>> {
        return spaceHttp.post<Single<List<TemplateResponse>>> {
            QueriesBuilders(this).to("method", SpaceService.MobileInternalBusiness.selectionsMethod.getTemplatesList.operationId)
            jsonBody(
                SpaceRequest.create(
                    service = SpaceService.MobileInternalBusiness,
                    method = SpaceService.MobileInternalBusiness.selectionsMethod.getTemplatesList,
                    body = TemplatesListRequest(
                        sendChannel = when (type) {
                            // Only EMAIL maps to channel 0; every other SendCompilation value is
                            // sent as 1.
                            SendCompilation.EMAIL -> 0L
                            else -> 1L
                        },
                        templatesFields = templates.toRequest(),
                        withoutPdfPresentation = withoutPdfPresentation
                    )
                )
            )
        }.map { it.filter { it.isDeleted.not() && it.title.isNullOrEmpty().not() } }
            .map { value -> value.map { it.toDomain() } }
            .doOnSuccess {
                // Stores the already filtered and mapped list, so later memory reads skip both
                // steps.
                templatesMemory[type] = it
            }
    }

    /**
     * The lookup uses only the send type; templates and withoutPdfPresentation matter only on a
     * miss, when they are passed to the network fetch, which then fills the cache.
     */
    fun getTemplatesFromMemory( type: SendCompilation,  templates: TemplatesFields, withoutPdfPresentation: Boolean): Single<List<Template>> {
        return if (templatesMemory.containsKey(type)) {
            // fromCallable defers the map read to subscription time, so the list returned is
            // whatever is cached when the subscriber arrives.
            Single.fromCallable { templatesMemory[type]!! }
        } else {
            getTemplatesFromNetwork(type, templates, withoutPdfPresentation)
        }
    }


    /**
     * Removes the given ids from the selection: the ids travel in the body field objectsTypes and
     * the selection id in the params; completes with no value.
     */
    fun deleteSelectionTickets(selectionId: Long, ids: List<Long>) = spaceHttp.post<Completable> {
        QueriesBuilders(this).to("method", SpaceService.MobileInternalBusiness.selectionsMethod.deleteSelectionTickets.operationId)
        jsonBody(
            SpaceRequest.create(
                service = SpaceService.MobileInternalBusiness,
                method = SpaceService.MobileInternalBusiness.selectionsMethod.deleteSelectionTickets,
                body = DeleteSelectionTicketsRequest(
                    objectsTypes = ids
                ),
                params = SelectionByIdRequest(selectionId)
            )
        )
    }

    /**
     * Same request layout as deleteSelectionTickets, sent to the deleteSelectionObjects operation.
     */
    fun deleteSelectionObjects(selectionId: Long, ids: List<Long>) = spaceHttp.post<Completable> {
        QueriesBuilders(this).to("method", SpaceService.MobileInternalBusiness.selectionsMethod.deleteSelectionObjects.operationId)
        jsonBody(
            SpaceRequest.create(
                service = SpaceService.MobileInternalBusiness,
                method = SpaceService.MobileInternalBusiness.selectionsMethod.deleteSelectionObjects,
                body = DeleteSelectionObjectsRequest(
                    objectsTypes = ids
                ),
                params = SelectionByIdRequest(selectionId)
            )
        )
    }

    /**
     * Deletes the whole selection by id; nothing else is sent.
     */
    fun deleteSelection(selectionId: Long) = spaceHttp.post<Completable> {
        QueriesBuilders(this).to("method", SpaceService.MobileInternalBusiness.selectionsMethod.deleteSelection.operationId)
        jsonBody(
            SpaceRequest.create(
                service = SpaceService.MobileInternalBusiness,
                method = SpaceService.MobileInternalBusiness.selectionsMethod.deleteSelection,
                params = SelectionByIdRequest(selectionId)
            )
        )
    }

    /**
     * Empty id lists are sent as null rather than as empty arrays, via takeIf; ticketIds fills
     * selectionsObjects and newcomplexIds fills selectionsTickets. The response is a list of ids
     * and only its first element is returned, so an empty list fails the Single with
     * NoSuchElementException.
     */
    fun createSelection(ticketId: Long, ticketIds: List<Long>, newcomplexIds: List<Long>, appendIfExist: Boolean) = spaceHttp.post<Single<List<Long>>> {
        QueriesBuilders(this).to("method", SpaceService.MobileInternalBusiness.selectionsMethod.createSelection.operationId)
        jsonBody(
            SpaceRequest.create(
                service = SpaceService.MobileInternalBusiness,
                method = SpaceService.MobileInternalBusiness.selectionsMethod.createSelection,
                body = CreateSelectionRequest(
                    ticketId = ticketId,
                    selectionsObjects = ticketIds.takeIf { it.isNotEmpty() },
                    selectionsTickets = newcomplexIds.takeIf { it.isNotEmpty() },
                    appendIfExist = appendIfExist
                )
            )
        )
    }
        .map { it.first() }

    /**
     * Sends a selection with the chosen template; the send type's type value goes in the params,
     * while email may be null and is passed through as given. The result is the backend's string
     * response, unparsed.
     */
    fun sendSelection(sendType: SendSelectionType, selectionId: Long, templateId: Long, email: String?) = spaceHttp.post<Single<String>> {
        QueriesBuilders(this).to("method", SpaceService.MobileInternalBusiness.selectionsMethod.sendSelection.operationId)
        jsonBody(
            SpaceRequest.create(
                service = SpaceService.MobileInternalBusiness,
                method = SpaceService.MobileInternalBusiness.selectionsMethod.sendSelection,
                body = SendSelectionRequest(
                    selectionId = selectionId,
                    templateId = templateId,
                    email = email
                ),
                params = SendSelectionParamsRequest(sendType.type)
            )
        )
    }

    companion object
}
