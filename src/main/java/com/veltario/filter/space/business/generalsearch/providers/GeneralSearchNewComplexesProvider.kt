/*
 * Builds the suggestion list for a general-search box over new complexes, and turns a saved filter
 * back into either display text or selected items. getItems starts five lookups: districts, metro
 * stations, builders, new complexes and general plans. It zips them into one list in a fixed order
 * and adds price suggestions when the query is a number. The two filter methods share
 * getFilterValuesByIds, which resolves the filter's stored ids into objects plus a currency and
 * hands them to a callback that shapes the result.
 */
package com.veltario.filter.space.business.generalsearch.providers

import com.core.models.data.currency.CommonCurrency
import com.core.models.space.enums.objects.ObjectOperationType
import com.core.stuffs.pagination.PaginationParams
import com.core.stuffs.resources.ResourceManager
import com.veltario.filter.space.SpaceSearchFilter
import com.veltario.filter.space.business.generalsearch.GeneralSearchItem
import com.veltario.filter.space.business.generalsearch.GeneralSearchItemType.BUILDER
import com.veltario.filter.space.business.generalsearch.GeneralSearchItemType.DISTRICT
import com.veltario.filter.space.business.generalsearch.GeneralSearchItemType.METRO
import com.veltario.filter.space.business.generalsearch.GeneralSearchItemType.NEWCOMPLEX
import com.veltario.filter.space.business.generalsearch.GeneralSearchItemType.NEWHOUSE
import com.veltario.filter.space.business.generalsearch.GeneralSearchItemType.PRICE_FROM
import com.veltario.filter.space.business.generalsearch.GeneralSearchItemType.PRICE_TO
import com.veltario.models.data.address.Office
import com.veltario.models.data.address.getFirstOrDefault
import com.veltario.models.data.address.components.AddressRequiredComponent
import com.veltario.models.data.address.components.GetAddressComponents
import com.veltario.models.data.address.district.District
import com.veltario.models.data.metro.Metro
import com.veltario.models.data.newcomplex.actionsdiscount.GeneralPlan
import com.veltario.models.data.newcomplex.builder.selector.Developer
import com.veltario.models.data.newcomplex.catalog.NewComplexCatalog
import com.quararo.catalogs.space.addresscomponents.AddressComponentsInteractor
import com.quararo.catalogs.space.builder.BuilderInteractor
import com.quararo.objects.space.newcomplex.NewComplexCatalogInteractor
import com.quararo.objects.space.newcomplex.NewComplexInteractor
import com.quararo.parsecatalogs.currency.CurrenciesInteractor
import com.quararo.parsecatalogs.metro.MetroStationInteractor

import io.reactivex.Single
import io.reactivex.rxkotlin.Singles

/**
 * The resource manager and operation type go only to the base provider; the interactors are each
 * used as a data source.
 */
