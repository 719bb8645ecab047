/*
 * Pairs an integration error's optional type and message for display.
 */
package com.core.models.data.ads

data class AdIntegrationErrorUi(
    val typeError: String?,
    val messageError: String?
)
