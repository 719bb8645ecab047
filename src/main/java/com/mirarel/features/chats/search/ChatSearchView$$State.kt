package com.mirarel.features.chats.search

import com.arellomobile.mvp.viewstate.MvpViewState

/**
 * The view has no commands, so this state replays nothing.
 */
class `ChatSearchView$$State` : MvpViewState<ChatSearchView>(), ChatSearchView
