/*
 * Builds general-search suggestions for flat listings and turns a saved SearchFilter back into
 * either display text or a list of selected items. getItems queries the new-complex, district,
 * street and metro catalogs alongside a local repair list, then zips the results into one ordered
 * list. For a saved filter, getFilterValuesByIds resolves the stored ids into catalog objects once
 * and passes them to a lambda. getGeneralSearchFieldValue and getFilterValuesAsSelected both use
 * it, so the summary string and the selected items list values in the same order.
 */
package com.veltario.filter.business.generalsearch.providers

import com.core.models.data.currency.Currency
import com.core.models.data.district.District
import com.core.models.data.metro.MetroStation
import com.core.models.data.newcomplex.catalog.NewComplexCatalog
import com.core.models.data.street.Street
import com.core.models.mnemonics.estate.EstateClass
import com.core.models.mnemonics.estate.Repairs
import com.core.stuffs.numbers.isNotNullOrEmpty
import com.core.stuffs.pagination.PaginationParams
import com.core.stuffs.resources.ResourceManager
import com.veltario.filter.SearchFilter
import com.veltario.filter.business.generalsearch.GeneralSearchItem
import com.veltario.filter.business.generalsearch.GeneralSearchItemType
import com.quararo.catalogs.currency.CurrencyInteractor
import com.quararo.catalogs.district.DistrictInteractor
import com.quararo.catalogs.metro.MetroStationInteractor
import com.quararo.catalogs.street.StreetInteractorImpl
import com.quararo.objects.newcomplex.NewComplexInteractor
import io.reactivex.Single
import io.reactivex.rxkotlin.Singles

/**
 * resourceManager goes only to the base constructor, yet the methods below use it, so the base
 * class exposes it to this class; currencyInteractor is internal rather than private.
 */