class GeneralSearchNewComplexesProvider(
    resourceManager: ResourceManager,
    action: ObjectOperationType,
    private val addressComponentsInteractor: AddressComponentsInteractor,
    private val metroStationInteractor: MetroStationInteractor,
    private val builderInteractor: BuilderInteractor,
    private val newComplexInteractor: NewComplexInteractor,
    private val newComplexCatalogInteractor: NewComplexCatalogInteractor,
    private val currenciesInteractor: CurrenciesInteractor
) : BaseGeneralSearchProvider(
    resourceManager, action
) {

    override fun getItems(
        office: Office,
        query: String,
        newComplexIds: List<Long>,
        directionIds: List<Long>,
        districtIds: List<Long>,
        objectTypes: List<Long>,
    ): Single<List<GeneralSearchItem>> {
        // One pagination object carries the query and is shared by the district, builder,
        // new-complex and general-plan lookups, while the metro lookup takes the query directly.
        val pag = PaginationParams(15, 0, query)

        val cityId = office.cityId
        val officeId = office.id

        // Districts are looked up by office id, while metros and builders are looked up by the
        // office's city id.
        val districtsSingle = addressComponentsInteractor.getDefaultComponents(
            AddressRequiredComponent.DISTRICTS,
            GetAddressComponents(listOf(office.id)),
            pag
        ).map { it.map { district -> GeneralSearchItem(DISTRICT, district.id, district.name) } }

        val metrosSingle = metroStationInteractor.getByCityId(cityId, query)
            .map { it.map { station -> GeneralSearchItem(METRO, station.stationId, station.stationName) } }

        val buildersSingle = builderInteractor.get(cityId, pag)
            .map { it.map { builder -> GeneralSearchItem(BUILDER, builder.id, builder.title) } }

        // Only this source falls back on failure: an error becomes an empty list, whereas an error
        // from any other source fails the whole zip.
        val newComplexesSingle = newComplexCatalogInteractor.getNewComplexes(listOf(officeId), true, pag)
            .map { it.map { newComplex -> GeneralSearchItem(NEWCOMPLEX, newComplex.id, newComplex.name) } }
            .onErrorReturn { emptyList() }

        // General plans are restricted to the caller's newComplexIds; the query reaches them only
        // through the pagination object.
        val newHousesSingle = newComplexInteractor.getGeneralPlansById(newComplexIds, pag)
            .map { newHouses -> newHouses.map { h -> GeneralSearchItem(NEWHOUSE, h.id, h.name) } }

        // zip emits once all five sources succeed, so the list order is districts, metros, price
        // suggestions, builders, new complexes, general plans.
        return Singles.zip(
            districtsSingle, metrosSingle, buildersSingle, newComplexesSingle, newHousesSingle
        ) { districts, metros, builders, newComplexes, newHouses ->
            val generalSearchItems = mutableListOf<GeneralSearchItem>()
            generalSearchItems.addAll(districts)
            generalSearchItems.addAll(metros)

            // The currency is fetched synchronously inside the combiner, even when the query is
            // not numeric and no price item will use it.
            val currency = currenciesInteractor.getCurrencyByCityId(cityId)
            additionalItems(generalSearchItems, query, currency)

            generalSearchItems.addAll(builders)
            generalSearchItems.addAll(newComplexes)
            generalSearchItems.addAll(newHouses)
            generalSearchItems
        }
    }

    /**
     * Resolves the filter's ids into full objects in parallel, then passes them to action together
     * with the currency, so both public readers see identical data.
     */
    private fun <T> getFilterValuesByIds(
        filter: SpaceSearchFilter,
        action: (
            List<District>,
            List<Metro>,
            List<Developer>,
            List<NewComplexCatalog>,
            List<GeneralPlan>,
            CommonCurrency
        ) -> T
    ): Single<T> {
        // Districts are already held by the filter, so they are read rather than fetched;
        // fromCallable defers the read until subscription.
        val districtsSingle = Single.fromCallable { filter.address.districts }

        return Singles.zip(
            districtsSingle,
            metroStationInteractor.getSinglesByIds(filter.metroStations),
            builderInteractor.getSinglesByIds(filter.buildersIds),
            newComplexCatalogInteractor.getSinglesByIds(filter.newComplexesIds),
            newComplexInteractor.getGeneralPlansByIds(filter.newHouses)
        ) { districts, metros, builders, newComplexes, newHouses ->
            val currency = currenciesInteractor.getCurrencyByCityId(filter.address.offices.getFirstOrDefault().cityId)
            // The currency comes from the city of the filter's first office via getFirstOrDefault,
            // so a filter with several offices uses that one city's currency for both price
            // bounds.
            action(districts, metros, builders, newComplexes, newHouses, currency)
        }
    }

    /**
     * Names are joined in source order, then the formatted price bounds. For example, district A,
     * metro B and a lower price give "A, B, <formatted from>". An empty filter yields an empty
     * string.
     */
    override fun getGeneralSearchFieldValue(filter: SpaceSearchFilter): Single<String> {
        return getFilterValuesByIds(filter) { districts, metros, builders, newComplexes, newHouses, currency ->
            val setFilters = listOf(
                districts.map { it.title },
                metros.map { it.stationName },
                builders.map { it.title },
                newComplexes.map { it.name },
                newHouses.map { it.name },
                formatValue(filter.price.from, PRICE_FROM, currency),
                formatValue(filter.price.to, PRICE_TO, currency)
            ).flatten()
            setFilters.joinToString(", ")
        }
    }

    /**
     * Produces the same entries in the same order as the text form, but as typed items with ids,
     * so they can be shown as selected.
     */
    override fun getFilterValuesAsSelected(filter: SpaceSearchFilter): Single<List<GeneralSearchItem>> {
        return getFilterValuesByIds(filter) { districts, metros, builders, newComplexes, newHouses, currency ->
            mutableListOf<GeneralSearchItem>().apply {
                addAll(districts.map { GeneralSearchItem(DISTRICT, it.id, it.title) })
                addAll(metros.map { GeneralSearchItem(METRO, it.stationId, it.stationName) })
                addAll(builders.map { GeneralSearchItem(BUILDER, it.id, it.title) })
                addAll(newComplexes.map { GeneralSearchItem(NEWCOMPLEX, it.id, it.name) })
                addAll(newHouses.map { GeneralSearchItem(NEWHOUSE, it.id, it.name) })
                addAll(createValueItems(filter.price.from, PRICE_FROM, currency))
                addAll(createValueItems(filter.price.to, PRICE_TO, currency))
            }
        }
    }

    // A numeric query is offered as both a lower and an upper price bound
    private fun additionalItems(
        generalSearchItems: MutableList<GeneralSearchItem>,
        query: String,
        currency: CommonCurrency
    ) {
        // Only a string that parses as a Long adds items. "12000" adds two items whose id is 12000
        // itself. Text such as "12k", an empty query or a value beyond the Long range adds
        // nothing.
        query.toLongOrNull()?.let {
            generalSearchItems.add(GeneralSearchItem(PRICE_FROM, it, it.formatBy(PRICE_FROM, currency)))
            generalSearchItems.add(GeneralSearchItem(PRICE_TO, it, it.formatBy(PRICE_TO, currency)))
        }
    }
}
