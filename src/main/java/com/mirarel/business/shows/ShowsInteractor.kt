/*
 * Fetches and changes show data, mostly by forwarding to ShowsRepository and returning RxJava
 * Singles or Completables. A buyer or seller flag is turned into an OptionsType key before
 * querying. The single-show loaders reduce the returned list to one show and fail when nothing
 * matches. A new complex is looked up by id through NewComplexRepository. Creating a show also
 * sets the notification banner trigger for created or ended shows.
 */
package com.mirarel.business.shows

import com.core.models.data.newcomplex.NewComplex
import com.core.models.data.newcomplex.NewComplexNotFound
import com.core.models.mnemonics.ticket.ShowsQualifier
import com.core.stuffs.network.FilterBuilder
import com.core.stuffs.pagination.PaginationParams
import com.veltario.coreandroid.appbanner.notification.NotificationBannerInteractor
import com.veltario.coreandroid.appbanner.notification.NotificationBannerTrigger
import com.quararo.objects.newcomplex.NewComplexRepository
import com.quararo.shows.business.CriteriaType
import com.quararo.ticketsries.navigation.ShowsBy
import com.mirarel.data.shows.ShowsRepository
import com.mirarel.data.shows.domain.Shows
import com.mirarel.data.shows.domain.ShowsCounts
import com.mirarel.data.shows.response.CreateShowResponse
import com.mirarel.featuresold.shows.createagencyshow.CreateAgencyShow
import com.mirarel.network.showsold.OptionsType
import io.reactivex.Completable
import io.reactivex.Single

class ShowsInteractor(
    private val notificationBannerInteractor: NotificationBannerInteractor,
    private val showsRepository: ShowsRepository,
    private val newComplexRepository: NewComplexRepository,
) {

    fun getNewComplex(id: Long): Single<NewComplex> {
        // Filters by newcomplex_id with a page of up to 10 and keeps the first match; an empty
        // result fails the Single with NewComplexNotFound.
        return newComplexRepository.get(
            FilterBuilder().run {
                equals("newcomplex_id", id)
                build()
            },
            PaginationParams(
                limit = 10,
                offset = 0
            )
        ).map { newComplexes -> newComplexes.firstOrNull() ?: throw NewComplexNotFound() }
    }

    /**
     * first() fails the Single with NoSuchElementException when the repository returns no shows.
     */
    fun loadByEventId(id: Long, isCustomer: Boolean): Single<Shows> =
        showsRepository
            .loadByEventId(
                id = id,
                option = (if (isCustomer) OptionsType.BUY else OptionsType.SELL).key
            )
            .map { it.first() }

    fun loadByTicketId(id: Long, isCustomer: Boolean): Single<Shows> =
        showsRepository
            .getByTicketId(id, (if (isCustomer) OptionsType.BUY else OptionsType.SELL).key)
            .map { it.first() }

    fun loadForShowObject(
        id: Long,
        isCustomer: Boolean,
    ): Single<Shows> =
        showsRepository
            .loadByEventId(id, if (isCustomer) OptionsType.BUY.key else OptionsType.SELL.key)
            .map { shows ->
                // Last show that has an event for the given ticket id
                var res: Shows? = null

                // Loads by event id but keeps the show whose events have a ticketId equal to that
                // same id; every show is scanned, so the last match wins, and no match fails with
                // NoSuchElementException.
                shows.forEach { show ->
                    show.events.forEach { event ->
                        if (event.ticketId != null && event.ticketId == id) {
                            res = show
                        }
                    }
                }

                res ?: throw NoSuchElementException()
            }

    fun getShows(
        typeShows: ShowsQualifier,
        page: Int,
        pageSize: Int,
        option: String,
        targetId: Long? = null,
        showsBy: ShowsBy? = null,
        query: String? = null,
    ): Single<List<Shows>> {
        // Page is 1-based: page 3 with pageSize 20 gives offset 40, and page 1 gives offset 0.
        return showsRepository.getShows(
            typeShows = typeShows,
            paginationParams = PaginationParams(
                limit = pageSize,
                offset = pageSize * (page - 1)
            ),
            option = option,
            targetId = targetId,
            showsBy = showsBy,
            query = query
        )
    }

    fun createShow(
        ticketId: Long? = null,
        userId: Long,
        objectsIds: List<Long>? = null,
        newhousesIds: List<Long>? = null,
        createAgencyShow: CreateAgencyShow? = null,
    ): Single<CreateShowResponse> {
        return showsRepository.createShow(
            ticketId,
            userId,
            objectsIds,
            newhousesIds,
            createAgencyShow,
        ).also {
            // Set when the Single is created, before subscription, whether or not the request
            // succeeds.
            notificationBannerInteractor.setTrigger(NotificationBannerTrigger.CREATED_OR_ENDED_SHOW)
        }
    }

    /**
     * Forwards the nullable id lists unchanged; the repository returns the duplicate split as
     * CheckDoubles.
     */
    fun checkDoubles(
        ticketId: Long,
        objectsIds: List<Long>? = null,
        newHousesIds: List<Long>? = null,
        otherAgencies: List<Long>? = null,
    ): Single<CheckDoubles> =
        showsRepository.checkDoubles(ticketId, objectsIds, newHousesIds, otherAgencies)

    fun countsById(
        targetId: Long,
        showsBy: ShowsBy,
    ): Single<ShowsCounts> = showsRepository.countsById(
        targetId = targetId,
        showsBy = showsBy
    )

    fun getByEventId(
        eventId: Long,
        showId: Long? = null,
    ): Single<Shows> = showsRepository.getByEventId(eventId, showId)

    fun clear(): Completable = showsRepository.clearShowsData()

    fun completeShows(
        ids: List<Long>,
        isBuyer: Boolean,
        statusType: CriteriaType,
    ): Completable {
        // Closes several shows in one call, applying the same buyer flag and status to every id.
        return showsRepository.completeShows(ids, isBuyer, statusType)
    }
}
