package com.mirarel

import backendstandin.BackendStandIn
import com.arellomobile.mvp.MoxyReflector
import com.mirarel.features.root.RootActivity
import com.mirarel.features.splash.SplashFragment
import com.mirarel.features.splash.SplashPresenter
import com.mirarel.features.splash.SplashView
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * The program's start: Robolectric creates RiesApplication (the manifest's) and RootActivity, the backend stand-in
 * answering, and the first screen, the splash, shows with the presenter and view state that MoxyReflector gives it.
 * x86 only: the start opens the ObjectBox store, whose native library is not served for Arm.
 */
@RunWith(RobolectricTestRunner::class)
class StartTest {

    @After
    fun finish() = AppStart.finish()

    @Test
    fun theStartShowsTheSplashWithItsPresenterFromTheMoxyRegistry() {
        val activity = Robolectric.buildActivity(RootActivity::class.java).setup().get()
        val shown = activity.supportFragmentManager.findFragmentById(R.id.content)
        println("START: " + shown?.javaClass?.simpleName)
        assertTrue(shown is SplashFragment)
        val splash = shown as SplashFragment
        assertTrue(splash in splash.presenter.attachedViews)
        assertTrue(MoxyReflector.getViewState(SplashPresenter::class.java) is SplashView)
    }

    companion object {
        private val standIn = BackendStandIn()

        @JvmStatic @BeforeClass
        fun startBackend() {
            standIn.start()
        }

        @JvmStatic @AfterClass
        fun stopBackend() {
            standIn.stop()
        }
    }
}
