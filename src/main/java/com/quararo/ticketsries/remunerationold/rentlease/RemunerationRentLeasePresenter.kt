/*
 * Runs the rent and lease remuneration form: it loads the ticket's fields and documents, keeps an
 * editable RentLeaseFields copy, re-renders it through a screen factory after every change, and
 * validates, saves, sends for approval or creates a lease ticket. View callbacks such as text,
 * focus, switch, segment and cell events build a new RentLeaseFields by copy and hand it to
 * acceptFields. acceptFields stores it, compares it with the loaded snapshot and renders it with
 * getRemunerationElements. Agency and address data live in agencyHolder, and its subscription
 * copies every change into the fields. Results from other screens come back through
 * ResultBroadcasters codes or the registered agency listener. The error list and the recalculation
 * flags are shared state that those callbacks set and clear.
 */
package com.quararo.ticketsries.remunerationold.rentlease

import com.talmetec.AnalyticsInteractor
import com.core.models.data.control.RewardSegments
import com.core.models.mnemonics.Mnemonic
import com.core.models.mnemonics.remuneration.ContractType
import com.core.models.mnemonics.remuneration.RentingPeriod
import com.core.models.mnemonics.ticket.TicketName
import com.core.stuffs.android.KeyboardInfoHolder
import com.core.stuffs.android.throwable.isNetworkError
import com.core.stuffs.contorls.BaseSegmentItem
import com.core.stuffs.date.convertBySDF
import com.core.stuffs.date.convertBySDFOrNull
import com.core.stuffs.di.PrimitiveWrapper
import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.core.stuffs.numbers.isNotNullOrEmpty
import com.core.stuffs.numbers.isNotNullOrZero
import com.core.stuffs.resources.ColorDesc
import com.core.stuffs.resources.ResourceManager
import com.core.stuffs.resultlisteners.ResultBroadcasters
import com.core.stuffs.resultlisteners.ResultListener
import com.core.stuffs.string.nullIfBlank
import com.veltario.basemvp.RxMvpPresenter
import com.veltario.client.smartnavigation.android.dialog.DialogRouter
import com.veltario.client.smartnavigation.android.fragment.FragmentRouter
import com.veltario.coreandroid.dialogs.dialog.DialogFragment
import com.veltario.coreandroid.dialogs.dialog.showDialog
import com.veltario.coreandroid.loader.LoaderOverlayInteractor
import com.veltario.coreandroid.recycler.formattedWithImeOptions
import com.veltario.coreandroid.recycler.screensconstructor.ScreenElement
import com.veltario.coreandroid.recycler.screensconstructor.ScreenElementKey
import com.veltario.coreandroid.recycler.screensconstructor.delegate.SegmentedControlSwitcherDelegate
import com.veltario.coreandroid.recycler.screensconstructor.delegate.cell.CellDelegate
import com.veltario.coreandroid.recycler.screensconstructor.delegate.switchercell.SwitcherCellDelegate
import com.veltario.coreandroid.recycler.screensconstructor.delegate.textfield.TextFieldDelegate
import com.veltario.coreandroid.recycler.screensconstructor.element.CellElement
import com.veltario.coreandroid.stub.StubFacade
import com.veltario.uikit.alert.AlertUi
import com.veltario.uikit.placeholder.PlaceholderView
import com.veltario.uikit.snackbar.SnackBarV2Interactor
import com.veltario.uikit.snackbar.SnackbarData
import com.veltario.uikit.topbar.TopBarItem
import com.quararo.catalogs.currency.CurrencyInteractor
import com.quararo.catalogs.ticketagency.TicketAgencyInteractor
import com.quararo.ticketsries.R
import com.quararo.ticketsries.TicketCityId
import com.quararo.ticketsries.TicketId
import com.quararo.ticketsries.TicketIsOpen
import com.quararo.ticketsries.TicketTypeId
import com.quararo.ticketsries.business.analytics.remuneration.RemunerationAnalyticEvent
import com.quararo.ticketsries.business.remuneration.RemunerationInteractor
import com.quararo.ticketsries.data.remuneration.ActionItem
import com.quararo.ticketsries.data.remuneration.Remuneration
import com.quararo.ticketsries.data.remuneration.RemunerationDocumentUi
import com.quararo.ticketsries.data.remuneration.remunerationfields.rentlease.RentLeaseFields
import com.quararo.ticketsries.data.remuneration.remunerationfields.rentlease.calculateCommission
import com.quararo.ticketsries.data.remuneration.remunerationfields.rentlease.calculatePercent
import com.quararo.ticketsries.data.remuneration.remunerationfields.rentlease.isFieldsEmpty
import com.quararo.ticketsries.documentsold.type.DocumentTypeNextParams
import com.quararo.ticketsries.navigation.TicketScreens
import com.quararo.ticketsries.remunerationold.rentlease.adapter.RemunerationFactoryParams
import com.quararo.ticketsries.remunerationold.rentlease.adapter.RemunerationKey
import com.quararo.ticketsries.remunerationold.rentlease.adapter.RemunerationOptions
import com.quararo.ticketsries.remunerationold.rentlease.factories.LeaseScreenFactory
import com.quararo.ticketsries.remunerationold.rentlease.factories.LeaseStatusesScreenFactory
import com.quararo.ticketsries.remunerationold.rentlease.factories.RentScreenFactory
import com.quararo.ticketsries.remunerationold.rentlease.factories.RentStatusesScreenFactory
import com.fenritro.screens.agency.AgencyParams
import com.fenritro.selector.SelectorScreen

import io.reactivex.Single
import io.reactivex.rxkotlin.Singles

import java.util.Date
import java.util.concurrent.TimeUnit

import network.HttpError

