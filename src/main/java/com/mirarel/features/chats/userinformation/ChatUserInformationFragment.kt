/*
 * Shows a chat client's details in a modal dialog: their name and avatar, contact rows, the chat's
 * notification setting and their tickets, with a loader and an error placeholder in between.
 * newInstance puts the chat id in the arguments, and the injector binds it into the DI scope from
 * which the presenter is taken. The presenter pushes state in through the ChatUserInformationView
 * methods, and every row or button click goes back to the presenter. A ViewSwitcher keeps just one
 * of main content, placeholder or loader visible at a time. View-bound members read requireView(),
 * so they only work between onCreateView and view destruction.
 */
package com.mirarel.features.chats.userinformation

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import client.veltario.com.android.toothpick.injector.ToothpickInjector
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.core.models.data.chat.echat.ChatSettings
import com.core.models.data.chat.echat.ChatUser
import com.core.models.data.chat.echat.ChatUserTicket
import com.core.models.data.ticket.Status
import com.core.stuffs.android.context.copyToClipboard
import com.core.stuffs.android.fragment.tryToCall
import com.core.stuffs.android.fragment.tryToOpenEmail
import com.core.stuffs.android.throwable.isNetworkError
import com.core.stuffs.di.PrimitiveWrapper
import com.core.stuffs.resources.ColorDesc
import com.veltario.basemvp.BaseMvpDialogFragment
import com.veltario.coreandroid.sheets.showSingleSelectOptionsSheet
import com.veltario.uikit.ViewSwitcher
import com.veltario.uikit.alert.AlertUi
import com.veltario.uikit.cell.CellV2Item
import com.veltario.uikit.cell.CellV2ItemPlace
import com.veltario.uikit.cell.CellViewV2
import com.veltario.uikit.extensions.setGone
import com.veltario.uikit.extensions.setMonkeyOnClickListener
import com.veltario.uikit.extensions.setVisible
import com.veltario.uikit.help.AvatarParams
import com.veltario.uikit.placeholder.PlaceholderUiData
import com.quararo.chatriesui.di.ChatId
import com.mirarel.R
import com.mirarel.databinding.FragmentChatUserInformationBinding
import toothpick.config.Module

class ChatUserInformationFragment : BaseMvpDialogFragment(), ChatUserInformationView {
    companion object {
        /**
         * The "CHAT_ID" key must match the one the chatId delegate reads, and keeping it in
         * arguments lets the id survive fragment recreation.
         */
        fun newInstance(chatId: Long): ChatUserInformationFragment {
            return ChatUserInformationFragment().apply {
                arguments = Bundle().apply { putLong("CHAT_ID", chatId) }
            }
        }
    }

    @Suppress("unused")
    @InjectPresenter
    lateinit var presenter: ChatUserInformationPresenter

    /**
     * The presenter comes from the scope that the injector below configures, so it can receive the
     * chat id bound under the ChatId name.
     */
    @ProvidePresenter
    fun providePresenter(): ChatUserInformationPresenter {
        return scope.getInstance(ChatUserInformationPresenter::class.java)
    }

    /**
     * Read lazily and then cached: newInstance(42) yields 42 here. A missing argument throws
     * NullPointerException, and a value stored under another type fails the Long cast.
     */
    private val chatId: Long by lazy {
        (arguments?.get("CHAT_ID")
            ?: throw NullPointerException("No argument for key [CHAT_ID] in ${javaClass.simpleName}")) as Long
    }

    /**
     * Building this module evaluates chatId, so the arguments must already be set when injection
     * runs.
     */
    override val injector: ToothpickInjector = ToothpickInjector {
        installModules(Module().apply {
            bind(PrimitiveWrapper::class.java).withName(ChatId::class.java).toInstance(PrimitiveWrapper(chatId))
        })
    }

