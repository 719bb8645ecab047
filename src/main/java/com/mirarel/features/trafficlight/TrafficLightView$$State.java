/*
 * View state for TrafficLightView that defines no commands. Every behaviour it has is inherited
 * from MvpViewState.
 */
package com.mirarel.features.trafficlight;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.viewstate.MvpViewState;

public class TrafficLightView$$State
		extends MvpViewState<TrafficLightView>
		implements TrafficLightView {

    public TrafficLightView$$State() {
        super();
    }

}
