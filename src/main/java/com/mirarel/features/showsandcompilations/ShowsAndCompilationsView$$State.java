package com.mirarel.features.showsandcompilations;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.viewstate.MvpViewState;

/**
 * Defines no commands, so this state queues and replays nothing itself.
 */
public class ShowsAndCompilationsView$$State
		extends MvpViewState<Object>
		implements MvpView {

    public ShowsAndCompilationsView$$State() {
        super();
    }

}
