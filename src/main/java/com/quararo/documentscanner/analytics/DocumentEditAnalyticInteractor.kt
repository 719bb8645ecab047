/*
 * Sends an analytics event through AnalyticsInteractor with a single documentsCount parameter; the
 * companion makes it callable without an instance.
 */
package com.quararo.documentscanner.analytics

import com.talmetec.AnalyticsInteractor
import com.talmetec.BaseAnalyticEvent

class DocumentEditAnalyticInteractor {
    companion object {
        fun sendEventWithDocsCount(event: BaseAnalyticEvent, documentsCount: Int) {
            AnalyticsInteractor.sendEvent(event, mapOf("documentsCount" to documentsCount))
        }
    }
}
