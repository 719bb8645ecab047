/*
 * Keeps a draft new-houses filter for a room filter dialog, lets the user edit it through cell,
 * switcher and range callbacks, and hands it to RoomFilterHolder on search. The draft lives in the
 * propertyFilter relay, which init seeds from the holder. Each edit copies the current value with
 * one field changed, accepts the copy, then rebuilds the whole screen element list through
 * BaseFilterFactory and sends it to the view. Deadline and repair choices open SelectorScreen
 * dialogs whose results come back through the two ResultListeners registered in init. On search,
 * an analytics event is sent for each field that differs from the holder's data, then the draft is
 * submitted and the dialog closes.
 */
package com.veltario.objectsui.newcomplex.flatlist.roomfilter

import com.talmetec.AnalyticsInteractor
import com.core.models.data.currency.getPriceTitleSpace
import com.core.models.space.enums.objects.ObjectOperationType
import com.core.models.space.mnemonics.objects.ObjectClass
import com.core.models.space.mnemonics.objects.Repair
import com.core.stuffs.android.KeyboardInfoHolder
import com.core.stuffs.di.PrimitiveWrapper
import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.core.stuffs.resources.ResourceManager
import com.core.stuffs.resultlisteners.ResultListener
import com.core.stuffs.utils.differsFrom
import com.veltario.basemvp.RxMvpPresenter
import com.veltario.client.smartnavigation.android.dialog.DialogRouter
import com.veltario.coreandroid.recycler.screensconstructor.ScreenElement
import com.veltario.coreandroid.recycler.screensconstructor.ScreenElementKey
import com.veltario.coreandroid.recycler.screensconstructor.delegate.RadioCellDelegate
import com.veltario.coreandroid.recycler.screensconstructor.delegate.RangeFieldDelegate
import com.veltario.coreandroid.recycler.screensconstructor.delegate.cell.CellDelegate
import com.veltario.coreandroid.recycler.screensconstructor.delegate.switchercell.SwitcherCellDelegate
import com.veltario.coreandroid.recycler.screensconstructor.element.CellElement
import com.veltario.coreandroid.recycler.screensconstructor.element.RadioCellElement
import com.veltario.coreandroid.recycler.screensconstructor.element.Range
import com.veltario.filter.space.newhouses.NewHousesFilter
import com.veltario.objectsui.analytics.RoomFilterAnalyticEvent
import com.veltario.objectsui.di.CityId
import com.veltario.objectsui.di.OfficeId
import com.veltario.objectsui.newcomplex.flatlist.roomfilter.adapter.RoomFilterKeys
import com.veltario.objectsui.newcomplex.flatlist.roomfilter.factory.BaseFilterFactory
import com.quararo.catalogs.deadline.DeadlineInteractor
import com.quararo.parsecatalogs.currency.CurrenciesInteractor
import com.jakewharton.rxrelay2.BehaviorRelay
import com.fenritro.screens.deadline.DeadlinesParams
import com.fenritro.screens.deadline.getDeadlinesByIds
import com.fenritro.screens.deadline.getIdsByDeadlines
import com.fenritro.screens.deadline.toCheckableGroups
import com.fenritro.selector.SelectorScreen
import com.fenritro.spacescreens.repairs.RepairsParams

