/*
 * Maps the domain state of the active delineation task to its UI model, turning the manual flag
 * around into automatic creation.
 */
package com.veltario.models.data.estate.delineationlayout

import com.core.stuffs.date.convertBySDF
import com.veltario.models.data.internaltickets.specialist.toSpecialistSpacePreviewUi

data class ActiveDelineationTask(
	val isManual: Boolean,
	val isAutoDelineationFinished: Boolean,
	val canCreateWithoutRawLayouts: Boolean,
	val delineationTask: Delineation?
) {
	/**
	 * Task id, specialist and status stay null when there is no delineation, every period is
	 * removed from the formatted date, and two flags are always set to false.
	 */
	fun toUi(): ActiveDelineationTaskUi =
		ActiveDelineationTaskUi(
			delineationTask = false,
			isAutomaticСreation = !isManual,
			isAutoDelineationFinished = isAutoDelineationFinished,
			canCreateTask = false,
			canCreateWithoutRawLayouts = canCreateWithoutRawLayouts,
			taskId = delineationTask?.taskId,
			date = delineationTask?.createdAt.convertBySDF("dd MMM yyyy, HH:mm").replace(".", ""),
			specialist = delineationTask?.specialist?.toSpecialistSpacePreviewUi(),
			status = delineationTask?.status
		)
}
