/*
 * Shows a dialog that lists the tasks of one ticket, with a list, a loader and a placeholder
 * taking turns in the same spot. The ticket id and selected task id are saved in the arguments
 * bundle by newInstance and read back by the arg delegates. They are then bound by name in the
 * Toothpick module, and the presenter is taken from that same scope. The presenter drives the
 * screen through showLoader, showData, showError and showEmptyStub, and it is handed to the
 * adapter, the back button and the error placeholders. The binding, adapter and switcher are made
 * on first use, after the view exists.
 */
package com.quararo.ticketsries.internaltickets.stickersandbanners.create.bannerinstallation.makingtasks

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import client.veltario.com.android.toothpick.injector.ToothpickInjector
import com.core.stuffs.android.fragment.arg
import com.core.stuffs.android.throwable.isNetworkError
import com.core.stuffs.di.PrimitiveWrapper
import com.veltario.basemvp.BaseMvpDialogFragment
import com.veltario.coreandroid.mvpdialog.createStylizedDialog
import com.veltario.models.data.internaltickets.InternalTaskPreviewUi
import com.veltario.uikit.ViewSwitcher
import com.veltario.uikit.placeholder.PlaceholderUiData
import com.veltario.uikit.recycler.decoration.SpacingItemDecoration
import com.quararo.ticketsries.R
import com.quararo.ticketsries.SelectedTaskId
import com.quararo.ticketsries.TicketId
import com.quararo.ticketsries.databinding.FragmentMakingBannerTasksBinding
import com.quararo.ticketsries.internaltickets.list.InternalTicketsListAdapter
import toothpick.config.Module

class MakingBannerTasksFragment : BaseMvpDialogFragment(), MakingBannerTasksView {

    /**
     * Reads the value newInstance stores under this key, so the two string keys must stay the
     * same.
     */
    private val ticketId by arg<Long>("TICKET_ID")

    private val selectedTaskId by arg<Long>("SELECTED_TASK_ID")

    /**
     * Both ids are bound under the TicketId and SelectedTaskId names, so objects built from this
     * scope can ask for either id without the fragment passing it.
     */
    override val injector: ToothpickInjector = ToothpickInjector {
        installModules(Module().apply {
            bind(PrimitiveWrapper::class.java)
                .withName(TicketId::class.java).toInstance(PrimitiveWrapper(ticketId))
            bind(PrimitiveWrapper::class.java)
                .withName(SelectedTaskId::class.java).toInstance(PrimitiveWrapper(selectedTaskId))
        })
    }

    /**
     * Set by MakingBannerTasksFragment$$PresentersBinder. Reading it before that throws.
     */
    lateinit var presenter: MakingBannerTasksPresenter

    /**
     * Called by the binder when a presenter must be made. The presenter comes from this fragment's
     * Toothpick scope, so the two id bindings above are available to it.
     */
    fun providePresenter(): MakingBannerTasksPresenter =
        scope.getInstance(MakingBannerTasksPresenter::class.java)

    /**
     * Built from requireView(), so the first access must come after onCreateView has returned a
     * view.
     */
    private val creationBannerTasks by bind.stuff {
        FragmentMakingBannerTasksBinding.bind(requireView())
    }

    /**
     * Holds the presenter, so first access must come after the binder has set it.
     */
    private val tasksAdapter by bind.stuff {
        InternalTicketsListAdapter(
            presenter
        )
    }

    /**
     * Holds the recycler, loader and placeholder, and display picks which one is shown.
     */
    private val viewSwitcher by bind.stuff {
        ViewSwitcher(
            creationBannerTasks.recycler, creationBannerTasks.loader, creationBannerTasks.placeholder
        )
    }

    companion object {

        /**
         * Stores both ids under the keys the arg delegates read.
         */
        fun newInstance(ticketId: Long, selectedTaskId: Long) = MakingBannerTasksFragment().apply {
            arguments = Bundle().apply {
                putLong("TICKET_ID", ticketId)
                putLong("SELECTED_TASK_ID", selectedTaskId)
            }
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog = createStylizedDialog()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.fragment_making_banner_tasks, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        with(creationBannerTasks.topBar) {
            setOnNavigationClickListener { presenter.onBackClick() }
        }
        configureRecycler()
    }

    override fun showData(data: List<InternalTaskPreviewUi>) {
        viewSwitcher.display(creationBannerTasks.recycler)
        tasksAdapter.replaceItems(data, true, true)
    }

    override fun showLoader() = viewSwitcher.display(creationBannerTasks.loader)

    /**
     * Network failures get one placeholder and all other failures get another. Both are given the
     * presenter.
     */
    override fun showError(error: Throwable) {
        creationBannerTasks.placeholder.apply {
            viewSwitcher.display(this)
            fill(
                if (error.isNetworkError()) PlaceholderUiData.NetworkError(presenter)
                else PlaceholderUiData.ServiceError(presenter)
            )
        }
    }

    override fun showEmptyStub() {
        creationBannerTasks.placeholder.apply {
            viewSwitcher.display(this)
            fill(PlaceholderUiData.InternalTicketNotFound())
        }
    }

    /**
     * Uses spacing_m for the gap between items and for all four outer edges.
     */
    private fun configureRecycler() {
        with(creationBannerTasks.recycler) {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = tasksAdapter
            addItemDecoration(
                SpacingItemDecoration(
                    context = requireContext(),
                    viewTypes = tasksAdapter.viewTypes,
                    spacing = R.dimen.spacing_m,
                    edgeLeft = R.dimen.spacing_m,
                    edgeTop = R.dimen.spacing_m,
                    edgeRight = R.dimen.spacing_m,
                    edgeBottom = R.dimen.spacing_m
                )
            )
        }
    }

}
