/*
 * Lays out a screen that shows feature cards in a two-per-row grid under a top bar. Back presses
 * and card taps go to a presenter that a subclass supplies. Subclasses provide basePresenter and
 * topBarTitle, and onViewCreated reads both, so they must be usable by that point. The presenter
 * sends cards back through showData, which replaces everything the adapter holds.
 */
package com.veltario.objectsui.featureslistold

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.core.stuffs.android.fragment.getDimen
import com.veltario.basemvp.BaseMvpFragment
import com.veltario.coreandroid.recycler.simpleadapter.featurecard.FeatureCardAdapter
import com.veltario.coreandroid.recycler.simpleadapter.featurecard.FeatureCardElement
import com.veltario.coreandroid.recycler.simpleadapter.featurecard.delegate.FeatureCardDelegate
import com.veltario.coreandroid.recycler.simpleadapter.featurecard.delegate.GridFeatureCardDelegate
import com.veltario.objectsui.R
import com.veltario.objectsui.databinding.FragmentFeaturesListOldBinding
import com.veltario.uikit.image.square.SquareBoxView

abstract class BaseFeaturesListFragment :
    BaseMvpFragment(R.layout.fragment_features_list_old),
    BaseFeaturesListView,
    FeatureCardDelegate.Listener {

    /**
     * The binding is built from requireView(), so it can only be read once the view exists, that
     * is, from onViewCreated on.
     */
    private val featuresList: FragmentFeaturesListOldBinding by bind.stuff {
        FragmentFeaturesListOldBinding.bind(requireView())
    }

    abstract val basePresenter: BaseFeaturesListPresenter

    abstract val topBarTitle: Int

    /**
     * The grid delegate gets this fragment as its listener, which is how card clicks reach
     * onFeatureCardClick.
     */
    private val featuresAdapter = FeatureCardAdapter(
        delegate = GridFeatureCardDelegate(this)
    )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(featuresList.topBar) {
            setTitle(topBarTitle)
            setOnNavigationClickListener { basePresenter.onBackClick() }
        }

        with(featuresList.recycler) {
            // Every position returns a span size of 2 out of 4 columns, so five cards fill rows of
            // 2, 2 and 1.
            val gridLayoutManager = GridLayoutManager(context, 4)
            gridLayoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    // each card takes 2 of the 4 span columns
                    return 2
                }
            }
            layoutManager = gridLayoutManager
            adapter = featuresAdapter
            addItemDecoration(
                SquareBoxView.getItemGridDecoration(
                    context,
                    spaceSize = getDimen(R.dimen.spacing_empty)
                )
            )
        }
    }

    /**
     * The id is passed on unchanged. For the new-complex presenter it is an index into that
     * presenter's feature list.
     */
    override fun onFeatureCardClick(id: Int) {
        basePresenter.onFeatureCardClick(id)
    }

    /**
     * The new list replaces the old one instead of being added to it, so each call shows exactly
     * the given items.
     */
    override fun showData(items: List<FeatureCardElement>) {
        featuresAdapter.replaceItems(items)
    }
}
