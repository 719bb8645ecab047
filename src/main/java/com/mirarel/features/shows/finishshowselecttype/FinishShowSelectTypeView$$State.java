/*
 * View state for FinishShowSelectTypeView. It declares no commands, so it relies entirely on
 * MvpViewState's behaviour.
 */
package com.mirarel.features.shows.finishshowselecttype;

import com.arellomobile.mvp.viewstate.MvpViewState;

public class FinishShowSelectTypeView$$State
		extends MvpViewState<FinishShowSelectTypeView>
		implements FinishShowSelectTypeView {

    public FinishShowSelectTypeView$$State() {
        super();
    }

}
