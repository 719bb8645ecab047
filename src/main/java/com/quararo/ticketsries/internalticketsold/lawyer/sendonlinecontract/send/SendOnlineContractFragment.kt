/*
 * Shows a dialog where a user sends an online contract for one document, and lets the presenter
 * choose which of the list, placeholder or loader is on screen. newInstance stores the document id
 * and name as arguments. The id is bound into a Toothpick module, together with a per-scope
 * OnlineContractHolder, so the presenter taken from that scope can be injected with both. After
 * that the presenter drives the screen through the view methods, and the fragment hands send,
 * back, adapter and placeholder events back to it.
 */
package com.quararo.ticketsries.internalticketsold.lawyer.sendonlinecontract.send

import android.app.Dialog
import android.os.Bundle
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import client.veltario.com.android.toothpick.injector.ToothpickInjector
import client.veltario.com.android.toothpick.injector.bindSingletonInScope
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.core.stuffs.android.throwable.isNetworkError
import com.core.stuffs.di.PrimitiveWrapper
import com.veltario.basemvp.BaseMvpDialogFragment
import com.veltario.coreandroid.mvpdialog.createStylizedDialog
import com.veltario.coreandroid.recycler.screensconstructor.delegate.checkcell.CheckCellHeadlineDelegate
import com.veltario.uikit.ViewSwitcher
import com.veltario.uikit.alert.AlertUi
import com.veltario.uikit.extensions.setGone
import com.veltario.uikit.placeholder.PlaceholderUiData
import com.veltario.uikit.recycler.decoration.SpacingItemDecoration
import com.quararo.ticketsries.DocumentId
import com.quararo.ticketsries.R
import com.quararo.ticketsries.databinding.FragmentSendOnlineContractBinding
import com.quararo.ticketsries.internalticketsold.lawyer.sendonlinecontract.holder.OnlineContractHolder
import toothpick.config.Module

class SendOnlineContractFragment : BaseMvpDialogFragment(), SendOnlineContractView {

    @InjectPresenter lateinit var presenter: SendOnlineContractPresenter
    /**
     * The presenter is passed as both constructor arguments of the adapter.
     */
    private val onlineContractAdapter: SendOnlineContractAdapter by bind.stuff {
        SendOnlineContractAdapter(presenter, presenter)
    }
    /**
     * The binding is built from requireView(), so nothing may touch it before onCreateView has
     * returned a view; onViewCreated is the earliest use here.
     */
    private val sendOnlineContract: FragmentSendOnlineContractBinding by bind.stuff {
        FragmentSendOnlineContractBinding.bind(requireView())
    }

    /**
     * This reads on first access, which happens while the injector module is built. A missing key
     * throws with the key name. A value that is not a Long fails the cast instead.
     */
    private val documentId: Long by lazy {
        (arguments?.get(DOCUMENT_ID_ARG) ?: throw NullPointerException("No argument for key [$DOCUMENT_ID_ARG" +
            "] in ${javaClass.simpleName}")) as Long
    }
    private val documentName: String by lazy {
        (arguments?.get(DOCUMENT_NAME_ARG) ?: throw NullPointerException("No argument for key [$DOCUMENT_NAME_ARG" +
            "] in ${javaClass.simpleName}")) as String
    }

    /**
     * The switcher receives the four views that showData, showLoader, showError and showEmptyView
     * choose among.
     */
    private val viewSwitcher by bind.stuff {
        with(sendOnlineContract) { ViewSwitcher(recycler, placeholder, sendButton, loader) }
    }

    override val injector = ToothpickInjector {
        Module().apply {
            // The id is bound under the DocumentId name, so injected classes can request the
            // wrapped value by that qualifier.
            bind(PrimitiveWrapper::class.java)
                .withName(DocumentId::class.java)
                .toInstance(PrimitiveWrapper(documentId))
            // One OnlineContractHolder is shared by everything resolved from this scope. The
            // module is installed only after both bindings are added.
            bindSingletonInScope(OnlineContractHolder::class)
        }.also { installModules(it) }
    }

