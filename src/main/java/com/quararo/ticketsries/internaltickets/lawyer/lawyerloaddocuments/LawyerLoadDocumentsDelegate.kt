/*
 * Binds LoadedJuristicDocumentUi items to CellViewV2 rows for a list adapter and reports taps to
 * an optional Listener. Creating a holder sets the left save icon once. Binding then sets the
 * subhead text and the left icon's tap. Depending on isAllowedSendRealtor, it also sets the right
 * chevron, the background and the row click. Holders are recycled, so both branches reset these
 * three things.
 */
package com.quararo.ticketsries.internaltickets.lawyer.lawyerloaddocuments

import android.os.SystemClock
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.core.stuffs.android.recycler.EasyDelegate
import com.core.stuffs.resources.ColorDesc
import com.veltario.models.data.internaltickets.juristic.document.loaded.LoadedJuristicDocumentUi
import com.veltario.objectsui.R
import com.veltario.uikit.cell.CellV2Item
import com.veltario.uikit.cell.CellV2ItemPlace
import com.veltario.uikit.cell.CellViewV2
import com.veltario.uikit.cell.internal.TouchTarget
import com.veltario.uikit.cell.toSubhead
import com.veltario.uikit.cell.toSubheadTiny
import com.veltario.uikit.extensions.setBackgroundColor

class LawyerLoadDocumentsDelegate(private val listener: Listener?) :
    EasyDelegate<Any, LoadedJuristicDocumentUi, LawyerLoadDocumentsDelegate.ViewHolder>() {

    interface Listener {

        fun onDocumentClick(item: LoadedJuristicDocumentUi)

        fun onSendOnlineContractClick(item: LoadedJuristicDocumentUi)
    }

    class ViewHolder(val cell: CellViewV2) : RecyclerView.ViewHolder(cell)

    override fun isForViewType(item: Any): Boolean = item is LoadedJuristicDocumentUi

    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        val cell = CellViewV2.make(parent.context, R.style.CellV2Common) {
            setItemLeft(CellV2Item.IconRes(R.drawable.ic_save_alt, ColorDesc.accentNormal, TouchTarget.SIZE_48))
        }
        return ViewHolder(cell)
    }

    override fun onBindViewHolder(item: LoadedJuristicDocumentUi, holder: ViewHolder, payloads: List<Any>) = holder.cell.run {

        // Only the last entry of contractStatuses is shown. An empty list falls back to a subhead
        // with just the title.
        val contractStatus = item.contractStatuses.lastOrNull()
        if (contractStatus != null) {
            val textWithDot = "● " + this.resources.getString(contractStatus.res)
            val spannableString = SpannableStringBuilder(textWithDot)
            // The span covers range 0 until 1, which is only the leading dot, so only the dot
            // takes the status color and the status text keeps its default color.
            spannableString.setSpan(
                ForegroundColorSpan(contractStatus.color.create(context)),
                0,
                1,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            toSubheadTiny(textFirst = item.title, textSecond = spannableString)
        } else {
            toSubhead(textFirst = item.title)
        }

        decorateItemIcon(CellV2ItemPlace.LEFT) {
            // With a null listener, tapping the left icon does nothing.
            setMonkeyOnClickListener {
                listener?.onDocumentClick(item)
            }
        }

        decorateItemIcon(CellV2ItemPlace.RIGHT_SECOND) {
            setVisible(item.isAllowedSendRealtor)
        }

        if (item.isAllowedSendRealtor) {
            setItemRightSecond(CellV2Item.IconRes(resId = R.drawable.ic_chevron_right, tintDesc = ColorDesc.iconNormal))
            setBackgroundResource(R.drawable.selectable_row_background)

            // Ignores repeated clicks within 2 seconds of the last handled one
            setOnClickListener(object : View.OnClickListener {
                // This value belongs to this listener object, so each bind starts again from 0 and
                // the debounce does not carry over between binds.
                private var mLastClickTime: Long = 0
                override fun onClick(view: View) {
                    // For example, a click handled at 10000 ms blocks a click at 11500 ms, because
                    // 1500 < 2000, but lets a click at 12000 ms through.
                    if (SystemClock.elapsedRealtime() - mLastClickTime < 2000L) {
                        return
                    }
                    mLastClickTime = SystemClock.elapsedRealtime()
                    listener?.onSendOnlineContractClick(item)
                }
            })
        } else {
            // This clears the chevron, selectable background and click handler that a recycled
            // holder may still have from an allowed item.
            setItemRightSecond(CellV2Item.None)
            setBackgroundColor(ColorDesc.bgContainer)
            setOnClickListener(null)
        }
    }
}
