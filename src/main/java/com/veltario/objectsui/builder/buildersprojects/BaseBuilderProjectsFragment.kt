/*
 * Base fragment for a builder's project list. onCreateView inflates the layout, and onViewCreated
 * sets a vertical LinearLayoutManager and the subclass's adapter and routes the top bar's back
 * icon to the presenter. The two view methods then write the title into the top bar and the items
 * into that adapter.
 */
package com.veltario.objectsui.builder.buildersprojects

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.veltario.basemvp.BaseMvpFragment
import com.veltario.models.data.newcomplex.builder.NewComplexesInBuilder
import com.veltario.objectsui.R
import com.veltario.objectsui.builder.BuilderInfoAdapter
import com.veltario.objectsui.databinding.FragmentBuilderProjectsBinding

/**
 * The list of a builder's new complexes; the subclass gives the adapter (with its click listener)
 * and the presenter.
 */
abstract class BaseBuilderProjectsFragment : BaseMvpFragment(), BaseBuilderProjectsView {

    /**
     * Reads requireView(), which throws until onCreateView has returned a view, so the first read
     * must come no earlier than onViewCreated.
     */
    private val builderProjects by bind.stuff { FragmentBuilderProjectsBinding.bind(requireView()) }
    /**
     * Read in onViewCreated and again on every showNewComplexes call, so it must return the same
     * instance each time or the new items would go to an adapter that is not on screen.
     */
    abstract val newComplexesAdapter: BuilderInfoAdapter
    abstract val basePresenter: BaseBuilderProjectsPresenter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.fragment_builder_projects, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) = with(builderProjects) {
        super.onViewCreated(view, savedInstanceState)
        itemsContainer.layoutManager = LinearLayoutManager(requireContext())
        itemsContainer.adapter = newComplexesAdapter
        // The back icon is handed to the presenter, which leaves through the fragment router.
        topBar.setOnNavigationClickListener { basePresenter.onBackClick() }
    }

    override fun showTitle(title: String) {
        builderProjects.topBar.setTitle(title)
    }

    override fun showNewComplexes(newComplexes: List<NewComplexesInBuilder>) {
        newComplexesAdapter.replaceItems(newComplexes)
    }
}
