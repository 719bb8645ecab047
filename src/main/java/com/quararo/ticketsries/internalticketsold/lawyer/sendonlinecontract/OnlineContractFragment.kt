/*
 * Dialog fragment that lists the parties of an online contract and offers a send button. The
 * document id and name are read lazily from the arguments that newInstance stores. The id is also
 * bound into the DI module under the DocumentId name, where the presenter's scope can resolve it.
 * The presenter drives the screen through the view callbacks: loader, data, error and empty
 * states. Each callback tells the ViewSwitcher which of the recycler, placeholder, loader and send
 * button to display. Back and send clicks are forwarded to the presenter.
 */
package com.quararo.ticketsries.internalticketsold.lawyer.sendonlinecontract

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
import com.quararo.ticketsries.databinding.FragmentLawyerOnlineContractBinding
import toothpick.config.Module

class OnlineContractFragment : BaseMvpDialogFragment(), OnlineContractView {

    /**
     * Assigned by the generated presenters binder after providePresenter creates the instance.
     */
    @InjectPresenter
    lateinit var presenter: OnlineContractPresenter

    @ProvidePresenter
    fun providePresenter(): OnlineContractPresenter = getScope().getInstance(OnlineContractPresenter::class.java)

    private val onlineContractAdapter by bind.stuff {
        OnlineContractAdapter(presenter)
    }
    private val onlineContract by bind.stuff {
        // Uses requireView(), so this binding and anything built from it may only be read once
        // onCreateView has returned a view.
        FragmentLawyerOnlineContractBinding.bind(requireView())
    }

    /**
     * Throws NullPointerException when the argument is missing. The cast expects a Long, which
     * matches the putLong in newInstance.
     */
    private val documentId by lazy {
        (arguments?.get(DOCUMENT_ID_KEY)
            ?: throw NullPointerException("No argument for key [$DOCUMENT_ID_KEY] in ${javaClass.simpleName}")) as Long
    }

    private val documentName by lazy {
        (arguments?.get(DOCUMENT_NAME_KEY)
            ?: throw NullPointerException("No argument for key [$DOCUMENT_NAME_KEY] in ${javaClass.simpleName}")) as String
    }

    /**
     * Built from binding views, so the same rule applies: it must not be touched before the view
     * exists.
     */
    private val viewSwitcher by bind.stuff {
        ViewSwitcher(onlineContract.recycler, onlineContract.placeholder, onlineContract.loader, onlineContract.sendButton)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog = createStylizedDialog()

    override val injector = ToothpickInjector {
        installModules(
            Module().apply {
                // Reading documentId here pulls it from the arguments. This fails unless the
                // arguments were set, as newInstance does.
                bind(PrimitiveWrapper::class.java).withName(DocumentId::class.java).toInstance(PrimitiveWrapper(documentId))
            }
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.fragment_lawyer_online_contract, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(onlineContract) {
            topBar.setOnNavigationClickListener { presenter.onBackClick() }
            topBar.setSubtitle(documentName)
            // Ignores repeated clicks within 2000 ms
            sendButton.setOnClickListener(object : View.OnClickListener {
                // Starts at 0, so the first click passes unless the device booted less than 2000
                // ms ago.
                private var lastClickTime = 0L

                override fun onClick(view: View) {
                    // Example: an accepted click at 10000 stores 10000. A click at 11500 gives
                    // 1500, so it is ignored and the stored time stays. A click at 12000 gives
                    // 2000, which is not below the limit, so it is accepted.
                    if (SystemClock.elapsedRealtime() - lastClickTime < 2000L) {
                        return
                    }
                    // The time is stored before calling the presenter, so the window counts from
                    // the accepted click.
                    lastClickTime = SystemClock.elapsedRealtime()
                    presenter.onSendButtonClick()
                }
            })
        }
        // Runs after the listeners are set, once the binding can be read.
        configureRecycler()
    }

    override fun showData(items: List<Any>) {
        // The data state shows the recycler and send button together, while every other state
        // passes a single view.
        viewSwitcher.displayViews(onlineContract.recycler, onlineContract.sendButton)
        onlineContractAdapter.replaceItems(items, true)
    }

    override fun showLoader() {
        viewSwitcher.display(onlineContract.loader)
    }

    override fun showError(error: Throwable) {
        with(onlineContract.placeholder) {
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

    override fun fillAlert(ui: AlertUi) {
        onlineContract.alert.fill(ui)
    }

    override fun showEmptyView() {
        with(onlineContract.placeholder) {
            viewSwitcher.display(this)
            // Unlike the error placeholders, the empty state is filled without the presenter.
            fill(PlaceholderUiData.NoPartiesToSign)
        }
    }

    override fun showSnackBar(@StringRes messageRes: Int) {
        // Display is delegated to the presenter with the root view, which requireView() demands
        // exist.
        presenter.showSnackBar(requireView(), messageRes)
    }

    private fun configureRecycler() {
        with(onlineContract.recycler) {
            layoutManager = LinearLayoutManager(context)
            setHasFixedSize(true)
            adapter = onlineContractAdapter

            // Spacing is applied only to the view types handled by the headline delegate: no
            // vertical spacing and medium horizontal spacing.
            addItemDecoration(
                SpacingItemDecoration(
                    context = requireContext(),
                    viewTypes = onlineContractAdapter.getViewTypesByDelegateClass(CellHeadlineDelegate::class),
                    spacing = R.dimen.spacing_empty,
                    verticalSpacing = R.dimen.spacing_empty,
                    horizontalSpacing = R.dimen.spacing_m
                )
            )
        }
    }

    companion object {

        private const val DOCUMENT_ID_KEY = "DOCUMENT_ID"
        private const val DOCUMENT_NAME_KEY = "DOCUMENT_NAME"

        /**
         * Sets the argument keys that the lazy documentId and documentName properties read, so the
         * fragment should be created through this factory.
         */
        fun newInstance(documentId: Long, documentName: String) =
            OnlineContractFragment().apply {
                arguments = Bundle().apply {
                    putLong(DOCUMENT_ID_KEY, documentId)
                    putString(DOCUMENT_NAME_KEY, documentName)
                }
            }
    }
}
