/*
 * Binds each remuneration document to a cell. onCreateViewHolder builds one CellViewV2 per holder,
 * and each bind fills it again with the name, an optional comment and a status item on the right.
 */
package com.quararo.ticketsries.remunerationold.sellbuy

import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import androidx.recyclerview.widget.RecyclerView
import com.core.stuffs.android.recycler.EasyDelegate
import com.core.stuffs.resources.ColorDesc
import com.veltario.uikit.cell.CellV2Item
import com.veltario.uikit.cell.CellViewV2
import com.veltario.uikit.cell.toSubhead
import com.veltario.uikit.cell.toSubheadTiny
import com.quararo.ticketsries.R
import com.quararo.ticketsries.data.remuneration.RemunerationDocumentUi

internal class RemunerationDelegate : EasyDelegate<RemunerationDocumentUi, RemunerationDocumentUi, RemunerationDelegate.RemunerationViewHolder>() {

    /**
     * Returning true for every item means this delegate handles all rows of the adapter.
     */
    override fun isForViewType(item: RemunerationDocumentUi) = true

    override fun onCreateViewHolder(parent: ViewGroup): RemunerationViewHolder {
        val v = CellViewV2.make (
                context = parent.context,
                styleRes = R.style.CellV2TwoTextUnits_SubheadTiny) {
                background = AppCompatResources.getDrawable(context, R.drawable.selectable_row_background)
        }
        return RemunerationViewHolder(v)
    }

    override fun onBindViewHolder(item: RemunerationDocumentUi, holder: RemunerationViewHolder, payloads: List<Any>) {
        val view = holder.view
        // A null, empty or whitespace-only comment selects the single-text subhead layout.
        // Otherwise the comment becomes the second text.
        if (item.comment.isNullOrBlank()) {
            view.toSubhead(
                    textFirst = item.name,
            )
        } else {
            view.toSubheadTiny(
                    textFirst = item.name,
                    textSecond = item.comment
            )
        }
        // This runs after either layout call, so the name is limited to one line in both cases.
        view.decorateTextFirst { setMaxLines(1) }
        // This is assigned in both branches on every bind, so a recycled cell never keeps the
        // previous row's right-side item. A null state shows the success check icon instead of
        // state metadata.
        view.itemRightSecond = if (item.state != null) {
            CellV2Item.MetaRes(item.state.toInt(), item.stateStyle)
        } else {
            CellV2Item.IconRes(R.drawable.ic_check_outline, ColorDesc.systemSuccess)
        }
    }

    /**
     * The cell is typed as CellViewV2, so onBindViewHolder can call its cell setters without a
     * cast.
     */
    class RemunerationViewHolder(val view: CellViewV2) : RecyclerView.ViewHolder(view)
}
