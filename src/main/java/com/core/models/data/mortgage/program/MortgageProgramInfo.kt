/*
 * Display model for one mortgage program. It holds bank branding, rate and payment strings,
 * condition lists of ConditionsSimpleView and rate rows of InteresRatesSimpleView.
 */
package com.core.models.data.mortgage.program

import com.veltario.glide.VeltarioImage

/**
 * Because this is a data class, equality and copy cover all nineteen properties. Only percentUs,
 * paymentUs, bankName and logoColor are nullable.
 */
data class MortgageProgramInfo(
        val id: Long,
        val bankImageRound: VeltarioImage,
        val bankTitle: String,
        val isZeroPayment: Boolean,
        val percentBank: String,
        val paymentBank: String,
        val percentUs: String?,
        val paymentUs: String?,
        val programText: String,
        val programDescription: String,
        val lowestPercent: Float,
        val borrowerRequirementsList: List<ConditionsSimpleView>,
        val repaymentTermsList: List<ConditionsSimpleView>,
        val creditTermsList: List<ConditionsSimpleView>,
        val interestRatesList: List<InteresRatesSimpleView>,
        val bankName: String?,
        val programTypes: List<String>,
        val percentId: Long,
        val logoColor: String?
)
