/*
 * Shows the compilations of one ticket. The ticket id is read from the fragment arguments and
 * bound into the injection scope, so the presenter obtained from that scope can use it. The
 * presenter pushes CompilationsListState values into render, which uses one ViewSwitcher to show
 * exactly one of the loader, the content or the placeholder. Content sets up the all-objects cell
 * and fills the adapter, while errors pick a placeholder according to the error type. The fragment
 * must be created through newInstance, and the view bindings work only once onCreateView has
 * returned the view.
 */
package com.quararo.ticketsries.compilation.list

import android.os.Bundle
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import client.veltario.com.android.toothpick.injector.ToothpickInjector
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.core.stuffs.android.throwable.isNetworkError
import com.core.stuffs.di.PrimitiveWrapper
import com.core.stuffs.numbers.isNullOrZero
import com.veltario.basemvp.BaseMvpFragment
import com.veltario.models.data.ticket.compilation.EstateCompilationPreviewUi
import com.veltario.uikit.ViewSwitcher
import com.veltario.uikit.cell.CellV2ItemPlace
import com.veltario.uikit.extensions.setGone
import com.veltario.uikit.placeholder.PlaceholderUi
import com.veltario.uikit.placeholder.PlaceholderUiData
import com.veltario.uikit.recycler.decoration.CustomDividerItemDecoration
import com.quararo.ticketsries.R
import com.quararo.ticketsries.TicketId
import com.quararo.ticketsries.data.compilation.list.DoNotFindCompilationsByThisTicketException
import com.quararo.ticketsries.databinding.FragmentCompilationsListBinding
import toothpick.config.Module

class CompilationsListFragment : BaseMvpFragment(), CompilationsListView {

    /**
     * Resolved lazily on first access, and it throws NullPointerException when the arguments lack
     * TICKET_ID, which is what happens if the fragment was not built with newInstance.
     */
    private val ticketId: Long
            by lazy { (arguments?.get(ARGUMENT_TICKET_ID) ?: throw NullPointerException("No argument for key [TICKET_ID] in " + javaClass.simpleName)) as Long }
    /**
     * Building this module reads ticketId, so the arguments must already be set when injection
     * runs.
     */
    override val injector = ToothpickInjector {
        installModules(
            Module().apply {
                bind(PrimitiveWrapper::class.java)
                    .withName(TicketId::class.java)
                    .toInstance(PrimitiveWrapper(ticketId))
            }
        )
    }

    @InjectPresenter
    lateinit var presenter: CompilationsListPresenter

    /**
     * The presenter is taken from the fragment's scope so that it can receive the PrimitiveWrapper
     * bound under the TicketId name.
     */
    @ProvidePresenter
    fun providePresenter(): CompilationsListPresenter = getScope().getInstance(CompilationsListPresenter::class.java)

    private val compilationsAdapter: CompilationsAdapter
            by bind.stuff { CompilationsAdapter(presenter) }

    private val compilationsList: FragmentCompilationsListBinding
            by bind.stuff { FragmentCompilationsListBinding.bind(requireView()) }

    private val viewSwitcher: ViewSwitcher by bind.stuff {
        compilationsList.run {
            ViewSwitcher(loader, content, placeholder)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.fragment_compilations_list, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        configureRecycler()
    }

    override fun render(data: CompilationsListState) {
        when (data) {
            is CompilationsListState.Progress -> showLoader()
            is CompilationsListState.Content -> showContent(data.items, data.count)
            is CompilationsListState.Error -> showError(data.error)
        }
    }

    private fun showContent(items: List<EstateCompilationPreviewUi>, count: Int) {
        compilationsList.run {
            // The counter in the RIGHT_FIRST slot shows the total count, which may be larger than
            // the number of items in the list.
            allObjects.decoratorItemCounter(CellV2ItemPlace.RIGHT_FIRST) {
                setNumber(count)
            }
            // Ignores repeated clicks within 2 seconds
            allObjects.setOnClickListener(object : View.OnClickListener {
                // This starts at zero, so the first click passes, and it is updated only by
                // accepted clicks; for example, a click at 10,000 ms passes, one at 11,500 ms is
                // dropped (gap 1,500), and one at 12,100 ms passes. Each showContent call installs
                // a fresh listener, which resets this timer.
                private var lastClickTime = 0L

                override fun onClick(view: View) {
                    if (SystemClock.elapsedRealtime() - lastClickTime < 2000L) return
                    lastClickTime = SystemClock.elapsedRealtime()
                    // Sends the count captured by this render, not a later one.
                    presenter.onAllObjectsClick(count)
                }
            })
            // Hides the all-objects cell when the count is zero.
            allObjects.setGone(count.isNullOrZero())

            compilationsAdapter.replaceItems(items)
        }
        // The content becomes visible only after the counter and the adapter items have been
        // updated.
        viewSwitcher.display(compilationsList.content)
    }

    private fun showLoader() {
        viewSwitcher.display(compilationsList.loader)
    }

    /**
     * Switches to the placeholder first and then fills it according to the error type.
     */
    private fun showError(el: Throwable) {
        viewSwitcher.display(compilationsList.placeholder)
        compilationsList.placeholder.run {
            when {
                // Network errors are checked before the no-compilations exception, and any other
                // error falls through to the service-error placeholder; the presenter is handed to
                // both generic placeholders.
                el.isNetworkError() -> fill(PlaceholderUiData.NetworkError(presenter))
                // A ticket without compilations shows an empty-state message instead of an error.
                el is DoNotFindCompilationsByThisTicketException -> fill(
                    PlaceholderUi(
                        titleRes = R.string.shared_nothing_found,
                        textRes = R.string.compilations_you_do_not_have_compilations,
                        imageRes = R.drawable.fashion_search_save,
                    )
                )
                else -> fill(PlaceholderUiData.ServiceError(presenter))
            }
        }
    }

    private fun configureRecycler() {
        compilationsList.compilations.run {
            setHasFixedSize(true)
            adapter = compilationsAdapter
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            // Dividers are driven by the adapter's derived view types, so the set of view types
            // the adapter reports controls where the dividers appear.
            addItemDecoration(
                CustomDividerItemDecoration(
                    context = requireContext(),
                    viewTypes = compilationsAdapter.getDerivedViewTypes()
                )
            )
        }
    }

    companion object {
        private const val ARGUMENT_TICKET_ID = "TICKET_ID"

        /**
         * This is the only shown way to set TICKET_ID, and it stores the id with putLong so that
         * the lazy cast to Long succeeds.
         */
        fun newInstance(ticketId: Long) = CompilationsListFragment().apply {
            arguments = Bundle().apply {
                putLong(ARGUMENT_TICKET_ID, ticketId)
            }
        }
    }
}
