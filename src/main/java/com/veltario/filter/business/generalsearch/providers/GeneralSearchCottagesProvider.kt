/*
 * Builds search suggestions and filter summaries for cottage listings. getItems looks up streets,
 * tracts and districts that match a typed query in one city, turns each into a typed
 * GeneralSearchItem, and adds price and area suggestions when the query is a whole number.
 * getGeneralSearchFieldValue and getFilterValuesAsSelected both go through getFilterValuesByIds,
 * which resolves the ids in the filter's address into titled objects. The first joins those titles
 * and the formatted price and area bounds into one string; the second turns the same data into
 * selected items.
 */
package com.veltario.filter.business.generalsearch.providers

import com.core.models.data.currency.Currency
import com.core.models.data.district.District
import com.core.models.data.street.Street
import com.core.models.data.tract.Tract
import com.core.stuffs.pagination.PaginationParams
import com.core.stuffs.resources.ResourceManager
import com.veltario.filter.SearchFilter
import com.veltario.filter.business.generalsearch.GeneralSearchItem
import com.veltario.filter.business.generalsearch.GeneralSearchItemType
import com.quararo.catalogs.currency.CurrencyInteractor
import com.quararo.catalogs.district.DistrictInteractor
import com.quararo.catalogs.street.StreetInteractorImpl
import com.quararo.catalogs.tract.TractInteractorImpl
import io.reactivex.Single
import io.reactivex.rxkotlin.Singles

/**
 * resourceManager is only handed to the base class; the four interactors are the data sources for
 * every lookup below.
 */
