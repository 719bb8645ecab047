/*
 * Drives a searchable, paged option picker with single or multiple selection. PaginatorV2 loads
 * pages through requestPage using the current query and city, and hands them to onShowData, which
 * pushes them into optionsData. That relay is combined with the selection relay into selectable
 * rows, optionally split by letter headers, and sent to the view. A change of query restarts
 * paging, and binding rows near the end loads the next page. Done closes the dialog and broadcasts
 * the result built by getReturnedValue.
 */
package com.fenritro.base

import com.talmetec.EventSender
import com.core.stuffs.android.recycler.PaginatorV2
import com.core.stuffs.di.PrimitiveWrapper
import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.core.stuffs.network.NoNetworkException
import com.core.stuffs.networkstatus.NetworkStatusReceiver
import com.core.stuffs.resultlisteners.ResultBroadcasters
import com.core.stuffs.string.replaceCharForSortedList
import com.veltario.basemvp.RxMvpPresenter
import com.veltario.client.smartnavigation.android.dialog.DialogRouter
import com.veltario.coreandroid.di.CityId
import com.veltario.coreandroid.recycler.selectadapter.SingleLineSelectedItem
import com.veltario.coreandroid.stub.StubFacade
import com.veltario.uikit.chips.ChipItem
import com.jakewharton.rxrelay2.BehaviorRelay
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.rxkotlin.Observables
import timber.log.Timber

/**
 * selectedIds becomes the initial value of the selection relay, and in multi mode ids are added to
 * and removed from that list itself.
 */
