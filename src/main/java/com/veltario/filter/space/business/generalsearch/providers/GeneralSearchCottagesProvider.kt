/*
 * Builds general-search suggestions for cottage listings and turns a saved SpaceSearchFilter back
 * into display text or selectable items. getItems runs three separate lookups (directions,
 * districts and streets), zips them, and adds numeric bound suggestions when the query parses as a
 * number. The two filter-reading methods share getFilterValuesByIds, which reads the filter's
 * address inside a Single and resolves a currency from the city of the first office. Both paths
 * look up the currency by city id through currenciesInteractor, so price texts depend on that
 * interactor.
 */
package com.veltario.filter.space.business.generalsearch.providers

import com.core.models.data.currency.CommonCurrency
import com.core.models.space.enums.objects.ObjectOperationType
import com.core.stuffs.pagination.PaginationParams
import com.core.stuffs.resources.ResourceManager
import com.veltario.filter.space.SpaceSearchFilter
import com.veltario.filter.space.business.generalsearch.GeneralSearchItem
import com.veltario.filter.space.business.generalsearch.GeneralSearchItemType
import com.veltario.filter.space.business.generalsearch.GeneralSearchItemType.PRICE_FROM
import com.veltario.filter.space.business.generalsearch.GeneralSearchItemType.PRICE_TO
import com.veltario.filter.space.business.generalsearch.GeneralSearchItemType.SQUARE_HOME_FROM
import com.veltario.filter.space.business.generalsearch.GeneralSearchItemType.SQUARE_HOME_TO
import com.veltario.filter.space.business.generalsearch.GeneralSearchItemType.SQUARE_LAND_FROM
import com.veltario.filter.space.business.generalsearch.GeneralSearchItemType.SQUARE_LAND_TO
import com.veltario.models.data.address.Office
import com.veltario.models.data.address.getFirstOrDefault
import com.veltario.models.data.address.components.AddressRequiredComponent
import com.veltario.models.data.address.components.GetAddressComponents
import com.veltario.models.data.address.direction.Direction
import com.veltario.models.data.address.district.District
import com.veltario.models.data.address.street.Street
import com.quararo.catalogs.space.addresscomponents.AddressComponentsInteractor
import com.quararo.catalogs.space.street.StreetInteractor
import com.quararo.parsecatalogs.currency.CurrenciesInteractor
import io.reactivex.Single
import io.reactivex.rxkotlin.Singles

/**
 * resourceManager and action are handed to BaseGeneralSearchProvider, whose formatting helpers
 * (formatValue, createValueItems, formatBy) this class calls. The three interactors are the only
 * sources of catalog and currency data here.
 */
