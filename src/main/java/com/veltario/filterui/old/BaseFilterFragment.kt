/*
 * Base screen for a search filter that shows the filter as a list of FilterElement rows in a
 * RecyclerView and passes every user action on those rows to an abstract BaseFilterPresenter. The
 * adapter is built with this fragment as its FilterFieldsListener, so row callbacks for toggles,
 * ranges, text, clicks and clear icons arrive in the on* methods here. Most of these switch on
 * FilterElementKey, call one presenter method per key and ignore keys they do not list. The
 * presenter drives the view back through BaseFilterView by pushing new row lists, toggling the
 * search button and its loader, setting the count text, and asking for option sheets built from
 * the current SearchFilter, whose picks go back to presenter callbacks. Location access for the
 * nearby-objects switch runs as a loop of permission request, result check and, after a visit to
 * the app settings screen, a fresh request.
 */
package com.veltario.filterui.old

import android.Manifest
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
import com.core.models.data.filter.getButtonCountText
import com.core.models.data.mockup.AVAILABLE_CITIES_WITH_FLATS_HEATING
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
import com.core.models.mnemonics.estate.NewComplexApartments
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
import com.core.models.space.mnemonics.objects.toEstateClass
import com.core.stuffs.contorls.BaseSegmentItem
import com.core.stuffs.fragments.checkPermission
import com.core.stuffs.fragments.getPermission
import com.core.stuffs.resources.ResourceManager
import com.veltario.basemvp.BaseMvpFragment
import com.veltario.coreandroid.permissions.getPermanentlyDeniedPermissions
import com.veltario.filter.SearchFilter
import com.veltario.filter.filteradapter.FilterAdapter
import com.veltario.filter.filteradapter.FilterElement
import com.veltario.filter.filteradapter.FilterElementKey
import com.veltario.filter.filteradapter.FilterFieldsListener
import com.veltario.filter.helpers.FilterLayoutManager
import com.veltario.filter.helpers.MeasureFilterElementHelper
import com.veltario.filterui.R
import com.veltario.uikit.buttons.ButtonView
import com.veltario.uikit.extensions.hideSoftKeyboard
import com.veltario.uikit.extensions.setGone
import com.veltario.uikit.topbar.TopBarItem
import com.veltario.uikit.topbar.TopBarView
import com.google.android.gms.common.api.ResolvableApiException
import com.veltario.coreandroid.dialogs.picker.showDatePickerDialog
import com.veltario.coreandroid.sheets.showMultiSelectOptionsSheet
import com.veltario.coreandroid.sheets.showMultiSelectOptionsSheetCommon
import com.veltario.coreandroid.sheets.showSingleSelectOptionsSheet
import java.text.NumberFormat
import java.util.Date

/**
 * Subclasses provide only the presenter and two flags. Every view callback and every listener
 * callback is handled here, so a new FilterElementKey must be routed in the matching when block or
 * its events are dropped silently.
 */
abstract class BaseFilterFragment : BaseMvpFragment(), BaseFilterView, FilterFieldsListener {

    protected val topBar by bind<TopBarView>(R.id.topBar)
    protected val recycler by bind<RecyclerView>(R.id.recycler)

    /**
     * Root of the inflated layout. It takes focus away from the list's text fields and is the view
     * the keyboard is hidden from.
     */
    private val container by bind<ConstraintLayout>(R.id.searchFilterContainer)
    private val searchButton by bind<ButtonView>(R.id.searchButton)

    /**
     * Built with this fragment as its listener, so each field callback the adapter raises comes
     * back into one of the on* methods below.
     */
    protected val filterAdapter: FilterAdapter by bind.stuff { FilterAdapter(this) }
    /**
     * This is the same instance given to FilterLayoutManager in onViewCreated, and the two update
     * methods keep it fed with the current row list.
     */
    private val measureFilterElementHelper: MeasureFilterElementHelper by bind.stuff { MeasureFilterElementHelper(requireContext()) }

