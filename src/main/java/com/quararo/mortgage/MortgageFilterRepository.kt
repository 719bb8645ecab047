/*
 * Keeps mortgage filter entities in a local ObjectBox store and loads mortgage tasks from the
 * remote space service. The cache methods wrap each Box call in a Completable or Single, so the
 * work runs only when someone subscribes. The "Urgently" variants instead touch the box at once,
 * on the caller's thread. The remote method posts one request through the injected Http and
 * converts each response item to a CounterTicket.
 */
package com.quararo.mortgage

import com.core.models.data.common.SpaceHttp
import com.core.models.data.mortgage.filter.MortgageFilterEntity
import com.core.models.data.network.space.SpaceRequest
import com.core.models.data.network.space.SpaceService
import com.core.models.di.MortgageFilterBox
import com.core.models.objectbox.RxQuery
import com.core.stuffs.pagination.PaginationParams
import com.veltario.models.data.mortgage.MortgageTasksRequest
import com.veltario.models.data.mortgage.MortgageTasksResponse
import com.veltario.models.data.ticket.counter.CounterTicket
import io.objectbox.Box
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import network.Http
import network.dsl.QueriesBuilders
import network.dsl.jsonBody

class MortgageFilterRepository(
    @SpaceHttp private val spaceHttp: Http,
    @MortgageFilterBox private val mortgageFilterBox: Box<MortgageFilterEntity>
) {

    /**
     * The query has no conditions, so each emitted list covers every stored filter.
     */
    fun observeMortgageFilterFromCache(): Observable<List<MortgageFilterEntity>> {
        return RxQuery.observable(mortgageFilterBox.query())
    }

    fun getAllMortgageTasks(params: PaginationParams): io.reactivex.Single<List<CounterTicket>> {
        return spaceHttp.post<Single<List<MortgageTasksResponse>>>(
            path = ""
        ) {
            // The path is left empty, so the operation is named only by this "method" query
            // parameter and by the request body.
            QueriesBuilders(this).apply {
                "method" to SpaceService.MobileInternalBusiness.mortgageMethod.getAllMortgageTasks.operationId
            }
            // An empty params.query becomes a null fastFilter: a query of "" is sent as null,
            // while "abc" is sent as is. Offset and limit pass through unchanged.
            jsonBody(
                SpaceRequest.create(
                    SpaceService.MobileInternalBusiness,
                    SpaceService.MobileInternalBusiness.mortgageMethod.getAllMortgageTasks,
                    MortgageTasksRequest(
                        fastFilter = params.query.takeIf { it.isNotEmpty() },
                        offset = params.offset,
                        limit = params.limit
                    )
                )
            )
        }.map { mortgageTasks ->
            mortgageTasks.map { mortgageTask ->
                mortgageTask.toCounterTicket()
            }
        }
    }

    /**
     * This reads every stored filter at once, on the calling thread.
     */
    fun getMortgageFilterUrgently() = mortgageFilterBox.all

    fun putMortgageFilterInCache(mortgageFilterEntity: MortgageFilterEntity): Completable {
        return Completable.fromAction { mortgageFilterBox.put(mortgageFilterEntity) }
    }

    /**
     * ObjectBox put returns the entity's id, which is newly assigned when the entity has not been
     * stored before.
     */
    fun putMortgageFilterInCacheWithGettingId(mortgageFilterEntity: MortgageFilterEntity): Single<Long> {
        return Single.fromCallable { mortgageFilterBox.put(mortgageFilterEntity) }
    }

    /**
     * An id with no stored entity makes the callable return null, which RxJava 2 signals as an
     * error, not as a value.
     */
    fun getMortgageFilterById(id: Long): Single<MortgageFilterEntity> {
        return Single.fromCallable { mortgageFilterBox[id] }
    }


    /**
     * This returns null when no filter is stored under the id.
     */
    fun getMortgageFilterByIdUrgently(id: Long): MortgageFilterEntity? {
        return mortgageFilterBox[id]
    }

    /**
     * The boolean that remove returns is dropped, so a missing id still completes normally.
     */
    fun removeMortgageFilterById(id: Long): Completable {
        return Completable.fromAction { mortgageFilterBox.remove(id) }
    }
}
