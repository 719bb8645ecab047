/*
 * Drives a trade-data form for a ticket's remuneration. It loads saved fields plus the ticket's
 * client and keeps the whole form in one BehaviorRelay of TradeData. Every edit, selection or
 * clear rebuilds that value by copy. A subscription started in init maps selected changes to UI
 * models and contract-member fields and pushes them to the view, while two flags decide whether
 * text inputs get overwritten. Builder, developer company and GP come back from selector screens
 * through registered ResultListeners, and the contract date comes back through a one-shot
 * listener. Saving first validates required fields, marking each gap and scrolling to the topmost
 * one, then submits and closes.
 */
package com.quararo.ticketsries.remunerationold.sellbuy.tradedata

import android.content.Context
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import com.talmetec.AnalyticsInteractor
import com.core.models.data.developercompany.DeveloperCompany
import com.core.stuffs.android.KeyboardInfoHolder
import com.core.stuffs.android.throwable.isNetworkError
import com.core.stuffs.di.PrimitiveWrapper
import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.core.stuffs.network.FilterBuilder
import com.core.stuffs.numbers.isNullOrZero
import com.core.stuffs.pagination.PaginationParams
import com.core.stuffs.resources.ColorDesc
import com.core.stuffs.resources.ResourceManager
import com.core.stuffs.resultlisteners.ResultBroadcasters
import com.core.stuffs.resultlisteners.ResultListener
import com.core.stuffs.string.empty
import com.veltario.basemvp.RxMvpPresenter
import com.veltario.client.smartnavigation.android.dialog.DialogRouter
import com.veltario.coreandroid.dialogs.dialog.DialogFragment
import com.veltario.coreandroid.dialogs.dialog.showDialog
import com.veltario.coreandroid.loader.LoaderOverlayInteractor
import com.veltario.coreandroid.recycler.screensconstructor.ScreenElementKey
import com.veltario.coreandroid.recycler.screensconstructor.delegate.textfield.TextFieldDelegate
import com.veltario.coreandroid.recycler.screensconstructor.element.textfield.InputType
import com.veltario.coreandroid.recycler.screensconstructor.element.textfield.TextFieldElement
import com.veltario.coreandroid.stub.StubFacade
import com.veltario.uikit.alert.AlertUi
import com.veltario.uikit.placeholder.PlaceholderView
import com.veltario.uikit.snackbar.SnackBarV2Interactor
import com.veltario.uikit.snackbar.SnackbarData
import com.veltario.uikit.text.field.TextFieldItem
import com.quararo.catalogs.builder.BuilderInteractor
import com.quararo.catalogs.currency.CurrencyInteractor
import com.quararo.objects.newhouseinnewcomplex.NewHouseInNewComplexInteractor
import com.quararo.ticketsries.R
import com.quararo.ticketsries.TicketCityId
import com.quararo.ticketsries.TicketId
import com.quararo.ticketsries.business.analytics.remuneration.RemunerationAnalyticEvent
import com.quararo.ticketsries.business.remuneration.RemunerationInteractor
import com.quararo.ticketsries.business.ticket.TicketInteractor
import com.quararo.ticketsries.data.remuneration.tradedata.TradeData
import com.jakewharton.rxrelay2.BehaviorRelay
import com.fenritro.screens.builder.BuilderParams
import com.fenritro.screens.developercompany.DeveloperCompanyParams
import com.fenritro.screens.gp.GPParams
import com.fenritro.selector.SelectorScreen
import java.util.Date

/**
 * Implements PlaceholderView.Listener for the stub retry and action buttons, and
 * TextFieldDelegate.Listener for the dynamic contract-member fields. All state lives in tradeData,
 * so every handler reads tradeData.value and writes a modified copy.
 */
