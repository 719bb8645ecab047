/*
 * Fetches four catalogs (departments, positions, repair types and ticket stages) from a remote
 * service and converts each response item into its domain model. Every method sends the same kind
 * of POST: a "method" query parameter holding the getCatalogItems operation id, and a JSON body
 * built by SpaceRequest.create that wraps a CatalogNameRequest naming the catalog. The methods
 * differ only in the catalog name, whether they pass a search query or filter, and whether they
 * set a page size. The injected Http client is the only state they share.
 */
package com.quararo.catalogs.space

import com.core.models.data.common.SpaceHttp
import com.core.models.data.network.space.SpaceRequest
import com.core.models.data.network.space.SpaceService.MobileInternalBusiness
import com.core.models.space.mnemonics.objects.Repair
import com.veltario.models.data.catalog.CatalogFilterFields
import com.veltario.models.data.catalog.CatalogNameRequest
import com.veltario.models.data.phonebook.department.Department
import com.veltario.models.data.phonebook.department.DepartmentResponse
import com.veltario.models.data.phonebook.position.Position
import com.veltario.models.data.phonebook.position.PositionResponse
import com.veltario.models.data.repairs.RepairResponse
import com.veltario.models.data.ticket.ticketstage.TicketStageCatalog
import com.veltario.models.data.ticket.ticketstage.TicketStageCatalogResponse
import io.reactivex.Single
import javax.inject.Inject
import network.Http
import network.dsl.QueriesBuilders
import network.dsl.jsonBody

/**
 * The Http client is the one bound under the SpaceHttp qualifier.
 */
class CatalogsRepository @Inject constructor(
    @SpaceHttp private val spaceHttp: Http
) {

    companion object

    /**
     * Turns an empty query into null through takeIf, so "" is sent as null while "fin" is sent
     * unchanged. No limit or offset is set here.
     */
    fun getDepartments(query: String): Single<List<Department>> {
        return spaceHttp.post<Single<List<DepartmentResponse>>> {
            // Makes the getCatalogItems operation the receiver, so both operationId and the bare
            // this passed to SpaceRequest.create refer to it rather than to the request builder.
            with (MobileInternalBusiness.catalogsMethod.getCatalogItems) {
                // Puts the operation id in a "method" query parameter, alongside the JSON body.
                with(QueriesBuilders(this@post)) { "method" to operationId }
                jsonBody(
                    SpaceRequest.create(
                        MobileInternalBusiness,
                        this,
                        CatalogNameRequest(
                            catalogName = Catalog.DEPARTMENTS.catalogName,
                            query = query.takeIf { it.isNotEmpty() }
                        )
                    )
                )
            }
        }.map { responses -> responses.map { it.toDomain() } }
    }

    /**
     * Handles the query the same way as getDepartments, turning an empty string into null.
     */
    fun getPositions(query: String): Single<List<Position>> {
        return spaceHttp.post<Single<List<PositionResponse>>> {
            with (MobileInternalBusiness.catalogsMethod.getCatalogItems) {
                with(QueriesBuilders(this@post)) { "method" to operationId }
                jsonBody(
                    SpaceRequest.create(
                        MobileInternalBusiness,
                        this,
                        CatalogNameRequest(
                            catalogName = Catalog.POSITIONS.catalogName,
                            query = query.takeIf { it.isNotEmpty() }
                        )
                    )
                )
            }
        }.map { responses -> responses.map { it.toDomain() } }
    }

    /**
     * Unlike the other lookups, the query is forwarded as given, so an empty string is sent rather
     * than null. A null filter yields null filterFields. Only the first page is requested: at most
     * 50 items, starting at offset 0.
     */
    fun getRepairs(filter: CatalogFilterFields?, query: String?): Single<List<Repair>> {
        return spaceHttp.post<Single<List<RepairResponse>>> {
            with (MobileInternalBusiness.catalogsMethod.getCatalogItems) {
                with(QueriesBuilders(this@post)) { "method" to operationId }
                jsonBody(
                    SpaceRequest.create(
                        MobileInternalBusiness,
                        this,
                        CatalogNameRequest(
                            catalogName = Catalog.REPAIRS_TYPES.catalogName,
                            filterFields = filter?.toRequest(),
                            query = query,
                            limit = 50,
                            offset = 0
                        )
                    )
                )
            }
        }.map { responses -> responses.map { it.toDomain() } }
    }

    /**
     * Takes no query or filter and asks only for the first 50 stages, starting at offset 0.
     */
    fun getTicketStages(): Single<List<TicketStageCatalog>> {
        return spaceHttp.post<Single<List<TicketStageCatalogResponse>>> {
            with (MobileInternalBusiness.catalogsMethod.getCatalogItems) {
                with(QueriesBuilders(this@post)) { "method" to operationId }
                jsonBody(
                    SpaceRequest.create(
                        MobileInternalBusiness,
                        this,
                        CatalogNameRequest(
                            catalogName = Catalog.TICKET_STAGES.catalogName,
                            limit = 50,
                            offset = 0
                        )
                    )
                )
            }
        }.map { responses -> responses.map { it.toDomain() } }
    }
}
