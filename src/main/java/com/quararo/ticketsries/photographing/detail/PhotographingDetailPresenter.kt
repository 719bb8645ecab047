/*
 * Presenter for the photographing ticket detail screen. It starts loading the ticket when it is
 * built, keeps watching it, turns each change in the notes into a UI model and pushes that model
 * to the view. User actions (call the client, comments, map, back, stub buttons) become
 * navigation, dialogs, analytics events or one-off requests for the same ticket id. The only
 * shared state is ticketDisposable: each new load cancels the previous one, so reloads don't
 * stack.
 */
package com.quararo.ticketsries.photographing.detail

import com.talmetec.AnalyticsInteractor
import com.arellomobile.mvp.InjectViewState
import com.core.models.data.ticket.ries.photographing.PhotographingTicketEstate
import com.core.models.mnemonics.estate.EstateClass
import com.core.stuffs.di.PrimitiveWrapper
import com.core.stuffs.format.PhoneNumberFormatter
import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.core.stuffs.resources.ColorDesc
import com.core.stuffs.resources.ResourceManager
import com.core.stuffs.resultlisteners.ResultListener
import com.veltario.basemvp.RxMvpPresenter
import com.veltario.client.smartnavigation.android.dialog.DialogRouter
import com.veltario.client.smartnavigation.android.fragment.FragmentRouter
import com.veltario.coreandroid.dialogs.alertdialog.AlertDialogFragment
import com.veltario.coreandroid.dialogs.alertdialog.AlertDialogScreen
import com.veltario.coreandroid.map.MapType
import com.veltario.coreandroid.map.OpenMapHelper
import com.veltario.coreandroid.stub.StubFacade
import com.veltario.objectsui.analytics.EstateAnalyticEvent
import com.veltario.uikit.placeholder.PlaceholderView
import com.quararo.catalogs.callaccess.CallOwnerInteractor
import com.quararo.catalogs.city.CityInteractor
import com.quararo.specialist.SpecialistInteractor
import com.quararo.ticketsries.PhotographingTicketId
import com.quararo.ticketsries.R
import com.quararo.ticketsries.analytic.PhotographingAnalyticEvent
import com.quararo.ticketsries.analytic.TicketAnalyticEvent
import com.quararo.ticketsries.business.photographing.PhotographingTicketInteractor
import com.quararo.ticketsries.comments.base.BaseTicketCommentsFragment
import com.quararo.ticketsries.data.photographing.combineWithSpecialistAndMapToUi
import com.quararo.ticketsries.navigation.TicketNavigator
import com.quararo.ticketsries.navigation.TicketScreens
import io.reactivex.disposables.Disposable
import javax.inject.Inject

/**
 * The ticket id arrives wrapped and qualified, and every request reads it through value, so all
 * actions use the same ticket. The PlaceholderView.Listener methods at the end handle the stub
 * buttons.
 */
