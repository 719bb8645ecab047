/*
 * Shows a dialog for transferring a ticket, with a percent field, a reason cell and a realtor
 * cell. The ticket id from the fragment arguments is bound into a dependency scope, and the
 * presenter is resolved from that scope. Clicks on the exit, realtor, reason and transfer controls
 * go to the presenter. The presenter calls back through the TransferTicketView methods to fill in
 * the chosen reason and realtor, fill the alert or flag a field with an error. A text watcher
 * attached in onResume caps the percent at 100 and clears its error on each edit.
 */
package com.quararo.ticketsries.detailedold.transfer

import android.app.Dialog
import android.os.Bundle
import android.os.SystemClock
import android.text.Editable
import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import client.veltario.com.android.toothpick.injector.ToothpickInjector
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.core.models.data.specialist.ShortContact
import com.core.models.data.ticket.transferreason.TicketTransferReason
import com.core.stuffs.di.PrimitiveWrapper
import com.core.stuffs.numbers.orZero
import com.core.stuffs.resources.ColorDesc
import com.core.stuffs.text.EmptyTextWatcher
import com.veltario.basemvp.BaseMvpDialogFragment
import com.veltario.uikit.alert.AlertUi
import com.veltario.uikit.cell.CellV2Item
import com.veltario.uikit.cell.toSubhead
import com.veltario.uikit.cell.toTinySubhead
import com.veltario.uikit.extensions.hideSoftKeyboard
import com.quararo.ticketsries.R
import com.quararo.ticketsries.TicketId
import com.quararo.ticketsries.databinding.FragmentTransferTicketOldBinding
import toothpick.config.Module

class TransferTicketFragment : BaseMvpDialogFragment(), TransferTicketView {

    /**
     * Built from requireView(), so it can only be used once the view inflated in onCreateView
     * exists.
     */
    private val transferTicket by bind.stuff {
        FragmentTransferTicketOldBinding.bind(requireView())
    }

    /**
     * Read from the ARG_TICKET_ID argument that newInstance stores with putLong, and first needed
     * when the injector module below is built.
     */
    private val ticketId: Long by lazy {
        (arguments?.get(ARG_TICKET_ID)
                ?: NullPointerException("No argument for key [$ARG_TICKET_ID] in ${javaClass.simpleName}")) as Long
    }

    @InjectPresenter
    lateinit var presenter: TransferTicketPresenter

    /**
     * Wraps the ticket id in PrimitiveWrapper and binds it under the TicketId name, so it can be
     * resolved from the same scope that providePresenter uses.
     */
    override val injector = ToothpickInjector {
        installModules(
                Module().apply {
                    val wrapper = PrimitiveWrapper(ticketId)
                    bind(PrimitiveWrapper::class.java)
                            .withName(TicketId::class.java)
                            .toInstance(wrapper)
                }
        )
    }

    /**
     * Resolving through the injector's scope gives the presenter access to the ticket id binding
     * installed above.
     */
    @ProvidePresenter
    fun providePresenter() = scope.getInstance(TransferTicketPresenter::class.java)

    override fun onCreateDialog(savedInstanceState: Bundle?) =
            Dialog(requireContext(), R.style.ModalThemeV2).apply {
                // SOFT_INPUT_ADJUST_RESIZE resizes the dialog window when the keyboard opens, so
                // the percent field and the transfer button stay on screen.
                window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
            }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
            inflater.inflate(R.layout.fragment_transfer_ticket_old, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(transferTicket) {
            topBar.setOnNavigationClickListener { presenter.onExitClick() }

            realtorView.setOnClickListener { presenter.onRealtorClick() }
            reasonView.setOnClickListener { presenter.onReasonClick() }

            transferButton.setOnClickListener(object : View.OnClickListener {
                private var mLastClickTime: Long = 0

                override fun onClick(v: View) {
                    // Ignore repeated taps within two seconds
                    if (SystemClock.elapsedRealtime() - mLastClickTime < 2000L) {
                        return
                    }
                    // Only accepted taps update the timestamp. With taps at 10000, 11500 and 12100
                    // ms, the second tap is dropped because 1500 < 2000, and the third goes
                    // through because it is 2100 ms after the first.
                    mLastClickTime = SystemClock.elapsedRealtime()
                    // The text is passed exactly as typed; the only limit applied in this class is
                    // the watcher's cap at 100.
                    presenter.onTransferClick(percentView.getText().toString())
                    requireView().hideSoftKeyboard()
                }
            })
        }
    }

