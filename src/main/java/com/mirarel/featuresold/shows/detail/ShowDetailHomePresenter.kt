/*
 * Loads the show for the injected event id, picks the event with that id, loads a ticket for it
 * and pushes a "<type name> #<ticket id>" subtitle to the view, or a localized "not specified"
 * string if any step fails. The back click leaves the screen through the fragment router. Tab
 * clicks send one analytics event each for tabs 0 and 1.
 */
package com.mirarel.featuresold.shows.detail

import com.talmetec.AnalyticsInteractor
import com.core.stuffs.di.PrimitiveWrapper
import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.core.stuffs.resources.ResourceManager
import com.veltario.basemvp.RxMvpPresenter
import com.veltario.client.smartnavigation.android.fragment.FragmentRouter
import com.quararo.ticketsries.business.ticket.TicketInteractor
import com.quararo.ticketsries.data.ticket.relations.TicketRelation
import com.mirarel.R
import com.mirarel.business.analytics.show.ShowAnalyticsEvent
import com.mirarel.business.shows.NoSuchEventException
import com.mirarel.business.shows.ShowsInteractor
import com.mirarel.di.EventId
import com.mirarel.di.TicketId

internal class ShowDetailHomePresenter(
    override val schedulers: SchedulersProvider,
    @TicketId ticketId: PrimitiveWrapper<Long>,
    @EventId eventId: PrimitiveWrapper<Long>,
    private val resourceManager: ResourceManager,
    private val fragmentRouter: FragmentRouter,
    private val ticketInteractor: TicketInteractor,
    private val showsInteractor: ShowsInteractor
) : RxMvpPresenter<ShowDetailHomeView>() {
    /**
     * Injected ticket id, used as the last ticket id to try.
     */
    private val id = ticketId.value

    init {
        // The ticket id tried first is event.ticketId, or sellId if that is null, or id if both
        // are null; for example ticketId null and sellId 7 loads ticket 7. If no event in the show
        // matches eventId, NoSuchEventException ends the chain in onError.
        bindSubscriptionAsync(
            showsInteractor
                .getByEventId(eventId.value)
                .map { show -> show.events.firstOrNull { event -> event.eventId == eventId.value } ?: throw NoSuchEventException(eventId.value) }
                .flatMap { event ->
                    // Falls back to the sell ticket, then to the injected ticket id
                    ticketInteractor.getById(event.ticketId ?: event.sellId ?: id, listOf(TicketRelation.TYPE))
                        .onErrorResumeNext { ticketInteractor.getById(event.sellId!!, listOf(TicketRelation.TYPE)) }
                        .onErrorResumeNext { ticketInteractor.getById(id, listOf(TicketRelation.TYPE)) }
                }
                .map { ticket -> "${ticket.type.name} #${ticket.id}" },
            viewState::showSubtitle,
            onError = {
                viewState.showSubtitle(resourceManager.getString(R.string.shared_client_not_specified))
            }
        )
    }

    fun onBackClick() {
        fragmentRouter.exit()
    }

    /**
     * Positions 0 and 1 are the status and contacts pages of ShowDetailPagerAdapter; any other
     * position sends nothing.
     */
    fun onTabClick(position: Int) {
        when (position) {
            0 -> AnalyticsInteractor.sendEvent(ShowAnalyticsEvent.SHOW_OPEN_STATUS)
            1 -> AnalyticsInteractor.sendEvent(ShowAnalyticsEvent.SHOWS_OPEN_CONTACTS)
        }
    }
}
