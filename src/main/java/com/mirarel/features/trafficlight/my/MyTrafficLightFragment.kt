/*
 * Hosts the screen that shows one month's traffic light previews and draws whatever the presenter
 * asks for through the view interface. Each view call either fills the adapter, or clears its data
 * and switches between the loader, the empty text and the not-counted text through a ViewSwitcher.
 * The period row lives in the adapter, so it stays visible when data is cleared. Clicks on the
 * period row and on previews go back to the presenter through the adapter's listeners.
 */
package com.mirarel.features.trafficlight.my

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.veltario.basemvp.BaseMvpFragment
import com.veltario.coreandroid.recycler.paginationadapter.PageLoadingErrorItem
import com.veltario.uikit.ProgressBar
import com.veltario.uikit.ViewSwitcher
import com.veltario.uikit.recycler.decoration.SpacingItemDecoration
import com.mirarel.R
import com.mirarel.features.trafficlight.TrafficLightPreviewUI

class MyTrafficLightFragment : BaseMvpFragment(), MyTrafficLightView {

    companion object {
        fun newInstance(): MyTrafficLightFragment {
            return MyTrafficLightFragment()
        }
    }

    private val recycler: RecyclerView by bind(R.id.myTrafficLightRecycler)
    private val emptyView: TextView by bind(R.id.myTrafficLightEmptyTextView)
    private val notCounted: TextView by bind(R.id.myTrafficLightNotCounted)
    private val loader: ProgressBar by bind(R.id.myTrafficLightLoader)
    /**
     * Groups the three status views so that display(view) and hideAll() switch among them; it is
     * built from the bound views, so it relies on the inflated layout.
     */
    private val viewSwitcher: ViewSwitcher by bind.stuff { ViewSwitcher(loader, emptyView, notCounted) }

    @InjectPresenter
    lateinit var presenter: MyTrafficLightPresenter

    @ProvidePresenter
    fun providePresenter(): MyTrafficLightPresenter {
        // The presenter is taken from the Toothpick scope, so its constructor arguments are
        // resolved there and not built here.
        return scope.getInstance(MyTrafficLightPresenter::class.java)
    }

    /**
     * Both listeners lead to the presenter: a MyTrafficLightListener wrapping it handles the
     * period row, and the presenter itself handles preview clicks. Because presenter is lateinit,
     * this must first be touched after injection, or the access throws.
     */
    private val trafficLightAdapter: MyTrafficLightAdapter by bind.stuff {
        MyTrafficLightAdapter(
            MyTrafficLightListener(presenter),
            presenter
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_my_traffic_light, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        configureRecycler()
    }

    private fun configureRecycler() {
        recycler.run {
            adapter = trafficLightAdapter
            layoutManager = LinearLayoutManager(requireContext())
            addItemDecoration(
                SpacingItemDecoration(
                requireContext(),
                    trafficLightAdapter.derivedViewTypes,
                spacing = R.dimen.spacing_m,
                edgeBottom = R.dimen.spacing_m,
                edgeLeft = R.dimen.spacing_m,
                edgeRight = R.dimen.spacing_m,
            )
            )
        }
    }

    override fun showPeriod(date: String) {
        trafficLightAdapter.showPeriod(date)
    }

    override fun showTrafficLight(data: List<TrafficLightPreviewUI>) {
        // All status views are hidden before data is shown, so the loader or a message never stays
        // on top of the list.
        viewSwitcher.hideAll()
        trafficLightAdapter.showData(data)
    }

    /**
     * Old data is removed while loading, but the period row is kept, so the user still sees which
     * month is loading.
     */
    override fun showLoader() {
        viewSwitcher.display(loader)
        trafficLightAdapter.clearData()
    }

    override fun showEmpty() {
        trafficLightAdapter.clearData()
        viewSwitcher.display(emptyView)
    }

    override fun showNotCounted() {
        trafficLightAdapter.clearData()
        viewSwitcher.display(notCounted)
    }

    /**
     * An error appears as a retry row inside the list, not as a status view. Retry calls the
     * presenter, which reloads the same period.
     */
    override fun showError() {
        viewSwitcher.hideAll()
        trafficLightAdapter.clearData()
        trafficLightAdapter.showPageLoadingError(
            PageLoadingErrorItem(
                errorText = getString(R.string.shared_error_has_occurred),
                onRetryListener = { presenter.onRetryClick() },
            )
        )
    }
}
