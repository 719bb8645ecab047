/*
 * Runs a mortgage repayment calculator: as the user raises the monthly payment, it recomputes the
 * shorter term, the overpayment and the saving against the starting overpayment. On creation it
 * loads the filter by the injected id and then the currency for the filter's city. It builds the
 * first state from them and pushes it into a behavior relay whose values the view renders. Each
 * change handler reads the relay's latest state, derives a copy and pushes it back. The payment is
 * kept between the injected payment and a step-rounded multiple of it.
 */
package com.quararo.mortgageui.economycalculator

import com.talmetec.AnalyticsInteractor
import com.core.models.data.mortgage.CurrencyConfiguration
import com.core.stuffs.di.PrimitiveWrapper
import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.core.stuffs.text.parseAsLong
import com.veltario.basemvp.RxMvpPresenter
import com.veltario.client.smartnavigation.android.fragment.FragmentRouter
import com.quararo.catalogs.currency.CurrencyInteractor
import com.quararo.mortgage.MortgageFilterInteractor
import com.quararo.mortgageui.analytic.MortgageAnalyticsEvents.MORTGAGE_CHANGE_PAYMENT
import com.quararo.mortgageui.analytic.MortgageAnalyticsEvents.MORTGAGE_CHANGE_PAYMENT_FIELD
import com.quararo.mortgageui.analytic.MortgageAnalyticsEvents.MORTGAGE_CHANGE_PAYMENT_SLIDER
import com.quararo.mortgageui.di.EconomyCalculatorPayment
import com.quararo.mortgageui.di.MortgageFilterId
import com.quararo.mortgageui.di.MortgageLowPercent
import com.jakewharton.rxrelay2.BehaviorRelay
import java.text.NumberFormat
import javax.inject.Inject
import kotlin.math.ceil
import kotlin.math.log
import kotlin.math.roundToLong

