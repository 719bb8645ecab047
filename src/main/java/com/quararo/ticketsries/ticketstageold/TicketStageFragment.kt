/*
 * Shows a ticket's stages in a stylized dialog driven by an MVP presenter. newInstance puts the
 * ticket id into the arguments, and the injector binds that id into the scope as a
 * PrimitiveWrapper named by TicketId. providePresenter then builds the presenter from that scope.
 * The presenter drives the view through showLoader, showErrorStub and showData, and ViewSwitcher
 * switches between the loader, the placeholder and the recycler.
 */
package com.quararo.ticketsries.ticketstageold

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import client.veltario.com.android.toothpick.injector.ToothpickInjector
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.core.stuffs.di.PrimitiveWrapper
import com.core.stuffs.recycler.adapter.WrapperAdapter
import com.core.stuffs.android.throwable.isNetworkError
import com.veltario.basemvp.BaseMvpDialogFragment
import com.veltario.coreandroid.mvpdialog.createStylizedDialog
import com.veltario.uikit.ViewSwitcher
import com.veltario.uikit.placeholder.PlaceholderUiData
import com.veltario.uikit.recycler.decoration.CustomDividerItemDecoration
import com.quararo.ticketsries.R
import com.quararo.ticketsries.TicketId
import com.quararo.ticketsries.data.ticket.ticketstage.TicketStageUi
import com.quararo.ticketsries.databinding.FragmentTicketStageOldBinding
import toothpick.config.Module

class TicketStageFragment : BaseMvpDialogFragment(), TicketStageView {


    companion object {
        /**
         * newInstance writes this key and ticketId reads it, so both must keep using the same
         * constant.
         */
        private const val KEY_PARAM = "TICKET_ID"

        fun newInstance(ticketId: Long): TicketStageFragment {
            val fragment = TicketStageFragment()
            val args = Bundle()
            args.putLong(KEY_PARAM, ticketId)
            fragment.arguments = args
            return fragment
        }
    }


    /**
     * The value is read on first access. A missing key throws NullPointerException, and a value
     * that is not a Long fails the cast.
     */
    private val ticketId: Long by lazy {
        (arguments?.get(KEY_PARAM)
            ?: throw NullPointerException("No argument for key [$KEY_PARAM] in ${javaClass.simpleName}")) as Long
    }


    /**
     * Evaluating this module reads ticketId, so the fragment's arguments must be set by then.
     */
    override val injector: ToothpickInjector = ToothpickInjector {
        installModules(
            Module().apply {
                bind(PrimitiveWrapper::class.java)
                    .withName(TicketId::class.java)
                    .toInstance(PrimitiveWrapper(ticketId))
            }
        )
    }


    @InjectPresenter
    lateinit var presenter: TicketStagePresenter

    /**
     * The MVP library calls this through the generated presenter binder, so the presenter comes
     * from the injected scope and gets the bound ticket id.
     */
    @ProvidePresenter
    fun providePresenter(): TicketStagePresenter = scope.getInstance(TicketStagePresenter::class.java)


    /**
     * The binding is made from requireView(), so it can only be used after onCreateView has
     * returned the inflated layout.
     */
    private val ticketStage: FragmentTicketStageOldBinding by bind.stuff { FragmentTicketStageOldBinding.bind(requireView()) }

    private val viewSwitcher: ViewSwitcher by bind.stuff {
        ViewSwitcher(
            ticketStage.recycler,
            ticketStage.placeholder,
            ticketStage.loader
        )
    }

    private val ticketStageAdapter: TicketStageAdapter by bind.stuff { TicketStageAdapter() }
    /**
     * The recycler is given this wrapper, while items are pushed into the inner
     * ticketStageAdapter.
     */
    private val wrapperAdapter: WrapperAdapter<RecyclerView.ViewHolder, TicketStageAdapter> by bind.stuff { WrapperAdapter(ticketStageAdapter) }


    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog = createStylizedDialog()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_ticket_stage_old, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ticketStage.topBar.setOnNavigationClickListener { presenter.onCloseClick() }
        configureRecycler()
    }

    override fun showLoader() {
        viewSwitcher.display(ticketStage.loader)
    }

    /**
     * A network failure fills the placeholder with NetworkError and any other throwable with
     * ServiceError, and both get the presenter.
     */
    override fun showErrorStub(error: Throwable) {
        viewSwitcher.display(ticketStage.placeholder)
        if (error.isNetworkError())
            ticketStage.placeholder.fill(PlaceholderUiData.NetworkError(presenter))
        else
            ticketStage.placeholder.fill(PlaceholderUiData.ServiceError(presenter))
    }

    override fun showData(list: List<TicketStageUi>) {
        viewSwitcher.display(ticketStage.recycler)
        // With withDiff = false, the whole list is replaced without computing item differences.
        ticketStageAdapter.replaceItems(list, withDiff = false)
    }


    private fun configureRecycler() {
        ticketStage.recycler.layoutManager = LinearLayoutManager(requireContext())
        ticketStage.recycler.adapter = wrapperAdapter
        // The divider decoration uses the stage adapter's view types, with the start margin taken
        // from spacing_h.
        ticketStage.recycler.addItemDecoration(
            CustomDividerItemDecoration(
                context = requireContext(),
                viewTypes = ticketStageAdapter.viewTypes,
                marginStart = R.dimen.spacing_h
            )
        )
    }
}