class GeneralSearchCottagesProvider(
    resourceManager: ResourceManager,
    action: ObjectOperationType,
    private val addressComponentsInteractor: AddressComponentsInteractor,
    private val streetInteractor: StreetInteractor,
    private val currenciesInteractor: CurrenciesInteractor,
) : BaseGeneralSearchProvider(resourceManager, action) {

    /**
     * The emitted list always keeps this order: directions, districts, streets, then any numeric
     * items. Each catalog lookup is capped by its own page size.
     */
    override fun getItems(
        office: Office,
        query: String,
        newComplexIds: List<Long>,
        directionIds: List<Long>,
        districtIds: List<Long>,
        objectTypes: List<Long>,
    ): Single<List<GeneralSearchItem>> {

        // Each scope is narrower than the one before it: directions are filtered by office only,
        // districts also by the passed direction ids, and streets also by the passed district ids.
        val directionsComponents = GetAddressComponents(
            offices = listOf(office.id),
        )

        val districtsComponents = GetAddressComponents(
            offices = listOf(office.id),
            directions = directionIds,
        )

        val streetsComponents = GetAddressComponents(
            offices = listOf(office.id),
            directions = directionIds,
            districts = districtIds,
        )

        // Directions and districts share this page, so each returns at most 15 matches from the
        // start. Streets build their own page with a limit of 25.
        val paginationParams = PaginationParams(
            limit = 15,
            offset = 0,
            query = query,
        )

        // Read once here and used inside the zip function to choose the currency for price
        // suggestions.
        val cityId = office.cityId

        // An error from this lookup becomes an empty list, so one failed catalog call does not
        // fail the whole zip. The same pattern is applied to districts and streets.
        val directions = addressComponentsInteractor.getDefaultComponents(
            requiredComponent = AddressRequiredComponent.DIRECTIONS,
            address = directionsComponents,
            params = paginationParams
        )
            .map { components ->
                components.map {
                    GeneralSearchItem(
                        type = GeneralSearchItemType.DIRECTION,
                        id = it.id,
                        firstText = it.name
                    )
                }
            }
            .onErrorReturn { emptyList() }

        val districts = addressComponentsInteractor.getDefaultComponents(
            requiredComponent = AddressRequiredComponent.DISTRICTS,
            address = districtsComponents,
            params = paginationParams
        )
            .map { components ->
                components.map {
                    GeneralSearchItem(
                        type = GeneralSearchItemType.DISTRICT,
                        id = it.id,
                        firstText = it.name
                    )
                }
            }
            .onErrorReturn { emptyList() }

        // Unlike directions and districts, street items also carry the city name as secondText.
        val streets = streetInteractor.getByCityIdAndDistrictId(
            addressComponents = streetsComponents,
            paginationParams = PaginationParams(
                limit = 25,
                offset = 0,
                query = query,
            )
        )
            .map { streetList ->
                streetList.map {
                    GeneralSearchItem(
                        type = GeneralSearchItemType.STREET,
                        id = it.id,
                        firstText = it.title,
                        secondText = it.cityName
                    )
                }
            }
            .onErrorReturn { emptyList() }

        // Singles.zip emits only after all three sources succeed. Because each source maps its
        // errors to an empty list, the zip normally emits even when a lookup fails. An exception
        // thrown inside the zip function, for example by the currency lookup, still ends the
        // Single with an error.
        return Singles.zip(directions, districts, streets) { _directions,
                                                             _districts,
                                                             _streets ->

            return@zip mutableListOf<GeneralSearchItem>().apply {
                addAll(_directions)
                addAll(_districts)
                addAll(_streets)
                // The numeric items are appended last, after all catalog matches. The currency is
                // fetched synchronously at zip time.
                additionalItems(this, query, currenciesInteractor.getCurrencyByCityId(cityId))
            }
        }
    }

    /**
     * Each group is a list, and flatten merges the groups before they are joined with ", ". For
     * example, one direction titled "A", one street titled "B" and empty value groups give "A, B".
     * Price bounds receive the currency, while the square bounds are formatted without it.
     */
    override fun getGeneralSearchFieldValue(filter: SpaceSearchFilter): Single<String> {
        return getFilterValuesByIds(filter) { directions, districts, streets, currency ->
            listOf(
                directions.map { it.title },
                districts.map { it.title },
                streets.map { it.title },
                formatValue(filter.price.from, PRICE_FROM, currency),
                formatValue(filter.price.to, PRICE_TO, currency),
                formatValue(filter.squareLand.from, SQUARE_LAND_FROM),
                formatValue(filter.squareLand.to, SQUARE_LAND_TO),
                formatValue(filter.square.from, SQUARE_HOME_FROM),
                formatValue(filter.square.to, SQUARE_HOME_TO)
            ).flatten().joinToString(", ")
        }
    }

    /**
     * Produces the same groups in the same order as getGeneralSearchFieldValue, but as items.
     * Address entries take their ids and titles from the filter, and the price and square bounds
     * come from createValueItems.
     */
    override fun getFilterValuesAsSelected(filter: SpaceSearchFilter): Single<List<GeneralSearchItem>> {
        return getFilterValuesByIds(filter) { directions, districts, streets, currency ->
            mutableListOf<GeneralSearchItem>().also { list ->
                list.addAll(
                    directions.map {
                        GeneralSearchItem(
                            type = GeneralSearchItemType.DIRECTION,
                            id = it.id,
                            firstText = it.title
                        )
                    }
                )

                list.addAll(
                    districts.map {
                        GeneralSearchItem(
                            type = GeneralSearchItemType.DISTRICT,
                            id = it.id,
                            firstText = it.title
                        )
                    }
                )

                list.addAll(
                    streets.map {
                        GeneralSearchItem(
                            type = GeneralSearchItemType.STREET,
                            id = it.id,
                            firstText = it.title,
                            secondText = it.cityName
                        )
                    }
                )

                list.addAll(createValueItems(filter.price.from, PRICE_FROM, currency))
                list.addAll(createValueItems(filter.price.to, PRICE_TO, currency))

                list.addAll(createValueItems(filter.squareLand.from, SQUARE_LAND_FROM))
                list.addAll(createValueItems(filter.squareLand.to, SQUARE_LAND_TO))

                list.addAll(createValueItems(filter.square.from, SQUARE_HOME_FROM))
                list.addAll(createValueItems(filter.square.to, SQUARE_HOME_TO))
            }
        }
    }

    /**
     * Shared by both filter readers, so the address lists and the currency are resolved the same
     * way for the text and the item views.
     */
    private fun <T> getFilterValuesByIds(
        filter: SpaceSearchFilter,
        action: (
            directions: List<Direction>,
            districts: List<District>,
            streets: List<Street>,
            currency: CommonCurrency,
        ) -> T,
    ): Single<T> {
        // fromCallable postpones reading filter.address until subscription. Running the currency
        // lookup inside map means a throw there becomes an error of the returned Single instead of
        // escaping the caller. The currency comes from the cityId of offices.getFirstOrDefault().
        return Single.fromCallable { filter.address }
            .map { action.invoke(
                it.directions,
                it.districts,
                it.streets,
                currenciesInteractor.getCurrencyByCityId(filter.address.offices.getFirstOrDefault().cityId)
            ) }
    }

    // A numeric query is offered as every price and square bound
    private fun additionalItems(
        list: MutableList<GeneralSearchItem>,
        query: String,
        currency: CommonCurrency?,
    ) {
        // toLongOrNull decides whether anything is added. For "120", six items are added, each
        // with id 120. "12a", an empty query and values beyond the Long range yield null and add
        // nothing. "-5" parses and adds six items with id -5.
        query.toLongOrNull()?.let { value ->

            list.add(
                GeneralSearchItem(
                    type = PRICE_FROM,
                    id = value,
                    firstText = value.formatBy(PRICE_FROM, currency)
                )
            )

            // The id field holds the typed number itself rather than a catalog id, so the selected
            // bound value can be read back from it.
            list.add(
                GeneralSearchItem(
                    type = PRICE_TO,
                    id = value,
                    firstText = value.formatBy(PRICE_TO, currency)
                )
            )

            // Square items from here on are formatted without a currency. Only the two price items
            // receive it.
            list.add(
                GeneralSearchItem(
                    type = SQUARE_LAND_FROM,
                    id = value,
                    firstText = value.formatBy(SQUARE_LAND_FROM)
                )
            )

            // Uses the same value as the land lower bound, so one number is offered as both ends
            // of the land range.
            list.add(
                GeneralSearchItem(
                    type = SQUARE_LAND_TO,
                    id = value,
                    firstText = value.formatBy(SQUARE_LAND_TO)
                )
            )

            // Home-area bounds follow the land-area bounds, in the same from-then-to order as the
            // other pairs.
            list.add(
                GeneralSearchItem(
                    type = SQUARE_HOME_FROM,
                    id = value,
                    firstText = value.formatBy(SQUARE_HOME_FROM)
                )
            )

            // This is the last of the six items, so the numeric suggestions end with the upper
            // bound of the home area.
            list.add(
                GeneralSearchItem(
                    type = SQUARE_HOME_TO,
                    id = value,
                    firstText = value.formatBy(SQUARE_HOME_TO)
                )
            )
        }
    }
}
