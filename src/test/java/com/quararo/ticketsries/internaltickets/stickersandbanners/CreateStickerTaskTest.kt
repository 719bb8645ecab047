package com.quararo.ticketsries.internaltickets.stickersandbanners

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.mirarel.AppStart
import com.mirarel.AppStart.later
import com.mirarel.AppStart.shownFragments
import com.mirarel.AppStart.texts
import com.mirarel.AppStart.waitUntil
import com.mirarel.featuresold.OldTabs.tabScreen
import com.quararo.ticketsries.R
import com.quararo.ticketsries.detailed.openCard
import com.quararo.ticketsries.detailedold.views
import com.quararo.ticketsries.internaltickets.InternalTicketsFragment
import com.quararo.ticketsries.internaltickets.create.type.InternalTicketTypeFragment
import com.quararo.ticketsries.internaltickets.stickersandbanners.create.sticker.CreateStickerTaskFragment
import com.quararo.ticketsries.internaltickets.stickersandbanners.create.sticker.district.StickingDistrictFragment
import com.quararo.ticketsries.internaltickets.stickersandbanners.create.sticker.layouts.StickingLayoutsFragment
import com.mirarel.AppStart.all
import com.mirarel.AppStart.pickInSelector
import com.mirarel.features.root.RootActivity
import com.mirarel.featuresold.OldTabs.findText
import com.veltario.uikit.text.field.TextFieldView
import com.veltario.coreandroid.loader.LoaderOverlayFragment
import org.junit.After
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * A sticker task (making and sticking) for the object of a sale ticket of a space city (user agent), created from its internal
 * tickets: its form, its pickers of a ready layout and of the districts (each pick back in the form), the task sent.
 */
@RunWith(RobolectricTestRunner::class)
class CreateStickerTaskTest {

    /** Opens the sticker task's form from ticket 5005's internal tickets (its banner order made). */
    private fun openForm(): RootActivity {
        val (activity, card) = openCard(5005)
        later()
        card.requireView().findViewById<View>(R.id.internalTickets).performClick()
        // The types offered come with the ticket, loaded with its tasks.
        waitUntil(what = "the internal tickets' create button") {
            (activity.tabScreen as? InternalTicketsFragment)?.view?.takeIf { "Pechatnikov Lev" in it.texts() }
                ?.findViewById<View>(R.id.createTicketButton)?.visibility == View.VISIBLE
        }
        later()
        activity.tabScreen!!.requireView().findViewById<View>(R.id.createTicketButton).performClick()
        // The types that the internal tickets offer a sale; sticking (its row reads the type's label) is open as the ticket has an object.
        val sticking = activity.getString(R.string.sticker_posting)
        var row: View? = null
        waitUntil(what = "the sticking type") {
            val types = activity.shownFragments().filterIsInstance<InternalTicketTypeFragment>().firstOrNull()?.view
            row = types?.let { views(it) }?.filterIsInstance<RecyclerView>()?.firstOrNull()
                ?.let { list -> (0 until list.childCount).map(list::getChildAt) }?.firstOrNull { sticking in it.texts() && it.isEnabled }
            row != null
        }
        later()
        row!!.performClick()
        // The form shows once the user's office and the declaration types of the ticket have loaded.
        waitUntil(what = "the sticker task's form") {
            activity.shownFragments().filterIsInstance<CreateStickerTaskFragment>()
                .any { it.requireView().findViewById<View>(R.id.createButton).visibility == View.VISIBLE }
        }
        later()
        return activity
    }

    private fun RootActivity.form() =
        shownFragments().filterIsInstance<CreateStickerTaskFragment>().first().requireView().findViewById<RecyclerView>(R.id.recycler)

    /** Taps the form's cell titled [title] and picks [value] in the sheet it opens. */
    private fun RootActivity.choose(title: Int, value: String) {
        form().row(getString(title))!!.performClick()
        pickInSheet(value)
    }

