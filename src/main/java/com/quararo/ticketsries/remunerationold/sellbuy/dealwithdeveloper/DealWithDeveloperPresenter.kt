/*
 * Runs the form for a deal with a developer on one ticket: it loads the ticket's developer
 * section, lets the user edit it, validates it and saves it. All form state lives in one relay of
 * `Developer`; every handler builds a changed copy and pushes it back, and one subscription sends
 * each distinct copy to the view. Developer and cottage-village choices come back from selector
 * screens through registered result listeners. Date choices come back through one shared
 * date-picker result code. A chosen developer triggers a lookup of its cottage villages. Saving
 * validates every required field first, then shows an overlay, and finally reports success or an
 * alert.
 */
package com.quararo.ticketsries.remunerationold.sellbuy.dealwithdeveloper

import com.talmetec.AnalyticsInteractor
import com.core.stuffs.android.throwable.isNetworkError
import com.core.stuffs.di.PrimitiveWrapper
import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.core.stuffs.network.FilterBuilder
import com.core.stuffs.networkstatus.NetworkStatusService
import com.core.stuffs.numbers.isNullOrZero
import com.core.stuffs.pagination.PaginationParams
import com.core.stuffs.resultlisteners.ResultBroadcasters
import com.core.stuffs.resultlisteners.ResultListener
import com.veltario.basemvp.RxMvpPresenter
import com.veltario.client.smartnavigation.android.dialog.DialogRouter
import com.veltario.coreandroid.loader.LoaderOverlayInteractor
import com.veltario.coreandroid.stub.StubFacade
import com.veltario.uikit.alert.AlertUi
import com.veltario.uikit.placeholder.PlaceholderView
import com.veltario.uikit.snackbar.SnackBarV2Interactor
import com.veltario.uikit.snackbar.SnackbarData
import com.quararo.catalogs.builder.BuilderInteractor
import com.quararo.objects.cottagevillage.CottageVillageRepository
import com.quararo.ticketsries.R
import com.quararo.ticketsries.TicketCityId
import com.quararo.ticketsries.TicketId
import com.quararo.ticketsries.business.analytics.remuneration.RemunerationAnalyticEvent
import com.quararo.ticketsries.business.remuneration.RemunerationInteractor
import com.quararo.ticketsries.data.remuneration.developer.Developer
import com.quararo.ticketsries.remunerationold.sellbuy.dealwithdeveloper.enum_.DealWithDeveloper
import com.quararo.ticketsries.remunerationold.sellbuy.tradedata.enum_.PurposeOfThePurchase
import com.jakewharton.rxrelay2.BehaviorRelay
import com.fenritro.screens.builder.BuilderParams
import com.fenritro.screens.cottages.CottageParams
import com.fenritro.selector.SelectorScreen
import io.reactivex.Single
import io.reactivex.rxkotlin.zipWith
import java.util.Date

