/*
 * Drives a screen that adds a show to a ticket: the user picks one new complex, then one
 * GeneralPlan within it, then confirms. On creation the presenter loads the ticket for the top bar
 * and registers two result listeners. The click handlers open a SelectorScreen whose result code
 * belongs to one of those listeners, and the listeners store the chosen id and update the view.
 * The create button checks both ids first, then calls addShowsForTicket under a loading overlay.
 * Success shows a snackbar, closes all dialogs and broadcasts a result code; a failure shows an
 * alert whose retry runs the whole create flow again.
 */
package com.mirarel.features.shows.createnewhouseshow

import com.talmetec.AnalyticsInteractor
import com.core.stuffs.analytic.sendMetrics
import com.core.stuffs.android.throwable.isNetworkError
import com.core.stuffs.di.PrimitiveWrapper
import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.core.stuffs.resultlisteners.ResultBroadcasters
import com.core.stuffs.resultlisteners.ResultListener
import com.veltario.basemvp.RxMvpPresenter
import com.veltario.client.smartnavigation.android.dialog.DialogRouter
import com.veltario.client.stuffs.android.throwable.isServerError
import com.veltario.coreandroid.loader.LoaderOverlayInteractor
import com.veltario.models.data.newcomplex.actionsdiscount.GeneralPlan
import com.veltario.models.data.newcomplex.catalog.NewComplexCatalog
import com.veltario.uikit.alert.AlertUi
import com.veltario.uikit.snackbar.SnackBarV2Interactor
import com.veltario.uikit.snackbar.SnackbarData
import com.quararo.profile.ries.space.ProfileInteractorRies
import com.quararo.ticketsries.businessspace.ticket.TicketInteractor
import com.mirarel.R
import com.mirarel.business.analytics.show.ShowAnalyticsEvent
import com.mirarel.businessspace.shows.ShowsInteractor
import com.mirarel.di.TicketId
import com.fenritro.base.ChoiceMode
import com.fenritro.configuration.ConfigurationParams
import com.fenritro.selector.SelectorScreen
import com.fenritro.spacescreens.newcomplexes.NewComplexesForNewHousesParams
import com.fenritro.spacescreens.newcomplexes.gp.NewHousesForShowsParams

