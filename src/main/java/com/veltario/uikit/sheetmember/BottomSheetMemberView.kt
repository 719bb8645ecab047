/*
 * Shows a list of members in a bottom sheet that stays hidden until a non-empty list arrives.
 * initListener must run first, because it creates the adapter; before that, setMembers only
 * changes the sheet's state and its items are dropped. Each call to setMembers scrolls to the top,
 * replaces the items, and then either hides the sheet or collapses it to a peek height chosen by
 * the member count. Sheet state changes reach the single visibility listener as a boolean.
 */
package com.veltario.uikit.sheetmember

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.veltario.uikit.R
import com.veltario.uikit.sheetmember.memberadapter.MemberAdapter
import com.veltario.uikit.sheetmember.memberadapter.MemberDelegate
import com.veltario.uikit.sheetmember.memberadapter.MemberElement
import com.google.android.material.bottomsheet.BottomSheetBehavior

class BottomSheetMemberView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes) {

    /**
     * Stays null until initListener runs, and the safe call in setMembers turns item replacement
     * into a no-op until then.
     */
    private var memberAdapter: MemberAdapter? = null
    private val members: RecyclerView
    private val bottomSheet: FrameLayout
    private val bottomSheetBehavior: BottomSheetBehavior<FrameLayout>
    private var changeVisibilityListener: ((Boolean) -> Unit)? = null

    init {
        inflate(context, R.layout.view_bottom_sheet_member, this)

        members = findViewById(R.id.members)
        bottomSheet = findViewById(R.id.bottomSheet)
        bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet)
        // Starting hidden means nothing shows until setMembers receives a non-empty list.
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN
        bottomSheetBehavior.setBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                // Only the collapsed state reports true, so expanding, dragging, settling and
                // hiding all report false.
                changeVisibilityListener?.invoke(newState == BottomSheetBehavior.STATE_COLLAPSED)
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) = Unit
        })
    }

    fun initListener(listener: MemberDelegate.Listener) {
        members.apply {
            // The new adapter is also kept in memberAdapter, so a second call swaps in a fresh,
            // empty adapter.
            adapter = MemberAdapter(listener).also { memberAdapter = it }
            layoutManager = LinearLayoutManager(context)
            // With no item animator, a replaced list appears at once without change animations.
            itemAnimator = null
        }
    }

    fun setMembers(members: List<MemberElement>) {
        // Scrolling to the first row keeps a new list from opening at the old list's scroll
        // position.
        scrollMembersToTop()
        memberAdapter?.replaceItems(members, true)
        // An empty list hides the sheet. Four or more members use offset_182 as the peek height,
        // and one to three use offset_156; for example, 3 members get offset_156.
        if (members.isEmpty()) hideBottomSheet()
        else showBottomSheet(
            context.resources.getDimensionPixelSize(
                if (members.size > 3) R.dimen.offset_182 else R.dimen.offset_156
            )
        )
    }

    fun hideBottomSheet() {
        // The peek height is zeroed before hiding, so no strip is left reserved for the sheet.
        bottomSheetBehavior.peekHeight = 0
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN
    }

    fun setOnVisibilityChangeListener(listener: ((Boolean) -> Unit)) {
        // Only one listener is kept, and each call replaces the previous one.
        changeVisibilityListener = listener
    }

    private fun scrollMembersToTop() {
        members.scrollToPosition(0)
    }

    private fun showBottomSheet(peekHeight: Int) {
        // The state is set to collapsed first, and then the peek height decides how much of the
        // sheet shows.
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
        bottomSheetBehavior.peekHeight = peekHeight
    }
}
