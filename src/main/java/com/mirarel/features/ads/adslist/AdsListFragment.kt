/*
 * Shows a filterable list of adverts as an MVP view: the presenter calls the AdsListView methods
 * here, and the fragment sends every click, sheet choice and filter change back to presenter
 * methods. The list type and ticket id come in as arguments from newInstance. They are read lazily
 * and bound into the injector module, so the presenter taken from the scope can receive them. A
 * ViewSwitcher shows one of the loader, placeholder and recycler at a time. The recycler's bottom
 * padding is recomputed from adsType, add availability and selection state whenever data arrives
 * or the select bar is toggled.
 */
package com.mirarel.features.ads.adslist

import android.os.Bundle
import android.os.SystemClock
import android.view.View
import androidx.annotation.StringRes
import androidx.recyclerview.widget.LinearLayoutManager
import client.veltario.com.android.toothpick.injector.ToothpickInjector
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.core.stuffs.android.throwable.isNetworkError
import com.core.stuffs.di.PrimitiveWrapper
import com.core.stuffs.resources.ColorDesc
import com.veltario.basemvp.BaseMvpFragment
import com.veltario.coreandroid.sheets.showSingleCellSelectSheet
import com.veltario.coreandroid.sheets.showSingleSelectOptionsSheetSpace
import com.veltario.models.mnemonic.ads.AdsStatus
import com.veltario.objectsui.ads.ActionAdItem
import com.veltario.objectsui.ads.AdsListSubmitItems
import com.veltario.objectsui.di.AdsType
import com.veltario.uikit.ViewSwitcher
import com.veltario.uikit.alert.AlertUi
import com.veltario.uikit.cell.CellV2Item
import com.veltario.uikit.cell.CellViewV2
import com.veltario.uikit.extensions.applyPadding
import com.veltario.uikit.extensions.setGone
import com.veltario.uikit.extensions.setVisible
import com.veltario.uikit.placeholder.PlaceholderUi
import com.veltario.uikit.placeholder.PlaceholderUiData
import com.veltario.uikit.recycler.decoration.SpacingItemDecoration
import com.mirarel.R
import com.mirarel.databinding.FragmentAdsListBinding
import com.mirarel.di.TicketId
import com.mirarel.features.ads.adslist.delegates.AdvertDelegate
import com.skydoves.balloon.Balloon
import com.skydoves.balloon.showAlignBottom
import toothpick.config.Module

class AdsListFragment : BaseMvpFragment(R.layout.fragment_ads_list), AdsListView {

    companion object {
        private const val ADS_KEY = "ADS_KEY"
        private const val TICKET_ID_KEY = "TICKET_ID_KEY"

        /**
         * Use this factory rather than the bare constructor, because the adsType and ticketId
         * lazies throw when their argument keys are missing.
         */
        fun newInstance(@AdsType type: Int, @TicketId ticketId: Long): AdsListFragment {
            val args = Bundle()
            val fragment = AdsListFragment()
            args.putInt(ADS_KEY, type)
            args.putLong(TICKET_ID_KEY, ticketId)
            fragment.arguments = args
            return fragment
        }
    }

    @InjectPresenter
    lateinit var presenter: AdsListPresenter

    private val adsList: FragmentAdsListBinding by bind.stuff { FragmentAdsListBinding.bind(requireView()) }

    @AdsType
    private val adsType: Int by lazy { arguments?.get(ADS_KEY) as Int? ?: throw NullPointerException("No argument for key [$ADS_KEY] in ${this.javaClass.simpleName}") }

    /**
     * Same rule as adsType: the value must have been stored with putLong, as newInstance does, or
     * the cast yields null and the NPE is thrown.
     */
    private val ticketId: Long by lazy { arguments?.get(TICKET_ID_KEY) as Long? ?: throw NullPointerException("No argument for key [$TICKET_ID_KEY] in ${this.javaClass.simpleName}") }

    @ProvidePresenter
    fun providePresenter(): AdsListPresenter = scope.getInstance(AdsListPresenter::class.java)

