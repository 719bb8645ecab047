package com.mirarel

import android.content.ComponentName
import android.content.pm.PackageManager
import android.graphics.drawable.AnimatedVectorDrawable
import android.os.Looper
import android.util.SparseArray
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry
import androidx.test.runner.lifecycle.Stage
import androidx.vectordrawable.graphics.drawable.AnimatedVectorDrawableCompat
import backendstandin.BackendStandIn
import com.core.models.data.navigationspace.NavigationType
import com.core.models.di.SpecialistBox
import com.core.stuffs.resultlisteners.ResultBroadcasters
import com.fenritro.selector.SelectorFragment
import com.mirarel.features.authorization.AuthorizationFragment
import com.mirarel.features.bottomtabs.BottomTabsFragment
import com.mirarel.features.root.RootActivity
import com.mirarel.features.splash.SplashFragment
import com.veltario.models.di.TicketDetailBox
import com.veltario.uikit.buttons.ButtonView
import com.veltario.uikit.text.field.TextFieldView
import com.yandex.mapkit.map.MapObject
import com.yandex.mapkit.map.MapObjectCollection
import com.yandex.mapkit.map.PlacemarkMapObject
import io.objectbox.Box
import io.objectbox.BoxStore
import org.junit.Assert.fail
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.time.Duration
import toothpick.Toothpick

/**
 * Test helper: starts the program under Robolectric as a user does (RootActivity with the manifest's
 * RiesApplication, the splash, the sign-in screen) and signs in through the backend stand-in. Call [startBackend]
 * from @BeforeClass: the Application binds the backend's hosts when it is created, before a test method runs.
 */
object AppStart {

    private var backend: BackendStandIn? = null

    /** The stores of the last starts, oldest first (see [finish]). */
    private val openStores = ArrayDeque<BoxStore>()

    /** The name of the Application's Toothpick scope, which holds the stores' boxes. */
    private const val APPLICATION_SCOPE = "APPLICATION_SCOPE"

    /** Starts the backend stand-in for the user [login] (the stand-in signs in the one user it is given). */
    fun startBackend(login: String = "agent") {
        backend = BackendStandIn(login, login).also { it.start() }
    }

    fun stopBackend() {
        backend?.stop()
        backend = null
    }

    /**
     * Call from @After: drops the process-wide Toothpick scopes that this run's Application opened, and the result
     * listeners that its presenters left in ResultBroadcasters (no test's activity is destroyed to remove them), so
     * that the Application that Robolectric creates for the next test starts afresh, as a new process would.
     */
    fun finish() {
        // Each start opens the app's two ObjectBox stores in its own data directory, and no test ends the process that
        // would close them: each holds three files open. They are closed two tests later, when that start's work has
        // long ended, so that a whole run stays within the machine's limit of open files.
        runCatching {
            val scope = Toothpick.openScope(APPLICATION_SCOPE)
            listOf(SpecialistBox::class.java, TicketDetailBox::class.java).forEach { name ->
                openStores.addLast(scope.getInstance(Box::class.java, name.name).store)
            }
        }
        while (openStores.size > 4) openStores.removeFirst().close()
        Toothpick.reset()
        (ResultBroadcasters::class.java.getDeclaredField("resultListeners").apply { isAccessible = true }
            .get(ResultBroadcasters) as SparseArray<*>).clear()
        // The city type lives as long as the process: a new start has none until the sign-in's lookup sets it.
        NavigationType::class.java.getDeclaredField("_cityType").apply { isAccessible = true }.set(null, null)
    }

    /** An activity outside the program, in the colour scheme RootActivity sets by default, for a view tested alone. */
    fun themedActivity(): AppCompatActivity = Robolectric.buildActivity(AppCompatActivity::class.java)
        .also { it.get().setTheme(R.style.AppTheme_Translucent_LightBlue) }.setup().get()

    /** [adapter]'s list shown in a [themedActivity], without change animation, so a changed row's own view is rebound, as when it is recycled. */
    fun shownList(adapter: RecyclerView.Adapter<*>): RecyclerView = themedActivity().let { activity ->
        RecyclerView(activity).apply { layoutManager = LinearLayoutManager(activity); itemAnimator = null; this.adapter = adapter }
            .also { activity.setContentView(it) }
    }

