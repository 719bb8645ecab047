/*
 * Drives a screen that lists the objects selected for a ticket and creates showings for the valid
 * ones. On start it asks ShowsInteractor to validate the selected ids, and the paginator is
 * restarted once that result is stored. The paginator's pages come from a delegate picked by the
 * search filter's object class. Loaded pages pass through estateObjectsListRelay, are mapped to
 * preview items, merged with the selection, tagged active or inactive from the validation and
 * pushed to the view. Removing an object updates the shared selection and the relay, and an empty
 * selection or empty list closes all dialogs. Submitting checks the validation result, may ask for
 * confirmation, then adds shows only for the available ids.
 */
package com.mirarel.features.shows.createobjectsshow

import com.talmetec.AnalyticsInteractor
import com.core.models.data.estate.ObjectType
import com.core.models.data.objects.`object`.UnknownEstateObjectTypeException
import com.core.models.data.objects.`object`.ries.EstateObjectPreviewRies
import com.core.models.mnemonics.estate.EstateClass
import com.core.models.space.data.objects.TicketObject
import com.core.models.space.data.objects.`object`.EstateObject
import com.core.models.space.mnemonics.objects.ObjectClass
import com.core.models.space.mnemonics.objects.toEstateClass
import com.core.stuffs.analytic.sendMetrics
import com.core.stuffs.android.recycler.PaginatorV2
import com.core.stuffs.android.throwable.isNetworkError
import com.core.stuffs.di.PrimitiveWrapper
import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.core.stuffs.resources.ResourceManager
import com.core.stuffs.resultlisteners.ResultBroadcasters
import com.veltario.basemvp.RxMvpPresenter
import com.veltario.client.smartnavigation.android.dialog.DialogRouter
import com.veltario.client.stuffs.android.throwable.isServerError
import com.veltario.coreandroid.dialogs.dialog.DialogFragment
import com.veltario.coreandroid.dialogs.dialog.showDialog
import com.veltario.coreandroid.loader.LoaderOverlayInteractor
import com.veltario.coreandroid.stub.StubFacade
import com.veltario.filter.space.SearchFilterInteractor
import com.veltario.filter.space.getObjectType
import com.veltario.models.data.newcomplex.flat.NewHouseFlat
import com.veltario.models.data.shows.validationcheck.ObjectsValidationCheck
import com.veltario.models.data.shows.validationcheck.isAllIdsWithShowsOrNotAvailable
import com.veltario.objectsuiries.EstateActiveType
import com.veltario.objectsuiries.estate.EstatePreviewUi
import com.veltario.objectsuiries.estate.toPreviewUi
import com.veltario.objectsuiries.newhouseflat.toPreviewUi
import com.veltario.uikit.alert.AlertUi
import com.veltario.uikit.placeholder.PlaceholderView
import com.veltario.uikit.snackbar.SnackBarV2Interactor
import com.veltario.uikit.snackbar.SnackbarData
import com.quararo.ticketsries.IsSingleEstate
import com.quararo.ticketsries.TicketId
import com.quararo.ticketsries.businessspace.ticket.TicketInteractor
import com.jakewharton.rxrelay2.BehaviorRelay
import com.mirarel.R
import com.mirarel.business.analytics.show.ShowAnalyticsEvent
import com.mirarel.business.selectobjects.SelectObjectsInteractor
import com.mirarel.businessspace.shows.ShowsInteractor
import com.mirarel.features.estatelist.EstateListObject
import com.mirarel.features.estatelist.combineEstateObjectWithSelected
import com.mirarel.features.estatelist.delegates.CottageVillageDelegate
import com.mirarel.features.estatelist.delegates.EstateDelegate
import com.mirarel.features.estatelist.delegates.NewComplexDelegate
import com.mirarel.network.selectobjects.MainDelegate
import com.mirarel.network.selectobjects.NewHousesDelegate
import com.mirarel.network.selectobjects.SelectObjectsListPresenterDelegate

/**
 * Acts as listener for the list delegates' row callbacks and for the placeholder; only the
 * selection and placeholder callbacks do anything, and the click callbacks are empty.
 */
