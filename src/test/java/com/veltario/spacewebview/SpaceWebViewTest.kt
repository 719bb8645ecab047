/*
 * Signs in as the agent and opens a SpaceWebViewFragment by forwarding a screen to the fragment
 * router from the application scope, then drives its WebView through Robolectric's shadow. The
 * tests check the loaded URL and session cookie, the answer to a message posted on the page's
 * JavaScript interface, and the screen closing on a success message. They also check that a tapped
 * link starts the browser exactly once, even across activity recreation. The backend is started
 * once per class, and each test's app is finished after it.
 */
package com.veltario.spacewebview

import android.content.Intent
import android.net.Uri
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.WebResourceRequest
import android.webkit.WebView
import com.mirarel.AppStart
import com.mirarel.AppStart.all
import com.mirarel.AppStart.texts
import com.mirarel.AppStart.waitUntil
import com.mirarel.R
import com.mirarel.features.root.RootActivity
import com.veltario.client.smartnavigation.android.fragment.FragmentRouter
import com.veltario.riesenv.EnvironmentHolder
import com.veltario.spacewebview.webviewclient.SpaceJSInterface
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import toothpick.Toothpick

/**
 * The Space web view screen, opened after sign-in through the fragment router as the space menu's traffic light
 * opens it: it loads its path under the Space host with the session's cookie and answers the page's actions.
 */
@RunWith(RobolectricTestRunner::class)
class SpaceWebViewTest {

    /**
     * Null once the screen has been closed, which the ticket test waits for.
     */
    private fun RootActivity.webViewScreen(): SpaceWebViewFragment? =
        supportFragmentManager.all().filterIsInstance<SpaceWebViewFragment>().firstOrNull()

    /** Opens the traffic light page as the space menu's item does when the page is a web view; returns its WebView. */
    private fun open(activity: RootActivity): WebView {
        // The first argument is the path appended to the Space base URL and the third the title
        // the screen shows, as the assertions below use them.
        Toothpick.openScope("APPLICATION_SCOPE").getInstance(FragmentRouter::class.java)
            .forward(SpaceWebViewScreen("trafficLight", true, "Traffic light", "", null, false, false))
        waitUntil(what = "the web view screen") { activity.webViewScreen()?.view != null }
        val screen = activity.webViewScreen()!!.requireView()
        assertTrue("Traffic light" in screen.texts())
        // The WebView is expected as the container's first child; anything else fails the cast.
        return screen.findViewById<ViewGroup>(R.id.container).getChildAt(0) as WebView
    }

    /**
     * Calls the object registered under ReactNativeWebView directly, as page script would, without
     * running any JavaScript.
     */
    private fun WebView.post(message: String) =
        (shadowOf(this).getJavascriptInterface("ReactNativeWebView") as SpaceJSInterface).postMessage(message)

    @Test
    fun thePageLoadsUnderTheSpaceHostWithTheSessionAndIsAnsweredItsHello() {
        val webView = open(AppStart.signIn("agent"))
        val url = EnvironmentHolder.current.spaceBaseUrl + "trafficLight"
        assertEquals(url, shadowOf(webView).lastLoadedUrl)
        // getCookie gives null when no cookie is set; orEmpty turns that into a failed assertion
        // instead of an exception.
        assertTrue(CookieManager.getInstance().getCookie(url).orEmpty().contains("ECO_SID="))
        webView.post("""{"action":"HELLO_TO_MOBILE"}""")
        waitUntil(what = "the answer to the page") {
            // The screen answers through evaluateJavascript, which the shadow records as its last
            // evaluated script.
            shadowOf(webView).lastEvaluatedJavascript.orEmpty().startsWith("window.onMobileHandler('HELLO_FROM_MOBILE'")
        }
    }

    @Test
    fun aTicketCreatedOnThePageClosesTheScreen() {
        val activity = AppStart.signIn("agent")
        open(activity).post("""{"action":"CREATE_MORTGAGE_TICKET_SUCCESS"}""")
        waitUntil(what = "the screen to close") { activity.webViewScreen() == null }
    }

    /** A link tapped on the page, as the WebView hands it to its client. */
    private fun linkTo(url: Uri) = object : WebResourceRequest {
        override fun getUrl() = url
        override fun isForMainFrame() = true
        override fun isRedirect() = false
        override fun hasGesture() = true
        override fun getMethod() = "GET"
        override fun getRequestHeaders() = emptyMap<String, String>()
    }

    /** The pages opened in the browser since the last call. */
    private fun RootActivity.browserOpenings(): List<Uri?> = generateSequence { shadowOf(this).nextStartedActivity }
        .filter { it.action == Intent.ACTION_VIEW }.map { it.data }.toList()

    @Test
    fun aLinkOpensTheBrowserOnceAndNotAgainWhenTheScreenIsRecreated() {
        val activity = AppStart.signIn("agent")
        val webView = open(activity)
        // Each read drains the shadow's queue of started activities, so this call discards any
        // started earlier and the next one sees only the link's.
        activity.browserOpenings()
        val link = Uri.parse("https://example.org/terms")
        // Hands the link to the WebView's client as a tap on the page would.
        shadowOf(webView).webViewClient.shouldOverrideUrlLoading(webView, linkTo(link))
        assertEquals(listOf(link), activity.browserOpenings())

        activity.recreate()
        waitUntil(what = "the recreated web view screen") {
            AppStart.recreatedFrom(activity)?.webViewScreen()?.view != null
        }
        // A second read finds no new VIEW intent, so recreating the screen does not replay the
        // link.
        assertEquals(emptyList<Uri>(), activity.browserOpenings())
    }

    @After
    fun finish() = AppStart.finish()

    companion object {
        @JvmStatic @BeforeClass
        fun startBackend() = AppStart.startBackend("agent")

        @JvmStatic @AfterClass
        fun stopBackend() = AppStart.stopBackend()
    }
}
