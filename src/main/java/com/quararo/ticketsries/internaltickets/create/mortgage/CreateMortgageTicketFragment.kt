/*
 * Runs a dialog for creating a mortgage-style internal ticket: it sends every edit of funds,
 * estate cost, comment, urgency and broker to the presenter, and redraws itself from the state the
 * presenter pushes back through render and the other view methods. The three launch arguments are
 * bound into the Toothpick module under distinct names, so the presenter taken from that scope
 * receives them. Click listeners and text watchers are attached in onResume, and text watchers are
 * removed in onPause, so each resume starts with a fresh set.
 */
package com.quararo.ticketsries.internaltickets.create.mortgage

import com.core.stuffs.android.fragment.arg
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import client.veltario.com.android.toothpick.injector.ToothpickInjector
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.core.models.space.mnemonics.internaltickets.TicketUrgencyType
import com.core.stuffs.di.PrimitiveWrapper
import com.core.stuffs.string.empty
import com.core.stuffs.text.NumberFormatTextWatcherV3
import com.veltario.basemvp.BaseMvpDialogFragment
import com.veltario.coreandroid.mvpdialog.createStylizedDialog
import com.veltario.coreandroid.sheets.showSingleSelectOptionsSheetSpace
import com.veltario.models.mnemonic.internaltickets.InternalTaskType
import com.veltario.uikit.alert.AlertUi
import com.veltario.uikit.cell.CellV2ItemPlace
import com.veltario.uikit.cell.setValue
import com.veltario.uikit.extensions.hideSoftKeyboard
import com.veltario.uikit.extensions.setGone
import com.veltario.uikit.extensions.setOnSingleClickListener
import com.quararo.ticketsries.IsCreateFromInternal
import com.quararo.ticketsries.R
import com.quararo.ticketsries.TicketId
import com.quararo.ticketsries.TicketTypeId
import com.quararo.ticketsries.databinding.FragmentCreateMortgageTicketBinding
import java.text.NumberFormat
import toothpick.config.Module

class CreateMortgageTicketFragment : BaseMvpDialogFragment(), CreateMortgageTicketView {
    companion object {
        private const val PARENT_TICKET_ID = "arg:parent_ticket_id"
        private const val IS_CREATE_FROM_INTERNAL = "IS_CREATE_FROM_INTERNAL"
        private const val TYPE_ID = "TYPE_ID"

        /**
         * The keys written here are the ones the arg delegates below read, so a fragment built
         * without this factory has no arguments for them.
         */
        fun newInstance(parentTicketId: Long, isCreateFromInternal: Boolean, typeId: Long) =
            CreateMortgageTicketFragment().apply {
                arguments = Bundle().apply {
                    putLong(PARENT_TICKET_ID, parentTicketId)
                    putBoolean(IS_CREATE_FROM_INTERNAL, isCreateFromInternal)
                    putLong(TYPE_ID, typeId)
                }
            }
    }

    /* ------------------------------------------------------------
     * Args
     * ------------------------------------------------------------ */

    private val parentTicketId: Long by arg<Long>(PARENT_TICKET_ID)
    private val isCreateFromInternal: Boolean by arg<Boolean>(IS_CREATE_FROM_INTERNAL)
    private val ticketTypeId: Long by arg<Long>(TYPE_ID)

    /**
     * Wraps the view returned by onCreateView through requireView, so the binding is usable only
     * while that view exists.
     */
    private val createMortgageTicket: FragmentCreateMortgageTicketBinding by bind.stuff {
        FragmentCreateMortgageTicketBinding.bind(requireView())
    }


    /* ------------------------------------------------------------
     * DI
     * ------------------------------------------------------------ */

    override val injector = ToothpickInjector {
        // All three values share the PrimitiveWrapper type, so each binding needs its own name
        // annotation to stay distinct from the others.
        installModules(Module().apply {
            bind(PrimitiveWrapper::class.java).withName(TicketId::class.java)
                .toInstance(PrimitiveWrapper(parentTicketId))
            bind(PrimitiveWrapper::class.java).withName(IsCreateFromInternal::class.java)
                .toInstance(PrimitiveWrapper(isCreateFromInternal))
            bind(PrimitiveWrapper::class.java).withName(TicketTypeId::class.java)
                .toInstance(PrimitiveWrapper(ticketTypeId))
        })
    }

    /* ------------------------------------------------------------
     * Presenter
     * ------------------------------------------------------------ */

    @InjectPresenter
    lateinit var presenter: CreateMortgageTicketPresenter

    /**
     * Takes the presenter from the injector's scope, which is how it gets the named values bound
     * above.
     */
    @ProvidePresenter
    fun providePresenter(): CreateMortgageTicketPresenter =
        scope.getInstance(CreateMortgageTicketPresenter::class.java)