class DealWithDeveloperPresenter(
    @TicketCityId private val ticketCityId: PrimitiveWrapper<Long>,
    @TicketId private val ticketId: PrimitiveWrapper<Long>,
    private val dialogRouter: DialogRouter,
    private val builderInteractor: BuilderInteractor,
    private val snackBarInteractor: SnackBarV2Interactor,
    private val stubFacade: StubFacade,
    private val remunerationInteractor: RemunerationInteractor,
    private val overlayInteractor: LoaderOverlayInteractor,
    private val cottageVillageRepository: CottageVillageRepository,
    private val networkStatusService: NetworkStatusService,
    override val schedulers: SchedulersProvider
) : RxMvpPresenter<DealWithDeveloperView>(), PlaceholderView.Listener {

    /**
     * The single source of form state. Handlers read its latest `value` and replace it, so they
     * depend on `loadDeveloper` or `onClearClick` having already accepted a value.
     */
    private val dealWithDeveloper = BehaviorRelay.create<Developer>()
    /**
     * Unwrapped once at construction. It serves both as the `city_id` filter and as the city
     * passed to the selector screens.
     */
    private val ticketCity = ticketCityId.value

    /**
     * Starts true, so only the first emission after creation, or after `onClearClick`, writes the
     * text fields. Later emissions update only the non-text values.
     */
    private var allowedChangeTextFields = true

    /**
     * The selector returns a list of ids, and only the first is used. An empty list would make
     * `first()` throw.
     */
    private val onDeveloperSelected = ResultListener { result ->
        onDeveloperSelected((result as List<Long>).first())
    }

    private val onCottageVillageSelected = ResultListener { result ->
        onCottageVillageSelected((result as List<Long>).first())
    }

    /**
     * Order is safe because the relay replays its latest value to a new subscriber, and
     * `loadDeveloper` only accepts asynchronously.
     */
    init {
        loadDeveloper()
        registerResult(onDeveloperSelected)
        registerResult(onCottageVillageSelected)
        // Only these seven fields count as a change. Edits to names, contract number or the two
        // costs reach no subscriber, so typing never pushes values back into the view. After a
        // clear, `Developer()` is filtered out if these fields already matched.
        dealWithDeveloper
            .distinctUntilChanged { old, developer ->
                old.estateTypeName == developer.estateTypeName
                        && old.purposePurchaseName == developer.purposePurchaseName
                        && old.idDeveloper == developer.idDeveloper
                        && old.idCottageVillage == developer.idCottageVillage
                        && old.dateMainContract == developer.dateMainContract
                        && old.settlementDateWithDeveloper == developer.settlementDateWithDeveloper
                        && old.registrationEndDate == developer.registrationEndDate
            }
            .map { it.toUi() }
            .bindSubscriptionAsync(
                onNext = {
                    viewState.setDeveloperValue(it)
                    if (allowedChangeTextFields) {
                        // Runs once per flag reset, so text the user is typing isn't overwritten
                        // by later emissions.
                        viewState.setDeveloperTextValue(it)
                        allowedChangeTextFields = false
                    }
                }
            )
    }

    /**
     * Choosing the same village again does nothing. Otherwise the village is looked up by id
     * within the ticket's city. The first result supplies id and name, and an empty result sets
     * both to null.
     */
    private fun onCottageVillageSelected(cottageId: Long) {
        if (cottageId != dealWithDeveloper.value.idCottageVillage) {
            val essentialOffer = FilterBuilder().run {
                and {
                    equals("newcottage_id", cottageId)
                    equals("city_id", ticketCity)
                }
                build()
            }
            val paination = PaginationParams(50, 0)
            cottageVillageRepository.getList(paination, essentialOffer)
                .bindSubscriptionAsync(
                    onSuccess = { cottageVillage ->
                        dealWithDeveloper.accept(dealWithDeveloper.value!!.copy(
                            idCottageVillage = cottageVillage.firstOrNull()?.id,
                            nameCottageVillage = cottageVillage.firstOrNull()?.name
                        ))
                    }
                )
        }
    }

    /**
     * A date picker may still be waiting on the shared code, so its listener is dropped here.
     */
    override fun onDestroy() {
        super.onDestroy()
        ResultBroadcasters.removeResultListener(DATE_PICKER_RESULT_CODE)
    }

    /**
     * An error stub's action reloads the section, the same as retry.
     */
    override fun onStubErrorActionClick() {
        onRetryClick()
    }

    override fun onStubActionClick() {
        stubFacade.onActionClick()
    }

    fun onBackClick() {
        dialogRouter.exit()
    }

    fun onRetryClick() {
        loadDeveloper()
    }

    /**
     * Resets icons, errors and focus in the view, then replaces the state with a fresh
     * `Developer()`.
     */
    fun onClearClick() {
        AnalyticsInteractor.sendEvent(RemunerationAnalyticEvent.PAYMENT_DEVELOPER_CANCEL)
        viewState.clearFocus()
        viewState.clearEstateTypeIcon()
        viewState.clearPurposePurchaseIcon()
        viewState.clearDeveloperIcon()
        viewState.clearCottageVillageIcon()
        viewState.clearErrorMainContractNumber()
        viewState.clearErrorCostUnderContract()
        viewState.clearErrorActualCostValue()
        viewState.clearDeveloperTextValue()
        viewState.clearDateMainContractIcon()
        viewState.clearSettlementDateWithDeveloperIcon()
        viewState.clearRegistrationEndDateIcon()
        // Re-enabled so the next emission fills the text fields again.
        allowedChangeTextFields = true
        dealWithDeveloper.accept(Developer())
    }

    /**
     * Nothing is sent unless every check passes. The overlay started here is finished in both
     * branches. On success the dialog closes and `true` is broadcast under `REQUEST_CODE`. On
     * error both alerts retry by calling this method again, and dismissing resets the alert to
     * `AlertUi.Empty`.
     */
    fun onSaveClick() {
        if (checkPossibilitySave()) {
            overlayInteractor.startLoading()
            remunerationInteractor.saveFieldsDeveloper(ticketId.value, dealWithDeveloper.value)
                .bindSubscriptionAsync(
                    onSuccess = {
                        AnalyticsInteractor.sendEvent(RemunerationAnalyticEvent.PAYMENT_DEVELOPER_ADD_SUCCESS)
                        overlayInteractor.finishLoading()
                        dialogRouter.exit()
                        ResultBroadcasters.sendResult(
                            REQUEST_CODE,
                            true
                        )
                        snackBarInteractor.showSnackbarV2(
                            SnackbarData(message = R.string.shared_data_saved)
                        )
                    },
                    onError = {
                        AnalyticsInteractor.sendEvent(RemunerationAnalyticEvent.PAYMENT_DEVELOPER_ADD_ERROR)
                        overlayInteractor.finishLoading()
                        viewState.clearFocus()
                        if (it.isNetworkError()) {
                            // Network failures get a distinct alert. Every other error falls
                            // through to the simple error alert.
                            viewState.fillAlert(
                                AlertUi.NetworkError(
                                    { onSaveClick() },
                                    { viewState.fillAlert(AlertUi.Empty) }
                                )
                            )
                        } else {
                            viewState.fillAlert(
                                AlertUi.SimpleError(
                                    { onSaveClick() },
                                    { viewState.fillAlert(AlertUi.Empty) }
                                )
                            )
                        }
                    }
                )
        }
    }

    fun onEstateTypeClick() {
        val selected = dealWithDeveloper.value.purposePurchaseName?.key
        viewState.showEstateTypeDialogSelector(selected)
    }

    fun onPurposePurchaseClick() {
        val selected = dealWithDeveloper.value.purposePurchaseName?.key
        viewState.showPurposePurchaseDialogSelector(selected)
    }

    /**
     * Each selection stores the chosen value through a copy, and the subscription then redraws the
     * view.
     */
    fun onPurposePurchaseSelected(value: PurposeOfThePurchase) {
        dealWithDeveloper.accept(dealWithDeveloper.value!!.copy(purposePurchaseName = value))
    }

    fun onEstateTypeSelected(value: DealWithDeveloper) {
        dealWithDeveloper.accept(dealWithDeveloper.value!!.copy(estateTypeName = value))
    }

    fun onClearEstateTypeClick() {
        viewState.clearEstateTypeIcon()
        dealWithDeveloper.accept(dealWithDeveloper.value!!.copy(
            estateTypeName = null
        ))
    }

    fun onClearPurposePurchaseClick() {
        viewState.clearPurposePurchaseIcon()
        dealWithDeveloper.accept(dealWithDeveloper.value!!.copy(
            purposePurchaseName = null
        ))
    }

    /**
     * The village is cleared along with the developer, because villages are looked up filtered by
     * `builder_id`.
     */
    fun onClearDeveloperClick() {
        viewState.clearDeveloperIcon()
        dealWithDeveloper.accept(dealWithDeveloper.value!!.copy(
            idDeveloper = null,
            nameDeveloper = null,
            idCottageVillage = null,
            nameCottageVillage = null
        ))
    }

    /**
     * These three text setters don't change any compared field, so they update state without
     * redrawing.
     */
    fun afterActualCostValueChanged(cost: String) {
        dealWithDeveloper.accept(dealWithDeveloper.value!!.copy(actualCostValue = cost))
    }

    fun afterCostUnderContractChanged(costUnderContract: String) {
        dealWithDeveloper.accept(dealWithDeveloper.value!!.copy(costUnderContract = costUnderContract))
    }

    fun afterMainContractNumberChanged(number: String) {
        dealWithDeveloper.accept(dealWithDeveloper.value!!.copy(mainContractNumber = number))
    }

    fun onClearCottageVillageClick() {
        viewState.clearCottageVillageIcon()
        dealWithDeveloper.accept(dealWithDeveloper.value!!.copy(
            idCottageVillage = null,
            nameCottageVillage = null
        ))
    }

    fun onClearDateMainContractClick() {
        viewState.clearDateMainContractIcon()
        dealWithDeveloper.accept(dealWithDeveloper.value!!.copy(
            dateMainContract = null
        ))
    }

    fun onClearRegistrationEndDateClick() {
        viewState.clearRegistrationEndDateIcon()
        dealWithDeveloper.accept(dealWithDeveloper.value!!.copy(
            registrationEndDate = null
        ))
    }

    fun onClearSettlementDateWithDeveloperClick() {
        viewState.clearSettlementDateWithDeveloperIcon()
        dealWithDeveloper.accept(dealWithDeveloper.value!!.copy(
            settlementDateWithDeveloper = null
        ))
    }

    /**
     * The current developer, if any, is sent as the only preselected id. The result code ties the
     * selector's answer to `onDeveloperSelected`.
     */
    fun onDeveloperClick() {
        val developerId = dealWithDeveloper.value.idDeveloper
        val items = mutableListOf<Long>()
        if (developerId != null) {
            items.add(developerId)
        }
        val params = BuilderParams(
            cityId = ticketCity,
            titleRes = R.string.shared_developer,
            selectedIds = items,
            resultCode = getResultCodeByListener(onDeveloperSelected)
        )
        dialogRouter.forward(SelectorScreen(params))
    }

    fun onCottageVillageClick() {
        val developerId = dealWithDeveloper.value.idDeveloper
        val cottageVillageId = dealWithDeveloper.value.idCottageVillage
        val items = mutableListOf<Long>()
        if (cottageVillageId != null) {
            items.add(cottageVillageId)
        }
        // With no developer chosen, `builderId` falls back to 0.
        val params = CottageParams(
            cityId = ticketCity,
            builderId = developerId ?: 0,
            selectedIds = items,
            resultCode = getResultCodeByListener(onCottageVillageSelected)
        )
        dialogRouter.forward(SelectorScreen(params))
    }

    /**
     * All three date pickers share one result code. Each click replaces the previous listener, so
     * the date goes only to the field whose picker opened last. The listener removes itself after
     * one result, and the picker opens on today's date when the field is empty.
     */
    fun onDateMainContractClick() {
        ResultBroadcasters.setResultListener(DATE_PICKER_RESULT_CODE, ResultListener {
            dealWithDeveloper.accept(dealWithDeveloper.value!!.copy(dateMainContract = it as Date))
            ResultBroadcasters.removeResultListener(DATE_PICKER_RESULT_CODE)
        })
        val selected = dealWithDeveloper.value.dateMainContract
        viewState.showDatePicker(selected ?: Date())
    }

    fun onSettlementDateWithDeveloperClick() {
        ResultBroadcasters.setResultListener(DATE_PICKER_RESULT_CODE, ResultListener {
            dealWithDeveloper.accept(dealWithDeveloper.value!!.copy(settlementDateWithDeveloper = it as Date))
            ResultBroadcasters.removeResultListener(DATE_PICKER_RESULT_CODE)
        })
        val selected = dealWithDeveloper.value.settlementDateWithDeveloper
        viewState.showDatePicker(selected ?: Date())
    }

    fun onRegistrationEndDateClick() {
        ResultBroadcasters.setResultListener(DATE_PICKER_RESULT_CODE, ResultListener {
            dealWithDeveloper.accept(dealWithDeveloper.value!!.copy(registrationEndDate = it as Date))
            ResultBroadcasters.removeResultListener(DATE_PICKER_RESULT_CODE)
        })
        val selected = dealWithDeveloper.value.registrationEndDate
        viewState.showDatePicker(selected ?: Date())
    }

    /**
     * Used at start and on retry. It fills the relay with the `developer` part of the ticket's
     * fields, or shows the error state.
     */
    private fun loadDeveloper() {
        viewState.showLoader()
        remunerationInteractor.getFields(ticketId.value)
            .bindSubscriptionAsync(
                onSuccess = { dealWithDeveloper.accept(it.developer) },
                onError = viewState::showError
            )
    }

    /**
     * Picking the current developer again does nothing. Otherwise the developer is fetched and
     * zipped with its villages in the ticket's city. For example, one village found means it is
     * preselected. Zero or three villages found means the village is null and its icon is cleared.
     */
    private fun onDeveloperSelected(builderId: Long) {
        if (builderId != dealWithDeveloper.value.idDeveloper) {
            builderInteractor
                .getById(builderId)
                .flatMap { developer ->
                    val essentialOffer = FilterBuilder().run {
                        and {
                            equals("city_id", ticketCity)
                            equals("builder_id", developer.id)
                        }
                        build()
                    }
                    val paination = PaginationParams(50, 0)
                    Single.just(developer)
                        .zipWith(cottageVillageRepository.getList(paination, essentialOffer))
                }
                .bindSubscriptionAsync(
                    onSuccess = { (developer, cottageVillage) ->
                        // A cottage village is preselected only when the developer has exactly one
                        val item = if (cottageVillage.size == 1) cottageVillage.first() else null
                        if (item == null) {
                            viewState.clearCottageVillageIcon()
                        }
                        dealWithDeveloper.accept(dealWithDeveloper.value!!.copy(
                            idDeveloper = developer.id,
                            nameDeveloper = developer.name,
                            idCottageVillage = item?.id,
                            nameCottageVillage = item?.name
                        ))
                    }
                )
        }
    }

    /**
     * Every check runs, with no early return, so all missing fields are flagged at once. Ids of 0
     * count as missing, and so do blank strings. For example, with only the estate type set, nine
     * errors are shown and false is returned.
     */
    private fun checkPossibilitySave(): Boolean {
        viewState.clearFocus()
        var possible = true
        if (dealWithDeveloper.value.estateTypeName == null) {
            viewState.showErrorEstateType()
            possible = false
        }
        if (dealWithDeveloper.value.purposePurchaseName == null) {
            viewState.showErrorPurposePurchase()
            possible = false
        }
        if (dealWithDeveloper.value.idDeveloper.isNullOrZero()) {
            viewState.showErrorDeveloper()
            possible = false
        }
        if (dealWithDeveloper.value.idCottageVillage.isNullOrZero()) {
            viewState.showErrorCottageVillage()
            possible = false
        }
        if (dealWithDeveloper.value.mainContractNumber.isNullOrBlank()) {
            viewState.showErrorMainContractNumber()
            possible = false
        }
        if (dealWithDeveloper.value.costUnderContract.isNullOrBlank()) {
            viewState.showErrorCostUnderContract()
            possible = false
        }
        if (dealWithDeveloper.value.actualCostValue.isNullOrBlank()) {
            viewState.showErrorActualCostValue()
            possible = false
        }
        if (dealWithDeveloper.value.dateMainContract == null) {
            viewState.showErrorDateMainContract()
            possible = false
        }
        if (dealWithDeveloper.value.settlementDateWithDeveloper == null) {
            viewState.showErrorSettlementDateWithDeveloper()
            possible = false
        }
        if (dealWithDeveloper.value.registrationEndDate == null) {
            viewState.showErrorRegistrationEndDate()
            possible = false
        }
        return possible
    }

    companion object {
        // Result code shared by all date picker dialogs of this screen
        private const val DATE_PICKER_RESULT_CODE = 1138
        /**
         * Key under which a successful save is broadcast as `true` to whoever listens.
         */
        private const val REQUEST_CODE = 86414
    }
}
