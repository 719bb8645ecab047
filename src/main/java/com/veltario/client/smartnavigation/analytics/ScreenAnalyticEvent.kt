/*
 * Analytics event whose name is any string passed at construction.
 */
package com.veltario.client.smartnavigation.analytics

import com.talmetec.BaseAnalyticEvent

class ScreenAnalyticEvent(override val eventName: String) : BaseAnalyticEvent {
	companion object
}
