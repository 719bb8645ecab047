/*
 * UI-ready preview of an accessible juristic task, produced by InternalJuristicTask.toPreviewUi.
 * The title has already been resolved for the task type, and the creation date has already been
 * formatted as display text.
 */
package com.veltario.models.data.internaltickets.juristic

import com.veltario.models.data.internaltickets.specialist.SpecialistSpacePreviewUi
import com.veltario.models.mnemonic.internaltickets.InternalTaskStatus
import com.veltario.models.mnemonic.internaltickets.InternalTaskType

data class JuristicTaskPreviewUi(
    val id: Long,
    val title: String?,
    val date: String,
    val type: InternalTaskType,
    val status: InternalTaskStatus,
    val specialist: SpecialistSpacePreviewUi?,
    val lastComment: String?,
    val isCanNotify: Boolean
)
