/*
 * Drives a searchable, paginated picker dialog. Pages fetched through the paginator land in
 * dataRelay, where they are combined with the current selection from selectedIdsRelay. Each item
 * is marked checked, optionally grouped under letter headers, and pushed to the view. Click
 * handlers change the selection by mutating the list in selectedIdsRelay and re-emitting it, which
 * redraws the list without reloading. Typed queries go through queryRelay and, after a debounce,
 * restart the paginator; requestPage then reads the latest query. Finishing actions map the chosen
 * ids through the configuration into a result, deliver it via ResultRegistrar and close the
 * dialog.
 */
package com.fenritro.selector

import com.talmetec.AnalyticsInteractor
import com.talmetec.BaseAnalyticEvent
import com.core.stuffs.android.recycler.PaginatorV2
import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.core.stuffs.resources.ResourceManager
import com.core.stuffs.resultlisteners.ResultRegistrar
import com.veltario.basemvp.RxMvpPresenter
import com.veltario.client.smartnavigation.android.dialog.DialogRouter
import com.veltario.coreandroid.recycler.screensconstructor.element.CheckCellElement
import com.veltario.coreandroid.recycler.screensconstructor.element.CheckableGroupElement
import com.veltario.coreandroid.recycler.screensconstructor.element.PeopleCellElement
import com.veltario.coreandroid.recycler.screensconstructor.element.RadioCellElement
import com.veltario.coreandroid.recycler.screensconstructor.element.SpacingElement
import com.veltario.coreandroid.recycler.screensconstructor.element.TextElement
import com.veltario.coreandroid.stub.StubFacade
import com.veltario.uikit.alert.AlertUi
import com.veltario.uikit.controls.ControlState
import com.veltario.uikit.controls.ControlState.Companion.toControlState
import com.veltario.uikit.placeholder.PlaceholderView
import com.jakewharton.rxrelay2.BehaviorRelay
import com.fenritro.base.ChoiceMode
import com.fenritro.configuration.AlertController
import com.fenritro.configuration.Configuration
import com.fenritro.configuration.ConfigurationParams
import com.fenritro.selector.adapter.SelectorAdapter
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.functions.BiFunction
import timber.log.Timber
import java.util.Date
import java.util.concurrent.TimeUnit

