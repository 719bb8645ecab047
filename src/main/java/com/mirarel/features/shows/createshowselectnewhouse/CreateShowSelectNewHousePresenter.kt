/*
 * Shows a paged radio list of general plans for the first id returned by selectObjectsInteractor,
 * and creates a show for the ticket from the plan the user picks. The paginator fetches pages
 * through requestPage and pushes them into optionsData. combineLatest joins optionsData with
 * selectedId, so any change to the list or to the selection re-renders the cells with the matching
 * one checked. On submit, createShow checks the plan, adds the show only when the plan is
 * available, and reports the result through a dialog, a snackbar, a broadcast result or an alert
 * with retry.
 */
package com.mirarel.features.shows.createshowselectnewhouse

import com.talmetec.AnalyticsInteractor
import com.core.models.data.estate.ObjectType
import com.core.stuffs.android.recycler.PaginatorV2
import com.core.stuffs.android.throwable.isNetworkError
import com.core.stuffs.di.PrimitiveWrapper
import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.core.stuffs.pagination.PaginationParams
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
import com.quararo.objects.space.newcomplex.NewComplexInteractor
import com.quararo.ticketsries.businessspace.ticket.TicketInteractor
import com.jakewharton.rxrelay2.BehaviorRelay
import com.mirarel.R
import com.mirarel.business.analytics.show.ShowAnalyticsEvent
import com.mirarel.business.selectobjects.SelectObjectsInteractor
import com.mirarel.businessspace.shows.ShowsInteractor
import com.mirarel.di.TicketId
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.functions.BiFunction

