/*
 * Moxy view state for StubChatView. It declares no command methods, so all its behaviour comes
 * from MvpViewState.
 */
package com.mirarel.features.chats.stubchat;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.viewstate.MvpViewState;

public class StubChatView$$State
		extends MvpViewState<StubChatView>
		implements StubChatView {

    public StubChatView$$State() {
        super();
    }

}
