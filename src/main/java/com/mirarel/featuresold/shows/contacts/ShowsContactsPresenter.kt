/*
 * Loads one event of a show and the contacts around it, hands the view a single ShowsContactsData,
 * and routes taps to calls and other screens. On construction it shows the loader and fetches the
 * show by event id, falling back to loading by show id. It then picks the event matching the
 * injected event id, resolves a ticket through a chain of fallbacks, and fetches the event's
 * specialist. The event type decides whether the contact block shows the other agency's details or
 * the specialist's. Each click handler sends an analytics event before acting.
 */
package com.mirarel.featuresold.shows.contacts

import com.talmetec.AnalyticsInteractor
import com.core.models.data.ticket.Status
import com.core.models.mnemonics.shows.EntityType
import com.core.stuffs.di.PrimitiveWrapper
import com.core.stuffs.format.PhoneNumberFormatter
import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.core.stuffs.resources.ResourceManager
import com.core.stuffs.string.empty
import com.veltario.basemvp.RxMvpPresenter
import com.veltario.client.smartnavigation.android.fragment.FragmentRouter
import com.quararo.catalogs.city.CityInteractor
import com.quararo.specialist.SpecialistInteractor
import com.quararo.ticketsries.TicketId
import com.quararo.ticketsries.business.ticket.TicketInteractor
import com.quararo.ticketsries.data.ticket.Ticket
import com.quararo.ticketsries.navigation.TicketScreens
import com.mirarel.R
import com.mirarel.business.analytics.show.ShowAnalyticsEvent
import com.mirarel.business.analytics.specialists.SpecialistAnalyticsEvent
import com.mirarel.business.shows.NoSuchEventException
import com.mirarel.business.shows.ShowsInteractor
import com.mirarel.di.EventId
import com.mirarel.di.ShowFromBuyer
import com.mirarel.navigation.Screens
import io.reactivex.Single

