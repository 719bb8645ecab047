/*
 * Flags for which specialists can be notified. isAnyAvailable is true when any flag is set.
 */
package com.quararo.ticketsries.documentsold.inform

data class NotifySpecialists(
    val broker: Boolean,
    val lawyer: Boolean,
    val auditor: Boolean,
){
    fun isAnyAvailable(): Boolean {
        return broker || lawyer || auditor
    }
}
