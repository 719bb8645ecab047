/*
 * Opens the editing of the flat's card through EstateTest's openEditing and then its
 * characteristics, where the price reads 7500000. The test changes the price to 7900000, saves,
 * and opens the characteristics again to check the saved value. One backend serves the whole
 * class, signed in as "agent", and AppStart.finish closes the app after each test.
 */
package com.mirarel.features.estate.estatecharacteristics

import android.view.View
import com.mirarel.AppStart
import com.mirarel.AppStart.texts
import com.mirarel.AppStart.waitUntil
import com.mirarel.R
import com.mirarel.features.estate.EstateTest.Companion.openEditing
import com.mirarel.features.menu.MenuTab.click
import com.mirarel.features.menu.MenuTab.find
import com.mirarel.featuresold.OldTabs.tabScreen
import com.veltario.uikit.text.field.TextFieldView
import org.junit.After
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The characteristics of an object (status, price, areas, descriptions), edited from its card's editing. */
@RunWith(RobolectricTestRunner::class)
class EstateCharacteristicsTest {

    @Test
    fun aPriceSavedInTheCharacteristicsIsTheObjectsPriceWhenTheyOpenAgain() {
        val activity = openEditing()
        // Looked up again on each call, and only once the content is shown, so a wait never reads
        // a field that has not loaded.
        val price = { activity.find<EstateCharacteristicsFragment>()?.view?.takeIf { it.findViewById<View>(R.id.content).isShown }?.findViewById<TextFieldView>(R.id.price) }
        activity.tabScreen!!.click(R.id.characteristics)
        // Only the digits are compared, so any separators the field shows do not matter.
        waitUntil(what = "the flat's price") { price()?.getText()?.toString()?.filter(Char::isDigit) == "7500000" }
        price()!!.setText("7900000")
        activity.find<EstateCharacteristicsFragment>()!!.click(R.id.saveButton)
        // Waits for both signs: the screen closed and the success message shown.
        waitUntil(what = "the characteristics saved") {
            activity.find<EstateCharacteristicsFragment>() == null && activity.getString(R.string.estate_characteristics_save_success) in activity.window.decorView.texts()
        }
        // Opening again builds a new screen, so the price comes from the saved object and not from
        // the old field.
        activity.tabScreen!!.click(R.id.characteristics)
        waitUntil(what = "the new price") { price()?.getText()?.toString()?.filter(Char::isDigit) == "7900000" }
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
