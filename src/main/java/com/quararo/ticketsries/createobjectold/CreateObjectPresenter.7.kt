package com.quararo.ticketsries.createobjectold

import com.core.models.data.createobject.CreateObjectState
import com.core.models.mnemonics.estate.Balcony
import com.core.models.mnemonics.estate.CommercialLayouts
import com.core.models.mnemonics.estate.EstateClass
import com.core.models.mnemonics.estate.FlatLayouts
import com.core.models.mnemonics.estate.Line
import com.core.models.mnemonics.estate.Repairs
import com.core.models.mnemonics.estate.SharedPropertyType
import com.core.stuffs.resultlisteners.ResultBroadcasters
import com.core.stuffs.resultlisteners.ResultListener
import com.veltario.basemvp.RxMvpPresenter
import com.veltario.client.smartnavigation.android.dialog.DialogRouter
import com.veltario.coreandroid.recycler.screensconstructor.ScreenElementKey
import com.veltario.coreandroid.recycler.screensconstructor.delegate.RangeFieldDelegate
import com.veltario.coreandroid.recycler.screensconstructor.delegate.SegmentedControlSwitcherDelegate
import com.veltario.coreandroid.recycler.screensconstructor.delegate.TextFieldDateDelegate
import com.veltario.coreandroid.recycler.screensconstructor.delegate.cell.CellDelegate
import com.veltario.coreandroid.recycler.screensconstructor.delegate.switchercell.SwitcherCellDelegate
import com.veltario.coreandroid.recycler.screensconstructor.delegate.textfield.TextFieldDelegate
import com.quararo.catalogs.builder.BuilderInteractor
import com.quararo.catalogs.metro.MetroStationInteractor
import com.quararo.catalogs.series.SeriesInteractor
import com.quararo.catalogs.street.StreetInteractor
import com.quararo.catalogs.tract.TractInteractor
import com.quararo.catalogs.wall.WallsInteractor
import com.quararo.objects.create.definitionobject.DefinitionObjectInteractor
import com.quararo.ticketsries.createobjectold.commercial.ui.CommercialFirstStageUi
import com.quararo.ticketsries.createobjectold.commercial.ui.CommercialSecondStageUi
import com.quararo.ticketsries.createobjectold.flats.ui.FlatsSecondStageUi
import com.quararo.ticketsries.navigation.TicketScreens
import com.fenritro.screens.address.trakt.TractParams
import com.fenritro.screens.builder.BuilderParams
import com.fenritro.screens.gp.HouseNumberParams
import com.fenritro.screens.metro.MetroStationParams
import com.fenritro.screens.series.SeriesParams
import com.fenritro.screens.wall.WallCottagesParams
import com.fenritro.screens.wall.WallsEstateSingleParams
import com.fenritro.selector.SelectorScreen
import javax.inject.Inject

