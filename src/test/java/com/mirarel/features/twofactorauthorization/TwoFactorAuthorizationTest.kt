/*
 * Signs in as an account that needs a second factor and drives the code screen: a right code,
 * wrong codes counting the tries down, a resend that gives them back, and a block after the tries
 * run out that leads to dialling a support phone. openCodeScreen types the credentials and waits
 * for the code fragment; typeCode only sets the PIN field's text, and the tests rely on that alone
 * to send the code, as no button is pressed. typeWrongCode pairs a wrong code with a wait for its
 * tries-left message, so calls in sequence check the count falling one step at a time.
 */
package com.mirarel.features.twofactorauthorization

import android.content.Intent
import android.view.View
import com.mirarel.AppStart
import com.mirarel.AppStart.all
import com.mirarel.AppStart.later
import com.mirarel.AppStart.shown
import com.mirarel.AppStart.shownFragments
import com.mirarel.AppStart.texts
import com.mirarel.AppStart.waitUntil
import com.mirarel.R
import com.mirarel.features.bottomtabs.BottomTabsFragment
import com.mirarel.features.menu.MenuTab.find
import com.mirarel.features.root.RootActivity
import com.mirarel.featuresold.OldTabs.clickText
import com.veltario.coreandroid.dialogs.dialog.DialogFragment
import com.veltario.coreandroid.sheets.selector.BottomSheetSelectorFragment
import com.veltario.uikit.text.field.TextFieldView
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Two-factor sign-in of a user whose account asks for a code: the code screen after the password, then the tabs. */
@RunWith(RobolectricTestRunner::class)
class TwoFactorAuthorizationTest {

    /**
     * start rather than signIn, since this account's sign-in stops at the code screen; the
     * companion starts the backend for the same account.
     */
    private fun openCodeScreen(): RootActivity = AppStart.start().also { activity ->
        AppStart.typeCredentials(activity, "guardedagent", "guardedagent")
        waitUntil(what = "the code screen") { activity.find<TwoFactorAuthorizationFragment>()?.view != null }
    }

    private fun RootActivity.typeCode(code: String) =
        find<TwoFactorAuthorizationFragment>()!!.requireView().findViewById<TextFieldView>(R.id.pinCode).setText(code)

    /** Types a wrong code and waits until the screen tells that [left] tries are left. */
    private fun RootActivity.typeWrongCode(left: Int) {
        typeCode("1111")
        // The message is the string resource formatted with the count, so the comparison follows
        // any change to its wording.
        val triesLeft = getString(R.string.auth_invalid_count_attempts, left)
        waitUntil(what = "$left tries left") { find<TwoFactorAuthorizationFragment>()?.view?.texts().orEmpty().contains(triesLeft) }
    }

    @Test
    fun theRightCodeLeadsToTheBottomTabs() {
        val activity = openCodeScreen()
        activity.typeCode("2468")
        waitUntil(what = "the bottom tabs") { activity.shown is BottomTabsFragment }
    }

    @Test
    fun aWrongCodeStaysOnTheCodeScreenAndTellsTheTriesLeft() {
        val activity = openCodeScreen()
        activity.typeCode("1111")
        // One wrong code leaves 2 tries, the same count that the first typeWrongCode call waits
        // for.
        val triesLeft = activity.getString(R.string.auth_invalid_count_attempts, 2)
        waitUntil(what = "the tries left") {
            activity.find<TwoFactorAuthorizationFragment>()?.view?.texts().orEmpty().contains(triesLeft)
        }
    }

    @Test
    fun aCodeResentAfterTheCountdownGivesTheTriesAgain() {
        val activity = openCodeScreen()
        listOf(2, 1).forEach { activity.typeWrongCode(it) }
        // The resend button shows once the 30 s countdown is over.
        val resend = activity.find<TwoFactorAuthorizationFragment>()!!.requireView().findViewById<View>(R.id.resendCodeButton)
        // A 40-second poll leaves room beyond the 30-second countdown before the button can show.
        waitUntil(seconds = 40, what = "the resend button") { resend.visibility == View.VISIBLE }
        later()
        resend.performClick()
        // The button hiding again shows that a new countdown has started; a wrong code then
        // reports 2 tries left again rather than 0.
        waitUntil(what = "the new countdown") { resend.visibility != View.VISIBLE }
        activity.typeWrongCode(2)
    }

    @Test
    fun aFourthWrongCodeTellsThatTheUserIsBlockedAndOffersTheSupportPhones() {
        val activity = openCodeScreen()
        val blocked = activity.getString(R.string.auth_blocked_user)
        // Three wrong codes take the tries from 2 down to 0; the fourth code below is answered
        // with the block.
        listOf(2, 1, 0).forEach { activity.typeWrongCode(it) }
        activity.typeCode("1111")
        var dialog: DialogFragment? = null
        waitUntil(what = "the blocked-user dialog") {
            // The dialog is picked out by its message among all DialogFragments; dialog is a var
            // so that the result leaves the wait.
            dialog = activity.supportFragmentManager.all().filterIsInstance<DialogFragment>()
                .firstOrNull { blocked in it.view?.texts().orEmpty() }
            dialog != null
        }
        // The dialog's "call" closes it, and the screen offers the support phones; the chosen one is dialled.
        later()
        dialog!!.requireView().findViewById<View>(R.id.mainButton).performClick()
        // A sheet row's label is the phone number followed by the operator's name in parentheses,
        // both from string resources.
        val beeline = "${activity.getString(R.string.auth_beeline_phone)} (${activity.getString(R.string.auth_beeline)})"
        var sheet: BottomSheetSelectorFragment? = null
        waitUntil(what = "the support phones") {
            sheet = activity.shownFragments().filterIsInstance<BottomSheetSelectorFragment>().firstOrNull()
            beeline in sheet?.view?.texts().orEmpty()
        }
        later()
        sheet!!.requireView().clickText(beeline)
        // peekNextStartedActivity leaves the intent queued, so nextStartedActivity below still
        // reads it: the wait checks the dial action, the assertion the tel: URI of the chosen
        // number.
        waitUntil(what = "the call") { shadowOf(activity).peekNextStartedActivity()?.action == Intent.ACTION_DIAL }
        assertEquals("tel:" + activity.getString(R.string.auth_beeline_phone), shadowOf(activity).nextStartedActivity.dataString)
    }

    @After
    fun finish() = AppStart.finish()

    companion object {
        @JvmStatic @BeforeClass
        fun startBackend() = AppStart.startBackend("guardedagent")

        @JvmStatic @AfterClass
        fun stopBackend() = AppStart.stopBackend()
    }
}
