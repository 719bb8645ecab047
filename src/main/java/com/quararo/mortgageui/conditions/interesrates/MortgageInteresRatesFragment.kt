/*
 * Shows a titled list of interest-rate rows, and a presenter handles the back button. The title
 * and the rows travel in the fragment arguments, with the rows stored as a JSON string. Both are
 * read back in onActivityCreated. There the toolbar, adapter, layout manager and spacing are set
 * up before the parsed items are handed to the adapter.
 */
package com.quararo.mortgageui.conditions.interesrates

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.core.models.data.mortgage.program.InteresRatesSimpleView
import com.veltario.basemvp.BaseMvpFragment
import com.veltario.uikit.recycler.decoration.SpacingItemDecoration
import com.veltario.uikit.topbar.TopBarView
import com.quararo.mortgageui.R
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class MortgageInteresRatesFragment : BaseMvpFragment(), MvpView {

    companion object {

        fun newInstance(
            title: String,
            params: List<InteresRatesSimpleView>
        ): MortgageInteresRatesFragment =
            MortgageInteresRatesFragment().apply {
                // The row list is stored as JSON text so it fits in the Bundle as one string.
                // onActivityCreated parses it back under the same key.
                arguments = Bundle().also {
                    it.putString("TITLE", title)
                    it.putString(
                        "PARAMS_LIST", Gson().toJson(params)
                    )
                }
            }
    }

    @InjectPresenter
    lateinit var presenter: MortgageInteresRatesPresenter

    /**
     * Takes the presenter from the fragment's dependency scope, which also resolves the router the
     * presenter needs.
     */
    @ProvidePresenter
    fun providePresenter() = scope.getInstance(MortgageInteresRatesPresenter::class.java)

    private val conditionsList: RecyclerView by bind(R.id.condition_list)
    private val toolbar: TopBarView by bind(R.id.toolbar)

    private lateinit var adapter: MortgageInteresRatesAdapter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_mortgage_conditions_list, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        toolbar.setTitle(arguments!!.getString("TITLE"))
        toolbar.setOnNavigationClickListener {
            presenter.onNavigationIconClick()
        }
        conditionsList.setHasFixedSize(true)
        adapter = MortgageInteresRatesAdapter()
        conditionsList.setAdapter(adapter)
        conditionsList.setLayoutManager(LinearLayoutManager(context))
        // The decoration needs the adapter's view types, so the adapter must be created before
        // this call.
        conditionsList.addItemDecoration(
            SpacingItemDecoration(requireContext(), adapter.getViewsTypes(), R.dimen.spacing_m)
        )

        // The TypeToken keeps the list's element type, which runtime erasure would otherwise lose.
        adapter.setItems(Gson().fromJson(
            arguments!!.getString("PARAMS_LIST"),
            object : TypeToken<List<InteresRatesSimpleView>>() {}.type
        ))
    }
}
