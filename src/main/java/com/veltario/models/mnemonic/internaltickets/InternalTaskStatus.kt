/*
 * Defines the eight statuses an internal task can have, each with an id, a label resource and a
 * display color, plus a lookup by id and fixed groupings of statuses.
 */
package com.veltario.models.mnemonic.internaltickets

import com.core.models.space.mnemonics.SpaceMnemonic
import com.core.stuffs.resources.ColorDesc
import com.veltario.models.R

enum class InternalTaskStatus(override val id: Long, override val res: Int, val color: ColorDesc) : SpaceMnemonic {
    PLANING(1, R.string.shared_planning, ColorDesc.textSecondary),
    IN_QUEUE(2, R.string.shared_in_queue, ColorDesc.textSecondary),
    IN_WORK(3, R.string.shared_status_opened, ColorDesc.systemSuccess),
    STOPPED(4, R.string.shared_stopped, ColorDesc.systemWarning),
    COMPLETED_PARTLY(5, R.string.shared_completed_partly, ColorDesc.systemWarning),
    COMPLETED(6, R.string.shared_completed, ColorDesc.systemSuccess),
    FAILED(7, R.string.shared_failed, ColorDesc.systemError),
    CANCEL(8, R.string.shared_cancel, ColorDesc.systemError);

    companion object {
        /**
         * An id that matches no constant falls back to the first constant, so an unrecognised
         * status reads as PLANING.
         */
        operator fun get(id: Long) = SpaceMnemonic.get(InternalTaskStatus.values(), id) ?: values().first()

        /**
         * Unlike isActiveStatus, this group also holds COMPLETED_PARTLY; together with
         * closedInternalStatus it covers all eight statuses.
         */
        val workInternalStatus
            get() = listOf(PLANING, IN_QUEUE, IN_WORK, STOPPED, COMPLETED_PARTLY)

        val closedInternalStatus
            get() = listOf(InternalTaskStatus.COMPLETED, InternalTaskStatus.FAILED, InternalTaskStatus.CANCEL)
    }

    /**
     * A new list is built on every call, and COMPLETED_PARTLY does not count as active here.
     */
    val isActiveStatus get() = arrayListOf(PLANING, IN_QUEUE, IN_WORK, STOPPED).contains(this)
}
