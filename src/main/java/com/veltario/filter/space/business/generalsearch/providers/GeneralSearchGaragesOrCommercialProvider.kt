/*
 * Builds general-search suggestions and selected-value items for garage or commercial listings.
 * getItems runs a district lookup and a street lookup scoped to the office, zips their results,
 * and appends price and square items when the query is a whole number. The other two overrides
 * share one helper. It reads the districts and streets already stored in the filter address, plus
 * the currency of the address's first office city. One override joins these into a display string
 * and the other rebuilds them as search items.
 */
package com.veltario.filter.space.business.generalsearch.providers

import com.core.models.data.currency.CommonCurrency
import com.core.models.space.enums.objects.ObjectOperationType
import com.core.stuffs.pagination.PaginationParams
import com.core.stuffs.resources.ResourceManager
import com.veltario.filter.space.SpaceSearchFilter
import com.veltario.filter.space.business.generalsearch.GeneralSearchItem
import com.veltario.filter.space.business.generalsearch.GeneralSearchItemType
import com.veltario.models.data.address.Office
import com.veltario.models.data.address.getFirstOrDefault
import com.veltario.models.data.address.components.AddressRequiredComponent
import com.veltario.models.data.address.components.GetAddressComponents
import com.veltario.models.data.address.district.District
import com.veltario.models.data.address.street.Street
import com.quararo.catalogs.space.addresscomponents.AddressComponentsInteractor
import com.quararo.catalogs.space.street.StreetInteractor
import com.quararo.parsecatalogs.currency.CurrenciesInteractor

import io.reactivex.Single
import io.reactivex.rxkotlin.Singles

/**
 * The resource manager and action go only to the base provider; the three interactors supply
 * districts, streets and the city currency.
 */
