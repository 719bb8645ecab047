/*
 * Shows a modal form for mortgage details and forwards every user action (clicks, toggles, text
 * edits, option choices) to MortgagePresenter, which drives the screen back through the
 * MortgageView methods. The presenter fills the form with setMortgageValue for the selection cells
 * and setMortgageTextValue for the two amount fields. Each of those rebuilds the top bar and
 * brings the content and save button back into view. showLoader and showError switch to the
 * progress or placeholder view instead. binding and viewSwitcher are built from requireView(), so
 * they can only be used once the view exists.
 */
package com.quararo.ticketsries.remunerationold.sellbuy.mortgage

import android.annotation.SuppressLint
import android.app.Dialog
import android.os.Bundle
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.core.models.data.currency.Currency
import com.core.stuffs.android.throwable.isNetworkError
import com.core.stuffs.resources.ColorDesc
import com.veltario.basemvp.BaseMvpDialogFragment
import com.veltario.coreandroid.dialogs.picker.showDatePickerDialog
import com.veltario.coreandroid.fragment.setDropFocusOnEditorAction
import com.veltario.coreandroid.sheets.showSingleSelectOptionsSheet
import com.veltario.uikit.ViewSwitcher
import com.veltario.uikit.alert.AlertUi
import com.veltario.uikit.cell.CellV2ItemPlace
import com.veltario.uikit.cell.CellViewV2
import com.veltario.uikit.cell.setSwitcherCheckedListener
import com.veltario.uikit.cell.setSwitcherState
import com.veltario.uikit.cell.showError
import com.veltario.uikit.extensions.setGone
import com.veltario.uikit.extensions.setVisible
import com.veltario.uikit.placeholder.PlaceholderUiData
import com.veltario.uikit.switcher.SwitcherState
import com.veltario.uikit.topbar.TopBarItem
import com.quararo.ticketsries.R
import com.quararo.ticketsries.data.remuneration.mortgage.MortgageUi
import com.quararo.ticketsries.databinding.FragmentMortgageRemunerationBinding
import com.quararo.ticketsries.remunerationold.sellbuy.mortgage.enum_.MortgageRemunerationEnum
import java.util.Date

class MortgageFragment : BaseMvpDialogFragment(), MortgageView {

    /**
     * Assigned by MortgageFragment$$PresentersBinder.bind with the instance that providePresenter
     * returns.
     */
    @Suppress("unused")
    @InjectPresenter
    lateinit var presenter: MortgagePresenter

    @Suppress("unused")
    @ProvidePresenter
    fun providePresenter(): MortgagePresenter =
        scope.getInstance(MortgagePresenter::class.java)

    /**
     * requireView() throws if this is first touched before onCreateView has returned a view.
     */
    private val binding: FragmentMortgageRemunerationBinding by bind.stuff { FragmentMortgageRemunerationBinding.bind(requireView()) }
    /**
     * Callers choose among these four views with display and displayViews.
     */
    private val viewSwitcher: ViewSwitcher by bind.stuff {
        ViewSwitcher(
            binding.contentScroll,
            binding.progress,
            binding.placeholder,
            binding.save
        )
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        Dialog(requireContext(), R.style.ModalTheme)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.fragment_mortgage_remuneration, container, false)

