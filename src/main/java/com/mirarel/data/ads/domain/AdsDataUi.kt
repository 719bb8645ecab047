/*
 * Holds one ad's display data as an immutable value with nullable ids and texts.
 */
package com.mirarel.data.ads.domain

/**
 * Omitted flags default to false; shouldShowIntegrationError also accepts an explicit null.
 */
data class AdsDataUi(
    val uplexrObjectId: Long?,
    val uploadId: Long?,
    val title: String?,
    val subtitle: String?,
    val integrationErrorTitle: String? = null,
    val integrationErrorManual: String? = null,
    val additionalStatus: String?,
    val auction: String?,
    val shouldShowButton: Boolean = false,
    val shouldShowIntegrationError: Boolean? = false,
    val isSelectObject: Boolean = false,
    val isEditLock: Boolean = false,
    val isCanceledAd: Boolean = false
)
