/*
 * Binds a price TextFieldElement into a ScreenAdapterV2 list inside a themed activity. It checks
 * that the shown value is grouped by the default NumberFormat, that non-digits typed into it are
 * dropped, and that the adapter's listener receives each new text together with the field's key.
 */
package com.veltario.coreandroid.recycler.screensconstructor.delegate.textfield

import android.os.Looper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.mirarel.AppStart.themedActivity
import com.mirarel.R
import com.veltario.coreandroid.recycler.screensconstructor.ScreenAdapterV2
import com.veltario.coreandroid.recycler.screensconstructor.ScreenElementKey
import com.veltario.coreandroid.recycler.screensconstructor.StringScreenElementKey
import com.veltario.coreandroid.recycler.screensconstructor.element.textfield.InputType
import com.veltario.coreandroid.recycler.screensconstructor.element.textfield.TextFieldElement
import com.veltario.uikit.text.field.TextFieldView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.text.NumberFormat

/** The screens constructor's text field rows as the forms bind them: a price field groups its digits and reports them under its key. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class TextFieldDelegateTest {

    @Test
    fun aPriceFieldShowsItsValueInGroupsAndReportsWhatIsTypedUnderItsKey() {
        val reported = mutableListOf<Pair<ScreenElementKey, String>>()
        // The listener is handed to the adapter, which passes it to the text field rows it binds.
        val adapter = ScreenAdapterV2(inputFieldListener = object : TextFieldDelegate.Listener {
            override fun afterTextChangeListener(key: ScreenElementKey, text: String) {
                reported += key to text
            }
        })
        val activity = themedActivity()
        // A real RecyclerView inside a themed activity lets the row inflate its views with the
        // app's theme.
        val list = RecyclerView(activity).apply { layoutManager = LinearLayoutManager(activity); this.adapter = adapter }
        activity.setContentView(list)
        val price = StringScreenElementKey("price")
        adapter.replaceItems(listOf(TextFieldElement(key = price, inputType = InputType.PRICE, text = "1500000")))
        shadowOf(Looper.getMainLooper()).idle()
        val field = list.getChildAt(0).findViewById<TextFieldView>(R.id.textFieldView)
        // The expected text comes from the default locale's NumberFormat, so it matches on any
        // locale the test runs under.
        assertEquals(NumberFormat.getInstance().format(1500000), field.getText().toString())
        // The stray letter is dropped and the digits are kept, so 2500000 is shown grouped.
        field.setText("25000x00")
        assertEquals(NumberFormat.getInstance().format(2500000), field.getText().toString())
        // The listener gets the grouped text as shown in the field, reported under the price key.
        assertEquals(price to NumberFormat.getInstance().format(2500000), reported.last())
    }
}
