/*
 * Shows an online contract for one ticket and template in a stylized dialog, and forwards every
 * user action to OnlineContractPresenter, which calls back through the OnlineContractView methods
 * to switch between loader, placeholder and content. The ticket and template ids come from the
 * arguments that newInstance stores, are read lazily through arg, and are bound by name into the
 * injection scope next to a singleton OnlineContractHolder. The view binding, view switcher and
 * adapter are created lazily from the inflated view. The send button is shown only while the
 * content is displayed.
 */
package com.quararo.ticketsries.onlinecontract.onlinecontract

import android.app.Dialog
import android.os.Bundle
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.annotation.StringRes
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager

import client.veltario.com.android.toothpick.injector.ToothpickInjector
import client.veltario.com.android.toothpick.injector.bindSingletonInScope

import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.core.stuffs.di.PrimitiveWrapper
import com.core.stuffs.resources.ColorDesc
import com.veltario.basemvp.BaseMvpDialogFragment
import com.veltario.coreandroid.mvpdialog.createStylizedDialog
import com.veltario.coreandroid.recycler.screensconstructor.ScreenAdapterV2
import com.veltario.coreandroid.recycler.screensconstructor.delegate.RadioCellDelegate
import com.veltario.coreandroid.sheets.selector.items.SheetSelectorParamsItem
import com.veltario.coreandroid.sheets.showSingleCellSelectSheet
import com.veltario.uikit.ViewSwitcher
import com.veltario.uikit.alert.AlertUi
import com.veltario.uikit.cell.setSwitcherCheckedListener
import com.veltario.uikit.extensions.setGone
import com.veltario.uikit.placeholder.PlaceholderUiData
import com.veltario.uikit.recycler.decoration.CustomDividerItemDecoration
import com.quararo.ticketsries.OnlineContractTemplateId
import com.quararo.ticketsries.R
import com.quararo.ticketsries.TicketId
import com.quararo.ticketsries.databinding.FragmentOnlineContractBinding

import toothpick.config.Module

/**
 * Lazily reads a required fragment argument, failing with a descriptive message when it is absent.
 */
private inline fun <reified T> Fragment.arg(key: String): Lazy<T> = lazy {
    (arguments?.get(key)
        ?: throw NullPointerException("No argument for key [$key] in ${javaClass.simpleName}")) as T
}

/**
 * Click listener that ignores clicks arriving within [delay] ms of the last handled one.
 */
private inline fun View.setOnSingleClickListener(delay: Long = 2000L, crossinline action: () -> Unit) {
    // A separate object keeps its own last-click time for each view, so a click on one view never
    // blocks another.
    setOnClickListener(object : View.OnClickListener {
        private var mLastClickTime = 0L

        override fun onClick(view: View) {
            // For example, with the default delay of 2000, a click at 10000 ms is handled, one at
            // 11500 ms is dropped, and one at 12100 ms is handled. A dropped click does not reset
            // the timer.
            if (SystemClock.elapsedRealtime() - mLastClickTime < delay) return
            mLastClickTime = SystemClock.elapsedRealtime()
            action()
        }
    })
}

class OnlineContractFragment : BaseMvpDialogFragment(), OnlineContractView {

    @InjectPresenter
    lateinit var presenter: OnlineContractPresenter

    @ProvidePresenter
    fun providePresenter(): OnlineContractPresenter = scope.getInstance(OnlineContractPresenter::class.java)

    /**
     * These keys must match the ones newInstance writes. If an argument is missing, the first read
     * throws.
     */
    private val ticketId by arg<Long>("TICKET_ID")
    private val templateTypeId by arg<Long>("TEMPLATE_TYPE_ID")

    /**
     * The ids are passed in PrimitiveWrapper values and told apart by name qualifiers, so
     * OnlineContractPresenter can ask for each id separately.
     */
    override val injector = ToothpickInjector {
        installModules(Module().apply {
            bind(PrimitiveWrapper::class.java)
                    .withName(TicketId::class.java)
                    .toInstance(PrimitiveWrapper(ticketId))
            bind(PrimitiveWrapper::class.java)
                    .withName(OnlineContractTemplateId::class.java)
                    .toInstance(PrimitiveWrapper(templateTypeId))
            bindSingletonInScope(OnlineContractHolder::class)
        })
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog = createStylizedDialog()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_online_contract, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(onlineContract) {
            clientInfo.setOnSingleClickListener { presenter.openClientInfo() }
            contractInfo.setOnSingleClickListener { presenter.openContractInfo() }
            topBar.setOnNavigationClickListener { presenter.onBack() }
            // Only changes made by the user reach the presenter, so the presenter can set the
            // switch without getting its own change back.
            emptyBlank.setSwitcherCheckedListener { isChecked, isFromUser ->
                if (isFromUser) presenter.changedEmptyBlankState(isChecked)
            }
            preview.setOnSingleClickListener { presenter.showActionsSelector() }
            sendButton.setOnSingleClickListener { presenter.send() }
        }
        configureRecycler()
    }