    override fun onResume() {
        super.onResume()
        // The watcher is attached only after the view exists, because it reads percentView through
        // the binding.
        transferTicket.percentView.setExtraTextWatcher(percentChangeWatcher)
    }

    override fun onPause() {
        super.onPause()
        transferTicket.percentView.setExtraTextWatcher(percentChangeWatcher)
    }

    // Prevents re-entry while the watcher itself rewrites the text
    private var isPercentEdited = false

    /**
     * Runs after every edit of the percent field, including edits made by its own setText call.
     */
    private val percentChangeWatcher by bind.stuff {
        object : EmptyTextWatcher() {
            override fun afterTextChanged(text: Editable?) {
                val txt = text ?: SpannableStringBuilder()
                if (!isPercentEdited) {
                    isPercentEdited = true
                    with(transferTicket.percentView) {
                        // Empty or non-numeric text parses to null, and orZero turns that into 0,
                        // so such text is left as it is. For example, "150" is replaced with
                        // "100", while "abc" and "" stay unchanged.
                        if (txt.toString()
                                        .toIntOrNull()
                                        .orZero() > 100
                        ) {
                            setText("100")
                        }
                        // Any edit clears an error that showPercentError set earlier.
                        setHasError(false)
                    }
                    isPercentEdited = false
                }
            }
        }
    }

    /**
     * A non-empty name shows the label with the name in the smaller subhead style. A null or empty
     * name falls back to the plain label.
     */
    override fun setReason(selectedReason: TicketTransferReason) {
        if (selectedReason.name.orEmpty().isNotEmpty()) {
            transferTicket.reasonView.toTinySubhead(
                    resources.getString(R.string.ticket_reason_selector),
                    null,
                    true,
                    selectedReason.name.orEmpty()
            )
        } else {
            transferTicket.reasonView.toSubhead(
                    resources.getString(R.string.ticket_reason_selector),
                    null,
                    true
            )
        }
        // Resetting the right item removes the error icon that showReasonError may have placed
        // there.
        transferTicket.reasonView.setItemRightFirst(CellV2Item.None)
    }

    override fun setRealtor(specialist: ShortContact) {
        // A null fio leaves the cell untouched, including any error icon. An empty fio shows only
        // the label.
        specialist.fio?.let {
            if (it.isNotEmpty()) {
                transferTicket.realtorView.toTinySubhead(
                        resources.getString(R.string.shared_realtor),
                        null,
                        true,
                        it
                )
            } else {
                transferTicket.realtorView.toSubhead(
                        resources.getString(R.string.shared_realtor),
                        null,
                        true
                )
            }
            transferTicket.realtorView.setItemRightFirst(CellV2Item.None)
        }
    }

    override fun showPercentError() {
        transferTicket.percentView.setHasError(true)
    }

    override fun fillAlert(ui: AlertUi) {
        transferTicket.alert.fill(ui)
    }

    /**
     * Puts the error icon, tinted with the system error color, in the cell's right slot; the next
     * setReason call removes it.
     */
    override fun showReasonError() {
        with(transferTicket.reasonView) {
            setItemRightFirst(
                    CellV2Item.IconRes(
                            R.drawable.ic_error_outline,
                            ColorDesc.systemError
                    )
            )
        }
    }

    /**
     * Same error marking as showReasonError, applied to the realtor cell; it is cleared only by a
     * setRealtor call with a non-null fio.
     */
    override fun showSpecialistError() {
        with(transferTicket.realtorView) {
            setItemRightFirst(
                    CellV2Item.IconRes(
                            R.drawable.ic_error_outline,
                            ColorDesc.systemError
                    )
            )
        }
    }

    companion object {
        /**
         * Stores the id as a Long under ARG_TICKET_ID, the key that the ticketId property reads.
         */
        fun newInstance(ticketId: Long): TransferTicketFragment {
            val fragment = TransferTicketFragment()
            val args = Bundle()
            args.putLong(TransferTicketFragment.ARG_TICKET_ID, ticketId)
            fragment.arguments = args
            return fragment
        }

        const val ARG_TICKET_ID = "TICKET_ID"
    }
}
