/*
 * Shows a titled list of conditions that arrive as fragment arguments. newInstance stores the
 * title and the list, serialized to JSON with Gson, in the fragment's Bundle. onActivityCreated
 * reads them back, sets the toolbar title, and wires the adapter, layout manager and dividers. It
 * then parses the JSON back into the list and gives it to the adapter. Toolbar navigation goes to
 * the presenter, which the MVP binder assigns to the presenter field through providePresenter.
 * requireArguments throws when no Bundle is set, so the fragment is meant to be built with
 * newInstance.
 */
package com.quararo.mortgageui.conditions

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.arellomobile.mvp.MvpView
import com.core.models.data.mortgage.program.ConditionsSimpleView
import com.veltario.basemvp.BaseMvpFragment
import com.veltario.uikit.recycler.decoration.CustomDividerItemDecoration
import com.veltario.uikit.topbar.TopBarView
import com.quararo.mortgageui.R
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import androidx.recyclerview.widget.RecyclerView

class MortgageConditionsListFragment : BaseMvpFragment(), MvpView {

    lateinit var presenter: MortgageConditionsPresenter

    /**
     * Resolves the presenter from the fragment's Toothpick scope; the presenter binder calls this
     * to create it.
     */
    fun providePresenter(): MortgageConditionsPresenter = getScope().getInstance(MortgageConditionsPresenter::class.java)

    private lateinit var adapter: MortgageConditionsListAdapter

    private val toolbar: TopBarView by bind(R.id.toolbar)

    private val conditionsList: RecyclerView by bind(R.id.condition_list)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_mortgage_conditions_list, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val  args = requireArguments()
        toolbar.setTitle(args.getString(TITLE))
        toolbar.setOnNavigationClickListener {
            presenter.onNavigationIconClick()
        }
        conditionsList.setHasFixedSize(true)
        adapter = MortgageConditionsListAdapter()
        conditionsList.adapter = adapter
        conditionsList.layoutManager = LinearLayoutManager(context)
        // The adapter is created before this call because its view types are passed to the
        // decoration.
        conditionsList.addItemDecoration(
                CustomDividerItemDecoration(
                        requireContext(), adapter.getViewTypes(), R.dimen.spacing_h
                )
        )
        val gson = Gson()
        // The anonymous TypeToken subclass keeps the generic List<ConditionsSimpleView> type that
        // a class literal would erase, so Gson builds ConditionsSimpleView elements instead of
        // generic maps.
        val itemType = object : TypeToken<List<ConditionsSimpleView>>() {}.type
        val items:List<ConditionsSimpleView> = gson.fromJson(args.getString(PARAMS_LIST), itemType)
        adapter.setItems(items)
    }

    companion object {

        private const val TITLE = "TITLE"
        private const val PARAMS_LIST = "PARAMS_LIST"

        /**
         * The list travels as one JSON string under PARAMS_LIST, and onActivityCreated parses it
         * back with the matching TypeToken.
         */
        fun newInstance(title: String, params: List<ConditionsSimpleView>): MortgageConditionsListFragment {

            val gson = Gson()
            return MortgageConditionsListFragment().apply {
                val bundle = Bundle()
                bundle.putString(TITLE, title)
                bundle.putString(PARAMS_LIST, gson.toJson(params))
                arguments = bundle
            }
        }
    }
}
