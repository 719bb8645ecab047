/*
 * Drives a paged, selectable list of estate objects and the actions that can be taken on the
 * current selection. PaginatorV2 loads pages through the abstract requestPage and pushes its data
 * into a BehaviorRelay. initial() maps that data to preview models, merges it with the selection
 * stream from SelectObjectsInteractor and sends it to the view. Selection changes go to the
 * interactor, and general-plan ids are also kept locally in gpIds. The popup menu then sends the
 * selection, opens ticket screens or creates shows through ShowsInteractor, reporting failures
 * with an alert that offers a retry.
 */
package com.mirarel.features.baseissuance

import com.talmetec.AnalyticsInteractor
import com.core.models.data.estate.ObjectType
import com.core.models.data.objects.`object`.UnknownEstateObjectTypeException
import com.core.models.data.objects.`object`.ries.EstateObjectPreviewRies
import com.core.models.space.data.objects.TicketObject
import com.core.models.space.data.objects.`object`.EstateObject
import com.core.stuffs.android.recycler.PaginatorV2
import com.core.stuffs.android.throwable.isNetworkError
import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.core.stuffs.numbers.orZero
import com.core.stuffs.resources.ResourceManager
import com.veltario.basemvp.RxMvpPresenter
import com.veltario.client.smartnavigation.android.dialog.DialogRouter
import com.veltario.client.smartnavigation.android.fragment.FragmentRouter
import com.veltario.client.stuffs.android.throwable.isServerError
import com.veltario.coreandroid.dialogs.dialog.DialogFragment
import com.veltario.coreandroid.dialogs.dialog.showDialog
import com.veltario.coreandroid.loader.LoaderOverlayInteractor
import com.veltario.coreandroid.stub.StubFacade
import com.veltario.models.data.newcomplex.flat.NewHouseFlat
import com.veltario.objectsui.analytics.EstateSelectionAnalyticEvents
import com.veltario.objectsui.selectedobjects.SelectPopupItem
import com.veltario.objectsuiries.estate.toPreviewUi
import com.veltario.objectsuiries.newhouseflat.toPreviewUi
import com.veltario.uikit.alert.AlertUi
import com.veltario.uikit.placeholder.PlaceholderView
import com.veltario.uikit.snackbar.SnackBarV2Interactor
import com.veltario.uikit.snackbar.SnackbarData
import com.quararo.ticketsries.navigation.TicketScreens
import com.core.stuffs.resultlisteners.ResultListener
import com.jakewharton.rxrelay2.BehaviorRelay
import com.mirarel.R
import com.mirarel.business.selectobjects.SelectObjectsInteractor
import com.mirarel.businessspace.shows.ShowsInteractor
import com.mirarel.features.estatelist.EstateListObject
import com.mirarel.features.estatelist.combineEstateObjectWithSelected
import com.mirarel.features.estatelist.delegates.CottageVillageDelegate
import com.mirarel.features.estatelist.delegates.EstateDelegate
import com.mirarel.features.estatelist.delegates.NewComplexDelegate
import com.mirarel.features.estatelist.delegates.NewHouseFlatDelegate
import com.mirarel.features.shows.selectshowticket.FinishFromListShowDelegate
import com.mirarel.featuresold.shows.selectshowticket.CreateFromListShowDelegate
import com.mirarel.navigation.Screens
import io.reactivex.Single
import timber.log.Timber

/**
 * Subclasses supply objectsType, ticketId and requestPage, and must call initial() before the list
 * shows anything. objectsType decides whether selections are flagged as compilation items and
 * which menu entries are offered.
 */
