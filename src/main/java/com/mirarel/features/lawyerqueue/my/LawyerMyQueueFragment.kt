/*
 * Screen for the lawyer's own queue, built on the shared list fragment. Its LawyerMyQueuePresenter
 * comes from the DI scope and acts as the list presenter and as the adapter's listener. It adds
 * its own layout and an empty-state stub.
 */
package com.mirarel.features.lawyerqueue.my

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.mirarel.R
import com.mirarel.features.lawyerqueue.list.LawyerQueueListFragment
import com.mirarel.features.lawyerqueue.list.LawyerQueueListPresenter
import com.mirarel.features.lawyerqueue.queue.LawyerQueueAdapter

class LawyerMyQueueFragment : LawyerQueueListFragment(),
    LawyerMyQueueView {

    @InjectPresenter
    lateinit var presenter: LawyerMyQueuePresenter

    @ProvidePresenter
    fun providePresenter(): LawyerMyQueuePresenter = scope.getInstance(LawyerMyQueuePresenter::class.java)

    /**
     * Lazy, so the lateinit presenter is read only on first use, after injection has set it.
     */
    override val lawyerQueueListPresenter: LawyerQueueListPresenter by lazy { presenter }

    override val queuesAdapter by bind.stuff {
        LawyerQueueAdapter(
            presenter
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_lawyer_my_queue, container, false)
    }

    /**
     * Both texts are filled in before the empty stub is switched into view.
     */
    override fun showEmptyStub() {
        stubEmpty.fill(
            R.string.lawyer_queue_not_open_ticket,
            R.string.lawyer_queue_no_ticket_preparation_of_documents
        )

        viewSwitcher.display(stubEmpty)
    }

    companion object {
        fun newInstance() = LawyerMyQueueFragment()
    }
}
