/*
 * Fetches the internal tasks of a ticket for one tab from the space service and turns them into
 * domain tasks. The Single that the POST returns is first filtered by the task-type stop list and
 * then mapped, so callers only ever see the final list.
 */
package com.quararo.ticketsries.dataspace.internal

import com.core.models.data.common.SpaceHttp
import com.core.models.data.network.space.SpaceRequest
import com.core.models.data.network.space.SpaceService
import com.veltario.models.data.internaltickets.InternalTask
import com.veltario.models.data.internaltickets.InternalTaskRequest
import com.veltario.models.data.internaltickets.InternalTaskResponse
import com.veltario.models.data.internaltickets.InternalTaskTab
import com.veltario.models.mnemonic.internaltickets.InternalTaskType
import com.quararo.ticketsries.navigation.settings.NeedOpenInsuranceAsWebView
import io.reactivex.Single
import javax.inject.Inject
import network.Http
import network.dsl.QueriesBuilders
import network.dsl.jsonBody

/**
 * Holds only the HTTP client injected under SpaceHttp and keeps no state between calls, so each
 * call builds a new request Single.
 */
class InternalTicketsRepository @Inject constructor(
    @SpaceHttp private val spaceHttp: Http
) {

    /**
     * The stop-list flag is read inside map when the response arrives, not when this method is
     * called, so a change to the flag in between still applies.
     */
    fun getInternalTasks(ticketId: Long, tab: InternalTaskTab): Single<List<InternalTask>> {
        return spaceHttp.post<Single<List<InternalTaskResponse>>> {
            // The operation id goes into the method query parameter and also into the JSON body
            // below, both taken from the same getInternalTasks descriptor.
            with(QueriesBuilders(this)) {
                "method" to SpaceService.MobileInternalBusiness.maintaskMethod.getInternalTasks.operationId
            }
            // The tab is sent as its id, and the request fields go under params.
            jsonBody(
                SpaceRequest.create(
                    service = SpaceService.MobileInternalBusiness,
                    method = SpaceService.MobileInternalBusiness.maintaskMethod.getInternalTasks,
                    params = InternalTaskRequest(
                        ticketId = ticketId,
                        tab = tab.id
                    )
                )
            )
        }.map {
            // Stop-listed task types are hidden unless insurance is opened as a web view
            it.filter { task -> NeedOpenInsuranceAsWebView.value || !InternalTaskType.internalTaskTypeIdsStopList.contains(task.typeId) }
        }.map {
            it.mapNotNull { task -> task.toDomain() }
        }
    }

}
