/*
 * Shows recommendations for one ticket as a list and switches between a loader, the list and an
 * error placeholder whenever the presenter calls the view methods. The ticket id goes from
 * newInstance's arguments through the arg delegate into the injection module, where it is bound
 * for the presenter taken from the same scope. Clicks on the top bar, the select button, list
 * cells, placeholders and sheets all go back to the presenter.
 */
package com.quararo.ticketsries.ticketrecommendations

import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import client.veltario.com.android.toothpick.injector.ToothpickInjector

import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.core.stuffs.android.fragment.arg
import com.core.stuffs.android.fragment.tryOpenUrlLink
import com.core.stuffs.android.fragment.tryToCall
import com.core.stuffs.android.fragment.tryToShare
import com.core.stuffs.android.throwable.isNetworkError
import com.core.stuffs.di.PrimitiveWrapper
import com.veltario.basemvp.BaseMvpFragment
import com.veltario.coreandroid.recycler.screensconstructor.ScreenAdapterV2
import com.veltario.coreandroid.recycler.screensconstructor.ScreenElement
import com.veltario.coreandroid.sheets.showSingleCellSelectSheet
import com.veltario.coreandroid.sheets.selector.items.toSheetItem
import com.veltario.models.data.contacts.ClientContactsItem
import com.veltario.uikit.ViewSwitcher
import com.veltario.uikit.alert.AlertUi
import com.veltario.uikit.placeholder.PlaceholderUiData
import com.quararo.ticketsries.R
import com.quararo.ticketsries.TicketId
import com.quararo.ticketsries.databinding.FragmentTicketRecommendationsBinding

import toothpick.config.Module

class TicketRecommendationsFragment :
    BaseMvpFragment(R.layout.fragment_ticket_recommendations), TicketRecommendationsView {

    companion object {
        /**
         * Create the fragment with this factory rather than the constructor: ticketId and the
         * injector read "TICKET_ID" from the arguments, so a fragment built without them has no id
         * to read.
         */
        fun newInstance(ticketId: Long): TicketRecommendationsFragment = TicketRecommendationsFragment()
            .apply {
                arguments = Bundle().apply {
                    putLong("TICKET_ID", ticketId)
                }
            }
    }

    @InjectPresenter
    lateinit var presenter: TicketRecommendationsPresenter

    @ProvidePresenter
    fun providePresenter(): TicketRecommendationsPresenter =
        scope.getInstance(TicketRecommendationsPresenter::class.java)

    /**
     * Binds the ticket id as a PrimitiveWrapper named by TicketId, so the presenter taken from
     * scope can receive it; reading ticketId here needs the arguments to be set already.
     */
    override val injector: ToothpickInjector = ToothpickInjector {
        installModules(Module().apply {
            bind(PrimitiveWrapper::class.java)
                .withName(TicketId::class.java)
                .toInstance(PrimitiveWrapper(ticketId))
        })
    }

    /**
     * This key must match the one written in newInstance.
     */
    private val ticketId: Long by arg(
        key = "TICKET_ID"
    )

    private val ticketRecommendations: FragmentTicketRecommendationsBinding by bind.stuff {
        FragmentTicketRecommendationsBinding.bind(requireView())
    }

    /**
     * The presenter is the check-cell, cell and button listener, so every interaction inside the
     * list goes to it.
     */
    private val screenAdapter by bind.stuff {
        ScreenAdapterV2(
            null,
            checkCellListener = presenter,
            cellListener = presenter,
            buttonListener = presenter
        )
    }

    /**
     * The switcher is given the three views that the display(...) calls below pick from.
     */
    private val viewSwitcher by bind.stuff {
        ViewSwitcher(
            ticketRecommendations.recycler,
            ticketRecommendations.placeholder,
            ticketRecommendations.loader
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(ticketRecommendations) {
            topBar.apply {
                setOnNavigationClickListener { presenter.onBackClick() }
                // Formats the ticket id into the shared string resource for the subtitle.
                setSubtitle(getString(R.string.shared_ticket_id, ticketId))
            }
            selectRecommendationsView.setOnButtonClickListener { presenter.onSelectRecommendationsClick() }
        }
        configureRecycler()
    }

    override fun showLoader() {
        viewSwitcher.display(ticketRecommendations.loader)
    }

    override fun showContent() {
        viewSwitcher.display(ticketRecommendations.recycler)
    }

    override fun setData(items: List<ScreenElement>) {
        screenAdapter.replaceItems(items)
    }

    /**
     * A null alert is filled as AlertUi.Empty, so callers pass null to clear the alert.
     */
    override fun fillAlert(ui: AlertUi?) {
        ticketRecommendations.alert.fill(ui ?: AlertUi.Empty)
    }

    /**
     * A network failure gets its own placeholder and any other error gets the service one; both
     * take the presenter, so the placeholder's actions reach it.
     */
    override fun showError(error: Throwable) {
        ticketRecommendations.placeholder.apply {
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

    override fun showSelectRecommendationsSheet(actions: List<ActionTicketRecommendationItem>) {
        // map keeps the order of the list, so the index chosen in the sheet is the same position
        // in actions, and the presenter resolves it against its own list.
        val items = actions.map(ActionTicketRecommendationItem::toSheetItem)
        showSingleCellSelectSheet(
            title = R.string.shared_select_action_common,
            options = items,
            onSuccess = { index -> presenter.onActionClick(index) }
        )
    }

    override fun shareLink(link: String) {
        requireContext().tryToShare(link)
    }

    override fun openContactsSheet(items: List<ClientContactsItem>) {
        // contactItems has the same order as items, so items[index] is the contact the user
        // picked.
        val contactItems = items.map(ClientContactsItem::toSheetItem)
        showSingleCellSelectSheet(
            title = R.string.shared_contacts,
            options = contactItems,
            onSuccess = { index -> presenter.onContactSelected(items[index]) }
        )
    }

    override fun onPhoneClick(phone: String) {
        tryToCall(phone)
    }

    override fun tryOpenLink(link: String) {
        requireContext().tryOpenUrlLink(link)
    }

    /**
     * A LinearLayoutManager given only a context lays the cells out as a vertical list.
     */
    private fun configureRecycler() {
        ticketRecommendations.recycler.apply {
            adapter = screenAdapter
            layoutManager = LinearLayoutManager(context)
        }
    }
}
