/*
 * Renders a search filter screen as a RecyclerView of filter fields and acts as the view half of a
 * presenter pair. Field events arrive through the FilterFieldsListener overrides, are routed by
 * FilterElementKey to the abstract presenter, and the presenter answers through the BaseFilterView
 * overrides that redraw the list, open option sheets or update the search button. Option sheets
 * are seeded with the current SpaceSearchFilter values and pass the user's choice straight back to
 * the presenter, so the fragment keeps no filter state of its own. The search button shows a
 * loader through showLoader until showCount writes the result text. Location access for the
 * nearby-objects switch runs as a loop: onRequestLocationPermission asks the system,
 * onRequestPermissionsResult reports the outcome to the presenter, and returning from the app
 * settings page re-enters the same request.
 */
package com.veltario.filterui

import android.Manifest
import android.annotation.SuppressLint
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.os.SystemClock
import android.provider.Settings
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.core.models.data.filter.Range
import com.core.models.data.filter.SearchFilterCount
import com.core.models.data.filter.getSpaceButtonCountText
import com.core.models.mnemonics.estate.EstateClass
import com.core.models.mnemonics.estate.LiquidityType
import com.core.models.mnemonics.estate.MetroTimeType
import com.core.models.mnemonics.estate.Parking
import com.core.models.mnemonics.estate.TenantAction
import com.core.models.space.enums.objects.ObjectOperationType
import com.core.models.space.mnemonics.objects.CottagesBuilding
import com.core.models.space.mnemonics.objects.Electricity
import com.core.models.space.mnemonics.objects.GPCategory
import com.core.models.space.mnemonics.objects.Gas
import com.core.models.space.mnemonics.objects.Heating
import com.core.models.space.mnemonics.objects.LevelsCount
import com.core.models.space.mnemonics.objects.Line
import com.core.models.space.mnemonics.objects.ObjectClass
import com.core.models.space.mnemonics.objects.ObjectType
import com.core.models.space.mnemonics.objects.ObjectWindows
import com.core.models.space.mnemonics.objects.Placement
import com.core.models.space.mnemonics.objects.Purpose
import com.core.models.space.mnemonics.objects.RentalPeriod
import com.core.models.space.mnemonics.objects.RoadSurfaceType
import com.core.models.space.mnemonics.objects.Sewerage
import com.core.models.space.mnemonics.objects.Staffing
import com.core.models.space.mnemonics.objects.WaterSupply
import com.core.models.space.mnemonics.objects.toObjectClass
import com.core.models.space.mnemonics.ticket.TicketStatus
import com.core.stuffs.contorls.BaseSegmentItem
import com.core.stuffs.fragments.checkPermission
import com.core.stuffs.fragments.getPermission
import com.core.stuffs.resources.ResourceManager
import com.veltario.basemvp.BaseMvpFragment
import com.veltario.coreandroid.dialogs.picker.showDatePickerDialog
import com.veltario.coreandroid.permissions.getPermanentlyDeniedPermissions
import com.veltario.coreandroid.sheets.showMultiSelectOptionsSheetSpace
import com.veltario.coreandroid.sheets.showSingleSelectOptionsSheetSpace
import com.veltario.filter.filteradapter.FilterAdapter
import com.veltario.filter.filteradapter.FilterElement
import com.veltario.filter.filteradapter.FilterElementKey
import com.veltario.filter.filteradapter.FilterFieldsListener
import com.veltario.filter.helpers.FilterLayoutManager
import com.veltario.filter.helpers.MeasureFilterElementHelper
import com.veltario.filter.space.SpaceSearchFilter
import com.veltario.uikit.buttons.ButtonView
import com.veltario.uikit.extensions.hideSoftKeyboard
import com.veltario.uikit.extensions.setGone
import com.veltario.uikit.topbar.TopBarItem
import com.veltario.uikit.topbar.TopBarView
import com.google.android.gms.common.api.ResolvableApiException
import java.text.NumberFormat
import java.util.Date

/**
 * Subclasses supply the presenter and the two flags below; layout inflation, event routing, option
 * sheets and permission handling are shared here.
 */
