/*
 * Display-ready bank row. The text fields are null when a figure is hidden, and programsIds is
 * never null.
 */
package com.core.models.data.mortgage.bank

import com.veltario.glide.VeltarioImage

data class MortgageBankPreviewUi constructor(
    val id: Long,
    val name: String,
    val iconRound: VeltarioImage,
    val percentBank: String?,
    val paymentBank: String?,
    val percentUs: String?,
    val paymentUs: String?,
    val color: String?,
    val programsIds: List<Long>
)
