/*
 * Shared base screen for lawyer queue lists. Subclasses supply the presenter and the adapter, and
 * this class wires both into a RecyclerView. It then switches between the list, the progress bar,
 * the error stub and the empty stub as the presenter calls the view methods. Whole-screen states
 * go through viewSwitcher, while the page loader and page error rows live inside the adapter
 * itself.
 */
package com.mirarel.features.lawyerqueue.list

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.core.stuffs.android.throwable.isNetworkError
import com.veltario.basemvp.BaseMvpFragment
import com.veltario.coreandroid.recycler.paginationadapter.PageLoadingErrorItem
import com.veltario.uikit.ProgressBar
import com.veltario.uikit.StubFashionView
import com.veltario.uikit.StubView
import com.veltario.uikit.ViewSwitcher
import com.veltario.uikit.extensions.fillAsNetworkError
import com.veltario.uikit.extensions.fillAsServiceError
import com.veltario.uikit.recycler.decoration.SpacingItemDecoration
import com.mirarel.R
import com.mirarel.features.lawyerqueue.queue.LawyerQueueAdapter
import com.mirarel.features.lawyerqueue.queue.LawyerQueueUi

abstract class LawyerQueueListFragment : BaseMvpFragment(),
    LawyerQueueListView {

    abstract val lawyerQueueListPresenter: LawyerQueueListPresenter
    abstract val queuesAdapter: LawyerQueueAdapter

    protected val queuesList by bind<RecyclerView>(R.id.lawyerQueueListView)
    protected val stub by bind<StubFashionView>(R.id.lawyerQueueListStub)
    protected val stubEmpty by bind<StubView>(R.id.lawyerQueueEmptyListStub)
    protected val progress by bind<ProgressBar>(R.id.lawyerQueueListProgress)

    /**
     * Built from all four bound views, so each display call in this class picks one of them; open
     * so a subclass can supply its own switcher.
     */
    protected open val viewSwitcher by bind.stuff { ViewSwitcher(queuesList, stub, progress, stubEmpty) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The decoration reads view types from queuesAdapter, so a subclass must have its adapter
        // available by the time the view is created.
        queuesList.apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = queuesAdapter
            addItemDecoration(
                SpacingItemDecoration(
                    requireContext(),
                    viewTypes = queuesAdapter.getDerivedViewTypes(),
                    spacing = R.dimen.spacing_m,
                    horizontalSpacing = R.dimen.spacing_m,
                    verticalSpacing = R.dimen.spacing_h
                )
            )
        }
    }

    /**
     * The adapter's items are replaced with the full list rather than appended to.
     */
    override fun showContent(data: List<LawyerQueueUi>) {
        viewSwitcher.display(queuesList)
        queuesAdapter.replaceItems(data)
    }

    override fun showPageLoadingProgress() {
        queuesAdapter.showPageLoader()
    }

    override fun hidePageLoadingProgress() {
        queuesAdapter.hidePageLoader()
    }

    /**
     * The row always shows the same shared message whatever the error, and its retry goes to the
     * presenter's onPageRetryClick.
     */
    override fun showPageLoadingError(error: Throwable) {
        queuesAdapter.showPageLoadingError(
            PageLoadingErrorItem(
                errorText = getString(R.string.shared_error_has_occurred),
                onRetryListener = { lawyerQueueListPresenter.onPageRetryClick() }
            )
        )
    }

    override fun hidePageLoadingError() {
        queuesAdapter.hidePageLoadingError()
    }

    /**
     * Network errors and all other errors get different stub texts, but both retry actions call
     * onRetryClick, which reloads the whole list.
     */
    override fun showErrorStub(error: Throwable) {
        val repeatAction = { lawyerQueueListPresenter.onRetryClick() }

        if (error.isNetworkError()) {
            stub.fillAsNetworkError(repeatAction)
        } else {
            stub.fillAsServiceError(repeatAction)
        }

        stub.hideAction()
        viewSwitcher.display(stub)
    }

    /**
     * Scrolling to the first position means that a reloaded list is shown from its top.
     */
    override fun showProgress() {
        viewSwitcher.display(progress)
        queuesList.scrollToPosition(0)
    }
}
