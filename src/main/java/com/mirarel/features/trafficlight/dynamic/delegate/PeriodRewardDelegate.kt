/*
 * Renders the PeriodRewardPreviewUi row as one text built from a month-year range. The months come
 * from item.start and item.end, and their names come from the context's short month list.
 * isForViewType claims only PeriodRewardPreviewUi, so the row placed first by the presenter comes
 * here and the MonthlyReward rows go to MonthlyRewardDelegate.
 */
package com.mirarel.features.trafficlight.dynamic.delegate

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.core.models.data.trafficlight.TrafficLightMonth
import com.core.stuffs.android.recycler.EasyDelegate
import com.core.stuffs.android.view.inflate
import com.core.stuffs.compat.getShortMonths
import com.mirarel.R
import com.mirarel.features.trafficlight.dynamic.PeriodRewardPreviewUi

/**
 * Delegate for [PeriodRewardPreviewUi].
 */
class PeriodRewardDelegate : EasyDelegate<Any, PeriodRewardPreviewUi, PeriodRewardDelegate.RewardPeriodViewHolder>() {

    override fun isForViewType(item: Any): Boolean = item is PeriodRewardPreviewUi

    override fun onCreateViewHolder(parent: ViewGroup): RewardPeriodViewHolder =
        RewardPeriodViewHolder(parent.inflate(R.layout.item_period_reward, false))

    override fun onBindViewHolder(
        item: PeriodRewardPreviewUi,
        holder: RewardPeriodViewHolder,
        payloads: List<Any>
    ) {
        val context = holder.itemView.context
        val months = context.getShortMonths()

        // Years are passed as strings, so the format string needs string placeholders for
        // positions two and four.
        holder.monthsTxt.text = context.getString(
            R.string.traffic_light_period_reward_range,
            getMonthName(item.start, months),
            item.start.year.toString(),
            getMonthName(item.end, months),
            item.end.year.toString()
        )
    }

    /**
     * Uses the same clamping as the monthly row: month number 0 maps to the first name and 13 maps
     * to the last. Unlike the monthly row, it does not capitalise the first letter.
     */
    fun getMonthName(month: TrafficLightMonth, months: List<String>): String {
        return when (val index = month.number - 1) {
            in Int.MIN_VALUE..-1 -> months.first()
            in (months.size)..Int.MAX_VALUE -> months.last()
            else -> months[index]
        }
    }

    /**
     * Holder for [PeriodRewardPreviewUi] delegate.
     * Necessary views should be inside: [monthsTxt] for month and year representation.
     */
    class RewardPeriodViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val monthsTxt: TextView = view.findViewById(R.id.periodRewardMonths)
    }
}