abstract class BaseIssuancePresenter(
    final override val schedulers: SchedulersProvider,
    private val selectObjectsInteractor: SelectObjectsInteractor,
    private val fragmentRouter: FragmentRouter,
    protected val dialogRouter: DialogRouter,
    protected val resourceManager: ResourceManager,
    private val stubFacade: StubFacade,
    private val snackBarInteractor: SnackBarV2Interactor,
    private val loaderOverlayInteractor: LoaderOverlayInteractor,
    private val showsInteractor: ShowsInteractor
) : RxMvpPresenter<BaseIssuanceView>(),
    PlaceholderView.Listener,
    NewHouseFlatDelegate.Listener,
    EstateDelegate.Listener,
    NewComplexDelegate.Listener,
    CottageVillageDelegate.Listener {

    companion object

    /**
     * Starts as every SelectPopupItem in enum order and is replaced on each onSelectObjectsClick
     * call. onPopupItemClick reads it by position, so it must stay the same list that was last
     * shown in the bottom sheet.
     */
    private var menuItems: List<SelectPopupItem> = SelectPopupItem.values().toList()

    /**
     * A BehaviorRelay keeps the last list, so a subscriber that attaches later still gets the
     * current data.
     */
    private val relayEstateObject = BehaviorRelay.create<List<EstateObject>>()
    /**
     * Filled only by onNewHouseFlatSelect: a call with isSelect true removes one matching id and a
     * call with false appends one, so duplicates are possible. createShow sends this list and
     * onCreateSelectionClick reads it to pick the dialog text.
     */
    private val gpIds = mutableListOf<Long>()
    abstract val objectsType: ObjectType
    abstract val ticketId: Long?

    protected val paginator =
        PaginatorV2<EstateObject>(
            { page -> requestPage(page) },
            object : PaginatorV2.EmptyViewController<EstateObject> {
                // A failed refresh shows the same not-found state as an empty result; the error
                // itself is not shown.
                override fun showRefreshError(error: Throwable) {
                    viewState.showNotFoundObjects()
                }

                override fun showEmptyError(error: Throwable) {
                    viewState.showEmptyError(error)
                }

                override fun showEmptyView() {
                    viewState.showNotFoundObjects()
                }

                override fun showPageLoadingProgress() {
                    viewState.showPageProgress()
                }

                override fun hidePageLoadingProgress() {
                    viewState.hidePageProgress()
                }

                override fun showPageLoadingError(error: Throwable) {
                    viewState.showPageLoadingError(error)
                }

                override fun showEmptyProgress() {
                    viewState.showLoader()
                }

                override fun hidePageLoadingError() {
                    viewState.hidePageLoadingError()
                }

                // Paginator data reaches the view only through the relay, so it goes through the
                // mapping and selection merge in initial().
                override fun showData(data: List<EstateObject>) {
                    relayEstateObject.accept(data)
                }

            }
        )

    /**
     * Both subscriptions are attached before paginator.restart(). Each call adds another pair of
     * subscriptions.
     */
    protected fun initial() {
        // Every emitted list is mapped with mapToPreviewUi. An unsupported object type throws
        // inside map and ends up in onError, where it is only logged.
        relayEstateObject
            .map { list -> list.map { mapToPreviewUi(it) } }
            .combineEstateObjectWithSelected(selectObjectsInteractor.observeCompilations(objectsType))
            .bindSubscriptionAsync(
            onNext = {
                viewState.showData(it)
            },
            onError = {
                Timber.e(it)
            }
        )

        // distinctUntilChanged skips repeated equal lists, so the view is updated only when the
        // selection really changes. The text is formatted with the list size; for example, three
        // selected items pass 3 into the string resource.
        selectObjectsInteractor.observeCompilations(objectType = objectsType).distinctUntilChanged()
            .bindSubscriptionAsync(
                onNext = {
                    if (it.isEmpty()) {
                        // With an empty selection the panel is hidden, but the count text is still
                        // set below.
                        viewState.hideSelectObjects()
                    } else if (it.isNotEmpty()) {
                        viewState.showSelectObjects()
                    }
                    val text =
                        resourceManager.getString(R.string.select_objects_flat_with_param, it.size)
                    viewState.setSelectedObjectsText(text)
                }
            )
        paginator.restart()
    }

    /**
     * Called by the paginator with the page number to load. The returned Single supplies that
     * page's objects, and an error goes to the paginator's error callbacks.
     */
    abstract fun requestPage(
        page: Int
    ): Single<List<EstateObject>>

    override fun onEstateClick(objectId: Long) {
        fragmentRouter.forward(
            Screens.EstateScreen(objectId)
        )
    }

    override fun onNewHouseFlatClick(objectId: Long) {
        fragmentRouter.forward(Screens.DetailedFlatScreen(objectId))
    }

    override fun onEstateLongClick(objectId: Long) {
    }

    override fun onNewHouseFlatSelect(
        estateId: Long,
        gpId: Long,
        isSelect: Boolean
    ) {
        // put is called whether isSelect is true or false. The second argument is true only when
        // objectsType is a Compilation.
        selectObjectsInteractor.put(
            EstateListObject.NewComplexFlat(
                estateId,
                objectsType is ObjectType.Compilation
            )
        )
        if (isSelect) {
            gpIds.remove(gpId)
        } else {
            gpIds.add(gpId)
        }
    }

    override fun onEstateSelect(
        estateId: Long,
        isSelect: Boolean
    ) {
        // Same as onNewHouseFlatSelect, but no general-plan id is tracked.
        selectObjectsInteractor.put(
            EstateListObject.Estate(
                estateId,
                objectsType is ObjectType.Compilation
            )
        )
    }

    /**
     * Tapping the error stub reloads through restart, while onStubActionClick hands the tap to
     * StubFacade.
     */
    override fun onStubErrorActionClick() {
        paginator.restart()
    }

    override fun onStubActionClick() {
        stubFacade.onActionClick()
    }

    /**
     * No action in this class. Because override members of an abstract class stay open, subclasses
     * can add behaviour here and in the other empty listener methods.
     */
    override fun onEstateRecommendationsClick(objectId: Long, ticketId: Long) {
    }

    override fun onFlatsClick(
        id: Long,
        roomsCount: Int,
        cityId: Long
    ) {
    }

    override fun onNewComplexSelect(
        id: Long,
        isSelect: Boolean
    ) {
    }

    override fun onNewComplexClick(id: Long) {
    }

    override fun onExpandListener(
        id: Long,
        isExpanded: Boolean
    ) {
    }

    override fun onNewComplexLongClick(id: Long) {
    }

    override fun onCottageSelect(
        id: Long,
        isSelect: Boolean
    ) {
    }

    override fun onCottageVillageClick(id: Long) {
    }

    open fun onPopupItemClick(position: Int) {
        // position indexes menuItems directly, so a position outside the current list throws
        // IndexOutOfBoundsException.
        when (menuItems[position]) {
            SelectPopupItem.CLEAR_ALL -> {
                AnalyticsInteractor.sendEvent(EstateSelectionAnalyticEvents.OBJECTS_MENU_CLEAR_ALL)
                clearSelectObjectList()
            }

            SelectPopupItem.SEND_SELECTION, SelectPopupItem.SEND_RESEND -> {
                if (objectsType is ObjectType.Compilation) {
                    // Compilation lists open the send dialog with the fixed arguments 0L, true and
                    // false. Other lists log an analytics event and open the compilation ticket
                    // screen instead.
                    dialogRouter.forward(
                        TicketScreens.SendCompilationScreen(
                            ticketId.orZero(),
                            0L,
                            objectsType.toParcelable(),
                            true,
                            false
                        )
                    )
                } else {
                    AnalyticsInteractor.sendEvent(EstateSelectionAnalyticEvents.OBJECTS_MENU_PODBOR)
                    fragmentRouter.forward(
                        TicketScreens.CompilationTicketScreen(
                            objectsType.toParcelable()
                        )
                    )
                }
            }

            SelectPopupItem.CREATE_SELECTION -> {
                if (objectsType is ObjectType.Compilation) {
                    // Only Compilation lists reach createShow, after confirming in
                    // onCreateSelectionClick. Other types let the user pick a ticket through
                    // CreateFromListShowDelegate, and the analytics event is sent after
                    // navigating.
                    onCreateSelectionClick()
                } else {
                    dialogRouter.forward(
                        TicketScreens.TicketSelectScreen(
                            CreateFromListShowDelegate
                        )
                    )
                    AnalyticsInteractor.sendEvent(EstateSelectionAnalyticEvents.OBJECTS_MENU_ADD_SHOW)
                }
            }

            SelectPopupItem.FINISH_SHOW -> {
                // FINISH_SHOW never appears in the lists built by onSelectObjectsClick. It can
                // only be picked by position while menuItems still holds the initial list of all
                // values.
                dialogRouter.forward(
                    TicketScreens.TicketSelectScreen(FinishFromListShowDelegate)
                )
            }

            else -> Unit
        }
    }

    private fun mapToPreviewUi(estateObject: EstateObject): EstateObjectPreviewRies {
        // Only TicketObject and NewHouseFlat are supported; any other EstateObject throws
        // UnknownEstateObjectTypeException.
        return when (estateObject) {
            is TicketObject -> estateObject.toPreviewUi(resourceManager)
            is NewHouseFlat -> estateObject.toPreviewUi(resourceManager)
            else -> throw UnknownEstateObjectTypeException
        }
    }

    private fun clearSelectObjectList() {
        // Clears the selection only for this presenter's objectsType. The observeCompilations
        // subscription then hides the panel.
        selectObjectsInteractor.clearByObjectType(objectsType)
    }

    /**
     * Retrying a failed page and scrolling for more both ask the paginator for the next page.
     */
    fun onPageRetry() {
        paginator.loadNewPage()
    }

    fun loadNewPage() {
        paginator.loadNewPage()
    }

    fun onSelectObjectsClick() {
        // Compilation lists get two entries and others get three, so position 1 means
        // CREATE_SELECTION in both. The list is stored before the sheet is shown, so the later
        // click resolves against the same list.
        menuItems = if (objectsType is ObjectType.Compilation) {
            listOf(
                SelectPopupItem.SEND_RESEND,
                SelectPopupItem.CREATE_SELECTION
            )
        } else {
            listOf(
                SelectPopupItem.SEND_SELECTION,
                SelectPopupItem.CREATE_SELECTION,
                SelectPopupItem.CLEAR_ALL
            )
        }

        viewState.showSelectedObjectsBottomSheet(menuItems.map { it.toSheetItem() })
    }

    fun onBackClick() {
        fragmentRouter.exit()
    }

    private fun onCreateSelectionClick() {
        // The title and the general-plan message are used only when gpIds is non-empty. Confirming
        // with the positive button calls createShow.
        dialogRouter.showDialog(
            DialogFragment.Arguments(
                titleRes = if (gpIds.isNotEmpty()) R.string.questions_schedule_show else 0,
                messageRes = if (gpIds.isNotEmpty()) {
                    R.string.only_one_show_will_created_gp
                } else {
                    R.string.shared_you_really_want_schedule_objects
                },
                positiveButtonRes = R.string.shared_schedule,
                negativeButtonRes = R.string.shared_cancel,
                positiveListener = ResultListener { createShow() }
            )
        )
    }

    private fun createShow() {
        // Always reads the Estate selection, whatever objectsType is, together with the current
        // gpIds.
        showsInteractor.addShowsForTicket(
            ticketId.orZero(),
            selectObjectsInteractor.getCompilations(ObjectType.Estate()),
            gpIds
        ).bindSubscriptionAsync(
            onSuccess = { showsForTicket ->
                loaderOverlayInteractor.finishLoading()
                val failedCount = showsForTicket.existingTicketShows +
                        showsForTicket.notAvailableTickets +
                        showsForTicket.existingGeneralPlanShows +
                        showsForTicket.notAvailableGeneralPlans
                if (failedCount > 0) {
                    dialogRouter.showDialog(
                        DialogFragment.Arguments(
                            title = resourceManager.getString(
                                R.string.shows_planned_from,
                                showsForTicket.createdShows,
                                showsForTicket.createdShows + failedCount
                            ),
                            messageRes = R.string.you_already_opened_impressions_for_rest_objects,
                            positiveButtonRes = R.string.shared_understandably
                        )
                    )
                } else {
                    snackBarInteractor.showSnackbarV2(
                        SnackbarData(
                            textRes = R.string.shows_success_created
                        )
                    )
                }
            },
            onError = { error ->
                loaderOverlayInteractor.finishLoading()
                showError(error) { createShow() }
            },
            onSubscribe = {
                loaderOverlayInteractor.startLoading()
            }
        )
    }

    private fun showError(error: Throwable, retryAction: () -> Unit) {
        // Network errors are checked before server errors, and anything else becomes a
        // SimpleError. Every variant puts the retry on its button and clears the alert with
        // AlertUi.Empty when closed.
        val alertUi = when {
            error.isNetworkError() -> AlertUi.NetworkError(
                onButtonClick = retryAction,
                onCloseClick = { viewState.fillAlert(AlertUi.Empty) }
            )
            error.isServerError() -> AlertUi.ServiceError(
                onButtonClick = retryAction,
                onCloseClick = { viewState.fillAlert(AlertUi.Empty) }
            )
            else -> AlertUi.SimpleError(
                onButtonClick = retryAction,
                onCloseClick = { viewState.fillAlert(AlertUi.Empty) }
            )
        }
        viewState.fillAlert(alertUi)
    }
}
