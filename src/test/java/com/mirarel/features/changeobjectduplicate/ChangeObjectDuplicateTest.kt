/*
 * Robolectric tests that sign in as "agent" and reach the TicketNavigator through the objects
 * tab's injector scope. With it they open the doubles list for object 7002, or a change-type or
 * change-responsible screen for a double built in the test. openDouble builds the double and opens
 * the screen. createTask waits for the double's card, fills in the reason and clicks the create
 * button. A change test passes only when its screen is gone and the decor view shows the matching
 * task-created string. The backend starts once for the class, and AppStart.finish runs after each
 * test.
 */
package com.mirarel.features.changeobjectduplicate

import android.view.View
import client.veltario.com.android.toothpick.injector.HasInjector
import com.core.models.space.mnemonics.objects.ObjectClass
import com.core.models.space.mnemonics.ticket.TicketStatus
import com.core.models.space.mnemonics.ticket.TicketType
import com.mirarel.AppStart
import com.mirarel.AppStart.texts
import com.mirarel.AppStart.waitUntil
import com.mirarel.R
import com.mirarel.features.changeobjectduplicate.changeobjecttype.ChangingObjectTypeFragment
import com.mirarel.features.changeobjectduplicate.changeresponsibleobject.ChangingResponsibleObjectFragment
import com.mirarel.features.menu.MenuTab.click
import com.mirarel.features.menu.MenuTab.find
import com.mirarel.features.root.RootActivity
import com.mirarel.features.similarobjects.createobject.ObjectDoublesFragment
import com.mirarel.featuresold.OldTabs.tabScreen
import com.quararo.ticketsries.navigation.TicketNavigator
import com.veltario.models.data.`object`.create.FullDoubleObject
import com.veltario.models.mnemonic.objects.ActionWithObjectAfterCheck
import com.veltario.uikit.text.field.TextFieldView
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.Date

/**
 * The doubles of an object the user creates, and the tasks to change the type or the responsible of an existing double, for a
 * user in a space city; opened as the new object form opens them when the backend finds doubles (TicketNavigatorImpl).
 */
@RunWith(RobolectricTestRunner::class)
class ChangeObjectDuplicateTest {

    /** Signs in and opens the screen of [action] for the stand-in's flat 7002 on Mira 12, another realtor's. */
    private fun openDouble(action: ActionWithObjectAfterCheck): RootActivity = AppStart.signIn("agent").apply {
        // The block runs with the signed-in activity as its receiver, so tabScreen is that
        // activity's. The navigator is taken from the tab's scope only after the tab implements
        // HasInjector.
        waitUntil(what = "the objects tab") { tabScreen is HasInjector }
        // The double has id 7002, status ACTIVE, type SELL, the current Date and class FLATS, with
        // responsible 201. The action passed in picks which change screen the navigator opens.
        val double = FullDoubleObject(7002, TicketStatus.ACTIVE, TicketType.SELL, Date(), ObjectClass.FLATS,
            FullDoubleObject.ObjectResponsible(201, "Irina Manager", null, "Manager", listOf("+70000000201")))
        (tabScreen as HasInjector).injector.scope.getInstance(TicketNavigator::class.java)
            .forwardToChangingObjectDuplicateScreen(1, action, double)
    }

    /** Types a reason on the screen once it shows the double's card, and creates the task. */
    private fun RootActivity.createTask(screen: ChangeObjectDuplicateFragment) {
        // The reason field and the button are looked up in the same view only after the card's
        // texts contain "Mira". While the screen has no view, orEmpty keeps the wait going.
        waitUntil(what = "the double's card") { screen.view?.findViewById<View>(R.id.card)?.texts().orEmpty().any { "Mira" in it } }
        screen.requireView().findViewById<TextFieldView>(R.id.reason).setText("The owner sells through us now")
        // The reason has to be set before this click, so the task is created with it.
        screen.click(R.id.createTask)
    }

    @Test
    fun theDoublesFoundListTheirResponsibles() {
        val activity = AppStart.signIn("agent")
        waitUntil(what = "the objects tab") { activity.tabScreen is HasInjector }
        (activity.tabScreen as HasInjector).injector.scope.getInstance(TicketNavigator::class.java).forwardToObjectDoubles(listOf(7002))
        // The stand-in's flat 7002 on Mira 12 and its responsible realtor.
        waitUntil(what = "the double and its responsible") {
            // A missing fragment or view yields an empty list, so the wait keeps polling until the
            // responsible's name shows.
            activity.find<ObjectDoublesFragment>()?.view?.texts().orEmpty().containsAll(listOf("Irina Manager"))
        }
    }

    @Test
    fun aTaskToChangeADoublesTypeIsCreated() {
        val activity = openDouble(ActionWithObjectAfterCheck.YES_FULL_DOUBLE_CHANGE_TYPE)
        // The screen opens asynchronously after openDouble, so the `!!` lookup on the next line is
        // only reached once find returns it.
        waitUntil(what = "the type change") { activity.find<ChangingObjectTypeFragment>() != null }
        activity.createTask(activity.find<ChangingObjectTypeFragment>()!!)
        waitUntil(what = "the task created") {
            // The screen closing and the task-created message are checked in one wait, so neither
            // alone passes the test.
            activity.find<ChangingObjectTypeFragment>() == null &&
                activity.window.decorView.texts().contains(activity.getString(R.string.shared_task_created_for_changing_type))
        }
    }

    @Test
    fun aTaskToChangeADoublesResponsibleIsCreated() {
        val activity = openDouble(ActionWithObjectAfterCheck.YES_FULL_DOUBLE_CHANGE_RESPONSIBLE)
        waitUntil(what = "the responsible change") { activity.find<ChangingResponsibleObjectFragment>() != null }
        activity.createTask(activity.find<ChangingResponsibleObjectFragment>()!!)
        waitUntil(what = "the task created") {
            // Same rule as the type change, with the responsible's task-created string.
            activity.find<ChangingResponsibleObjectFragment>() == null &&
                activity.window.decorView.texts().contains(activity.getString(R.string.shared_task_created_for_changing_responsible))
        }
    }

    @Test
    fun theResponsibleChangeShowsTheDoublesTicketNumber() {
        val activity = openDouble(ActionWithObjectAfterCheck.YES_FULL_DOUBLE_CHANGE_RESPONSIBLE)
        // preview lives outside the lambda, so the value from the wait's last pass is the one
        // asserted afterwards.
        var preview = ""
        waitUntil(what = "the ticket's preview") {
            // The first text in ticketInfo that starts with "No. " is taken. When there is none,
            // orEmpty gives an empty string and the check below keeps the wait going.
            preview = activity.find<ChangingResponsibleObjectFragment>()?.view?.findViewById<View>(R.id.ticketInfo)?.texts().orEmpty()
                .firstOrNull { it.startsWith("No. ") }.orEmpty()
            preview.isNotEmpty()
        }
        // The actual preview is the assertion message. It must begin with "No. 7002 of ", where
        // 7002 is the id of the double that openDouble passed.
        assertTrue(preview, preview.startsWith("No. 7002 of "))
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
