/*
 * Sends the copy-parameter event with the given name under the key "name", so
 * sendParamCopiedEvent("area") passes mapOf("name" to "area").
 */
package com.veltario.objectsui.analytics

import com.talmetec.AnalyticsInteractor

object ObjectAnalyticInteractor {

    fun sendParamCopiedEvent(paramName: String) {
        AnalyticsInteractor.sendEvent(
            EstateAnalyticEvent.OBJECTS_VIEW_COPY_PARAM,
            mapOf("name" to paramName)
        )
    }
}
