/*
 * Hosts a single consultant chat. newInstance stores the chat id in the fragment arguments. The
 * injector installs a module that binds that id, wrapped in PrimitiveWrapper and named by ChatId,
 * so the presenter taken from the scope can receive it. The base class reaches the same presenter
 * through a lazy alias.
 */
package com.mirarel.features.chats.omnichat

import android.os.Bundle
import client.veltario.com.android.toothpick.injector.ToothpickInjector
import com.core.stuffs.di.PrimitiveWrapper
import com.quararo.chatriesui.chat.basechat.BaseChatFragment
import com.quararo.chatriesui.chat.basechat.BaseChatPresenter
import com.quararo.chatriesui.di.ChatId
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import toothpick.config.Module

class OmniChatFragment : BaseChatFragment() {

    companion object {
        fun newInstance(chatId: Long): OmniChatFragment {
            return OmniChatFragment().apply {
                arguments = Bundle().apply {
                    putLong("CHAT_ID", chatId)
                }
            }
        }
    }

    @InjectPresenter
    lateinit var omniChatPresenter: OmniChatPresenter

    override val presenter: BaseChatPresenter by lazy { omniChatPresenter }

    // Read lazily from the fragment arguments set in newInstance
    private val chatId: Long by lazy {
        (arguments?.get("CHAT_ID")
            ?: throw NullPointerException("No argument for key [CHAT_ID] in ${javaClass.simpleName}")) as Long
    }

    /**
     * chatId is read when this block runs, so the arguments must already hold CHAT_ID. If the key
     * is missing, the read throws instead of binding a default id.
     */
    override val injector: ToothpickInjector =
        ToothpickInjector {
            installModules(Module().apply {
                bind(PrimitiveWrapper::class.java).withName(ChatId::class.java)
                    .toInstance(PrimitiveWrapper(chatId))
            })
        }

    @ProvidePresenter
    fun providePresenter(): OmniChatPresenter {
        return scope.getInstance(OmniChatPresenter::class.java)
    }
}
