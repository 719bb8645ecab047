/*
 * Declares a single argumentless action that sends an analytics event.
 */
package com.talmetec

interface EventSender {
    fun sendEvent()
}
