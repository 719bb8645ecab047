/*
 * Shows the ads screen for one estate object as a tabbed pager of ad lists, with a top bar whose
 * actions follow the presenter. The object id comes from the fragment arguments and is bound,
 * together with three holders kept as singletons, in the fragment's injection scope, from which
 * the presenter is also taken. The tab layout reports page changes to the presenter and into
 * currentTab, which is saved to the state bundle and used to pick the tab when the view is
 * rebuilt. The presenter drives the top bar through configureMenu, configureActionType and
 * showSettingsSheet, and user choices there go back to it.
 */
package com.mirarel.featuresold.ads.generalads

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import client.veltario.com.android.toothpick.injector.ToothpickInjector
import client.veltario.com.android.toothpick.injector.bindSingletonInScope
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.core.models.data.control.AdsSegments
import com.core.stuffs.di.PrimitiveWrapper
import com.core.stuffs.numbers.orZero
import com.core.stuffs.resources.ColorDesc
import com.veltario.basemvp.BaseMvpFragment
import com.veltario.coreandroid.sheets.selector.items.SheetSelectorParamsItem
import com.veltario.coreandroid.sheets.showSingleCellSelectSheet
import com.veltario.objectsui.di.EstateObjectId
import com.veltario.uikit.topbar.TopBarItem
import com.mirarel.R
import com.mirarel.databinding.FragmentAdsBinding
import com.mirarel.featuresold.ads.AdsHolder
import com.mirarel.featuresold.ads.adslist.PlatformsHolder
import toothpick.config.Module

class AdsFragment : BaseMvpFragment(), AdsView {

    @InjectPresenter
    lateinit var presenter: AdsPresenter

    companion object {
        private const val OBJECT_ID_KEY = "OBJECT_ID_KEY"
        private const val STATE_CURRENT_TAB = "STATE_CURRENT_TAB"

        /**
         * The id is stored under OBJECT_ID_KEY so that objectId can read it lazily after
         * recreation too.
         */
        fun newInstance(objectId: Long): AdsFragment {
            return AdsFragment().apply {
                arguments = Bundle().also { bundle ->
                    bundle.putLong(OBJECT_ID_KEY, objectId)
                }
            }
        }
    }

    private val ads by getBind().stuff { FragmentAdsBinding.bind(requireView()) }
    /**
     * Throws if the argument is missing, so the fragment must be built with newInstance before
     * anything reads objectId, including the injector module.
     */
    private val objectId: Long by lazy {
        (arguments?.get(OBJECT_ID_KEY) ?: throw NullPointerException("No argument for key [$OBJECT_ID_KEY] in ${javaClass.simpleName}")) as Long
    }

    private val tabsAdapter by getBind().stuff { AdsPagerAdapter(childFragmentManager, viewLifecycleOwner.lifecycle, objectId) }

    /**
     * Reading objectId here means the arguments must already be set when the scope is built; each
     * holder gets one instance in this scope.
     */
    override val injector = ToothpickInjector {
        installModules(Module().apply {
            val wrapper = PrimitiveWrapper(objectId)
            bind(PrimitiveWrapper::class.java).withName(EstateObjectId::class.java).toInstance(wrapper)
            bindSingletonInScope(AdsSelectHolder::class)
            bindSingletonInScope(PlatformsHolder::class)
            bindSingletonInScope(AdsHolder::class)
        })
    }

    @ProvidePresenter
    fun providePresenter(): AdsPresenter {
        // The presenter comes from the scope so it receives the bindings installed by the
        // injector.
        return getScope().getInstance(AdsPresenter::class.java)
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_ads, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val tabLayout = ads.tabLayout
        val items = AdsSegments.values().toList()
        tabsAdapter.setItems(items)
        tabLayout.setAdapter(tabsAdapter)
        tabLayout.setTabSegmentItems(items)
        // Each page change goes to the presenter and is kept in currentTab for saving and for
        // choosing the top bar.
        tabLayout.addOnPageSelectedListener {
            presenter.activeTab(it)
            currentTab = it
        }
        // A tab chosen in this instance wins; otherwise the saved index is used, so a screen
        // recreated with 1 saved opens on tab 1.
        tabLayout.setTabSegmentItems(items, currentTab ?: savedInstanceState?.getInt(STATE_CURRENT_TAB).orZero())
    }

    private var currentTab: Int? = null

    override fun onSaveInstanceState(outState: Bundle) {
        // Nothing is written until a page change has set currentTab.
        currentTab?.let { outState.putInt(STATE_CURRENT_TAB, it) }
        super.onSaveInstanceState(outState)
    }

    /**
     * withSelection is passed on to onMenuClick, which decides whether the sheet offers the select
     * entry.
     */
    override fun configureMenu(isVisible: Boolean, withSelection: Boolean) {
        val topBar = ads.topBar
        if (isVisible) {
            topBar.setItems(
                TopBarItem.Icon(
                    R.drawable.ic_settings,
                    ColorDesc.iconTool
                ) {
                    presenter.onMenuClick(withSelection)
                }
            )
        } else {
            topBar.setItems()
        }
    }

    override fun configureActionType(isSelect: Boolean) {
        val topBar = ads.topBar
        // In select mode the bar holds only a cancel button that leaves selection.
        topBar.setItems(when {
            isSelect -> {
                TopBarItem.TextButton(
                    getString(R.string.shared_cancel)
                ) {
                    presenter.onUnselectClick()
                }
            }
            else -> {
                // The settings menu is hidden on the second tab
                val tab = currentTab
                // A null tab counts as not 1, so the settings icon is shown; the return skips
                // setItems below.
                configureMenu(tab != 1)
                return
            }
        })
    }

    override fun showSettingsSheet(withSelection: Boolean) {
        val items = mutableListOf<SheetSelectorParamsItem>()
        if (withSelection) items.add(SheetSelectorParamsItem(
            textRes = R.string.estate_ad_select
        ))
        items.add(SheetSelectorParamsItem(
            textRes = R.string.shared_settings
        ))
        // Index 0 means select only when the list has two entries; with withSelection false the
        // single entry at 0 opens settings.
        showSingleCellSelectSheet(R.string.shared_actions, items) {
            when {
                (it == 0 && items.size > 1) -> {
                    presenter.onSelectClick()
                }
                else -> {
                    presenter.onSettingsClick()
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // The back listener is set again on every resume and sends navigation to the presenter.
        ads.topBar.setOnNavigationClickListener {
            presenter.onBackClick()
        }
    }

}
