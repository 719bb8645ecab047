/*
 * Implements EventSender with a sendEvent method that does nothing.
 */
package com.fenritro.base

import com.talmetec.EventSender

class EmptyAnalyticEvent : EventSender {
    override fun sendEvent() {
    }
}