    private val viewSwitcher: ViewSwitcher by bind.stuff {
        ViewSwitcher(
            adsList.loader,
            adsList.placeholder,
            adsList.recycler
        )
    }
    private val adsAdapter by bind.stuff { AdsAdapter(presenter, presenter) }
    private val selectAdvertsTip: Balloon by bind.stuff { SelectAdvertsTooltipFactory().create(requireContext(), this) }
    private val statusSelector by bind.stuff {
        CellViewV2.make(requireContext(), R.style.CellV2OneTextUnit_Subhead_Secondary) {
            setBackgroundResource(R.drawable.selectable_row_canvas_background)
            itemRightSecond = CellV2Item.IconRes(R.drawable.ic_filter_list, ColorDesc.iconNormal)
        }
    }

    /**
     * Building this module reads adsType and ticketId, which triggers their lazies, so the
     * arguments must already be set when the modules are installed.
     */
    override val injector = ToothpickInjector {
        installModules(Module().apply {
            bind(PrimitiveWrapper::class.java).withName(AdsType::class.java)
                .toInstance(PrimitiveWrapper(adsType))
            bind(PrimitiveWrapper::class.java).withName(TicketId::class.java)
                .toInstance(PrimitiveWrapper(ticketId))
        })
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        adsList.recycler.apply {
            adapter = adsAdapter
            layoutManager = LinearLayoutManager(requireContext())
            // Spacing is limited to the view types the adapter maps to AdvertDelegate, so the
            // header and other rows are not spaced by it.
            addItemDecoration(
                SpacingItemDecoration(
                    context,
                    adsAdapter.getViewTypesByDelegateClass(AdvertDelegate::class),
                    R.dimen.spacing_m
                )
            )
        }
        adsAdapter.addHeader(statusSelector)
        // Only type 1 gets its bottom padding here; other types get it later from showData,
        // hideSelectAds or showSelectAds.
        if (adsType == 1) {
            adsList.recycler.applyPadding(bottom = R.dimen.spacing_h)
        }

        // Clicks within 2 seconds of the previous one are ignored
        adsList.submitBtn.setOnClickListener(object : View.OnClickListener {
            // Starts at 0 and is compared with time since boot, so the first click passes. Ignored
            // clicks do not update it: with an accepted click at 10000 ms, one at 11500 is dropped
            // and one at 12100 passes.
            private var lastClickTime = 0L

            override fun onClick(view: View) {
                if (SystemClock.elapsedRealtime() - lastClickTime < 2000L) {
                    return
                }
                lastClickTime = SystemClock.elapsedRealtime()
                presenter.onAdsSubmit()
            }
        })
        adsList.selectAds.setOnButtonClickListener {
            presenter.onSelectAdsClick()
        }
        // Clicks within 2 seconds of the previous one are ignored
        statusSelector.setOnClickListener(object : View.OnClickListener {
            // This listener keeps its own timestamp, so a recent submit click does not block the
            // status selector, or the reverse.
            private var lastClickTime = 0L

            override fun onClick(view: View) {
                if (SystemClock.elapsedRealtime() - lastClickTime < 2000L) {
                    return
                }
                lastClickTime = SystemClock.elapsedRealtime()
                presenter.onStatusClick()
            }
        })
    }

    override fun setSelectedAdsText(text: String) {
        adsList.selectAds.setText(text)
    }

    override fun hideSelectAds() {
        adsList.selectAds.setGone()
        // With the select bar hidden, type 1 keeps spacing_h and every other type reserves
        // item_height_xxh.
        adsList.recycler.applyPadding(
            bottom = if (adsType == 1) {
                R.dimen.spacing_h
            } else {
                R.dimen.item_height_xxh
            }
        )
    }

    override fun showSelectAds() {
        adsList.selectAds.setVisible()
        adsList.recycler.applyPadding(bottom = R.dimen.recycler_with_select_bottom_spacing)
    }

    override fun showActionsSheet(items: List<ActionAdItem>) {
        // The sheet lists the items in the given order, and the chosen item goes to onActionClick.
        showSingleCellSelectSheet(
            R.string.shared_actions,
            items.map { it.toSheetItem() },
            onSuccess = { presenter.onActionClick(it) }
        )
    }

