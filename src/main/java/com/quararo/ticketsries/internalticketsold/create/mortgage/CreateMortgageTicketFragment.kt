/*
 * Shows a dialog form for creating a mortgage ticket or a consumer-credit ticket, chosen by the
 * isMortgage argument. Every click, text edit and switch change goes to
 * CreateMortgageTicketPresenter, which answers through render, the option sheets, alerts and the
 * loader/content switch. The arguments that newInstance writes are also bound into the Toothpick
 * scope, so the presenter from providePresenter can get the parent ticket id and both flags.
 * Listeners are attached in onResume, and the text listeners are removed in onPause, so each
 * resume starts from a clean set. The view binding comes from requireView(), so its users must run
 * after onCreateView.
 */
package com.quararo.ticketsries.internalticketsold.create.mortgage

import android.annotation.SuppressLint
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import client.veltario.com.android.toothpick.injector.ToothpickInjector
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.core.models.mnemonics.mortgage.CommunicationMethod
import com.core.models.mnemonics.ticket.TicketAssertion
import com.core.stuffs.di.PrimitiveWrapper
import com.core.stuffs.string.empty
import com.core.stuffs.text.NumberFormatTextWatcherV3
import com.veltario.basemvp.BaseMvpDialogFragment
import com.core.stuffs.android.fragment.arg
import com.veltario.coreandroid.mvpdialog.createStylizedDialog
import com.veltario.coreandroid.sheets.showMultiSelectOptionsSheet
import com.veltario.coreandroid.sheets.showSingleSelectOptionsSheet
import com.veltario.uikit.ViewSwitcher
import com.veltario.uikit.alert.AlertUi
import com.veltario.uikit.cell.setSwitcherStateListener
import com.veltario.uikit.cell.setValue
import com.veltario.uikit.cell.showError
import com.veltario.uikit.extensions.hideSoftKeyboard
import com.veltario.uikit.extensions.setGone
import com.veltario.uikit.extensions.setOnFastClickListener
import com.veltario.uikit.extensions.setVisible
import com.veltario.uikit.switcher.toBoolean
import com.quararo.ticketsries.IsCreateFromInternal
import com.quararo.ticketsries.IsMortgage
import com.quararo.ticketsries.R
import com.quararo.ticketsries.TicketId
import com.quararo.ticketsries.databinding.FragmentCreateMortgageTicketOldBinding
import java.text.NumberFormat
import toothpick.config.Module

class CreateMortgageTicketFragment : BaseMvpDialogFragment(), CreateMortgageTicketView {

    /**
     * Read from the arguments Bundle under the companion keys, so the fragment must be built
     * through newInstance before this is read.
     */
    private val parentTicketId: Long by arg<Long>(ARG_PARENT_TICKET_ID)
    private val isCreateFromInternal: Boolean by arg<Boolean>(ARG_IS_CREATE_FROM_INTERNAL)
    /**
     * True selects the mortgage fields, titles and presenter callbacks; false selects the
     * consumer-credit ones.
     */
    private val isMortgage: Boolean by arg<Boolean>(ARG_TYPE_CREDIT)

    /**
     * Built from requireView(), so it is usable only once onCreateView has returned the inflated
     * layout.
     */
    private val createMortgageTicket by bind.stuff { FragmentCreateMortgageTicketOldBinding.bind(requireView()) }
    /**
     * Groups scroll, placeholder, loader and createButton so showLoader and showContent can switch
     * between them.
     */
    private val viewSwitcher by bind.stuff { with(createMortgageTicket) { ViewSwitcher(scroll, placeholder, loader, createButton) } }

    /**
     * Binds three named PrimitiveWrapper values for the presenter; it reads the argument
     * delegates, so it needs the arguments Bundle to be set.
     */
    override val injector = ToothpickInjector {
        installModules(Module().apply {
            bind(PrimitiveWrapper::class.java).withName(TicketId::class.java).toInstance(PrimitiveWrapper(parentTicketId))
            bind(PrimitiveWrapper::class.java).withName(IsCreateFromInternal::class.java).toInstance(PrimitiveWrapper(isCreateFromInternal))
            bind(PrimitiveWrapper::class.java).withName(IsMortgage::class.java).toInstance(PrimitiveWrapper(isMortgage))
        })
    }
    /**
     * Assigned through the PresentersBinder class, using the instance that providePresenter
     * returns.
     */
    @InjectPresenter
    lateinit var presenter: CreateMortgageTicketPresenter

