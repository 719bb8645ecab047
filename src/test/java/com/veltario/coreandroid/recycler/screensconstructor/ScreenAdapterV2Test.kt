package com.veltario.coreandroid.recycler.screensconstructor

import androidx.recyclerview.widget.RecyclerView
import com.veltario.coreandroid.recycler.screensconstructor.element.textfield.TextFieldElement
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The screens constructor's list rules that its forms rest on: rows are kept by key, and a form can scroll to a field. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ScreenAdapterV2Test {

    private val updates = mutableListOf<String>()

    private val adapter = ScreenAdapterV2().apply {
        registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onChanged() { updates += "all" }
            override fun onItemRangeChanged(positionStart: Int, itemCount: Int, payload: Any?) { updates += "changed $positionStart" }
            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) { updates += "inserted $positionStart" }
            override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) { updates += "removed $positionStart" }
            override fun onItemRangeMoved(fromPosition: Int, toPosition: Int, itemCount: Int) { updates += "moved $fromPosition" }
        })
    }

    private fun field(key: String, text: String = "") = TextFieldElement(key = StringScreenElementKey(key), text = text)

    @Test
    fun aFieldWhoseTextChangesIsReboundInItsPlaceButKeptAsTypedWhenReplacedWithoutBind() {
        adapter.replaceItems(listOf(field("price", "100"), field("area", "40")))
        updates.clear()
        adapter.replaceItems(listOf(field("price", "200"), field("area", "40")))
        assertEquals(listOf("changed 0"), updates)
        updates.clear()
        // As the ticket editor sends each typed value back: the field the user types in is not rebound under them.
        adapter.replaceWithoutBind(listOf(field("price", "2000"), field("area", "40")))
        assertEquals(emptyList<String>(), updates)
        assertEquals("2000", (adapter.items[0] as TextFieldElement).text)
    }

    @Test
    fun theScrollTargetOfAFieldLiesBeyondItBelowTheFirstShownRowAndBeforeItAbove() {
        adapter.replaceItems((0..9).map { field("f$it") })
        assertEquals(7, adapter.getPositionForScroll(StringScreenElementKey("f5"), firstVisiblePosition = 3))
        assertEquals(1, adapter.getPositionForScroll(StringScreenElementKey("f2"), firstVisiblePosition = 3))
        assertEquals(0, adapter.getPositionForScroll(StringScreenElementKey("f0"), firstVisiblePosition = 3))
        assertEquals(-1, adapter.getPositionForScroll(StringScreenElementKey("missing"), firstVisiblePosition = 3))
    }
}
