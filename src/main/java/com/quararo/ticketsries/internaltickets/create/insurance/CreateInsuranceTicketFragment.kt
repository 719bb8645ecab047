/*
 * Shows a dialog form for creating an insurance ticket under a parent ticket and sends each user
 * click and edit to the presenter, which updates the form through the CreateInsuranceTicketView
 * methods. The parent ticket id comes from the arguments bundle filled by newInstance. The
 * injector binds it into the DI scope under the TicketId name, and the presenter is taken from
 * that same scope. The view binding and the switcher are built from requireView(), so they can be
 * used only once onCreateView has returned a view.
 */
package com.quararo.ticketsries.internaltickets.create.insurance

import android.app.Dialog
import android.os.Bundle
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup

import client.veltario.com.android.toothpick.injector.ToothpickInjector

import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.core.models.data.currency.Currency
import com.core.stuffs.di.PrimitiveWrapper
import com.core.stuffs.string.empty
import com.core.stuffs.text.NumberFormatTextWatcherV3
import com.veltario.basemvp.BaseMvpDialogFragment
import com.veltario.uikit.ViewSwitcher
import com.veltario.uikit.alert.AlertUi
import com.veltario.uikit.cell.setSwitcherCheckedListener
import com.veltario.uikit.cell.setValue
import com.veltario.uikit.extensions.hideSoftKeyboard
import com.veltario.uikit.extensions.setGone
import com.quararo.ticketsries.R
import com.quararo.ticketsries.TicketId
import com.quararo.ticketsries.data.internal.insurance.InsuranceTicketType
import com.quararo.ticketsries.databinding.FragmentCreateInsuranceTicketBinding

import java.text.NumberFormat

import toothpick.config.Module as ToothpickModule

/**
 * Фрагмент создания страхового полиса
 */
class CreateInsuranceTicketFragment : BaseMvpDialogFragment(), CreateInsuranceTicketView {

    /**
     * Building this module reads parentTicketId, so the fragment must already have arguments
     * holding PARENT_TICKET_ID when the scope is created, or the lazy getter below throws.
     */
    override val injector: ToothpickInjector = ToothpickInjector {
        installModules(ToothpickModule().apply {
            val wrapper = PrimitiveWrapper(parentTicketId)
            bind(PrimitiveWrapper::class.java).withName(TicketId::class.java).toInstance(wrapper)
        })
    }

    /**
     * Read on first access only. A missing key throws NullPointerException naming this fragment
     * class, and a value that is not a Long fails the cast.
     */
    private val parentTicketId: Long by lazy {
        (arguments?.get("PARENT_TICKET_ID")
            ?: throw NullPointerException("No argument for key [PARENT_TICKET_ID] in ${javaClass.simpleName}")) as Long
    }

    private val createInsuranceTicket by bind.stuff { FragmentCreateInsuranceTicketBinding.bind(requireView()) }

    /**
     * setType passes one of these two rows to display: bankView for MORTGAGE and beneficiaryView
     * for LOAN.
     */
    private val viewSwitcher by bind.stuff {
        ViewSwitcher(
            *arrayOf<View>(createInsuranceTicket.beneficiaryView, createInsuranceTicket.bankView)
        )
    }

    @InjectPresenter
    lateinit var presenter: CreateInsuranceTicketPresenter

    @ProvidePresenter
    fun providePresenter(): CreateInsuranceTicketPresenter {
        // Taken from the injection scope so the presenter can receive the TicketId wrapper bound
        // in injector.
        return scope.getInstance(CreateInsuranceTicketPresenter::class.java)
    }

    companion object {

        /**
         * Получить экземпляр фрагмента создания страхового полиса
         *
         * @param parentTicketId идентификатор родительского тикета
         */
        fun newInstance(parentTicketId: Long): CreateInsuranceTicketFragment {
            // newInstance is how PARENT_TICKET_ID gets supplied. A fragment made with the bare
            // constructor has no arguments and fails as soon as parentTicketId is read.
            return CreateInsuranceTicketFragment().apply {
                arguments = Bundle().apply {
                    putLong("PARENT_TICKET_ID", parentTicketId)
                }
            }
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return Dialog(requireContext(), R.style.ModalTheme_Right)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_create_insurance_ticket, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        createInsuranceTicket.scroll.setOnTouchListener(object : View.OnTouchListener {

            private var handled = false

            override fun onTouch(v: View, event: MotionEvent): Boolean {
                val action = event.action

                // The keyboard is hidden once per gesture rather than on every MOVE event. handled
                // is cleared on ACTION_UP or ACTION_CANCEL.
                if (!handled && (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE)) {
                    createInsuranceTicket.scroll.hideSoftKeyboard()
                    handled = true
                } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                    handled = false
                }

                // Returning false leaves the event unconsumed, so the scroll view still scrolls
                // normally.
                return false
            }
        })
        setClickListeners()
    }

