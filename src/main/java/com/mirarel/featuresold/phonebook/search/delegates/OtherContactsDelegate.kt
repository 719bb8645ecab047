/*
 * Renders agent and agency search results as one-line cells with a chevron, both through one
 * delegate typed on Any. onBindViewHolder casts the item to BaseContactPreviewUI to show its name,
 * then branches on the concrete type. Agents may get an agency-name subhead and report clicks
 * through onAgentContactClick, while agencies report through onAgencyContactClick. Each click path
 * drops repeats within two seconds before calling the optional listener with the item id.
 */
package com.mirarel.featuresold.phonebook.search.delegates

import android.os.SystemClock
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import com.core.models.data.specialist.contact.BaseContactPreviewUI
import com.core.stuffs.android.recycler.EasyDelegate
import com.core.stuffs.resources.ColorDesc
import com.veltario.uikit.cell.CellV2Item
import com.veltario.uikit.cell.CellViewV2
import com.veltario.uikit.cell.toTinySubhead
import com.mirarel.R
import com.mirarel.featuresold.phonebook.AgencyPreviewUI
import com.mirarel.featuresold.phonebook.AgentPreviewUI
import com.mirarel.featuresold.phonebook.search.SearchAdapter

class OtherContactsDelegate(
    private val listener: SearchAdapter.Listener?
) : EasyDelegate<Any, Any, OtherContactViewHolder>() {

    override fun isForViewType(item: Any): Boolean {
        // Items are claimed only for these two types, and onBindViewHolder relies on that for its
        // cast.
        return item is AgentPreviewUI || item is AgencyPreviewUI
    }

    override fun onCreateViewHolder(parent: ViewGroup): OtherContactViewHolder {
        val v = CellViewV2.make(parent.context, R.style.CellV2OneTextUnit_Subhead) {
            background = AppCompatResources.getDrawable(context, R.drawable.selectable_row_background)
            setItemRightSecond(
                CellV2Item.IconRes(R.drawable.ic_chevron_right, ColorDesc.iconNormal)
            )
        }
        return OtherContactViewHolder(v)
    }

    override fun onBindViewHolder(
        item: Any,
        holder: OtherContactViewHolder,
        payloads: List<Any>
    ) {
        // The cast throws ClassCastException for an item that is not a BaseContactPreviewUI; after
        // it, item.name is read with no further checks.
        item as BaseContactPreviewUI
        val view = holder.view
        view.decorateTextFirst { setText(item.name) }
        if (item is AgentPreviewUI) {
            // A blank or empty agency name skips the subhead and leaves only the name set above;
            // otherwise the agency name goes first and the agent name second.
            item.agencyName.takeIf { it.isNotBlank() }?.also {
                view.toTinySubhead(
                    textFirst = it,
                    textSecond = item.name
                )
            }

            // Ignores repeated clicks within 2 seconds
            view.setOnClickListener(object : View.OnClickListener {
                private var mLastClickTime = 0L

                override fun onClick(v: View) {
                    // The window counts from the last accepted click: if one is accepted at 5,000
                    // ms, a tap at 6,999 ms is dropped.
                    if (SystemClock.elapsedRealtime() - mLastClickTime < 2000L) {
                        return
                    }
                    mLastClickTime = SystemClock.elapsedRealtime()
                    listener?.onAgentContactClick(item.id)
                }
            })
        } else if (item is AgencyPreviewUI) {
            view.setOnClickListener(object : View.OnClickListener {
                private var mLastClickTime = 0L

                override fun onClick(v: View) {
                    if (SystemClock.elapsedRealtime() - mLastClickTime < 2000L) {
                        return
                    }
                    mLastClickTime = SystemClock.elapsedRealtime()
                    listener?.onAgencyContactClick(item.id)
                }
            })
        }

    }
}
