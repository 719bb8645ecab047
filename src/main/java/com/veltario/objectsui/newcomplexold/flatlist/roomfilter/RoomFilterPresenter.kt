/*
 * Keeps an editable, unsubmitted copy of a new-houses flat filter and rebuilds the screen's
 * element list after every change. When the user searches, it stores the result and closes the
 * dialog. The filter lives in a BehaviorRelay seeded from RoomFilterHolder. Each delegate callback
 * copies it with one field changed and then calls acceptWithoutBind, so the view gets a fresh list
 * from BaseFilterFactory. Deadline choice goes through a separate selector screen, whose result
 * returns through a registered ResultListener. Clearing resets to an empty filter and pushes it
 * with setDataWithBind instead.
 */
package com.veltario.objectsui.newcomplexold.flatlist.roomfilter

import com.talmetec.AnalyticsInteractor
import com.arellomobile.mvp.InjectViewState
import com.core.models.data.currency.getPriceTitle
import com.core.models.data.filter.Range as FilterRange
import com.core.models.mnemonics.estate.Repairs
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
import com.veltario.filter.newhouses.NewHousesFilter
import com.veltario.objectsui.analytics.RoomFilterAnalyticEvent
import com.veltario.objectsui.di.CityId
import com.veltario.objectsui.newcomplex.flatlist.roomfilter.adapter.RoomFilterKeys
import com.veltario.objectsui.newcomplexold.flatlist.roomfilter.factory.BaseFilterFactory
import com.quararo.catalogs.currency.CurrencyInteractor
import com.quararo.catalogs.deadline.DeadlineInteractor
import com.jakewharton.rxrelay2.BehaviorRelay
import com.fenritro.screens.deadline.DeadlinesParams
import com.fenritro.screens.deadline.getDeadlinesByIds
import com.fenritro.screens.deadline.getIdsByDeadlines
import com.fenritro.screens.deadline.toCheckableGroups
import com.fenritro.selector.SelectorScreen

