/*
 * Loads estate objects from the HTTP API, converts the responses into domain models, and stores
 * fetched estates in ObjectBox boxes. Both network fetches, by id and by filter, pass their
 * results to put, which writes each estate along with its series and builder entities.
 * getByIdFromCache reads back from the estate box that these fetches fill. Link resolution,
 * counts, map coordinates, deposit info and key locations are simple request-and-map calls that do
 * not touch local storage.
 */
package com.quararo.objects.estate

import com.core.models.data.builderselector.BuilderSelectorEntity
import com.core.models.data.common.Count
import com.core.models.data.depositInfo.DepositInfo
import com.core.models.data.depositInfo.DepositInfoResponce
import com.core.models.data.estate.CottageVillage
import com.core.models.data.estate.Estate
import com.core.models.data.estate.EstateObjectEntity
import com.core.models.data.estate.EstateResponse
import com.core.models.data.estate.ObjectCoordinates
import com.core.models.data.estate.ObjectCoordinatesResponse
import com.core.models.data.estate.keys.KeyLocation
import com.core.models.data.estate.keys.KeyLocationData
import com.core.models.data.estate.toDomain
import com.core.models.data.filter.toDomain
import com.core.models.data.objectseries.SeriesSelectorEntity
import com.core.models.data.ticket.ries.ObjectNotFoundException
import com.core.models.di.BuilderSelectorBox
import com.core.models.di.EstateObjectEntityBox
import com.core.models.di.SeriesSelectorBox
import com.core.models.mnemonics.estate.EstateClass
import com.core.stuffs.network.CountData
import com.core.stuffs.network.FilterBuilder
import com.core.stuffs.network.deserializers.flexibleTypes.FlexibleField
import com.core.stuffs.numbers.isNullOrZero
import com.core.stuffs.pagination.PaginationParams
import com.core.stuffs.resources.ResourceManager
import com.dorroro.profile.core.ProfileRepository
import com.dorroro.profile.core.data.CommonProfile
import com.google.gson.Gson
import io.objectbox.Box
import io.reactivex.Single
import network.Http
import network.dsl.jsonBody

