/*
 * Builds and binds checkbox cells for AdsPlatformUi items and reports the user's toggles to the
 * Listener with the platform id and the new state. Each bind sets the checked state and
 * re-registers the toggle listener. The name, period and price texts are rebound only when
 * STATE_PAYLOAD is absent, as on a first bind or a full rebind.
 */
package com.mirarel.featuresold.ads.addsubmiting.delegates

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.core.models.data.ads.AdsPlatformUi
import com.core.stuffs.android.recycler.EasyDelegate
import com.core.stuffs.resources.DrawableDesc
import com.veltario.uikit.cell.CellV2Item
import com.veltario.uikit.cell.CellViewV2
import com.veltario.uikit.cell.setControlChecked
import com.veltario.uikit.cell.setControlCheckedListener
import com.veltario.uikit.controls.ControlStyle
import com.mirarel.R

class AdsPlatformDelegate(private val listener: Listener) :
    EasyDelegate<Any, AdsPlatformUi, AdsPlatformDelegate.ViewHolder>() {

    interface Listener {
        fun onSelectPlatform(id: Long, isSelect: Boolean)
    }

    override fun isForViewType(item: Any): Boolean {
        return item is AdsPlatformUi
    }

    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        val cell = CellViewV2.make(
            context = parent.context,
            styleRes = R.style.CellV2TwoTextUnits_SubheadTiny,
        ) {
            background = DrawableDesc.Resource(R.drawable.selectable_row_background).create(parent.context)
            setItemRightSecond(
                CellV2Item.Control(ControlStyle.CheckBox)
            )
        }

        return ViewHolder(cell)
    }

    override fun onBindViewHolder(item: AdsPlatformUi, holder: ViewHolder, payloads: List<Any>) {
        val cell = holder.cell
        // The checked state is applied on every bind, including payload-only binds, so a selection
        // change reaches the checkbox without touching the texts.
        cell.setControlChecked(item.isSelect)
        if (!payloads.contains(STATE_PAYLOAD)) {
            cell.decorateTextFirst {
                setText(item.platformName)
            }
            cell.decorateTextSecond {
                setText(item.placementPeriod)
            }
            // A null or empty price clears the right meta slot. Otherwise price and symbol are
            // joined with a space, so price "500" and symbol "$" show as "500 $".
            cell.itemRightFirst = if (item.price.isNullOrEmpty()) CellV2Item.None
            else CellV2Item.Meta(item.price + " " + item.currencySymbol)

        }

        // The fromUser check stops the setControlChecked call above from being reported back to
        // the listener. Registering on each bind captures the current item, so the reported id
        // always matches the row.
        cell.setControlCheckedListener(200) { isChecked, fromUser ->
            if (fromUser) listener.onSelectPlatform(item.platformId, isChecked)
        }
    }

    class ViewHolder(val cell: CellViewV2) : RecyclerView.ViewHolder(cell)

    companion object {
        /**
         * PlatformsAdapter's diff callback returns this same string, and the bind step checks for
         * it.
         */
        const val STATE_PAYLOAD = "STATE_PAYLOAD"
    }

}
