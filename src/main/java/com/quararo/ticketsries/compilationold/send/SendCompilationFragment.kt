/*
 * Shows a modal dialog for sending a ticket compilation, forwarding user actions to
 * SendCompilationPresenter, which drives the screen back through the SendCompilationView methods.
 * newInstance packs the ticket id and selected object type into the arguments. The injector reads
 * them lazily and binds them into the scope from which providePresenter resolves the presenter.
 * The binding, both recycler adapters and the ViewSwitcher are built on first use through
 * getBind().stuff, and the binding comes from requireView(), so all of them need the inflated
 * view. Tab clicks and the email error reset are attached in onResume, and the email text
 * listeners are removed again in onPause.
 */
package com.quararo.ticketsries.compilationold.send

import android.app.Dialog
import android.os.Bundle
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import client.veltario.com.android.toothpick.injector.ToothpickInjector
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.core.models.data.estate.ObjectTypeParcelable
import com.core.models.mnemonics.ticket.SendCompilation
import com.core.stuffs.android.fragment.tryOpenUrlLink
import com.core.stuffs.android.throwable.isNetworkError
import com.core.stuffs.di.PrimitiveWrapper
import com.core.stuffs.resources.ColorDesc
import com.veltario.basemvp.BaseMvpDialogFragment
import com.veltario.coreandroid.recycler.screensconstructor.ScreenAdapterV2
import com.veltario.coreandroid.recycler.screensconstructor.element.RadioCellElement
import com.veltario.uikit.ViewSwitcher
import com.veltario.uikit.alert.AlertUi
import com.veltario.uikit.banner.banneradditional.BannerAdditionalStyle
import com.veltario.uikit.banner.banneradditional.BannerAdditionalView
import com.veltario.uikit.buttons.ButtonView
import com.veltario.uikit.cell.CellV2Item
import com.veltario.uikit.cell.CellV2ItemPlace
import com.veltario.uikit.cell.CellViewV2
import com.veltario.uikit.cell.setControlChecked
import com.veltario.uikit.cell.setControlCheckedListener
import com.veltario.uikit.controls.ControlStyle
import com.veltario.uikit.extensions.applyMargins
import com.veltario.uikit.extensions.hideSoftKeyboard
import com.veltario.uikit.extensions.setGone
import com.veltario.uikit.extensions.setVisible
import com.veltario.uikit.help.Offsets
import com.veltario.uikit.placeholder.PlaceholderUiData
import com.veltario.uikit.recycler.decoration.CustomDividerItemDecoration
import com.quararo.ticketsries.R
import com.quararo.ticketsries.SelectedObjectsType
import com.quararo.ticketsries.TicketId
import com.quararo.ticketsries.compilation.send.CompilationChat
import com.quararo.ticketsries.compilationold.enums.SendingWay
import com.quararo.ticketsries.compilationold.enums.isVisibleTemplate
import com.quararo.ticketsries.data.compilation.template.Template
import com.quararo.ticketsries.data.ticket.TicketPreviewUi
import com.quararo.ticketsries.databinding.FragmentSendCompilationOldBinding
import toothpick.config.Module

class SendCompilationFragment : BaseMvpDialogFragment(), SendCompilationView {
    @InjectPresenter
    lateinit var presenter: SendCompilationPresenter

    /**
     * The presenters binder calls this, and the presenter comes from this fragment's scope, which
     * already holds the ticket id and object type bound by injector.
     */
    @ProvidePresenter
    fun providePresenter(): SendCompilationPresenter = getScope().getInstance(SendCompilationPresenter::class.java)

    /**
     * Read lazily from the arguments bundle written by newInstance, so first access needs those
     * arguments set.
     */
    private val ticketId: Long by lazy {
        (arguments?.get(KEY_TICKET_ID)
            ?: NullPointerException("No argument for key [$KEY_TICKET_ID] in ${javaClass.simpleName}")) as Long
    }

    private val selectedObjectsType: ObjectTypeParcelable by lazy {
        (arguments?.get(KEY_SELECTED_OBJECTS_TYPE)
            ?: NullPointerException("No argument for key [$KEY_SELECTED_OBJECTS_TYPE] in ${javaClass.simpleName}")) as ObjectTypeParcelable
    }

    /**
     * Binds the ticket id, wrapped in PrimitiveWrapper, under the TicketId qualifier and the
     * object type under SelectedObjectsType. Building this module reads both lazy argument
     * properties.
     */
    override val injector: ToothpickInjector = ToothpickInjector {
        installModules(
            Module().apply {
                bind(PrimitiveWrapper::class.java)
                    .withName(TicketId::class.java).toInstance(PrimitiveWrapper(ticketId))
                bind(ObjectTypeParcelable::class.java)
                    .withName(SelectedObjectsType::class.java).toInstance(selectedObjectsType)
            }
        )
    }

