package com.quararo.ticketsries.createobjectold

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.core.models.data.createobject.CreateObjectState
import com.core.models.data.createobject.toFlatsDb
import com.core.models.data.mockup.DEFAULT_CITY
import com.core.models.data.wall.Wall
import com.core.models.mnemonics.estate.EstateType
import com.core.models.mnemonics.estate.SharedPropertyType
import com.core.models.mnemonics.estate.TenantAction
import com.core.models.mnemonics.ticket.TicketName
import com.mirarel.AppStart
import com.mirarel.AppStart.later
import com.mirarel.AppStart.pickInSelector
import com.mirarel.AppStart.shownFragments
import com.mirarel.AppStart.texts
import com.mirarel.AppStart.waitUntil
import com.quararo.ticketsries.R
import com.quararo.ticketsries.detailedold.openOldCard
import com.quararo.ticketsries.detailedold.views
import com.veltario.coreandroid.sheets.selector.BottomSheetSelectorFragment
import com.veltario.uikit.text.field.TextFieldView
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.Date

/**
 * Adding an object to a ticket from the old card of a user whose city is not a space city: the old form, filled stage by
 * stage (its district and street from the catalogues) and saved, gives the ticket its object.
 */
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

    @Test
    fun theFilledFormOfACommercialLandIsSavedAsTheTicketsObject() {
        val activity = AppStart.signIn("oldagent")
        val card = openOldCard(activity, 5009, "Morozov Denis")
        later()
        card.requireView().findViewById<View>(R.id.createObject).performClick()
        val form = { activity.shownFragments().filterIsInstance<CreateObjectFragment>().lastOrNull()?.view }
        fun type(hint: Int, text: String) {
            waitUntil(what = "the field ${activity.getString(hint)}") {
                views(form()!!).filterIsInstance<TextFieldView>().any { activity.getString(hint) in it.texts() }
            }
            views(form()!!).filterIsInstance<TextFieldView>().first { activity.getString(hint) in it.texts() }.setText(text)
        }
        // A cell of the form by its label (a required one's label ends with " *").
        fun tap(label: Int) = views(form()!!).last { view -> view.hasOnClickListeners() && view.texts().any { it.startsWith(activity.getString(label)) } }
            .performClick()
        val estateType = activity.getString(R.string.shared_estate_type)
        waitUntil(what = "the old object form") { form()?.texts().orEmpty().any { it.startsWith(estateType) } }
        later()
        // The first stage: the kind of property, its district and street from the catalogues, its cadastral number.
        tap(R.string.shared_estate_type)
        val land = activity.getString(R.string.shared_land)
        val rows = { activity.shownFragments().filterIsInstance<BottomSheetSelectorFragment>().lastOrNull()?.view?.let(::views).orEmpty() }
        waitUntil(what = "the estate types") { rows().any { it.parent is RecyclerView && land in it.texts() } }
        later()
        rows().first { it.parent is RecyclerView && land in it.texts() }.performClick()
        later()
        tap(R.string.shared_district)
        pickInSelector(activity, "Leninsky")
        later()
        tap(R.string.shared_street_simple)
        pickInSelector(activity, "Nevsky")
        later()
        type(R.string.shared_cadastral_number, "66:41:0000000:1")
        form()!!.findViewById<View>(R.id.saveButtonV2).performClick()
        // The second stage: its price and area; the third asks for nothing more.
        type(R.string.shared_price_thousand, "5000")
        type(R.string.shared_area, "120")
        form()!!.findViewById<View>(R.id.saveButtonV2).performClick()
        later()
        form()!!.findViewById<View>(R.id.saveButtonV2).performClick()
        // The backend holds the new object for the ticket: the card, loaded again, shows it in place of the add button.
        waitUntil(what = "the ticket's new object") {
            card.requireView().findViewById<View>(R.id.objectInfoView).visibility == View.VISIBLE &&
                card.requireView().findViewById<View>(R.id.createObject).visibility == View.GONE
        }
    }

    /**
     * The flat form's draft as the form keeps it when left (saveStateToCache: putState, which stores toFlatsDb's row): a
     * flat in shared property whose shared-property walls (panel) differ from the main walls (brick) keeps both.
     */
    @Test
    fun aFlatDraftKeepsItsSharedPropertyWalls() {
        val draft = CreateObjectState(
            estateType = EstateType.FLAT,
            tenantAction = TenantAction.SALE,
            city = DEFAULT_CITY,
            evaluationRemoveDate = Date(0),
            sharedPropertyKey = SharedPropertyType.SHARED_PROPERTY.key,
            wall = Wall(1, "Brick"),
            wallSharedProperty = Wall(2, "Panel"),
        ).toFlatsDb(TicketName.SELL_FLAT.key.toLong())
        assertEquals(Wall(1, "Brick"), draft.wall.target?.toDomain())
        assertEquals(Wall(2, "Panel"), draft.wallSharedProperty.target?.toDomain())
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
