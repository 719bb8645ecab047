/*
 * Shows a chat's details in a modal dialog: the participants list, the current notification mute
 * option, and the ticket or estate the chat is linked to, if any. The chat id and type are read
 * from the arguments bundle that newInstance builds. They are bound into the Toothpick scope, and
 * the presenter is then taken from that scope. The presenter drives the screen through the view
 * methods. setData, showError and showLoader switch the ViewSwitcher between content, placeholder
 * and loader. Clicks on the top bar, notifications row, relation cell, participants and error
 * placeholder all go back to the presenter.
 */
package com.mirarel.features.chats.chatinformation

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import client.veltario.com.android.toothpick.injector.ToothpickInjector
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.core.models.data.chat.echat.Chat
import com.core.models.data.chat.echat.ChatSettings
import com.core.models.data.ticket.Status
import com.core.stuffs.android.throwable.isNetworkError
import com.core.stuffs.di.PrimitiveWrapper
import com.core.stuffs.resources.ColorDesc
import com.veltario.basemvp.BaseMvpDialogFragment
import com.veltario.coreandroid.recycler.screensconstructor.ScreenAdapterV2
import com.veltario.coreandroid.recycler.screensconstructor.delegate.PeopleCellDelegate
import com.veltario.coreandroid.sheets.showSingleSelectOptionsSheet
import com.veltario.uikit.ViewSwitcher
import com.veltario.uikit.alert.AlertUi
import com.veltario.uikit.cell.CellV2Item
import com.veltario.uikit.cell.CellV2ItemPlace
import com.veltario.uikit.extensions.setGone
import com.veltario.uikit.extensions.setVisible
import com.veltario.uikit.placeholder.PlaceholderUiData
import com.veltario.uikit.recycler.decoration.CustomDividerItemDecoration
import com.quararo.chatriesui.chat.ChatRelationInformation
import com.quararo.chatriesui.di.ChatId
import com.mirarel.R
import com.mirarel.databinding.FragmentChatInformationBinding
import toothpick.config.Module

class ChatInformationFragment : BaseMvpDialogFragment(), ChatInformationView {

    companion object {

        private const val CHAT_ID = "CHAT_ID"
        private const val CHAT_TYPE = "CHAT_TYPE"

        /**
         * The chat type is stored as its int value so it fits in the Bundle. The chatType property
         * turns it back into an enum with fromValue.
         */
        fun newInstance(chatId: Long, chatType: Chat.ChatType): ChatInformationFragment {
            return ChatInformationFragment().apply {
                arguments = Bundle().apply {
                    putLong(CHAT_ID, chatId)
                    putInt(CHAT_TYPE, chatType.value)
                }
            }
        }
    }

    @InjectPresenter
    lateinit var presenter: ChatInformationPresenter

    /**
     * Uses an untyped get followed by a cast to Long. If the key is missing, the first access
     * throws NullPointerException. Because this is lazy, it must not be read before the arguments
     * are set.
     */
    private val chatId: Long by lazy {
        (arguments?.get(CHAT_ID)
            ?: throw NullPointerException("No argument for key [$CHAT_ID] in ${javaClass.simpleName}")) as Long
    }

    /**
     * Falls back to CLIENT_REALTOR when the arguments bundle is null or fromValue yields null. If
     * the bundle exists but has no key, getInt returns 0, so the value passed to fromValue is 0.
     */
    private val chatType: Chat.ChatType by lazy {
        arguments?.getInt(CHAT_TYPE)?.let { value -> Chat.ChatType.fromValue(value) }
            ?: Chat.ChatType.CLIENT_REALTOR
    }

    /**
     * Binds the chat id, wrapped in PrimitiveWrapper under the ChatId name, and the chat type into
     * the scope. The presenter can then receive them when it is built. Building this module is
     * what triggers the lazy argument reads above.
     */
    override val injector: ToothpickInjector = ToothpickInjector {
        val module = Module().apply {
            bind(PrimitiveWrapper::class.java)
                .withName(ChatId::class.java)
                .toInstance(PrimitiveWrapper(chatId))
            bind(Chat.ChatType::class.java)
                .toInstance(chatType)
        }

        installModules(module)
    }

    /**
     * Called by the presenters binder when Moxy needs a presenter instance. It depends on the
     * scope the injector has set up.
     */
    @ProvidePresenter
    fun providePresenter(): ChatInformationPresenter = getScope().getInstance(ChatInformationPresenter::class.java)

    /**
     * Built with requireView(), so it may only be touched after onCreateView has returned the
     * inflated layout.
     */
    private val chatInformation: FragmentChatInformationBinding by bind.stuff { FragmentChatInformationBinding.bind(requireView()) }
    /**
     * These three views are the only ones that display is called with, from setData, showError and
     * showLoader.
     */
    private val viewSwitcher: ViewSwitcher by bind.stuff {
        ViewSwitcher(
            views = arrayOf(
                chatInformation.mainContent,
                chatInformation.placeholder,
                chatInformation.loader
            )
        )
    }
    /**
     * The presenter is passed as the people cell listener, so clicks on participant rows reach it.
     */
    private val screenAdapter: ScreenAdapterV2 by bind.stuff {
        ScreenAdapterV2(peopleCellListener = presenter)
    }