    /**
     * Taken from the injector's scope, where the module above supplies the ticket id and both
     * flags.
     */
    @ProvidePresenter
    fun providePresenter(): CreateMortgageTicketPresenter = scope.getInstance(CreateMortgageTicketPresenter::class.java)

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog = createStylizedDialog()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_create_mortgage_ticket_old, container, false)
    }

    /**
     * Most cells use fast-click listeners, but broker uses a plain click listener; the create
     * click passes isMortgage so the presenter knows which kind of ticket to build.
     */
    private fun addClickListeners() {
        with(createMortgageTicket) {
            topBar.setOnNavigationClickListener { presenter.onBackClick() }
            estateType.setOnFastClickListener { presenter.onEstateTypeClick() }
            ticketAssertion.setOnFastClickListener { presenter.onAssertionClick() }
            broker.setOnClickListener { presenter.onBrokerClick() }
            communicationMethod.setOnFastClickListener { presenter.onCommunicationMethodClick() }
            consumerCreditTarget.setOnFastClickListener { presenter.onCreditClick() }
            createButton.setOnFastClickListener { presenter.onCreateTicketClick(isMortgage) }
        }
    }

    override fun onResume() {
        super.onResume()

        addClickListeners()

        with(createMortgageTicket) {
            // Funds and cost are formatted with the default-locale NumberFormat, and the presenter
            // receives the field's whole current text, or an empty string when getText() is null.
            funds.setExtraTextWatcher(NumberFormatTextWatcherV3(NumberFormat.getInstance()) { presenter.fundsChanged(funds.getText()?.toString() ?: String.empty()) })
            cost.setExtraTextWatcher(NumberFormatTextWatcherV3(NumberFormat.getInstance()) { presenter.estateCostChanged(cost.getText()?.toString() ?: String.empty()) })
            comment.setOnAfterTextChangedListener { presenter.commentChanged(it?.toString() ?: String.empty()) }

            // нам нужно обнаруживать клики вокруг элементов в scrollview
            scroll.setOnTouchListener(object : View.OnTouchListener {
                // Hides the keyboard once per gesture. DOWN or the first MOVE triggers it, and UP
                // or CANCEL re-arms it for the next touch.
                private var handled = false
                @SuppressLint("ClickableViewAccessibility")
                override fun onTouch(v: View, event: MotionEvent): Boolean {
                    val action = event.action
                    if (!handled && (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE)) {
                        // прячем клавиатуру, если фокус на каком-то edittext
                        scroll.hideSoftKeyboard()
                        handled = true
                    } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                        handled = false
                    }
                    // Returning false leaves the event unconsumed, so the ScrollView still scrolls
                    // and its children still get clicks.
                    return false
                }
            })

            // Changes reported with listenerEnabled false are not forwarded, so only changes
            // flagged as listener-driven reach the presenter.
            matrixDeal.setSwitcherStateListener { state, listenerEnabled -> if (listenerEnabled) presenter.matrixDealChanged(state.toBoolean()) }
        }
    }

    override fun onPause() {
        super.onPause()
        // Matches the watchers added in onResume, so a later resume does not add a second set on
        // top of the first.
        clearTextListeners()
    }

    /**
     * Fills the form from the state. The mortgage branch puts the currency into the placeholders
     * and sets the estate type, communication methods, assertion and matrix-deal block. The credit
     * branch changes the title, hides the mortgage-only cells and shows the credit target.
     */
    override fun render(state: CreateMortgageTicketState) {
        with(createMortgageTicket) {
            if (isMortgage) {
                cost.setPlaceholderText(getString(R.string.mortgage_estate_cost, state.currency))
                funds.setPlaceholderText(getString(R.string.mortgage_personal_funds, state.currency))
                estateType.apply {
                    setValue(state.estateTypeName)
                }
                broker.apply {
                    setGone()
                    setValue(state.broker?.fio)
                }
                communicationMethod.apply {
                    // With two methods selected this shows mortgage_count_selected formatted with
                    // 2; with an empty list takeIf gives null and setValue receives null.
                    setValue(state.communicationMethods
                        .takeIf { it.isNotEmpty() }
                        ?.run { resources.getString(R.string.mortgage_count_selected, size) }
                    )
                }
                // When the state has no assertion, or its stringRes is null, the cell keeps
                // whatever value it had.
                state.ticketAssertion
                    ?.stringRes
                    ?.let(this@CreateMortgageTicketFragment::getString)
                    ?.let { ticketAssertion.setValue(it, true) }
                // The whole matrix-deal block is hidden when the chosen type does not allow it.
                matrixDealBlock.setGone(!state.matrixDealIsAllowedByType)

            } else {
                topBar.setTitle(R.string.insurance_ticket_consumer_credit_create)
                // In credit mode the cost field holds the calculator term, so its placeholder has
                // no currency.
                cost.setPlaceholderText(getString(R.string.consumer_credit_economy_calculator_term))
                funds.setPlaceholderText(getString(R.string.consumer_credit_sum, state.currency))
                estateType.setGone()
                communicationMethod.setGone()
                broker.setGone()
                ticketAssertion.setGone()
                consumerCreditTarget.apply {
                    setVisible()
                    setValue(state.targetName)
                }
            }
        }
    }

    /**
     * Opens a multi-select sheet with the current methods pre-selected and passes the chosen list
     * to the presenter.
     */
    override fun showCommunicationMethodBottomSheet(options: ArrayList<CommunicationMethod>, currentMethods: List<CommunicationMethod>) {
        showMultiSelectOptionsSheet(R.string.mortgage_communication_method, options, currentMethods) {
            presenter.onCommunicationMethodsSelected(it)
        }
    }

    /**
     * One single-select sheet serves both modes: the title and the presenter callback (typeChanged
     * or targetChanged) depend on isMortgage, and the choice is passed on as a String.
     */
    override fun showPickTypeBottomSheet(items: PickTypeItems, currentItem: String) {
        showSingleSelectOptionsSheet(if (isMortgage) R.string.shared_estate_type else R.string.consumer_target,
            items.value.toList(),
            currentItem) { newItem: CharSequence ->
            if (isMortgage) presenter.typeChanged(newItem.toString())
            else presenter.targetChanged(newItem.toString())
        }
    }

    override fun showTicketAssertionBottomSheet(items: List<TicketAssertion>, currentItem: TicketAssertion) {
        // The chosen TicketAssertion is passed to the presenter as it is.
        showSingleSelectOptionsSheet(R.string.mortgage_assertion_to_ticket, items, currentItem) { presenter.assertionChanged(it) }
    }

    override fun showAssertionError() = createMortgageTicket.ticketAssertion.showError()

    override fun fillAlert(ui: AlertUi) = createMortgageTicket.alert.fill(ui)

    /**
     * Passing false makes the button gone, not just invisible.
     */
    override fun changeCreateButtonVisibility(visible: Boolean) = createMortgageTicket.createButton.setGone(!visible)

    /**
     * Shows only the loader among the views held by viewSwitcher.
     */
    override fun showLoader() = viewSwitcher.display(createMortgageTicket.loader)

    /**
     * Shows the form and the create button together.
     */
    override fun showContent() = viewSwitcher.displayViews(createMortgageTicket.scroll, createMortgageTicket.createButton)

    private fun clearTextListeners() {
        with(createMortgageTicket) {
            funds.clearTextListeners()
            cost.clearTextListeners()
            comment.clearTextListeners()
        }
    }

    companion object {

        /**
         * These keys link newInstance's Bundle to the arg delegates; changing one side alone
         * breaks the lookup.
         */
        private const val ARG_PARENT_TICKET_ID = "arg:parent_ticket_id"
        private const val ARG_IS_CREATE_FROM_INTERNAL = "IS_CREATE_FROM_INTERNAL"
        private const val ARG_TYPE_CREDIT = "TYPE_CREDIT"

        /**
         * Puts the three arguments into a new Bundle and sets it as the fragment's arguments
         * before returning the fragment.
         */
        fun newInstance(parentTicketId: Long, isCreateFromInternal: Boolean, isMortgage: Boolean): CreateMortgageTicketFragment {
            return CreateMortgageTicketFragment().apply {
                Bundle().apply {
                    putLong(ARG_PARENT_TICKET_ID, parentTicketId)
                    putBoolean(ARG_IS_CREATE_FROM_INTERNAL, isCreateFromInternal)
                    putBoolean(ARG_TYPE_CREDIT, isMortgage)
                }.run(::setArguments)
            }
        }
    }
}
