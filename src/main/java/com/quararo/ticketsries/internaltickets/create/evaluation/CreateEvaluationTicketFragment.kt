/*
 * A right-side modal dialog that collects the fields of a new evaluation ticket under a parent
 * ticket. It sends field edits, picks and button taps to CreateEvaluationTicketPresenter, which
 * drives the screen back through the CreateEvaluationTicketView methods. The presenter does this
 * with selection sheets, values, error markers, scrolling and currency placeholders. newInstance
 * stores the parent ticket id in the arguments, and the injector binds it into the Toothpick scope
 * under the TicketId name. providePresenter then takes the presenter from that scope. The view
 * binding is built from requireView(), so listeners are wired in onViewCreated, not earlier.
 */
package com.quararo.ticketsries.internaltickets.create.evaluation

import android.app.Dialog
import android.os.Bundle
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager

import client.veltario.com.android.toothpick.injector.ToothpickInjector

import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.core.models.data.currency.Currency
import com.core.models.mnemonics.ticket.EvaluationTicketType
import com.core.models.mnemonics.ticket.Overstatement
import com.core.models.mnemonics.ticket.PropertyType
import com.core.stuffs.di.PrimitiveWrapper
import com.core.stuffs.format.PhoneNumberFormatter
import com.core.stuffs.string.empty
import com.core.stuffs.text.NumberFormatTextWatcherV3
import com.core.stuffs.text.PhoneNumberFormatTextWatcher
import com.veltario.basemvp.BaseMvpDialogFragment
import com.veltario.coreandroid.sheets.showSingleSelectOptionsSheet
import com.veltario.uikit.alert.AlertUi
import com.veltario.uikit.cell.hideError
import com.veltario.uikit.cell.setSwitcherCheckedListener
import com.veltario.uikit.cell.setValue
import com.veltario.uikit.cell.showError
import com.veltario.uikit.extensions.hideSoftKeyboard
import com.veltario.uikit.extensions.scrollToView
import com.veltario.uikit.extensions.setGone
import com.quararo.ticketsries.R
import com.quararo.ticketsries.TicketId
import com.quararo.ticketsries.databinding.FragmentCreateEvaluationTicketBinding

import java.text.NumberFormat

import toothpick.config.Module

