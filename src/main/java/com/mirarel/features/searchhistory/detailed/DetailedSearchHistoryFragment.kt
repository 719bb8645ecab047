/*
 * Shows one saved search's details and subscription controls in a stylized dialog, and forwards
 * every user action to a presenter. The presenter comes from a Toothpick scope that is given the
 * search-history id and screen type, both read from the fragment arguments. It then drives the
 * view back through the DetailedSearchHistoryView methods. Those methods move between loader,
 * content and placeholder with one ViewSwitcher, and between the subscription rows with a second
 * one. The screen type sets the title, the navigation icon and the bottom-button action. Arguments
 * must be set, as newInstance does, before the injector or any argument property is read.
 */
package com.mirarel.features.searchhistory.detailed

import android.app.Dialog
import android.os.Bundle
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager

import client.veltario.com.android.toothpick.injector.ToothpickInjector

import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.core.stuffs.di.PrimitiveWrapper
import com.core.stuffs.resources.ColorDesc
import com.veltario.basemvp.BaseMvpDialogFragment
import com.veltario.coreandroid.mvpdialog.createStylizedDialog
import com.veltario.coreandroid.recycler.screensconstructor.ScreenAdapterV2
import com.veltario.coreandroid.recycler.screensconstructor.ScreenElement
import com.veltario.filter.business.SpaceFilterHolder
import com.veltario.models.mnemonic.searchhistory.SearchHistoryScreenType
import com.veltario.uikit.ViewSwitcher
import com.veltario.uikit.alert.AlertUi
import com.veltario.uikit.cell.setSwitcherChecked
import com.veltario.uikit.cell.setSwitcherCheckedListener
import com.veltario.uikit.cell.setValue
import com.veltario.uikit.cell.showError
import com.veltario.uikit.cell.hideError
import com.veltario.uikit.cell.toSubhead
import com.veltario.uikit.cell.toSubheadTiny
import com.veltario.uikit.cell.toTinySubhead
import com.veltario.uikit.cell.CellV2Item
import com.veltario.uikit.cell.CellV2ItemPlace
import com.veltario.uikit.extensions.setGone
import com.veltario.uikit.placeholder.PlaceholderUi
import com.veltario.uikit.placeholder.PlaceholderUiData
import com.veltario.uikit.topbar.setNavigationIconClose
import com.core.stuffs.android.throwable.isNetworkError
import com.mirarel.R
import com.mirarel.business.searchfilter.SpaceSearchFilterHolder
import com.mirarel.databinding.FragmentDetailedSearchHistoryBinding
import com.mirarel.di.SearchHistoryId
import com.mirarel.di.SearchHistoryTypeScreen

import toothpick.config.Module
import com.core.stuffs.android.fragment.arg

/**
 * Acts as the view only: it makes no decisions about data and passes clicks to the presenter,
 * which calls back into the override methods below.
 */
class DetailedSearchHistoryFragment : BaseMvpDialogFragment(), DetailedSearchHistoryView {
    @InjectPresenter
    lateinit var presenter: DetailedSearchHistoryPresenter

    /**
     * The presenter is taken from this fragment's scope, so it can receive the id, the screen type
     * and the filter holder that the injector binds.
     */
    @ProvidePresenter
    fun providePresenter(): DetailedSearchHistoryPresenter =
        scope.getInstance(DetailedSearchHistoryPresenter::class.java)

    /**
     * Built from requireView(), so touching it before onCreateView has returned a view throws
     * IllegalStateException.
     */
    private val detailedSearchHistory: FragmentDetailedSearchHistoryBinding by bind.stuff {
        FragmentDetailedSearchHistoryBinding.bind(
            requireView()
        )
    }

    /**
     * These keys must match the ones written in newInstance, or the properties cannot find their
     * values.
     */
    private val searchHistoryId: Long by arg<Long>("SEARCH_HISTORY_ID")
    private val typeScreen: Long by arg<Long>("SEARCH_HISTORY_TYPE_SCREEN")

    /**
     * The presenter doubles as cell listener, so events from the parameter cells go straight to
     * it.
     */
    private val parametersAdapter by bind.stuff {
        ScreenAdapterV2(cellListener = presenter)
    }

    /**
     * Switches the visible rows of the subscription block, independently of the screen-level
     * states held by viewSwitcher.
     */
    private val contentViewSwitcher by bind.stuff {
        detailedSearchHistory.run {
            ViewSwitcher(subscribe, linkToTicketContainer, ticketSelect, subscriptionInfo)
        }
    }

