/*
 * Drives a three-stage form that builds an object of one of four estate classes (flats, garages,
 * cottages, commercial) for a ticket and submits it with createObject. Field, cell, range, segment
 * and switch callbacks, and the results of selector screens, each write an immutable
 * CreateObjectState by copy and mirror the value into the stage model held in createObjectUi.
 * showUi then turns that model into screen elements through the stage factory, hides rows the
 * city's required-field map does not enable, and pushes the list to the view. loadTicket, started
 * in init, sets ticketTypeId, tenantAction and estateClass and restores cached or default state
 * before the first stage appears; these three values then pick the UI builders, validators and
 * create request. Navigation goes through showFirstStage, showSecondStage and showThirdStage,
 * which set currentStageType before rendering, because back, save, clear and text dispatch all
 * branch on it.
 */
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
import com.core.models.data.control.SharedPropertySegments
import com.core.stuffs.contorls.BaseSegmentItem
import com.core.stuffs.resultlisteners.ResultBroadcasters
import com.veltario.coreandroid.recycler.screensconstructor.element.CellElement
import com.veltario.coreandroid.recycler.screensconstructor.element.Range
import com.core.models.data.city.City
import com.core.models.data.currency.getPriceTitle
import com.core.models.mnemonics.ticket.getEstateClass
import com.core.models.mnemonics.ticket.getTenantAction
import com.veltario.coreandroid.dialogs.dialog.DialogFragment
import com.veltario.coreandroid.dialogs.dialog.showDialog
import com.quararo.ticketsries.R
import com.quararo.ticketsries.createobjectold.flats.FlatKeys.HouseNumberKey
import com.veltario.coreandroid.recycler.screensconstructor.ScreenElement
import com.quararo.ticketsries.createobjectold.commercial.factories.CommercialFirstStageFactory
import com.quararo.ticketsries.createobjectold.commercial.factories.CommercialSecondStageFactory
import com.quararo.ticketsries.createobjectold.commercial.factories.CommercialThirdStageFactory
import com.quararo.ticketsries.createobjectold.commercial.ui.CommercialThirdStageUi
import com.quararo.ticketsries.createobjectold.cottages.factories.CottagesFirstStageFactory
import com.quararo.ticketsries.createobjectold.cottages.factories.CottagesSecondStageFactory
import com.quararo.ticketsries.createobjectold.cottages.factories.CottagesThirdStageFactory
import com.quararo.ticketsries.createobjectold.cottages.ui.CottagesSecondStageUi
import com.quararo.ticketsries.createobjectold.cottages.ui.CottagesThirdStageUi
import com.quararo.ticketsries.createobjectold.flats.factories.FlatsFirstStageFactory
import com.quararo.ticketsries.createobjectold.flats.factories.FlatsSecondStageFactory
import com.quararo.ticketsries.createobjectold.flats.factories.FlatsThirdStageFactory
import com.quararo.ticketsries.createobjectold.flats.ui.FlatsThirdStageUi
import com.quararo.ticketsries.createobjectold.garages.factories.GarageFirstStageFactory
import com.quararo.ticketsries.createobjectold.garages.factories.GarageSecondStageFactory
import com.quararo.ticketsries.createobjectold.garages.factories.GarageThirdStageFactory
import com.quararo.ticketsries.createobjectold.garages.ui.GarageSecondStageUi
import com.quararo.ticketsries.createobjectold.garages.ui.GarageThirdStageUi
import android.view.inputmethod.EditorInfo
import com.core.models.data.street.Street
import com.veltario.coreandroid.recycler.screensconstructor.element.textfield.TextFieldElement
import com.fenritro.screens.address.city.CityParams
import com.fenritro.screens.address.district.DistrictParams
import com.fenritro.screens.address.street.StreetParams
import com.fenritro.selector.SelectorScreen
import com.quararo.ticketsries.navigation.TicketScreens
import com.fenritro.screens.address.trakt.TractParams
import com.fenritro.screens.builder.BuilderParams
import com.fenritro.screens.gp.HouseNumberParams
import com.fenritro.screens.metro.MetroStationParams
import com.fenritro.screens.series.SeriesParams
import com.fenritro.screens.wall.WallCottagesParams
import com.fenritro.screens.wall.WallsEstateSingleParams
import javax.inject.Inject
import com.core.models.data.builderselector.BuilderSelector
import com.core.models.data.createobject.flat.DefinitionObject
import com.core.models.data.district.District
import com.core.models.data.metro.MetroStation
import com.core.models.data.objectseries.SeriesSelector
import com.core.models.data.tract.Tract
import com.core.models.data.wall.Wall
import com.talmetec.conversion.ConversionAnalyticsEvent
import com.core.models.data.createobject.exceptions.ObjectAlreadyCreatedException
import com.core.models.mnemonics.estate.EstateStatus
import com.core.stuffs.analytic.sendMetrics
import com.core.stuffs.android.throwable.isNetworkError
import com.veltario.uikit.alert.AlertUi
import com.veltario.uikit.snackbar.SnackbarData
import io.reactivex.Single
import network.HttpError
import com.core.stuffs.numbers.orZero
import com.core.stuffs.string.trimSpaces
import com.quararo.ticketsries.createobjectold.cottages.CottageKeys.CadastralNumberKey
import com.quararo.ticketsries.createobjectold.cottages.CottageKeys.DescriptionKey
import com.quararo.ticketsries.createobjectold.cottages.CottageKeys.FlatNumberKey
import com.quararo.ticketsries.createobjectold.cottages.CottageKeys.HouseAreaKey
import com.quararo.ticketsries.createobjectold.cottages.CottageKeys.PlotAreaKey
import com.quararo.ticketsries.createobjectold.cottages.CottageKeys.PlotNumberKey
import com.quararo.ticketsries.createobjectold.cottages.CottageKeys.PriceKey as CottagePriceKey
import com.quararo.ticketsries.createobjectold.cottages.CottageKeys.RealtorNote
import com.quararo.ticketsries.createobjectold.cottages.CottageKeys.SelfNote
import com.quararo.ticketsries.createobjectold.garages.GarageKeys.AreaKey
import com.quararo.ticketsries.createobjectold.garages.GarageKeys.BoxNumberKey
import com.quararo.ticketsries.createobjectold.garages.GarageKeys.BuildYearKey
import com.quararo.ticketsries.createobjectold.garages.GarageKeys.HeightKey
import com.quararo.ticketsries.createobjectold.garages.GarageKeys.LengthKey
import com.quararo.ticketsries.createobjectold.garages.GarageKeys.PriceKey as GaragePriceKey
import com.quararo.ticketsries.createobjectold.garages.GarageKeys.WidthKey

/**
 * Presenter for the staged create-object form, shown one stage at a time (address, information,
 * characteristics). It handles events from the form's cell, text, date, range and switcher
 * delegates.
 *
 * Handles the delegate callbacks for the flats, garage, cottage and commercial first-stage
 * screens, keeping createObjectState and createObjectUi in step.
 *
 * Mirrors each field edit into both the domain state and the current stage's screen model, then
 * redraws that stage.
 *
 * Receives field events from the screen delegates. For each key it writes the value into the
 * immutable createObjectState and the matching stage UI, then re-renders.
 *
 * estateClass, tenantAction and ticketTypeId are vars, so the branches in createObject and the
 * analytics helpers read whatever values they hold at call time.
 */