    /**
     * Because requireView() is used, touching this before the view exists throws
     * IllegalStateException.
     */
    private val chatUserInformation by bind.stuff { FragmentChatUserInformationBinding.bind(requireView()) }
    private val viewSwitcher by bind.stuff {
        // The three views handed in here are the only ones the state methods switch between:
        // mainContent, placeholder and loader.
        ViewSwitcher(chatUserInformation.mainContent, chatUserInformation.placeholder, chatUserInformation.loader)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Returns a plain Dialog with the ModalThemeV2 style rather than the default dialog theme.
        return Dialog(requireContext(), R.style.ModalThemeV2)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_chat_user_information, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(chatUserInformation) {
            topBar.setOnNavigationClickListener { presenter.onCloseClick() }

            notificationsSwitcher.setOnClickListener { presenter.openNotificationSettings() }

            createTicketButton.setMonkeyOnClickListener {
                presenter.onCreateTicketClick()
            }
        }
    }

    /**
     * Switching to mainContent here also ends any loader or error state. The second line is always
     * the fixed client label, whatever the user data holds.
     */
    override fun setUser(user: ChatUser) {
        val userView = chatUserInformation.userView
        viewSwitcher.display(chatUserInformation.mainContent)
        userView.decorateTextFirst { setText(user.name) }
        userView.decorateTextSecond { setText(R.string.shared_client) }
        userView.decorateItemImageBox(CellV2ItemPlace.LEFT) {
            loadAvatar(AvatarParams.x40(user.avatar, fio = user.name))
        }
    }

    /**
     * When contacts are disabled, the title gets a help icon on its right. Tapping that icon slot
     * asks the presenter for the contacts description dialog.
     */
    override fun setUserContacts(userContacts: List<UserContact>, contactsIsEnabled: Boolean) {
        val userContactsTitle = chatUserInformation.userContactsTitle
        userContactsTitle.setItemRightSecond(
            if (contactsIsEnabled) {
                CellV2Item.None
            } else {
                CellV2Item.IconRes(
                    R.drawable.ic_help_outline,
                    ColorDesc.accentNormal
                )
            }
        )
        userContactsTitle.decorateItemIcon(CellV2ItemPlace.RIGHT_SECOND) {
            setOnClickListener { presenter.showContactsDescriptionDialog() }
        }
        // Clearing first makes repeated calls replace the rows instead of appending duplicates.
        chatUserInformation.userContactsContainer.removeAllViews()
        userContacts.forEach { userContact ->
            chatUserInformation.userContactsContainer.addView(
                CellViewV2.make(requireContext(), R.style.CellV2TwoTextUnits_TinySubhead) {
                    setBackgroundResource(R.drawable.selectable_row_background)
                    decorateTextFirst { setText(userContact.title) }
                    decorateTextSecond {
                        setText(userContact.text)
                        setTextColor(userContact.textColor)
                    }
                    setItemRightFirst(CellV2Item.IconRes(userContact.icon.iconRes, userContact.icon.iconTint))
                    // The divider is dropped by equality with the last item, so any contact equal
                    // to the last one also loses its divider.
                    setDividerEnabled(userContact != userContacts.last())
                    // Hidden and not-specified contacts show as disabled rows.
                    isEnabled = userContact.state !in listOf(
                        State.IS_HIDDEN,
                        State.IS_NOT_SPECIFIED
                    )

                    // Email contacts open an email app and all other kinds dial; a null text makes
                    // the tap do nothing.
                    setMonkeyOnClickListener {
                        when (userContact) {
                            is UserContact.UserEmail -> userContact.text?.let(presenter::onEmailClick)
                            else -> userContact.text?.let(presenter::onPhoneClick)
                        }
                    }
                    // Returning true consumes the long press after copying, and mainContent is
                    // handed to the presenter with the text.
                    setOnLongClickListener {
                        userContact.text?.let { presenter.onCopyClick(it, chatUserInformation.mainContent) }
                        true
                    }
                }
            )
        }
    }

    override fun setNotificationSettings(muteOption: ChatSettings.MuteOption) {
        with(chatUserInformation.notificationsSwitcher) {
            decorateTextSecond { setText(muteOption.titleRes) }
        }
    }