    /**
     * Screen-level states: content with its bottom button, loader, or placeholder.
     */
    private val viewSwitcher by bind.stuff {
        detailedSearchHistory.run {
            ViewSwitcher(content, bottomButton, loader, placeholder)
        }
    }

    /**
     * Both longs share the PrimitiveWrapper type, so the qualifier names keep the id apart from
     * the screen type. The filter holder is a scope singleton, so every SpaceFilterHolder request
     * in this scope gets the same SpaceSearchFilterHolder.
     */
    override val injector = ToothpickInjector {
        val module = Module().apply {
            bind(PrimitiveWrapper::class.java)
                .withName(SearchHistoryId::class.java)
                .toInstance(PrimitiveWrapper(searchHistoryId))
            bind(PrimitiveWrapper::class.java)
                .withName(SearchHistoryTypeScreen::class.java)
                .toInstance(PrimitiveWrapper(typeScreen))
            bind(SpaceFilterHolder::class.java)
                .to(SpaceSearchFilterHolder::class.java)
                .singletonInScope()
        }
        installModules(module)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated without attaching; the container attaches it, and the binding is created from
        // this view later.
        return inflater.inflate(R.layout.fragment_detailed_search_history, container, false)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return createStylizedDialog()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        detailedSearchHistory.run {
            topBar.run {
                // Only CREATE_DEMAND changes the title and icon; other screen types keep the
                // layout's defaults.
                if (typeScreen == SearchHistoryScreenType.CREATE_DEMAND.id) {
                    setTitle(R.string.demand_create)
                    setNavigationIconClose()
                }
                setOnNavigationClickListener { presenter.onBackClick() }
            }

            // Only changes flagged as coming from the user go to the presenter, so a state set
            // through setSwitcherChecked is not reported back as a click.
            subscribe.setSwitcherCheckedListener { isChecked, isFromUser ->
                if (isFromUser) presenter.onSubscribeClick(isChecked)
            }

            // The icon in the second right slot of the info row is the only place that opens
            // subscription info.
            subscriptionInfo.decorateItemIcon(CellV2ItemPlace.RIGHT_SECOND) {
                setOnClickListener { presenter.onClickSubscriptionInfo() }
            }

            // Ignores repeated clicks within two seconds
            linkToTicket.setOnClickListener(object : View.OnClickListener {
                private var lastClickTime = 0L

                override fun onClick(view: View) {
                    // Example: a click at 10000 ms passes; one at 11500 ms is 1500 ms later and is
                    // dropped; one at 12100 ms passes. The time stamp is read again after the
                    // check.
                    if (SystemClock.elapsedRealtime() - lastClickTime < 2000L) return
                    lastClickTime = SystemClock.elapsedRealtime()
                    presenter.onLinkToTicketClick()
                }
            })
            parametersView.run {
                adapter = parametersAdapter
                layoutManager = LinearLayoutManager(requireContext())
            }

            // The same screen-type test as in the top bar decides whether the button creates a
            // demand or shows objects.
            bottomButton.setOnClickListener {
                if (typeScreen == SearchHistoryScreenType.CREATE_DEMAND.id) {
                    presenter.onCreateDemandClick()
                } else {
                    presenter.onShowObjectsClick()
                }
            }
        }
    }

    override fun showSubscribe(isCanSubscribe: Boolean, isSubscribeOn: Boolean) {
        detailedSearchHistory.run {
            subscribe.setSwitcherChecked(isSubscribeOn)

            // The switch stays visible if the subscription is already on, even when subscribing is
            // not allowed. Only when both flags are false does the info row replace it.
            val views = if (isCanSubscribe || isSubscribeOn) arrayOf(subscribe, linkToTicketContainer)
            else arrayOf(subscriptionInfo)

            contentViewSwitcher.displayViews(*views)
        }
    }

    /**
     * Used when a subscription already exists: the switch is greyed out and disabled, and the link
     * hint is hidden.
     */
    override fun showExistingSubscriptionInfo() {
        detailedSearchHistory.run {
            contentViewSwitcher.displayViews(subscribe, linkToTicketContainer)
            linkToTicketInfo.setGone()
            subscribe.toSubheadTiny(
                textFirst = getString(R.string.search_history_subscribe),
                textFirstColor = ColorDesc.textDisable,
                textSecond = getString(R.string.search_history_already_have_subscription),
                textSecondColor = ColorDesc.textDisable
            )
            // Stays disabled until showSubscribeTicketInfo enables it again.
            subscribe.setEnabled(false)
        }
    }

