/*
 * Resolved estate link; all fields nullable, ids already numeric.
 */
package com.quararo.objects.estate

data class EstateUrl(
    val domain: String?,
    val type: String?,
    val estateId: Long?,
    val specialistId: Long?,
    val isEcosystem: Boolean?,
)
