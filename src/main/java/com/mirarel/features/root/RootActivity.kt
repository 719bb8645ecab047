/*
 * Hosts the app's screens in one container, R.id.content, and connects that container to
 * dependency injection, navigation, lifecycle observers and system callbacks, passing decisions to
 * RootPresenter. onCreate opens the Toothpick scopes and injects fields before the theme and
 * layout are set, then hands the launch intent to the presenter. The navigator holders get their
 * navigators in onResumeFragments and lose them in onPause, and activityHolder follows a similar
 * resume/pause pairing. The network and locale callbacks are registered in onResume and
 * unregistered in onPause, and the activity scope is closed only when the activity is finishing.
 */
package com.mirarel.features.root

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.res.Configuration
import android.net.ConnectivityManager
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import client.veltario.com.android.toothpick.injector.HasInjector
import client.veltario.com.android.toothpick.injector.ToothpickInjector
import client.veltario.com.android.toothpick.injector.inject
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.core.models.data.navigationspace.CityType
import com.core.models.data.navigationspace.NavigationType
import com.core.stuffs.android.activity.aware.ActivityHolder
import com.core.stuffs.android.activity.aware.OnActivityResultCaller
import com.core.stuffs.android.KeyboardInfoHolder
import com.core.stuffs.android.activity.aware.hideSoftKeyboard
import com.core.stuffs.locale.LocaleInteractor
import com.core.stuffs.networkstatus.NetworkStatusCallback
import com.core.stuffs.networkstatus.NetworkStatusReceiver
import com.veltario.basemvp.BackButtonListener
import com.veltario.basemvp.MvpAppCompatActivity
import com.veltario.basemvp.bindView
import com.veltario.client.smartnavigation.android.NavigatorHolder
import com.veltario.client.smartnavigation.android.fragment.FragmentCommand
import com.veltario.client.smartnavigation.android.fragment.FragmentNavigator
import com.veltario.coreandroid.statusbar.StatusBarController
import com.veltario.coreandroid.views.TranslucentInsetsFrameLayout
import com.veltario.echat.lifecycle.ChatLifecycle
import com.veltario.localization.LanguageContextWrapper
import com.quararo.chat.lifecycle.ApplicationBackgroundListener
import com.quararo.chat.lifecycle.SocketLifecycle
import com.mirarel.R
import com.mirarel.data.ColorSchemeInteractor
import com.mirarel.di.ActivityModule
import com.mirarel.di.DialogNavigatorHolder
import com.mirarel.di.RootFragmentNavigatorHolder
import com.mirarel.features.bottomtabs.BottomTabsFragment
import com.mirarel.navigation.DialogNavigator
import com.mirarel.navigation.Screens
import com.yandex.runtime.i18n.I18nManagerFactory
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign
import javax.inject.Inject
import toothpick.Scope
import toothpick.Toothpick
import toothpick.config.Module

class RootActivity : MvpAppCompatActivity(), RootView, HasInjector {


    /**
     * Each read of scope looks MAIN_ACTIVITY_SCOPE up by name, so it returns the scope opened in
     * onCreate, which outlives a recreation because onDestroy closes it only when finishing.
     */
    override val injector = object : ToothpickInjector() {
        override val scope: Scope get() = Toothpick.openScope(MAIN_ACTIVITY_SCOPE)
    }

    /**
     * Both holders have the same type and are told apart only by qualifier; onResumeFragments
     * gives this one dialogNavigator and the fragment holder fragmentNavigator.
     */
    @Inject
    @DialogNavigatorHolder
    lateinit var dialogNavigatorHolder: NavigatorHolder

    @Inject
    @RootFragmentNavigatorHolder
    lateinit var fragmentNavigatorHolder: NavigatorHolder


    @Inject
    lateinit var activityHolder: ActivityHolder

    @Inject
    lateinit var onActivityResultCaller: OnActivityResultCaller

