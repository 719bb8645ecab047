/*
 * Drives the form where the actual cost of a lawyer ticket is entered. The presenter keeps one
 * ActualCostData value. Each text edit, focus change, cell click or picker result replaces it with
 * a changed copy, and show then rebuilds the whole screen from it through ActualCostFactory. At
 * start the state comes from the draft or the holder. When the holder has no object cost, the
 * draft, ticket price and parent ticket currency are loaded together before the first render. Save
 * either marks errors and scrolls to the first one, or stores an error-free copy in
 * ActualCostHolder, clears the draft and closes.
 */
package com.quararo.ticketsries.internaltickets.create.lawyer.actualcost

import com.talmetec.AnalyticsInteractor
import com.core.stuffs.android.KeyboardInfoHolder
import com.core.stuffs.di.PrimitiveWrapper
import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.core.stuffs.numbers.isNotNullOrBlank
import com.core.stuffs.numbers.isNotNullOrZero
import com.core.stuffs.numbers.isNullOrZero
import com.core.stuffs.numbers.orZero
import com.core.stuffs.resources.ResourceManager
import com.core.stuffs.resultlisteners.ResultBroadcasters
import com.core.stuffs.collections.getKeyByValue
import com.veltario.basemvp.RxMvpPresenter
import com.veltario.client.smartnavigation.android.dialog.DialogRouter
import com.veltario.coreandroid.recycler.screensconstructor.ScreenElementKey
import com.veltario.coreandroid.recycler.screensconstructor.delegate.cell.CellDelegate
import com.veltario.coreandroid.recycler.screensconstructor.delegate.textfield.TextFieldDelegate
import com.veltario.coreandroid.recycler.screensconstructor.element.CellElement
import com.veltario.models.data.bank.Bank
import com.veltario.models.data.ticket.price.TicketPrice
import com.quararo.parsecatalogs.currency.CurrenciesInteractor
import com.quararo.ticketsries.JuristicCounterTicketId
import com.quararo.ticketsries.MainDoc
import com.quararo.ticketsries.PreliminaryDoc
import com.quararo.ticketsries.TicketId
import com.quararo.ticketsries.analytic.ActualCostAnalyticsEvent
import com.quararo.ticketsries.analytic.InternalTicketAnalyticEvent
import com.quararo.ticketsries.businessspace.ticket.TicketInteractor
import com.quararo.ticketsries.businessspace.ticket.internaltickets.create.lawyer.LawyerTicketInteractor
import com.quararo.ticketsries.dataspace.internal.lawyer.create.actualcost.ActualCostData
import com.quararo.ticketsries.dataspace.internal.lawyer.create.actualcost.ActualCostPaymentType
import com.quararo.ticketsries.dataspace.internal.lawyer.create.actualcost.DiscountType
import com.quararo.ticketsries.dataspace.internal.lawyer.create.actualcost.ExpensesType
import com.quararo.ticketsries.dataspace.internal.lawyer.create.actualcost.toPriceLong
import com.quararo.ticketsries.internaltickets.create.lawyer.ActualCostHolder
import com.quararo.ticketsries.internaltickets.create.lawyer.actualcost.ActualCostKeys.BuyerDiscount
import com.quararo.ticketsries.internaltickets.create.lawyer.actualcost.ActualCostKeys.CreditBank
import com.quararo.ticketsries.internaltickets.create.lawyer.actualcost.ActualCostKeys.CreditExpenseType
import com.quararo.ticketsries.internaltickets.create.lawyer.actualcost.ActualCostKeys.CreditText
import com.quararo.ticketsries.internaltickets.create.lawyer.actualcost.ActualCostKeys.Deposit
import com.quararo.ticketsries.internaltickets.create.lawyer.actualcost.ActualCostKeys.ExpandSum
import com.quararo.ticketsries.internaltickets.create.lawyer.actualcost.ActualCostKeys.ObjectPrice
import com.quararo.ticketsries.internaltickets.create.lawyer.actualcost.ActualCostKeys.Overstatement
import com.quararo.ticketsries.internaltickets.create.lawyer.actualcost.ActualCostKeys.OwnAfterRegistrationText
import com.quararo.ticketsries.internaltickets.create.lawyer.actualcost.ActualCostKeys.OwnBank
import com.quararo.ticketsries.internaltickets.create.lawyer.actualcost.ActualCostKeys.OwnBeforeSigningText
import com.quararo.ticketsries.internaltickets.create.lawyer.actualcost.ActualCostKeys.OwnCreditLetter
import com.quararo.ticketsries.internaltickets.create.lawyer.actualcost.ActualCostKeys.OwnDaySigningText
import com.quararo.ticketsries.internaltickets.create.lawyer.actualcost.ActualCostKeys.OwnSafeDeposit
import com.quararo.ticketsries.internaltickets.create.lawyer.actualcost.ActualCostKeys.OwnSecurePayment
import com.quararo.ticketsries.internaltickets.create.lawyer.actualcost.ActualCostKeys.OwnText
import com.quararo.ticketsries.internaltickets.create.lawyer.actualcost.ActualCostKeys.PaymentType
import com.quararo.ticketsries.internaltickets.create.lawyer.actualcost.ActualCostKeys.Prepaid
import com.quararo.ticketsries.internaltickets.create.lawyer.actualcost.ActualCostKeys.SellerDiscount
import com.quararo.ticketsries.internaltickets.create.lawyer.actualcost.ActualCostKeys.SocialProgram
import com.quararo.ticketsries.internaltickets.create.lawyer.actualcost.ActualCostKeys.Understatement
import com.quararo.ticketsries.internaltickets.create.lawyer.actualcost.bank.BankState
import com.fenritro.selector.SelectorScreen
import com.fenritro.spacescreens.bank.BankParams

