/*
 * Renders one chat tab: a list of chats, a loader and a placeholder, with a ViewSwitcher showing
 * one of them as the presenter calls the BaseChatTabView methods. Subclasses supply the presenter.
 * It also serves as the adapter's listener and receives back taps, create-chat requests and the
 * chosen chat type. The binding reads requireView(), so the binding and everything built from it
 * can only be touched after the view is created.
 */
package com.mirarel.features.chats.list

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.core.models.data.chat.echat.Chat
import com.core.stuffs.android.fragment.tryOpenEChat
import com.core.stuffs.android.fragment.tryToShare
import com.veltario.basemvp.BaseMvpFragment
import com.veltario.coreandroid.sheets.selector.items.SheetSelectorParamsItem
import com.veltario.coreandroid.sheets.showTwoCellSelectSheet
import com.veltario.uikit.ViewSwitcher
import com.veltario.uikit.placeholder.PlaceholderUi
import com.veltario.uikit.recycler.decoration.CustomDividerItemDecoration
import com.quararo.chatriesui.chats.adapter.ChatsAdapter
import com.quararo.chatriesui.chats.adapter.delegates.MessageCardDelegate
import com.mirarel.R
import com.mirarel.databinding.FragmentChatBaseTabBinding

abstract class BaseChatTabFragment : BaseMvpFragment(R.layout.fragment_chat_base_tab), BaseChatTabView {
    /**
     * Each subclass supplies this. The adapter, the top bar and the placeholder buttons all route
     * user actions to it.
     */
    abstract val presenter: BaseChatTabPresenter

    protected val chatsBinding by bind.stuff { FragmentChatBaseTabBinding.bind(requireView()) }

    /**
     * Built with the presenter as its listener, so taps on chat items reach the presenter.
     */
    private val chatsAdapter by bind.stuff { ChatsAdapter(presenter) }

    /**
     * Every display call below names one of these three views.
     */
    protected val viewSwitcher by bind.stuff {
        ViewSwitcher(
            chatsBinding.placeholder,
            chatsBinding.recycler,
            chatsBinding.loader
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        configureRecycler()
        // The navigation icon exits through the presenter, which calls the router's exit.
        chatsBinding.topBar.setOnNavigationClickListener { presenter.onBackClick() }
    }

    private fun configureRecycler() {
        chatsBinding.recycler.apply {
            adapter = chatsAdapter
            layoutManager = LinearLayoutManager(context)

            // The decoration receives the view types that MessageCardDelegate renders, looked up
            // from the adapter just assigned, together with the spacing_h dimension resource.
            val decorator = CustomDividerItemDecoration(
                requireContext(),
                chatsAdapter.getViewTypesByDelegateClass(MessageCardDelegate::class),
                R.dimen.spacing_h
            )
            addItemDecoration(decorator)
            // Turns off nested scrolling, so the list does not take part in a scrolling parent's
            // nested scroll.
            isNestedScrollingEnabled = false
        }
    }

    override fun setData(data: List<Any>) {
        // Switches to the list before replacing its items, so a loader or placeholder shown
        // earlier is hidden.
        viewSwitcher.display(chatsBinding.recycler)

        chatsAdapter.replaceItems(data, true)
    }

    override fun showLoader() {
        viewSwitcher.display(chatsBinding.loader)
    }

    override fun showEmptyChats(withStartChat: Boolean) {
        viewSwitcher.display(chatsBinding.placeholder)
        // When withStartChat is false, the centre button gets a null text resource, but the click
        // handler for onCreateChat is still passed.
        chatsBinding.placeholder.fill(
            PlaceholderUi(
                titleRes = R.string.shared_no_chats_with_clients,
                centerButtonTextRes = if (withStartChat) R.string.shared_start_chat else null,
                onCenterButtonClick = { presenter.onCreateChat() }
            )
        )
    }

    override fun showSelectorChatType() {
        // The sheet's chosen index goes to openChatCreateByType, so the order of these options
        // fixes the mapping there.
        showTwoCellSelectSheet(
            title = R.string.shared_select_action_common,
            options = listOf(
                SheetSelectorParamsItem(
                    textRes = R.string.shared_personal_chat,
                    textSecond = R.string.shared_your_personal_chat_with_client,
                    leftIcon = R.drawable.ic_person
                ),
                SheetSelectorParamsItem(
                    textRes = R.string.shared_chat_by_ticket,
                    textSecond = R.string.shared_group_chat_with_client_and_other_specialists,
                    leftIcon = R.drawable.ic_description
                )
            ),
            onSuccess = ::openChatCreateByType
        )
    }

    private fun openChatCreateByType(position: Int) {
        // The index follows the options list above: 0 is the personal chat and 1 the ticket chat.
        // Any other value falls back to CLIENT_REALTOR, so an index of 5 still opens a personal
        // chat.
        val type = when (position) {
            0 -> Chat.ChatType.CLIENT_REALTOR
            1 -> Chat.ChatType.TICKET
            else -> Chat.ChatType.CLIENT_REALTOR
        }

        presenter.openCreateChat(type)
    }

    override fun shareLink(link: String) {
        // The link arrives from the presenter through shareLink and is handed to tryToShare.
        tryToShare(link)
    }

    override fun showEChatStub() {
        // Reuses the empty-state placeholder, filled here with a different title, an image and a
        // right-hand button.
        viewSwitcher.display(chatsBinding.placeholder)

        chatsBinding.placeholder.fill(
            PlaceholderUi(
                titleRes = R.string.your_chats_in_echat,
                imageRes = R.drawable.onboarding_hello,
                rightButtonTextRes = R.string.shared_open_echat_messenger,
                onRightButtonClick = ::openInMessengerClick
            )
        )
    }

    private fun openInMessengerClick() {
        // Opening the messenger is handled by tryOpenEChat on the context, without going through
        // the presenter.
        requireContext().tryOpenEChat()
    }
}
