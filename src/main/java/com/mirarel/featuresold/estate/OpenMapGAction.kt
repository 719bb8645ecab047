/*
 * Sends the OBJECTS_VIEW_OPEN_MAP_G analytics event when invoked, as a no-argument callback with
 * no other effect.
 */
package com.mirarel.featuresold.estate

import com.talmetec.AnalyticsInteractor
import com.veltario.objectsui.analytics.EstateAnalyticEvent

internal object OpenMapGAction : () -> Unit{
    override fun invoke() {
        AnalyticsInteractor.sendEvent(EstateAnalyticEvent.OBJECTS_VIEW_OPEN_MAP_G)
    }
}
