package com.mirarel.features.chats.stubchat

import com.arellomobile.mvp.MvpView

/**
 * The screen takes no commands from its presenter; its actions go straight to the presenter.
 */
interface StubChatView : MvpView