class CreateNewComplexShowPresenter(
    override val schedulers: SchedulersProvider,
    private val dialogRouter: DialogRouter,
    @TicketId private val ticketId: PrimitiveWrapper<Long>,
    private val profileInteractor: ProfileInteractorRies,
    private val showsInteractor: ShowsInteractor,
    private val overlayInteractor: LoaderOverlayInteractor,
    private val snackBarInteractor: SnackBarV2Interactor,
    ticketInteractor: TicketInteractor,
) : RxMvpPresenter<CreateNewComplexShowView>() {

    /**
     * The code is broadcast with value 0 only after shows are created successfully, so any
     * listener registered for it is notified.
     */
    private companion object {
        // Broadcast once the shows have been created
        const val onCreateShowsResultCode = 13579
    }

    /**
     * Takes the first element of a list result and ignores a non-list or empty result; a first
     * element of another type makes the cast throw.
     */
    private val newComplexSelectResultListener = ResultListener { result ->
        val complex = (result as? List<*>)?.firstOrNull() as NewComplexCatalog?

        complex?.let {
            // A house chosen under the old complex would no longer match, so it is cleared.
            // Example: complex 5 with house 9 selected, then complex 7 picked, leaves the house id
            // null; picking 5 again keeps 9.
            if (newComplexId != complex.id) clearNewHouseSelect()
            newComplexId = complex.id
            // The house field is shown only after a complex is chosen; false keeps the clear icon
            // visible for the filled name.
            viewState.setNewHouseFieldVisibility(true)
            viewState.setNewComplexName(complex.name, false)
        }
    }

    /**
     * Null until a complex is picked or after it is cleared; onNewHouseClick and checkParams read
     * it.
     */
    private var newComplexId: Long? = null

    /**
     * Stores only the id and name of the first GeneralPlan; unlike the complex listener, a change
     * here resets nothing else.
     */
    private val newHouseSelectResultListener = ResultListener { result ->
        val newHouse = (result as? List<*>)?.firstOrNull() as GeneralPlan?

        newHouse?.let {
            newHouseId = newHouse.id
            viewState.setNewHouseName(newHouse.name, false)
        }
    }

    private var newHouseId: Long? = null

    /**
     * Registering both listeners here lets the selector screens opened by the click handlers
     * deliver their picks back to them.
     */
    init {
        bindSubscriptionAsync(
            ticketInteractor.getMyTicketById(ticketId.value),
            onSuccess = { info ->
                viewState.setTopBarInfo(info.type.res, info.id)
            }
        )


        registerResult(newComplexSelectResultListener)
        registerResult(newHouseSelectResultListener)
    }

    fun onNewComplexClick() {
        // Office ids come from the cached profile; a null list becomes empty rather than failing.
        val officeIds = with(profileInteractor) {
            getFromCache().officesIds
        } ?: listOf()

        // listOfNotNull pre-marks the current complex, or passes an empty list when none is
        // chosen.
        val selectedOfficesParams = NewComplexesForNewHousesParams(
            officeIds = officeIds,
            returnType = ConfigurationParams.ReturnType.VALUE,
            selectedIds = listOfNotNull(newComplexId),
            resultCode = getResultCodeByListener(newComplexSelectResultListener),
            choiceMode = ChoiceMode.SINGLE_WITH_EXIT,
            forNewComplex = true,
        )

        SelectorScreen(selectedOfficesParams).also(dialogRouter::forward)
    }

    fun onNewHouseClick() {
        // With no complex chosen, 0 is passed as the complex id.
        val selectedOfficesParams = NewHousesForShowsParams(
            newComplexId = newComplexId ?: 0,
            returnType = ConfigurationParams.ReturnType.VALUE,
            selectedIds = listOfNotNull(newHouseId),
            resultCode = getResultCodeByListener(newHouseSelectResultListener),
        )

        SelectorScreen(selectedOfficesParams).also(dialogRouter::forward)
    }

    /**
     * Clearing the complex also clears the house and hides its field, returning the screen to its
     * state before any pick.
     */
    fun clearNewComplexSelect() {
        newComplexId = null
        clearNewHouseSelect()

        viewState.setNewComplexName(null, true)
        viewState.setNewHouseFieldVisibility(false)
    }

    fun clearNewHouseSelect() {
        newHouseId = null

        // A null name with true clears the field and hides its clear icon.
        viewState.setNewHouseName(null, true)
    }

    fun onBack() {
        dialogRouter.exit()
    }

    fun onCreateButtonClick() {
        if (checkParams()){
           createShow()
        }
    }

    /**
     * Both checks always run, so both errors can show at once. A null or non-positive id counts as
     * missing: complex 5 with house null shows only the house error and returns false.
     */
    private fun checkParams(): Boolean {
        var result = true

        if ((newComplexId ?: 0L) <= 0L) {
            result = false
            viewState.showNewComplexNotSelectedError()
        }

        if ((newHouseId ?: 0L) <= 0L) {
            result = false
            viewState.showNewHouseNotSelectedError()
        }

        return result
    }

    /**
     * sendMetrics wraps the request with start and error events. onSubscribe starts the overlay
     * and both outcomes finish it. The retry passed to showError re-enters onCreateButtonClick, so
     * the ids are validated again before the next request.
     */
    private fun createShow() =
        bindSubscriptionAsync(
            showsInteractor.addShowsForTicket(
                ticketId.value,
                gpIds = listOfNotNull(newHouseId)
            ).sendMetrics(
                ShowAnalyticsEvent.NEW_COMPLEX_SHOW_CREATE_METRICS_START,
                ShowAnalyticsEvent.NEW_COMPLEX_SHOW_CREATE_METRICS_ERROR
            ),
            onSuccess = {
                AnalyticsInteractor.sendEvent(ShowAnalyticsEvent.SHOWS_CREATE_JK)
                overlayInteractor.finishLoading()
                snackBarInteractor.showSnackbarV2(
                    snackbarData = SnackbarData(text = R.string.shows_success_created)
                )
                dialogRouter.closeAll()
                ResultBroadcasters.sendResult(onCreateShowsResultCode, 0)
            },
            onError = { error ->
                overlayInteractor.finishLoading()
                showError(error) { onCreateButtonClick() }
            },
            onSubscribe = {
                overlayInteractor.startLoading()
            }
        )

    private fun showError(
        throwable: Throwable,
        reloadFunction: () -> Unit
    ) {
        // Dismissing replaces the alert with AlertUi.Empty.
        val dismissErrorListener = { viewState.fillAlert(AlertUi.Empty) }

        when {
            throwable.isNetworkError() -> AlertUi.NetworkError(
                reloadFunction,
                dismissErrorListener
            )
            throwable.isServerError() -> AlertUi.ServiceError(
                reloadFunction,
                dismissErrorListener
            )
            else -> AlertUi.SimpleError(
                reloadFunction,
                dismissErrorListener
            )
        }.also(viewState::fillAlert)
    }
}
