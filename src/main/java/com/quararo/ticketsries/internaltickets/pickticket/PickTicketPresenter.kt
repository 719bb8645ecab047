/*
 * Drives a searchable, paged list from which the user picks one ticket, which is then broadcast as
 * a result before the dialog closes. Each query reaches queryRelay through onQueryChange. The top
 * bar updates on every keystroke. Once the query rests for 200 ms, a non-empty query refreshes the
 * paginator and an empty one shows the start view. The paginator calls requestPage for each page;
 * requestPage reads the current query and loads from the mortgage, remuneration or ticket
 * interactor depending on the injected flags. The paginator's state callbacks are forwarded to the
 * view.
 */
package com.quararo.ticketsries.internaltickets.pickticket

import com.talmetec.AnalyticsInteractor
import com.core.stuffs.android.recycler.PaginatorV2
import com.core.stuffs.di.PrimitiveWrapper
import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.core.stuffs.pagination.PaginationParams
import com.core.stuffs.resources.ResourceManager
import com.core.stuffs.resultlisteners.ResultBroadcasters
import com.core.stuffs.string.empty
import com.veltario.basemvp.RxMvpPresenter
import com.veltario.client.smartnavigation.android.dialog.DialogRouter
import com.veltario.coreandroid.stub.StubFacade
import com.veltario.models.data.ticket.ShortTicket
import com.veltario.models.data.ticket.TicketPreviewUi
import com.veltario.uikit.placeholder.PlaceholderView
import com.quararo.mortgage.MortgageListInteractor
import com.quararo.ticketsries.IsMortgage
import com.quararo.ticketsries.IsReward
import com.quararo.ticketsries.SelectedTicketId
import com.quararo.ticketsries.TicketId
import com.quararo.ticketsries.analytic.InternalTicketAnalyticEvent
import com.quararo.ticketsries.analytic.TicketAnalyticEvent
import com.quararo.ticketsries.businessspace.remuneration.RemunerationInteractor
import com.quararo.ticketsries.businessspace.ticket.TicketInteractor
import com.quararo.ticketsries.list.delegates.TicketPreviewListener
import com.jakewharton.rxrelay2.BehaviorRelay
import io.reactivex.Single
import java.util.concurrent.TimeUnit

/**
 * selectedTicketId only marks the matching row as selected. parentTicketId is passed to the
 * remuneration and ticket sources but not to the mortgage one.
 */
