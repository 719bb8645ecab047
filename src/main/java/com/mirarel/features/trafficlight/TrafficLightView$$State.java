package com.mirarel.features.trafficlight;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.viewstate.MvpViewState;

/**
 * Defines no commands, so this state queues and replays nothing itself.
 */
public class TrafficLightView$$State
		extends MvpViewState<Object>
		implements MvpView {

    public TrafficLightView$$State() {
        super();
    }

}
