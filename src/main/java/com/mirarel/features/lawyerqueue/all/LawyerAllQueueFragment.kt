/*
 * Fragment for the full lawyer queue list: it plugs LawyerAllQueuePresenter into the shared list
 * fragment base, builds the queue adapter around that presenter and attaches a paging scroll
 * listener that calls the presenter's onEndReached.
 */
package com.mirarel.features.lawyerqueue.all

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.core.stuffs.android.recycler.PagingListener
import com.mirarel.R
import com.mirarel.features.lawyerqueue.list.LawyerQueueListFragment
import com.mirarel.features.lawyerqueue.list.LawyerQueueListPresenter
import com.mirarel.features.lawyerqueue.queue.LawyerQueueAdapter

class LawyerAllQueueFragment : LawyerQueueListFragment(), LawyerAllQueueView {

    companion object {
        fun newInstance() = LawyerAllQueueFragment()
    }

    /**
     * Assigned by the generated presenters binder; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var presenter: LawyerAllQueuePresenter

    /**
     * lazy defers reading presenter to first access, so this must not be read before the binder
     * assigns presenter.
     */
    override val lawyerQueueListPresenter: LawyerQueueListPresenter by lazy { presenter }

    override val queuesAdapter: LawyerQueueAdapter by bind.stuff { LawyerQueueAdapter(presenter = presenter) }

    private val scrollListener: PagingListener by bind.stuff {
        PagingListener(15, queuesAdapter) { presenter.onEndReached() }
    }

    /**
     * Called by the presenters binder to obtain the presenter from this fragment's scope.
     */
    fun providePresenter() = getScope().getInstance(LawyerAllQueuePresenter::class.java)

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.fragment_lawyer_all_queue, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Registered after super.onViewCreated, once the base class has handled the created view.
        queuesList.addOnScrollListener(scrollListener)
    }

}
