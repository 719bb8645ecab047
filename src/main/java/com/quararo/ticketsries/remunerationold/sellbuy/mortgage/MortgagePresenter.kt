/*
 * Drives the mortgage section of a ticket's remuneration form. It loads the stored fields, keeps
 * the edited copy in one relay, and saves that copy once validation passes. Each user action puts
 * a modified copy into the relay. One subscription sends changes of pay type, credit date or bank
 * back to the view. Bank and date choices arrive later through result listeners, which feed the
 * same relay. Saving shows a loader overlay; success closes the dialog and broadcasts a result,
 * and failure shows an alert that can retry.
 */
package com.quararo.ticketsries.remunerationold.sellbuy.mortgage

import com.talmetec.AnalyticsInteractor
import com.core.stuffs.android.KeyboardInfoHolder
import com.core.stuffs.android.throwable.isNetworkError
import com.core.stuffs.di.PrimitiveWrapper
import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.core.stuffs.networkstatus.NetworkStatusService
import com.core.stuffs.numbers.isNullOrZero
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
import com.quararo.catalogs.bank.BankInteractor
import com.quararo.catalogs.currency.CurrencyInteractor
import com.quararo.objects.cottagevillage.CottageVillageRepository
import com.quararo.ticketsries.R
import com.quararo.ticketsries.TicketCityId
import com.quararo.ticketsries.TicketId
import com.quararo.ticketsries.business.analytics.remuneration.RemunerationAnalyticEvent
import com.quararo.ticketsries.business.remuneration.RemunerationInteractor
import com.quararo.ticketsries.data.remuneration.mortgage.MortgageRemuneration
import com.quararo.ticketsries.remunerationold.sellbuy.mortgage.enum_.MortgageRemunerationEnum
import com.jakewharton.rxrelay2.BehaviorRelay
import com.fenritro.screens.bank.BankParams
import com.fenritro.selector.SelectorScreen
import java.util.Date