class GeneralSearchGaragesOrCommercialProvider(
        resourceManager: ResourceManager,
        action: ObjectOperationType,
        //interactors
        private val addressComponentsInteractor: AddressComponentsInteractor,
        private val streetInteractor: StreetInteractor,
        private val currenciesInteractor: CurrenciesInteractor
) : BaseGeneralSearchProvider(resourceManager, action) {

    /**
     * Items come back in a fixed order: districts, then streets, then optional value items.
     * Districts are looked up for the office id and filtered by the query. Streets use the same
     * office, narrowed to districtIds. Each lookup falls back to an empty list on error, so one
     * failing source still lets the other's results through.
     */
    override fun getItems(
            office: Office,
            query: String,
            newComplexIds: List<Long>,
            directionIds: List<Long>,
            districtIds: List<Long>,
            objectTypes: List<Long>
    ): Single<List<GeneralSearchItem>> {
        //districts request
        val districtsGetter = addressComponentsInteractor
                .getDefaultComponents(
                        requiredComponent = AddressRequiredComponent.DISTRICTS,
                        address = GetAddressComponents(listOf(office.id)),
                        params = PaginationParams(15, 0, query)
                )
                .map { components -> components.map(::DistrictItemMapper) }
                .onErrorReturn { listOf() }
        //streets request
        val streetsGetter = streetInteractor
                .getByCityIdAndDistrictId(
                        addressComponents = GetAddressComponents(listOf(office.id), districts = districtIds),
                        paginationParams = PaginationParams(25, 0, query)
                )
                .map { components -> components.map(::StreetItemMapper) }
                .onErrorReturn { listOf() }

        // Captured before zipping so the zip function can look up the currency for price items
        // from the office city.
        val cityId = office.cityId
        return Singles
                .zip(districtsGetter, streetsGetter) { areas, streets ->
                    mutableListOf<GeneralSearchItem>()
                            .also { items ->
                                items.addAll(areas)
                                items.addAll(streets)
                                // The currency is fetched synchronously inside the zip function,
                                // so it is read only after both lookups have emitted.
                                addVariableCostItems(
                                        items, query, currenciesInteractor.getCurrencyByCityId(cityId)
                                )
                            }
                }
    }

    /**
     * Builds one comma-separated line from district titles, street titles, price from/to with
     * currency, and square from/to. flatten merges the per-part lists, so an empty part adds no
     * separator. For example, districts ["Center"] with no streets and every value part empty give
     * "Center".
     */
    override fun getGeneralSearchFieldValue(filter: SpaceSearchFilter): Single<String> =
            getFilterValuesByIds(filter) { districts, streets, currency ->
                listOf(
                        districts.map { it.title }, streets.map { it.title },
                        formatValue(filter.price.from, GeneralSearchItemType.PRICE_FROM, currency),
                        formatValue(filter.price.to, GeneralSearchItemType.PRICE_TO, currency),
                        formatValue(filter.square.from, GeneralSearchItemType.SQUARE_FROM),
                        formatValue(filter.square.to, GeneralSearchItemType.SQUARE_TO)
                )
                        .flatten()
                        .joinToString(", ")
            }

    /**
     * Rebuilds the filter's current choices as search items in the same type order as getItems:
     * districts, streets, price bounds, then square bounds.
     */
    override fun getFilterValuesAsSelected(filter: SpaceSearchFilter): Single<List<GeneralSearchItem>> =
            getFilterValuesByIds(filter) { districts, streets, currency ->
                mutableListOf<GeneralSearchItem>()
                        .also { items ->
                            items.addAll(
                                    districts.map { GeneralSearchItem(GeneralSearchItemType.DISTRICT, it.id, it.title) })
                            items.addAll(
                                    streets.map {
                                // This has the same shape as StreetItemMapper output but is built
                                // from the streets stored in the filter.
                                GeneralSearchItem(
                                        type = GeneralSearchItemType.STREET,
                                        id = it.id,
                                        firstText = it.title,
                                        secondText = it.cityName
                                )
                            })
                            // Price items carry the city currency; the square items below are
                            // built without one.
                            items.addAll(
                                    createValueItems(filter.price.from, GeneralSearchItemType.PRICE_FROM, currency))
                            items.addAll(
                                    createValueItems(filter.price.to, GeneralSearchItemType.PRICE_TO, currency))
                            items.addAll(
                                    createValueItems(filter.square.from, GeneralSearchItemType.SQUARE_FROM))
                            items.addAll(
                                    createValueItems(filter.square.to, GeneralSearchItemType.SQUARE_TO))
                        }
            }

    //region Utils
    // Reads districts and streets from the filter address and the currency of the first office city
    private fun <T> getFilterValuesByIds(
            filter: SpaceSearchFilter,
            action: (List<District>, List<Street>, CommonCurrency) -> T
    ): Single<T> =
            Single.fromCallable { filter.address }
                    .map { address ->
                        val currency = currenciesInteractor.getCurrencyByCityId(
                                filter.address.offices.getFirstOrDefault().cityId
                        )
                        // The currency comes from the first office in the filter address, however
                        // many offices it holds. The action receives the district and street lists
                        // exactly as stored.
                        action(address.districts, address.streets, currency)
                    }

    /**
     * Turns a numeric query into four candidate bounds (price from, price to, square from, square
     * to), all sharing the same number as id and value.
     */
    private fun addVariableCostItems(
            items: MutableList<GeneralSearchItem>,
            query: String,
            currency: CommonCurrency
    ) {
        // Only whole numbers pass. "1500" adds four items with id 1500, while "12.5", "abc" or "
        // 100" parse to null and add nothing.
        query.toLongOrNull()?.let { value ->
            with(items) {
                add(GeneralSearchItem(GeneralSearchItemType.PRICE_FROM, value, value.formatBy(GeneralSearchItemType.PRICE_FROM, currency)))
                add(GeneralSearchItem(GeneralSearchItemType.PRICE_TO, value, value.formatBy(GeneralSearchItemType.PRICE_TO, currency)))
                add(GeneralSearchItem(GeneralSearchItemType.SQUARE_FROM, value, value.formatBy(GeneralSearchItemType.SQUARE_FROM)))
                add(GeneralSearchItem(GeneralSearchItemType.SQUARE_TO, value, value.formatBy(GeneralSearchItemType.SQUARE_TO)))
            }
        }
    }
    //endregion
}