    /**
     * Created on first access from requireView(), so touching it before onCreateView has returned
     * a view throws IllegalStateException.
     */
    private val sendCompilation by getBind().stuff { FragmentSendCompilationOldBinding.bind(requireView()) }

    /**
     * Both adapters report item events to the presenter, so the presenter must already be injected
     * when onViewCreated first touches them.
     */
    private val messengersAdapter by getBind().stuff { ScreenAdapterV2(presenter) }

    private val sendingWayAdapter by getBind().stuff { ScreenAdapterV2(presenter) }

    /**
     * Switches between loader, placeholder and content container, and showLoader, showError and
     * showContent choose which one is displayed.
     */
    private val viewSwitcher by getBind().stuff {
        ViewSwitcher(
            sendCompilation.loader,
            sendCompilation.placeholder,
            sendCompilation.container
        )
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(sendCompilation) {
            // Field texts are read at click time. The 2000 ms default debounce keeps a quick
            // double tap from sending twice.
            sendCompilationButton.setOnClickListener(debounceClick { presenter.onSendClick(emailField.getText().toString(), commentField.getText().toString()) })
            topBar.setOnNavigationClickListener { presenter.onExitClick() }
            template.setOnClickListener(debounceClick { presenter.onTemplateClick() })

            // Done once per created view rather than in onResume, so item decorations are not
            // added again on every resume.
            configureMessengerRecycler()
            configureSendingWayRecycler()
            // Hides the keyboard once per gesture: on the first DOWN or MOVE, with the flag reset
            // on UP or CANCEL. Returning false leaves the event free for other handlers.
            container.setOnTouchListener { _, event ->
                when (event.action) {
                    MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> { handled = false }
                    MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE -> {
                        if (!handled) {
                            container.hideSoftKeyboard()
                            handled = true
                        }
                    }
                }
                false
            }
        }
    }

    /**
     * Shared across gestures by the container touch listener and cleared on ACTION_UP or
     * ACTION_CANCEL.
     */
    private var handled = false

    // Ignores clicks that come sooner than [delay] ms after the previous accepted one
    private fun debounceClick(delay: Long = 2000L, action: () -> Unit) = object : View.OnClickListener {
        private var lastClickTime = 0L

        override fun onClick(view: View) {
            // Worked example with delay 2000: a click at 10000 ms passes, one at 11500 gives 1500
            // < 2000 and is dropped, and one at 12100 passes. lastClickTime starts at 0, so the
            // first click passes once the device has been up for 2000 ms.
            if (SystemClock.elapsedRealtime() - lastClickTime < delay) return
            // Updated only for accepted clicks, so dropped clicks do not push the window further
            // out.
            lastClickTime = SystemClock.elapsedRealtime()
            action()
        }
    }

    /**
     * The dialog uses the ModalThemeV2 style instead of the default dialog theme.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog = Dialog(requireContext(), R.style.ModalThemeV2)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToRoot is false because the fragment framework attaches the returned view itself.
        return inflater.inflate(R.layout.fragment_send_compilation_old, container, false)
    }

    override fun onResume() {
        super.onResume()

        // The four tab clicks only report the chosen SendCompilation value. The screen changes
        // once the presenter calls showScreen.
        with(sendCompilation) {
            messengers.setOnClickListener { presenter.onActionChanged(SendCompilation.MESSENGERS) }
            email.setOnClickListener { presenter.onActionChanged(SendCompilation.EMAIL) }
            echat.setOnClickListener { presenter.onActionChanged(SendCompilation.ECHAT) }
            chatBot.setOnClickListener { presenter.onActionChanged(SendCompilation.CHAT_BOT) }
            // Typing clears the error flag set by showEmptyEmailException or
            // showInvalidEmailError. The listener is paired with clearTextListeners in onPause.
            emailField.setOnAfterTextChangedListener { emailField.setHasError(false) }
        }
    }

    override fun onPause() {
        super.onPause()
        sendCompilation.emailField.clearTextListeners()
    }

    override fun showRecipient(data: TicketPreviewUi) {
        sendCompilation.topBar.setSubtitle(getString(R.string.compilations_subtitle, data.type, data.id.toString()))
        // The email field is prefilled only when the client has an email. A null leaves whatever
        // the field holds.
        data.clientEmail?.let { sendCompilation.emailField.setText(it) }
    }

    /**
     * Trace: EMAIL hides the messengers container and shows the email container. ECHAT hides the
     * messengers container and shows the chats container. MESSENGERS shows the messengers
     * container with its recycler. CHAT_BOT keeps the messengers container but hides its recycler.
     */
    override fun showScreen(action: SendCompilation) {
        with(sendCompilation) {
            val isEmail = action == SendCompilation.EMAIL
            val isEchat = action == SendCompilation.ECHAT
            messengersContainer.setGone(isEmail || isEchat)
            messengerRecycler.setGone(action != SendCompilation.MESSENGERS)
            emailContainer.setGone(!isEmail)
            chatsContainer.setGone(!isEchat)
            changeSelectorColor(action)
        }
    }

