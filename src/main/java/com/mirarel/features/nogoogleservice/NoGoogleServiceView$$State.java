package com.mirarel.features.nogoogleservice;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.viewstate.MvpViewState;

/**
 * Defines no commands, so this state queues and replays nothing itself.
 */
public class NoGoogleServiceView$$State
		extends MvpViewState<Object>
		implements MvpView {

    public NoGoogleServiceView$$State() {
        super();
    }

}
