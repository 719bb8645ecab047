/*
 * View state for NoGoogleServiceView that adds no commands of its own. Its constructor only runs
 * MvpViewState's constructor.
 */
package com.mirarel.features.nogoogleservice;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.viewstate.MvpViewState;

public class NoGoogleServiceView$$State
		extends MvpViewState<NoGoogleServiceView>
		implements NoGoogleServiceView {

    public NoGoogleServiceView$$State() {
        super();
    }

}