/**
 * isRent decides the whole flow. The rent branch uses server fields, saveRentFields and
 * sendForApproval. The lease branch uses a locally stored draft, the lease ticket status and
 * createLeaseTicket.
 */
class RemunerationRentLeasePresenter(
    @TicketTypeId ticketTypeId: PrimitiveWrapper<String>,
    @TicketId private val ticketId: PrimitiveWrapper<Long>,
    @TicketIsOpen private val ticketIsOpen: PrimitiveWrapper<Boolean>,
    @TicketCityId private val ticketCityId: PrimitiveWrapper<Long>,
    private val remunerationInteractor: RemunerationInteractor,
    private val agencyInteractor: TicketAgencyInteractor,
    private val currencyInteractor: CurrencyInteractor,
    private val fragmentRouter: FragmentRouter,
    private val stubFacade: StubFacade,
    private val dialogRouter: DialogRouter,
    private val overlayInteractor: LoaderOverlayInteractor,
    private val agencyHolder: AgencyHolder,
    private val snackBarInteractor: SnackBarV2Interactor,
    private val resourcesManager: ResourceManager,
    override val schedulers: SchedulersProvider
) : RxMvpPresenter<RemunerationRentLeaseView>(),
    PlaceholderView.Listener,
    CellDelegate.Listener,
    TextFieldDelegate.Listener,
    SwitcherCellDelegate.Listener,
    SegmentedControlSwitcherDelegate.Listener {

    /**
     * The four result codes are keys for one-shot or screen-wide ResultBroadcasters listeners, and
     * each is removed again in onDestroy.
     */
    companion object {
        /**
         * The renting end date is kept as a string in this pattern, so picker results and the
         * picker's initial value are converted with it.
         */
        private const val COMMON_DATE_FORMAT = "dd.MM.yyyy"

        private const val DOCUMENTS_UPLOADED_RESULT_CODE = 2492
        private const val DOCUMENTS_UPLOADED_ANSWER_CODE = 2493
        private const val OBJECT_RESULT_CODE = 5323
        private const val DATE_PICKER_RESULT_CODE = 1138
    }

    /**
     * The ticket type id is parsed with toLong, so a non-numeric id throws NumberFormatException
     * while the presenter is being constructed.
     */
    private val isRent: Boolean = ticketTypeId.value.toLong() in TicketName.rentTicketTypeIds

    /**
     * This is the last snapshot from loading. acceptFields compares it with the current fields to
     * derive isNothingChanged, and while it is null nothing counts as unchanged.
     */
    private var fieldsFromNetwork: RentLeaseFields? = null
    /**
     * This is the current edited state. It is replaced only with copies, and almost always through
     * acceptFields, so the screen stays in step with it.
     */
    private var fields = RentLeaseFields()
    private var remunerationDocList: List<RemunerationDocumentUi> = emptyList()
    private var remunerationOptions = RemunerationOptions()
    /**
     * These keys are passed to the factories to mark fields as invalid. Validation fills the list,
     * and entries are removed as the user touches fields. MutableList.remove matches by equals, so
     * parameterised keys such as LandlordRealtorPercent must be rebuilt with the same arguments
     * the factories use.
     */
    private var fieldsWithError: MutableList<ScreenElementKey> = mutableListOf()
    /**
     * The back handler reads this flag to decide whether to offer the save dialog. A successful
     * save forces it to true, even though the snapshot it is normally compared against stays the
     * same.
     */
    private var isNothingChanged = true
    /**
     * This flag is used only for lease. It becomes true after loading when a lease status exists
     * and no local draft is stored. It then switches to the statuses factory, changes the button
     * text and stops saveLeaseDraft from writing.
     */
    private var hasCreatedLeaseTicket = false
    /**
     * focusing the percent field sets this flag, and segment changes set it too. While it is true,
     * typing a percent also fills in the commission.
     */
    private var needCalculateCommission = false
    /**
     * This mirrors needCalculateCommission: it is set by focusing the commission field or by a
     * segment change, and typing a commission then also fills in the percent.
     */
    private var needCalculatePercent = false
    /**
     * In this class it is only ever set to true, either when an object is picked or when the rent
     * load finds a rental on the object. After that, rental edits target objectRental under the
     * conditions in afterTextChangeListener.
     */
    private var isFromObject = false
    /**
     * Focusing the rental field sets this flag, and a successful rent approval clears it. While it
     * is true, changing the rental wipes commission and percent.
     */
    private var needClearCommissionAndPercent = false

    /**
     * The agency selector returns a List, and only its first element is used, as a Long id. An
     * empty list or a non-list result is ignored, and a first element of another type throws
     * ClassCastException.
     */
    private val changeAgencyListener = ResultListener {
        (it as? List<*>)?.firstOrNull()?.let { id ->
            onAgencySelected(id as Long)
        }
    }

    init {
        // The opening event depends on the branch: the IL event for rent and the plain rent event
        // for lease.
        AnalyticsInteractor.sendEvent(
            if (isRent) RemunerationAnalyticEvent.TICKET_OPEN_PAYMENT_RENT_IL
            else RemunerationAnalyticEvent.TICKET_OPEN_PAYMENT_RENT
        )

        // Отслеживание клавиатуры для спрятания кнопки Create
        KeyboardInfoHolder.observe()
            .distinctUntilChanged()
            .bindSubscription {
                // distinctUntilChanged stops repeated keyboard states from toggling the button
                // again, and the button is shown only while the keyboard is closed.
                viewState.changeCreateButtonVisibility(!it.isOpen)
            }

        getRemuneration()
        // This subscription must exist for agency selections, segment changes and the clear
        // actions to reach the fields, because those only write to agencyHolder.
        observeAnotherAgencyParams()
        registerResult(changeAgencyListener)

        // After an upload, the answer code is sent back with true, the user is told, and the data
        // is reloaded with the delayed variant of getRemuneration.
        ResultBroadcasters.setResultListener(DOCUMENTS_UPLOADED_RESULT_CODE) {
            ResultBroadcasters.sendResult(DOCUMENTS_UPLOADED_ANSWER_CODE, true)
            snackBarInteractor.showSnackbarV2(SnackbarData(descRes = R.string.shared_documents_uploaded))
            getRemuneration(isNeedDelay = true)
        }
    }

    override fun onStubErrorActionClick() {
        // Retrying from the error stub repeats the full load of fields and documents.
        getRemuneration()
    }

    override fun onStubActionClick() {
        stubFacade.onActionClick()
    }

    // ******************************** [BEGIN] Реализация листенеров ********************************

    override fun onCellClick(item: CellElement) {
        // Both selectors preselect the current value, or the first enum constant when the field is
        // still null. Keys not listed in the when do nothing.
        val currFields = fields

        when (val key = item.key) {
            RemunerationKey.ContractType -> viewState.showSingleSelectorByType(
                RemunerationRentLeaseSheetTypes.ContractType,
                key,
                ContractType.values().toList(),
                currFields.contractType ?: ContractType.values().first()
            )

            is RemunerationKey.RentingPeriod -> viewState.showSingleSelectorByType(
                RemunerationRentLeaseSheetTypes.RentingPeriod,
                key,
                RentingPeriod.values().toList(),
                currFields.rentingPeriod ?: RentingPeriod.values().first()
            )

            RemunerationKey.ObjectCode -> onObjectCodeClick()

            RemunerationKey.ObjectAddress -> onObjectAddressClick()

            RemunerationKey.Agency -> onAgencyClick()

        }
    }

    /**
     * An unknown key keeps the fields as they are, but acceptFields still runs, so the screen is
     * re-rendered and isNothingChanged is recomputed.
     */
    override fun onSwitcherCheckedChanged(key: ScreenElementKey?, state: Boolean) {
        val currFields = fields
        val newFields = when (key) {
            RemunerationKey.Cleaning -> currFields.copy(cleaning = state)

            RemunerationKey.Insurance -> currFields.copy(insurance = state)

            RemunerationKey.WithSalesDepartment -> currFields.copy(withSalesDepartment = state)

            else -> currFields
        }

        acceptFields(newFields)
    }

    override fun afterTextChangeListener(key: ScreenElementKey, text: String) {
        var currFields = fields
        // Blank input is stored as null, so clearing a field never leaves an empty string in
        // RentLeaseFields.
        val text = text.nullIfBlank()

        // Изменения полей
        when {
            key is RemunerationKey.Rental -> {

                // This applies when the rental came from an object and the agency is the company
                // one (withAnotherAn false), and the flag is set. The typed value goes to
                // objectRental, commission and percent are wiped, and the method returns early,
                // leaving rental itself untouched. With no agency, null == false is false and this
                // branch is skipped.
                if (isFromObject && currFields.agency?.withAnotherAn == false
                        && currFields.objectRental != text
                        && needClearCommissionAndPercent
                )
                    return acceptFields(
                        currFields.copy(commission = null, commissionPercent = null, objectRental = text)
                    )

                // The plain rental is written together with the wipe of commission and percent.
                // This happens only when the value really differs and the rental field has had
                // focus.
                if (currFields.rental != text && needClearCommissionAndPercent)
                    currFields = currFields.copy(commission = null, commissionPercent = null, rental = text)
            }

            key is RemunerationKey.CommissionPercent -> currFields = when {
                // With a non-empty percent and the commission direction active, the commission is
                // derived with calculateCommission. Its error is dropped because it now has a
                // value. An empty percent leaves the commission as it was.
                needCalculateCommission && !text.isNullOrEmpty() -> {
                    fieldsWithError.remove(RemunerationKey.Commission)
                    currFields.copy(
                        commissionPercent = text,
                        commission = currFields.calculateCommission(text)
                    )
                }
                else -> currFields.copy(commissionPercent = text)
            }

            key == RemunerationKey.Commission -> currFields = when {
                // This is the reverse of the percent branch. A non-empty commission recomputes the
                // percent with calculatePercent and clears the percent error. A fresh
                // CommissionPercent() key is used for that removal.
                needCalculatePercent && !text.isNullOrEmpty() -> {
                    fieldsWithError.remove(RemunerationKey.CommissionPercent())
                    currFields.copy(
                        commission = text,
                        commissionPercent = currFields.calculatePercent(text)
                    )
                }

                else -> currFields.copy(commission = text)
            }

            // The remaining keys only copy the text into their own field. A key matching no branch
            // leaves the fields unchanged before they are accepted.
            key is RemunerationKey.TenantRealtorPercent -> {
                currFields = currFields.copy(tenantRealtorPercent = text)
            }

            key is RemunerationKey.LandlordRealtorPercent -> {
                currFields = currFields.copy(landlordRealtorPercent = text)
            }

            key == RemunerationKey.SpecialConditions -> {
                currFields = currFields.copy(specialConditions = text)
            }

            key == RemunerationKey.CleaningSum -> {
                currFields = currFields.copy(cleaningSum = text)
            }

            key == RemunerationKey.InsuranceSum -> {
                currFields = currFields.copy(insuranceSum = text)
            }
        }

        acceptFields(currFields)
    }

    override fun onTextFocusChangeListener(key: ScreenElementKey) {
        // Both flags are reset first, so only the field that has just gained focus can drive a
        // recalculation.
        needCalculateCommission = false
        needCalculatePercent = false

        fieldsWithError.remove(key)
        // The two realtor percents clear each other's error, so editing one removes the mark on
        // the other. isRequired = !isRent has to match how the factories build these keys for the
        // removal to match.
        if (key is RemunerationKey.TenantRealtorPercent) {
            fieldsWithError.remove(RemunerationKey.LandlordRealtorPercent(isRequired = !isRent))
        }

        if (key is RemunerationKey.LandlordRealtorPercent) {
            fieldsWithError.remove(RemunerationKey.TenantRealtorPercent(isRequired = !isRent))
        }

        // The re-render happens before the new flags are set, so it reflects only the error
        // removals.
        acceptFields(fields)

        // Выставляем флаги пересчёта для поля, получившего фокус
        when {
            key is RemunerationKey.Rental -> needClearCommissionAndPercent = true

            key is RemunerationKey.CommissionPercent -> needCalculateCommission = true

            key == RemunerationKey.Commission -> needCalculatePercent = true
        }
    }

    /**
     * A click on the end date text field opens the picker. Other keys only lose their error mark.
     */
    override fun onTextFieldClickListener(key: ScreenElementKey, text: String) {
        fieldsWithError.remove(key)
        if (key == RemunerationKey.RentingEndDate) {
            onDateFieldClick()
        }
    }

    /**
     * The right-hand icon of the end date field behaves like a click on the field itself.
     */
    override fun onRightItemClickListener(key: ScreenElementKey) {
        fieldsWithError.remove(key)
        if (key == RemunerationKey.RentingEndDate) {
            onDateFieldClick()
        }
    }

    override fun onSegmentChanged(item: BaseSegmentItem, key: ScreenElementKey?) {
        // Switching the segment resets recalculation, drops focus and clears every error mark
        // before the agency type changes.
        needCalculateCommission = false
        needCalculatePercent = false

        viewState.clearFocus()

        val currFields = fields

        fieldsWithError.clear()

        // Подимеем есть ли в соседнем поле commissionPercent
        if (currFields.commissionPercent.isNotNullOrEmpty()) {
            needCalculateCommission = true
        } else {
            needCalculatePercent = true
        }

        when (item) {
            RewardSegments.COMPANY -> {
                // Only the holder is changed here. observeAnotherAgencyParams copies the new
                // agency into the fields and re-renders the screen.
                agencyHolder.set(agencyHolder.get().copy(withAnotherAn = false))
            }
            RewardSegments.OTHER -> {
                AnalyticsInteractor.sendEvent(RemunerationAnalyticEvent.PAYMENT_RENT_IL_AGENCY)
                agencyHolder.set(agencyHolder.get().copy(withAnotherAn = true))
            }
        }
    }

    override fun onCellRightItemFirstClick(item: CellElement) {
        // The renting period is cleared directly. The address and the agency are cleared through
        // agencyHolder, so the fields follow through the holder subscription. Other keys get the
        // default handling.
        when (val key = item.key) {
            is RemunerationKey.RentingPeriod -> acceptFields(fields.copy(rentingPeriod = null))
            RemunerationKey.ObjectAddress -> clearObjectAddress()
            RemunerationKey.Agency -> clearAgency()
            else -> super.onCellRightItemFirstClick(item)
        }
    }

    override fun onCellRightItemSecondClick(item: CellElement) {
        // The second right-hand item on the documents title opens the actions selector. Every
        // other key gets the default handling.
        when (item.key) {
            is RemunerationKey.TransactionDocumentsTitle -> viewState.showActionsSelector()
            else -> super.onCellRightItemSecondClick(item)
        }
    }

    // ********************************* [END] Реализация листенеров *********************************

    override fun onDestroy() {
        super.onDestroy()
        // The listeners on these codes would otherwise outlive the presenter, so they are removed
        // when it is destroyed.
        ResultBroadcasters.run {
            removeResultListener(OBJECT_RESULT_CODE)
            removeResultListener(DATE_PICKER_RESULT_CODE)
            removeResultListener(DOCUMENTS_UPLOADED_RESULT_CODE)
        }
    }

    /**
     * The draft is stored locally per ticket. The lease branch of getRemuneration reads it back
     * with getLeaseDraft, and its presence is part of the hasCreatedLeaseTicket test.
     */
    fun saveLeaseDraft() {
        if (!hasCreatedLeaseTicket) {
            remunerationInteractor.saveLeaseDraft(ticketId = ticketId.value, fields = fields)
        }
    }

    fun onSelectedValueByType(selectedItem: Mnemonic, key: ScreenElementKey) {
        var currFields = fields
        fieldsWithError.remove(key)

        when (selectedItem) {
            is ContractType -> {
                // The when has no else, so it must cover every ContractType constant, and a new
                // constant needs its own analytics event here.
                val analytic = when (selectedItem) {
                    ContractType.COMPENSATORY_CONTRACT -> RemunerationAnalyticEvent.PAYMENT_RENT_DOC_TYPE_VD
                    ContractType.TRUST_MANAGEMENT -> RemunerationAnalyticEvent.PAYMENT_RENT_DOC_TYPE_DU
                }
                AnalyticsInteractor.sendEvent(analytic)

                currFields = currFields.copy(contractType = selectedItem)
            }

            is RentingPeriod -> currFields = currFields.copy(rentingPeriod = selectedItem)
        }

        acceptFields(currFields)
    }

    fun onUploadDocumentsClick(position: Int) {
        val addDocParams = mutableMapOf<Long, List<Long>>()

        // position indexes ActionItem.values(), so a position outside that range throws. Only
        // RELOAD fills the map, with each document's id mapped to its documentsIds, and a repeated
        // id keeps the last entry. Any other action opens the selector with an empty map.
        if (ActionItem.values()[position] == ActionItem.RELOAD) {
            remunerationDocList.forEach { doc ->
                addDocParams.put(doc.id, doc.documentsIds)
            }
        }

        dialogRouter.forward(
            SelectorScreen(
                params = DocumentTypeNextParams(
                    ticketId = ticketId.value,
                    reloadDocumentsIds = addDocParams,
                    selectedIds = emptyList()
                )
            )
        )
    }

    // ****************************************** КЛИКИ **********************************************

    fun onSaveClick(isFromDialog: Boolean = false) {
        // A retry calls the whole method again, so the analytics event and the focus clearing are
        // repeated.
        AnalyticsInteractor.sendEvent(RemunerationAnalyticEvent.PAYMENT_RENT_IL_SAVE)
        viewState.clearFocus()

        // Validation runs inside fromCallable, so a failure takes the onError path as
        // RemunerationHasErrorsException. showError then re-renders the form with a scroll to the
        // first invalid field, and no save is sent.
        Single
            .fromCallable {
                fieldsWithError = fields.getFieldsWithError(isRent).toMutableList()

                if (fieldsWithError.isNotEmpty())
                    throw RemunerationHasErrorsException()
            }
            .flatMapCompletable { remunerationInteractor.saveRentFields(ticketId.value, fields) }
            .bindSubscriptionAsync(
                onComplete = {
                    acceptFields(fields)
                    AnalyticsInteractor.sendEvent(RemunerationAnalyticEvent.PAYMENT_RENT_IL_SAVE_SUCCESS)
                    isNothingChanged = true
                    overlayInteractor.finishLoading()
                    snackBarInteractor.showSnackbarV2(SnackbarData(descRes = R.string.shared_saved))
                    if (isFromDialog) onBack()
                },
                onError = { throwable ->
                    AnalyticsInteractor.sendEvent(RemunerationAnalyticEvent.PAYMENT_RENT_IL_SAVE_ERROR)
                    overlayInteractor.finishLoading()
                    showError(throwable, retryAction = { onSaveClick(isFromDialog) })
                },
                onSubscribe = {
                    onCloseAlert()
                    overlayInteractor.startLoading()
                }
            )
    }

    // ***** КНОПКА НАЗАД *****

    fun onBack(): Boolean {
        // The save dialog is offered only for rent, only with non-empty fields that differ from
        // the snapshot, and only when they are not yet accepted. In every other case the screen
        // exits at once. The method always returns true.
        if (isRent && !fields.isFieldsEmpty() && !isNothingChanged && !fields.isAccepted) {
            AnalyticsInteractor.sendEvent(RemunerationAnalyticEvent.PAYMENT_RENT_IL_SAVE_DIALOG)
            dialogRouter.showDialog(
                DialogFragment.Arguments(
                    titleRes = R.string.remuneration_save_info_list,
                    accept = R.string.shared_save,
                    decline = R.string.shared_cancel,
                    onAccept = { _ ->
                        AnalyticsInteractor.sendEvent(RemunerationAnalyticEvent.PAYMENT_RENT_IL_SAVE_DIALOG_YES)
                        onSaveClick(isFromDialog = true)
                    },
                    onDecline = { _ ->
                        AnalyticsInteractor.sendEvent(RemunerationAnalyticEvent.PAYMENT_RENT_IL_SAVE_DIALOG_NO)
                        fragmentRouter.exit()
                    },
                    onDismiss = {
                        dialogRouter.exit()
                    }
                )
            )

        } else {
            fragmentRouter.exit()
        }
        return true
    }

    // ***** КНОПКА ПОМОЩИ *****

    fun onHelpClick() {
        AnalyticsInteractor.sendEvent(RemunerationAnalyticEvent.PAYMENT_RENT_INFO_DIALOG)
        // The help dialog has only an acknowledge button and changes no state.
        dialogRouter.showDialog(
            DialogFragment.Arguments(
                titleRes = R.string.remuneration_dialog_filling_data_in_information_sheet,
                accept = R.string.shared_understandably
            )
        )
    }

    // ***** КНОПКА СОЗДАНИЯ/ОТПРАВКИ НА СОГЛАСОВАНИЕ *****

    fun onCreateButtonClick() {
        // Once a lease ticket exists, pressing the button offers to clear the form for a new
        // ticket. Otherwise it creates the lease ticket or, for rent, saves and sends for
        // approval.
        if (hasCreatedLeaseTicket && !isRent) {
            AnalyticsInteractor.sendEvent(RemunerationAnalyticEvent.PAYMENT_RENT_NEW_TICKET)
            showDialogWithClearingFields()
        } else {
            createTicket()
        }
    }

    // ***** СОЗДАНИЕ ТИКЕТА *****

    private fun showDialogWithClearingFields() {
        AnalyticsInteractor.sendEvent(RemunerationAnalyticEvent.PAYMENT_RENT_CLEAR_DIALOG)
        dialogRouter.showDialog(
            DialogFragment.Arguments(
                titleRes = R.string.remuneration_for_create_new_ticket_need_clear_fields,
                accept = R.string.shared_clear,
                decline = R.string.shared_cancel,
                onAccept = { _ ->
                    AnalyticsInteractor.sendEvent(RemunerationAnalyticEvent.PAYMENT_RENT_CLEAR_DIALOG_YES)
                    clearLeaseTicket()
                },
                onDecline = { _ ->
                    AnalyticsInteractor.sendEvent(RemunerationAnalyticEvent.PAYMENT_RENT_CLEAR_DIALOG_NO)
                }
            )
        )
    }

    private fun clearLeaseTicket() {
        // The flag is reset before acceptFields, so getRemunerationElements picks the editable
        // LeaseScreenFactory again. The fields are then rebound empty and the stored draft is
        // deleted.
        hasCreatedLeaseTicket = false

        fields = RentLeaseFields()

        acceptFields(fields, isWithBind = true)

        remunerationInteractor.clearLeaseDraft(ticketId = ticketId.value)

        // The button label goes back to the create text that configureBasicScreenComponents uses
        // for a lease without a ticket.
        viewState.changeCreateButtonText(R.string.edit_create_ticket)
    }

    private fun createTicket() {
        val event = when {
            isRent -> RemunerationAnalyticEvent.PAYMENT_RENT_IL_APPROVE
            else -> RemunerationAnalyticEvent.PAYMENT_RENT_TICKET_CREATE
        }
        AnalyticsInteractor.sendEvent(event)

        viewState.clearFocus()

        Single
            .fromCallable {
                // Validation works as in onSaveClick: errors fill fieldsWithError and abort the
                // chain before any request is made.
                fieldsWithError = fields.getFieldsWithError(isRent).toMutableList()

                if (fieldsWithError.isNotEmpty())
                    throw RemunerationHasErrorsException()
            }
            .flatMapCompletable {
                // concatWith starts the approval only after the save completes, so a failed save
                // never sends for approval.
                if (isRent)
                    remunerationInteractor.saveRentFields(
                        ticketId = ticketId.value,
                        fields = fields
                    )
                        .concatWith(remunerationInteractor.sendForApproval(ticketId = ticketId.value))
                else
                    remunerationInteractor.createLeaseTicket(
                        ticketId = ticketId.value,
                        fields = fields
                    )
            }
            .bindSubscriptionAsync(
                onComplete = {
                    overlayInteractor.finishLoading()
                    snackBarInteractor.showSnackbarV2(
                        SnackbarData(
                            descRes = if (isRent) R.string.shared_send_for_approval else R.string.ticket_creating
                        )
                    )

                    val analytic = when {
                        isRent -> {
                            // After approval, rental edits no longer wipe commission and percent
                            // until the rental field gains focus again.
                            needClearCommissionAndPercent = false
                            RemunerationAnalyticEvent.PAYMENT_RENT_IL_APPROVE_SUCCESS
                        }
                        else -> {
                            // The draft is deleted before the reload. hasLeaseDraft is then false,
                            // so the following getRemuneration can set hasCreatedLeaseTicket from
                            // the new lease status.
                            remunerationInteractor.clearLeaseDraft(ticketId.value)
                            RemunerationAnalyticEvent.PAYMENT_RENT_TICKET_CREATE_SUCCESS
                        }
                    }
                    AnalyticsInteractor.sendEvent(analytic)

                    getRemuneration()
                },
                onError = { throwable ->
                    val analytic = when {
                        isRent -> RemunerationAnalyticEvent.PAYMENT_RENT_IL_APPROVE_ERROR
                        else -> RemunerationAnalyticEvent.PAYMENT_RENT_TICKET_CREATE_ERROR
                    }
                    AnalyticsInteractor.sendEvent(analytic)
                    overlayInteractor.finishLoading()
                    showError(throwable, retryAction = { createTicket() })
                },
                onSubscribe = {
                    onCloseAlert()
                    overlayInteractor.startLoading()
                }
            )
    }

    // ***********************

    private fun onObjectCodeClick() {
        AnalyticsInteractor.sendEvent(RemunerationAnalyticEvent.PAYMENT_RENT_IL_OBJECT_CODE)
        // The listener is registered before the search screen opens and removes itself after the
        // first result of any type. Both numbers are truncated to Long before being stored as
        // strings, so 1500.7 becomes "1500".
        ResultBroadcasters.setResultListener(OBJECT_RESULT_CODE) {
            (it as? Pair<*, *>)?.let { (rentObjectId, objectRental) ->
                isFromObject = true
                fieldsWithError.remove(RemunerationKey.ObjectCode)
                remunerationOptions = remunerationOptions.copy(isFromObject = isFromObject)
                // A full rebind is used here, because the element set can depend on
                // remunerationOptions.isFromObject.
                acceptFields(
                    newFields = fields.copy(
                        objectId = (rentObjectId as Number).toLong().toString(),
                        objectRental = (objectRental as Number).toLong().toString()
                    ),
                    isWithBind = true
                )
            }
            ResultBroadcasters.removeResultListener(OBJECT_RESULT_CODE)
        }
        dialogRouter.forward(TicketScreens.ObjectSearchScreen(ticketId.value))
    }

    private fun onObjectAddressClick() {
        AnalyticsInteractor.sendEvent(RemunerationAnalyticEvent.PAYMENT_RENT_IL_OPEN_ADDRESS)
        // This only opens the address screen. Address values reach the form through agencyHolder
        // and its subscription.
        dialogRouter.forward(TicketScreens.ObjectAddressScreen(ticketId.value))
    }

    private fun onAgencyClick() {
        AnalyticsInteractor.sendEvent(RemunerationAnalyticEvent.PAYMENT_RENT_IL_OPEN_AGENCY)
        // The current agency id is preselected, and the list is empty when no agency is set. The
        // selection comes back through changeAgencyListener.
        dialogRouter.forward(
            SelectorScreen(
                AgencyParams(
                    cityId = ticketCityId.value,
                    selectedIds = listOfNotNull(agencyHolder.get().idAgency),
                    resultCode = getResultCodeByListener(changeAgencyListener),
                    onErrorEventName = RemunerationAnalyticEvent.PAYMENT_RENT_IL_AGENCY_ADD_ERROR.eventName
                )
            )
        )
    }

    private fun onAgencySelected(agencyId: Long) {
        // An id that getById does not resolve changes nothing. A found agency updates only
        // agencyHolder, and the fields follow through observeAnotherAgencyParams.
        agencyInteractor.getById(agencyId)?.also { ticketAgency ->
            fieldsWithError.remove(RemunerationKey.Agency)
            AnalyticsInteractor.sendEvent(RemunerationAnalyticEvent.PAYMENT_RENT_IL_AGENCY_ADD_SUCCESS)
            agencyHolder.set(
                agencyHolder.get().copy(idAgency = ticketAgency.id, nameAgency = ticketAgency.name)
            )
        }
    }

    private fun showError(error: Throwable, retryAction: () -> Unit) {
        // A validation failure re-renders with a scroll to the first invalid field. A network
        // error, an HttpError server error and any other error each get their own alert, which
        // carries the retry action and a close action that clears the alert.
        when {
            error is RemunerationHasErrorsException -> {
                acceptFields(fields, scrollToError = true)
            }
            error.isNetworkError() -> {
                viewState.fillAlert(AlertUi.NetworkError(retryAction, ::onCloseAlert))
            }
            (error as? HttpError)?.isServerError() == true -> {
                viewState.fillAlert(AlertUi.ServiceError(retryAction, ::onCloseAlert))
            }
            else -> {
                viewState.fillAlert(AlertUi.SimpleError(retryAction, ::onCloseAlert))
            }
        }
    }

    internal fun onCloseAlert() {
        viewState.fillAlert(AlertUi.Empty)
    }

    // ***********************

    private fun acceptFields(
        newFields: RentLeaseFields,
        isWithBind: Boolean = false,
        scrollToError: Boolean = false
    ) {
        // For example, editing a field and then typing the old value back makes the new copy equal
        // to the snapshot again, so isNothingChanged returns to true.
        isNothingChanged = newFields == fieldsFromNetwork

        fields = newFields

        // The elements are built from the new fields and the current error list, documents and
        // options, so those must be updated before this call.
        val screenElements = getRemunerationElements(fields).formattedWithImeOptions()
        if (isWithBind) {
            viewState.setDataWithBind(screenElements)
        } else {
            // The keys are read in screen order, and takeIf turns the list into null unless
            // scrolling was requested and at least one error is visible. With errors on Agency and
            // Commission, and Commission listed first on screen, the view scrolls to Commission.
            val errorKeys = screenElements
                .map { it.key }
                .filter { it in fieldsWithError }
                .takeIf { scrollToError && it.isNotEmpty() }

            val firstKey = errorKeys?.first()

            viewState.setDataWithoutBind(screenElements)
            if (firstKey != null) viewState.scrollToError(firstKey)
        }
    }

    /**
     * The parameters capture the current document list, error keys and options. Callers such as
     * getRemuneration assign those fields before calling acceptFields.
     */
    private fun getRemunerationElements(rentLeaseFields: RentLeaseFields): List<ScreenElement> {
        val factoryParams = RemunerationFactoryParams(
            rentLeaseFields,
            remunerationDocList,
            fieldsWithError,
            resourcesManager,
            remunerationOptions
        )

        // Rent shows a statuses screen once the fields are accepted, and lease shows one once a
        // lease ticket exists. Otherwise the editable form of that branch is used.
        val factory =
            if (isRent) {
                if (rentLeaseFields.isAccepted) RentStatusesScreenFactory(factoryParams)
                else RentScreenFactory(factoryParams)
            } else {
                if (hasCreatedLeaseTicket) LeaseStatusesScreenFactory(factoryParams)
                else LeaseScreenFactory(factoryParams)
            }

        return factory.create()
    }

    /**
     * Получение данных (вознаграждения и документов)
     *
     * @param isNeedDelay - нужна ли задержка перед получением
     */
    private fun getRemuneration(isNeedDelay: Boolean = false) {
        // The delay applies only to reloads triggered by a documents upload.
        val delay = if (isNeedDelay) 800L else 0L
        // Lease starts from the locally stored draft and attaches the server lease status. Rent
        // reads the fields from the server and enriches them in mapRentFields.
        val observer = if (!isRent) {
            remunerationInteractor
                .getLeaseDraft(ticketId = ticketId.value)
                .flatMap(::mapLeaseFields)
        } else {
            remunerationInteractor
                .getFields(ticketId = ticketId.value)
                .flatMap(::mapRentFields)
        }

        val docsObserver = remunerationInteractor
            .getDocs(ticketId = ticketId.value)
            .map { documents -> documents.map(RemunerationDocToUi) }

        // zip needs both results, so a failure of either one ends in the error state. The loader
        // is shown on subscription unless a lease ticket already exists and the reload is not a
        // delayed one.
        Singles
            .zip(observer, docsObserver)
            // No timer without a delay: a 0 ms timer can fire before it is handed its task, and RxJava then cancels the
            // running task with an interrupt, which broke the requests it had started (InterruptedIOException).
            .let { if (delay > 0) it.delaySubscription(delay, TimeUnit.MILLISECONDS) else it }
            .bindSubscriptionAsync(
                onSuccess = { (fields, docs) ->
                    remunerationDocList = docs

                    val currencySymbol =
                        currencyInteractor.getByCityId(ticketCityId.value).symbol.orEmpty()

                    remunerationOptions =
                        remunerationOptions.copy(
                            currencySymbol = currencySymbol,
                            isFromObject = isFromObject,
                            isCreateButtonVisible = ticketIsOpen.value
                        )

                    if (!isRent) {
                        // A local draft means the user has started a new form, so the statuses
                        // screen is shown only when a lease status exists and no draft is stored.
                        val hasLeaseDraft = remunerationInteractor.hasLeaseDraft(ticketId.value)
                        hasCreatedLeaseTicket = fields?.leaseStatus != null && !hasLeaseDraft
                    }

                    fieldsFromNetwork = fields
                    fields?.also { acceptFields(it, isWithBind = true) }
                    configureBasicScreenComponents()
                },
                onError = { throwable ->
                    viewState.showError(throwable)
                    viewState.changeCreateButtonVisibility(false)
                },
                onSubscribe = {
                    viewState.changeCreateButtonVisibility(false)
                    if (!hasCreatedLeaseTicket || isNeedDelay) viewState.showLoader()
                }
            )
    }

    private fun configureBasicScreenComponents() {
        // The lease-with-ticket check is made first. Rent always gets the approval text, and a
        // lease without a ticket gets the create text.
        viewState.changeCreateButtonText(
            when {
                hasCreatedLeaseTicket && !isRent -> R.string.remuneration_create_new_ticket
                isRent -> R.string.remuneration_send_for_approval
                else -> R.string.edit_create_ticket
            }
        )

        // The button is hidden on closed tickets. For rent it is also hidden once the fields are
        // accepted.
        viewState.changeCreateButtonVisibility(
            (!isRent || !fields.isAccepted) && ticketIsOpen.value
        )

        viewState.configureTopBar(configureTopBarItem())
    }

    private fun mapRentFields(remuneration: Remuneration): Single<RentLeaseFields?> {
        // The agency is taken from the remuneration response and attached to the fields.
        var rentFields = remuneration
            .remunerationFields
            .rentLeaseFields
            ?.copy(agency = remuneration.agency)

        // Если пришла комиссия, то вычисляем из неё процент комиссии
        remuneration
            .remunerationFields
            .rentLeaseFields
            ?.commission
            ?.also { commission ->
                rentFields = rentFields?.let { field ->
                    field.copy(commissionPercent = field.calculatePercent(commission))
                }
            }

        // Writing the holder also notifies the observeAnotherAgencyParams subscription, which
        // copies this agency into the current fields.
        agencyHolder.set(remuneration.agency)

        // Если есть id надвижимость и тип агентства - Компания,
        // то может использоваться тариф из надвижимости
        return if (rentFields?.agency?.withAnotherAn == false && rentFields?.objectId != null) {
            // When reading the object's rental fails, the fields are returned without
            // objectRental, so the load still succeeds. Only a successful read sets isFromObject.
            remunerationInteractor
                .getRentalFromRentObject(ticketId = ticketId.value, objectId = rentFields!!.objectId!!)
                .map { rental ->
                    isFromObject = true
                    rentFields?.copy(objectRental = rental)
                }
                .onErrorReturn { rentFields }
        } else {
            Single.fromCallable { rentFields }
        }
    }

    /**
     * The lease status is kept only when its remunerationInnerId is neither null nor zero.
     * Otherwise leaseStatus is null and hasCreatedLeaseTicket stays false after loading.
     */
    private fun mapLeaseFields(rentLeaseFields: RentLeaseFields): Single<RentLeaseFields?> =
        remunerationInteractor
            .getLeaseTicketStatus(ticketId = ticketId.value)
            .map { leaseInfo ->
                rentLeaseFields.copy(
                    leaseStatus =
                    if (leaseInfo.remunerationInnerId.isNotNullOrZero()) leaseInfo else null
                )
            }

    /**
     * Accepted rent gets no top bar item. Editable rent gets a Save text button, and lease gets
     * the help icon.
     */
    private fun configureTopBarItem(): TopBarItem? = when {
        isRent && fields.isAccepted -> null
        isRent -> TopBarItem.TextButtonRes(
            R.string.shared_save,
            onClickListener = { onSaveClick() }
        )
        else -> TopBarItem.Icon(
            R.drawable.ic_help_outline,
            ColorDesc.iconTool
        ) { onHelpClick() }
    }

    private fun onDateFieldClick() {
        // The listener is registered before the picker opens and removes itself after one result.
        // The result is cast to Date, so any other type throws.
        ResultBroadcasters.setResultListener(DATE_PICKER_RESULT_CODE) {
            val selectedDate = (it as Date).convertBySDF(COMMON_DATE_FORMAT)
            acceptFields(fields.copy(rentingEndDate = selectedDate))
            ResultBroadcasters.removeResultListener(DATE_PICKER_RESULT_CODE)
        }

        // The picker starts from the stored end date. It falls back to the current date when the
        // field is empty or does not parse in the common format.
        val selectedDate =
            fields.rentingEndDate?.convertBySDFOrNull(COMMON_DATE_FORMAT) ?: Date()
        viewState.showDatePicker(selectedDate = selectedDate)
    }

    // При изменении данных агентства подставляем их в поля
    private fun observeAnotherAgencyParams() {
        // Every agency change is copied into the fields and re-rendered without a rebind. This
        // includes changes from the selector, segment switches, the clear actions and
        // mapRentFields.
        agencyHolder
            .observe()
            .bindSubscriptionAsync { agencyData ->
                if (!agencyData.isAddressEmpty()) {
                    // The address error is cleared only when the new agency data actually holds an
                    // address.
                    fieldsWithError.remove(RemunerationKey.ObjectAddress)
                }

                val newFields = fields.copy(agency = agencyData)

                acceptFields(newFields)
            }
    }

    private fun clearObjectAddress() {
        // Every district, city, street, house and flat value is cleared in the holder, and the
        // form updates through the holder subscription.
        agencyHolder.set(
            agencyHolder.get().copy(
                idDistrict = null,
                nameDistrict = null,

                idCity = null,
                nameCity = null,

                idStreet = null,
                nameStreet = null,

                houseNumber = null,
                flatNumber = null
            )
        )
    }

    private fun clearAgency() {
        // Only the agency id and name are cleared, and the address parts in the holder stay as
        // they are.
        agencyHolder.set(
            agencyHolder.get().copy(
                idAgency = null,
                nameAgency = null
            )
        )
    }

    /**
     * This exception only marks a failed validation inside the Rx chains of onSaveClick and
     * createTicket, so that showError can tell it apart from request errors.
     */
    private class RemunerationHasErrorsException : RuntimeException()
}
