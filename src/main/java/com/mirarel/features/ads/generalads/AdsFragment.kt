/*
 * A fragment with a tabbed pager over every AdsSegments value, driven by AdsPresenter from this
 * fragment's DI scope. The object id, ticket id and isMyObject flag are written by newInstance and
 * read lazily. They are bound into the scope as named PrimitiveWrapper values, next to single
 * instances of three holder classes. The selected tab is kept in currentTab, reported to the
 * presenter on each page change, and saved to the instance state. The presenter in turn sets the
 * top bar's items through configureMenu and configureActionType, and answers the settings sheet.
 */
package com.mirarel.features.ads.generalads

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import client.veltario.com.android.toothpick.injector.ToothpickInjector
import client.veltario.com.android.toothpick.injector.bindSingletonInScope
import com.core.models.data.control.AdsSegments
import com.core.stuffs.di.PrimitiveWrapper
import com.core.stuffs.numbers.orZero
import com.core.stuffs.resources.ColorDesc
import com.veltario.basemvp.BaseMvpFragment
import com.veltario.coreandroid.sheets.showSingleCellSelectSheet
import com.veltario.objectsui.ads.AdsMenuItem
import com.veltario.uikit.topbar.TopBarItem
import com.mirarel.R
import com.mirarel.databinding.FragmentAdsBinding
import com.mirarel.di.IsMyObject
import com.mirarel.di.ObjectId
import com.mirarel.di.TicketId
import com.mirarel.features.ads.AdsHolder
import com.mirarel.features.ads.adslist.PlatformsHolder
import toothpick.config.Module

/**
 * Ads of an object in the space app: "my" and "realtors'" tabs, written after the old AdsFragment
 * for the new presenter, which also takes the ticket and whether the object is the user's own.
 */
class AdsFragment : BaseMvpFragment(), AdsView {

    lateinit var presenter: AdsPresenter

    companion object {
        private const val OBJECT_ID_KEY = "OBJECT_ID_KEY"
        private const val TICKET_ID_KEY = "TICKET_ID_KEY"
        private const val IS_MY_OBJECT_KEY = "IS_MY_OBJECT_KEY"
        private const val STATE_CURRENT_TAB = "STATE_CURRENT_TAB"

        /**
         * Must be used to create the fragment: the lazy argument reads below call
         * requireArguments(), which throws without a bundle.
         */
        fun newInstance(objectId: Long, ticketId: Long, isMyObject: Boolean): AdsFragment {
            return AdsFragment().apply {
                arguments = Bundle().also { bundle ->
                    bundle.putLong(OBJECT_ID_KEY, objectId)
                    bundle.putLong(TICKET_ID_KEY, ticketId)
                    bundle.putBoolean(IS_MY_OBJECT_KEY, isMyObject)
                }
            }
        }
    }

    private val ads by getBind().stuff { FragmentAdsBinding.bind(requireView()) }

    private val objectId: Long by lazy { requireArguments().getLong(OBJECT_ID_KEY) }
    private val ticketId: Long by lazy { requireArguments().getLong(TICKET_ID_KEY) }
    private val isMyObject: Boolean by lazy { requireArguments().getBoolean(IS_MY_OBJECT_KEY) }

    /**
     * Uses childFragmentManager and viewLifecycleOwner, so it may only be first accessed once the
     * view exists, which happens in onViewCreated.
     */
    private val tabsAdapter by getBind().stuff { AdsPagerAdapter(childFragmentManager, viewLifecycleOwner.lifecycle, ticketId) }

    override val injector = ToothpickInjector {
        installModules(Module().apply {
            bind(PrimitiveWrapper::class.java).withName(ObjectId::class.java).toInstance(PrimitiveWrapper(objectId))
            bind(PrimitiveWrapper::class.java).withName(TicketId::class.java).toInstance(PrimitiveWrapper(ticketId))
            bind(PrimitiveWrapper::class.java).withName(IsMyObject::class.java).toInstance(PrimitiveWrapper(isMyObject))
            // Each holder is bound as a single instance in this scope, so every injection within
            // the scope receives the same object.
            bindSingletonInScope(AdsSelectHolder::class)
            bindSingletonInScope(PlatformsHolder::class)
            bindSingletonInScope(AdsHolder::class)
        })
    }

    /**
     * Called by the presenters binder to take the presenter from this fragment's scope instead of
     * constructing it.
     */
    fun providePresenter(): AdsPresenter = getScope().getInstance(AdsPresenter::class.java)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_ads, container, false)

    /**
     * Null until a page is selected; it outlives a view recreation while the fragment instance
     * lives, and then it takes priority over the saved bundle.
     */
    private var currentTab: Int? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val tabLayout = ads.tabLayout
        val items = AdsSegments.values().toList()
        tabsAdapter.setItems(items)
        tabLayout.setAdapter(tabsAdapter)
        tabLayout.setTabSegmentItems(items)
        // Each page change both informs the presenter and records the index, so
        // configureActionType and onSaveInstanceState see the latest tab.
        tabLayout.addOnPageSelectedListener {
            presenter.activeTab(it)
            currentTab = it
        }
        // The tab is chosen as currentTab, then the saved value, then 0; for example, with
        // currentTab null and 1 saved, tab 1 is selected, and with neither present, orZero() gives
        // 0.
        tabLayout.setTabSegmentItems(items, currentTab ?: savedInstanceState?.getInt(STATE_CURRENT_TAB).orZero())
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Nothing is written while currentTab is null, and restoring then falls back to tab 0.
        currentTab?.let { outState.putInt(STATE_CURRENT_TAB, it) }
        super.onSaveInstanceState(outState)
    }

    override fun onResume() {
        super.onResume()
        // The navigation listener is set again on every resume.
        ads.topBar.setOnNavigationClickListener { presenter.onBackClick() }
    }

    /**
     * Visible shows a single settings icon whose tap hands withSelection to the presenter; not
     * visible calls setItems() with no arguments, which leaves the bar without items.
     */
    override fun configureMenu(isVisible: Boolean, withSelection: Boolean) {
        if (isVisible) {
            ads.topBar.setItems(TopBarItem.Icon(R.drawable.ic_settings, ColorDesc.iconTool) {
                presenter.onMenuClick(withSelection)
            })
        } else {
            ads.topBar.setItems()
        }
    }

    /**
     * isSelect wins: it shows only a cancel text button. Otherwise the menu is shown when
     * isVisible is true and the current tab is not index 1; for example, with currentTab null and
     * isVisible true, the menu is shown.
     */
    override fun configureActionType(isVisible: Boolean, isSelect: Boolean) {
        when {
            isSelect -> ads.topBar.setItems(TopBarItem.TextButton(getString(R.string.shared_cancel)) {
                presenter.onUnselectClick()
            })
            else -> configureMenu(isVisible && currentTab != 1)
        }
    }

    /**
     * Each menu item is converted to a sheet item, and the chosen one is handed back to the
     * presenter.
     */
    override fun showSettingsSheet(items: List<AdsMenuItem>) {
        showSingleCellSelectSheet(R.string.shared_actions, items.map(AdsMenuItem::toSheetItem)) {
            presenter.onMenuItemSelected(it)
        }
    }
}
