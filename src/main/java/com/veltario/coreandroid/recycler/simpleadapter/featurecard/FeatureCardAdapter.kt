/*
 * An EasyAdapter over Any items with a single feature-card delegate; the grid or linear subclass
 * passed in decides the card layout.
 */
package com.veltario.coreandroid.recycler.simpleadapter.featurecard

import com.core.stuffs.android.recycler.EasyAdapter
import com.veltario.coreandroid.recycler.simpleadapter.featurecard.delegate.FeatureCardDelegate

class FeatureCardAdapter(
    delegate: FeatureCardDelegate
) : EasyAdapter<Any>(delegate)