class PickTicketPresenter(
    @SelectedTicketId private val selectedTicketId: PrimitiveWrapper<Long>,
    @TicketId private val parentTicketId: PrimitiveWrapper<Long>,
    @IsReward private val isReward: PrimitiveWrapper<Boolean>,
    @IsMortgage private val isMortgage: PrimitiveWrapper<Boolean>,
    private val ticketInteractor: TicketInteractor,
    private val remunerationInteractor: RemunerationInteractor,
    private val mortgageListInteractor: MortgageListInteractor,
    private val stubFacade: StubFacade,
    private val resourceManager: ResourceManager,
    private val dialogRouter: DialogRouter,
    override val schedulers: SchedulersProvider
) : RxMvpPresenter<PickTicketView>(),
    TicketPreviewListener,
    PlaceholderView.Listener {


    /**
     * Starts with an empty string, so requestPage's value!! always finds a value. The relay also
     * emits that empty string on subscribe, which puts the screen into the start view after the
     * debounce.
     */
    private var queryRelay: BehaviorRelay<String> = BehaviorRelay.createDefault(String.empty())

    /**
     * Page loading goes through requestPage, and the controller only maps paginator states to view
     * calls: both progress states show the loader, both error states show the placeholder, and an
     * empty result shows the not-found view.
     */
    private val paginator: PaginatorV2<TicketPreviewUi> = PaginatorV2(
        ::requestPage,
        object : PaginatorV2.EmptyViewController<TicketPreviewUi> {
            override fun showData(data: List<TicketPreviewUi>) {
                viewState.showData(data)
            }

            override fun showRefreshProgress() {
                viewState.showLoader()
            }

            override fun showRefreshError(error: Throwable) {
                viewState.showPlaceholder(error)
            }

            override fun showEmptyError(error: Throwable) {
                viewState.showPlaceholder(error)
            }

            override fun showEmptyProgress() {
                viewState.showLoader()
            }

            override fun showEmptyView() {
                viewState.showNotFoundView()
            }
        }
    )

    init {
        // doOnNext sits before debounce so the top bar follows every keystroke, while only a query
        // left unchanged for 200 ms reaches the handler; typing "a", "ab", "abc" within 200 ms
        // loads only "abc".
        val observable = queryRelay
            .doOnNext { viewState.changeTopBar(it.isEmpty()) }
            .debounce(200, TimeUnit.MILLISECONDS, schedulers.io())
        // An empty query never reaches the paginator: clearing the field shows the start view
        // instead of refreshing.
        bindSubscriptionAsync(observable, { query: String ->
            if (query.isNotEmpty()) paginator.refresh()
            else viewState.showStartView()
        })
    }

    /**
     * Called by the paginator with the page number. The query comes from the relay's current value
     * rather than from an argument, and each page asks for up to 15 items.
     */
    fun requestPage(page: Int): Single<List<TicketPreviewUi>> {
        val query = queryRelay.value!!
        val paginationParams = PaginationParams.create(page = page, pageSize = 15, query = query)
        // The mortgage flag is checked first, so when both flags are true the mortgage list is
        // loaded and parentTicketId is not used.
        val observable = when {
            isMortgage.value -> {
                mortgageListInteractor.getAllMortgageTasks(paginationParams)
            }
            isReward.value -> {
                remunerationInteractor.getCounterTicket(
                    ticketId = parentTicketId.value,
                    params = paginationParams
                )
            }
            else -> {
                ticketInteractor.getCounterTicket(
                    ticketId = parentTicketId.value,
                    params = paginationParams
                )
            }
        }
        // doOnError only reports the failure to analytics, and the error still reaches the
        // paginator, which shows the placeholder. Loading is subscribed on the io scheduler and
        // results are delivered on main, where the view callbacks run.
        return observable
            .doOnError {
                AnalyticsInteractor.sendEvent(InternalTicketAnalyticEvent.INSTICKET_CONTRACT_ADD_TICKET_ERROR)
            }
            .map { tickets ->
                tickets.map {
                    // A row is marked selected when its id equals the injected selected id. The
                    // same isMortgage flag that chose the source is passed on to the mapping.
                    it.toPreviewUi(
                        resourceManager = resourceManager,
                        isSelected = it.id == selectedTicketId.value,
                        isMortgage = isMortgage.value
                    )
                }
            }
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.main())
    }


    /**
     * Sends the clicked ticket through ResultBroadcasters and only then closes the dialog;
     * isShowRegionalBanner is not used here.
     */
    override fun onTicketClick(ticket: ShortTicket, isShowRegionalBanner: Boolean) {
        AnalyticsInteractor.sendEvent(TicketAnalyticEvent.TICKETS_LIST_OPEN_TICKET)
        ResultBroadcasters.sendResult(8604, ticket)
        dialogRouter.exit()
    }

    override fun onStubErrorActionClick() {
        // A retry from the error placeholder is handed to the paginator's restart, which reloads
        // with whatever query the relay holds now.
        paginator.restart()
    }

    override fun onStubActionClick() {
        // Other placeholder actions are delegated to StubFacade.
        stubFacade.onActionClick()
    }

    fun onBackClick() {
        dialogRouter.exit()
    }

    /**
     * Every change is pushed as is, so a whitespace-only query counts as non-empty and triggers a
     * search.
     */
    fun onQueryChange(query: String) {
        queryRelay.accept(query)
    }
}