// Presenter for the object creation form. It handles opening the selector screens for
// walls, metro, builder, GP, series, tract and ticket number, and the sheets for
// layouts, lines, balconies and repairs.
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
     * Set only by the loadTicket callbacks (cached state or applyDefaultState), then replaced by
     * copy on every edit. Because it is lateinit, any handler that reads it before the first load
     * callback has run throws UninitializedPropertyAccessException.
     */
    internal lateinit var createObjectState: CreateObjectState
    /**
     * Screen model of the stage now on screen, and null until the first render. showUi stores
     * every model it renders here. Most handlers cast it to one concrete stage class (for example
     * onFlatLayoutSelected casts to FlatsSecondStageUi), so a callback that arrives while a
     * different stage or estate class is shown throws ClassCastException.
     */
    private var createObjectUi: CreateObjectUi? = null
    /**
     * Currency title for the current city. getPriceHint builds it in loadTicket and updateCity,
     * and every second-stage UI receives it. It is null until the first load callback runs.
     */
    private var priceHint: String? = null

    companion object {
        /**
         * Companion values are evaluated once, when the class is first initialised, so every
         * presenter in the process shares the same date. Both applyDefaultState and
         * clearThirdStage fall back to it.
         */
        private val DEFAULT_DATE = Date().offset(30, 6)
    }

    /**
     * Unwrapped once. getById in loadTicket and every toCreateXxx mapping in createObject use this
     * ticket id, while ticketTypeId, not this value, keys the cached form state.
     */
    private val ticketId: Long = id.value

    /**
     * Back, save, clear, text dispatch and hasErrorFieldsByStage all branch on this value. It
     * starts at FIRST and is changed only by showFirstStage, showSecondStage and showThirdStage,
     * each of which sets it before rendering.
     */
    private var currentStageType: StageType = StageType.FIRST

    /**
     * Default used when the ticket cannot be loaded. loadTicket overwrites it with the loaded
     * ticket's type id before fetching cached state, and saveStateToCache and clearState key the
     * cache by it.
     */
    private var ticketTypeId: Long = TicketName.SELL_FLAT.longId()
    /**
     * loadTicket overwrites it only when getTenantAction returns non-null. Any value other than
     * SALE sends the rent analytics events and, for flats, shows the generic success message.
     */
    private var tenantAction = TenantAction.SALE
    /**
     * Selects the stage UI builders, validators, default state and create request. It stays FLATS
     * when the ticket fails to load or its type maps to no estate class. The dispatching whens
     * send unlisted classes to the flat branches, except addRequiredToField, which does nothing
     * for them.
     */
    private var estateClass = EstateClass.FLATS
    /**
     * Read once at construction and reused as the fallback and reset city: updateCity(null) and
     * the first-stage clear functions put it back into the state.
     */
    private val defaultCity = applicationCityInteractor.get()

    /**
     * Position-to-key map that saveElements writes after each render. Writes cover only indexes
     * present in the latest list, so keys at higher indexes from an earlier, longer list stay in
     * the map.
     */
    private var elements = mutableMapOf<Int, ScreenElementKey>()
    /**
     * Per-city map from getRequiredFieldsByCityId. filterByRequiredFields only checks whether a
     * key is present to decide if a row is shown at all. addRequiredToField reads the boolean
     * value to set the state's isRequired flags.
     */
    private var requiredFields = mapOf<CreateObjectRequiredFieldsValues, Boolean>()
    /**
     * Keys that the factories mark as invalid. hasErrorFieldsByStage replaces the whole list. The
     * focus, selection and updateXxx handlers remove single keys, and each of them re-renders
     * afterwards so the mark disappears.
     */
    private var fieldsWithError = mutableListOf<ScreenElementKey>()

    // Results of the catalog selection dialogs, delivered as lists of ids
    private val onStreetsSelected = ResultListener { result ->
        (result as? List<Long>)?.firstOrNull()?.let { onStreetSelected(it) }
    }
    private val onCitySelected = ResultListener { result ->
        onCitySelected((result as List<Long>).first())
    }
    /**
     * Safe casts: a null, non-list or empty result is ignored and no state changes. Only the first
     * id is used, which matches the single-select selectors opened below.
     */
    private val onDistrictSelected = ResultListener { result ->
        (result as? List<Long>)?.firstOrNull()?.let { onDistrictSelected(it) }
    }
    /**
     * Unlike the other listeners, this one passes on the whole id list. onMetroStationSelected
     * applies each station in turn and each update overwrites metroStation, so with ids [4, 9]
     * station 9 ends up in the state.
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
     * Constructor-time work runs in this order: the opening analytics event, the ticket load, then
     * listener registration. The selector screens opened later pass getResultCodeByListener for
     * these same listener objects as their result code.
     */
    init {
        AnalyticsInteractor.sendEvent(TicketAnalyticEvent.TICKET_OPEN_CREATE_FORM)
        // The form is first drawn from loadTicket's callbacks through showFirstStage; until then
        // createObjectState is unset.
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

        // distinctUntilChanged drops repeated identical keyboard infos, so
        // changeSaveButtonVisibility runs only when the info changes. The isOpen flag is passed
        // straight through.
        KeyboardInfoHolder
                .observe()
                .distinctUntilChanged()
                .bindSubscription { info -> viewState.changeSaveButtonVisibility(info.isOpen) }
    }

    /**
     * Moves one stage back with isNext = false, or leaves the screen from the first stage.
     * createObjectState is not touched, so values entered on the later stage are still there when
     * the user comes forward again.
     */
    fun onBackClick() {
        when (currentStageType) {
            StageType.FIRST -> dialogRouter.exit()
            StageType.SECOND -> showFirstStage(false)
            StageType.THIRD -> showSecondStage(false)
            else -> {}
        }
    }

    /**
     * Clear applies only to the stage on screen: the analytics event names that stage, and the
     * matching clear function resets that stage's fields.
     */
    fun onClearClick() {
        when (currentStageType) {
            StageType.FIRST -> TicketAnalyticEvent.TICKET_OBJECT_CLEAR_1
            StageType.SECOND -> TicketAnalyticEvent.TICKET_OBJECT_CLEAR_2
            StageType.THIRD -> TicketAnalyticEvent.TICKET_OBJECT_CLEAR_3
            else -> null
        }?.let(AnalyticsInteractor::sendEvent)
        // Every clearXxx function writes createObjectState itself and returns the new state, so
        // the UI built from its result and the state seen by later handlers agree. An unknown
        // stage type gives null, and nothing is re-rendered.
        val ui: CreateObjectUi? = when (estateClass) {
            EstateClass.COTTAGES -> {
                when (currentStageType) {
                    StageType.FIRST -> {
                        // Clearing the first stage puts defaultCity back, so the required-field
                        // map is reloaded for that city. The reload runs after the UI has been
                        // built from the cleared state.
                        clearCottageFirstStage(createObjectState).toCottagesFirstStageUi(defaultCity).also {
                            updateRequiredFields()
                        }
                    }
                    StageType.SECOND -> {
                        // The second and third stages keep the city, so the required-field map is
                        // left as it is.
                        clearCottageSecondStage(createObjectState).toCottagesSecondStageUi(priceHint)
                    }
                    StageType.THIRD -> {
                        // All four estate classes share one third-stage clear and builder;
                        // toThirdStageUi decides the concrete type of the UI.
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
                        // The receiver is evaluated before the argument. By the time
                        // cityHasMetroStation reads createObjectState.city, clearFlatFirstStage
                        // has already set it to defaultCity, so the metro row follows the reset
                        // city.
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
        // Rendered with bind (viewState.update) because the whole stage content is replaced; focus
        // is cleared afterwards.
        ui?.let { showUi(it, true) }
        viewState.clearFocus()
    }

    /**
     * The first and second stages validate before moving on. The third stage submits directly,
     * since hasErrorFieldsByStage has no rules for it and returns false there.
     */
    fun onSaveButtonClick() {
        when (currentStageType) {
            StageType.FIRST -> forwardToSecondStage()
            StageType.SECOND -> forwardToThirdStage()
            StageType.THIRD -> createObject()
            else -> {}
        }
    }

    /**
     * Called from the sheet with a value and from the clear button with null. Only first-stage UIs
     * carry an estate type; any other UI is shown again unchanged after the state copy.
     */
    private fun onEstateTypeSelected(newEstateType: EstateType?) {
        createObjectState = createObjectState.copy(estateType = newEstateType)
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
        ui?.let { showUi(it) }
    }

    /**
     * The state stores only the layout key, while the UI holds the enum. The cast expects the
     * commercial second stage. null comes from the clear button.
     */
    private fun onCommercialLayoutSelected(newCommercialLayout: CommercialLayouts?) {
        createObjectState = createObjectState.copy(
            commercialLayoutKey = newCommercialLayout?.key
        )
        showUi(
            (createObjectUi as CommercialSecondStageUi).copy(
                layout = newCommercialLayout
            )
        )
    }

    /**
     * Used both by the layout sheet and by onClearLayoutClick, which passes ORDINARY, so clearing
     * the layout does not leave it empty.
     */
    private fun onFlatLayoutSelected(newFlatLayout: FlatLayouts) {
        createObjectState = createObjectState.copy(flatLayoutKey = newFlatLayout.key)
        val flatsUi = createObjectUi as FlatsSecondStageUi
        showUi(flatsUi.copy(layout = newFlatLayout))
    }

    /**
     * Same for the balcony: clear passes NO_BALCONY rather than null. Expects the flats second
     * stage to be on screen.
     */
    private fun onBalconySelected(newBalcony: Balcony) {
        createObjectState = createObjectState.copy(balconyKey = newBalcony.key)
        showUi((createObjectUi as FlatsSecondStageUi).copy(balcony = newBalcony))
    }

    /**
     * Delegates to updateRepair, which also handles the clear case with null.
     */
    private fun onRepairSelected(newRepair: Repairs) {
        updateRepair(newRepair)
    }

    /**
     * The clear button on this cell calls this with SHOP, so the business type is reset to SHOP
     * rather than removed.
     */
    private fun onBusinessTypeSelected(newBusinessType: BusinessType) {
        createObjectState =
            createObjectState.copy(businessTypeKey = newBusinessType.key)
        showUi((createObjectUi as CommercialFirstStageUi).copy(businessType = newBusinessType))
    }

    /**
     * The line is stored as the enum itself, not its key. null comes from the clear button.
     */
    private fun onLineSelected(line: Line?) {
        createObjectState = createObjectState.copy(line = line)
        showUi((createObjectUi as CommercialFirstStageUi).copy(line = line))
    }

    /**
     * Returns whatever putState returns. The state is stored under ticketTypeId together with
     * estateClass, and loadTicket reads it back with getStateById using the ticket's type id.
     */
    fun saveStateToCache(): Long {
        return createObjectsInteractor.putState(createObjectState, ticketTypeId, estateClass)
    }

    /**
     * Evaluation and trade-in keys are shared across estate classes, and each group sets one state
     * field. Photographing exists only for flats and separate entrance only for commercial.
     * Unknown keys change nothing in the state.
     */
    override fun onSwitcherCheckedChanged(key: ScreenElementKey?, state: Boolean) {
        when (key) {
            FlatKeys.EvaluationSwitcherKey,
            GarageKeys.EvaluationSwitcherKey,
            CottageKeys.EvaluationSwitcherKey,
            CommercialKeys.EvaluationSwitcherKey -> {
                createObjectState = createObjectState.copy(isEvaluatedObject = state)
            }
            FlatKeys.PhotographingSwitcherKey -> {
                createObjectState = createObjectState.copy(photographing = state)
            }
            CommercialKeys.TradeInKey,
            FlatKeys.TradeInKey,
            CottageKeys.TradeInKey -> {
                createObjectState = createObjectState.copy(tradeIn = state)
            }

            CommercialKeys.SeparateEntrance -> {
                createObjectState = createObjectState.copy(isSeparateEntrance = state)
            }
        }

        // The stage UI is rebuilt from the state, without bind, because no UI field is copied
        // above. Even an unknown key triggers this rebuild.
        showState(false)
    }

    /**
     * Dispatches on stage first, then on estate class; unlisted classes use the flat handlers.
     * Each handler casts createObjectUi to its own stage UI, so both selectors must match what is
     * on screen.
     */
    override fun afterTextChangeListener(key: ScreenElementKey, text: String) {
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

    /**
     * Focusing a field removes its key from fieldsWithError and redraws the current UI so that
     * field's error mark goes away.
     */
    override fun onTextFocusChangeListener(key: ScreenElementKey) {
        fieldsWithError.remove(key)
        createObjectUi?.let { showUi(it) }
    }

    /**
     * Only the floors-count field reacts. It shows the deny dialog when the floors count came from
     * a closed definition object. For shared property that means isInfoCloseSharedProperty is true
     * and floorsCountSharedProperty is set; for a whole flat, isInfoClose is true and floorsCount
     * is set. No state changes here.
     */
    override fun onTextFieldClickListener(key: ScreenElementKey, text: String) {
        when (key) {
            FlatKeys.FloorsCountKey -> {
                // если сразу нажали на количество этажей, показываем тот же диалог, что и при изменении
                if (createObjectState.isInfoCloseSharedProperty == true) {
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
     * Entry point for the single-selector sheets. The error mark is cleared and the UI redrawn
     * first. The typed handler then copies the value into state and UI and redraws again. Mnemonic
     * types not listed below are ignored after the first redraw.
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

    /**
     * Only the three coordinate ranges are handled; any other range key returns before touching
     * state.
     */
    override fun onRangeStringChanged(key: ScreenElementKey, range: Range<String>) {
        if (!(key == GarageKeys.CoordinatesKey
            || key == CottageKeys.CoordinatesKey
            || key == CommercialKeys.CoordinatesKey)
        ) return

        // The start value goes to longitude and the end value to latitude, in both state and UI.
        // With from = "1.5" and to = "2.5", longitude becomes "1.5" and latitude "2.5".
        val from = range.from
        val to = range.to

        when (val ui = createObjectUi) {
            is CommercialFirstStageUi -> {
                createObjectState = createObjectState.copy(
                    longitude = from,
                    latitude = to
                )
                // createObjectUi is assigned directly rather than through showUi. The single
                // showUi call after the when renders whichever branch ran, or the old UI when none
                // matched.
                createObjectUi = ui.copy(
                    longitude = from,
                    latitude = to
                )
            }

            is GarageFirstStageUi -> {
                createObjectState = createObjectState.copy(
                    longitude = from,
                    latitude = to
                )
                createObjectUi = ui.copy(
                    longitude = from,
                    latitude = to
                )
            }

            is CottagesFirstStageUi -> {
                createObjectState = createObjectState.copy(
                    longitude = from,
                    latitude = to
                )
                createObjectUi = ui.copy(
                    longitude = from,
                    latitude = to
                )
            }
        }

        createObjectUi?.let { showUi(it) }
    }

    /**
     * Maps the coordinate range to its (latitude, longitude) key pair. The start field clears the
     * first key and the end field clears the second. Keys of other ranges map to nulls.
     */
    override fun onRangeFocusChange(key: ScreenElementKey, isStartField: Boolean) {
        val (firstKey, secondKey) = when (key) {
            GarageKeys.CoordinatesKey -> GarageKeys.LatitudeKey to GarageKeys.LongitudeKey
            CottageKeys.CoordinatesKey -> CottageKeys.LatitudeKey to CottageKeys.LongitudeKey
            CommercialKeys.CoordinatesKey -> CommercialKeys.LatitudeKey to CommercialKeys.LongitudeKey
            else -> null to null
        }

        (fieldsWithError as MutableCollection<ScreenElementKey?>).remove(if (isStartField) firstKey else secondKey)

        // Redraws so the cleared mark disappears. The MutableCollection<ScreenElementKey?> cast
        // above lets a null key be passed, which removes nothing.
        createObjectUi?.let { showUi(it) }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Runs after the base teardown and drops the result listeners under ids 1138 and 17748.
        ResultBroadcasters.removeResultListener(1138)
        ResultBroadcasters.removeResultListener(17748)
    }

    /**
     * Only the evaluation-date cells of the four estate classes respond, each by opening the date
     * picker.
     */
    override fun onClickListener(key: ScreenElementKey) {
        when (key) {
            GarageKeys.EvaluationDateKey,
            FlatKeys.EvaluationDateKey,
            CottageKeys.EvaluationDateKey,
            CommercialKeys.EvaluationDateKey -> changeRemoveDate()
        }
    }

    /**
     * Only the two shared-property segments are handled: the new type's key goes into the state
     * and the enum into the flats first-stage UI. The choice later decides whether
     * forwardToSecondStage checks the house number and which flat area rows filterByRequiredFields
     * keeps.
     */
    override fun onSegmentChanged(item: BaseSegmentItem, key: ScreenElementKey?) {
        when (item) {
            SharedPropertySegments.FLATS,
            SharedPropertySegments.SHARED_PROPERTY -> {
                val currentSharedPropertySegment = item as SharedPropertySegments
                val newSharedPropertyType = currentSharedPropertySegment.toSharedPropertyType()

                createObjectState = createObjectState.copy(sharedPropertyKey = newSharedPropertyType.key)

                showUi(
                    (createObjectUi as FlatsFirstStageUi)
                        .copy(sharedPropertyType = newSharedPropertyType)
                )
            }
        }
    }

    /**
     * Routes cell taps to the handler for the tapped key. Keys with the same meaning in several
     * estate classes share one handler. Walls have no commercial key, and metro, builder, GP,
     * series, layout, repair and balcony are flat-only.
     */
    override fun onCellClick(item: CellElement) {
        val key = item.key
        when {
            key == GarageKeys.EstateTypeKey || key == FlatKeys.EstateTypeKey || key == CottageKeys.EstateTypeKey || key == CommercialKeys.EstateTypeKey -> onEstateTypeClick(
                key
            )

            key == GarageKeys.CityKey || key == FlatKeys.CityKey || key == CottageKeys.CityKey || key == CommercialKeys.CityKey -> onCityClick()

            key == GarageKeys.DistrictKey || key == FlatKeys.DistrictKey || key == CottageKeys.DistrictKey || key == CommercialKeys.DistrictKey -> onDistrictClick()

            key == GarageKeys.StreetKey || key == FlatKeys.StreetKey || key == CottageKeys.StreetKey || key == CommercialKeys.StreetKey -> onStreetClick()

            key == GarageKeys.WallKey || key == FlatKeys.WallKey || key == CottageKeys.WallKey -> onWallsClick()

            key == FlatKeys.MetroKey -> onMetroStationClick()

            key == FlatKeys.BuilderKey -> onBuilderClick()

            key == FlatKeys.GpKey -> onGpClick()

            key == FlatKeys.SeriesKey -> onSeriesClick()

            key == FlatKeys.LayoutKey -> onLayoutClick(key)

            key == FlatKeys.RepairKey -> onRepairClick(key)

            key == FlatKeys.TicketNumberKey || key == CommercialKeys.TicketNumberKey || key == CottageKeys.TicketNumberKey -> onTicketNumberClick()

            key == CottageKeys.TractKey -> onTractClick()

            key == FlatKeys.BalconyKey -> onBalconyClick(key)

            key == CommercialKeys.BusinessTypeKey -> onBusinessTypeClick(key)

            key == CommercialKeys.LayoutKey -> onCommercialLayoutClick(key)

            key == CommercialKeys.LineKey -> onLineClick(key)
        }
    }

    /**
     * Handles the first right-hand item of a cell, which clears the value. Most fields go to null,
     * but layout resets to ORDINARY, balcony to NO_BALCONY and business type to SHOP. A cleared
     * city falls back to defaultCity inside updateCity.
     */
    override fun onCellRightItemFirstClick(item: CellElement) {
        val key = item.key
        when {
            key == GarageKeys.CityKey || key == FlatKeys.CityKey || key == CottageKeys.CityKey || key == CommercialKeys.CityKey -> onClearCityClick()

            key == GarageKeys.DistrictKey || key == FlatKeys.DistrictKey || key == CottageKeys.DistrictKey || key == CommercialKeys.DistrictKey -> onClearDistrictClick()

            key == GarageKeys.StreetKey || key == FlatKeys.StreetKey || key == CottageKeys.StreetKey || key == CommercialKeys.StreetKey -> onClearStreetClick()

            key == GarageKeys.WallKey || key == FlatKeys.WallKey || key == CottageKeys.WallKey -> onClearWallClick()

            key == FlatKeys.MetroKey -> onClearMetroStationClick()

            key == FlatKeys.BuilderKey -> onClearBuilderClick()

            key == FlatKeys.GpKey -> onClearGpClick()

            key == FlatKeys.SeriesKey -> onClearSeriesClick()

            key == FlatKeys.RepairKey -> onClearRepairClick()

            key == FlatKeys.LayoutKey -> onClearLayoutClick()

            key == FlatKeys.BalconyKey -> onClearBalconyClick()

            key == FlatKeys.EstateTypeKey || key == GarageKeys.EstateTypeKey || key == CottageKeys.EstateTypeKey || key == CommercialKeys.EstateTypeKey -> onEstateTypeSelected(
                null
            )

            key == CottageKeys.TractKey -> onClearTractClick()

            key == CommercialKeys.LayoutKey -> onCommercialLayoutSelected(null)

            key == CommercialKeys.BusinessTypeKey -> onBusinessTypeSelected(BusinessType.SHOP)

            key == CommercialKeys.LineKey -> onLineSelected(null)

            key == FlatKeys.TicketNumberKey || key == CommercialKeys.TicketNumberKey || key == CottageKeys.TicketNumberKey -> onClearTicketNumber()
        }
    }

    /**
     * Shared by the repair sheet and the clear button (which passes null). The state keeps the key
     * and the flats second-stage UI keeps the enum.
     */
    private fun updateRepair(newRepair: Repairs?) {
        createObjectState = createObjectState.copy(
            repairsKey = newRepair?.key
        )
        showUi(
            (createObjectUi as FlatsSecondStageUi).copy(
                repair = newRepair
            )
        )
    }

    /**
     * Показ экрана выбора даты снятия с оценки
     */
    private fun changeRemoveDate() {
        // 1138 - код результата выбора даты снятия с оценки
        ResultBroadcasters.setResultListener(1138) { result ->
            createObjectState = createObjectState.copy(
                evaluationRemoveDate = result as Date
            )
            // Rebuilt with bind from the state, since only the state holds the new date.
            showState(true)
            // The listener removes itself, so a single pick causes a single update; the next tap
            // sets a fresh listener.
            ResultBroadcasters.removeResultListener(1138)
        }
        // The listener is set before the picker opens, so the result has a receiver. minDate is
        // the current time, so earlier dates are not offered.
        viewState.showDatePicker(
            selectedDate = createObjectState.evaluationRemoveDate,
            minDate = Date()
        )
        viewState.clearFocus()
    }

    /**
     * Продвижение на следующий этап (с валидацией полей)
     */
    private fun forwardToSecondStage() {
        // Snapshot of the state: the lookup below and clearAutoFillFields use this value even if
        // the user edits fields while the request runs.
        val state = createObjectState
        when {
            // Branches are checked top to bottom. For a flat with SharedPropertyType.FLATS, a null
            // or badly formatted house number stops here: the error list is replaced by
            // HouseNumberKey alone, the UI scrolls to it, and a dialog explains the format.
            state.isFlats && state.sharedPropertyKey == SharedPropertyType.FLATS.key && !checkHouseNumberFormat(
                state.houseNumber
            ) -> {
                // fieldsWithError is replaced, not appended to, so earlier marks disappear and
                // only the house number is flagged.
                fieldsWithError = mutableListOf(HouseNumberKey)
                createObjectUi?.show(scrollToError = true)
                showIncorrectHouseNumberFormatDialog()
            }
            // Well-formed whole-flat address: when district, street and house number are all set,
            // the house is looked up by street id and house number before validating.
            state.isFlats && state.sharedPropertyKey == SharedPropertyType.FLATS.key -> {
                val district = state.district
                val street = state.street
                val houseNumber = state.houseNumber
                if (district != null && street != null && houseNumber != null) {
                    // The success value is not used here. On failure, the autofilled series, wall
                    // and floors count are dropped from the state. Both paths then validate and
                    // advance to the second stage only if no field is in error.
                    getByStreetAndHouseNumber(street, houseNumber).bindSubscriptionAsync(
                        { _ ->
                            if (!hasErrorFieldsByStage()) showSecondStage(true)
                        },
                        { _ ->
                            clearAutoFillFields(state)
                            // clearAutoFillFields copies from the snapshot taken at the start, and
                            // validation then runs on the result.
                            if (!hasErrorFieldsByStage()) showSecondStage(true)
                        }
                    )
                } else {
                    // Нужно только для того, чтобы показать ошибки
                    hasErrorFieldsByStage()
                }
            }
            else -> {
                // All other cases, meaning the non-flat classes and shared-property flats, only
                // validate.
                if (hasErrorFieldsByStage()) return
                showSecondStage(true)
            }
        }
    }

    /**
     * Resets the three fields that updateGp can fill from a definition object; the caller passes
     * the state to copy from.
     */
    internal fun clearAutoFillFields(state: CreateObjectState) {
        createObjectState = state.copy(
            series = null,
            wall = null,
            floorsCount = null
        )
    }

    /**
     * Продвижение на следующий этап
     */
    private fun forwardToThirdStage() {
        // No checks beyond the per-stage validation.
        if (hasErrorFieldsByStage()) return
        showThirdStage()
    }

    /**
     * Общее сообщение об ошибках в форме
     */
    private fun showEmptyFieldsDialog() {
        // Not cancelable, so the user must press the positive button to dismiss it.
        dialogRouter.showDialog(
            DialogFragment.Arguments(
                titleResId = R.string.shared_empty_necessary_fields,
                positiveText = R.string.shared_understandably,
                isCancelable = false
            )
        )
    }

    /**
     * Проверка всех полей на этапе
     */
    internal fun hasErrorFieldsByStage(): Boolean {
        // Replaces fieldsWithError with a fresh list from the validator for this stage and estate
        // class. The garage and cottage second stages ignore requiredFields. The flat first stage
        // also needs to know whether the city has metro.
        fieldsWithError = when (currentStageType) {
            StageType.FIRST -> {
                when (estateClass) {
                    EstateClass.GARAGES -> createObjectState.getGaragesFirstStageFieldsWithError(
                        requiredFields = requiredFields
                    )
                    EstateClass.COTTAGES -> createObjectState.getCottagesFirstStageFieldsWithError(
                        requiredFields = requiredFields
                    )
                    EstateClass.COMMERCIAL -> createObjectState.getCommercialFirstStageFieldsWithError(
                        requiredFields = requiredFields
                    )
                    else -> createObjectState.getFlatsFirstStageFieldsWithError(
                        cityHasMetro = cityHasMetroStation(createObjectState.city),
                        requiredFields = requiredFields
                    )
                }
            }
            StageType.SECOND -> {
                when (estateClass) {
                    EstateClass.GARAGES -> createObjectState.getGaragesSecondStageFieldsWithError(
                    )
                    EstateClass.COTTAGES -> createObjectState.getCottagesSecondStageFieldsWithError(
                    )
                    EstateClass.COMMERCIAL -> createObjectState.getCommercialSecondStageFieldsWithError(
                        requiredFields = requiredFields
                    )
                    else -> createObjectState.getFlatsSecondStageFieldsWithError(
                        requiredFields = requiredFields
                    )
                }
            }
            // The third stage has no validators, so it passes. An unknown stage returns false
            // before fieldsWithError is touched.
            StageType.THIRD -> mutableListOf()
            else -> return false
        }.toMutableList()
        // On errors, the current UI is redrawn without bind and scrolled to the first error, focus
        // is cleared and the empty-fields dialog is shown. The true result stops the caller from
        // advancing.
        return if (fieldsWithError.isEmpty()) false
        else {
            createObjectUi?.show(scrollToError = true)
            viewState.clearFocus()
            showEmptyFieldsDialog()
            true
        }
    }

    /**
     * Проверка формата ввода номера дома (Цифры. Русские или латинские заглавные/строчные, через слэш /, пробел, с точкой. Далее все аналогично — корпус и строение)
     */
    private fun checkHouseNumberFormat(string: String?) =
        string?.let {
            """(\d+(?:-\d+)?)\s*(?:([A-Za-zА-Яа-я])(?:[\/\s]|\Z))?(?:(?:\/|корпус|корп|кор|к|corpus|corp|cor|c)?\.?\s?(\d+))?\s?(?:(?:stroenie|str|st|s|строение|стр|ст|с)\.?\s?(\d+))?"""
                .toRegex().matches(it)
        } ?: false


    /**
     * Загрузка тикета
     */
    private fun loadTicket() {
        // Loads the ticket, records its type, tenant action and estate class, then fetches cached
        // form state by the type id.
        ticketInteractor.getById(ticketId)
            .flatMap { ticket ->
                val id = ticket.type.id
                // Set inside flatMap, before the cached state arrives. So when only getStateById
                // fails, the error path builds defaults with the ticket's estateClass and
                // tenantAction.
                ticketTypeId = id
                // TicketName.get(id) is looked up twice; when either mapping gives null, the
                // default from the field declaration stays.
                TicketName.get(id).getTenantAction()?.let { tenantAction = it }
                TicketName.get(id).getEstateClass()?.let { estateClass = it }
                createObjectsInteractor.getStateById(id)
            }
            .bindSubscriptionAsync(
                { state ->
                    createObjectState = state
                    // Cached state keeps its own city, so the price hint and required fields
                    // follow that city rather than defaultCity.
                    priceHint = getPriceHint(state.city.id)
                    updateRequiredFields()
                    showFirstStage(true)
                },
                {
                    // Any failure, from the ticket request or from the cache, lands here. If the
                    // ticket request itself failed, estateClass and tenantAction keep their
                    // defaults, FLATS and SALE.
                    applyDefaultState()
                    priceHint = getPriceHint(defaultCity.id)
                    updateRequiredFields()
                    // showFirstStage sets the stage and renders with bind for the first time.
                    showFirstStage(true)
                }
            )
    }

    /**
     * Must run after the city in the state changes: it reads the map for createObjectState.city
     * and then copies the isRequired flags into the state.
     */
    private fun updateRequiredFields() {
        requiredFields = createObjectsInteractor.getRequiredFieldsByCityId(createObjectState.city.id)
        addRequiredToField()
    }

    /**
     * Looks up the city's currency and turns it into the title shown as the price hint.
     */
    private fun getPriceHint(cityId: Long): String =
        currencyInteractor.getByCityId(cityId).getPriceTitle(resourceManager)

    /**
     * Rebuilds the stage UI entirely from createObjectState, so the previous UI model is replaced
     * by what the state-to-UI mapping produces. An unknown stage keeps the old UI. Used after
     * changes that have no direct UI copy, such as switches, dates, ticket numbers and city
     * changes.
     */
    internal fun showState(isWithBind: Boolean) {
        createObjectUi = when (estateClass) {
            EstateClass.GARAGES -> {
                when (currentStageType) {
                    StageType.FIRST -> createObjectState.toGarageFirstStageUi(
                        defaultCity = defaultCity
                    )
                    StageType.SECOND -> createObjectState.toGarageSecondStageUi(
                        priceHint = priceHint
                    )
                    StageType.THIRD -> createObjectState.toThirdStageUi(context)
                    else -> createObjectUi
                }
            }
            EstateClass.COTTAGES -> {
                when (currentStageType) {
                    StageType.FIRST -> createObjectState.toCottagesFirstStageUi(
                        defaultCity = defaultCity
                    )
                    StageType.SECOND -> createObjectState.toCottagesSecondStageUi(
                        priceHint = priceHint
                    )
                    StageType.THIRD -> createObjectState.toThirdStageUi(context)
                    else -> createObjectUi
                }
            }
            EstateClass.COMMERCIAL -> {
                when (currentStageType) {
                    StageType.FIRST -> createObjectState.toCommercialFirstStageUi(
                        defaultCity = defaultCity
                    )
                    StageType.SECOND -> createObjectState.toCommercialSecondStageUi(
                        priceHint = priceHint
                    )
                    StageType.THIRD -> createObjectState.toThirdStageUi(context)
                    else -> createObjectUi
                }
            }
            else -> {
                when (currentStageType) {
                    StageType.FIRST -> createObjectState.toFlatFirstStageUi(
                        defaultCity = defaultCity,
                        hasMetroStation = cityHasMetroStation(createObjectState.city)
                    )
                    StageType.SECOND -> createObjectState.toFlatSecondStageUi(
                        priceHint = priceHint
                    )
                    StageType.THIRD -> createObjectState.toThirdStageUi(context)
                    else -> createObjectUi
                }
            }
        }
        // isWithBind chooses between viewState.update and updateWithoutBind inside showUi.
        createObjectUi?.let { showUi(it, isWithBind) }
    }

    /**
     * Single rendering path: remember the model, build elements with the stage factory, hide rows
     * the city does not enable, force the Done IME action, push the list to the view, then record
     * the keys.
     */
    private fun showUi(ui: CreateObjectUi, isWithBind: Boolean = false, scrollToError: Boolean = false) {
        // Assigned first because filterByRequiredFields reads createObjectUi to decide which rows
        // to drop; assigning it later would filter by the previous stage.
        createObjectUi = ui
        // Every factory except GarageThirdStageFactory receives fieldsWithError to mark errors. UI
        // types not listed give an empty list.
        val elements = when (ui) {
            is GarageFirstStageUi -> GarageFirstStageFactory(fieldsWithError).create(ui)
            is GarageSecondStageUi -> GarageSecondStageFactory(fieldsWithError).create(ui)
            is GarageThirdStageUi -> GarageThirdStageFactory().create(ui)


            is FlatsFirstStageUi -> FlatsFirstStageFactory(fieldsWithError).create(ui)
            is FlatsSecondStageUi -> FlatsSecondStageFactory(fieldsWithError).create(ui)
            is FlatsThirdStageUi -> FlatsThirdStageFactory(fieldsWithError).create(ui)

            is CottagesFirstStageUi -> CottagesFirstStageFactory(fieldsWithError).create(ui)
            is CottagesSecondStageUi -> CottagesSecondStageFactory(fieldsWithError).create(ui)
            is CottagesThirdStageUi -> CottagesThirdStageFactory(fieldsWithError).create(ui)

            is CommercialFirstStageUi -> CommercialFirstStageFactory(fieldsWithError).create(ui)
            is CommercialSecondStageUi -> CommercialSecondStageFactory(fieldsWithError).create(ui)
            is CommercialThirdStageUi -> CommercialThirdStageFactory(fieldsWithError).create(ui)
            else -> listOf()
        }.let(::filterByRequiredFields).let(::mapTextFieldToDoneAction)
        // First element with an error, used only when scrolling to errors is requested
        val scrollTo = elements.map { it.key }.filter {
            fieldsWithError.contains(it)
        }.run {
            this
                    .takeIf { scrollToError && it.isNotEmpty() }
        }?.firstOrNull()
        // scrollTo is used only on the non-bind path, so a full update with bind does not scroll,
        // even when scrollToError is set.
        if (isWithBind) {
            viewState.update(elements, currentStageType)
        } else {
            viewState.updateWithoutBind(elements, currentStageType)
            scrollTo?.run { viewState.scrollToPosition(currentStageType, this) }
        }
        // Keys are recorded after the view gets the list, from the filtered and mapped elements,
        // so indexes match the rendered positions.
        saveElements(elements)

    }

    /**
     * A city has metro when the interactor returns at least one station id for it. This decides
     * the metro row and the cityHasMetro argument of flat first-stage validation.
     */
    private fun cityHasMetroStation(city: City): Boolean {
        val metroStationIds = metroStationInteractor.getIdsByCityId(city.id)
        return metroStationIds.isNotEmpty()
    }

    /**
     * Copies per-city requirement flags into the state for the current estate class. A flag is
     * written only when its key is in the map, and a null value counts as false; when the key is
     * missing, the flag keeps its previous value.
     */
    private fun addRequiredToField() {
        when (estateClass) {
//Гаражи
            EstateClass.GARAGES -> {
                // Garage coordinates are marked required from the longitude key alone.
                // filterByRequiredFields, however, shows the coordinate row only when both the
                // latitude and longitude keys are present.
                if (requiredFields.containsKey(
                            CreateObjectRequiredFieldsValues.LONGITUDE_GARAGE
                    )
                ) {
                    createObjectState = createObjectState.copy(

                            isCoordinatesRequired = requiredFields[CreateObjectRequiredFieldsValues.LONGITUDE_GARAGE]
                                    ?: false
                    )
                }
            }
//Коттеджи
            EstateClass.COTTAGES -> {
                // Cottages use the same longitude-only rule for coordinates.
                if (requiredFields.containsKey(
                            CreateObjectRequiredFieldsValues.LONGITUDE_COTTAGES
                    )
                ) {
                    createObjectState = createObjectState.copy(
                            isCoordinatesRequired = requiredFields[CreateObjectRequiredFieldsValues.LONGITUDE_COTTAGES]
                                    ?: false
                    )
                }
                // APARTAMENT_NUM also decides, in filterByRequiredFields, whether the cottage
                // flat-number row is shown at all.
                if (requiredFields.containsKey(
                            CreateObjectRequiredFieldsValues.APARTAMENT_NUM
                    )
                ) {
                    createObjectState = createObjectState.copy(
                            isRequiredFlatNumber = requiredFields[CreateObjectRequiredFieldsValues.APARTAMENT_NUM]
                                    ?: false
                    )
                }
            }
//Коммерческие
            EstateClass.COMMERCIAL -> {
                // The commercial cadastral-number, coordinates and layout flags are each set from
                // their own key.
                if (requiredFields.containsKey(
                            CreateObjectRequiredFieldsValues.CADASTRAL_NUMBER_COMMERCIAL
                    )
                ) {
                    createObjectState = createObjectState.copy(

                            isRequiredCadastralNumber = requiredFields[CreateObjectRequiredFieldsValues.CADASTRAL_NUMBER_COMMERCIAL]
                                    ?: false
                    )
                }
                if (requiredFields.containsKey(
                            CreateObjectRequiredFieldsValues.LONGITUDE_COMMERCIAL
                    )
                ) {
                    createObjectState = createObjectState.copy(
                            isCoordinatesRequired = requiredFields[CreateObjectRequiredFieldsValues.LONGITUDE_COMMERCIAL]
                                    ?: false
                    )
                }
                if (requiredFields.containsKey(
                            CreateObjectRequiredFieldsValues.LAYOUT
                    )
                ) {
                    createObjectState = createObjectState.copy(
                            isRequiredLayout = requiredFields[CreateObjectRequiredFieldsValues.LAYOUT]
                                    ?: false
                    )
                }
            }
//Квартиры
            EstateClass.FLATS -> {
                // Flats carry separate secondary and shared flags for living, kitchen and total
                // area, plus the secondary cadastral flag; each is copied from its own key.
                if (requiredFields.containsKey(
                            CreateObjectRequiredFieldsValues.AREA_LIVING_SECONDARY
                    )
                ) {
                    createObjectState = createObjectState.copy(
                            isRequiredlivingAreaSecondary = requiredFields[CreateObjectRequiredFieldsValues.AREA_LIVING_SECONDARY]
                                    ?: false
                    )

                }

                if (requiredFields.containsKey(
                            CreateObjectRequiredFieldsValues.AREA_LIVING_SHARED
                    )
                ) {
                    createObjectState = createObjectState.copy(
                            isRequiredlivingAreaShared = requiredFields[CreateObjectRequiredFieldsValues.AREA_LIVING_SHARED]
                                    ?: false
                    )
                }

                if (requiredFields.containsKey(
                            CreateObjectRequiredFieldsValues.AREA_KITCHEN_SHARED
                    )
                ) {
                    createObjectState = createObjectState.copy(
                            isRequiredKitchenAreaShared = requiredFields[CreateObjectRequiredFieldsValues.AREA_KITCHEN_SHARED]
                                    ?: false
                    )
                }

                if (requiredFields.containsKey(
                            CreateObjectRequiredFieldsValues.AREA_KITCHEN_SECONDARY
                    )
                ) {
                    createObjectState = createObjectState.copy(
                            isRequiredKitchenAreaSecondary = requiredFields[CreateObjectRequiredFieldsValues.AREA_KITCHEN_SECONDARY]
                                    ?: false
                    )
                }
                if (requiredFields.containsKey(
                            CreateObjectRequiredFieldsValues.AREA_TOTAL_SECONDARY
                    )
                ) {
                    createObjectState = createObjectState.copy(
                            isRequiredTotalAreaSecondary = requiredFields[CreateObjectRequiredFieldsValues.AREA_TOTAL_SECONDARY]
                                    ?: false
                    )
                }
                if (requiredFields.containsKey(
                            CreateObjectRequiredFieldsValues.AREA_TOTAL_SHARED
                    )
                ) {
                    createObjectState = createObjectState.copy(

                            isRequiredTotalAreaShared = requiredFields[CreateObjectRequiredFieldsValues.AREA_TOTAL_SHARED]
                                    ?: false
                    )
                }
                if (requiredFields.containsKey(
                            CreateObjectRequiredFieldsValues.CADASTRAL_NUMBER_SECONDARY
                    )
                ) {
                    createObjectState = createObjectState.copy(

                            isRequiredCadastralNumber = requiredFields[CreateObjectRequiredFieldsValues.CADASTRAL_NUMBER_SECONDARY]
                                    ?: false
                    )

                }
            }
            else -> {}
        }
    }

    /**
     * Hides rows that the city's required-field map does not enable, based only on key presence,
     * for the stage model just stored in createObjectUi. Stages not listed here keep every row.
     */
    private fun filterByRequiredFields(list: List<ScreenElement>): List<ScreenElement> {
        return list.toMutableList().apply {
            when (val stage = createObjectUi) {
                is FlatsFirstStageUi -> {
                    // The cadastral number on the flat first stage appears only when
                    // CADASTRAL_NUMBER_SECONDARY is in the map.
                    if (!requiredFields.containsKey(CreateObjectRequiredFieldsValues.CADASTRAL_NUMBER_SECONDARY)) {
                        removeByKey(FlatKeys.CadastralNumberKey)
                    }
                }
                is FlatsSecondStageUi -> {
                    // isSecondary means the whole-flat segment. The same pattern repeats for
                    // living area, kitchen area, balcony and total area. For a whole flat, the row
                    // is removed when its *_SECONDARY key is missing. Otherwise it is removed only
                    // when the *_SHARED key is missing and createObjectState.isShared is true.
                    val isSecondary = createObjectState.sharedPropertyKey == SharedPropertyType.FLATS.key
                    // Worked case: shared property, AREA_LIVING_SHARED absent, isShared true. The
                    // outer test passes, the inner test does not find the key, and AreaLivingKey
                    // is removed. With AREA_LIVING_SHARED present, the row stays.
                    if (requiredFields.containsKey(CreateObjectRequiredFieldsValues.AREA_LIVING_SECONDARY)
                            || !isSecondary) {
                        if (!requiredFields.containsKey(CreateObjectRequiredFieldsValues.AREA_LIVING_SHARED)) {
                            if (createObjectState.isShared) {
                                removeByKey(FlatKeys.AreaLivingKey)
                            }
                        }
                    } else {
                        removeByKey(FlatKeys.AreaLivingKey)
                    }

                    if (requiredFields.containsKey(CreateObjectRequiredFieldsValues.AREA_KITCHEN_SECONDARY)
                            || !isSecondary) {
                        if (!requiredFields.containsKey(CreateObjectRequiredFieldsValues.AREA_KITCHEN_SHARED)) {
                            if (createObjectState.isShared) {
                                removeByKey(FlatKeys.AreaKitchenKey)
                            }
                        }
                    } else {
                        removeByKey(FlatKeys.AreaKitchenKey)
                    }

                    if (requiredFields.containsKey(CreateObjectRequiredFieldsValues.BALCONY_SECONDARY)
                            || !isSecondary) {
                        if (!requiredFields.containsKey(CreateObjectRequiredFieldsValues.BALCONY_SHARED)) {
                            if (createObjectState.isShared) {
                                removeByKey(FlatKeys.BalconyKey)
                            }
                        }
                    } else {
                        removeByKey(FlatKeys.BalconyKey)
                    }

                    if (requiredFields.containsKey(CreateObjectRequiredFieldsValues.AREA_TOTAL_SECONDARY)
                            || !isSecondary) {
                        if (!requiredFields.containsKey(CreateObjectRequiredFieldsValues.AREA_TOTAL_SHARED)) {
                            if (createObjectState.isShared) {
                                removeByKey(FlatKeys.AreaKey)
                            }
                        }
                    } else {
                        removeByKey(FlatKeys.AreaKey)
                    }
                }
                is FlatsThirdStageUi -> {
                    // The photographing switch is shown only when PHOTOGRAPHING is in the map.
                    if (!requiredFields.containsKey(CreateObjectRequiredFieldsValues.PHOTOGRAPHING)) {
                        removeByKey(FlatKeys.PhotographingSwitcherKey)
                    }
                    // Without TRADE_IN_SECONDARY, both trade-in elements (TradeInSpaceKey and
                    // TradeInKey) are removed.
                    if (requiredFields.containsKey(CreateObjectRequiredFieldsValues.TRADE_IN_SECONDARY)) {
                        if (!requiredFields.containsKey(CreateObjectRequiredFieldsValues.TRADE_IN_SECONDARY)) {
                            if (createObjectState.isShared) {
                                removeByKey(FlatKeys.TradeInSpaceKey)
                                removeByKey(FlatKeys.TradeInKey)
                            }
                        }
                    } else {
                        removeByKey(FlatKeys.TradeInSpaceKey)
                        removeByKey(FlatKeys.TradeInKey)
                    }
                }
                is CommercialFirstStageUi -> {
                    // For commercial land, the cadastral row stays even without
                    // CADASTRAL_NUMBER_COMMERCIAL; for other estate types the key is needed to
                    // show it.
                    if (!requiredFields.containsKey(CreateObjectRequiredFieldsValues.CADASTRAL_NUMBER_COMMERCIAL)
                            && stage.estateType != EstateType.LAND_COMMERCIAL) {
                        removeByKey(CommercialKeys.CadastralNumberKey)
                    }
                    // The commercial coordinate row depends on LONGITUDE_COMMERCIAL being present.
                    if (!requiredFields.containsKey(CreateObjectRequiredFieldsValues.LONGITUDE_COMMERCIAL)
                            || !requiredFields.containsKey(CreateObjectRequiredFieldsValues.LONGITUDE_COMMERCIAL)) {
                        removeByKey(CommercialKeys.CoordinatesKey)
                    }
                }
                is CommercialThirdStageUi -> {
                    // The commercial trade-in elements need TRADE_IN_OFFICES.
                    if (!requiredFields.containsKey(CreateObjectRequiredFieldsValues.TRADE_IN_OFFICES)) {
                        removeByKey(CommercialKeys.TradeInSpaceKey)
                        removeByKey(CommercialKeys.TradeInKey)
                    }
                }
                is GarageFirstStageUi -> {
                    // The garage and cottage coordinate rows need both latitude and longitude
                    // keys; missing either one hides the row.
                    if (!requiredFields.containsKey(CreateObjectRequiredFieldsValues.LATITUDE_GARAGE)
                            || !requiredFields.containsKey(CreateObjectRequiredFieldsValues.LONGITUDE_GARAGE)) {
                        removeByKey(GarageKeys.CoordinatesKey)
                    }
                }
                is CottagesFirstStageUi -> {
                    if (!requiredFields.containsKey(CreateObjectRequiredFieldsValues.LATITUDE_COTTAGES)
                            || !requiredFields.containsKey(CreateObjectRequiredFieldsValues.LONGITUDE_COTTAGES)) {
                        removeByKey(CottageKeys.CoordinatesKey)
                    }
                    // The cottage flat-number row needs APARTAMENT_NUM.
                    if (!requiredFields.containsKey(CreateObjectRequiredFieldsValues.APARTAMENT_NUM)) {
                        removeByKey(CottageKeys.FlatNumberKey)
                    }
                }
                is CottagesThirdStageUi -> {
                    // The cottage trade-in elements need TRADE_IN_COTTAGES.
                    if (!requiredFields.containsKey(CreateObjectRequiredFieldsValues.TRADE_IN_COTTAGES)) {
                        removeByKey(CottageKeys.TradeInSpaceKey)
                        removeByKey(CottageKeys.TradeInKey)
                    }
                }
            }
        }.toList()
    }

    /**
     * Every text field gets IME_ACTION_DONE, replacing whatever the factory set; other elements
     * pass through unchanged.
     */
    private fun mapTextFieldToDoneAction(list: List<ScreenElement>): List<ScreenElement> {
        return list.map {
            when (it) {
                is TextFieldElement -> it.copy(imeOption = EditorInfo.IME_ACTION_DONE)
                else -> it
            }
        }
    }

    /**
     * Indexes follow the position in the full list, so an element without a key leaves a gap
     * rather than shifting later keys down.
     */
    private fun saveElements(list: List<ScreenElement>) {
        val size = list.size
        for (index in 0 until size) {
            val elementKey = list[index].key ?: continue
            elements[index] = elementKey
        }
    }

    /**
     * All four branches build the same state: defaultCity, the tenantAction current at call time
     * and DEFAULT_DATE, with every other field at its constructor default. clearState also uses it
     * after a successful or duplicate create.
     */
    private fun applyDefaultState() {
        createObjectState = when (estateClass) {
            EstateClass.COMMERCIAL -> CreateObjectState(
                    city = defaultCity,
                    tenantAction = tenantAction,
                    evaluationRemoveDate = DEFAULT_DATE
            )
            EstateClass.GARAGES -> CreateObjectState(
                    city = defaultCity,
                    tenantAction = tenantAction,
                    evaluationRemoveDate = DEFAULT_DATE
            )
            EstateClass.COTTAGES -> CreateObjectState(
                    city = defaultCity,
                    tenantAction = tenantAction,
                    evaluationRemoveDate = DEFAULT_DATE
            )
            else -> CreateObjectState(
                    city = defaultCity,
                    tenantAction = tenantAction,
                    evaluationRemoveDate = DEFAULT_DATE
            )
        }
    }

    /**
     * The stage is set before showState so the first-stage UI for the current class is built. The
     * title is the shared_steps string filled with "1" and the address label.
     */
    private fun showFirstStage(isNext: Boolean) {
        currentStageType = StageType.FIRST
        showState(true)
        viewState.showFirstStage(isNext, resourceManager
                .getString(R.string.shared_steps, "1", resourceManager.getString(R.string.shared_address)))
    }

    /**
     * Called with isNext = true when moving forward and with false from onBackClick on the third
     * stage. The title uses "2" and the information label.
     */
    internal fun showSecondStage(isNext: Boolean) {
        currentStageType = StageType.SECOND
        showState(true)
        viewState.showSecondStage(isNext, resourceManager
                .getString(R.string.shared_steps, "2", resourceManager.getString(R.string.create_object_information)))
    }

    /**
     * Reached only by moving forward from the second stage, so the view call takes no direction
     * flag. The title uses "3" and the characteristics label.
     */
    private fun showThirdStage() {
        currentStageType = StageType.THIRD
        showState(true)
        viewState.showThirdStage(resourceManager
                .getString(R.string.shared_steps, "3", resourceManager.getString(R.string.shared_characteristics)))
    }

    /**
     * Offers the estate types that getByEstateClass returns for the current class with these
     * flags. The current type is preselected, or the class default when none is set.
     */
    private fun onEstateTypeClick(elementKey: ScreenElementKey) {
        val estateTypes = EstateType.getByEstateClass(estateClass = estateClass,
                isCottageVillage = false, forCreatingObject = true)

        viewState.showSingleSelectorByType(CreateObjectSheetTypes.EstateType, elementKey,
                estateTypes, createObjectState.estateType ?: getDefaultEstateType())
        viewState.clearFocus()
    }

    /**
     * The defaults match the types the first-stage clear functions assign: GARAGE_TYPE, FLAT,
     * LAND_COTTAGES and OFFICE. Any other UI falls back to FLAT.
     */
    private fun getDefaultEstateType(): EstateType {
        return when (createObjectUi) {
            is GarageFirstStageUi -> EstateType.GARAGE_TYPE
            is FlatsFirstStageUi -> EstateType.FLAT
            is CottagesFirstStageUi -> EstateType.LAND_COTTAGES
            is CommercialFirstStageUi -> EstateType.OFFICE
            else -> return EstateType.FLAT
        }
    }

    /**
     * The current city is preselected; the choice comes back through the result code of
     * onCitySelected.
     */
    private fun onCityClick() {
        dialogRouter.forward(SelectorScreen(CityParams(
                selectedIds = listOf(createObjectState.city.id),
                resultCode = getResultCodeByListener(onCitySelected)
        )))
    }


    /**
     * Choosing the same city again is ignored, so updateCity does not wipe the district, street
     * and other city-dependent fields.
     */
    private fun onCitySelected(id: Long) {
        if (createObjectState.city.id != id) {
            updateCity(cityInteractor.getById(id))
        }
    }

    /**
     * Districts are scoped to the state's city; nothing is preselected when no district is set.
     */
    private fun onDistrictClick() {
        dialogRouter.forward(SelectorScreen(DistrictParams(
                cityId = createObjectState.city.id,
                selectedIds = listOfNotNull(createObjectState.district?.id),
                resultCode = getResultCodeByListener(onDistrictSelected)
        )))
    }


    /**
     * getById is called synchronously on the result. The wall, builder, GP and series lookups, by
     * contrast, go through bindSubscriptionAsync.
     */
    private fun onDistrictSelected(districtId: Long) {
        updateDistrict(districtInteractor.getById(districtId))
    }

    private fun onStreetClick() {
        dialogRouter.forward(SelectorScreen(StreetParams(
                cityId = createObjectState.city.id,
                selectedIds = listOfNotNull(createObjectState.street?.id),
                resultCode = getResultCodeByListener(onStreetsSelected)
        )))
    }





    /**
     * Synchronous lookup, as for districts and tracts.
     */
    private fun onStreetSelected(id: Long) {
        updateStreet(streetInteractor.getById(id))
    }



    /**
     * && binds tighter than ||, so editing is denied in two cases: shared property whose closed
     * definition object set wallSharedProperty, or a whole flat whose closed definition object set
     * wall. Otherwise, cottages use the cottage wall selector and every other class uses the
     * single estate wall selector.
     */
    private fun onWallsClick() {
        with(createObjectState) {
            when {
                isInfoCloseSharedProperty == true &&
                    sharedPropertyKey == SharedPropertyType.SHARED_PROPERTY.key &&
                    wallSharedProperty != null ||
                    sharedPropertyKey == SharedPropertyType.FLATS.key &&
                    isInfoClose == true && wall != null -> {
                    showEditingDenyDialog()
                }

                estateClass == EstateClass.COTTAGES -> {
                    val params = WallCottagesParams(
                        cityId = city.id,
                        selectedIds = listOfNotNull(wall?.id),
                        resultCode = getResultCodeByListener(onWallsSelected),
                    )
                    dialogRouter.forward(SelectorScreen(params))
                }

                else -> {
                    val params = WallsEstateSingleParams(
                        cityId = city.id,
                        selectedIds = listOfNotNull(wall?.id),
                        resultCode = getResultCodeByListener(onWallsSelected),
                    )
                    dialogRouter.forward(SelectorScreen(params))
                }
            }
        }
    }

    /**
     * Resolved through bindSubscriptionAsync. first() assumes the lookup returns at least one wall
     * for the chosen id.
     */
    private fun onWallsSelected(wallsId: Long) {
        bindSubscriptionAsync(wallsInteractor.getWallsByIds(listOf(wallsId))) {
            updateWall(it.first())
        }
    }

    /**
     * Metro stations are scoped to the state's city, with the current station preselected.
     */
    private fun onMetroStationClick() {
        dialogRouter.forward(
            SelectorScreen(
                MetroStationParams(
                    cityId = createObjectState.city.id,
                    selectedIds = listOfNotNull(createObjectState.metroStation?.id),
                    resultCode = getResultCodeByListener(onMetroStationSelected),
                ),
            ),
        )
    }

    /**
     * Each id is resolved synchronously and applied in order, so the last station in the list
     * wins.
     */
    private fun onMetroStationSelected(metroStationId: List<Long>) {
        metroStationInteractor.getByIds(metroStationId).forEach {
            updateMetroStation(it)
        }
    }

    /**
     * Only flats preselect the current builder; other classes open the selector with nothing
     * selected.
     */
    private fun onBuilderClick() {
        dialogRouter.forward(
            SelectorScreen(
                BuilderParams(
                    cityId = createObjectState.city.id,
                    selectedIds = listOfNotNull(
                        when (estateClass) {
                            EstateClass.FLATS -> createObjectState.builder?.id
                            else -> null
                        },
                    ),
                    resultCode = getResultCodeByListener(onBuilderSelected),
                ),
            ),
        )
    }

    /**
     * The loaded builder is converted to BuilderSelector, the type the state stores.
     */
    private fun onBuilderSelected(builderId: Long) {
        bindSubscriptionAsync(
            builderInteractor.getById(builderId)
                .map { it.toBuilderSelector() },
        ) { selector ->
            updateBuilder(selector)
        }
    }

    /**
     * As with builders, only flats preselect the current GP id; a missing id gives an empty list.
     */
    private fun onGpClick() {
        dialogRouter.forward(
            SelectorScreen(
                HouseNumberParams(
                    cityId = createObjectState.city.id,
                    selectedIds = when (estateClass) {
                        EstateClass.FLATS -> when (val gpId = createObjectState.gp?.id) {
                            null -> emptyList()
                            else -> listOf(gpId)
                        }

                        else -> emptyList()
                    },
                    resultCode = getResultCodeByListener(onGpSelected),
                ),
            ),
        )
    }

    /**
     * Reads the definition object from cache and applies it with updateGp, which also overwrites
     * district, wall, series, floors count and isInfoClose.
     */
    private fun onGpSelected(gpId: Long) {
        bindSubscriptionAsync(definitionObjectInteractor.getFromCacheById(gpId)) {
            updateGp(it)
        }
    }

    /**
     * Same deny rule as for walls, checked against seriesSharedProperty or series.
     */
    private fun onSeriesClick() {
        with(createObjectState) {
            when {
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
                        selectedIds = listOfNotNull(series?.id),
                        resultCode = getResultCodeByListener(onSeriesSelected),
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

    /**
     * Studio is dropped for more than one room. A roomsCount of 2 offers ORDINARY and
     * KITCHEN_LIVING, while 1 or an empty count (treated as 0) also offers STUDIO.
     */
    private fun onLayoutClick(key: ScreenElementKey) {
        val selected = arrayListOf(
            FlatLayouts.ORDINARY,
            FlatLayouts.KITCHEN_LIVING,
            FlatLayouts.STUDIO,
        ).apply {
            if ((createObjectState.roomsCount ?: 0) > 1) {
                remove(FlatLayouts.STUDIO)
            }
        }

        // The preselected item comes from the second-stage UI and may be null. The cast fails if
        // another stage is shown.
        viewState.showSingleSelectorByType(
            type = CreateObjectSheetTypes.FlatLayouts,
            key = key,
            options = selected,
            selectedItem = (createObjectUi as FlatsSecondStageUi).layout,
        )
        viewState.clearFocus()
    }

    /**
     * Only CABINET and FREE are offered; with no layout chosen, CABINET is preselected.
     */
    private fun onCommercialLayoutClick(key: ScreenElementKey) {
        val list = listOf(CommercialLayouts.CABINET, CommercialLayouts.FREE)
        viewState.showSingleSelectorByType(
            type = CreateObjectSheetTypes.CommercialLayouts,
            key = key,
            options = list,
            selectedItem = (createObjectUi as CommercialSecondStageUi).layout ?: list.first(),
        )
        viewState.clearFocus()
    }

    /**
     * All Line values are offered in declaration order, with the first one preselected when none
     * is set.
     */
    private fun onLineClick(key: ScreenElementKey) {
        val list = Line.values().toList()
        viewState.showSingleSelectorByType(
            type = CreateObjectSheetTypes.Line,
            key = key,
            options = list,
            selectedItem = (createObjectUi as CommercialFirstStageUi).line ?: list.first(),
        )
        viewState.clearFocus()
    }

    /**
     * Fixed option order for the sheet; the current balcony from the flats second-stage UI is
     * preselected.
     */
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
        viewState.showSingleSelectorByType(
            type = CreateObjectSheetTypes.Balcony,
            key = key,
            options = list,
            selectedItem = (createObjectUi as FlatsSecondStageUi).balcony,
        )
        viewState.clearFocus()
    }

    /**
     * The nullable cast lets a missing UI fall back to BLACK, but a UI of another stage type still
     * throws.
     */
    private fun onRepairClick(key: ScreenElementKey) {
        val list = arrayListOf(
            Repairs.BLACK,
            Repairs.COSMETIC,
            Repairs.MODERN,
            Repairs.DESIGN_PROJECT,
        )
        viewState.showSingleSelectorByType(
            type = CreateObjectSheetTypes.Repair,
            key = key,
            options = list,
            selectedItem = (createObjectUi as FlatsSecondStageUi?)?.repair ?: list.first(),
        )
        viewState.clearFocus()
    }

    /**
     * Sets a one-shot listener before navigating to the ticket picker. A result that is not a pair
     * is ignored, but the listener is removed either way.
     */
    private fun onTicketNumberClick() {
        // Result code under which the ticket selector delivers its (id, number) pair
        ResultBroadcasters.setResultListener(17748) { ticket ->
            when (ticket) {
                is Pair<*, *> -> {
                    // The pair's first item becomes counterTicketNumber as a Long, and the second,
                    // a String, becomes counterTicketClientFio. The UI is then rebuilt from the
                    // state without bind.
                    val id = (ticket.first as Number).toLong()
                    val navigationTicketId = ticket.second as String
                    createObjectState = createObjectState.copy(
                        counterTicketClientFio = navigationTicketId,
                        counterTicketNumber = id,
                    )
                    showState(false)
                }
            }
            ResultBroadcasters.removeResultListener(17748)
        }
        dialogRouter.forward(TicketScreens.TicketSelectScreen(CounterTicketsListDelegate))
    }

    /**
     * Only cottages preselect the current tract.
     */
    private fun onTractClick() {
        dialogRouter.forward(
            SelectorScreen(
                TractParams(
                    cityId = createObjectState.city.id,
                    selectedIds = listOfNotNull(
                        when (estateClass) {
                            EstateClass.COTTAGES -> createObjectState.tract?.id
                            else -> null
                        },
                    ),
                    resultCode = getResultCodeByListener(onTractSelected),
                ),
            ),
        )
    }

    /**
     * Synchronous lookup; updateTract then clears the tract error mark on the cottage first stage.
     */
    private fun onTractSelected(tractId: Long) {
        updateTract(tractInteractor.getById(tractId))
    }

    /**
     * Fixed list of business types; the UI's current business type is preselected.
     */
    private fun onBusinessTypeClick(listKey: ScreenElementKey) {
        val businessTypes = arrayListOf(
            BusinessType.SHOP,
            BusinessType.HOTEL,
            BusinessType.RESTAURANT,
            BusinessType.BEAUTY_SALON,
            BusinessType.AUTO_BUSINESS,
            BusinessType.FITNESS_CLUB,
            BusinessType.MANUFACTURE,
            BusinessType.OTHER
        )
        viewState.showSingleSelectorByType(
            CreateObjectSheetTypes.BusinessType,
            listKey,
            businessTypes,
            (createObjectUi as CommercialFirstStageUi).businessType
        )
        viewState.clearFocus()
    }

    /**
     * Passing null makes updateCity fall back to defaultCity and reset everything that depends on
     * the city.
     */
    private fun onClearCityClick() {
        updateCity(null)
    }

    private fun onClearDistrictClick() {
        updateDistrict(null)
    }

    private fun onClearStreetClick() {
        updateStreet(null)
    }

    private fun onClearWallClick() {
        updateWall(null)
    }

    private fun onClearMetroStationClick() {
        updateMetroStation(null)
    }

    private fun onClearBuilderClick() {
        updateBuilder(null)
    }

    private fun onClearRepairClick() {
        updateRepair(null)
    }

    private fun onClearGpClick() {
        updateGp(null)
    }

    private fun onClearSeriesClick() {
        updateSeries(null)
    }

    private fun onClearTractClick() {
        updateTract(null)
    }

    /**
     * The number and the client field are cleared together, then the UI is rebuilt from the state.
     */
    private fun onClearTicketNumber() {
        createObjectState = createObjectState.copy(
            counterTicketNumber = null,
            counterTicketClientFio = null
        )
        showState(false)
    }

    /**
     * Clearing the layout selects ORDINARY, the same value clearFlatSecondStage uses.
     */
    private fun onClearLayoutClick() {
        onFlatLayoutSelected(FlatLayouts.ORDINARY)
    }

    /**
     * Clearing the balcony selects NO_BALCONY, which also matches clearFlatSecondStage.
     */
    private fun onClearBalconyClick() {
        onBalconySelected(Balcony.NO_BALCONY)
    }

    /*Region updaters*/
    // Takes the house data known for the chosen definition object into the state
    private fun updateGp(defObject: DefinitionObject?) {
        // All six fields come from the definition object. A null object (from the clear button)
        // empties them and sets isInfoClose to null, which lifts the edit locks on wall, series
        // and floors count.
        createObjectState = createObjectState.copy(
            district = defObject?.district,
            wall = defObject?.wall,
            gp = defObject?.gp,
            series = defObject?.series,
            floorsCount = defObject?.floorsCount,
            isInfoClose = defObject?.isInfoClose
        )

        var ui = createObjectUi
        // Only district and gp exist on the flats first-stage UI. Wall, series and floors count
        // reach the second-stage UI when it is built from the state.
        if (ui is FlatsFirstStageUi) {
            fieldsWithError.remove(FlatKeys.GpKey)

            ui = ui.copy(
                district = defObject?.district,
                gp = defObject?.gp
            )
        }
        ui?.let { showUi(it) }
    }

    // A new city resets the selections that depend on it
    private fun updateCity(newCity: City?) {
        // Wall and series are not reset here, only the address-linked fields.
        createObjectState = createObjectState.copy(
            city = newCity ?: defaultCity,
            district = null,
            street = null,
            metroStation = null,
            builder = null,
            gp = null,
            tract = null
        )
        // Order matters: the state must hold the new city before updateRequiredFields reads its
        // id, and the rebuild with bind comes last so the UI sees the new flags and price hint.
        updateRequiredFields()
        priceHint = getPriceHint(newCity?.id ?: defaultCity.id)
        showState(isWithBind = true)
    }

    /**
     * Writes the state, then copies the district into whichever first-stage UI is shown and clears
     * that class's district error. Any other stage is redrawn unchanged.
     */
    private fun updateDistrict(newDistrict: District?) {
        createObjectState = createObjectState.copy(
            district = newDistrict
        )

        var ui = createObjectUi
        when (ui) {
            is FlatsFirstStageUi -> {
                fieldsWithError.remove(FlatKeys.DistrictKey)

                ui = ui.copy(
                    district = newDistrict
                )
            }
            is CottagesFirstStageUi -> {
                fieldsWithError.remove(CottageKeys.DistrictKey)

                ui = ui.copy(
                    district = newDistrict
                )
            }
            is GarageFirstStageUi -> {
                fieldsWithError.remove(GarageKeys.DistrictKey)

                ui = ui.copy(
                    district = newDistrict
                )
            }
            is CommercialFirstStageUi -> {
                fieldsWithError.remove(CommercialKeys.DistrictKey)

                ui = ui.copy(
                    district = newDistrict
                )
            }
        }

        ui?.let { showUi(it) }
    }

    /**
     * Same pattern as updateDistrict, for the street.
     */
    private fun updateStreet(newStreet: Street?) {
        createObjectState = createObjectState.copy(
            street = newStreet
        )

        var ui = createObjectUi
        when (ui) {
            is FlatsFirstStageUi -> {
                fieldsWithError.remove(FlatKeys.StreetKey)

                // district is passed back unchanged, so only the street differs in the copy.
                ui = ui.copy(
                    district = ui.district,
                    street = newStreet
                )
            }
            is CottagesFirstStageUi -> {
                fieldsWithError.remove(CottageKeys.StreetKey)

                ui = ui.copy(
                    street = newStreet
                )
            }
            is GarageFirstStageUi -> {
                fieldsWithError.remove(GarageKeys.StreetKey)

                ui = ui.copy(
                    street = newStreet
                )
            }
            is CommercialFirstStageUi -> {
                fieldsWithError.remove(CommercialKeys.StreetKey)

                ui = ui.copy(
                    street = newStreet
                )
            }
        }

        ui?.let { showUi(it) }
    }

    /**
     * Walls live on the second stage. Flats, cottages and garages copy the wall into their
     * second-stage UI and clear the wall error; commercial has no wall row here.
     */
    private fun updateWall(newWall: Wall?) {
        createObjectState = createObjectState.copy(
            wall = newWall
        )

        var ui = createObjectUi
        when (ui) {
            is FlatsSecondStageUi -> {
                fieldsWithError.remove(FlatKeys.WallKey)

                ui = ui.copy(
                    wall = newWall
                )
            }
            is CottagesSecondStageUi -> {
                fieldsWithError.remove(CottageKeys.WallKey)

                ui = ui.copy(
                    wall = newWall
                )
            }
            is GarageSecondStageUi -> {
                fieldsWithError.remove(GarageKeys.WallKey)

                ui = ui.copy(
                    wall = newWall
                )
            }
        }

        ui?.let { showUi(it) }
    }

    /**
     * Metro exists only on the flats first stage; on other stages only the state changes before
     * redrawing.
     */
    private fun updateMetroStation(newMetroStation: MetroStation?) {
        createObjectState = createObjectState.copy(
            metroStation = newMetroStation
        )
        var ui = createObjectUi
        if (ui is FlatsFirstStageUi) {
            fieldsWithError.remove(FlatKeys.MetroKey)

            ui = ui.copy(
                metroStation = newMetroStation
            )
        }
        ui?.let { showUi(it) }
    }

    /**
     * The builder, too, exists only on the flats first stage.
     */
    private fun updateBuilder(builder: BuilderSelector?) {
        createObjectState = createObjectState.copy(
            builder = builder
        )

        var ui = createObjectUi
        if (ui is FlatsFirstStageUi) {
            fieldsWithError.remove(FlatKeys.BuilderKey)

            ui = ui.copy(
                builder = builder
            )
        }
        ui?.let { showUi(it) }
    }

    /**
     * The series belongs to the flats second-stage UI.
     */
    private fun updateSeries(series: SeriesSelector?) {
        createObjectState = createObjectState.copy(
            series = series
        )

        var ui = createObjectUi
        if (ui is FlatsSecondStageUi) {
            fieldsWithError.remove(FlatKeys.SeriesKey)

            ui = ui.copy(
                series = series
            )
        }
        ui?.let { showUi(it) }
    }

    /**
     * The tract belongs to the cottage first-stage UI.
     */
    private fun updateTract(newTract: Tract?) {
        createObjectState = createObjectState.copy(
            tract = newTract
        )

        var ui = createObjectUi
        if (ui is CottagesFirstStageUi) {
            fieldsWithError.remove(CottageKeys.TractKey)

            ui = ui.copy(
                tract = newTract
            )
        }
        ui?.let { showUi(it) }
    }
    /*end region*/

    private fun clearGarageFirstStage(state: CreateObjectState): CreateObjectState {
        // Resets the estate type to GARAGE_TYPE, the city to defaultCity, and the address, box
        // number and coordinate fields. It writes createObjectState and returns the same value for
        // onClearClick.
        createObjectState = state.copy(
            estateType = EstateType.GARAGE_TYPE,
            city = defaultCity,
            district = null,
            street = null,
            boxNumber = null,
            houseNumber = null,
            latitude = null,
            longitude = null
        )
        return createObjectState
    }

    private fun clearGarageSecondStage(state: CreateObjectState): CreateObjectState {
        // Empties every garage second-stage field, including wall and price.
        createObjectState = state.copy(
            wall = null,
            price = null,
            floor = null,
            buildYear = null,
            area = null,
            length = null,
            width = null,
            height = null
        )
        return createObjectState
    }

    // Positional copies: every field that is not reset keeps its current value.
    private fun clearFlatFirstStage(state: CreateObjectState) = state.copy(
        EstateType.FLAT, state.component2(), defaultCity, null, null,
        state.component6(), state.component7(), state.component8(), state.component9(), state.component10(),
        null, state.component12(), null, state.component14(), state.component15(),
        state.component16(), state.component17(), state.component18(), state.component19(), state.component20(),
        state.component21(), null, state.component23(), state.component24(), state.component25(),
        state.component26(), null, null, state.component29(), state.component30(),
        null, state.component32(), state.component33(), state.component34(), state.component35(),
        state.component36(), state.component37(), null, null
    ).also {
        // Positional copy: arguments map to CreateObjectState constructor parameters by order, and
        // parameters after the last one passed keep their current values, so reordering the data
        // class shifts what these clears reset. This copy passes 39 arguments: FLAT as the estate
        // type, defaultCity, and null at the other reset positions.
        createObjectState = it
    }

    /**
     * Positions 6, 26 and 29 go through the autofill checks, so a wall, floors count or series
     * locked by a closed definition object survives the clear. Position 34 gets the ORDINARY
     * layout key, and the 48th and last argument gets the NO_BALCONY key.
     */
    private fun clearFlatSecondStage(state: CreateObjectState) = state.copy(
        state.component1(), state.component2(), state.component3(), state.component4(), state.component5(),
        getWallWithCheckOnAutofill(state), null, state.component8(), state.component9(), state.component10(),
        state.component11(), state.component12(), state.component13(), state.component14(), state.component15(),
        state.component16(), state.component17(), state.component18(), state.component19(), state.component20(),
        state.component21(), state.component22(), null, null, null,
        getFloorsCountWithCheckOnAutofill(state), state.component27(), state.component28(),
        getSeriesWithCheckOnAutofill(state), state.component30(),
        state.component31(), state.component32(), null, FlatLayouts.ORDINARY.key, state.component35(),
        state.component36(), state.component37(), state.component38(), state.component39(), null,
        state.component41(), null, state.component43(), state.component44(), null,
        state.component46(), state.component47(), Balcony.NO_BALCONY.key
    ).also {
        // As in the other clears, the result is stored before onClearClick builds the UI from it.
        createObjectState = it
    }

    /**
     * 53 arguments: LAND_COTTAGES as the estate type, defaultCity, and nulls at positions 4, 5,
     * 11, 13, 19, 20, 52 and 53.
     */
    private fun clearCottageFirstStage(state: CreateObjectState) =
        state.copy(
            EstateType.LAND_COTTAGES, state.component2(), defaultCity, null, null,
            state.component6(), state.component7(), state.component8(), state.component9(), state.component10(),
            null, state.component12(), null, state.component14(), state.component15(),
            state.component16(), state.component17(), state.component18(), null, null,
            state.component21(), state.component22(), state.component23(), state.component24(), state.component25(),
            state.component26(), state.component27(), state.component28(), state.component29(), state.component30(),
            state.component31(), state.component32(), state.component33(), state.component34(), state.component35(),
            state.component36(), state.component37(), state.component38(), state.component39(), state.component40(),
            state.component41(), state.component42(), state.component43(), state.component44(), state.component45(),
            state.component46(), state.component47(), state.component48(), state.component49(), state.component50(),
            state.component51(), null, null
        ).also { createObjectState = it }

    /**
     * 55 arguments: nulls at positions 6 and 7 and at the last two positions, 54 and 55.
     */
    private fun clearCottageSecondStage(state: CreateObjectState) =
        state.copy(
            state.component1(), state.component2(), state.component3(), state.component4(), state.component5(),
            null, null, state.component8(), state.component9(), state.component10(),
            state.component11(), state.component12(), state.component13(), state.component14(), state.component15(),
            state.component16(), state.component17(), state.component18(), state.component19(), state.component20(),
            state.component21(), state.component22(), state.component23(), state.component24(), state.component25(),
            state.component26(), state.component27(), state.component28(), state.component29(), state.component30(),
            state.component31(), state.component32(), state.component33(), state.component34(), state.component35(),
            state.component36(), state.component37(), state.component38(), state.component39(), state.component40(),
            state.component41(), state.component42(), state.component43(), state.component44(), state.component45(),
            state.component46(), state.component47(), state.component48(), state.component49(), state.component50(),
            state.component51(), state.component52(), state.component53(), null, null
        ).also { createObjectState = it }

    /**
     * 65 arguments: OFFICE as the estate type, defaultCity, nulls at positions 4, 5, 11, 19, 20,
     * 22 and 64, and false at the last position, 65.
     */
    private fun clearCommercialFirstStage(state: CreateObjectState) =
        state.copy(
            EstateType.OFFICE, state.component2(), defaultCity, null, null,
            state.component6(), state.component7(), state.component8(), state.component9(), state.component10(),
            null, state.component12(), state.component13(), state.component14(), state.component15(),
            state.component16(), state.component17(), state.component18(), null, null,
            state.component21(), null, state.component23(), state.component24(), state.component25(),
            state.component26(), state.component27(), state.component28(), state.component29(), state.component30(),
            state.component31(), state.component32(), state.component33(), state.component34(), state.component35(),
            state.component36(), state.component37(), state.component38(), state.component39(), state.component40(),
            state.component41(), state.component42(), state.component43(), state.component44(), state.component45(),
            state.component46(), state.component47(), state.component48(), state.component49(), state.component50(),
            state.component51(), state.component52(), state.component53(), state.component54(), state.component55(),
            state.component56(), state.component57(), state.component58(), state.component59(), state.component60(),
            state.component61(), state.component62(), state.component63(), null, false
        ).also { createObjectState = it }

    /**
     * 62 arguments: nulls at positions 7, 23 to 26, and 62.
     */
    private fun clearCommercialSecondStage(state: CreateObjectState) =
        state.copy(
            state.component1(), state.component2(), state.component3(), state.component4(), state.component5(),
            state.component6(), null, state.component8(), state.component9(), state.component10(),
            state.component11(), state.component12(), state.component13(), state.component14(), state.component15(),
            state.component16(), state.component17(), state.component18(), state.component19(), state.component20(),
            state.component21(), state.component22(), null, null, null,
            null, state.component27(), state.component28(), state.component29(), state.component30(),
            state.component31(), state.component32(), state.component33(), state.component34(), state.component35(),
            state.component36(), state.component37(), state.component38(), state.component39(), state.component40(),
            state.component41(), state.component42(), state.component43(), state.component44(), state.component45(),
            state.component46(), state.component47(), state.component48(), state.component49(), state.component50(),
            state.component51(), state.component52(), state.component53(), state.component54(), state.component55(),
            state.component56(), state.component57(), state.component58(), state.component59(), state.component60(),
            state.component61(), null
        ).also { createObjectState = it }

    /**
     * 51 arguments, shared by every estate class: nulls at positions 8 to 10, 17 and 18; false at
     * 14, 16 and 51; and DEFAULT_DATE at 15, the constant applyDefaultState also uses.
     */
    private fun clearThirdStage(state: CreateObjectState) =
        state.copy(
            state.component1(), state.component2(), state.component3(), state.component4(), state.component5(),
            state.component6(), state.component7(), null, null, null,
            state.component11(), state.component12(), state.component13(), false, DEFAULT_DATE,
            false, null, null, state.component19(), state.component20(),
            state.component21(), state.component22(), state.component23(), state.component24(), state.component25(),
            state.component26(), state.component27(), state.component28(), state.component29(), state.component30(),
            state.component31(), state.component32(), state.component33(), state.component34(), state.component35(),
            state.component36(), state.component37(), state.component38(), state.component39(), state.component40(),
            state.component41(), state.component42(), state.component43(), state.component44(), state.component45(),
            state.component46(), state.component47(), state.component48(), state.component49(), state.component50(),
            false
        ).also { createObjectState = it }

    /**
     * Keeps the current wall only when it is locked. For shared property that means
     * isInfoCloseSharedProperty is true and wallSharedProperty is set (the returned value is still
     * state.wall); for a whole flat, isInfoClose is true and wall is set. Example: a whole flat
     * with isInfoClose false and a wall set gives null, so the clear empties it.
     */
    private fun getWallWithCheckOnAutofill(state: CreateObjectState): Wall? = when {
        state.sharedPropertyKey == SharedPropertyType.SHARED_PROPERTY.key && state.isInfoCloseSharedProperty == true && state.wallSharedProperty != null -> state.wall
        state.sharedPropertyKey == SharedPropertyType.FLATS.key && state.isInfoClose == true && state.wall != null -> state.wall
        else -> null
    }

    /**
     * Same rule for the floors count, keyed on floorsCountSharedProperty in the shared case.
     */
    private fun getFloorsCountWithCheckOnAutofill(state: CreateObjectState): Int? = when {
        state.sharedPropertyKey == SharedPropertyType.SHARED_PROPERTY.key && state.isInfoCloseSharedProperty == true && state.floorsCountSharedProperty != null -> state.floorsCount
        state.sharedPropertyKey == SharedPropertyType.FLATS.key && state.isInfoClose == true && state.floorsCount != null -> state.floorsCount
        else -> null
    }

    /**
     * Same rule for the series, keyed on seriesSharedProperty in the shared case.
     */
    private fun getSeriesWithCheckOnAutofill(state: CreateObjectState): SeriesSelector? = when {
        state.sharedPropertyKey == SharedPropertyType.SHARED_PROPERTY.key && state.isInfoCloseSharedProperty == true && state.seriesSharedProperty != null -> state.series
        state.sharedPropertyKey == SharedPropertyType.FLATS.key && state.isInfoClose == true && state.series != null -> state.series
        else -> null
    }

    /**
     * The state is converted to the class-specific create request with ticketId (commercial also
     * needs resourceManager) and wrapped by sendMetrics with start and error events. It is
     * subscribed with three callbacks: success, error, and a third that clears any alert and
     * starts the loader overlay.
     */
    fun createObject() {
        bindSubscriptionAsync(
            createObjectsInteractor
                .create(
                    when (estateClass) {
                        EstateClass.GARAGES -> createObjectState.toCreateGarage(ticketId)
                        EstateClass.COTTAGES -> createObjectState.toCreateCottage(ticketId)
                        EstateClass.COMMERCIAL -> createObjectState.toCreateCommercial(ticketId, resourceManager)
                        else -> createObjectState.toCreateFlat(ticketId)
                    }
                )
                .sendMetrics(
                    TicketAnalyticEvent.CREATE_OBJECT_METRICS_START_LOADING,
                    TicketAnalyticEvent.CREATE_OBJECT_METRICS_ERROR_LOADING
                ),
            {
                // Success order: stop the loader, send analytics, broadcast result 775 with
                // payload 0, leave the screen, show the snackbar, then reset the state and drop
                // the cached copy.
                loaderOverlayInteractor.finishLoading()
                sendSuccessCreatingEvents()
                ResultBroadcasters.sendResult(775, 0)
                dialogRouter.exit()
                snackBarInteractor.showSnackbarV2(
                    SnackbarData(
                        when {
                            // Status-specific text applies only to flats for sale. For example, a
                            // PREPARED flat sale shows create_object_prepared, while a flat with
                            // any other tenant action, or any garage, shows create_object_success
                            // with the new id.
                            estateClass == EstateClass.FLATS && tenantAction == TenantAction.SALE ->
                                when (it.status) {
                                    EstateStatus.ACTIVE -> resourceManager.getString(R.string.create_object_success_with_status)
                                    EstateStatus.PREPARED -> resourceManager.getString(R.string.create_object_prepared)
                                    EstateStatus.DELETED -> resourceManager.getString(R.string.create_object_deleted)
                                    else -> resourceManager.getString(R.string.create_object_success, it.id)
                                }
                            else -> resourceManager.getString(R.string.create_object_success, it.id)
                        }
                    )
                )
                clearState()
            },
            {
                // The retry lambda reruns the whole createObject call, including the loader and
                // the analytics.
                loaderOverlayInteractor.finishLoading()
                sendErrorCreatingEvents(it)
                showError(it) { createObject() }
            },
            {
                viewState.fillAlert(AlertUi.Empty)
                loaderOverlayInteractor.startLoading()
            }
        )
    }

    /**
     * Resets the in-memory state to defaults and clears the cached form state stored for
     * ticketTypeId.
     */
    private fun clearState() {
        applyDefaultState()
        createObjectsInteractor.clearStateById(ticketTypeId)
    }

    /**
     * ObjectAlreadyCreatedException is checked first and handled like a success without the
     * snackbar: broadcast, exit and clear. Network errors, server HttpErrors and all other errors
     * get alerts whose retry runs retryAction and whose cancel clears the alert.
     */
    private fun showError(throwable: Throwable, retryAction: () -> Unit) {
        val cancelAction: () -> Unit = { viewState.fillAlert(AlertUi.Empty) }
        when {
            throwable is ObjectAlreadyCreatedException -> {
                ResultBroadcasters.sendResult(775, 0)
                dialogRouter.exit()
                clearState()
            }
            throwable.isNetworkError() -> {
                viewState.fillAlert(AlertUi.NetworkError(retryAction, cancelAction))
            }
            // Checked after the network test, so an error that isNetworkError accepts never
            // reaches this branch.
            throwable is HttpError && throwable.isServerError() -> {
                viewState.fillAlert(AlertUi.ServiceError(retryAction, cancelAction))
            }
            else -> {
                viewState.fillAlert(AlertUi.SimpleError(retryAction, cancelAction))
            }
        }
    }

    /**
     * CONV_OBJECT is sent on every success. The second event is chosen by class, taking the rent
     * variant for any tenant action other than SALE.
     */
    private fun sendSuccessCreatingEvents() {
        AnalyticsInteractor.sendEvent(ConversionAnalyticsEvent.CONV_OBJECT)
        when (estateClass) {
            EstateClass.GARAGES -> TicketAnalyticEvent.TICKET_OBJECT_GAR_ADD_SUCCESS to TicketAnalyticEvent.TICKET_OBJECT_RENT_GAR_ADD_SUCCESS
            EstateClass.COTTAGES -> TicketAnalyticEvent.TICKET_OBJECT_COT_ADD_SUCCESS to TicketAnalyticEvent.TICKET_OBJECT_RENT_COT_ADD_SUCCESS
            EstateClass.COMMERCIAL -> TicketAnalyticEvent.TICKET_OBJECT_COM_ADD_SUCCESS to TicketAnalyticEvent.TICKET_OBJECT_RENT_COM_ADD_SUCCESS
            else -> TicketAnalyticEvent.TICKET_OBJECT_FL_ADD_SUCCESS to TicketAnalyticEvent.TICKET_OBJECT_RENT_FL_ADD_SUCCESS
        }.let {
            AnalyticsInteractor.sendEvent(if (tenantAction != TenantAction.SALE) it.second else it.first)
        }
    }

    /**
     * Every failure reports TICKET_CREATE_ERROR, and a duplicate also reports
     * TICKET_ALREADY_HAS_OBJECT_ERROR. The class event follows, with the same SALE/rent split as
     * on success.
     */
    private fun sendErrorCreatingEvents(throwable: Throwable) {
        AnalyticsInteractor.reportError(TicketAnalyticEvent.TICKET_CREATE_ERROR, throwable)
        if (throwable is ObjectAlreadyCreatedException) {
            AnalyticsInteractor.reportError(TicketAnalyticEvent.TICKET_ALREADY_HAS_OBJECT_ERROR, throwable)
        }
        when (estateClass) {
            EstateClass.GARAGES -> TicketAnalyticEvent.TICKET_OBJECT_GAR_ADD_ERROR to TicketAnalyticEvent.TICKET_OBJECT_RENT_GAR_ADD_ERROR
            EstateClass.COTTAGES -> TicketAnalyticEvent.TICKET_OBJECT_COT_ADD_ERROR to TicketAnalyticEvent.TICKET_OBJECT_RENT_COT_ADD_ERROR
            EstateClass.COMMERCIAL -> TicketAnalyticEvent.TICKET_OBJECT_COM_ADD_ERROR to TicketAnalyticEvent.TICKET_OBJECT_RENT_COM_ADD_ERROR
            else -> TicketAnalyticEvent.TICKET_OBJECT_FL_ADD_ERROR to TicketAnalyticEvent.TICKET_OBJECT_RENT_FL_ADD_ERROR
        }.let {
            AnalyticsInteractor.reportError(if (tenantAction != TenantAction.SALE) it.second else it.first, throwable)
        }
    }

    /**
     * Non-cancelable dialog about the house-number format, shown only from forwardToSecondStage.
     */
    private fun showIncorrectHouseNumberFormatDialog() {
        dialogRouter.showDialog(
            DialogFragment.Arguments(
                message = R.string.create_object_incorrect_address_new,
                leftButtonText = R.string.shared_understandably,
                isCancelable = false
            )
        )
    }

    /**
     * Lookup by street id and the house number exactly as the user typed it.
     */
    private fun getByStreetAndHouseNumber(street: Street, houseNumber: String): Single<DefinitionObject> =
        definitionObjectInteractor.getByStreetIdAndHouseNumber(street.id, houseNumber)

    /**
     * Shown when the user taps a field that was filled from a closed definition object.
     */
    private fun showEditingDenyDialog() {
        dialogRouter.showDialog(
            DialogFragment.Arguments(
                message = R.string.create_object_parameters_editing_is_denied,
                leftButtonText = R.string.shared_understandably,
                isCancelable = false
            )
        )
    }

    /**
     * Each case writes the parsed value to the state and the raw text to the UI. The flat number
     * is stored after trimSpaces. Entrance and flat-on-floor use toIntOrNull, so typing "12a"
     * stores null in the state while the field keeps "12a".
     */
    private fun flatsFirstStageTextChange(key: ScreenElementKey, data: String) {
        var ui = createObjectUi as FlatsFirstStageUi
        when (key) {
            FlatKeys.HouseNumberKey -> {
                createObjectState = createObjectState.copy(houseNumber = data)
                ui = ui.copy(houseNumber = data)
            }
            FlatKeys.FlatNumberKey -> {
                createObjectState = createObjectState.copy(flatNumber = data.trimSpaces())
                ui = ui.copy(flatNumber = data)
            }
            FlatKeys.EntranceKey -> {
                createObjectState = createObjectState.copy(entranceNumber = data.toIntOrNull())
                ui = ui.copy(entranceNumber = data)
            }
            FlatKeys.FlatOnFloorKey -> {
                createObjectState = createObjectState.copy(flatOnFloor = data.toIntOrNull())
                ui = ui.copy(flatOnFloor = data)
            }
            FlatKeys.CadastralNumberKey -> {
                createObjectState = createObjectState.copy(cadastralNumber = data)
                ui = ui.copy(cadastralNumber = data)
            }
        }
        showUi(ui)
    }

    /**
     * Areas use toFloatOrNull, so "45,5" with a comma stores null while "45.5" stores 45.5; the UI
     * keeps the text in both cases. The floors count goes through changeFloorsCount, which may
     * also clear the floor.
     */
    private fun flatsSecondStageTextChange(key: ScreenElementKey, data: String) {
        var ui = createObjectUi as FlatsSecondStageUi
        when (key) {
            FlatKeys.FloorsCountKey -> {
                ui = ui.changeFloorsCount(data.toIntOrNull())
            }
            FlatKeys.BuildYear -> {
                createObjectState = createObjectState.copy(buildYear = data.toIntOrNull())
                ui = ui.copy(buildYear = data)
            }
            FlatKeys.PriceKey -> {
                createObjectState = createObjectState.copy(price = data)
                ui = ui.copy(price = data)
            }
            FlatKeys.RoomsCountKey -> {
                createObjectState = createObjectState.copy(roomsCount = data.toIntOrNull())
                ui = ui.copy(roomsCount = data)
            }
            FlatKeys.AreaKey -> {
                createObjectState = createObjectState.copy(area = data.toFloatOrNull())
                ui = ui.copy(area = data)
            }
            FlatKeys.AreaLivingKey -> {
                createObjectState = createObjectState.copy(livingArea = data.toFloatOrNull())
                ui = ui.copy(livingArea = data)
            }
            FlatKeys.AreaKitchenKey -> {
                createObjectState = createObjectState.copy(kitchenArea = data.toFloatOrNull())
                ui = ui.copy(kitchenArea = data)
            }
            FlatKeys.FloorKey -> {
                createObjectState = createObjectState.copy(floor = data.toIntOrNull())
                ui = ui.copy(floor = data)
            }
        }
        showUi(ui)
    }

    // Clears the chosen floor when it is above the new floors count
    private fun FlatsSecondStageUi.changeFloorsCount(floorsCount: Int?): FlatsSecondStageUi {
        // Worked example: a floor of "7" with a new count of 5 clears the floor. An empty count
        // becomes null, and orZero turns it into 0, so any floor above 0 is cleared as well. The
        // local named flatNumber holds the floor.
        val flatNumber = floor?.toIntOrNull()?.takeIf { it <= floorsCount.orZero() }
        createObjectState = createObjectState.copy(floorsCount = floorsCount, floor = flatNumber)
        return copy(floorsCount = floorsCount?.toString(), floor = flatNumber?.toString())
    }

    /**
     * Free-text notes are stored as typed in both state and UI.
     */
    private fun flatsThirdStageTextChange(key: ScreenElementKey, data: String) {
        var ui = createObjectUi as FlatsThirdStageUi
        when (key) {
            FlatKeys.DescriptionKey -> {
                createObjectState = createObjectState.copy(description = data)
                ui = ui.copy(description = data)
            }
            FlatKeys.SelfNote -> {
                createObjectState = createObjectState.copy(selfNote = data)
                ui = ui.copy(selfNote = data)
            }
            FlatKeys.RealtorNote -> {
                createObjectState = createObjectState.copy(realtorNote = data)
                ui = ui.copy(realtorNote = data)
            }
        }
        showUi(ui)
    }

    /**
     * Unlike the flat handler, this one stores the cottage flat number without trimSpaces.
     */
    private fun cottagesFirstStageTextChange(
        key: ScreenElementKey,
        text: String,
    ) {
        var cottagesFirstStageUi = createObjectUi as CottagesFirstStageUi

        when (key) {
            PlotNumberKey -> {
                createObjectState =
                    createObjectState.copy(
                        plotNumber = text,
                    )
                cottagesFirstStageUi = cottagesFirstStageUi.copy(
                    plotNumber = text,
                )
            }

            FlatNumberKey -> {
                createObjectState =
                    createObjectState.copy(
                        flatNumber = text,
                    )
                cottagesFirstStageUi = cottagesFirstStageUi.copy(
                    flatNumber = text,
                )
            }

            CadastralNumberKey -> {
                createObjectState =
                    createObjectState.copy(
                        cadastralNumber = text,
                    )
                cottagesFirstStageUi = cottagesFirstStageUi.copy(
                    cadastralNumber = text,
                )
            }
        }
        showUi(cottagesFirstStageUi)
    }

    /**
     * The price stays a string in the state; the areas are parsed with toFloatOrNull.
     */
    private fun cottagesSecondStageTextChange(
        key: ScreenElementKey,
        text: String,
    ) {
        var cottagesSecondStageUi = createObjectUi as CottagesSecondStageUi

        when (key) {
            CottagePriceKey -> {
                createObjectState = createObjectState.copy(
                    price = text,
                )
                cottagesSecondStageUi = cottagesSecondStageUi.copy(
                    price = text,
                )
            }

            PlotAreaKey -> {
                createObjectState = createObjectState.copy(
                    plotArea = text.toFloatOrNull(),
                )
                cottagesSecondStageUi = cottagesSecondStageUi.copy(
                    plotArea = text,
                )
            }

            HouseAreaKey -> {
                createObjectState = createObjectState.copy(
                    houseArea = text.toFloatOrNull(),
                )
                cottagesSecondStageUi = cottagesSecondStageUi.copy(
                    houseArea = text,
                )
            }
        }
        showUi(cottagesSecondStageUi)
    }

    /**
     * Cottage notes, stored as typed.
     */
    private fun cottagesThirdStageTextChange(
        key: ScreenElementKey,
        text: String,
    ) {
        var cottagesThirdStageUi = createObjectUi as CottagesThirdStageUi

        when (key) {
            DescriptionKey -> {
                createObjectState = createObjectState.copy(
                    description = text,
                )
                cottagesThirdStageUi = cottagesThirdStageUi.copy(
                    description = text,
                )
            }

            SelfNote -> {
                createObjectState = createObjectState.copy(
                    selfNote = text,
                )
                cottagesThirdStageUi = cottagesThirdStageUi.copy(
                    selfNote = text,
                )
            }

            RealtorNote -> {
                createObjectState = createObjectState.copy(
                    realtorNote = text,
                )
                cottagesThirdStageUi = cottagesThirdStageUi.copy(
                    realtorNote = text,
                )
            }
        }
        showUi(cottagesThirdStageUi)
    }

    /**
     * Garage house and box numbers are stored as raw text.
     */
    private fun garagesFirstStageTextChange(
        key: ScreenElementKey,
        text: String,
    ) {
        var garageFirstStageUi = createObjectUi as GarageFirstStageUi

        when (key) {
            GarageKeys.HouseNumberKey -> {
                createObjectState = createObjectState.copy(
                    houseNumber = text,
                )
                garageFirstStageUi = garageFirstStageUi.copy(
                    houseNumber = text,
                )
            }

            BoxNumberKey -> {
                createObjectState = createObjectState.copy(
                    boxNumber = text,
                )
                garageFirstStageUi = garageFirstStageUi.copy(
                    boxNumber = text,
                )
            }
        }
        showUi(garageFirstStageUi)
    }

    /**
     * The build year passes through trimSpaces before toIntOrNull. Dimensions and area use
     * toFloatOrNull, and the price stays text.
     */
    private fun garagesSecondStageTextChange(
        key: ScreenElementKey,
        text: String,
    ) {
        var garageSecondStageUi = createObjectUi as GarageSecondStageUi

        when (key) {
            BuildYearKey -> {
                createObjectState = createObjectState.copy(
                    buildYear = text.trimSpaces().toIntOrNull(),
                )
                garageSecondStageUi = garageSecondStageUi.copy(
                    buildYear = text,
                )
            }

            GaragePriceKey -> {
                createObjectState = createObjectState.copy(
                    price = text,
                )
                garageSecondStageUi = garageSecondStageUi.copy(
                    price = text,
                )
            }

            AreaKey -> {
                createObjectState = createObjectState.copy(
                    area = text.toFloatOrNull(),
                )
                garageSecondStageUi = garageSecondStageUi.copy(
                    area = text,
                )
            }

            LengthKey -> {
                createObjectState = createObjectState.copy(
                    length = text.toFloatOrNull(),
                )
                garageSecondStageUi = garageSecondStageUi.copy(
                    length = text,
                )
            }

            WidthKey -> {
                createObjectState = createObjectState.copy(
                    width = text.toFloatOrNull(),
                )
                garageSecondStageUi = garageSecondStageUi.copy(
                    width = text,
                )
            }

            HeightKey -> {
                createObjectState = createObjectState.copy(
                    height = text.toFloatOrNull(),
                )
                garageSecondStageUi = garageSecondStageUi.copy(
                    height = text,
                )
            }
        }
        showUi(garageSecondStageUi)
    }

    override fun onRightItemClickListener(key: ScreenElementKey) {
    }

    /**
     * Same note handling as the other third stages; ui.show() renders through showUi without bind
     * or scrolling.
     */
    private fun garagesThirdStageTextChange(key: ScreenElementKey, text: String) {
        var ui = createObjectUi as GarageThirdStageUi
        when (key) {
            GarageKeys.DescriptionKey -> {
                createObjectState = createObjectState.copy(description = text)
                ui = ui.copy(description = text)
            }
            GarageKeys.SelfNote -> {
                createObjectState = createObjectState.copy(selfNote = text)
                ui = ui.copy(selfNote = text)
            }
            GarageKeys.RealtorNote -> {
                createObjectState = createObjectState.copy(realtorNote = text)
                ui = ui.copy(realtorNote = text)
            }
        }
        ui.show()
    }

    /**
     * Commercial house and cadastral numbers are stored as typed.
     */
    private fun commercialFirstStageTextChange(key: ScreenElementKey, text: String) {
        var ui = createObjectUi as CommercialFirstStageUi
        when (key) {
            CommercialKeys.HouseNumberKey -> {
                createObjectState = createObjectState.copy(houseNumber = text)
                ui = ui.copy(houseNumber = text)
            }
            CommercialKeys.CadastralNumberKey -> {
                createObjectState = createObjectState.copy(cadastralNumber = text)
                ui = ui.copy(cadastralNumber = text)
            }
        }
        ui.show()
    }

    /**
     * The floors count is set directly here, with no check against the floor as in the flat
     * handler. The build year is trimmed before parsing.
     */
    private fun commercialSecondStageTextChange(key: ScreenElementKey, text: String) {
        var ui = createObjectUi as CommercialSecondStageUi
        when (key) {
            CommercialKeys.FloorsCountKey -> {
                createObjectState = createObjectState.copy(floorsCount = text.toIntOrNull())
                ui = ui.copy(floorsCount = text)
            }
            CommercialKeys.BuildYear -> {
                createObjectState = createObjectState.copy(buildYear = text.trimSpaces().toIntOrNull())
                ui = ui.copy(buildYear = text)
            }
            CommercialKeys.PriceKey -> {
                createObjectState = createObjectState.copy(price = text)
                ui = ui.copy(price = text)
            }

            CommercialKeys.AreaKey -> {
                createObjectState = createObjectState.copy(area = text.toFloatOrNull())
                ui = ui.copy(area = text)
            }

            CommercialKeys.FloorKey -> {
                createObjectState = createObjectState.copy(floor = text.toIntOrNull())
                ui = ui.copy(floor = text)
            }

        }
        ui.show()
    }

    /**
     * Commercial notes, stored as typed.
     */
    private fun commercialThirdStageTextChange(key: ScreenElementKey, text: String) {
        var ui = createObjectUi as CommercialThirdStageUi
        when (key) {
            CommercialKeys.DescriptionKey -> {
                createObjectState = createObjectState.copy(description = text)
                ui = ui.copy(description = text)
            }
            CommercialKeys.SelfNote -> {
                createObjectState = createObjectState.copy(selfNote = text)
                ui = ui.copy(selfNote = text)
            }
            CommercialKeys.RealtorNote -> {
                createObjectState = createObjectState.copy(realtorNote = text)
                ui = ui.copy(realtorNote = text)
            }
        }
        ui.show()
    }

    /**
     * Shorthand for showUi with this model; the defaults take the non-bind path without scrolling.
     */
    private fun CreateObjectUi.show(
        isWithBind: Boolean = false,
        scrollToError: Boolean = false
    ) {
        showUi(this, isWithBind, scrollToError)
    }

    /**
     * Every segment other than SHARED_PROPERTY maps to FLATS.
     */
    private fun SharedPropertySegments.toSharedPropertyType(): SharedPropertyType {
        return when (this) {
            SharedPropertySegments.SHARED_PROPERTY -> SharedPropertyType.SHARED_PROPERTY
            else -> SharedPropertyType.FLATS
        }
    }

    // Removes the first element with the given key; returns false if none matched.
    fun MutableList<ScreenElement>.removeByKey(key: ScreenElementKey): Boolean {
        val itemToRemove = firstOrNull { it.key == key }
        return if (itemToRemove != null) remove(itemToRemove) else false
    }
}