    override fun setCurrency(currency: Currency?) {
        // With a currency, the hint is the insurance credit-sum string formatted with that
        // currency's symbol. With null, it falls back to the shared credit-sum string, which has
        // no symbol.
        val hint = currency
            ?.let { resources.getString(R.string.insurance_ticket_credit_sum, it.symbol) }
            ?: resources.getString(R.string.shared_credit_sum)

        createInsuranceTicket.sumEditText.setPlaceholderText(hint)
    }

    private fun setClickListeners() {
        createInsuranceTicket.topBar.setOnNavigationClickListener { presenter.onBackClick() }

        // Repeated clicks within 2 seconds are ignored
        createInsuranceTicket.bankView.setOnClickListener(object : View.OnClickListener {
            private var lastClickTime = 0L

            override fun onClick(view: View) {
                // lastClickTime starts at 0 and elapsedRealtime counts from boot, so the first
                // click passes. A second click 1500 ms later returns early, while one 2500 ms
                // later goes through.
                if (SystemClock.elapsedRealtime() - lastClickTime < 2000L) return
                lastClickTime = SystemClock.elapsedRealtime()
                presenter.onBankClick()
            }
        })
        // Each listener keeps its own lastClickTime, so a click on the bank row does not block a
        // click on this row or on the create button.
        createInsuranceTicket.beneficiaryView.setOnClickListener(object : View.OnClickListener {
            private var lastClickTime = 0L

            override fun onClick(view: View) {
                if (SystemClock.elapsedRealtime() - lastClickTime < 2000L) return
                lastClickTime = SystemClock.elapsedRealtime()
                presenter.onBeneficiaryClick()
            }
        })
        createInsuranceTicket.createButton.setOnClickListener(object : View.OnClickListener {
            private var lastClickTime = 0L

            override fun onClick(view: View) {
                if (SystemClock.elapsedRealtime() - lastClickTime < 2000L) return
                lastClickTime = SystemClock.elapsedRealtime()
                presenter.onCreateClick()
            }
        })

        // Only toggles marked as made by the user reach the presenter. Changes to the switch made
        // in code are not reported back, which avoids feedback loops.
        createInsuranceTicket.lifeSwitch.setSwitcherCheckedListener { isEnabled, isByUser ->
            if (isByUser) presenter.onRiskLifeChanged(isEnabled)
        }
        createInsuranceTicket.propertySwitch.setSwitcherCheckedListener { isEnabled, isByUser ->
            if (isByUser) presenter.onRiskPropertyChanged(isEnabled)
        }
        createInsuranceTicket.titulSwitch.setSwitcherCheckedListener { isEnabled, isByUser ->
            if (isByUser) presenter.onRiskTitulChanged(isEnabled)
        }

        createInsuranceTicket.sumEditText.apply {
            // The watcher uses the default-locale NumberFormat. On each change, the presenter gets
            // the field's full current text as shown, or an empty string when the text is null.
            setExtraTextWatcher(NumberFormatTextWatcherV3(NumberFormat.getInstance()) {
                presenter.onCreditSumChanged(createInsuranceTicket.sumEditText.getText()?.toString() ?: String.empty())
            })
        }
        // Null text is sent as an empty string, so the presenter always receives a non-null
        // comment.
        createInsuranceTicket.commentEditText.setOnAfterTextChangedListener {
            presenter.onCommentChanged(it?.toString() ?: String.empty())
        }
    }

    override fun setType(type: InsuranceTicketType) {
        createInsuranceTicket.typeView.setValue(resources.getString(type.stringRes))

        // Any other type only updates the type label and leaves whichever row the switcher showed
        // last.
        when (type) {
            InsuranceTicketType.MORTGAGE -> viewSwitcher.display(createInsuranceTicket.bankView)
            InsuranceTicketType.LOAN -> viewSwitcher.display(createInsuranceTicket.beneficiaryView)
            else -> Unit
        }
    }

    override fun setBankSubtitle(subtitle: String?) {
        createInsuranceTicket.bankView.setValue(subtitle)
    }

    override fun setBeneficiarySubtitle(subtitle: String?) {
        createInsuranceTicket.beneficiaryView.setValue(subtitle)
    }

    override fun fillAlert(ui: AlertUi) {
        createInsuranceTicket.alert.fill(ui)
    }

    override fun changeCreateButtonVisibility(visible: Boolean) {
        // setGone takes the opposite flag: a visible value of false hides the button.
        createInsuranceTicket.createButton.setGone(!visible)
    }
}