    @SuppressLint("ClickableViewAccessibility")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            presenceMortgage.setOnClickListener { presenter.onPresenceMortgageClick() }
            // Filtering on fromUser keeps switcher state set from code, as in setMortgageValue,
            // from being reported to the presenter as a user choice.
            mortgageWithUs.setSwitcherCheckedListener { checked, fromUser ->
                if (fromUser) presenter.onMortgageWithUsClick(checked)
            }
            // Repeated clicks within the delay are ignored
            dateLoanAgreement.setOnClickListener(object : View.OnClickListener {
                // Starts at 0, so the first click passes as long as more than 2000 ms have elapsed
                // since boot. For example, a click at 10 000 ms is handled, one at 11 500 ms is
                // dropped (1500 < 2000), and one at 12 100 ms is handled. Dropped clicks do not
                // move the stamp.
                private var mLastClickTime = 0L
                override fun onClick(view: View) {
                    if (SystemClock.elapsedRealtime() - mLastClickTime < 2000L) return
                    mLastClickTime = SystemClock.elapsedRealtime()
                    presenter.onDateLoanAgreementClick()
                }
            })
            // Has its own timestamp, so a click on another cell does not block this one.
            bank.setOnClickListener(object : View.OnClickListener {
                private var mLastClickTime = 0L
                override fun onClick(view: View) {
                    if (SystemClock.elapsedRealtime() - mLastClickTime < 2000L) return
                    mLastClickTime = SystemClock.elapsedRealtime()
                    presenter.onBankClick()
                }
            })
            // Same 2000 ms guard, which keeps a fast double tap from sending two save requests.
            save.setOnClickListener(object : View.OnClickListener {
                private var mLastClickTime = 0L
                override fun onClick(view: View) {
                    if (SystemClock.elapsedRealtime() - mLastClickTime < 2000L) return
                    mLastClickTime = SystemClock.elapsedRealtime()
                    presenter.onSaveClick()
                }
            })
            // Drops focus once per touch gesture on the content
            contentScroll.setOnTouchListener(object : View.OnTouchListener {
                // Set on the first DOWN or MOVE and reset on UP or CANCEL, so dropFocus runs once
                // per gesture rather than on every move event.
                private var handled = false
                override fun onTouch(v: View, event: MotionEvent): Boolean {
                    when (event.action) {
                        MotionEvent.ACTION_DOWN,
                        MotionEvent.ACTION_MOVE -> {
                            if (!handled) {
                                dropFocus()
                                handled = true
                            }
                        }
                        MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> handled = false
                    }
                    // Returning false leaves the event unconsumed, so the scroll view still
                    // scrolls.
                    return false
                }
            })
        }

        // Runs after the listeners above; the top bar gets its Clear button here and is rebuilt
        // later by the set*Value methods.
        initializationClearItemIcon()
        initializationTextFields()
        configurationTopBar()
    }

    /**
     * A null currency gives an empty symbol, so both placeholders are still formatted, just
     * without a sign.
     */
    override fun setCurrency(currency: Currency?) {
        val personalFunds = resources.getString(R.string.mortgage_personal_funds, currency?.symbol.orEmpty())
        val creditSum = resources.getString(R.string.insurance_ticket_credit_sum, currency?.symbol.orEmpty())
        binding.mortgagePersonalFunds.setPlaceholderText(personalFunds)
        binding.creditSum.setPlaceholderText(creditSum)
    }

    /**
     * Puts a click handler on the right icon of each cell. presenceMortgage calls the same
     * onClearClick as the top bar's Clear button, while the other two clear only their own field.
     * The icons are shown later by setValue.
     */
    private fun initializationClearItemIcon() {
        with(binding) {
            presenceMortgage.decorateItemIcon(CellV2ItemPlace.RIGHT_FIRST) {
                setOnClickListener { presenter.onClearClick() }
            }
            dateLoanAgreement.decorateItemIcon(CellV2ItemPlace.RIGHT_FIRST) {
                setOnClickListener { presenter.onClearDateLoanAgreementClick() }
            }
            bank.decorateItemIcon(CellV2ItemPlace.RIGHT_FIRST) {
                setOnClickListener { presenter.onClearBankClick() }
            }
        }
    }

    private fun initializationTextFields() {
        with(binding) {
            mortgagePersonalFunds.setOnAfterTextChangedListener { text ->
                presenter.afterMortgagePersonalFundsChanged(text.toString())
            }
            creditSum.setOnAfterTextChangedListener { text ->
                presenter.afterCreditSumChanged(text.toString())
            }
            setDropFocusOnEditorAction(creditSum)
        }
    }

    /**
     * Also called from setMortgageValue and setMortgageTextValue, because showError removes the
     * top bar items with an empty setItems() call.
     */
    private fun configurationTopBar() {
        binding.topBar.run {
            val clear = TopBarItem.TextButtonRes(R.string.shared_clear) {
                presenter.onClearClick()
            }
            setItems(clear)
            setOnNavigationClickListener {
                presenter.onBackClick()
            }
        }
    }

    /**
     * Drops focus each time the screen comes back to the foreground.
     */
    override fun onResume() {
        super.onResume()
        dropFocus()
    }

    override fun showErrorPresenceMortgage() {
        binding.presenceMortgage.showError()
    }

    override fun showErrorBank() {
        binding.bank.showError()
    }

    override fun showErrorDateLoanAgreement() {
        binding.dateLoanAgreement.showError()
    }

    /**
     * The text fields flag errors with setHasError, which the clear methods below undo. The cells
     * use showError, and no method here clears that.
     */
    override fun showErrorMortgagePersonalFunds() {
        binding.mortgagePersonalFunds.setHasError(true)
    }

    override fun showErrorCreditSum() {
        binding.creditSum.setHasError(true)
    }

    override fun clearErrorMortgagePersonalFunds() {
        binding.mortgagePersonalFunds.setHasError(false)
    }

    override fun clearErrorCreditSum() {
        binding.creditSum.setHasError(false)
    }

    override fun clearFocus() {
        dropFocus()
    }

    /**
     * Removes the Clear button so it cannot act on the form while the placeholder is showing. The
     * presenter is passed to the placeholder data in both branches.
     */
    override fun showError(error: Throwable) {
        binding.topBar.setItems()
        viewSwitcher.display(binding.placeholder)
        if (error.isNetworkError()) {
            binding.placeholder.fill(PlaceholderUiData.NetworkError(presenter))
        } else {
            binding.placeholder.fill(PlaceholderUiData.ServiceError(presenter))
        }
    }

    /**
     * The save button is hidden for any alert other than AlertUi.Empty. An Empty alert shows it
     * again.
     */
    override fun fillAlert(ui: AlertUi) {
        binding.save.setGone(ui !is AlertUi.Empty)
        binding.alert.fill(ui)
    }

    /**
     * Redisplays the content after a loader or error, then shows mortgageBlock only when payType
     * is YES. NO and null both hide it.
     */
    override fun setMortgageValue(mortgageUi: MortgageUi) {
        configurationTopBar()
        viewSwitcher.displayViews(
            binding.contentScroll,
            binding.save
        )
        binding.mortgageBlock.setVisible(mortgageUi.payType == MortgageRemunerationEnum.YES)
        with(binding) {
            // A null payType reaches setValue as null, which shows the cell in its empty style.
            presenceMortgage.setValue(mortgageUi.payType?.let { getString(it.stringRes) })
            mortgageWithUs.setSwitcherState(SwitcherState.toSwitcherState(mortgageUi.mortgageWithUs), false)
            bank.setValue(mortgageUi.nameBank)
            dateLoanAgreement.setValue(mortgageUi.creditDate)
        }
    }

    /**
     * Sets only the amount fields, so the presenter can refresh them apart from the selection
     * cells.
     */
    override fun setMortgageTextValue(mortgageUi: MortgageUi) {
        configurationTopBar()
        viewSwitcher.displayViews(
            binding.contentScroll,
            binding.save
        )
        with(binding) {
            mortgagePersonalFunds.setText(mortgageUi.ownSum)
            creditSum.setText(mortgageUi.creditSum)
        }
    }

    /**
     * Hides the clear icon after the value is cleared; setValue shows it again once a non-blank
     * value is set.
     */
    override fun clearPresenceMortgageIcon() {
        binding.presenceMortgage.decorateItemIcon(CellV2ItemPlace.RIGHT_FIRST) { setVisible(false) }
    }

    override fun clearBankIcon() {
        binding.bank.decorateItemIcon(CellV2ItemPlace.RIGHT_FIRST) { setVisible(false) }
    }

    override fun clearDateLoanAgreementIcon() {
        binding.dateLoanAgreement.decorateItemIcon(CellV2ItemPlace.RIGHT_FIRST) { setVisible(false) }
    }

    override fun clearMortgageTextValue() {
        with(binding) {
            mortgagePersonalFunds.setText("")
            creditSum.setText("")
        }
    }

    /**
     * Offers only YES and NO. The preselected option is YES when the name is null or
     * MortgageRemunerationEnum.get finds no match for it.
     */
    override fun showPresenceMortgageDialogSelector(presenceMortgageName: String?) {
        val list: ArrayList<MortgageRemunerationEnum> =
            arrayListOf(MortgageRemunerationEnum.YES, MortgageRemunerationEnum.NO)
        showSingleSelectOptionsSheet(
            title = R.string.shared_presence_mortgage,
            options = list,
            selected = presenceMortgageName?.let { MortgageRemunerationEnum.get(it) }
                ?: MortgageRemunerationEnum.YES,
            onSuccess = { present ->
                presenter.onPresenceMortgageSelected(present)
            }
        )
    }

    override fun showLoader() {
        viewSwitcher.display(binding.progress)
    }

    override fun showDatePicker(selectedDate: Date) {
        showDatePickerDialog(date = selectedDate)
    }

    /**
     * The presenter can hide the save button directly, separately from fillAlert.
     */
    override fun changeButtonVisibility(gone: Boolean) {
        binding.save.setGone(gone)
    }

    /**
     * With a blank or null value, the first text keeps the Subhead style and the second line is
     * turned off, so the cell reads as a bare label. With a value, the first text shrinks to
     * Tiny_Secondary and the value shows in Subhead below it. The right icon also becomes a
     * visible, clickable close icon. The blank branch leaves that icon alone; the clear*Icon
     * methods hide it.
     */
    private fun CellViewV2.setValue(value: String?) {
        if (value.isNullOrBlank()) {
            setTextSecondEnabled(false)
            decorateTextFirst { setTextAppearance(R.style.Subhead) }
        } else {
            decorateTextFirst { setTextAppearance(R.style.Tiny_Secondary) }
            setTextSecondEnabled(true) {
                setTextAppearance(R.style.Subhead)
                setText(value)
            }
            decorateItemIcon(CellV2ItemPlace.RIGHT_FIRST) {
                setVisible(true)
                isClickable = true
                setDrawable(R.drawable.ic_close, ColorDesc.iconNormal)
            }
        }
    }
}