    override fun showEmptyEmailException() {
        // Only flags the field. Unlike showInvalidEmailError, no error text is set here.
        sendCompilation.emailField.setHasError(true)
    }

    override fun showInvalidEmailError() {
        with(sendCompilation.emailField) {
            setHasError(true)
            setErrorText(getString(R.string.shared_invalid_email))
        }
    }

    override fun setTemplate(template: Template) {
        // The template name goes into the second text line of the template cell.
        sendCompilation.template.decorateTextSecond { setText(template.name) }
    }

    override fun showTemplate(sendingWay: SendingWay) {
        with(sendCompilation) {
            // The template cell and the comment field both follow isVisibleTemplate, so they
            // appear and disappear together.
            template.setGone(!sendingWay.isVisibleTemplate())
            commentField.setGone(!sendingWay.isVisibleTemplate())
        }
    }

    override fun showContent() {
        with(sendCompilation) {
            // Brings back the send button and tabs that showError hides. showLoader hides only the
            // button.
            sendCompilationButton.setVisible()
            tabButtons.setVisible()
            viewSwitcher.display(container)
        }
    }

    override fun tryOpenLink(link: String, onSuccess: () -> Unit, onError: () -> Unit) {
        requireContext().tryOpenUrlLink(link, onSuccess = onSuccess, onError = onError)
    }

    override fun showLoader() {
        // Only the send button is hidden here. The tabs stay as they were.
        sendCompilation.sendCompilationButton.setGone()
        viewSwitcher.display(sendCompilation.loader)
    }

    override fun showError(error: Throwable) {
        with(sendCompilation) {
            sendCompilationButton.setGone()
            tabButtons.setGone()
            // Network errors get the NetworkError placeholder and any other throwable gets
            // ServiceError. The presenter is handed to either placeholder data.
            if (error.isNetworkError()) {
                placeholder.fill(PlaceholderUiData.NetworkError(presenter))
            } else placeholder.fill(PlaceholderUiData.ServiceError(presenter))
            viewSwitcher.display(placeholder)
        }
    }

    override fun showMessengers(items: List<RadioCellElement>) {
        // withDiff = false swaps the whole list instead of computing item changes.
        messengersAdapter.replaceItems(items, withDiff = false)
    }

    override fun showSendingWay(items: List<RadioCellElement>) {
        sendingWayAdapter.replaceItems(items, withDiff = false)
    }

    override fun setChats(chats: List<CompilationChat>) {
        with(sendCompilation.chatsContainer) {
            // Cleared first so repeated calls rebuild the list instead of appending duplicate
            // cells or banners.
            removeAllViews()

            if (chats.isNotEmpty()) {
                // Collects the cells so each one's check listener can reach its siblings, giving
                // radio-group behaviour across separate CellViewV2 views.
                val chatsViews = mutableListOf<CellViewV2>()
                chats.forEachIndexed { index, chat ->
                    chatsViews += CellViewV2.make(requireContext(), R.style.CellV2TwoTextUnits_TinySubhead) {
                        setBackgroundResource(R.drawable.selectable_row_background)
                        setItemRightSecond(CellV2Item.Control(ControlStyle.RadioButton))
                        decorateTextFirst { chat.title?.let { setText(it) } }
                        decorateTextSecond { chat.subtitle?.let { setText(it) } }
                        setItemLeft(CellV2Item.ImageBox())
                        decorateItemImageBox(CellV2ItemPlace.LEFT) { loadAvatar(chat.avatarParams) }
                        // Trace for three chats: lastIndex is 2, so cells 0 and 1 get a divider
                        // and cell 2 does not.
                        setDividerEnabled(index != chats.lastIndex)

                        setControlCheckedListener { _, isChecked ->
                            if (isChecked) {
                                // Checking one cell unchecks every other, so at most one chat
                                // stays checked. Only the isPersonalChat flag of the chosen chat
                                // reaches the presenter.
                                chatsViews.forEach {
                                    // this@make is the cell being built in this make block, so it
                                    // is skipped while its siblings are unchecked.
                                    if (it != this@make) it.setControlChecked(false)
                                }
                                presenter.onChatSelected(chat.isPersonalChat)
                            }
                        }
                    }
                    addView(chatsViews.last())
                    // Marks the first chat as the default choice. This runs on every loop pass,
                    // each time on the same first cell.
                    chatsViews.first().setControlChecked(true)
                }
            } else {
                // An empty list shows an info banner instead of chat cells.
                val banner = BannerAdditionalView.make(requireContext(), BannerAdditionalStyle.Info) {
                    decorateIcon {
                        it.setDrawable(
                            R.drawable.ic_info_outline_italic,
                            ColorDesc.bannerAdditionalIconInfo
                        )
                    }
                    setTitle(resources.getString(R.string.compilations_client_dont_have_echat_account))
                }
                addView(banner)
                // Margins are applied after addView, when the banner already sits in the
                // container.
                banner.applyMargins(Offsets.All16)
            }
        }
    }

