/*
 * Drives a searchable, paginated single-choice list. Query edits go into queryRelay and are
 * debounced into paginator restarts. Each restart calls requestPage with the current query, and
 * the pages land in dataRelay. dataRelay is combined with selectedValueRelay to flag the chosen
 * row, optionally grouped under first-letter headers, and pushed to the view. Done hands the
 * current selection to the configuration and closes the dialog.
 */
package com.fenritro.selector.simpleselector

import com.talmetec.AnalyticsInteractor
import com.talmetec.BaseAnalyticEvent
import com.core.stuffs.android.recycler.PaginatorV2
import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.core.stuffs.network.NoNetworkException
import com.core.stuffs.networkstatus.NetworkStatusReceiver
import com.veltario.basemvp.RxMvpPresenter
import com.veltario.client.smartnavigation.android.dialog.DialogRouter
import com.veltario.coreandroid.recycler.screensconstructor.element.TextElement
import com.veltario.coreandroid.recycler.simple.SimpleSingleSelectAdapter
import com.veltario.coreandroid.recycler.simple.SimpleSingleSelectItem
import com.veltario.coreandroid.stub.StubFacade
import com.veltario.uikit.placeholder.PlaceholderView
import com.jakewharton.rxrelay2.BehaviorRelay
import com.fenritro.simpleconfiguration.SimpleConfiguration
import com.fenritro.simpleconfiguration.SimpleConfigurationParams
import com.yandex.mapkit.MapKitFactory
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.functions.BiFunction
import java.util.concurrent.TimeUnit
import timber.log.Timber

