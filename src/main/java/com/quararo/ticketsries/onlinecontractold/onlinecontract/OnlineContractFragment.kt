/*
 * Shows an online contract as a dialog with a list of contract sections, a send button and an
 * alert. The ticket id and template type id travel through the fragment arguments. The injector
 * binds them as named PrimitiveWrapper values, so the presenter taken from the scope can receive
 * them. The presenter then drives the screen through the OnlineContractView callbacks: loader,
 * title, content, error and alert. The ViewSwitcher moves between the progress view, the list with
 * its send button, and the error placeholder. Navigation, send, retry and cell clicks are all
 * forwarded back to the presenter.
 */
package com.quararo.ticketsries.onlinecontractold.onlinecontract

import com.core.stuffs.android.fragment.arg
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import client.veltario.com.android.toothpick.injector.ToothpickInjector
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.core.stuffs.di.PrimitiveWrapper
import com.core.stuffs.recycler.adapter.WrapperAdapter
import com.core.stuffs.android.throwable.isNetworkError
import com.veltario.basemvp.BaseMvpDialogFragment
import com.veltario.coreandroid.mvpdialog.configureNavIcon
import com.veltario.coreandroid.mvpdialog.createStylizedDialog
import com.veltario.coreandroid.recycler.screensconstructor.ScreenAdapterV2
import com.veltario.uikit.ViewSwitcher
import com.veltario.uikit.alert.AlertUi
import com.veltario.uikit.banner.BannerStyle
import com.veltario.uikit.banner.BannerView
import com.veltario.uikit.placeholder.PlaceholderUi
import com.veltario.uikit.placeholder.PlaceholderUiData
import com.quararo.ticketsries.OnlineContractTemplateId
import com.quararo.ticketsries.R
import com.quararo.ticketsries.TicketId
import com.quararo.ticketsries.databinding.FragmentOnlineContractOldBinding
import toothpick.config.Module

internal class OnlineContractFragment : BaseMvpDialogFragment(), OnlineContractView {

    companion object {

        /**
         * Writes both ids into the arguments under the keys below; the ticketId and templateTypeId
         * delegates read them back by the same keys, so the keys must stay in step.
         */
        fun newInstance(
            ticketId: Long,
            templateTypeId: Int
        ) =
            OnlineContractFragment().apply {
                arguments = Bundle().apply {
                    putLong(TICKET_ID_ARG, ticketId)
                    putInt(TEMPLATE_TYPE_ID, templateTypeId)
                }
            }

        private const val TICKET_ID_ARG = "TICKET_ID"

        private const val TEMPLATE_TYPE_ID = "TEMPLATE_TYPE_ID"

    }

    private val ticketId by arg<Long>(TICKET_ID_ARG)

    private val templateTypeId by arg<Int>(TEMPLATE_TYPE_ID)

    /**
     * Each id is bound as a PrimitiveWrapper and told apart only by its name qualifier, TicketId
     * or OnlineContractTemplateId. Reading ticketId and templateTypeId here needs the arguments
     * from newInstance to be present already.
     */
    override val injector = ToothpickInjector {
        installModules(
            Module().apply {
                bind(PrimitiveWrapper::class.java)
                    .withName(TicketId::class.java)
                    .toInstance(PrimitiveWrapper(ticketId))
                bind(PrimitiveWrapper::class.java)
                    .withName(OnlineContractTemplateId::class.java)
                    .toInstance(PrimitiveWrapper(templateTypeId))
            }
        )
    }

    @InjectPresenter
    lateinit var presenter: OnlineContractPresenter

    /**
     * The presenter comes from the injection scope rather than a plain constructor, which is how
     * it gets the ids bound by the injector.
     */
    @ProvidePresenter
    fun providePresenter(): OnlineContractPresenter = scope
        .getInstance(OnlineContractPresenter::class.java)

    override fun onCreateDialog(savedInstanceState: Bundle?) = createStylizedDialog()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_online_contract_old, container, false)
    }

    /**
     * Calls requireView(), so it must not be read before onCreateView has returned the inflated
     * layout.
     */
    private val onlineContract: FragmentOnlineContractOldBinding by bind.stuff {
        FragmentOnlineContractOldBinding.bind(requireView())
    }

    private val banner: BannerView by bind.stuff {
        BannerView.make(requireContext(), BannerStyle.Info) {
            setText(R.string.tickets_online_contract_banner_text)
        }
    }

    /**
     * The four views the switcher controls: display shows a single one, while displayViews shows
     * the list and send button together.
     */
    private val viewSwitcher: ViewSwitcher by bind.stuff {
        ViewSwitcher(
            onlineContract.progress,
            onlineContract.recycler,
            onlineContract.placeholder,
            onlineContract.sendButton
        )
    }

    /**
     * Cell clicks go to the presenter, so the presenter must be injected before this adapter is
     * first read.
     */
    private val onlineContractAdapter: ScreenAdapterV2 by bind.stuff {
        ScreenAdapterV2(
            singleLineCellListener = presenter
        )
    }

    /**
     * Wraps the screen adapter so that extra header views, here the banner, can sit above its
     * items.
     */
    private val wrapperAdapter: WrapperAdapter<RecyclerView.ViewHolder, ScreenAdapterV2> by bind.stuff {
        WrapperAdapter(onlineContractAdapter)
    }

    /**
     * Recycler setup and the click listeners run here because the binding-backed properties need
     * the created view.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        configureNavIcon(onlineContract.topBar)
        configureRecycler()
        onlineContract.topBar.setOnNavigationClickListener { presenter.onBack() }
        onlineContract.sendButton.setOnClickListener { presenter.onSendClick() }
    }

    override fun showLoader() {
        viewSwitcher.display(onlineContract.progress)
    }

    override fun setTitle(title: String) {
        onlineContract.topBar.setTitle(title)
    }

    override fun showContent(content: List<Any>) {
        viewSwitcher.displayViews(onlineContract.recycler, onlineContract.sendButton)
        onlineContractAdapter.replaceItems(content, true)
    }

    /**
     * The snackbar is shown by the presenter, which is handed the root view to attach it to.
     */
    override fun showSnackBar(@StringRes title: Int) {
        presenter.showSnackBar(requireView(), title)
    }

    /**
     * A network error fills the stock network placeholder, with the presenter handling its action.
     * Any other error shows a service error whose retry button calls onStubErrorActionClick.
     */
    override fun showError(error: Throwable) {
        viewSwitcher.display(onlineContract.placeholder)
        if (error.isNetworkError()) {
            onlineContract.placeholder.fill(PlaceholderUiData.NetworkError(presenter))
        } else {
            onlineContract.placeholder.fill(
                PlaceholderUi(
                    titleRes = R.string.errors_service,
                    textRes = R.string.shared_error_service,
                    centerButtonTextRes = R.string.shared_retry,
                    onCenterButtonClick = presenter::onStubErrorActionClick
                )
            )
        }
    }

    override fun fillAlert(ui: AlertUi) {
        onlineContract.alert.fill(ui)
    }

    /**
     * The banner is added as a header of the wrapper adapter, so it stays above the contract
     * section rows.
     */
    private fun configureRecycler() {
        onlineContract.recycler.apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = wrapperAdapter
            wrapperAdapter.addHeader(banner)
        }
    }

}