class SelectorPresenter(
        @CityId cityIdWrapper: PrimitiveWrapper<Long>,
        selectedIds: MutableList<Long>,
        private val choiceMode: ChoiceMode,
        override val schedulers: SchedulersProvider,
        private val dialogRouter: DialogRouter,
        private val requesterPage: RequesterPage,
        private val analyticEvent: EventSender,
        private val selectorOptions: SelectorOptions,
        private val stubFacade: StubFacade,
        private val networkStatusReceiver: NetworkStatusReceiver
) : RxMvpPresenter<SelectorView>() {

    companion object {
        /**
         * Lookahead for paging: with 100 rows bound, binding position 76 loads the next page,
         * while position 75 does not.
         */
        private const val INSERT_ITEM_THRESHOLD = 25
    }

    /**
     * Each empty-state and data callback of the paginator goes to a presenter handler, and pages
     * are fetched through requestPage.
     */
    private val paginator = PaginatorV2<SelectorItem>(this::requestPage, object : PaginatorV2.EmptyViewController<SelectorItem> {
        override fun showEmptyProgress() = onShowEmptyProgress()
        override fun showEmptyView() = onShowEmptyView()
        override fun showEmptyError(error: Throwable) = onShowEmptyError(error)
        override fun showData(data: List<SelectorItem>) = onShowData(data)
    })

    private var query = ""
    private var cityId = cityIdWrapper.value
    /**
     * Keeps the analytics event to at most one per presenter.
     */
    private var eventSent = false
    /**
     * True only after the paginator has delivered data; getReturnedValue needs it before returning
     * a lone loaded option automatically.
     */
    private var isDataShowing = false
    /**
     * When true, a row counts as selected only if its text equals the query exactly, whatever the
     * selected ids say.
     */
    private var isCompareText = false

    /**
     * Both relays start with a value, so combineLatest emits as soon as init subscribes, at first
     * with no options.
     */
    private val selectedOptionsIds = BehaviorRelay.createDefault<MutableList<Long>>(selectedIds)
    private val optionsData = BehaviorRelay.createDefault<List<SelectorItem>>(listOf())

    /**
     * Last list sent to the view, headers included; its size is compared with the next list to
     * decide on scrolling.
     */
    private var fullOptionsList: List<Any> = emptyList()

    /**
     * Runs after the fields above are set up, because it subscribes to both relays and refreshes
     * the paginator.
     */
    init {
        val mappedAdapterData: Observable<List<SingleLineSelectedItem>> = Observables
                .combineLatest(selectedOptionsIds, optionsData) { selectedIds: List<Long>, newData: List<SelectorItem> ->
                    mapToIdentifiedItems(newData, selectedIds)
                }

        mappedAdapterData
                .map { if (selectorOptions.isVisibleHeaders) insertHeaders(it) else it }
                .bindSubscriptionAsync {
                    viewState.setData(
                            if (isCompareText) it.map {
                                if (it is SingleLineSelectedItem) {
                                    if (it.text == query)
                                        it.copy(isSelected = true)
                                    else
                                        it.copy(isSelected = false)
                                } else {
                                    it
                                }
                            } else {
                                it
                            }
                    )
                    // On a single page, a change of size scrolls to the top. For example, a filter
                    // that cuts 40 rows to 5 scrolls, while a mere change of selection does not.
                    if (requesterPage.singlePage && fullOptionsList.size != it.size) {
                        viewState.scrollToTop()
                    }
                    fullOptionsList = it
                }
        viewState.updateTitle(selectedIds.size)

        paginator.refresh()
        // Only init calls this, so chips reflect the selection at creation.
        showChipsIfNeed()
    }

    private fun showChipsIfNeed() {
        // Chip texts are fetched by id from the requester, not taken from the loaded options.
        if (selectorOptions.withChips && selectedOptionsIds.value.isNotEmpty()) {
            requesterPage.getByIds(selectedOptionsIds.value).map { it.map { ChipItem(it.id, it.text) } }.bindSubscriptionAsync { viewState.showChips(it) }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        paginator.release()
    }

    fun onBind(position: Int, itemsCount: Int) {
        if (position > itemsCount - INSERT_ITEM_THRESHOLD) {
            paginator.loadNewPage()
        }
    }

    fun onBackClick() = dialogRouter.exit()

    fun onEmptyQueryWithEmptyData() {
        viewState.showSpecificallyEmpty()
        isDataShowing = false
    }

    fun onQueryChanged(query: String) {
        if (!eventSent && query.isNotEmpty()) {
            analyticEvent.sendEvent()
            eventSent = true
        }

        // A repeated identical query does not restart paging.
        if (this.query != query) {
            this.query = query
            paginator.restart()

        } else {
            this.query = query
        }

        if (query.isEmpty() && requesterPage.singlePage) {
            viewState.scrollToTop()
        }
    }

    fun onItemChanged(selectedId: Long, checked: Boolean) {
        // in multi mode the current selection list is updated in place
        var selectedValue = selectedOptionsIds.value
        // In single mode the selection is replaced by this one id even when checked is false, so a
        // single-choice selection never becomes empty here.
        if (choiceMode == ChoiceMode.MULTI) {
            if (checked && !selectedValue.contains(selectedId)) {
                selectedValue.add(selectedId)

            } else if (!checked && selectedValue.contains(selectedId)) {
                selectedValue.remove(selectedId)
            }

        } else {
            selectedValue = listOf(selectedId).toMutableList()
        }

        // Re-emitting the mutated list makes combineLatest remap the rows.
        selectedOptionsIds.accept(selectedValue)
        viewState.clearSearchFocus()
        viewState.updateTitle(selectedValue.size)
    }

    fun onRequestSearchFocus() = viewState.requestSearchFocus()

    fun onDoneClick(resultCode : Int, isShowItemAtToolbar: Boolean) {
        // The dialog is closed before the result is broadcast.
        dialogRouter.exit()
        ResultBroadcasters.sendResult(resultCode, getReturnedValue(isShowItemAtToolbar))
    }

    fun onRetryClick() = paginator.refresh()

    fun onStubCallClick() = stubFacade.onActionClick()

    /**
     * When nothing is selected and exactly one option is loaded and shown, that option is returned
     * alone, for example [7] for a single option with id 7.
     */
    private fun getReturnedValue(isShowItemAtToolbar: Boolean): List<Any> {
        val selectedValue = selectedOptionsIds.value
        val dataValue = optionsData.value
        if (requesterPage.returnDescriptionItem()) {
            // selected ids are used as positions in the loaded options
            return when {
                selectedValue.isEmpty() && dataValue.size == 1 && isDataShowing -> dataValue.map { it.text }
                // Returns the query as typed, ahead of any selection.
                isShowItemAtToolbar -> listOf(query)
                selectedValue.isEmpty() -> listOf()
                else -> selectedValue.map { dataValue[it.toInt()].text }
            }
        } else {
            if (selectedValue.isEmpty() && dataValue.size == 1 && isDataShowing) {
                return dataValue.map { it.id }
            }
        }

        return selectedValue
    }

    /**
     * Fetching runs on the io scheduler and results arrive on main; errors are logged and still
     * reach the paginator.
     */
    fun requestPage(page: Int): Single<List<SelectorItem>> =
            requesterPage.requestPage(page, cityId, query)
                    .doOnError { Timber.e(it) }
                    .subscribeOn(schedulers.io())
                    .observeOn(schedulers.main())

    private fun mapToIdentifiedItems(newData: List<SelectorItem>,
                                     selectedIds: List<Long>): List<SingleLineSelectedItem> =
            newData.map { SingleLineSelectedItem(it.id, it.text, selectedIds.contains(it.id)) }

    /**
     * A header is added when the sort key of a row does not start, ignoring case, with the
     * previous header. Keys apple, Avocado and banana give a, apple, Avocado, b, banana.
     */
    private fun insertHeaders(items: List<SingleLineSelectedItem>): List<Any> {
        val itemsWithHeaders = mutableListOf<Any>()
        var currHeaderText = '~'

        // Blank texts are dropped; an empty key keeps its row without a header.
        items.filter { it.text.isNotBlank() }.forEach {
            val currChar = it.text.replaceCharForSortedList()
            if (currChar.isNotEmpty() && !currChar.startsWith(currHeaderText, ignoreCase = true)) {
                currHeaderText = currChar.first()
                itemsWithHeaders.add(currHeaderText.toString())
            }
            itemsWithHeaders.add(it)
        }

        return itemsWithHeaders
    }

    private fun onShowEmptyProgress() = viewState.showLoader().also {
        isDataShowing = false
    }

    private fun onShowEmptyView() = viewState.showEmpty().also {
        isDataShowing = false
    }

    private fun onShowEmptyError(error: Throwable) {
        // When offline, the actual error is replaced by NoNetworkException.
        if (networkStatusReceiver.isNetworkAvailable()) {
            viewState.showError(error)
        } else {
            viewState.showError(NoNetworkException)
        }
        isDataShowing = false
    }

    private fun onShowData(data: List<SelectorItem>) {
        // Pushing data makes the combined stream redraw the rows with the current selection.
        optionsData.accept(data)
        isDataShowing = true
    }
}
