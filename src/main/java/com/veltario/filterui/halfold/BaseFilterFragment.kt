package com.veltario.filterui.halfold

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.core.models.data.filter.Range
import com.core.models.data.filter.SearchFilterCount
import com.core.models.data.filter.getButtonCountText
import com.core.models.data.wall.WallGroup
import com.core.models.mnemonics.estate.Amenity
import com.core.models.mnemonics.estate.Canalization
import com.core.models.mnemonics.estate.Electricity
import com.core.models.mnemonics.estate.EstateClass
import com.core.models.mnemonics.estate.EstateStatus
import com.core.models.mnemonics.estate.EstateType
import com.core.models.mnemonics.estate.ExtraBuilding
import com.core.models.mnemonics.estate.Filling
import com.core.models.mnemonics.estate.Gas
import com.core.models.mnemonics.estate.Heating
import com.core.models.mnemonics.estate.Line
import com.core.models.mnemonics.estate.LiquidityType
import com.core.models.mnemonics.estate.MetroTimeType
import com.core.models.mnemonics.estate.Parking
import com.core.models.mnemonics.estate.Placement
import com.core.models.mnemonics.estate.Plumbing
import com.core.models.mnemonics.estate.Purpose
import com.core.models.mnemonics.estate.Repairs
import com.core.models.mnemonics.estate.SharedPropertyType
import com.core.models.mnemonics.estate.TenantAction
import com.core.models.mnemonics.estate.WindowsType
import com.core.models.space.enums.objects.ObjectOperationType
import com.core.models.space.mnemonics.objects.ObjectClass
import com.core.models.space.mnemonics.objects.ObjectType
import com.core.models.space.mnemonics.objects.toObjectClass
import com.core.stuffs.contorls.BaseSegmentItem
import com.core.stuffs.fragments.checkPermission
import com.core.stuffs.fragments.getPermission
import com.core.stuffs.resources.ResourceManager
import com.veltario.basemvp.BaseMvpFragment
import com.veltario.basemvp.ViewBinder
import com.veltario.coreandroid.dialogs.picker.showDatePickerDialog
import com.veltario.coreandroid.permissions.getPermanentlyDeniedPermissions
import com.veltario.coreandroid.sheets.showMultiSelectOptionsSheet
import com.veltario.coreandroid.sheets.showMultiSelectOptionsSheetCommon
import com.veltario.coreandroid.sheets.showMultiSelectOptionsSheetSpace
import com.veltario.coreandroid.sheets.showSingleSelectOptionsSheet
import com.veltario.filter.SearchFilter
import com.veltario.filter.filteradapter.FilterAdapter
import com.veltario.filter.filteradapter.FilterElement
import com.veltario.filter.filteradapter.FilterElementKey
import com.veltario.filter.filteradapter.FilterFieldsListener
import com.veltario.filter.helpers.FilterLayoutManager
import com.veltario.filter.helpers.MeasureFilterElementHelper
import com.veltario.filter.space.SpaceSearchFilter
import com.veltario.filterui.R
import com.veltario.uikit.buttons.ButtonView
import com.veltario.uikit.extensions.hideSoftKeyboard
import com.veltario.uikit.extensions.setGone
import com.veltario.uikit.topbar.TopBarItem
import com.veltario.uikit.topbar.TopBarView
import com.google.android.gms.common.api.ResolvableApiException

import java.text.NumberFormat
import java.util.Date

/**
 * Abstract because each concrete screen must supply presenter, isVisibleBackButton and
 * expandSearchCount; the fragment is itself the FilterFieldsListener handed to its adapter, so the
 * element callbacks below are invoked on this instance.
 */
abstract class BaseFilterFragment : BaseMvpFragment(), BaseFilterView, FilterFieldsListener {

    /**
     * Read each time a listener fires rather than captured when the listeners are set, so it only
     * has to be ready by the first user action; the element callbacks and the Clear and search
     * buttons route to it.
     */
    abstract val presenter: BaseFilterPresenter

    /**
     * Only read when the search history row is tapped, where it is handed to the presenter
     * unchanged.
     */
    abstract val isVisibleBackButton: Boolean

    /**
     * Selects the search button text in showCount: true uses the count's own getButtonCountText,
     * false uses this fragment's plural or fixed strings.
     */
    abstract val expandSearchCount: Boolean

    protected val topBar by bind<TopBarView>(R.id.topBar)

    protected val recycler by bind<RecyclerView>(R.id.recycler)

    /**
     * Takes focus before the keyboard is hidden in the class and action callbacks, and is the view
     * that hideKeyboard works through.
     */
    private val container by bind<ConstraintLayout>(R.id.searchFilterContainer)

    /**
     * The presenter controls this button's visibility, text and loading state through
     * changeSearchButtonVisibility, showCount and showLoader.
     */
    private val searchButton by bind<ButtonView>(R.id.searchButton)

    /**
     * Built with this fragment as its FilterFieldsListener, which is how the overridden callbacks
     * below receive element events.
     */
    protected val filterAdapter by bind.stuff { FilterAdapter(this) }