    /** Every text shown by the text views under this view. */
    fun View.texts(): List<String> = when (this) {
        is TextView -> listOf(text.toString())
        is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).texts() }
        else -> emptyList()
    }

    /** This manager's fragments and, depth first, those of their child managers. */
    fun FragmentManager.all(): List<Fragment> = fragments.flatMap { listOf(it) + it.childFragmentManager.all() }

    /** The fragments of the activity, at any depth, that have a view. */
    fun RootActivity.shownFragments() = supportFragmentManager.all().filter { it.view != null }

    /** The resumed activity that has replaced [activity] after a recreate; null while there is none yet. */
    fun recreatedFrom(activity: RootActivity): RootActivity? =
        ActivityLifecycleMonitorRegistry.getInstance().getActivitiesInStage(Stage.RESUMED).singleOrNull()
            ?.takeIf { it !== activity } as? RootActivity

    /** Lets 3 s of the looper's clock pass (the screens' interval between two clicks). */
    fun later() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))

    /** Waits for the selector's row showing [text] and taps it (a single choice closes the selector). */
    fun pickInSelector(activity: RootActivity, text: String) {
        var row: View? = null
        waitUntil(what = "the selector's row $text") {
            val list = activity.shownFragments().filterIsInstance<SelectorFragment>().lastOrNull()?.view
                ?.findViewById<RecyclerView>(com.fenritro.R.id.recycler)
            row = list?.let { (0 until it.childCount).map(it::getChildAt) }?.firstOrNull { text in it.texts() }
            row != null
        }
        later()
        row!!.performClick()
        waitUntil(what = "the selector closed") { activity.shownFragments().none { it is SelectorFragment } }
    }

    /** The first button under this view, depth first. */
    fun View.button(): ButtonView? = when (this) {
        is ButtonView -> this
        is ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).button() }
        else -> null
    }

    /** The pins of a map object, through its (clustered) collections. */
    fun MapObject.placemarks(): List<PlacemarkMapObject> = when (this) {
        is PlacemarkMapObject -> listOf(this)
        is MapObjectCollection -> (MapObjectCollection::class.java.getDeclaredField("children").apply { isAccessible = true }
            .get(this) as List<*>).filterIsInstance<MapObject>().flatMap { it.placemarks() }
        else -> emptyList()
    }

    /** The fragment shown in the root container. */
    val RootActivity.shown: Fragment?
        get() = supportFragmentManager.findFragmentById(R.id.content)

    /**
     * Runs the main looper in 100 ms steps of its clock, giving background Rx threads real time between steps, until
     * [condition] holds; fails once both [seconds] of the clock and a minute of real time have passed (a busy machine
     * can hold the backend's answers for longer than the steps' own real time).
     */
    fun waitUntil(seconds: Int = 30, what: String = "the condition", condition: () -> Boolean) {
        val looper = shadowOf(Looper.getMainLooper())
        val deadline = System.nanoTime() + Duration.ofMinutes(1).toNanos()
        var steps = 0
        while (steps++ < seconds * 10 || System.nanoTime() < deadline) {
            looper.idle()
            if (condition()) return
            Thread.sleep(20)
            looper.idleFor(Duration.ofMillis(100))
        }
        fail("Timed out waiting for $what")
    }

    /**
     * Starts the program and waits until the splash has handed on to the sign-in screen. Robolectric has no render
     * thread to run the splash logo's AnimatedVectorDrawable on, so its animation is run on the UI thread, as
     * the platform does when no render thread is drawing; the splash's own end callback then goes on.
     */
    fun start(): RootActivity = launch().also { activity ->
        waitUntil(what = "the sign-in screen") { activity.shown is AuthorizationFragment }
    }

    private var launched: ActivityController<RootActivity>? = null

    /** Launches RootActivity from the launcher and runs its splash logo; returns at once. */
    fun launch(): RootActivity {
        val activity = Robolectric.buildActivity(RootActivity::class.java).also { launched = it }.setup().get()
        val splash = activity.shown as SplashFragment
        val logo = splash.requireView().findViewById<ImageView>(R.id.logo_view).drawable as AnimatedVectorDrawableCompat
        val delegate = logo.javaClass.superclass.getDeclaredField("mDelegateDrawable").apply { isAccessible = true }
        AnimatedVectorDrawable::class.java.getMethod("forceAnimationOnUI").invoke(delegate.get(logo))
        logo.start()
        return activity
    }

    /**
     * Types [login] and [password] on the sign-in screen and presses the button. The screen fills in the login stored
     * on the device once Play services have answered, from a background thread; on a busy machine that can come after
     * the typing and empty the field. So the typing is repeated until the fields hold it when the button is pressed.
     */
    fun typeCredentials(activity: RootActivity, login: String, password: String) {
        val signIn = activity.shown!!.requireView()
        val loginField = signIn.findViewById<TextFieldView>(R.id.loginTextInput)
        val passwordField = signIn.findViewById<TextFieldView>(R.id.passwordTextInput)
        var tries = 0
        do {
            loginField.setText(login)
            passwordField.setText(password)
            // The button ignores a second press within 2 s of the last one, so the clock moves on first.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        } while (++tries < 10 && (loginField.getText().toString() != login || passwordField.getText().toString() != password))
        signIn.findViewById<View>(R.id.authButton).performClick()
    }

    /** Starts the program and signs in as [login]; returns once the bottom tabs show. */
    fun signIn(login: String = "agent", password: String = login): RootActivity {
        val activity = start()
        typeCredentials(activity, login, password)
        waitForTabs(activity)
        // The tabs look the city type up in the background before they switch the launcher entry.
        waitUntil(what = "the city type") { NavigationType.isCityTypeDefined() }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // For a user of a space city the tabs switch the launcher entry to RootActivityAlias and drop the activity's
        // navigators; the platform then finishes the activity of the disabled component, and the user starts the
        // program again from the new entry, signed in.
        val alias = ComponentName(activity, "com.mirarel.features.root.RootActivityAlias")
        if (activity.packageManager.getComponentEnabledSetting(alias) != PackageManager.COMPONENT_ENABLED_STATE_ENABLED) {
            return activity
        }
        return restart()
    }

    /** Starts the program again, as the user does (the running activity ends first); returns once the bottom tabs show. */
    fun restart(): RootActivity {
        launched!!.pause().stop().destroy()
        return launch().also { relaunched -> waitForTabs(relaunched) }
    }

    /** Waits for the bottom tabs; on a time-out, says what shows instead. */
    private fun waitForTabs(activity: RootActivity) = try {
        waitUntil(what = "the bottom tabs") { activity.shown is BottomTabsFragment }
    } catch (e: AssertionError) {
        throw AssertionError("${e.message}; shown: ${activity.shown?.javaClass?.simpleName} ${activity.shown?.view?.texts()}")
    }
}
