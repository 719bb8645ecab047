/*
 * Runs the lawyer ticket's actual-cost form. It loads an ActualCostData from ActualCostHolder,
 * lets the list's cells, text fields, toggles, switchers and checkboxes edit an in-memory copy,
 * and writes that copy back only after validation passes. Each edit replaces actualCostInfo with a
 * copied data object and rebuilds the whole element list through ActualCostFactory in showUi. Text
 * and checkbox edits also push a recomputed total into the price relay, which formats it for the
 * view. showUi records the list index of each element key, so checkEmptyFields can map a failing
 * field to a position and onSaveClick can scroll to the first one. Bank choices go through a
 * selector screen whose result returns through ResultBroadcasters under one fixed result code.
 */
package com.quararo.ticketsries.internalticketsold.create.lawyer.actualcost

import com.talmetec.AnalyticsInteractor
import com.core.models.data.ticket.ries.actualcost.actualdata.ActualCostData
import com.core.models.data.ticket.ries.actualcost.actualdata.getTotalPrice
import com.core.models.data.ticket.ries.actualcost.actualdata.credit.CreditState
import com.core.models.data.ticket.ries.actualcost.actualdata.credit.ExpensesTypes
import com.core.models.data.ticket.ries.actualcost.actualdata.credit.getExpenseByPos
import com.core.models.data.ticket.ries.actualcost.actualdata.maternal.MaternalType
import com.core.models.data.ticket.ries.actualcost.actualdata.own.OwnFundsState
import com.core.models.data.ticket.ries.actualcost.actualdata.own.getBankId
import com.core.stuffs.android.KeyboardInfoHolder
import com.core.stuffs.collections.getKeyByValue
import com.core.stuffs.di.PrimitiveWrapper
import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.core.stuffs.numbers.orZero
import com.core.stuffs.resources.ResourceManager
import com.core.stuffs.resultlisteners.ResultBroadcasters
import com.veltario.basemvp.RxMvpPresenter
import com.veltario.client.smartnavigation.android.dialog.DialogRouter
import com.veltario.coreandroid.dialogs.dialog.DialogFragment
import com.veltario.coreandroid.dialogs.dialog.showDialog
import com.veltario.coreandroid.recycler.screensconstructor.ScreenElementKey
import com.veltario.coreandroid.recycler.screensconstructor.delegate.button.ButtonToggleSliderDelegate
import com.veltario.coreandroid.recycler.screensconstructor.delegate.cell.CellDelegate
import com.veltario.coreandroid.recycler.screensconstructor.delegate.checkcell.CheckCellDelegate
import com.veltario.coreandroid.recycler.screensconstructor.delegate.switchercell.SwitcherCellDelegate
import com.veltario.coreandroid.recycler.screensconstructor.delegate.textfield.TextFieldDelegate
import com.veltario.coreandroid.recycler.screensconstructor.element.CellElement
import com.veltario.filter.SearchFilterInteractor
import com.quararo.catalogs.bank.BankInteractor
import com.quararo.catalogs.currency.CurrencyInteractor
import com.quararo.ticketsries.MainDoc
import com.quararo.ticketsries.PreliminaryDoc
import com.quararo.ticketsries.R
import com.quararo.ticketsries.analytic.ActualCostAnalyticsEvent
import com.quararo.ticketsries.internalticketsold.create.lawyer.ActualCostHolder
import com.quararo.ticketsries.internalticketsold.create.lawyer.actualcost.bank.BankState
import com.jakewharton.rxrelay2.BehaviorRelay
import com.fenritro.screens.bank.BankParams
import com.fenritro.selector.SelectorScreen
import java.text.NumberFormat

/**
 * Implements all five delegate listener interfaces, so every cell, field, toggle, switcher and
 * checkbox callback lands on this one object and edits the same actualCostInfo.
 */
