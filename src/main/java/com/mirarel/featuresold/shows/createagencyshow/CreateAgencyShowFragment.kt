/*
 * Shows a modal dialog, styled to open from the right, where the user picks an agency and enters
 * an agent, phone, address and comment for a show tied to a ticket. The ticket id and the
 * from-ticket flag travel in the fragment arguments written by newInstance. They are read lazily
 * and placed in the injection scope, so the presenter gets them from there. The view only forwards
 * clicks and raw text to the presenter, and the presenter calls back through the
 * CreateAgencyShowView methods to set values, show or clear errors, and show or hide the create
 * button.
 */
package com.mirarel.featuresold.shows.createagencyshow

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
import com.core.stuffs.di.PrimitiveWrapper
import com.core.stuffs.format.PhoneNumberFormatter
import com.core.stuffs.text.PhoneNumberFormatTextWatcher
import com.veltario.basemvp.BaseMvpDialogFragment
import com.veltario.uikit.alert.AlertUi
import com.veltario.uikit.cell.hideError
import com.veltario.uikit.cell.setValue
import com.veltario.uikit.cell.showError
import com.veltario.uikit.extensions.hideSoftKeyboard
import com.veltario.uikit.extensions.setGone
import com.mirarel.R
import com.mirarel.databinding.DialogCreateAgencyShowOldBinding
import com.mirarel.di.IsFromTicket
import com.mirarel.di.TicketId

import io.michaelrocks.libphonenumber.android.PhoneNumberUtil

import toothpick.config.Module

class CreateAgencyShowFragment : BaseMvpDialogFragment(), CreateAgencyShowView {

    @InjectPresenter
    lateinit var presenter: CreateAgencyShowPresenter

    /**
     * Reads the Long stored by newInstance. With no arguments or no such key it throws
     * NullPointerException on first access, and the cast fails if another type was stored under
     * the key.
     */
    private val ticketId: Long by lazy {
        (arguments?.get(KEY_TICKET_ID)
            ?: throw NullPointerException("No argument for key [$KEY_TICKET_ID] in ${javaClass.simpleName}")) as Long
    }

    /**
     * Follows the same rule as ticketId: a missing key throws on first access.
     */
    private val isFromTicket: Boolean by lazy {
        (arguments?.get(KEY_IS_FROM_TICKET)
            ?: throw NullPointerException("No argument for key [$KEY_IS_FROM_TICKET] in ${javaClass.simpleName}")) as Boolean
    }

    /**
     * The lambda calls requireView, so it can only succeed once the view from onCreateView exists.
     */
    private val createAgencyShow by bind.stuff { DialogCreateAgencyShowOldBinding.bind(requireView()) }

    /**
     * Binds both argument values as PrimitiveWrapper under the TicketId and IsFromTicket names.
     * Building the module reads the lazy arguments, so they must already be set when injection
     * runs.
     */
    override val injector = ToothpickInjector {
        val module = Module().apply {
            bind(PrimitiveWrapper::class.java).withName(TicketId::class.java).toInstance(PrimitiveWrapper(ticketId))
            bind(PrimitiveWrapper::class.java).withName(IsFromTicket::class.java)
                .toInstance(PrimitiveWrapper(isFromTicket))
        }
        installModules(module)
    }

    @ProvidePresenter
    fun providePresenter(): CreateAgencyShowPresenter {
        // Takes the presenter from the injection scope, so it receives the wrapped ticketId and
        // isFromTicket bound above.
        return scope.getInstance(CreateAgencyShowPresenter::class.java)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return Dialog(requireContext(), R.style.ModalTheme_Right)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.dialog_create_agency_show_old, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Listeners are attached only here because each one goes through the binding, which needs
        // the created view.
        setListenersAndWatchers()
    }

    override fun setTopBarInfo(ticketType: String, ticketId: Long) {
        // The subtitle is the compilations_subtitle string filled with the ticket type and the
        // ticket id as text.
        createAgencyShow.topBar.setSubtitle(resources.getString(
            R.string.compilations_subtitle,
            ticketType,
            ticketId.toString()
        ))
    }

    override fun setAgencyName(name: String) {
        createAgencyShow.agencySelect.setValue(name)
    }

