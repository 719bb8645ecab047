/*
 * Renders specialist search results as people cards in a RecyclerView list. onCreateViewHolder
 * builds each full-width card once, with a selectable background and a right chevron.
 * onBindViewHolder fills the card from a SpecialistPreviewUi: the name, a line with id and
 * position, the avatar and a favorite star. Clicks reach the optional SearchAdapter.Listener with
 * the specialist id, at most once per two seconds.
 */
package com.mirarel.featuresold.phonebook.search.delegates

import android.os.SystemClock
import android.view.View
import android.view.ViewGroup
import com.core.stuffs.android.recycler.EasyDelegate
import com.core.stuffs.resources.ColorDesc
import com.veltario.glide.VeltarioImage
import com.veltario.uikit.cards.people.CardPeopleView
import com.veltario.uikit.cell.CellV2Item
import com.veltario.uikit.help.AvatarParams
import com.veltario.uikit.image.circle.CircleBoxCorner
import com.mirarel.R
import com.mirarel.featuresold.phonebook.search.SearchAdapter
import com.mirarel.featuresold.speciallist.SpecialistPreviewUi

class ContactDelegate(
    private val listener: SearchAdapter.Listener?
) : EasyDelegate<Any, SpecialistPreviewUi, ContactViewHolder>() {

    /**
     * Only SpecialistPreviewUi items are claimed, so onBindViewHolder can take that type directly.
     */
    override fun isForViewType(item: Any): Boolean {
        return item is SpecialistPreviewUi
    }

    override fun onCreateViewHolder(parent: ViewGroup): ContactViewHolder {
        val view = CardPeopleView.Builder(
            parent.context,
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT,
            R.style.CardPeople_Wide
        ).build {
            it.setBackgroundResource(R.drawable.selectable_row_background)
            it.setItemRightSecond(
                CellV2Item.IconRes(R.drawable.ic_chevron_right, ColorDesc.iconNormal)
            )
        }
        return ContactViewHolder(view)
    }

    override fun onBindViewHolder(
        item: SpecialistPreviewUi,
        holder: ContactViewHolder,
        payloads: List<Any>
    ) {
        val view = holder.view
        view.decorateFirstText { setText(item.fio) }
        view.decorateSecondText {
            // The format resource receives the id first and the position second.
            setText(view.context.getString(R.string.pb_id_position_specialist, item.id, item.position))
        }
        view.decorateAvatar {
            loadAvatar(
                AvatarParams.x40(
                    url = item.avatar.forSize(VeltarioImage.Size.W640H480),
                    fio = item.fio
                )
            )
            // Both branches are needed because holders are reused: without the removal, a star
            // from an earlier favorite row would stay on a non-favorite one.
            if (item.isFavorite) {
                setIcon(CircleBoxCorner.TOP_RIGHT, R.drawable.flaky_star)
            } else {
                removeViewInCorner(CircleBoxCorner.TOP_RIGHT)
            }
        }

        // Ignores repeated clicks within 2 seconds
        view.setOnClickListener(object : View.OnClickListener {
            private var mLastClickTime = 0L

            override fun onClick(v: View) {
                // For example, a click accepted at 10,000 ms sets mLastClickTime, a click at
                // 11,500 ms is dropped because 1,500 < 2,000, and one at 12,000 ms passes. A new
                // listener is made on every bind, so rebinding resets the window.
                if (SystemClock.elapsedRealtime() - mLastClickTime < 2000L) {
                    return
                }
                mLastClickTime = SystemClock.elapsedRealtime()
                listener?.onSpecialistContactClick(item.id)
            }
        })

    }
}
