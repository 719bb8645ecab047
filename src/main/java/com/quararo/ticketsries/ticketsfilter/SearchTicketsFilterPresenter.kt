/*
 * Drives the ticket search filter screen. Every edit makes a new SearchTicketsFilter copy and
 * passes it to accept, which stores it, pushes it into filterSubject and rebuilds the screen
 * elements. A debounced pipeline on filterSubject asks the interactor for the number of matching
 * tickets. Stage options are loaded once from the catalog and grouped by name. Client and realtor
 * choices come back through registered result listeners, dates through a listener under
 * DATE_RESULT_CODE, and the other selectors through the public onXSelected methods. filterHolder
 * feeds outside filters in through its observable, and it receives this screen's filter on show,
 * on clear, or on back with an empty filter.
 */
package com.quararo.ticketsries.ticketsfilter

import com.core.models.data.filter.Range
import com.core.models.space.mnemonics.objects.ObjectClass
import com.core.models.space.mnemonics.ticket.filter.TicketClientType
import com.core.models.space.mnemonics.ticket.filter.TicketSource
import com.core.stuffs.android.throwable.isNetworkError
import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.core.stuffs.resultlisteners.ResultBroadcasters
import com.core.stuffs.resultlisteners.ResultListener
import com.veltario.basemvp.RxMvpPresenter
import com.veltario.client.smartnavigation.android.dialog.DialogRouter
import com.veltario.coreandroid.recycler.screensconstructor.ScreenElement
import com.veltario.coreandroid.recycler.screensconstructor.ScreenElementKey
import com.veltario.coreandroid.recycler.screensconstructor.delegate.PairTextFieldsDelegate
import com.veltario.coreandroid.recycler.screensconstructor.delegate.cell.CellDelegate
import com.veltario.coreandroid.recycler.screensconstructor.delegate.switchercell.SwitcherCellDelegate
import com.veltario.coreandroid.recycler.screensconstructor.element.CellElement
import com.veltario.coreandroid.stub.StubFacade
import com.veltario.models.data.phonebook.user.User
import com.veltario.models.data.ticket.filter.SearchTicketsFilter
import com.veltario.models.data.ticket.filter.TicketStage
import com.veltario.models.data.ticket.filter.client.Client
import com.veltario.models.data.ticket.ticketstage.TicketStageCatalog
import com.veltario.uikit.placeholder.PlaceholderUiData
import com.veltario.uikit.placeholder.PlaceholderView
import com.quararo.catalogs.space.CatalogsInteractor
import com.quararo.objects.space.filtertickets.SearchTicketsFilterInteractor
import com.quararo.profile.ries.space.ProfileInteractorRies
import com.quararo.ticketsries.R
import com.quararo.ticketsries.ticketsfilter.adapter.SearchScreenFactory
import com.quararo.ticketsries.ticketsfilter.adapter.TicketFilterKeys
import com.jakewharton.rxrelay2.BehaviorRelay
import com.fenritro.base.ChoiceMode
import com.fenritro.selector.SelectorScreen
import com.fenritro.spacescreens.people.ClientParams
import com.fenritro.spacescreens.people.ContactParams
import com.fenritro.spacescreens.people.ReturnType
import io.reactivex.Observable
import io.reactivex.Single
import java.util.Date
import java.util.concurrent.TimeUnit
import timber.log.Timber

