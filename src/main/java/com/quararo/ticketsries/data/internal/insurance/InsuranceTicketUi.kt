/*
 * Insurance ticket display model, with its program rows as InsuranceProgramUi and an optional
 * status and specialist.
 */
package com.quararo.ticketsries.data.internal.insurance

import com.core.models.data.specialist.SpecialistPreviewUi

data class InsuranceTicketUi(
    val status: String?,
    val programTypeName: String,
    val programs: List<InsuranceProgramUi>,
    val specialist: SpecialistPreviewUi?,
    val commentsCount: Int,
)