    @Inject
    lateinit var networkStatusReceiver: NetworkStatusReceiver

    @Inject
    lateinit var networkStatusCallback: NetworkStatusCallback

    @Inject
    lateinit var colorSchemeInteractor: ColorSchemeInteractor

    @Inject
    lateinit var socketLifecycle: SocketLifecycle

    @Inject
    lateinit var chatLifecycle: ChatLifecycle

    @InjectPresenter
    lateinit var presenter: RootPresenter

    /**
     * Holds the keyboard-wait subscriptions made by fragmentNavigator; they stay alive across
     * onPause and are disposed only in onDestroy.
     */
    private val disposables = CompositeDisposable()
    /**
     * Set in onResume after the network callback is registered and cleared in onPause, so onPause
     * unregisters the callback only when a matching registration happened.
     */
    private var receiverRegistered = false

    // Navigation commands are applied only once the soft keyboard has been closed
    private val fragmentNavigator by lazy {
        object : FragmentNavigator(supportFragmentManager, R.id.content) {
            override fun apply(commands: Array<FragmentCommand>) {
                // With the keyboard closed the commands run at once; otherwise they wait for the
                // keyboard state stream.
                if (KeyboardInfoHolder.isKeyboardOpen()) {
                    hideSoftKeyboard()
                    disposables += KeyboardInfoHolder.observe().takeUntil { !it.isOpen }.subscribe {
                        if (!it.isOpen) {
                            // takeUntil ends this subscription after the first "closed" event, so
                            // the commands are applied at most once per postponed call.
                            super.apply(commands)
                        } else {
                            // If the keyboard still reports open, the hide request is sent again
                            // and the commands stay pending until a closed state arrives.
                            hideSoftKeyboard()
                        }
                    }
                } else {
                    super.apply(commands)
                }
            }
        }
    }

    /**
     * When the process goes to the background, the exit is logged for the screen whose tag
     * getCurrentFragmentTag reports; nothing is logged if no tag is found.
     */
    private var backgroundListener = ApplicationBackgroundListener(onBackground = {
        getCurrentFragmentTag()?.let {
            presenter.logExitFromScreen(it)
        }
    })

    private val dialogNavigator = DialogNavigator(supportFragmentManager, R.id.content)
    private val content: TranslucentInsetsFrameLayout by bindView(R.id.content)