    /* ------------------------------------------------------------
     * Lifecycle
     * ------------------------------------------------------------ */

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        createStylizedDialog()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.fragment_create_mortgage_ticket, container, false)

    /**
     * Listeners are reattached on every resume to pair with the removal in onPause, so watchers do
     * not accumulate across pause and resume cycles.
     */
    override fun onResume() {
        super.onResume()
        addClickListeners()
        with(createMortgageTicket) {
            // Formats the typed amount with the default-locale NumberFormat and passes the field's
            // current text to the presenter, using an empty string when the text is null.
            funds.setExtraTextWatcher(
                NumberFormatTextWatcherV3(NumberFormat.getInstance()) {
                    presenter.fundsChanged(funds.getText()?.toString() ?: String.empty())
                }
            )
            cost.setExtraTextWatcher(
                NumberFormatTextWatcherV3(NumberFormat.getInstance()) {
                    presenter.estateCostChanged(cost.getText()?.toString() ?: String.empty())
                }
            )
            comment.setOnAfterTextChangedListener {
                presenter.commentChanged(it?.toString() ?: String.empty())
            }
            // Hides the keyboard once per gesture when the user starts scrolling
            scroll.setOnTouchListener(object : View.OnTouchListener {

                // Kept across calls, so it tracks whether the current gesture has already hidden
                // the keyboard.
                private var handled = false

                override fun onTouch(
                    v: View,
                    event: MotionEvent,
                ): Boolean {
                    val action = event.action

                    // For example, DOWN hides the keyboard and sets the flag, later MOVE events
                    // skip the call, and UP or CANCEL clears the flag so the next gesture hides it
                    // again.
                    if (!handled && (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE)) {
                        scroll.hideSoftKeyboard()
                        handled = true
                    } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                        handled = false
                    }

                    // Returning false leaves the event unconsumed, so the scroll view still
                    // scrolls.
                    return false
                }

            })
        }
    }

    private fun addClickListeners() {
        with(createMortgageTicket) {
            topBar.setOnNavigationClickListener { presenter.onBackClick() }
            ticketUrgency.setOnSingleClickListener {
                presenter.onTicketUrgencyClick()
            }
            // The right icon clears the urgency, while a tap on the cell itself opens the picker.
            ticketUrgency.decorateItemIcon(CellV2ItemPlace.RIGHT_FIRST) {
                setMonkeyOnClickListener {
                    presenter.clearTicketUrgency()
                }
            }
            broker.setOnSingleClickListener {
                presenter.onBrokerClick()
            }
            // Same split as urgency: a tap on the cell starts broker selection, and the right icon
            // clears the broker.
            broker.decorateItemIcon(CellV2ItemPlace.RIGHT_FIRST) {
                setMonkeyOnClickListener {
                    presenter.clearBroker()
                }
            }
            createButton.setOnSingleClickListener {
                presenter.onCreateTicketClick()
            }
        }
    }

    override fun onPause() {
        super.onPause()
        clearTextListeners()
    }

    /**
     * Ticket type 'REFINANCE' gets the refinancing title and 'CONSUMER_CREDIT' gets the consumer
     * credit title; 'MORTGAGE' and any other or unknown type get the mortgage title.
     */
    override fun render(state: CreateMortgageTicketPresenter.CreateMortgageTicketState) {
        createMortgageTicket.apply {
            topBar.setTitle(
                when (InternalTaskType[ticketTypeId]) {
                    InternalTaskType.REFINANCE -> R.string.internal_tickets_refinancing
                    InternalTaskType.MORTGAGE -> R.string.shared_mortgage
                    InternalTaskType.CONSUMER_CREDIT -> R.string.internal_consumer_credit
                    else -> R.string.shared_mortgage
                }
            )
            // Both placeholders embed the currency symbol from state, so they change when the
            // presenter changes the currency.
            cost.setPlaceholderText(getString(R.string.mortgage_estate_cost, state.currencySymbol))
            funds.setPlaceholderText(
                getString(
                    R.string.mortgage_personal_funds,
                    state.currencySymbol
                )
            )
            // A null urgency leaves the value null, and the flag passed beside it is true whenever
            // there is no text to show.
            val ticketUrgencyValue = state.ticketUrgency?.let { resources.getString(it.res) }
            ticketUrgency.setValue(ticketUrgencyValue, ticketUrgencyValue.isNullOrEmpty())
        }
    }

    /**
     * The option picked in the sheet goes back to the presenter, which decides what to render
     * next.
     */
    override fun showTicketUrgencyTypesBottomSheet(
        items: List<TicketUrgencyType>,
        currentItem: TicketUrgencyType,
    ) {
        showSingleSelectOptionsSheetSpace(
            title = R.string.mortgage_urgency_ticket,
            options = items,
            selected = currentItem,
        ) { presenter.ticketUrgencyChanged(it) }
    }

    override fun fillAlert(ui: AlertUi) {
        createMortgageTicket.alert.fill(ui)
    }

    /**
     * setGone takes the inverse of visible, so true shows the button and false removes it.
     */
    override fun changeCreateButtonVisibility(visible: Boolean) {
        createMortgageTicket.createButton.setGone(!visible)
    }

    /**
     * The flag is true for a null or empty name, matching how the urgency cell is filled.
     */
    override fun setBrokerFio(fio: String?) {
        createMortgageTicket.broker.setValue(fio, fio.isNullOrEmpty())
    }

    /**
     * Only the three text inputs are cleared here; click listeners are left in place and set again
     * on resume.
     */
    private fun clearTextListeners() {
        with(createMortgageTicket) {
            funds.clearTextListeners()
            cost.clearTextListeners()
            comment.clearTextListeners()
        }
    }
}
