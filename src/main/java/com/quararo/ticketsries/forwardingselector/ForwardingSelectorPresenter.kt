/*
 * Backs a searchable, paged selection list. The delegate fetches each page for the current query,
 * the page is sorted by text, and the paginator hands loaded data to optionsData. A subscription
 * on that relay turns every list into unselected items with letter header strings between them,
 * and sends the result to the view.
 */
package com.quararo.ticketsries.forwardingselector

import com.arellomobile.mvp.InjectViewState
import com.core.stuffs.android.recycler.PaginatorV2
import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.core.stuffs.string.empty
import com.core.stuffs.string.replaceCharForSortedList
import com.veltario.basemvp.RxMvpPresenter
import com.veltario.client.smartnavigation.android.dialog.DialogRouter
import com.veltario.coreandroid.recycler.selectadapter.SingleLineSelectedItem
import com.quararo.ticketsries.ForwardingSelectorOption
import com.jakewharton.rxrelay2.BehaviorRelay
import com.fenritro.base.SelectorItem
import io.reactivex.Single

@InjectViewState
class ForwardingSelectorPresenter(
    @ForwardingSelectorOption
    private val options: ForwardingSelectorOptions,
    private val forwardingSelectorDelegate: ForwardingSelectorDelegate,
    private val dialogRouter: DialogRouter,
    override val schedulers: SchedulersProvider
) : RxMvpPresenter<ForwardingSelectorView>() {

    /**
     * Empty-state callbacks go straight to the view. Loaded data instead goes through optionsData,
     * so it is mapped and given headers first.
     */
    private val paginator = PaginatorV2(
        requestFactory = this::requestPage,
        viewController = object : PaginatorV2.EmptyViewController<SelectorItem> {

            override fun showEmptyProgress() = viewState.showLoader()

            override fun showEmptyView() = viewState.showEmptyStub()

            override fun showEmptyError(error: Throwable) = viewState.showError(error)

            override fun showData(data: List<SelectorItem>) = optionsData.accept(data)
        })

    private var query: String = String.empty()
    private val optionsData: BehaviorRelay<List<SelectorItem>> =
        BehaviorRelay.createDefault(listOf())

    /**
     * Relies on the property initializers above having already run, since the subscription and the
     * first restart use optionsData and query.
     */
    init {
        forwardingSelectorDelegate.attachOptions(options)

        optionsData
            .map(::mapToIdentifiedItems)
            .map(::insertHeaders)
            .bindSubscriptionAsync(
                onNext = { viewState.showData(it) })
        paginator.restart()

        forwardingSelectorDelegate.titleRes?.let { viewState.setToolbarTitle(it) }
        forwardingSelectorDelegate.subtitleRes?.let { viewState.setToolbarSubtitle(it) }
        forwardingSelectorDelegate.queryHint?.let { viewState.setQueryHint(it) }
    }

    fun onBackClick() {
        dialogRouter.exit()
    }

    fun onBind(position: Int, itemsCount: Int) {
        // With the threshold of 25 and 100 items, binding position 76 requests the next page but
        // position 75 does not.
        if (position > itemsCount - DIFFERENCE_FOR_LOAD_NEW_PAGE) paginator.loadNewPage()
    }

    fun onRetryClick() = paginator.restart()

    fun onItemChanged(selected: SingleLineSelectedItem) = forwardingSelectorDelegate.onItemSelect(selected)

    fun onQueryChanged(query: String) {
        // Stored before the restart so that the requests it triggers read the new text.
        this.query = query
        paginator.restart()
    }

    private fun mapToIdentifiedItems(
        newData: List<SelectorItem>
    ): List<SingleLineSelectedItem> = newData.map { item ->
        SingleLineSelectedItem(item.id, item.text, false)
    }

    // Adds a letter header before each run of items whose text starts with a new letter
    private fun insertHeaders(items: List<SingleLineSelectedItem>): List<Any> =
        mutableListOf<Any>().also { resultDataList ->
            var firstLetter = '~'
            // Blank-text items are dropped. Because firstLetter starts as '~', the first item with
            // non-empty normalized text gets a header unless that text starts with '~'.
            items
                .filter { it.text.isNotBlank() }
                .forEach { item ->
                    item.text.replaceCharForSortedList()
                        .takeIf { it.isNotEmpty() }
                        ?.let { text ->
                            if (!text.startsWith(firstLetter, true)) {
                                // Case is ignored, and the header is the normalized text's own
                                // first character, so normalized texts "apple", "Avocado",
                                // "banana" give "a", apple, Avocado, "b", banana.
                                firstLetter = text.first()
                                resultDataList.add(firstLetter.toString())
                            }
                        }
                    // Added even when its normalized text is empty; such an item gets no header
                    // and leaves firstLetter unchanged.
                    resultDataList.add(item)
                }
        }

    /**
     * Sorting applies to each page on its own, by raw text. The fetch runs on the io scheduler and
     * results are delivered on main.
     */
    internal fun requestPage(page: Int): Single<List<SelectorItem>> =
        forwardingSelectorDelegate.requestPage(query, page)
            .map { list -> list.sortedBy { it.text } }
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.main())

    companion object {
        private const val DIFFERENCE_FOR_LOAD_NEW_PAGE = 25
    }
}