class CreateShowSelectNewHousePresenter(
        @TicketId
        private val ticketId: PrimitiveWrapper<Long>,
        private val ticketInteractor: TicketInteractor,
        private val selectObjectsInteractor: SelectObjectsInteractor,
        private val newComplexInteractor: NewComplexInteractor,
        private val showsInteractor: ShowsInteractor,
        private val dialogRouter: DialogRouter,
        private val resource: ResourceManager,
        private val snackBarInteractor: SnackBarV2Interactor,
        private val overlayInteractor: LoaderOverlayInteractor,
        override val schedulers: SchedulersProvider,
        private val stubFacade: StubFacade
) : RxMvpPresenter<CreateShowSelectNewHouseView>(), RadioCellDelegate.Listener, PlaceholderView.Listener {

    companion object {
        // Result id broadcast after a show has been created
        private const val SHOW_CREATE_FILTERS_EVENT_ID = 12202023
    }

    /**
     * Holds the cells without check marks, as last passed in by the paginator. It starts empty so
     * combineLatest can emit before the first page arrives.
     */
    private val optionsData = BehaviorRelay.createDefault<List<RadioCellElement>>(emptyList())

    /**
     * Holds the id of the chosen cell. The value -1 means nothing is chosen, and onSubmitClick
     * tests for that value before creating a show.
     */
    private val selectedId = BehaviorRelay.createDefault(-1L)

    /**
     * Loads pages through requestPage and reports the loading, empty and error states to the
     * controller below.
     */
    private val paginator = PaginatorV2(
            { page ->
                requestPage(page)
            },
            object : PaginatorV2.EmptyViewController<RadioCellElement> {
                override fun showData(data: List<RadioCellElement>) {
                    optionsData.accept(data)
                    // A single option is picked at once, so the user can submit without tapping.
                    // For example, if the only plan has id 7, selectedId becomes 7 and that cell
                    // renders checked.
                    if (data.size == 1) {
                        selectedId.accept(data.first().id)
                    }
                }

                override fun showEmptyProgress() {
                    viewState.showLoader()
                }

                override fun showEmptyView() {
                    viewState.showEmptyStub()
                }

                override fun showEmptyError(error: Throwable) {
                    viewState.showError(error)
                }
            }
    )

    init {
        // Re-runs whenever either relay emits. distinctUntilChanged then drops a list that is
        // equal, by RadioCellElement's equals, to the one already shown.
        Observable.combineLatest(
                optionsData,
                selectedId,
                BiFunction<List<RadioCellElement>, Long, List<RadioCellElement>> { list, id ->
                    list.mapToIdentifiedItems(id)
                }
        )
                .distinctUntilChanged()
                .bindSubscriptionAsync({
                    viewState.showData(it)
                })

        // Starts loading from the first page. The error stub's retry at onStubErrorActionClick
        // calls the same method to start over.
        paginator.restart()

        ticketInteractor.getMyTicketById(ticketId.value).bindSubscriptionAsync({
            // Formats the ticket type's string and the ticket id into the subtitle; this is
            // requested once, when the presenter is created.
            viewState.setTopBarSubtitle(
                    resource.getString(
                            R.string.shared_texts_with_lattice,
                            resource.getString(it.type.res),
                            it.id
                    )
            )
        })
    }

    override fun onRadioClickListener(item: RadioCellElement) {
        // Only the id changes here; the combineLatest chain in init rebuilds the checked state of
        // the list.
        selectedId.accept(item.id)
    }

    override fun onStubErrorActionClick() {
        paginator.restart()
    }

    override fun onStubActionClick() {
        stubFacade.onActionClick()
    }

    fun onBackClick() {
        dialogRouter.exit()
    }

    fun onSubmitClick() {
        // With nothing chosen, a non-cancelable dialog asks the user to pick a plan and no request
        // is sent.
        if (selectedId.value == -1L) {
            dialogRouter.showDialog(
                    DialogFragment.Arguments(
                            textRes = R.string.shared_select_new_house,
                            buttonCloseRes = R.string.shared_understandably,
                            isCancelable = false
                    )
            )
        } else {
            createShow()
        }
    }

    private fun requestPage(page: Int): Single<List<RadioCellElement>> {
        // Runs on the calling thread, outside the io scheduler set below. Each page asks for the
        // plans of this one complex id, 15 items per page.
        val newComplexId = selectObjectsInteractor.get(ObjectType.NewComplexes(true))
                .first().toLong()
        return newComplexInteractor.getGeneralPlansById(
                listOf(newComplexId),
                PaginationParams.create(page, 15)
        )
                .map {
                    // Drops plans whose name is the empty string; names made only of spaces still
                    // pass.
                    it.filterNot { house -> house.name.isEmpty() }
                }
                .map {
                    it.map { complex ->
                        RadioCellElement(
                                id = complex.id,
                                firstText = complex.name
                        )
                    }
                }
                .map {
                    // Sorts by name within this page only. For example, a page with names B, empty
                    // and A yields cells A and B.
                    it.sortedBy { complex ->
                        complex.firstText.toString()
                    }
                }
                .subscribeOn(schedulers.io())
                .observeOn(schedulers.main())
    }

    /**
     * Copies each cell with isChecked true only where its id equals selectedId. Only id and
     * firstText are carried over, so any other field of the cell takes its default.
     */
    private fun List<RadioCellElement>.mapToIdentifiedItems(selectedId: Long) = map {
        RadioCellElement(
                id = it.id,
                firstText = it.firstText,
                isChecked = it.id == selectedId
        )
    }

    /**
     * Checks the plan first, then adds the show only when the check lists available plans. In both
     * cases the check result is passed on, so the subscriber branches on that result and not on
     * the add call. The third callback starts the overlay, and both the success and the error path
     * finish it.
     */
    private fun createShow() {
        showsInteractor.checkObjectsBeforeAddShows(
                ticketId = ticketId.value,
                gpIds = listOf(selectedId.value)
        )
                .flatMap {
                    // Shows are added only when at least one general plan is available
                    if (it.availableGeneralPlans.isNotEmpty()) {
                        // ignoreElement discards whatever the add call returns; toSingle then
                        // re-emits the check result once the add completes.
                        showsInteractor.addShowsForTicket(
                                ticketId = ticketId.value,
                                gpIds = listOf(selectedId.value)
                        ).ignoreElement().toSingle { it }
                    } else {
                        Single.just(it)
                    }
                }
                .bindSubscriptionAsync(
                        {
                            overlayInteractor.finishLoading()
                            if (it.availableGeneralPlans.isNotEmpty()) {
                                AnalyticsInteractor.sendEvent(ShowAnalyticsEvent.OBJECTS_LIST_PSHOW_CREATE_SUC)
                                // Broadcasts true under SHOW_CREATE_FILTERS_EVENT_ID before
                                // closing all dialogs, then shows the success snackbar.
                                ResultBroadcasters.sendResult(SHOW_CREATE_FILTERS_EVENT_ID, true)
                                dialogRouter.closeAll()
                                snackBarInteractor.showSnackbarV2(
                                        SnackbarData(textRes = R.string.shows_success_created)
                                )
                            } else {
                                // Plans that already have shows take precedence over unavailable
                                // plans. If all three lists are empty, only the loader is stopped
                                // and nothing is shown.
                                if (it.alreadyWithShowsGeneralPlans.isNotEmpty()) {
                                    dialogRouter.showDialog(
                                            DialogFragment.Arguments(
                                                    titleRes = R.string.shows_found_open,
                                                    textRes = R.string.shows_close_previous_both_side,
                                                    buttonCloseRes = R.string.shared_understandably,
                                                    isCancelable = false
                                            )
                                    )
                                } else {
                                    if (it.notAvailableGeneralPlans.isNotEmpty()) {
                                        dialogRouter.showDialog(
                                                DialogFragment.Arguments(
                                                        textRes = R.string.shows_cannot_create_show_simple,
                                                        buttonCloseRes = R.string.shared_understandably,
                                                        isCancelable = false
                                                )
                                        )
                                    }
                                }
                            }
                        },
                        {
                            AnalyticsInteractor.sendEvent(ShowAnalyticsEvent.OBJECTS_LIST_PSHOW_CREATE_ER)
                            overlayInteractor.finishLoading()
                            // The alert's button re-runs the whole check-then-add flow with the
                            // current selectedId.
                            showError(it) {
                                createShow()
                            }
                        },
                        {
                            overlayInteractor.startLoading()
                        }
                )
    }

    /**
     * Chooses the alert by kind of error, testing for a network error first, then a server error,
     * then falling back to a simple error. Every variant clears itself on close by filling
     * AlertUi.Empty.
     */
    private fun showError(throwable: Throwable, listener: () -> Unit) {
        val onCloseClick: () -> Unit = {
            viewState.fillAlert(AlertUi.Empty)
        }
        if (throwable.isNetworkError()) {
            viewState.fillAlert(
                    AlertUi.NetworkError(
                            onButtonClick = listener,
                            onCloseClick = onCloseClick
                    )
            )
        } else if (throwable.isServerError()) {
            viewState.fillAlert(
                    AlertUi.ServiceError(
                            onButtonClick = listener,
                            onCloseClick = onCloseClick
                    )
            )
        } else {
            viewState.fillAlert(
                    AlertUi.SimpleError(
                    onButtonClick = listener,
                    onCloseClick = onCloseClick
            ))
        }
    }
}
