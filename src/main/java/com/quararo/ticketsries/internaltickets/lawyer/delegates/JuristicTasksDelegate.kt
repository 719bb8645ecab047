/*
 * Renders a juristic task preview as a recycler item and sends its clicks to a Listener. A full
 * bind fills the header, task info, comment and notify button, then ends with the status step. A
 * bind whose payloads include CHANGE_STATUS runs only that status step, so the status tag and
 * notify button visibility refresh while everything else stays as last bound. Both clickable views
 * go through setOnSingleClickListener, which drops repeat taps inside a time window.
 */
package com.quararo.ticketsries.internaltickets.lawyer.delegates

import android.os.SystemClock
import android.view.View
import android.view.ViewGroup
import com.core.stuffs.android.recycler.EasyDelegate
import com.core.stuffs.android.view.inflate
import com.core.stuffs.resources.ColorDesc
import com.veltario.models.data.internaltickets.juristic.JuristicTaskPreviewUi
import com.veltario.models.mnemonic.internaltickets.InternalTaskStatus
import com.veltario.models.mnemonic.internaltickets.InternalTaskType
import com.veltario.uikit.cardRequest.StatusTicketTag
import com.veltario.uikit.cell.CellV2Item
import com.veltario.uikit.extensions.setGone
import com.quararo.ticketsries.R

/**
 * Sets a click listener that ignores clicks coming within [delay] ms of the previous accepted one.
 */
internal inline fun View.setOnSingleClickListener(delay: Long = 2000L, crossinline onClick: (View) -> Unit) {
    // Each call installs a new listener object with its own mLastClickTime, so binding a view
    // again starts a fresh window. With the default delay of 2000 ms, a click at 10000 ms is
    // accepted, a click at 11500 ms is ignored, and a click at 12000 ms is accepted because the
    // gap is not below delay.
    setOnClickListener(object : View.OnClickListener {
        private var mLastClickTime = 0L

        override fun onClick(view: View) {
            // An ignored click leaves mLastClickTime unchanged, so the window is always measured
            // from the last accepted click.
            if (SystemClock.elapsedRealtime() - mLastClickTime < delay) {
                return
            }
            mLastClickTime = SystemClock.elapsedRealtime()
            onClick(view)
        }
    })
}

internal class JuristicTasksDelegate(
    private val listener: Listener
) : EasyDelegate<Any, JuristicTaskPreviewUi, JuristicTasksViewHolder>() {

    override fun isForViewType(item: Any): Boolean {
        return item is JuristicTaskPreviewUi
    }

    override fun onCreateViewHolder(parent: ViewGroup): JuristicTasksViewHolder {
        return JuristicTasksViewHolder(parent.inflate(R.layout.item_juristic_task))
    }

    override fun onBindViewHolder(
        item: JuristicTaskPreviewUi,
        holder: JuristicTasksViewHolder,
        payloads: List<Any>
    ) {
        // Any payload list that contains CHANGE_STATUS takes the partial path, even if it also
        // holds other payloads. An empty list falls through to the full bind.
        if (payloads.contains(CHANGE_STATUS)) {
            bindChangeStatus(item, holder)
        } else {
            bindDefault(item, holder)
        }
    }

    private fun bindDefault(item: JuristicTaskPreviewUi, holder: JuristicTasksViewHolder) {
        holder.header.decorateTextFirst { setText(item.title) }
        // Only JURISTIC_SUPPORT tasks get a clickable header with a chevron. The else branch
        // clears the listener and the icon so that a recycled holder last bound to a support task
        // does not keep them.
        when (item.type) {
            InternalTaskType.JURISTIC_SUPPORT -> {
                holder.header.isEnabled = true
                holder.header.setOnSingleClickListener {
                    listener.onContractClick(item.id)
                }
                holder.header.itemRightSecond = CellV2Item.IconRes(R.drawable.ic_chevron_right, ColorDesc.iconNormal)
            }
            else -> {
                holder.header.isEnabled = false
                holder.header.setOnClickListener(null)
                holder.header.itemRightSecond = CellV2Item.None
            }
        }

        holder.taskInfo.setTitle(holder.taskInfo.context.getString(R.string.shared_id, item.id))
        holder.taskInfo.setSubtitle(item.date)
        // With no specialist, a placeholder string is shown with a null avatar.
        item.specialist?.let {
            holder.taskInfo.setSpecialist(it.fio, it.avatar, true)
        } ?: holder.taskInfo.setSpecialist(holder.taskInfo.context.getString(R.string.shared_no_specialist), null, true)

        holder.comment.setContent(item.lastComment)
        holder.comment.setGone(item.lastComment == null)

        // Audit tasks get the auditor label and icon. Every other type, including
        // JURISTIC_SUPPORT, shares one alternative label and icon pair.
        holder.notifyBtn.setText(
            when (item.type) {
                InternalTaskType.JURISTIC_AUDIT -> R.string.shared_notify_auditor
                else -> R.string.lawyer_ticket_notify_employee_seb
            }
        )
        holder.notifyBtn.setIcon(
            when (item.type) {
                InternalTaskType.JURISTIC_AUDIT -> R.drawable.ic_record_voice_over
                else -> R.drawable.ic_admin_panel_settings
            },
            ColorDesc.accentDynamicNormal
        )
        holder.notifyBtn.setOnSingleClickListener {
            listener.onNotifyClick(item.id, item.type)
        }

        // This runs last so a full bind also applies the status tag and notify visibility, and
        // both bind paths leave those two views in the same state.
        bindChangeStatus(item, holder)
    }

    private fun bindChangeStatus(item: JuristicTaskPreviewUi, holder: JuristicTasksViewHolder) {
        // Statuses are grouped into tag styles. Any status not listed also falls back to Warning,
        // the same style as COMPLETED_PARTLY and STOPPED.
        val statusTag = when (item.status) {
            InternalTaskStatus.PLANING, InternalTaskStatus.IN_QUEUE -> {
                StatusTicketTag.Gray50(item.status.res)
            }
            InternalTaskStatus.FAILED, InternalTaskStatus.CANCEL -> {
                StatusTicketTag.Error(item.status.res)
            }
            InternalTaskStatus.COMPLETED_PARTLY, InternalTaskStatus.STOPPED -> {
                StatusTicketTag.Warning(item.status.res)
            }
            InternalTaskStatus.COMPLETED -> {
                StatusTicketTag.Success(item.status.res)
            }
            InternalTaskStatus.IN_WORK -> {
                StatusTicketTag.Info(item.status.res)
            }
            else -> {
                StatusTicketTag.Warning(item.status.res)
            }
        }
        holder.taskInfo.setTitleTag(statusTag)

        // Visibility is recomputed on every status refresh. A payload-only update can therefore
        // show or hide the button while keeping the click handler from the last full bind.
        holder.notifyBtn.setGone(!item.isCanNotify)
    }

    /**
     * onContractClick fires only from the header of a JURISTIC_SUPPORT task. onNotifyClick
     * receives the task type along with its id.
     */
    interface Listener {
        fun onContractClick(id: Long)
        fun onNotifyClick(id: Long, type: InternalTaskType)
    }

    companion object {
        /**
         * onBindViewHolder matches this against payload entries by equality, so the sender must
         * pass an equal string.
         */
        const val CHANGE_STATUS = "CHANGE_STATUS"
    }
}
