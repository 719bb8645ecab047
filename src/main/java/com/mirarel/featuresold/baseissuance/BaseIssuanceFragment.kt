/*
 * Base Android screen that shows a list of estate object previews, a progress view or a
 * placeholder, with one ViewSwitcher choosing which of the three is displayed. A presenter
 * supplied by each subclass drives the screen through the view interface methods. The same
 * presenter is handed to the list adapter in several roles and to the error placeholders. The
 * bindings come from bind.stuff using requireView(), so they can only be used once the fragment's
 * view exists. Page-level loader and error calls to the adapter are wrapped in post.
 */
package com.mirarel.featuresold.baseissuance

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.core.models.data.objects.`object`.ries.EstateObjectPreviewRies
import com.core.models.mnemonics.estate.EstateClass
import com.core.stuffs.android.throwable.isNetworkError
import com.veltario.basemvp.BaseMvpFragment
import com.veltario.coreandroid.recycler.paginationadapter.PageLoadingErrorItem
import com.veltario.coreandroid.sheets.selector.items.SheetSelectorParamsItem
import com.veltario.coreandroid.sheets.showSingleCellSelectSheet
import com.veltario.uikit.ViewSwitcher
import com.veltario.uikit.extensions.setGone
import com.veltario.uikit.extensions.setVisible
import com.veltario.uikit.placeholder.PlaceholderUi
import com.veltario.uikit.placeholder.PlaceholderUiData
import com.veltario.uikit.recycler.decoration.SpacingItemDecoration
import com.veltario.uikit.topbar.TopBarView
import com.mirarel.R
import com.mirarel.databinding.FragmentBaseIssuanceBinding
import com.mirarel.featuresold.estatelist.adapter.EstateListAdapter

abstract class BaseIssuanceFragment : BaseMvpFragment(R.layout.fragment_base_issuance), BaseIssuanceView {

    abstract val basePresenter: BaseIssuancePresenter

    /**
     * The empty default makes setTopbarSubtitle remove the subtitle unless a subclass overrides
     * it.
     */
    protected open val subtitle: String = ""

    protected val baseIssuance by bind.stuff { FragmentBaseIssuanceBinding.bind(requireView()) }

    /**
     * The list, progress and placeholder views passed here are the only targets the display calls
     * in this class pick from.
     */
    protected val viewSwitcher by bind.stuff {
        ViewSwitcher(
            baseIssuance.list,
            baseIssuance.progress,
            baseIssuance.placeholder,
        )
    }

    /**
     * The presenter fills all five adapter parameters, and the fourth is its onBind method
     * reference.
     */
    private val objectListAdapter: EstateListAdapter by bind.stuff {
        EstateListAdapter(
            basePresenter,
            basePresenter,
            basePresenter,
            basePresenter::onBind,
            basePresenter,
        )
    }

    protected val topBar: TopBarView get() = baseIssuance.topBar

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs after super so requireView() is available to the bindings the recycler setup uses.
        configureRecycler()
    }


    override fun showData(data: List<EstateObjectPreviewRies>) {
        with(baseIssuance) {
            // Restores the normal subtitle, which an earlier error may have replaced with the
            // connection error text.
            setTopbarSubtitle(subtitle)
            objectListAdapter.replaceItems(data, true)
            viewSwitcher.display(baseIssuance.list)
        }
    }


    override fun showEmptyError(error: Throwable) {
        with(baseIssuance) {
            // Network errors get the network placeholder and all other throwables get the service
            // one, and the presenter is passed to both.
            if (error.isNetworkError()) {
                placeholder.fill(PlaceholderUiData.NetworkError(basePresenter))
            } else {
                placeholder.fill(PlaceholderUiData.ServiceError(basePresenter))
            }

            // The connection error subtitle is set whichever placeholder was chosen.
            setTopbarSubtitle(getString(R.string.errors_connection))
            viewSwitcher.display(placeholder)
        }
    }

    override fun showNotFoundObjects() {
        with(baseIssuance) {
            placeholder.fill(
                PlaceholderUi(
                    titleRes = R.string.shared_nothing_found,
                    textRes = R.string.home_sales_realtor_objects_not_found,
                ),
            )

            // An empty result is not an error, so the normal subtitle is kept.
            setTopbarSubtitle(subtitle)
            viewSwitcher.display(placeholder)
        }
    }

    override fun showSelectObjects() {
        with(baseIssuance) {
            selectObjectsView.setVisible()
        }
    }

    override fun hideSelectObjects() {
        with(baseIssuance) {
            selectObjectsView.setGone()
        }
    }

    override fun showSelectedObjectsBottomSheet(items: List<SheetSelectorParamsItem>) {
        showSingleCellSelectSheet(
            R.string.shared_select_action_common,
            items,
        ) { basePresenter.onPopupItemClick(it) }
    }

    override fun setItemsPopupMenu(estateClass: EstateClass) {
        // The click handler captures the given estateClass and forwards it to the presenter when
        // the button is tapped.
        baseIssuance.selectObjectsView.setOnButtonClickListener {
            basePresenter.onSelectObjectsClick(estateClass)
        }
    }

    override fun setSelectedObjectsText(text: String) {
        baseIssuance.selectObjectsView.setText(text)
    }

    override fun showPageProgress() = post {
        objectListAdapter.showPageLoader()
    }

    override fun hidePageProgress() = post {
        objectListAdapter.hidePageLoader()
    }

    override fun showPageLoadingError(error: Throwable) = post {
        // The error item's action is basePresenter::onEndReached, so tapping it asks the presenter
        // to load the page again.
        objectListAdapter.showPageLoadingError(
            item = PageLoadingErrorItem(
                getString(R.string.shared_error_has_occurred),
                basePresenter::onEndReached,
            ),
        )
    }

    override fun hidePageLoadingError() = post {
        objectListAdapter.hidePageLoadingError()
    }

    override fun showLoader() {
        viewSwitcher.display(baseIssuance.progress)
    }

    protected fun setTopbarTitle(title: String) {
        baseIssuance.topBar.setTitle(title)
    }

    protected fun setTopbarSubtitle(subtitle: String) {
        baseIssuance.topBar.apply {
            // isBlank treats both "" and "   " as no subtitle, so either one removes the subtitle
            // instead of showing blank text.
            if (subtitle.isBlank()) removeSubtitle()
            else setSubtitle(subtitle)
        }
    }

    private fun configureRecycler() {
        with(baseIssuance.list) {
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(context,)
            adapter = objectListAdapter

            // The adapter's derived view types are given to the spacing decoration together with
            // the top, left and between-item spacing.
            addItemDecoration(
                SpacingItemDecoration(
                    requireContext(),
                    objectListAdapter.getDerivedViewTypes(),
                    edgeTop = R.dimen.spacing_m,
                    spacing = R.dimen.spacing_m,
                    edgeLeft = R.dimen.spacing_m,
                ),
            )
        }
    }
}