class EconomyCalculatorPresenter @Inject constructor(
    @MortgageFilterId filterId: PrimitiveWrapper<Long>,
    @MortgageLowPercent lowestPercent: PrimitiveWrapper<Float>,
    @EconomyCalculatorPayment payment: PrimitiveWrapper<Float>,
    override val schedulers: SchedulersProvider,
    private val fragmentRouter: FragmentRouter,
    private val currencyInteractor: CurrencyInteractor,
    mortgageFilterInteractor: MortgageFilterInteractor
) : RxMvpPresenter<EconomyCalculatorView>() {

    companion object {
        /**
         * At full progress the payment grows by the multiplier plus one. So 4 gives five times the
         * starting payment as the slider maximum, and 3 gives four times it as the cap for term
         * and overpayment.
         */
        private const val APPROXIMATE_PAYMENT_COUNT_1 = 4.0f
        private const val APPROXIMATE_PAYMENT_COUNT_2 = 3.0f
    }

    /**
     * Holds the current calculator state; every value pushed here is rendered, and handlers
     * replace it with modified copies.
     */
    private val relay = BehaviorRelay.create<EconomyCalculatorState>()

    /**
     * Locale-default format shared by the view calls and by parsing typed payments.
     */
    private val numberFormat = NumberFormat.getInstance()

    init {
        bindSubscriptionAsync(relay) { viewState.renderState(it, numberFormat) }
        // Loads the filter, then the city's currency, and emits one initial state built from both.
        bindSubscriptionAsync(mortgageFilterInteractor.getCurrentFilter(filterId = filterId.value)
            .flatMap { filter ->
                val paymentL = payment.value.roundToLong()
                val termInMonths = filter.creditTerm * 12.0
                // The starting overpayment uses the filter's full term. For example, 20000 a month
                // over 10 years is 120 months, giving 2400000; minus a 1800000 credit leaves
                // 600000.
                val overpayment = calculateOverpayment(paymentL, termInMonths, filter.creditSum)

                currencyInteractor.singleGetByCityId(filter.cityId).map { currency ->
                    val step = CurrencyConfiguration.get(currency).step

                    // Slider maximum, five times the payment rounded up to the step: 12345 with
                    // step 1000 gives 61725, then 62000.
                    val approximateMonthlyPayment1 = calculateMonthlyPayment(
                        paymentL, seekBarProgressMultiplier = APPROXIMATE_PAYMENT_COUNT_1,
                        seekBarStep = step,
                        progress = 100.0f
                    )
                    // Cap for term and overpayment math, four times the payment: 12345 gives
                    // 49380, then 50000 with step 1000.
                    val approximateMonthlyPayment2 = calculateMonthlyPayment(
                        paymentL, seekBarProgressMultiplier = APPROXIMATE_PAYMENT_COUNT_2,
                        seekBarStep = step,
                        progress = 100.0f
                    )

                    EconomyCalculatorState(
                        credit = filter.creditSum,
                        term = filter.creditTerm,
                        percent = lowestPercent.value,
                        initialMonthlyPayment = paymentL,
                        monthlyPayment = paymentL,
                        initialOverpayment = overpayment,
                        overpayment = overpayment,
                        saving = calculateSaving(overpayment, overpayment),
                        seekBarProgress = 0.0f,
                        seekBarStep = step,
                        seekBarMaxMonthlyPayment = approximateMonthlyPayment1.roundToLong(),
                        seekBarMaxCorrectlyMonthlyPayment = approximateMonthlyPayment2.roundToLong(),
                        currencySymbol = currency.symbol.orEmpty()
                    )
                }
            }) {
            // The fixed fields are set only from this initial state; later handlers only push to
            // the relay.
            viewState.setUnchangeableFields(it, numberFormat)
            relay.accept(it)
        }
    }

    fun onBackClick() {
        fragmentRouter.exit()
    }

    /**
     * Only records analytics events and leaves the state unchanged.
     */
    fun userChangeValue() {
        AnalyticsInteractor.sendEvent(MORTGAGE_CHANGE_PAYMENT)
        AnalyticsInteractor.sendEvent(MORTGAGE_CHANGE_PAYMENT_SLIDER)
    }

    fun onChangeMonthlyPayment(value: String) {
        AnalyticsInteractor.sendEvent(MORTGAGE_CHANGE_PAYMENT_FIELD)
        // Fails if no state has been emitted yet, so this handler needs the initial load to have
        // finished.
        val state = relay.value!!
        // Blank or unparseable text falls back to the starting payment. Any parsed value is
        // clamped into the range from the starting payment to the slider maximum.
        val computedMonthlyPayment = value.takeIf(String::isNotBlank)
            ?.let(numberFormat::parseAsLong)?.coerceIn(
                state.initialMonthlyPayment,
                state.seekBarMaxMonthlyPayment
            )
            ?: state.initialMonthlyPayment

        // In this path the term is rounded to whole months before the overpayment is computed.
        val computedCreditTerm =
            getCurrentTerm(state, computedMonthlyPayment).roundToLong().toDouble()

        val computedOverpayment = getCurrentOverpayment(
            state, computedMonthlyPayment,
            computedCreditTerm
        )
        relay.accept(
            state.copy(
                term = (computedCreditTerm / 12).roundToLong(),
                monthlyPayment = computedMonthlyPayment,
                overpayment = computedOverpayment,
                saving = calculateSaving(state.initialOverpayment, computedOverpayment),
                seekBarProgress = calculateSeekBarProgress(
                    computedMonthlyPayment,
                    state.initialMonthlyPayment,
                    state.seekBarMaxMonthlyPayment
                )
            )
        )
    }

    fun onChangeMonthlyPaymentSeekbar(progress: Float) {
        val state = relay.value!!
        // Progress is treated as a fraction, so 0.5 becomes 50. With multiplier 4 that triples the
        // starting payment before step rounding, and 1.0 reaches the slider maximum.
        val computedMonthlyPayment = if (progress > 0.0f) {
            calculateMonthlyPayment(
                state.initialMonthlyPayment,
                progress * 100,
                state.seekBarStep,
                APPROXIMATE_PAYMENT_COUNT_1
            )
                .roundToLong()
        } else {
            state.initialMonthlyPayment
        }

        // Unlike the typed-value path, this term is not rounded to whole months.
        val computedCreditTerm = getCurrentTerm(state, computedMonthlyPayment)
        val computedOverpayment =
            getCurrentOverpayment(state, computedMonthlyPayment, computedCreditTerm)
        relay.accept(
            state.copy(
                term = (computedCreditTerm / 12).roundToLong(),
                monthlyPayment = computedMonthlyPayment,
                overpayment = computedOverpayment,
                saving = calculateSaving(state.initialOverpayment, computedOverpayment),
                seekBarProgress = progress
            )
        )
    }

    private fun getCurrentOverpayment(
        state: EconomyCalculatorState,
        newMonthlyPayment: Long,
        termInMonths: Double
    ): Long {
        // The unchanged payment reuses the stored starting overpayment rather than recomputing it
        // with a derived term.
        return if (newMonthlyPayment == state.initialMonthlyPayment)
            state.initialOverpayment
        else if (newMonthlyPayment >= state.seekBarMaxCorrectlyMonthlyPayment) {
            calculateOverpayment(
                state.seekBarMaxCorrectlyMonthlyPayment,
                termInMonths, state.credit
            )
        } else {
            calculateOverpayment(newMonthlyPayment, termInMonths, state.credit)
        }
    }

    private fun getCurrentTerm(state: EconomyCalculatorState, newMonthlyPayment: Long): Double {
        // The same cap applies to the term. If the payment does not exceed the monthly interest on
        // the credit (credit × percent / 1200), the log argument is zero or negative, giving
        // infinity or NaN.
        return if (newMonthlyPayment >= state.seekBarMaxCorrectlyMonthlyPayment) {
            calculateTermInMonths(
                state.seekBarMaxCorrectlyMonthlyPayment, state.percent,
                state.credit
            )
        } else {
            calculateTermInMonths(
                newMonthlyPayment, state.percent,
                state.credit
            )
        }
    }

    // Result is rounded up to a multiple of seekBarStep
    private fun calculateMonthlyPayment(
        initialMonthlyPayment: Long,
        progress: Float, seekBarStep: Long,
        seekBarProgressMultiplier: Float
    ) = ceil(
        initialMonthlyPayment
                * (progress * seekBarProgressMultiplier / 100 + 1.0) / seekBarStep
    ) * seekBarStep

    // Number of months needed to repay the credit with a fixed monthly payment at the given annual percent
    private fun calculateTermInMonths(monthlyPayment: Long, lowestPercent: Float, credit: Long) =
        1 - log(
            1 - credit * (lowestPercent / 1200.0) / monthlyPayment,
            (lowestPercent / 1200.0) + 1
        )

    /**
     * Total paid minus the credit, rounded: 25000 × 96 months − 1800000 = 600000.
     */
    private fun calculateOverpayment(monthlyPayment: Long, termInMonths: Double, credit: Long) =
        (monthlyPayment * termInMonths - credit).roundToLong()

    private fun calculateSaving(initialOverpayment: Long, overpayment: Long): Long {
        val computedSaving = (initialOverpayment - overpayment)
        // A higher overpayment than the start counts as zero saving, never negative.
        return if (computedSaving > 0) computedSaving else 0L
    }

    /**
     * Returns the clamped position as a fraction from 0 to 1: 31000 between 12000 and 62000 gives
     * 19000 / 50000 = 0.38. If max equals min, the division is 0f / 0f, which is NaN.
     */
    private fun calculateSeekBarProgress(value: Long, min: Long, max: Long) =
        (value.coerceIn(min, max) - min).toFloat() / (max - min).toFloat()
}
