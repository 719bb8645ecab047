/*
 * Turns a push-notification action string and its extras Bundle into navigation. handle() picks a
 * branch by action, reads ids from the bundle as strings (trying a camelCase fallback key), sends
 * an analytics event and forwards a screen through the fragment, dialog or root router. Branches
 * that need the ticket's type load it through TicketInteractor on the io scheduler and continue on
 * main. Screens that must appear above others are posted to mainHandler so they run after the root
 * replace or base-screen forward already issued. Most branches end with rootFragmentRouter.exit();
 * omni chat and e-chat get it only from the overlay exit at the start of handle().
 */
package com.mirarel.features.intenthandler

import android.content.Context
import android.os.Bundle
import android.os.Handler
import com.talmetec.BaseAnalyticEvent
import com.talmetec.sendToAnalytic
import com.core.models.mnemonics.ticket.TicketName
import com.core.stuffs.android.fragment.tryOpenEChat
import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.core.stuffs.numbers.orZero
import com.veltario.client.smartnavigation.android.dialog.DialogRouter
import com.veltario.client.smartnavigation.android.fragment.FragmentRouter
import com.veltario.echat.analytics.EChatAnalyticsEvent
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
import com.mirarel.navigation.RootFragmentRouter
import com.mirarel.navigation.Screens
import io.reactivex.Single
import io.reactivex.disposables.Disposable