class SearchTicketsFilterPresenter(
        private val dialogRouter: DialogRouter,
        override val schedulers: SchedulersProvider,
        private val stubFacade: StubFacade,
        private val catalogsInteractor: CatalogsInteractor,
        private val searchTicketsFilterInteractor: SearchTicketsFilterInteractor,
        private val filterHolder: SearchTicketsFilterHolder,
        private val profileInteractor: ProfileInteractorRies,
) : RxMvpPresenter<SearchTicketsFilterView>(), CellDelegate.Listener,
        PairTextFieldsDelegate.Listener, SwitcherCellDelegate.Listener, PlaceholderView.Listener {

    /**
     * Only accept assigns this field, so it always equals the last value pushed to filterSubject
     * and the last rendered elements.
     */
    private var searchTicketsFilter: SearchTicketsFilter = SearchTicketsFilter()
    /**
     * The relay starts with the initial empty filter, so the count pipeline has a value as soon as
     * it subscribes.
     */
    private val filterSubject: BehaviorRelay<SearchTicketsFilter> =
            BehaviorRelay.createDefault(searchTicketsFilter)

    /**
     * Applies the user list returned by the contact selector; a result that is not a List leaves
     * the filter unchanged.
     */
    private val onRealtorSelected: ResultListener = ResultListener { result ->
        (result as? List<User>)?.let { accept(searchTicketsFilter.copy(realtor = it)) }
    }

    /**
     * Stage groups built by loadingStages; the list stays empty until the catalog loads, so the
     * stage selector offers nothing before then.
     */
    private var allStages: List<TicketStage> = emptyList()

    private val onClientSelected = ResultListener { result ->
        (result as? List<Client>)?.let { accept(searchTicketsFilter.copy(client = it)) }
    }

    init {
        viewState.showLoader()
        accept(searchTicketsFilter)

        registerResult(onClientSelected)
        loadingStages()

        registerResult(onRealtorSelected)
        // -1 means no count to show, the same value the pipeline emits for an empty filter.
        viewState.showCount(-1)

        // distinctUntilChanged skips equal filters, and debounce lets a 200 ms burst of edits
        // cause one request. switchMapSingle drops the pending request when a newer filter
        // arrives.
        val countSubscription: Observable<Int> = filterSubject
                .distinctUntilChanged()
                .debounce(200, TimeUnit.MILLISECONDS)
                .switchMapSingle { searchFilter ->
                    if (!filterSubject.value.isEmpty()) {
                        // A failed request is logged and turned into Single.never, so the error
                        // does not end the subscription; that filter simply gets no count, and the
                        // next change starts a fresh request.
                        searchTicketsFilterInteractor.getCount(searchFilter)
                                .doOnError { Timber.e(it) }
                                .onErrorResumeNext(Single.never<Int>()) }
                    else { Single.just(-1) } }
        // onSubscribe puts the button into its loading state. The second showCount argument tells
        // the view whether the filter has any criteria.
        bindSubscriptionAsync(countSubscription,
                { viewState.showCount(it, !filterSubject.value.isEmpty()) },
                onError = { Timber.e(it) },
                onSubscribe = { viewState.showLoadingButton() })

        // Filters set in the holder from elsewhere enter the same path as local edits.
        bindSubscriptionAsync(filterHolder.observe(), { accept(it) })
    }

    /**
     * The field is updated before the relay and the render, so anything that reads
     * searchTicketsFilter during them sees the new value.
     */
    private fun accept(filter: SearchTicketsFilter) {
        searchTicketsFilter = filter

        filterSubject.accept(filter)

        val filterElements = getFilterElements(searchTicketsFilter)
        viewState.setData(filterElements)
    }

    /**
     * Groups catalog entries by name. For example, entries named n1, n1, n2 with ids 1, 2, 3 give
     * two TicketStage values: the title of the first n1 entry with ids [1, 2], and the n2 title
     * with [3]. Load errors go to handleLoadingError.
     */
    private fun loadingStages() {
        bindSubscriptionAsync(catalogsInteractor.getTicketStages(),
                { catalogStages: List<TicketStageCatalog> ->
                    allStages = catalogStages.map { it.name }
                            .distinct()
                            .map { stageName ->
                                val list = catalogStages.filter { it.name == stageName }
                                val title = list.firstOrNull()?.title.orEmpty()
                                val id = list.map { it.id }
                                TicketStage(title, id)
                            }
                },
                ::handleLoadingError)
    }

    /**
     * Removes the date listener so that a late date-picker result cannot reach this presenter
     * after it is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()

        ResultBroadcasters.removeResultListener(DATE_RESULT_CODE)
    }

    /**
     * Routes the click by element key; keys not listed here do nothing.
     */
    override fun onCellClick(item: CellElement) {
        when (item.key) {
            TicketFilterKeys.Client -> onTicketClientClick()
            TicketFilterKeys.Realtor -> onTicketRealtorClick()
            TicketFilterKeys.TypeObject -> onTicketObjectTypeClick(searchTicketsFilter.objectType.orEmpty())
            TicketFilterKeys.Source -> onTicketSourceClick(searchTicketsFilter.source.orEmpty())
            TicketFilterKeys.TypeClient -> onTicketClientTypeClick(searchTicketsFilter.clientType.orEmpty())
            TicketFilterKeys.Stage -> onTicketStageClick()
        }
    }

    /**
     * The first right icon of each selector cell clears that criterion by setting it to an empty
     * list.
     */
    override fun onCellRightItemFirstClick(item: CellElement) {
        when (item.key) {
            TicketFilterKeys.Client -> onTicketClientClear()
            TicketFilterKeys.Realtor -> onTicketRealtorClear()
            TicketFilterKeys.TypeObject -> onTicketObjectTypeClear()
            TicketFilterKeys.Source -> onTicketSourceClear()
            TicketFilterKeys.TypeClient -> onTicketClientTypeClear()
            TicketFilterKeys.Stage -> onTicketStageClearClick()
        }
    }

    override fun onCellRightItemSecondClick(item: CellElement) {
        when (item.key) {
            // Resets both ends of the creation-date range to null.
            TicketFilterKeys.DateCreateHeader -> accept(searchTicketsFilter.copy(dateCreate = Range<Date>(null, null)))
        }
    }

    /**
     * The listener is registered before the picker opens. It replaces only the end of the range
     * that was tapped, then removes itself after a single result.
     */
    override fun onPairTextFieldsClickListener(key: ScreenElementKey, isStartField: Boolean) {
        ResultBroadcasters.setResultListener(DATE_RESULT_CODE, ResultListener { result ->
            val date = result as Date
            if (isStartField) {
                accept(searchTicketsFilter.copy(dateCreate = Range(date, searchTicketsFilter.dateCreate.to)))
            } else {
                accept(searchTicketsFilter.copy(dateCreate = Range(searchTicketsFilter.dateCreate.from, date)))
            }
            ResultBroadcasters.removeResultListener(DATE_RESULT_CODE)
        })

        val dateCreate = searchTicketsFilter.dateCreate
        if (isStartField) {
            // The picker opens on the chosen date or on today. The start field is capped by the
            // current end date, and the end field below is bounded below by the start date.
            viewState.showDatePicker(dateCreate.from ?: Date(), maxDate = dateCreate.to)
        } else {
            viewState.showDatePicker(dateCreate.to ?: Date(), minDate = dateCreate.from)
        }
    }

    override fun afterPairTextChangeListener(key: ScreenElementKey, items: Pair<String?, String?>) {
        // ignore
    }

    override fun onStubActionClick() {
        stubFacade.onActionClick()
    }


    /**
     * Retry from the error placeholder: it re-renders the current filter and repeats stage
     * loading.
     */
    override fun onStubErrorActionClick() {
        accept(searchTicketsFilter)
        loadingStages()
    }

    override fun onSwitcherCheckedChanged(key: ScreenElementKey?, state: Boolean) {
        val newFilter = searchTicketsFilter.copy(isRegional = state)
        accept(newFilter)
    }


    /**
     * Hands the current filter to the holder before closing the screen.
     */
    fun showTickets() {
        filterHolder.set(searchTicketsFilter)
        dialogRouter.exit()
    }

    fun onBackClick() {
        // The holder is written only when the filter is empty, so backing out applies a cleared
        // filter but leaves a non-empty edit unpublished.
        if (searchTicketsFilter.isEmpty()) {
            filterHolder.set(searchTicketsFilter)
        }
        dialogRouter.exit()
    }

    /**
     * Resets the screen and publishes the empty filter at once, without closing.
     */
    fun onClearClick() {
        accept(SearchTicketsFilter())
        filterHolder.set(searchTicketsFilter)
    }

    fun onTicketObjectTypeSelected(selectedTypes: List<ObjectClass>) {
        val newFilter = searchTicketsFilter.copy(objectType = selectedTypes)
        accept(newFilter)
    }

    private fun onTicketObjectTypeClick(objectTypes: List<ObjectClass>) {
        viewState.showTicketObjectTypeSelector(objectTypes)
    }

    private fun onTicketObjectTypeClear() {
        val newFilter = searchTicketsFilter.copy(objectType = emptyList())
        accept(newFilter)
    }

    fun onTicketSourceSelected(ticketSources: List<TicketSource>) {
        val newFilter = searchTicketsFilter.copy(source = ticketSources)
        accept(newFilter)
    }

    fun onTicketClientTypeSelected(ticketClientTypes: List<TicketClientType>) {
        val newFilter = searchTicketsFilter.copy(clientType = ticketClientTypes)
        accept(newFilter)
    }

    /**
     * The selector returns titles, which are mapped back to stage groups by title. Titles with no
     * matching group are dropped.
     */
    fun onTicketStagesSelected(selected: List<String>) {
        val list = allStages.filter { it.title in selected }
        val newFilter = searchTicketsFilter.copy(stage = list)
        accept(newFilter)
    }

    private fun getFilterElements(searchTicketsFilter: SearchTicketsFilter): List<ScreenElement> {
        return SearchScreenFactory(searchTicketsFilter).create()
    }

    /**
     * Preselects the current client ids. The result code of onClientSelected makes the choice come
     * back through that listener.
     */
    private fun onTicketClientClick() {
        dialogRouter.forward(
                SelectorScreen(ClientParams(
                        titleRes = R.string.shared_fio_client,
                        selectedIds = searchTicketsFilter.client?.map { it.id } ?: emptyList(),
                        resultCode = getResultCodeByListener(onClientSelected))))
    }

    private fun onTicketClientClear() {
        val newFilter = searchTicketsFilter.copy(client = emptyList())
        accept(newFilter)
    }


    private fun onTicketSourceClick(sources: List<TicketSource>) {
        viewState.showTicketSourceSelector(sources)
    }

    private fun onTicketSourceClear() {
        val newFilter = searchTicketsFilter.copy(source = emptyList())
        accept(newFilter)
    }

    private fun onTicketRealtorClick() {
        // Opens a multi-choice contact picker that returns users. It is preselected with the
        // current realtor ids, and its result reaches onRealtorSelected.
        dialogRouter.forward(
                SelectorScreen(ContactParams(
                        R.string.shared_fio_or_code_realtor_with_comma,
                        ReturnType.USER,
                        ChoiceMode.MULTI,
                        listOf(profileInteractor.getFromCache().id),
                        false,
                        searchTicketsFilter.realtor?.map { it.id } ?: emptyList(),
                        getResultCodeByListener(onRealtorSelected))))
    }


    private fun onTicketRealtorClear() {
        val newFilter = searchTicketsFilter.copy(realtor = emptyList())
        accept(newFilter)
    }

    /**
     * Offers every group title and marks the selected ones; a null stage list counts as nothing
     * selected.
     */
    private fun onTicketStageClick() {
        val allValue = allStages.map { it.title }
        val selectedValue = searchTicketsFilter.stage?.map { it.title }
        viewState.showTicketStageSelector(allValue, selectedValue ?: emptyList())
    }

    private fun onTicketStageClearClick() {
        val newFilter = searchTicketsFilter.copy(stage = emptyList())
        accept(newFilter)
    }

    private fun onTicketClientTypeClick(clientTypes: List<TicketClientType>) {
        viewState.showTicketClientTypeSelector(clientTypes)
    }


    private fun onTicketClientTypeClear() {
        val newFilter = searchTicketsFilter.copy(clientType = emptyList())
        accept(newFilter)
    }

    /**
     * A network error shows the network placeholder and any other error shows the service one.
     * Both pass this presenter as listener, so their actions come back to the stub handlers here.
     */
    private fun handleLoadingError(error: Throwable) {
        val placeholderUiData: PlaceholderUiData =
                if (error.isNetworkError()) {
                    PlaceholderUiData.NetworkError(listener = this)
                } else {
                    PlaceholderUiData.ServiceError(listener = this)
                }
        viewState.fillPlaceholder(placeholderUiData)
    }

    companion object {

        /**
         * The same code is used for the date listener's registration, its self-removal, and its
         * removal in onDestroy.
         */
        private const val DATE_RESULT_CODE = 1138
    }
}
