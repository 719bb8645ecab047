/*
 * Drives the screen for one saved search demand, identified by an injected id. It loads the demand
 * from the search history cache, asks for the count of matching objects, turns the demand's filter
 * into read-only cells and hands them to the view. It also handles three user actions: opening
 * matching objects, deleting the demand after a confirmation dialog, and toggling notifications.
 * Failed actions show an alert whose button repeats the same action. Successful changes broadcast
 * result codes so the demands list can react. Loading starts in init, as soon as the presenter is
 * constructed.
 */
package com.quararo.ticketsries.demands

import android.view.View
import com.core.models.space.mnemonics.objects.isNewhouse
import com.core.stuffs.android.throwable.isNetworkError
import com.core.stuffs.di.PrimitiveWrapper
import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.core.stuffs.resources.ColorDesc
import com.core.stuffs.resources.ResourceManager
import com.core.stuffs.resultlisteners.ResultBroadcasters
import com.veltario.basemvp.RxMvpPresenter
import com.veltario.client.smartnavigation.android.dialog.DialogRouter
import com.veltario.coreandroid.dialogs.dialog.DialogFragment
import com.veltario.coreandroid.dialogs.dialog.showDialog
import com.veltario.coreandroid.loader.LoaderOverlayInteractor
import com.veltario.coreandroid.recycler.screensconstructor.delegate.cell.CellDelegate
import com.veltario.coreandroid.recycler.screensconstructor.element.CellElement
import com.veltario.coreandroid.recycler.screensconstructor.valuetype.ItemType
import com.veltario.coreandroid.recycler.screensconstructor.valuetype.TextValue
import com.veltario.coreandroid.stub.StubFacade
import com.veltario.filter.business.SpaceFilterHolder
import com.veltario.filter.space.SearchFilterInteractor
import com.veltario.filter.space.SpaceSearchFilter
import com.veltario.searchhistory.data.SearchHistoryData
import com.veltario.searchhistory.space.SearchHistoryInteractor
import com.veltario.uikit.alert.AlertUi
import com.veltario.uikit.placeholder.PlaceholderView
import com.veltario.uikit.snackbar.SnackBarV2Interactor
import com.veltario.uikit.snackbar.SnackbarData
import com.quararo.catalogs.space.addresscomponents.AddressComponentsInteractor
import com.quararo.catalogs.space.series.SeriesInteractor
import com.quararo.catalogs.space.street.StreetInteractor
import com.quararo.parsecatalogs.city.CitySpaceInteractor
import com.quararo.parsecatalogs.currency.CurrenciesInteractor
import com.quararo.parsecatalogs.metro.MetroStationInteractor
import com.quararo.parsecatalogs.wallcommercecottages.WallCommerceCottagesInteractor
import com.quararo.ticketsries.DemandId
import com.quararo.ticketsries.R
import com.quararo.ticketsries.navigation.TicketNavigator
import network.HttpError