    override fun showSubscribeTicketInfo(ticketInfo: String?) {
        detailedSearchHistory.run {
            contentViewSwitcher.displayViews(subscribe, ticketSelect)
            subscribe.toSubhead(getString(R.string.search_history_subscribe))
            subscribe.setEnabled(true)
            // A null ticket shows as an empty second line, cut to one line.
            ticketSelect.toTinySubhead(
                textFirst = resources.getString(R.string.shared_ticket),
                textSecond = ticketInfo.orEmpty(),
                textSecondMaxLines = 1
            )
        }
    }

    override fun hideSubscribe() {
        contentViewSwitcher.hideAll()
    }

    override fun showData(parameters: List<ScreenElement>) {
        detailedSearchHistory.run {
            // Displaying the content also brings back the bottom button, which loader and
            // placeholder hide.
            viewSwitcher.displayViews(content, bottomButton)
            parametersAdapter.replaceItems(parameters)
        }
    }

    override fun setBottomButtonText(buttonText: String) {
        detailedSearchHistory.bottomButton.run {
            // Clears any loading state on the button before the new label is set.
            setLoading(false)
            setText(buttonText)
        }
    }

    override fun setSwitcherChecked(isChecked: Boolean) {
        detailedSearchHistory.subscribe.setSwitcherChecked(isChecked)
    }

    override fun showSnackBar(messageRes: Int) {
        // The snackbar is shown by the presenter, anchored to this fragment's root view.
        presenter.showSnackBar(requireView(), messageRes)
    }

    override fun fillAlert(ui: AlertUi) {
        detailedSearchHistory.alert.fill(ui)
    }

    override fun showError(error: Throwable) {
        detailedSearchHistory.run {
            val view = placeholder
            viewSwitcher.display(view)
            // Network failures get the network placeholder and all others the service one; both
            // pass the presenter in, which receives the placeholder's actions.
            view.fill(
                if (error.isNetworkError()) PlaceholderUiData.NetworkError(presenter)
                else PlaceholderUiData.ServiceError(presenter)
            )
        }
    }

    override fun showLoader() {
        viewSwitcher.display(detailedSearchHistory.loader)
    }

    override fun showImpossibleCreateDemand() {
        detailedSearchHistory.run {
            val view = placeholder
            viewSwitcher.display(view)
            // A fixed placeholder for when a demand cannot be created; its single center button
            // leaves through the same path as the back button.
            view.fill(
                PlaceholderUi(
                    titleRes = R.string.demands_create_impossible,
                    textRes = R.string.demands_create_impossible_reason,
                    imageRes = R.drawable.fashion_lock,
                    centerButtonTextRes = R.string.shared_close,
                    onCenterButtonClick = { presenter.onBackClick() },
                )
            )
        }
    }

    override fun showTicketDemandsNotSelectedError() {
        detailedSearchHistory.ticketSelect.showError()
    }

    override fun clearTicketDemandsNotSelectedError() {
        detailedSearchHistory.ticketSelect.hideError()
    }

    override fun showTicketDemand(ticketInfo: String?) {
        detailedSearchHistory.ticketSelect.let {
            contentViewSwitcher.display(it)
            it.setValue(value = ticketInfo.orEmpty())
            // A null or blank ticket is flagged as an error at once; the error is cleared only
            // through clearTicketDemandsNotSelectedError.
            if (ticketInfo.isNullOrBlank()) it.showError()
            it.setBackgroundResource(R.drawable.selectable_row_background)
            it.decorateTextSecond {
                setMaxLines(1)
            }
            // The first right icon asks the presenter to clear the ticket, and the chevron in the
            // second slot marks the row as tappable.
            it.decorateItemIcon(CellV2ItemPlace.RIGHT_FIRST) {
                setOnClickListener { presenter.onClearTicketClick() }
            }
            it.setItemRightSecond(
                CellV2Item.IconRes(
                    R.drawable.ic_chevron_right, ColorDesc.iconNormal
                )
            )
            // Unlike linkToTicket, this row's click has no two-second guard.
            it.setOnClickListener { presenter.onLinkToTicketClick() }
        }
    }

    companion object {
        /**
         * Writes the two longs under the keys that the arg properties read back.
         */
        fun newInstance(
            searchHistoryId: Long,
            typeScreen: Long
        ): DetailedSearchHistoryFragment {
            return DetailedSearchHistoryFragment()
                .apply {
                    arguments = Bundle().apply {
                        putLong("SEARCH_HISTORY_ID", searchHistoryId)
                        putLong("SEARCH_HISTORY_TYPE_SCREEN", typeScreen)
                    }
                }
        }
    }
}
