/*
 * Shows one agent's contact details. The agent id comes from the fragment arguments that
 * newInstance writes, and the injector binds it as a named PrimitiveWrapper; providePresenter then
 * takes AgentPresenter from scope. The presenter drives the screen through the AgentView methods,
 * which switch between loader, list and error placeholder. Cell clicks go back to the presenter,
 * which answers by asking the fragment to call, open email, copy text, open a link or offer a
 * messenger choice.
 */
package com.mirarel.featuresold.phonebook.contact.agent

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
import com.veltario.uikit.ViewSwitcher
import com.veltario.uikit.loader.LoaderView
import com.veltario.uikit.placeholder.PlaceholderUiData
import com.veltario.uikit.placeholder.PlaceholderView
import com.veltario.uikit.recycler.decoration.CustomDividerItemDecoration
import com.veltario.uikit.topbar.TopBarView
import com.mirarel.R
import com.mirarel.di.AgentId
import com.mirarel.featuresold.phonebook.contact.adapter.AgentScreenFactory
import toothpick.config.Module

class AgentFragment : BaseMvpFragment(), AgentView {

    private val topBar by bind<TopBarView>(R.id.topBar)
    private val recycler by bind<RecyclerView>(R.id.recycler)
    private val placeholder by bind<PlaceholderView>(R.id.placeholder)
    private val loader by bind<LoaderView>(R.id.loader)
    /**
     * These three views are the ones showLoader, showAgent and showError switch between, so
     * exactly one of them is shown at a time.
     */
    private val viewSwitcher by bind.stuff { ViewSwitcher(loader, recycler, placeholder) }

    // Fails when the fragment was created without an agent id argument
    private val agentId by lazy {
        (arguments?.get(AGENT_ID)
            ?: throw NullPointerException("No argument for key [$AGENT_ID] in ${javaClass.simpleName}")) as Long
    }

    @InjectPresenter
    lateinit var presenter: AgentPresenter

    @ProvidePresenter
    fun providePresenter(): AgentPresenter = scope.getInstance(AgentPresenter::class.java)

    /**
     * The adapter reports cell clicks to the presenter, so it must be created only after the
     * presenter is injected. Here that happens on first use in onViewCreated.
     */
    private val screenAdapter by bind.stuff {
        ScreenAdapterV2(cellListener = presenter)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_base_contact, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        topBar.setOnNavigationClickListener { presenter.onBack() }
        topBar.setTitle(R.string.shared_realtor)
        recycler.adapter = screenAdapter
        recycler.layoutManager = LinearLayoutManager(requireContext())
        // The divider decoration is limited to the view types the adapter assigns to the two
        // subhead cell delegates, and each divider is indented by spacing_h.
        recycler.addItemDecoration(
            CustomDividerItemDecoration(
                requireContext(),
                screenAdapter.getViewTypesByDelegateClass(
                    CellTinySubheadDelegateV2::class,
                    CellSubheadTinyDelegate::class
                ),
                marginStart = R.dimen.spacing_h
            )
        )
    }

    override fun showAgent(agent: AgentUI) {
        viewSwitcher.display(recycler)
        // The whole item list is rebuilt from the AgentUI and replaced on every call, so repeated
        // updates never merge with earlier items.
        val screenFactory = AgentScreenFactory()
        screenAdapter.replaceItems(screenFactory.create(agent))
    }

    override fun showLoader() {
        viewSwitcher.display(loader)
    }

    override fun showError(error: Throwable) {
        viewSwitcher.display(placeholder)
        // Only network errors get the network placeholder; any other throwable falls to the
        // service-error one. Either way the presenter handles the placeholder's actions.
        when {
            error.isNetworkError() -> placeholder.fill(PlaceholderUiData.NetworkError(presenter))
            else -> placeholder.fill(PlaceholderUiData.ServiceError(presenter))
        }
    }

    /**
     * The analytics event is sent before the dial attempt, so it is recorded whatever tryToCall
     * does.
     */
    override fun call(phone: String) {
        AnalyticsInteractor.sendEvent(PhoneBookAnalyticsEvent.AGENT_CALL)
        tryToCall(phone)
    }

    override fun showMessengerSelectorSheet(phone: String) {
        val items = MessengerType.values().map {
            it.toSheetItem()
        }
        // The sheet items come from MessengerType.values() in the same order used in the callback,
        // so a picked position maps back to the matching messenger.
        showSingleCellSelectSheet(
            title = R.string.shared_сhoose_a_messenger,
            options = items
        ) { position ->
            presenter.onMessengerClick(MessengerType.values()[position])
        }
    }

    override fun openEmail(email: String) {
        AnalyticsInteractor.sendEvent(PhoneBookAnalyticsEvent.AGENT_OPEN_EMAIL)
        tryToOpenEmail(email)
    }

    override fun copyToClipBoard(clip: String) {
        requireContext().copyToClipboard(clip)
    }

    /**
     * The success and error callbacks are passed through unchanged, so the caller learns whether
     * the link could be opened.
     */
    override fun tryOpenLink(link: String, onSuccess: () -> Unit, onError: () -> Unit) {
        requireContext().tryOpenUrlLink(link, onSuccess = onSuccess, onError = onError)
    }

    companion object {
        /**
         * The id is stored as a Long under AGENT_ID, which is the key and type the agentId
         * delegate reads and casts.
         */
        fun newInstance(agentId: Long): AgentFragment {
            val f = AgentFragment()
            val args = Bundle()
            args.putLong(AGENT_ID, agentId)
            f.arguments = args
            return f
        }

        private const val AGENT_ID = "AGENT_ID"
    }

    /**
     * Installing this module reads agentId, so the arguments must already be set, as newInstance
     * does, or the id lookup throws.
     */
    override val injector = ToothpickInjector {
        installModules(Module().apply {
            bind(PrimitiveWrapper::class.java)
                .withName(AgentId::class.java)
                .toInstance(PrimitiveWrapper(agentId))
        })
    }
}
