/*
 * Drives a screen where the user reviews the new complexes chosen for a ticket, picks a general
 * plan for each through a selector dialog, and submits them as shows. The complex ids come from
 * the selection interactor, are loaded through the search filter and mapped to preview items, then
 * held in one relay that carries all list state. Every change, whether a removal, a validated plan
 * or an error flag, is written back into that relay and redrawn by the subscription set up in
 * init. Plan choices arrive through a registered result listener and are validated against the
 * ticket before a complex is marked active, and submit sends the plan ids of all listed complexes.
 */
package com.mirarel.features.shows.createshowselectnewcomplex

import com.talmetec.AnalyticsInteractor
import com.core.models.data.estate.ObjectType
import com.core.stuffs.analytic.sendMetrics
import com.core.stuffs.di.PrimitiveWrapper
import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.core.stuffs.resources.ResourceManager
import com.core.stuffs.resultlisteners.ResultBroadcasters
import com.core.stuffs.resultlisteners.ResultListener
import com.core.stuffs.android.throwable.isNetworkError
import com.veltario.basemvp.RxMvpPresenter
import com.veltario.client.smartnavigation.android.dialog.DialogRouter
import com.veltario.client.stuffs.android.throwable.isServerError
import com.veltario.coreandroid.loader.LoaderOverlayInteractor
import com.veltario.coreandroid.stub.StubFacade
import com.veltario.filter.space.SearchFilterInteractor
import com.veltario.filter.space.business.SearchSortingOptions
import com.veltario.models.data.newcomplex.actionsdiscount.GeneralPlan
import com.veltario.models.data.shows.validationcheck.ObjectsValidationCheck
import com.veltario.objectsuiries.EstateActiveType
import com.veltario.objectsuiries.newcomplex.NewComplexPreviewUi
import com.veltario.objectsuiries.newcomplex.toPreviewUi
import com.veltario.uikit.alert.AlertUi
import com.veltario.uikit.placeholder.PlaceholderView
import com.veltario.uikit.snackbar.SnackBarV2Interactor
import com.veltario.uikit.snackbar.SnackbarData
import com.jakewharton.rxrelay2.BehaviorRelay
import com.mirarel.R
import com.mirarel.business.analytics.show.ShowAnalyticsEvent
import com.mirarel.business.selectobjects.SelectObjectsInteractor
import com.mirarel.businessspace.shows.ShowsInteractor
import com.mirarel.di.TicketId
import com.mirarel.features.estatelist.EstateListObject
import com.mirarel.features.estatelist.delegates.NewComplexDelegate
import com.fenritro.configuration.ConfigurationParams
import com.fenritro.selector.SelectorScreen
import com.fenritro.spacescreens.newcomplexes.gp.NewHousesForShowsParams

