/*
 * Shows a mortgage savings calculator screen. It reads a rate, a filter id and a payment from its
 * arguments and binds them into an injection scope, which builds its presenter. Slider drags and
 * typed payments go to that presenter. The presenter answers through two calls: renderState
 * redraws every changing view, and setUnchangeableFields fills the fixed min and max labels.
 * Create it with newInstance so that the argument keys read by the delegates are present.
 */
package com.quararo.mortgageui.economycalculator

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.LinearLayout
import client.veltario.com.android.toothpick.injector.ToothpickInjector
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.core.stuffs.android.fragment.arg
import com.core.stuffs.android.fragment.getDimen
import com.core.stuffs.di.PrimitiveWrapper
import com.core.stuffs.resources.ColorDesc
import com.core.stuffs.text.NumberFormatTextWatcherV3
import com.veltario.basemvp.BaseMvpFragment
import com.veltario.uikit.extensions.createRoundedDrawable
import com.veltario.uikit.extensions.setGone
import com.veltario.uikit.extensions.setVisible
import com.veltario.uikit.slider.SliderView
import com.veltario.uikit.table.text.TableTextItemView
import com.veltario.uikit.text.ProximaTextView
import com.veltario.uikit.text.field.TextFieldView
import com.veltario.uikit.topbar.TopBarView
import com.quararo.mortgageui.R
import com.quararo.mortgageui.di.EconomyCalculatorPayment
import com.quararo.mortgageui.di.MortgageFilterId
import com.quararo.mortgageui.di.MortgageLowPercent
import com.google.android.material.slider.BaseOnSliderTouchListener
import com.google.android.material.slider.Slider
import java.text.NumberFormat
import toothpick.config.Module

class EconomyCalculatorFragment : BaseMvpFragment(), EconomyCalculatorView {
    /**
     * The module reads the arg-backed properties when it is installed, so the arguments Bundle
     * must already be set, as newInstance does. Each value is bound under its own name qualifier
     * so that the three PrimitiveWrapper bindings stay apart.
     */
    override val injector = ToothpickInjector {
        installModules(Module().apply {
            bind(PrimitiveWrapper::class.java).withName(MortgageLowPercent::class.java)
                .toInstance(PrimitiveWrapper(lowestPercent))
            bind(PrimitiveWrapper::class.java).withName(MortgageFilterId::class.java)
                .toInstance(PrimitiveWrapper(filterId))
            bind(PrimitiveWrapper::class.java).withName(EconomyCalculatorPayment::class.java)
                .toInstance(PrimitiveWrapper(payment))
        })
    }
    /**
     * The key must match the one written in newInstance, as must the keys of the next two
     * properties.
     */
    private val lowestPercent: Float by arg("PERCENT")
    private val filterId: Long by arg("FILTER_ID")
    private val payment: Float by arg("ECONOMY_CALCULATOR_PAYMENT")
    /**
     * These view delegates resolve ids against the inflated layout, so they are usable only after
     * onCreateView has returned the view.
     */
    private val cardMortgage: LinearLayout by bind(R.id.cardMortgage)
    private val costSaving: ProximaTextView by bind(R.id.costSaving)
    private val minPrice: ProximaTextView by bind(R.id.minPrice)
    private val maxPrice: ProximaTextView by bind(R.id.maxPrice)
    private val errorSlider: ProximaTextView by bind(R.id.errorSlider)
    private val sliderView: SliderView by bind(R.id.slider)
    private val topBar: TopBarView by bind(R.id.topBar)
    private val mainDebt: TableTextItemView by bind(R.id.mainDebt)
    private val overpayment: TableTextItemView by bind(R.id.overpayment)
    private val mortgageTerm: TableTextItemView by bind(R.id.mortgageTerm)
    private val monthlyPaymentLabel: TextFieldView by bind(R.id.monthlyPaymentLabel)
    @InjectPresenter
    lateinit var presenter: EconomyCalculatorPresenter