class ShowsContactsPresenter(
    override val schedulers: SchedulersProvider,
    @ShowFromBuyer isFromBuyerWrapper: PrimitiveWrapper<Boolean>,
    @TicketId showIdWrapper: PrimitiveWrapper<Long>,
    @EventId eventIdWrapper: PrimitiveWrapper<Long>,
    private val phoneNumberFormatter: PhoneNumberFormatter,
    private val fragmentRouter: FragmentRouter,
    private val specialistInteractor: SpecialistInteractor,
    private val ticketInteractor: TicketInteractor,
    resourceManager: ResourceManager,
    cityInteractor: CityInteractor,
    showsInteractor: ShowsInteractor
) : RxMvpPresenter<ShowsContactsView>() {

    private val showId = showIdWrapper.value
    private val eventId = eventIdWrapper
    private val isFromBuyer = isFromBuyerWrapper.value

    /**
     * Loading starts as soon as the presenter is built; the view state keeps the loader and data
     * commands for views that attach later.
     */
    init {
        viewState.showLoader()
        val subscription =
            showsInteractor.getByEventId(eventIdWrapper.value)
                .onErrorResumeNext { _ ->
                    showsInteractor.loadForShowObject(showId, false)
                }.map { show ->
                    val showId = show.id
                    // A show with no event whose eventId equals the injected one fails the whole
                    // chain with NoSuchEventException.
                    val events =
                        show.events.firstOrNull { event -> event.eventId == eventId.value }
                            ?: throw NoSuchEventException(eventId.value)
                    showId to events
                }.flatMap { (showId, event) ->
                    // Tries the event's ticket, then the sell ticket, and finally an empty placeholder ticket
                    Single.just(event to ticketInteractor.getById(event.ticketId ?: showId)
                        .onErrorResumeNext { _ -> ticketInteractor.getById(event.sellId!!) }
                        .onErrorResumeNext { _ -> ticketInteractor.getById(event.ticketId!!) }
                        .onErrorResumeNext { _ ->
                            Single.just(
                                Ticket(
                                    -1L, null, null, null, null, null,
                                    Ticket.Type(-1L, String.empty()),
                                    null, emptyList(), emptyList(), emptyList(), emptyList(), null,
                                    false, null, null, emptyList(), null, null, null, emptyList(), null,
                                    null, null, emptyList(), null, null, null, false, null, null, null,
                                    false, null, null, false, false, false, false, false
                                )
                            )
                        }
                        .blockingGet())
                }.flatMap { (event, ticket) ->
                    specialistInteractor.getByIds(event.userId?.let { userId -> listOf(userId) }
                        ?: emptyList())
                        .map { Triple(event, ticket, it) }
                }
        // bindSubscriptionAsync comes from RxMvpPresenter; only a success handler is passed here.
        bindSubscriptionAsync(subscription, { (event, ticket, specialists) ->
            val isBuyerNotThisBranch =
                listOf(EntityType.BUY_OTHER_AGENCY, EntityType.SELL_OTHER_AGENCY).contains(
                    event.type
                )
            // The specialist request holds at most the event's userId and is empty when it is
            // null, so specialist is null then.
            val specialist = specialists.firstOrNull()
            // The label names the other side: a show opened from the buyer gets the seller label,
            // otherwise the buyer label. The anotherMark status is mapped through Status.get, and
            // an unknown status gives a null string resource.
            viewState.showData(
                ShowsContactsData(
                    if (ticket.status != Status.CLOSED) {
                        // The ticket id is shown only for tickets not CLOSED, preferring
                        // event.ticketId. For example, the placeholder (status null, so not
                        // CLOSED) with a null event.ticketId yields -1, which takeIf turns into
                        // null.
                        event.ticketId ?: ticket.id.takeIf { it != -1L }
                    } else {
                        null
                    },
                    event.clientFullName,
                    event.clientPhones?.firstOrNull()
                        ?.let {
                            // Only the first client phone is formatted, using the specialist's
                            // city; without a specialist, a null city id is passed as is.
                            phoneNumberFormatter.toAsYouTypeFormat(
                                it, cityInteractor
                                    .getCountryCodeByCityId(specialist?.cityId)
                            )
                        },
                    if (isBuyerNotThisBranch) event.agencyName else null,
                    if (isBuyerNotThisBranch) event.agencyFio else {
                        specialist?.fio
                    },
                    if (isBuyerNotThisBranch) {
                        event.agencyPhone?.let {
                            phoneNumberFormatter.toAsYouTypeFormat(
                                it,
                                cityInteractor.getCountryCodeByCityId(specialist?.cityId)
                            )
                        }
                    } else {
                        // This branch uses the specialist's own cityId and shows no phone when
                        // there is no specialist.
                        specialist?.let {
                            phoneNumberFormatter.toAsYouTypeFormat(
                                it.phone,
                                cityInteractor.getCountryCodeByCityId(it.cityId)
                            )
                        }
                    },
                    event.userId,
                    isFromBuyer,
                    resourceManager.getString(
                        if (isFromBuyer) R.string.shows_seller else R.string.shows_buyer
                    ),
                    event.anotherMark?.clientFio,
                    event.anotherMark?.typeName,
                    event.anotherMark?.ticketId,
                    event.anotherMark?.status?.let { status ->
                        Status.get(status)?.stringRes
                    }))
        })
    }

    /**
     * A null id still sends the analytics event but opens no screen.
     */
    fun onSpecialistClick(id: Long?) {
        AnalyticsInteractor.sendEvent(SpecialistAnalyticsEvent.SHOW_VIEW_OPEN_SPEC)
        id?.let { fragmentRouter.forward(Screens.SpecialistScreen(it)) }
    }

    /**
     * isClient picks which call event is logged; a null phone is logged without asking the view to
     * call.
     */
    fun onCallClick(phone: String?, isClient: Boolean) {
        if (isClient) {
            AnalyticsInteractor.sendEvent(ShowAnalyticsEvent.SHOW_CLIENT_CALL)
        } else {
            AnalyticsInteractor.sendEvent(ShowAnalyticsEvent.SHOW_CALL)
        }
        phone?.let { viewState.tryToCall(it) }
    }

    fun onTicketClick(id: Long) {
        AnalyticsInteractor.sendEvent(ShowAnalyticsEvent.SHOWS_CONTACTS_OPEN_TICKET)
        fragmentRouter.forward(TicketScreens.DetailedTicketScreen(id))
    }
}