    /**
     * Inflated with attachToRoot false, because the fragment framework attaches the returned view
     * itself.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_search_filter, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        recycler.run {
            // The layout manager keeps this helper and measures rows with it, so the helper must
            // never be swapped for another instance after this point.
            layoutManager = FilterLayoutManager(this, measureFilterElementHelper)
            adapter = filterAdapter
            // The listener returns false, so the RecyclerView still gets every event and scrolls
            // normally; it only watches the gesture. The handled flag limits hideSoftKeyboard to
            // once per gesture instead of once per MOVE event, and ACTION_UP or ACTION_CANCEL
            // clears the flag for the next gesture.
            setOnTouchListener(object : View.OnTouchListener {
                // Kept on the listener object, so one flag lives for the whole life of this
                // RecyclerView and is shared by all gestures on it.
                var handled = false
                override fun onTouch(v: View, event: MotionEvent): Boolean {
                    when (event.action) {
                        MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE -> {
                            //при первом касании к recyclerview закрываем клавиатуру, если она была показана
                            if (!handled)
                            {
                                hideSoftKeyboard()
                                handled = true
                            }
                        }
                        MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                            handled = false
                        }
                    }
                    return false
                }
            })
        }

        // The top bar carries a single text button that asks the presenter to reset the filter.
        topBar.setItems(
            TopBarItem.TextButtonRes(R.string.shared_clear) { presenter.onClearClick() }
        )

        // Search taps are debounced to one call per two seconds. Example: a tap at 10000 ms of
        // elapsedRealtime calls onSearch, a tap at 11500 is dropped because 1500 < 2000, and a tap
        // at 12100 goes through.
        searchButton.setOnClickListener(object : View.OnClickListener {
            // Starts at 0, so the first tap passes whenever the device has been up for at least
            // two seconds. The value is updated only on accepted taps, so dropped taps do not
            // extend the wait.
            private var mLastClickTime: Long = 0

            override fun onClick(view: View) {
                // elapsedRealtime counts time since boot and is not changed by wall-clock edits,
                // so moving the system clock cannot defeat this check.
                if (SystemClock.elapsedRealtime() - mLastClickTime < 2000) {
                    return
                }

                mLastClickTime = SystemClock.elapsedRealtime()
                presenter.onSearch()
            }
        })
    }

    /**
     * Every user action on this screen is passed to this presenter, and the presenter drives the
     * view back through the BaseFilterView overrides.
     */
    abstract val presenter: BaseFilterPresenter
    /**
     * Used only when the search history row is clicked, where it is passed on to the presenter
     * unchanged.
     */
    abstract val isVisibleBackButton: Boolean
    /**
     * When true, showCount builds its text with getButtonCountText. When false, it uses this
     * file's own plural and fallback strings.
     */
    abstract val expandSearchCount: Boolean

    /**
     * Only the return from the app settings screen is acted on. Any other request code passes
     * through after the super call.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            // Runs regardless of resultCode, because the settings screen gives no useful result.
            // The permission state is simply checked again from scratch.
            REQUEST_CODE_SETTINGS -> onRequestLocationPermission()
        }
    }

    /**
     * setGone hides with GONE, so a hidden button takes no space in the layout.
     */
    override fun changeSearchButtonVisibility(visible: Boolean) {
        searchButton.setGone(!visible)
    }

    /**
     * The helper gets the list before the adapter, so it already holds the new rows when the
     * adapter change makes the RecyclerView lay out again. This path rebinds the rows.
     */
    override fun updateFilterWithBind(list: List<FilterElement>) {
        measureFilterElementHelper.setElements(list)
        filterAdapter.replaceItems(list, true, true)
    }

    /**
     * Same order as updateFilterWithBind, but the adapter's replaceWithoutBind is used instead of
     * replaceItems.
     */
    override fun updateFilter(list: List<FilterElement>) {
        measureFilterElementHelper.setElements(list)
        filterAdapter.replaceWithoutBind(list, true, true)
    }

    override fun onChangeEstateClass(key: FilterElementKey, estateClass: EstateClass) {
        // Moving focus to the container takes it away from any text field in the list before the
        // keyboard is hidden, so the edit does not stay focused while the presenter handles the
        // new class.
        with(container) {
            requestFocus()
            hideSoftKeyboard()
        }

        presenter.onClassSelected(estateClass)
    }

