/*
 * Shows one document's online contract in a stylized dialog with a top bar, a list of items, a
 * placeholder, a loader, an alert and a send button. The document id and name arrive as arguments
 * from newInstance, and the name becomes the top bar's subtitle. The id is also bound into the
 * injection module, and providePresenter takes the presenter from the scope. The presenter drives
 * the screen through the view methods, which switch among the list with its button, the loader and
 * the placeholder. Back and send taps call into the presenter, as do the adapter and some
 * placeholders, which are given it.
 */
package com.quararo.ticketsries.internaltickets.lawyer.onlinecontract

import android.app.Dialog
import android.os.Bundle
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.annotation.StringRes
import androidx.recyclerview.widget.LinearLayoutManager

import client.veltario.com.android.toothpick.injector.ToothpickInjector

import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.core.stuffs.android.throwable.isNetworkError
import com.core.stuffs.di.PrimitiveWrapper
import com.veltario.basemvp.BaseMvpDialogFragment
import com.veltario.coreandroid.mvpdialog.createStylizedDialog
import com.veltario.coreandroid.recycler.screensconstructor.delegate.cell.CellHeadlineDelegate
import com.veltario.uikit.ViewSwitcher
import com.veltario.uikit.alert.AlertUi
import com.veltario.uikit.placeholder.PlaceholderUiData
import com.veltario.uikit.recycler.decoration.SpacingItemDecoration
import com.quararo.ticketsries.DocumentId
import com.quararo.ticketsries.R
import com.quararo.ticketsries.databinding.FragmentJuristicOnlineContractBinding

import toothpick.config.Module

class JuristicOnlineContractFragment : BaseMvpDialogFragment(), JuristicOnlineContractView {

    companion object {

        private const val DOCUMENT_ID = "DOCUMENT_ID"
        private const val DOCUMENT_NAME = "DOCUMENT_NAME"

        /**
         * Both keys are always written here, so the lazy readers below fail only when the fragment
         * gets its arguments some other way.
         */
        fun newInstance(documentId: Long, documentName: String): JuristicOnlineContractFragment {
            return JuristicOnlineContractFragment().apply {
                arguments = Bundle().apply {
                    putLong(DOCUMENT_ID, documentId)
                    putString(DOCUMENT_NAME, documentName)
                }
            }
        }
    }

    @InjectPresenter
    lateinit var presenter: JuristicOnlineContractPresenter

    @ProvidePresenter
    fun providePresenter(): JuristicOnlineContractPresenter =
        getScope().getInstance(JuristicOnlineContractPresenter::class.java)

    /**
     * The binding calls requireView(), so it must not be read before onCreateView has returned a
     * view; onViewCreated is its first use.
     */
    private val onlineContract by bind.stuff {
        FragmentJuristicOnlineContractBinding.bind(requireView())
    }

    /**
     * Reads the lateinit presenter on first access, which happens in configureRecycler, so the
     * presenter must already be bound by then.
     */
    private val onlineContractAdapter by bind.stuff {
        JuristicOnlineContractAdapter(presenter)
    }

    /**
     * Read on first use: a missing argument throws the NullPointerException with the key in its
     * message, and a value that is not a Long fails the cast with ClassCastException.
     */
    private val documentId: Long by lazy {
        (arguments?.get(DOCUMENT_ID)
            ?: throw NullPointerException("No argument for key [$DOCUMENT_ID] in ${javaClass.simpleName}")) as Long
    }

    private val documentName: String by lazy {
        (arguments?.get(DOCUMENT_NAME)
            ?: throw NullPointerException("No argument for key [$DOCUMENT_NAME] in ${javaClass.simpleName}")) as String
    }

