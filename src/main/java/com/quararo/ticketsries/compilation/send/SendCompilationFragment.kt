/*
 * Shows a dialog for sending a compilation of a ticket's objects to a client by messengers, email
 * or chat bot. It reads five values from its arguments and puts four of them into a Toothpick
 * module, so the injected SendCompilationPresenter receives them. Every user action (tabs,
 * template, send, banner, all objects, exit) goes to that presenter. The presenter calls back
 * through the SendCompilationView methods to switch between loader, placeholder, banner and
 * content, to fill two radio-cell lists and to show one of three sections. Instances must be built
 * with newInstance, because each argument property reads its key from the bundle that newInstance
 * fills.
 */
package com.quararo.ticketsries.compilation.send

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
import com.core.models.data.estate.ObjectTypeParcelable
import com.core.stuffs.android.fragment.arg
import com.core.stuffs.android.fragment.tryOpenUrlLink
import com.core.stuffs.android.throwable.isNetworkError
import com.core.stuffs.di.PrimitiveWrapper
import com.veltario.basemvp.BaseMvpDialogFragment
import com.veltario.coreandroid.recycler.screensconstructor.ScreenAdapterV2
import com.veltario.coreandroid.recycler.screensconstructor.element.RadioCellElement
import com.veltario.models.data.compilation.Template
import com.veltario.models.data.ticket.TicketDetail
import com.veltario.models.mnemonic.ticket.SendCompilation
import com.veltario.uikit.ViewSwitcher
import com.veltario.uikit.alert.AlertUi
import com.veltario.uikit.buttons.ButtonView
import com.veltario.uikit.extensions.hideSoftKeyboard
import com.veltario.uikit.extensions.setGone
import com.veltario.uikit.extensions.setVisible
import com.veltario.uikit.placeholder.PlaceholderUiData
import com.veltario.uikit.recycler.decoration.CustomDividerItemDecoration
import com.quararo.ticketsries.IsFromTicket
import com.quararo.ticketsries.R
import com.quararo.ticketsries.SelectedObjectsType
import com.quararo.ticketsries.SelectionId
import com.quararo.ticketsries.TicketId
import com.quararo.ticketsries.compilation.enums.SendingWay
import com.quararo.ticketsries.compilation.enums.isVisibleTemplate
import com.quararo.ticketsries.databinding.FragmentSendCompilationBinding
import toothpick.config.Module