    /**
     * Network failures get the NetworkError placeholder and everything else gets ServiceError. The
     * presenter is passed to both.
     */
    override fun showError(error: Throwable) {
        viewSwitcher.display(chatUserInformation.placeholder)
        chatUserInformation.placeholder.fill(
            if (error.isNetworkError()) PlaceholderUiData.NetworkError(presenter)
            else PlaceholderUiData.ServiceError(presenter)
        )
    }

    override fun showLoader() {
        viewSwitcher.display(chatUserInformation.loader)
    }

    override fun fillAlert(ui: AlertUi) {
        chatUserInformation.alert.fill(ui)
    }

    /**
     * selected indexes into options, so an out-of-range value throws here. The chosen value is
     * mapped back to an index with indexOf, so duplicates resolve to the first match and an
     * unmatched value gives -1.
     */
    override fun showNotificationSettings(options: List<String>, selected: Int) {
        showSingleSelectOptionsSheet(
            R.string.shared_notifications,
            options,
            options[selected]
        ) { value ->
            presenter.onNotificationSelected(options.indexOf(value.toString()))
        }
    }

    override fun onPhoneClick(phone: String) {
        // Hands the number to the shared tryToCall fragment helper, as the presenter asked.
        tryToCall(phone)
    }

    override fun onEmailClick(email: String) {
        tryToOpenEmail(email)
    }

    override fun copyToClipboard(text: String) {
        // Copies through the shared context extension; what follows the copy is left to the
        // presenter.
        requireContext().copyToClipboard(text)
    }

    override fun setUserTickets(userTickets: List<ChatUserTicket>, isPossibleCreateTicket: Boolean) {
        // The create button is hidden whenever the presenter says a ticket can't be created, in
        // both list branches below.
        chatUserInformation.createTicketButton.setGone(!isPossibleCreateTicket)

        // Only a non-empty list rebuilds the ticket rows. An empty one clears the rows and switches
        // the title to the no-tickets text.
        if (userTickets.isNotEmpty()) {
            chatUserInformation.userTicketsTitle.decorateTextFirst { setText(R.string.chat_your_tickets_with_client) }
            // Only the non-empty branch makes the container visible; the empty branch leaves its
            // visibility as it was.
            chatUserInformation.userTicketsContainer.setVisible()
            chatUserInformation.userTicketsContainer.removeAllViews()
            userTickets.forEach { id ->
                chatUserInformation.userTicketsContainer.addView(
                    CellViewV2.make(requireContext(), R.style.CellV2TwoTextUnits_TinySubhead_RightChevron) {
                        setBackgroundResource(R.drawable.selectable_row_background)
                        // The ticket id fills the shared_id format string, and the ticket name
                        // goes on the second line.
                        decorateTextFirst { setText(getString(R.string.shared_id, id.id)) }
                        decorateTextSecond { setText(id.name) }

                        // The status label is set only when a status exists; a null status leaves
                        // that slot without a label.
                        id.status?.let {
                            setItemRightFirst(CellV2Item.MetaRes(it.stringRes))
                        }

                        decorateItemMeta(CellV2ItemPlace.RIGHT_FIRST) {
                            // OPEN tickets get the success text style, and every other status,
                            // null included, gets the secondary style.
                            if (id.status == Status.OPEN) {
                                setTextAppearance(R.style.Tiny_Success)
                            } else {
                                setTextAppearance(R.style.Tiny_Secondary)
                            }
                        }

                        setItemRightSecond(CellV2Item.IconRes(R.drawable.ic_chevron_right, ColorDesc.iconNormal))

                        setMonkeyOnClickListener {
                            // A tap passes only the ticket id to the presenter, which handles
                            // opening it.
                            presenter.onTicketClick(id.id)
                        }

                        // As with contacts, equality with the last ticket decides the divider, so
                        // an equal earlier ticket also loses it.
                        setDividerEnabled(id != userTickets.last())
                    }
                )
            }
        } else {
            chatUserInformation.userTicketsContainer.removeAllViews()
            // The title switches to the no-tickets text, so a later non-empty call must reset it,
            // which the other branch does.
            chatUserInformation.userTicketsTitle.decorateTextFirst { setText(R.string.chat_you_dont_have_tickets_with_client) }
        }
    }
}
