/*
 * Builds search suggestions for new-complex listings and turns a saved SearchFilter back into text
 * or selectable items. getItems starts five catalog lookups for the typed query, zips them and
 * merges the results into one list in a fixed order, with price bounds placed after the metro
 * stations. getGeneralSearchFieldValue and getFilterValuesAsSelected both go through
 * getFilterValuesByIds. That method resolves the IDs stored in the filter to catalog objects plus
 * the city's currency, then hands them to a lambda supplied by the caller.
 */
package com.veltario.filter.business.generalsearch.providers

import com.core.models.data.builder.Builder
import com.core.models.data.currency.Currency
import com.core.models.data.district.District
import com.core.models.data.metro.MetroStation
import com.core.models.data.newcomplex.catalog.NewComplexCatalog
import com.core.models.data.newhouses.FullNewHouse
import com.core.models.mnemonics.estate.EstateClass
import com.core.stuffs.pagination.PaginationParams
import com.core.stuffs.resources.ResourceManager
import com.veltario.filter.SearchFilter
import com.veltario.filter.business.generalsearch.GeneralSearchItem
import com.veltario.filter.business.generalsearch.GeneralSearchItemType
import com.quararo.catalogs.builder.BuilderInteractor
import com.quararo.catalogs.currency.CurrencyInteractor
import com.quararo.catalogs.district.DistrictInteractor
import com.quararo.catalogs.metro.MetroStationInteractor
import com.quararo.objects.create.definitionobject.DefinitionObjectInteractor
import com.quararo.objects.newcomplex.NewComplexInteractor
import com.quararo.objects.newhouseinnewcomplex.NewHouseInNewComplexInteractor

import io.reactivex.Single
import io.reactivex.rxkotlin.Singles