    /**
     * The switcher is built over the four views that showData, showLoader and showError choose
     * among; the alert and the top bar are not part of it.
     */
    private val viewSwitcher by bind.stuff {
        ViewSwitcher(*with(onlineContract) { arrayOf<View>(recycler, placeholder, loader, sendButton) })
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog = createStylizedDialog()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = inflater.inflate(R.layout.fragment_juristic_online_contract, container, false)

    /**
     * Listeners and the subtitle are set on each view creation, since a recreated view starts
     * without them.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(onlineContract) {
            topBar.setOnNavigationClickListener { presenter.onBackClick() }
            topBar.setSubtitle(documentName)

            // Ignores repeated taps that come within the delay of the previous one
            sendButton.setOnClickListener(object : View.OnClickListener {

                // Example: a tap at 10_000 ms passes and records 10_000; one at 11_500 is 1_500 ms
                // later and is dropped without updating the time; one at 12_100 is 2_100 ms later
                // and reaches the presenter. Because lastClickTime starts at 0, the first tap
                // passes once the clock is past 2_000 ms.
                private val delay = 2_000L
                private var lastClickTime: Long = 0L

                override fun onClick(view: View) {
                    if (SystemClock.elapsedRealtime() - lastClickTime < delay) return
                    lastClickTime = SystemClock.elapsedRealtime()
                    presenter.onSendButtonClick()
                }
            })
        }
        configureRecycler()
    }

    /**
     * Passes both the recycler and the send button to the switcher, where the other states pass a
     * single view, and then hands the items to the adapter.
     */
    override fun showData(items: List<Any>) {
        viewSwitcher.displayViews(*with(onlineContract) { arrayOf<View>(recycler, sendButton) })
        onlineContractAdapter.replaceItems(items, true)
    }

    /**
     * true selects the start-new-signing text and false the submit-for-signing text.
     */
    override fun changeButtonText(isSentForSigning: Boolean) {
        onlineContract.sendButton.setText(
            if (isSentForSigning) R.string.lawyer_start_new_signing
            else R.string.lawyer_submit_for_signing
        )
    }

    override fun showLoader() {
        viewSwitcher.display(onlineContract.loader)
    }

    /**
     * The order of the branches matters: an InvalidDataInSigningSidesException gets its own
     * placeholder even if it would also count as a network error, and anything that matches
     * neither case falls through to the service error. Only the network and service placeholders
     * receive the presenter.
     */
    override fun showError(error: Throwable) {
        val placeholder = onlineContract.placeholder
        viewSwitcher.display(placeholder)
        placeholder.fill(
            when {
                error is InvalidDataInSigningSidesException -> PlaceholderUiData.InvalidDataInSigningSides
                error.isNetworkError() -> PlaceholderUiData.NetworkError(presenter)
                else -> PlaceholderUiData.ServiceError(presenter)
            }
        )
    }

    override fun fillAlert(ui: AlertUi) {
        onlineContract.alert.fill(ui)
    }

    /**
     * requireView() throws IllegalStateException when no view exists; the presenter does the
     * actual showing.
     */
    override fun showSnackBar(@StringRes messageRes: Int) {
        presenter.showSnackBar(requireView(), messageRes)
    }

    /**
     * The spacing decoration covers only the view types the adapter maps to CellHeadlineDelegate.
     * Spacing and every edge use spacing_empty except the right edge, which uses spacing_m.
     */
    private fun configureRecycler() {
        with(onlineContract.recycler) {
            layoutManager = LinearLayoutManager(context)
            setHasFixedSize(true)
            adapter = onlineContractAdapter
            addItemDecoration(
                SpacingItemDecoration(
                    context = requireContext(),
                    viewTypes = onlineContractAdapter.getViewTypesByDelegateClass(CellHeadlineDelegate::class),
                    spacing = R.dimen.spacing_empty,
                    edgeTop = R.dimen.spacing_empty,
                    edgeRight = R.dimen.spacing_m,
                    edgeBottom = R.dimen.spacing_empty,
                )
            )
        }
    }

    /**
     * Binds a PrimitiveWrapper named by DocumentId to the id argument. Building it reads
     * documentId, so a missing or wrong-typed argument throws at that point.
     */
    override val injector = ToothpickInjector {
        installModules(
            Module().apply {
                bind(PrimitiveWrapper::class.java)
                    .withName(DocumentId::class.java)
                    .toInstance(PrimitiveWrapper(documentId))
            }
        )
    }

}
