/*
 * A singleton no-argument callback that sends the SHOW_STATUS_OPEN_MAP_GIS analytics event each
 * time it is invoked.
 */
package com.mirarel.featuresold.shows.detail.status

import com.talmetec.AnalyticsInteractor
import com.veltario.objectsui.analytics.EstateAnalyticEvent

object OpenMapGisAnalytics : () -> Unit {
    override operator fun invoke() {
        AnalyticsInteractor.sendEvent(EstateAnalyticEvent.SHOW_STATUS_OPEN_MAP_GIS)
    }
}
