/*
 * Holds the current top bar state, starting at NONE, and replays the latest value to each new
 * observer.
 */
package com.mirarel.features.searchhistory

import com.jakewharton.rxrelay2.BehaviorRelay

class SubscribesTopBarHolder {
    private val topBarState = BehaviorRelay.createDefault(SubscribesTopBarState.NONE)

    fun observeTopBarState() = topBarState.hide()

    fun setTopBarState(value : SubscribesTopBarState) { topBarState.accept(value)}
}
