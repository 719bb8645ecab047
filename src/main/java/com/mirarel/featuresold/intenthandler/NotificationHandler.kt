/*
 * Turns a notification action string and its extras bundle into navigation, sending an analytics
 * event for most targets. handle picks a branch by action. Ticket actions go through
 * handleTicketActions, which for comments loads the ticket off the main thread and chooses screens
 * by ticket type. rootFragmentRouter exits or replaces the root screen, fragmentRouter pushes
 * content screens and dialogRouter opens comment dialogs. mainHandler defers later steps to
 * following main-loop turns, so each screen opens after the one before it.
 */
package com.mirarel.featuresold.intenthandler

import android.os.Bundle
import android.os.Handler
import com.talmetec.AnalyticsInteractor
import com.talmetec.BaseAnalyticEvent
import com.talmetec.sendToAnalytic
import com.core.models.mnemonics.ticket.TicketName
import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.core.stuffs.numbers.orZero
import com.veltario.client.smartnavigation.android.dialog.DialogRouter
import com.veltario.client.smartnavigation.android.fragment.FragmentRouter
import com.quararo.calendar.analytics.CalendarAnalyticEvent
import com.quararo.chat.analytic.OmniChatAnalyticEvents
import com.quararo.ticketsries.analytic.InternalTicketAnalyticEvent
import com.quararo.ticketsries.analytic.TicketAnalyticEvent
import com.quararo.ticketsries.business.ticket.TicketInteractor
import com.quararo.ticketsries.comments.base.BaseTicketCommentsFragment
import com.quararo.ticketsries.data.ticket.Ticket
import com.quararo.ticketsries.navigation.ShowsBy
import com.quararo.ticketsries.navigation.TicketScreens
import com.mirarel.business.analytics.estate.EstateAnalyticEvents
import com.mirarel.business.analytics.show.ShowAnalyticsEvent
import com.mirarel.features.bottomtabs.BottomDeeplinkData
import com.mirarel.features.bottomtabs.BottomTabHolder
import com.mirarel.features.bottomtabs.BottomTabs
import com.mirarel.features.bottomtabs.ForwardScreen
import com.mirarel.navigation.RootFragmentRouter
import com.mirarel.navigation.Screens
import io.reactivex.Single

