/*
 * Sends the OBJECTS_VIEW_OPEN_MAP_GIS analytics event when invoked, as a no-argument callback with
 * no other effect.
 */
package com.mirarel.featuresold.estate

import com.talmetec.AnalyticsInteractor
import com.veltario.objectsui.analytics.EstateAnalyticEvent

internal object OpenMapGisAction : () -> Unit{
    override fun invoke() {
        AnalyticsInteractor.sendEvent(EstateAnalyticEvent.OBJECTS_VIEW_OPEN_MAP_GIS)
    }
}
