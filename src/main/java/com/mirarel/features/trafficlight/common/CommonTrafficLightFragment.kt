/*
 * Shows a filterable, paged list of traffic-light previews with filter rows, a loader or empty
 * view, an error row with retry, and a scroll-to-top button. The presenter is injected through
 * Moxy and drives the screen through the CommonTrafficLightView methods here. User input goes back
 * to it along several paths: row clicks routed by key in CommonTrafficLightListener, the adapter's
 * onBind and items callbacks, the dialog selections and the retry action.
 */
package com.mirarel.features.trafficlight.common

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.core.models.data.trafficlight.TrafficLightFilterUi
import com.core.models.data.trafficlight.TrafficLightType
import com.core.models.mnemonics.trafficlight.TrafficLightCategory
import com.core.stuffs.resources.ColorDesc
import com.veltario.basemvp.BaseMvpFragment
import com.veltario.coreandroid.dialogs.alertdialog.showSingleSelectOptionsDialog
import com.veltario.coreandroid.recycler.paginationadapter.PageLoadingErrorItem
import com.veltario.coreandroid.recycler.screensconstructor.delegate.TwoLineDelegate
import com.veltario.uikit.ProgressBar
import com.veltario.uikit.ViewSwitcher
import com.veltario.uikit.extensions.applyIconTint
import com.veltario.uikit.recycler.decoration.CustomDividerItemDecoration
import com.veltario.uikit.recycler.decoration.SpacingItemDecoration
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.mirarel.R
import com.mirarel.features.trafficlight.TrafficLightPreviewUI
import com.mirarel.features.trafficlight.delegate.TrafficLightDelegate

class CommonTrafficLightFragment : BaseMvpFragment(), CommonTrafficLightView {

    companion object {
        fun newInstance() = CommonTrafficLightFragment()
    }

    @InjectPresenter
    lateinit var presenter: CommonTrafficLightPresenter

    /**
     * Moxy builds the presenter through this method instead of constructing it itself, so the
     * instance comes from scope.
     */
    @ProvidePresenter
    fun providePresenter(): CommonTrafficLightPresenter =
        scope.getInstance(CommonTrafficLightPresenter::class.java)

    private val recycler: RecyclerView by bind(R.id.commonTrafficLightRecycler)
    private val emptyView: TextView by bind(R.id.commonTrafficLightEmptyTextView)
    private val loader: ProgressBar by bind(R.id.commonTrafficLightLoader)
    private val scrollToTopFab: FloatingActionButton by bind(R.id.commonTrafficLightFab)
    /**
     * Pairs the loader with the empty text so the show methods below can switch between them, or
     * hide both, in one call.
     */
    private val viewSwitcher: ViewSwitcher by bind.stuff {
        ViewSwitcher(loader, emptyView)
    }
    /**
     * Wires the presenter into the adapter three ways: clicks through CommonTrafficLightListener,
     * onBind and itemsListener. This adapter is first touched in configureRecycler, so the
     * presenter must already be injected by onViewCreated.
     */
    private val trafficLightAdapter: CommonTrafficLightAdapter by bind.stuff {
        CommonTrafficLightAdapter(
            listener = CommonTrafficLightListener(presenter),
            onBind = presenter::onBind,
            itemsListener = presenter
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        val view = inflater.inflate(R.layout.fragment_common_traffic_light, container, false)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        configureRecycler()
        configureScrollToTopButton()
    }

    private fun configureRecycler() {
        // Removing first keeps a single registration if this runs again on the same RecyclerView.
        // Otherwise each scroll would toggle the button once per copy.
        recycler.removeOnScrollListener(fabScrollListener)
        recycler.addOnScrollListener(fabScrollListener)
        recycler.adapter = trafficLightAdapter
        recycler.layoutManager = LinearLayoutManager(requireContext())
        // Spacing is applied only to view types produced by TrafficLightDelegate, so only preview
        // cards get spacing_m around them.
        recycler.addItemDecoration(
            SpacingItemDecoration(
                context = requireContext(),
                viewTypes = trafficLightAdapter.getViewTypesByDelegateClass(TrafficLightDelegate::class),
                spacing = R.dimen.spacing_m,
                horizontalSpacing = R.dimen.spacing_m
            )
        )
        // Dividers go only under TwoLineDelegate rows, the filter rows, inset by spacing_h on both
        // sides.
        recycler.addItemDecoration(
            CustomDividerItemDecoration(
                context = requireContext(),
                viewTypes = trafficLightAdapter.getViewTypesByDelegateClass(TwoLineDelegate::class),
                marginStart = R.dimen.spacing_h,
                marginEnd = R.dimen.spacing_h
            )
        )
    }

    private fun configureScrollToTopButton() {
        val fab = scrollToTopFab
        fab.applyIconTint(ColorDesc.primaryNormal)
        // Jumps without animation. The button starts hidden and is shown only by
        // fabScrollListener.
        fab.setOnClickListener { recycler.scrollToPosition(0) }
        fab.hide()
    }

    // Shows the scroll-to-top button only while scrolling up away from the top
    private val fabScrollListener by bind.stuff {
        object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // For example, dy = -40 with offset 600 shows the button. dy = 40 hides it. dy =
                // -40 at offset 0 also hides it, as does any dy of 0.
                if (dy < 0 && recyclerView.computeVerticalScrollOffset() != 0) {
                    scrollToTopFab.show()
                } else {
                    scrollToTopFab.hide()
                }
            }
        }
    }

    override fun showFilter(filter: TrafficLightFilterUi) {
        trafficLightAdapter.showFilter(filter)
    }

    override fun showTrafficLight(data: List<TrafficLightPreviewUI>) {
        // Hides both loader and empty text before the data replaces the list.
        viewSwitcher.hideAll()
        trafficLightAdapter.showTrafficLight(data)
    }

    override fun showLoader() {
        // Clears rows so the loader is not shown over stale results. showEmpty does the same two
        // steps in the opposite order and ends in the matching state.
        viewSwitcher.display(loader)
        trafficLightAdapter.clearData()
    }

    override fun showEmpty() {
        trafficLightAdapter.clearData()
        viewSwitcher.display(emptyView)
    }

    override fun showPageLoader() {
        // Both page-loader changes go through post, unlike the other adapter updates here.
        post { trafficLightAdapter.showPageLoader() }
    }

    override fun hidePageLoader() {
        post { trafficLightAdapter.hidePageLoader() }
    }

    override fun showError() {
        // The error is shown as a list row rather than through viewSwitcher. Its retry action goes
        // to presenter.onRetryClick.
        viewSwitcher.hideAll()
        trafficLightAdapter.clearData()
        trafficLightAdapter.showPageLoadingError(
            PageLoadingErrorItem(
                errorText = getString(R.string.shared_error_has_occurred),
                onRetryListener = { presenter.onRetryClick() }
            )
        )
    }

    override fun showTypeDialog(selected: TrafficLightType, isManager: Boolean) {
        // The offered types depend on isManager. The choice returns through onTypeSelected.
        showSingleSelectOptionsDialog(
            title = R.string.traffic_light_type,
            options = TrafficLightType.getList(isManager),
            selected = selected,
            onSuccess = { presenter.onTypeSelected(it) }
        )
    }

    override fun showCategoryDialog(selected: TrafficLightCategory, type: TrafficLightType) {
        // The offered categories depend on the current type, so changing the type can change this
        // list.
        showSingleSelectOptionsDialog(
            title = R.string.objects_cottage_village_characteristics_category,
            options = TrafficLightCategory.getList(type),
            selected = selected,
            onSuccess = { presenter.onCategorySelected(it) }
        )
    }
}
