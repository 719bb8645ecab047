/*
 * Wraps the search-history repository so that saved searches, subscriptions and demands come back
 * with their price ranges converted out of thousands, while writes, deletes, cache clears and
 * notification calls go to the repository as is. Each read method maps the repository's result
 * through one of three private `convertFromThousand` extensions. These extensions all rebuild the
 * item around a converted `SpaceSearchFilter`. The filter conversion looks up the office and
 * currency through the injected interactors, so both catalogs must be able to answer when results
 * are mapped. New searches are turned into a ticket filter with the profile and currencies
 * interactors before being stored.
 */
package com.mirarel.businessspace.searchhistory

import com.core.models.data.currency.getPriceFromThousand
import com.core.models.data.filter.Range
import com.core.models.space.enums.objects.ObjectOperationType
import com.veltario.filter.space.SpaceSearchFilter
import com.veltario.filter.space.demands.Demand
import com.veltario.filter.space.subscribe.Subscribe
import com.veltario.filter.space.subscribe.SubscribeNotifications
import com.veltario.models.data.address.getFirstOrDefault
import com.veltario.models.data.ticket.demands.TicketDemandFieldsParams
import com.veltario.models.data.ticket.demands.TicketDemandParams
import com.veltario.models.data.ticket.demands.demandfields.fields.fieldresponses.CreateDemandFields
import com.veltario.searchhistory.space.SearchHistoryInteractor
import com.veltario.searchhistory.space.SearchHistoryRepository
import com.veltario.searchhistory.space.data.SearchHistory
import com.veltario.searchhistory.space.data.SearchHistoryParams
import com.veltario.searchhistory.space.data.subscribes.SubscribesParams
import com.quararo.parsecatalogs.currency.CurrenciesInteractor
import com.quararo.parsecatalogs.offices.OfficeSpaceInteractor
import com.dorroro.profile.core.data.CommonProfile
import com.dorroro.profile.core.space.ProfileInteractor
import io.reactivex.Completable
import io.reactivex.Single

/**
 * The repository does the storage and network work. The office and currency interactors are only
 * used to pick the currency for price conversion, and the profile interactor only when a new
 * search is added.
 */
class SearchHistoryInteractorImpl(
    private val searchHistoryRepository: SearchHistoryRepository,
    private val officeSpaceInteractor: OfficeSpaceInteractor,
    private val profileInteractor: ProfileInteractor<CommonProfile>,
    private val currenciesInteractor: CurrenciesInteractor,
) : SearchHistoryInteractor {
    /**
     * The conversion runs inside `map`, so it happens per item when the `Single` succeeds. An
     * empty list stays empty, and a repository error passes through unchanged.
     */
    override fun getAllSubscribes(params: SubscribesParams): Single<List<Subscribe>> =
        searchHistoryRepository.getAllSubscribes(params).map { subscribes ->
            subscribes.map { it.convertFromThousand(currenciesInteractor) }
        }

    override fun getDemands(params: TicketDemandParams): Single<List<Demand>> =
        searchHistoryRepository.getDemands(params).map { demands ->
            demands.map { it.convertFromThousand(currenciesInteractor) }
        }

    override fun getMySearchHistory(params: SearchHistoryParams): Single<List<SearchHistory>> =
        searchHistoryRepository.getMySearchHistory(params).map { searches ->
            searches.map { it.convertFromThousand(currenciesInteractor) }
        }

    override fun getMySearchHistoryById(id: Long): Single<SearchHistory> =
        searchHistoryRepository.getMySearchHistoryById(id).map { history ->
            history.convertFromThousand(currenciesInteractor)
        }

    /**
     * Only this write path transforms its input. The filter is turned into a ticket filter first,
     * and the `Single` emits whatever id the repository returns.
     */
    override fun addSearchHistory(searchFilter: SpaceSearchFilter): Single<Long> =
        searchHistoryRepository.addSearchHistory(searchFilter.toTicketObjectsFilter(profileInteractor, currenciesInteractor))

    override fun clearCache(): Completable = searchHistoryRepository.clearCache()

    override fun getByIdSubscribe(id: Long): Single<Subscribe> =
        searchHistoryRepository.getByIdSubscribe(id).map { subscribe -> subscribe.convertFromThousand(currenciesInteractor) }

    /**
     * The result is returned without price conversion, unlike the read methods above.
     */
    override fun subscribeNotifications(id: Long, ticketId: Long?): Single<SubscribeNotifications> =
        searchHistoryRepository.subscribeNotifications(id, ticketId)

    override fun unsubscribeNotifications(id: Long): Completable =
        searchHistoryRepository.unsubscribeNotifications(id)

    /**
     * Demand field descriptions carry no filter, so they are passed through unconverted.
     */
    override fun getDemandFields(params: TicketDemandFieldsParams): Single<List<CreateDemandFields>> =
        searchHistoryRepository.getDemandFields(params)

    override fun deleteDemands(ids: List<Long>): Completable = searchHistoryRepository.deleteDemands(ids)

    /**
     * Cached demands get the same price conversion as those from `getDemands`, so both paths
     * return comparable values.
     */
    override fun getByIdDemandFromCache(id: Long): Single<Demand> =
        searchHistoryRepository.getByIdDemandFromCache(id).map { it.convertFromThousand(currenciesInteractor) }

    override fun clearDemandCache(): Completable = searchHistoryRepository.clearDemandCache()

    /**
     * `copy` replaces only `filter`, and every other field of the history entry is kept.
     */
    private fun SearchHistory.convertFromThousand(currenciesInteractor: CurrenciesInteractor): SearchHistory {
        return copy(filter = filter.convertFromThousand(currenciesInteractor))
    }

    private fun Subscribe.convertFromThousand(currenciesInteractor: CurrenciesInteractor): Subscribe {
        return copy(filter = filter.convertFromThousand(currenciesInteractor))
    }

    private fun Demand.convertFromThousand(currenciesInteractor: CurrenciesInteractor): Demand {
        return copy(filter = filter.convertFromThousand(currenciesInteractor))
    }

    // Converts the price range from thousands using the currency of the filter's first office; rent-out filters stay unchanged
    private fun SpaceSearchFilter.convertFromThousand(currenciesInteractor: CurrenciesInteractor): SpaceSearchFilter {
        // The office and currency lookups run before the action check, so they also happen for
        // rent-out filters whose result is then discarded. `office` may be null, in which case a
        // null id is passed to the currency lookup.
        val office = officeSpaceInteractor.getById(address.offices.getFirstOrDefault().id)
        val currencySpace = currenciesInteractor.getCurrencyById(office?.currencyId)
        return if (action == ObjectOperationType.RENT_OUT) {
            this
        } else {
            // Each bound is converted on its own, and a missing bound stays null. For example, a
            // range with no `from` and a `to` of 500 keeps `from` null and converts only the 500,
            // using the currency found above.
            copy(
                price = Range(
                    price.from?.let { currencySpace.getPriceFromThousand(it) },
                    price.to?.let { currencySpace.getPriceFromThousand(it) },
                )
            )
        }
    }
}
