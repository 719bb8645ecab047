/*
 * Domain model of a delineation task, built from DelineationResponse, in which only the specialist
 * may be null.
 */
package com.veltario.models.data.estate.delineationlayout

import com.veltario.models.data.internaltickets.specialist.SpecialistSpace
import com.veltario.models.mnemonic.internaltickets.InternalTaskStatus
import java.util.Date

data class Delineation(
	val taskId: Long,
	val status: InternalTaskStatus,
	val createdAt: Date,
	val specialist: SpecialistSpace?
)