class TicketDemandPresenter(
    override val schedulers: SchedulersProvider,
    @DemandId demandId: PrimitiveWrapper<Long>,
    private val searchHistoryInteractor: SearchHistoryInteractor,
    private val ticketNavigator: TicketNavigator,
    private val dialogRouter: DialogRouter,
    private val resourceManager: ResourceManager,
    private val metroStationInteractor: MetroStationInteractor,
    private val searchFilterInteractor: SearchFilterInteractor,
    private val seriesInteractor: SeriesInteractor,
    private val filterHolder: SpaceFilterHolder,
    private val wallInteractor: WallCommerceCottagesInteractor,
    private val snackbarInteractor: SnackBarV2Interactor,
    private val currenciesInteractor: CurrenciesInteractor,
    private val addressComponentsInteractor: AddressComponentsInteractor,
    private val streetInteractor: StreetInteractor,
    private val citySpaceInteractor: CitySpaceInteractor,
    private val loaderOverlayInteractor: LoaderOverlayInteractor,
    private val stubFacade: StubFacade,
) : RxMvpPresenter<TicketDemandView>(), CellDelegate.Listener, PlaceholderView.Listener {

    /**
     * Unwrapped once at construction. Every interactor call and the navigation use this value as
     * the demand key.
     */
    private val id = demandId.value

    /**
     * Data is requested at construction rather than on view attach, so the loader command is
     * issued immediately.
     */
    init {
        loadData()
    }

    /**
     * Every cell is built with isClickable = false, so this handler has nothing to do.
     */
    override fun onCellClick(item: CellElement) {}

    /**
     * The error-stub retry reruns the whole load chain, including the loader and the count
     * request.
     */
    override fun onStubErrorActionClick() {
        loadData()
    }

    override fun onStubActionClick() {
        stubFacade.onActionClick()
    }

    fun onBackClick() {
        dialogRouter.exit()
    }

    /**
     * Reads the demand again to get its filter class. The dialog is closed before navigating, and
     * the navigator gets true only when the class isNewhouse. No onError handler is passed here.
     */
    fun onShowObjectsClick() {
        searchHistoryInteractor.getByIdDemandFromCache(id).bindSubscriptionAsync(
            onSuccess = { demand ->
                dialogRouter.exit()
                ticketNavigator.forwardToEstateListScreen(demand.filter.`class`.isNewhouse, id)
            }
        )
    }

    /**
     * deleteDemands runs only from the positive button. Cancelling just dismisses the dialog.
     */
    fun onDeleteDemandClick() {
        dialogRouter.showDialog(
            DialogFragment.Arguments(
                text = R.string.demands_you_really_want_to_remove_demand,
                positiveText = R.string.shared_delete,
                negativeText = R.string.shared_cancel,
                positiveColor = ColorDesc.systemError,
                onPositiveClick = {
                    deleteDemands()
                }
            )
        )
    }

    /**
     * isChecked is the switch's new state: true subscribes via a call that reports onSuccess,
     * false unsubscribes via one that reports onComplete. In both branches the overlay loader
     * starts on subscribe and is finished before either handler runs. Example: the user turns the
     * switch on and the request fails, so the switch is set back to off and the alert's button
     * calls onSubscribeClick(view, true) again.
     */
    fun onSubscribeClick(view: View, isChecked: Boolean) {
        if (isChecked) {
            searchHistoryInteractor.subscribeNotifications(id).bindSubscriptionAsync(
                onSuccess = {
                    loaderOverlayInteractor.finishLoading()
                    handleNotificationSuccess(view, isChecked)
                },
                onError = { error ->
                    loaderOverlayInteractor.finishLoading()
                    handleNotificationError(view, isChecked, error)
                },
                onSubscribe = { loaderOverlayInteractor.startLoading() }
            )
        } else {
            // Unsubscribing signals success through onComplete, not onSuccess, so the success
            // handler is wired there.
            searchHistoryInteractor.unsubscribeNotifications(id).bindSubscriptionAsync(
                onComplete = {
                    loaderOverlayInteractor.finishLoading()
                    handleNotificationSuccess(view, isChecked)
                },
                onError = { error ->
                    loaderOverlayInteractor.finishLoading()
                    handleNotificationError(view, isChecked, error)
                },
                onSubscribe = { loaderOverlayInteractor.startLoading() }
            )
        }
    }

    /**
     * The cache-clearing call is subscribed without handlers, so its result does not affect the
     * broadcast or the UI updates that follow.
     */
    private fun handleNotificationSuccess(view: View, isChecked: Boolean) {
        searchHistoryInteractor.clearDemandCache().bindSubscriptionAsync()
        ResultBroadcasters.sendResult(
            resultCode = SEARCH_HISTORY_LIST_RESULT_CODE,
            result = true
        )
        // Sets the switch to the confirmed state. closeAlert then removes any alert left by an
        // earlier failed attempt, before the snackbar shows the enabled or disabled text.
        viewState.setSwitcherChecked(isChecked)
        closeAlert()
        snackbarInteractor.showSnackbarV2(
            view = view,
            snackbarData = SnackbarData(
                text = if (isChecked) R.string.notification_enabled else R.string.notification_disabled
            )
        )
    }

    private fun handleNotificationError(view: View, isChecked: Boolean, error: Throwable) {
        // The switch goes back to its state before the tap because the change did not take effect.
        // The retry passes the same isChecked so it repeats the same request.
        viewState.setSwitcherChecked(!isChecked)
        showAlert(error) { onSubscribeClick(view, isChecked) }
    }

    /**
     * Deletes a one-element list holding this id. On success it broadcasts two codes, one to
     * refresh the list and one to leave demand details, then exits and clears any alert. On error
     * the alert's button calls deleteDemands again.
     */
    private fun deleteDemands() {
        searchHistoryInteractor.deleteDemands(listOf(id)).bindSubscriptionAsync(
            onComplete = {
                ResultBroadcasters.sendResult(
                    resultCode = SEARCH_HISTORY_LIST_RESULT_CODE,
                    result = true
                )
                ResultBroadcasters.sendResult(
                    resultCode = EXIT_DEMAND_DETAILS_ON_DEMANDS_LIST_RESULT_CODE,
                    result = true
                )
                dialogRouter.exit()
                closeAlert()
            },
            onError = {
                showAlert(it) {
                    // A retry goes through the same success and error paths, so repeated failures
                    // keep offering the alert.
                    deleteDemands()
                }
            }
        )
    }

    /**
     * The chain is cached demand, then the count for its filter paired with the demand, then
     * SearchHistoryData. flatMap means the count is requested only after the demand is found, and
     * a failure at either step reaches onError.
     */
    private fun loadData() {
        val data = searchHistoryInteractor.getByIdDemandFromCache(id)
            .flatMap { demand ->
                searchFilterInteractor.getCount(demand.filter)
                    .map { demand to it }
            }
            .map { (demand, count) ->
                SearchHistoryData(
                    searchHistory = demand.filter.toScreenElements(),
                    count = count,
                    isSubscribeOn = demand.isSubscribe
                )
            }
        // showLoader is sent on subscribe. On success the data, the switch state and the
        // count-based button text are applied. On error the view's showError replaces them.
        data.bindSubscriptionAsync(
            onSuccess = {
                viewState.showData(it.searchHistory, it.isSubscribeOn)
                viewState.setSwitcherChecked(it.isSubscribeOn)
                viewState.setBottomButtonText(it.count)
            },
            onError = {
                viewState.showError(it)
            },
            onSubscribe = {
                viewState.showLoader()
            }
        )
    }

    /**
     * toParametersUi gets the interactors it needs to turn filter values into name/value pairs.
     * Each pair becomes one cell, in the order returned.
     */
    private fun SpaceSearchFilter.toScreenElements(): List<CellElement> {
        return toParametersUi(
            resourceManager,
            wallInteractor,
            metroStationInteractor,
            seriesInteractor,
            currenciesInteractor,
            addressComponentsInteractor,
            citySpaceInteractor
        )
            .map {
                // The parameter name goes in firstText and its value in secondText. There is no
                // right item and the cell is not clickable.
                CellElement.TinySubhead(
                    firstText = TextValue.Text(it.name),
                    rightSecondItem = ItemType.None,
                    secondText = TextValue.Text(it.value),
                    isClickable = false
                )
            }
    }

    /**
     * The alert type is picked in order: network errors first, then an HttpError that reports a
     * server error, otherwise a simple error. So a network failure never falls into the server
     * branch. Every type uses listener for its button and closeAlert for close.
     */
    private fun showAlert(error: Throwable, listener: () -> Unit) {
        val alertUi = when {
            error.isNetworkError() -> {
                AlertUi.NetworkError(
                    onButtonClick = listener,
                    onCloseClick = ::closeAlert
                )
            }

            // Only HttpError instances are checked for isServerError. Any other exception that is
            // not a network error becomes SimpleError.
            error is HttpError && error.isServerError() -> {
                AlertUi.ServiceError(
                    onButtonClick = listener,
                    onCloseClick = ::closeAlert
                )
            }

            else -> {
                AlertUi.SimpleError(
                    onButtonClick = listener,
                    onCloseClick = ::closeAlert
                )
            }
        }
        viewState.fillAlert(alertUi)
    }

    private fun closeAlert() {
        // Filling the view with AlertUi.Empty is how any shown alert is hidden.
        viewState.fillAlert(AlertUi.Empty)
    }

    companion object {
        // Result codes broadcast to the demands list screen
        private const val SEARCH_HISTORY_LIST_RESULT_CODE = 177126
        /**
         * Both codes are sent with result = true and must stay distinct from each other and match
         * what the receiving screen listens for.
         */
        private const val EXIT_DEMAND_DETAILS_ON_DEMANDS_LIST_RESULT_CODE = 177127
    }
}
