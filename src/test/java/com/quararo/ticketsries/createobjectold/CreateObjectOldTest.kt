package com.quararo.ticketsries.createobjectold

import com.mirarel.AppStart
import com.mirarel.AppStart.later
import com.mirarel.AppStart.shownFragments
import com.mirarel.AppStart.waitUntil
import com.quararo.ticketsries.R
import com.quararo.ticketsries.detailedold.openOldCard
import org.junit.After
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Adding an object to a ticket from the old card of a user whose city is not a space city. */
@RunWith(RobolectricTestRunner::class)
class CreateObjectOldTest {

    @Test
    fun theOldCardsAddObjectOpensTheOldObjectForm() {
        val activity = AppStart.signIn("oldagent")
        val card = openOldCard(activity, 5001, "Ivanov Ivan")
        later()
        card.requireView().findViewById<android.view.View>(R.id.createObject).performClick()
        waitUntil(what = "the old object form") { activity.shownFragments().any { it is CreateObjectFragment } }
    }

    @After
    fun finish() = AppStart.finish()

    companion object {
        @JvmStatic @BeforeClass
        fun startBackend() = AppStart.startBackend("oldagent")

        @JvmStatic @AfterClass
        fun stopBackend() = AppStart.stopBackend()
    }
}