class CreateObjectsShowPresenter(
    @TicketId ticketId: PrimitiveWrapper<Long>,
    @IsSingleEstate private val isSingleEstate: PrimitiveWrapper<Boolean>,
    private val snackBarInteractor: SnackBarV2Interactor,
    private val loaderOverlayInteractor: LoaderOverlayInteractor,
    private val showsInteractor: ShowsInteractor,
    private val ticketInteractor: TicketInteractor,
    private val selectObjectsInteractor: SelectObjectsInteractor,
    private val searchFilterInteractor: SearchFilterInteractor,
    private val dialogRouter: DialogRouter,
    private val resource: ResourceManager,
    private val stubFacade: StubFacade,
    override val schedulers: SchedulersProvider
) : RxMvpPresenter<CreateObjectsShowView>(), CottageVillageDelegate.Listener, EstateDelegate.Listener,
    NewComplexDelegate.Listener,
    PlaceholderView.Listener {
    private val ticketId = ticketId.value

    /**
     * Holds the latest list of loaded objects; every accept re-runs the mapping pipeline built in
     * init, so both paging and local removals reach the view through it.
     */
    private val estateObjectsListRelay = BehaviorRelay.create<List<EstateObject>>()
    private val paginator: PaginatorV2<EstateObject>

    private val presenterDelegate: SelectObjectsListPresenterDelegate

    /**
     * Starts empty and is replaced by checkObjects; the list pipeline then narrows it to the ids
     * still selected, so submit and row tags read the narrowed copy.
     */
    private var validationCheck = ObjectsValidationCheck()

    /**
     * Read from the selection on every access, so it reflects removals made through
     * selectObjectsInteractor; the type comes from objectType.
     */
    private val listIds: List<Long>
        get() = selectObjectsInteractor.get(objectType)

    init {
        // The loader lambda reads presenterDelegate only when a page is requested, so the delegate
        // assigned below is in place before checkObjects' restart asks for pages.
        this.paginator = PaginatorV2(
            { page -> presenterDelegate.requestPage(page) },
            object : PaginatorV2.EmptyViewController<EstateObject> {
                override fun showEmptyProgress() {
                    viewState.showEmptyProgress()
                }

                override fun showEmptyError(error: Throwable) {
                    viewState.showError(error)
                }

                // An empty first load means nothing is left to show, so the whole dialog stack is
                // closed instead of showing an empty state.
                override fun showEmptyView() {
                    exit()
                }

                override fun showPageLoadingProgress() {
                    viewState.showPageLoadingProgress()
                }

                override fun hidePageLoadingProgress() {
                    viewState.hidePageLoadingProgress()
                }

                override fun showPageLoadingError(error: Throwable) {
                    // The error itself is dropped; the view only gets a generic page error state.
                    viewState.showPageLoadingError()
                }

                override fun hidePageLoadingError() {
                    viewState.hidePageLoadingError()
                }

                // Pages are not rendered directly; they go through the relay so the mapping and
                // validation tagging below apply to them.
                override fun showData(data: List<EstateObject>) {
                    estateObjectsListRelay.accept(data)
                }
            })

        // FLATS, OFFICES, GARAGES and COTTAGES use MainDelegate; any other class, null included,
        // uses NewHousesDelegate. The two constructors take the interactors in different orders,
        // and both receive listIds as read at this moment.
        presenterDelegate = when (searchFilterInteractor.get().class_2) {
            ObjectClass.FLATS,
            ObjectClass.OFFICES,
            ObjectClass.GARAGES,
            ObjectClass.COTTAGES,
            ->
                MainDelegate(
                    schedulers,
                    resource,
                    listIds,
                    selectObjectsInteractor,
                    searchFilterInteractor,
                    isSingleEstate.value
                )

            else -> NewHousesDelegate(
                schedulers,
                resource,
                listIds,
                searchFilterInteractor,
                selectObjectsInteractor,
                isSingleEstate.value
            )
        }

        // Validation starts first, and its success restarts the paginator; loadTicket fills the
        // top bar, and checkSelection closes the screen once the selection is empty.
        checkObjects()
        loadTicket()
        checkSelection()

        estateObjectsListRelay
            .map { estates ->
                estates.map<EstateObject, EstateObjectPreviewRies> { estateObject ->
                    when (estateObject) {
                        is TicketObject -> estateObject.toPreviewUi(resource)
                        is NewHouseFlat -> estateObject.toPreviewUi(resource)
                        else -> throw UnknownEstateObjectTypeException
                    }
                }
            }
            .combineEstateObjectWithSelected(
                selectObjectsInteractor.observe(searchFilterInteractor.get().getObjectType(isSingleEstate.value))
            )
            .observeOn(schedulers.io())
            .bindSubscriptionAsync(
                { list ->
                    validationCheck = ObjectsValidationCheck(
                        availableTickets = validationCheck.availableTickets.filter { listIds.contains(it) },
                        alreadyWithShowsTickets = validationCheck.alreadyWithShowsTickets.filter {
                            listIds.contains(
                                it
                            )
                        },
                        notAvailableTickets = validationCheck.notAvailableTickets.filter { listIds.contains(it) }
                    )
                    // Each row gets an Active or Inactive state from getTypeObjectShow; only
                    // EstatePreviewUi items can be copied this way, and anything else throws.
                    val listWithShowInfo = list.map { estate ->

                        if (estate is EstatePreviewUi) {
                            estate.copy(
                                estateActiveType = getTypeObjectShow(estate.id)
                            )
                        } else {
                            throw IllegalArgumentException("Failed requirement.")
                        }
                    }
                    // The flag passed with the rows is computed by isAllIdsWithShowsOrNotAvailable
                    // over the current listIds.
                    viewState.showData(
                        listWithShowInfo,
                        validationCheck.isAllIdsWithShowsOrNotAvailable(listIds)
                    )
                }
            )
    }

    /**
     * Retrying from the error stub repeats validation, which on success restarts the paginator.
     */
    override fun onStubErrorActionClick() {
        checkObjects()
    }

    override fun onStubActionClick() {
        stubFacade.onActionClick()
    }

    /**
     * isSelect is not read: each call removes the cottage village from the shared selection and
     * its row from the relay list. The estate and new complex callbacks below work the same way.
     */
    override fun onCottageSelect(id: Long, isSelect: Boolean) {
        selectObjectsInteractor.removeObject(EstateListObject.CottageVillage(id))
        removeObject(id)
    }

    override fun onEstateSelect(estateId: Long, isSelect: Boolean) {
        selectObjectsInteractor.removeObject(EstateListObject.Estate(estateId))
        removeObject(estateId)
    }

    override fun onNewComplexSelect(id: Long, isSelect: Boolean) {
        selectObjectsInteractor.removeObject(EstateListObject.NewComplexes(id))
        removeObject(id)
    }

    override fun onEstateClick(objectId: Long) {}

    override fun onEstateRecommendationsClick(objectId: Long, ticketId: Long) {}

    override fun onFlatsClick(id: Long, roomsCount: Int, cityId: Long) {}

    override fun onNewComplexClick(id: Long) {}

    override fun onEstateLongClick(objectId: Long) {}

    override fun onNewComplexLongClick(id: Long) {}

    override fun onCottageVillageClick(id: Long) {}

    override fun onExpandListener(id: Long, isExpanded: Boolean) {}

    /**
     * Uses dialogRouter.exit, whereas the private exit closes every dialog with closeAll.
     */
    fun onBack() {
        dialogRouter.exit()
    }

    fun onRefresh() {
        paginator.refresh()
    }

    fun loadNewPage() {
        paginator.loadNewPage()
    }

    /**
     * With no available ids, a non-cancelable dialog with only a negative button set says no show
     * can be created. Otherwise the unavailable and already-shown cases are checked next.
     */
    fun onSubmitClick() {
        AnalyticsInteractor.sendEvent(ShowAnalyticsEvent.OBJECTS_CREATE_SHOW)
        if (validationCheck.availableTickets.isEmpty()) {
            dialogRouter.showDialog(
                arguments = DialogFragment.Arguments(
                    descriptionRes = R.string.shows_cannot_create_show,
                    negativeButtonRes = R.string.shared_understandably,
                    isCancelable = false
                )
            )
        } else {
            checkInactiveAndAlreadyExist()
        }
    }

    /**
     * Validates the current selection for the ticket; the result is stored before the paginator
     * restarts so the rows can be tagged with it. Errors go to the view's full error state.
     */
    private fun checkObjects() {
        showsInteractor.checkObjectsBeforeAddShows(
            ticketId = ticketId,
            ticketsIds = listIds
        ).bindSubscriptionAsync(
            { validationCheck = it; paginator.restart() },
            viewState::showError
        )
    }

    private fun loadTicket() {
        ticketInteractor.getMyTicketById(ticketId).bindSubscriptionAsync(
            { ticket -> viewState.showTopBarInfo(ticket.id, ticket.type.res) }
        )
    }

    /**
     * Maps the filter's class the same way as objectType; class_2 must be non-null or the !!
     * throws. Once the observed ids become empty, for example after the last row is removed, the
     * dialogs are closed.
     */
    private fun checkSelection() {
        selectObjectsInteractor.observe(
            when (searchFilterInteractor.get().class_2!!.toEstateClass()) {
                EstateClass.NEW_HOUSES -> { ObjectType.NewComplexes(isSingleEstate.value) }
                EstateClass.COTTAGE_VILLAGE -> { ObjectType.CottageVillage(isSingleEstate.value) }
                else -> { ObjectType.Estate(isSingleEstate.value) }
            }
        ).bindSubscriptionAsync(
            { ids ->
                if (ids.isEmpty()) {
                    exit()
                }
            }
        )
    }

    /**
     * If any selected id is unavailable or already has a show, a non-cancelable dialog states how
     * many of the selected ids are affected. For example, 1 unavailable plus 1 with a show out of
     * 5 gives 2 and 5. Its positive action still creates shows for the remaining available ids.
     */
    private fun checkInactiveAndAlreadyExist() {
        val inActiveTickets = validationCheck.notAvailableTickets
        if (validationCheck.alreadyWithShowsTickets.isNotEmpty() || validationCheck.notAvailableTickets.isNotEmpty()) {
            dialogRouter.showDialog(
                arguments = DialogFragment.Arguments(
                    description = resource.getString(
                        R.string.shows_cannot_create_something_object_show,
                        inActiveTickets.size + validationCheck.alreadyWithShowsTickets.size,
                        listIds.size
                    ),
                    negativeButtonRes = R.string.shared_understandably,
                    isCancelable = false,
                    onPositiveAction = { createShow() },
                )
            )
        } else {
            createShow()
        }
    }

    private fun createShow() {
        // Only availableTickets are sent, so unavailable and already-shown ids are skipped.
        showsInteractor.addShowsForTicket(
            ticketId,
            validationCheck.availableTickets
        ).sendMetrics(
            activatorEvent = ShowAnalyticsEvent.OBJECTS_SHOW_CREATE_METRICS_START,
            errorEvent = ShowAnalyticsEvent.OBJECTS_SHOW_CREATE_METRICS_ERROR
        ).bindSubscriptionAsync(
            {
                // The loader overlay started by the last callback is finished on both the success
                // and the error path; on success the dialogs are closed and then the success
                // snackbar is shown.
                AnalyticsInteractor.sendEvent(ShowAnalyticsEvent.OBJECTS_SHOWS_ADD_SUCCESS)
                sendSuccessEvent()
                loaderOverlayInteractor.finishLoading()
                exit()
                snackBarInteractor.showSnackbarV2(SnackbarData(text = R.string.shows_success_created))
                // Notify result listeners that a show was created
                ResultBroadcasters.sendResult(12202023, true)
            },
            {
                AnalyticsInteractor.sendEvent(ShowAnalyticsEvent.OBJECTS_SHOW_ADD_ERROR)
                sendFailureEvent()
                loaderOverlayInteractor.finishLoading()
                // Retry goes through onSubmitClick again, so the availability checks and dialogs
                // run before another attempt.
                showError(it) { onSubmitClick() }
            },
            { loaderOverlayInteractor.startLoading() }
        )
    }

    /**
     * Network errors are checked before server errors; every alert gets the retry listener and an
     * onClose that clears the alert with AlertUi.Empty.
     */
    private fun showError(error: Throwable, listener: () -> Unit) {
        val onClose: () -> Unit = { viewState.fillAlert(AlertUi.Empty) }
        when {
            error.isNetworkError() -> viewState.fillAlert(AlertUi.NetworkError(listener, onClose))

            error.isServerError() -> viewState.fillAlert(AlertUi.ServiceError(listener, onClose))

            else -> viewState.fillAlert(AlertUi.SimpleError(listener, onClose))
        }
    }

    private fun exit() {
        dialogRouter.closeAll()
    }

    /**
     * Copies the current list, drops the first item with the matching id and pushes the copy back
     * into the relay so the pipeline redraws. If fewer than five remain, the next page is
     * requested; for example, removing one of five leaves four and triggers a load.
     */
    private fun removeObject(objectId: Long) {
        estateObjectsListRelay
            .value
            ?.toMutableList()
            ?.apply { remove(estateObjectsListRelay.value?.find { it.id == objectId }) }
            .also { estateObjectsListRelay.accept(it) }
            ?.apply { tryToLoadNewPage(size) }
    }

    private fun tryToLoadNewPage(count: Int) {
        if (count < 5) {
            paginator.loadNewPage()
        }
    }

    /**
     * alreadyWithShowsTickets is checked first, so an id in both lists is shown with the
     * already-exists subtitle.
     */
    private fun getTypeObjectShow(objectId: Long): EstateActiveType {
        return when {
            validationCheck.alreadyWithShowsTickets.contains(objectId) -> EstateActiveType.Inactive(
                title = resource.getString(R.string.shows_is_impossible),
                subtitle = resource.getString(R.string.shows_already_exists)
            )
            validationCheck.notAvailableTickets.contains(objectId) -> EstateActiveType.Inactive(
                title = resource.getString(R.string.shows_is_impossible),
                subtitle = resource.getString(R.string.shows_creating_only_for_active_object)
            )
            else -> EstateActiveType.Active
        }
    }

    /**
     * Evaluated from the current filter on every read; class_2 must be non-null. NEW_HOUSES and
     * COTTAGE_VILLAGE get their own types, and every other class maps to Estate.
     */
    private val objectType
        get() = when (searchFilterInteractor.get().class_2!!.toEstateClass()) {
            EstateClass.NEW_HOUSES -> { ObjectType.NewComplexes(isSingleEstate.value) }
            EstateClass.COTTAGE_VILLAGE -> { ObjectType.CottageVillage(isSingleEstate.value) }
            else -> { ObjectType.Estate(isSingleEstate.value) }
        }

    /**
     * Single-estate and multi-object flows report success and failure under different analytics
     * events.
     */
    private fun sendSuccessEvent() {
        when (isSingleEstate.value) {
            true -> AnalyticsInteractor.sendEvent(ShowAnalyticsEvent.OBJECTS_LIST_PSHOW_CREATE_SUC)
            false -> AnalyticsInteractor.sendEvent(ShowAnalyticsEvent.SHOWS_CREATE_OBJECTS_SUCCESS)
        }
    }

    private fun sendFailureEvent() {
        when (isSingleEstate.value) {
            true -> AnalyticsInteractor.sendEvent(ShowAnalyticsEvent.OBJECTS_LIST_PSHOW_CREATE_ER)
            false -> AnalyticsInteractor.sendEvent(ShowAnalyticsEvent.SHOWS_CREATE_ERROR)
        }
    }

    fun onBind(position: Int, itemsCount: Int) {}

    companion object
}
