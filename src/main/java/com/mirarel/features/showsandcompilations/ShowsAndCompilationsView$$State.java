/*
 * View state for ShowsAndCompilationsView. It declares no methods and only calls the MvpViewState
 * constructor when built.
 */
package com.mirarel.features.showsandcompilations;

import com.arellomobile.mvp.viewstate.MvpViewState;

public class ShowsAndCompilationsView$$State
		extends MvpViewState<ShowsAndCompilationsView>
		implements ShowsAndCompilationsView {

    public ShowsAndCompilationsView$$State() {
        super();
    }

}
