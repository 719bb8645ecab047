/*
 * Shows one lawyer ticket's task list, status subtitle, alert and support call options, and
 * implements JuristicTasksView so the presenter drives everything it displays. The ticket id and
 * status arrive as fragment arguments and are bound into a Toothpick module next to a scope
 * singleton StatusNotificationHolder; the presenter is then resolved from that scope. View
 * bindings, the adapter and the ViewSwitcher are created lazily through bind.stuff, so they are
 * used only once the view exists. The presenter also serves as the adapter's handler and as the
 * placeholder's handler.
 */
package com.quararo.ticketsries.internaltickets.lawyer

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import client.veltario.com.android.toothpick.injector.ToothpickInjector
import client.veltario.com.android.toothpick.injector.bindSingletonInScope
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.core.stuffs.android.fragment.arg
import com.core.stuffs.android.fragment.args
import com.core.stuffs.android.fragment.tryToCall
import com.core.stuffs.android.throwable.isNetworkError
import com.core.stuffs.di.PrimitiveWrapper
import com.core.stuffs.resources.ColorDesc
import com.veltario.basemvp.BaseMvpFragment
import com.veltario.coreandroid.sheets.selector.items.SheetSelectorParamsItem
import com.veltario.coreandroid.sheets.showSingleCellSelectSheet
import com.veltario.uikit.ViewSwitcher
import com.veltario.uikit.alert.AlertUi
import com.veltario.uikit.placeholder.PlaceholderUiData
import com.veltario.uikit.recycler.decoration.SpacingItemDecoration
import com.veltario.uikit.support.SupportPhone
import com.quararo.ticketsries.LawyerTicketId
import com.quararo.ticketsries.LawyerTicketStatus
import com.quararo.ticketsries.R
import com.quararo.ticketsries.databinding.FragmentJuristicTasksBinding
import com.quararo.ticketsries.documents.inform.StatusNotificationHolder
import toothpick.config.Module

class JuristicTasksFragment :
    BaseMvpFragment(),
    JuristicTasksView {

    companion object {

        /**
         * These keys are shared by newInstance and the arg delegates below, so both sides must use
         * the same constants.
         */
        private const val LAWYER_TICKET_ID = "LAWYER_TICKET_ID"
        private const val LAWYER_TICKET_STATUS = "LAWYER_TICKET_STATUS"

        /**
         * Creates the fragment for the given ticket id and status
         */
        fun newInstance(
            lawyerTicketId: Long,
            lawyerTicketStatus: String
        ): JuristicTasksFragment =
            JuristicTasksFragment().args {
                putLong(LAWYER_TICKET_ID, lawyerTicketId)
                putString(LAWYER_TICKET_STATUS, lawyerTicketStatus)
            }
    }

    @InjectPresenter
    lateinit var presenter: JuristicTasksPresenter

    /**
     * Called through the presenter binder, it resolves the presenter from the scope that injector
     * fills.
     */
    @ProvidePresenter
    fun providePresenter(): JuristicTasksPresenter = getScope().getInstance(JuristicTasksPresenter::class.java)

    /**
     * The module reads lawyerTicketId and lawyerTicketStatus from the arguments, so it depends on
     * the fragment having been created through newInstance.
     */
    override val injector = ToothpickInjector {
        val module = Module()
        module
            .bind(PrimitiveWrapper::class.java)
            .withName(LawyerTicketId::class.java)
            .toInstance(
                PrimitiveWrapper(lawyerTicketId)
            )
        module.bindSingletonInScope(StatusNotificationHolder::class)
        module
            .bind(PrimitiveWrapper::class.java)
            .withName(LawyerTicketStatus::class.java)
            .toInstance(
                PrimitiveWrapper(lawyerTicketStatus)
            )
        installModules(module)
    }

    private val lawyerTicketId: Long by arg(LAWYER_TICKET_ID)

    private val lawyerTicketStatus: String by arg(LAWYER_TICKET_STATUS)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_juristic_tasks, container, false)

    /**
     * Stuff for binding
     */

    private val juristicTicket: FragmentJuristicTasksBinding by bind.stuff { FragmentJuristicTasksBinding.bind(requireView()) }
    /**
     * The presenter fills both constructor parameters of the adapter.
     */
    private val tasksAdapter by bind.stuff { JuristicTasksAdapter(presenter, presenter) }
    /**
     * The switcher holds content, loader and placeholder; each display call passes one of these
     * three views.
     */
    private val viewSwitcher by bind.stuff {
        ViewSwitcher(
            juristicTicket.content,
            juristicTicket.loader,
            juristicTicket.placeholder
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Back navigation is handled by the presenter rather than the fragment.
        juristicTicket.topBar.setOnNavigationClickListener { presenter.onBackClick() }
        // This runs after super.onViewCreated, when requireView used by the binding delegates is
        // available.
        configureRecycler()
    }

    override fun showLawyerTasks(tasks: List<Any>) {
        viewSwitcher.display(juristicTicket.content)
        tasksAdapter.replaceItems(tasks, true)
    }

    override fun showCallDialog() {
        // Options are built in SupportPhone.values() order, so the selected id indexes back into
        // the same array.
        val items = SupportPhone.values().map {
            SheetSelectorParamsItem(
                textRes = it.number,
                leftIcon = R.drawable.ic_call,
                leftIconColor = ColorDesc.accentNormal,
            )
        }
        showSingleCellSelectSheet(
            title = R.string.auth_select_phone,
            options = items
        ) { id ->
            SupportPhone.values().getOrNull(id)
                ?.let { resources.getString(it.number) }
                ?.run { tryToCall(this) }
        }
    }

    override fun showStatus(status: String) {
        juristicTicket.topBar.setSubtitle(status)
    }

    override fun showProgress() {
        viewSwitcher.display(juristicTicket.loader)
    }

    override fun fillAlert(ui: AlertUi) {
        juristicTicket.alert.fill(ui)
    }

    override fun showPlaceholder(error: Throwable) {
        juristicTicket.placeholder.apply {
            // The placeholder is made visible first and then filled with the error data.
            viewSwitcher.display(this)
            fill(
                if (error.isNetworkError()) {
                    PlaceholderUiData.NetworkError(presenter)
                } else {
                    PlaceholderUiData.ServiceError(presenter)
                }
            )
        }
    }

    /**
     * Updates the recycler view by setting adapter
     * and layout manager with decorations
     */

    private fun configureRecycler() {
        juristicTicket.internalTicketsList.apply {
            adapter = tasksAdapter
            layoutManager = LinearLayoutManager(requireContext())
            setHasFixedSize(true)
            // The spacing decoration uses the adapter's view types, with spacing_h between items
            // and spacing_m at the top and bottom edges.
            addItemDecoration(
                SpacingItemDecoration(
                    context = requireContext(),
                    viewTypes = tasksAdapter.viewTypes,
                    spacing = R.dimen.spacing_h,
                    edgeTop = R.dimen.spacing_m,
                    edgeBottom = R.dimen.spacing_m
                )
            )
        }
    }
}