import io.reactivex.Single
import io.reactivex.rxkotlin.Singles

import java.text.NumberFormat

class ActualCostPresenter(
    @PreliminaryDoc
    private val isPreliminaryDoc: PrimitiveWrapper<Boolean>,
    @MainDoc
    private val isMainDoc: PrimitiveWrapper<Boolean>,
    @param:JuristicCounterTicketId
    private val ticketId: PrimitiveWrapper<Long>,
    @param:TicketId
    private val parentTicketId: PrimitiveWrapper<Long>,
    private val ticketInteractor: TicketInteractor,
    private val lawyerTicketInteractor: LawyerTicketInteractor,
    private val resourceManager: ResourceManager,
    private val dialogRouter: DialogRouter,
    override val schedulers: SchedulersProvider,
    private val actualCostHolder: ActualCostHolder,
    private val currenciesInteractor: CurrenciesInteractor
) : RxMvpPresenter<ActualCostView>(), TextFieldDelegate.Listener, CellDelegate.Listener {

    /**
     * Read once at construction, so the layout flag handed to ActualCostFactory stays fixed for
     * this presenter's life.
     */
    private val isPreliminarySelect: Boolean = isPreliminaryDoc.value
    private val isMainSelect: Boolean = isMainDoc.value

    /**
     * The only form state; it starts as an empty default until init replaces it. Handlers never
     * mutate it in place: they assign a copy and then call show.
     */
    private var actualCostInfo: ActualCostData = ActualCostData()

    /**
     * Maps a row's index in the last rendered list to its key. show rebuilds it on every render
     * and skips rows that have no key. It turns keys into row positions for errors, and positions
     * back into keys for scrolling.
     */
    private val elements: MutableMap<Int, ScreenElementKey> = mutableMapOf()
    /**
     * Row indexes of the fields that failed the last save check. It is cleared only at the start
     * of checkEmptyFields, and its smallest entry picks the row to scroll to.
     */
    private val errorPositions: MutableList<Int> = mutableListOf()


    /**
     * Locale-default formatter passed to ActualCostFactory for rendering amounts.
     */
    private val numberFormatter: NumberFormat = NumberFormat.getInstance()

    init {
        // Without a stored object cost, the draft, the ticket price and the ticket currency are loaded first
        if (actualCostHolder.getActualCostData().objectCost.value.isNullOrBlank()) {
            // Read synchronously from the draft or the holder and wrapped so it can be zipped with
            // the two async sources.
            val localDraft = Single.just(getActualCostState())
            val ticketPrice = getTicketPrice()
            val currency = ticketInteractor.getTicketFromCache(parentTicketId.value)
                .map { currenciesInteractor.getCurrencyById(it.currencyId) }

            // Waits for all three sources. objectCost is copied from the current actualCostInfo,
            // which is still the empty default at this point, not from the draft. So the loaded
            // price.price replaces whatever object cost the draft held, and the currency found for
            // the parent ticket's currencyId is set alongside it.
            Singles.zip(localDraft, ticketPrice, currency) { draft, price, currency ->
                actualCostInfo = draft.copy(
                    objectCost = actualCostInfo.objectCost.copy(value = price.price),
                    currency = currency
                )
            }.bindSubscriptionAsync({
                // The loader is shown on subscribe and swapped for content only after the combined
                // state is ready, then rendered with a full bind.
                viewState.showContent()
                show(actualCostInfo, withBind = true)
            }, onSubscribe = { viewState.showLoader() })
        } else {
            // The holder already has an object cost, so the state is restored synchronously with
            // no network calls.
            initElement()
        }
        // skip(1) drops the first emitted keyboard state and distinctUntilChanged ignores repeats.
        // The button visibility therefore changes only when the keyboard actually opens or closes
        // afterwards.
        KeyboardInfoHolder.observe()
            .skip(1)
            .distinctUntilChanged()
            .bindSubscription { info ->
                viewState.changeButtonVisibility(info.isOpen)
            }
    }

    fun onBackClick() {
        dialogRouter.exit()
    }

    /**
     * Stores the draft for the parent ticket with all error flags, the own-funds banner and the
     * expand flag reset, so a restored form opens clean and collapsed.
     */
    fun saveStateToCache() {
        val oldState = dropError(actualCostInfo)
        lawyerTicketInteractor.putActualCostToCache(oldState, parentTicketId.value)
    }

    /**
     * A non-null result from checkEmptyFields means validation failed and carries the error flags.
     * That state is rendered without rebinding and scrolled to the first error row.
     */
    fun onSaveClick() {
        val state = checkEmptyFields()
        if (state != null) {
            actualCostInfo = state
            show(actualCostInfo, withBind = false, isNeedScroll = true)
        } else {
            AnalyticsInteractor.sendEvent(ActualCostAnalyticsEvent.INSTICKET_CONTRACT_ADD_PRICE)
            // The draft is cleared because getActualCostState prefers a draft over the holder;
            // otherwise the next open would restore the stale draft instead of the saved value.
            lawyerTicketInteractor.clearActualCostDraft(parentTicketId.value)
            actualCostInfo = actualCostInfo.copy(objectCost = actualCostInfo.objectCost)
            // The holder gets the error-free state. Its non-blank object cost makes the next init
            // take the synchronous initElement path.
            actualCostHolder.setActualCost(dropError(actualCostInfo))
            dialogRouter.exit()
        }
    }

    /**
     * Rebuilds the row list from the given state and refreshes the key map. withBind picks
     * setDataWithBind or setDataWithoutBind; field edits and picker results use the latter.
     * Scrolling happens only when isNeedScroll is true, which only onSaveClick passes, and only if
     * the smallest error position maps to a key. Example: errorPositions [7, 3] gives position 3,
     * so the key of row 3 is passed to scrollToError.
     */
    private fun show(ui: ActualCostData, withBind: Boolean = true, isNeedScroll: Boolean = false) {
        val elements = ActualCostFactory(isPreliminarySelect, numberFormatter, resourceManager)
            .create(ui)
        this.elements.clear()
        elements.forEachIndexed { index, actualCostScreenElement ->
            val key = actualCostScreenElement.key ?: return@forEachIndexed
            this.elements[index] = key
        }
        if (withBind) {
            viewState.setDataWithBind(elements)
        } else {
            viewState.setDataWithoutBind(elements)
        }
        val minPosition = errorPositions.minOrNull()
        val key = minPosition?.let { this.elements[it] }
        when {
            key == null -> Unit
            isNeedScroll -> viewState.scrollToError(key)
        }
    }

    /**
     * A first click on a cell's right item clears that cell's value and re-renders with a full
     * bind. Clearing PaymentType also clears expensesType, while the other keys clear only their
     * own field.
     */
    override fun onCellRightItemFirstClick(item: CellElement) = with(actualCostInfo) {
        val key = item.key
        when {
            key == CreditBank -> {
                actualCostInfo = copy(creditData = creditData.copy(bank = null))
                show(actualCostInfo)
            }
            key == OwnBank -> {
                actualCostInfo = copy(ownData = ownData.copy(bank = null))
                show(actualCostInfo)
            }
            key == PaymentType -> {
                actualCostInfo = copy(creditData = creditData.copy(paymentType = null, expensesType = null))
                show(actualCostInfo)
            }
            key == CreditExpenseType -> {
                actualCostInfo = copy(creditData = creditData.copy(expensesType = null))
                show(actualCostInfo)
            }
            key == BuyerDiscount -> {
                actualCostInfo = copy(buyerDiscount = null)
                show(actualCostInfo)
            }
            key == SellerDiscount -> {
                actualCostInfo = copy(sellerDiscount = null)
                show(actualCostInfo)
            }
            else -> Unit
        }
    }

    /**
     * Stores the raw text of the edited field in the matching part of the state; no parsing
     * happens here. Every call re-renders without bind, even for a key not handled below.
     */
    override fun afterTextChangeListener(key: ScreenElementKey, text: String) = with(actualCostInfo) {
        when (key) {
            ObjectPrice -> actualCostInfo = copy(objectCost = objectCost.copy(value = text))
            OwnText -> actualCostInfo = copy(ownData = ownData.copy(value = text))
            OwnBeforeSigningText -> actualCostInfo = copy(ownData = ownData.copy(amountBeforeSigning = text))
            OwnDaySigningText -> actualCostInfo = copy(ownData = ownData.copy(amountDaySigning = text))
            OwnAfterRegistrationText -> actualCostInfo = copy(ownData = ownData.copy(amountAfterRegistration = text))
            OwnCreditLetter -> actualCostInfo = copy(ownData = ownData.copy(amountCreditLetter = text))
            OwnSafeDeposit -> actualCostInfo = copy(ownData = ownData.copy(amountSafeDeposit = text))
            OwnSecurePayment -> actualCostInfo = copy(ownData = ownData.copy(amountSecurePayment = text))
            CreditText -> actualCostInfo = copy(creditData = creditData.copy(value = text))
            SocialProgram -> actualCostInfo = copy(socialProgram = socialProgram.copy(value = text))
            Deposit -> actualCostInfo = copy(depositData = depositData.copy(value = text))
            Prepaid -> actualCostInfo = copy(prepaidData = prepaidData.copy(value = text))
            Overstatement -> actualCostInfo = copy(overstatementData = overstatementData.copy(value = text))
            Understatement -> actualCostInfo = copy(understatementData = understatementData.copy(value = text))
        }
        show(actualCostInfo, withBind = false)
    }

    override fun onTextFieldClickListener(key: ScreenElementKey, text: String) {}

    /**
     * Leaving a field clears only that field's own error flag; for the own-funds split fields that
     * is the matching isErrorX flag. The second step also clears the object cost error for keys
     * ActualCostKeys.isObjectField accepts, and hides the own-funds banner for keys isOwnField
     * accepts.
     */
    override fun onTextFocusChangeListener(key: ScreenElementKey) = with(actualCostInfo) {
        when (key) {
            ObjectPrice -> actualCostInfo = copy(objectCost = objectCost.copy(isError = false))
            OwnText -> actualCostInfo = copy(ownData = ownData.copy(isError = false))
            OwnBeforeSigningText -> actualCostInfo = copy(ownData = ownData.copy(isErrorBefore = false))
            OwnDaySigningText -> actualCostInfo = copy(ownData = ownData.copy(isErrorDaySigning = false))
            OwnAfterRegistrationText -> actualCostInfo = copy(ownData = ownData.copy(isErrorAfter = false))
            OwnCreditLetter -> actualCostInfo = copy(ownData = ownData.copy(isErrorCreditLetter = false))
            OwnSafeDeposit -> actualCostInfo = copy(ownData = ownData.copy(isErrorSafeDeposit = false))
            OwnSecurePayment -> actualCostInfo = copy(ownData = ownData.copy(isErrorSecurePayment = false))
            CreditText -> actualCostInfo = copy(creditData = creditData.copy(isError = false))
            SocialProgram -> actualCostInfo = copy(socialProgram = socialProgram.copy(isError = false))
            Deposit -> actualCostInfo = copy(depositData = depositData.copy(isError = false))
            Prepaid -> actualCostInfo = copy(prepaidData = prepaidData.copy(isError = false))
            Overstatement -> actualCostInfo = copy(overstatementData = overstatementData.copy(isError = false))
            Understatement -> actualCostInfo = copy(understatementData = understatementData.copy(isError = false))
        }
        when {
            ActualCostKeys.isObjectField(key) -> actualCostInfo = actualCostInfo.copy(objectCost = actualCostInfo.objectCost.copy(isError = false))
            ActualCostKeys.isOwnField(key) -> actualCostInfo = actualCostInfo.copy(ownData = actualCostInfo.ownData.copy(isOwnBannerVisible = false))
        }
        show(actualCostInfo, withBind = false)
    }

    /**
     * Bank cells open the bank selector for their section, ExpandSum toggles whether the own-funds
     * breakdown is expanded, and picker cells open their bottom sheets. Other keys do nothing.
     */
    override fun onCellClick(item: CellElement) = with(actualCostInfo) {
        val key = item.key
        when {
            key == OwnBank -> showBankSelect(BankState.BankOwnFunds)
            key == CreditBank -> showBankSelect(BankState.BankCreditFunds)
            key == ExpandSum -> {
                actualCostInfo = copy(ownData = ownData.copy(isExpand = !actualCostInfo.ownData.isExpand))
                show(actualCostInfo, withBind = false)
            }
            key == PaymentType -> showPaymentTypeBottomSheet()
            key == CreditExpenseType -> showExpenseTypeBottomSheet()
            key == BuyerDiscount -> showDiscountTypeBottomSheet(isForBuyer = true)
            key == SellerDiscount -> showDiscountTypeBottomSheet(isForBuyer = false)
            else -> Unit
        }
    }

    /**
     * Sets only the payment type; an already chosen expensesType is kept.
     */
    fun onPaymentTypeSelected(type: ActualCostPaymentType) {
        actualCostInfo = actualCostInfo.copy(creditData = actualCostInfo.creditData.copy(paymentType = type))
        show(actualCostInfo, withBind = false)
    }

    /**
     * Offers five payment types in this fixed order, with the current choice (possibly null)
     * passed so it can be marked.
     */
    private fun showPaymentTypeBottomSheet() {
        val items = listOf(
            ActualCostPaymentType.LETTER_CREDIT,
            ActualCostPaymentType.SAFE_BOX,
            ActualCostPaymentType.SECURE_PAYMENT,
            ActualCostPaymentType.ON_SIGNING,
            ActualCostPaymentType.AFTER_REGISTRATION
        )
        viewState.showPaymentTypeBottomSheet(actualCostInfo.creditData.paymentType, items)
    }

    fun onExpensesTypeSelected(type: ExpensesType) {
        actualCostInfo = actualCostInfo.copy(creditData = actualCostInfo.creditData.copy(expensesType = type))
        show(actualCostInfo, withBind = false)
    }

    /**
     * Offers the three expense split options, with the current choice passed as the selection.
     */
    private fun showExpenseTypeBottomSheet() {
        val items = listOf(
            ExpensesType.SELLER_PAY,
            ExpensesType.BUYER_PAY,
            ExpensesType.BOTH_PAY
        )
        viewState.showExpenseTypeBottomSheet(actualCostInfo.creditData.expensesType, items)
    }

    /**
     * Buyer and seller share one option list. isForBuyer picks which current value is preselected
     * and is passed on so the result can be routed back through onDiscountTypeSelected.
     */
    private fun showDiscountTypeBottomSheet(isForBuyer: Boolean) {
        val items = listOf(
            DiscountType.FOR_COUNTER_DEAL,
            DiscountType.VETERANS,
            DiscountType.PENSIONERS,
            DiscountType.INVALID,
            DiscountType.ORPHAN,
            DiscountType.MANY_CHILDREN,
            DiscountType.SOCIAL_PROGRAM,
            DiscountType.REPEATED,
            DiscountType.SALE_SECONDARY,
            DiscountType.COMPANY_EMPLOYEES,
            DiscountType.FROM_MANAGEMENT
        )
        viewState.showDiscountTypeBottomSheet(
            selected = if (isForBuyer) actualCostInfo.buyerDiscount else actualCostInfo.sellerDiscount,
            options = items,
            isForBuyer = isForBuyer
        )
    }

    /**
     * Writes the picked discount to the buyer or seller slot, using the same flag the sheet was
     * opened with.
     */
    fun onDiscountTypeSelected(type: DiscountType, isForBuyer: Boolean) {
        actualCostInfo = if (isForBuyer) {
            actualCostInfo.copy(buyerDiscount = type)
        } else {
            actualCostInfo.copy(sellerDiscount = type)
        }
        show(actualCostInfo, withBind = false)
    }

    /**
     * Synchronous start: the draft if one exists for the parent ticket, else the holder's value,
     * rendered with a full bind.
     */
    private fun initElement() {
        actualCostInfo = getActualCostState()
        show(actualCostInfo)
    }

    /**
     * Returns null when the form is valid, otherwise a copy of the state with error flags set. Own
     * funds are checked first, and the object price check runs only if they pass, so a single save
     * reports only one of the two problems.
     */
    private fun checkEmptyFields(): ActualCostData? {
        val state = actualCostInfo
        errorPositions.clear()
        var returnState: ActualCostData? = null

        // A null object cost value counts as 0.
        val objectPrice = actualCostInfo.objectCost.value?.toPriceLong().orZero()
        var fieldState = state

        val isCorrectOwnFunds = checkCorrectOwnFunds()

        if (!isCorrectOwnFunds) {
            AnalyticsInteractor.sendEvent(InternalTicketAnalyticEvent.INSTICKET_CONTRACT_ADD_PRICE_BNNR2)
            fieldState = setOwnFundsError(fieldState)
            // The position is recorded only if an OwnText row was in the last rendered list.
            elements.getKeyByValue(ActualCostKeys.OwnText)?.let(errorPositions::add)
        } else {
            fieldState = hideOwnFundBanner(fieldState)
            // Two conditions must hold: the object price equals sumAllFunds() and is not zero.
            // Example: a price of 5000000 with sumAllFunds() of 4000000 fails, and so does a price
            // of 0 with a sum of 0.
            val isRightObjectPrice = objectPrice == actualCostInfo.sumAllFunds() && !objectPrice.isNullOrZero()
            if (!isRightObjectPrice) {
                AnalyticsInteractor.sendEvent(InternalTicketAnalyticEvent.INSTICKET_CONTRACT_ADD_PRICE_BNNR1)
                fieldState = setObjectCostError(fieldState)
                elements.getKeyByValue(ActualCostKeys.ObjectPrice)?.let(errorPositions::add)
            }
        }

        // The error state is returned only when at least one row position was recorded; with no
        // positions the method returns null and the save goes ahead.
        if (errorPositions.isNotEmpty()) returnState = fieldState

        return returnState
    }

    /**
     * Passes when sumOwnFunds() is null or zero, meaning no split is entered, or when it equals
     * the own-funds value, with a null value counting as 0. Example: an own value of 1000000 with
     * sumOwnFunds() of 900000 fails, while a sum of 0 passes whatever the own value is.
     */
    private fun checkCorrectOwnFunds(): Boolean {
        val objectPrice = actualCostInfo.ownData.value?.toPriceLong().orZero()
        val sumOwnFunds = actualCostInfo.sumOwnFunds()
        return sumOwnFunds.isNullOrZero() || objectPrice == sumOwnFunds
    }

    private fun showBankSelect(bankState: BankState) {
        // The listener is registered before navigating so the selector's result under
        // BANK_REQUEST_CODE reaches this presenter. A result that is not a Bank is ignored. The
        // captured bankState decides whether the own or the credit section receives the bank.
        ResultBroadcasters.setResultListener(BANK_REQUEST_CODE) { data ->
            (data as? Bank)?.let { bank ->
                actualCostInfo = when (bankState) {
                    is BankState.BankOwnFunds -> actualCostInfo.copy(ownData = actualCostInfo.ownData.copy(bank = bank))
                    is BankState.BankCreditFunds -> actualCostInfo.copy(creditData = actualCostInfo.creditData.copy(bank = bank))
                }
                show(actualCostInfo)
            }
        }
        // The current bank id is sent as the preselection, or 0 when that section has no bank yet.
        val bankId = when (bankState) {
            is BankState.BankOwnFunds -> actualCostInfo.ownData.bank?.id.orZero()
            is BankState.BankCreditFunds -> actualCostInfo.creditData.bank?.id.orZero()
        }
        val listId = listOf(bankId)
        dialogRouter.forward(SelectorScreen(BankParams(listId, BANK_REQUEST_CODE)))
    }

    /**
     * Turns on the own-funds banner and error, and flags each split field that has text. Object
     * cost and credit errors are cleared, so only the own-funds block shows as wrong.
     */
    private fun setOwnFundsError(state: ActualCostData): ActualCostData {
        val ownData = state.ownData.copy(
            isOwnBannerVisible = true,
            isError = true,
            isErrorBefore = state.ownData.amountBeforeSigning.isNotNullOrBlank(),
            isErrorDaySigning = state.ownData.amountDaySigning.isNotNullOrBlank(),
            isErrorAfter = state.ownData.amountAfterRegistration.isNotNullOrBlank(),
            isErrorCreditLetter = state.ownData.amountCreditLetter.isNotNullOrBlank(),
            isErrorSafeDeposit = state.ownData.amountSafeDeposit.isNotNullOrBlank(),
            isErrorSecurePayment = state.ownData.amountSecurePayment.isNotNullOrBlank()
        )

        return state.copy(
            objectCost = state.objectCost.copy(isError = false),
            ownData = ownData,
            creditData = state.creditData.copy(isError = false)
        )
    }

    /**
     * Flags object cost, own funds and credit as errors and clears every own-funds split error.
     * Deposit and prepaid are flagged only when they hold text; social program, overstatement and
     * understatement keep their flags.
     */
    private fun setObjectCostError(state: ActualCostData): ActualCostData {
        val ownData = state.ownData.copy(
            isError = true,
            isErrorBefore = false,
            isErrorDaySigning = false,
            isErrorAfter = false,
            isErrorCreditLetter = false,
            isErrorSafeDeposit = false,
            isErrorSecurePayment = false
        )

        return state.copy(
            objectCost = state.objectCost.copy(isError = true),
            ownData = ownData,
            creditData = state.creditData.copy(isError = true),
            depositData = state.depositData.copy(isError = state.depositData.value.isNotNullOrBlank()),
            prepaidData = state.prepaidData.copy(isError = state.prepaidData.value.isNotNullOrBlank())
        )
    }

    /**
     * Used when own funds pass, so a banner left from an earlier failed save is hidden.
     */
    private fun hideOwnFundBanner(state: ActualCostData): ActualCostData {
        return state.copy(ownData = state.ownData.copy(isOwnBannerVisible = false))
    }

    /**
     * Resets every error flag, the own-funds banner and the expand flag. Both the draft and the
     * value given to the holder go through this, so neither stores transient UI state.
     */
    private fun dropError(state: ActualCostData): ActualCostData {
        return state.copy(
            objectCost = state.objectCost.copy(isError = false),
            ownData = state.ownData.copy(
                isOwnBannerVisible = false,
                isError = false,
                isExpand = false,
                isErrorBefore = false,
                isErrorDaySigning = false,
                isErrorAfter = false,
                isErrorCreditLetter = false,
                isErrorSafeDeposit = false,
                isErrorSecurePayment = false
            ),
            creditData = state.creditData.copy(isError = false),
            socialProgram = state.socialProgram.copy(isError = false),
            depositData = state.depositData.copy(isError = false),
            prepaidData = state.prepaidData.copy(isError = false),
            overstatementData = state.overstatementData.copy(isError = false),
            understatementData = state.understatementData.copy(isError = false)
        )
    }

    /**
     * A draft saved for the parent ticket takes priority over the holder's value.
     */
    private fun getActualCostState(): ActualCostData {
        return lawyerTicketInteractor.getActualCostDraft(parentTicketId.value) ?: actualCostHolder.getActualCostData()
    }

    /**
     * The price is fetched only when the ticket id is neither null nor zero. Otherwise an empty
     * TicketPrice is used, and its price then becomes the object cost value in init.
     */
    private fun getTicketPrice(): Single<TicketPrice> {
        return when (ticketId.value.isNotNullOrZero()) {
            true -> ticketInteractor.getTicketPrice(ticketId.value)
            false -> Single.just(TicketPrice())
        }
    }

    companion object {
        /**
         * The same code registers the result listener and goes into BankParams, which links the
         * selector's result back to showBankSelect.
         */
        private const val BANK_REQUEST_CODE = 2000
    }
}
