/*
 * Drives a screen where the user picks one new house from a radio list and creates a show for the
 * current ticket. The paginator fetches houses through requestPage and pushes them into
 * optionsData. The init block combines optionsData with selectedId, so any change to either
 * re-renders the list with the matching item checked. Radio taps write selectedId. onSubmitClick
 * either asks the user to make a choice or runs createShow, which checks for duplicate shows
 * before creating one and sends failures to showError with a retry action.
 */
package com.mirarel.featuresold.shows.createshowselectnewhouse

import com.talmetec.AnalyticsInteractor
import com.core.models.data.estate.ObjectType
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
import com.veltario.coreandroid.recycler.screensconstructor.delegate.RadioCellDelegate
import com.veltario.coreandroid.recycler.screensconstructor.element.RadioCellElement
import com.veltario.coreandroid.stub.StubFacade
import com.veltario.uikit.alert.AlertUi
import com.veltario.uikit.placeholder.PlaceholderView
import com.veltario.uikit.snackbar.SnackBarV2Interactor
import com.veltario.uikit.snackbar.SnackbarData
import com.quararo.objects.newhouseinnewcomplex.NewHouseInNewComplexInteractor
import com.quararo.ticketsries.business.ticket.TicketInteractor
import com.dorroro.profile.core.ProfileInteractor
import com.dorroro.profile.core.data.CommonProfile
import com.jakewharton.rxrelay2.BehaviorRelay
import com.mirarel.R
import com.mirarel.business.analytics.show.ShowAnalyticsEvent
import com.mirarel.business.selectobjects.SelectObjectsInteractor
import com.mirarel.business.shows.ShowsInteractor
import com.mirarel.di.TicketId
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.functions.BiFunction

/**
 * Receives radio taps through RadioCellDelegate.Listener and stub button taps through
 * PlaceholderView.Listener; ticketId is read through its value at each use.
 */