class SelectorPresenter(
    private val dialogRouter: DialogRouter,
    private val configuration: Configuration<ConfigurationParams>,
    private val resources: ResourceManager,
    private val stubFacade: StubFacade,
    override val schedulers: SchedulersProvider
) : RxMvpPresenter<SelectorView>(), SelectorAdapter.Listener, PlaceholderView.Listener {

    /**
     * Starts as "" so requestPage has a query before the user types anything.
     */
    private val queryRelay: BehaviorRelay<String> = BehaviorRelay.createDefault("")
    /**
     * Seeded with a mutable copy of the configured ids. Handlers cast the value back to
     * MutableList and edit it in place, so every list accepted here must be mutable.
     */
    private val selectedIdsRelay: BehaviorRelay<List<Long>> =
        BehaviorRelay.createDefault(configuration.params.selectedIds.toMutableList())

    /**
     * Has no default value, so combineLatest in init emits nothing until the first page arrives.
     */
    private val dataRelay: BehaviorRelay<List<Any>> = BehaviorRelay.create()

    /**
     * Time in milliseconds of the last radio click that was let through; used to drop a second
     * click within 400 ms.
     */
    private var radioClickTime = 0L
    /**
     * Makes the query analytics event fire at most once per presenter.
     */
    private var isQueryChangedEventSent = false

    /**
     * The paginator calls requestPage for each page and reports progress, data and errors through
     * this controller.
     */
    private val paginator = PaginatorV2<Any>(
        ::requestPage,
        object : PaginatorV2.EmptyViewController<Any> {
            override fun showEmptyProgress() {
                showLoaderIfAllow()
            }

            override fun showData(data: List<Any>) {
                // Feeds the combined stream built in init rather than the view directly, so the
                // selection state is applied before drawing.
                dataRelay.accept(data)
            }

            override fun showEmptyError(error: Throwable) {
                viewState.showError(error)
            }

            override fun showEmptyView() {
                viewState.showEmpty(configuration)
            }

            override fun showPageLoadingProgress() {
                viewState.showPageLoadingProgress()
            }

            override fun hidePageLoadingProgress() {
                viewState.hidePageLoadingProgress()
            }

            override fun showPageLoadingError(error: Throwable) {
                viewState.showPageLoadingError(error)
            }

            override fun hidePageLoadingError() {
                viewState.hidePageLoadingError()
            }
        }
    )


    /**
     * Order: the alert controller is attached, search is wired, the render stream is bound, then
     * the first load starts.
     */
    init {
        configuration.attachAlertController(object : AlertController {
            override fun fillAlert(ui: AlertUi) = viewState.fillAlert(ui)
        })
        with(configuration) {
            if (withSearch) observeSearch()

            val observable = dataRelay.observeOn(schedulers.main())
                .run {
                    // Re-emits whenever either the data or the selection changes. Toggling a
                    // checkbox therefore redraws the current data with new check states and no new
                    // request.
                    Observable.combineLatest(this, selectedIdsRelay,
                        BiFunction<List<Any>, List<Long>, List<Any>> { data, selectedIds ->
                            mergeWithSelected(data, selectedIds)
                        })
                }
                .run { transformData(this) }

            bindSubscription(observable, {
                updateTitle()
                // The second argument is false only in GROUP mode.
                viewState.showData(it, mode != ChoiceMode.GROUP)
            }, onError = { Timber.e(it) })
        }
        viewState.setConfiguration(configuration)
        paginator.restart()
        updateTitle()
    }


    fun onBack() = dialogRouter.exit()

    fun loadPage() = paginator.loadNewPage()

    fun onDoneClick() {
        // Maps the whole current selection to a result, sends it, then closes the dialog.
        val single = configuration.mapResult(selectedIdsRelay.value as List<Long>)
        bindSubscription(single, { sendResult(it); dialogRouter.exit() })
    }

    fun onQueryChanged(query: String) = queryRelay.accept(query)

    fun onPageRetryClick() = paginator.loadNewPage()

    //< SelectorAdapter.Listener

    override fun onCheckedListener(id: Long, isChecked: Boolean) {
        // The top bar mode is changed only when no search query is active.
        if (queryRelay.value?.isEmpty() == true) {
            viewState.changeTopBarMode()
        }
        val selectedIds = selectedIdsRelay.value as MutableList<Long>
        if (isChecked && !selectedIds.contains(id)) {
            selectedIds.add(id)
        } else {
            selectedIds.remove(id)
        }
        selectedIdsRelay.accept(selectedIds)
    }

    override fun onPeopleClickListener(item: PeopleCellElement) {
        val isMultiMode = configuration.mode == ChoiceMode.MULTI
        // In single mode, the clicked id alone is mapped to a result. On success the selection and
        // top bar are updated and the dialog exits before the result is sent. On failure a network
        // alert is shown whose button repeats this same click.
        if (isMultiMode) { // в мульти моде переключаем значение
            val selectedIds = selectedIdsRelay.value as MutableList<Long>
            if (!selectedIds.contains(item.id)) {
                selectedIds.add(item.id)
            } else {
                selectedIds.remove(item.id)
            }
            selectedIdsRelay.accept(selectedIds)
        } else {
            val single = with(configuration) {
                mapResult(listOf<Long>(item.id))
                    .doOnSuccess {
                        viewState.changeTopBarMode()
                        selectedIdsRelay.accept(mutableListOf(item.id))
                    }
                    .observeOn(schedulers.main())
            }

            bindSubscription(single, { dialogRouter.exit(); sendResult(it) },
                {
                    showError(it) { onPeopleClickListener(item) }
                    Timber.d(it)
                })
        }
    }

    override fun onRadioClickListener(item: RadioCellElement) {
        selectedIdsRelay.accept(mutableListOf(item.id))

        //обработка дабл клика на радио кнопку
        val currentTime = Date().time
        val sinceLastClick = (Date().time - radioClickTime).toDouble()
        if (sinceLastClick < 400) return
        radioClickTime = currentTime

        // Only SINGLE_WITH_EXIT sends the result here. After a 200 ms pause on the io scheduler,
        // control returns to main to either continue or exit.
        val single: Single<out Any?> = configuration.mapResult(listOf<Long>(item.id))
            .doOnSuccess {
                if (configuration.mode == ChoiceMode.SINGLE_WITH_EXIT) {
                    viewState.changeTopBarMode()
                    sendResult(it)
                }
            }
            .subscribeOn(schedulers.main())
            .observeOn(schedulers.io())
            .delay(200, TimeUnit.MILLISECONDS)
            .observeOn(schedulers.main())
        bindSubscription(single, {
            when (configuration.mode) {
                // SINGLE_WITH_CONTINUATION keeps the dialog open and hands the id to the
                // configuration; every other mode exits.
                ChoiceMode.SINGLE_WITH_CONTINUATION -> {
                    configuration.onItemClickWithContinuation(item.id)
                }
                else -> dialogRouter.exit()
            }
        })
    }

    override fun onCheckedGroupListener(item: CheckableGroupElement, isChecked: Boolean) {
        val selectedIds = selectedIdsRelay.value as MutableList<Long>
        when (item) {
            is CheckableGroupElement.Header -> {
                // A header toggles all its children at once. addAll appends only the child ids
                // not already in the list.
                if (isChecked) selectedIds.addAll(item.childIds.filterNot(selectedIds::contains)) else selectedIds.removeAll(item.childIds)
            }
            is CheckableGroupElement.Value -> {
                // A single value toggles only its own id; the header's checked state is
                // recalculated in mergeCheckableGroupWithSelected.
                if (isChecked) {
                    selectedIds.add(item.id)
                } else {
                    selectedIds.remove(item.id)
                }
            }
        }
        selectedIdsRelay.accept(selectedIds)
    }

    //>

    //< PlaceholderView.Listener

    override fun onStubErrorActionClick() = onRetryClick()

    override fun onStubActionClick() = stubFacade.onActionClick()

    //>

    private fun onRetryClick() = paginator.restart()

    /**
     * Returns new copies with isChecked set from the selection. Other item types pass through
     * unchanged, and GROUP mode uses the tri-state group logic instead.
     */
    private fun mergeWithSelected(data: List<Any>, selectedIds: List<Long>): List<Any> {
        return if (configuration.mode == ChoiceMode.GROUP) {
            mergeCheckableGroupWithSelected(data, selectedIds)
        } else {
            data.map {
                when (it) {
                    is PeopleCellElement -> it.copy(isChecked = selectedIds.contains(it.id))
                    is RadioCellElement -> it.copy(isChecked = selectedIds.contains(it.id))
                    is CheckCellElement -> it.copy(isChecked = selectedIds.contains(it.id))
                    else -> it
                }
            }
        }
    }

    private fun sendOnQueryChangedEvent() {
        // Skipped when no event name is configured.
        if (!isQueryChangedEventSent && configuration.params.onQueryChangedEventName.isNotBlank()) {
            AnalyticsInteractor.sendEvent(object : BaseAnalyticEvent {
                override val eventName: String = configuration.params.onQueryChangedEventName
            })
            isQueryChangedEventSent = true
        }
    }

    private fun updateTitle() {
        // A string resource takes priority over a plain title, and an empty title is the fallback.
        // Example: title "People" with three ids selected in MULTI mode becomes "People (3)".
        var title = configuration.titleRes?.run(resources::getString) ?: configuration.title ?: ""
        if (configuration.mode in listOf(ChoiceMode.MULTI, ChoiceMode.GROUP) && selectedIdsRelay.value.isNotEmpty()) {
            title += " (${selectedIdsRelay.value.size})"
        }
        viewState.setTitle(title)
    }

    private fun transformData(observable: Observable<List<Any>>): Observable<List<Any>> =
        observable.map {
            // The non-empty check matters because insertHeaders uses reduce, which throws on an
            // empty list.
            if (configuration.withHeaders && it.isNotEmpty()) insertHeaders(it) else it
        }

    /**
     * Groups items by the first character of their text, with a header element before each group.
     * Example: Anna, Boris, Alex become [A, Anna, Alex, B, Boris], assuming equal header texts
     * make equal keys.
     */
    private fun insertHeaders(data: List<Any>): List<Any> {
        fun headerElement(text: String): TextElement {
            return TextElement(text = text)
        }

        fun buildWithHeaders(data: List<Any>): List<MutableList<Any>> {
            // mutableMapOf keeps insertion order, so groups appear in the order each first letter
            // is first met, not alphabetically.
            val map = mutableMapOf<TextElement, MutableList<Any>>() // по порядку делается, по идее
            data.forEach { item ->
                val header = when (item) {
                    is CheckCellElement -> headerElement(item.firstText.firstOrNull().toString())
                    is RadioCellElement -> headerElement(item.firstText.firstOrNull().toString())
                    is PeopleCellElement -> headerElement(item.text.firstOrNull().toString())
                    else -> headerElement(EMPTY_STRING)
                }
                // Grouping relies on two TextElements with the same text matching as the same map
                // key.
                map.getOrPut(header) { mutableListOf() }.add(item)
            }

            // Each group becomes a list that starts with its header; the lists are then joined by
            // the reduce below.
            return map.map { (key, value) -> mutableListOf<Any>(key, *value.toTypedArray()) }
        }

        return buildWithHeaders(data).reduce { acc, list ->
            acc.addAll(list)
            acc
        }
    }

    private fun mergeCheckableGroupWithSelected(data: List<Any>, selectedIds: List<Long>): List<Any> {
        return with(mutableListOf<Any>()) {
            data.forEach { item ->
                when (item) {
                    is CheckableGroupElement.Header -> {
                        // Example: for children [1, 2, 3], selection [1, 2, 3] gives CHECKED, [2]
                        // gives PARTIALLY_CHECKED and [] gives UNCHECKED. A header with no
                        // children is always UNCHECKED.
                        val headerState = when {
                            item.childIds.isEmpty() -> ControlState.UNCHECKED
                            item.childIds.all(selectedIds::contains) -> ControlState.CHECKED
                            item.childIds.any(selectedIds::contains) -> ControlState.PARTIALLY_CHECKED
                            else -> ControlState.UNCHECKED
                        }
                        // Each header is drawn with a spacing element before it. Items that are
                        // neither Header nor Value are dropped from the list.
                        add(SpacingElement())
                        add(item.copy(_state = headerState))
                    }
                    is CheckableGroupElement.Value -> {
                        add(item.copy(_state = selectedIds.contains(item.id).toControlState()))
                    }
                }
            }
            this
        }
    }

    /**
     * The top bar reacts to every distinct query, including the initial "". skip(1) then drops
     * that initial value so startup does not restart the paginator twice, because init already
     * does.
     */
    private fun observeSearch() {
        val observable = queryRelay
            .distinctUntilChanged()
            .observeOn(schedulers.main())
            .doOnNext { viewState.changeTopBar(it.isEmpty()) }
            .observeOn(schedulers.io())
            .skip(1)
            .doOnNext { sendOnQueryChangedEvent() }
            .debounce(200, TimeUnit.MILLISECONDS) // задержка для обработки ввода

        bindSubscriptionAsync(observable, {
            // Example: "ab" triggers no reload, while "abc" or clearing the field does.
            if (it.length >= 3 || it.isEmpty()) {
                showLoaderIfAllow()
                paginator.restart()
            }
        }, onError = { Timber.e(it) })
    }

    private fun showLoaderIfAllow() {
        if (configuration.withLoader) viewState.showProgress()
    }

    private fun sendResult(result: Any?) {
        // A resultCode of zero or less means no result is delivered. (A Single never emits null.)
        configuration.params.resultCode.toInt().takeIf { it > 0 && result != null }?.also {
            ResultRegistrar.sendResult(it, result!!)
        }
    }

    private fun showError(error: Throwable, onRetry: () -> Unit) {
        viewState.hideKeyboard()
        viewState.fillAlert(
            AlertUi.NetworkError(
                onButtonClick = {
                    viewState.fillAlert(AlertUi.Empty)
                    onRetry()
                },
                onCloseClick = { viewState.fillAlert(AlertUi.Empty) }
            )
        )
    }

    /**
     * When isSinglePage is set, pages after the first return an empty list, which ends pagination.
     * Items whose main text is blank are dropped, and the rest are trimmed. Because of this,
     * insertHeaders always sees a visible first character.
     */
    fun requestPage(page: Int): Single<List<Any>> {
        return run {
            if (configuration.isSinglePage && page != 1) Single.just(emptyList())
            else configuration.requestPage(page, queryRelay.value.trim())
        }.map { list ->
            list.mapNotNull { item ->
                if (item is PeopleCellElement) {
                    item.takeUnless { it.text.isBlank() }
                        ?.copy(text = item.text.trim())
                } else if (item is RadioCellElement) {
                    item.takeUnless { it.firstText.isBlank() }
                        ?.copy(firstText = item.firstText.trim())
                } else if (item is CheckCellElement) {
                    item.takeUnless { it.firstText.isBlank() }
                        ?.copy(firstText = item.firstText.trim())
                } else {
                    item
                }
            }
        }
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.main())
    }

    companion object {
        private const val EMPTY_STRING = ""
    }
}
