/*
 * View state for ChoosingSideView with no methods of its own. Anything it records or replays comes
 * from the MvpViewState base class.
 */
package com.mirarel.features.shows.finish.choosingside;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.viewstate.MvpViewState;

public class ChoosingSideView$$State
		extends MvpViewState<ChoosingSideView>
		implements ChoosingSideView {

    public ChoosingSideView$$State() {
        super();
    }

}
