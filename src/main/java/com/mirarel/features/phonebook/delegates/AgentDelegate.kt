/*
 * Shows agent entries (AlienRealtorPreviewUi) of the mixed contact list as a cell with a right
 * chevron. The cell's style, background and chevron are set once when the holder is made. Each
 * bind then writes the agency and name texts and ties the click to the bound item's id, which goes
 * to the optional ContactListener.
 */
package com.mirarel.features.phonebook.delegates

import android.view.ViewGroup
import com.veltario.uikit.extensions.setOnSingleClickListener
import androidx.appcompat.content.res.AppCompatResources
import com.core.stuffs.android.recycler.EasyDelegate
import com.core.stuffs.resources.ColorDesc
import com.veltario.models.data.phonebook.alienrealtor.AlienRealtorPreviewUi
import com.veltario.uikit.cell.CellV2Item
import com.veltario.uikit.cell.CellViewV2
import com.veltario.uikit.cell.toSubhead
import com.veltario.uikit.cell.toTinySubhead
import com.mirarel.R

class AgentDelegate(
  private val listener: ContactListener?,
): EasyDelegate<Any, AlienRealtorPreviewUi, AgentViewHolder>() {

  override fun isForViewType(item: Any): Boolean = item is AlienRealtorPreviewUi

  override fun onCreateViewHolder(parent: ViewGroup): AgentViewHolder {
    val view = CellViewV2.make(parent.context, styleRes = R.style.CellV2OneTextUnit_Subhead){
      background = AppCompatResources.getDrawable(context, R.drawable.selectable_row_background)
      itemRightSecond = CellV2Item.IconRes(R.drawable.ic_chevron_right, tintDesc = ColorDesc.iconNormal)
    }
    return AgentViewHolder(view)
  }

  override fun onBindViewHolder(item: AlienRealtorPreviewUi, holder: AgentViewHolder, payloads: List<Any>) {
    with(holder.view) {

      // A blank agency, whether empty or only whitespace, gives a one-text cell with just the
      // name; otherwise the agency comes first and the name second.
      if (item.agency.isBlank()) {
        toSubhead(item.fullName)
      } else {
        toTinySubhead(item.agency,
          textSecond = item.fullName)
      }

      // The click is set again on every bind, so a recycled cell reports the id of the item it now
      // shows.
      setOnSingleClickListener {
        listener?.onAgentContactClick(item.id)
      }

    }
  }
}
