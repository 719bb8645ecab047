/*
 * Backs the screen that edits an estate's status, suspension reason and date, price, areas and
 * notes. On creation it loads the estate by id and stores a snapshot of its original field values.
 * It then pushes status, deal type and reason into relays that drive the view. Saving validates
 * the input, maps it into EstateCharacteristics by deal, class and offer type, and sends it to the
 * server. On success it reports which fields changed against the snapshot; on failure it shows an
 * alert that can retry with the same input.
 */
package com.mirarel.featuresold.estate.estatecharacteristics

import com.talmetec.AnalyticsInteractor
import com.core.models.data.estate.Estate
import com.core.models.data.mockup.DEFAULT_CITY_ID
import com.core.models.mnemonics.estate.EstateClass
import com.core.models.mnemonics.estate.EstateStatus
import com.core.models.mnemonics.estate.EstateSuspensionReason
import com.core.models.mnemonics.estate.EstateType
import com.core.models.mnemonics.estate.TenantAction
import com.core.stuffs.analytic.sendMetrics
import com.core.stuffs.android.KeyboardInfoHolder
import com.core.stuffs.android.throwable.isNetworkError
import com.core.stuffs.date.convertBySDF
import com.core.stuffs.di.PrimitiveWrapper
import com.core.stuffs.format.PhoneNumberFormatter
import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.core.stuffs.numbers.formatAsIntOrFloat
import com.core.stuffs.numbers.isNullOrZero
import com.core.stuffs.resources.ResourceManager
import com.core.stuffs.resultlisteners.ResultBroadcasters
import com.core.stuffs.resultlisteners.ResultListener
import com.core.stuffs.string.lowCase
import com.veltario.basemvp.RxMvpPresenter
import com.veltario.client.smartnavigation.android.dialog.DialogRouter
import com.veltario.client.smartnavigation.android.fragment.FragmentRouter
import com.veltario.client.stuffs.android.throwable.isServerError
import com.veltario.coreandroid.loader.LoaderOverlayInteractor
import com.veltario.coreandroid.stub.StubFacade
import com.veltario.objectsui.di.EstateObjectId
import com.veltario.uikit.alert.AlertUi
import com.veltario.uikit.placeholder.PlaceholderView
import com.veltario.uikit.snackbar.SnackBarV2Interactor
import com.veltario.uikit.snackbar.SnackbarData
import com.quararo.catalogs.city.CityInteractor
import com.quararo.catalogs.currency.CurrencyInteractor
import com.quararo.catalogs.wall.WallsInteractor
import com.quararo.objects.estate.EstateInteractor
import com.quararo.profile.ries.ProfileInteractorRies
import com.quararo.profile.ries.data.Profile
import com.jakewharton.rxrelay2.BehaviorRelay
import com.mirarel.R
import com.mirarel.business.analytics.estate.EstateAnalyticEvents
import com.mirarel.business.analytics.recommendations.RecommendationAnalyticEvent
import com.mirarel.business.estate.UpdateEstateHolder
import com.mirarel.business.estatecharacteristics.EstateCharacteristics
import com.mirarel.business.estatecharacteristics.EstateCharacteristicsInteractor
import com.mirarel.data.estate.getAreaByType
import com.mirarel.data.estate.toUi
import com.mirarel.di.IsFromRecommendations
import com.mirarel.features.estate.estatecharacteristics.EstateCharacteristicsErrorPositions
import com.fenritro.screens.suspendedreason.SuspendReasonParams
import com.fenritro.selector.SelectorScreen
import java.util.Date

/**
 * Also serves as the error-placeholder listener, so the placeholder's retry reloads the estate.
 */
