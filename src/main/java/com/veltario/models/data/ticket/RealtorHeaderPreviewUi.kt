/*
 * Header display data; subtitle is null when no user matched.
 */
package com.veltario.models.data.ticket

data class RealtorHeaderPreviewUi(
    val title: String,
    val subtitle: String?
)
