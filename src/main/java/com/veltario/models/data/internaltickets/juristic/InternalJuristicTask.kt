package com.veltario.models.data.internaltickets.juristic

import com.core.stuffs.date.convertBySDF
import com.core.stuffs.resources.ResourceManager
import com.veltario.models.R
import com.veltario.models.data.internaltickets.specialist.SpecialistSpace
import com.veltario.models.data.internaltickets.specialist.toSpecialistSpacePreviewUi
import com.veltario.models.mnemonic.internaltickets.InternalTaskStatus
import com.veltario.models.mnemonic.internaltickets.InternalTaskType
import java.util.Date

data class InternalJuristicTask(
    private val taskId: Long,
    private val title: String?,
    val createdAt: Date,
    val type: InternalTaskType,
    val status: InternalTaskStatus,
    private val specialist: SpecialistSpace?,
    private val isCanNotify: Boolean,
    private val lastComment: String?,
    val isAccessible: Boolean
) {

        /**
         * The return type is Any, so callers must check which preview class they received before
         * using it.
         */
        fun toPreviewUi(resources: ResourceManager): Any {
            return if (isAccessible) {
                // Dots are stripped from the formatted date, so an abbreviated month ending in a
                // dot loses it. The remaining fields are passed through unchanged.
                JuristicTaskPreviewUi(
                    taskId,
                    when (type) {
                        // JURISTIC_SUPPORT tasks show a fixed string resource as their header
                        // instead of the server title. Every other type keeps title, which may be
                        // null.
                        InternalTaskType.JURISTIC_SUPPORT -> resources.getString(R.string.lawyer_ticket_header)
                        else -> title
                    },
                    convertBySDF(createdAt, "dd MMM yyyy, HH:mm").replace(".", ""),
                    type,
                    status,
                    specialist?.toSpecialistSpacePreviewUi(),
                    lastComment,
                    isCanNotify,
                )
            } else {
                UnavailableJuristicTaskPreviewUi(
                    taskId,
                    when (type) {
                        // The same title rule as in the accessible branch applies, so both preview
                        // kinds show identical headers for the same task.
                        InternalTaskType.JURISTIC_SUPPORT -> resources.getString(R.string.lawyer_ticket_header)
                        else -> title
                    },
                )
            }
        }

    companion object
}