    override fun showLoader() {
        viewSwitcher.display(adsList.loader)
        adsList.submitBtn.setGone()
    }

    override fun showError(error: Throwable) {
        viewSwitcher.display(adsList.placeholder)
        // Network failures get the network placeholder, and any other throwable gets the service
        // error one. Both receive the presenter.
        if (error.isNetworkError()) {
            adsList.placeholder.fill(PlaceholderUiData.NetworkError(presenter))
        } else {
            adsList.placeholder.fill(PlaceholderUiData.ServiceError(presenter))
        }
        adsList.submitBtn.setGone()
    }

    override fun showEmptyView(isAddAvailable: Boolean, selectedStatus: AdsStatus) {
        // The empty state is placed in the adapter, not in the placeholder view that showError
        // uses, which is why the recycler is displayed below.
        adsAdapter.showPlaceholder(
            PlaceholderUi(
                titleRes = R.string.shared_nothing_found,
                textRes = when (adsType) {
                    0 -> {
                        if (selectedStatus.isActive) {
                            R.string.ads_list_no_active_uploads_at_all
                        } else {
                            R.string.ads_list_no_canceled_uploads_at_all
                        }
                    }
                    else -> {
                        if (selectedStatus.isActive) {
                            R.string.ads_list_no_active_realtors_uploads_at_all
                        } else {
                            R.string.ads_list_no_canceled_realtors_uploads_at_all
                        }
                    }
                },
                imageRes = R.drawable.fashion_search_save,
            )
        )
        viewSwitcher.display(adsList.recycler)
        // setGone receives the inverse of isAddAvailable, so the submit button's visibility
        // follows add availability.
        adsList.submitBtn.setGone(!isAddAvailable)
    }

    override fun showData(data: AdsDataUi, withSelection: Boolean) {
        adsAdapter.replaceItems(
            if (adsType == 0) data.myAds else data.dataRealtor,
            true
        )
        adsList.submitBtn.setGone(!data.isAddAvailable)
        adsList.recycler.applyPadding(
            bottom = when {
                withSelection -> R.dimen.recycler_with_select_bottom_spacing
                adsType != 1 && data.isAddAvailable -> R.dimen.item_height_xxh
                else -> R.dimen.spacing_h
            }
        )
        viewSwitcher.display(adsList.recycler)
    }

    override fun fillAlert(ui: AlertUi) = adsList.alert.fill(ui)

    override fun scrollToTop() {
        adsList.recycler.scrollToPosition(0)
    }

    override fun showSelectAdvertsTip() {
        // The tooltip anchors to the second attached child. With fewer than two children attached,
        // getChildAt returns null and no tooltip is shown.
        adsList.recycler.getChildAt(1)?.showAlignBottom(selectAdvertsTip)
    }

    override fun showStatusSelectSheet(selectedStatus: AdsStatus) {
        // Every AdsStatus value is offered with the current one preselected, and the choice goes
        // to onStatusSelected.
        showSingleSelectOptionsSheetSpace(
            R.string.shared_filter,
            AdsStatus.values().toList(),
            selectedStatus,
            onSuccess = {
                presenter.onStatusSelected(it)
            }
        )
    }

    override fun showAdsSubmitSheet() {
        showSingleCellSelectSheet(
            R.string.estate_add_submit,
            AdsListSubmitItems.values().map { it.toSheetItem() },
            onSuccess = { presenter.onSelectAdsSubmitClick(it) }
        )
    }

    override fun updateFilter(@StringRes textRes: Int) {
        // Only the selector's first text is replaced. Its filter icon and background set in
        // statusSelector stay as they are.
        statusSelector.decorateTextFirst {
            setText(textRes)
        }
    }

    override fun showSnackbar(@StringRes textRes: Int) {
        // The presenter shows the snackbar on the fragment's root view, so it must be called while
        // the view exists.
        presenter.showSnackBar(requireView(), textRes)
    }

}
