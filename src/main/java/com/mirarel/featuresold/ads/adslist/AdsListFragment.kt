/*
 * Shows a list of property adverts for one estate object. An int argument picks the user's own
 * adverts or realtors' adverts. Both arguments are bound into the DI module, so the presenter
 * taken from the scope receives them. The overridden view methods switch between loader, error
 * placeholder and recycler, toggle the submit button and open bottom sheets. Taps on submit, the
 * status filter header and the select-adverts control go back to the presenter, as do the choices
 * made in the sheets.
 */
package com.mirarel.featuresold.ads.adslist

import android.os.Bundle
import android.os.SystemClock
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import client.veltario.com.android.toothpick.injector.ToothpickInjector
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.core.models.mnemonics.ads.AdsStatus
import com.core.stuffs.android.throwable.isNetworkError
import com.core.stuffs.di.PrimitiveWrapper
import com.core.stuffs.resources.ColorDesc
import com.veltario.basemvp.BaseMvpFragment
import com.veltario.coreandroid.sheets.showSingleCellSelectSheet
import com.veltario.coreandroid.sheets.showSingleSelectOptionsSheet
import com.veltario.objectsui.ads.ActionAdItem
import com.veltario.objectsui.ads.AdsListSubmitItems
import com.veltario.objectsui.di.AdsType
import com.veltario.objectsui.di.EstateObjectId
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
import com.mirarel.featuresold.ads.adslist.delegates.AdvertDelegate
import com.skydoves.balloon.Balloon
import com.skydoves.balloon.showAlignBottom
import toothpick.config.Module

class AdsListFragment : BaseMvpFragment(R.layout.fragment_ads_list), AdsListView {

    companion object {

        private const val ADS_KEY = "ADS_KEY"
        private const val OBJECT_ID_KEY = "OBJECT_ID_KEY"

        /**
         * Stores both values in the arguments bundle, which is the only place adsType and objectId
         * read from; a fragment created any other way makes those reads throw.
         */
        fun newInstance(type: Int, objectId: Long) = AdsListFragment().apply {
            arguments = Bundle().apply {
                putInt(ADS_KEY, type)
                putLong(OBJECT_ID_KEY, objectId)
            }
        }
    }

    private val adsList by bind.stuff { FragmentAdsListBinding.bind(requireView()) }

    // 0 - own ads, 1 - realtors' ads
    private val adsType by lazy {
        (arguments?.get(ADS_KEY)
                ?: throw NullPointerException("No argument for key [$ADS_KEY] in ${this::class.java.simpleName}")) as Int
    }
    /**
     * Like adsType, read on first access; a missing key throws NullPointerException naming the
     * key, and a value of another type fails the cast.
     */
    private val objectId by lazy {
        (arguments?.get(OBJECT_ID_KEY)
                ?: throw NullPointerException("No argument for key [$OBJECT_ID_KEY] in ${this::class.java.simpleName}")) as Long
    }

    private val viewSwitcher by bind.stuff { ViewSwitcher(adsList.loader, adsList.placeholder, adsList.recycler) }

    private val adsAdapter by bind.stuff { AdsAdapter(presenter, presenter) }

    @InjectPresenter
    lateinit var presenter: AdsListPresenter

    @ProvidePresenter
    fun providePresenter(): AdsListPresenter = scope.getInstance(AdsListPresenter::class.java)

    /**
     * Reading adsType and objectId here forces their lazy reads, so the arguments must be set
     * before this block runs. Both values are bound under the AdsType and EstateObjectId names for
     * whatever the scope builds, including the presenter returned by providePresenter.
     */
    override val injector = ToothpickInjector {
        installModules(Module().apply {
            bind(PrimitiveWrapper::class.java).withName(AdsType::class.java).toInstance(PrimitiveWrapper(adsType))
            bind(PrimitiveWrapper::class.java).withName(EstateObjectId::class.java).toInstance(PrimitiveWrapper(objectId))
        })
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        adsList.submitBtn.setOnClickListener(object : View.OnClickListener {
            private var lastClickTime: Long = 0
            override fun onClick(v: View) {
                // Ignores taps within 2000 ms of the last accepted one, and ignored taps do not
                // move lastClickTime. With an accepted tap at 10000 ms, a tap at 11500 is dropped
                // and one at 12000 goes through.
                if (SystemClock.elapsedRealtime() - lastClickTime < 2000) {
                    return
                }
                lastClickTime = SystemClock.elapsedRealtime()

                presenter.onAdsSubmit()
            }
        })

        adsList.selectAds.setOnButtonClickListener { presenter.onSelectAdsClick() }

        statusSelector.setOnClickListener(object : View.OnClickListener {
            private var lastClickTime: Long = 0
            override fun onClick(v: View) {
                // Same 2000 ms guard as the submit button, but with its own lastClickTime, so the
                // two controls do not throttle each other.
                if (SystemClock.elapsedRealtime() - lastClickTime < 2000) {
                    return
                }
                lastClickTime = SystemClock.elapsedRealtime()

                presenter.onStatusClick()
            }
        })

        configureRecycler()
    }

    override fun setSelectedAdsText(text: String) {
        adsList.selectAds.setText(text)
    }