class NotificationHandler(
    private val rootFragmentRouter: RootFragmentRouter,
    private val dialogRouter: DialogRouter,
    private val fragmentRouter: FragmentRouter,
    private val ticketInteractor: TicketInteractor,
    private val schedulers: SchedulersProvider,
    private val bottomTabHolder: BottomTabHolder
) {
    /**
     * The no-argument Handler binds to the looper of the thread that builds this object, so
     * construction must happen on a thread that has one; posted blocks run after the current
     * message finishes.
     */
    private val mainHandler = Handler()

    // Actions whose target is shown after closing the current root screen
    private val overlayActions = listOf(
        "omniRiesNewMessage",
        "fcmTicketCommented"
    )
    /**
     * Actions dispatched to handleTicketActions; "fcmTicketCommented" is also an overlay action,
     * so the root screen exits before the ticket is loaded.
     */
    private val ticketActions = listOf(
        "fcmTicketResponsibleChanged",
        "fcmTicketStatusChanged",
        "fcmTicketCommented",
        "fcmBankResponseReceived",
        "fcmTicketStageChange"
    )

    /**
     * A null or unknown action is in neither list and matches no branch, so it falls to the else
     * and only exits the root screen.
     */
    fun handle(action: String?, bundle: Bundle) {
        // Runs before the dispatch below, so for these actions the root exit comes first and the
        // target screen is opened afterwards.
        if (action in overlayActions) {
            rootFragmentRouter.exit()
        }
        when {
            action in ticketActions -> {
                // action is non-null here because it matched the list; the let only narrows the
                // type.
                action?.let { handleTicketActions(it, bundle) }
            }
            action == "fcmObjectStatusChanged" -> goToObject(bundle)
            action == "fcmShowingPlanned" -> goToShowsList(bundle)
            action == "omniRiesNewMessage" -> goToOmniChat(bundle)
            action == "fcmCalendarEventReminder" -> goToCalendar()
            else -> rootFragmentRouter.exit()
        }
    }

    private fun goToShowsList(bundle: Bundle) {
        // "ticket_id" is tried before "ticketId"; a non-numeric value becomes null, the same as a
        // missing key.
        val ticketId = (bundle.getString("ticket_id") ?: bundle.getString("ticketId"))?.toLongOrNull()
        val objectId = (bundle.getString("object_id") ?: bundle.getString("objectId"))?.toLongOrNull()
            ?: -1L
        // Tickets of these sell or lease types show their viewings by object; all other types show
        // them by ticket.
        val sellResidentialTicketTypeIds = listOf(TicketName.sellTicketTypeIds, TicketName.leaseTicketTypeIds).flatten()
        // Holds the Disposable, or null when there is no ticket id; it is not kept, so the load is
        // never cancelled here.
        val subscribresd = ticketId?.let {
                loadTicketById(it).subscribe(
                    { ticket ->
                        val result = if (sellResidentialTicketTypeIds.contains(ticket.type.id))
                            (ticket.ticketObject?.id ?: -1) to ShowsBy.OBJECT
                        else
                            ticketId to ShowsBy.TICKET
                        // For example, a sell-type ticket whose object id is 42 gives (42,
                        // OBJECT); with no object it gives (-1, OBJECT); any other type gives
                        // (ticketId, TICKET).
                        forwardToShowsById(result.first, result.second)
                    },
                    {
                        // A failed load still opens the shows screen, with the known ticket id.
                        forwardToShowsById(ticketId, ShowsBy.TICKET)
                    }
                )
            }
        // Reached only when ticketId is null; objectId is then used, or -1 when it is missing too.
        subscribresd ?: forwardToShowsById(objectId,ShowsBy.OBJECT)
    }

    /**
     * Opens the shows screen before exiting the root screen.
     */
    private fun forwardToShowsById(targetId: Long, showsBy:ShowsBy) {
        AnalyticsInteractor.sendEvent(ShowAnalyticsEvent.SHOWS_OPEN_PUSH)

        fragmentRouter.forward(Screens.ShowsByIdScreen(targetId,showsBy))
        rootFragmentRouter.exit()
    }

    private fun handleTicketActions(action: String, bundle: Bundle) {
        // A missing or unparsable id becomes -1 and is still passed to the target screens.
        val ticketId = (bundle.getString("ticket_id") ?: bundle.getString("ticketId"))?.toLongOrNull() ?: -1
        when (action) {
            "fcmTicketResponsibleChanged" -> {
                goToTicketScreen(ticketId)
                AnalyticsInteractor.sendEvent(TicketAnalyticEvent.TICKETS_OPEN_PUSH_ASSIGN)
                rootFragmentRouter.exit()
            }
            "fcmBankResponseReceived" -> {
                goToMortgageScreen(ticketId)
                rootFragmentRouter.exit()
            }
            "fcmTicketStageChange" -> {
                goToInsuranceScreen(ticketId)
                rootFragmentRouter.exit()
            }
            "fcmTicketCommented" -> {
                // The subscription is not stored; success and failure both start by replacing the
                // root with the tickets tab.
                loadTicketById(ticketId).subscribe(
                    { ticket ->
                        val ticketTypeId = ticket.type.id
                        // The replace is queued first, and the post below delays the type-specific
                        // screens until that tab has been handled.
                        goToTicketsListScreen()
                        // Opened after the tickets tab has been shown
                        mainHandler.post {
                            // Types that map to none of these names take the else branch: the
                            // generic ticket screen plus its comments.
                            when (TicketName.get(ticketTypeId)) {
                                TicketName.PHOTOGRAPHING_ON, TicketName.PHOTOGRAPHING_ELITE_ON, TicketName.PHOTOGRAPHING_OBJECTS -> {
                                    goToPhotographingTicketScreen(ticketId)
                                    // This call posts again, so the comment dialog opens one
                                    // main-loop turn after the photographing screen.
                                    goToPhotographingCommentScreen(
                                        ticketId,
                                        InternalTicketAnalyticEvent.INSTICKET_PHOTO_OPEN_PUSH_COM.name
                                    )
                                }
                                TicketName.MORTGAGE -> {
                                    goToMortgageScreen(ticketId)
                                    goToTicketCommentScreen(
                                        ticketId,
                                        InternalTicketAnalyticEvent.INSTICKET_MORT_OPEN_PUSH_COM.name
                                    )
                                }
                                TicketName.BUY_INSURANCE, TicketName.SELL_INSURANCE -> {
                                    goToInsuranceScreen(ticketId)
                                    goToTicketCommentScreen(
                                        ticketId,
                                        InternalTicketAnalyticEvent.INSTICKET_INS_OPEN_PUSH_COM.name
                                    )
                                }
                                TicketName.LAWYER -> {
                                    goToLawyerScreen(ticketId)
                                    goToTicketCommentScreen(
                                        ticketId,
                                        InternalTicketAnalyticEvent.INSTICKET_CONT_OPEN_PUSH_COM.name
                                    )
                                }
                                else -> {
                                    goToTicketScreen(ticketId)
                                    goToTicketCommentScreen(
                                        ticketId,
                                        TicketAnalyticEvent.TICKETS_OPEN_PUSH_COMMENT.name
                                    )
                                }
                            }
                        }
                    },
                    {
                        goToTicketsListScreen()
                        // On a load failure the generic ticket screen opens without comments,
                        // since the type is unknown.
                        mainHandler.post { goToTicketScreen(ticketId) }
                    }
                )

            }
            "fcmTicketStatusChanged" -> {
                goToTicketScreen(ticketId)
                AnalyticsInteractor.sendEvent(TicketAnalyticEvent.TICKETS_OPEN_PUSH_CHANGE)
                rootFragmentRouter.exit()
            }
        }
    }

    /**
     * Loads on the io scheduler and delivers on main, so the subscribers above can navigate
     * directly.
     */
    private fun loadTicketById(it: Long): Single<Ticket> = ticketInteractor.loadById(it)
        .subscribeOn(schedulers.io())
        .observeOn(schedulers.main())

    private fun goToTicketsListScreen() {
        // Replaces the root screen instead of pushing, so the tickets tab becomes the base for the
        // screens that follow.
        rootFragmentRouter.replace(Screens.BottomTabsScreen(BottomTabs.TICKETS))
    }

    private fun goToPhotographingTicketScreen(ticketId: Long) {
        fragmentRouter.forward(TicketScreens.InternalPhotographingTicketScreen(ticketId))
    }

    /**
     * The sent event uses analyticEventName, while the dialog arguments always carry the
     * INSTICKET_PHOTO_OPEN_PUSH_COM name.
     */
    private fun goToPhotographingCommentScreen(ticketId: Long, analyticEventName: String) {
        mainHandler.post {
            // An anonymous event that only wraps the given name string.
            AnalyticsInteractor.sendEvent(object : BaseAnalyticEvent {
                override val eventName: String = analyticEventName
            })
            dialogRouter.forward(
                TicketScreens.PhotographingTicketCommentsScreen(
                    BaseTicketCommentsFragment.Arguments(
                        ticketId,
                        InternalTicketAnalyticEvent.INSTICKET_PHOTO_OPEN_PUSH_COM.name
                    )
                )
            )
        }
    }

    private fun goToLawyerScreen(ticketId: Long) {
        AnalyticsInteractor.sendEvent(InternalTicketAnalyticEvent.INSTICKET_CONTR_OPEN_PUSH)
        fragmentRouter.forward(TicketScreens.LawyerTicketScreen(ticketId))

    }

    private fun goToInsuranceScreen(ticketId: Long) {
        AnalyticsInteractor.sendEvent(InternalTicketAnalyticEvent.INSTICKET_INS_OPEN_PUSH)
        fragmentRouter.forward(TicketScreens.InsuranceTicketScreen(ticketId))
    }

    private fun goToMortgageScreen(ticketId: Long) {
        AnalyticsInteractor.sendEvent(InternalTicketAnalyticEvent.INSTICKET_MORT_OPEN_PUSH)
        fragmentRouter.forward(TicketScreens.MortgageTicketScreen(ticketId))
    }

    /**
     * Posted so the dialog opens after the ticket screen forwarded just before it; the same name
     * goes both to analytics and into the dialog arguments.
     */
    private fun goToTicketCommentScreen(ticketId: Long, analyticEventName: String) {
        mainHandler.post {
            AnalyticsInteractor.sendEvent(object : BaseAnalyticEvent {
                override val eventName: String = analyticEventName
            })
            dialogRouter.forward(
                TicketScreens.TicketCommentsScreen(
                    BaseTicketCommentsFragment.Arguments(
                        ticketId,
                        analyticEventName
                    )
                )
            )
        }
    }

    private fun goToTicketScreen(ticketId: Long) {
        fragmentRouter.forward(TicketScreens.DetailedTicketScreen(ticketId))
    }

    private fun goToObject(bundle: Bundle) {
        // Same key fallback as for tickets; the screen opens with -1 when no numeric id is
        // present.
        val objectId = (bundle.getString("object_id") ?: bundle.getString("objectId"))?.toLongOrNull() ?: -1L
        AnalyticsInteractor.sendEvent(EstateAnalyticEvents.OBJECTS_OPEN_PUSH)
        fragmentRouter.forward(Screens.EstateScreen(objectId))
        rootFragmentRouter.exit()
    }

    private fun goToOmniChat(bundle: Bundle) {
        // getInt yields the default 0 when the key is missing or not an int, so a string extra is
        // tried next; for example a string "17" gives 0 here and then 17. With neither, orZero
        // turns the null into 0.
        val channelId = bundle.getInt("channelId", 0).takeIf { it > 0 }
            ?: bundle.getString("channelId")?.toIntOrNull()
        AnalyticsInteractor.sendEvent(OmniChatAnalyticEvents.CHAT_CONSULT_OPEN_PUSH)
        // Opened as an overlay; handle has already exited the root screen for this action.
        fragmentRouter.forwardOverlay(Screens.OmniChatScreen(channelId?.toLong().orZero()))
    }

    private fun goToCalendar() {
        CalendarAnalyticEvent.CALENDAR_OPEN_PUSH.sendToAnalytic()
        // Asks for tab index 3 with no screen to forward to.
        navigateTo(3)
    }

    /**
     * Exits the root screen first, then hands the tab index and optional forward screen to the
     * holder.
     */
    private fun navigateTo(tab: Int, forwardScreen: ForwardScreen? = null) {
        rootFragmentRouter.exit()
        bottomTabHolder.setSelectTab(BottomDeeplinkData(tab, forwardScreen))
    }

    companion object
}
