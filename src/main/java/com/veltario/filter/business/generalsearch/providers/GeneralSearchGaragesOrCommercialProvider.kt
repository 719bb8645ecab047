/*
 * Builds general-search suggestions and summaries from district and street catalogs, plus price
 * and square bounds. getItems searches districts and streets for a city and query, and adds
 * numeric bound items when the query is a number. The other two overrides resolve a filter's
 * selected district and street ids through getFilterValuesByIds, which pairs both lists with the
 * city currency and passes them to a caller-supplied action. One action joins titles and formatted
 * bounds into a string. The other rebuilds them as selected items.
 */
package com.veltario.filter.business.generalsearch.providers

import com.core.models.data.currency.Currency
import com.core.models.data.district.District
import com.core.models.data.street.Street
import com.core.stuffs.pagination.PaginationParams
import com.core.stuffs.resources.ResourceManager
import com.veltario.filter.SearchFilter
import com.veltario.filter.business.generalsearch.GeneralSearchItem
import com.veltario.filter.business.generalsearch.GeneralSearchItemType
import com.quararo.catalogs.currency.CurrencyInteractor
import com.quararo.catalogs.district.DistrictInteractor
import com.quararo.catalogs.street.StreetInteractorImpl
import io.reactivex.Single
import io.reactivex.rxkotlin.Singles

class GeneralSearchGaragesOrCommercialProvider(
    resourceManager: ResourceManager,
    private val districtInteractor: DistrictInteractor,
    private val streetInteractor: StreetInteractorImpl,
    private val currencyInteractor: CurrencyInteractor
) : BaseGeneralSearchProvider(resourceManager) {

    /**
     * Runs both id lookups and emits whatever action returns for the two result lists and the
     * currency of the filter's city.
     */
    private fun <T> getFilterValuesByIds(
        filter: SearchFilter,
        action: (districts: List<District>, streets: List<Street>, currency: Currency) -> T
    ): Single<T> {
        // onErrorReturn turns a failed lookup into an empty list, so the zip still emits. For
        // example, if the street lookup errors, the result holds only districts and bounds.
        val districtsObs = districtInteractor
            .getByIds(filter.address.districts.map { it.id }).onErrorReturn { emptyList() }
        val streetsObs = streetInteractor
            .getByIds(filter.address.streets.map { it.id }).onErrorReturn { emptyList() }

        // The currency is fetched inside the zip function, so it runs only after both lookups
        // emit. If that call throws, the Single fails.
        return Singles.zip(districtsObs, streetsObs) { districts, streets ->
            action(
                districts,
                streets,
                currencyInteractor.getByCityId(filter.address.city.id)
            )
        }
    }

    override fun getItems(
        cityId: Long,
        districts: List<Long>,
        query: String,
        isSale: Boolean
    ): Single<List<GeneralSearchItem>> {

        // Both the street and district queries below share these pagination params.
        val paginationParams = PaginationParams(15, 0, query)

        // With no districts given, streets come from the whole city. Otherwise they come only from
        // the listed districts.
        val streetObs = if (districts.isEmpty()) streetInteractor.getByCityId(
            cityId,
            paginationParams
        ) else streetInteractor.getByDistricts(
            districts,
            paginationParams
        )
        val streetItems = streetObs.map { list ->
            list.map { street ->
                GeneralSearchItem(
                    GeneralSearchItemType.STREET,
                    street.id,
                    street.title
                )
            }
        }

        // Districts are always searched across the whole city, because an empty list is passed no
        // matter what the districts argument holds.
        val districtItems = districtInteractor
            .getByCityId(cityId, emptyList(), paginationParams)
            .map { list ->
                list.map { district ->
                    GeneralSearchItem(
                        GeneralSearchItemType.DISTRICT,
                        district.id,
                        district.title
                    )
                }
            }

        // Unlike getFilterValuesByIds, neither source has an error fallback here, so a failure in
        // either lookup fails the whole result. Items keep the order districts, streets, then
        // numeric bounds.
        return Singles.zip(districtItems, streetItems) { districts, streets ->
            mutableListOf<GeneralSearchItem>().apply {
                addAll(districts)
                addAll(streets)

                additionalItems(this, query, currencyInteractor.getByCityId(cityId))
            }
        }
    }

    /**
     * Every entry in listOf is a list, so flatten merges them into one list of strings.
     * joinToString then uses its default ", " separator.
     */
    override fun getGeneralSearchFieldValue(filter: SearchFilter): Single<String> {
        return getFilterValuesByIds(
            filter
        ) { districts, streets, currency ->
            listOf(
                districts.map { it.title },
                streets.map { it.title },
                formatValue(filter.price.from, GeneralSearchItemType.PRICE_FROM, currency),
                formatValue(filter.price.to, GeneralSearchItemType.PRICE_TO, currency),
                formatValue(filter.square.from, GeneralSearchItemType.SQUARE_FROM),
                formatValue(filter.square.to, GeneralSearchItemType.SQUARE_TO)
            ).flatten().joinToString()
        }
    }

    /**
     * Items follow the same order as the summary string: districts, streets, price bounds, then
     * square bounds.
     */
    override fun getFilterValuesAsSelected(filter: SearchFilter): Single<List<GeneralSearchItem>> {
        return getFilterValuesByIds(
            filter
        ) { districts, streets, currency ->
            mutableListOf<GeneralSearchItem>().apply {
                addAll(districts.map { GeneralSearchItem(
                    GeneralSearchItemType.DISTRICT,
                    it.id,
                    it.title
                )})
                addAll(streets.map { GeneralSearchItem(
                    GeneralSearchItemType.STREET,
                    it.id,
                    it.title
                )})
                addAll(createValueItems(filter.price.from, GeneralSearchItemType.PRICE_FROM,
                    currency))
                addAll(createValueItems(filter.price.to, GeneralSearchItemType.PRICE_TO,
                    currency))
                addAll(createValueItems(filter.square.from, GeneralSearchItemType.SQUARE_FROM))
                addAll(createValueItems(filter.square.to, GeneralSearchItemType.SQUARE_TO))
            }
        }
    }

    // A numeric query is offered as price and square bounds
    private fun additionalItems(
        items: MutableList<GeneralSearchItem>,
        query: String,
        currency: Currency
    ) {
        // toLongOrNull returns null for text, decimals or values past the Long range, and then
        // nothing is added. A query of "120" adds four items, all with value 120, while "12.5"
        // adds none.
        query.toLongOrNull()?.let { number ->
            items.add(
                GeneralSearchItem(
                    GeneralSearchItemType.PRICE_FROM,
                    number,
                    formatBy(number, GeneralSearchItemType.PRICE_FROM, currency)
                )
            )
            items.add(
                GeneralSearchItem(
                    GeneralSearchItemType.PRICE_TO,
                    number,
                    formatBy(number, GeneralSearchItemType.PRICE_TO, currency)
                )
            )
            items.add(
                GeneralSearchItem(
                    GeneralSearchItemType.SQUARE_FROM,
                    number,
                    formatBy(number, GeneralSearchItemType.SQUARE_FROM)
                )
            )
            items.add(
                GeneralSearchItem(
                    GeneralSearchItemType.SQUARE_TO,
                    number,
                    formatBy(number, GeneralSearchItemType.SQUARE_TO)
                )
            )
        }
    }

}
