/*
 * View state for BaseTrainingView. It adds no command methods and relies on MvpViewState for
 * everything.
 */
package com.mirarel.features.training.base;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.viewstate.MvpViewState;

public class BaseTrainingView$$State
		extends MvpViewState<BaseTrainingView>
		implements BaseTrainingView {

    public BaseTrainingView$$State() {
        super();
    }

}
