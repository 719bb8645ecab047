/*
 * Shows a dialog where the user picks reasons for refusing a regional ticket, adds an optional
 * comment and confirms. The ticket id is passed in as a fragment argument and bound into the DI
 * scope; the presenter is then taken from that scope. The presenter drives the screen through the
 * view methods, which switch between the loader, the reason list, the error placeholder and the
 * alert. In the other direction, button taps, the exit click and reason items report back to the
 * presenter. The view bindings need requireView(), so they are only usable once onCreateView has
 * returned the layout.
 */
package com.quararo.ticketsries.detailed.regionalbanner.refuseregional

import android.app.Dialog
import android.os.Bundle
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import client.veltario.com.android.toothpick.injector.ToothpickInjector
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.core.models.data.ticket.cancelreason.ReasonUi
import com.core.stuffs.android.throwable.isNetworkError
import com.core.stuffs.android.view.hideSoftKeyboard
import com.core.stuffs.di.PrimitiveWrapper
import com.veltario.basemvp.BaseMvpDialogFragment
import com.veltario.coreandroid.mvpdialog.createStylizedDialog
import com.veltario.uikit.ViewSwitcher
import com.veltario.uikit.alert.AlertUi
import com.veltario.uikit.extensions.setGone
import com.veltario.uikit.placeholder.PlaceholderUiData
import com.veltario.uikit.recycler.decoration.CustomDividerItemDecoration
import com.quararo.ticketsries.R
import com.quararo.ticketsries.TicketId
import com.quararo.ticketsries.databinding.FragmentRefuseRegionalBinding
import com.quararo.ticketsries.detailed.TicketReasonAdapter
import toothpick.config.Module

class RefuseRegionalFragment : BaseMvpDialogFragment(), RefuseRegionalView {
    companion object {
        private const val TICKET_ID = "TICKET_ID"

        /**
         * Sets the TICKET_ID argument that ticketId reads. A fragment created some other way fails
         * the first time ticketId is read.
         */
        fun newInstance(ticketId: Long): RefuseRegionalFragment =
            RefuseRegionalFragment().apply {
                arguments = bundleOf(TICKET_ID to ticketId)
            }
    }

    /**
     * Binds this fragment's ticket id, wrapped in PrimitiveWrapper, under the TicketId name.
     * Anything resolved from this scope that asks for that named wrapper gets this id. Reading
     * ticketId here means the argument must already be set.
     */
    override val injector: ToothpickInjector = ToothpickInjector {
        val ticketIdPrimitive = PrimitiveWrapper(ticketId)

        installModules(Module().apply {
            bind(PrimitiveWrapper::class.java).withName(TicketId::class.java).toInstance(ticketIdPrimitive)
        })
    }

    /**
     * Called by the generated presenter binder, so the presenter comes from the DI scope that
     * holds the ticket id.
     */
    @ProvidePresenter
    fun providePresenter(): RefuseRegionalPresenter = scope.getInstance(RefuseRegionalPresenter::class.java)

    /**
     * Throws NullPointerException when there are no arguments or no TICKET_ID entry, and throws
     * ClassCastException if the stored value is not a Long.
     */
    private val ticketId: Long by lazy {
        val value = arguments?.get(TICKET_ID)
            ?: throw NullPointerException("No argument for key [$TICKET_ID] in ${javaClass.simpleName}")
        value as Long
    }

    /**
     * requireView() throws before onCreateView has returned a view, so this binding is valid only
     * from onViewCreated onward.
     */
    private val refuseTicket by bind.stuff { FragmentRefuseRegionalBinding.bind(requireView()) }

    private val reasonAdapter by bind.stuff { TicketReasonAdapter(presenter) }
    /**
     * The four views passed here are the ones that display and displayViews choose among.
     */
    private val viewSwitcher by bind.stuff {
        with(refuseTicket) {
            refuseTicket.run { ViewSwitcher(loader, content, placeholder, refuseButton) }
        }
    }

    @InjectPresenter
    lateinit var presenter: RefuseRegionalPresenter

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog = createStylizedDialog()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_refuse_regional, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        refuseTicket.run {
            topBar.setOnNavigationClickListener { presenter.onExitClick() }
            // ignore repeated taps within 2 seconds
            var lastClickTime = 0L
            refuseButton.setOnClickListener {
                // For example, a tap at 10000 ms is accepted. A tap at 11500 is dropped because
                // the gap is 1500, less than 2000. A tap at 12100 passes because the gap is 2100.
                if (SystemClock.elapsedRealtime() - lastClickTime < 2000L) return@setOnClickListener
                lastClickTime = SystemClock.elapsedRealtime()
                presenter.onRefuseClick(comment.getText().toString())
            }
        }
        configureRecycler()
    }

    override fun showLoader() {
        viewSwitcher.display(refuseTicket.loader)
    }

    override fun showReasons(data: List<ReasonUi>, isShowComment: Boolean) {
        refuseTicket.run {
            viewSwitcher.displayViews(content, refuseButton)
            // The comment field is hidden when the presenter says no comment applies for the
            // current reasons.
            commentContainer.setGone(isShowComment.not())
        }
        reasonAdapter.replaceItems(data)
    }

    override fun showError(error: Throwable) {
        viewSwitcher.display(refuseTicket.placeholder)

        // Network failures get the network placeholder, and every other Throwable gets the
        // service-error one. Both receive the presenter.
        val placeholderData =
            if (error.isNetworkError()) PlaceholderUiData.NetworkError(presenter) else PlaceholderUiData.ServiceError(presenter)

        refuseTicket.placeholder.fill(placeholderData)
    }

    override fun changeButtonVisibility(visible: Boolean) {
        // Only controls visibility. Enablement is changed separately through changeButtonEnabled,
        // so the two states are independent.
        refuseTicket.refuseButton.setGone(visible.not())
    }

    override fun changeButtonEnabled(isEnabled: Boolean) {
        refuseTicket.refuseButton.isEnabled = isEnabled
    }

    override fun fillAlert(ui: AlertUi) {
        refuseTicket.alert.fill(ui)
    }

    private fun configureRecycler() {
        refuseTicket.reasons.run {
            adapter = reasonAdapter

            layoutManager = LinearLayoutManager(requireContext())
            // setHasFixedSize(true) tells RecyclerView that item changes do not alter the list's
            // own size, so changes can skip relaying out the list.
            setHasFixedSize(true)

            addItemDecoration(
                CustomDividerItemDecoration(
                    requireContext(),
                    reasonAdapter.viewTypes,
                    R.dimen.spacing_h
                )
            )

            // This keeps hideSoftKeyboard to one call per gesture, not one per move event.
            // ACTION_UP or ACTION_CANCEL clears it for the next touch.
            var keyboardIsHiding = false

            setOnTouchListener { _, event ->
                when (event.action) {
                    MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE -> {
                        if (!keyboardIsHiding) {
                            hideSoftKeyboard()
                            keyboardIsHiding = true
                        }
                    }
                    MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                        keyboardIsHiding = false
                    }
                }

                // Returning false leaves the event unconsumed, so the list still scrolls and its
                // items still receive touches.
                false
            }
        }
    }
}
