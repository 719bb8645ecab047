/*
 * Keeps a draft flat filter for a new-housing complex in a BehaviorRelay, starting from the filter
 * stored in RoomFilterHolder, and turns each user edit into a changed copy of that filter. Every
 * switch, range, clear action or selector result replaces the relay value and then rebuilds the
 * whole field list through BaseFilterFactory for the view. Deadline and repair choices go through
 * SelectorScreen dialogs, whose answers come back to ResultListener instances registered in init.
 * On search, the draft is compared with the stored filter to send one analytics event per changed
 * field, and is then submitted to the holder before the dialog exits.
 */
package com.veltario.objectsui.newcomplexhalfold.flatlist.roomfilter

import com.talmetec.AnalyticsInteractor
import com.core.models.data.currency.getPriceTitleSpace
import com.core.models.data.deadline.Deadline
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
import com.veltario.objectsui.newcomplex.flatlist.roomfilter.RoomFilterHolder
import com.veltario.objectsui.newcomplex.flatlist.roomfilter.RoomFilterView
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

class RoomFilterPresenter constructor(schedulers: SchedulersProvider,
                                      @CityId private val cityId: PrimitiveWrapper<Long>,
                                      @OfficeId private val officeId: PrimitiveWrapper<Long>,
                                      private val dialogRouter: DialogRouter,
                                      private val resourceManager: ResourceManager,
                                      private val deadlineInteractor: DeadlineInteractor,
                                      private val currenciesInteractor: CurrenciesInteractor,
                                      private val filterDataHolder: RoomFilterHolder) : RxMvpPresenter<RoomFilterView>(),
    RadioCellDelegate.Listener, RangeFieldDelegate.Listener, CellDelegate.Listener, SwitcherCellDelegate.Listener {
    override val schedulers = schedulers
    /**
     * Lazy so the same instance is registered in init and later looked up by
     * getResultCodeByListener when the deadline selector opens; a result that is not a List is
     * ignored.
     */
    private val onDeadlineSelected: ResultListener by lazy {
        ResultListener {
            val ids = it as? List<Long>
            ids?.let { onDeadlinesSelected(it) }
        }
    }

    /**
     * Replaces the repairs list with what Repair.get returns for the chosen ids instead of merging
     * with the earlier selection, then re-renders.
     */
    private val onRepairsSelected: ResultListener by lazy {
        ResultListener {
            val ids = it as? List<Long>
            ids?.let {
                val propertyFilter = propertyFilter.value
                this.propertyFilter.accept(
                    propertyFilter.copy(
                        repairs = Repair.get(ids)
                    )
                )

                acceptWithoutBind()
            }
        }
    }

    /**
     * Created with a default filter, so value is never null, even before init copies in the
     * holder's stored filter.
     */
    private val propertyFilter = BehaviorRelay.createDefault(NewHousesFilter())
    /**
     * Computed once at construction and handed to BaseFilterFactory on every rebuild of the field
     * list.
     */
    private val priceTitle: String = currenciesInteractor.getCurrencyById(cityId.value).getPriceTitleSpace(
        resourceManager,
        ObjectOperationType.SELL
    )

    /**
     * Loaded once for the city; both the selector's checkable groups and the mapping of returned
     * ids back to Deadline objects use this same list.
     */
    private var deadlines: List<Deadline> = deadlineInteractor.getBySpaceCityId(cityId.value)

    /**
     * Runs after the property initializers above, so priceTitle and deadlines are already set when
     * acceptWithoutBind builds the first field list; declared before them, it would read them
     * while still uninitialized.
     */
    init {
        // Starts the draft from the filter last stored in the holder, so the form shows those
        // choices.
        propertyFilter.accept(filterDataHolder.roomFilterData)
        acceptWithoutBind()

        // distinctUntilChanged drops consecutive equal keyboard emissions, so the view is told
        // about button visibility only when the keyboard state changes.
        bindSubscription(KeyboardInfoHolder.observe()
            .distinctUntilChanged()) { viewState.changeButtonVisibility(it.isOpen) }

        registerResult(onDeadlineSelected)
        registerResult(onRepairsSelected)
    }

    override fun onCellClick(item: CellElement) {
        when (val key = item.key) {
            is RoomFilterKeys.Deadlines -> {
                // Passes every loaded deadline as checkable groups together with the ids already
                // in the draft; the result code routes the answer to onDeadlineSelected.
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
            is RoomFilterKeys.Repairs -> {
                val filter = propertyFilter.value
                // Null types become an empty id list; the selector also receives the office id and
                // the ids of the repairs already chosen.
                dialogRouter.forward(SelectorScreen(RepairsParams(
                    ObjectClass.NEW_HOUSES.id,
                    filter.types?.map { it.id } ?: emptyList(),
                    officeId.value,
                    filter.repairs.map { it.id },
                    getResultCodeByListener(onRepairsSelected)
                )))
            }
        }
    }

    /**
     * A null key or an unlisted key matches no branch, but the view is still re-rendered below.
     */
    override fun onSwitcherCheckedChanged(key: ScreenElementKey?, state: Boolean) {
        when (key) {
            is RoomFilterKeys.Ready -> {
                val propertyFilter = propertyFilter.value
                this.propertyFilter.accept(
                    propertyFilter.copy(
                        ready = state
                    )
                )
            }
            is RoomFilterKeys.ExcludeFirst -> {
                val propertyFilter = propertyFilter.value
                this.propertyFilter.accept(
                    propertyFilter.copy(
                        notFirstFloor = state
                    )
                )
            }
            is RoomFilterKeys.ExcludeLast -> {
                val propertyFilter = propertyFilter.value
                this.propertyFilter.accept(
                    propertyFilter.copy(
                        notLastFloor = state
                    )
                )
            }
        }

        acceptWithoutBind()
    }

    override fun onRangeLongChanged(key: ScreenElementKey, range: Range<Long>) {
        when (key) {
            is RoomFilterKeys.Price -> {
                val propertyFilter = propertyFilter.value
                this.propertyFilter.accept(
                    propertyFilter.copy(
                        price = com.core.models.data.filter.Range(
                            range.from,
                            range.to
                        )
                    )
                )
            }
            is RoomFilterKeys.Square -> {
                val propertyFilter = propertyFilter.value
                this.propertyFilter.accept(
                    propertyFilter.copy(
                        square = com.core.models.data.filter.Range(
                            if (range.from == null) null else range.from!!.toFloat(),
                            if (range.to == null) null else range.to!!.toFloat()
                        )
                    )
                )
            }
            is RoomFilterKeys.Floor -> {
                val propertyFilter = propertyFilter.value
                this.propertyFilter.accept(
                    propertyFilter.copy(
                        floorNumber = com.core.models.data.filter.Range(
                            range.from,
                            range.to
                        )
                    )
                )
            }
        }

        acceptWithoutBind()
    }

    /**
     * Moving focus between the two range fields changes nothing; the filter is updated only in
     * onRangeLongChanged.
     */
    override fun onRangeFocusChange(key: ScreenElementKey, isStartField: Boolean) = Unit

    /**
     * The first right-side item clears the whole repairs or deadlines selection to an empty list,
     * which sendFilterEvents later compares with the stored filter like any other change.
     */
    override fun onCellRightItemFirstClick(item: CellElement) {
        when (val key = item.key) {
            is RoomFilterKeys.Repairs -> {
                val propertyFilter = propertyFilter.value
                this.propertyFilter.accept(
                    propertyFilter.copy(
                        repairs = emptyList()
                    )
                )
            }
            is RoomFilterKeys.Deadlines -> {
                val propertyFilter = propertyFilter.value
                this.propertyFilter.accept(
                    propertyFilter.copy(
                        deadlines = emptyList()
                    )
                )
            }
        }

        acceptWithoutBind()
    }

    /**
     * Radio clicks leave the filter unchanged.
     */
    override fun onRadioClickListener(item: RadioCellElement) = Unit

    /**
     * sendFilterEvents reads filterDataHolder.roomFilterData as the old filter, so it has to run
     * before submitRoomFilterData; after submitting, the dialog closes through onBackClick.
     */
    fun onSearch() {
        AnalyticsInteractor.sendEvent(RoomFilterAnalyticEvent.OBJECTS_VIEW_JK_OPEN_FLAT_FILTER_APPLY)
        sendFilterEvents(propertyFilter.value)
        filterDataHolder.submitRoomFilterData(propertyFilter.value)
        onBackClick()
    }

    /**
     * Closes the dialog without submitting, so the holder's filter is left as it was and the draft
     * edits made here are not stored.
     */
    fun onBackClick() {
        dialogRouter.exit()
    }

    /**
     * Resets only the draft; nothing reaches the holder until onSearch. This is the only path that
     * renders through setDataWithBind, and focus is cleared afterwards.
     */
    fun onClearClick() {
        AnalyticsInteractor.sendEvent(RoomFilterAnalyticEvent.OBJECTS_VIEW_JK_OPEN_FLAT_FILTER_CANCEL)
        propertyFilter.accept(NewHousesFilter())
        acceptWithBind()
        viewState.clearFocus()
    }

    private fun onDeadlinesSelected(ids: List<Long>) {
        val deadlines = deadlines.getDeadlinesByIds(ids)
        val propertyFilter = propertyFilter.value
        this.propertyFilter.accept(
            propertyFilter.copy(
                deadlines = deadlines
            )
        )

        acceptWithoutBind()
    }

    /**
     * Every change handler except onClearClick re-renders through here.
     */
    private fun acceptWithoutBind() {
        viewState.setData(configureFields(propertyFilter.value))
    }

    private fun acceptWithBind() {
        viewState.setDataWithBind(configureFields(propertyFilter.value))
    }

    /**
     * A new factory is created for each render from the given filter, so the field list always
     * reflects the current relay value.
     */
    private fun configureFields(propertyFilter: NewHousesFilter): List<ScreenElement> {
        return BaseFilterFactory(propertyFilter, priceTitle).create()
    }

    /**
     * Sends one event for each of the eleven checked values that differs from the holder's stored
     * filter; for example, when only price.to changed, only the PRICE_MAX event is sent.
     */
    private fun sendFilterEvents(newFilter: NewHousesFilter) {
        val oldFilter = filterDataHolder.roomFilterData

        if (newFilter.price.from.differsFrom(oldFilter.price.from)) {
            AnalyticsInteractor.sendEvent(RoomFilterAnalyticEvent.OBJECTS_VIEW_JK_OPEN_FLAT_FILTER_PRICE_MIN)
        }

        if (newFilter.price.to.differsFrom(oldFilter.price.to)) {
            AnalyticsInteractor.sendEvent(RoomFilterAnalyticEvent.OBJECTS_VIEW_JK_OPEN_FLAT_FILTER_PRICE_MAX)
        }

        if (newFilter.square.from.differsFrom(oldFilter.square.from)) {
            AnalyticsInteractor.sendEvent(RoomFilterAnalyticEvent.OBJECTS_VIEW_JK_OPEN_FLAT_FILTER_SQUARE_MIN)
        }

        if (newFilter.square.to.differsFrom(oldFilter.square.to)) {
            AnalyticsInteractor.sendEvent(RoomFilterAnalyticEvent.OBJECTS_VIEW_JK_OPEN_FLAT_FILTER_SQUARE_MAX)
        }

        if (newFilter.floorNumber.from.differsFrom(oldFilter.floorNumber.from)) {
            AnalyticsInteractor.sendEvent(RoomFilterAnalyticEvent.OBJECTS_VIEW_JK_OPEN_FLAT_FILTER_FLOOR_MIN)
        }

        if (newFilter.floorNumber.to.differsFrom(oldFilter.floorNumber.to)) {
            AnalyticsInteractor.sendEvent(RoomFilterAnalyticEvent.OBJECTS_VIEW_JK_OPEN_FLAT_FILTER_FLOOR_MAX)
        }

        if (newFilter.deadlines.differsFrom(oldFilter.deadlines)) {
            AnalyticsInteractor.sendEvent(RoomFilterAnalyticEvent.OBJECTS_VIEW_JK_OPEN_FLAT_FILTER_DEADLINE)
        }

        if (newFilter.repairs.differsFrom(oldFilter.repairs)) {
            AnalyticsInteractor.sendEvent(RoomFilterAnalyticEvent.OBJECTS_VIEW_JK_OPEN_FLAT_FILTER_KEEP_JK)
        }

        if (newFilter.notFirstFloor.differsFrom(oldFilter.notFirstFloor)) {
            AnalyticsInteractor.sendEvent(RoomFilterAnalyticEvent.OBJECTS_VIEW_JK_OPEN_FLAT_FILTER_FLOOR_NOT_FIRST)
        }

        if (newFilter.notLastFloor.differsFrom(oldFilter.notLastFloor)) {
            AnalyticsInteractor.sendEvent(RoomFilterAnalyticEvent.OBJECTS_VIEW_JK_OPEN_FLAT_FILTER_FLOOR_NOT_LAST)
        }

        if (newFilter.ready.differsFrom(oldFilter.ready)) {
            AnalyticsInteractor.sendEvent(RoomFilterAnalyticEvent.OBJECTS_VIEW_JK_OPEN_FLAT_FILTER_ON_DEADLINE)
        }
    }
}
