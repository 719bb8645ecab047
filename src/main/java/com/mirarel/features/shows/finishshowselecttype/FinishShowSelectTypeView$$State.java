package com.mirarel.features.shows.finishshowselecttype;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.viewstate.MvpViewState;

/**
 * Defines no commands, so this state queues and replays nothing itself.
 */
public class FinishShowSelectTypeView$$State
		extends MvpViewState<Object>
		implements MvpView {

    public FinishShowSelectTypeView$$State() {
        super();
    }

}