class GeneralSearchFlatsProvider constructor(
    resourceManager: ResourceManager,
    private val newComplexInteractor: NewComplexInteractor,
    private val districtInteractor: DistrictInteractor,
    private val metroStationInteractor: MetroStationInteractor,
    private val streetInteractor: StreetInteractorImpl,
    internal val currencyInteractor: CurrencyInteractor,
) : BaseGeneralSearchProvider(resourceManager) {
    /**
     * Picks the flat or non-flat repair set by isSale and keeps entries whose localized name
     * contains the query, ignoring case. The id is the enum ordinal, the same id
     * getFilterValuesAsSelected gives a stored repair. An empty query matches every name, so every
     * repair in the set is returned.
     */
    private fun getRepairItems(
        query: String,
        isSale: Boolean,
    ): Single<List<GeneralSearchItem>> {
        // The repair list, its string lookups and the filter run in map steps, so the Single emits
        // an already filtered list with no remote call.
        return Single.just(if (isSale) Repairs.getFlatsRepairs() else Repairs.getOtherRepairs())
            .map { list -> list.map { resourceManager.getString(it.stringRes) to it.ordinal.toLong() } }
            .map { list -> list.filter { it.first.contains(query, true) } }
            .map { list ->
                list.map {
                    GeneralSearchItem(
                        type = GeneralSearchItemType.REPAIR,
                        id = it.second,
                        name = it.first
                    )
                }
            }
    }

    /**
     * Fans out to all sources at once and emits a single merged list. Because Singles.zip fails
     * when any source fails, one failing catalog call fails the whole suggestion list.
     */
    override fun getItems(
        cityId: Long,
        districts: List<Long>,
        query: String,
        isSale: Boolean,
    ): Single<List<GeneralSearchItem>> {
        // The same paging parameters, carrying the query text, go to the new-complex, district and
        // street calls; the metro call takes the query directly instead.
        val paginationParams = PaginationParams(
            15,
            0,
            query,
        )
        // Streets are narrowed to the chosen districts when there are any, otherwise searched
        // across the city; the district suggestions themselves are always searched city-wide
        // because an empty list is passed below.
        val streetsCall =
            if (districts.isNotEmpty()) streetInteractor.getByDistricts(districts, paginationParams)
            else streetInteractor.getByCityId(cityId, paginationParams)
        return Singles.zip(
            newComplexInteractor
                .getCatalogByCityId(cityId, paginationParams = paginationParams)
                .map { list ->
                    list.map {
                        GeneralSearchItem(
                            type = GeneralSearchItemType.NEWCOMPLEX,
                            id = it.id,
                            name = it.name.orEmpty()
                        )
                    }
                },
            districtInteractor
                .getByCityId(cityId, emptyList(), paginationParams = paginationParams)
                .map { list ->
                    list.map {
                        GeneralSearchItem(
                            type = GeneralSearchItemType.DISTRICT,
                            id = it.id,
                            name = it.title
                        )
                    }
                },
            streetsCall.map { list ->
                list.map {
                    GeneralSearchItem(
                        type = GeneralSearchItemType.STREET,
                        id = it.id,
                        name = it.title
                    )
                }
            },
            metroStationInteractor.findByParams(cityId, query)
                .map { list ->
                    list.map {
                        GeneralSearchItem(
                            type = GeneralSearchItemType.METRO_STATION,
                            id = it.id,
                            name = it.name,
                        )
                    }
                },
            getRepairItems(query, isSale),
        ) { newComplexes, districts, streets, metros, repairs ->
            mutableListOf<GeneralSearchItem>().apply {
                // A query that parses as a Long adds a HOUSE item first, for example "012" yields
                // id 12 named "12". Text such as "12a" adds no house item.
                query.toLongOrNull()
                    ?.let {
                        add(
                            GeneralSearchItem(
                                type = GeneralSearchItemType.HOUSE,
                                id = it,
                                name = it.toString()
                            )
                        )
                    }
                // Result order is house, streets, districts, new complexes, metros, numeric
                // bounds, then repairs; the districts used here is the lambda argument, which
                // shadows the method parameter.
                addAll(streets)
                addAll(districts)
                addAll(newComplexes)
                addAll(metros)
                // The currency is fetched synchronously inside the zip combiner and is used only
                // when the query is numeric.
                additionalItems(query, currencyInteractor.getByCityId(cityId))
                addAll(repairs)
            }
        }
    }

    /**
     * Resolves the filter's stored ids into catalog objects and hands them, along with the city's
     * currency, to the action, whose result becomes the Single's value.
     */
    private fun <T> getFilterValuesByIds(
        filter: SearchFilter,
        action: (
            houseNumber: String?,
            districts: List<District>,
            streets: List<Street>,
            metros: List<MetroStation>,
            repairs: List<Repairs>,
            newComplexes: List<NewComplexCatalog>,
            currency: Currency,
        ) -> T,
    ): Single<T> {
        // District and street lookups fall back to empty lists on error, but a failing new-complex
        // lookup fails the whole Single. The metro lookup runs when this method is called, not on
        // subscription, because its result is wrapped with Single.just. A null or empty house
        // number reaches the action as null.
        return Singles.zip(
            Single.fromCallable { filter.address },
            districtInteractor
                .getByIds(filter.address.districts.map { it.id })
                .onErrorReturn { emptyList() },
            streetInteractor
                .getByIds(filter.address.streets.map { it.id })
                .onErrorReturn { emptyList() },
            Single.just(metroStationInteractor.getByIds(filter.metroStations)),
            Single.just(filter.repairs),
            newComplexInteractor
                .getByIds(EstateClass.FLATS, filter.newComplexes),
            Single.just(filter),
        ) { address, districts, streets, metros, repairs, newComplexes, filter ->
            action(
                address.houseNumber.takeIf { it.isNotNullOrEmpty() },
                districts,
                streets,
                metros,
                repairs,
                newComplexes,
                currencyInteractor.getByCityId(filter.address.city.id)
            )
        }
    }

    /**
     * Flattens the groups in a fixed order into one list and joins it with Kotlin's default ", "
     * separator, so empty groups leave no extra separators.
     */
    override fun getGeneralSearchFieldValue(filter: SearchFilter): Single<String> {
        // The filter named inside this lambda is the method parameter, read for the price, square
        // and floor bounds.
        return getFilterValuesByIds(filter) {
                houseNumber, districts, streets, metros, repairs, newComplexes, currency ->
            listOf(
                listOfNotNull(houseNumber),
                streets.map { it.title },
                districts.map { it.title },
                newComplexes.mapNotNull { it.name },
                metros.map { it.name },
                formatValue(filter.price.from, GeneralSearchItemType.PRICE_FROM, currency),
                formatValue(filter.price.to, GeneralSearchItemType.PRICE_TO, currency),
                formatValue(filter.square.from, GeneralSearchItemType.SQUARE_FROM),
                formatValue(filter.square.to, GeneralSearchItemType.SQUARE_TO),
                formatValue(filter.floorNumber.from, GeneralSearchItemType.FLOOR_FROM),
                formatValue(filter.floorNumber.to, GeneralSearchItemType.FLOOR_TO),
                repairs.map { resourceManager.getString(it.stringRes) },
            )
                .flatten()
                .joinToString()
        }
    }

    /**
     * Builds the same values as GeneralSearchItems so they can be shown as already selected, in
     * the same order as the summary string.
     */
    override fun getFilterValuesAsSelected(
        filter: SearchFilter,
    ): Single<List<GeneralSearchItem>> {
        return getFilterValuesByIds(filter) {
                houseNumber, districts, streets, metros, repairs, newComplexes, currency ->
            mutableListOf<GeneralSearchItem>().apply {
                // Only a numeric house number becomes an item: "15" gives HOUSE id 15, while "15A"
                // is dropped here even though getGeneralSearchFieldValue still shows it.
                houseNumber
                    ?.toLongOrNull()
                    ?.let {
                        add(
                            GeneralSearchItem(
                                type = GeneralSearchItemType.HOUSE,
                                id = it,
                                name = it.toString()
                            )
                        )
                    }
                addAll(streets.map { GeneralSearchItem(GeneralSearchItemType.STREET, it.id, it.title) })
                addAll(districts.map { GeneralSearchItem(GeneralSearchItemType.DISTRICT, it.id, it.title) })
                addAll(newComplexes.map { GeneralSearchItem(GeneralSearchItemType.NEWCOMPLEX, it.id, it.name.orEmpty()) })
                addAll(metros.map { GeneralSearchItem(GeneralSearchItemType.METRO_STATION, it.id, it.name) })
                // Each bound is handed to createValueItems together with its type, and price
                // bounds also with the city currency, so bounds are converted to items outside
                // this class.
                addAll(createValueItems(filter.price.from, GeneralSearchItemType.PRICE_FROM, currency))
                addAll(createValueItems(filter.price.to, GeneralSearchItemType.PRICE_TO, currency))
                addAll(createValueItems(filter.square.from, GeneralSearchItemType.SQUARE_FROM))
                addAll(createValueItems(filter.square.to, GeneralSearchItemType.SQUARE_TO))
                addAll(createValueItems(filter.floorNumber.from, GeneralSearchItemType.FLOOR_FROM))
                addAll(createValueItems(filter.floorNumber.to, GeneralSearchItemType.FLOOR_TO))
                addAll(
                    repairs.map {
                        // Using the ordinal as the id keeps selected repairs equal in type and id
                        // to the ones getRepairItems suggests for the same repair.
                        GeneralSearchItem(
                            type = GeneralSearchItemType.REPAIR,
                            id = it.ordinal.toLong(),
                            name = resourceManager.getString(it.stringRes)
                        )
                    }
                )
            }
        }
    }

    // A numeric query is offered as price, square and floor bounds.
    internal fun MutableList<GeneralSearchItem>.additionalItems(
        query: String,
        currency: Currency,
    ) {
        // Every numeric query adds all six bound items with the same id; for example "50" yields
        // price-from, price-to, square-from, square-to, floor-from and floor-to, all with id 50.
        // Only the two price items are formatted with the currency, and a query that is not a Long
        // adds nothing.
        query.toLongOrNull()?.let { value ->
            add(
                GeneralSearchItem(
                    type = GeneralSearchItemType.PRICE_FROM,
                    id = value,
                    name = formatBy(value, GeneralSearchItemType.PRICE_FROM, currency),
                )
            )
            add(
                GeneralSearchItem(
                    type = GeneralSearchItemType.PRICE_TO,
                    id = value,
                    name = formatBy(value, GeneralSearchItemType.PRICE_TO, currency),
                )
            )
            add(
                GeneralSearchItem(
                    type = GeneralSearchItemType.SQUARE_FROM,
                    id = value,
                    name = formatBy(value, GeneralSearchItemType.SQUARE_FROM),
                )
            )
            add(
                GeneralSearchItem(
                    type = GeneralSearchItemType.SQUARE_TO,
                    id = value,
                    name = formatBy(value, GeneralSearchItemType.SQUARE_TO),
                )
            )
            add(
                GeneralSearchItem(
                    type = GeneralSearchItemType.FLOOR_FROM,
                    id = value,
                    name = formatBy(value, GeneralSearchItemType.FLOOR_FROM),
                )
            )
            add(
                GeneralSearchItem(
                    type = GeneralSearchItemType.FLOOR_TO,
                    id = value,
                    name = formatBy(value, GeneralSearchItemType.FLOOR_TO),
                )
            )
        }
    }
}
