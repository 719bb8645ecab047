/*
 * Binds a CardPeopleBoxElement onto a CardPeopleBoxView that is built in code, not inflated. Each
 * bind sets the text and avatar and toggles a favorite star. It also installs a fresh click
 * listener that debounces taps and passes the element's id to the optional Listener.
 */
package com.veltario.coreandroid.recycler.screensconstructor.delegate

import android.os.SystemClock
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import com.core.stuffs.android.recycler.EasyDelegate
import com.veltario.coreandroid.R
import com.veltario.coreandroid.recycler.screensconstructor.element.CardPeopleBoxElement
import com.veltario.uikit.cards.people.box.CardPeopleBoxView
import com.veltario.uikit.help.AvatarParams
import com.veltario.uikit.image.circle.CircleBoxCorner

class CardPeopleBoxDelegate(
    val listener: Listener?
) : EasyDelegate<Any, CardPeopleBoxElement, CardPeopleBoxCellHolder>() {

    override fun isForViewType(item: Any): Boolean = item is CardPeopleBoxElement

    override fun onCreateViewHolder(parent: ViewGroup): CardPeopleBoxCellHolder {
        return CardPeopleBoxCellHolder(
            CardPeopleBoxView.make(
                context = parent.context,
                styleRes =  R.style.CardPeopleBox
            ) {
                background = AppCompatResources.getDrawable(
                    context, R.drawable.selectable_row_background
                )
            }
        )
    }

    override fun onBindViewHolder(
        item: CardPeopleBoxElement,
        holder: CardPeopleBoxCellHolder,
        payloads: List<Any>
    ) {
        with(holder.view) {
            setText(item.text)

            decorateAvatar {
                loadAvatar(
                    AvatarParams.x40(url = item.avatarUrl, fio = item.text)
                )

                // The star is removed for non-favorites so a recycled view does not keep it from
                // an earlier item.
                if (item.isFavorite) {
                    setIcon(corner = CircleBoxCorner.TOP_RIGHT, imageRes = R.drawable.flaky_star)
                } else {
                    removeViewInCorner(corner = CircleBoxCorner.TOP_RIGHT)
                }
            }

            // A new listener is created on every bind, so mLastClickTime starts at 0 for each
            // bound item and the captured item's id is the one reported. For example, a tap at
            // 10000 ms elapsed is accepted, one at 11500 (gap 1500) is dropped, and one at 12100
            // (gap 2100) is accepted. Only accepted taps update the stored time.
            setOnClickListener(object : View.OnClickListener {
                private var mLastClickTime: Long = 0
                override fun onClick(v: View) {
                    // Ignore repeated clicks within the delay
                    if (SystemClock.elapsedRealtime() - mLastClickTime < 2000L) {
                        return
                    }
                    mLastClickTime = SystemClock.elapsedRealtime()

                    listener?.onCardPeopleBoxClickListener(item.id)
                }
            })
        }
    }

    interface Listener {
        fun onCardPeopleBoxClickListener(id: Long)
    }
}
