package com.quararo.ticketsries.createobject

import android.view.View
import android.widget.TextView
import com.fenritro.selector.simpleselector.SimpleSelectorFragment
import com.mirarel.AppStart
import com.mirarel.AppStart.later
import com.mirarel.AppStart.pickInSelector
import com.mirarel.AppStart.shownFragments
import com.mirarel.AppStart.texts
import com.mirarel.AppStart.waitUntil
import com.mirarel.featuresold.OldTabs.tabScreen
import com.quararo.ticketsries.R
import com.quararo.ticketsries.detailed.DetailedTicketFragment
import com.quararo.ticketsries.detailed.openCard
import com.quararo.ticketsries.detailedold.views
import com.veltario.uikit.text.field.TextFieldView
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
    fun theCardsAddObjectCreatesTheObjectTypedThatTheCardThenShows() = addObject("Garage", "Lenina", "1")

    @After
    fun finish() = AppStart.finish()

    companion object {
        @JvmStatic @BeforeClass
        fun startBackend() = AppStart.startBackend("agent")

        @JvmStatic @AfterClass
        fun stopBackend() = AppStart.stopBackend()
    }
}

/**
 * A flat, the form's own type: its address is looked up at the house itself (the form asks no flat), not at one of the
 * house's flats. A stand-in of its own, as ticket 5001 then holds one object.
 */
@RunWith(RobolectricTestRunner::class)
class CreateFlatObjectTest {

    @Test
    fun theCardsAddObjectCreatesAFlatAtTheHouseTyped() = addObject(null, "Mira", "12")

    @After
    fun finish() = AppStart.finish()

    companion object {
        @JvmStatic @BeforeClass
        fun startBackend() = AppStart.startBackend("agent")

        @JvmStatic @AfterClass
        fun stopBackend() = AppStart.stopBackend()
    }
}

/** The last view under [view] that is tapped and shows [text]. */
private fun clickable(view: View?, text: String) =
    view?.let(::views).orEmpty().lastOrNull { it.hasOnClickListeners() && it.texts().any { shown -> text in shown } }

/** Adds an object of [type] (the form's own when null) at [street] and [house] to ticket 5001; the card then shows it. */
private fun addObject(type: String?, street: String, house: String) {
    val (activity, card) = openCard(5001)
    val button = card.requireView().findViewById<View>(R.id.createObject)
    waitUntil(what = "the card's add object") { button.visibility == View.VISIBLE }
    later()
    button.performClick()
    // The form reads the ticket's currency, then shows the first stage's fields (its title or hint) from the backend.
    val form = { activity.shownFragments().filterIsInstance<CreateObjectFragment>().singleOrNull()?.view }
    val field = { title: String ->
        form()?.let(::views).orEmpty().filterIsInstance<TextFieldView>()
            .firstOrNull { views(it).filterIsInstance<TextView>().any { text -> it.isShown && title in "${text.text} ${text.hint}" } }
    }
    waitUntil(what = "the object form's first stage") { field("Cadastral number") != null }
    // The type, at a street of the office (the selector of the office's streets) and the house typed.
    type?.let {
        clickable(form(), "Object type")!!.performClick()
        pickInSelector(activity, it)
        waitUntil(what = "the type chosen") { clickable(form(), "Object type")?.texts().orEmpty().contains(it) }
        later()
    }
    clickable(form(), "City, locality, street")!!.performClick()
    val streets = { activity.shownFragments().filterIsInstance<SimpleSelectorFragment>().lastOrNull()?.view }
    waitUntil(what = "the office's streets") { clickable(streets()?.findViewById(com.fenritro.R.id.recycler), street) != null }
    later()
    clickable(streets()!!.findViewById(com.fenritro.R.id.recycler), street)!!.performClick()
    streets()!!.findViewById<View>(com.fenritro.R.id.doneButton).performClick()
    waitUntil(what = "the street chosen") { streets() == null && clickable(form(), "City, locality, street")?.texts().orEmpty().any { street in it } }
    field("House number")!!.setText(house)
    // The stages' Next: the address found, the area, then the price typed; the last one creates the object.
    listOf("Total area" to "24", "Price of the object" to "900000", null).forEach { next ->
        later()
        form()!!.findViewById<View>(R.id.saveButton).performClick()
        next?.let { (title, value) ->
            waitUntil(what = "the field $title") { field(title) != null }
            field(title)!!.setText(value)
        }
    }
    // The form closes; the card, loaded again, shows its new object's cell, with its street, instead of the add object.
    waitUntil(what = "the card's new object") {
        form() == null && (activity.tabScreen as? DetailedTicketFragment)?.view?.let {
            it.findViewById<View>(R.id.objectInfoView).run { isShown && texts().any { street in it } } && !it.findViewById<View>(R.id.createObject).isShown
        } == true
    }
}
