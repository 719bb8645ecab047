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
}
