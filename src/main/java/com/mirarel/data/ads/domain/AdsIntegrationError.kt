/*
 * Pairs a nullable show flag with the error's title and manual text.
 */
package com.mirarel.data.ads.domain

data class AdsIntegrationError(
    val isNeedShow: Boolean?,
    val title: String?,
    val manual: String?
)