@InjectViewState
class PhotographingDetailPresenter @Inject constructor(
    @param:PhotographingTicketId
    private val ticketId: PrimitiveWrapper<Long>,

    private val specialistInteractor: SpecialistInteractor,

    private val photographingTicketInteractor: PhotographingTicketInteractor,

    private val resourceManager: ResourceManager,

    private val fragmentRouter: FragmentRouter,

    private val phoneNumberFormatter: PhoneNumberFormatter,

    private val cityInteractor: CityInteractor,

    private val callOwnerInteractor: CallOwnerInteractor,

    private val dialogRouter: DialogRouter,

    private val ticketsNavigator: TicketNavigator,

    private val stubFasade: StubFacade,

    override val schedulers: SchedulersProvider
) : RxMvpPresenter<PhotographingDetailView>(), PlaceholderView.Listener {

    /**
     * Set from onSubscribe in loadTicket; holding it lets a reload dispose the old chain, so two
     * chains never push data to the view at once.
     */
    private var ticketDisposable: Disposable? = null

    init {
        // Loading begins at construction, not on a view callback, so progress and data are
        // requested right away.
        loadTicket()
    }

    fun onBackClick() {
        fragmentRouter.exit()
    }

    fun onCallClient(uuid: String) {
        AnalyticsInteractor.sendEvent(PhotographingAnalyticEvent.PHOTO_TICKET_CALL_CLIENT)

        // A true result means the call request was accepted and a false one means it was refused;
        // each ends in a dialog with only an OK button. Only an error offers a retry.
        bindSubscriptionAsync(callOwnerInteractor.requestCallFromTicket(ticketId.value, uuid), onSuccess = { success ->
            if (success) {
                showDialog(R.string.shared_request_sent, R.string.shared_request_to_call_sent)
            } else {
                showDialog(R.string.shared_denied, R.string.estate_call_owner_request_denied)
            }
        }, onError = {
            AnalyticsInteractor.sendEvent(PhotographingAnalyticEvent.PHOTO_TICKET_CALL_CLIENT_ERROR)
            showErrorDialog(R.string.errors_request, R.string.system_try_again_later, ResultListener {
                // The retry runs the whole method again with the same uuid, so the analytics event
                // is sent again and a new request is bound.
                onCallClient(uuid)
            })
        })
    }

    fun onCommentsClick() {
        // The comments screen gets the ticket id and the event name to send when a comment is
        // added.
        dialogRouter.forward(
            TicketScreens.PhotographingTicketCommentsScreen(
                BaseTicketCommentsFragment.Arguments(
                    ticketId = ticketId.value,
                    onSendEvent = TicketAnalyticEvent.PHOTO_TICKET_COMMENTS_ADD.eventName
                )
            )
        )
        AnalyticsInteractor.sendEvent(PhotographingAnalyticEvent.PHOTO_TICKET_COMMENT)
    }

    fun onSeeOnMapClick() {
        // This only shows the map dialog; no ticket data is read here.
        viewState.showMapDialog()
        AnalyticsInteractor.sendEvent(PhotographingAnalyticEvent.PHOTO_TICKET_SHOW_MAPS)
    }

    fun onMapClick(estateId: Long) {
        ticketsNavigator.forwardToEstateMapScreen(estateId)
        AnalyticsInteractor.sendEvent(PhotographingAnalyticEvent.PHOTO_TICKET_SHOW_MAP)
    }

    fun onMapMenuItemClick(type: MapType) {
        // The ticket is fetched again instead of reusing the last model shown. If the ticket has
        // no estate, both coordinates and address go to the map helper as null.
        bindSubscriptionAsync(
            photographingTicketInteractor.getById(ticketId.value),
            { ticket ->
                viewState.openMap(
                    OpenMapHelper(
                        coordinates = ticket.estate?.coordinates,
                        address = ticket.estate?.let { getAddress(it) },
                        rosReestrMapLink = null,
                        mapType = type,
                        onYandexClick = { AnalyticsInteractor.sendEvent(EstateAnalyticEvent.OBJECTS_VIEW_OPEN_MAP_Y) },
                        onGisClick = { AnalyticsInteractor.sendEvent(EstateAnalyticEvent.OBJECTS_VIEW_OPEN_MAP_GIS) },
                        onGoogleClick = { AnalyticsInteractor.sendEvent(EstateAnalyticEvent.OBJECTS_VIEW_OPEN_MAP_G) },
                        onRosreestrClick = {}
                    )
                )
            }
        )
    }

    // Cottages get no address on the map, only coordinates
    private fun getAddress(estate: PhotographingTicketEstate): String? {
        // The address comes back as a pair and only its first part is used. For a cottage the
        // result is null even when an address exists.
        val address = estate.getAddress(resourceManager)
        return address.first.takeIf { estate.estateClass != EstateClass.COTTAGES }
    }

    /**
     * Strings are resolved here. The dialog has only an OK button and no listener, so closing it
     * does nothing more.
     */
    private fun showDialog(title: Int, subtitle: Int) {
        dialogRouter.forward(
            AlertDialogScreen(
                AlertDialogFragment.Arguments(
                    title = resourceManager.getString(title),
                    message = resourceManager.getString(subtitle),
                    positiveText = resourceManager.getString(R.string.shared_ok),
                    positiveColorRes = ColorDesc.textSecondary
                )
            )
        )
    }

    /**
     * Unlike showDialog, this passes resource ids unresolved. Retry runs resultListener and cancel
     * only closes the dialog.
     */
    private fun showErrorDialog(title: Int, subtitle: Int, resultListener: ResultListener) {
        dialogRouter.forward(
            AlertDialogScreen(
                AlertDialogFragment.Arguments(
                    titleRes = title,
                    messageRes = subtitle,
                    positiveTextRes = R.string.shared_retry,
                    negativeTextRes = R.string.shared_cancel,
                    negativeColorRes = ColorDesc.textSecondary,
                    positiveResultListener = resultListener
                )
            )
        )
    }

    private fun loadTicket() {
        // Progress is shown before the previous chain is disposed and the new one is subscribed.
        viewState.showProgress()
        ticketDisposable?.dispose()
        // For example, emissions whose notes are x, x and y give two screen builds, from the first
        // and the third. A change in any other field while the notes stay equal is dropped.
        bindSubscriptionAsync(
            photographingTicketInteractor.observeById(ticketId.value)
                // Rebuild the screen only when the notes change
                .distinctUntilChanged { old, new -> old.notes == new.notes }
                .switchMapSingle {
                    // Each distinct emission runs its own Single. A newer emission cancels the
                    // earlier one still running.
                    it.combineWithSpecialistAndMapToUi(
                        specialistInteractor = specialistInteractor,
                        cityInteractor = cityInteractor,
                        phoneNumberFormatter = phoneNumberFormatter,
                        resourceManager = resourceManager,
                        onPhoneNumberClick = { phoneNumber -> viewState.tryToCallOn(phoneNumber) }
                    )
                },
            onNext = viewState::showData,
            onError = viewState::showError,
            onSubscribe = { ticketDisposable = it }
        )
    }

    /**
     * Retrying from the error stub reloads from scratch: progress is shown again and the old
     * subscription is replaced.
     */
    override fun onStubErrorActionClick() {
        loadTicket()
    }

    override fun onStubActionClick() {
        // The other stub action is handed to the facade as it is; the ticket is not reloaded.
        stubFasade.onActionClick()
    }

}
