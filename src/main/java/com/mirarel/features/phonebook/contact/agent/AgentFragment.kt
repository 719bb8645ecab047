/*
 * Shows one realtor's contact details as a list of cells, switching between a loader, that list
 * and an error placeholder. newInstance stores the agent id in the arguments, and agentId reads it
 * back lazily. injector then binds it into the screen's scope so that the presenter resolved from
 * that scope can load the agent. The presenter drives the screen through the AgentView callbacks
 * below. It also receives cell events from the adapter and placeholder actions from the error
 * view.
 */
package com.mirarel.features.phonebook.contact.agent

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import client.veltario.com.android.toothpick.injector.ToothpickInjector

import com.talmetec.AnalyticsInteractor
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.core.stuffs.android.context.copyToClipboard
import com.core.stuffs.android.fragment.arg
import com.core.stuffs.android.fragment.tryOpenUrlLink
import com.core.stuffs.android.fragment.tryToCall
import com.core.stuffs.android.fragment.tryToOpenEmail
import com.core.stuffs.android.throwable.isNetworkError
import com.core.stuffs.di.PrimitiveWrapper
import com.veltario.basemvp.BaseMvpFragment
import com.veltario.contacts.analytic.PhoneBookAnalyticsEvent
import com.veltario.coreandroid.recycler.screensconstructor.ScreenAdapterV2
import com.veltario.coreandroid.recycler.screensconstructor.delegate.cell.CellSubheadTinyDelegate
import com.veltario.coreandroid.recycler.screensconstructor.delegate.cell.CellTinySubheadDelegateV2
import com.veltario.coreandroid.sheets.showSingleCellSelectSheet
import com.veltario.models.data.phonebook.alienrealtor.AlienRealtor
import com.veltario.uikit.ViewSwitcher
import com.veltario.uikit.loader.LoaderView
import com.veltario.uikit.placeholder.PlaceholderUiData
import com.veltario.uikit.placeholder.PlaceholderView
import com.veltario.uikit.recycler.decoration.CustomDividerItemDecoration
import com.veltario.uikit.topbar.TopBarView
import com.mirarel.R
import com.mirarel.di.AgentId
import com.mirarel.features.phonebook.contact.adapter.AgentScreenFactory

import toothpick.config.Module

class AgentFragment : BaseMvpFragment(), AgentView
{
    companion object
    {
        // The id goes into the arguments bundle so it survives fragment recreation; the "AGENT_ID"
        // key must match the one read by agentId.
        fun newInstance(agentId: Long): AgentFragment
        {
            return AgentFragment().apply {
                arguments = Bundle().apply {
                    putLong("AGENT_ID", agentId)
                }
            }
        }
    }

    @InjectPresenter
    lateinit var presenter: AgentPresenter

    // Resolves the presenter from the fragment's scope, so it relies on the AgentId binding that
    // injector installs there.
    @ProvidePresenter
    fun providePresenter(): AgentPresenter
    {
        return scope.getInstance(AgentPresenter::class.java)
    }

    // Lazy, so the arguments set by newInstance must already be present on first access.
    private val agentId by arg<Long>("AGENT_ID")

    private val topBar by bind<TopBarView>(R.id.topBar)

    private val recycler by bind<RecyclerView>(R.id.recycler)

    private val placeholder by bind<PlaceholderView>(R.id.placeholder)

    private val loader by bind<LoaderView>(R.id.loader)

    // Each show* method below picks which of these three views to display.
    private val viewSwitcher by bind.stuff {
        ViewSwitcher(*arrayOf(loader, recycler, placeholder))
    }

    // The presenter is the cell listener, so taps on cells built by AgentScreenFactory reach it
    // directly.
    private val screenAdapter by bind.stuff {
        ScreenAdapterV2(
            cellListener = presenter,
        )
    }

    // Provides the agent id to the screen scope
    override val injector = ToothpickInjector {
        // Wrapping the Long and naming the binding with AgentId lets a named PrimitiveWrapper
        // injection receive this id; reading agentId here touches the arguments.
        installModules(Module().apply {
            bind(PrimitiveWrapper::class.java)
                .withName(AgentId::class.java)
                .toInstance(PrimitiveWrapper(agentId))
        })
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View
    {
        return inflater.inflate(R.layout.fragment_base_contact, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?)
    {
        super.onViewCreated(view, savedInstanceState)
        topBar.setOnNavigationClickListener { presenter.onBack() }
        topBar.setTitle(R.string.shared_realtor)
        recycler.adapter = screenAdapter
        recycler.layoutManager = LinearLayoutManager(requireContext())
        // Dividers apply only to view types outside the two subhead delegates, so subhead rows get
        // no divider line; marginStart indents the line.
        recycler.addItemDecoration(
            CustomDividerItemDecoration(
                context = requireContext(),
                viewTypes = screenAdapter.viewTypes.filter {
                    it !in screenAdapter.getViewTypesByDelegateClass(
                        CellTinySubheadDelegateV2::class,
                        CellSubheadTinyDelegate::class
                    )
                }.toIntArray(),
                marginStart = R.dimen.spacing_h
            )
        )
    }

    override fun showAgent(agent: AlienRealtor)
    {
        // Makes the list visible, then replaces all items with cells built from the agent, so
        // earlier rows are not kept.
        viewSwitcher.display(recycler)
        screenAdapter.replaceItems(
            AgentScreenFactory().create(agent)
        )
    }

    override fun showLoader()
    {
        viewSwitcher.display(loader)
    }

    override fun showError(error: Throwable)
    {
        viewSwitcher.display(placeholder)
        // Network failures get the network placeholder and any other error the service one; both
        // take the presenter to handle the placeholder's action.
        placeholder.fill(
            if (error.isNetworkError())
                PlaceholderUiData.NetworkError(presenter)
            else PlaceholderUiData.ServiceError(presenter)
        )
    }

    override fun openCall(phone: String)
    {
        // The event is sent before the call is attempted, whatever the outcome of tryToCall.
        AnalyticsInteractor.sendEvent(PhoneBookAnalyticsEvent.AGENT_CALL)
        tryToCall(phone)
    }

    override fun showMessengerSelectorSheet(phone: String)
    {

        // Options and the click lookup both use MessengerType.values() in the same order, so
        // position 0 maps back to the first entry.
        this.showSingleCellSelectSheet(
            title = R.string.shared_сhoose_a_messenger,
            options = MessengerType.values().map { it.toSheetItem() },
            onSuccess = { position: Int ->
                presenter.onMessengerClick(MessengerType.values()[position])
            }
        )
    }

    override fun openEmail(email: String)
    {
        AnalyticsInteractor.sendEvent(PhoneBookAnalyticsEvent.AGENT_OPEN_EMAIL)
        tryToOpenEmail(email)
    }

    override fun copyToClipBoard(clip: String)
    {
        requireContext().copyToClipboard(clip)
    }

    // Success or failure is reported only through the two callbacks, so the presenter decides what
    // to do next.
    override fun tryOpenLink(link: String, onSuccess: () -> Unit, onError: () -> Unit)
    {
        requireContext().tryOpenUrlLink(
            url = link,
            onSuccess = onSuccess,
            onError = onError
        )
    }
}
