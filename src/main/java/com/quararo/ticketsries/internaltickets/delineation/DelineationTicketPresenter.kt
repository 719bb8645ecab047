/*
 * Loads one delineation task when the presenter is built and moves its view between loader, data
 * and error placeholder. The UI model from a successful load is kept in ticket, which the map
 * action later reads for coordinates and address. Retrying from the placeholder reruns the same
 * load; the other handlers only hand off to the routers, the navigator, the stub facade or the
 * view.
 */
package com.quararo.ticketsries.internaltickets.delineation

import com.talmetec.AnalyticsInteractor
import com.arellomobile.mvp.InjectViewState
import com.core.stuffs.android.throwable.isNetworkError
import com.core.stuffs.di.PrimitiveWrapper
import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.core.stuffs.resources.ResourceManager
import com.veltario.basemvp.RxMvpPresenter
import com.veltario.client.smartnavigation.android.dialog.DialogRouter
import com.veltario.client.smartnavigation.android.fragment.FragmentRouter
import com.veltario.coreandroid.map.MapType
import com.veltario.coreandroid.map.OpenMapHelper
import com.veltario.coreandroid.stub.StubFacade
import com.veltario.models.data.internaltickets.delineation.DelineationTicketUi
import com.veltario.uikit.placeholder.PlaceholderUiData
import com.veltario.uikit.placeholder.PlaceholderView
import com.quararo.ticketsries.TaskId
import com.quararo.ticketsries.analytic.TicketAnalyticEvent
import com.quararo.ticketsries.businessspace.internal.delineation.DelineationTicketInteractor
import com.quararo.ticketsries.comments.base.BaseTicketCommentsFragment
import com.quararo.ticketsries.navigation.TicketNavigator
import com.quararo.ticketsries.navigation.TicketScreens
import javax.inject.Inject

/**
 * Presenter of one delineation (layout plan) task: loads the task by its id and serves the
 * screen's specialist, comments and map actions.
 */
@InjectViewState
class DelineationTicketPresenter @Inject constructor(
    @TaskId private val taskId: PrimitiveWrapper<Long>,
    private val delineationTicketInteractor: DelineationTicketInteractor,
    private val resourceManager: ResourceManager,
    private val fragmentRouter: FragmentRouter,
    private val dialogRouter: DialogRouter,
    private val ticketNavigator: TicketNavigator,
    private val stubFacade: StubFacade,
    override val schedulers: SchedulersProvider
) : RxMvpPresenter<DelineationTicketView>(), PlaceholderView.Listener {

    /**
     * Null until a load succeeds; a failed retry leaves the last loaded value in place.
     */
    private var ticket: DelineationTicketUi? = null

    /**
     * The only automatic load; later loads happen only through the error retry.
     */
    init {
        loadData()
    }

    private fun loadData() {
        viewState.showLoader()
        // toUi runs inside the stream, so an exception while mapping reaches the error branch like
        // a failed request. Both placeholders get this presenter as their listener, so their
        // actions come back to the overrides below.
        bindSubscriptionAsync(
            delineationTicketInteractor.getDelineation(taskId.value).map { it.toUi(resourceManager) },
            { ticketUi ->
                ticket = ticketUi
                viewState.showData(ticketUi)
            },
            { error ->
                viewState.showPlaceholder(
                    if (error.isNetworkError()) PlaceholderUiData.NetworkError(this)
                    else PlaceholderUiData.ServiceError(this)
                )
            }
        )
    }

    override fun onStubActionClick() = stubFacade.onActionClick()

    override fun onStubErrorActionClick() = loadData()

    fun onBackClick() = fragmentRouter.exit()

    /**
     * Sends the analytics event first, then opens the specialist with the clicked id and name.
     */
    fun onSpecialistClick(id: Long, name: String) {
        AnalyticsInteractor.sendEvent(TicketAnalyticEvent.INSTICKET_OPEN_SPEC)
        ticketNavigator.forwardToSpecialistScreen(id, name)
    }

    /**
     * Comments open as a dialog screen keyed by the same task id the ticket was loaded with.
     */
    fun onCommentsClick() {
        dialogRouter.forward(
            TicketScreens.StickersAndBannersCommentsScreen(BaseTicketCommentsFragment.Arguments(taskId.value))
        )
    }

    fun onSeeOnMapClick() = viewState.showMapDialog()

    fun onSelectMapType(type: MapType) {
        // Returns without opening anything until a task has loaded, since coordinates and address
        // come from it; the local copy lets the compiler treat it as non-null below.
        val ticket = ticket ?: return
        viewState.openMap(
            OpenMapHelper(
                coordinates = ticket.coordinates,
                address = ticket.fullAddress,
                rosReestrMapLink = null,
                mapType = type,
                onYandexClick = {},
                onGisClick = {},
                onGoogleClick = {},
                onRosreestrClick = {}
            )
        )
    }
}
