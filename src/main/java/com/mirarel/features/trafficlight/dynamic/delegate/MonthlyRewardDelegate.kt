/*
 * Renders one MonthlyReward as a list row showing its month and year, reward, optional coefficient
 * and a colour strip. isForViewType claims only MonthlyReward items in the shared Any list, so the
 * period summary item goes to another delegate. The holder looks up its four views once when
 * created. Each bind then sets every one of them, because recycled holders still show the previous
 * item's state.
 */
package com.mirarel.features.trafficlight.dynamic.delegate

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.core.models.data.trafficlight.MonthlyReward
import com.core.stuffs.android.recycler.EasyDelegate
import com.core.stuffs.android.view.inflate
import com.core.stuffs.compat.getShortMonths
import com.core.stuffs.numbers.getFormatAsPrice
import com.core.stuffs.resources.ColorDesc
import com.core.stuffs.string.upFirstLetter
import com.veltario.uikit.extensions.setBackgroundColor
import com.veltario.uikit.extensions.setGone
import com.mirarel.R

/**
 * Delegate for [MonthlyReward].
 */
class MonthlyRewardDelegate : EasyDelegate<Any, MonthlyReward, MonthlyRewardDelegate.MonthlyRewardViewHolder>() {

    override fun isForViewType(item: Any): Boolean = item is MonthlyReward

    override fun onCreateViewHolder(parent: ViewGroup): MonthlyRewardViewHolder =
        MonthlyRewardViewHolder(parent.inflate(R.layout.item_monthly_reward, false))

    override fun onBindViewHolder(item: MonthlyReward, holder: MonthlyRewardViewHolder, payloads: List<Any>) {
        val context = holder.itemView.context

        val monthValue = item.month.number
        val monthsList = context.getShortMonths()
        // month.number is 1-based, while the list of short month names is 0-based. An index out of
        // range is clamped instead of throwing: number 0 gives index -1 and shows the first name,
        // and number 13 gives index 12 (with 12 names) and shows the last.
        val month = (when (val index = monthValue - 1) {
            in Int.MIN_VALUE..-1 -> monthsList.first()
            in (monthsList.size)..Int.MAX_VALUE -> monthsList.last()
            else -> monthsList[index]
        }).upFirstLetter()
        holder.monthTV.text =
            context.getString(R.string.traffic_light_month_with_year, month, item.month.year)

        // A null reward shows the shared dash string instead of a price.
        holder.rewardTV.text = item.reward?.getFormatAsPrice() ?: context.getString(R.string.shared_dash)

        // A null coefficient hides the view with setGone. A present one is converted to Float and
        // formatted into the coefficient string.
        item.coef?.let {
            // Recycled holders may have the coefficient hidden by a previous bind
            holder.coefTV.visibility = View.VISIBLE
            holder.coefTV.text = context.getString(R.string.traffic_light_coefficient, it.toFloat())
        } ?: holder.coefTV.setGone()

        // Marked months get the green colour and all others get the grey, so the strip shows which
        // months count as marked.
        val color = if (item.isMark) ColorDesc.trafficGreenMoroch else ColorDesc.trafficGreyMoldov

        holder.colorFrame.setBackgroundColor(color)
    }

    /**
     * Holder for [MonthlyReward] delegate.
     * Necessary views should be inside: [colorFrame] for color representation, [coefTV] to show coefficient,
     * [monthTV] to show monthlyReward month and [rewardTV] for the price representation.
     */
    class MonthlyRewardViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * Each lookup expects its id in item_monthly_reward, which onCreateViewHolder inflates.
         */
        val colorFrame: FrameLayout = view.findViewById(R.id.monthlyRewardColor)
        val monthTV: TextView = view.findViewById(R.id.monthlyRewardMonth)
        val coefTV: TextView = view.findViewById(R.id.monthlyRewardCoef)
        val rewardTV: TextView = view.findViewById(R.id.monthlyRewardReward)
    }
}
