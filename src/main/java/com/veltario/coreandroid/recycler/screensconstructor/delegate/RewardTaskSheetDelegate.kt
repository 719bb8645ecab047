/*
 * Builds a vertical card with three text lines for a reward task and fills them on each bind.
 * onCreateViewHolder makes the lines in a fixed order: task info, then substatus, then specialist,
 * each added to the container as it is made, and the holder keeps them by role. onBindViewHolder
 * sets each text and hides blank lines. It wires a tap on the specialist line only when both an id
 * and a listener exist.
 */
package com.veltario.coreandroid.recycler.screensconstructor.delegate

import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.core.stuffs.android.recycler.EasyDelegate
import com.veltario.coreandroid.R
import com.veltario.coreandroid.recycler.screensconstructor.element.RewardTaskSheetElement
import com.veltario.uikit.extensions.applyPadding
import com.veltario.uikit.extensions.setGone
import com.veltario.uikit.text.ProximaTextView

/**
 * Shows a reward task: its description, its substatus and the responsible specialist, whose tap
 * goes to the listener with the specialist's id and name.
 */
class RewardTaskSheetDelegate(private val listener: Listener?) :
    EasyDelegate<Any, RewardTaskSheetElement, RewardTaskSheetDelegate.RewardTaskHolder>() {

    override fun isForViewType(item: Any): Boolean = item is RewardTaskSheetElement

    override fun onCreateViewHolder(parent: ViewGroup): RewardTaskHolder {
        val context = parent.context
        val container = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            layoutParams = RecyclerView.LayoutParams(MATCH_PARENT, WRAP_CONTENT)
            applyPadding(start = R.dimen.spacing_h, end = R.dimen.spacing_h, bottom = R.dimen.spacing_h)
        }
        // Makes one styled text line and appends it to container at once, so the call order below
        // sets the top-to-bottom order.
        fun line(style: Int) = ProximaTextView(context).apply {
            layoutParams = LinearLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT)
            applyTextAppearance(style)
            applyPadding(top = R.dimen.spacing_m)
            container.addView(this)
        }
        return RewardTaskHolder(
            container,
            taskInfo = line(R.style.Body),
            substatus = line(R.style.Subhead_Secondary),
            specialist = line(R.style.Subhead)
        )
    }

    override fun onBindViewHolder(item: RewardTaskSheetElement, holder: RewardTaskHolder, payloads: List<Any>) {
        holder.taskInfo.showText(item.taskInfo)
        holder.substatus.showText(item.substatus)
        holder.specialist.showText(item.specialistFio)
        // Copied to a local so the null check smart-casts and the lambda captures a non-null Long.
        val specialistId = item.specialistId
        if (specialistId != null && listener != null) {
            holder.specialist.setOnClickListener { listener.onClickSpecialist(specialistId, item.specialistFio) }
        } else {
            // The listener is cleared explicitly, because a recycled holder may still carry the
            // previous item's click listener.
            holder.specialist.setOnClickListener(null)
        }
    }

    /**
     * Null, empty or whitespace-only text hides the line; any other text shows it.
     */
    private fun ProximaTextView.showText(value: String?) {
        text = value
        setGone(value.isNullOrBlank())
    }

    class RewardTaskHolder(
        view: LinearLayout,
        val taskInfo: ProximaTextView,
        val substatus: ProximaTextView,
        val specialist: ProximaTextView
    ) : RecyclerView.ViewHolder(view)

    interface Listener {
        fun onClickSpecialist(id: Long, fio: String?)
    }
}
