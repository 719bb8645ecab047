/*
 * RecyclerView adapter for the common traffic light tab, showing a block of filter rows above the
 * traffic light items. The two lists are held apart: showFilter rebuilds the filter rows, while
 * showTrafficLight and clearData replace the items. Each of these ends by submitting filters plus
 * items together through replaceItems, which diffs with the callback below. Every bind reports the
 * position and the total count to onBind.
 */
package com.mirarel.features.trafficlight.common

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.core.models.data.trafficlight.TrafficLightFilterUi
import com.core.models.data.trafficlight.TrafficLightType
import com.core.models.mnemonics.trafficlight.TrafficLightCategory
import com.veltario.coreandroid.recycler.paginationadapter.PaginationAdapter
import com.veltario.coreandroid.recycler.screensconstructor.delegate.TwoLineDelegate
import com.veltario.coreandroid.recycler.screensconstructor.element.TwoLineElement
import com.mirarel.R
import com.mirarel.features.trafficlight.TrafficLightPreviewUI
import com.mirarel.features.trafficlight.delegate.TrafficLightDelegate

class CommonTrafficLightAdapter(
    listener: CommonTrafficLightListener,
    private val onBind: ((Int, Int) -> Unit),
    itemsListener: TrafficLightDelegate.Listener,
) : PaginationAdapter(TrafficLightDelegate(itemsListener), TwoLineDelegate(listener)) {

    private val diffItemCallback: DiffUtil.ItemCallback<Any> = object : DiffUtil.ItemCallback<Any>() {
        // Two preview rows count as the same item when their place matches, so two entries with an
        // equal place are matched as one during diffing. Filter rows match by title.
        override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean = when {
            oldItem is TrafficLightPreviewUI && newItem is TrafficLightPreviewUI -> {
                oldItem.place == newItem.place
            }
            oldItem is TwoLineElement && newItem is TwoLineElement -> {
                oldItem.title == newItem.title
            }

            else -> oldItem == newItem
        }

        override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean = when {
            // Preview rows compare with full data-class equality, so a change in any field, the
            // private ones included, rebinds the row.
            oldItem is TrafficLightPreviewUI && newItem is TrafficLightPreviewUI -> {
                oldItem == newItem
            }
            oldItem is TwoLineElement && newItem is TwoLineElement -> {
                oldItem == newItem
            }
            else -> oldItem == newItem
        }
    }

    override fun getDiffItemCallback(): DiffUtil.ItemCallback<Any> = diffItemCallback

    /**
     * These rows and the items are kept in separate lists so that either can be replaced without
     * touching the other.
     */
    private val filterElements = mutableListOf<TwoLineElement>()
    private val data = mutableListOf<TrafficLightPreviewUI>()

    // Filter rows always come before the traffic light items
    private fun showData() {
        replaceItems(filterElements + data)
    }

    /**
     * Clears the rows first, so a repeated call replaces the filter block instead of appending to
     * it.
     */
    fun showFilter(filter: TrafficLightFilterUi) {
        filterElements.clear()
        filterElements.add(
            TwoLineElement(
                key = CommonTrafficLightKeys.PeriodKey,
                titleRes = R.string.traffic_light_period,
                subtitle = filter.period,
                titleStyleRes = R.style.Body_Secondary,
                isClickable = true,
            )
        )
        filterElements.add(
            TwoLineElement(
                key = CommonTrafficLightKeys.TypeKey,
                titleRes = R.string.traffic_light_type,
                subtitleRes = filter.type.stringRes,
                titleStyleRes = R.style.Body_Secondary,
                isClickable = true,
            )
        )
        // The MANAGER type hides the category and realtor rows. For example, MANAGER yields
        // period, type and manager, which is three rows. The category row shows a clickable close
        // icon only when the category is not DEPARTMENT_BUY.
        if (filter.type != TrafficLightType.MANAGER) {
            filterElements.add(
                TwoLineElement(
                    key = CommonTrafficLightKeys.CategoryKey,
                    titleRes = R.string.objects_cottage_village_characteristics_category,
                    subtitleRes = filter.category.stringRes,
                    titleStyleRes = R.style.Body_Secondary,
                    isClickable = true,
                    iconRes = if (filter.category == TrafficLightCategory.DEPARTMENT_BUY) null else R.drawable.ic_baseline_close,
                    isIconClickable = filter.category != TrafficLightCategory.DEPARTMENT_BUY
                )
            )
        }
        // The COTTAGES type hides the manager row, leaving period, type, category and realtor.
        if (filter.type != TrafficLightType.COTTAGES) {
            // The close icon appears, and is clickable, only while a manager is selected.
            filterElements.add(
                TwoLineElement(
                    key = CommonTrafficLightKeys.ManagerKey,
                    titleRes = R.string.shared_manager,
                    subtitle = filter.managerFio,
                    titleStyleRes = R.style.Body_Secondary,
                    isClickable = true,
                    iconRes = if (filter.isManagerSelected) R.drawable.ic_baseline_close else null,
                    isIconClickable = filter.isManagerSelected
                )
            )
        }
        if (filter.type != TrafficLightType.MANAGER) {
            // As with the manager row, the icon depends only on isRealtorSelected.
            filterElements.add(
                TwoLineElement(
                    key = CommonTrafficLightKeys.RealtorKey,
                    titleRes = R.string.shared_realtor,
                    subtitle = filter.realtorFio,
                    titleStyleRes = R.style.Body_Secondary,
                    isClickable = true,
                    iconRes = if (filter.isRealtorSelected) R.drawable.ic_baseline_close else null,
                    isIconClickable = filter.isRealtorSelected
                )
            )
        }
        showData()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        // itemCount includes the filter rows. With 4 filter rows and 10 items, for example, the
        // last bind reports position 13 with count 14.
        onBind(position, itemCount)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) {
        // This overload does not pass the payloads on and binds fully through the two-argument
        // super method.
        super.onBindViewHolder(holder, position)
        onBind(position, itemCount)
    }

    /**
     * Copies the given list into the adapter's own list. The filter rows stay as they are.
     */
    fun showTrafficLight(list: List<TrafficLightPreviewUI>) {
        data.clear()
        data.addAll(list)
        showData()
    }

    /**
     * After this only the filter rows stay on screen.
     */
    fun clearData() {
        data.clear()
        showData()
    }
}
