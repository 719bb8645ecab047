/*
 * Carries one selectable status option for display, with its price, currency and description text.
 */
package com.core.models.data.ads

/**
 * dayLimit and isDescriptionVisible can be passed in but cannot be read from outside this class.
 */
data class AdditionalUi(
    val statusId: Long,
    val addType: String,
    val price: Int?,
    private val dayLimit: String?,
    val currencySymbol: String?,
    val premiumDescription: String,
    val isSelect: Boolean = false,
    private val isDescriptionVisible: Boolean = false,
    val value: String?
)
