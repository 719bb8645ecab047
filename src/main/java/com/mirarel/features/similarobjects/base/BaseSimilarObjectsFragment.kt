/*
 * Shows a list of similar object previews in a stylized dialog, acting as the view that a
 * subclass-supplied presenter drives. The presenter calls showLoader, showData or fillPlaceholder,
 * and a ViewSwitcher decides which of the layout's panels is visible. The binding, switcher and
 * adapters are all built lazily from requireView(), so none of them may be touched before
 * onCreateView has returned the inflated layout.
 */
package com.mirarel.features.similarobjects.base

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.core.stuffs.recycler.adapter.WrapperAdapter
import com.veltario.basemvp.BaseMvpDialogFragment
import com.veltario.coreandroid.mvpdialog.createStylizedDialog
import com.veltario.objectsuiries.similarobject.SimilarObjectPreviewUi
import com.veltario.uikit.ViewSwitcher
import com.veltario.uikit.placeholder.PlaceholderUiData
import com.veltario.uikit.recycler.decoration.SpacingItemDecoration
import com.mirarel.R
import com.mirarel.databinding.FragmentBaseSimilarObjectsBinding
import com.mirarel.features.similarobjects.adapter.SimilarObjectsAdapter

abstract class BaseSimilarObjectsFragment<T : BaseSimilarObjectsView> : BaseMvpDialogFragment(), BaseSimilarObjectsView {

    abstract val presenter: BaseSimilarObjectsPresenter<T>

    /**
     * Bound from requireView(), so reading this before the view exists throws; every other lazy
     * member here reads it, directly or through another member.
     */
    protected val similarObjects by bind.stuff { FragmentBaseSimilarObjectsBinding.bind(requireView()) }
    /**
     * The switcher is given the recycler, loader, placeholder and objectsNotSuitable views as the
     * panels that display can choose between.
     */
    protected val viewSwitcher by bind.stuff { ViewSwitcher(similarObjects.recycler, similarObjects.loader, similarObjects.placeholder, similarObjects.objectsNotSuitable) }

    /**
     * The presenter is passed in as the item listener, so clicks inside list rows go straight to
     * the presenter and not through this fragment.
     */
    private val similarObjectsAdapter by bind.stuff { SimilarObjectsAdapter(presenter) }
    /**
     * The recycler is given this wrapper, but items are always replaced on the inner adapter;
     * subclasses can reach the wrapper to add their own content around the list.
     */
    protected val wrapperAdapter by bind.stuff { WrapperAdapter(similarObjectsAdapter) }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return createStylizedDialog()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_base_similar_objects, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The recycler is set up before anything else so that data the presenter delivers finds an
        // adapter already attached.
        configureRecycler()
        similarObjects.topBar.setOnNavigationClickListener {
            presenter.onBackClick()
        }
    }

    override fun showData(items: List<SimilarObjectPreviewUi>) {
        similarObjectsAdapter.replaceItems(items, true)
    }

    override fun showLoader() {
        viewSwitcher.display(similarObjects.loader)
    }

    override fun fillPlaceholder(uiData: PlaceholderUiData) {
        // The placeholder is made visible first and then filled, so the content it shows comes
        // from uiData.
        val placeholder = similarObjects.placeholder
        viewSwitcher.display(placeholder)
        placeholder.fill(uiData)
    }

    /**
     * Open so that subclasses can change the list setup; the spacing decoration reads the inner
     * adapter's view types, not the wrapper's.
     */
    open fun configureRecycler() = similarObjects.recycler.apply {
        adapter = wrapperAdapter
        layoutManager = LinearLayoutManager(requireContext())
        addItemDecoration(SpacingItemDecoration(context, similarObjectsAdapter.viewTypes, R.dimen.spacing_m))
    }
}