    /**
     * The same instance is read by the FilterLayoutManager and written by both update methods, so
     * it must not be replaced separately from the layout manager.
     */
    private val measureFilterElementHelper by bind.stuff { MeasureFilterElementHelper(requireContext()) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The layout manager measures through the helper that updateFilter and
        // updateFilterWithBind fill, so measurements follow whatever list was last passed to
        // setElements.
        recycler.layoutManager = FilterLayoutManager(recycler, measureFilterElementHelper)
        recycler.adapter = filterAdapter
        // Hide the keyboard once per gesture when the list is touched or scrolled
        recycler.setOnTouchListener(object : View.OnTouchListener {
            // Per-listener flag marking the keyboard as already hidden for the current gesture, so
            // a burst of move events triggers one hide, not one per event.
            private var handled = false

            override fun onTouch(v: View, event: MotionEvent): Boolean {
                when (event.action) {
                    MotionEvent.ACTION_MOVE, MotionEvent.ACTION_DOWN -> {
                        if (!handled) {
                            recycler.hideSoftKeyboard()
                            handled = true
                        }
                    }
                    // Resetting on ACTION_UP or ACTION_CANCEL lets the next gesture hide the
                    // keyboard again.
                    MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                        handled = false
                    }
                }
                // Returning false leaves the event unconsumed, so the RecyclerView still scrolls
                // and its rows still receive their touches.
                return false
            }

        })
        // The top bar carries a single Clear text button whose only effect is
        // presenter.onClearClick.
        topBar.setItems(
            TopBarItem.TextButtonRes(R.string.shared_clear, onClickListener = { presenter.onClearClick() })
        )
        // Ignore repeated taps that come within the click interval
        searchButton.setOnClickListener(object : View.OnClickListener {

            // Holds the elapsedRealtime of the last accepted tap; starting at 0 means the first
            // tap passes unless it comes within two seconds of boot.
            private var mLastClickTime: Long = 0
            private val CLICK_TIME_INTERVAL = 2000

            override fun onClick(view: View) {
                val now: Long = SystemClock.elapsedRealtime()
                // Example with the 2000 ms window: an accepted tap at 10000, then a tap at 11500
                // gives 1500 and is dropped, then a tap at 12100 gives 2100 and reaches
                // presenter.onSearch.
                val elapsedTime: Long = now - mLastClickTime

                // Dropped taps return before the timestamp update, so a rapid series of taps
                // cannot keep pushing the window forward.
                if (elapsedTime < CLICK_TIME_INTERVAL) {
                    return
                }

                mLastClickTime = now
                presenter.onSearch()
            }

        })
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_search_filter, container, false)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only the return from the settings screen opened by openApplicationSettings is handled;
        // the permission flow restarts whatever resultCode is, so permissions are checked again
        // after the user leaves settings.
        if (requestCode == SystemSettings) {
            onRequestLocationPermission()
        }
    }

    override fun changeSearchButtonVisibility(visible: Boolean) {
        // setGone takes the inverse flag, so visible = true shows the button.
        searchButton.setGone(!visible)
    }

    override fun updateFilterWithBind(list: List<FilterElement>) {
        // The helper receives the list before the adapter, so the layout manager's measurements
        // and the adapter's items describe the same elements.
        measureFilterElementHelper.setElements(list)
        filterAdapter.replaceItems(list, true, true)
    }

    /**
     * Same order as updateFilterWithBind; only the adapter method differs, replaceWithoutBind
     * instead of replaceItems, with the same two flags.
     */
    override fun updateFilter(list: List<FilterElement>) {
        measureFilterElementHelper.setElements(list)
        filterAdapter.replaceWithoutBind(list, true, true)
    }

    override fun onChangeEstateClass(key: FilterElementKey, estateClass: EstateClass) {
        // Moving focus to the container first takes it away from any text field in the list before
        // the keyboard is hidden; toObjectClass lets the presenter receive an ObjectClass here as
        // in onChangeObjectClass.
        container.requestFocus()
        container.hideSoftKeyboard()
        presenter.onClassSelected(estateClass.toObjectClass())
    }

    override fun onChangeObjectClass(key: FilterElementKey, objectClass: ObjectClass) {
        container.requestFocus()
        container.hideSoftKeyboard()
        presenter.onClassSelected(objectClass)
    }

    override fun onTenantActionChanged(key: FilterElementKey, action: TenantAction) {
        // Same focus and keyboard steps as the class callbacks before the new action reaches the
        // presenter.
        container.requestFocus()
        container.hideSoftKeyboard()
        presenter.onTenantActionSelected(action)
    }

    override fun onCheckedChanged(key: FilterElementKey, isChecked: Boolean) {
        // Maps each switch key to its own presenter setter; any key not listed, including keys of
        // other element kinds, falls into else and is ignored.
        when (key) {
            FilterElementKey.IS_MY_OBJECTS -> presenter.onMyObjectsChanged(isChecked)
            FilterElementKey.MY_RECOMMENDATIONS -> presenter.onMyRecommendationsChanged(isChecked)
            FilterElementKey.IS_COTTAGE_VILLAGE -> presenter.onCottageVillageChanged(isChecked)
            FilterElementKey.OBJECTS_NEAR_WITH_ME_SWITCHER -> presenter.onObjectsNearWithMeSwitcherChanged(
                isChecked
            )
            FilterElementKey.MULTILEVEL -> presenter.onMultiLevelChanged(isChecked)
            FilterElementKey.KITCHEN_LIVING -> presenter.onKitchenLivingChanged(isChecked)
            FilterElementKey.EXCLUDE_FIRST -> presenter.onExcludeFirstChanged(isChecked)
            FilterElementKey.EXCLUDE_LAST -> presenter.onExcludeLastChanged(isChecked)
            FilterElementKey.SHORT_PERIOD -> presenter.onShortPeriodChanged(isChecked)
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
            FilterElementKey.HAS_BALCONY -> presenter.onHasBalkonyChanged(isChecked)
            FilterElementKey.WITH_ANIMALS -> presenter.onWithAnimalsChanged(isChecked)
            FilterElementKey.WITH_CHILDREN -> presenter.onWithChildrenChanged(isChecked)

            FilterElementKey.GARAGE_WATER_SUPPLY -> presenter.onGarageWaterSupplyChanged(isChecked)
            FilterElementKey.GARAGE_ELECTRICITY -> presenter.onGarageElectricityChanged(isChecked)
            FilterElementKey.GARAGE_HEATING -> presenter.onGarageHeatingChanged(isChecked)
            FilterElementKey.GARAGE_VENTILATION -> presenter.onGarageVentilationChanged(isChecked)
            FilterElementKey.GARAGE_CELLAR -> presenter.onGarageCellarChanged(isChecked)
            FilterElementKey.GARAGE_INSPECTION_PIT -> presenter.onGarageInspectionPitChanged(isChecked)
            FilterElementKey.GARAGE_SECURITY -> presenter.onGarageSecurityChanged(isChecked)

            else -> {}
        }
    }

    override fun onRangeChanged(key: FilterElementKey, range: Range<Long>) {
        // Range keys map one-to-one to presenter setters, each receiving the Range<Long>
        // unchanged; unlisted keys are ignored.
        when (key) {
            FilterElementKey.PRICE -> presenter.onPriceChanged(range)
            FilterElementKey.SQUARE -> presenter.onSquareChanged(range)
            FilterElementKey.SQUARE_LAND -> presenter.onSquareLandChanged(range)
            FilterElementKey.KITCHEN_SQUARE -> presenter.onSquareKitchenChanged(range)
            FilterElementKey.FLOORS_COUNT -> presenter.onFloorCountChanged(range)
            FilterElementKey.FLOOR_NUMBER -> presenter.onFloorNumberChanged(range)
            FilterElementKey.BUILD_YEAR -> presenter.onBuildYearChanged(range)
            FilterElementKey.DISTANCE_TO_CENTER -> presenter.onDistanceToCenterChanged(range)
            else -> {}
        }
    }

    override fun onSingleLineChanged(key: FilterElementKey, text: String) {
        // OBJECT_CODES and OBJECT_CODE both feed onObjectCodeChanged, so either element kind
        // updates the same presenter value.
        when (key) {
            FilterElementKey.OBJECT_CODES -> presenter.onObjectCodeChanged(text)
            FilterElementKey.OBJECT_CODE -> presenter.onObjectCodeChanged(text)
            FilterElementKey.CADASTRAL_NUMBER -> presenter.onCadastralNumberChanged(text)
            else -> {}
        }
    }

    override fun onRoomsChanged(key: FilterElementKey, roomsCount: List<BaseSegmentItem>) {
        // The key is not consulted: any rooms element reports to the single presenter handler.
        presenter.onRoomsChanged(roomsCount)
    }

    override fun onDoubleLineClick(key: FilterElementKey) {
        // Taps on two-line rows become presenter calls, one per key; a key not listed here
        // produces no action.
        when (key) {
            FilterElementKey.TYPE -> presenter.onTypeClick()
            FilterElementKey.STATUS -> presenter.onStatusClick()
            FilterElementKey.ADDRESS -> presenter.onAddressClick()
            FilterElementKey.SELECT_AREA -> presenter.onSelectAreaClick()
            FilterElementKey.DEADLINES -> presenter.onDeadlinesClick()
            FilterElementKey.SHARED_PROPERTY_TYPE -> presenter.onSharedPropertyTypeClick()
            FilterElementKey.SERIES -> presenter.onSeriesClick()
            FilterElementKey.NEWCOMPLEXES -> presenter.onNewComplexesClick()
            FilterElementKey.REPAIRS -> presenter.onRepairsClick()
            FilterElementKey.GAS -> presenter.onGasClick()
            FilterElementKey.PLACEMENT -> presenter.onPlacementClick()
            FilterElementKey.LINE -> presenter.onLineClick()
            FilterElementKey.WINDOWS -> presenter.onWindowsClick()
            FilterElementKey.LIQUIDITY_SEARCH -> presenter.onLiquidityClick()
            FilterElementKey.FILLING -> presenter.onFillingClick()
            FilterElementKey.BUILDERS -> presenter.onBuilderClick()
            FilterElementKey.HEATING -> presenter.onHeatingClick()
            FilterElementKey.ELECTRICITY -> presenter.onElectricityClick()
            FilterElementKey.WATER_SUPPLY -> presenter.onPlumbingClick()
            FilterElementKey.CANALIZATION -> presenter.onCanalizationClick()
            FilterElementKey.WALLS -> presenter.onSpaceWallsClick()
            FilterElementKey.WALL_GROUPS -> presenter.onWallsClick()
            FilterElementKey.WALL_COTTAGES_GROUPS -> presenter.onWallsCottagesGroupsClick()
            FilterElementKey.WALL_COTTAGES -> presenter.onWallsCottagesClick()
            FilterElementKey.METRO_STATIONS -> presenter.onMetroStationsClick()
            FilterElementKey.REALTOR -> presenter.onRealtorClick()
            FilterElementKey.PARKING -> presenter.onParkingClick()
            FilterElementKey.PURPOSE -> presenter.onPurposeClick()
            FilterElementKey.AMENITY -> presenter.onAmenityClick()
            FilterElementKey.TIME_TO_METRO_STATION -> presenter.onTimeToMetroClick()
            FilterElementKey.EXTRA_BUILDING -> presenter.onExtraBuildingClick()
            FilterElementKey.NEW_COMPLEX_APARTMENTS -> presenter.onNewComplexApartmentsClick()
            FilterElementKey.COTTAGE_VILLAGES -> presenter.onCottageVillagesClick()
            else -> {}
        }
    }

    override fun onDoubleLineClearClick(key: FilterElementKey) {
        // Counterpart of onDoubleLineClick for the row's clear icon; each listed key calls a clear
        // method on the presenter, and unlisted keys are ignored.
        when (key) {
            FilterElementKey.TYPE -> presenter.onTypesClearClick()
            FilterElementKey.STATUS -> presenter.onStatusClearClick()
            FilterElementKey.ADDRESS -> presenter.onAddressClearClick()
            FilterElementKey.SELECT_AREA -> presenter.onSelectAreaClearClick()
            FilterElementKey.DEADLINES -> presenter.onDeadlinesClearClick()
            FilterElementKey.SHARED_PROPERTY_TYPE -> presenter.onSharedPropertyTypeClearClick()
            FilterElementKey.SERIES -> presenter.onSeriesClearClick()
            FilterElementKey.NEWCOMPLEXES -> presenter.onNewComplexesClearClick()
            FilterElementKey.REPAIRS -> presenter.onRepairsClearClick()
            FilterElementKey.GAS -> presenter.onGasClearClick()
            FilterElementKey.PLACEMENT -> presenter.onPlacementClearClick()
            FilterElementKey.LINE -> presenter.onLineClearClick()
            FilterElementKey.WINDOWS -> presenter.onWindowsClearClick()
            FilterElementKey.LIQUIDITY_SEARCH -> presenter.onLiquidityClearClick()
            FilterElementKey.FILLING -> presenter.onFillingClearClick()
            FilterElementKey.BUILDERS -> presenter.onBuilderClearClick()
            FilterElementKey.HEATING -> presenter.onHeatingClearClick()
            FilterElementKey.ELECTRICITY -> presenter.onElectricityClearClick()
            FilterElementKey.WATER_SUPPLY -> presenter.onPlumbingClearClick()
            FilterElementKey.CANALIZATION -> presenter.onCanalizationClearClick()
            FilterElementKey.WALLS -> presenter.onSpaceWallsClearClick()
            FilterElementKey.WALL_GROUPS -> presenter.onWallsClearClick()
            FilterElementKey.WALL_COTTAGES_GROUPS -> presenter.onWallsCottagesClearClick()
            FilterElementKey.WALL_COTTAGES -> presenter.onWallsCottagesClearClick()
            FilterElementKey.METRO_STATIONS -> presenter.onMetroStationsClearClick()
            FilterElementKey.REALTOR -> presenter.onRealtorClearClick()
            FilterElementKey.PARKING -> presenter.onParkingClearClick()
            FilterElementKey.PURPOSE -> presenter.onPurposeClearClick()
            FilterElementKey.AMENITY -> presenter.onAmenityClearClick()
            FilterElementKey.TIME_TO_METRO_STATION -> presenter.onTimeToMetroClearClick()
            FilterElementKey.EXTRA_BUILDING -> presenter.onExtraBuildingClearClick()
            FilterElementKey.NEW_COMPLEX_APARTMENTS -> presenter.onNewComplexApartmentsClearClick()
            FilterElementKey.COTTAGE_VILLAGES -> presenter.onCottageVillagesClearClick()
            else -> {}
        }
    }

    override fun onObjectsNearWithMeRadiusChanged(key: FilterElementKey, radius: Float) {
        // The key is ignored; only the radius value is passed on.
        presenter.onObjectsNearWithMeRadiusChanged(radius)
    }

    override fun onSingleLineClick(key: FilterElementKey) {
        // Only two single-line rows react; the history row also passes isVisibleBackButton along
        // to the presenter.
        when (key) {
            FilterElementKey.SEARCH_HISTORY -> presenter.onSearchHistoryClick(isVisibleBackButton)
            FilterElementKey.GENERAL_SEARCH -> presenter.onGeneralSearchClick()
            else -> {}
        }
    }

    override fun onActionChanged(key: FilterElementKey, operationType: ObjectOperationType) {

    }

    override fun onAfterTextIconClick(key: FilterElementKey) {
        // The icon after the text is only wired for the general search row, where it clears that
        // search.
        when (key) {
            FilterElementKey.GENERAL_SEARCH -> presenter.onGeneralSearchClear()
            else -> {}
        }
    }

    override fun onDateRangeClick(key: FilterElementKey, range: Range<Date>, isStartDate: Boolean) {
        // Unlike most callbacks the key is passed on, so one presenter method serves every date
        // range element; isStartDate tells which end was tapped.
        presenter.onDateRangeClick(key, range, isStartDate)
    }

    override fun onDateRangeClearClick(key: FilterElementKey) {
        // Only DATE_RENT, DATE_SALE and DATE_CREATE have clear handlers; other date keys do
        // nothing.
        when (key) {
            FilterElementKey.DATE_RENT -> presenter.onDateRentClearClick()
            FilterElementKey.DATE_SALE -> presenter.onDateSaleClearClick()
            FilterElementKey.DATE_CREATE -> presenter.onDateCreateClearClick()
            else -> {}
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        // Only the LocationPermissionReques code is handled; results for any other request code
        // are ignored.
        when (requestCode) {
            LocationPermissionReques -> {
                // all() is true for an empty array, so an empty grantResults is excluded first.
                if (grantResults.isNotEmpty() && grantResults.all { it == PackageManager.PERMISSION_GRANTED }) {
                    // Every requested permission was granted, so the near-me switch is confirmed
                    // on and the denial checks are skipped.
                    presenter.onObjectsNearSwitchValueChanged(true)
                    return
                }
                // Reached when at least one permission was denied, for example coarse granted and
                // fine denied, where the all-granted check above fails.
                if (grantResults.any { it == PackageManager.PERMISSION_DENIED }) {
                    // shouldShowRequestPermissionRationale returns false once the user has chosen
                    // not to be asked again. If it is false for a denied permission, the presenter
                    // is told the permission is permanently denied, so it can send the user to
                    // settings. If every denied one still allows a rationale, the switch is only turned off.
                    if (getPermanentlyDeniedPermissions(this, permissions, grantResults).isNotEmpty()
                    ) {
                        presenter.permissionAlwaysDenied()
                    } else {
                        presenter.onObjectsNearSwitchValueChanged(false)
                    }
                }
            }
        }
    }

    override fun requestLocationPermissions(apiException: ResolvableApiException) {
        // The resolution carried by the exception is started on the host activity with
        // LocationRequestCode, so its result is delivered to the activity's onActivityResult
        // rather than to this fragment's override.
        apiException.startResolutionForResult(requireActivity(), LocationRequestCode)
    }

    override fun onRequestLocationPermission() {
        // Branches on checkPermission for the two location permissions: when it is true for both,
        // both are requested together; when true for only one, just that one is requested; every
        // request uses LocationPermissionReques so the outcome returns to
        // onRequestPermissionsResult.
        if (checkPermission(Manifest.permission.ACCESS_COARSE_LOCATION)
            && checkPermission(Manifest.permission.ACCESS_FINE_LOCATION)
        ) {
            getPermission(
                LocationPermissionReques,
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION
            )
        } else if (checkPermission(Manifest.permission.ACCESS_COARSE_LOCATION)) {
            getPermission(
                LocationPermissionReques,
                Manifest.permission.ACCESS_COARSE_LOCATION
            )
        } else if (checkPermission(Manifest.permission.ACCESS_FINE_LOCATION)) {
            getPermission(LocationPermissionReques, Manifest.permission.ACCESS_FINE_LOCATION)
        } else {
            // checkPermission was false for both permissions, so no request is made and the
            // presenter is told at once to turn the near-me switch on.
            presenter.onObjectsNearSwitchValueChanged(true)
        }
    }

    override fun openApplicationSettings() {
        // ACTION_APPLICATION_DETAILS_SETTINGS with a package URI opens this app's own settings
        // page, where permissions can be changed by hand.
        val intent = Intent(
            android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
            Uri.parse("package:" + requireActivity().packageName)
        )
        // Started for result with SystemSettings so that coming back from settings lands in
        // onActivityResult and reruns onRequestLocationPermission.
        startActivityForResult(intent, SystemSettings)
    }


    override fun hideKeyboard() {
        // Hides the keyboard through the container without moving focus, unlike the class and
        // action callbacks.
        container.hideSoftKeyboard()
    }

    override fun clearFocus() {
        dropFocus()
    }

    /**
     * Builds the search button text in one of three ways and then ends the loading state started
     * by showLoader.
     */
    override fun showCount(count: SearchFilterCount, isCottageVillage: Boolean) {
        // NumberFormat.getInstance follows the default locale, so 1250 is formatted as 1,250 in an
        // English locale.
        val numberFormat = NumberFormat.getInstance()
        val buttonText = if (expandSearchCount) {
            val resourceManager = ResourceManager(requireContext())
            count.getButtonCountText(isCottageVillage, resourceManager, numberFormat)
        } else if (count.value > 0) {
            // Checked in order, first match wins: an ObjectClass or EstateClass of NEW_HOUSES
            // picks the complexes wording even when isCottageVillage is true, then villages, then
            // plain objects.
            val plurals = when {
                count.objectType == ObjectClass.NEW_HOUSES -> R.plurals.plural_show_x_complexes
                count.type == EstateClass.NEW_HOUSES -> R.plurals.plural_show_x_complexes
                isCottageVillage -> R.plurals.plural_show_x_villages
                else -> R.plurals.plural_show_x_objects
            }
            // The plural form is chosen by the raw count and the formatted number is the format
            // argument; count 1250, not new houses and not a village gives plural_show_x_objects
            // for quantity 1250 with 1,250 inserted.
            resources.getQuantityString(plurals, count.value, numberFormat.format(count.value))
        } else {
            // Same precedence as the plural choice, but with strings that carry no number.
            getString(
                when {
                    count.objectType == ObjectClass.NEW_HOUSES -> R.string.shared_show_new_complex
                    count.type == EstateClass.NEW_HOUSES -> R.string.shared_show_new_complex
                    isCottageVillage -> R.string.shared_show_cottage_village
                    else -> R.string.shared_show_objects
                }
            )
        }
        searchButton.setText(buttonText)
        // Each branch above reaches this line, so a count update always clears the loader.
        searchButton.setLoading(false)
    }


    override fun showLoader() {
        searchButton.setLoading(true)
    }


    override fun showTypeDialogSelector(filter: SearchFilter) {
        // A cottage village filter overrides the filter's class, so the type list comes from
        // EstateClass.COTTAGE_VILLAGE; isCottageVillage is also passed to getByEstateClass.
        val class_ = if (filter.isCottageVillage) EstateClass.COTTAGE_VILLAGE else filter.`class`
        val mnemonics = EstateType.getByEstateClass(class_, filter.isCottageVillage)
        // The current types are preselected, and the bound reference presenter::onTypesSelected
        // receives the new choice.
        showMultiSelectOptionsSheet(
            R.string.shared_estate_type,
            mnemonics,
            selected = filter.types,
            onSuccess = presenter::onTypesSelected
        )
    }


    override fun showStatusDialogSelector(filter: SearchFilter) {
        // Six statuses are common to both lists; SALE adds ON_DEPOSIT and SOLD, while every other
        // action adds RENT and RENT_AGENCY in those two positions.
        val mnemonics = when (filter.action) {
            TenantAction.SALE -> arrayListOf(
                EstateStatus.NO_STATUS,
                EstateStatus.IN_WORK,
                EstateStatus.PREPARED,
                EstateStatus.ACTIVE,
                EstateStatus.ON_DEPOSIT,
                EstateStatus.SOLD,
                EstateStatus.SUSPENDED,
                EstateStatus.DELETED
            )
            else -> arrayListOf(
                EstateStatus.NO_STATUS,
                EstateStatus.IN_WORK,
                EstateStatus.PREPARED,
                EstateStatus.ACTIVE,
                EstateStatus.RENT,
                EstateStatus.RENT_AGENCY,
                EstateStatus.SUSPENDED,
                EstateStatus.DELETED
            )
        }
        // Single select, so the sheet starts on filter.status and returns one value.
        showSingleSelectOptionsSheet(
            R.string.filter_by_object_status,
            mnemonics,
            selected = filter.status,
            onSuccess = presenter::onStatusSelected
        )
    }


    /**
     * Same shape as the fixed-list selectors after it: a hard-coded option list in the order given
     * to the sheet, the filter's current values as the selection, and a presenter method reference
     * as the result callback.
     */
    override fun showHeatingDialogSelector(filter: SearchFilter) {
        val mnemonics = arrayListOf(
            Heating.ABSENT,
            Heating.CENTRAL,
            Heating.STOVE,
            Heating.ELECTRIC_BOILER,
            Heating.GAS,
            Heating.SOLIDFUEL
        )
        showMultiSelectOptionsSheet(
            R.string.shared_heating,
            mnemonics,
            selected = filter.heating,
            onSuccess = presenter::onHeatingSelected,
        )
    }


    override fun showElectricityDialogSelector(filter: SearchFilter) {
        val mnemonics = arrayListOf(
            Electricity.ABSENT,
            Electricity.IN_LOCALITY,
            Electricity.ON_STREET,
            Electricity.IN_HOME_SECTOR
        )
        showMultiSelectOptionsSheet(
            R.string.shared_electricity,
            mnemonics,
            selected = filter.electricity,
            onSuccess = presenter::onElectricitySelected
        )
    }


    override fun showPlumbingDialogSelector(filter: SearchFilter) {
        val mnemonics = arrayListOf(
            Plumbing.NO,
            Plumbing.SUMMER_PLUMBING,
            Plumbing.WELL,
            Plumbing.CHINK,
            Plumbing.CENTRAL
        )
        showMultiSelectOptionsSheet(
            R.string.objects_estate_characteristic_plumbing,
            mnemonics,
            selected = filter.plumbing,
            onSuccess = presenter::onPlumbingSelected
        )
    }


    override fun showCanalizationDialogSelector(filter: SearchFilter) {
        val mnemonics = arrayListOf(
            Canalization.ABSENT,
            Canalization.CISTERN,
            Canalization.BIO,
            Canalization.AUTO,
            Canalization.CENTRAL
        )
        showMultiSelectOptionsSheet(
            R.string.objects_estate_characteristic_sewerage,
            mnemonics,
            selected = filter.canalization,
            onSuccess = presenter::onCanalizationSelected
        )
    }


    override fun showFillingDialogSelector(filter: SearchFilter) {
        val mnemonics = arrayListOf(
            Filling.EMPTY,
            Filling.PARTIAL,
            Filling.FILLED
        )
        showMultiSelectOptionsSheet(
            R.string.objects_estate_characteristic_furniture,
            mnemonics,
            selected = filter.filling,
            onSuccess = presenter::onFillingSelected
        )
    }


    override fun showRepairsDialogSelector(filter: SearchFilter) {
        // Branches are tried top down: FLATS only uses getFlatsRepairs when the action is SALE, so
        // a FLATS filter with any other action falls through to getOtherRepairs, as do all classes
        // not named here.
        val mnemonics = when {
            filter.`class` == EstateClass.FLATS && filter.action == TenantAction.SALE -> {
                Repairs.getFlatsRepairs()
            }
            filter.`class` == EstateClass.COTTAGES -> {
                arrayListOf(
                    Repairs.NEED,
                    Repairs.HALF_NEED,
                    Repairs.MODERN_COTTAGES,
                    Repairs.WELL_BLACK,
                    Repairs.NEDO,
                    Repairs.BLACK,
                    Repairs.RENOVATED
                )
            }
            filter.`class` == EstateClass.NEW_HOUSES -> {
                arrayListOf(
                    Repairs.COSMETIC,
                    Repairs.FROM_BUILDERS,
                    Repairs.MODERN,
                    Repairs.BLACK,
                    Repairs.IMPROVED_BLACK
                )
            }
            else -> {
                Repairs.getOtherRepairs()
            }
        }
        showMultiSelectOptionsSheet(
            R.string.shared_repair,
            mnemonics,
            selected = filter.repairs,
            onSuccess = presenter::onRepairsSelected
        )
    }


    override fun showGasDialogSelector(filter: SearchFilter) {
        val mnemonics = arrayListOf(
            Gas.NO,
            Gas.IN_LOCALITY,
            Gas.ON_STREET,
            Gas.NEAR_SECTOR,
            Gas.IN_HOME_SECTOR
        )
        showMultiSelectOptionsSheet(
            R.string.filter_gas,
            mnemonics,
            selected = filter.gas,
            onSuccess = presenter::onGasSelected
        )
    }


    override fun showSharedPropertyTypeDialogSelector(filter: SearchFilter) {
        val mnemonics = arrayListOf(
            SharedPropertyType.FLATS,
            SharedPropertyType.SHARED_PROPERTY
        )
        // Single select over two options, reporting the chosen one to onSharedPropertySelected.
        showSingleSelectOptionsSheet(
            R.string.mnemonic_flats,
            mnemonics,
            selected = filter.sharedPropertyType ?: mnemonics.get(0),
            onSuccess = presenter::onSharedPropertySelected
        )
    }


    override fun showPlacementDialogSelector(filter: SearchFilter) {
        val mnemonics = arrayListOf(
            Placement.SHOPPING_CENTER,
            Placement.BUSINESS_CENTER,
            Placement.DETACHED,
            Placement.IN_RESIDENTIAL_BUILDING
        )
        showMultiSelectOptionsSheet(
            R.string.filter_by_placement_title,
            mnemonics,
            selected = filter.placements,
            onSuccess = presenter::onPlacementsSelected
        )
    }


    override fun showLineDialogSelector(filter: SearchFilter) {
        val mnemonics = arrayListOf(
            Line.FIRST,
            Line.SECOND,
            Line.IN_THE_YARD
        )
        showMultiSelectOptionsSheet(
            R.string.filter_by_line_title,
            mnemonics,
            selected = filter.lines,
            onSuccess = presenter::onLinesSelected
        )
    }


    override fun showWallsDialogSelector(all: List<WallGroup>, selected: List<WallGroup>) {
        // Works on names rather than WallGroup objects: the sheet lists the names of all and
        // preselects the names of selected.
        showMultiSelectOptionsSheetCommon(
            R.string.shared_wall_material,
            all.map { it.name },
            selected = selected.map { it.name },
        ) {
            // Chosen names are mapped back by filtering all, so the result keeps the order of all
            // and every group sharing a chosen name is included; with all = [A, B, C] and chosen
            // names {C, A} the presenter gets [A, C].
            presenter.onWallsSelected(all.filter { group -> group.name in it })
        }
    }


    override fun showWindowsDialogSelector(filter: SearchFilter) {
        val mnemonics = arrayListOf(
            WindowsType.PLASTIC,
            WindowsType.WOOD,
            WindowsType.ALUMINIUM,
            WindowsType.PLASTIC_WOOD
        )
        showMultiSelectOptionsSheet(
            R.string.objects_estate_windows,
            mnemonics,
            selected = filter.windows,
            onSuccess = presenter::onWindowsSelected
        )
    }


    override fun showLiquidityDialogSelector(filter: SearchFilter) {
        val mnemonics = arrayListOf(
            LiquidityType.A,
            LiquidityType.B,
            LiquidityType.C
        )
        // The filter's likvid field is the current selection for this sheet.
        showMultiSelectOptionsSheet(
            R.string.objects_estate_liquidity,
            mnemonics,
            selected = filter.likvid,
            onSuccess = presenter::onLiquiditySelected
        )
    }


    override fun showParkingDialogSelector(filter: SearchFilter) {
        val mnemonics = arrayListOf(
            Parking.GROUND,
            Parking.UNDERGROUND,
            Parking.SEMI_UNDERGROUND,
            Parking.OUTDOORS_GARAGE,
            Parking.GUEST,
            Parking.PLACE
        )
        showMultiSelectOptionsSheet(
            R.string.shared_parking,
            mnemonics,
            selected = filter.parking,
            onSuccess = presenter::onParkingSelected
        )
    }


    override fun showPurposeDialogSelector(filter: SearchFilter) {
        val mnemonics = arrayListOf(
            Purpose.IZS,
            Purpose.LPH,
            Purpose.SIO,
            Purpose.OTHER
        )
        showMultiSelectOptionsSheet(
            R.string.shared_purpose,
            mnemonics,
            selected = filter.purpose,
            onSuccess = presenter::onPurposeSelected
        )
    }


    override fun showTimeToMetroDialogSelector(filter: SearchFilter) {
        // NOT_CHOSEN is an ordinary option in this single-select list, listed first before the
        // minute steps.
        val mnemonics = arrayListOf(
            MetroTimeType.NOT_CHOSEN,
            MetroTimeType.FIVE,
            MetroTimeType.TEN,
            MetroTimeType.FIFTEEN,
            MetroTimeType.TWENTY,
            MetroTimeType.TWENTY_FIVE,
            MetroTimeType.THIRTY
        )
        showSingleSelectOptionsSheet(
            R.string.shared_distance_from_metro,
            mnemonics,
            selected = filter.timeToMetro,
            onSuccess = presenter::onTimeToMetroSelected
        )
    }


    override fun showExtraBuildingDialogSelector(filter: SearchFilter) {
        val mnemonics = arrayListOf(
            ExtraBuilding.GARAGE,
            ExtraBuilding.BASSEIN,
            ExtraBuilding.BANJA,
            ExtraBuilding.TEPLICA,
            ExtraBuilding.SARAJ,
            ExtraBuilding.BESEDKA
        )
        showMultiSelectOptionsSheet(
            R.string.filter_extra_building_short,
            mnemonics,
            selected = filter.extraBuilding,
            onSuccess = presenter::onExtraBuildingSelected
        )
    }

    override fun showNewComplexApartmentsSelector(filter: SpaceSearchFilter) {
        // Takes a SpaceSearchFilter instead of a SearchFilter and uses the space variant of the
        // sheet, whose options here are ObjectType values.
        val mnemonics = arrayListOf(ObjectType.FLAT, ObjectType.APARTMENT)
        showMultiSelectOptionsSheetSpace(
            title = R.string.shared_estate_type,
            options = mnemonics,
            selected = filter.newComplexApartments,
            onSuccess = presenter::onNewComplexApartmentsSelected
        )
    }


    override fun showAmenityDialogSelector(filter: SearchFilter) {
        // Every Amenity constant is offered in enum declaration order, so a new constant appears
        // here without changes to this method.
        val mnemonics = Amenity.values().toList()
        showMultiSelectOptionsSheet(
            R.string.filter_by_amenity,
            mnemonics,
            selected = filter.amenity,
            onSuccess = presenter::onAmenitySelected
        )
    }

    override fun showDatePicker(selectedDate: Date, minDate: Date?, maxDate: Date?) {
        // The preselected date and both optional bounds are forwarded unchanged.
        showDatePickerDialog(
            date = selectedDate,
            minDate = minDate,
            maxDate = maxDate
        )
    }

    /**
     * Request codes pairing each outgoing request with its callback: SystemSettings with
     * onActivityResult, LocationPermissionReques with onRequestPermissionsResult, while
     * LocationRequestCode is only passed to startResolutionForResult.
     */
    companion object {
        private const val SystemSettings = 666
        private const val LocationPermissionReques = 5
        private const val LocationRequestCode = 689
    }

}