    /**
     * The presenter comes from the scope, so it is built with the bindings above.
     */
    @ProvidePresenter
    fun providePresenter(): SendOnlineContractPresenter = scope.getInstance(SendOnlineContractPresenter::class.java)

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return createStylizedDialog()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_send_online_contract, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(sendOnlineContract) {
            // The button stays disabled until showData passes isEnabledButton = true.
            sendButton.isEnabled = false
            // Ignores repeated clicks within 2 seconds
            sendButton.setOnClickListener(object : View.OnClickListener {
                // Each listener keeps its own last-click time, so a recreated view starts fresh.
                private var mLastClickTime: Long = 0
                override fun onClick(view: View) {
                    // Example: clicks at 10,000 and 11,500 ms differ by 1,500, so the second is
                    // ignored. The stored time stays 10,000, so a click at 12,100 goes through.
                    if (SystemClock.elapsedRealtime() - mLastClickTime < 2000) {
                        return
                    }
                    mLastClickTime = SystemClock.elapsedRealtime()
                    presenter.onSendButtonClick()
                }
            })
            topBar.apply {
                setOnNavigationClickListener { presenter.onBackClick() }
                setSubtitle(documentName)
            }
        }
        configureRecycler()
    }

    override fun showSnackBar(messageRes: Int) {
        // The root view is handed to the presenter, which shows the message itself.
        presenter.showSnackBar(requireView(),messageRes)
    }

    override fun showData(items: List<Any>, isEnabledButton: Boolean, isVisibleBanner: Boolean) {
        // Button state and banner visibility are set before the views switch, and the items are
        // replaced afterwards.
        sendOnlineContract.sendButton.isEnabled = isEnabledButton
        sendOnlineContract.banner.setGone(!isVisibleBanner)
        // Unlike the other states, this one shows two views: the list and the send button.
        viewSwitcher.displayViews(sendOnlineContract.recycler, sendOnlineContract.sendButton)
        onlineContractAdapter.replaceItems(items)
    }

    override fun showLoader() {
        viewSwitcher.display(sendOnlineContract.loader)
    }

    override fun showError(error: Throwable) {
        val placeholder = sendOnlineContract.placeholder
        viewSwitcher
            .display(placeholder)
        // Network failures get the network-error placeholder and every other throwable gets the
        // service-error one. Both receive the presenter.
        placeholder.fill(
            if (error.isNetworkError()) {
                PlaceholderUiData.NetworkError(presenter)
            } else {
                PlaceholderUiData.ServiceError(presenter)
            }
        )
    }

    override fun fillAlert(ui: AlertUi) = sendOnlineContract.alert.fill(ui)

    override fun showEmptyView() {
        val placeholder = sendOnlineContract.placeholder
        viewSwitcher.display(placeholder)
        placeholder.fill(PlaceholderUiData.NoPartiesToSign)
    }

    private fun configureRecycler() {
        with(sendOnlineContract) {

            recycler.layoutManager = LinearLayoutManager(recycler.context)
            // Fixed size is declared, so changes to the items do not trigger a resize of the
            // RecyclerView itself.
            recycler.setHasFixedSize(true)
            recycler.adapter = onlineContractAdapter

            // Spacing applies only to the view types the adapter maps to
            // CheckCellHeadlineDelegate. Top and bottom edges get spacing_empty.
            recycler.addItemDecoration(
                SpacingItemDecoration(
                    context = requireContext(),
                    viewTypes = onlineContractAdapter.getViewTypesByDelegateClass(CheckCellHeadlineDelegate::class),
                    spacing = R.dimen.spacing_m,
                    edgeTop = R.dimen.spacing_empty,
                    edgeBottom = R.dimen.spacing_empty
                )
            )
        }
    }

    companion object {

        private const val DOCUMENT_ID_ARG = "DOCUMENT_ID"
        private const val DOCUMENT_NAME_ARG = "DOCUMENT_NAME"

        /**
         * Both arguments must be supplied here, because the lazy readers above throw if either key
         * is absent.
         */
        fun newInstance(documentId: Long, documentName: String) = SendOnlineContractFragment().apply {
            arguments = bundleOf(
                DOCUMENT_ID_ARG to documentId,
                DOCUMENT_NAME_ARG to documentName
            )
        }
    }
}
