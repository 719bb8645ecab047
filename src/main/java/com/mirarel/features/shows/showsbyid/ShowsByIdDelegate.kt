/*
 * Renders ShowByTicketPreviewUi items as clickable CellViewV2 rows in a RecyclerView.
 * onCreateViewHolder builds the parts that never change: the selectable background and the
 * trailing chevron. onBindViewHolder then chooses one of three cell layouts from which optional
 * texts are present, and caps each text to one line. Taps go to the constructor-supplied Listener
 * with the item id, and repeat taps within two seconds are dropped.
 */
package com.mirarel.features.shows.showsbyid

import android.os.SystemClock
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import androidx.recyclerview.widget.RecyclerView
import com.core.stuffs.android.recycler.EasyDelegate
import com.core.stuffs.numbers.isNotNullOrEmpty
import com.core.stuffs.resources.ColorDesc
import com.veltario.models.data.shows.showbyticket.ShowByTicketPreviewUi
import com.veltario.uikit.cell.CellV2Item
import com.veltario.uikit.cell.CellViewV2
import com.veltario.uikit.cell.toSubhead
import com.veltario.uikit.cell.toSubheadBody
import com.veltario.uikit.cell.toSubheadBodyBody
import com.mirarel.R

class ShowsByIdDelegate(
    private val listener: Listener
) : EasyDelegate<Any, ShowByTicketPreviewUi, ShowsByIdDelegate.ShowsByIdViewHolder>() {

    class ShowsByIdViewHolder(val view: CellViewV2) : RecyclerView.ViewHolder(view)

    interface Listener {

        fun onShowClick(showId: Long)
    }

    override fun isForViewType(item: Any): Boolean = item is ShowByTicketPreviewUi

    override fun onCreateViewHolder(parent: ViewGroup): ShowsByIdViewHolder {
        // Built once per holder. Nothing here depends on an item, so recycled rows keep the
        // background and chevron without rebinding them.
        val v = CellViewV2.make(parent.context, R.style.CellV2Common) {
            background = AppCompatResources.getDrawable(
                context,
                R.drawable.selectable_row_background
            )
            setItemRightSecond(
                CellV2Item.IconRes(
                    R.drawable.ic_chevron_right,
                    ColorDesc.iconNormal
                )
            )
        }
        return ShowsByIdViewHolder(v)
    }

    override fun onBindViewHolder(
        item: ShowByTicketPreviewUi,
        holder: ShowsByIdViewHolder,
        payloads: List<Any>
    ) {
        val view = holder.view
        // Layout rules: only secondText gives a subhead plus body, and only thirdText puts
        // thirdText in that body slot. Both give three lines, and neither (null or empty) gives
        // just the headline. For example, secondText "" with thirdText "Row 5" takes the second
        // branch and shows two lines.
        if (item.secondText.isNotNullOrEmpty()
            && item.thirdText.isNullOrEmpty()) {
            view.toSubheadBody(
                textFirst = item.firstText,
                textSecond = item.secondText!!,
            )
        } else if (item.secondText.isNullOrEmpty()
            && item.thirdText.isNotNullOrEmpty()) {
            view.toSubheadBody(
                textFirst = item.firstText,
                textSecond = item.thirdText!!,
            )
        } else if (item.secondText.isNotNullOrEmpty()
            && item.thirdText.isNotNullOrEmpty()) {
            view.toSubheadBodyBody(
                headline = item.firstText,
                body1 = item.secondText!!,
                body2 = item.thirdText!!,
            )
        } else {
            view.toSubhead(
                textFirst = item.firstText,
            )
        }

        // These run after the layout call on every bind, so each visible line is limited to one
        // line whichever branch ran.
        view.decorateTextFirst {
            setMaxLines(1)
        }
        view.decorateTextSecond {
            setMaxLines(1)
        }
        view.decorateTextThird {
            setMaxLines(1)
        }
        // A fresh listener object is created on each bind, so mLastClickTime starts at 0 per bind.
        // The throttle only spans taps on the same binding.
        view.setOnClickListener(object: View.OnClickListener {

            private var mLastClickTime: Long = 0
            override fun onClick(v: View) {
                // Ignore repeated clicks within the delay
                if ((SystemClock.elapsedRealtime() - mLastClickTime < 2000L)) {
                    return
                }
                mLastClickTime = SystemClock.elapsedRealtime()

                // Uses the item captured by this bind, so the id matches what the row currently
                // shows.
                listener.onShowClick(item.id)
            }
        })
    }
}