@InjectViewState
class RoomFilterPresenter(
    override val schedulers: SchedulersProvider,
    @CityId private val cityId: PrimitiveWrapper<Long>,
    private val dialogRouter: DialogRouter,
    private val resourceManager: ResourceManager,
    private val deadlineInteractor: DeadlineInteractor,
    private val currencyInteractor: CurrencyInteractor,
    private val filterDataHolder: RoomFilterHolder
) : RxMvpPresenter<RoomFilterView>(),
    RadioCellDelegate.Listener,
    RangeFieldDelegate.Listener,
    CellDelegate.Listener,
    SwitcherCellDelegate.Listener {

    /**
     * Only a List result is handled. Its elements are taken as deadline ids, and any other result
     * type is ignored.
     */
    private val onDeadlineSelected = ResultListener {
        if (it is List<*>)
            onDeadlinesSelected(it as List<Long>)
    }

    /**
     * Holds the state being edited. The empty default is replaced in init by the holder's data, so
     * later reads of value always see a filter.
     */
    private val propertyFilter: BehaviorRelay<NewHousesFilter> = BehaviorRelay.createDefault(
        NewHousesFilter()
    )

    /**
     * Computed once at construction from the city's currency. It is passed to every element list
     * built by configureFields.
     */
    private val priceTitle = currencyInteractor.getByCityId(cityId.value).getPriceTitle(
        resourceManager
    )

    /**
     * These are the city's deadlines, used to convert between selector ids and deadline objects in
     * both directions.
     */
    private var deadlines = deadlineInteractor.getByCityId(cityId.value)

    init {
        // Seeds the editing copy from the holder's stored filter, then renders it straight away so
        // the view starts with the current values.
        propertyFilter.accept(filterDataHolder.roomFilterData)
        acceptWithoutBind()

        // Repeated equal keyboard emissions are dropped, so the view is told about visibility only
        // when the keyboard state actually changes.
        KeyboardInfoHolder.observe()
            .distinctUntilChanged()
            .bindSubscription { viewState.changeButtonVisibility(it.isOpen) }

        // Registered here so that onCellClick can get a result code for this listener and hand it
        // to the selector screen.
        registerResult(onDeadlineSelected)
    }


    /**
     * Deadlines open the selector dialog with the current deadlines pre-checked by id. Repairs ask
     * the view for its dialog, and other keys do nothing.
     */
    override fun onCellClick(item: CellElement) {
        when (item.key) {
            is RoomFilterKeys.Deadlines -> {
                dialogRouter.forward(
                    SelectorScreen(
                        DeadlinesParams(
                            deadlines.toCheckableGroups(resourceManager),
                            deadlines.getIdsByDeadlines(propertyFilter.value.deadlines),
                            getResultCodeByListener(onDeadlineSelected)
                        )
                    )
                )
            }
            is RoomFilterKeys.Repairs -> viewState.showRepairsDialogSelector(propertyFilter.value.repairs)
        }
    }

    /**
     * Each known switch key copies the filter with one flag set to the new state. The let runs on
     * the when's result in every branch, so the screen is rebuilt even for unknown keys.
     */
    override fun onSwitcherCheckedChanged(key: ScreenElementKey?, state: Boolean) {
        when (key) {
            is RoomFilterKeys.Ready -> propertyFilter.accept(propertyFilter.value.copy(ready = state))
            is RoomFilterKeys.ExcludeFirst -> propertyFilter.accept(
                propertyFilter.value.copy(
                    excludeFirstFloor = state
                )
            )
            is RoomFilterKeys.ExcludeLast -> propertyFilter.accept(propertyFilter.value.copy(excludeLastFloor = state))
            else -> Unit
        }.let {
            acceptWithoutBind()
        }

    }

    override fun onRadioClickListener(item: RadioCellElement) {

    }

    /**
     * Price and floor keep their Long bounds as they are. Square converts each bound to Float and
     * keeps null for an open side; for example, from 35 and to null becomes FilterRange(35.0f,
     * null).
     */
    override fun onRangeLongChanged(key: ScreenElementKey, range: Range<Long>) {
        when (key) {
            is RoomFilterKeys.Price ->
                propertyFilter.accept(
                    propertyFilter.value.copy(
                        price = FilterRange(
                            range.from,
                            range.to
                        )
                    )
                )
            is RoomFilterKeys.Square ->
                propertyFilter.accept(
                    propertyFilter.value.copy(
                        square =
                        FilterRange(
                            range.from?.toFloat(),
                            range.to?.toFloat()
                        )
                    )
                )
            is RoomFilterKeys.Floor -> propertyFilter.accept(
                propertyFilter.value.copy(
                    floorNumber = FilterRange(
                        range.from,
                        range.to
                    )
                )
            )
            else -> Unit
        }.let {
            acceptWithoutBind()
        }
    }

    override fun onRangeFocusChange(key: ScreenElementKey, isStartField: Boolean) {
    }

    /**
     * Tapping the right-hand item of the repairs or deadlines cell empties that selection. Every
     * key, known or not, then re-renders the screen.
     */
    override fun onCellRightItemFirstClick(item: CellElement) {
        when (item.key) {
            is RoomFilterKeys.Repairs -> {
                propertyFilter.accept(propertyFilter.value.copy(repairs = emptyList()))
            }
            is RoomFilterKeys.Deadlines -> {
                propertyFilter.accept(
                    propertyFilter.value.copy(
                        deadlines = emptyList()
                    )
                )
            }
            else -> Unit
        }.let {
            acceptWithoutBind()
        }
    }

    fun onSearch() {
        AnalyticsInteractor.sendEvent(RoomFilterAnalyticEvent.OBJECTS_VIEW_JK_OPEN_FLAT_FILTER_APPLY)
        // sendFilterEvents compares against filterDataHolder.roomFilterData, so it runs before
        // submitRoomFilterData is given the edited filter.
        sendFilterEvents(propertyFilter.value)
        filterDataHolder.submitRoomFilterData(propertyFilter.value)
        // Closes the dialog through the router once the filter has been submitted.
        onBackClick()
    }

    /**
     * The view calls this with the repairs chosen in its dialog, and the whole list is replaced
     * rather than merged.
     */
    fun onRepairsSelected(keys: List<Repairs>) {
        propertyFilter.accept(propertyFilter.value.copy(repairs = keys))
        acceptWithoutBind()
    }

    fun onBackClick() {
        dialogRouter.exit()
    }

    /**
     * Resets to a default NewHousesFilter, not to the holder's stored data. Only this path uses
     * setDataWithBind, and focus is cleared after the new list is pushed.
     */
    fun onClearClick() {
        AnalyticsInteractor.sendEvent(RoomFilterAnalyticEvent.OBJECTS_VIEW_JK_OPEN_FLAT_FILTER_CANCEL)
        propertyFilter.accept(
            NewHousesFilter()
        )
        acceptWithBind()
        viewState.clearFocus()
    }

    private fun onDeadlinesSelected(quarters: List<Long>) {
        // Maps the selector's ids back to deadline objects from the city's list before storing
        // them.
        propertyFilter.accept(propertyFilter.value.copy(deadlines = deadlines.getDeadlinesByIds(quarters)))
        acceptWithoutBind()
    }

    /**
     * Used after single-field edits and in init. The view gets the new elements through setData
     * rather than setDataWithBind.
     */
    private fun acceptWithoutBind() {
        viewState.setData(propertyFilter.value.configureFields())
    }

    private fun acceptWithBind() {
        viewState.setDataWithBind(propertyFilter.value.configureFields())
    }

    /**
     * BaseFilterFactory turns this filter and the city's price title into the ordered screen
     * elements.
     */
    private fun NewHousesFilter.configureFields(): List<ScreenElement> {
        return BaseFilterFactory(this, priceTitle).create()
    }

    /**
     * Sends one analytics event for each field whose new value differs from the holder's stored
     * filter. For example, if only the maximum price changes from 5,000,000 to 7,000,000, only the
     * PRICE_MAX event is sent.
     */
    private fun sendFilterEvents(newFilter: NewHousesFilter) = with(filterDataHolder.roomFilterData) {
        if (newFilter.price.from.differsFrom(price.from)) {
            AnalyticsInteractor.sendEvent(RoomFilterAnalyticEvent.OBJECTS_VIEW_JK_OPEN_FLAT_FILTER_PRICE_MIN)
        }
        if (newFilter.price.to.differsFrom(price.to)) {
            AnalyticsInteractor.sendEvent(RoomFilterAnalyticEvent.OBJECTS_VIEW_JK_OPEN_FLAT_FILTER_PRICE_MAX)
        }
        if (newFilter.square.from.differsFrom(square.from)) {
            AnalyticsInteractor.sendEvent(RoomFilterAnalyticEvent.OBJECTS_VIEW_JK_OPEN_FLAT_FILTER_SQUARE_MIN)
        }
        if (newFilter.square.to.differsFrom(square.to)) {
            AnalyticsInteractor.sendEvent(RoomFilterAnalyticEvent.OBJECTS_VIEW_JK_OPEN_FLAT_FILTER_SQUARE_MAX)
        }
        if (newFilter.floorNumber.from.differsFrom(floorNumber.from)) {
            AnalyticsInteractor.sendEvent(RoomFilterAnalyticEvent.OBJECTS_VIEW_JK_OPEN_FLAT_FILTER_FLOOR_MIN)
        }
        if (newFilter.floorNumber.to.differsFrom(floorNumber.to)) {
            AnalyticsInteractor.sendEvent(RoomFilterAnalyticEvent.OBJECTS_VIEW_JK_OPEN_FLAT_FILTER_FLOOR_MAX)
        }
        // Inside the with block, the bare name deadlines means the stored filter's deadlines, not
        // the presenter's field, because the with receiver is the closest scope.
        if (newFilter.deadlines.differsFrom(deadlines)) {
            AnalyticsInteractor.sendEvent(RoomFilterAnalyticEvent.OBJECTS_VIEW_JK_OPEN_FLAT_FILTER_DEADLINE)
        }
        if (newFilter.repairs.differsFrom(repairs)) {
            AnalyticsInteractor.sendEvent(RoomFilterAnalyticEvent.OBJECTS_VIEW_JK_OPEN_FLAT_FILTER_KEEP_JK)
        }
        if (newFilter.excludeFirstFloor.differsFrom(excludeFirstFloor)) {
            AnalyticsInteractor.sendEvent(RoomFilterAnalyticEvent.OBJECTS_VIEW_JK_OPEN_FLAT_FILTER_FLOOR_NOT_FIRST)
        }
        if (newFilter.excludeLastFloor.differsFrom(excludeLastFloor)) {
            AnalyticsInteractor.sendEvent(RoomFilterAnalyticEvent.OBJECTS_VIEW_JK_OPEN_FLAT_FILTER_FLOOR_NOT_LAST)
        }
        // The ready switch is compared last, and its change is reported with the ON_DEADLINE
        // event.
        if (newFilter.ready.differsFrom(ready)) {
            AnalyticsInteractor.sendEvent(RoomFilterAnalyticEvent.OBJECTS_VIEW_JK_OPEN_FLAT_FILTER_ON_DEADLINE)
        }
    }
}