// Presenter for the object creation form. It handles opening the selector screens for
// walls, metro, builder, GP, series, tract and ticket number, and the sheets for
// layouts, lines, balconies and repairs.
class CreateObjectPresenter @Inject constructor(
    private val dialogRouter: DialogRouter,
    private val streetInteractor: StreetInteractor,
    private val wallsInteractor: WallsInteractor,
    private val metroStationInteractor: MetroStationInteractor,
    private val builderInteractor: BuilderInteractor,
    private val seriesInteractor: SeriesInteractor,
    private val tractInteractor: TractInteractor,
    private val definitionObjectInteractor: DefinitionObjectInteractor,
) : RxMvpPresenter<CreateObjectView>(), SwitcherCellDelegate.Listener,
    TextFieldDelegate.Listener, SegmentedControlSwitcherDelegate.Listener,
    TextFieldDateDelegate.Listener, CellDelegate.Listener, RangeFieldDelegate.Listener {

    /**
     * Must be assigned before any click or selection handler runs, since every selector reads the
     * city id and current values from it.
     */
    lateinit var createObjectState: CreateObjectState
    private lateinit var createObjectUi: CreateObjectUi


    /**
     * Decides which walls selector opens and whether builder, GP and tract selectors start with
     * the current value preselected.
     */
    private lateinit var estateClass: EstateClass

    /**
     * Only list payloads are handled, and their elements are taken to be Long ids; any other
     * result type is dropped silently.
     */
    private val onMetroStationSelected: ResultListener = resultListener { metroStationIds ->
        when (metroStationIds) {
            is List<*> -> onMetroStationSelected(metroStationIds as List<Long>)
        }
    }

    /**
     * Non-Long payloads are ignored, so a result of the wrong type leaves the builder unchanged.
     */
    private val onBuilderSelected: ResultListener = resultListener { builderId ->
        when (builderId) {
            is Long -> onBuilderSelected(builderId)
        }
    }

    private val onSeriesSelected: ResultListener = resultListener { seriesId ->
        when (seriesId) {
            is Long -> onSeriesSelected(seriesId)
        }
    }

    private val onTractSelected: ResultListener = resultListener { tractId ->
        when (tractId) {
            is Long -> onTractSelected(tractId)
        }
    }

    private fun onStreetSelected(id: Long) {
        // Looked up synchronously, unlike walls, builder, GP and series, which go through
        // bindSubscriptionAsync.
        updateStreet(streetInteractor.getById(id))
    }

    private val onWallsSelected: ResultListener = resultListener { wallId ->
        when (wallId) {
            is Long -> onWallsSelected(wallId)
        }
    }

    private val onGpSelected: ResultListener = resultListener { gpId ->
        when (gpId) {
            is Long -> onGpSelected(gpId)
        }
    }

    private fun onWallsClick() {
        with(createObjectState) {
            when {
                // && binds tighter than ||, so editing is denied in two separate cases: closed
                // shared-property info with a shared wall set, or closed flats info with a wall
                // set.
                isInfoCloseSharedProperty == true &&
                    sharedPropertyKey == SharedPropertyType.SHARED_PROPERTY.key &&
                    wallSharedProperty != null ||
                    sharedPropertyKey == SharedPropertyType.FLATS.key &&
                    isInfoClose == true && wall != null -> {
                    showEditingDenyDialog()
                }

                // Cottages get their own walls catalogue; every other estate class uses the
                // single-select estate walls selector.
                estateClass == EstateClass.COTTAGES -> {
                    val params = WallCottagesParams(
                        cityId = city.id,
                        selected = listOfNotNull(wall?.id),
                        resultCode = onWallsSelected.getResultCodeByListener(),
                    )
                    dialogRouter.forward(SelectorScreen(params))
                }

                else -> {
                    val params = WallsEstateSingleParams(
                        cityId = city.id,
                        selected = listOfNotNull(wall?.id),
                        resultCode = onWallsSelected.getResultCodeByListener(),
                    )
                    dialogRouter.forward(SelectorScreen(params))
                }
            }
        }
    }

    private fun onWallsSelected(wallsId: Long) {
        // Exactly one id is requested, and first() throws if the interactor returns an empty list.
        bindSubscriptionAsync(wallsInteractor.getWallsByIds(listOf(wallsId))) {
            updateWall(it.first())
        }
    }

    private fun onMetroStationClick() {
        dialogRouter.forward(
            SelectorScreen(
                MetroStationParams(
                    cityId = createObjectState.city.id,
                    selected = listOfNotNull(createObjectState.metroStation?.id),
                    resultCode = onMetroStationSelected.getResultCodeByListener(),
                ),
            ),
        )
    }

    private fun onMetroStationSelected(metroStationId: List<Long>) {
        // Each returned station is passed to updateMetroStation in turn; an empty result changes
        // nothing.
        metroStationInteractor.getByIds(metroStationId).forEach {
            updateMetroStation(it)
        }
    }

    private fun onBuilderClick() {
        dialogRouter.forward(
            SelectorScreen(
                BuilderParams(
                    cityId = createObjectState.city.id,
                    selected = listOfNotNull(
                        when (estateClass) {
                            // The current builder is preselected only for flats; other classes
                            // open the selector with nothing selected.
                            EstateClass.FLATS -> createObjectState.builder?.id
                            else -> null
                        },
                    ),
                    resultCode = onBuilderSelected.getResultCodeByListener(),
                ),
            ),
        )
    }

    private fun onBuilderSelected(builderId: Long) {
        bindSubscriptionAsync(
            builderInteractor.getById(builderId)
                .map { it.toBuilderSelector() },
        ) { selector ->
            updateBuilder(selector)
        }
    }

    private fun onGpClick() {
        dialogRouter.forward(
            SelectorScreen(
                HouseNumberParams(
                    cityId = createObjectState.city.id,
                    selected = when (estateClass) {
                        // As with the builder, the GP is preselected only for flats and only when
                        // one is already set.
                        EstateClass.FLATS -> when (val gpId = createObjectState.gp?.id) {
                            null -> emptyList()
                            else -> listOf(gpId)
                        }

                        else -> emptyList()
                    },
                    resultCode = onGpSelected.getResultCodeByListener(),
                ),
            ),
        )
    }

    private fun onGpSelected(gpId: Long) {
        bindSubscriptionAsync(definitionObjectInteractor.getFromCacheById(gpId)) {
            updateGp(it)
        }
    }

    private fun onSeriesClick() {
        with(createObjectState) {
            when {
                // Same precedence as the walls check: shared-property series and flats series are
                // two independent deny conditions.
                isInfoCloseSharedProperty == true &&
                    sharedPropertyKey == SharedPropertyType.SHARED_PROPERTY.key &&
                    seriesSharedProperty != null ||
                    sharedPropertyKey == SharedPropertyType.FLATS.key &&
                    this.isInfoClose == true &&
                    this.series != null -> {
                    showEditingDenyDialog()
                }

                else -> {
                    val params = SeriesParams(
                        cityId = city.id,
                        selected = listOfNotNull(series?.id),
                        resultCode = onSeriesSelected.getResultCodeByListener(),
                    )
                    dialogRouter.forward(SelectorScreen(params))
                }
            }
        }
    }

    private fun onSeriesSelected(seriesId: Long) {
        bindSubscriptionAsync(seriesInteractor.singleGetFromCacheById(seriesId)) { series ->
            updateSeries(series)
        }
    }

    private fun onLayoutClick(key: ScreenElementKey) {
        val selected = arrayListOf(
            FlatLayouts.ORDINARY,
            FlatLayouts.KITCHEN_LIVING,
            FlatLayouts.STUDIO,
        ).apply {
            // Studio is offered only for one room or fewer, and a missing rooms count counts as 0.
            // With roomsCount = 2 the sheet shows ordinary and kitchen-living only.
            if ((createObjectState.roomsCount ?: 0) > 1) {
                remove(FlatLayouts.STUDIO)
            }
        }

        // The current UI must be the flats second stage or the cast fails; an unset layout is
        // passed as null with no default.
        viewState.showSingleSelectorByType(
            type = CreateObjectSheetTypes.FlatLayouts,
            elementKey = key,
            list = selected,
            value = (createObjectUi as FlatsSecondStageUi?)?.layout,
        )
        viewState.clearFocus()
    }

    private fun onCommercialLayoutClick(key: ScreenElementKey) {
        val list = listOf(CommercialLayouts.CABINET, CommercialLayouts.FREE)
        viewState.showSingleSelectorByType(
            type = CreateObjectSheetTypes.CommercialLayouts,
            elementKey = key,
            list = list,
            value = (createObjectUi as CommercialSecondStageUi).layout ?: list.first(),
        )
        viewState.clearFocus()
    }

    private fun onLineClick(key: ScreenElementKey) {
        val list = Line.values().toList()
        viewState.showSingleSelectorByType(
            type = CreateObjectSheetTypes.Line,
            elementKey = key,
            list = list,
            value = (createObjectUi as CommercialFirstStageUi).line ?: list.first(),
        )
        viewState.clearFocus()
    }

    private fun onBalconyClick(key: ScreenElementKey) {
        val list = arrayListOf(
            Balcony.NO_BALCONY,
            Balcony.YES_BALCONY,
            Balcony.BALCONY,
            Balcony.LOGGIA,
            Balcony.ERKER,
            Balcony.BALCONY_AND_LOGGIA,
            Balcony.BALCONY_AND_ERKER,
            Balcony.MULTI_BALCONY,
            Balcony.MULTI_LOGGIA,
            Balcony.MULTI_ERKER,
        )
        // Unlike repair, no default balcony is preselected, so an unset value stays null.
        viewState.showSingleSelectorByType(
            type = CreateObjectSheetTypes.Balcony,
            elementKey = key,
            list = list,
            value = (createObjectUi as FlatsSecondStageUi?)?.balcony,
        )
        viewState.clearFocus()
    }

    private fun onRepairClick(key: ScreenElementKey) {
        val list = arrayListOf(
            Repairs.BLACK,
            Repairs.COSMETIC,
            Repairs.MODERN,
            Repairs.DESIGN_PROJECT,
        )
        viewState.showSingleSelectorByType(
            type = CreateObjectSheetTypes.Repair,
            elementKey = key,
            list = list,
            value = (createObjectUi as FlatsSecondStageUi?)?.repair ?: list.first(),
        )
        viewState.clearFocus()
    }

    /**
     * The listener is registered before the ticket screen is forwarded, so the result cannot
     * arrive before anyone is listening.
     */
    private fun onTicketNumberClick() {
        // Result code under which the ticket selector delivers its (id, number) pair
        ResultBroadcasters.setResultListener(17748) { ticket ->
            when (ticket) {
                is Pair<*, *> -> {
                    // Reading the id as Number accepts either an Int or a Long in the pair.
                    val id = (ticket.first as Number).toLong()
                    val navigationTicketId = ticket.second as String
                    createObjectState = createObjectState.copy(
                        navigationTicketId = navigationTicketId,
                        ticketId = id,
                    )
                    // The copied state is rendered at once so the chosen ticket number appears.
                    showState(false)
                }
            }
            // Removed after any delivered result, including a non-Pair one, so each click handles
            // exactly one response.
            ResultBroadcasters.removeResultListener(17748)
        }
        dialogRouter.forward(TicketScreens.TicketSelectScreen(CounterTicketsListDelegate))
    }

    private fun onTractClick() {
        dialogRouter.forward(
            SelectorScreen(
                TractParams(
                    cityId = createObjectState.city.id,
                    selected = listOfNotNull(
                        when (estateClass) {
                            // The tract is preselected only for cottages; other classes open the
                            // selector empty.
                            EstateClass.COTTAGES -> createObjectState.tract?.id
                            else -> null
                        },
                    ),
                    resultCode = onTractSelected.getResultCodeByListener(),
                ),
            ),
        )
    }

    private fun onTractSelected(tractId: Long) {
        // Resolved synchronously, like the street.
        updateTract(tractInteractor.getById(tractId))
    }
}