    @Test
    fun theFormSendsTheStickingAndTheInternalTicketsListIt() {
        val activity = openForm()
        // Sticking only (the form's first service) in any district: its print format, its dates and its count.
        activity.choose(R.string.stickers_format_ads, activity.getString(R.string.stickers_a4))
        activity.confirmDate({ activity.form() }, activity.getString(R.string.shared_start))
        activity.confirmDate({ activity.form() }, activity.getString(R.string.shared_end))
        activity.form().field(activity.getString(R.string.stickers_ads_count))!!.setText("10")
        // Ten A4 stickers cost 120.
        val price = { activity.shownFragments().filterIsInstance<CreateStickerTaskFragment>().first().requireView().findViewById<View>(R.id.priceBanner) }
        waitUntil(what = "the cost of ten stickers") {
            price().texts().any { "120" in it.filter(Char::isDigit) } && activity.supportFragmentManager.all().none { it is LoaderOverlayFragment }
        }
        later()
        activity.shownFragments().filterIsInstance<CreateStickerTaskFragment>().first().requireView().findViewById<View>(R.id.createButton).performClick()
        // The form closes and the internal tickets, asked again, list the new sticking, not yet assigned.
        waitUntil(what = "the new sticking") {
            activity.supportFragmentManager.all().none { it is CreateStickerTaskFragment || it is LoaderOverlayFragment } &&
                (activity.tabScreen as? InternalTicketsFragment)?.view?.texts().orEmpty()
                    .containsAll(listOf(activity.getString(R.string.internal_tickets_only_sticking), activity.getString(R.string.shared_specialist_not_assigned)))
        }
    }

    @Test
    fun theFormsLayoutPickerListsTheLayoutsOfTheDeclarationAndPutsTheSelectedOneInTheForm() {
        val activity = openForm()
        // Making only: the layouts are offered once the declaration's type and the production's variant are chosen.
        activity.choose(R.string.stickers_and_banners_service_type, activity.getString(R.string.internal_tickets_only_manufacturing))
        activity.choose(R.string.stickers_ads_type, "Sale")
        activity.choose(R.string.stickers_create_options, activity.getString(R.string.stickers_black_and_white_on_printer))
        val template = activity.getString(R.string.stickers_template_ads)
        var upload: View? = null
        waitUntil(what = "the layout's upload button") {
            upload = activity.form().row(template)?.findText(activity.getString(R.string.shared_upload))
            upload != null
        }
        later()
        generateSequence(upload) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()
        activity.pickInSheet(activity.getString(R.string.stickers_choose_ready_layout))
        // The one layout for a sale printed black and white.
        var photo: View? = null
        waitUntil(what = "the sale's layout") {
            val list = activity.shownFragments().filterIsInstance<StickingLayoutsFragment>().firstOrNull()?.view?.findViewById<RecyclerView>(R.id.recycler)
            photo = list?.takeIf { it.childCount == 1 }?.getChildAt(0)?.let(::views)?.lastOrNull { it.hasOnClickListeners() }
            photo != null
        }
        later()
        photo!!.performClick()
        activity.selectInSlider()
        waitUntil(what = "the layout in the form") {
            activity.supportFragmentManager.all().none { it is StickingLayoutsFragment } &&
                activity.form().row(template)?.findText(activity.getString(R.string.shared_reload)) != null
        }
    }

    @Test
    fun theFormsDistrictPickerListsTheCitysDistrictsAndPutsThePickedOneInTheForm() {
        val activity = openForm()
        // Sticking in districts chosen: the form asks for them once "any district" is off.
        // (A tap on the cell works its switch.)
        activity.form().row(activity.getString(R.string.stickers_any_area_posting))!!.performClick()
        val district = activity.getString(R.string.shared_district)
        var cell: View? = null
        waitUntil(what = "the district's cell") { cell = activity.form().row(district); cell != null }
        later()
        cell!!.performClick()
        val districts = { activity.shownFragments().filterIsInstance<StickingDistrictFragment>().firstOrNull()?.view }
        var row: View? = null
        waitUntil(what = "the districts' first row") { row = districts()?.findViewById<RecyclerView>(R.id.recycler)?.getChildAt(0); row != null }
        later()
        row!!.findViewById<View>(R.id.district).performClick()
        // The city's districts: Central has 20 desks free.
        pickInSelector(activity, "Central")
        waitUntil(what = "the district picked") {
            row = districts()?.findViewById<RecyclerView>(R.id.recycler)?.getChildAt(0)
            "Central" in row?.texts().orEmpty()
        }
        later()
        row!!.findViewById<TextFieldView>(R.id.stickerCount).setText("15")
        later()
        districts()!!.findViewById<View>(R.id.doneButton).performClick()
        waitUntil(what = "the district in the form") {
            districts() == null && activity.getString(R.string.shared_selected_item, 1) in activity.form().row(district)?.texts().orEmpty()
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
