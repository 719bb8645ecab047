/*
 * Chats screen fragment. It builds a Toothpick scope in which the chats state holder and the
 * create-chat holder are single per scope, and it takes its ChatsPresenter from that scope. It
 * carries out the presenter's view commands. The presenter drives the top bar through
 * configureTopBar and asks for the chat-type sheet through showSelectorChatType, and the sheet's
 * choice goes back to presenter.openCreateChat. A link returned from chat creation comes back
 * through shareLink to the share action.
 */
package com.mirarel.features.chats

import android.os.Bundle
import client.veltario.com.android.toothpick.injector.ToothpickInjector
import client.veltario.com.android.toothpick.injector.bindSingletonInScope
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.core.models.data.chat.echat.Chat
import com.core.stuffs.android.fragment.tryToShare
import com.veltario.basemvp.BaseMvpFragment
import com.veltario.coreandroid.sheets.selector.items.SheetSelectorParamsItem
import com.veltario.coreandroid.sheets.showTwoCellSelectSheet
import com.veltario.uikit.topbar.TopBarItem
import com.mirarel.R
import com.mirarel.databinding.FragmentChatsBinding
import com.mirarel.features.chat.createchat.CreateChatHolder
import toothpick.config.Module

class ChatsFragment : BaseMvpFragment(R.layout.fragment_chats), ChatsView {

    companion object;

    override val injector = ToothpickInjector {
        installModules(Module().apply {
            // These are singletons per scope, so the presenter and anything else resolved in this
            // scope get the same holder instances. For CreateChatHolder, that means the state the
            // presenter writes stays readable from this scope.
            bindSingletonInScope(ClientChatsStateHolder::class)
            bindSingletonInScope(CreateChatHolder::class)
        })
    }

    @InjectPresenter
    lateinit var presenter: ChatsPresenter

    @ProvidePresenter
    fun providePresenter(): ChatsPresenter {
        return getScope().getInstance(ChatsPresenter::class.java)
    }


    private val chatsBinding: FragmentChatsBinding by getBind().stuff { FragmentChatsBinding.bind(requireView()) }

    private var currentTab: Int? = null

    /**
     * The tab is stored only when one is set; a null tab leaves the key out of the bundle.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        currentTab?.let { outState.putInt("STATE_CURRENT_TAB", it) }
        super.onSaveInstanceState(outState)
    }

    override fun shareLink(link: String) {
        tryToShare(link)
    }

    override fun showSelectorChatType() {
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
            onSuccess = {
                val selectedType = when (it) {
                    // Maps the sheet's option index to a chat type in list order: index 0
                    // (personal chat) is CLIENT_REALTOR and 1 (chat by ticket) is TICKET. Any
                    // other index falls back to CLIENT_REALTOR.
                    0 -> Chat.ChatType.CLIENT_REALTOR
                    1 -> Chat.ChatType.TICKET
                    else -> Chat.ChatType.CLIENT_REALTOR
                }
                presenter.openCreateChat(selectedType)
            }
        )
    }

    override fun configureTopBar(items: List<TopBarItem>) {
        chatsBinding.chatsTopBar.setItems(items)
    }
}
