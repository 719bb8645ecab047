/*
 * Binds the socket lifecycle observer, OmniChatInteractor and OmniChatRepository through
 * bindSingletonInScope as soon as the module is constructed, for any scope that installs it.
 */
package com.quararo.chat

import client.veltario.com.android.toothpick.injector.bindSingletonInScope

import com.quararo.chat.lifecycle.SocketLifecycle
import com.quararo.chat.omnichat.OmniChatInteractor
import com.quararo.chat.omnichat.OmniChatRepository

import toothpick.config.Module

class ChatModule : Module() {
    init {
        bindSingletonInScope(SocketLifecycle::class)
        bindSingletonInScope(OmniChatInteractor::class)
        bindSingletonInScope(OmniChatRepository::class)
    }
}
