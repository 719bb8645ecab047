/*
 * Holds a list of conditions and hands view creation and binding to an AdapterDelegatesManager
 * that contains only MortgageConditionsDelegate. setItems swaps the list reference and calls no
 * notify method, so the list is set before the first layout pass.
 */
package com.quararo.mortgageui.conditions

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.core.models.data.mortgage.program.ConditionsSimpleView
import com.core.stuffs.android.recycler.AdapterDelegatesManager

internal class MortgageConditionsListAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var data: List<ConditionsSimpleView> = emptyList()

    private val delegateManager = AdapterDelegatesManager<List<ConditionsSimpleView>>().apply {
        addDelegate(MortgageConditionsDelegate())
    }

    /**
     * Exposes the manager's view types so the fragment's divider decoration can be built from
     * them.
     */
    fun getViewTypes() = delegateManager.delegateViewsTypes()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return delegateManager.onCreateViewHolder(parent, viewType)
    }

    /**
     * Returning true lets RecyclerView reuse a holder even when transient state, such as a running
     * animation, would otherwise keep it from being recycled.
     */
    override fun onFailedToRecycleView(holder: RecyclerView.ViewHolder): Boolean {
        return true
    }

    override fun getItemCount() = data.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        delegateManager.onBindViewHolder(data, position, holder)
    }

    fun setItems(list: List<ConditionsSimpleView>) {
        data = list
    }

}
