package com.quararo.ticketsries.internaltickets.stickersandbanners

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.mirarel.AppStart.all
import com.mirarel.AppStart.later
import com.mirarel.AppStart.texts
import com.mirarel.AppStart.waitUntil
import com.mirarel.features.root.RootActivity
import com.mirarel.featuresold.OldTabs.clickText
import com.mirarel.featuresold.OldTabs.findText
import com.quararo.ticketsries.R
import com.quararo.ticketsries.detailedold.views
import com.veltario.uikit.text.field.TextFieldView
import com.veltario.coreandroid.photoslider.PhotoSliderFragment
import com.veltario.coreandroid.sheets.selector.BottomSheetSelectorFragment

/**
 * The row of this form's list that shows [text] (a required field's title with its mark after it), the list scrolled down
 * to it (Robolectric lays out only the rows shown).
 */
fun RecyclerView.row(text: String): View? {
    for (position in 0 until (adapter?.itemCount ?: 0)) {
        (0 until childCount).map(::getChildAt).firstOrNull { row -> row.texts().any { it.startsWith(text) } }?.let { return it }
        scrollToPosition(position)
        later()
    }
    return null
}

/** The text field of this form's list whose placeholder reads [hint], the list scrolled down to it. */
fun RecyclerView.field(hint: String): TextFieldView? {
    for (position in 0 until (adapter?.itemCount ?: 0)) {
        (0 until childCount).map(::getChildAt).flatMap(::views).filterIsInstance<TextFieldView>()
            .firstOrNull { field -> field.texts().any { hint in it } }?.let { return it }
        scrollToPosition(position)
        later()
    }
    return null
}

/** Taps the date field of this form's list whose placeholder reads [hint] and confirms the day the picker offers. */
fun RootActivity.confirmDate(form: () -> RecyclerView, hint: String) {
    val field = form().field(hint)!!
    // The field's container takes the click (TextFieldView hands its listener to it).
    views(field).first { it.hasOnClickListeners() }.performClick()
    val confirm = { supportFragmentManager.all().firstNotNullOfOrNull { it.view?.findViewById<View>(com.google.android.material.R.id.confirm_button) } }
    waitUntil(what = "the date picker") { confirm() != null }
    later()
    confirm()!!.performClick()
    waitUntil(what = "the date in its field") { confirm() == null && form().field(hint)!!.texts().any { Regex("\\d\\d\\.\\d\\d\\.\\d{4}").matches(it) } }
}

/** Picks [text] in the bottom sheet the form opened, once it shows it, and waits for the sheet to close. */
fun RootActivity.pickInSheet(text: String) {
    val sheet = { supportFragmentManager.all().filterIsInstance<BottomSheetSelectorFragment>().firstOrNull { it.view != null }?.view }
    waitUntil(what = "the sheet's $text") { sheet()?.findText(text) != null }
    later()
    sheet()!!.clickText(text)
    waitUntil(what = "the sheet closed") { sheet() == null }
}

/** Selects the photo a layouts' picker opened in the slider (its action button). */
fun RootActivity.selectInSlider() {
    var select: View? = null
    waitUntil(what = "the slider's select button") {
        select = supportFragmentManager.all().filterIsInstance<PhotoSliderFragment>().firstOrNull { it.view != null }?.view
            ?.findViewById<View>(R.id.actionButton)?.takeIf { it.isShown && getString(R.string.shared_select) in it.texts() }
        select != null
    }
    later()
    select!!.performClick()
}