class RoomFilterPresenter(override val schedulers: SchedulersProvider,
                      @CityId private val cityId: PrimitiveWrapper<Long>,
                      @OfficeId private val officeId: PrimitiveWrapper<Long>,
                      private val dialogRouter: DialogRouter,
                      private val resourceManager: ResourceManager,
                      private val deadlineInteractor: DeadlineInteractor,
                      private val currenciesInteractor: CurrenciesInteractor,
                      private val filterDataHolder: RoomFilterHolder) :
        RxMvpPresenter<RoomFilterView>(), RadioCellDelegate.Listener,
                RangeFieldDelegate.Listener, CellDelegate.Listener, SwitcherCellDelegate.Listener {
    
    // Declared before init so the listeners are already set when registered there.
    private val onDeadlineSelected = ResultListener {
        (it as? List<Long>)?.let { onDeadlinesSelected(it) }
    }
    
    /**
     * Receives the repair ids chosen in the repairs selector, turns them into Repair values with
     * Repair.get and stores them in the draft; a result that is not a List is ignored and nothing
     * is re-rendered.
     */
    private val onRepairsSelected = ResultListener {
        (it as? List<Long>)?.let { id ->
            propertyFilter.value.copy(repairs = Repair.get(id)).run { propertyFilter.accept(this) }
            acceptWithoutBind()
        }
    }
    
    /**
     * Starts as an empty NewHousesFilter only until init replaces it with the holder's data; the
     * edit handlers read .value and accept a modified copy rather than mutating it.
     */
    private val propertyFilter: BehaviorRelay<NewHousesFilter> = BehaviorRelay.createDefault(NewHousesFilter())
    /**
     * Resolved once at construction from the city's currency for selling, then passed to
     * BaseFilterFactory on every rebuild of the element list.
     */
    private val priceTitle = currenciesInteractor.getCurrencyById(cityId.value).getPriceTitleSpace(resourceManager, ObjectOperationType.SELL)
    /**
     * Loaded once for the city; the same list builds the selector groups and maps selected ids
     * back to deadline objects, so both directions use matching data.
     */
    private var deadlines = deadlineInteractor.getBySpaceCityId(cityId.value)
    
    /**
     * The relay must be seeded before the first render, otherwise the screen would show an empty
     * filter instead of the saved one.
     */
    init {
        propertyFilter.accept(filterDataHolder.roomFilterData)
        acceptWithoutBind()
        // Repeated equal keyboard states are dropped, so the button visibility is only updated
        // when the emitted state changes.
        KeyboardInfoHolder.observe()
                .distinctUntilChanged()
                .bindSubscription({
                    viewState.changeButtonVisibility(it.isOpen)
                })
        registerResult(onDeadlineSelected)
        registerResult(onRepairsSelected)
    }
    
    /**
     * Each selector gets a result code from getResultCodeByListener, which routes its answer back
     * to the matching listener above. Other keys are ignored.
     */
    override fun onCellClick(item: CellElement) {
        val key = item.key
        when (key) {
            is RoomFilterKeys.Deadlines -> dialogRouter.forward(SelectorScreen(DeadlinesParams(deadlines.toCheckableGroups(resourceManager),
                    deadlines.getIdsByDeadlines(propertyFilter.value.deadlines),
                    getResultCodeByListener(onDeadlineSelected))))
            is RoomFilterKeys.Repairs -> {
                val filter = propertyFilter.value
                // Null filter types become an empty id list rather than null; the class id is
                // fixed to new houses.
                dialogRouter.forward(SelectorScreen(RepairsParams(ObjectClass.NEW_HOUSES.id, filter.types?.map { it.id }.orEmpty(),
                        officeId.value, filter.repairs.map { it.id }, getResultCodeByListener(onRepairsSelected))))
            }
        }
    }
    
    /**
     * Any other or null key leaves the filter unchanged, yet the view is still re-rendered from
     * the current value.
     */
    override fun onSwitcherCheckedChanged(key: ScreenElementKey?, state: Boolean) {
        when (key) {
            is RoomFilterKeys.Ready -> propertyFilter.value.copy(ready = state).run { propertyFilter.accept(this) }
            is RoomFilterKeys.ExcludeFirst -> propertyFilter.value.copy(notFirstFloor = state).run { propertyFilter.accept(this) }
            is RoomFilterKeys.ExcludeLast -> propertyFilter.value.copy(notLastFloor = state).run { propertyFilter.accept(this) }
        }
        acceptWithoutBind()
    }
    
    /**
     * Square bounds arrive as Long and are stored as Float with nulls kept, e.g. from 30, to null
     * becomes Range(30f, null); price and floor bounds are copied as they are.
     */
    override fun onRangeLongChanged(key: ScreenElementKey, range: Range<Long>) {
        when (key) {
            is RoomFilterKeys.Price -> propertyFilter.value.copy(price = com.core.models.data.filter.Range(range.from, range.to)).run { propertyFilter.accept(this) }
            is RoomFilterKeys.Square -> propertyFilter.value.copy(
                    square = com.core.models.data.filter.Range(range.from?.toFloat(), range.to?.toFloat())).run { propertyFilter.accept(this) }
            is RoomFilterKeys.Floor -> propertyFilter.value.copy(floorNumber = com.core.models.data.filter.Range(range.from, range.to)).run { propertyFilter.accept(this) }
        }
        acceptWithoutBind()
    }
    
    /**
     * Tapping the right item of the repairs or deadlines cell clears that list.
     */
    override fun onCellRightItemFirstClick(item: CellElement) {
        val key = item.key
        when (key) {
            is RoomFilterKeys.Repairs -> propertyFilter.value.copy(repairs = emptyList()).run { propertyFilter.accept(this) }
            is RoomFilterKeys.Deadlines -> propertyFilter.value.copy(deadlines = emptyList()).run { propertyFilter.accept(this) }
        }
        acceptWithoutBind()
    }
    
    /**
     * sendFilterEvents compares the draft against filterDataHolder.roomFilterData, so it has to
     * run before submitRoomFilterData hands the draft to the holder.
     */
    fun onSearch() {
        AnalyticsInteractor.sendEvent(RoomFilterAnalyticEvent.OBJECTS_VIEW_JK_OPEN_FLAT_FILTER_APPLY)
        sendFilterEvents(newFilter = propertyFilter.value)
        filterDataHolder.submitRoomFilterData(propertyFilter.value)
        onBackClick()
    }
    
    /**
     * Closes the dialog without submitting, so the holder keeps its previous filter.
     */
    fun onBackClick() {
        dialogRouter.exit()
    }
    
    /**
     * Resets only the draft; the holder keeps its data until onSearch. This is the only path that
     * renders through acceptWithBind.
     */
    fun onClearClick() {
        AnalyticsInteractor.sendEvent(RoomFilterAnalyticEvent.OBJECTS_VIEW_JK_OPEN_FLAT_FILTER_CANCEL)
        propertyFilter.accept(NewHousesFilter())
        acceptWithBind()
        viewState.clearFocus()
    }
    
    /**
     * Radio clicks leave the filter and the view unchanged.
     */
    override fun onRadioClickListener(item: RadioCellElement) {
    
    }
    
    override fun onRangeFocusChange(key: ScreenElementKey, isStartField: Boolean) {
    
    }
    
    /**
     * Ids from the selector are mapped back to deadline objects through the cached deadlines list.
     */
    private fun onDeadlinesSelected(quarters: List<Long>) {
        deadlines.getDeadlinesByIds(quarters).let { d -> propertyFilter.value.copy(deadlines = d).run { propertyFilter.accept(this) } }
        acceptWithoutBind()
    }
    
    /**
     * Rebuilds every screen element from the current draft rather than patching single fields.
     */
    private fun acceptWithoutBind() {
        viewState.setData(configureFields(propertyFilter.value))
    }
    
    private fun acceptWithBind() {
        viewState.setDataWithBind(configureFields(propertyFilter.value))
    }
    
    private fun configureFields(propertyFilter: NewHousesFilter): List<ScreenElement> {
        return BaseFilterFactory(propertyFilter = propertyFilter, priceTitle = priceTitle).create()
    }
    
    /**
     * Each field is checked separately, so one apply can send several events. For example, if only
     * the minimum price changed from null to 5000000, only PRICE_MIN is sent here besides the
     * APPLY event from onSearch.
     */
    private fun sendFilterEvents(newFilter: NewHousesFilter) {
        with(filterDataHolder.roomFilterData) {
            if (newFilter.price.from differsFrom price.from) AnalyticsInteractor.sendEvent(RoomFilterAnalyticEvent.OBJECTS_VIEW_JK_OPEN_FLAT_FILTER_PRICE_MIN)
            if (newFilter.price.to differsFrom price.to) AnalyticsInteractor.sendEvent(RoomFilterAnalyticEvent.OBJECTS_VIEW_JK_OPEN_FLAT_FILTER_PRICE_MAX)
            if (newFilter.square.from differsFrom square.from) AnalyticsInteractor.sendEvent(RoomFilterAnalyticEvent.OBJECTS_VIEW_JK_OPEN_FLAT_FILTER_SQUARE_MIN)
            if (newFilter.square.to differsFrom square.to) AnalyticsInteractor.sendEvent(RoomFilterAnalyticEvent.OBJECTS_VIEW_JK_OPEN_FLAT_FILTER_SQUARE_MAX)
            if (newFilter.floorNumber.from differsFrom floorNumber.from) AnalyticsInteractor.sendEvent(RoomFilterAnalyticEvent.OBJECTS_VIEW_JK_OPEN_FLAT_FILTER_FLOOR_MIN)
            if (newFilter.floorNumber.to differsFrom floorNumber.to) AnalyticsInteractor.sendEvent(RoomFilterAnalyticEvent.OBJECTS_VIEW_JK_OPEN_FLAT_FILTER_FLOOR_MAX)
            if (newFilter.deadlines differsFrom deadlines) AnalyticsInteractor.sendEvent(RoomFilterAnalyticEvent.OBJECTS_VIEW_JK_OPEN_FLAT_FILTER_DEADLINE)
            if (newFilter.repairs differsFrom repairs) AnalyticsInteractor.sendEvent(RoomFilterAnalyticEvent.OBJECTS_VIEW_JK_OPEN_FLAT_FILTER_KEEP_JK)
            if (newFilter.notFirstFloor differsFrom notFirstFloor) AnalyticsInteractor.sendEvent(RoomFilterAnalyticEvent.OBJECTS_VIEW_JK_OPEN_FLAT_FILTER_FLOOR_NOT_FIRST)
            if (newFilter.notLastFloor differsFrom notLastFloor) AnalyticsInteractor.sendEvent(RoomFilterAnalyticEvent.OBJECTS_VIEW_JK_OPEN_FLAT_FILTER_FLOOR_NOT_LAST)
            if (newFilter.ready differsFrom ready) AnalyticsInteractor.sendEvent(RoomFilterAnalyticEvent.OBJECTS_VIEW_JK_OPEN_FLAT_FILTER_ON_DEADLINE)
        }
        
    }
}
