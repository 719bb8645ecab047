package com.quararo.ticketsries.createobject

import android.view.View
import android.widget.TextView
import com.mirarel.AppStart
import com.mirarel.AppStart.later
import com.mirarel.AppStart.shownFragments
import com.mirarel.AppStart.waitUntil
import com.quararo.ticketsries.R
import com.quararo.ticketsries.detailed.openCard
import com.quararo.ticketsries.detailedold.views
import org.junit.After
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Adding an object to a sale ticket of a space city (user agent) from the ticket card, with the new object form. */
@RunWith(RobolectricTestRunner::class)
class CreateObjectTest {

    @Test
    fun theCardsAddObjectOpensTheFormsFirstStageAsTheBackendGivesIt() {
        val (activity, card) = openCard(5001)
        val button = card.requireView().findViewById<View>(R.id.createObject)
        waitUntil(what = "the card's add object") { button.visibility == View.VISIBLE }
        later()
        button.performClick()
        // The form reads the ticket's currency, then shows the first stage's fields (its title or hint) from the backend.
        waitUntil(what = "the object form's first stage") {
            activity.shownFragments().filterIsInstance<CreateObjectFragment>().any { form ->
                views(form.requireView()).filterIsInstance<TextView>().any { it.isShown && "Cadastral number" in "${it.text} ${it.hint}" }
            }
        }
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