class GeneralSearchCottagesProvider(
    resourceManager: ResourceManager,
    private val districtInteractor: DistrictInteractor,
    private val streetInteractor: StreetInteractorImpl,
    private val tractInteractorImpl: TractInteractorImpl,
    private val currencyInteractor: CurrencyInteractor
) : BaseGeneralSearchProvider(resourceManager) {

    /**
     * Zips the three id lookups, so action runs once, after tracts, districts and streets have all
     * arrived. Currency is fetched for the filter's city inside the zipper, not as a fourth
     * Single.
     */
    private fun <T> getFilterValuesByIds(
        filter: SearchFilter,
        action: (
            List<Tract>,
            List<District>,
            List<Street>,
            Currency
        ) -> T
    ): Single<T> {
        // A failed lookup becomes an empty list, so one failing catalog drops its titles instead
        // of failing the whole result.
        val tracts = tractInteractorImpl.getByIds(filter.address.tracts.map { it.id }).onErrorReturn { listOf() }
        val districts = districtInteractor.getByIds(filter.address.districts.map { it.id }).onErrorReturn { listOf() }
        val streets = streetInteractor.getByIds(filter.address.streets.map { it.id }).onErrorReturn { listOf() }

        // The argument order fixes what the zipper receives: t is tracts, d is districts and s is
        // streets.
        return Singles.zip(
            tracts,
            districts,
            streets
        ) { t, d, s ->
            action(
                t,
                d,
                s,
                currencyInteractor.getByCityId(filter.address.city.id)
            )
        }
    }

    override fun getItems(cityId: Long, districts: List<Long>, query: String, isSale: Boolean): Single<List<GeneralSearchItem>> {
        // The same params object, built from 15, 0 and the query, is passed to all three lookups,
        // so each category is limited in the same way.
        val params = PaginationParams(15, 0, query)

        // Only streets are narrowed by the selected districts; an empty list falls back to the
        // whole city. Tracts and districts below always search the whole city.
        val streets = if (districts.isEmpty()) {
            streetInteractor.getByCityId(cityId, params)
        } else {
            streetInteractor.getByDistricts(districts, params)
        }.map { streetList ->
            streetList.map {
                GeneralSearchItem(
                    type = GeneralSearchItemType.STREET,
                    id = it.id,
                    name = it.title
                )
            }
        }

        val tracts = tractInteractorImpl.getByCityId(cityId, params).map { tractList ->
            tractList.map {
                GeneralSearchItem(
                    type = GeneralSearchItemType.TRACT,
                    id = it.id,
                    name = it.title
                )
            }
        }

        val districtsForSearch = districtInteractor.getByCityId(cityId, listOf(), params).map { districtList ->
            districtList.map {
                GeneralSearchItem(
                    type = GeneralSearchItemType.DISTRICT,
                    id = it.id,
                    name = it.title
                )
            }
        }

        // The result order is tracts, then districts, then streets, then any numeric suggestions
        // added by additionalItems.
        return Singles.zip(
            tracts,
            districtsForSearch,
            streets
        ) { t, d, s ->
            val arrayList = mutableListOf<GeneralSearchItem>()

            arrayList.addAll(t)
            arrayList.addAll(d)
            arrayList.addAll(s)

            // additionalItems appends to arrayList in place, so the numeric items always come
            // last.
            additionalItems(arrayList, query, currencyInteractor.getByCityId(cityId))

            arrayList
        }
    }

    /**
     * The listOf holds lists, so flatten needs formatValue to return a list; a bound can therefore
     * add zero or more entries. Empty categories add nothing to the join. For example, tract "A"
     * and district "B" with no bounds set give "A, B".
     */
    override fun getGeneralSearchFieldValue(filter: SearchFilter): Single<String> {
        return getFilterValuesByIds(filter) { t, d, s, currency ->
            listOf(
                t.map { it.title },
                d.map { it.title },
                s.map { it.title },
                formatValue(filter.price.from, GeneralSearchItemType.PRICE_FROM, currency),
                formatValue(filter.price.to, GeneralSearchItemType.PRICE_TO, currency),
                formatValue(filter.squareLand.from, GeneralSearchItemType.SQUARE_LAND_FROM),
                formatValue(filter.squareLand.to, GeneralSearchItemType.SQUARE_LAND_TO),
                formatValue(filter.square.from, GeneralSearchItemType.SQUARE_HOME_FROM),
                formatValue(filter.square.to, GeneralSearchItemType.SQUARE_HOME_TO)
            ).flatten().joinToString(", ")
        }
    }

    override fun getFilterValuesAsSelected(filter: SearchFilter): Single<List<GeneralSearchItem>> {
        // Items keep the same type tags as getItems, so a selected value can be matched against a
        // suggestion with the same type and id.
        return getFilterValuesByIds(filter) { t, d, s, currency ->
            val arrayList = mutableListOf<GeneralSearchItem>()

            arrayList.addAll(t.map {
                GeneralSearchItem(
                    type = GeneralSearchItemType.TRACT,
                    id = it.id,
                    name = it.title
                )
            })

            arrayList.addAll(d.map {
                GeneralSearchItem(
                    type = GeneralSearchItemType.DISTRICT,
                    id = it.id,
                    name = it.title
                )
            })

            arrayList.addAll(s.map {
                GeneralSearchItem(
                    type = GeneralSearchItemType.STREET,
                    id = it.id,
                    name = it.title
                )
            })

            // Bounds are appended in a fixed order: price from/to, then land area from/to, then
            // home area from/to. Only the price entries receive the currency.
            arrayList.addAll(createValueItems(filter.price.from, GeneralSearchItemType.PRICE_FROM, currency))
            arrayList.addAll(createValueItems(filter.price.to, GeneralSearchItemType.PRICE_TO, currency))
            arrayList.addAll(createValueItems(filter.squareLand.from, GeneralSearchItemType.SQUARE_LAND_FROM))
            arrayList.addAll(createValueItems(filter.squareLand.to, GeneralSearchItemType.SQUARE_LAND_TO))
            arrayList.addAll(createValueItems(filter.square.from, GeneralSearchItemType.SQUARE_HOME_FROM))
            arrayList.addAll(createValueItems(filter.square.to, GeneralSearchItemType.SQUARE_HOME_TO))

            arrayList
        }
    }

    /**
     * The query must parse entirely as a Long. For "500", six items are added, all with id 500:
     * price, land area and home area, each as a from and a to suggestion. For "12.5", "5a" or an
     * empty query, toLongOrNull gives null and nothing is added. For "-5", the value -5 is used.
     */
    private fun additionalItems(list: MutableList<GeneralSearchItem>, query: String, currency: Currency?) {
        val queryToLong = query.toLongOrNull()
        if (queryToLong != null) {
            list.add(
                GeneralSearchItem(
                    type = GeneralSearchItemType.PRICE_FROM,
                    id = queryToLong,
                    name = formatBy(queryToLong, GeneralSearchItemType.PRICE_FROM, currency)
                )
            )

            // Each item stores the raw number as its id, and only name carries the formatted text.
            // The id is therefore the value itself, not a catalog id.
            list.add(
                GeneralSearchItem(
                    type = GeneralSearchItemType.PRICE_TO,
                    id = queryToLong,
                    name = formatBy(queryToLong, GeneralSearchItemType.PRICE_TO, currency)
                )
            )

            // Area items are formatted without the currency, so currency only matters for the two
            // price entries.
            list.add(
                GeneralSearchItem(
                    type = GeneralSearchItemType.SQUARE_LAND_FROM,
                    id = queryToLong,
                    name = formatBy(queryToLong, GeneralSearchItemType.SQUARE_LAND_FROM)
                )
            )

            list.add(
                GeneralSearchItem(
                    type = GeneralSearchItemType.SQUARE_LAND_TO,
                    id = queryToLong,
                    name = formatBy(queryToLong, GeneralSearchItemType.SQUARE_LAND_TO)
                )
            )

            list.add(
                GeneralSearchItem(
                    type = GeneralSearchItemType.SQUARE_HOME_FROM,
                    id = queryToLong,
                    name = formatBy(queryToLong, GeneralSearchItemType.SQUARE_HOME_FROM)
                )
            )

            list.add(
                GeneralSearchItem(
                    type = GeneralSearchItemType.SQUARE_HOME_TO,
                    id = queryToLong,
                    name = formatBy(queryToLong, GeneralSearchItemType.SQUARE_HOME_TO)
                )
            )
        }
    }

}
