/*
 * Shared presenter for chat tabs. It exits through the router and accepts adapter, banner and
 * placeholder callbacks. What creating a chat does is left to subclasses.
 */
package com.mirarel.features.chats.list

import com.core.models.data.chat.echat.Chat
import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.veltario.basemvp.RxMvpPresenter
import com.veltario.client.smartnavigation.android.fragment.FragmentRouter
import com.veltario.uikit.banner.ApplicationBanner
import com.veltario.uikit.banner.ApplicationBannerListener
import com.veltario.uikit.placeholder.PlaceholderView
import com.quararo.chatriesui.chats.adapter.ChatsAdapter

abstract class BaseChatTabPresenter(
    private val fragmentRouter: FragmentRouter,
    override val schedulers: SchedulersProvider
) :
    RxMvpPresenter<BaseChatTabView>(),
    ApplicationBannerListener,
    ChatsAdapter.Listener,
    PlaceholderView.Listener {

    companion object

    fun onBackClick() {
        fragmentRouter.exit()
    }

    /**
     * These banner and placeholder callbacks do nothing here. They are open overrides, so
     * subclasses may replace them.
     */
    override fun onBannerShow(banner: ApplicationBanner) = Unit

    override fun onStubActionClick() = Unit

    override fun onStubErrorActionClick() = Unit

    override fun onNegativeClick(banner: ApplicationBanner) = Unit

    override fun onPositiveClick(banner: ApplicationBanner) = Unit

    /**
     * Called from the empty-state centre button. Each subclass decides what starting a chat does.
     */
    abstract fun onCreateChat()

    /**
     * Receives the type picked in the chat-type sheet. By default it does nothing, so a subclass
     * must override it for the choice to have an effect.
     */
    open fun openCreateChat(createChatType: Chat.ChatType) = Unit
}