class ActualCostPresenter(
    private val currencyInteractor: CurrencyInteractor,
    private val searchFilterInteractor: SearchFilterInteractor,
    private val resourceManager: ResourceManager,
    private val dialogRouter: DialogRouter,
    override val schedulers: SchedulersProvider,
    private val bankInteractor: BankInteractor,
    private val actualCostHolder: ActualCostHolder,
    @PreliminaryDoc private val isPreliminaryDoc: PrimitiveWrapper<Boolean>,
    @MainDoc private val isMainDoc: PrimitiveWrapper<Boolean>
) : RxMvpPresenter<ActualCostView>(), CheckCellDelegate.Listener, TextFieldDelegate.Listener,
    ButtonToggleSliderDelegate.Listener, SwitcherCellDelegate.Listener, CellDelegate.Listener {

    /**
     * Working copy of the form. It is replaced as a whole on each edit rather than mutated in
     * place. Property initializers run before init, and init calls initElement, so this default
     * instance is overwritten with the holder's data during construction.
     */
    private var actualCostInfo: ActualCostData = ActualCostData()

    /**
     * Read from the wrapper once at construction. It is later copied into ownData by checkbox 3
     * and passed to every ActualCostFactory.
     */
    private val isPreliminarySelect = isPreliminaryDoc.value

    private val isMainSelect = isMainDoc.value

    /**
     * Current total for display. Because of createDefault(0L), the subscriber in init first
     * receives 0, then the loaded total that initElement pushes.
     */
    private val price: BehaviorRelay<Long> = BehaviorRelay.createDefault(0L)
    /**
     * Maps a list index to the element key shown there. showUi fills it, and checkEmptyFields
     * reverses it with getKeyByValue to find a failing field's index.
     */
    private val elements: MutableMap<Int, ScreenElementKey> = mutableMapOf()
    /**
     * Indexes of the fields that failed the most recent checkEmptyFields run. Each run clears the
     * list first, so it never holds results from an earlier save attempt.
     */
    private val errorPositions: MutableList<Int> = mutableListOf()
    /**
     * Currency symbol for the search filter's city, resolved once at construction. When the
     * currency has no symbol it becomes an empty string, so the total then ends in a trailing
     * space.
     */
    private var symbol: String = currencyInteractor
        .getByCityId(searchFilterInteractor.get().address.city.id)
        .symbol.orEmpty()

    init {
        // Formats each total with the default locale's NumberFormat and appends a space and the
        // symbol. Under an English locale, 1500000 shows as "1,500,000" followed by the symbol.
        bindSubscriptionAsync(price) {
            viewState.showActualCostValue("${NumberFormat.getInstance().format(it)} $symbol")
        }

        // Tracks the soft keyboard. distinctUntilChanged drops repeated open or closed reports, so
        // the view hears only real changes in the button's visibility.
        bindSubscription(
            KeyboardInfoHolder.observe().distinctUntilChanged()
        ) {
            viewState.changeButtonVisibility(it.isOpen)
        }

        // Seeds the form from the holder and builds the first list with bind.
        initElement()
    }

    fun onBackClick() {
        dialogRouter.exit()
    }

    /**
     * On failure, keeps the error-flagged copy, rebuilds the list without bind, scrolls to the
     * field with the smallest failing index and shows a one-button dialog. On success, it copies
     * the computed total into the data, hands the data to the holder and closes. For example, if
     * Deposit at index 3 and Credit at index 9 are both empty, the list scrolls to Deposit.
     */
    fun onSaveClick() {
        val checkedInfo = checkEmptyFields()
        if (checkedInfo != null) {
            // Null when no failing field's key was found in elements; the list is then rebuilt
            // with no scroll target.
            val minPosition = errorPositions.minOrNull()
            val firstErrorKey = if (minPosition != null) {
                elements[minPosition]
            } else {
                null
            }
            // Keeps the error flags in the live copy so the rebuilt list highlights the empty
            // fields. Each flag stays set until onTextFocusChangeListener clears it for that
            // field.
            actualCostInfo = checkedInfo
            showUi(actualCostInfo, false, firstErrorKey)
            dialogRouter.showDialog(
                DialogFragment.Arguments(
                    message = R.string.shared_empty_necessary_fields,
                    positiveButtonText = R.string.shared_understandably,
                    showNegativeButton = false
                )
            )
        } else {
            AnalyticsInteractor.sendEvent(ActualCostAnalyticsEvent.INSTICKET_CONTRACT_ADD_PRICE)
            // Computes the total at save time and stores it as totalPrice, so the saved value
            // matches the fields being saved.
            val price = actualCostInfo.getTotalPrice()
            actualCostInfo = actualCostInfo.copy(totalPrice = price)
            actualCostHolder.setActualCost(actualCostInfo)
            dialogRouter.exit()
        }
    }

    /**
     * Returns null when every selected section has its required text; otherwise returns a copy of
     * actualCostInfo with the matching error flags set. The live field is not changed here.
     * Conditions read actualCostInfo, while flags build up on info, so each flagged section is
     * layered onto the copy from earlier ones. As a side effect, errorPositions is rebuilt from
     * elements, and a failing field whose key is not in the current list adds no index.
     */
    private fun checkEmptyFields(): ActualCostData? {
        var info = actualCostInfo
        var haveEmpty = false
        errorPositions.clear()

        //Депозит
        if (actualCostInfo.depositData.isSelect && actualCostInfo.depositData.value.isNullOrEmpty()) {
            // isNullOrEmpty treats both null and "" as missing; a value of only spaces counts as
            // filled.
            haveEmpty = true
            info = info.copy(depositData = info.depositData.copy(isError = true))
            elements.getKeyByValue(ActualCostKeys.DepositText)?.let {
                errorPositions.add(it)
            }
        }

        //ВнесеноПредварительно
        if (actualCostInfo.prepaidData.isSelect && actualCostInfo.prepaidData.value.isNullOrEmpty()) {
            haveEmpty = true
            info = info.copy(prepaidData = info.prepaidData.copy(isError = true))
            elements.getKeyByValue(ActualCostKeys.PrepaidText)?.let {
                errorPositions.add(it)
            }
        }

        //СобственныеСредства
        if (actualCostInfo.ownData.isSelect) {
            // Only a preliminary-only document (isPreDocSelect true and isMainDocSelect false)
            // uses the single OwnText value. Every other combination, including null flags,
            // requires the three staged amounts: before signing, on the signing day and after
            // registration. Checkbox 3 copies these flags in.
            if (actualCostInfo.ownData.isPreDocSelect == true && actualCostInfo.ownData.isMainDocSelect == false) {
                if (actualCostInfo.ownData.value.isNullOrEmpty()) {
                    haveEmpty = true
                    info = info.copy(ownData = info.ownData.copy(isError = true))
                    elements.getKeyByValue(ActualCostKeys.OwnText)?.let {
                        errorPositions.add(it)
                    }
                }
            } else {
                // Each of the three staged amounts is checked on its own, so one save can flag any
                // subset of them and add each failing index.
                if (actualCostInfo.ownData.amountBeforeSigning.isNullOrEmpty()) {
                    haveEmpty = true
                    info = info.copy(ownData = info.ownData.copy(isErrorBefore = true))
                    elements.getKeyByValue(ActualCostKeys.OwnBeforeSigningText)?.let {
                        errorPositions.add(it)
                    }
                }
                if (actualCostInfo.ownData.amountAfterRegistration.isNullOrEmpty()) {
                    haveEmpty = true
                    info =
                        info.copy(ownData = info.ownData.copy(isErrorAfter = true))
                    elements.getKeyByValue(ActualCostKeys.OwnAfterRegistrationText)?.let {
                        errorPositions.add(it)
                    }
                }
                if (actualCostInfo.ownData.amountDaySigning.isNullOrEmpty()) {
                    haveEmpty = true
                    info =
                        info.copy(ownData = info.ownData.copy(isErrorDaySigning = true))
                    elements.getKeyByValue(ActualCostKeys.OwnDaySigningText)?.let {
                        errorPositions.add(it)
                    }
                }
            }

        }

        //Кредитные
        if (actualCostInfo.creditData.isSelect && actualCostInfo.creditData.value.isNullOrEmpty()) {
            haveEmpty = true
            info = info.copy(creditData = info.creditData.copy(isError = true))
            elements.getKeyByValue(ActualCostKeys.CreditText)?.let {
                errorPositions.add(it)
            }
        }

        //БюджетныеСредства
        if (actualCostInfo.budgetFunds.isSelect) {
            // Budget funds fail only when both loan and payment are empty; either one filled is
            // enough. Both error flags are set, but only BudgetLoan's index goes into
            // errorPositions, so scrolling targets the loan field.
            if (actualCostInfo.budgetFunds.loanAmount.isNullOrEmpty() && actualCostInfo.budgetFunds.paymentAmount.isNullOrEmpty()) {
                haveEmpty = true
                info = info.copy(
                    budgetFunds = info.budgetFunds.copy(
                        isErrorLoan = true,
                        isErrorPayment = true
                    )
                )
                elements.getKeyByValue(ActualCostKeys.BudgetLoan)?.let {
                    errorPositions.add(it)
                }
            }
        }

        //Материнский
        if (actualCostInfo.maternalCapital.isSelect && actualCostInfo.maternalCapital.value.isNullOrEmpty()) {
            haveEmpty = true
            info = info.copy(maternalCapital = info.maternalCapital.copy(isError = true))
            elements.getKeyByValue(ActualCostKeys.Maternal)?.let {
                errorPositions.add(it)
            }
        }

        //MolodayaSemya
        if(actualCostInfo.youngFamily.isSelect && actualCostInfo.youngFamily.value.isNullOrEmpty()){
            haveEmpty = true
            info = info.copy(youngFamily = info.youngFamily.copy(isError = true))
            elements.getKeyByValue(ActualCostKeys.Young)?.let {
                errorPositions.add(it)
            }
        }

        //WWII
        if(actualCostInfo.wwii.isSelect && actualCostInfo.wwii.value.isNullOrEmpty()){
            haveEmpty = true
            info = info.copy(wwii = info.wwii.copy(isError = true))
            elements.getKeyByValue(ActualCostKeys.WWII)?.let {
                errorPositions.add(it)
            }
        }

        //Воинская ипотека
        if(actualCostInfo.militaryMortgage.isSelect && actualCostInfo.militaryMortgage.value.isNullOrEmpty()){
            haveEmpty = true
            info = info.copy(militaryMortgage = info.militaryMortgage.copy(isError = true))
            elements.getKeyByValue(ActualCostKeys.Military)?.let {
                errorPositions.add(it)
            }
        }

        //Стоимость ремонтных работ
        if(actualCostInfo.requiredCost.isSelect && actualCostInfo.requiredCost.value.isNullOrEmpty()){
            haveEmpty = true
            info = info.copy(requiredCost = info.requiredCost.copy(isError = true))
            elements.getKeyByValue(ActualCostKeys.RequiredCost)?.let {
                errorPositions.add(it)
            }
        }

        return if (!haveEmpty) null
        else info
    }

    /**
     * Stores the text in the field that matches key, rebuilds the list without bind and
     * republishes the total. A key not listed changes no data, but it still triggers the rebuild
     * and the price update.
     */
    override fun afterTextChangeListener(key: ScreenElementKey, text: String) {
        when (key) {
            ActualCostKeys.DepositText -> {
                actualCostInfo = actualCostInfo.copy(
                    depositData = actualCostInfo.depositData.copy(value = text)
                )
            }
            ActualCostKeys.PrepaidText -> {
                actualCostInfo = actualCostInfo.copy(
                    prepaidData = actualCostInfo.prepaidData.copy(value = text)
                )
            }
            ActualCostKeys.OwnText -> {
                actualCostInfo = actualCostInfo.copy(
                    ownData = actualCostInfo.ownData.copy(value = text)
                )
            }
            ActualCostKeys.CreditText -> {
                actualCostInfo = actualCostInfo.copy(
                    creditData = actualCostInfo.creditData.copy(value = text)
                )
            }
            ActualCostKeys.Maternal -> {
                actualCostInfo = actualCostInfo.copy(
                    maternalCapital = actualCostInfo.maternalCapital.copy(value = text)
                )
            }
            ActualCostKeys.Young -> {
                actualCostInfo = actualCostInfo.copy(
                    youngFamily = actualCostInfo.youngFamily.copy(value = text)
                )
            }
            // Loan and payment are written to separate budget fields, yet validation treats them
            // as alternatives.
            ActualCostKeys.BudgetLoan -> {
                actualCostInfo = actualCostInfo.copy(
                    budgetFunds = actualCostInfo.budgetFunds.copy(loanAmount = text)
                )
            }
            ActualCostKeys.Military -> {
                actualCostInfo = actualCostInfo.copy(
                    militaryMortgage = actualCostInfo.militaryMortgage.copy(value = text)
                )
            }
            ActualCostKeys.WWII -> {
                actualCostInfo = actualCostInfo.copy(
                    wwii = actualCostInfo.wwii.copy(value = text)
                )
            }
            ActualCostKeys.RequiredCost -> {
                actualCostInfo = actualCostInfo.copy(
                    requiredCost = actualCostInfo.requiredCost.copy(value = text)
                )
            }
            ActualCostKeys.OwnBeforeSigningText -> {
                actualCostInfo = actualCostInfo.copy(
                    ownData = actualCostInfo.ownData.copy(amountBeforeSigning = text)
                )
            }
            ActualCostKeys.OwnDaySigningText -> {
                actualCostInfo = actualCostInfo.copy(
                    ownData = actualCostInfo.ownData.copy(amountDaySigning = text)
                )
            }
            ActualCostKeys.OwnAfterRegistrationText -> {
                actualCostInfo = actualCostInfo.copy(
                    ownData = actualCostInfo.ownData.copy(amountAfterRegistration = text)
                )
            }
            ActualCostKeys.BudgetPayment -> {
                actualCostInfo = actualCostInfo.copy(
                    budgetFunds = actualCostInfo.budgetFunds.copy(paymentAmount = text)
                )
            }
        }
        // Rebuilds with withBind false, the same mode used for focus changes and for showing
        // errors; checkbox, toggle and switcher edits use the default, true.
        show(actualCostInfo, false)
        price.accept(actualCostInfo.getTotalPrice())
    }

    /**
     * Maps checkbox ids to sections: 1 deposit, 2 prepaid, 3 own funds, 4 credit, 5 maternal
     * capital, 6 young family, 7 budget funds, 8 military mortgage, 9 WWII. Any other id changes
     * nothing, but the total is still republished.
     */
    override fun onCheckedListener(id: Long, isChecked: Boolean) {
        when {
            id == 1L -> {
                actualCostInfo =
                    actualCostInfo.copy(depositData = actualCostInfo.depositData.copy(isSelect = isChecked))
                show(actualCostInfo)
            }
            id == 2L -> {
                actualCostInfo =
                    actualCostInfo.copy(prepaidData = actualCostInfo.prepaidData.copy(isSelect = isChecked))
                show(actualCostInfo)
            }
            id == 4L -> {
                actualCostInfo =
                    actualCostInfo.copy(creditData = actualCostInfo.creditData.copy(isSelect = isChecked))
                show(actualCostInfo)
            }
            // Ticking or unticking own funds also stamps the document-kind flags captured at
            // construction. checkEmptyFields later uses them to choose between the single value
            // and the three staged amounts.
            id == 3L -> {
                actualCostInfo = actualCostInfo.copy(
                    ownData = actualCostInfo.ownData.copy(
                        isSelect = isChecked,
                        isMainDocSelect = isMainSelect,
                        isPreDocSelect = isPreliminarySelect
                    )
                )
                show(actualCostInfo)
            }
            id == 5L -> {
                actualCostInfo = actualCostInfo.copy(
                    maternalCapital = actualCostInfo.maternalCapital.copy(
                        isSelect = isChecked
                    )
                )
                show(actualCostInfo)
            }

            id == 6L -> {
                actualCostInfo =
                    actualCostInfo.copy(youngFamily = actualCostInfo.youngFamily.copy(isSelect = isChecked))
                show(actualCostInfo)
            }
            id == 7L -> {
                actualCostInfo =
                    actualCostInfo.copy(budgetFunds = actualCostInfo.budgetFunds.copy(isSelect = isChecked))
                show(actualCostInfo)
            }

            id == 8L -> {
                actualCostInfo =
                    actualCostInfo.copy(militaryMortgage = actualCostInfo.militaryMortgage.copy(isSelect = isChecked))
                show(actualCostInfo)
            }

            id == 9L -> {
                actualCostInfo =
                    actualCostInfo.copy(wwii = actualCostInfo.wwii.copy(isSelect = isChecked))
                show(actualCostInfo)
            }
        }
        // Republishes the total after every checkbox event, whatever the id.
        price.accept(actualCostInfo.getTotalPrice())
    }

    /**
     * Creates a new ActualCostFactory on each call, builds the full list from ui, records each
     * keyed element's index in elements and passes the list to the view with an optional key to
     * scroll to. Elements without a key add nothing to the map, and indexes only get added or
     * overwritten.
     */
    private fun showUi(
        ui: ActualCostData,
        withBind: Boolean,
        keyForScroll: ScreenElementKey? = null
    ) {
        val uiList = ActualCostFactory(
            isMainSelect,
            isPreliminarySelect,
            symbol,
            resourceManager
        ).create(ui)

        // Index here is the element's position in uiList, the same position the view uses when it
        // scrolls to keyForScroll.
        uiList.forEachIndexed { index, screenElement ->
            screenElement.key?.let {
                elements[index] = it
            }
        }

        if (withBind) {
            viewState.setDataWithBind(uiList, keyForScroll)
        } else {
            viewState.setDataWithoutBind(uiList, keyForScroll)
        }
    }


    /**
     * A click on a text field needs no action here.
     */
    override fun onTextFieldClickListener(key: ScreenElementKey, text: String) {}
    /**
     * Each toggle sets its section's addition or type to a new value when checked and to null when
     * unchecked. Because maternal toggles write one type field, checking one replaces the other.
     * The own-funds letter-of-credit and safe-deposit toggles also clear the bank name; the
     * deferment toggle leaves it. The credit safebox toggle clears bankAccreditied, and the
     * accreditive toggle clears bankSafebox. None of these updates touches the price relay.
     */
    override fun onToggleButtonClickListener(key: ScreenElementKey?, isChecked: Boolean) {
        when (key) {
            ActualCostKeys.OwnLetterCreditToggle -> {
                actualCostInfo = actualCostInfo.copy(
                    ownData = actualCostInfo.ownData.copy(
                        bank = null,
                        addition = if (isChecked) OwnFundsState.LetterCredit() else null
                    )
                )
                show(actualCostInfo)
            }
            ActualCostKeys.OwnSafeDepositToggle -> {
                actualCostInfo = actualCostInfo.copy(
                    ownData = actualCostInfo.ownData.copy(
                        bank = null,
                        addition = if (isChecked) OwnFundsState.SafeDepositBox() else null
                    )
                )
                show(actualCostInfo)
            }
            ActualCostKeys.OwnDefermentToggle -> {
                actualCostInfo = actualCostInfo.copy(
                    ownData = actualCostInfo.ownData.copy(
                        addition = if (isChecked) OwnFundsState.DefermentPayment else null
                    )
                )
                show(actualCostInfo)
            }
            ActualCostKeys.CreditSafeboxToggle -> {
                actualCostInfo = actualCostInfo.copy(
                    creditData = actualCostInfo.creditData.copy(
                        bankAccreditied = null,
                        addition = if (isChecked) CreditState.BoxingDeposit() else null
                    )
                )
                show(actualCostInfo)
            }
            ActualCostKeys.CreditAccreditiveToggle -> {
                actualCostInfo = actualCostInfo.copy(
                    creditData = actualCostInfo.creditData.copy(
                        bankSafebox = null,
                        addition = if (isChecked) CreditState.CreditLetter() else null
                    )
                )
                show(actualCostInfo)
            }

            ActualCostKeys.MaternalDirectly -> {
                actualCostInfo = actualCostInfo.copy(
                    maternalCapital = actualCostInfo.maternalCapital.copy(
                        type = if (isChecked) MaternalType.Directly else null
                    )
                )
                show(actualCostInfo)
            }

            ActualCostKeys.MaternalLoan -> {
                actualCostInfo = actualCostInfo.copy(
                    maternalCapital = actualCostInfo.maternalCapital.copy(
                        type = if (isChecked) MaternalType.LoanCompany else null
                    )
                )
                show(actualCostInfo)
            }
        }
    }

    /**
     * Clears the error flag of the field for key on any focus change, gained or lost, and keeps
     * its value. For budget funds, only the touched field's flag is cleared. The list is rebuilt
     * without bind even for keys not listed.
     */
    override fun onTextFocusChangeListener(key: ScreenElementKey) {
        when (key) {
            ActualCostKeys.DepositText -> {
                actualCostInfo = actualCostInfo.copy(
                    depositData = actualCostInfo.depositData.copy(isError = false)
                )
            }
            ActualCostKeys.PrepaidText -> {
                actualCostInfo = actualCostInfo.copy(
                    prepaidData = actualCostInfo.prepaidData.copy(isError = false)
                )
            }
            ActualCostKeys.OwnText -> {
                actualCostInfo = actualCostInfo.copy(
                    ownData = actualCostInfo.ownData.copy(isError = false)
                )
            }
            ActualCostKeys.OwnBeforeSigningText -> {
                actualCostInfo = actualCostInfo.copy(
                    ownData = actualCostInfo.ownData.copy(isErrorBefore = false)
                )
            }
            ActualCostKeys.OwnDaySigningText -> {
                actualCostInfo = actualCostInfo.copy(
                    ownData = actualCostInfo.ownData.copy(isErrorDaySigning = false)
                )
            }
            ActualCostKeys.CreditText -> {
                actualCostInfo = actualCostInfo.copy(
                    creditData = actualCostInfo.creditData.copy(isError = false)
                )
            }
            ActualCostKeys.Maternal -> {
                actualCostInfo = actualCostInfo.copy(
                    maternalCapital = actualCostInfo.maternalCapital.copy(isError = false)
                )
            }
            ActualCostKeys.Young -> {
                actualCostInfo = actualCostInfo.copy(
                    youngFamily = actualCostInfo.youngFamily.copy(isError = false)
                )
            }
            ActualCostKeys.BudgetLoan -> {
                actualCostInfo = actualCostInfo.copy(
                    budgetFunds = actualCostInfo.budgetFunds.copy(isErrorLoan = false)
                )
            }
            ActualCostKeys.BudgetPayment -> {
                actualCostInfo = actualCostInfo.copy(
                    budgetFunds = actualCostInfo.budgetFunds.copy(isErrorPayment = false)
                )
            }
            ActualCostKeys.Military -> {
                actualCostInfo = actualCostInfo.copy(
                    militaryMortgage = actualCostInfo.militaryMortgage.copy(isError = false)
                )
            }
            ActualCostKeys.WWII -> {
                actualCostInfo = actualCostInfo.copy(
                    wwii = actualCostInfo.wwii.copy(isError = false)
                )
            }
            ActualCostKeys.OwnAfterRegistrationText -> {
                actualCostInfo = actualCostInfo.copy(
                    ownData = actualCostInfo.ownData.copy(isErrorAfter = false)
                )
            }
            ActualCostKeys.RequiredCost -> {
                actualCostInfo = actualCostInfo.copy(
                    requiredCost = actualCostInfo.requiredCost.copy(isError = false)
                )
            }
        }
        show(actualCostInfo, false)
    }

    /**
     * Switchers change only flags and never republish the total.
     */
    override fun onSwitcherCheckedChanged(key: ScreenElementKey?, state: Boolean) {
        when (key) {
            ActualCostKeys.CreditRevert -> {
                actualCostInfo = actualCostInfo.copy(
                    creditData = actualCostInfo.creditData.copy(isDepositReturn = state)
                )
            }
            ActualCostKeys.Overpricing -> {
                actualCostInfo = actualCostInfo.copy(
                    overpricing = state
                )
            }
            // Turning appraisal on selects the repair-cost section and keeps any existing error.
            // Turning it off deselects the section and always clears the error, because false &&
            // anything is false.
            ActualCostKeys.ApplyForPropertyAppraisal -> {
                actualCostInfo = actualCostInfo.copy(
                    applyForPropertyAppraisal = state,
                    requiredCost = actualCostInfo.requiredCost.copy(
                        isSelect = state,
                        isError = state && actualCostInfo.requiredCost.isError
                    )
                )
            }
        }

        show(actualCostInfo)
    }

    /**
     * Sends bank cells to the selector, tagged with the bank field the result should fill, and
     * sends expense-type cells to the choice dialog. Other cells do nothing.
     */
    override fun onCellClick(item: CellElement) {
        when (item.key) {
            ActualCostKeys.OwnBankAdditionCell -> {
                showBankSelect(BankState.BankOwnFunds)
            }
            ActualCostKeys.CreditBankFunds -> {
                showBankSelect(BankState.BankCreditFunds)
            }
            ActualCostKeys.CreditAccreditiedExpenseType,
            ActualCostKeys.CreditSafeboxExpenseType -> {
                showExpenseTypeDialog(item.key)
            }
            ActualCostKeys.CreditBankDepositAdditional,
            ActualCostKeys.CreditBankLetterAdditional -> {
                showBankSelect(BankState.BankAdditionalCreditFunds)
            }
        }
    }

    /**
     * The options are listed in SellerPay, BuyerPay, BothPay order, and getExpenseByPos turns the
     * chosen position back into a type, so the two orders must agree. The current choice is passed
     * as its string, or as empty when none is set. The callback always writes the addition kind
     * tied to key, with the existing bankId carried over.
     */
    private fun showExpenseTypeDialog(key: ScreenElementKey?) {
        // A null key opens no dialog.
        key ?: return

        val types = listOf(
            resourceManager.getString(ExpensesTypes.SellerPay.resId),
            resourceManager.getString(ExpensesTypes.BuyerPay.resId),
            resourceManager.getString(ExpensesTypes.BothPay.resId)
        )
        when (key) {
            ActualCostKeys.CreditAccreditiedExpenseType -> viewState.showExpensesDialog(
                title = R.string.lawyer_ticket_actual_cost_payment_expense,
                selected = actualCostInfo.creditData.addition?.consumptionType?.resId?.let {
                    resourceManager.getString(it)
                }.orEmpty(),
                options = types
            ) { which ->
                actualCostInfo = actualCostInfo.copy(
                    creditData = actualCostInfo.creditData.copy(
                        addition = CreditState.CreditLetter(
                            bankId = actualCostInfo.creditData.addition?.bankId,
                            consumption = which.getExpenseByPos()
                        )
                    )
                )
                show(actualCostInfo)
            }
            ActualCostKeys.CreditSafeboxExpenseType -> viewState.showExpensesDialog(
                title = R.string.lawyer_ticket_actual_cost_cell_payment_expense,
                selected = actualCostInfo.creditData.addition?.consumptionType?.resId?.let {
                    resourceManager.getString(it)
                }.orEmpty(),
                options = types
            ) { which ->
                actualCostInfo = actualCostInfo.copy(
                    creditData = actualCostInfo.creditData.copy(
                        addition = CreditState.BoxingDeposit(
                            bankId = actualCostInfo.creditData.addition?.bankId,
                            consumption = which.getExpenseByPos()
                        )
                    )
                )
                show(actualCostInfo)
            }
        }
    }

    /**
     * A bank cell's right-side item clears only the bank, both its name and its id, and keeps the
     * addition kind and the chosen expense type.
     */
    override fun onCellRightItemFirstClick(item: CellElement) {
        when (item.key) {
            ActualCostKeys.CreditBankFunds -> {
                actualCostInfo = actualCostInfo.copy(
                    creditData = actualCostInfo.creditData.copy(
                        bankId = null,
                        bankName = null
                    )
                )
                show(actualCostInfo)
            }
            ActualCostKeys.CreditBankLetterAdditional -> {
                actualCostInfo = actualCostInfo.copy(
                    creditData = actualCostInfo.creditData.copy(
                        bankAccreditied = null,
                        addition = CreditState.CreditLetter(
                            bankId = null,
                            consumption = actualCostInfo.creditData.addition?.consumptionType
                        )
                    )
                )
                show(actualCostInfo)
            }
            ActualCostKeys.CreditBankDepositAdditional -> {
                actualCostInfo = actualCostInfo.copy(
                    creditData = actualCostInfo.creditData.copy(
                        bankSafebox = null,
                        addition = CreditState.BoxingDeposit(
                            bankId = null,
                            consumption = actualCostInfo.creditData.addition?.consumptionType
                        )
                    )
                )
                show(actualCostInfo)
            }
            // LetterCredit stays LetterCredit; any other own-funds addition is replaced by a
            // SafeDepositBox with default arguments. Either way the bank name is cleared.
            ActualCostKeys.OwnBankAdditionCell -> {
                actualCostInfo = actualCostInfo.copy(
                    ownData = actualCostInfo.ownData.copy(
                        bank = null,
                        addition = if (actualCostInfo.ownData.addition is OwnFundsState.LetterCredit)
                            OwnFundsState.LetterCredit()
                        else
                            OwnFundsState.SafeDepositBox()
                    )
                )
                show(actualCostInfo)
            }
            // bankId is passed through, so the current bank is kept and only the expense type is
            // cleared.
            ActualCostKeys.CreditAccreditiedExpenseType -> {
                actualCostInfo = actualCostInfo.copy(
                    creditData = actualCostInfo.creditData.copy(
                        addition = CreditState.CreditLetter(
                            bankId = actualCostInfo.creditData.addition?.bankId,
                            consumption = null
                        )
                    )
                )
                show(actualCostInfo)
            }
            ActualCostKeys.CreditSafeboxExpenseType -> {
                actualCostInfo = actualCostInfo.copy(
                    creditData = actualCostInfo.creditData.copy(
                        addition = CreditState.BoxingDeposit(
                            bankId = actualCostInfo.creditData.addition?.bankId,
                            consumption = null
                        )
                    )
                )
                show(actualCostInfo)
            }
        }
    }

    /**
     * Called once from init. It loads the holder's data, builds the list with bind and publishes
     * the loaded total to the price relay.
     */
    private fun initElement() {

        actualCostInfo = actualCostHolder.getActualCostData()

        showUi(actualCostInfo, true)
        price.accept(actualCostInfo.getTotalPrice())
    }


    /**
     * Registers the result listener before forwarding to the selector, so the handler for
     * BANK_RESULT_CODE is in place when the selector reports. The result is cast to a list of ids,
     * and only the first is used. An empty list gives a null id and a null name, which clears the
     * bank. The name is looked up in bankInteractor's cache, so an id missing from the cache is
     * stored with a null name.
     */
    private fun showBankSelect(bankState: BankState) {
        ResultBroadcasters.setResultListener(BANK_RESULT_CODE) { data ->
            val listIds = data as List<Long>
            val bankId = listIds.firstOrNull()
            val nameBank = if (bankId != null)
                bankInteractor.getFromCacheById(bankId)?.name
            else
                null

            // For own funds, DefermentPayment carries no bank and is written back unchanged; a
            // null addition ignores the result.
            if (bankState is BankState.BankOwnFunds) {
                when (actualCostInfo.ownData.addition) {
                    is OwnFundsState.DefermentPayment -> {
                        actualCostInfo = actualCostInfo.copy(
                            ownData = actualCostInfo.ownData.copy(
                                addition = OwnFundsState.DefermentPayment
                            )
                        )
                        show(actualCostInfo)
                    }
                    is OwnFundsState.SafeDepositBox -> {
                        actualCostInfo = actualCostInfo.copy(
                            ownData = actualCostInfo.ownData.copy(
                                bank = nameBank,
                                addition = OwnFundsState.SafeDepositBox(bankId = bankId)
                            )
                        )
                        show(actualCostInfo)
                    }
                    is OwnFundsState.LetterCredit -> {
                        actualCostInfo = actualCostInfo.copy(
                            ownData = actualCostInfo.ownData.copy(
                                bank = nameBank,
                                addition = OwnFundsState.LetterCredit(bankId = bankId)
                            )
                        )
                        show(actualCostInfo)
                    }
                    null -> Unit
                }
            } else if (bankState is BankState.BankCreditFunds) {
                actualCostInfo = actualCostInfo.copy(
                    creditData = actualCostInfo.creditData.copy(
                        bankId = bankId,
                        bankName = nameBank
                    )
                )
                show(actualCostInfo)
            } else if (bankState is BankState.BankAdditionalCreditFunds) {
                // Carries the existing expense type into the new addition, so picking a bank does
                // not reset the expense choice.
                when (val addition = actualCostInfo.creditData.addition) {
                    is CreditState.BoxingDeposit -> {
                        actualCostInfo = actualCostInfo.copy(
                            creditData = actualCostInfo.creditData.copy(
                                bankSafebox = nameBank,
                                addition = CreditState.BoxingDeposit(
                                    bankId = bankId,
                                    consumption = addition.consumptionType
                                )
                            )
                        )
                        show(actualCostInfo)
                    }
                    is CreditState.CreditLetter -> {
                        actualCostInfo = actualCostInfo.copy(
                            creditData = actualCostInfo.creditData.copy(
                                bankAccreditied = nameBank,
                                addition = CreditState.CreditLetter(
                                    bankId = bankId,
                                    consumption = addition.consumptionType
                                )
                            )
                        )
                        show(actualCostInfo)
                    }
                    null -> Unit
                }
            }
        }

        // Opens the selector for the filter's city with the current bank preselected. Credit bank
        // ids fall back to 0 through orZero when none is set.
        dialogRouter.forward(
            SelectorScreen(
                params = BankParams(
                    cityId = searchFilterInteractor.get().address.city.id,
                    selectedIds = listOf(
                        when (bankState) {
                            is BankState.BankOwnFunds -> actualCostInfo.ownData.addition.getBankId()
                            is BankState.BankCreditFunds -> actualCostInfo.creditData.bankId.orZero()
                            is BankState.BankAdditionalCreditFunds ->
                                actualCostInfo.creditData.addition?.bankId.orZero()
                        }
                    ),
                    resultCode = BANK_RESULT_CODE
                )
            )
        )
    }

    /**
     * Wrapper that defaults withBind to true and never passes a scroll key.
     */
    private fun show(actualCostData: ActualCostData, withBind: Boolean = true) {
        showUi(actualCostData, withBind)
    }

    companion object {
        /**
         * Links showBankSelect's listener to the selector's result; only the two uses of this
         * value need to match.
         */
        private const val BANK_RESULT_CODE = 2000
    }
}
