/*
 * Value holder for one integration error, with every field nullable.
 */
package com.core.models.data.ads

data class AdsIntegrationErrorEntity(
    val isNeedShow: Boolean?,
    val title: String?,
    val manual: String?
)