    /**
     * Uses a plain Dialog with the ModalThemeV2 style instead of the base class's dialog.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return Dialog(requireContext(), R.style.ModalThemeV2)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_chat_information, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        chatInformation.topBar.setOnNavigationClickListener {
            presenter.onCloseClick()
        }

        chatInformation.notificationsSwitcher.setOnClickListener {
            presenter.openNotificationSettings()
        }

        chatInformation.inviteMember.setOnClickListener {

        }

        // Runs after the listeners are set, once the view exists and the binding can be resolved.
        configureRecycler()
    }

    /**
     * Switches to the main content first, then replaces the participant items with the new list.
     */
    override fun setData(data: List<Any>) {
        viewSwitcher.display(view = chatInformation.mainContent)
        screenAdapter.replaceItems(data)
    }

    /**
     * Changes only the second text line of the notifications row, using the option's string
     * resource.
     */
    override fun setNotificationSettings(muteOption: ChatSettings.MuteOption) {
        chatInformation.notificationsSwitcher.decorateTextSecond {
            setText(muteOption.titleRes)
        }
    }

    /**
     * A ticket or estate relation shows and fills the object cell. Any other relation type hides
     * the whole container.
     */
    override fun showRelationInformation(information: ChatRelationInformation) {
        with(chatInformation) {
            when (information) {
                is ChatRelationInformation.TicketRelationInformation -> {
                    objectContainer.setVisible()
                    objectTitle.setText(R.string.shared_chat_by_ticket)
                    with(objectInformation) {
                        decorateTextFirst { setText(information.title) }
                        decorateTextSecond { setText(information.subtitle) }

                        // The status meta is added only when a status is present. CLOSED uses the
                        // Tiny_Error text style, and every other status uses Tiny_Success.
                        information.status?.let { status ->
                            setItemRightFirst(
                                CellV2Item.MetaRes(
                                    textRes = status.stringRes
                                )
                            )

                            decorateItemMeta(
                                itemPlace = CellV2ItemPlace.RIGHT_FIRST
                            ) {
                                if (status == Status.CLOSED) {
                                    this.setTextAppearance(R.style.Tiny_Error)
                                } else {
                                    this.setTextAppearance(R.style.Tiny_Success)
                                }
                            }
                        }

                        // When the ticket cannot be opened, both the chevron and the click
                        // listener are cleared. This matters because the same cell may still hold
                        // them from an earlier call.
                        if (information.isCanOpen) {
                            setItemRightSecond(
                                CellV2Item.IconRes(
                                    R.drawable.ic_chevron_right,
                                    ColorDesc.iconNormal
                                )
                            )
                            setOnClickListener {
                                presenter.onTicketClick(information.relationId)
                            }
                        } else {
                            setItemRightSecond(CellV2Item.None)
                            setOnClickListener(null)
                        }
                    }
                }
                is ChatRelationInformation.EstateRelationInformation -> {
                    objectContainer.setVisible()
                    objectTitle.setText(R.string.shared_chat_by_object)
                    // In the estate branch the cell is always clickable and passes relationId to
                    // the presenter.
                    with(objectInformation) {
                        decorateTextFirst { setText(information.title) }
                        decorateTextSecond { setText(information.subtitle) }

                        setOnClickListener {
                            presenter.onEstateClick(information.relationId)
                        }
                    }
                }
                else -> {
                    objectContainer.setGone()
                }
            }
        }
    }


    /**
     * Network errors fill the placeholder with NetworkError, and any other error with
     * ServiceError. The presenter listens to both, so actions on the placeholder return to it.
     */
    override fun showError(error: Throwable) {
        chatInformation.placeholder.let {
            viewSwitcher.display(view = it)
            if (error.isNetworkError()) {
                it.fill(
                    uiData = PlaceholderUiData.NetworkError(
                        listener = presenter
                    )
                )
            } else {
                it.fill(
                    uiData = PlaceholderUiData.ServiceError(
                        listener = presenter
                    )
                )
            }
        }
    }

    override fun showLoader() {
        viewSwitcher.display(view = chatInformation.loader)
    }

    override fun fillAlert(ui: AlertUi) {
        chatInformation.alert.fill(ui)
    }

    /**
     * The sheet works with option texts, not positions. The chosen text is mapped back to a
     * position with indexOf, so duplicate titles resolve to the first match. selected must be a
     * valid index into options, or the lookup throws.
     */
    override fun showNotificationSettings(options: List<String>, selected: Int) {
        showSingleSelectOptionsSheet(
            title = R.string.shared_notifications,
            options = options.map { it as CharSequence },
            selected = options[selected]
        ) { result ->
            presenter.onNotificationSelected(options.indexOf(result.toString()))
        }
    }

    private fun configureRecycler() {
        with(chatInformation.participants) {
            adapter = screenAdapter
            layoutManager = LinearLayoutManager(this.context)
            // Dividers are drawn only for the view types that come from PeopleCellDelegate, inset
            // at the start by spacing_h.
            addItemDecoration(
                CustomDividerItemDecoration(
                    context = requireContext(),
                    viewTypes = screenAdapter.getViewTypesByDelegateClass(PeopleCellDelegate::class),
                    marginStart = R.dimen.spacing_h
                )
            )
        }
    }

}
