package com.quararo.ticketsries.createobjectold

import android.content.Context
import com.talmetec.AnalyticsInteractor
import com.core.models.data.createobject.CreateObjectState
import com.core.models.data.ticket.ries.requiredfields.createObject.mnemonics.CreateObjectRequiredFieldsValues
import com.core.models.mnemonics.estate.EstateClass
import com.core.models.mnemonics.estate.TenantAction
import com.core.models.mnemonics.ticket.TicketName
import com.core.models.mnemonics.ticket.longId
import com.core.stuffs.android.KeyboardInfoHolder
import com.core.stuffs.android.animator.StageType
import com.core.stuffs.date.offset
import com.core.stuffs.di.PrimitiveWrapper
import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.core.stuffs.resources.ResourceManager
import com.core.stuffs.resultlisteners.ResultListener
import com.veltario.basemvp.RxMvpPresenter
import com.veltario.client.smartnavigation.android.dialog.DialogRouter
import com.veltario.coreandroid.loader.LoaderOverlayInteractor
import com.veltario.coreandroid.recycler.screensconstructor.ScreenElementKey
import com.veltario.coreandroid.recycler.screensconstructor.delegate.RangeFieldDelegate
import com.veltario.coreandroid.recycler.screensconstructor.delegate.SegmentedControlSwitcherDelegate
import com.veltario.coreandroid.recycler.screensconstructor.delegate.TextFieldDateDelegate
import com.veltario.coreandroid.recycler.screensconstructor.delegate.cell.CellDelegate
import com.veltario.coreandroid.recycler.screensconstructor.delegate.switchercell.SwitcherCellDelegate
import com.veltario.coreandroid.recycler.screensconstructor.delegate.textfield.TextFieldDelegate
import com.veltario.uikit.snackbar.SnackBarV2Interactor
import com.quararo.applicationcity.ApplicationCityInteractor
import com.quararo.catalogs.builder.BuilderInteractor
import com.quararo.catalogs.city.CityInteractor
import com.quararo.catalogs.currency.CurrencyInteractor
import com.quararo.catalogs.district.DistrictInteractor
import com.quararo.catalogs.metro.MetroStationInteractor
import com.quararo.catalogs.series.SeriesInteractor
import com.quararo.catalogs.street.StreetInteractor
import com.quararo.catalogs.tract.TractInteractor
import com.quararo.catalogs.wall.WallsInteractor
import com.quararo.objects.create.CreateObjectsInteractor
import com.quararo.objects.create.definitionobject.DefinitionObjectInteractor
import com.quararo.ticketsries.TicketId
import com.quararo.ticketsries.analytic.TicketAnalyticEvent
import com.quararo.ticketsries.business.ticket.TicketInteractor
import java.util.Date
import com.core.models.mnemonics.Mnemonic
import com.core.models.mnemonics.estate.Balcony
import com.core.models.mnemonics.estate.BusinessType
import com.core.models.mnemonics.estate.CommercialLayouts
import com.core.models.mnemonics.estate.EstateType
import com.core.models.mnemonics.estate.FlatLayouts
import com.core.models.mnemonics.estate.Line
import com.core.models.mnemonics.estate.Repairs
import com.core.models.mnemonics.estate.SharedPropertyType
import com.quararo.ticketsries.createobjectold.commercial.CommercialKeys
import com.quararo.ticketsries.createobjectold.commercial.ui.CommercialFirstStageUi
import com.quararo.ticketsries.createobjectold.commercial.ui.CommercialSecondStageUi
import com.quararo.ticketsries.createobjectold.cottages.CottageKeys
import com.quararo.ticketsries.createobjectold.cottages.ui.CottagesFirstStageUi
import com.quararo.ticketsries.createobjectold.flats.FlatKeys
import com.quararo.ticketsries.createobjectold.flats.ui.FlatsFirstStageUi
import com.quararo.ticketsries.createobjectold.flats.ui.FlatsSecondStageUi
import com.quararo.ticketsries.createobjectold.garages.GarageKeys
import com.quararo.ticketsries.createobjectold.garages.ui.GarageFirstStageUi