    override fun hideSelectAds() {
        with(adsList) {
            selectAds.setGone()
            // Realtor lists (type 1) get the smaller spacing_h bottom padding, the same as in
            // configureRecycler; any other type gets item_height_xxh.
            recycler.applyPadding(bottom = if (adsType == 1) R.dimen.spacing_h else R.dimen.item_height_xxh)
        }
    }

    override fun showSelectAds() {
        with(adsList) {
            selectAds.setVisible()
            recycler.applyPadding(bottom = R.dimen.recycler_with_select_bottom_spacing)
        }
    }

    override fun showActionsSheet(items: List<ActionAdItem>) {
        showSingleCellSelectSheet(
                title = R.string.shared_actions,
                options = items.map { it.toSheetItem() },
                onSuccess = { presenter.onActionClick(it) }
        )
    }

    override fun showAdsSubmitSheet() {
        showSingleCellSelectSheet(
                title = R.string.estate_add_submit,
                options = AdsListSubmitItems.values().toList().map { it.toSheetItem() },
                onSuccess = { presenter.onSelectAdsSubmitClick(it) }
        )
    }

    override fun showLoader() {
        with(adsList) {
            viewSwitcher.display(loader)
            submitBtn.setGone()
        }
    }

    override fun showError(error: Throwable) {
        with(adsList) {
            viewSwitcher.display(placeholder)
            // Network failures get the network variant of the placeholder and any other throwable
            // gets the service variant; both variants receive the presenter.
            placeholder.fill(if (error.isNetworkError()) PlaceholderUiData.NetworkError(presenter) else PlaceholderUiData.ServiceError(presenter))
            submitBtn.setGone()
        }
    }

    override fun showEmptyView(isAddAvailable: Boolean, selectedStatus: AdsStatus) {
        with(adsList) {
            // The recycler is displayed rather than the placeholder view, because the empty
            // message is given to the adapter as an item; the adapter also holds the status
            // selector header.
            viewSwitcher.display(recycler)

            adsAdapter.showPlaceholder(PlaceholderUi(
                    titleRes = R.string.shared_nothing_found,
                    textRes = if (adsType == 0) {
                        when {
                            selectedStatus.isActive -> R.string.ads_list_no_active_uploads_at_all
                            else -> R.string.ads_list_no_canceled_uploads_at_all
                        }
                    } else {
                        when {
                            selectedStatus.isActive -> R.string.ads_list_no_active_realtors_uploads_at_all
                            else -> R.string.ads_list_no_canceled_realtors_uploads_at_all
                        }
                    },
                    imageRes = R.drawable.fashion_search_save
            ))

            submitBtn.setGone(!isAddAvailable)
        }
    }

    override fun showData(data: AdsDataUi) {
        with(adsList) {
            viewSwitcher.display(recycler)

            // Only one of the two lists in AdsDataUi is shown, chosen the same way as the empty
            // texts: 0 means myAds and any other type means dataRealtor.
            val dataToShow = if (adsType == 0) data.myAds else data.dataRealtor

            adsAdapter.replaceItems(dataToShow, true)
            submitBtn.setGone(!data.isAddAvailable)
        }
    }

    override fun fillAlert(ui: AlertUi) {
        adsList.alert.fill(ui)
    }

    override fun showSelectAdvertsTip() {
        // getChildAt counts only the rows that are laid out, so index 1 is the second visible row;
        // with fewer than two rows it returns null and no tip appears.
        adsList.recycler.getChildAt(1)?.showAlignBottom(selectAdvertsTip)
    }

    override fun updateFilter(textRes: Int) {
        statusSelector.decorateTextFirst { setText(textRes) }
    }

    /**
     * Offers every AdsStatus value, with the current one preselected.
     */
    override fun showStatusSelectSheet(selectedStatus: AdsStatus) {
        showSingleSelectOptionsSheet(
                title = R.string.shared_filter,
                options = AdsStatus.values().toList(),
                selected = selectedStatus,
                onSuccess = { presenter.onStatusSelected(it) }
        )
    }

    override fun showSnackbar(textRes: Int) {
        // requireView throws IllegalStateException when the view does not exist, so this must only
        // be called while the view is created.
        val view: View = requireView()
        presenter.showSnackBar(view, textRes)
    }

    private val selectAdvertsTip: Balloon by bind.stuff {
        SelectAdvertsTooltipFactory().create(requireContext(), this)
    }

    /**
     * Filter row built in code. configureRecycler makes it the adapter header, and onViewCreated
     * throttles its taps.
     */
    private val statusSelector by bind.stuff {
        CellViewV2.make(requireContext(), R.style.CellV2OneTextUnit_Subhead_Secondary) {
            setBackgroundResource(R.drawable.selectable_row_canvas_background)

            itemRightSecond = CellV2Item.IconRes(R.drawable.ic_filter_list, ColorDesc.iconNormal)
        }
    }

    private fun configureRecycler() = with(adsList.recycler) {
        adapter = adsAdapter
        layoutManager = LinearLayoutManager(requireContext())

        // Spacing of spacing_m targets only the view types registered for AdvertDelegate.
        addItemDecoration(
                SpacingItemDecoration(
                        context,
                        adsAdapter.getViewTypesByDelegateClass(AdvertDelegate::class),
                        R.dimen.spacing_m
                )
        )

        adsAdapter.addHeader(statusSelector)

        // Realtor lists start with the same bottom padding that hideSelectAds applies for type 1.
        if (adsType == 1) applyPadding(bottom = R.dimen.spacing_h)
    }
}
