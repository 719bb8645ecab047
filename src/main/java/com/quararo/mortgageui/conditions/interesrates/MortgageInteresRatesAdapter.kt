/*
 * Supplies a list of rate rows to a RecyclerView and hands view creation and binding to a delegate
 * manager that has one delegate registered. setItems replaces the list. getItemCount and binding
 * both read that same list, so each position indexes straight into it.
 */
package com.quararo.mortgageui.conditions.interesrates

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.core.models.data.mortgage.program.InteresRatesSimpleView
import com.core.stuffs.android.recycler.AdapterDelegatesManager
import com.quararo.mortgageui.conditions.delegateViewsTypes

class MortgageInteresRatesAdapter(
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var data: List<InteresRatesSimpleView> = emptyList()
    private val delegateManager = AdapterDelegatesManager<List<InteresRatesSimpleView>>()

    init {
        delegateManager.addDelegate(MortgageInteresRatesDelegate())
    }

    /**
     * Exposes the registered view types so that the fragment's spacing decoration can be built for
     * them.
     */
    fun getViewsTypes(): IntArray = delegateManager.delegateViewsTypes()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        delegateManager.onCreateViewHolder(parent, viewType)

    override fun getItemCount(): Int = data.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        delegateManager.onBindViewHolder(data, position, holder)
    }

    fun setItems(list: List<InteresRatesSimpleView>) {
        this.data = list
    }

    /**
     * Returning true tells RecyclerView to reuse a holder even when its views still hold transient
     * state.
     */
    override fun onFailedToRecycleView(holder: RecyclerView.ViewHolder): Boolean = true
}