class CreateObjectPresenter(
        @TicketId id: PrimitiveWrapper<Long>,
        override val schedulers: SchedulersProvider,
        private val dialogRouter: DialogRouter,
        private val resourceManager: ResourceManager,
        private val context: Context,
        private val ticketInteractor: TicketInteractor,
        private val cityInteractor: CityInteractor,
        private val districtInteractor: DistrictInteractor,
        private val streetInteractor: StreetInteractor,
        private val createObjectsInteractor: CreateObjectsInteractor,
        private val applicationCityInteractor: ApplicationCityInteractor,
        private val wallsInteractor: WallsInteractor,
        private val currencyInteractor: CurrencyInteractor,
        private val loaderOverlayInteractor: LoaderOverlayInteractor,
        private val snackBarInteractor: SnackBarV2Interactor,
        private val metroStationInteractor: MetroStationInteractor,
        private val builderInteractor: BuilderInteractor,
        private val seriesInteractor: SeriesInteractor,
        private val tractInteractor: TractInteractor,
        private val definitionObjectInteractor: DefinitionObjectInteractor
): RxMvpPresenter<CreateObjectView>(),
        SwitcherCellDelegate.Listener,
        TextFieldDelegate.Listener,
        SegmentedControlSwitcherDelegate.Listener,
        TextFieldDateDelegate.Listener,
        CellDelegate.Listener,
        RangeFieldDelegate.Listener {

    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException, so clear and
     * stage actions depend on it being set first.
     */
    private lateinit var createObjectState: CreateObjectState
    private var createObjectUi: CreateObjectUi? = null
    private var priceHint: String? = null

    companion object {
        /**
         * Evaluated once, when the companion object is first initialized, so every presenter
         * created later in the same process shares this date rather than computing a fresh one.
         */
        private val DEFAULT_DATE = Date().offset(30, 6)
    }

    private val ticketId: Long = id.value

    private var currentStageType: StageType = StageType.FIRST

    /**
     * Until other values are chosen, the form defaults to selling a flat.
     */
    private var ticketTypeId: Long = TicketName.SELL_FLAT.longId()
    private var tenantAction = TenantAction.SALE
    private var estateClass = EstateClass.FLATS
    /**
     * Read once at construction; a later change of the application city does not reach this
     * presenter.
     */
    private val defaultCity = applicationCityInteractor.get()

    private var elements = mutableMapOf<Int, ScreenElementKey>()
    private var requiredFields = mapOf<CreateObjectRequiredFieldsValues, Boolean>()
    private var fieldsWithError = mutableListOf<ScreenElementKey>()

    // Results of the catalog selection dialogs, delivered as lists of ids
    private val onStreetsSelected = ResultListener { result ->
        (result as? List<Long>)?.firstOrNull()?.let { onStreetSelected(it) }
    }
    private val onCitySelected = ResultListener { result ->
        onCitySelected((result as List<Long>).first())
    }
    private val onDistrictSelected = ResultListener { result ->
        (result as? List<Long>)?.firstOrNull()?.let { onDistrictSelected(it) }
    }
    /**
     * Metro selection is the only one that keeps the whole list, so several stations can be
     * chosen; the other listeners use only the first id and ignore an empty list.
     */
    private val onMetroStationSelected = ResultListener { result ->
        (result as? List<Long>)?.let { onMetroStationSelected(it) }
    }
    private val onBuilderSelected = ResultListener { result ->
        (result as? List<Long>)?.firstOrNull()?.let { onBuilderSelected(it) }
    }
    private val onSeriesSelected = ResultListener { result ->
        (result as? List<Long>)?.firstOrNull()?.let { onSeriesSelected(it) }
    }
    private val onTractSelected = ResultListener { result ->
        (result as? List<Long>)?.firstOrNull()?.let { onTractSelected(it) }
    }
    private val onWallsSelected = ResultListener { result ->
        (result as? List<Long>)?.firstOrNull()?.let { onWallsSelected(it) }
    }
    private val onGpSelected = ResultListener { result ->
        (result as? List<Long>)?.firstOrNull()?.let { onGpSelected(it) }
    }

    /**
     * Kotlin runs initializers and init blocks in source order, so this block must stay below the
     * listener properties; they have to be assigned before they are registered.
     */
    init {
        AnalyticsInteractor.sendEvent(TicketAnalyticEvent.TICKET_OPEN_CREATE_FORM)
        loadTicket()

        registerResult(onStreetsSelected)
        registerResult(onCitySelected)
        registerResult(onDistrictSelected)
        registerResult(onMetroStationSelected)
        registerResult(onBuilderSelected)
        registerResult(onSeriesSelected)
        registerResult(onTractSelected)
        registerResult(onWallsSelected)
        registerResult(onGpSelected)

        // distinctUntilChanged drops repeated equal keyboard states, so the save button is toggled
        // only when the observed state changes.
        KeyboardInfoHolder
                .observe()
                .distinctUntilChanged()
                .bindSubscription { info -> viewState.changeSaveButtonVisibility(info.isOpen) }
    }

    /**
     * Back moves one stage toward the first stage, and only the first stage closes the dialog.
     */
    fun onBackClick() {
        when (currentStageType) {
            StageType.FIRST -> dialogRouter.exit()
            StageType.SECOND -> showFirstStage(false)
            StageType.THIRD -> showSecondStage(false)
        }
    }

    /**
     * Clear resets only the stage currently shown, never the whole form, and the analytics event
     * is sent before the state is reset.
     */
    fun onClearClick() {
        when (currentStageType) {
            StageType.FIRST -> TicketAnalyticEvent.TICKET_OBJECT_CLEAR_1
            StageType.SECOND -> TicketAnalyticEvent.TICKET_OBJECT_CLEAR_2
            StageType.THIRD -> TicketAnalyticEvent.TICKET_OBJECT_CLEAR_3
            else -> null
        }?.let(AnalyticsInteractor::sendEvent)
        // Any estate class other than cottages, garages and commercial falls through to the flat
        // layout. Only first-stage clears also refresh the required fields.
        val ui: CreateObjectUi? = when (estateClass) {
            EstateClass.COTTAGES -> {
                when (currentStageType) {
                    StageType.FIRST -> {
                        clearCottageFirstStage(createObjectState).toCottagesFirstStageUi(defaultCity).also {
                            updateRequiredFields()
                        }
                    }
                    StageType.SECOND -> {
                        clearCottageSecondStage(createObjectState).toCottagesSecondStageUi(priceHint)
                    }
                    StageType.THIRD -> {
                        clearThirdStage(createObjectState).toThirdStageUi(context)
                    }
                    else -> null
                }
            }
            EstateClass.GARAGES -> {
                when (currentStageType) {
                    StageType.FIRST -> {
                        clearGarageFirstStage(createObjectState).toGarageFirstStageUi(defaultCity).also {
                            updateRequiredFields()
                        }
                    }
                    StageType.SECOND -> {
                        clearGarageSecondStage(createObjectState).toGarageSecondStageUi(priceHint)
                    }
                    StageType.THIRD -> {
                        clearThirdStage(createObjectState).toThirdStageUi(context)
                    }
                    else -> null
                }
            }
            EstateClass.COMMERCIAL -> {
                when (currentStageType) {
                    StageType.FIRST -> {
                        clearCommercialFirstStage(createObjectState).toCommercialFirstStageUi(defaultCity).also {
                            updateRequiredFields()
                        }
                    }
                    StageType.SECOND -> {
                        clearCommercialSecondStage(createObjectState).toCommercialSecondStageUi(priceHint)
                    }
                    StageType.THIRD -> {
                        clearThirdStage(createObjectState).toThirdStageUi(context)
                    }
                    else -> null
                }
            }
            else -> {
                when (currentStageType) {
                    StageType.FIRST -> {
                        // Unlike the other classes, the flat first stage also needs to know
                        // whether the selected city has metro stations, so that the layout matches
                        // the city.
                        clearFlatFirstStage(createObjectState)
                                .toFlatFirstStageUi(defaultCity, cityHasMetroStation(createObjectState.city))
                                .also {
                                    updateRequiredFields()
                                }
                    }
                    StageType.SECOND -> {
                        clearFlatSecondStage(createObjectState).toFlatSecondStageUi(priceHint)
                    }
                    StageType.THIRD -> {
                        clearThirdStage(createObjectState).toThirdStageUi(context)
                    }
                    else -> null
                }
            }
        }
        // A null result, from a stage with no branch here, leaves the screen unchanged, but focus
        // is still cleared below.
        ui?.let { showUi(it, true) }
        viewState.clearFocus()
    }

    /**
     * The save button advances through the stages, and only the third stage creates the object.
     */
    fun onSaveButtonClick() {
        when (currentStageType) {
            StageType.FIRST -> forwardToSecondStage()
            StageType.SECOND -> forwardToThirdStage()
            StageType.THIRD -> createObject()
        }
    }

    private fun onEstateTypeSelected(newEstateType: EstateType) {
        createObjectState = createObjectState.copy(estate = newEstateType)
        // Only first-stage UIs carry an estate type. On any other stage the state is still
        // updated, but the current UI is shown unchanged.
        val ui = when (createObjectUi) {
            is GarageFirstStageUi -> (createObjectUi as GarageFirstStageUi).copy(
                estateType = newEstateType
            )
            is FlatsFirstStageUi -> (createObjectUi as FlatsFirstStageUi).copy(
                estateType = newEstateType
            )
            is CottagesFirstStageUi -> (createObjectUi as CottagesFirstStageUi).copy(
                estateType = newEstateType
            )
            is CommercialFirstStageUi -> (createObjectUi as CommercialFirstStageUi).copy(
                estateType = newEstateType
            )
            else -> createObjectUi
        }
        showUi(ui)
    }

    private fun onCommercialLayoutSelected(newCommercialLayout: CommercialLayouts?) {
        createObjectState = createObjectState.copy(
            commercialLayoutKey = newCommercialLayout?.key
        )
        // Assumes the commercial second stage is on screen; with any other UI this cast throws
        // ClassCastException. A null layout clears the stored key and the shown value.
        showUi(
            (createObjectUi as CommercialSecondStageUi).copy(
                commercialLayouts = newCommercialLayout
            )
        )
    }

    private fun onFlatLayoutSelected(newFlatLayout: FlatLayouts) {
        createObjectState = createObjectState.copy(layoutKey = newFlatLayout.key)
        // Valid only while the flats second stage is shown; any other UI makes the cast throw.
        val flatsUi = createObjectUi as FlatsSecondStageUi
        showUi(flatsUi.copy(flatLayouts = newFlatLayout))
    }

    private fun onBalconySelected(newBalcony: Balcony) {
        createObjectState = createObjectState.copy(balconyKey = newBalcony.key)
        // Same precondition as the layout handler: the flats second stage must be current.
        showUi((createObjectUi as FlatsSecondStageUi).copy(balcony = newBalcony))
    }

    private fun onRepairSelected(newRepair: Repairs) {
        updateRepair(newRepair)
    }

    private fun onBusinessTypeSelected(newBusinessType: BusinessType) {
        createObjectState =
            createObjectState.copy(businessTypeKey = newBusinessType.key)
        // Valid only while the commercial first stage is shown.
        showUi((createObjectUi as CommercialFirstStageUi).copy(businessType = newBusinessType))
    }

    private fun onLineSelected(line: Line) {
        // Unlike the other selections, the whole Line value is stored rather than its key.
        createObjectState = createObjectState.copy(isLineVal = line)
        showUi((createObjectUi as CommercialFirstStageUi).copy(line = line))
    }

    /**
     * Returns the id that the interactor gives for the stored state.
     */
    fun saveStateToCache(): Long {
        val id = createObjectsInteractor.putState(createObjectState, ticketTypeId, estateClass)
        return id
    }

    override fun onSwitcherCheckedChanged(key: ScreenElementKey?, state: Boolean) {
        when (key) {
            // The evaluation switch from every estate class writes the same field.
            FlatKeys.EvaluationSwitcherKey,
            GarageKeys.EvaluationSwitcherKey,
            CottageKeys.EvaluationSwitcherKey,
            CommercialKeys.EvaluationSwitcherKey -> {
                createObjectState = createObjectState.copy(confIsEstRequired = state)
            }
            // Only the flats screen has a photographing switch.
            FlatKeys.PhotographingSwitcherKey -> {
                createObjectState = createObjectState.copy(confIsShooting = state)
            }
            CommercialKeys.TradeInKey,
            FlatKeys.TradeInKey,
            CottageKeys.TradeInKey -> {
                createObjectState = createObjectState.copy(confIsTradeIn = state)
            }

            CommercialKeys.SeparateEntrance -> {
                createObjectState = createObjectState.copy(isHasDiffEntrance = state)
            }
        }

        // Runs for every key, including keys that left the state unchanged.
        showState(false)
    }

    override fun afterTextChangeListener(key: ScreenElementKey, text: String) {
        // Dispatch is by stage, then by estate class. Any class other than garages, cottages or
        // commercial goes to the flats handlers. Text from any other stage is ignored.
        when (currentStageType) {
            StageType.FIRST -> {
                when (estateClass) {
                    EstateClass.GARAGES -> garagesFirstStageTextChange(key, text)
                    EstateClass.COTTAGES -> cottagesFirstStageTextChange(key, text)
                    EstateClass.COMMERCIAL -> commercialFirstStageTextChange(key, text)
                    else -> flatsFirstStageTextChange(key, text)
                }
            }
            StageType.SECOND -> {
                when (estateClass) {
                    EstateClass.GARAGES -> garagesSecondStageTextChange(key, text)
                    EstateClass.COTTAGES -> cottagesSecondStageTextChange(key, text)
                    EstateClass.COMMERCIAL -> commercialSecondStageTextChange(key, text)
                    else -> flatsSecondStageTextChange(key, text)
                }
            }
            StageType.THIRD -> {
                when (estateClass) {
                    EstateClass.GARAGES -> garagesThirdStageTextChange(key, text)
                    EstateClass.COTTAGES -> cottagesThirdStageTextChange(key, text)
                    EstateClass.COMMERCIAL -> commercialThirdStageTextChange(key, text)
                    else -> flatsThirdStageTextChange(key, text)
                }
            }
            else -> {}
        }
    }

    override fun onTextFocusChangeListener(key: ScreenElementKey) {
        // Focusing a field drops its error mark before the redraw.
        fieldsWithError.remove(key)
        createObjectUi?.let { showUi(it) }
    }

    override fun onTextFieldClickListener(key: ScreenElementKey, text: String) {
        when (key) {
            FlatKeys.FloorsCountKey -> {
                // если сразу нажали на количество этажей, показываем тот же диалог, что и при изменении
                if (createObjectState.isInfoCloseSharedProperty == true) {
                    // Editing is denied only when the info is closed and a floor count already
                    // exists. The two checks compare against different shared-property keys, so at
                    // most one dialog opens per click. A null flag counts as false.
                    if (createObjectState.sharedPropertyKey == SharedPropertyType.SHARED_PROPERTY.key) {
                        if (createObjectState.floorsCountSharedProperty != null) showEditingDenyDialog()
                    }
                }

                if (createObjectState.sharedPropertyKey == SharedPropertyType.FLATS.key) {
                    if (createObjectState.isInfoClose == true) {
                        if (createObjectState.floorsCount != null) showEditingDenyDialog()
                    }
                }
            }
        }
    }

    /**
     * The error mark is cleared and the old UI redrawn first. The matched handler then shows the
     * updated UI. A Mnemonic of any other type only clears the error.
     */
    fun onSelectedValueByType(selectedItem: Mnemonic, key: ScreenElementKey) {
        fieldsWithError.remove(key)
        createObjectUi?.let { showUi(it) }

        when (selectedItem) {
            is EstateType -> onEstateTypeSelected(selectedItem)
            is CommercialLayouts -> onCommercialLayoutSelected(selectedItem)
            is FlatLayouts -> onFlatLayoutSelected(selectedItem)
            is Balcony -> onBalconySelected(selectedItem)
            is Repairs -> onRepairSelected(selectedItem)
            is BusinessType -> onBusinessTypeSelected(selectedItem)
            is Line -> onLineSelected(selectedItem)
        }
    }
}
