/*
 * Builds general-search suggestions for cottage villages and turns a saved filter back into text
 * or selected items. getItems runs three lookups (directions, districts, streets), each falling
 * back to an empty list on error. It zips them and appends price and land-square items when the
 * query is a whole number. getGeneralSearchFieldValue and getFilterValuesAsSelected both go
 * through getFilterValuesByIds, which reads the filter's address and currency inside a Single and
 * passes them to a caller-supplied transform.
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
import com.veltario.models.data.address.components.AddressRequiredComponent
import com.veltario.models.data.address.components.GetAddressComponents
import com.veltario.models.data.address.direction.Direction
import com.veltario.models.data.address.district.District
import com.veltario.models.data.address.getFirstOrDefault
import com.veltario.models.data.address.street.Street
import com.quararo.catalogs.space.addresscomponents.AddressComponentsInteractor
import com.quararo.catalogs.space.street.StreetInteractor
import com.quararo.parsecatalogs.currency.CurrenciesInteractor

import io.reactivex.Single
import io.reactivex.rxkotlin.Singles

/**
 * resourceManager and action are only passed on to BaseGeneralSearchProvider; the three
 * interactors are the data sources used below.
 */
class GeneralSearchCottageVillageProvider(
    resourceManager: ResourceManager,
    action: ObjectOperationType,
    private val addressComponentsInteractor: AddressComponentsInteractor,
    private val streetInteractor: StreetInteractor,
    private val currenciesInteractor: CurrenciesInteractor
) : BaseGeneralSearchProvider(resourceManager, action) {

    override fun getItems(
        office: Office,
        query: String,
        newComplexIds: List<Long>,
        directionIds: List<Long>,
        districtIds: List<Long>,
        objectTypes: List<Long>
    ): Single<List<GeneralSearchItem>> {
        // The three parameter objects narrow the search step by step: directions are searched over
        // the office only, districts within the chosen directions, and streets within the chosen
        // directions and districts.
        val addressComponentsParam = GetAddressComponents(listOf(office.id))
        val addressComponentsParamWithDirectionIds = GetAddressComponents(listOf(office.id), directions = directionIds)
        val addressComponentsParamWithDirectionIdsAndDistrictIds = GetAddressComponents(listOf(office.id), directions = directionIds, districts = districtIds)
        // Pages start at offset 0 with the query as search text. Directions and districts both use
        // this 15-item page, and streets use the 25-item page.
        val paramsDirection = PaginationParams(15, 0, query)
        val paramsStreet = PaginationParams(25, 0, query)

        val sourceDirection = addressComponentsInteractor.getDefaultComponents(
            AddressRequiredComponent.DIRECTIONS,
            addressComponentsParam,
            paramsDirection
        )
            .map {
                it.map { direction ->
                    GeneralSearchItem(GeneralSearchItemType.DIRECTION, direction.id, direction.name)
                }
            }
            .onErrorReturn { emptyList() }

        val sourceComponentsDistrict = addressComponentsInteractor.getDefaultComponents(
            AddressRequiredComponent.DISTRICTS,
            addressComponentsParamWithDirectionIds,
            paramsDirection
        )
            .map {
                it.map { district ->
                    GeneralSearchItem(GeneralSearchItemType.DISTRICT, district.id, district.name)
                }
            }
            .onErrorReturn { emptyList() }

        // Streets carry cityName as an extra field, which the direction and district items do not
        // have.
        val source = streetInteractor.getByCityIdAndDistrictId(addressComponentsParamWithDirectionIdsAndDistrictIds, paramsStreet)
            .map {
                it.map { street ->
                    GeneralSearchItem(
                        GeneralSearchItemType.STREET,
                        street.id,
                        street.title,
                        street.cityName
                    )
                }
            }
            .onErrorReturn { emptyList() }

        // The office's city id selects the currency used to format the price suggestions.
        val objCode = office.cityId

        // zip emits once all three sources have emitted and keeps a fixed order: directions,
        // districts, streets, then the numeric items. For example, query "5000" with 2 directions,
        // 1 district and no streets gives 3 + 4 = 7 items.
        return Singles.zip(
            sourceDirection,
            sourceComponentsDistrict,
            source
        ) { directions, districts, streets ->
            return@zip mutableListOf<GeneralSearchItem>().apply {
                addAll(directions)
                addAll(districts)
                addAll(streets)
                // The currency lookup runs synchronously inside the zip function, after the three
                // lists have arrived.
                additionalItems(this, query, currenciesInteractor.getCurrencyByCityId(objCode))
            }
        }
    }

    /**
     * Joins direction, district and street titles, then the formatted price and land-square
     * bounds, with ", ". Parts that are empty lists add nothing to the result.
     */
    override fun getGeneralSearchFieldValue(filter: SpaceSearchFilter): Single<String> {
        return getFilterValuesByIds(filter) { directions, districts, streets, currency ->
            val directionTitles = directions.map {
                it.title
            }
            val districtTitles = districts.map {
                it.title
            }
            val streetTitles = streets.map {
                it.title
            }
            // Price bounds are formatted with the city currency, while land-square bounds are
            // formatted without one.
            val formatedPriceFrom = formatValue(filter.price.from, GeneralSearchItemType.PRICE_FROM, currency)
            val formatPriceTo = formatValue(filter.price.to, GeneralSearchItemType.PRICE_TO, currency)
            val formatSquareLandFrom = formatValue(filter.squareLand.from, GeneralSearchItemType.SQUARE_LAND_FROM)
            val formatSquareLandTo = formatValue(filter.squareLand.to, GeneralSearchItemType.SQUARE_LAND_TO)

            return@getFilterValuesByIds listOf(
                directionTitles,
                districtTitles,
                streetTitles,
                formatedPriceFrom,
                formatPriceTo,
                formatSquareLandFrom,
                formatSquareLandTo
            )
                .flatten()
                .joinToString(", ")
        }
    }

    /**
     * Builds the same item types and order as getItems, but from the ids already stored in the
     * filter. It uses title where getItems uses name.
     */
    override fun getFilterValuesAsSelected(filter: SpaceSearchFilter): Single<List<GeneralSearchItem>> {
        return getFilterValuesByIds(filter) { directions, districts, streets, currency ->
            val items = mutableListOf<GeneralSearchItem>()
            val directionItems = directions.map {
                GeneralSearchItem(GeneralSearchItemType.DIRECTION, it.id, it.title)
            }
            val districtItems = districts.map {
                GeneralSearchItem(GeneralSearchItemType.DISTRICT, it.id, it.title)
            }
            val streetItems = streets.map {
                GeneralSearchItem(GeneralSearchItemType.STREET, it.id, it.title, it.cityName)
            }
            val priceFromItems = createValueItems(filter.price.from, GeneralSearchItemType.PRICE_FROM, currency)
            val priceToItems = createValueItems(filter.price.to, GeneralSearchItemType.PRICE_TO, currency)
            val squareLandFromItems = createValueItems(filter.squareLand.from, GeneralSearchItemType.SQUARE_LAND_FROM)
            val squareLandToItems = createValueItems(filter.squareLand.to, GeneralSearchItemType.SQUARE_LAND_TO)
            items.addAll(directionItems)
            items.addAll(districtItems)
            items.addAll(streetItems)
            items.addAll(priceFromItems)
            items.addAll(priceToItems)
            items.addAll(squareLandFromItems)
            items.addAll(squareLandToItems)
            return@getFilterValuesByIds items
        }
    }

    /**
     * Generic over the result type, so the text form and the item-list form share one
     * data-gathering path.
     */
    private fun <T> getFilterValuesByIds(
        filter: SpaceSearchFilter,
        action: (
            directions: List<Direction>,
            districts: List<District>,
            streets: List<Street>,
            currency: CommonCurrency
        ) -> T
    ): Single<T> {
        // fromCallable defers reading filter.address until subscription, so the address state at
        // that moment is the one used.
        return Single.fromCallable {
            filter.address
        }
            .map {
                action.invoke(
                    it.directions,
                    it.districts,
                    it.streets,
                    currenciesInteractor.getCurrencyByCityId(filter.address.offices.getFirstOrDefault().cityId)
                )
            }
    }

    // A numeric query is also offered as price and land square bounds.
    private fun additionalItems(data: MutableList<GeneralSearchItem>, query: String, currency: CommonCurrency) {
        // toLongOrNull returns null for empty text, letters, decimals such as "12.5", or numbers
        // outside the Long range, so those queries add nothing. "-5" parses and does add items.
        val longValue = query.toLongOrNull()
        if (longValue != null) {
            // Adds four items with the same number: for "3000" these are a price lower bound, a
            // price upper bound, a land-square lower bound and a land-square upper bound, each
            // holding 3000.
            data.apply {
                add(
                    GeneralSearchItem(
                        GeneralSearchItemType.PRICE_FROM,
                        longValue,
                        longValue.formatBy(GeneralSearchItemType.PRICE_FROM, currency)
                    )
                )
                add(
                    GeneralSearchItem(
                        GeneralSearchItemType.PRICE_TO,
                        longValue,
                        longValue.formatBy(GeneralSearchItemType.PRICE_TO, currency)
                    )
                )
                // Land-square items are formatted without a currency, unlike the two price items
                // above.
                add(
                    GeneralSearchItem(
                        GeneralSearchItemType.SQUARE_LAND_FROM,
                        longValue,
                        longValue.formatBy(GeneralSearchItemType.SQUARE_LAND_FROM)
                    )
                )
                add(
                    GeneralSearchItem(
                        GeneralSearchItemType.SQUARE_LAND_TO,
                        longValue,
                        longValue.formatBy(GeneralSearchItemType.SQUARE_LAND_TO)
                    )
                )
            }
        }
    }
}