class TradeDataPresenter(
    @TicketCityId private val ticketCityId: PrimitiveWrapper<Long>,
    @TicketId private val ticketId: PrimitiveWrapper<Long>,
    private val dialogRouter: DialogRouter,
    private val builderInteractor: BuilderInteractor,
    private val newHouseInNewComplexInteractor: NewHouseInNewComplexInteractor,
    private val ticketInteractor: TicketInteractor,
    private val snackBarInteractor: SnackBarV2Interactor,
    private val stubFacade: StubFacade,
    private val remunerationInteractor: RemunerationInteractor,
    private val currencyInteractor: CurrencyInteractor,
    private val overlayInteractor: LoaderOverlayInteractor,
    private val resourceManager: ResourceManager,
    override val schedulers: SchedulersProvider
) : RxMvpPresenter<TradeDataView>(), PlaceholderView.Listener, TextFieldDelegate.Listener {

    /**
     * Starts with an empty TradeData so value is never null; the init pipeline skips this default
     * and waits for loaded data.
     */
    private val tradeData: BehaviorRelay<TradeData> = BehaviorRelay.createDefault(TradeData())

    /**
     * Unwrapped once; it is the city for the builder and GP selectors, the GP filter and the
     * currency lookup.
     */
    val ticketCity: Long = ticketCityId.value

    /**
     * When true, the next emission writes all plain text inputs and the flag drops to false, so
     * later emissions leave typed text alone; onClearClick sets it back to true.
     */
    private var allowedChangeTextFields = true
    /**
     * False while the user types into a member field, so that edit does not resend the member
     * list; add, delete and clear set it to true so the list is rebuilt.
     */
    private var allowedChangeDynamicTextFields = true

    /**
     * Selector results arrive as a list of ids; only the first is used.
     */
    private val onBuilderSelected = ResultListener {
        onBuilderSelected((it as List<Long>).first())
    }

    /**
     * Results that are not a DeveloperCompany are ignored.
     */
    private val onDeveloperCompanySelected = ResultListener {
        onDeveloperCompanySelected(it as? DeveloperCompany ?: return@ResultListener)
    }

    private val onGPSelected = ResultListener {
        onGPSelected((it as List<Long>).first())
    }

    init {
        loadTradeData()

        // Registering ties each listener to a result code, which the selector screens later
        // receive through getResultCodeByListener.
        registerResult(onBuilderSelected)
        registerResult(onDeveloperCompanySelected)
        registerResult(onGPSelected)

        // The comparer only looks at members, purpose, builder, company, GP and the three dates. A
        // change to just floor, area, rooms, numbers or costs is therefore dropped, and the view
        // is not redrawn while the user types in those fields.
        tradeData.skip(1).distinctUntilChanged { old, new ->
            old.contractMembers == new.contractMembers &&
                old.purposePurchaseName == new.purposePurchaseName &&
                old.builderId == new.builderId &&
                old.builderCompanyId == new.builderCompanyId &&
                old.gpId == new.gpId &&
                old.mainContractDate == new.mainContractDate &&
                old.settlementDateWithDeveloper == new.settlementDateWithDeveloper &&
                old.registrationEndDate == new.registrationEndDate
        }.map {
            // Pairs the UI model with one text field per member. For three members, index 0 gets
            // the main-member hint and no icon, indexes 1 and 2 get a delete icon, and only index
            // 2, the last, gets the larger spacing_l bottom gap.
            it.toUi() to it.contractMembers.mapIndexed { index, member ->
                val isMain = index == 0
                val isLast = index == it.contractMembers.lastIndex
                TextFieldElement(
                    key = ContractMember(index),
                    inputType = InputType.TEXT,
                    text = member,
                    hintRes = if (isMain) R.string.shared_main_member_fio
                    else R.string.shared_member_fio,
                    textFieldItem = if (isMain) TextFieldItem.None
                    else TextFieldItem.IconRes(
                        resId = R.drawable.ic_delete,
                        tintDesc = ColorDesc.systemError
                    ),
                    bottomContainerHeight = if (isLast) R.dimen.spacing_l else R.dimen.spacing_xm
                )
            }
        }.bindSubscriptionAsync(
            onNext = {
                viewState.setTradeDataValue(it.first)
                if (allowedChangeDynamicTextFields) {
                    viewState.setContractMembers(it.second)
                }
                if (allowedChangeTextFields) {
                    // Text values and the city's currency symbol are written only on the first
                    // emission after a load or a clear.
                    viewState.setTradeDataTextValue(it.first, getCurrencySymbol())
                    allowedChangeTextFields = false
                }
            }
        )

        // Button visibility follows the keyboard; distinctUntilChanged skips repeated open or
        // closed states.
        KeyboardInfoHolder.observe().distinctUntilChanged()
            .bindSubscriptionAsync(
                onNext = {
                    viewState.changeButtonVisibility(it.isOpen)
                }
            )
    }

    /**
     * Picking the current GP again does nothing. Otherwise the GP is looked up in this city with
     * deleted entries included, and the first match sets GP and builder together; an empty result
     * clears all four fields.
     */
    private fun onGPSelected(gpId: Long) {
        if (tradeData.value.gpId == null || gpId != tradeData.value.gpId) {
            val filters = FilterBuilder().apply {
                and {
                    equals("city_id", ticketCity.toString())
                    equals("newhouses_id", gpId)
                }
            }.build()

            newHouseInNewComplexInteractor.getByFilters(
                filter = filters,
                params = PaginationParams(limit = 50, offset = 0),
                withDeleted = true
            ).bindSubscriptionAsync(
                onSuccess = {
                    val gp = it.firstOrNull()
                    tradeData.accept(tradeData.value.copy(
                        gpId = gp?.gp,
                        gpName = gp?.gpName,
                        builderId = gp?.builderId,
                        builderName = gp?.builderName
                    ))
                }
            )
        }
    }

    /**
     * Looked up from the ticket city on each call.
     */
    private fun getCurrencySymbol() =
        currencyInteractor.getByCityId(ticketCity).symbol

    /**
     * The date listener removes itself after a result; this removal covers a picker closed without
     * one.
     */
    override fun onDestroy() {
        super.onDestroy()
        // result code of the contract date picker
        ResultBroadcasters.removeResultListener(1138)
    }

    override fun onStubErrorActionClick() {
        onRetryClick()
    }

    override fun onStubActionClick() {
        stubFacade.onActionClick()
    }

    /**
     * Replaces the member at the key's index. The flag is cleared first so the emission this
     * causes does not rebuild the fields being typed in.
     */
    override fun afterTextChangeListener(key: ScreenElementKey, text: String) {
        when (key) {
            is ContractMember -> {
                allowedChangeDynamicTextFields = false
                tradeData.accept(tradeData.value.copy(contractMembers = tradeData.value.contractMembers.toMutableList().apply {
                    this[key.index] = text
                }))
            }
        }
    }

    /**
     * Only non-main members show the delete icon, so index 0, the client, cannot be removed from
     * the view. Focus is cleared and the flag set so the shorter list is redrawn with new
     * index-based keys.
     */
    override fun onRightItemClickListener(key: ScreenElementKey) {
        when (key) {
            is ContractMember -> {
                viewState.clearFocus()
                allowedChangeDynamicTextFields = true
                tradeData.accept(tradeData.value.copy(contractMembers = tradeData.value.contractMembers.toMutableList().apply {
                    this.removeAt(key.index)
                }))
            }
        }
    }

    fun onBackClick() {
        dialogRouter.exit()
    }

    fun onRetryClick() {
        loadTradeData()
    }

    /**
     * Choosing the same company again is a no-op; otherwise only the company id and name change.
     */
    private fun onDeveloperCompanySelected(developerCompany: DeveloperCompany) {
        if (tradeData.value.builderCompanyId == null || developerCompany.id != tradeData.value.builderCompanyId) {
            tradeData.accept(tradeData.value.copy(
                builderCompanyId = developerCompany.id,
                builderCompanyName = developerCompany.name
            ))
        }
    }

    /**
     * This setter and the ones below change fields outside the init comparer. They update state
     * for saving without redrawing the view.
     */
    fun afterActualCostChanged(actualCost: String) {
        tradeData.accept(tradeData.value.copy(actualCostValue = actualCost))
    }

    fun afterAreaChanged(area: String) {
        tradeData.accept(tradeData.value.copy(area = area))
    }

    fun afterContractNumberChanged(contractNumber: String) {
        tradeData.accept(tradeData.value.copy(mainContractNum = contractNumber))
    }

    fun afterFlatNumberChanged(flatNumber: String) {
        tradeData.accept(tradeData.value.copy(houseNumber = flatNumber))
    }

    fun afterFlatNumberOnCourtChanged(flatNumberOnCourt: String) {
        tradeData.accept(tradeData.value.copy(numberOnSite = flatNumberOnCourt))
    }

    fun afterFloorChanged(floor: String) {
        tradeData.accept(tradeData.value.copy(floor = floor))
    }

    fun afterObjectCostChanged(objectCost: String) {
        tradeData.accept(tradeData.value.copy(costUnderContract = objectCost))
    }

    fun afterRoomsCountChanged(roomsCount: String) {
        tradeData.accept(tradeData.value.copy(roomsCount = roomsCount))
    }

    /**
     * Appends an empty member; the flag is set so the new field appears.
     */
    fun onAddMemberClick() {
        allowedChangeDynamicTextFields = true
        tradeData.accept(tradeData.value.copy(contractMembers = tradeData.value.contractMembers.toMutableList().apply {
            this.add(String.empty())
        }))
    }

    /**
     * The GP and company selectors both receive builderId, so clearing the builder clears them
     * too.
     */
    fun onClearBuilderClick() {
        viewState.clearBuilderError()
        tradeData.accept(tradeData.value.copy(
            builderId = null,
            builderName = null,
            gpId = null,
            gpName = null,
            builderCompanyId = null,
            builderCompanyName = null
        ))
    }

    fun onClearBuilderCompanyClick() {
        tradeData.accept(tradeData.value.copy(
            builderCompanyId = null,
            builderCompanyName = null
        ))
    }

    /**
     * Clears only the GP; builder and company stay.
     */
    fun onClearGPClick() {
        viewState.clearGPError()
        tradeData.accept(tradeData.value.copy(
            gpId = null,
            gpName = null
        ))
    }

    /**
     * Resets the form to a fresh TradeData but keeps the first member, the ticket's client,
     * through subList(0, 1). That call needs at least one member, and loadTradeData always inserts
     * one. Both flags are set so the emptied values reach every field.
     */
    fun onClearClick() {
        AnalyticsInteractor.sendEvent(RemunerationAnalyticEvent.PAYMENT_BUILDER_CANCEL)
        viewState.run {
            clearFocus()
            clearBuilderError()
            clearFloorError()
            clearFlatNumberOnCourtError()
            clearRoomsCountError()
            clearAreaError()
            clearContractDateError()
            clearContractNumberError()
            clearObjectCostError()
            clearActualCostError()
            clearTradeDataTextValue()
        }
        allowedChangeTextFields = true
        allowedChangeDynamicTextFields = true
        tradeData.accept(TradeData(contractMembers = tradeData.value.contractMembers.subList(0, 1)))
    }

    /**
     * An invalid form stops here once its errors are shown. The ticket id and the current snapshot
     * are read once, so edits made during the request are not sent.
     */
    fun onSaveClick() {
        if (!checkPossibilitySave()) return
        overlayInteractor.startLoading()
        val ticketId: Long = this.ticketId.value
        val tradeData: TradeData = this.tradeData.value
        // On success the screen closes and true is broadcast under code 86414. On failure the
        // overlay ends and an alert offers a retry that runs onSaveClick again, validation
        // included.
        remunerationInteractor.saveFieldsTradeData(ticketId, tradeData)
            .bindSubscriptionAsync(
                onSuccess = {
                    AnalyticsInteractor.sendEvent(RemunerationAnalyticEvent.PAYMENT_BUILDER_ADD_SUCCESS)
                    overlayInteractor.finishLoading()
                    dialogRouter.exit()
                    ResultBroadcasters.sendResult(86414, true)
                    snackBarInteractor.showSnackbarV2(
                        SnackbarData(messageRes = R.string.shared_data_saved)
                    )
                },
                onError = {
                    AnalyticsInteractor.sendEvent(RemunerationAnalyticEvent.PAYMENT_BUILDER_ADD_ERROR)
                    overlayInteractor.finishLoading()
                    viewState.clearFocus()
                    if (it.isNetworkError()) {
                        // Network failures get their own alert; closing either alert replaces it
                        // with AlertUi.Empty.
                        viewState.fillAlert(
                            AlertUi.NetworkError(
                                onButtonClick = { onSaveClick() },
                                onCloseClick = { viewState.fillAlert(AlertUi.Empty) }
                            )
                        )
                    } else {
                        viewState.fillAlert(AlertUi.SimpleError(
                            onButtonClick = { onSaveClick() },
                            onCloseClick = { viewState.fillAlert(AlertUi.Empty) }
                        ))
                    }
                }
            )
    }

    /**
     * The current builder, if any, is preselected; listOfNotNull gives an empty list when there is
     * none.
     */
    fun onBuilderClick() {
        dialogRouter.forward(
            SelectorScreen(
                BuilderParams(
                    cityId = ticketCity,
                    titleRes = R.string.shared_builder,
                    selectedIds = listOfNotNull(tradeData.value.builderId),
                    resultCode = getResultCodeByListener(onBuilderSelected)
                )
            )
        )
    }

    fun onBuilderCompanyClick() {
        dialogRouter.forward(
            SelectorScreen(
                DeveloperCompanyParams(
                    selectedIds = listOfNotNull(tradeData.value.builderCompanyId),
                    builderId = tradeData.value.builderId,
                    resultCode = getResultCodeByListener(onDeveloperCompanySelected)
                )
            )
        )
    }

    /**
     * Without a builder, the GP selector gets 0L as the builder.
     */
    fun onGPClick() {
        dialogRouter.forward(
            SelectorScreen(
                GPParams(
                    cityId = ticketCity,
                    builder = tradeData.value.builderId ?: 0L,
                    selectedIds = listOfNotNull(tradeData.value.gpId),
                    resultCode = getResultCodeByListener(onGPSelected)
                )
            )
        )
    }

    /**
     * Joins five resource strings into a help message. It then finds each highlighted phrase by
     * indexOf, the first occurrence in the joined text, and sets a bold span on one phrase and
     * primary-colour spans on the two cost headings.
     */
    fun onHelpClick(context: Context) {
        val text = "${resourceManager.getString(R.string.remuneration_specify_price_accurately)} ${resourceManager.getString(R.string.remuneration_to_the_penny)}\n\n"+
            resourceManager.getString(R.string.shared_cost_object)+"\n"+
            "${resourceManager.getString(R.string.remuneration_strictly_from_final_contract_by_developer)}\n\n"+
            resourceManager.getString(R.string.lawyer_ticket_actual_cost_value)+"\n"+
            "${resourceManager.getString(R.string.remuneration_conditions_for_determining_cost)}"

        val boldStart = text.indexOf(resourceManager.getString(R.string.remuneration_to_the_penny))
        val boldEnd = boldStart + resourceManager.getString(R.string.remuneration_to_the_penny).length

        val objectCost = text.indexOf(resourceManager.getString(R.string.shared_cost_object))
        val objectCostLength = resourceManager.getString(R.string.shared_cost_object).length

        val actualCostStart = text.indexOf(resourceManager.getString(R.string.lawyer_ticket_actual_cost_value))
        val actualCostEnd = actualCostStart + resourceManager.getString(R.string.lawyer_ticket_actual_cost_value).length

        val spannable = SpannableStringBuilder(text)
        spannable.setSpan(StyleSpan(Typeface.BOLD), boldStart, boldEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannable.setSpan(ForegroundColorSpan(ColorDesc.textPrimary.create(context)), objectCost, objectCost + objectCostLength, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannable.setSpan(ForegroundColorSpan(ColorDesc.textPrimary.create(context)), actualCostStart, actualCostEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        dialogRouter.showDialog(
            arguments = DialogFragment.Arguments(
                titleRes = R.string.remuneration_cost_according_to_DDY,
                message = spannable,
                positiveButtonRes = R.string.shared_understandably,
                cancelable = false
            )
        )
    }

    /**
     * Registers a listener on code 1138 that stores the picked Date and unregisters itself. It
     * then opens the picker at the saved date, or at the current time if there is none.
     */
    fun onContractDateClick() {
        ResultBroadcasters.setResultListener(
            1138,
            ResultListener {
                val date = it as Date
                tradeData.accept(tradeData.value.copy(
                    mainContractDate = date
                ))
                ResultBroadcasters.removeResultListener(1138)
            }
        )
        viewState.showDatePicker(tradeData.value.mainContractDate ?: Date())
    }

    /**
     * Fetches the saved fields, then the ticket, and inserts the client's fio at index 0 of the
     * members, or an empty string when the ticket has no client. The loader stays until both calls
     * succeed; any error shows the error state, whose retry calls this method again.
     */
    private fun loadTradeData() {
        viewState.showLoader()

        remunerationInteractor.getFields(ticketId.value)
            .flatMap { remuneration ->
                ticketInteractor.getById(ticketId.value)
                    .map {
                        // the ticket's client is always the first contract member
                        val tempTradeData = remuneration.tradeData.contractMembers.toMutableList()
                        tempTradeData.add(0, it.client?.fio?.toString().orEmpty())
                        remuneration.copy(
                            tradeData = remuneration.tradeData.copy(contractMembers = tempTradeData)
                        )
                    }
            }
            .bindSubscriptionAsync(
                onSuccess = {
                    viewState.showData()
                    tradeData.accept(it.tradeData)
                },
                onError = viewState::showError
            )
    }

    /**
     * Re-picking the current builder does nothing. A new builder is fetched by id and replaces the
     * builder id and name, and the GP, which onGPClick chooses per builder, is cleared. The
     * developer company is left as it is.
     */
    private fun onBuilderSelected(builderId: Long) {
        if (tradeData.value.builderId == null || builderId != tradeData.value.builderId) {
            builderInteractor.getById(builderId)
                .bindSubscriptionAsync(
                    onSuccess = {
                        tradeData.accept(tradeData.value.copy(
                            builderId = it.id,
                            builderName = it.name,
                            gpId = null,
                            gpName = null
                        ))
                    }
                )
        }
    }

    /**
     * Checks each required field in turn and, for every missing one, shows an error and records a
     * position, so all gaps are marked at once. Ids count as missing when null or 0, strings when
     * null or blank, and the date when null; contract members are not checked. Returns true only
     * when nothing is missing.
     */
    private fun checkPossibilitySave(): Boolean {
        viewState.clearFocus()
        val positions = mutableListOf<TradeDataErrorPositions>()
        tradeData.value.run {
            if (builderId.isNullOrZero()) {
                viewState.showBuilderError()
                positions.add(TradeDataErrorPositions.BUILDER)
            }
            if (gpId.isNullOrZero()) {
                viewState.showGpError()
                positions.add(TradeDataErrorPositions.GP)
            }
            if (floor.isNullOrBlank()) {
                viewState.showFloorError()
                positions.add(TradeDataErrorPositions.FLOOR)
            }
            if (numberOnSite.isNullOrBlank()) {
                viewState.showFlatNumberOnCourtError()
                positions.add(TradeDataErrorPositions.FLAT_NUMBER_ON_COURT)
            }
            if (roomsCount.isNullOrBlank()) {
                viewState.showRoomsCountError()
                positions.add(TradeDataErrorPositions.ROOMS_COUNT)
            }
            if (area.isNullOrBlank()) {
                viewState.showAreaError()
                positions.add(TradeDataErrorPositions.AREA)
            }
            if (mainContractDate == null) {
                viewState.showContractDateError()
                positions.add(TradeDataErrorPositions.CONTRACT_DATE)
            }
            if (mainContractNum.isNullOrBlank()) {
                viewState.showContractNumberError()
                positions.add(TradeDataErrorPositions.CONTRACT_NUMBER)
            }
            if (costUnderContract.isNullOrBlank()) {
                viewState.showObjectCostError()
                positions.add(TradeDataErrorPositions.OBJECT_COST)
            }
            if (actualCostValue.isNullOrBlank()) {
                viewState.showActualCostError()
                positions.add(TradeDataErrorPositions.ACTUAL_COST)
            }
        }
        // Sorting by positionOnUi makes the scroll target the highest error on screen. If builder
        // and floor are both missing, whichever has the smaller positionOnUi comes first.
        if (positions.size > 1) {
            positions.sortBy {
                it.positionOnUi
            }
        }
        val firstPosition = positions.firstOrNull()
        firstPosition?.let {
            viewState.scrollToPosition(it)
        }
        return positions.isEmpty()
    }

    /**
     * Key for a member field; as a data class, two keys with the same index are equal.
     */
    data class ContractMember(val index: Int) : ScreenElementKey
}
