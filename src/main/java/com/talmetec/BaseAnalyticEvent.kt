/*
 * Gives each analytics event the name that is sent to providers.
 */
package com.talmetec

interface BaseAnalyticEvent {
    val eventName: String
}