class CreateShowSelectNewHousePresenter(
    @TicketId private val ticketId: PrimitiveWrapper<Long>,
    private val ticketInteractor: TicketInteractor,
    private val selectObjectsInteractor: SelectObjectsInteractor,
    private val newHouseInNewComplexInteractor: NewHouseInNewComplexInteractor,
    private val showsInteractor: ShowsInteractor,
    private val dialogRouter: DialogRouter,
    private val resource: ResourceManager,
    private val profileInteractor: ProfileInteractor<CommonProfile>,
    private val snackBarInteractor: SnackBarV2Interactor,
    private val overlayInteractor: LoaderOverlayInteractor,
    override val schedulers: SchedulersProvider,
    private val stubFacade: StubFacade
) : RxMvpPresenter<CreateShowSelectNewHouseView>(), RadioCellDelegate.Listener,
    PlaceholderView.Listener {

    /**
     * Holds the last loaded houses with no checked flags. It starts empty so that combineLatest in
     * init can emit before the first page arrives.
     */
    private val optionsData: BehaviorRelay<List<RadioCellElement>> = BehaviorRelay.createDefault(emptyList())
    /**
     * Holds the id of the chosen house, where -1 means nothing is chosen, which is what
     * onSubmitClick tests for. The relay keeps its latest value, so createShow can read it
     * synchronously.
     */
    private val selectedId: BehaviorRelay<Long> = BehaviorRelay.createDefault(-1)

    /**
     * Pages are loaded by requestPage. The controller below maps the empty-list states (loading,
     * error, nothing found) onto the view and hands loaded data to optionsData.
     */
    private val paginator = PaginatorV2(
        requestFactory = this::requestPage,
        viewController = object : PaginatorV2.EmptyViewController<RadioCellElement> {
            override fun showEmptyProgress() {
                viewState.showLoader()
            }

            override fun showEmptyError(error: Throwable) {
                viewState.showError(error)
            }

            override fun showEmptyView() {
                viewState.showEmptyStub()
            }

            override fun showData(data: List<RadioCellElement>) {
                optionsData.accept(data)

                // With exactly one house there is no real choice, so it is preselected: a list
                // holding only id 42 sets selectedId to 42 and the combined stream renders it
                // checked. With two or more houses the previous selection is left as is.
                if (data.size == 1) {
                    selectedId.accept(data.first().id)
                }
            }
        }
    )

    init {

        // Emits when either relay changes. distinctUntilChanged compares the mapped list with
        // equals and drops the emission when nothing differs.
        val optionsObservable = Observable
            .combineLatest(
                optionsData,
                selectedId,
                BiFunction { options, selectedId -> mapToIdentifiedItems(options, selectedId) }
            )
            .distinctUntilChanged()

        // The view receives the merged list rather than optionsData, so the checked state follows
        // selectedId.
        optionsObservable.bindSubscriptionAsync(onNext = { options -> viewState.showData(options) })

        // pagination data
        paginator.restart()

        // ticket data
        ticketInteractor.getById(ticketId.value).bindSubscriptionAsync(onSuccess = { ticket ->
            viewState.setTopBarSubtitle(
                resource.getString(
                    R.string.shared_texts_with_lattice,
                    ticket.type.name,
                    ticket.id
                )
            )
        })

    }

    // region Radio Cell Delegate
    override fun onRadioClickListener(item: RadioCellElement) {
        // Only the id is stored; the combined stream in init rebuilds the checked flags.
        selectedId.accept(item.id)
    }
    // endregion

    // region Stub Facade
    override fun onStubErrorActionClick() {
        // Retry from the error stub restarts the paginator, which calls requestPage again.
        paginator.restart()
    }

    override fun onStubActionClick() {
        stubFacade.onActionClick()
    }
    // endregion

    fun onBackClick() {
        dialogRouter.exit()
    }

    /**
     * -1 is the initial value of selectedId, so submitting without a choice shows a dialog the
     * user cannot cancel instead of creating a show.
     */
    fun onSubmitClick() =
        if (selectedId.value != -1L) {
            createShow()
        } else {
            dialogRouter.showDialog(arguments = DialogFragment.Arguments(
                    messageId = R.string.shared_select_new_house,
                    positiveId = R.string.shared_understandably,
                    isCancelable = false
                )
            )
        }

    /**
     * The city id is the first entry returned by selectObjectsInteractor for a single new-complex
     * selection, converted to Long. It is read on every call, before the page number is checked.
     * Only page AUTO_PAGING_OFFSET (1) goes to the network; any other page returns an empty list
     * and adds nothing.
     */
    fun requestPage(page: Int): Single<List<RadioCellElement>> {

        val cityId = selectObjectsInteractor.get(
            ObjectType.NewComplexes(isSingle = true)
        ).first().toLong()

        return when (page) {
            AUTO_PAGING_OFFSET -> {
                // Houses with a null or empty name are dropped. The remaining houses become radio
                // cells sorted by their text, so names B and A come out as A, then B. Loading runs
                // on the io scheduler and the result is delivered on the main scheduler.
                newHouseInNewComplexInteractor.getFromNetwork(cityId)
                    .map { it.filter { house -> !house.name.isNullOrEmpty() } }
                    .map { newHouses ->
                        newHouses.map { newHouse ->
                            RadioCellElement(
                                id = newHouse.id,
                                firstText = newHouse.name ?: ""
                            )
                        }
                    }
                    .map { it.sortedBy { item -> item.firstText.toString() } }
                    .subscribeOn(schedulers.io())
                    .observeOn(schedulers.main())
            }
            else -> {
                Single.just(emptyList())
            }
        }

    }

    /**
     * Copies each element and sets isChecked only where its id equals selectedId. With -1, no item
     * is checked.
     */
    private fun mapToIdentifiedItems(
        newData: List<RadioCellElement>,
        selectedId: Long
    ): List<RadioCellElement> = newData
        .map {
            RadioCellElement(
                id = it.id,
                firstText = it.firstText,
                isChecked = it.id == selectedId
            )
        }

    /**
     * Calls checkDoubles first. If any house already has a show (alreadyExists is not empty), the
     * chain yields false and nothing is created. Otherwise it creates the show with the cached
     * profile id and yields true. The loader overlay starts on subscribe and is finished on both
     * the success path and the error path.
     */
    fun createShow() {
        showsInteractor.checkDoubles(
            ticketId = ticketId.value,
            newHousesIds = listOf(selectedId.value)
        )
            .flatMap { check ->
                val canCreate = check.newHouses.alreadyExists.isEmpty()
                if (canCreate) {
                    showsInteractor.createShow(
                        ticketId = ticketId.value,
                        userId = profileInteractor.getFromCache().id,
                        newhousesIds = listOf(selectedId.value)
                    ).map { true }
                } else {
                    Single.just(false)
                }

            }
            .sendMetrics(
                ShowAnalyticsEvent.NEW_COMPLEX_SHOW_CREATE_METRICS_START,
                ShowAnalyticsEvent.NEW_COMPLEX_SHOW_CREATE_METRICS_ERROR
            )
            .bindSubscriptionAsync(
                onSuccess = { isCreate ->
                    overlayInteractor.finishLoading()
                    if (isCreate) {
                        // Success path: the event is reported first, then the result is broadcast
                        // under a fixed key, every dialog is closed through the router, and a
                        // snackbar confirms the show was created.
                        AnalyticsInteractor.sendEvent(ShowAnalyticsEvent.OBJECTS_LIST_PSHOW_CREATE_SUC)
                        // notify result listeners that the show was created
                        ResultBroadcasters.sendResult(1611112023, true)

                        dialogRouter.closeAll()
                        snackBarInteractor.showSnackbarV2(
                            snackBarData = SnackbarData(
                                textRes = R.string.shows_success_created
                            )
                        )
                    } else {
                        // false from the check means a show already exists for this house, so the
                        // user is told and nothing is created.
                        dialogRouter.showDialog(arguments = DialogFragment.Arguments(
                                titleId = R.string.shows_found_open,
                                messageId = R.string.shows_close_previous_both_side,
                                positiveId = R.string.shared_understandably,
                                isCancelable = false
                            )
                        )
                    }
                },
                onError = { error ->
                    AnalyticsInteractor.sendEvent(ShowAnalyticsEvent.OBJECTS_LIST_PSHOW_CREATE_ER)
                    overlayInteractor.finishLoading()
                    showError(error, this::createShow)
                },
                onSubscribe = {
                    overlayInteractor.startLoading()
                }
            )

    }

    /**
     * Chooses the alert type by error: a network error is tested first, then a server error, and
     * anything else falls back to a simple error. The retry callback is passed through unchanged,
     * and the close action clears the alert by filling AlertUi.Empty. In createShow the retry runs
     * createShow again.
     */
    private fun showError(error: Throwable, listener: () -> Unit) {
        val onCloseClick = { viewState.fillAlert(com.veltario.uikit.alert.AlertUi.Empty) }
        when {
            error.isNetworkError() -> {
                viewState.fillAlert(
                    AlertUi.NetworkError(listener, onCloseClick)
                )
            }
            error.isServerError() -> {
                viewState.fillAlert(
                    AlertUi.ServiceError(listener, onCloseClick)
                )
            }
            else -> {
                viewState.fillAlert(
                    AlertUi.SimpleError(listener, onCloseClick)
                )
            }
        }
    }

    companion object {
        /**
         * The only page number for which requestPage loads data.
         */
        private const val AUTO_PAGING_OFFSET = 1
    }

}