abstract class BaseFilterFragment
    : BaseMvpFragment(), BaseFilterView, FilterFieldsListener {

    // The click handlers set in onViewCreated and every listener override call it, so it must be
    // ready by the time the user can touch the screen.
    abstract val presenter: BaseFilterPresenter

    // Exposed to subclasses; onViewCreated replaces its items with a single clear action.
    protected val topBar by bind<TopBarView>(R.id.topBar)

    // Exposed to subclasses; onViewCreated sets its layout manager, adapter and touch listener.
    protected val recycler by bind<RecyclerView>(R.id.recycler)

    // Root container of the screen; requesting focus on it takes focus away from any text field in
    // the list before the soft keyboard is hidden.
    private val container by bind<ConstraintLayout>(R.id.searchFilterContainer)

    private val searchButton by bind<ButtonView>(R.id.searchButton)

    // Passes this fragment as the listener, so every field event in the list lands in the
    // FilterFieldsListener overrides below.
    protected val filterAdapter by bind.stuff {
        FilterAdapter(listener = this@BaseFilterFragment)
    }

    // Shared by FilterLayoutManager and the two update methods; it is built with requireContext(),
    // which throws while the fragment is not attached, so it must not be read before attachment.
    private val measureFilterElementHelper by bind.stuff {
        MeasureFilterElementHelper(context = requireContext())
    }

    // Passed to the presenter when the search history row is tapped.
    abstract val isVisibleBackButton: Boolean

    // When true, showCount takes the button text from getSpaceButtonCountText; when false it picks
    // a plural or plain string itself.
    abstract val expandSearchCount: Boolean

    // Wires the list, top bar and search button once the view exists; the SuppressLint covers the
    // touch listener, which only hides the keyboard and never performs a click.
    @SuppressLint("ClickableViewAccessibility")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        recycler.apply {
            // The layout manager measures items through the same helper that updateFilter and
            // updateFilterWithBind refill, so both work from one element list.
            layoutManager = FilterLayoutManager(
                container = this,
                measureFilterElementHelper = measureFilterElementHelper
            )
            adapter = filterAdapter

            // Local to this view and captured by the listener below; it limits keyboard hiding to
            // once per gesture instead of once per ACTION_MOVE.
            var handled = false

            setOnTouchListener { _, event ->
                val action = event.action

                // The first DOWN or MOVE of a gesture hides the keyboard; later MOVEs of the same
                // gesture skip it because handled is already true.
                if (!handled && (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE)) {
                    recycler.hideSoftKeyboard()
                    handled = true
                } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                    // Only ACTION_UP or ACTION_CANCEL re-arms the flag, so the next gesture can
                    // hide the keyboard again.
                    handled = false
                }

                // Returning false leaves the event unconsumed, so the RecyclerView still scrolls
                // and its children still receive taps.
                false
            }
        }

        // The top bar gets a single text button whose tap is handed to the presenter as a clear
        // request.
        topBar.setItems(
            TopBarItem.TextButtonRes(textRes = R.string.shared_clear) {
                presenter.onClearClick()
            }
        )

        // Ignores repeated taps within the delay
        var lastClickTime = 0L
        // The window is measured from the last accepted tap, because ignored taps return before
        // lastClickTime changes. Example: an accepted tap at 10,000 ms sets lastClickTime; a tap
        // at 11,500 ms gives 1,500 < 2,000 and is dropped; a tap at 12,100 ms gives 2,100 and
        // reaches the presenter. The starting value 0 lets the first tap through once the device
        // has been up longer than SEARCH_CLICK_DELAY.
        searchButton.setOnClickListener {
            if (SystemClock.elapsedRealtime() - lastClickTime < SEARCH_CLICK_DELAY) {
                return@setOnClickListener
            }
            // elapsedRealtime is monotonic, so changing the wall clock cannot widen or close the
            // window.
            lastClickTime = SystemClock.elapsedRealtime()
            presenter.onSearch()
        }
    }

    // Inflates the shared layout holding every view bound above; attachToRoot is false because the
    // fragment manager attaches the returned view itself.
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_search_filter, container, false)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Coming back from the app settings page re-runs the permission request whatever
        // resultCode is, since the user may have changed permissions there; other request codes
        // are left to super.
        if (requestCode == SETTINGS_REQUEST_CODE) {
            onRequestLocationPermission()
        }
    }

    // Turns the outcome of the request started in onRequestLocationPermission into one of three
    // presenter calls: switch on, switch off, or permanent denial.
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        when (requestCode) {
            PERMISSIONS_REQUEST_CODE -> {
                // The switch turns on only when grantResults holds entries and every one is granted.
                // A partial grant falls through to the denial branch.
                val permissionsGranted = grantResults.isNotEmpty() &&
                    grantResults.all { it == PackageManager.PERMISSION_GRANTED }
                if (permissionsGranted) {
                    presenter.onObjectsNearSwitchValueChanged(isChecked = true)
                } else {
                    // An empty grantResults, as delivered when the request is interrupted, has no
                    // denied entry either, so no presenter call is made for it.
                    val permissionDenied = grantResults.any { it == PackageManager.PERMISSION_DENIED }
                    if (permissionDenied) {
                        // The switch is just turned off only when a rationale can still be shown
                        // for every denied location permission. If a denied one gives no rationale,
                        // the presenter is told the denial is permanent.
                        if (
                            getPermanentlyDeniedPermissions(this, permissions, grantResults).isEmpty()
                        ) {
                            presenter.onObjectsNearSwitchValueChanged(isChecked = false)
                        } else {
                            presenter.permissionAlwaysDenied()
                        }
                    }
                }

            }
        }
    }

    // Inverts the flag because setGone takes whether to hide the button.
    override fun changeSearchButtonVisibility(visible: Boolean) {
        searchButton.setGone(!visible)
    }

    // The helper is refilled before the adapter so the layout pass caused by the adapter change
    // measures against the new list; updateFilter below keeps the same order and differs only in
    // calling replaceWithoutBind.
    override fun updateFilterWithBind(list: List<FilterElement>) {
        measureFilterElementHelper.setElements(list)
        filterAdapter.replaceItems(list, true, true)
    }

    // Keep this order in step with updateFilterWithBind when changing either method.
    override fun updateFilter(list: List<FilterElement>) {
        measureFilterElementHelper.setElements(list)
        filterAdapter.replaceWithoutBind(list, true, true)
    }

    // Focus moves to the container first so any text field in the list loses focus before the
    // keyboard is hidden; the estate class is then converted with toObjectClass so the presenter
    // receives the same type as from onChangeObjectClass.
    override fun onChangeEstateClass(key: FilterElementKey, estateClass: EstateClass) {
        container.requestFocus()
        container.hideSoftKeyboard()

        presenter.onClassSelected(estateClass.toObjectClass())
    }

    // Same focus and keyboard steps as onChangeEstateClass, with the class passed on unchanged.
    override fun onChangeObjectClass(key: FilterElementKey, objectClass: ObjectClass) {
        container.requestFocus()
        container.hideSoftKeyboard()

        presenter.onClassSelected(objectClass)
    }

    // The operation type goes to onTenantActionSelected after the same focus and keyboard steps;
    // the key is not inspected, so every action field routes here alike.
    override fun onActionChanged(key: FilterElementKey, operationType: ObjectOperationType) {
        container.requestFocus()
        container.hideSoftKeyboard()

        presenter.onTenantActionSelected(operationType)
    }

    override fun onTenantActionChanged(key: FilterElementKey, action: TenantAction) {
    }

    // Each switch field maps to exactly one presenter handler by key; a key without a branch falls
    // to else and the change is dropped, so a new switch field needs its own branch here.
    override fun onCheckedChanged(key: FilterElementKey, isChecked: Boolean) {
        when (key) {
            FilterElementKey.IS_MY_OBJECTS -> presenter.onMyObjectsChanged(isChecked)
            FilterElementKey.MY_RECOMMENDATIONS -> presenter.onMyRecommendationsChanged(isChecked)
            FilterElementKey.IS_COTTAGE_VILLAGE -> presenter.onCottageVillageChanged(isChecked)
            FilterElementKey.OBJECTS_NEAR_WITH_ME_SWITCHER -> presenter.onObjectsNearWithMeSwitcherChanged(isChecked)
            FilterElementKey.MULTILEVEL -> presenter.onMultiLevelChanged(isChecked)
            FilterElementKey.KITCHEN_LIVING -> presenter.onKitchenLivingChanged(isChecked)
            FilterElementKey.EXCLUDE_FIRST -> presenter.onExcludeFirstChanged(isChecked)
            FilterElementKey.EXCLUDE_LAST -> presenter.onExcludeLastChanged(isChecked)
            FilterElementKey.HAS_PHOTOS -> presenter.onHasPhotosChanged(isChecked)
            FilterElementKey.HAS_LAYOUT -> presenter.onHasLayoutChanged(isChecked)
            FilterElementKey.HAS_TENANT -> presenter.onHasTenantChanged(isChecked)
            FilterElementKey.EXCHANGE -> presenter.onExchangeChanged(isChecked)
            FilterElementKey.READY -> presenter.onReadyChanged(isChecked)
            FilterElementKey.FROM_BUILDER -> presenter.onFromBuilderChanged(isChecked)
            FilterElementKey.FROM_SHAREHOLDER -> presenter.onFromShareHolderChanged(isChecked)
            FilterElementKey.FROM_CONTRACTOR -> presenter.onFromContractorChanged(isChecked)
            FilterElementKey.WITH_DISCOUNT -> presenter.onWithDiscountChanged(isChecked)
            FilterElementKey.ESCROW -> presenter.onEscrowChanged(isChecked)
            FilterElementKey.INSTALLMENT -> presenter.onInstalmentChanged(isChecked)
            FilterElementKey.IN_CITY -> presenter.onInCityChanged(isChecked)
            FilterElementKey.UNFINISHED -> presenter.onUnfinishedChanged(isChecked)
            FilterElementKey.SURVEY -> presenter.onSurveyChanged(isChecked)
            FilterElementKey.START_SALE -> presenter.onStartSaleChanged(isChecked)
            FilterElementKey.RURAL_MORTGAGE -> presenter.onRuralMortgageChanged(isChecked)
            FilterElementKey.HAS_BALCONY -> presenter.onHasBalconyChanged(isChecked)
            FilterElementKey.WITH_ANIMALS -> presenter.onWithAnimalsChanged(isChecked)
            FilterElementKey.WITH_CHILDREN -> presenter.onWithChildrenChanged(isChecked)
            FilterElementKey.GARAGE_WATER_SUPPLY -> presenter.onGarageWaterSupplyChanged(isChecked)
            FilterElementKey.GARAGE_ELECTRICITY -> presenter.onGarageElectricityChanged(isChecked)
            FilterElementKey.GARAGE_HEATING -> presenter.onGarageHeatingChanged(isChecked)
            FilterElementKey.GARAGE_VENTILATION -> presenter.onGarageVentilationChanged(isChecked)
            FilterElementKey.GARAGE_CELLAR -> presenter.onGarageCellarChanged(isChecked)
            FilterElementKey.GARAGE_INSPECTION_PIT -> presenter.onGarageInspectionPitChanged(isChecked)
            FilterElementKey.GARAGE_SECURITY -> presenter.onGarageSecurityChanged(isChecked)
            else -> Unit
        }
    }

    // Range fields carry Long bounds, so price, areas, floors, build year and distance share one
    // callback; date ranges come through onDateRangeClick instead, and any other key is ignored.
    override fun onRangeChanged(key: FilterElementKey, range: Range<Long>) {
        when (key) {
            FilterElementKey.PRICE -> presenter.onPriceChanged(range)
            FilterElementKey.SQUARE -> presenter.onSquareChanged(range)
            FilterElementKey.SQUARE_LAND -> presenter.onSquareLandChanged(range)
            FilterElementKey.KITCHEN_SQUARE -> presenter.onSquareKitchenChanged(range)
            FilterElementKey.FLOORS_COUNT -> presenter.onFloorCountChanged(range)
            FilterElementKey.FLOOR_NUMBER -> presenter.onFloorNumberChanged(range)
            FilterElementKey.BUILD_YEAR -> presenter.onBuildYearChanged(range)
            FilterElementKey.DISTANCE_TO_CENTER -> presenter.onDistanceToCenterChanged(range)
            else -> Unit
        }
    }

    // OBJECT_CODES and OBJECT_CODE both end in onObjectCodeChanged, so the presenter cannot tell
    // which of the two fields the text came from; CADASTRAL_NUMBER has its own handler.
    override fun onSingleLineChanged(key: FilterElementKey, text: String) {
        when (key) {
            FilterElementKey.OBJECT_CODES -> presenter.onObjectCodeChanged(code = text)
            FilterElementKey.OBJECT_CODE -> presenter.onObjectCodeChanged(code = text)
            FilterElementKey.CADASTRAL_NUMBER -> presenter.onCadastralNumberChanged(number = text)
            else -> Unit
        }
    }

    // The key is not inspected: every rooms segment control reports to the same handler with its
    // full list of segments.
    override fun onRoomsChanged(key: FilterElementKey, roomsCount: List<BaseSegmentItem>) {
        presenter.onRoomsChanged(roomsCount)
    }

    // A tap on a two-line row goes to a per-key presenter handler; WALLS and WALL_COTTAGES_GROUPS
    // share onWallsClick, and keys without a branch are ignored.
    override fun onDoubleLineClick(key: FilterElementKey) {
        when (key) {
            FilterElementKey.TYPE -> presenter.onTypeClick()
            FilterElementKey.ROAD -> presenter.onRoadClick()
            FilterElementKey.STATUS -> presenter.onStatusClick()
            FilterElementKey.ADDRESS -> presenter.onAddressClick()
            FilterElementKey.SELECT_AREA -> presenter.onSelectAreaClick()
            FilterElementKey.DEADLINES -> presenter.onDeadlinesClick()
            FilterElementKey.SHARED_PROPERTY_TYPE -> presenter.onGPCategoryClick()
            FilterElementKey.SERIES -> presenter.onSeriesClick()
            FilterElementKey.NEWCOMPLEXES -> presenter.onNewComplexesClick()
            FilterElementKey.REPAIRS -> presenter.onRepairsClick()
            FilterElementKey.GAS -> presenter.onGasClick()
            FilterElementKey.PLACEMENT -> presenter.onPlacementClick()
            FilterElementKey.LINE -> presenter.onLineClick()
            FilterElementKey.WINDOWS -> presenter.onWindowsClick()
            FilterElementKey.RENTAL_PERIOD -> presenter.onRentalPeriodClick()
            FilterElementKey.LIQUIDITY_SEARCH -> presenter.onLiquidityClick()
            FilterElementKey.FILLING -> presenter.onFillingClick()
            FilterElementKey.BUILDERS -> presenter.onBuilderClick()
            FilterElementKey.HEATING -> presenter.onHeatingClick()
            FilterElementKey.ELECTRICITY -> presenter.onElectricityClick()
            FilterElementKey.WATER_SUPPLY -> presenter.onWaterSupplyClick()
            FilterElementKey.CANALIZATION -> presenter.onSewerageClick()
            FilterElementKey.LEVELS_COUNT -> presenter.onLevelsCountClick()
            FilterElementKey.WALLS -> presenter.onWallsClick()
            FilterElementKey.WALL_COTTAGES_GROUPS -> presenter.onWallsClick()
            FilterElementKey.METRO_STATIONS -> presenter.onMetroStationsClick()
            FilterElementKey.REALTOR -> presenter.onRealtorClick()
            FilterElementKey.PARKING -> presenter.onParkingClick()
            FilterElementKey.PURPOSE -> presenter.onPurposeClick()
            FilterElementKey.AMENITY -> presenter.onAmenityClick()
            FilterElementKey.TIME_TO_METRO_STATION -> presenter.onTimeToMetroClick()
            FilterElementKey.EXTRA_BUILDING -> presenter.onExtraBuildingClick()
            FilterElementKey.NEW_COMPLEX_APARTMENTS -> presenter.onNewComplexApartmentsClick()
            FilterElementKey.COTTAGE_VILLAGES -> presenter.onCottageVillagesClick()
            else -> Unit
        }
    }

    // Mirrors onDoubleLineClick key for key, so a row added to one needs a matching branch in the
    // other; WALLS and WALL_COTTAGES_GROUPS again share one handler.
    override fun onDoubleLineClearClick(key: FilterElementKey) {
        when (key) {
            FilterElementKey.TYPE -> presenter.onTypesClearClick()
            FilterElementKey.ROAD -> presenter.onRoadClearClick()
            FilterElementKey.STATUS -> presenter.onStatusClearClick()
            FilterElementKey.ADDRESS -> presenter.onAddressClearClick()
            FilterElementKey.SELECT_AREA -> presenter.onSelectAreaClearClick()
            FilterElementKey.DEADLINES -> presenter.onDeadlinesClearClick()
            FilterElementKey.SHARED_PROPERTY_TYPE -> presenter.onGPCategoryClearClick()
            FilterElementKey.SERIES -> presenter.onSeriesClearClick()
            FilterElementKey.NEWCOMPLEXES -> presenter.onNewComplexesClearClick()
            FilterElementKey.REPAIRS -> presenter.onRepairsClearClick()
            FilterElementKey.GAS -> presenter.onGasClearClick()
            FilterElementKey.PLACEMENT -> presenter.onPlacementClearClick()
            FilterElementKey.LINE -> presenter.onLineClearClick()
            FilterElementKey.WINDOWS -> presenter.onWindowsClearClick()
            FilterElementKey.RENTAL_PERIOD -> presenter.onRentalPeriodsClearClick()
            FilterElementKey.LIQUIDITY_SEARCH -> presenter.onLiquidityClearClick()
            FilterElementKey.FILLING -> presenter.onFillingClearClick()
            FilterElementKey.BUILDERS -> presenter.onBuilderClearClick()
            FilterElementKey.HEATING -> presenter.onHeatingClearClick()
            FilterElementKey.ELECTRICITY -> presenter.onElectricityClearClick()
            FilterElementKey.WATER_SUPPLY -> presenter.onWaterSupplyClearClick()
            FilterElementKey.CANALIZATION -> presenter.onSewerageClearClick()
            FilterElementKey.LEVELS_COUNT -> presenter.onLevelsCountClearClick()
            FilterElementKey.WALLS -> presenter.onWallsClearClick()
            FilterElementKey.WALL_COTTAGES_GROUPS -> presenter.onWallsClearClick()
            FilterElementKey.METRO_STATIONS -> presenter.onMetroStationsClearClick()
            FilterElementKey.REALTOR -> presenter.onRealtorClearClick()
            FilterElementKey.PARKING -> presenter.onParkingClearClick()
            FilterElementKey.PURPOSE -> presenter.onPurposeClearClick()
            FilterElementKey.AMENITY -> presenter.onAmenityClearClick()
            FilterElementKey.TIME_TO_METRO_STATION -> presenter.onTimeToMetroClearClick()
            FilterElementKey.EXTRA_BUILDING -> presenter.onExtraBuildingClearClick()
            FilterElementKey.NEW_COMPLEX_APARTMENTS -> presenter.onNewComplexApartmentsClearClick()
            FilterElementKey.COTTAGE_VILLAGES -> presenter.onCottageVillagesClearClick()
            else -> Unit
        }
    }

    // The radius is forwarded as a Float without inspecting the key.
    override fun onObjectsNearWithMeRadiusChanged(key: FilterElementKey, radius: Float) {
        presenter.onObjectsNearWithMeRadiusChanged(radius)
    }

    // isVisibleBackButton travels with the history click; GENERAL_SEARCH has its own handler and
    // other keys are ignored.
    override fun onSingleLineClick(key: FilterElementKey) {
        when (key) {
            FilterElementKey.SEARCH_HISTORY -> presenter.onSearchHistoryClick(isVisibleBackButton)
            FilterElementKey.GENERAL_SEARCH -> presenter.onGeneralSearchClick()
            else -> Unit
        }
    }

    // The trailing icon acts only on GENERAL_SEARCH, where it calls onGeneralSearchClear; on any
    // other field the tap does nothing.
    override fun onAfterTextIconClick(key: FilterElementKey) {
        when (key) {
            FilterElementKey.GENERAL_SEARCH -> {
                presenter.onGeneralSearchClear()
            }
            else -> Unit
        }
    }

    // Unlike the other handlers, the key is forwarded, so the presenter decides which date field
    // the range and the start-or-end flag belong to.
    override fun onDateRangeClick(key: FilterElementKey, range: Range<Date>, isStartDate: Boolean) {
        presenter.onDateRangeClick(key, range, isStartDate)
    }

    // DATE_RENT, DATE_SALE and DATE_CREATE each clear through their own handler; other keys are
    // ignored.
    override fun onDateRangeClearClick(key: FilterElementKey) {
        when(key) {
            FilterElementKey.DATE_RENT -> presenter.onDateRentClearClick()
            FilterElementKey.DATE_SALE -> presenter.onDateSaleClearClick()
            FilterElementKey.DATE_CREATE -> presenter.onDateCreateClearClick()
            else -> Unit
        }
    }

    // A null selectedDate opens the picker on the current date and time; null bounds are passed
    // through unchanged.
    override fun showDatePicker(selectedDate: Date?, minDate: Date?, maxDate: Date?) {
        showDatePickerDialog(
            date = selectedDate ?: Date(),
            minDate = minDate,
            maxDate = maxDate,
        )
    }

    // The offered types depend on both the filter class and isCottageVillage; filter.types marks
    // the current choice and the sheet's result goes to onTypesSelected. The multi-select methods
    // below follow the same title, options, current selection, callback pattern.
    override fun showTypeDialogSelector(filter: SpaceSearchFilter) {
        val types = ObjectType.getByObjectClass(filter.`class`, filter.isCottageVillage)

        showMultiSelectOptionsSheetSpace(
            R.string.shared_estate_type,
            types,
            filter.types
        ) {
            presenter.onTypesSelected(it)
        }
    }

    // Options are every RoadSurfaceType value in declaration order, so a constant added to that
    // type also appears in the sheet.
    override fun showRoadDialogSelector(filter: SpaceSearchFilter) {
        showMultiSelectOptionsSheetSpace(
            R.string.shared_roads,
            RoadSurfaceType.values().toList(),
            filter.roads
        ) {
            presenter.onRoadsSelected(it)
        }
    }

    // The offered statuses depend on filter.action, so the list changes with the chosen operation
    // type.
    override fun showStatusDialogSelector(filter: SpaceSearchFilter) {
        showMultiSelectOptionsSheetSpace(
            R.string.filter_by_object_status,
            TicketStatus.getByOperationType(filter.action),
            filter.statuses
        ) {
            presenter.onStatusSelected(it)
        }
    }

    // Only the five listed heating constants are offered, in this order, and the selection comes
    // back through onHeatingSelected.
    override fun showHeatingDialogSelector(filter: SpaceSearchFilter) {
        showMultiSelectOptionsSheetSpace(
            R.string.shared_heating,
            listOf(Heating.NO, Heating.FURNACE, Heating.ELECTRIC, Heating.GAS, Heating.CENTRAL),
            filter.heating
        ) {
            presenter.onHeatingSelected(it)
        }
    }

    // Fixed list of three electricity options, shown in this order.
    override fun showElectricityDialogSelector(filter: SpaceSearchFilter) {
        showMultiSelectOptionsSheetSpace(
            R.string.shared_electricity,
            listOf(Electricity.NO, Electricity.OUTSIDE, Electricity.INSIDE),
            filter.electricity
        ) {
            presenter.onElectricitySelected(it)
        }
    }

    // Fixed list of four water supply options; the result goes to onWaterSupplySelected.
    override fun showWaterSupplyDialogSelector(filter: SpaceSearchFilter) {
        showMultiSelectOptionsSheetSpace(
            R.string.objects_estate_characteristic_plumbing,
            arrayListOf(WaterSupply.NO, WaterSupply.WATER_WELL, WaterSupply.WELL, WaterSupply.CENTRAL),
            filter.waterSupply
        ) {
            presenter.onWaterSupplySelected(it)
        }
    }

    // Fixed list of three sewerage options; the result goes to onSewerageSelected.
    override fun showSewerageDialogSelector(filter: SpaceSearchFilter) {
        showMultiSelectOptionsSheetSpace(
            R.string.objects_estate_characteristic_sewerage,
            arrayListOf(Sewerage.NO, Sewerage.CENTRAL, Sewerage.BIO),
            filter.sewerage
        ) { items ->
            presenter.onSewerageSelected(items)
        }
    }

    // Like roads, the options come from values(), so their order follows the LevelsCount
    // declaration.
    override fun showLevelsCountDialogSelector(filter: SpaceSearchFilter) {
        showMultiSelectOptionsSheetSpace(
            R.string.shared_number_of_levels,
            LevelsCount.values().toList(),
            filter.levels
        ) { levels ->
            presenter.onLevelsCountSelected(levels)
        }
    }

    // Seven fixed furnishing options, shown in this order, with filter.filling as the current
    // selection.
    override fun showFillingDialogSelector(filter: SpaceSearchFilter) {
        showMultiSelectOptionsSheetSpace(
            R.string.objects_estate_characteristic_furniture,
            listOf(
                Staffing.EMPTY,
                Staffing.KITCHEN_SET,
                Staffing.KITCHEN_TABLE,
                Staffing.CHAIRS,
                Staffing.SOFA,
                Staffing.BED,
                Staffing.CUPBOARD
            ),
            filter.filling
        ) {
            presenter.onFillingSelected(it)
        }
    }

    // Fixed list of three gas options; the result goes to onGasSelected.
    override fun showGasDialogSelector(filter: SpaceSearchFilter) {
        showMultiSelectOptionsSheetSpace(
            R.string.filter_gas,
            arrayListOf(Gas.NO, Gas.ON_STREET, Gas.IN_HOME_SECTOR),
            filter.gas
        ) {
            presenter.onGasSelected(it)
        }
    }

    // Single-select: with no category yet the sheet marks SECONDARY, items[0], as chosen; that
    // default only affects what the sheet shows, and the filter changes only through
    // onGPCategorySelected.
    override fun showGPCategoryDialogSelector(filter: SpaceSearchFilter) {
        val items: Array<GPCategory> = arrayOf(GPCategory.SECONDARY, GPCategory.NEW_HOUSE)

        showSingleSelectOptionsSheetSpace(
            R.string.shared_category,
            items.toList(),
            filter.gpCategory ?: items[0]
        ) {
            presenter.onGPCategorySelected(it)
        }
    }

    // Four fixed placement options with filter.placements as the current selection.
    override fun showPlacementDialogSelector(filter: SpaceSearchFilter) {
        showMultiSelectOptionsSheetSpace(
            R.string.filter_by_placement_title,
            listOf(
                Placement.SHOP,
                Placement.BUSINESS,
                Placement.DETACHED,
                Placement.LIVING
            ),
            filter.placements
        ) {
            presenter.onPlacementsSelected(it)
        }
    }

    // Three fixed line options with filter.lines as the current selection.
    override fun showLineDialogSelector(filter: SpaceSearchFilter) {
        showMultiSelectOptionsSheetSpace(
            R.string.filter_by_line_title,
            listOf(
                Line.FIRST,
                Line.SECOND,
                Line.IN_YARD
            ),
            filter.lines
        ) {
            presenter.onLinesSelected(it)
        }
    }

    // Four fixed window options with filter.windows as the current selection.
    override fun showWindowsDialogSelector(filter: SpaceSearchFilter) {
        showMultiSelectOptionsSheetSpace(
            R.string.objects_estate_windows,
            listOf(
                ObjectWindows.PLASTIC,
                ObjectWindows.WOOD,
                ObjectWindows.ALUMINIUM,
                ObjectWindows.PLASTIC_WOOD
            ),
            filter.windows
        ) {
            presenter.onWindowsSelected(it)
        }
    }

    // Three fixed rental period options; the result goes to onRentalPeriodsSelected.
    override fun showRentalPeriodDialogSelector(filter: SpaceSearchFilter) {
        showMultiSelectOptionsSheetSpace(
            R.string.shared_rental_period,
            listOf(
                RentalPeriod.DAILY,
                RentalPeriod.LONG_TERM,
                RentalPeriod.SEVERAL_MONTHS
            ),
            filter.rentalPeriods
        ) {
            presenter.onRentalPeriodsSelected(it)
        }
    }

    override fun showLiquidityDialogSelector(filter: SpaceSearchFilter) {
        arrayListOf(
            LiquidityType.A, LiquidityType.B, LiquidityType.C
        )
    }

    override fun showAmenityDialogSelector(filter: SpaceSearchFilter) {
    }

    override fun showTimeToMetroDialogSelector(filter: SpaceSearchFilter) {
        arrayListOf(
            MetroTimeType.NOT_CHOSEN,
            MetroTimeType.FIVE,
            MetroTimeType.TEN,
            MetroTimeType.FIFTEEN,
            MetroTimeType.TWENTY,
            MetroTimeType.TWENTY_FIVE,
            MetroTimeType.THIRTY
        )
    }

    // Seven fixed options; NOTHING sits in the same multi-select list as the real buildings.
    override fun showExtraBuildingDialogSelector(filter: SpaceSearchFilter) {
        showMultiSelectOptionsSheetSpace(
            R.string.filter_extra_building_short,
            listOf(
                CottagesBuilding.GARAGE,
                CottagesBuilding.SWIMMING_POOL,
                CottagesBuilding.SAUNA,
                CottagesBuilding.GREENHOUSE,
                CottagesBuilding.SHED,
                CottagesBuilding.GAZEBO,
                CottagesBuilding.NOTHING
            ),
            filter.extraBuilding
        ) {
            presenter.onExtraBuildingSelected(it)
        }
    }

    // Ten fixed purpose options, shown in this order, with filter.purpose as the current
    // selection.
    override fun showPurposeDialogSelector(filter: SpaceSearchFilter) {
        showMultiSelectOptionsSheetSpace(
            R.string.shared_purpose,
            listOf(
                Purpose.PUBLIC,
                Purpose.INDIVIDUAL_HOUSING,
                Purpose.PERSONAL_FARMING,
                Purpose.GARDERING,
                Purpose.FARMING,
                Purpose.CAR_WASH_SERVICE,
                Purpose.RECREATION_CENTER,
                Purpose.SOCIAL_FACILITIES,
                Purpose.OBJECT_SETTLEMENT,
                Purpose.LOW_RISE
            ),
            filter.purpose
        ) {
            presenter.onPurposeSelected(it)
        }
    }

    override fun showParkingDialogSelector(filter: SpaceSearchFilter) {
        arrayListOf(
            Parking.GROUND,
            Parking.UNDERGROUND,
            Parking.SEMI_UNDERGROUND,
            Parking.OUTDOORS_GARAGE,
            Parking.GUEST,
            Parking.PLACE
        )
    }

    // Reuses the estate type title but offers only FLAT and APARTMENT, read from
    // filter.newComplexApartments rather than filter.types.
    override fun showNewComplexApartmentsSelector(filter: SpaceSearchFilter) {
        showMultiSelectOptionsSheetSpace(
            R.string.shared_estate_type,
            arrayListOf(
                ObjectType.FLAT,
                ObjectType.APARTMENT
            ),
            filter.newComplexApartments
        ) {
            presenter.onNewComplexApartmentsSelected(it)
        }
    }

    // Hides through the container, the same view the class-change handlers use.
    override fun hideKeyboard() {
        container.hideSoftKeyboard()
    }

    // Delegates to dropFocus.
    override fun clearFocus() {
        dropFocus()
    }

    // Picks the button text in one of three ways. With expandSearchCount the text comes from
    // getSpaceButtonCountText; otherwise a positive count uses a plural with the number and a zero
    // or negative count uses a plain label. NEW_HOUSES is checked before isCottageVillage, so it
    // wins when both hold. Example: expandSearchCount false, value 1234, objectType NEW_HOUSES
    // gives plural_show_x_complexes with 1234 formatted in the default locale.
    override fun showCount(count: SearchFilterCount, isCottageVillage: Boolean) {
        val formatter = NumberFormat.getInstance()

        val text =
            if (expandSearchCount) {
                count.getSpaceButtonCountText(
                    isCottageVillage = isCottageVillage,
                    resourceManager = ResourceManager(context = requireContext()),
                    numberFormat = formatter
                )
            }

            else if (count.value > 0) {
                val res = when {
                    count.objectType == ObjectClass.NEW_HOUSES -> R.plurals.plural_show_x_complexes
                    isCottageVillage -> R.plurals.plural_show_x_villages
                    else -> R.plurals.plural_show_x_objects
                }
                // The raw count picks the plural form, while the locale-formatted string is what
                // gets substituted into the text.
                resources.getQuantityString(res, count.value, formatter.format(count.value))
            } else {
                // No number is shown here, only a label matching the object kind.
                val res = when {
                    count.objectType == ObjectClass.NEW_HOUSES -> R.string.shared_show_new_complex
                    isCottageVillage -> R.string.shared_show_cottage_village
                    else -> R.string.shared_show_objects
                }
                getString(res)
            }

        searchButton.setText(text)
        // Clearing the loading state after setting the text ends the spinner started by
        // showLoader.
        searchButton.setLoading(false)
    }

    override fun showLoader() {
        searchButton.setLoading(true)
    }

    // The resolution is started against the activity with LOCATION_RESOLUTION_REQUEST_CODE; this
    // fragment's onActivityResult checks only SETTINGS_REQUEST_CODE, so it does not act on this
    // result.
    override fun requestLocationPermissions(apiException: ResolvableApiException) {
        apiException.startResolutionForResult(
            requireActivity(),
            LOCATION_RESOLUTION_REQUEST_CODE
        )
    }

    // Branches are tried in order: checkPermission true for both requests both permissions, true
    // only for coarse requests coarse, true only for fine requests fine, and false for both skips
    // the prompt and tells the presenter the switch is on. Every request uses
    // PERMISSIONS_REQUEST_CODE so the outcome lands in onRequestPermissionsResult.
    override fun onRequestLocationPermission() {
        if (checkPermission(Manifest.permission.ACCESS_COARSE_LOCATION) &&
            checkPermission(Manifest.permission.ACCESS_FINE_LOCATION)
        ) {
            getPermission(
                key = PERMISSIONS_REQUEST_CODE,
                permissions = arrayOf(
                    Manifest.permission.ACCESS_COARSE_LOCATION,
                    Manifest.permission.ACCESS_FINE_LOCATION
                )
            )
        } else if (checkPermission(Manifest.permission.ACCESS_COARSE_LOCATION)) {
            getPermission(
                key = PERMISSIONS_REQUEST_CODE,
                permissions = arrayOf(
                    Manifest.permission.ACCESS_COARSE_LOCATION
                )
            )
        } else if (checkPermission(Manifest.permission.ACCESS_FINE_LOCATION)) {
            getPermission(
                key = PERMISSIONS_REQUEST_CODE,
                permissions = arrayOf(
                    Manifest.permission.ACCESS_FINE_LOCATION
                )
            )
        } else {
            presenter.onObjectsNearSwitchValueChanged(isChecked = true)
        }
    }

    // The package URI opens this app's details page in system settings; it is started with
    // SETTINGS_REQUEST_CODE so that onActivityResult re-runs onRequestLocationPermission on
    // return.
    override fun openApplicationSettings() {
        startActivityForResult(
            Intent(
                Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.parse("package:" + requireActivity().packageName)
            ),
            SETTINGS_REQUEST_CODE
        )
    }

    // The three request codes must stay distinct, because the result callbacks above tell outcomes
    // apart only by this number.
    companion object {
        private const val PERMISSIONS_REQUEST_CODE = 5
        private const val SETTINGS_REQUEST_CODE = 666
        private const val LOCATION_RESOLUTION_REQUEST_CODE = 689
        /**
         * Milliseconds, compared against differences of SystemClock.elapsedRealtime.
         */
        private const val SEARCH_CLICK_DELAY = 2000L
    }
}