class EstateRepositoryImpl(
    private val http: Http,
    @EstateObjectEntityBox private val estateBox: Box<EstateObjectEntity>,
    @SeriesSelectorBox private val seriesBox: Box<SeriesSelectorEntity>,
    @BuilderSelectorBox private val builderBox: Box<BuilderSelectorEntity>,
    private val resourceManager: ResourceManager,
    private val profileRepository: ProfileRepository<CommonProfile>,
    private val gson: Gson
) : EstateRepository {

    /**
     * ObjectBox get returns null for an unknown id, and fromCallable then signals an error instead
     * of emitting a value.
     */
    override fun getByIdFromCache(id: Long): Single<Estate> = Single.fromCallable { estateBox.get(id) }
        .map { it.toDomain() }

    override fun getEstateByUrl(url: String): Single<EstateUrl> = http
        .post<Single<EstateUrlResponse>>("v1/veltario/handle-link") {
            jsonBody(EstateUrlRequest(url))
        }
        .map { it.toDomain() }
        .flatMap {
            // The call fails with ObjectNotFoundException when the link resolves to a null or zero
            // estate id, or is flagged as ecosystem. A null isEcosystem counts as not ecosystem.
            if (it.estateId.isNullOrZero() || it.isEcosystem == true) {
                Single.error(ObjectNotFoundException)
            } else {
                // The estate is fetched so that it is cached through getByIdFromNetwork, but the
                // emitted value is still the resolved EstateUrl. The !! cannot fail because the
                // null case was rejected above.
                getByIdFromNetwork(it.estateId!!).map { _ -> it }
            }
        }

    /**
     * Queries the list endpoint filtered to a single id, with Save-History fixed to false. The
     * first result is kept, an empty list becomes ObjectNotFoundException, and a found estate is
     * written to the cache.
     */
    override fun getByIdFromNetwork(id: Long) = http
        .get<Single<List<EstateResponse>>>("v1/objects/list?") {
            headers {
                "Save-History" to false
            }
            queries {
                // Builds the filter expression for id equals the requested id, and this is sent as
                // the filter query.
                val filterBuilder = FilterBuilder()
                with(filterBuilder) { "id" equals id }
                val filter = filterBuilder.build()

                "limit" to 2
                "offset" to 0
                "filter" to filter
                "photos" to 1
                "layouts" to 1
                "realtor" to 1
            }
        }
        .map { it.map { estateResponse -> estateResponse.toDomain(resourceManager) } }
        .map { it.firstOrNull() ?: throw ObjectNotFoundException }
        .doOnSuccess { put(listOf(it)) }

    /**
     * Loads one page of estates matching a caller-built filter string, with the caller choosing
     * whether Save-History is sent true. Every returned page is written to the cache through put.
     */
    override fun get(
        filter: String,
        paginationParams: PaginationParams?,
        order: String,
        classType: String?,
        needSaveToHistory: Boolean,
        likvidCity: Long?
    ) = http
        .get<Single<List<EstateResponse>>>("v1/objects/list?") {
            headers {
                "Save-History" to needSaveToHistory
            }
            queries {
                "limit" to paginationParams?.limit
                "offset" to paginationParams?.offset
                "filter" to filter
                "order_by" to order
                "photos" to 1
                "layouts" to 1
                "realtor" to 1
                // The class and likvid_city queries are added only when their arguments are
                // non-null.
                classType?.let { to("class", it) }
                likvidCity?.let { to("likvid_city", it) }
            }
        }
        .map { it.map { estateResponse -> estateResponse.toDomain(resourceManager) } }
        .doOnSuccess { put(it) }

    /**
     * For each estate, any series and builder are stored in their own boxes before the estate
     * itself. map is used only for these side effects, and its result is discarded.
     */
    override fun put(estates: List<Estate>) {
        estates.map {
            it.series?.toDb()?.let { seriesBox.put(it) }
            it.builder?.toDb()?.let { builderBox.put(it) }
            estateBox.put(it.toDb())
        }
    }

    /**
     * The count=1 flag in the path selects the count response, which is mapped to Count. Null
     * class and likvid_city arguments are left out of the query.
     */
    override fun count(filter: String?, estateClass: EstateClass?, likvidCity: Long?): Single<Count> = http
        .get<Single<CountData>>("v1/objects/list?count=1") {
            queries {
                "filter" to filter
                estateClass?.let { to("class", estateClass.key) }
                likvidCity?.let { to("likvid_city", likvidCity) }
            }
        }
        .map { it.toDomain() }

    override fun getCoordinates(filter: String?, estateClass: EstateClass?, likvidCity: Long?): Single<List<ObjectCoordinates>> = http
        .get<Single<List<ObjectCoordinatesResponse>>>("v1/objects/coords?") {
            queries {
                "filter" to filter
                estateClass?.let { to("class", it.key) }
                likvidCity?.let { to("likvid_city", it) }
            }
        }
        .map { it.toDomain() }

    /**
     * Always emits an empty list without making a request; the given ids are ignored.
     */
    override fun getCottageVillagesByIds(id: List<Long>): Single<List<CottageVillage>> {
        return Single.just(emptyList())
    }

    /**
     * The object and ticket variants differ only in the URL and share the same response mapping.
     */
    override fun depositInfoObject(objectId: Long): Single<DepositInfo> = http
        .get<Single<DepositInfoResponce>>("v1/objects/$objectId/deposit-info")
        .map { it.toDomain(resourceManager) }

    override fun depositInfoTicket(ticketId: Long): Single<DepositInfo> = http
        .get<Single<DepositInfoResponce>>("v1/tickets/$ticketId/deposit-info")
        .map { it.toDomain(resourceManager) }

    override fun getObjectKeysLocations(objectId: Long): Single<List<KeyLocation>> = http
        .get<Single<List<FlexibleField<KeyLocationData>>>>("v1/objects/$objectId/get-object-keys")
        .map { flexibleList ->
            // Entries that are neither office nor realtor locations are skipped
            flexibleList.mapNotNull { flexibleLocation ->
                val location = flexibleLocation.value
                // The office check runs first, so a location that passes both checks is mapped as
                // an office location.
                when {
                    location?.isOfficeLocation() == true -> location.getAsOfficeLocation().toDomain()
                    location?.isRealtorLocation() == true -> location.getAsRealtorLocation().toDomain()
                    else -> null
                }
            }
        }
}