class CreateEvaluationTicketFragment: BaseMvpDialogFragment(),
    CreateEvaluationTicketView {

    /**
     * Reads the parent id from the arguments on first access. It throws a NullPointerException
     * naming the key and this class when the key is missing. The cast to Long holds for the value
     * newInstance stores with putLong.
     */
    private val parentTicketId by lazy {
        (arguments?.get(PARENT_TICKET_ID)
            ?: throw NullPointerException("No argument for key [$PARENT_TICKET_ID] in ${javaClass.simpleName}")) as Long
    }

    /**
     * Reading parentTicketId here needs the arguments to be set already, which newInstance
     * guarantees.
     */
    override val injector: ToothpickInjector = ToothpickInjector {
        installModules(
            Module().apply {
                // Inside apply, `this` is the wrapper, so bind(...).toInstance(this) registers
                // this wrapper. It is registered under the TicketId name, so code in the scope can
                // ask for the parent id by that name.
                PrimitiveWrapper(parentTicketId)
                    .apply {
                        bind(PrimitiveWrapper::class.java)
                            .withName(TicketId::class.java)
                            .toInstance(this)
                    }
            }
        )
    }

    @InjectPresenter
    lateinit var presenter: CreateEvaluationTicketPresenter

    /**
     * Taking the presenter from the scope lets it receive the TicketId binding installed by the
     * injector above.
     */
    @ProvidePresenter
    fun providePresenter(): CreateEvaluationTicketPresenter {
        return scope.getInstance(CreateEvaluationTicketPresenter::class.java)
    }

    /**
     * Calls requireView(), so this binding is usable only once onCreateView has returned a view.
     */
    private val createEvaluationTicket by bind.stuff { FragmentCreateEvaluationTicketBinding.bind(requireView()) }

    /**
     * Uses the default locale. One instance is shared by the three amount watchers, so all amount
     * fields group digits the same way.
     */
    private val numberFormat = NumberFormat.getInstance()

    /**
     * ADJUST_RESIZE shrinks the window when the keyboard opens, so the scroll view can still reach
     * fields near the bottom.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?) = Dialog(requireContext(), R.style.ModalTheme_Right)
        .apply {
            window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.fragment_create_evaluation_ticket, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(createEvaluationTicket) {
            // Hides the keyboard once per gesture rather than on every move event. The handled
            // flag is cleared on ACTION_UP or ACTION_CANCEL so the next touch hides it again.
            // Returning false leaves the event to the scroll view, so scrolling still works.
            scroll.setOnTouchListener(object : View.OnTouchListener {
                private var handled = false
                override fun onTouch(v: View, event: MotionEvent): Boolean {
                    when (event.action) {
                        MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE -> {
                            if (!handled) {
                                scroll.hideSoftKeyboard()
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
        // These run after the touch listener and only once the view exists, because each one reads
        // views through the binding.
        addClickListeners()
        addTextChangedListeners()
        addTextChangedListenersWithWatchers()
    }

    /**
     * Each control gets its own listener object with its own mLastClickTime, so the 2000 ms
     * throttle applies per control. For example, a type tap at 10000 ms is handled, one at 11500
     * ms is dropped (1500 < 2000), and one at 12000 ms is handled. A tap on realtor in between is
     * not affected.
     */
    private fun addClickListeners() {
        with(createEvaluationTicket) {
            toolbar.setOnNavigationClickListener { presenter.onBackClick() }
            type.setOnClickListener(object : View.OnClickListener {
                private var mLastClickTime: Long = 0

                override fun onClick(view: View) {
                    // Preventing multiple clicks, using ELAPSED_TIME_CLICK ms as a minimum interval
                    // between clicks
                    if (SystemClock.elapsedRealtime() - mLastClickTime < ELAPSED_TIME_CLICK) {
                        return
                    }
                    mLastClickTime = SystemClock.elapsedRealtime()
                    presenter.onTicketTypeClick()
                }
            })
            realtor.setOnClickListener(object : View.OnClickListener {
                private var mLastClickTime: Long = 0

                override fun onClick(view: View) {
                    // Preventing multiple clicks, using ELAPSED_TIME_CLICK ms as a minimum interval
                    // between clicks
                    if (SystemClock.elapsedRealtime() - mLastClickTime < ELAPSED_TIME_CLICK) {
                        return
                    }
                    mLastClickTime = SystemClock.elapsedRealtime()
                    presenter.onRealtorClick()
                }
            })
            propertyType.setOnClickListener(object : View.OnClickListener {
                private var mLastClickTime: Long = 0

                override fun onClick(view: View) {
                    // Preventing multiple clicks, using ELAPSED_TIME_CLICK ms as a minimum interval
                    // between clicks
                    if (SystemClock.elapsedRealtime() - mLastClickTime < ELAPSED_TIME_CLICK) {
                        return
                    }
                    mLastClickTime = SystemClock.elapsedRealtime()
                    presenter.onPropertyTypeClick()
                }
            })
            overstatement.setOnClickListener(object : View.OnClickListener {
                private var mLastClickTime: Long = 0

                override fun onClick(view: View) {
                    // Preventing multiple clicks, using ELAPSED_TIME_CLICK ms as a minimum interval
                    // between clicks
                    if (SystemClock.elapsedRealtime() - mLastClickTime < ELAPSED_TIME_CLICK) {
                        return
                    }
                    mLastClickTime = SystemClock.elapsedRealtime()
                    presenter.onOverstatementClick()
                }
            })
            bank.setOnClickListener(object : View.OnClickListener {
                private var mLastClickTime: Long = 0

                override fun onClick(view: View) {
                    // Preventing multiple clicks, using ELAPSED_TIME_CLICK ms as a minimum interval
                    // between clicks
                    if (SystemClock.elapsedRealtime() - mLastClickTime < ELAPSED_TIME_CLICK) {
                        return
                    }
                    mLastClickTime = SystemClock.elapsedRealtime()
                    presenter.onBankClick()
                }
            })
            createButton.setOnClickListener(object : View.OnClickListener {
                private var mLastClickTime: Long = 0

                override fun onClick(view: View) {
                    // Preventing multiple clicks, using ELAPSED_TIME_CLICK ms as a minimum interval
                    // between clicks
                    if (SystemClock.elapsedRealtime() - mLastClickTime < ELAPSED_TIME_CLICK) {
                        return
                    }
                    mLastClickTime = SystemClock.elapsedRealtime()
                    presenter.onCreateClick()
                }
            })
            // Only user toggles are forwarded, so a value set from code does not echo back into
            // the presenter.
            replanning.setSwitcherCheckedListener { checked, byUser ->
                if (byUser) {
                    presenter.onReplanningChanged(checked)
                }
            }
        }
    }

    /**
     * The callback casts the chosen option back to EvaluationTicketType. This holds because the
     * sheet picks from the types list passed in. The other two selectors follow the same pattern.
     */
    override fun showTicketTypeDialogSelector(types: ArrayList<EvaluationTicketType>, currentType: EvaluationTicketType) {
        showSingleSelectOptionsSheet(title = R.string.shared_ticket_type, options = types, selected = currentType) { newTicketType ->
            presenter.onTicketTypeSelected(newTicketType as EvaluationTicketType)
        }
    }

    override fun showPropertyTypeDialogSelector(types: ArrayList<PropertyType>, currentType: PropertyType) {

        showSingleSelectOptionsSheet(
            title = R.string.evaluation_ticket_property_type,
            options = types,
            selected = currentType
        ) { newPropertyType ->
            presenter.onPropertyTypeSelected(newPropertyType as PropertyType)
        }
    }

    override fun showOverstatementDialogSelector(
        overstatementValues: ArrayList<Overstatement>,
        currentOverstatement: Overstatement
    ) {
        showSingleSelectOptionsSheet(
            title = R.string.evaluation_ticket_overstatement,
            options = overstatementValues,
            selected = currentOverstatement
        ) { newOverstatementValue ->
            presenter.onOverstatementSelected(newOverstatementValue as Overstatement)
        }
    }

    override fun setTicketTypeName(ticketTypeName: String) {
        createEvaluationTicket.type.setValue(ticketTypeName)
    }

    /**
     * Choosing a realtor also removes any error shown on that cell. This is the only place here
     * that clears it.
     */
    override fun setRealtorName(realtorName: String) {
        createEvaluationTicket.realtor.apply {
            setValue(realtorName)
            hideError()
        }
    }

    override fun setClientName(clientName: String) {
        createEvaluationTicket.anthroponym.setText(clientName)
    }

    override fun setObjectCode(objectCode: String) {
        createEvaluationTicket.objectCode.setText(objectCode)
    }

    override fun setPropertyTypeName(propertyTypeName: String) {
        createEvaluationTicket.propertyType.setValue(propertyTypeName)
    }

    override fun setOverstatement(overstatement: String) {
        createEvaluationTicket.overstatement.setValue(overstatement)
    }

    /**
     * A null name leaves the cell untouched, including any error already shown. Only a non-null
     * name sets the value and clears the error.
     */
    override fun setBankName(bankName: String?) {
        createEvaluationTicket.bank.apply {
            bankName?.let {
                setValue(it)
                hideError()
            }
        }
    }

    override fun showRealtorError() {
        createEvaluationTicket.realtor.showError()
    }

    override fun showBankError() {
        createEvaluationTicket.bank.showError()
    }

    override fun showAnthroponymError() {
        createEvaluationTicket.anthroponym.setHasError(true)
    }

    /**
     * Empties the field before flagging it, unlike the anthroponym and phone errors, which keep
     * what the user typed.
     */
    override fun showObjectCodeError() {
        createEvaluationTicket.objectCode.apply {
            setText(null)
            setHasError(true)
        }
    }

    override fun showDesireCostError() {
        createEvaluationTicket.desiredCost.apply {
            setText(null)
            setHasError(true)
        }
    }

    override fun showContactAmountError() {
        createEvaluationTicket.contractAmount.apply {
            setText(null)
            setHasError(true)
        }
    }

    override fun showMainPhoneError() {
        createEvaluationTicket.mainPhone.setHasError(true)
    }

    /**
     * Keeps the typed code but shows the specific invalid-code text. It then drops focus and
     * scrolls to the field so the message is visible.
     */
    override fun showInvalidObjectCodeError() {
        with(createEvaluationTicket.objectCode) {
            setHasError(true)
            setErrorText(getString(R.string.shared_invalid_code))
        }
        clearFocus()
        createEvaluationTicket.apply {
            scroll.scrollToView(objectCode)
        }
    }

    override fun showPhotoPhoneError() {
        createEvaluationTicket.photoPhone.setHasError(true)
    }

    /**
     * Each phone field gets its own watcher instance, all sharing the one formatter passed by the
     * presenter.
     */
    override fun formatPhoneNumbersBy(phoneNumberFormatter: PhoneNumberFormatter) {
        with(createEvaluationTicket) {
            mainPhone.setExtraTextWatcher(PhoneNumberFormatTextWatcher(formatter = phoneNumberFormatter))
            photoPhone.setExtraTextWatcher(PhoneNumberFormatTextWatcher(formatter = phoneNumberFormatter))
            additionalPhone.setExtraTextWatcher(PhoneNumberFormatTextWatcher(formatter = phoneNumberFormatter))
        }
    }

    override fun setCurrency(currency: Currency) {
        // RUB amounts are entered in thousands, so the symbol is wrapped in the shared_thousand
        // string. Every other currency shows its bare symbol. The result fills the desired cost,
        // mortgage and contract placeholders.
        val currencySymbol = if (currency.stringCode == "RUB") {
            getString(R.string.shared_thousand, currency.symbol)
        } else {
            currency.symbol
        }
        with(createEvaluationTicket) {
            desiredCost.setPlaceholderText(getString(R.string.evaluation_ticket_desired_cost, currencySymbol))
            mortgageAmount.setPlaceholderText(getString(R.string.evaluation_ticket_mortgage_amount, currencySymbol))
            contractAmount.setPlaceholderText(
                getString(
                    R.string.evaluation_ticket_contract_amount,
                    currencySymbol
                )
            )
        }
    }

    override fun clearFocus() {
        requireView().clearFocus()
    }

    /**
     * Maps each error position to the field it belongs to. Any position not listed leaves the
     * scroll where it is.
     */
    override fun scrollToPosition(errorPosition: CreateEvaluationErrorPositions) {
        createEvaluationTicket.apply {
            when (errorPosition) {
                CreateEvaluationErrorPositions.REALTOR -> scroll.scrollToView(realtor)
                CreateEvaluationErrorPositions.ANTHROPONYM -> scroll.scrollToView(anthroponym)
                CreateEvaluationErrorPositions.OBJECT_CODE -> scroll.scrollToView(objectCode)
                CreateEvaluationErrorPositions.DESIRED_COST -> scroll.scrollToView(desiredCost)
                CreateEvaluationErrorPositions.CONTRACT_AMOUNT -> scroll.scrollToView(contractAmount)
                CreateEvaluationErrorPositions.BANK -> scroll.scrollToView(bank)
                CreateEvaluationErrorPositions.MAIN_PHONE -> scroll.scrollToView(mainPhone)
                CreateEvaluationErrorPositions.PHOTO_PHONE -> scroll.scrollToView(photoPhone)
                CreateEvaluationErrorPositions.ADDITIONAL_PHONE -> scroll.scrollToView(additionalPhone)
                else -> Unit
            }
        }
    }

    override fun showInvalidMainPhoneError() {
        with(createEvaluationTicket) {
            mainPhone.setHasError(true)
            mainPhone.setErrorText(getString(R.string.shared_incorrect_phone))
        }
    }

    override fun showInvalidPhotoPhoneError() {
        with(createEvaluationTicket) {
            photoPhone.setHasError(true)
            photoPhone.setErrorText(getString(R.string.shared_incorrect_phone))
        }
    }

    override fun showInvalidAdditionalPhoneError() {
        with(createEvaluationTicket) {
            additionalPhone.setHasError(true)
            additionalPhone.setErrorText(getString(R.string.shared_incorrect_phone))
        }
    }

    override fun fillAlert(ui: AlertUi) {
        createEvaluationTicket.alert.fill(ui)
    }

    override fun changeCreateButtonVisibility(visible: Boolean) {
        createEvaluationTicket.createButton.setGone(!visible)
    }

    /**
     * Clears the flags on the anthroponym, object code and amount fields and the error texts of
     * the three phones. Realtor and bank cell errors are not touched; they go away through
     * setRealtorName and setBankName.
     */
    override fun clearFieldsErrors() {
        with(createEvaluationTicket) {
            anthroponym.setHasError(false)
            objectCode.apply {
                setErrorText(null)
                setHasError(false)
            }
            desiredCost.setHasError(false)
            contractAmount.setHasError(false)
            mainPhone.setErrorText(null)
            photoPhone.setErrorText(null)
            additionalPhone.setErrorText(null)
        }
    }

    private fun addTextChangedListeners() {
        with(createEvaluationTicket) {
            anthroponym.setOnAfterTextChangedListener { presenter.onAnthroponymChanged(anthroponym = it?.toString()) }
            // Text that is not a whole number, or that overflows Long, reaches the presenter as
            // null.
            objectCode.setOnAfterTextChangedListener { presenter.onObjectCodeChanged(objectCode = it?.toString()?.toLongOrNull()) }
            mainPhone.setOnAfterTextChangedListener { presenter.onMainPhoneChanged(it?.toString()) }
            photoPhone.setOnAfterTextChangedListener { presenter.onPhotoPhoneChanged(it?.toString()) }
            additionalPhone.setOnAfterTextChangedListener { presenter.onAdditionalPhoneChanged(it?.toString()) }
            commentEditText.setOnAfterTextChangedListener { presenter.onCommentChanged(it?.toString()) }
        }
    }

    /**
     * Every amount edit is reduced to digits before parsing. With a grouping locale, "1 250 000"
     * becomes "1250000" and is sent as 1250000L, while an overflowing value is sent as null.
     * Desired cost and contract amount treat exactly "0" as no input: the field is emptied and
     * null is sent. The amount's error flag is then cleared. Mortgage amount has no such rule, so
     * "0" is sent as 0L and no error flag is reset.
     */
    private fun addTextChangedListenersWithWatchers() {
        with(createEvaluationTicket) {
            desiredCost.setExtraTextWatcher(NumberFormatTextWatcherV3(numberFormat) {
                // `text` is read before any setText, so the zero check and the value sent to the
                // presenter both use what the user typed.
                val text = desiredCost.getText()
                if (text?.toString() == ZERO) {
                    desiredCost.setText(String.empty())
                }
                presenter.onDesiredCostChanged(cost = text?.takeIf { it.toString() != ZERO }?.replace(NON_DIGIT_REGEX.toRegex(), "")?.toLongOrNull())
                desiredCost.setHasError(false)
            })
            mortgageAmount.setExtraTextWatcher(NumberFormatTextWatcherV3(numberFormat) {
                val text = mortgageAmount.getText()
                presenter.onMortgageAmountChanged(amount = text?.replace(NON_DIGIT_REGEX.toRegex(), "")?.toLongOrNull())
            })
            contractAmount.setExtraTextWatcher(NumberFormatTextWatcherV3(numberFormat) {
                val text = contractAmount.getText()
                if (text?.toString() == ZERO) {
                    contractAmount.setText(String.empty())
                }
                presenter.onContractAmountChanged(amount = text?.takeIf { it.toString() != ZERO }?.replace(NON_DIGIT_REGEX.toRegex(), "")?.toLongOrNull())
                contractAmount.setHasError(false)
            })
        }
    }

    /**
     * ELAPSED_TIME_CLICK is the per-control tap throttle in milliseconds. ZERO and NON_DIGIT_REGEX
     * drive the amount parsing above.
     */
    companion object {
        private const val PARENT_TICKET_ID = "PARENT_TICKET_ID"
        private const val ELAPSED_TIME_CLICK = 2000L
        private const val ZERO = "0"
        private const val NON_DIGIT_REGEX = "\\D"
        /**
         * The only way shown to supply PARENT_TICKET_ID, which both parentTicketId and the
         * injector depend on.
         */
        fun newInstance(parentTicketId: Long) = CreateEvaluationTicketFragment().apply {
            arguments = Bundle().apply {
                putLong(PARENT_TICKET_ID, parentTicketId)
            }
        }
    }
}