class NotificationHandler(
    private val rootFragmentRouter: RootFragmentRouter,
    private val dialogRouter: DialogRouter,
    private val fragmentRouter: FragmentRouter,
    private val ticketInteractor: TicketInteractor,
    private val schedulers: SchedulersProvider,
    private val context: Context,
    private val bottomTabHolder: BottomTabHolder,
) {

    /**
     * Handler() binds to the looper of the thread that constructs this object; posting through it
     * defers work to a later message, so it follows navigation commands issued in the current one.
     */
    private val mainHandler = Handler()
    /**
     * Actions whose first step in handle() is rootFragmentRouter.exit(); fcmTicketCommented is
     * also in ticketActions, so it gets this exit and none later.
     */
    private val overlayActions = listOf(echat_new_message, omniRiesNewMessage, fcmTicketCommented)
    /**
     * Actions routed to handleTicketActions; this check comes before every other branch in
     * handle().
     */
    private val ticketActions = listOf(
        fcmTicketResponsibleChanged,
        fcmTicketStatusChanged,
        fcmTicketCommented,
        fcmBankResponseReceived,
        fcmTicketStageChange
    )

    fun handle(
        action: String?,
        bundle: Bundle
    ) {
        // A null or unknown action matches no list and no branch, so it ends in the else exit
        // alone.
        if (action in overlayActions) rootFragmentRouter.exit()
        when {
            // The let is needed because list membership doesn't narrow action from String? to
            // String.
            action in ticketActions -> action?.let { handleTicketActions(it, bundle) }
            action == echat_new_message -> goToEChat(bundle)
            action == fcmObjectStatusChanged -> goToObject(bundle)
            action == fcmShowingPlanned  -> goToShowsList(bundle)
            action == omniRiesNewMessage -> goToOmniChat(bundle)
            action == fcmCalendarEventReminder -> goToCalendar()
            else -> rootFragmentRouter.exit()
        }
    }

    private fun goToShowsList(bundle: Bundle) {
        // Both snake_case and camelCase keys are tried; a missing or non-numeric value leaves
        // ticketIdLong null, which skips the load below.
        val ticketId = bundle.getString(bundle_ticket_id) ?: bundle.getString("ticketId")
        val ticketIdLong = ticketId?.toLongOrNull()

        val objectId = bundle.getString(bundle_object_id) ?: bundle.getString("objectId")
        // Unlike the ticket id, a missing object id becomes -1 rather than null, so the object
        // fallback always has a value.
        val objectIdLong = objectId?.toLongOrNull() ?: -1L

        // Sell and lease ticket types are shown by their object rather than by the ticket itself.
        val ticketTypeIds = listOf(
            TicketName.sellTicketTypeIds,
            TicketName.leaseTicketTypeIds
        ).flatten()

        var disposable: Disposable? = null
        // subscribe returns the Disposable at once, so disposable is set whenever a ticket id
        // parsed; the callbacks run later on main.
        ticketIdLong?.let { id ->
            disposable = loadTicketById(id)
                .subscribe({
                    // Example: a sell-type ticket whose object id is 42 gives (42, OBJECT); the
                    // same ticket without an object gives (-1, OBJECT); any other type with ticket
                    // id 7 gives (7, TICKET).
                    val navigationData =
                        if (ticketTypeIds.contains(it.type.id)) {
                            (it.ticketObject?.id ?: -1L) to ShowsBy.OBJECT
                        } else {
                            id to ShowsBy.TICKET
                        }
                    forwardToShowsById(navigationData.first, navigationData.second)
                }, {
                    // On a load failure the parsed ticket id is passed with TICKET.
                    forwardToShowsById(id, ShowsBy.TICKET)
                })
        }
        // No parsed ticket id means no subscription, so the screen opens by the object id read
        // above, e.g. -1 with OBJECT when object_id is missing too.
        disposable ?: forwardToShowsById(objectIdLong, ShowsBy.OBJECT)

    }

    /**
     * Shared ending of every shows path: logs the push-open event, forwards the shows screen, then
     * exits the root router.
     */
    private fun forwardToShowsById(id: Long, screenType: ShowsBy) {
        ShowAnalyticsEvent.SHOWS_OPEN_PUSH.sendToAnalytic()
        fragmentRouter.forward(Screens.ShowsByIdScreen(id, screenType))
        rootFragmentRouter.exit()
    }

    private fun handleTicketActions(action: String, bundle: Bundle) {
        val ticketId = bundle.getString(ticket_id) ?: bundle.getString("ticketId")
        // A missing or unparsable id becomes -1 and is still passed on to the screens or to
        // loadTicketById.
        val ticketIdLong = ticketId?.toLongOrNull() ?: -1L
        when (action) {
            // Stage-change and bank-response pushes open fixed screens without loading the ticket.
            fcmTicketStageChange -> {
                goToInsuranceScreen(ticketIdLong)
                rootFragmentRouter.exit()
            }
            fcmBankResponseReceived -> {
                goToMortgageScreen(ticketIdLong)
                rootFragmentRouter.exit()
            }
            fcmTicketCommented -> {
                // The ticket is loaded first because the target screen depends on its type; this
                // branch has no exit because handle() already exited for this action.
                loadTicketById(ticketIdLong)
                    .subscribe({
                        val currentTicketTypeId = it.type.id
                        // The root is replaced with the tickets tab first; the detail forward is
                        // posted so it runs after that replace, and goToTicketCommentScreen posts
                        // again so its dialog lands on top of the detail screen.
                        goToTicketsListScreen()
                        mainHandler.post {
                            // TicketName[typeId] maps the loaded type id to a ticket kind; each
                            // kind gets its own detail screen plus a comments dialog tagged with a
                            // matching analytics name, and unmatched kinds get the generic ticket
                            // screen.
                            when (TicketName[currentTicketTypeId]) {
                                TicketName.MORTGAGE -> {
                                    goToMortgageScreen(ticketIdLong)
                                    goToTicketCommentScreen(ticketIdLong,
                                        InternalTicketAnalyticEvent.INSTICKET_MORT_OPEN_PUSH_COM.name)
                                }
                                TicketName.PHOTOGRAPHING_ELITE_ON,
                                TicketName.PHOTOGRAPHING_OBJECTS,
                                TicketName.PHOTOGRAPHING_ON -> {
                                    goToPhotographingTicketScreen(ticketIdLong)
                                    goToPhotographingCommentScreen(ticketIdLong)
                                }
                                TicketName.BUY_INSURANCE,
                                TicketName.SELL_INSURANCE -> {
                                    goToInsuranceScreen(ticketIdLong)
                                    goToTicketCommentScreen(ticketIdLong,
                                        InternalTicketAnalyticEvent.INSTICKET_INS_OPEN_PUSH_COM.name)
                                }
                                TicketName.LAWYER -> {
                                    goToLawyerScreen(ticketIdLong)
                                    goToTicketCommentScreen(ticketIdLong,
                                        InternalTicketAnalyticEvent.INSTICKET_CONT_OPEN_PUSH_COM.name)
                                }
                                else -> {
                                    goToTicketScreen(ticketIdLong)
                                    goToTicketCommentScreen(ticketIdLong, TicketAnalyticEvent.TICKETS_OPEN_PUSH_COMMENT.name)
                                }
                            }
                        }
                    },
                    {
                        // If loading fails, the tickets tab still replaces the root and the
                        // generic detail screen follows, without a comments dialog.
                        goToTicketsListScreen()
                        mainHandler.post { goToTicketScreen(ticketIdLong) }
                    })
            }
            fcmTicketResponsibleChanged -> {
                goToTicketScreen(ticketIdLong)
                // Assignee and status pushes log different events but open the same detail screen.
                TicketAnalyticEvent.TICKETS_OPEN_PUSH_ASSIGN.sendToAnalytic()
                rootFragmentRouter.exit()
            }
            fcmTicketStatusChanged -> {
                goToTicketScreen(ticketIdLong)
                TicketAnalyticEvent.TICKETS_OPEN_PUSH_CHANGE.sendToAnalytic()
                rootFragmentRouter.exit()
            }
        }
    }

    /**
     * The load runs on io and delivers on main, so subscribers can call the routers directly.
     */
    private fun loadTicketById(ticketId: Long): Single<Ticket> = ticketInteractor.loadById(ticketId)
        .subscribeOn(schedulers.io())
        .observeOn(schedulers.main())

    private fun goToTicketsListScreen() {
        // replace swaps the root screen for the bottom tabs with the tickets tab selected.
        rootFragmentRouter.replace(Screens.BottomTabsScreen(BottomTabs.TICKETS))
    }

    private fun goToPhotographingTicketScreen(ticketId: Long) {
        fragmentRouter.forward(TicketScreens.InternalPhotographingTicketScreen(ticketId))
    }

    private fun goToPhotographingCommentScreen(ticketId: Long) {
        // Posted so the dialog is forwarded after the photographing ticket screen pushed just
        // before it.
        mainHandler.post {
            dialogRouter.forward(TicketScreens.PhotographingTicketCommentsScreen(
                    BaseTicketCommentsFragment.Arguments(ticketId, InternalTicketAnalyticEvent.INSTICKET_PHOTO_OPEN_PUSH_COM.name)))
        }
    }

    private fun goToLawyerScreen(ticketId: Long) {
        InternalTicketAnalyticEvent.INSTICKET_CONTR_OPEN_PUSH.sendToAnalytic()
        fragmentRouter.forward(TicketScreens.LawyerTicketScreen(ticketId))
    }

    private fun goToInsuranceScreen(ticketId: Long) {
        InternalTicketAnalyticEvent.INSTICKET_INS_OPEN_PUSH.sendToAnalytic()
        fragmentRouter.forward(TicketScreens.InsuranceTicketScreen(ticketId))
    }

    private fun goToMortgageScreen(ticketId: Long) {
        InternalTicketAnalyticEvent.INSTICKET_MORT_OPEN_PUSH.sendToAnalytic()
        fragmentRouter.forward(TicketScreens.MortgageTicketScreen(ticketId))
    }

    private fun goToTicketCommentScreen(ticketId: Long, analyticEventName: String) {
        mainHandler.post {
            // The anonymous event carries the caller's name, so the same string is logged and
            // handed to the comments fragment arguments.
            object : BaseAnalyticEvent {
                override val eventName = analyticEventName
            }.sendToAnalytic()
            dialogRouter.forward(TicketScreens.TicketCommentsScreen(
                    BaseTicketCommentsFragment.Arguments(ticketId, analyticEventName)))
        }
    }

    private fun goToTicketScreen(ticketId: Long) {
        fragmentRouter.forward(TicketScreens.DetailedTicketScreen(ticketId))
    }

    private fun goToObject(bundle: Bundle) {
        val objectId = bundle.getString(bundle_object_id) ?: bundle.getString("objectId")
        // A missing or non-numeric object id becomes -1.
        val objectIdLong = objectId?.toLongOrNull() ?: -1L
        EstateAnalyticEvents.OBJECTS_OPEN_PUSH.sendToAnalytic()
        fragmentRouter.forward(Screens.EstateScreen(objectIdLong, 0L, true))
        rootFragmentRouter.exit()
    }

    private fun goToOmniChat(bundle: Bundle) {
        // The channel id may arrive as an Int or a String: an Int of 0 or below falls back to
        // parsing the string, e.g. no Int and string "15" gives 15; if both fail, channelId is
        // null and goes through orZero.
        val channelId = bundle.getInt(channel_id_key, 0).takeIf { it > 0 }
            ?: bundle.getString(channel_id_key)?.toIntOrNull()
        OmniChatAnalyticEvents.CHAT_CONSULT_OPEN_PUSH.sendToAnalytic()
        // This screen goes through forwardOverlay rather than forward, and this method does no
        // exit of its own.
        fragmentRouter.forwardOverlay(Screens.OmniChatScreen(channelId?.toLong().orZero()))
    }

    private fun goToEChat(bundle: Bundle) {
        // A missing or non-positive chat id becomes null, which is what tryOpenEChat receives.
        val eChatId = bundle.getInt(echat_id_key, 0).takeIf { it > 0 }
        EChatAnalyticsEvent.ECHAT_OPEN_PUSH.sendToAnalytic()
        context.tryOpenEChat(eChatId)
    }

    private fun goToCalendar() {
        CalendarAnalyticEvent.CALENDAR_OPEN_PUSH.sendToAnalytic()
        // Selects a bottom tab through the tab holder instead of pushing a screen, then exits the
        // root router.
        bottomTabHolder.setSelectTab(BottomDeeplinkData(3, null))
        rootFragmentRouter.exit()
    }

    /**
     * Action names compared in handle() and bundle keys read by the branches; bundle_ticket_id and
     * ticket_id hold the same key.
     */
    companion object {
        private const val echat_new_message = "echat_new_message"
        private const val omniRiesNewMessage = "omniRiesNewMessage"
        private const val fcmTicketCommented = "fcmTicketCommented"
        private const val fcmTicketResponsibleChanged = "fcmTicketResponsibleChanged"
        private const val fcmTicketStatusChanged = "fcmTicketStatusChanged"
        private const val fcmBankResponseReceived = "fcmBankResponseReceived"
        private const val fcmTicketStageChange = "fcmTicketStageChange"
        private const val fcmObjectStatusChanged = "fcmObjectStatusChanged"
        private const val fcmShowingPlanned = "fcmShowingPlanned"
        private const val fcmCalendarEventReminder = "fcmCalendarEventReminder"
        private const val bundle_ticket_id = "ticket_id"
        private const val ticket_id = "ticket_id"
        private const val bundle_object_id = "object_id"
        private const val channel_id_key = "channelId"
        private const val echat_id_key = "chatId"
    }
}
