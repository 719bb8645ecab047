/*
 * Holds the screen state for the active delineation task, combining task details from toUi with
 * display flags such as loading, error and availability.
 */
package com.veltario.models.data.estate.delineationlayout

import com.veltario.models.data.internaltickets.specialist.SpecialistSpacePreviewUi
import com.veltario.models.mnemonic.internaltickets.InternalTaskStatus

data class ActiveDelineationTaskUi(
	val delineationTask: Boolean = false,
	val isAutomaticСreation: Boolean = false,
	val isAutoDelineationFinished: Boolean = false,
	private val canCreateTask: Boolean = false,
	val canCreateWithoutRawLayouts: Boolean = false,
	val taskId: Long? = null,
	val date: String? = null,
	val specialist: SpecialistSpacePreviewUi? = null,
	val status: InternalTaskStatus? = null,
	val isFlats: Boolean = false,
	val isDraftLayouts: Boolean = false,
	val isEnabled: Boolean = false,
	val isNotAvailable: Boolean = false,
	val isLoading: Boolean = false,
	val isError: Boolean = false
)
