/*
 * Same fields as AdsIntegrationErrorEntity, except that isNeedShow is private.
 */
package com.core.models.data.ads

data class AdsIntegrationErrors(
    private val isNeedShow: Boolean?,
    val title: String?,
    val manual: String?
)
