/*
 * Hosts one child TabFragment per bottom tab and switches between them by detaching the shown one
 * and attaching or adding the chosen one. It records in breadCrumbs the order in which tab
 * fragments were first created, so that Back can return to an earlier tab. Tab changes come from
 * the tab bar listeners and, while resumed, from deeplink data sent through BottomTabHolder. Both
 * paths go through openTab and then report to the presenter. Navigation commands at this level are
 * forwarded to whichever tab is attached, and breadCrumbs survives recreation as enum ordinals.
 */
package com.mirarel.features.bottomtabs

import android.content.ComponentName
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout

import client.veltario.com.android.toothpick.injector.inject

import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.veltario.basemvp.BaseMvpFragment
import com.veltario.client.smartnavigation.android.Navigator
import com.veltario.client.smartnavigation.android.NavigatorHolder
import com.veltario.client.smartnavigation.android.fragment.FragmentCommand
import com.veltario.uikit.extensions.applyMargins
import com.veltario.uikit.extensions.setGone
import com.veltario.uikit.tabbar.TabBarView
import com.mirarel.R
import com.mirarel.di.FragmentNavigatorHolder
import com.mirarel.features.root.RootActivity

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.util.LinkedList

import javax.inject.Inject

class BottomTabsFragment :
        BaseMvpFragment(R.layout.fragment_bottom_tabs),
        BottomTabsView {

    companion object {
        /**
         * The tab id is stored under TAB_ID. onViewCreated reads it back as an Int and throws if
         * it is missing.
         */
        fun newInstance(tab: BottomTabs) = BottomTabsFragment().apply {
            arguments = Bundle().apply { putInt("TAB_ID", tab.id) }
        }
    }

    @InjectPresenter
    lateinit var presenter: BottomTabsPresenter

    @Inject
    @FragmentNavigatorHolder
    lateinit var navigatorHolder: NavigatorHolder

    @Inject
    lateinit var bottomTabHolder: BottomTabHolder

    /**
     * Assigned in onResume and disposed in onPause, so onPause relies on a matching onResume
     * having run first.
     */
    lateinit var bottomTabDisposable: Disposable

    /**
     * True once the initial tab has been opened, or when breadCrumbs came back from saved state.
     * This way the tab from the arguments is opened only on a fresh start.
     */
    private var initialized = false

    /**
     * Commands go to the attached tab's own navigator and are dropped when no tab is attached. It
     * is registered in onResume and removed in onPause.
     */
    private val navigator by lazy {
        object : Navigator<FragmentCommand> {
            override fun apply(commands: Array<FragmentCommand>) {
                getCurrentTabFragment()?.navigator?.apply(commands)
            }
        }
    }

    private val navigation by bind<TabBarView>(R.id.navigation)
    private val container by bind<FrameLayout>(R.id.container)

    private val breadCrumbs = LinkedList<BottomTabs>()

    @ProvidePresenter
    fun providePresenter(): BottomTabsPresenter = scope.getInstance(BottomTabsPresenter::class.java)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        for (tab in BottomTabs.values()) {
            navigation.addItem(tab.id, tab.nameRes, tab.iconRes)
        }

        if (savedInstanceState == null && !initialized) {
            val tabPosition = (arguments?.get("TAB_ID")
                    ?: throw NullPointerException("No argument for key [TAB_ID] in ${javaClass.simpleName}")) as Int
            navigation.select(tabPosition)
            // openTab returns true only when it created the tab fragment, so the presenter hears
            // about that first opening here.
            if (openTab(BottomTabs.getById(tabPosition))) {
                presenter.onNavigationItemClick(tabPosition, true)
            }

            initialized = true
        }

        // Runs through post after the initial tab is in place, on every view creation, including
        // restored ones.
        post { presenter.onHandleIntent() }
    }

    fun selectTab(tabId: Int) {
        navigation.select(tabId)
    }

    /**
     * Picks the last child that is a TabFragment and not detached. Because openTab detaches the
     * previous tab, this is the tab on screen.
     */
    fun getCurrentTabFragment() = childFragmentManager.fragments
            .lastOrNull { it is TabFragment && !it.isDetached }
            ?.let { it as TabFragment }

    /**
     * JvmName keeps this getter from clashing on the JVM with the getCurrentTabFragment function,
     * which has the same signature.
     */
    val currentTabFragment: TabFragment?
        @JvmName("currentTabFragmentOrNull")
        get() = getCurrentTabFragment()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        scope.inject(this)

        // Ordinals are mapped back through BottomTabs.values(), so the enum order must match the
        // order used when saving. With no saved array, nothing is added.
        savedInstanceState?.getIntArray("BREAD_CRUMBS")
                ?.asIterable()
                ?.map { BottomTabs.values()[it] }
                .apply { breadCrumbs.addAll(orEmpty()) }

        initialized = breadCrumbs.isNotEmpty()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putIntArray("BREAD_CRUMBS", breadCrumbs.map { it.ordinal }.toIntArray())
    }

    override fun onResume() {
        super.onResume()
        navigatorHolder.setNavigator(navigator)
        setNavigationListeners()

        // The tab bar listeners are swapped for no-ops while each item is handled and restored
        // after it. Any selection callback raised by selectTab here then cannot call openTab a
        // second time.
        bottomTabDisposable = bottomTabHolder.observeChangingSelectTab()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext { data ->
                    clearNavigationListeners()

                    // Index -1 means there is no pending deeplink; onPause stores it on leaving.
                    if (data.tabIndex != -1) {
                        // Deeplink tab index to tab id
                        val tabId = when (data.tabIndex) {
                            0 -> BottomTabs.ESTATES.id
                            1 -> BottomTabs.TICKETS.id
                            2 -> BottomTabs.SHOWS.id
                            3 -> BottomTabs.CALENDAR.id
                            4 -> BottomTabs.MENU.id
                            else -> 0
                        }

                        // For example, tabIndex 2 gives SHOWS.id, and an index outside 0..4 falls
                        // back to id 0.
                        selectTab(tabId)
                        // openTab runs first, and its result tells the presenter whether the tab
                        // was just created.
                        presenter.onNavigationItemClick(tabId, openTab(BottomTabs.getById(tabId)))

                        // nextScreen is handed over through post, after the tab switch above has
                        // been committed.
                        data.nextScreen?.let { nextScreen -> post { presenter.navigateToNextScreen(nextScreen) } }
                    }
                }
                .doAfterNext {
                    setNavigationListeners()
                }
                .observeOn(Schedulers.io())
                .subscribe()
    }

    override fun onPause() {
        navigatorHolder.removeNavigator()
        clearNavigationListeners()
        // Leaves index -1 in the holder, which the handler in onResume skips.
        bottomTabHolder.setSelectTab(BottomDeeplinkData(-1, null))
        bottomTabDisposable.dispose()
        super.onPause()
    }

    /**
     * Back goes first to the attached tab. Only when that tab declines does this return to the tab
     * recorded before it in breadCrumbs.
     */
    override fun onBackPressed(): Boolean {
        val currentFragment = getCurrentTabFragment() ?: return false

        // Not handled once child state is saved, since the transaction below uses commitNow, which
        // throws after state is saved.
        if (childFragmentManager.isStateSaved) return false

        if (!currentFragment.onBackPressed()) {
            // Return to the previously opened tab, if any
            return childFragmentManager.findFragmentByTag(breadCrumbs.lastOrNull()?.name)
                    ?.let { last ->
                        if (last == currentFragment) {
                            // When the last crumb is the current tab, the one before it is used.
                            // For example, [ESTATES, SHOWS] with SHOWS shown gives ESTATES, while
                            // a single crumb gives index -1 and null, so Back is not handled.
                            childFragmentManager.findFragmentByTag(breadCrumbs.getOrNull(breadCrumbs.size - 2)?.name)
                        } else {
                            last
                        }
                    }
                    ?.let { previous ->
                        breadCrumbs.remove(BottomTabs.getByName(currentFragment.tag ?: ""))
                        selectTab(BottomTabs.getByName(previous.tag ?: "").id)
                        // The current tab's crumb is dropped and its fragment removed, so opening
                        // it again later adds a new TabFragment and a new crumb.
                        childFragmentManager.beginTransaction().let { transaction ->
                            transaction
                                    .remove(currentFragment)
                                    .attach(previous)
                                    .commitNow()
                        }
                        true
                    } ?: false
        }

        return true
    }

    override fun changeMoreIcon(hasNotify: Boolean) {
        if (hasNotify) {
            navigation.setNotification(BottomTabs.MENU.id)
        } else {
            navigation.removeNotification(BottomTabs.MENU.id)
        }
    }

    override fun changeTabsVisibility(show: Boolean) {
        navigation.setGone(!show)

        val bottomPadding = if (show) {
            R.dimen.action_bar_size
        } else {
            R.dimen.spacing_empty
        }
        // The margin argument is a dimension resource id: action_bar_size when tabs are shown,
        // spacing_empty when they are hidden.
        container.applyMargins(bottom = bottomPadding)
    }

    override fun applyEcosystemApp(isEcosystem: Boolean) {
        val packageManager = requireContext().packageManager

        // Counts as client only when the alias is explicitly enabled; a default component state
        // reads as not enabled.
        val isClient = packageManager.getComponentEnabledSetting(ComponentName(requireActivity(), "com.mirarel.features.root.RootActivityAlias")) == PackageManager.COMPONENT_ENABLED_STATE_ENABLED
        // Acts only on a mismatch. For example, isEcosystem true with the alias not enabled will
        // enable the alias and disable RootActivity.
        if (isEcosystem != isClient) {
            presenter.onEcosystemChanged(isEcosystem)
            // Switch the launcher entry between the root activity and its alias
            post(delay = 0L) {
                // DONT_KILL_APP keeps the process alive across the switch. After it, the root
                // activity's navigators and receiver are cleared, along with this fragment's
                // navigator.
                setComponentEnabled(packageManager, "com.mirarel.features.root.RootActivity", !isEcosystem)
                setComponentEnabled(packageManager, "com.mirarel.features.root.RootActivityAlias", isEcosystem)

                (activity as? RootActivity)?.clearNavigatorsAndReceiver()
                navigatorHolder.removeNavigator()
            }
        }
    }

    private fun setComponentEnabled(manager: PackageManager, className: String, isEnabled: Boolean) {
        manager.setComponentEnabledSetting(
                ComponentName(
                        requireActivity(),
                        className
                ),
                if (isEnabled) {
                    PackageManager.COMPONENT_ENABLED_STATE_ENABLED
                } else {
                    PackageManager.COMPONENT_ENABLED_STATE_DISABLED
                },
                PackageManager.DONT_KILL_APP
        )
    }

    /**
     * Returns true only when a new TabFragment was added for the tab, which is also the only time
     * the tab joins breadCrumbs. It returns false when the tab is already shown, or when its
     * existing fragment is reattached without changing breadCrumbs.
     */
    private fun openTab(tab: BottomTabs): Boolean {
        val currentFragment = getCurrentTabFragment()
        val fragment = childFragmentManager.findFragmentByTag(tab.name)

        if (currentFragment != null && fragment != null && currentFragment == fragment) return false

        val transaction = childFragmentManager.beginTransaction()

        if (fragment == null) {
            transaction.add(R.id.container, TabFragment(), tab.name)
            breadCrumbs.add(tab)
        }

        currentFragment?.let {
            transaction.detach(currentFragment)
            currentFragment.userVisibleHint = false
        }
        fragment?.let {
            transaction.attach(fragment)
            fragment.userVisibleHint = true
        }

        transaction.commitNow()
        return fragment == null
    }

    private fun clearNavigationListeners() {
        navigation.setOnSelectedListener {}
        navigation.setOnReselectedListener {}
    }

    private fun setNavigationListeners() {
        navigation.setOnSelectedListener {
            // The tab id from the bar opens the tab first, and the presenter is told whether the
            // tab was newly created.
            presenter.onNavigationItemClick(it, openTab(BottomTabs.getById(it)))
        }

        navigation.setOnReselectedListener {
            presenter.onNavigationItemReselected(it)
        }
    }
}
