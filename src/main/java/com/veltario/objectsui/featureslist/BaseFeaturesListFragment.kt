/*
 * Shared screen for lists of features. Subclasses supply the presenter and the title string, while
 * this fragment wires the top bar, a two-column card grid and a switcher among content, error
 * placeholder and loader. Presenter calls pick which of the three is visible and fill it. Back,
 * card and placeholder actions all go to basePresenter.
 */
package com.veltario.objectsui.featureslist

import android.os.Bundle
import android.view.View
import androidx.annotation.StringRes
import androidx.recyclerview.widget.GridLayoutManager
import com.core.stuffs.android.fragment.getDimen
import com.core.stuffs.android.throwable.isNetworkError
import com.veltario.basemvp.BaseMvpFragment
import com.veltario.coreandroid.recycler.simpleadapter.featurecard.FeatureCardAdapter
import com.veltario.coreandroid.recycler.simpleadapter.featurecard.FeatureCardElement
import com.veltario.coreandroid.recycler.simpleadapter.featurecard.delegate.FeatureCardDelegate
import com.veltario.coreandroid.recycler.simpleadapter.featurecard.delegate.GridFeatureCardDelegate
import com.veltario.objectsui.R
import com.veltario.objectsui.databinding.FragmentFeaturesListBinding
import com.veltario.uikit.ViewSwitcher
import com.veltario.uikit.image.square.SquareBoxView
import com.veltario.uikit.placeholder.PlaceholderUiData

/**
 * Базовый фрагмент экрана со списком особенностей.
 */
abstract class BaseFeaturesListFragment :
    BaseMvpFragment(R.layout.fragment_features_list),
    BaseFeaturesListView,
    FeatureCardDelegate.Listener {

    /**
     * Bound from requireView(), which throws when no view exists, so it is only usable while the
     * fragment's view is alive.
     */
    private val featuresList: FragmentFeaturesListBinding by bind.stuff {
        FragmentFeaturesListBinding.bind(requireView())
    }

    private val viewSwitcher by bind.stuff {
        ViewSwitcher(featuresList.content, featuresList.placeholder, featuresList.loader)
    }

    /**
     * Created once per fragment instance and attached to the RecyclerView each time onViewCreated
     * runs.
     */
    private val featuresAdapter = FeatureCardAdapter(GridFeatureCardDelegate(this))

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        featuresList.topBar.apply {
            setTitle(topBarTitle)
            setOnNavigationClickListener {
                basePresenter.onBackClick()
            }
        }
        featuresList.recycler.apply {
            // Four spans with every item taking two gives two cards per row. Position 4, the fifth
            // item, starts the third row.
            layoutManager = GridLayoutManager(context, 4).apply {
                spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                    override fun getSpanSize(position: Int): Int = 2
                }
            }
            adapter = featuresAdapter
            addItemDecoration(SquareBoxView.getItemGridDecoration(context, spaceSize = getDimen(R.dimen.spacing_empty)))
        }
    }

    /** Контроллер этого фрагмента. */
    abstract val basePresenter: BaseFeaturesListPresenter

    /** Абстрактный идентификатор заголовка. */
    @get:StringRes
    abstract val topBarTitle: Int

    override fun onFeatureCardClick(id: Int) {
        basePresenter.onFeatureCardClick(id)
    }

    override fun showData(items: List<FeatureCardElement>) {
        viewSwitcher.display(featuresList.content)
        featuresAdapter.replaceItems(items)
    }

    /**
     * Network failures get the network placeholder and every other throwable the service
     * placeholder. Either way basePresenter is passed as the placeholder's listener.
     */
    override fun showError(error: Throwable) {
        viewSwitcher.display(featuresList.placeholder)
        featuresList.placeholder.fill(
            if (error.isNetworkError()) PlaceholderUiData.NetworkError(basePresenter)
            else PlaceholderUiData.ServiceError(basePresenter)
        )
    }

    override fun showLoader() = viewSwitcher.display(featuresList.loader)
}