class MortgagePresenter(
        @TicketCityId private val ticketCityId: PrimitiveWrapper<Long>,
        @TicketId private val ticketId: PrimitiveWrapper<Long>,
        private val dialogRouter: DialogRouter,
        private val snackBarInteractor: SnackBarV2Interactor,
        private val stubFacade: StubFacade,
        private val remunerationInteractor: RemunerationInteractor,
        private val overlayInteractor: LoaderOverlayInteractor,
        private val cottageVillageRepository: CottageVillageRepository,
        private val bankInteractor: BankInteractor,
        private val networkStatusService: NetworkStatusService,
        private val currencyInteractor: CurrencyInteractor,
        override val schedulers: SchedulersProvider
) : RxMvpPresenter<MortgageView>(), PlaceholderView.Listener {

    /**
     * Holds the single working copy of the form. It starts as an empty MortgageRemuneration, so
     * reading value before the load completes gives that default.
     */
    private val mortgage: BehaviorRelay<MortgageRemuneration> = BehaviorRelay.createDefault(MortgageRemuneration())
    private val ticketCity = ticketCityId.value
    /**
     * Gates a one-time copy of values into the text inputs. It is true until the first emission
     * that passes the filter writes them, then false so the user's typing is not overwritten.
     * clearAllFields sets it back to true.
     */
    private var allowedChangeTextFields = true

    /**
     * Receives the bank selector's result as a list of ids and passes on only the first id.
     */
    private val onBankSelected: ResultListener = ResultListener {
        onBankSelected((it as List<Long>).first())
    }

    init {
        // Starts the load first; the loaded value reaches the view only by being accepted into the
        // relay.
        loadMortgage()

        // Registered once here; onBankClick looks up this listener's result code to hand to the
        // selector.
        registerResult(onBankSelected)

        // skip(1) drops the value the relay holds at subscription time. The distinct check
        // compares only payType, creditDate and idBank, so changing creditSum from "100" to "200"
        // or toggling mortgageWithUs does not re-render the view.
        mortgage.skip(1)
                .distinctUntilChanged { t1: MortgageRemuneration, t2: MortgageRemuneration ->
                    t1.payType == t2.payType && t1.creditDate == t2.creditDate && t1.idBank == t2.idBank
                }
                .map { it.toUi() }
                .bindSubscriptionAsync({
                    // Each emission that passes sets the city's currency and the non-text values.
                    // Text values are written only while allowedChangeTextFields is true.
                    with(viewState) {
                        setCurrency(currencyInteractor.getByCityId(ticketCity))
                        setMortgageValue(it)
                        if (allowedChangeTextFields) {
                            setMortgageTextValue(it)
                            allowedChangeTextFields = false
                        }
                    }
                })

        // Shows or hides the button as the keyboard state changes; repeated reports of the same
        // state are dropped.
        KeyboardInfoHolder.observe()
                .distinctUntilChanged()
                .bindSubscriptionAsync({
                    viewState.changeButtonVisibility(it.isOpen)
                })
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removes the date listener in case the picker was opened but never returned a date,
        // because the listener otherwise removes itself only after delivering one.
        ResultBroadcasters.removeResultListener(1138)
    }

    override fun onStubErrorActionClick() = onRetryClick()

    override fun onStubActionClick() = stubFacade.onActionClick()

    fun onBackClick() {
        dialogRouter.exit()
    }

    fun onRetryClick() {
        loadMortgage()
    }

    /**
     * Sends analytics, resets the widgets and re-arms the text copy, then puts a fresh empty value
     * into the relay.
     */
    fun onClearClick() {
        AnalyticsInteractor.sendEvent(RemunerationAnalyticEvent.PAYMENT_MORTGAGE_CANCEL)
        clearAllFields()
        mortgage.accept(MortgageRemuneration())
    }

    fun onSaveClick() {
        // When validation fails, no request is made and the field errors stay on screen.
        if (checkPossibilitySave()) {
            overlayInteractor.startLoading()
            remunerationInteractor.saveFieldsMortgage(ticketId.value, mortgage.value!!)
                    .bindSubscriptionAsync(
                            onSuccess = {
                                AnalyticsInteractor.sendEvent(RemunerationAnalyticEvent.PAYMENT_MORTGAGE_ADD_SUCCESS)
                                overlayInteractor.finishLoading()
                                dialogRouter.exit()
                                ResultBroadcasters.sendResult(86414, true)
                                snackBarInteractor.showSnackbarV2(
                                        SnackbarData(messageId = R.string.shared_data_saved)
                                )
                            },
                            onError = {
                                AnalyticsInteractor.sendEvent(RemunerationAnalyticEvent.PAYMENT_MORTGAGE_ADD_ERROR)
                                overlayInteractor.finishLoading()
                                viewState.clearFocus()
                                when (it.isNetworkError()) {
                                    // Both alert types retry by calling onSaveClick again, which
                                    // validates again; dismissing sets AlertUi.Empty. Network and
                                    // other errors differ only in which alert is shown.
                                    true -> viewState.fillAlert(
                                            AlertUi.NetworkError(
                                                    { onSaveClick() },
                                                    { viewState.fillAlert(AlertUi.Empty) }
                                            )
                                    )
                                    false -> viewState.fillAlert(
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

    fun onPresenceMortgageClick() {
        // Passes the key of the current payType, or null when none has been chosen.
        viewState.showPresenceMortgageDialogSelector(mortgage.value.payType?.key)
    }

    fun onPresenceMortgageSelected(value: MortgageRemunerationEnum) {
        when (value) {
            // Choosing NO resets every field and keeps only payType = NO, so an old bank, sums and
            // date are not saved. Any other choice keeps the existing fields and only swaps
            // payType.
            MortgageRemunerationEnum.NO -> {
                clearAllFields()
                mortgage.accept(MortgageRemuneration().copy(payType = MortgageRemunerationEnum.NO))
            }
            else -> {
                mortgage.accept(mortgage.value!!.copy(payType = value))
            }
        }
    }

    fun onClearBankClick() {
        viewState.clearBankIcon()
        // Clears the bank's id and name together, so no name stays behind without its id.
        mortgage.accept(mortgage.value!!.copy(idBank = null, nameBank = null))
    }

    fun onMortgageWithUsClick(isChecked: Boolean) {
        mortgage.accept(mortgage.value!!.copy(mortgageWithUs = isChecked))
    }

    fun onBankClick() {
        // Passes the current bank as a one-element list, or an empty list when none is set. It
        // also passes the listener's result code, so the selector's choice returns to
        // onBankSelected.
        val bankIdHolder: List<Long> = mortgage.value.idBank?.let { listOf(it) } ?: emptyList()
        val result = getResultCodeByListener(onBankSelected)
        dialogRouter.forward(
                SelectorScreen(BankParams(ticketCity, bankIdHolder, result))
        )
    }

    fun onDateLoanAgreementClick() {
        // 1138 is the result code of the date picker
        ResultBroadcasters.setResultListener(1138, ResultListener {
            val date = it as Date
            mortgage.accept(mortgage.value!!.copy(creditDate = date))
            ResultBroadcasters.removeResultListener(1138)
        })
        // Opens the picker at the stored date, or at the current date when none is set.
        viewState.showDatePicker(mortgage.value.creditDate ?: Date())
    }

    private fun onBankSelected(bankId: Long) {
        // Skips re-selection of the current bank. For example, with idBank 5, choosing 5 again
        // does nothing, while choosing 7 looks up bank 7 in the cache. If the cache has no such
        // bank, id and name become null, which clears the bank.
        if (mortgage.value.idBank == null || bankId != mortgage.value.idBank) {
            val bank = bankInteractor.getFromCacheById(bankId)
            mortgage.accept(mortgage.value!!.copy(idBank = bank?.id, nameBank = bank?.name))
        }
    }

    /**
     * Text edits update the relay but do not reach the view, because the distinct check ignores
     * creditSum and ownSum.
     */
    fun afterCreditSumChanged(creditSum: String) {
        mortgage.accept(mortgage.value!!.copy(creditSum = creditSum))
    }

    fun afterMortgagePersonalFundsChanged(ownSum: String) {
        mortgage.accept(mortgage.value!!.copy(ownSum = ownSum))
    }

    fun onClearDateLoanAgreementClick() {
        viewState.clearDateLoanAgreementIcon()
        mortgage.accept(mortgage.value!!.copy(creditDate = null))
    }

    /**
     * Resets only the view widgets; callers replace the relay value. Setting
     * allowedChangeTextFields back to true lets the next emission that passes fill the text inputs
     * again.
     */
    private fun clearAllFields() {
        viewState.run {
            clearFocus()
            clearPresenceMortgageIcon()
            clearBankIcon()
            clearErrorMortgagePersonalFunds()
            clearErrorCreditSum()
            clearMortgageTextValue()
            clearDateLoanAgreementIcon()
        }
        allowedChangeTextFields = true
    }

    /**
     * Checks every rule instead of stopping at the first failure, so all errors show at once. With
     * payType NO only the presence check applies. For example, YES with no bank and a blank ownSum
     * shows both errors and returns false; an idBank of 0 counts as missing.
     */
    private fun checkPossibilitySave(): Boolean = with(viewState) {
        clearFocus()

        var result = true

        val isMortgageNeeded = mortgage.value.payType == MortgageRemunerationEnum.YES

        if (mortgage.value.payType == null) {
            result = false
            showErrorPresenceMortgage()
        }

        if (mortgage.value.idBank.isNullOrZero() && isMortgageNeeded) {
            result = false
            showErrorBank()
        }

        if ((mortgage.value.ownSum.isNullOrBlank()) && isMortgageNeeded) {
            result = false
            showErrorMortgagePersonalFunds()
        }

        if ((mortgage.value.creditSum.isNullOrBlank()) && isMortgageNeeded) {
            result = false
            showErrorCreditSum()
        }

        if (mortgage.value.creditDate == null && isMortgageNeeded) {
            result = false
            showErrorDateLoanAgreement()
        }

        return result
    }

    /**
     * Shows the loader and accepts the fetched mortgage into the relay. Errors go to the view's
     * showError; onRetryClick and the stub's error action both call this again.
     */
    private fun loadMortgage() {
        viewState.showLoader()
        remunerationInteractor.getFields(ticketId.value)
                .bindSubscriptionAsync(
                        {
                            mortgage.accept(it.mortgage)
                        },
                        viewState::showError
                )
    }

}
