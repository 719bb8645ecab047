/*
 * Binds elements through the first ScreenAdapter into a list shown on screen. It then inspects the
 * row views, to check that rebinding a row clears what its new element leaves unset and that a
 * helper text becomes an error only for a field in error.
 */
package com.veltario.coreandroid.recycler.screensconstructor

import android.os.Looper
import android.widget.ImageView
import com.core.stuffs.resources.ColorDesc
import com.mirarel.AppStart.shownList
import com.mirarel.R
import com.veltario.coreandroid.recycler.screensconstructor.element.DoubleEditTextElement
import com.veltario.coreandroid.recycler.screensconstructor.element.IconTintButtonElement
import com.veltario.coreandroid.recycler.screensconstructor.element.textfield.TextFieldElement
import com.veltario.uikit.TextInputLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The first screens constructor's rows as its screens bind them: a rebound row shows the new element alone, a helper stays a helper. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ScreenAdapterTest {

    private val adapter = ScreenAdapter()

    private fun show(vararg items: Any) {
        adapter.replaceItems(items.toList())
        // Running the main looper's queued work lets the list lay out and bind the new items
        // before the views are read.
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun aButtonRowReboundWithoutIconsShowsNoneOfThePreviousOnes() {
        val list = shownList(adapter)
        // The same key is used for both binds, so the second element rebinds the existing row
        // instead of adding a new one.
        fun site(icons: Boolean) = IconTintButtonElement(key = StringScreenElementKey("site"), text = "agency.example",
            beforeTextDrawable = R.drawable.ic_baseline_public.takeIf { icons }, beforeTextDrawableTint = ColorDesc.accentNormal.takeIf { icons },
            afterTextDrawable = R.drawable.ic_chevron_right.takeIf { icons })
        show(site(icons = true))
        // The row view is captured once and read again after the rebind, so any drawable that is
        // still set was left over from the first bind.
        val row = list.getChildAt(0)
        assertNotNull(row.findViewById<ImageView>(R.id.before_text_image).drawable)
        show(site(icons = false))
        assertNull(row.findViewById<ImageView>(R.id.before_text_image).drawable)
        assertNull(row.findViewById<ImageView>(R.id.after_text_image).drawable)
    }

    @Test
    fun aFieldWithAHelperShowsItAsAnErrorOnlyWhenTheFieldIsInError() {
        val list = shownList(adapter)
        show(DoubleEditTextElement(firstElement = TextFieldElement(helperRes = R.string.shared_fio),
            secondElement = TextFieldElement(helperRes = R.string.shared_fio, isError = true)))
        val row = list.getChildAt(0)
        val helper = list.context.getString(R.string.shared_fio)
        // The first field has a helper but is not in error, so its layout shows no error at all.
        assertNull(row.findViewById<TextInputLayout>(R.id.firstInputLayout).error)
        // The second field is in error, so its helper text is shown as the layout's error.
        assertEquals(helper, row.findViewById<TextInputLayout>(R.id.secondInputLayout).error.toString())
    }
}
