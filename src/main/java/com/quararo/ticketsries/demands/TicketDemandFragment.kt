/*
 * Shows one saved demand as a dialog: its search parameters in a list, a notification switch as
 * the list header, a bottom button that opens matching objects, and a delete action in the top
 * bar. The demand id comes from the arguments bundle and is bound into the injection scope, and
 * the presenter is taken from that same scope. The fragment forwards clicks to the presenter and
 * draws whatever the presenter pushes back through the view methods. A view switcher moves the
 * screen between the list with its button, an error placeholder and a loader.
 */
package com.quararo.ticketsries.demands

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
import com.core.models.data.common.Count
import com.core.stuffs.android.arg
import com.core.stuffs.android.throwable.isNetworkError
import com.core.stuffs.di.PrimitiveWrapper
import com.core.stuffs.recycler.adapter.WrapperAdapter
import com.core.stuffs.resources.ColorDesc
import com.veltario.basemvp.BaseMvpDialogFragment
import com.veltario.coreandroid.mvpdialog.createStylizedDialog
import com.veltario.coreandroid.recycler.screensconstructor.ScreenAdapterV2
import com.veltario.coreandroid.recycler.screensconstructor.ScreenElement
import com.veltario.filter.business.SpaceFilterHolder
import com.mirarel.business.searchfilter.SpaceSearchFilterHolder
import com.veltario.uikit.ViewSwitcher
import com.veltario.uikit.alert.AlertUi
import com.veltario.uikit.cell.CellV2Item
import com.veltario.uikit.cell.CellViewV2
import com.veltario.uikit.cell.setSwitcherChecked
import com.veltario.uikit.cell.setSwitcherCheckedListener
import com.veltario.uikit.placeholder.PlaceholderUiData
import com.veltario.uikit.topbar.TopBarItem
import com.veltario.uikit.topbar.setNavigationIconBack
import com.quararo.ticketsries.DemandId
import com.quararo.ticketsries.R
import com.quararo.ticketsries.databinding.FragmentTicketDemandBinding
import java.text.NumberFormat
import toothpick.config.Module

class TicketDemandFragment : BaseMvpDialogFragment(), TicketDemandView {

    @field:InjectPresenter
    lateinit var presenter: TicketDemandPresenter

    /**
     * Reads the value that newInstance stores under the same key, so both keys must match.
     */
    private val demandId: Long by arg<Long>("DEMAND_ID")
    /**
     * Binds to requireView(), so it must not be touched before onCreateView has returned a view.
     */
    private val ticketDemand by bind.stuff { FragmentTicketDemandBinding.bind(requireView()) }
    /**
     * The presenter is the cell listener, so this must first be read only after the presenter is
     * injected.
     */
    private val parametersAdapter by bind.stuff { ScreenAdapterV2(cellListener = presenter) }
    private val parametersWrapperAdapter by bind.stuff { WrapperAdapter(parametersAdapter) }

    /**
     * Holds the four views that showData, showError and showLoader switch between.
     */
    private val viewSwitcher by bind.stuff {
        ViewSwitcher(
            ticketDemand.parametersView,
            ticketDemand.bottomButton,
            ticketDemand.placeholder,
            ticketDemand.loader
        )
    }

    /**
     * Built on its first use in configureRecycler and then kept as the list header.
     */
    private val subscribeHeader by bind.stuff {
        CellViewV2.make(
            context = requireContext(),
            styleRes = R.style.CellV2TwoTextUnits_SubheadBody
        ) {
            setBackgroundResource(R.drawable.selectable_row_background)
            itemRightSecond = CellV2Item.Switcher
            decorateTextFirst { setText(R.string.demands_notify_about_new_objects) }
            decorateTextSecond { setText(R.string.demands_come_push_notifications) }
            // Only switches made by the user are sent to the presenter
            setSwitcherCheckedListener { isChecked, changedByUser ->
                if (changedByUser) {
                    presenter.onSubscribeClick(requireView(), isChecked)
                }
            }
        }
    }

    @ProvidePresenter
    fun providePresenter(): TicketDemandPresenter = scope.getInstance(TicketDemandPresenter::class.java)

    // region - BaseMvpDialogFragment
    override val injector = ToothpickInjector {
        installModules(Module().apply {
            // Exposes the demand id, wrapped and named by DemandId, to the classes built in this
            // scope. This reads demandId, so the arguments must already be set, as newInstance
            // does.
            bind(PrimitiveWrapper::class.java).withName(DemandId::class.java).toInstance(PrimitiveWrapper(demandId))
            // SpaceFilterHolder requests get a SpaceSearchFilterHolder, one instance shared within
            // this scope.
            bind(SpaceFilterHolder::class.java).to(SpaceSearchFilterHolder::class.java).singletonInScope()
        })
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_ticket_demand, container, false)

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog = createStylizedDialog()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(ticketDemand.topBar) {
            setNavigationIconBack()
            setOnNavigationClickListener { presenter.onBackClick() }
        }
        configureRecycler()
        ticketDemand.bottomButton.run {
            // The button stays in its loading state until setBottomButtonText supplies a count and
            // clears it.
            setLoading(true)
            setOnClickListener { presenter.onShowObjectsClick() }
        }
    }
    // endregion

    // region - TicketDemandView
    override fun setSwitcherChecked(isChecked: Boolean) {
        subscribeHeader.setSwitcherChecked(isChecked)
    }

    override fun showData(parameters: List<ScreenElement>, isChecked: Boolean) {
        viewSwitcher.displayViews(
            ticketDemand.parametersView,
            ticketDemand.bottomButton
        )
        // The delete icon appears only once data has been shown, not while loading or on error.
        with(ticketDemand.topBar) {
            setItems(
                TopBarItem.Icon(R.drawable.ic_delete, ColorDesc.iconTool) { presenter.onDeleteDemandClick() }
            )
        }
        // Only the parameter rows are replaced. The switch header sits in the wrapper adapter, so
        // it stays at the top.
        parametersAdapter.replaceItems(parameters)
    }

    override fun setBottomButtonText(count: Count) {
        ticketDemand.bottomButton.run {
            setLoading(false)
            // The count picks the plural form, and the number is formatted for the default locale.
            // For example, 1500 is shown as "1,500" in an English locale.
            setText(resources.getQuantityString(R.plurals.plural_show_x_objects, count.value, NumberFormat.getInstance().format(count.value)))
        }
    }

    override fun fillAlert(ui: AlertUi) = ticketDemand.alert.fill(ui)

    override fun showError(error: Throwable) {
        viewSwitcher.display(ticketDemand.placeholder)
        // Network failures get the network placeholder and all other errors get the service one.
        // Both take the presenter as their handler.
        ticketDemand.placeholder.fill(
            if (error.isNetworkError()) PlaceholderUiData.NetworkError(presenter)
            else PlaceholderUiData.ServiceError(presenter)
        )
    }

    override fun showLoader() = viewSwitcher.display(ticketDemand.loader)
    // endregion

    private fun configureRecycler(): RecyclerView = with(ticketDemand.parametersView) {
        adapter = parametersWrapperAdapter
        layoutManager = LinearLayoutManager(requireContext())
        parametersWrapperAdapter.addHeader(subscribeHeader)
        this
    }

    companion object {
        /**
         * The way to create this fragment: it stores demandId under the key the argument delegate
         * reads.
         */
        fun newInstance(demandId: Long) = TicketDemandFragment().apply {
            arguments = Bundle().apply {
                putLong("DEMAND_ID", demandId)
            }
        }
    }
}