class EstateCharacteristicsPresenter(
    @EstateObjectId
    id: PrimitiveWrapper<Long>,
    @IsFromRecommendations
    isFromRecommendations: PrimitiveWrapper<Boolean>,
    private val updateEstateHolder: UpdateEstateHolder,
    private val estateInteractor: EstateInteractor,
    private val resourceManager: ResourceManager,
    private val profileInteractor: ProfileInteractorRies,
    private val cityInteractor: CityInteractor,
    private val wallsInteractor: WallsInteractor,
    private val currencyInteractor: CurrencyInteractor,
    private val phoneNumberFormatter: PhoneNumberFormatter,
    private val dialogRouter: DialogRouter,
    private val fragmentRouter: FragmentRouter,
    private val estateCharacteristicsInteractor: EstateCharacteristicsInteractor,
    private val snackBarInteractor: SnackBarV2Interactor,
    private val overlayInteractor: LoaderOverlayInteractor,
    override val schedulers: SchedulersProvider,
    private val stubFacade: StubFacade
) : RxMvpPresenter<EstateCharacteristicsView>(), PlaceholderView.Listener {

    //region Fields

    private val status: BehaviorRelay<EstateStatus> = BehaviorRelay.create()
    /**
     * Filled from the loaded estate. changeStatus reads it to choose the status list. While empty,
     * its value is null and the non-rent lists are used.
     */
    private val dealType: BehaviorRelay<TenantAction> = BehaviorRelay.create()
    private val estateObjectId = id.value
    private val isFromRecommendations: Boolean = isFromRecommendations.value
    /**
     * Holds the chosen suspension reason as an enum constant. onSaveClick turns it into localized
     * text only when the status is SUSPENDED.
     */
    private val suspendReasonRelay: BehaviorRelay<EstateSuspensionReason> = BehaviorRelay.create()
    /**
     * Snapshot of the values as loaded, keyed by analytics event names. sendChangeFieldsEvents
     * compares the saved values against it to decide which change events to send.
     */
    private val originalFieldsValues: MutableMap<String, String> = mutableMapOf()
    /**
     * Starts as the current time. It is replaced by the estate's suspend date when the estate is
     * suspended, and by the date-picker result. onChangeSuspendedDate reads it.
     */
    private var pickedDate: Date = Date()
    /**
     * The selector returns enum ordinals as Longs, and only the first one is used. For example, a
     * result of [2] selects EstateSuspensionReason.values()[2]; an empty list changes nothing.
     * changeReason sends ordinals in the same form.
     */
    private val selectedReasonListener = ResultListener {
        (it as List<Long>).firstOrNull()?.let {
            suspendReasonRelay.accept(EstateSuspensionReason.values()[it.toInt()])
        }
    }
    //endregion

    //region Init
    init {
        // Loading can start before the subscriptions below exist, because the relays are
        // BehaviorRelays and replay their latest value to new subscribers.
        loadEstate()
        status
            .distinctUntilChanged()
            .bindSubscriptionAsync {
                // The reason block is shown only for SUSPENDED. distinctUntilChanged keeps the
                // view from redrawing when the same status is chosen again.
                viewState.showReasonBlock(it == EstateStatus.SUSPENDED)
                viewState.showNewStatus(it)
            }
        suspendReasonRelay
            .distinctUntilChanged()
            .bindSubscriptionAsync(
                {
                    val reason = resourceManager.getString(it.stringRes)
                    viewState.showReason(reason)
                }
            )
        // Registered under DATE_PICKER_RESULT_CODE and removed under the same code in onDestroy.
        ResultBroadcasters.addResultListener(DATE_PICKER_RESULT_CODE) {
            pickedDate = it as Date
            viewState.suspendedDateChanged(pickedDate)
        }
        // changeReason looks up the result code of this registration and passes it to the
        // selector.
        registerResult(selectedReasonListener)
        // Hides the action button while the soft keyboard is open and shows it again once the
        // keyboard closes.
        KeyboardInfoHolder.observe()
            .distinctUntilChanged()
            .bindSubscription {
                viewState.changeButtonVisibility(!it.isOpen)
            }
    }

    /**
     * Read from the profile cache on every access. loadEstate uses it for the current user's id.
     */
    private val profile: Profile
        get() = profileInteractor.getFromCache()
    //endregion

    //region Data
    private fun loadEstate() {
        // Fetches the estate, takes the snapshot and restores the reason and date, then fetches
        // the city's currency and pairs it with the UI model. The loader is shown when the
        // subscription starts, and errors go to viewState.showError.
        estateInteractor.getById(estateObjectId)
            .flatMap {
                saveEstateFields(it)
                if (it.status == EstateStatus.SUSPENDED) {
                    // The estate stores the reason as text. The matching enum constant is the one
                    // whose localized string equals that text exactly. If no constant matches, the
                    // relay keeps its previous value.
                    val reason = EstateSuspensionReason.values()
                        .firstOrNull { reason ->
                            resourceManager.getString(reason.stringRes) == it.suspendReason
                        }
                    reason?.let { found -> suspendReasonRelay.accept(found) }
                }
                // pickedDate changes only when the estate has a suspend date. It takes that date
                // if the status is SUSPENDED and the current time otherwise.
                it.suspendDate?.let { suspendDate ->
                    pickedDate = (if (it.status == EstateStatus.SUSPENDED) suspendDate else null)
                        ?: Date()
                }
                // A missing or non-numeric city id falls back to DEFAULT_CITY_ID, so a currency is
                // still requested.
                val cityId = it.cityId?.toLongOrNull() ?: DEFAULT_CITY_ID
                currencyInteractor
                    .singleGetByCityId(cityId)
                    .map { currency ->
                        it.toUi(
                            resourceManager,
                            profile.id,
                            currencyInteractor,
                            wallsInteractor.getWalls(),
                            phoneNumberFormatter,
                            cityInteractor,
                            false
                        ) to currency
                    }
            }
            .bindSubscriptionAsync(
                {
                    // Status and deal type go into the relays before showEstate, so the status and
                    // reason views update from the same values.
                    val (estate, currency) = it
                    status.accept(estate.status)
                    dealType.accept(estate.dealType)
                    viewState.showEstate(estate, currency)
                },
                viewState::showError,
                { viewState.showLoader() }
            )
    }
    //endregion

    //region UIActions
    fun onBack() {
        dialogRouter.exit()
    }

    /**
     * Builds the statuses offered for the current one. For a rent deal that is ACTIVE, the list is
     * ACTIVE, SUSPENDED, RENT_AGENCY, DELETED. For a sale deal in the same state, RENT_AGENCY is
     * left out.
     */
    fun changeStatus(currentStatus: EstateStatus) {
        val list = if (dealType.value == TenantAction.RENT) {
            when (currentStatus) {
                EstateStatus.PREPARED -> arrayListOf(
                    EstateStatus.PREPARED,
                    EstateStatus.DELETED
                )
                EstateStatus.ACTIVE, EstateStatus.SUSPENDED -> arrayListOf(
                    EstateStatus.ACTIVE,
                    EstateStatus.SUSPENDED,
                    EstateStatus.RENT_AGENCY,
                    EstateStatus.DELETED
                )
                EstateStatus.RENT, EstateStatus.RENT_AGENCY -> arrayListOf(
                    EstateStatus.ACTIVE,
                    EstateStatus.DELETED
                )
                else -> arrayListOf(
                    EstateStatus.ACTIVE,
                    EstateStatus.SUSPENDED,
                    EstateStatus.DELETED
                )
            }
        } else {
            when (currentStatus) {
                EstateStatus.PREPARED -> arrayListOf(
                    EstateStatus.PREPARED,
                    EstateStatus.DELETED
                )
                EstateStatus.ACTIVE, EstateStatus.SUSPENDED -> arrayListOf(
                    EstateStatus.ACTIVE,
                    EstateStatus.SUSPENDED,
                    EstateStatus.DELETED
                )
                EstateStatus.SUSPENDED_ESS, EstateStatus.SUSPENDED_SK -> arrayListOf(
                    EstateStatus.SUSPENDED,
                    EstateStatus.DELETED
                )
                else -> arrayListOf(
                    EstateStatus.ACTIVE,
                    EstateStatus.SUSPENDED,
                    EstateStatus.DELETED
                )
            }
        }
        // The dialog marks the relay's current status, which may already differ from currentStatus
        // after an earlier selection.
        viewState.showStatusDialogSelector(list, status.value)
    }

    fun onStatusSelected(newStatus: EstateStatus) {
        status.accept(newStatus)
    }

    /**
     * Inside this method, dealType means the parameter, not the relay of the same name.
     */
    @Suppress("LongMethod")
    fun onSaveClick(
        suspendDate: String,
        price: String?,
        area: String?,
        areaLand: String?,
        description: String,
        selfNote: String,
        realtorNote: String,
        dealType: TenantAction?,
        classType: EstateClass?,
        offerType: EstateType?
    ) {
        AnalyticsInteractor.sendEvent(EstateAnalyticEvents.PARAM_APPLY)
        // A reason exists only for SUSPENDED. For any other status it is null, so validation does
        // not ask for one.
        val reason = if (status.value == EstateStatus.SUSPENDED) {
            suspendReasonRelay.value?.let { resourceManager.getString(it.stringRes) }
        } else null
        // When validation fails, the errors are already on screen and nothing is sent or loaded.
        if (checkEmptyNecessaryFields(
                price,
                area,
                areaLand,
                offerType,
                classType,
                suspendDate,
                reason
            )
        ) return

        // Each path below ends with finishLoading, whether the save succeeds or fails.
        overlayInteractor.startLoading()
        // A blank date string gives null. Otherwise the text is converted using the display
        // pattern and later reformatted to yyyy-MM-dd for the request.
        val date = suspendDate.takeIf { it.isNotBlank() }
            ?.convertBySDF("dd MMM yyyy г.")
        // Each value goes into only the fields that match its type. For example, with dealType
        // RENT, classType FLATS and price "25000", pay is "25000", price is null, areaTotal gets
        // area, and area stays null. The suspend reason is lowercased, and both reason and date
        // are sent only for SUSPENDED.
        val estateCharacteristics = EstateCharacteristics(
            status = status.value.key,
            suspendReason = reason?.lowCase().takeIf {
                status.value == EstateStatus.SUSPENDED
            },
            suspendDate = date.takeIf {
                status.value == EstateStatus.SUSPENDED
            }?.convertBySDF("yyyy-MM-dd"),
            price = price.takeIf { dealType == TenantAction.SALE },
            pay = price.takeIf { dealType == TenantAction.RENT },
            area = area.takeIf { classType == EstateClass.GARAGES },
            areaTotal = area.takeIf {
                classType in listOf(EstateClass.FLATS, EstateClass.COMMERCIAL)
            },
            areaHouse = area.takeIf {
                offerType in listOf(
                    EstateType.GARDEN,
                    EstateType.HOUSE,
                    EstateType.COTTAGE,
                    EstateType.TOWNHOUSE
                )
            },
            areaLand = areaLand.takeIf { classType == EstateClass.COTTAGES },
            description = description,
            selfNote = selfNote,
            realtorNote = realtorNote
        )
        // The estate is reloaded only after the save completes, and the whole chain is reported
        // under the start-loading and error metrics events.
        estateCharacteristicsInteractor
            .saveEstateCharacteristics(estateCharacteristics, estateObjectId)
            .andThen(updateEstateHolder.runLoadingEstate(estateObjectId))
            .sendMetrics(
                EstateAnalyticEvents.EDIT_ESTATE_CHARACTERISTIC_METRICS_START_LOADING,
                EstateAnalyticEvents.EDIT_ESTATE_CHARACTERISTIC_METRICS_ERROR_LOADING
            )
            .bindSubscriptionAsync(
                {
                    if (isFromRecommendations) {
                        AnalyticsInteractor.sendEvent(RecommendationAnalyticEvent.RECOMEND_PARAMS_SAVE_SUCCESS)
                    }
                    updateEstateHolder.runLoadingEstate(estateObjectId)
                    // Runs before the screen closes, while originalFieldsValues still holds the
                    // values as loaded.
                    sendChangeFieldsEvents(
                        estateCharacteristics,
                        dealType,
                        classType,
                        offerType
                    )
                    overlayInteractor.finishLoading()
                    snackBarInteractor.showSnackbarV2(
                        SnackbarData(
                            text = R.string.estate_characteristics_save_success
                        )
                    )
                    // Closes the dialog once the success snackbar has been requested.
                    dialogRouter.exit()
                },
                {
                    if (isFromRecommendations) {
                        AnalyticsInteractor.sendEvent(RecommendationAnalyticEvent.RECOMEND_PARAMS_SAVE_ERROR)
                    } else {
                        AnalyticsInteractor.sendEvent(EstateAnalyticEvents.PARAM_APPLY_ERROR)
                    }
                    overlayInteractor.finishLoading()
                    // The retry action calls onSaveClick again with the same arguments, so
                    // validation and the analytics event run again as well.
                    showError(it) {
                        AnalyticsInteractor.sendEvent(EstateAnalyticEvents.PARAM_APPLY_REPEATE)
                        onSaveClick(
                            suspendDate = suspendDate,
                            price = price,
                            area = area,
                            areaLand = areaLand,
                            description = description,
                            selfNote = selfNote,
                            realtorNote = realtorNote,
                            dealType = dealType,
                            classType = classType,
                            offerType = offerType
                        )
                    }
                }
            )
    }
    //endregion

    //region Analytics
    private fun showError(error: Throwable, listener: () -> Unit) {
        // Closing the alert sends the cancel event and clears the alert by filling it with
        // AlertUi.Empty.
        val onCloseClick = {
            AnalyticsInteractor.sendEvent(EstateAnalyticEvents.PARAM_APPLY_CANCEL)
            viewState.fillAlert(AlertUi.Empty)
        }
        when {
            // Network errors are checked first. Only an error that is not a network error can map
            // to ServiceError, and anything else falls back to SimpleError.
            error.isNetworkError() -> viewState.fillAlert(
                AlertUi.NetworkError(listener, onCloseClick)
            )
            error.isServerError() -> viewState.fillAlert(
                AlertUi.ServiceError(listener, onCloseClick)
            )
            else -> viewState.fillAlert(
                AlertUi.SimpleError(listener, onCloseClick)
            )
        }
    }

    /**
     * The map is cleared first, so a reload leaves no keys from a previous estate. Suspension date
     * and reason are stored only when the status is SUSPENDED.
     */
    private fun saveEstateFields(estate: Estate) {
        originalFieldsValues.clear()
        originalFieldsValues[EstateAnalyticEvents.PARAM_STATUS.eventName] = estate.status.key
        if (estate.status == EstateStatus.SUSPENDED) {
            val date = estate.suspendDate?.convertBySDF("yyyy-MM-dd")
            if (date != null) {
                originalFieldsValues[EstateAnalyticEvents.PARAM_DATA_SUSPENDED.eventName] = date
            }
            estate.suspendReason?.let {
                originalFieldsValues[EstateAnalyticEvents.PARAM_REASON_SUSPENDED.eventName] = it
            }
        }
        estate.currentPrice?.let {
            originalFieldsValues[EstateAnalyticEvents.PARAM_PRICE.eventName] =
                it.toFloat().formatAsIntOrFloat
        }
        estate.landSquare?.let {
            originalFieldsValues[EstateAnalyticEvents.PARAM_SQUARE_OUT_LAND.eventName] =
                it.toFloat().formatAsIntOrFloat
        }
        estate.houseSquare?.let {
            originalFieldsValues[EstateAnalyticEvents.PARAM_SQUARE_OUT_HOUSE.eventName] =
                it.toFloat().formatAsIntOrFloat
        }
        // Stored even when the estate has no area, unlike the optional values around it.
        originalFieldsValues[EstateAnalyticEvents.PARAM_SQUARE.eventName] = estate.getAreaByType()
        estate.description?.let {
            originalFieldsValues[EstateAnalyticEvents.PARAM_DESCRIPTION.eventName] = it
        }
        estate.selfNote?.let {
            originalFieldsValues[EstateAnalyticEvents.PARAM_REMARK.eventName] = it
        }
        estate.realtorNote?.let {
            originalFieldsValues[EstateAnalyticEvents.PARAM_REMARK_RIELT.eventName] = it
        }
    }

    /**
     * Each event is sent when its snapshot value differs from the saved value. A missing key
     * counts as null, so a field saved as null that was also absent sends nothing.
     */
    private fun sendChangeFieldsEvents(
        characteristics: EstateCharacteristics,
        dealType: TenantAction?,
        classType: EstateClass?,
        offerType: EstateType?
    ) {
        with(EstateAnalyticEvents.PARAM_STATUS) {
            if (originalFieldsValues[eventName] != characteristics.status) {
                AnalyticsInteractor.sendEvent(this)
            }
        }
        if (characteristics.status == EstateStatus.SUSPENDED.key) {
            with(EstateAnalyticEvents.PARAM_DATA_SUSPENDED) {
                if (originalFieldsValues[eventName] != characteristics.suspendDate) {
                    AnalyticsInteractor.sendEvent(this)
                }
            }
        }
        if (characteristics.status == EstateStatus.SUSPENDED.key) {
            with(EstateAnalyticEvents.PARAM_REASON_SUSPENDED) {
                if (originalFieldsValues[eventName] != characteristics.suspendReason) {
                    AnalyticsInteractor.sendEvent(this)
                }
            }
        }
        // && binds tighter than ||, so the price is compared against price for a sale and against
        // pay for a rent. Any other deal type never sends PARAM_PRICE.
        if (dealType == TenantAction.SALE && originalFieldsValues[EstateAnalyticEvents.PARAM_PRICE.eventName] != characteristics.price ||
            dealType == TenantAction.RENT && originalFieldsValues[EstateAnalyticEvents.PARAM_PRICE.eventName] != characteristics.pay
        ) {
            AnalyticsInteractor.sendEvent(EstateAnalyticEvents.PARAM_PRICE)
        }
        with(EstateAnalyticEvents.PARAM_DESCRIPTION) {
            if (originalFieldsValues[eventName] != characteristics.description) {
                AnalyticsInteractor.sendEvent(this)
            }
        }
        with(EstateAnalyticEvents.PARAM_REMARK) {
            if (originalFieldsValues[eventName] != characteristics.selfNote) {
                AnalyticsInteractor.sendEvent(this)
            }
        }
        with(EstateAnalyticEvents.PARAM_REMARK_RIELT) {
            if (originalFieldsValues[eventName] != characteristics.realtorNote) {
                AnalyticsInteractor.sendEvent(this)
            }
        }
        when {
            // Both branches report under PARAM_SQUARE, but each compares the area field that
            // onSaveClick filled for that class.
            classType == EstateClass.GARAGES -> {
                with(EstateAnalyticEvents.PARAM_SQUARE) {
                    if (originalFieldsValues[eventName] != characteristics.area) {
                        AnalyticsInteractor.sendEvent(this)
                    }
                }
            }
            classType in listOf(EstateClass.FLATS, EstateClass.COMMERCIAL) -> {
                with(EstateAnalyticEvents.PARAM_SQUARE) {
                    if (originalFieldsValues[eventName] != characteristics.areaTotal) {
                        AnalyticsInteractor.sendEvent(this)
                    }
                }
            }
        }
        when {
            offerType in listOf(
                EstateType.GARDEN,
                EstateType.HOUSE,
                EstateType.COTTAGE,
                EstateType.TOWNHOUSE
            ) -> {
                with(EstateAnalyticEvents.PARAM_SQUARE_OUT_HOUSE) {
                    if (originalFieldsValues[eventName] != characteristics.areaHouse) {
                        AnalyticsInteractor.sendEvent(this)
                    }
                }
            }
        }
        when {
            classType == EstateClass.COTTAGES -> {
                with(EstateAnalyticEvents.PARAM_SQUARE_OUT_LAND) {
                    if (originalFieldsValues[eventName] != characteristics.areaLand) {
                        AnalyticsInteractor.sendEvent(this)
                    }
                }
            }
        }
    }
    //endregion

    private fun checkEmptyNecessaryFields(
        price: String?,
        area: String?,
        areaLand: String?,
        offerType: EstateType?,
        classType: EstateClass?,
        suspendDate: String,
        reason: String?
    ): Boolean {
        // Checks each rule and reports every failing field, not just the first one. It returns
        // true when at least one field is invalid.
        var isError = false
        val containErrors = arrayListOf<EstateCharacteristicsErrorPositions>()
        if (status.value == EstateStatus.SUSPENDED) {
            if (reason.isNullOrBlank()) {
                viewState.showInvalidReasonError()
                containErrors.add(EstateCharacteristicsErrorPositions.REASON)
                isError = true
            }
            if (suspendDate.isBlank()) {
                viewState.showEmptySuspendedDateError()
                containErrors.add(EstateCharacteristicsErrorPositions.SUSPEND_DATE)
                isError = true
            }
        }
        // The price must parse as a number and not be zero. For example, "abc" parses to null and
        // fails the check.
        if (price?.toFloatOrNull().isNullOrZero()) {
            viewState.clearFocus()
            viewState.showEmptyPriceError()
            containErrors.add(EstateCharacteristicsErrorPositions.PRICE)
            isError = true
        }
        // Area is required for every offer type except LAND_COTTAGES. Land area is required only
        // for COTTAGES.
        if (offerType != EstateType.LAND_COTTAGES && area?.toFloatOrNull().isNullOrZero()) {
            viewState.clearFocus()
            viewState.showEmptyAreaError()
            containErrors.add(EstateCharacteristicsErrorPositions.AREA)
            isError = true
        }
        if (classType == EstateClass.COTTAGES && areaLand?.toFloatOrNull().isNullOrZero()) {
            viewState.clearFocus()
            viewState.showEmptyLandAreaError()
            containErrors.add(EstateCharacteristicsErrorPositions.AREA_LAND)
            isError = true
        }
        if (isError) {
            if (containErrors.size > 1) {
                // Errors are sorted by their position on screen, so the scroll goes to the topmost
                // invalid field, not the one checked first.
                containErrors.sortBy { it.positionOnUi }
            }
            containErrors.firstOrNull()?.let { viewState.scrollToPosition(it) }
        }
        return isError
    }

    //region DatePicker
    fun onChangeSuspendedDate() {
        // Opens with the last picked or loaded suspend date preselected.
        viewState.showDatePicker(
            pickedDate,
            Date()
        )
    }
    //endregion

    //region Reasons
    fun changeReason() {
        // Sends the current reason as its ordinal. When no reason is chosen, indexOf returns -1,
        // which becomes an empty list, so nothing is preselected.
        val list = listOfNotNull(
            EstateSuspensionReason.values().indexOf(suspendReasonRelay.value)
                .toLong()
                .takeIf { it >= 0 }
        )
        val params = SuspendReasonParams(
            list,
            getResultCodeByListener(selectedReasonListener)
        )
        dialogRouter.forward(SelectorScreen(params))
    }
    //endregion

    // region Lifecycle
    override fun onDestroy() {
        super.onDestroy()

        // Removes the date-picker listener registered in init.
        ResultBroadcasters.removeResultListener(DATE_PICKER_RESULT_CODE)
    }
    // endregion

    // region Error placeholder
    override fun onStubErrorActionClick() {
        // Runs the whole load again, including the snapshot, reason and date restore.
        loadEstate()
    }

    override fun onStubActionClick() {
        stubFacade.onActionClick()
    }
    // endregion

    companion object {
        /**
         * The key shared by the date-picker result listener's registration in init and its removal
         * in onDestroy.
         */
        const val DATE_PICKER_RESULT_CODE = 1138
    }
}
