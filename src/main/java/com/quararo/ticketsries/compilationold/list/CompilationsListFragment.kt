/*
 * Shows the compilations found for one ticket and switches between a loader, the list and a
 * placeholder according to the state the presenter renders. The ticket id travels from newInstance
 * through the fragment arguments into the injector module, which binds it under the TicketId name,
 * and the presenter is resolved from that scope. onViewCreated prepares the recycler once. Each
 * render call then picks one panel through viewSwitcher, filling the adapter or the placeholder
 * first where needed.
 */
package com.quararo.ticketsries.compilationold.list

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import client.veltario.com.android.toothpick.injector.ToothpickInjector

import com.core.stuffs.android.throwable.isNetworkError
import com.core.stuffs.di.PrimitiveWrapper
import com.veltario.basemvp.BaseMvpFragment
import com.veltario.uikit.ViewSwitcher
import com.veltario.uikit.loader.LoaderView
import com.veltario.uikit.placeholder.PlaceholderUi
import com.veltario.uikit.placeholder.PlaceholderUiData
import com.veltario.uikit.placeholder.PlaceholderView
import com.veltario.uikit.recycler.decoration.CustomDividerItemDecoration
import com.veltario.uikit.recycler.decoration.SpacingItemDecoration
import com.quararo.ticketsries.R
import com.quararo.ticketsries.TicketId
import com.quararo.ticketsries.compilation.list.delegates.EstateCompilationDelegate
import com.quararo.ticketsries.compilationold.list.delegates.NewHouseCompilationDelegate
import com.quararo.ticketsries.data.compilation.list.DoNotFindCompilationsByThisTicketException
import com.quararo.ticketsries.databinding.FragmentCompilationsListOldBinding

import toothpick.config.Module

class CompilationsListFragment : BaseMvpFragment(), CompilationsListView {

    companion object {

        private const val TICKET_ID = "TICKET_ID"

        /**
         * Always build the fragment this way, since ticketId below throws when the argument is
         * absent.
         */
        fun newInstance(ticketId: Long) = CompilationsListFragment().apply {
            arguments = Bundle().apply {
                putLong(TICKET_ID, ticketId)
            }
        }
    }

    /**
     * Read lazily on first use, so a missing key surfaces as a NullPointerException naming the key
     * and class. The cast assumes the stored value is a Long, as newInstance puts it.
     */
    private val ticketId by lazy {
        (arguments?.get(TICKET_ID)
            ?: throw NullPointerException("No argument for key [$TICKET_ID] in ${javaClass.simpleName}")) as Long
    }

    @SuppressWarnings("unused")
    lateinit var presenter: CompilationsListPresenter

    /**
     * The scope includes the module from injector, so the presenter can receive the wrapped ticket
     * id.
     */
    fun providePresenter(): CompilationsListPresenter = scope.getInstance(CompilationsListPresenter::class.java)

    /**
     * The presenter is passed for all three constructor parameters. Because presenter is lateinit,
     * this must first run after the presenter binder has assigned it, or the access throws.
     */
    private val compilationsAdapter by bind.stuff {
        CompilationsAdapter(presenter, presenter, presenter)
    }

    /**
     * Uses requireView(), so it is valid only after onCreateView has returned the inflated layout.
     */
    private val compilationsList by bind.stuff {
        FragmentCompilationsListOldBinding.bind(requireView())
    }

    private val viewSwitcher by bind.stuff {
        ViewSwitcher(
            compilationsList.progress,
            compilationsList.compilationsListRecycler,
            compilationsList.placeholder
        )
    }

    /**
     * Building this module reads ticketId, so the arguments must already be set when the injector
     * is used.
     */
    override val injector = ToothpickInjector {
        installModules(Module().apply {
            bind(PrimitiveWrapper::class.java)
                .withName(TicketId::class.java)
                .toInstance(PrimitiveWrapper(ticketId))
        })
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The view is not attached here, because the fragment manager adds it to the container
        // itself.
        return inflater.inflate(R.layout.fragment_compilations_list_old, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(compilationsList.compilationsListRecycler) {
            setHasFixedSize(true)
            adapter = compilationsAdapter
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)

            // Dividers are drawn only under the view types of the two listed delegates and are
            // inset from the start by spacing_h.
            addItemDecoration(
                CustomDividerItemDecoration(
                    context = requireContext(),
                    viewTypes = compilationsAdapter.getViewTypesByDelegateClass(
                        EstateCompilationDelegate::class,
                        NewHouseCompilationDelegate::class
                    ),
                    marginStart = R.dimen.spacing_h
                )
            )

            // Spacing applies only to derivedViewTypes, with no left edge and spacing_m on the
            // right and bottom.
            addItemDecoration(
                SpacingItemDecoration(
                    context = requireContext(),
                    viewTypes = compilationsAdapter.derivedViewTypes,
                    spacing = R.dimen.spacing_m,
                    edgeLeft = R.dimen.spacing_empty,
                    edgeRight = R.dimen.spacing_m,
                    edgeBottom = R.dimen.spacing_m
                )
            )
        }
    }

    /**
     * Each state maps to exactly one visible panel, so the states are exclusive on screen.
     */
    override fun render(data: CompilationsListState) {
        when (data) {
            is CompilationsListState.Content -> showContent(data.items)
            is CompilationsListState.Progress -> showLoader()
            is CompilationsListState.Error -> showError(data.error)
        }
    }

    private fun showContent(items: List<Any>) = with(compilationsList) {
        compilationsAdapter.replaceItems(items)
        viewSwitcher.display(compilationsListRecycler)
    }

    /**
     * The placeholder is made visible before it is filled, and the order of the checks decides its
     * content. A network error wins even over the no-compilations exception, and anything else
     * falls through to the generic service error.
     */
    private fun showError(error: Throwable) = with(compilationsList) {
        viewSwitcher.display(placeholder)

        if (error.isNetworkError()) {
            // The presenter is handed to the placeholder data, as it is in the service-error
            // branch.
            placeholder.fill(PlaceholderUiData.NetworkError(presenter))
        } else if (error is DoNotFindCompilationsByThisTicketException) {
            placeholder.fill(
                PlaceholderUi(
                    R.string.shared_nothing_found,
                    textRes = R.string.compilations_you_do_not_have_compilations,
                    imageRes = R.drawable.fashion_search_save
                )
            )
        } else {
            placeholder.fill(PlaceholderUiData.ServiceError(presenter))
        }
    }

    private fun showLoader() {
        viewSwitcher.display(compilationsList.progress)
    }
}
