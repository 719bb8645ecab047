/*
 * Drives a searchable, paginated, single-choice ticket dialog. Changes to the sort option or to
 * the search query restart the paginator. The paginator fetches pages through the delegate using
 * the last applied query and pushes each loaded list into ticketsRelay. That relay is combined
 * with the holder's selected id to mark one item before the view shows the list. A ticket click
 * writes its id to the holder, which makes the list re-render with the new mark, and then passes
 * the id to the delegate.
 */
package com.quararo.ticketsries.ticketselectold

import com.talmetec.AnalyticsInteractor
import com.core.stuffs.android.recycler.PaginatorV2
import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.core.stuffs.string.empty
import com.veltario.basemvp.RxMvpPresenter
import com.veltario.client.smartnavigation.android.dialog.DialogRouter
import com.veltario.coreandroid.stub.StubFacade
import com.veltario.uikit.placeholder.PlaceholderView
import com.quararo.ticketsries.analytic.TicketAnalyticEvent
import com.quararo.ticketsries.business.ticket.TicketListHolder
import com.quararo.ticketsries.data.ticket.TicketPreviewUi
import com.quararo.ticketsries.listold.delegates.TicketPreviewListener
import com.quararo.ticketsries.ticketselectold.delegate.TicketSelectDelegate
import com.jakewharton.rxrelay2.BehaviorRelay
import io.reactivex.Single
import io.reactivex.rxkotlin.Observables
import java.util.concurrent.TimeUnit

class TicketSelectDialogPresenter(
    private val stubFacade: StubFacade,
    private val ticketListHolder: TicketListHolder,
    private val selectDelegate: TicketSelectDelegate,
    private val dialogRouter: DialogRouter,
    override val schedulers: SchedulersProvider,
) : RxMvpPresenter<TicketSelectDialogView>(),
    TicketPreviewListener,
    PlaceholderView.Listener {

    /**
     * Seeded with an empty query so the first load can run at once, though nothing restarts until
     * sortOption has also emitted.
     */
    private val queryRelay = BehaviorRelay.createDefault<String>(String.empty())
    /**
     * Written on the thread that the delay emits on and read when a page is requested, so volatile
     * keeps the latest value visible.
     */
    @Volatile
    private var appliedQuery: String = String.empty()
    /**
     * Keeps the last full list without selection flags, so a selection change can re-mark it
     * without reloading.
     */
    private val ticketsRelay = BehaviorRelay.create<List<TicketPreviewUi>>()

    /**
     * Empty-list callbacks drive the whole-screen loader, error and empty states, and page
     * callbacks drive the footer. Data goes to the relay, not straight to the view.
     */
    private val paginator = PaginatorV2<TicketPreviewUi>(::requestPage, object : PaginatorV2.EmptyViewController<TicketPreviewUi> {
        override fun showEmptyProgress() = viewState.showLoader()
        override fun showEmptyError(error: Throwable) = viewState.showError(error)
        override fun showPageLoadingProgress() = viewState.showPageLoader()
        override fun showPageLoadingError(error: Throwable) = viewState.showPageLoadingError()
        override fun hidePageLoadingError() = viewState.hidePageLoadingError()
        override fun hidePageLoadingProgress() = viewState.hidePageLoader()
        override fun showEmptyView() = viewState.showEmpty()
        override fun showData(data: List<TicketPreviewUi>) = ticketsRelay.accept(data)
    })

    init {
        bindSubscriptionAsync(
            Observables.combineLatest(
                selectDelegate.sortOption.distinctUntilChanged(),
                // Пустой запрос или запрос длиннее двух символов
                queryRelay.distinctUntilChanged().filter { it.isEmpty() || it.length > 2 }.delay(200, TimeUnit.MILLISECONDS)
                    .doOnNext { appliedQuery = it }
            ) { _, _ -> }
                .onErrorReturn {}
        ) {
            paginator.restart()
        }
        // Runs again on every new page list and every selection change, so exactly the ticket
        // whose id matches the holder shows as checked.
        bindSubscriptionAsync(Observables.combineLatest(ticketsRelay, ticketListHolder.selectedTicket) { tickets, selectedId ->
            tickets.map { ticketUi -> ticketUi.copy(isSelected = ticketUi.id == selectedId, isRadioStyle = true) }
        }, viewState::showData)
        viewState.setSubtitle(selectDelegate.subtitleRes, selectDelegate.withSubTitle)
        viewState.setTitle(selectDelegate.titleRes)
        viewState.setSearchHint(selectDelegate.hintRes)
        viewState.setInputType(selectDelegate.inputType)
    }

    override fun onTicketClick(id: Long, objectId: Long?) {
        AnalyticsInteractor.sendEvent(TicketAnalyticEvent.TICKETS_LIST_OPEN_TICKET)
        // Accepting the id here triggers the combination above, so the check mark moves before the
        // delegate reacts.
        ticketListHolder.selectedTicket.accept(id)
        selectDelegate.onTicketClick(id)
    }

    override fun onStubErrorActionClick() = onRetry()

    override fun onStubActionClick() = stubFacade.onActionClick()

    fun onRetry() = paginator.restart()

    fun onPageLoadingRetry() = paginator.loadNewPage()

    fun onBind(position: Int, itemsCount: Int) {
        // Подгружаем следующую страницу, когда до конца списка осталось меньше половины страницы
        val needLoad = position > (itemsCount - (selectDelegate.pageSize / 2)) && itemsCount >= selectDelegate.pageSize
        if (needLoad) {
            paginator.loadNewPage()
        }
    }

    fun onBack() {
        dialogRouter.exit()
    }

    fun onQueryChange(query: String) {
        queryRelay.accept(query)
    }

    private fun requestPage(page: Int): Single<List<TicketPreviewUi>> {
        // Uses the query the list was last restarted with, so every page matches the shown list.
        return selectDelegate.requestPage(page, appliedQuery).subscribeOn(schedulers.io()).observeOn(schedulers.main())
    }
}
