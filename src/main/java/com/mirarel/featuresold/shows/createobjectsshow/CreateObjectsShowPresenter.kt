/*
 * Drives a screen that lists the estate objects picked for a ticket and turns them into a show. On
 * creation it picks a paging delegate from the search filter's estate class and fetches the ticket
 * for the top bar. It also asks showsInteractor which picked ids already exist or are inactive,
 * and only after that answer does it start mapping paged objects into previews marked active or
 * blocked. estateObjectsListRelay and the two id relays are the shared state read by the preview
 * mapping, the submit checks and createShow. Unselecting an item drops it from the selection and
 * from the list, which may page in more objects.
 */
package com.mirarel.featuresold.shows.createobjectsshow

import com.talmetec.AnalyticsInteractor
import com.arellomobile.mvp.InjectViewState
import com.core.models.data.estate.ObjectType
import com.core.models.data.objects.`object`.veltario.EstateObject
import com.core.models.data.objects.`object`.ries.EstateObjectPreviewRies
import com.core.models.mnemonics.estate.EstateClass
import com.core.stuffs.analytic.sendMetrics
import com.core.stuffs.android.recycler.PaginatorV2
import com.core.stuffs.android.throwable.isNetworkError
import com.core.stuffs.di.PrimitiveWrapper
import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.core.stuffs.numbers.orZero
import com.core.stuffs.resources.ResourceManager
import com.core.stuffs.resultlisteners.ResultBroadcasters
import com.veltario.basemvp.RxMvpPresenter
import com.veltario.client.smartnavigation.android.dialog.DialogRouter
import com.veltario.client.smartnavigation.android.fragment.FragmentRouter
import com.veltario.client.stuffs.android.throwable.isServerError
import com.veltario.coreandroid.dialogs.dialog.DialogFragment
import com.veltario.coreandroid.dialogs.dialog.showDialog
import com.veltario.coreandroid.loader.LoaderOverlayInteractor
import com.veltario.coreandroid.stub.StubFacade
import com.veltario.filter.SearchFilterInteractor
import com.veltario.filter.getObjectType
import com.veltario.objectsuiries.EstateActiveType
import com.veltario.uikit.alert.AlertUi
import com.veltario.uikit.placeholder.PlaceholderView
import com.veltario.uikit.snackbar.SnackBarV2Interactor
import com.veltario.uikit.snackbar.SnackbarData
import com.quararo.catalogs.currency.CurrencyInteractor
import com.quararo.profile.ries.ProfileInteractorRies
import com.quararo.ticketsries.IsSingleEstate
import com.quararo.ticketsries.TicketId
import com.quararo.ticketsries.business.ticket.TicketInteractor
import com.jakewharton.rxrelay2.BehaviorRelay
import com.mirarel.R
import com.mirarel.business.analytics.show.ShowAnalyticsEvent
import com.mirarel.business.selectobjects.SelectObjectsInteractor
import com.mirarel.business.shows.ShowsInteractor
import com.mirarel.data.estateobject.mapToPreviewUi
import com.mirarel.features.estatelist.EstateListObject
import com.mirarel.features.estatelist.combineEstateObjectWithSelected
import com.mirarel.features.estatelist.delegates.CottageVillageDelegate
import com.mirarel.features.estatelist.delegates.EstateDelegate
import com.mirarel.features.estatelist.delegates.NewComplexDelegate
import com.mirarel.features.estatelist.delegates.NewHouseFlatDelegate
import com.mirarel.navigation.Screens
import com.mirarel.network.selectobjectsold.CottagesDelegate
import com.mirarel.network.selectobjectsold.CottagesVillageDelegate
import com.mirarel.network.selectobjectsold.MainDelegate
import com.mirarel.network.selectobjectsold.NewHousesDelegate
import com.mirarel.network.selectobjectsold.SelectObjectsListPresenterDelegate
import io.reactivex.Observable