    private fun setListenersAndWatchers() {
        // Hides the keyboard once per gesture: the first DOWN or MOVE hides it, and UP or CANCEL
        // re-arms the flag.
        createAgencyShow.scroll.setOnTouchListener(object : View.OnTouchListener {
            private var handled = false

            override fun onTouch(v: View, event: MotionEvent): Boolean {
                val action = event.action

                if (!handled && (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE)) {
                    createAgencyShow.scroll.hideSoftKeyboard()
                    handled = true
                } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                    handled = false
                }
                // Returning false leaves the event to the scroll view, so scrolling still works
                // while the keyboard is hidden.
                return false
            }
        })
        createAgencyShow.topBar.setOnNavigationClickListener { presenter.onBack() }
        // The phone field is reformatted as the user types, through a watcher built on
        // libphonenumber's PhoneNumberUtil.
        PhoneNumberFormatter(PhoneNumberUtil.createInstance(context)).also {
            createAgencyShow.phone.setExtraTextWatcher(PhoneNumberFormatTextWatcher(it))
        }

        createAgencyShow.createButton.setOnClickListener(
            DebouncedClickListener {
                // Sends all four fields as strings, with null text turned into an empty string, so
                // checking for empty values is left to the presenter.
                presenter.onCreateClick(
                    agent = createAgencyShow.agent.getText()?.toString().orEmpty(),
                    phone = createAgencyShow.phone.getText()?.toString().orEmpty(),
                    address = createAgencyShow.address.getText()?.toString().orEmpty(),
                    comment = createAgencyShow.comment.getText()?.toString().orEmpty(),
                )
            }
        )

        createAgencyShow.agencySelect.setOnClickListener(
            DebouncedClickListener {
                presenter.onAgencyClick()
            }
        )
    }

    override fun showAgencyNotSelectedError() {
        createAgencyShow.agencySelect.showError()
    }

    override fun clearAgencyNotSelectedError() {
        createAgencyShow.agencySelect.hideError()
    }

    override fun showInvalidPhoneError() {
        // Unlike the address and agent errors, the phone error also sets a message text.
        createAgencyShow.phone.setHasError(true)
        createAgencyShow.phone.setErrorText(getString(R.string.shared_incorrect_phone))
    }

    override fun showEmptyAddressError() {
        createAgencyShow.address.setHasError(true)
    }

    override fun showEmptyAgentError() {
        createAgencyShow.agent.setHasError(true)
    }

    override fun clearFocus() {
        // Clearing focus on the root view drops focus from whichever field holds it.
        requireView().clearFocus()
    }

    override fun changeButtonVisibility(visible: Boolean) {
        // setGone takes the hidden state, so visible is inverted: true shows the button and false
        // hides it.
        createAgencyShow.createButton.setGone(!visible)
    }

    override fun fillAlert(ui: AlertUi) {
        createAgencyShow.alert.fill(ui)
    }

    companion object {

        private const val KEY_TICKET_ID = "TICKET_ID"
        private const val KEY_IS_FROM_TICKET = "IS_FROM_TICKET"

        /**
         * Stores the two values that ticketId and isFromTicket read lazily; a fragment built
         * without these arguments throws when they are first read.
         */
        fun newInstance(ticketId: Long, isFromTicket: Boolean): CreateAgencyShowFragment {
            val fragment = CreateAgencyShowFragment()
            fragment.arguments = Bundle().apply {
                putLong(KEY_TICKET_ID, ticketId)
                putBoolean(KEY_IS_FROM_TICKET, isFromTicket)
            }
            return fragment
        }
    }

}

// Ignores clicks that come within [delay] ms of the last accepted one.
private class DebouncedClickListener(
    private val delay: Long = 2000L,
    private val action: () -> Unit
) : View.OnClickListener {

    /**
     * Starts at zero, so the first click passes once elapsedRealtime is at least delay, for
     * example 2000 ms after boot.
     */
    private var lastClickTime = 0L

    override fun onClick(view: View) {
        // With a delay of 2000, a click at 10000 ms is accepted and one at 11500 is dropped, since
        // 1500 is less than 2000. One at 12000 passes, because dropped clicks never move
        // lastClickTime.
        if (SystemClock.elapsedRealtime() - lastClickTime < delay) {
            return
        }
        lastClickTime = SystemClock.elapsedRealtime()
        action()
    }
}