class SendCompilationFragment :
    BaseMvpDialogFragment(),
    SendCompilationView {

    /**
     * Each argument property reads the companion key of the same name; newInstance writes all five
     * keys.
     */
    private val ticketId: Long by arg(TICKET_ID)
    private val selectionId: Long by arg(SELECTION_ID)
    private val selectedObjectsType: ObjectTypeParcelable by arg(SELECTED_OBJECTS_TYPE)
    /**
     * Not passed to the injector; only showBanner reads it.
     */
    private val isShowBanner: Boolean by arg(IS_BANNER)
    private val isFromTicket: Boolean by arg(IS_FROM_TICKET)

    /**
     * Built from requireView(), so it is only usable from onViewCreated until the view is
     * destroyed.
     */
    private val sendCompilation: FragmentSendCompilationBinding by bind.stuff {
        FragmentSendCompilationBinding.bind(requireView())
    }

    @InjectPresenter
    lateinit var presenter: SendCompilationPresenter

    /**
     * Takes the presenter from the Toothpick scope, so the module in injector supplies its named
     * arguments; the presenters binder class calls this method.
     */
    @ProvidePresenter
    fun providePresenter(): SendCompilationPresenter =
        scope.getInstance(SendCompilationPresenter::class.java)

    /**
     * Both adapters are built with the presenter, so they must be first used after the presenter
     * field has been injected.
     */
    private val messengersAdapter: ScreenAdapterV2 by bind.stuff {
        ScreenAdapterV2(presenter)
    }

    private val sendingWayAdapter: ScreenAdapterV2 by bind.stuff {
        ScreenAdapterV2(presenter)
    }

    /**
     * showLoader, showError and showContent choose among these four views through this switcher.
     */
    private val viewSwitcher: ViewSwitcher by bind.stuff {
        with(sendCompilation) {
            ViewSwitcher(loader, banner, placeholder, container)
        }
    }

    /**
     * Three bindings share the type PrimitiveWrapper, so each is told apart by its qualifier class
     * (TicketId, IsFromTicket, SelectionId). The values come from the arguments, so the bundle
     * must already be set when the module is installed.
     */
    override val injector = ToothpickInjector {
        installModules(
            Module().apply {
                bind(PrimitiveWrapper::class.java).withName(TicketId::class.java)
                    .toInstance(PrimitiveWrapper(ticketId))
                bind(ObjectTypeParcelable::class.java).withName(SelectedObjectsType::class.java)
                    .toInstance(selectedObjectsType)
                bind(PrimitiveWrapper::class.java).withName(IsFromTicket::class.java)
                    .toInstance(PrimitiveWrapper(isFromTicket))
                bind(PrimitiveWrapper::class.java).withName(SelectionId::class.java)
                    .toInstance(PrimitiveWrapper(selectionId))
            },
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? = inflater.inflate(
        R.layout.fragment_send_compilation,
        container,
        false,
    )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        sendCompilation.topBar.setOnNavigationClickListener { presenter.onExitClick() }
        // Ignores repeated clicks within CLICK_DELAY
        sendCompilation.template.setOnClickListener(object : View.OnClickListener {
            // Starts at 0, so the first click passes once elapsedRealtime exceeds CLICK_DELAY.
            // Example: a click at 10000 ms is accepted. A second at 11500 ms gives 1500 < 2000 and
            // is dropped without moving the timestamp. A third at 12100 ms gives 2100 and is
            // accepted.
            private var mLastClickTime = 0L

            override fun onClick(view: View) {
                if (SystemClock.elapsedRealtime() - mLastClickTime < CLICK_DELAY) return
                mLastClickTime = SystemClock.elapsedRealtime()
                presenter.onTemplateClick()
            }
        })
        // Both recyclers get their adapters here, before the presenter pushes items through
        // showMessengers or showSendingWay.
        configureMessengerRecycler()
        configureSendingWayRecycler()

        // Hides the keyboard once per gesture when the content is touched
        sendCompilation.container.setOnTouchListener(object : View.OnTouchListener {
            // Set by the first DOWN or MOVE of a gesture and cleared only on UP or CANCEL, so the
            // keyboard is hidden once per gesture.
            private var handled = false

            // Returning false leaves every event to the container's own touch handling, so
            // scrolling and child clicks still work.
            override fun onTouch(v: View, event: MotionEvent): Boolean {
                when (event.action) {
                    MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE -> {
                        if (!handled) {
                            sendCompilation.container.hideSoftKeyboard()
                            handled = true
                        }
                    }
                    MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> handled = false
                }
                return false
            }
        })

        sendCompilation.banner.setOnButtonClickListener {
            presenter.onNotSendedSelection()
        }
        sendCompilation.allObjectsByCompilation.setOnClickListener {
            presenter.onAllObjectsClick()
        }
    }

    /**
     * Fills the subtitle from the ticket type's string resource and the ticket id. It prefills the
     * email with the client's first email, or null when there is no client or email. The send
     * listener is set here so it captures this ticket data.
     */
    override fun showRecipient(data: TicketDetail) {
        with(sendCompilation) {
            topBar.setSubtitle(
                getString(R.string.compilations_subtitle, getString(data.type.res), data.id.toString()))
            emailField.setText(data.client?.email?.firstOrNull()?.value)
            // Ignores repeated clicks within CLICK_DELAY
            sendCompilationButton.setOnClickListener(object : View.OnClickListener {
                private var mLastClickTime = 0L

                override fun onClick(view: View) {
                    if (SystemClock.elapsedRealtime() - mLastClickTime < CLICK_DELAY) return
                    mLastClickTime = SystemClock.elapsedRealtime()
                    // The email is read at click time, so edits are sent. The phone is the
                    // client's first primary phone, or null if none is marked primary.
                    presenter.onSendClick(
                        emailField.getText().toString(),
                        data.client?.phones?.firstOrNull { it.isPrimary }?.value,
                    )
                }
            })
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        Dialog(requireContext(), R.style.ModalThemeV2)

    /**
     * The tab and text listeners are set again on every resume; each call replaces the previous
     * listener on that view.
     */
    override fun onResume() {
        super.onResume()
        with(sendCompilation) {
            messengers.setOnClickListener { presenter.onActionChanged(SendCompilation.MESSENGERS) }
            email.setOnClickListener { presenter.onActionChanged(SendCompilation.EMAIL) }
            chatBot.setOnClickListener { presenter.onActionChanged(SendCompilation.CHAT_BOT) }
            // Any edit clears the error state that the presenter may have set on the email field.
            emailField.setOnAfterTextChangedListener {
                sendCompilation.emailField.setHasError(false)
            }
        }
    }

    /**
     * EMAIL hides both messenger views and shows the email container. MESSENGERS shows both
     * messenger views and hides email. CHAT_BOT keeps the messenger container but hides its
     * recycler and the email container.
     */
    override fun showScreen(action: SendCompilation) {
        with(sendCompilation) {
            messengersContainer.setGone(action == SendCompilation.EMAIL)
            messengerRecycler.setGone(action != SendCompilation.MESSENGERS)
            emailContainer.setGone(action != SendCompilation.EMAIL)
            changeSelectorColor(action)
        }
    }

    private fun changeSelectorColor(action: SendCompilation) {
        when (action) {
            SendCompilation.MESSENGERS -> {
                makeButtonSelected(sendCompilation.messengers)
            }

            SendCompilation.EMAIL -> {
                makeButtonSelected(sendCompilation.email)
            }

            SendCompilation.CHAT_BOT -> {
                makeButtonSelected(sendCompilation.chatBot)
            }
        }
    }

    /**
     * Marks only the given button as selected and clears the other two; a button outside the list
     * leaves all three unselected.
     */
    private fun makeButtonSelected(button: ButtonView) {
        listOf(
            sendCompilation.messengers,
            sendCompilation.email,
            sendCompilation.chatBot,
        ).forEach {
            it.isSelected = it == button
        }
    }

    /**
     * Shows the template name in the second line styled Subhead, with the first line set to
     * Tiny_Secondary. showTemplateError reverts this by disabling the second line.
     */
    override fun setTemplate(template: Template) {
        with(sendCompilation.template) {
            decorateTextFirst { setTextAppearance(R.style.Tiny_Secondary) }
            setTextSecondEnabled(true) {
                setTextAppearance(R.style.Subhead)
                decorateTextSecond {
                    setText(template.name)
                }
            }
        }
    }

    override fun showTemplate(sendingWay: SendingWay) {
        // Hidden whenever isVisibleTemplate() is false for the chosen sending way.
        sendCompilation.template.setGone(!sendingWay.isVisibleTemplate())
    }

    override fun showContent() {
        with(sendCompilation) {
            // Restores the button and tabs that showLoader and showError hide.
            sendCompilationButton.setVisible()
            tabButtons.setVisible()
            viewSwitcher.displayViews(container, banner)
        }
    }

    override fun showBanner() {
        // Visible only when the IS_BANNER argument was true; otherwise it stays gone even if the
        // presenter asks to show it.
        sendCompilation.selectionBanner.setGone(!isShowBanner)
    }

    override fun hideBanner() {
        sendCompilation.selectionBanner.setGone()
    }

    override fun showAllObjects() {
        // Hides the selection banner, the same as hideBanner.
        sendCompilation.selectionBanner.setGone()
    }

    override fun tryOpenLink(link: String, onSuccess: () -> Unit, onError: () -> Unit) {
        requireContext().tryOpenUrlLink(link, onSuccess, onError)
    }

    override fun showLoader() {
        // The send button is hidden during loading so it cannot be clicked before content returns.
        sendCompilation.sendCompilationButton.setGone()
        viewSwitcher.display(sendCompilation.loader)
    }

    /**
     * Hides the button, the selection banner and the tabs. It fills the placeholder with the
     * presenter, choosing the network variant only when isNetworkError() is true, then shows only
     * the placeholder.
     */
    override fun showError(error: Throwable) {
        with(sendCompilation) {
            sendCompilationButton.setGone()
            selectionBanner.setGone()
            tabButtons.setGone()
            if (error.isNetworkError()) {
                placeholder.fill(PlaceholderUiData.NetworkError(presenter))
            } else {
                placeholder.fill(PlaceholderUiData.ServiceError(presenter))
            }
            viewSwitcher.display(placeholder)
        }
    }

    override fun showMessengers(items: List<RadioCellElement>) {
        // The whole list is replaced with no diff each time.
        messengersAdapter.replaceItems(items = items, withDiff = false)
    }

    override fun showSendingWay(items: List<RadioCellElement>) {
        sendingWayAdapter.replaceWithoutBind(items = items)
    }

    /**
     * Keeps the sending-way header style in step with the button: Headline when enabled,
     * Headline_Disable otherwise.
     */
    override fun changeButtonAndHeaderEnabled(isEnabled: Boolean) {
        sendCompilation.sendCompilationButton.isEnabled = isEnabled
        sendCompilation.sendingWayHeader.decorateTextFirst {
            setTextAppearance(
                if (isEnabled) R.style.Headline else R.style.Headline_Disable,
            )
        }
    }

    /**
     * Re-marks the tab for the action, disables the template's second line and enlarges the first
     * line to Subhead.
     */
    override fun showTemplateError(action: SendCompilation) {
        with(sendCompilation) {
            changeSelectorColor(action)
            template.setTextSecondEnabled(false)
            template.decorateTextFirst { setTextAppearance(R.style.Subhead) }
        }
    }

    override fun fillAlert(ui: AlertUi) {
        sendCompilation.alert.fill(ui)
    }

    override fun changeButtonVisibility(gone: Boolean) {
        sendCompilation.sendCompilationButton.setGone(gone)
    }

    /**
     * Drops focus from the whole view before hiding the keyboard.
     */
    override fun clearFocus() {
        requireView().clearFocus()
        requireView().hideSoftKeyboard()
    }

    /**
     * Both recyclers use a vertical list and a divider driven by their adapter's viewTypes.
     */
    private fun configureMessengerRecycler() = with(sendCompilation.messengerRecycler) {
        layoutManager = LinearLayoutManager(requireContext())
        adapter = messengersAdapter
        addItemDecoration(
            CustomDividerItemDecoration(
                context = requireContext(),
                viewTypes = messengersAdapter.viewTypes,
            ),
        )
    }

    private fun configureSendingWayRecycler() = with(sendCompilation.sendingWayRecycler) {
        layoutManager = LinearLayoutManager(requireContext())
        adapter = sendingWayAdapter
        addItemDecoration(
            CustomDividerItemDecoration(
                context = requireContext(),
                viewTypes = sendingWayAdapter.viewTypes,
            ),
        )
    }

    companion object {

        private const val TICKET_ID = "TICKET_ID"
        private const val SELECTION_ID = "SELECTION_ID"
        private const val SELECTED_OBJECTS_TYPE = "SELECTED_OBJECTS_TYPE"
        private const val IS_BANNER = "IS_BANNER"
        private const val IS_FROM_TICKET = "IS_FROM_TICKET"

        /**
         * Shared minimum gap in milliseconds between accepted clicks on the template and the send
         * button.
         */
        private const val CLICK_DELAY = 2000L

        /**
         * Each argument is stored under its key; a missing key would leave its property without a
         * value when read.
         */
        fun newInstance(
            ticketId: Long,
            selectionId: Long,
            selectedObjectsType: ObjectTypeParcelable,
            isBanner: Boolean,
            isFromTicket: Boolean,
        ) = SendCompilationFragment().apply {
            arguments = bundleOf(
                TICKET_ID to ticketId,
                SELECTION_ID to selectionId,
                SELECTED_OBJECTS_TYPE to selectedObjectsType,
                IS_BANNER to isBanner,
                IS_FROM_TICKET to isFromTicket,
            )
        }
    }
}