    override fun setTitle(title: String) {
        onlineContract.topBar.setTitle(title)
    }

    override fun showTargetDestination(data: List<Any>) {
        // The adapter's whole item list is replaced with data.
        screenAdapter.replaceItems(data, true)
    }

    override fun showContent() {
        viewSwitcher.display(onlineContract.mainContainer)
        // The send button is hidden by showLoader and showPlaceholder, so only a successful
        // content state can send.
        changeButtonVisibility(true)
    }

    override fun showLoader() {
        viewSwitcher.display(onlineContract.loader)
        changeButtonVisibility(false)
    }

    override fun showPlaceholder(uiData: PlaceholderUiData) {
        with(onlineContract) {
            viewSwitcher.display(placeholder)
            // The placeholder is made visible before it is filled with the new uiData.
            placeholder.fill(uiData)
        }
        changeButtonVisibility(false)
    }

    override fun changeEmptyBlankSwitchVisibility(isVisible: Boolean) {
        onlineContract.emptyBlank.setGone(!isVisible)
    }

    override fun changeContractInfoVisibility(isVisible: Boolean) {
        onlineContract.contractInfo.setGone(!isVisible)
    }

    override fun showActionsSelector() {
        showSingleCellSelectSheet(
            R.string.shared_select_action_common,
            listOf(
                SheetSelectorParamsItem(
                    textRes = R.string.shared_generate_contract,
                    leftIcon = R.drawable.ic_assignment,
                    leftIconColor = ColorDesc.iconNormal
                ),
                SheetSelectorParamsItem(
                    textRes = R.string.shared_open_blank_template,
                    leftIcon = R.drawable.ic_content_paste,
                    leftIconColor = ColorDesc.iconNormal
                )
            )
        ) {
            // Index 0, generating the contract, passes false. Index 1, the blank template, passes
            // true. Any other index is ignored.
            when (it) {
                0 -> presenter.generateContract(false)
                1 -> presenter.generateContract(true)
            }
        }
    }

    override fun fillAlert(ui: AlertUi) {
        onlineContract.alert.fill(ui)
    }

    override fun showSnackBar(@StringRes messageRes: Int) {
        // requireView throws if the fragment has no view at this point.
        presenter.showSnackBar(requireView(), messageRes)
    }

    override fun setClientInfoState(state: OnlineContractFieldState) {
        onlineContract.clientInfo.setItemRightFirst(state.icon)
    }

    private fun changeButtonVisibility(isVisible: Boolean) {
        onlineContract.sendButton.setGone(!isVisible)
    }

    /**
     * Builds the switcher from the same binding that onlineContract gives, so it shows one of the
     * content, loader or placeholder containers.
     */
    private val viewSwitcher by bind.stuff {
        with(onlineContract) { ViewSwitcher(mainContainer, loader, placeholder) }
    }
    private val onlineContract by bind.stuff { FragmentOnlineContractBinding.bind(requireView()) }
    /**
     * The presenter is passed to the adapter, so cell events go straight to it.
     */
    private val screenAdapter by bind.stuff { ScreenAdapterV2(presenter) }

    private fun configureRecycler() {
        with(onlineContract.recycler) {
            layoutManager = LinearLayoutManager(context)
            adapter = screenAdapter
            // Dividers are drawn only for the view types that RadioCellDelegate produces, with a
            // start margin of spacing_h.
            addItemDecoration(
                CustomDividerItemDecoration(context = requireContext(),
                    viewTypes = screenAdapter.getViewTypesByDelegateClass(RadioCellDelegate::class),
                    marginStart = R.dimen.spacing_h)
            )
        }
    }

    companion object {
        fun newInstance(ticketId: Long, templateTypeId: Long): OnlineContractFragment {
            val fragment = OnlineContractFragment()
            // Both ids are stored as Long, and the arg delegates later cast them back to Long.
            fragment.arguments = bundleOf("TICKET_ID" to ticketId, "TEMPLATE_TYPE_ID" to templateTypeId)
            return fragment
        }
    }
}
