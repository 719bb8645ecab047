/*
 * Sends an event under a name fixed at construction, or does nothing when that name is null.
 */
package com.talmetec

class EventSenderImpl(
    private val analyticEventName: String?
) : EventSender {

    override fun sendEvent() {
        analyticEventName?.let { name ->
            AnalyticsInteractor.sendEvent(object : BaseAnalyticEvent {
                override val eventName = name
            })
        }
    }

}