class CreateShowSelectNewComplexPresenter(
    @TicketId
    private val ticketId: PrimitiveWrapper<Long>,
    private val selectObjectsInteractor: SelectObjectsInteractor,
    private val searchFilterInteractor: SearchFilterInteractor,
    private val resourceManager: ResourceManager,
    private val dialogRouter: DialogRouter,
    private val showsInteractor: ShowsInteractor,
    private val resource: ResourceManager,
    private val snackBarInteractor: SnackBarV2Interactor,
    private val overlayInteractor: LoaderOverlayInteractor,
    override val schedulers: SchedulersProvider,
    private val stubFacade: StubFacade
) : RxMvpPresenter<CreateShowSelectNewComplexView>(),
    NewComplexDelegate.Listener,
    PlaceholderView.Listener {


    /**
     * Current preview list; submit, plan selection, validation and removal read its value with !!,
     * so they rely on loadData having emitted at least once before the user can act.
     */
    private val newComplexes: BehaviorRelay<List<NewComplexPreviewUi>> = BehaviorRelay.create()

    /**
     * Receives the selector's result: when it is a list of general plans only the first is
     * validated, while any other result or an empty list is ignored.
     */
    private val onNewHouseSelected: ResultListener = ResultListener { result ->
        val generalPlans = (result as? List<GeneralPlan>)
        generalPlans?.firstOrNull()
            ?.also { gp ->
                checkShowGeneralPlans(gp)
            }
    }

    init {
        // The load is started before the subscription below; BehaviorRelay replays its latest
        // value, so an emission that lands first is still rendered.
        loadData()

        newComplexes.bindSubscriptionAsync({ complexes ->
                if (complexes.isEmpty()) {
                    dialogRouter.closeAll()
                } else {
                    viewState.showData(complexes)
                    // Submit is disabled while every complex is unavailable for a show
                    if (complexes.all { it.estateActiveType is EstateActiveType.Inactive }) {
                        // This branch only disables submit; enabling happens in
                        // checkShowGeneralPlans when a plan validates.
                        viewState.changeButtonEnabled(false)
                    }
                }
            })

        // Registering gives onNewHouseSelected a result code, which onGeneralPlanClick later looks
        // up with getResultCodeByListener so the selector's answer comes back here.
        registerResult(onNewHouseSelected)
    }

    /**
     * Fetches complexes for the ids currently held by the selection interactor, sorted by update
     * date, maps each to a preview item and pushes the list into the relay; the loader shows on
     * subscribe and a failure goes to the view's error state.
     */
    private fun loadData() {
        searchFilterInteractor.getNewComplexesByIds(
            ids = selectObjectsInteractor.get(
                objectType = ObjectType.NewComplexes()
            ),
            sortOption = SearchSortingOptions.NEW_HOUSE_DATE_UPDATE
        ).map { newHouses ->
            newHouses.map { newComplex ->
                newComplex.toPreviewUi(
                    resourceManager = resourceManager
                )
            }
        }.bindSubscriptionAsync(
            newComplexes::accept,
            { t -> viewState.showError(t) },
            { viewState.showLoader() }
        )
    }

    override fun onStubActionClick() {
        stubFacade.onActionClick()
    }

    /**
     * Retrying from the error stub repeats the whole load.
     */
    override fun onStubErrorActionClick() {
        loadData()
    }

    /**
     * isSelect is not consulted: the complex is removed from the shared selection and from the
     * local list, and once the last one is gone the init subscription closes the screen.
     */
    override fun onNewComplexSelect(id: Long, isSelect: Boolean) {
        selectObjectsInteractor.removeObject(
            EstateListObject.NewComplexes(id)
        )
        removeObject(id)
    }

    /**
     * Opens the plan selector for this complex, preselecting its current plan if it has one
     * (listOfNotNull gives an empty list otherwise), and asks for the value to be returned to
     * onNewHouseSelected.
     */
    override fun onGeneralPlanClick(id: Long) {
        NewHousesForShowsParams(
            id,
            returnType = ConfigurationParams.ReturnType.VALUE,
            selectedIds = listOfNotNull(
                newComplexes.value!!
                    .firstOrNull { value -> value.id == id }
                    ?.generalPlan?.id
            ),
            resultCode = this.getResultCodeByListener(onNewHouseSelected)
        ).let { SelectorScreen(it) }
            .run { dialogRouter.forward(this) }
    }

    fun onBackClick() {
        dialogRouter.exit()
    }


    /**
     * If checkError flags any complex without a plan, submit stops here. Otherwise all plan ids
     * are sent for the ticket; on success the overlay is hidden, a true result is broadcast under
     * a fixed code, all dialogs close and a snackbar confirms. On failure the alert's retry reruns
     * the whole of onSubmitClick, including this check.
     */
    fun onSubmitClick() {
        checkError()
                .takeIf { list -> list }
                ?.also { return }

        val idTicket = ticketId.value
        // After checkError passes every complex has a plan, so mapNotNull drops nothing here.
        showsInteractor.addShowsForTicket(
            ticketId = idTicket,
            gpIds = newComplexes.value!!
                .mapNotNull { complex ->
                    complex.generalPlan?.id
                }
        ).sendMetrics(
            activatorEvent = ShowAnalyticsEvent.NEW_COMPLEX_SHOW_CREATE_METRICS_START,
            errorEvent = ShowAnalyticsEvent.NEW_COMPLEX_SHOW_CREATE_METRICS_ERROR
        ).bindSubscriptionAsync(
            onSuccess = {
                AnalyticsInteractor.sendEvent(
                    event = ShowAnalyticsEvent.OBJECTS_SHOW_JK_CREATE_SUCCESS
                )
                ResultBroadcasters.sendResult(
                    resultCode = 12202023,
                    result = true
                )
                overlayInteractor.finishLoading()
                dialogRouter.closeAll()
                snackBarInteractor.showSnackbarV2(
                    snackbar = SnackbarData(
                        textRes = R.string.shows_success_created,
                    )
                )
            },
            onError = { error ->
                AnalyticsInteractor.sendEvent(
                    event = ShowAnalyticsEvent.OBJECTS_SHOW_JK_CREATE_ERROR
                )
                overlayInteractor.finishLoading()
                showError(error) { onSubmitClick() }
            },
            onSubscribe = {
                overlayInteractor.startLoading()
                viewState.fillAlert(AlertUi.Empty)
            }
        )
    }

    /**
     * Rebuilds the list so hasErrorGeneralPlan is true exactly for complexes without a plan and
     * false for the rest, clearing flags from earlier attempts; with plans on A and C but none on
     * B, only B is flagged and the result is true. The new list goes through the relay, so the
     * view redraws the flags.
     */
    private fun checkError(): Boolean {
        var hasError = false
        newComplexes.accept(
            newComplexes.value!!.map { complex ->
                complex.takeIf { it.generalPlan == null }
                    ?.apply { hasError = true }
                    .run {
                        // Here this is the complex only when it lacked a plan, else null, which
                        // selects the flagged copy or the cleared one.
                        this?.copy(
                            hasErrorGeneralPlan = true
                        ) ?: complex.copy(
                            hasErrorGeneralPlan = false
                        )
                    }
            }
        )
        return hasError
    }

    /**
     * Removes every entry with this id from a copy of the list and emits the copy, so the relay
     * subscriber redraws the screen or closes it.
     */
    private fun removeObject(id: Long) {
        newComplexes.accept(
            newComplexes.value!!
                .toMutableList()
                .apply { removeAll { it.id == id } }
        )
    }

    /**
     * Asks whether the ticket can take a show for this plan. The complex whose id equals
     * gp.newComplexId gets the plan attached and its error flag cleared whatever the answer, and
     * all other items stay as they are.
     */
    internal fun checkShowGeneralPlans(gp: GeneralPlan) {
        showsInteractor.checkObjectsBeforeAddShows(
            ticketId = ticketId.value,
            gpIds = listOf(gp.id)
        ).bindSubscriptionAsync(
            onSuccess = { validationCheck: ObjectsValidationCheck ->
                overlayInteractor.finishLoading()
                val newList = newComplexes.value!!
                    .map { item ->
                        val state = if (item.id == gp.newComplexId) {
                            // A non-empty availableGeneralPlans marks the complex active and
                            // enables submit; an empty one marks it inactive with an explanatory
                            // title and subtitle and sends an analytics event.
                            if (validationCheck.availableGeneralPlans.isNotEmpty()) {
                                viewState.changeButtonEnabled(true)
                                EstateActiveType.Active
                            } else {
                                AnalyticsInteractor.sendEvent(
                                    event =  ShowAnalyticsEvent.OBJECTS_SHOW_JK_NOT_SELECT_GP
                                )
                                EstateActiveType.Inactive(
                                    title = resource.getString(R.string.shows_is_impossible),
                                    subtitle = resource.getString(R.string.shows_already_exists_newcomplex)
                                )
                            }.let { activeType ->
                                item.copy(
                                    estateActiveType = activeType,
                                    generalPlan = gp,
                                    hasErrorGeneralPlan = false
                                )
                            }
                        } else item
                        state
                    }
                newComplexes.accept(newList)
            },
            onError = { error ->
                overlayInteractor.finishLoading()
                showError(error) { checkShowGeneralPlans(gp) }
            },
            onSubscribe = {
                overlayInteractor.startLoading()
                viewState.fillAlert(AlertUi.Empty)
            }
        )
    }

    /**
     * Picks the alert kind from the throwable, checking network errors first, then server errors,
     * and treating anything else as a generic error; the button reruns the failed action through
     * listener and close clears the alert.
     */
    private fun showError(
        throwable: Throwable,
        listener: () -> Unit
    ) {
        val onCloseClick = {
            viewState.fillAlert(AlertUi.Empty)
        }
        val alertUi = when {
            throwable.isNetworkError() -> AlertUi.NetworkError(
                onButtonClick = listener,
                onCloseClick = onCloseClick
            )
            throwable.isServerError() -> AlertUi.ServiceError(
                onButtonClick = listener,
                onCloseClick = onCloseClick
            )
            else -> AlertUi.SimpleError(
                onButtonClick = listener,
                onCloseClick = onCloseClick
            )
        }
        viewState.fillAlert(alertUi)
    }
}
