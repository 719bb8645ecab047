package com.quararo.ticketsries.internaltickets.stickersandbanners.create.sticker.district

import android.widget.FrameLayout
import com.mirarel.AppStart.themedActivity
import com.veltario.models.data.internaltickets.stickersandbanners.sticker.district.StickingDistrictUi
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The sticking districts' rows as the districts dialog binds them: a row reports the sticker count typed in it under its own district. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class StickingDistrictAdapterTest {

    @Test
    fun aRecycledRowReportsOnlyWhatIsTypedInItAndUnderTheDistrictItNowShows() {
        val reported = mutableListOf<Pair<Int, String>>()
        val adapter = StickingDistrictAdapter(object : StickingDistrictDelegate.Listener {
            override fun onTextFocusChangeListener(id: Int, stickerCount: String) { reported += id to stickerCount }
            override fun onDistrictClick(id: Int) = Unit
            override fun onClearDistrictClick(id: Int) = Unit
            override fun onDeleteClick(id: Int) = Unit
        })
        val parent = FrameLayout(themedActivity())
        adapter.replaceItems(listOf(StickingDistrictUi(id = 1, stickerCount = 5), StickingDistrictUi(id = 2, stickerCount = 7)), false, false, true)
        // One row's view shows district 1 and is then recycled for district 2, as the list does when scrolled.
        val row = adapter.createViewHolder(parent, adapter.getItemViewType(0)) as StickingDistrictDelegate.StickingDistrictViewHolder
        adapter.bindViewHolder(row, 0)
        adapter.bindViewHolder(row, 1)
        row.stickerCount.setText("9")
        assertEquals(listOf(2 to "9"), reported)
    }
}
