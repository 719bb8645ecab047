/*
 * View contract: the presenter pushes the full flag list through setFlags.
 */
package com.veltario.featureflagsui

import com.arellomobile.mvp.MvpView
import com.veltario.featureflags.FeatureFlags

interface FeatureFlagsView : MvpView {
    fun setFlags(flags: List<FeatureFlags>)
}