    override fun changeButtonEnabled(isEnabled: Boolean) {
        // The send button's enabled state is set from outside, so the presenter decides when
        // sending is allowed.
        sendCompilation.sendCompilationButton.isEnabled = isEnabled
    }

    override fun fillAlert(ui: AlertUi) {
        sendCompilation.alert.fill(ui)
    }

    /**
     * true hides the send button and false shows it.
     */
    override fun changeButtonVisibility(gone: Boolean) {
        sendCompilation.sendCompilationButton.setGone(gone)
    }

    override fun clearFocus() {
        // Drops focus from the whole view tree before closing the keyboard.
        requireView().clearFocus()
        requireView().hideSoftKeyboard()
    }

    override fun setEChatToggleVisibility(isVisible: Boolean) {
        // Passing false hides the echat tab button entirely.
        sendCompilation.echat.setGone(isVisible.not())
    }

    private fun changeSelectorColor(action: SendCompilation) {
        when (action) {
            // Each tab value maps to its button. Values without a tab fall to else and leave the
            // selection unchanged.
            SendCompilation.MESSENGERS -> makeButtonSelected(sendCompilation.messengers)
            SendCompilation.EMAIL -> makeButtonSelected(sendCompilation.email)
            SendCompilation.ECHAT -> makeButtonSelected(sendCompilation.echat)
            SendCompilation.CHAT_BOT -> makeButtonSelected(sendCompilation.chatBot)
            else -> Unit
        }
    }

    private fun makeButtonSelected(button: ButtonView) {
        // Of the four tab buttons, only the one passed in ends up selected, and the others are
        // deselected.
        with(sendCompilation) { listOf(messengers, email, echat, chatBot) }
            .forEach { it.isSelected = it == button }
    }

    private fun configureMessengerRecycler() {
        with(sendCompilation.messengerRecycler) {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = messengersAdapter
            // Dividers are drawn using the adapter's viewTypes with the spacing_h dimension.
            addItemDecoration(
                CustomDividerItemDecoration(
                    requireContext(),
                    messengersAdapter.viewTypes,
                    R.dimen.spacing_h
                )
            )
        }
    }

    private fun configureSendingWayRecycler() {
        with(sendCompilation.sendingWayRecycler) {
            layoutManager = LinearLayoutManager(requireContext())
            // Set up the same way as the messenger recycler, but fed by sendingWayAdapter.
            adapter = sendingWayAdapter
            addItemDecoration(
                CustomDividerItemDecoration(
                    requireContext(),
                    sendingWayAdapter.viewTypes,
                    R.dimen.spacing_h
                )
            )
        }
    }

    companion object {
        private const val KEY_TICKET_ID = "TICKET_ID"
        private const val KEY_SELECTED_OBJECTS_TYPE = "SELECTED_OBJECTS_TYPE"

        /**
         * Writes the two argument keys that the lazy ticketId and selectedObjectsType properties
         * later read back.
         */
        fun newInstance(
            ticketId: Long,
            selectedObjectsType: ObjectTypeParcelable
        ) = SendCompilationFragment().apply {
            arguments = Bundle().apply {
                putLong(KEY_TICKET_ID, ticketId)
                putParcelable(KEY_SELECTED_OBJECTS_TYPE, selectedObjectsType)
            }
        }
    }
}