class GeneralSearchNewComplexesProvider(
        resourceManager: ResourceManager,
        private val districtInteractor: DistrictInteractor,
        private val metroStationInteractor: MetroStationInteractor,
        private val builderInteractor: BuilderInteractor,
        private val newComplexInteractor: NewComplexInteractor,
        private val definitionObjectInteractor: DefinitionObjectInteractor,
        private val newHouseInNewComplexInteractor: NewHouseInNewComplexInteractor,
        private val currencyInteractor: CurrencyInteractor
) : BaseGeneralSearchProvider(resourceManager) {

    override fun getItems(cityId: Long, districts: List<Long>, query: String, isSale: Boolean): Single<List<GeneralSearchItem>> {
        // One params object is shared by the district, builder, new-complex and definition-object
        // lookups, while the metro lookup receives only the query.
        val params = PaginationParams(15, 0, query)
        // The empty list passed here means the district lookup is not limited to any chosen
        // districts, so the districts argument of getItems is never used.
        val districtItemsSource = districtInteractor.getByCityId(cityId, emptyList(), params)
                .map { it.map { GeneralSearchItem(GeneralSearchItemType.DISTRICT, it.id, it.title) } }
        val metroItemsSource = metroStationInteractor.findByParams(cityId, query)
                .map { it.map { GeneralSearchItem(GeneralSearchItemType.METRO_STATION, it.id, it.name) } }
        val builderItemsSource = builderInteractor.getAndPutToCache(cityId, params)
                .map { it.map { GeneralSearchItem(GeneralSearchItemType.BUILDER, it.id, it.name) } }
        val newComplexItemsSource = newComplexInteractor.get(cityId, params)
                .map { it.map { GeneralSearchItem(GeneralSearchItemType.NEWCOMPLEX, it.id, it.name.orEmpty()) } }
        val newHouseItemsSource = definitionObjectInteractor.getAndPutToCache(cityId, params)
                .map {
                    // Houses whose gp is null are dropped, and each kept item takes its id and
                    // name from gp rather than from the house record itself.
                    it.mapNotNull() { newHouse ->
                        newHouse.gp?.let { GeneralSearchItem(GeneralSearchItemType.NEWHOUSE, it.id, it.name.orEmpty()) }
                    }
                }

        // The zip emits only after all five sources succeed, so an error from any one lookup fails
        // the whole suggestion list.
        return Singles.zip(districtItemsSource, metroItemsSource, builderItemsSource, newComplexItemsSource, newHouseItemsSource) { districtItems, metroStationItems, builderItems, newComplexItems, newHouseItems ->
            mutableListOf<GeneralSearchItem>().apply {
                addAll(districtItems)
                addAll(metroStationItems)
                // The currency is fetched synchronously inside the zip function, and any price
                // items are inserted between the metro stations and the builders.
                additionalItems(this, query, currencyInteractor.getByCityId(cityId))
                addAll(builderItems)
                addAll(newComplexItems)
                addAll(newHouseItems)
            }
        }
    }

    /**
     * The generic result type lets both callers share one fetch and build different outputs, a
     * joined string or a list of items.
     */
    private fun <T> getFilterValuesByIds(
            filter: SearchFilter,
            action: (List<District>, List<MetroStation>, List<Builder>, List<NewComplexCatalog>, List<FullNewHouse>, Currency) -> T
    ): Single<T> {
        // Only the district lookup falls back to an empty list on error. Single.just evaluates the
        // metro lookup at once when this method is called, not when the Single is subscribed.
        return Singles.zip(
                districtInteractor.getByIds(filter.address.districts.map { it.id }).onErrorReturn { emptyList() },
                Single.just(metroStationInteractor.getByIds(filter.metroStations)),
                builderInteractor.getByIds(filter.builders),
                newComplexInteractor.getByIds(EstateClass.NEW_HOUSES, filter.newComplexes),
                newHouseInNewComplexInteractor.getNewHousesByIds(filter.newHouses)
        ) { districtItems, metroStationItems, builderItems, newComplexItems, newHouseItems ->
            val currency = currencyInteractor.getByCityId(filter.address.city.id)
            action(districtItems, metroStationItems, builderItems, newComplexItems, newHouseItems, currency)
        }
    }

    override fun getGeneralSearchFieldValue(filter: SearchFilter): Single<String> {
        // Each group becomes a list of strings, and flatten plus joinToString join them with the
        // default ", " separator. New complexes with no name are skipped, but a builder with no
        // name adds an empty entry, for example "Center, , Riverside".
        return getFilterValuesByIds(filter) { districtItems, metroStationItems, builderItems, newComplexItems, newHouseItems, currency ->
            listOf(
                    districtItems.map(District::title),
                    metroStationItems.map(MetroStation::name),
                    builderItems.map { it.name.orEmpty() },
                    newComplexItems.mapNotNull(NewComplexCatalog::name),
                    newHouseItems.map { it.newHouseName },
                    formatValue(filter.price.from, GeneralSearchItemType.PRICE_FROM, currency),
                    formatValue(filter.price.to, GeneralSearchItemType.PRICE_TO, currency)
            ).flatten().joinToString()
        }
    }


    /**
     * The order matches getItems: districts, metro stations, price bounds, builders, new
     * complexes, then new houses, which take their id from newHouseId.
     */
    override fun getFilterValuesAsSelected(filter: SearchFilter): Single<List<GeneralSearchItem>> {
        return getFilterValuesByIds(filter) { districtItems, metroStationItems, builderItems, newComplexItems, newHouseItems, currency ->
            mutableListOf<GeneralSearchItem>().apply {
                addAll(districtItems.map { GeneralSearchItem(GeneralSearchItemType.DISTRICT, it.id, it.title) })
                addAll(metroStationItems.map { GeneralSearchItem(GeneralSearchItemType.METRO_STATION, it.id, it.name) })
                addAll(createValueItems(filter.price.from, GeneralSearchItemType.PRICE_FROM, currency))
                addAll(createValueItems(filter.price.to, GeneralSearchItemType.PRICE_TO, currency))
                addAll(builderItems.map { GeneralSearchItem(GeneralSearchItemType.BUILDER, it.id, it.name.orEmpty()) })
                addAll(newComplexItems.map { GeneralSearchItem(GeneralSearchItemType.NEWCOMPLEX, it.id, it.name.orEmpty()) })
                addAll(newHouseItems.map { GeneralSearchItem(GeneralSearchItemType.NEWHOUSE, it.newHouseId, it.newHouseName) })
            }
        }
    }

    // A numeric query is offered as both a lower and an upper price bound.
    private fun additionalItems(items: MutableList<GeneralSearchItem>, query: String, currency: Currency) {
        // A query of "5000000" adds a PRICE_FROM item and a PRICE_TO item, both with id 5000000.
        // Queries such as "5 000" or "abc" fail toLongOrNull and add nothing, while "-5" parses
        // and is added.
        query.toLongOrNull()?.let { price ->
            items.add(GeneralSearchItem(GeneralSearchItemType.PRICE_FROM, price, formatBy(price, GeneralSearchItemType.PRICE_FROM, currency)))
            items.add(GeneralSearchItem(GeneralSearchItemType.PRICE_TO, price, formatBy(price, GeneralSearchItemType.PRICE_TO, currency)))
        }
    }
}
