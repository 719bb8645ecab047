package com.quararo.calendar

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.timepicker.MaterialTimePicker
import com.mirarel.AppStart
import com.mirarel.AppStart.all
import com.mirarel.AppStart.button
import com.mirarel.AppStart.later
import com.mirarel.AppStart.texts
import com.mirarel.AppStart.waitUntil
import com.mirarel.R
import com.mirarel.features.bottomtabs.BottomTabs
import com.mirarel.features.menu.MenuTab.clickText
import com.mirarel.features.menu.MenuTab.find
import com.mirarel.features.root.RootActivity
import com.mirarel.featuresold.OldTabs.clickTab
import com.mirarel.featuresold.OldTabs.clickText
import com.veltario.coreandroid.sheets.selector.BottomSheetSelectorFragment
import com.veltario.uikit.ratingbar.RatingBar
import org.junit.Assert.assertEquals
import org.robolectric.Shadows.shadowOf

/**
 * The calendar's event forms (new and old): their time fields and the time picker they open; the calendar's buttons; a
 * show's map button; the calendar's feedback sheet.
 */
object CalendarForms {

    /** The time fields (hh:mm) of a form, start first. */
    fun View.timeFields(): List<EditText> = editTexts().filter { Regex("\\d\\d:\\d\\d").matches(it.text) }

    /** Clicks the form's start time, types [hour] into the time picker it opens and confirms it. */
    fun pickStartHour(activity: RootActivity, form: View, hour: Int) {
        // The field's container takes the click, as a tap on the field gives it.
        generateSequence<View>(form.timeFields().first()) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()
        waitUntil(what = "the time picker") { activity.supportFragmentManager.all().any { it is MaterialTimePicker && it.view != null } }
        val picker = activity.supportFragmentManager.all().first { it is MaterialTimePicker }.requireView()
        picker.findViewById<ViewGroup>(com.google.android.material.R.id.material_hour_text_input).editTexts().first().setText("$hour")
        shadowOf(Looper.getMainLooper()).idle()
        picker.findViewById<View>(com.google.android.material.R.id.material_timepicker_ok_button).performClick()
        waitUntil(what = "the new start") { form.timeFields().first().text.toString() == "$hour:00" }
    }

    /** Taps the calendar button's right half ("create") and, in the sheet it opens, the item [title]. */
    fun openFromCreateSheet(activity: RootActivity, calendar: View, title: String) {
        later()
        calendar.findViewById<View>(R.id.rightContainer).performClick()
        waitUntil(what = "the create sheet") { activity.find<BottomSheetSelectorFragment>()?.view?.texts()?.contains(title) == true }
        activity.find<BottomSheetSelectorFragment>()!!.clickText(title)
    }

    /**
     * Picks on the calendar button's left half the day that the date picker offers, today: the list no longer holds
     * both [twoDays] (events of two days); the selected date's reset then lists them again.
     */
    fun filterByTodayAndReset(activity: RootActivity, calendar: View, twoDays: List<String>) {
        val events = calendar.findViewById<RecyclerView>(R.id.events)
        val selectedDate = calendar.findViewById<View>(R.id.selectedDate)
        waitUntil(what = "the events") { events.texts().containsAll(twoDays) }
        later()
        calendar.findViewById<View>(R.id.leftContainer).performClick()
        val confirm = {
            activity.supportFragmentManager.all().firstNotNullOfOrNull { it.view?.findViewById<View>(com.google.android.material.R.id.confirm_button) }
        }
        waitUntil(what = "the date picker") { confirm() != null }
        later()
        confirm()!!.performClick()
        waitUntil(what = "the day's events alone") {
            selectedDate.visibility == View.VISIBLE && calendar.findViewById<View>(R.id.loader).visibility != View.VISIBLE &&
                (events.visibility != View.VISIBLE || !events.texts().containsAll(twoDays))
        }
        later()
        selectedDate.button()!!.performClick()
        waitUntil(what = "all the events again") {
            selectedDate.visibility != View.VISIBLE && events.visibility == View.VISIBLE && events.texts().containsAll(twoDays)
        }
    }

    /** Taps the show details' map button and, in the sheet of maps, Yandex's: its web map opens on the show's [address]. */
    fun openInYandexMaps(activity: RootActivity, details: View, address: String) {
        val button = activity.getString(R.string.objects_view_on_maps)
        waitUntil(what = "the map button") { button in details.texts() }
        later()
        details.clickText(button)
        val yandex = activity.getString(R.string.objects_yandex_map)
        waitUntil(what = "the maps") { activity.find<BottomSheetSelectorFragment>()?.view?.texts()?.contains(yandex) == true }
        later()
        activity.find<BottomSheetSelectorFragment>()!!.clickText(yandex)
        waitUntil(what = "the map") { shadowOf(activity).peekNextStartedActivity()?.action == Intent.ACTION_VIEW }
        assertEquals("https://yandex.ru/maps/?&text=$address", shadowOf(activity).nextStartedActivity.dataString)
    }

    /**
     * Starts the program again after an event was created or finished, opens the calendar tab and gives the calendar
     * five stars in the feedback sheet that it shows: the sheet closes with a thank-you.
     */
    fun rateTheCalendarOnTheNextStart() {
        val activity = AppStart.restart()
        activity.clickTab(BottomTabs.CALENDAR)
        val question = activity.getString(R.string.calendar_did_you_like_calendar)
        val sheet = { activity.supportFragmentManager.all().firstOrNull { it.view?.texts()?.contains(question) == true }?.view }
        waitUntil(what = "the feedback sheet's stars") { sheet()?.ratingBar()?.childCount?.let { it > 0 } == true }
        later()
        sheet()!!.ratingBar()!!.let { it.getChildAt(it.childCount - 1) }.performClick()
        val send = sheet()!!.findViewById<View>(R.id.bottomSheetPositiveButton)
        waitUntil(what = "the send button") { send.isEnabled }
        later()
        send.performClick()
        val thanks = activity.getString(R.string.shared_thank_for_rating)
        waitUntil(what = "the thank-you") { sheet() == null && thanks in activity.window.decorView.texts() }
    }

    private fun View.ratingBar(): RatingBar? =
        this as? RatingBar ?: (this as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { g.getChildAt(it).ratingBar() } }

    private fun View.editTexts(): List<EditText> =
        if (this is EditText) listOf(this) else (this as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { g.getChildAt(it).editTexts() } }.orEmpty()
}
