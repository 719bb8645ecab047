/*
 * Renders NewComplexPreviewUi items in a RecyclerView list through the EasyDelegate contract,
 * inflating item_card_object and driving its CardObjectViewRies. The payload list picks one of
 * three bind paths. A full bind sets the data and every callback, and two partial binds refresh
 * either the select action or the general-plan area. All user actions are forwarded with the item
 * id to the optional Listener, and with no listener they are ignored.
 */
package com.mirarel.features.estatelist.delegates

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.core.stuffs.android.recycler.EasyDelegate
import com.core.stuffs.android.view.inflate
import com.veltario.objectsuiries.card.CardObjectViewRies
import com.veltario.objectsuiries.newcomplex.NewComplexPreviewUi
import com.mirarel.R

class NewComplexDelegate(
    private val listener: Listener? = null
) : EasyDelegate<Any, NewComplexPreviewUi, NewComplexDelegate.ViewHolder>() {

    /**
     * Payload markers that an adapter passes with a change notification to ask for a partial
     * rebind instead of a full one.
     */
    companion object {
        const val SELECTED_PAYLOAD = "SELECTED_PAYLOAD"
        const val CHANGE_GENERAL_PLAN = "CHANGE_GENERAL_PLAN"
    }

    /**
     * Returns false for every other item type in the shared Any list.
     */
    override fun isForViewType(item: Any): Boolean = item is NewComplexPreviewUi

    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        return ViewHolder(parent.inflate(R.layout.item_card_object))
    }

    override fun onBindViewHolder(item: NewComplexPreviewUi, holder: ViewHolder, payloads: List<Any>) {
        // Order matters: if a payload list holds both markers, only the selection is rebound. An
        // empty list, or one with neither marker, triggers a full bind.
        when {
            payloads.contains(SELECTED_PAYLOAD) -> {
                bindSelected(item, holder)
            }
            payloads.contains(CHANGE_GENERAL_PLAN) -> {
                bindGeneralPlan(item, holder)
            }
            else -> {
                bindDefault(item, holder)
            }
        }
    }

    /**
     * Full bind: setData runs first, then each callback captures this item, so the ids and
     * selection state reported later belong to the item now shown.
     */
    private fun bindDefault(item: NewComplexPreviewUi, holder: ViewHolder) {
        holder.objectView.apply {
            setOnExpandListener {

            }
            setData(item)
            setOnCardClickListener {
                listener?.onNewComplexClick(item.id)
            }
            setOnExpandListener { isExpand ->
                listener?.onExpandListener(item.id, isExpand)
            }
            setOnCardLongClickListener {
                listener?.onNewComplexLongClick(item.id)
                true
            }
            setOnActionFirstClickListener {
                listener?.onNewComplexSelect(item.id, item.isSelectObject)
            }
            setOnFlatViewClickListener { id, roomsCount, cityId ->
                listener?.onFlatsClick(id, roomsCount, cityId)
            }

            setOnGeneralPlanClickListener {
                listener?.onGeneralPlanClick(item.id)
            }
        }
    }

    /**
     * Partial rebind for SELECTED_PAYLOAD updates the action state and replaces the select
     * callback. The new callback captures this item and reports its current isSelectObject, not
     * the value from the previous bind.
     */
    private fun bindSelected(item: NewComplexPreviewUi, holder: ViewHolder) {
        holder.objectView.apply {
            changeAction(item.isSelectObject)
            setOnActionFirstClickListener {
                listener?.onNewComplexSelect(item.id, item.isSelectObject)
            }
        }
    }

    /**
     * Partial rebind for CHANGE_GENERAL_PLAN refreshes only the general-plan name, its error flag
     * and the inactive overlay. A null generalPlan passes a null name.
     */
    private fun bindGeneralPlan(item: NewComplexPreviewUi, holder: ViewHolder) {
        holder.objectView.apply {
            setGeneralPlans(item.generalPlan?.name, item.hasErrorGeneralPlan)
            setInactiveOverlayVisibility(item.estateActiveType)
        }
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val objectView: CardObjectViewRies = view.findViewById(R.id.objectView)
    }

    /**
     * Only onNewComplexSelect has no default body, so every implementer must handle selection. The
     * other callbacks may stay no-ops.
     */
    interface Listener {
        fun onNewComplexClick(id: Long) = Unit
        fun onNewComplexSelect(id: Long, isSelect: Boolean)
        fun onNewComplexLongClick(id: Long) = Unit
        fun onFlatsClick(id: Long, roomsCount: Int, cityId: Long) = Unit
        fun onGeneralPlanClick(id: Long) = Unit
        fun onExpandListener(id: Long, isExpanded: Boolean) = Unit
    }
}