    /**
     * Any delivered locale-change broadcast makes the presenter re-check the current language.
     */
    private val languageChangeCallback = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            checkLocale()
        }
    }

    private fun openScope(): Scope {

        // Opens APPLICATION_SCOPE and MAIN_ACTIVITY_SCOPE as its child, so bindings from the
        // application scope can also be resolved when this activity is injected.
        val scope = Toothpick.openScopes(APPLICATION_SCOPE, MAIN_ACTIVITY_SCOPE)

        scope.installModules(
            ActivityModule()
        )
        scope.installModules(
            Module()
        )
        return scope
    }

    @ProvidePresenter
    fun providePresenter(): RootPresenter {
        // Relies on MAIN_ACTIVITY_SCOPE having been set up by openScope, which onCreate runs
        // before calling super.onCreate.
        return Toothpick.openScope(MAIN_ACTIVITY_SCOPE).getInstance(RootPresenter::class.java)
    }

    /**
     * Returns the tag of the screen or dialog the user currently sees, or null when none can be
     * found.
     */
    private fun getCurrentFragmentTag(): String? {
        // Inside the bottom tabs the visible screen is the top of the current tab's back stack
        val currentFragment = supportFragmentManager.findFragmentById(R.id.content).let { fragment ->
            if (fragment is BottomTabsFragment) {
                fragment.currentTabFragment?.let { current ->
                    current.childFragmentManager.let { fm ->
                        with(fm.backStackEntryCount) {
                            if (this > 0)
                                // Back stack entry names are used as fragment tags: with three
                                // entries, the name at index 2 is looked up. A tab with an empty
                                // back stack gives null even though the tab fragment exists.
                                fm.findFragmentByTag(fm.getBackStackEntryAt(this - 1).name)
                            else null
                        }
                    }
                }
            } else fragment
        }
        // An open dialog takes precedence over the screen hosting it
        val dialogFragment = currentFragment?.let { fragment ->
            if (fragment.isAdded) {
                // Only dialogs in the screen's own child fragment manager are seen, and the last
                // one in that list is taken as the top-most.
                val dialogs = fragment.childFragmentManager.fragments.filter { it is DialogFragment }
                dialogs.lastOrNull()
            } else null
        }
        return (dialogFragment ?: currentFragment)?.tag
    }

    override fun onCreate(savedInstanceState: Bundle?) {

        // Injection must come first because applyTheme reads colorSchemeInteractor, and the theme
        // is set before super.onCreate and setContentView so the inflated views use it.
        openScope().inject(this)
        applyTheme()
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        // Each observer is removed and then added again, so a recreated activity leaves one
        // registration of each on the process lifecycle.
        ProcessLifecycleOwner.get().lifecycle.apply {
            removeObserver(backgroundListener)
            addObserver(backgroundListener)
            removeObserver(socketLifecycle)
            addObserver(socketLifecycle)
            removeObserver(chatLifecycle)
            addObserver(chatLifecycle)
        }

        // After recreation the restored fragments already carry the navigation state, so
        // navigation is set up only on a fresh start.
        if (savedInstanceState == null)
            presenter.initializeNavigation(intent)

        // The second argument is true only when the launch action equals one of the
        // ShortcutActions values.
        handleIntent(intent, ShortcutActions.values().map { it.value }.contains(intent.action))
    }

    override fun onPause() {
        LocalBroadcastManager.getInstance(applicationContext).apply {
            if (receiverRegistered) {
                // Errors while unregistering are swallowed so that the rest of the teardown still
                // runs.
                try {
                    getSystemService(ConnectivityManager::class.java)?.unregisterNetworkCallback(
                        networkStatusCallback
                    )
                } catch (e: Exception) {

                }
                receiverRegistered = false
            }
            try {
                unregisterReceiver(languageChangeCallback)
            } catch (e: Exception) {

            }
        }
        // From here until onResumeFragments the holders have no navigator, and activityHolder has
        // no activity until the next onResume.
        fragmentNavigatorHolder.removeNavigator()
        dialogNavigatorHolder.removeNavigator()
        activityHolder.removeActivity()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        LocalBroadcastManager.getInstance(applicationContext).apply {
            getSystemService(ConnectivityManager::class.java)?.registerDefaultNetworkCallback(
                networkStatusCallback
            )
            registerReceiver(
                languageChangeCallback,
                IntentFilter(Intent.ACTION_LOCALE_CHANGED)
            )
        }
        activityHolder.setActivity(this)
        receiverRegistered = true
        // The presenter receives the current ui mode at every resume.
        presenter.saveResumeUiMode(resources.configuration.uiMode)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // The city type is held by NavigationType rather than by the activity, so it is written to
        // the bundle when present and put back in onRestoreInstanceState.
        NavigationType.getCityType()?.let {
            outState.putParcelable(IS_SPACE_CITY, it)
        }
        super.onSaveInstanceState(outState)
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        savedInstanceState.getParcelable<CityType>(IS_SPACE_CITY)?.let {
            NavigationType.setCityType(it)
        }
    }

    override fun onResumeFragments() {
        super.onResumeFragments()
        // Navigators are attached only after the fragments have been resumed, not in onResume.
        fragmentNavigatorHolder.setNavigator(fragmentNavigator)
        dialogNavigatorHolder.setNavigator(dialogNavigator)
    }

    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(LanguageContextWrapper(newBase))
    }

    override fun onBackPressed() {
        val currentFragment = supportFragmentManager.findFragmentById(R.id.content)
        val backStackEntryCount = supportFragmentManager.backStackEntryCount
        // Four cases: a fragment that is not a BackButtonListener gets the default handling; a
        // listener that consumes the press ends it; an unconsumed press with exactly one back
        // stack entry opens the home screen instead of popping that last entry; any other count
        // gets the default pop.
        if (currentFragment is BackButtonListener) {
            if (!currentFragment.onBackPressed()) {
                if (backStackEntryCount == 1) {
                    val intent = Intent().apply {
                        action = Intent.ACTION_MAIN
                        addCategory(Intent.CATEGORY_HOME)
                    }
                    // If no activity can handle the home intent, the activity finishes instead.
                    if (intent.resolveActivity(packageManager) != null) {
                        startActivity(intent)
                    } else
                        finish()
                } else {
                    super.onBackPressed()
                }
            }
        } else
            super.onBackPressed()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // A string extra under "info" is passed to the presenter before the intent is handled, and
        // handleIntent always receives true here.
        intent.getStringExtra("info")?.let {
            presenter.saveLocalIntentPush(it)
        }
        handleIntent(intent, true)
    }

    override fun onDestroy() {
        disposables.dispose()
        super.onDestroy()
        // A configuration-change recreation is not finishing, so the scope and the instances it
        // holds carry over to the new activity.
        if (isFinishing) Toothpick.closeScope(MAIN_ACTIVITY_SCOPE)
        // The listener is removed from the process lifecycle. The no-op stops it from calling
        // this destroyed activity's presenter.
        ProcessLifecycleOwner.get().lifecycle.removeObserver(backgroundListener)
        backgroundListener.setOnBackground {}
    }


    override fun recreateActivity() {
        this@RootActivity.recreate()
    }

    override fun updateStatusBar(configuration: StatusBarController.Configuration) {
        // Applies the height, colour and visibility from the configuration to the insets-aware
        // container.
        content.updateStatusBar(configuration.height, configuration.colorDesc, configuration.visible)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // The current locale is passed to I18nManagerFactory in its string form on every
        // configuration change, and the new ui mode goes to the presenter.
        I18nManagerFactory.setLocale(LocaleInteractor.locale.toString())
        presenter.checkSystemThemeChanged(newConfig.uiMode)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results go to onActivityResultCaller after the default handling, so receivers registered
        // there also see them.
        onActivityResultCaller.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Repeats the onPause teardown of the locale receiver, navigators and activity holder, but
     * leaves the network callback and receiverRegistered untouched.
     */
    fun clearNavigatorsAndReceiver() {
        try {
            LocalBroadcastManager.getInstance(applicationContext)
                .unregisterReceiver(languageChangeCallback)
        } catch (e: Exception) {
        }
        fragmentNavigatorHolder.removeNavigator()
        dialogNavigatorHolder.removeNavigator()
        activityHolder.removeActivity()
    }

    private fun applyTheme() {
        setTheme(colorSchemeInteractor.theme)
    }

    private fun handleIntent(intent: Intent?, setNewIntent: Boolean) {
        // Intents with a null or empty action are ignored.
        if (intent != null && intent.action != null && intent.action?.isNotEmpty() == true) {
            // Pending transactions run first so that a splash screen already committed appears in
            // the fragment list; while it is there, the intent is not passed on.
            supportFragmentManager.executePendingTransactions()
            if (supportFragmentManager.fragments.none { it.tag == Screens.SplashScreen.name }) {
                presenter.onHandleIntent(intent, setNewIntent)
            }
        }
    }

    private fun checkLocale() {
        presenter.checkCurrentLanguage()
    }

    companion object {
        private const val IS_SPACE_CITY = "IS_SPACE_CITY"
        private const val APPLICATION_SCOPE = "APPLICATION_SCOPE"
        private const val MAIN_ACTIVITY_SCOPE = "MAIN_ACTIVITY_SCOPE"
    }
}
