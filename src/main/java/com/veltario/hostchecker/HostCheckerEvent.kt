/*
 * Defines the four analytics events that HostCheckerRepository sends: a success and an error event
 * for the availability check, and the same pair for IP resolution.
 */
package com.veltario.hostchecker

import com.talmetec.BaseAnalyticEvent

enum class HostCheckerEvent(override val eventName: String) : BaseAnalyticEvent {
    HOST_CHECKER_AVAILABLE_SUCCESS("HOST_CHECKER_available_success"),
    HOST_CHECKER_AVAILABLE_ERROR("HOST_CHECKER_available_error"),
    HOST_CHECKER_IP_ADDRESS_RESOLVED("HOST_CHECKER_ip_address_resolved"),
    HOST_CHECKER_IP_ADDRESS_ERROR("HOST_CHECKER_ip_address_error")
}