    /**
     * Taking the presenter from this fragment's scope lets it receive the three wrapped argument
     * values bound above.
     */
    @ProvidePresenter
    fun providePresenter(): EconomyCalculatorPresenter =
        scope.getInstance(EconomyCalculatorPresenter::class.java)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.fragment_mortgage_economy_calculator, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        cardMortgage.background = requireContext().createRoundedDrawable(
            ColorDesc.accentNormal,
            getDimen(R.dimen.spacing_xm).toFloat(),
            0f
        )
        topBar.setOnNavigationClickListener {
            presenter.onBackClick()
        }
        // Releasing the thumb tells the presenter that the user has finished dragging, while each
        // value along the way arrives through the change listener below.
        sliderView.addOnSliderTouchListener(object : Slider.OnSliderTouchListener {
            override fun onStartTrackingTouch(slider: Slider) = Unit
            override fun onStopTrackingTouch(slider: Slider) {
                presenter.userChangeValue()
            }
        })
        // The fromUser check keeps programmatic updates, such as renderState assigning
        // sliderView.value, from reaching the presenter as if the user had moved the slider.
        sliderView.addOnChangeListener { _, value, fromUser ->
            if (fromUser) {
                presenter.onChangeMonthlyPaymentSeekbar(value)
            }
        }
        val numberFormat = NumberFormat.getNumberInstance()
        // The watcher groups digits with the default locale's separators while typing and caps
        // input at 999999999. Its callback is empty, so the presenter hears of a typed value only
        // on Done.
        monthlyPaymentLabel.setExtraTextWatcher(NumberFormatTextWatcherV3(numberFormat, 999999999L) {})
        // Only the Done action submits the value and returns true to consume it. Other actions
        // return false and keep their default handling. The submitted text is the formatted
        // string, separators included.
        monthlyPaymentLabel.setOnEditorActionListener { textView, actionID, _ ->
            if (actionID == EditorInfo.IME_ACTION_DONE) {
                presenter.onChangeMonthlyPayment(textView.text.toString())
                dropFocus()
                true
            } else {
                false
            }
        }
    }

    /**
     * Each call rewrites every changeable view from the state. It uses the NumberFormat supplied
     * by the caller, not the one created in onViewCreated.
     */
    override fun renderState(state: EconomyCalculatorState, numberFormat: NumberFormat) {
        setSliderColor(state = state)
        monthlyPaymentLabel.setText(numberFormat.format(state.monthlyPayment))
        // Setting the value programmatically fires the change listener with fromUser false, so the
        // presenter is not called again.
        sliderView.value = state.seekBarProgress
        mainDebt.setText(
            getString(
                R.string.mortgage_economy_calculator_main_debt,
                state.currencySymbol
            ), numberFormat.format(state.credit)
        )
        overpayment.setText(
            getString(
                R.string.mortgage_economy_calculator_overpayment,
                state.currencySymbol
            ), numberFormat.format(state.overpayment)
        )
        mortgageTerm.setText(
            getString(R.string.mortgage_economy_calculator_term), state.term.toString()
        )
        costSaving.text = (getString(
            R.string.shared_two_item,
            numberFormat.format(state.saving),
            state.currencySymbol
        ))
        monthlyPaymentLabel.setPlaceholderText(
            getString(
                R.string.mortgage_economy_calculator_monthly_payment_simple,
                state.currencySymbol
            )
        )
    }
    /**
     * A payment equal to seekBarMaxCorrectlyMonthlyPayment already counts as over the limit. For
     * example, with a limit of 50000, a payment of 50000 turns the thumb and track to the warning
     * colour and shows the error text.
     */
    private fun setSliderColor(state: EconomyCalculatorState){
        if (state.monthlyPayment >= state.seekBarMaxCorrectlyMonthlyPayment){
            sliderView.setThumbStrokeColor(ColorDesc.systemWarning.asColorStateList(requireContext()))
            sliderView.setTrackActiveTintList(ColorDesc.systemWarning.asColorStateList(sliderView.context))
            errorSlider.setVisible()
            errorSlider.text = getString(R.string.mortgage_economy_calc_error_description, state.monthlyPayment.toString(),state.currencySymbol)
        } else{
            sliderView.setThumbStrokeColor(ColorDesc.accentNormal.asColorStateList(requireContext()))
            sliderView.setTrackActiveTintList(ColorDesc.accentNormal.asColorStateList(sliderView.context))
            // Gone rather than invisible, so the error line takes no space when the payment is
            // within range.
            errorSlider.setGone()
        }
    }

    /**
     * Fills the labels at the two ends of the slider: the initial payment on the left and the
     * slider maximum on the right. These are kept apart from renderState because they do not
     * change while the user edits the payment.
     */
    override fun setUnchangeableFields(state: EconomyCalculatorState, numberFormat: NumberFormat) {
        minPrice.text =
            getString(
                R.string.shared_two_item,
                numberFormat.format(state.initialMonthlyPayment),
                state.currencySymbol
            )
        maxPrice.text =
            getString(
                R.string.shared_two_item,
                numberFormat.format(state.seekBarMaxMonthlyPayment),
                state.currencySymbol
            )
    }

    companion object {
        /**
         * Writes the three keys that the arg delegates read, so the injector module can resolve
         * lowestPercent, filterId and payment.
         */
        fun newInstance(
            percent: Float,
            filterId: Long,
            payment: Float
        ): EconomyCalculatorFragment = EconomyCalculatorFragment().apply {
            arguments = Bundle().apply {
                putFloat("PERCENT", percent)
                putLong("FILTER_ID", filterId)
                putFloat("ECONOMY_CALCULATOR_PAYMENT", payment)
            }
        }
    }
}