class SimpleSelectorPresenter(
        private val dialogRouter: DialogRouter,
        private val configuration: SimpleConfiguration<SimpleConfigurationParams>,
        override val schedulers: SchedulersProvider,
        private val stubFacade: StubFacade,
        private val networkStatusReceiver: NetworkStatusReceiver
) : RxMvpPresenter<SimpleSelectorView>(), PlaceholderView.Listener, SimpleSingleSelectAdapter.Listener {

    /**
     * The paginator fetches pages through requestPage and routes its empty-state callbacks to the
     * loader, dataRelay, the error screen or the empty screen.
     */
    private val paginator = PaginatorV2(::requestPage, object : PaginatorV2.EmptyViewController<SimpleSelectorItem> {
        override fun showEmptyProgress() = showLoaderIfAllow()
        override fun showData(data: List<SimpleSelectorItem>) = dataRelay.accept(data)

        override fun showEmptyError(error: Throwable) = onShowEmptyError(error)
        override fun showEmptyView() = showEmpty()
    })

    private var queryRelay: BehaviorRelay<String> = BehaviorRelay.createDefault("")
    /**
     * With no preselected value, an item with empty text stands for "nothing selected";
     * setSearchQuery relies on that.
     */
    private val selectedValueRelay = BehaviorRelay.createDefault(configuration.params.selectedValue ?: SimpleSelectorItem(text = ""))
    private val dataRelay = BehaviorRelay.createDefault<List<SimpleSelectorItem>>(emptyList())
    /**
     * Guards the query-changed analytics event so it fires at most once per presenter.
     */
    private var isQueryChangedEventSent: Boolean = false

    init {
        setSearchQuery()
        observeSearch()
        val newDataRelay = dataRelay
                .observeOn(schedulers.main())

        // Re-emits whenever either the data or the selection changes, so a click re-renders the
        // selected flags without refetching.
        val mergedData = Observable.combineLatest(newDataRelay, selectedValueRelay,
                BiFunction<List<SimpleSelectorItem>, SimpleSelectorItem, List<SimpleSingleSelectItem>> { newData, selected ->
                    mergeWithSelected(newData, selected)
                }
        )
        mergedData.transformData().bindSubscription(
                viewState::setData,
                onError = Timber::e
        )
        viewState.setConfiguration(configuration)
        // Runs after the relays above are initialised, since Kotlin runs initialisers in textual
        // order; this starts the first page load.
        paginator.restart()
    }

    override fun onFirstViewAttach() {
        if (configuration.useMapKit) {
            MapKitFactory.getInstance().onStart()
        }
    }

    /**
     * Stops MapKit under the same flag that started it in onFirstViewAttach.
     */
    override fun onDestroy() {
        super.onDestroy()
        paginator.release()
        if (configuration.useMapKit) {
            MapKitFactory.getInstance().onStop()
        }
    }

    /**
     * Rebuilds a SimpleSelectorItem from the clicked row's four texts. It then equals the matching
     * data item, which makes mergeWithSelected flag that row.
     */
    override fun onClickSimpleSingleListener(item: SimpleSingleSelectItem) {
        viewState.changeEnabledButton(true)
        selectedValueRelay.accept(
                SimpleSelectorItem(
                        text = item.firstText,
                        subText = item.firstSubText,
                        secondText = item.secondText,
                        secondSubText = item.secondSubText
                )
        )
        // Puts the selected item's text back into the search field.
        if (configuration.withReturnedQuery)
            setSearchQuery()
    }

    override fun onStubActionClick() = stubFacade.onActionClick()

    override fun onStubErrorActionClick() = onRetryClick()


    fun onBackClick() = dialogRouter.exit()

    fun loadPage() = paginator.loadNewPage()

    fun onRetryClick() = paginator.restart()

    fun onQueryChanged(query: String) = queryRelay.accept(query)

    /**
     * Sends the preselected value or the empty-text placeholder if no row was clicked.
     */
    fun onDoneClick() {
        dialogRouter.exit()
        configuration.sendResult(selectedValueRelay.value)
    }

    /**
     * Reads the query at call time, so a restart after the debounce fetches with the latest text;
     * the work runs on io and is delivered on main.
     */
    private fun requestPage(page: Int): Single<List<SimpleSelectorItem>> {
        return configuration.requestPage(page, queryRelay.value.orEmpty())
                .doOnError { Timber.e(it) }
                .subscribeOn(schedulers.io())
                .observeOn(schedulers.main())
    }

    // Groups items by their first letter, each group preceded by a header element
    private fun insertHeaders(data: List<SimpleSingleSelectItem>): List<Any> {
        // Groups share an entry only when their TextElement keys compare equal. The map keeps
        // insertion order, so groups follow first appearance rather than the alphabet. Example:
        // Apple, Banana, Avocado gives [A, Apple, Avocado, B, Banana]. A row with empty firstText
        // gets a null-text header.
        val groupped = mutableMapOf<TextElement, ArrayList<SimpleSingleSelectItem>>()
        data.forEach {
            val element = TextElement(text = it.firstText.firstOrNull()?.toString())
            groupped.getOrPut(element) { arrayListOf<SimpleSingleSelectItem>() }.add(it)
        }
        // reduce throws on an empty map, and transformData only calls this for non-empty data. The
        // first group's list is reused as the accumulator.
        return groupped
                .map<TextElement, MutableList<SimpleSingleSelectItem>, MutableList<Any>> { mutableListOf(it.key, *it.value.toTypedArray()) }
                .reduce { acc, list -> acc.addAll(list);acc }
    }

    /**
     * A row is selected only if all four texts equal the selection; a difference only in subText
     * leaves it unflagged.
     */
    private fun mergeWithSelected(newData: List<SimpleSelectorItem>, selected: SimpleSelectorItem) = newData
            .map {
                with(it) {
                    SimpleSingleSelectItem(
                            firstText = text,
                            firstSubText = subText,
                            secondText = secondText,
                            secondSubText = secondSubText,
                            isSelected = selected == this
                    )
                }
            }

    private fun setSearchQuery() {
        // Empty text means no selection, so the field is left untouched.
        if (selectedValueRelay.value.text.isNotEmpty())
            viewState.setQuery(selectedValueRelay.value.text)
    }

    private fun observeSearch() {
        // Each distinct query shows the loader and updates the top bar. skip(1) drops the initial
        // empty value so init does not restart the paginator twice. Analytics fires only for later
        // edits. The 200 ms debounce turns quickly typed "a", "ab", "abc" into a single restart
        // with "abc".
        queryRelay
                .distinctUntilChanged()
                .observeOn(schedulers.main())
                .doOnNext {
                    showLoaderIfAllow()
                    viewState.changeTopBar(it.isEmpty())
                }
                .observeOn(schedulers.io())
                .skip(1)
                .doOnNext { sendOnQueryChangedEvent() }
                .debounce(200, TimeUnit.MILLISECONDS)
                .bindSubscriptionAsync(
                        onNext = { paginator.restart() },
                        onError = Timber::e
                )
    }

    private fun Observable<List<SimpleSingleSelectItem>>.transformData(): Observable<List<Any>> {
        return this.map { data ->
            if (configuration.withHeaders && data.isNotEmpty()) {
                insertHeaders(data)
            } else {
                data
            }
        }
    }

    private fun sendOnQueryChangedEvent() {
        // Skipped when no event name is configured; otherwise it sends once and sets the flag.
        if (!isQueryChangedEventSent && !configuration.params.onQueryChangedEventName.isNullOrBlank()) {
            AnalyticsInteractor.sendEvent(object : BaseAnalyticEvent {
                override val eventName: String = configuration.params.onQueryChangedEventName.orEmpty()
            })
            isQueryChangedEventSent = true
        }
    }

    private fun showEmpty() {
        // No query yet shows the enter-text prompt; a query with no results shows the empty view.
        if (queryRelay.value.isEmpty())
            viewState.showEnterText(configuration)
        else
            viewState.showEmpty()
    }

    private fun showLoaderIfAllow() {
        if (configuration.withLoader) {
            viewState.showLoader()
        }
    }

    private fun onShowEmptyError(error: Throwable) {
        // Offline, NoNetworkException replaces the actual error.
        if (networkStatusReceiver.isNetworkAvailable()) {
            viewState.showError(error)
        } else {
            viewState.showError(NoNetworkException)
        }
    }
}
