/*
 * Chat screen that reads its ChatArg from the fragment arguments and binds it into its Toothpick
 * scope, so the ChatPresenter taken from that scope can receive it. newInstance stores the
 * argument under CHAT_ARG_KEY. The Moxy binder fills chatPresenter through providePresenter, and
 * presenter lazily returns that field. Reading presenter before binding therefore fails on the
 * uninitialized lateinit.
 */
package com.mirarel.features.chats.chat

import android.os.Bundle
import client.veltario.com.android.toothpick.injector.ToothpickInjector
import client.veltario.com.android.toothpick.injector.bindToInstance
import com.veltario.echat.chats.ChatArg
import com.quararo.chatriesui.chat.basechat.BaseChatPresenter
import com.quararo.chatriesui.chat.echat.EChatFragment
import toothpick.config.Module

class ChatFragment : EChatFragment() {

    companion object {
        fun newInstance(chatArg: ChatArg): ChatFragment {
            val fragment = ChatFragment()
            val args = Bundle()

            args.putParcelable(CHAT_ARG_KEY, chatArg)
            fragment.arguments = args
            return fragment
        }

        const val CHAT_ARG_KEY = "CHAT_ARG"
    }

    lateinit var chatPresenter: ChatPresenter

    fun providePresenter(): ChatPresenter {
        return scope.getInstance(ChatPresenter::class.java)
    }

    override val presenter: BaseChatPresenter by lazy { chatPresenter }

    /**
     * Throws if the fragment was created without the argument that newInstance stores.
     */
    private val chatArg: ChatArg by lazy {
        arguments?.get(CHAT_ARG_KEY) as ChatArg?
                ?: throw NullPointerException("No argument for key [$CHAT_ARG_KEY] in ${javaClass.simpleName}")
    }

    override val injector = ToothpickInjector {
        installModules(Module().apply {
            bindToInstance(ChatArg::class, chatArg)
        })
    }
}