@InjectViewState
class CreateObjectsShowPresenter(
    @TicketId private val ticketId: PrimitiveWrapper<Long>,
    @IsSingleEstate private val isSingleEstate: PrimitiveWrapper<Boolean>,
    private val snackBarInteractor: SnackBarV2Interactor,
    private val loaderOverlayInteractor: LoaderOverlayInteractor,
    private val showsInteractor: ShowsInteractor,
    private val ticketInteractor: TicketInteractor,
    private val selectObjectsInteractor: SelectObjectsInteractor,
    private val profileInteractor: ProfileInteractorRies,
    private val searchFilterInteractor: SearchFilterInteractor,
    private val dialogRouter: DialogRouter,
    private val fragmentRouter: FragmentRouter,
    private val resource: ResourceManager,
    private val stubFacade: StubFacade,
    private val currencyInteractor: CurrencyInteractor,
    override val schedulers: SchedulersProvider
) : RxMvpPresenter<CreateObjectsShowView>(),
    CottageVillageDelegate.Listener,
    EstateDelegate.Listener,
    NewComplexDelegate.Listener,
    PlaceholderView.Listener,
    NewHouseFlatDelegate.Listener {

    /**
     * Ids that checkDoubles reports as already existing. The relay starts with no value, so
     * readers below depend on checkDoubles having succeeded first.
     */
    private var alreadyExistsObjectsIds = BehaviorRelay.create<List<Long>>()
    private var inactiveObjectsIds = BehaviorRelay.create<List<Long>>()
    /**
     * Objects accumulated by the paginator. removeObject publishes trimmed copies, and every new
     * value re-runs the preview mapping in getObservingEstateObjects.
     */
    private val estateObjectsListRelay = BehaviorRelay.create<List<EstateObject>>()
    /**
     * Pages come from presenterDelegate, which is assigned later in init. The lambda reads it only
     * when a page is requested, so paginator.restart() must stay after that assignment.
     */
    private val paginator = PaginatorV2(
        { presenterDelegate.requestPage(it) },
        object : PaginatorV2.EmptyViewController<EstateObject> {
            override fun showEmptyProgress() {
                viewState.showEmptyProgress()
            }

            override fun showEmptyError(error: Throwable) {
                viewState.showError(error)
            }

            // An empty first result leaves nothing to turn into a show, so the dialog stack is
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
                viewState.showPageLoadingError()
            }

            override fun hidePageLoadingError() {
                viewState.hidePageLoadingError()
            }

            // Loaded pages go only into the relay; the view receives them after they are mapped to
            // previews.
            override fun showData(data: List<EstateObject>) {
                estateObjectsListRelay.accept(data)
            }
        }
    )
    /**
     * Chosen once in init and never replaced, so a later filter change does not switch the page
     * source.
     */
    private val presenterDelegate: SelectObjectsListPresenterDelegate

    init {
        val estateClass = searchFilterInteractor.get().`class`
        // Example: a COTTAGES filter with isCottageVillage true gets CottagesVillageDelegate,
        // while NEW_HOUSES and any class not listed fall to NewHousesDelegate. Each delegate
        // starts from the ids currently selected for getObjectType().
        presenterDelegate = when (estateClass) {
            EstateClass.FLATS, EstateClass.COMMERCIAL, EstateClass.GARAGES -> MainDelegate(
                schedulers, resource, getListIds(), selectObjectsInteractor, isSingleEstate.value
            )
            EstateClass.COTTAGES -> {
                if (!searchFilterInteractor.get().isCottageVillage) {
                    CottagesDelegate(
                        schedulers, resource, getListIds(), selectObjectsInteractor, isSingleEstate.value
                    )
                } else {
                    CottagesVillageDelegate(
                        schedulers, resource, getListIds(), searchFilterInteractor, selectObjectsInteractor,
                        isSingleEstate.value
                    )
                }
            }
            else -> NewHousesDelegate(
                schedulers, resource, getListIds(), searchFilterInteractor, selectObjectsInteractor,
                isSingleEstate.value
            )
        }
        paginator.restart()

        // The ticket load is wrapped in start and error metrics; on success only the id and type
        // name reach the top bar.
        bindSubscriptionAsync(
            ticketInteractor.getById(ticketId.value).sendMetrics(
                ShowAnalyticsEvent.OBJECTS_SHOW_CREATE_METRICS_START,
                ShowAnalyticsEvent.OBJECTS_SHOW_CREATE_METRICS_ERROR
            ),
            onSuccess = { ticket -> viewState.showTopBarInfo(ticket.id, ticket.type.name) }
        )
        // doOnSuccess fills both id relays before doAfterSuccess starts the preview subscription, on
        // the same thread (onSuccess runs later, on the main thread). The first previews can then
        // already mark existing and inactive objects.
        bindSubscriptionAsync(
            showsInteractor.checkDoubles(ticketId = ticketId.value, objectsIds = getListIds())
                .observeOn(schedulers.io())
                .doOnSuccess {
                    alreadyExistsObjectsIds.accept(it.estates.alreadyExists)
                    inactiveObjectsIds.accept(it.estates.inactive)
                }
                .doAfterSuccess {
                    bindSubscriptionAsync(
                        observable = getObservingEstateObjects(),
                        onNext = { estates ->
                            if (estates.isNotEmpty()) {
                                // The second argument tells the view whether every selected id is
                                // blocked. For example, selected [1,2] with already-existing [1]
                                // and inactive [2] gives true.
                                viewState.showData(estates, isAllIdsExistsOrInactive())
                            } else exit()
                        }
                    )
                },
            onSuccess = {}
        )
    }

    /**
     * Each emission of the object list becomes previews whose estateActiveType comes from the
     * current id relays, then is merged with the live selection for the current object type. Relay
     * values are read synchronously, so this must only be subscribed after checkDoubles has filled
     * them.
     */
    private fun getObservingEstateObjects(): Observable<List<EstateObjectPreviewRies>> =
        estateObjectsListRelay.map { estateObjects ->
            estateObjects.map { estateObject ->
                estateObject.mapToPreviewUi(
                    resource,
                    currencyInteractor,
                    searchFilterInteractor,
                    false,
                    estateActiveType = getTypeObjectShow(
                        objectId = estateObject.id,
                        alreadyExists = alreadyExistsObjectsIds.value,
                        inactiveIds = inactiveObjectsIds.value
                    )
                )
            }
        }.combineEstateObjectWithSelected(
            selectObjectsInteractor.observe(
                objectType = searchFilterInteractor.get().getObjectType(isSingleEstate.value)
            )
        )

    /**
     * Reads the selection again on every call, so it reflects removals made by the select
     * callbacks.
     */
    private fun getListIds(): List<Long> = selectObjectsInteractor.get(getObjectType())

    /**
     * True when each selected id is in either the already-existing or the inactive list; with
     * nothing selected, all() returns true.
     */
    internal fun isAllIdsExistsOrInactive() = getListIds().all { objectId ->
        alreadyExistsObjectsIds.value
            .plus(inactiveObjectsIds.value)
            .any { it == objectId }
    }

    /**
     * Retrying from the error stub restarts paging from the first page.
     */
    override fun onStubErrorActionClick() {
        onRetry()
    }

    override fun onStubActionClick() {
        stubFacade.onActionClick()
    }

    /**
     * isSelect is ignored: any toggle on this screen unselects the object and drops it from the
     * shown list.
     */
    override fun onEstateSelect(estateId: Long, isSelect: Boolean) {
        selectObjectsInteractor.removeObject(EstateListObject.Estate(estateId = estateId))
        removeObject(estateId)
    }


    override fun onEstateClick(objectId: Long) {
    }

    override fun onEstateLongClick(objectId: Long) {
    }

    override fun onEstateRecommendationsClick(objectId: Long, ticketId: Long) {
    }

    override fun onExpandListener(id: Long, isExpanded: Boolean) {
    }


    override fun onCottageVillageClick(id: Long) {
    }

    /**
     * Same unselect-and-drop handling, keyed as a cottage village entry.
     */
    override fun onCottageSelect(id: Long, isSelect: Boolean) {
        selectObjectsInteractor.removeObject(EstateListObject.CottageVillage(id))
        removeObject(id)
    }


    override fun onNewComplexClick(id: Long) {
    }

    override fun onFlatsClick(id: Long, roomsCount: Int, cityId: Long) {
    }

    override fun onNewComplexLongClick(id: Long) {
    }

    /**
     * Same handling, keyed as a new complex.
     */
    override fun onNewComplexSelect(id: Long, isSelect: Boolean) {
        selectObjectsInteractor.removeObject(EstateListObject.NewComplexes(newComplexId = id))
        removeObject(id)
    }

    override fun onNewHouseFlatClick(objectId: Long) {
        fragmentRouter.forward(Screens.DetailedFlatScreen(objectId))
    }

    /**
     * Same handling, keyed as a new-complex flat; gpId is not used.
     */
    override fun onNewHouseFlatSelect(estateId: Long, gpId: Long, isSelect: Boolean) {
        selectObjectsInteractor.removeObject(EstateListObject.NewComplexFlat(detailedFlatsId = estateId))
        removeObject(estateId)
    }

    fun onBack() {
        dialogRouter.exit()
    }

    fun onRetry() {
        paginator.restart()
    }

    fun onRefresh() {
        paginator.refresh()
    }

    fun loadNewPage() {
        paginator.loadNewPage()
    }

    /**
     * The event is sent on every press, including when the blocking dialog appears. Example:
     * listed ids [1,2] that are both inactive leave no possible object, so the cannot-create
     * dialog shows and no request is made.
     */
    fun onSubmitClick() {
        AnalyticsInteractor.sendEvent(ShowAnalyticsEvent.OBJECTS_CREATE_SHOW)
        if (!hasPossibleObjects()) {
            dialogRouter.showDialog(
                DialogFragment.Arguments(
                    resTitle = R.string.shows_cannot_create_show,
                    resFirstButton = R.string.shared_understandably,
                    isCancelable = false
                )
            )
        } else {
            checkInactiveAndAlreadyExist()
        }
    }

    /**
     * An id in both lists is counted only once, under alreadyExist. Example: five listed objects,
     * already-existing [1,2] and inactive [2,3] give 2 + 1 = 3 blocked of 5. The dialog's button
     * still proceeds to createShow with the remaining objects.
     */
    private fun checkInactiveAndAlreadyExist() {
        val list = estateObjectsListRelay.value
        val count = list?.size.orZero()
        val alreadyExist = list?.filter { estateObject ->
            alreadyExistsObjectsIds.value.any {
                it == estateObject.id
            }
        } ?: emptyList()
        val inactive = list?.filter { estateObject ->
            inactiveObjectsIds.value.any {
                it == estateObject.id
            } && alreadyExistsObjectsIds.value.none { it == estateObject.id }
        } ?: emptyList()

        if (alreadyExist.isEmpty() && inactive.isEmpty()) {
            createShow()
        } else {
            dialogRouter.showDialog(
                DialogFragment.Arguments(
                    textTitle = resource.getString(
                        R.string.shows_cannot_create_something_object_show,
                        alreadyExist.size + inactive.size,
                        resource.getQuantityString(R.plurals.plural_cannot_create_show_x_objects, count, count)
                    ),
                    resFirstButton = R.string.shared_understandably,
                    isCancelable = false,
                    onFirstClickListener = { createShow() }
                )
            )
        }
    }

    /**
     * Sends only ids found in neither list, which is [4,5] for the example above. The user id
     * comes from the cached profile.
     */
    private fun createShow() {
        val ids = estateObjectsListRelay.value?.filter {
            !alreadyExistsObjectsIds.value.any { objectId ->
                objectId == it.id
            }
        }
            ?.filter {
                !inactiveObjectsIds.value.any { objectId ->
                    objectId == it.id
                }
            }
            ?.map { it.id } ?: emptyList()
        // The overlay loader started in onSubscribe is finished on both the success and the error
        // path before navigating or showing an alert.
        bindSubscriptionAsync(
            showsInteractor.createShow(
                ticketId = ticketId.value,
                userId = profileInteractor.getFromCache().id,
                objectsIds = ids
            ),
            onSuccess = {
                AnalyticsInteractor.sendEvent(ShowAnalyticsEvent.OBJECTS_SHOWS_ADD_SUCCESS)
                sendSuccessEvent()
                ResultBroadcasters.sendResult(1611112023, true)
                loaderOverlayInteractor.finishLoading()
                exit()
                snackBarInteractor.showSnackbarV2(SnackbarData(title = R.string.shows_success_created))
            },
            onError = {
                AnalyticsInteractor.sendEvent(ShowAnalyticsEvent.OBJECTS_SHOW_ADD_ERROR)
                sendFailureEvent()
                loaderOverlayInteractor.finishLoading()
                showError(it) {
                    // Retry goes through onSubmitClick rather than createShow, so the
                    // possible-object and blocked-object checks and their dialogs run again.
                    onSubmitClick()
                }
            },
            onSubscribe = {
                loaderOverlayInteractor.startLoading()
            }
        )
    }

    /**
     * Picks the alert kind from the error, checking network first, then server, then falling back
     * to a generic one. Each retry button calls function, and each close button clears the alert
     * with AlertUi.Empty.
     */
    private fun showError(it: Throwable, function: () -> Unit) = when {
        it.isNetworkError() -> viewState.fillAlert(
            AlertUi.NetworkError(
                onButtonClick = { function() },
                onCloseClick = { viewState.fillAlert(AlertUi.Empty) }
            )
        )
        it.isServerError() -> viewState.fillAlert(
            AlertUi.ServiceError(
                onButtonClick = { function() },
                onCloseClick = { viewState.fillAlert(AlertUi.Empty) }
            )
        )
        else -> viewState.fillAlert(
            AlertUi.SimpleError(
                onButtonClick = { function() },
                onCloseClick = { viewState.fillAlert(AlertUi.Empty) }
            )
        )
    }

    /**
     * Closes all dialogs through the router. It is used both after a show is created and when the
     * list turns out empty.
     */
    internal fun exit() {
        dialogRouter.closeAll()
    }

    /**
     * Works on a copy so the relay emits a new list, removes only the first object with that id,
     * then republishes, which re-maps the previews.
     */
    private fun removeObject(objectId: Long) {
        val list = estateObjectsListRelay.value?.toMutableList()
        list?.firstOrNull { it.id == objectId }?.let {
            list.remove(it)
        }
        estateObjectsListRelay.accept(list)
        // Example: removing one of five objects leaves 4, which is below 5, so the next page is
        // requested.
        list?.size?.tryToLoadNewPage()
    }

    // Loads the next page when only a few objects are left in the list
    private fun Int.tryToLoadNewPage() {
        if (this < 5) {
            paginator.loadNewPage()
        }
    }

    /**
     * Only inactive ids are checked here; already-existing ones are handled later in
     * checkInactiveAndAlreadyExist. A missing list gives false.
     */
    private fun hasPossibleObjects(): Boolean {
        val list = estateObjectsListRelay.value
        return list?.map { it.id }?.any { estateId ->
            !inactiveObjectsIds.value.contains(estateId)
        } ?: false
    }

    /**
     * Already-existing takes precedence, so an id in both lists gets the already-exists subtitle.
     */
    private fun getTypeObjectShow(objectId: Long, alreadyExists: List<Long>, inactiveIds: List<Long>): EstateActiveType =
        when {
            alreadyExists.find { it == objectId } != null -> EstateActiveType.Inactive(
                title = resource.getString(R.string.shows_is_impossible),
                subtitle = resource.getString(R.string.shows_already_exists)
            )
            inactiveIds.find { it == objectId } != null -> EstateActiveType.Inactive(
                title = resource.getString(R.string.shows_is_impossible),
                subtitle = resource.getString(R.string.shows_creating_only_for_active_object)
            )
            else -> EstateActiveType.Active
        }

    /**
     * Decides which selection bucket ids are read from, carrying isSingleEstate into each
     * ObjectType. Example: a COTTAGES filter with isCottageVillage false gives ObjectType.Estate.
     */
    private fun getObjectType(): ObjectType {
        val isSingle = isSingleEstate.value
        return when (searchFilterInteractor.get().`class`) {
            EstateClass.NEW_HOUSES -> ObjectType.NewComplexes(isSingle)
            EstateClass.COTTAGE_VILLAGE -> ObjectType.CottageVillage(isSingle)
            else -> {
                if (searchFilterInteractor.get().isCottageVillage) ObjectType.CottageVillage(isSingle)
                else ObjectType.Estate(isSingle)
            }
        }
    }

    /**
     * The single-estate flow reports a different success event from the general objects flow.
     */
    private fun sendSuccessEvent() {
        val analyticsEvent = when (isSingleEstate.value) {
            true -> ShowAnalyticsEvent.OBJECTS_LIST_PSHOW_CREATE_SUC
            else -> ShowAnalyticsEvent.SHOWS_CREATE_OBJECTS_SUCCESS
        }
        AnalyticsInteractor.sendEvent(analyticsEvent)
    }

    /**
     * Mirrors sendSuccessEvent for failures, split on the same flag.
     */
    private fun sendFailureEvent() {
        val analyticsEvent = when (isSingleEstate.value) {
            true -> ShowAnalyticsEvent.OBJECTS_LIST_PSHOW_CREATE_ER
            else -> ShowAnalyticsEvent.SHOWS_CREATE_ERROR
        }
        AnalyticsInteractor.sendEvent(analyticsEvent)
    }

    companion object
}
