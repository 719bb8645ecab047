/*
 * Fetches new-complex data from the HTTP API under v2/newcomplexes and maps each response to a
 * domain model. Only the list query writes to the ObjectBox box, through put, and getById reads
 * only from that box, so a complex can be found by id only after a get call has returned it. Each
 * stored complex first has its specialists saved through SpecialistRepository, and then its
 * specialist relation is rebuilt. The companion object builds the relation spec for list requests
 * once, and every get call reuses it.
 */
package com.quararo.objects.newcomplex

import com.core.models.data.common.Count
import com.core.models.data.estate.ObjectCoordinates
import com.core.models.data.estate.ObjectCoordinatesResponse
import com.core.models.data.estate.toDomain
import com.core.models.data.filter.toDomain
import com.core.models.data.newcomplex.NewComplex
import com.core.models.data.newcomplex.NewComplexEntity
import com.core.models.data.newcomplex.NewComplexResponse
import com.core.models.data.newcomplex.actions.NewComplexActionsDiscountResponse
import com.core.models.data.newcomplex.actions.NewComplexActionsDiscounts
import com.core.models.data.projectDeclaration.ProjectDeclaration
import com.core.models.data.projectDeclaration.ProjectDeclarationResponse
import com.core.models.data.specialist.Specialist
import com.core.models.di.NewcomplexBox
import com.core.stuffs.network.CountData
import com.core.stuffs.network.WithBuilder
import com.core.stuffs.network.select
import com.core.stuffs.pagination.PaginationParams
import com.core.stuffs.resources.ResourceManager
import com.quararo.specialist.SpecialistRepository
import io.objectbox.Box
import io.reactivex.Single
import javax.inject.Inject
import network.Http

open class BaseNewComplexRepositoryImpl @Inject constructor(
    private val http: Http,
    private val resourceManager: ResourceManager,
    @NewcomplexBox private val newComplexBox: Box<NewComplexEntity>,
    private val specialistRepository: SpecialistRepository
) : NewComplexRepository {

    /**
     * Limit, offset and order_by are sent only when they are non-null, while filter and the shared
     * with spec are always sent. doOnSuccess runs the caching before subscribers get the list, so
     * an exception thrown by put turns the Single into an error.
     */
    override fun get(
        filter: String,
        paginationParams: PaginationParams?,
        order: String?
    ): Single<List<NewComplex>> =
        http.get<Single<List<NewComplexResponse>>>("v2/newcomplexes", queries = {
            paginationParams?.limit?.let { "limit" to it }
            paginationParams?.offset?.let { "offset" to it }
            "filter" to filter
            "with" to newComplexWith
            order?.let { "order_by" to it }
        })
            .map { it.map { res -> res.toDomain(resourceManager) } }
            .doOnSuccess(::put)

    override fun getActionsById(id: Long): Single<List<NewComplexActionsDiscounts>> =
        http.get<Single<List<NewComplexActionsDiscountResponse>>>("v2/newcomplexes/$id/actions")
            .map { it.map { res -> res.toDomain() } }

    override fun getProjectDeclarationById(id: Long): Single<List<ProjectDeclaration>> =
        http.get<Single<List<ProjectDeclarationResponse>>>("v2/newcomplexes/$id/filepd")
            .map { it.map { res -> res.toDomain() } }

    /**
     * Works offline from the local box only; if the id was never cached, the box returns null and
     * Single.fromCallable emits an error instead of a value.
     */
    override fun getById(id: Long): Single<NewComplex> =
        Single.fromCallable { newComplexBox.get(id) }
            .map(NewComplexEntity::toDomain)

    /**
     * Requests one page of up to 10000 rows starting at offset 0 and selects only three columns,
     * so anything past the first 10000 matches is not returned.
     */
    override fun getCoordinates(filter: String): Single<List<ObjectCoordinates>> =
        http.get<Single<List<ObjectCoordinatesResponse>>>("v2/newcomplexes", queries = {
            "limit" to 10000
            "offset" to 0
            "filter" to filter
            "select" to select("newcomplex_id", "la", "lo")
        })
            .map { it.toDomain() }

    /**
     * count=1 and limit=1 are fixed in the path, and only the filter is added as a query
     * parameter.
     */
    override fun count(filter: String): Single<Count> =
        http.get<Single<CountData>>("v2/newcomplexes?count=1&limit=1", queries = { "filter" to filter })
            .map { it.toDomain() }

    // Stores the complexes locally and relinks their specialists
    protected open fun put(newComplexes: List<NewComplex>) {
        newComplexes.takeIf { it.isNullOrEmpty().not() }?.forEach { complex ->
            val entity = complex.toDb()
            val specialists = complex.specialists
            // The entity is attached to the box before its ToMany relation is changed, because
            // ObjectBox needs that to edit relations of an entity whose id is already set.
            newComplexBox.attach(entity)
            // Specialists are stored before the link so the relation points to rows that exist.
            specialistRepository.put(specialists)
            // Clearing before adding replaces the old links instead of adding to them.
            entity.specialists.clear()
            entity.specialists.addAll(specialists.map(Specialist::toDb))
            newComplexBox.put(entity)
        }
    }

    companion object {
        private val newComplexWith = WithBuilder().apply {
            just("views_count")
            just("veltario_video")
            compile("photos") {
                select("newcomplex_id", "file_name", "photo_type_id", "order")
            }
            just("builder_id")
            // This local extension holds one column list, which the three agent relations below
            // share.
            fun WithBuilder.agentWith() {
                select(
                    "id",
                    "fio",
                    "email",
                    "photo",
                    "position_name",
                    "phone_for_mobile",
                    "phone_for_newcomplex",
                    "city_id",
                    "user_link",
                    "work_status",
                    "user_status"
                )
            }
            compile("agent1") { agentWith() }
            compile("agent2") { agentWith() }
            compile("agent3") { agentWith() }
            compile("metro") {
                select("newhouses_id", "name", "metro_station_id", "time_to_metro")
            }
            just("newcomplex_actions_count")
            just("characteristics")
            just("schema")
        }.build()
    }
}