    /**
     * Object classes are turned into an EstateClass first, so they reach the same presenter entry
     * point as onChangeEstateClass.
     */
    override fun onChangeObjectClass(key: FilterElementKey, objectClass: ObjectClass) {
        with(container) {
            requestFocus()
            hideSoftKeyboard()
        }

        presenter.onClassSelected(objectClass.toEstateClass())
    }

    /**
     * Focus and keyboard are handled the same way as for a class change, then the new sale or rent
     * action goes to the presenter.
     */
    override fun onTenantActionChanged(key: FilterElementKey, action: TenantAction) {
        with(container) {
            requestFocus()
            hideSoftKeyboard()
        }

        presenter.onTenantActionSelected(action)
    }

    override fun onActionChanged(key: FilterElementKey, operationType: ObjectOperationType) {
        //выбор сдать/купить здесь не обрабатывается
    }

    /**
     * Each switch key maps to its own presenter setter with the new checked state. Any key not
     * listed here, such as a key with no switch row, falls into the empty else branch and has no
     * effect.
     */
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

    /**
     * Range is passed through as Range<Long> for every key, whether it holds a price, an area, a
     * floor or a year. Scaling or units are left to the presenter.
     */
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
            else -> {}
        }
    }

    /**
     * Free-text fields. The text is forwarded on each change without trimming or validation.
     */
    override fun onSingleLineChanged(key: FilterElementKey, text: String) {
        when (key) {
            FilterElementKey.OBJECT_CODES -> presenter.onObjectCodeChanged(text)
            // OBJECT_CODES and OBJECT_CODE both feed the same presenter method, so the single and
            // the plural row write to the same value.
            FilterElementKey.OBJECT_CODE -> presenter.onObjectCodeChanged(text)
            FilterElementKey.CADASTRAL_NUMBER -> presenter.onCadastralNumberChanged(text)
            else -> {}
        }
    }

    /**
     * The key is ignored: any segment control that reports rooms is treated as the rooms field.
     * The selected segments are passed on as given.
     */
    override fun onRoomsChanged(key: FilterElementKey, roomsCount: List<BaseSegmentItem>) {
        presenter.onRoomsChanged(roomsCount)
    }

    /**
     * A tap on a two-line row asks the presenter to open that field's chooser. The presenter
     * answers by calling one of the show*DialogSelector methods below, or by its own navigation.
     */
    override fun onDoubleLineClick(key: FilterElementKey) {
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

    /**
     * The clear icon on a two-line row resets that field through its own presenter method. The
     * keys listed here mirror onDoubleLineClick.
     */
    override fun onDoubleLineClearClick(key: FilterElementKey) {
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
            FilterElementKey.WALL_GROUPS -> presenter.onWallsClearClick()
            // Both cottage wall keys clear through one presenter call, even though their clicks go
            // to two different presenter methods.
            FilterElementKey.WALL_COTTAGES_GROUPS, FilterElementKey.WALL_COTTAGES -> presenter.onWallsCottagesClearClick()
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

    /**
     * The key is ignored. There is one radius field, and its value is forwarded as a Float.
     */
    override fun onObjectsNearWithMeRadiusChanged(key: FilterElementKey, radius: Float) {
        presenter.onObjectsNearWithMeRadiusChanged(radius)
    }

    /**
     * Only two single-line rows react to taps. Rows with other keys are not clickable here.
     */
    override fun onSingleLineClick(key: FilterElementKey) {
        when (key) {
            // The back-button flag is passed along so the presenter knows how this screen is shown
            // when it opens the history.
            FilterElementKey.SEARCH_HISTORY -> presenter.onSearchHistoryClick(isVisibleBackButton)
            FilterElementKey.GENERAL_SEARCH -> presenter.onGeneralSearchClick()
            else -> {}
        }
    }

    /**
     * The trailing icon clears the general search row. Icons on other rows do nothing.
     */
    override fun onAfterTextIconClick(key: FilterElementKey) {
        when (key) {
            FilterElementKey.GENERAL_SEARCH -> presenter.onGeneralSearchClear()
            else -> {}
        }
    }

    /**
     * Unlike the other handlers, this one forwards the key with the range, so the presenter can
     * tell which date row and which end of it was tapped.
     */
    override fun onDateRangeClick(key: FilterElementKey, range: Range<Date>, isStartDate: Boolean) {
        presenter.onDateRangeClick(key, range, isStartDate)
    }

    /**
     * Each date-range row has its own clear method. The range itself is not needed to clear.
     */
    override fun onDateRangeClearClick(key: FilterElementKey) {
        when (key) {
            FilterElementKey.DATE_RENT -> presenter.onDateRentClearClick()
            FilterElementKey.DATE_SALE -> presenter.onDateSaleClearClick()
            FilterElementKey.DATE_CREATE -> presenter.onDateCreateClearClick()
            else -> {}
        }
    }

    /**
     * An empty grantResults array, as from an interrupted request, changes nothing. Any denial
     * then goes to the rationale check below. Every denied location permission must report a
     * rationale for this to be treated as a one-time refusal; if one returns false,
     * presenter.permissionAlwaysDenied() is called instead.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        // Only the location request code is handled. If neither branch below matches, for example
        // when the results are empty, nothing is sent to the presenter.
        when (requestCode) {
            REQUEST_PERMISSION_LOCATION_CODE -> when {
                    //первая проверка, все ли разрешения получены
                    grantResults.isNotEmpty() && grantResults.all { it == PackageManager.PERMISSION_GRANTED } -> presenter.onObjectsNearSwitchValueChanged(true)
                    //вторая проверка, было ли отказано в разрешении пользователем
                    grantResults.any { it == PackageManager.PERMISSION_DENIED } -> {
                        //в остальных случаях межет быть либо первый отказ от пользователя, либо постоянный отказ от запроса разрешений
                        // если пользователь сам разрешил запрос но нажал отказать, то shouldShowRequestPermissionRationale вернет тру
                        if (getPermanentlyDeniedPermissions(this, permissions, grantResults).isEmpty()
                        ) presenter.onObjectsNearSwitchValueChanged(false)
                        //если же false, то это по любому постоянный отказ
                        else presenter.permissionAlwaysDenied()
                    }
                }
        }
    }

    /**
     * The Play services resolution dialog is started from the host Activity with
     * REQUEST_CHECK_SETTINGS.
     */
    override fun requestLocationPermissions(apiException: ResolvableApiException) {
            apiException.startResolutionForResult(requireActivity(), REQUEST_CHECK_SETTINGS)
    }

    /**
     * checkPermission is asked about both location permissions. If it reports true for both, both
     * are requested in one dialog. If it reports true for only one, only that one is requested. If
     * it reports false for both, the switch is turned on with no request at all.
     */
    override fun onRequestLocationPermission() {
        when {
            (checkPermission(Manifest.permission.ACCESS_COARSE_LOCATION) && checkPermission(Manifest.permission.ACCESS_FINE_LOCATION)) ->
                getPermission(
                    REQUEST_PERMISSION_LOCATION_CODE, arrayOf(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
                )
            // This branch is reached only when the fine check above it was false, so the request
            // holds coarse location alone.
            checkPermission(Manifest.permission.ACCESS_COARSE_LOCATION) -> getPermission(REQUEST_PERMISSION_LOCATION_CODE, arrayOf(Manifest.permission.ACCESS_COARSE_LOCATION))
            // This branch is reached only when the coarse check was false, so the request holds
            // fine location alone.
            checkPermission(Manifest.permission.ACCESS_FINE_LOCATION) -> getPermission(REQUEST_PERMISSION_LOCATION_CODE, arrayOf(Manifest.permission.ACCESS_FINE_LOCATION))
            else -> presenter.onObjectsNearSwitchValueChanged(true)
        }
    }

    /**
     * Opens this app's own details page in system settings through a package: URI. Coming back
     * lands in onActivityResult with REQUEST_CODE_SETTINGS, which starts the permission check
     * again.
     */
    override fun openApplicationSettings() {
        startActivityForResult(
            Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:${requireActivity().packageName}")),
            REQUEST_CODE_SETTINGS
        )
    }

    /**
     * Hides the keyboard through the root container, so any focused child in the layout is
     * covered.
     */
    override fun hideKeyboard() {
        container.hideSoftKeyboard()
    }

    override fun clearFocus() {
        dropFocus()
    }

    /**
     * Sets the search button's label from the count and ends the loader that showLoader started.
     * Each showLoader call is expected to be followed by a showCount call.
     */
    override fun showCount(count: SearchFilterCount, isCottageVillage: Boolean) {
        val format = NumberFormat.getInstance()
        // The formatter uses the default locale, so the grouping in the label follows the device.
        // For example, 1234 becomes 1,234 in an English locale.
        val text = if (expandSearchCount) {
            count.getButtonCountText(isCottageVillage, ResourceManager(requireContext()), format)
        }else when {
            //Показать {} объект/релизов/вариантов/...
            (count.value > 0) -> {
                //plurals из strings
                val reference = when (count.type) {
                    EstateClass.NEW_HOUSES -> R.plurals.plural_show_x_complexes
                    else -> {
                        if (isCottageVillage) R.plurals.plural_show_x_villages
                        else R.plurals.plural_show_x_objects
                    }
                }
                // getQuantityString chooses the plural form by count.value and puts the formatted
                // number into it. For example, with 3 and not NEW_HOUSES or a cottage village, the
                // objects plural is filled with "3".
                resources.getQuantityString(reference, count.value, format.format(count.value))
            }
            //если count <= 0
            else -> {
                //string из strings
                when (count.type) {
                    // Zero or negative counts show a label with no number, chosen by the same
                    // NEW_HOUSES and cottage village rules as the plural branch.
                    EstateClass.NEW_HOUSES -> getString(R.string.shared_show_new_complex)
                    else -> if (isCottageVillage) getString(R.string.shared_show_cottage_village)
                    else {
                        getString(R.string.shared_show_objects)
                    }
                }
            }
        }




        searchButton.setText(text)
        // Called after the text is set, so the new label appears at the moment the spinner stops.
        searchButton.setLoading(false)
    }

    /**
     * The button goes into its loading state until the next showCount call stops it.
     */
    override fun showLoader() {
        searchButton.setLoading(true)
    }

    /**
     * Estate types come from the filter's class. A cottage village search is asked for under
     * COTTAGE_VILLAGE, and the isCottageVillage flag is also passed on its own.
     */
    override fun showTypeDialogSelector(filter: SearchFilter) {
        val elements = EstateType.getByEstateClass(
            when (filter.isCottageVillage) {
                true -> EstateClass.COTTAGE_VILLAGE
                else -> filter.`class`
            }, filter.isCottageVillage
        )

        // Multi-select sheet that preselects the filter's current types and returns the whole new
        // selection to the presenter.
        showMultiSelectOptionsSheet(
            R.string.shared_estate_type, elements, filter.types
        ) { presenter.onTypesSelected(it) }
    }

    /**
     * The status options depend on the action. SALE offers ON_DEPOSIT and SOLD, any other action
     * offers RENT and RENT_AGENCY, and the other six statuses are shared in the same order.
     */
    override fun showStatusDialogSelector(filter: SearchFilter) {
        val elements = when (filter.action) {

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

        // Single select: the sheet marks filter.status as current and reports one EstateStatus
        // back.
        showSingleSelectOptionsSheet<EstateStatus>(
            R.string.filter_by_object_status,
            elements,
            filter.status
        ) { presenter.onStatusSelected(it) }
    }

    /**
     * The heating options depend on city and class. Only a FLATS search in a city listed in
     * AVAILABLE_CITIES_WITH_FLATS_HEATING gets the Heating.getForKaliningrad list. Every other
     * search gets the fixed six options below.
     */
    override fun showHeatingDialogSelector(filter: SearchFilter) {
        val elements = when {
            // Both conditions are required. For example, a COTTAGES search in a listed city still
            // gets the fixed list.
            filter.address.city.id in AVAILABLE_CITIES_WITH_FLATS_HEATING && filter.`class` == EstateClass.FLATS -> Heating.getForKaliningrad()
            else -> arrayListOf(
                Heating.ABSENT,
                Heating.CENTRAL,
                Heating.STOVE,
                Heating.ELECTRIC_BOILER,
                Heating.GAS,
                Heating.SOLIDFUEL
            )
        }

        // The current heating selection is preselected, and the new set replaces it through the
        // presenter.
        showMultiSelectOptionsSheet(R.string.shared_heating, elements, filter.heating) {
            presenter.onHeatingSelected(it)
        }
    }

    /**
     * These options are the same for every class and action. The order of this list is the order
     * shown in the sheet.
     */
    override fun showElectricityDialogSelector(filter: SearchFilter) {
        val elements = arrayListOf(
            Electricity.ABSENT,
            Electricity.IN_LOCALITY,
            Electricity.ON_STREET,
            Electricity.IN_HOME_SECTOR
        )
        showMultiSelectOptionsSheet(R.string.shared_electricity, elements, filter.electricity) {
            presenter.onElectricitySelected(it)
        }
    }

    override fun showPlumbingDialogSelector(filter: SearchFilter) {
        val elements = arrayListOf(
            Plumbing.NO,
            Plumbing.SUMMER_PLUMBING,
            Plumbing.WELL,
            Plumbing.CHINK,
            Plumbing.CENTRAL
        )
        // Water supply options, fixed for every search, with the filter's current plumbing
        // selection preselected.
        showMultiSelectOptionsSheet(
            R.string.objects_estate_characteristic_plumbing,
            elements,
            filter.plumbing
        ) { presenter.onPlumbingSelected(it) }
    }

    override fun showCanalizationDialogSelector(filter: SearchFilter) {
        val elements = arrayListOf(
            Canalization.ABSENT,
            Canalization.CISTERN,
            Canalization.BIO,
            Canalization.AUTO,
            Canalization.CENTRAL
        )
        // Sewerage options, with the same fixed-list, multi-select pattern as plumbing.
        showMultiSelectOptionsSheet(
            R.string.objects_estate_characteristic_sewerage,
            elements,
            filter.canalization
        ) { presenter.onCanalizationSelected(it) }
    }

    /**
     * Furnishing options. The three values are shown from empty to filled.
     */
    override fun showFillingDialogSelector(filter: SearchFilter) {
        val elements = arrayListOf(
            Filling.EMPTY,
            Filling.PARTIAL,
            Filling.FILLED
        )
        showMultiSelectOptionsSheet(
            R.string.objects_estate_characteristic_furniture,
            elements,
            filter.filling
        ) { presenter.onFillingSelected(it) }
    }

    /**
     * The repair options depend on class and action, and the branches below are checked in order.
     */
    override fun showRepairsDialogSelector(filter: SearchFilter) {
        //в зависимости от класса появляются разные значения ремонта
        val elements = when {
            // This branch needs FLATS together with SALE. A FLATS rent search skips the next two
            // branches and falls to getOtherRepairs.
            filter.`class` == EstateClass.FLATS && filter.action == TenantAction.SALE -> Repairs.getFlatsRepairs()
            // Cottages get their own list, and some entries, such as MODERN_COTTAGES, appear in no
            // other branch.
            filter.`class` == EstateClass.COTTAGES -> arrayListOf(
                Repairs.NEED,
                Repairs.HALF_NEED,
                Repairs.MODERN_COTTAGES,
                Repairs.WELL_BLACK,
                Repairs.NEDO,
                Repairs.BLACK,
                Repairs.RENOVATED
            )
            // New houses get a builder-oriented list that shares BLACK with the cottage list.
            filter.`class` == EstateClass.NEW_HOUSES -> arrayListOf(
                Repairs.COSMETIC,
                Repairs.FROM_BUILDERS,
                Repairs.MODERN,
                Repairs.BLACK,
                Repairs.IMPROVED_BLACK
            )
            else -> Repairs.getOtherRepairs()
        }

        // Whichever list was picked, the current repair selection is preselected. Selected values
        // missing from that list are not shown in the sheet.
        showMultiSelectOptionsSheet(R.string.shared_repair, elements, filter.repairs) {
            presenter.onRepairsSelected(it)
        }
    }

    /**
     * Gas options, fixed for every search and shown in the order listed.
     */
    override fun showGasDialogSelector(filter: SearchFilter) {
        val elements = arrayListOf(
            Gas.NO,
            Gas.IN_LOCALITY,
            Gas.ON_STREET,
            Gas.NEAR_SECTOR,
            Gas.IN_HOME_SECTOR
        )
        showMultiSelectOptionsSheet(R.string.filter_gas, elements, filter.gas) {
            presenter.onGasSelected(it)
        }
    }

    /**
     * Single select with two choices. A null selection in the filter is shown as FLATS.
     */
    override fun showSharedPropertyTypeDialogSelector(filter: SearchFilter) {
        val elements = arrayListOf(
            SharedPropertyType.FLATS,
            SharedPropertyType.SHARED_PROPERTY
        )

        showSingleSelectOptionsSheet<SharedPropertyType>(
            R.string.mnemonic_flats,
            elements,
            filter.sharedPropertyType ?: SharedPropertyType.FLATS
        ) { presenter.onSharedPropertySelected(it) }
    }

    override fun showPlacementDialogSelector(filter: SearchFilter) {
        val elements = arrayListOf(
            Placement.SHOPPING_CENTER,
            Placement.BUSINESS_CENTER,
            Placement.DETACHED,
            Placement.IN_RESIDENTIAL_BUILDING
        )

        // Placement options for the filter's current placements. The new set goes back to the
        // presenter.
        showMultiSelectOptionsSheet(
            R.string.filter_by_placement_title,
            elements,
            filter.placements
        ) { presenter.onPlacementsSelected(it) }
    }

    override fun showLineDialogSelector(filter: SearchFilter) {
        val elements = arrayListOf(
            Line.FIRST,
            Line.SECOND,
            Line.IN_THE_YARD
        )

        // Street line options, preselected from filter.lines.
        showMultiSelectOptionsSheet(R.string.filter_by_line_title, elements, filter.lines) {
            presenter.onLinesSelected(it)
        }
    }

    /**
     * The sheet works with name strings, so groups are shown and preselected by name. After the
     * pick, each group in all whose name is in the result is sent back.
     */
    override fun showWallsDialogSelector(all: List<WallGroup>, selected: List<WallGroup>) {
        showMultiSelectOptionsSheetCommon(
            R.string.shared_wall_material,
            all.map { it.name },
            selected.map { it.name }
        ) { result ->
            presenter.onWallsSelected(
                all.filter { result.contains(it.name) }
            )
        }
    }

    /**
     * Window type options, preselected from filter.windows.
     */
    override fun showWindowsDialogSelector(filter: SearchFilter) {
        val elements = arrayListOf(
            WindowsType.PLASTIC,
            WindowsType.WOOD,
            WindowsType.ALUMINIUM,
            WindowsType.PLASTIC_WOOD
        )

        showMultiSelectOptionsSheet(R.string.objects_estate_windows, elements, filter.windows) {
            presenter.onWindowsSelected(it)
        }
    }

    /**
     * Three liquidity grades, preselected from the filter's likvid field.
     */
    override fun showLiquidityDialogSelector(filter: SearchFilter) {
        val elements = arrayListOf(
            LiquidityType.A,
            LiquidityType.B,
            LiquidityType.C
        )

        showMultiSelectOptionsSheet(R.string.objects_estate_liquidity, elements, filter.likvid) {
            presenter.onLiquiditySelected(it)
        }
    }

    /**
     * Parking options, fixed for every class, with the new selection sent as a whole.
     */
    override fun showParkingDialogSelector(filter: SearchFilter) {
        val elements = arrayListOf(
            Parking.GROUND,
            Parking.UNDERGROUND,
            Parking.SEMI_UNDERGROUND,
            Parking.OUTDOORS_GARAGE,
            Parking.GUEST,
            Parking.PLACE
        )

        showMultiSelectOptionsSheet(R.string.shared_parking, elements, filter.parking) {
            presenter.onParkingSelected(it)
        }
    }

    /**
     * Land purpose options, preselected from filter.purpose.
     */
    override fun showPurposeDialogSelector(filter: SearchFilter) {
        val elements = arrayListOf(
            Purpose.IZS,
            Purpose.LPH,
            Purpose.SIO,
            Purpose.OTHER
        )

        showMultiSelectOptionsSheet(R.string.shared_purpose, elements, filter.purpose) {
            presenter.onPurposeSelected(it)
        }
    }

    /**
     * Single select over metro walking-time buckets. NOT_CHOSEN is the first entry, so the user
     * can pick no limit from the same sheet.
     */
    override fun showTimeToMetroDialogSelector(filter: SearchFilter) {
        val elements = arrayListOf(
            MetroTimeType.NOT_CHOSEN,
            MetroTimeType.FIVE,
            MetroTimeType.TEN,
            MetroTimeType.FIFTEEN,
            MetroTimeType.TWENTY,
            MetroTimeType.TWENTY_FIVE,
            MetroTimeType.THIRTY
        )

        showSingleSelectOptionsSheet<MetroTimeType>(
            R.string.shared_distance_from_metro,
            elements,
            filter.timeToMetro
        ) { presenter.onTimeToMetroSelected(it) }
    }

    /**
     * Outbuilding options, with the same fixed-list, multi-select pattern as the sheets above.
     */
    override fun showExtraBuildingDialogSelector(filter: SearchFilter) {
        val elements = arrayListOf(
            ExtraBuilding.GARAGE,
            ExtraBuilding.BASSEIN,
            ExtraBuilding.BANJA,
            ExtraBuilding.TEPLICA,
            ExtraBuilding.SARAJ,
            ExtraBuilding.BESEDKA
        )

        showMultiSelectOptionsSheet(
            R.string.filter_extra_building_short,
            elements,
            filter.extraBuilding
        ) { presenter.onExtraBuildingSelected(it) }
    }

    /**
     * Lets a new-complex search narrow to flats, apartments or both.
     */
    override fun showNewComplexApartmentsSelector(filter: SearchFilter) {
        val elements = arrayListOf(
            NewComplexApartments.FLATS,
            NewComplexApartments.APARTMENTS
        )

        showMultiSelectOptionsSheet(
            R.string.estate_type_apartment,
            elements,
            filter.newComplexApartments
        ) {
            presenter.onNewComplexApartmentsSelected(it)
        }
    }

    /**
     * Every Amenity value is offered, in declaration order, so adding an enum value adds it to
     * this sheet with no change here.
     */
    override fun showAmenityDialogSelector(filter: SearchFilter) {
        showMultiSelectOptionsSheet<Amenity>(
            R.string.filter_by_amenity,
            Amenity.values().toList(),
            filter.amenity
        ) { presenter.onAmenitySelected(it) }
    }

    /**
     * Shows the date picker limited by the given bounds. No result callback is passed in this
     * call.
     */
    override fun showDatePicker(selectedDate: Date, minDate: Date?, maxDate: Date?) {
        showDatePickerDialog(date = selectedDate, minDate = minDate, maxDate = maxDate)
    }

    /**
     * Request codes used to match this fragment's permission and activity results.
     */
    companion object {
        /**
         * The code for the runtime location permission request, checked in
         * onRequestPermissionsResult.
         */
        private const val REQUEST_PERMISSION_LOCATION_CODE = 5
        /**
         * The code for the trip to the app settings screen, checked in onActivityResult.
         */
        private const val REQUEST_CODE_SETTINGS = 666
        /**
         * The code passed with the Play services resolution in requestLocationPermissions.
         */
        private const val REQUEST_CHECK_SETTINGS = 689
    }

}
