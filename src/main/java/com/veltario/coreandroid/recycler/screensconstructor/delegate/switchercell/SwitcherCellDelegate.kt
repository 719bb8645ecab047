/*
 * Binds SwitcherCellElement items to a CellViewV2 that holds a switcher, and leaves text placement
 * to subclasses. onBindViewHolder resolves the texts, applies the checked state and installs a
 * listener that reports user toggles, with the item's key, to the optional Listener.
 */
package com.veltario.coreandroid.recycler.screensconstructor.delegate.switchercell

import androidx.recyclerview.widget.RecyclerView
import com.core.stuffs.android.recycler.EasyDelegate
import com.veltario.coreandroid.recycler.screensconstructor.ScreenElementKey
import com.veltario.coreandroid.recycler.screensconstructor.element.SwitcherCellElement
import com.veltario.uikit.cell.CellViewV2
import com.veltario.uikit.cell.setSwitcherChecked
import com.veltario.uikit.cell.setSwitcherCheckedListener

abstract class SwitcherCellDelegate(private val listener: Listener?) :
    EasyDelegate<Any, SwitcherCellElement, SwitcherCellDelegate.SwitcherDelegateHolder>() {
    class SwitcherDelegateHolder(val view: CellViewV2) : RecyclerView.ViewHolder(view)

    interface Listener {
        fun onSwitcherCheckedChanged(key: ScreenElementKey?, state: Boolean)
    }

    /**
     * Subclasses decide which of the two resolved texts appear and how; either text may be null.
     */
    abstract fun CellViewV2.setTexts(firstText: String?, secondText: String?)

    override fun onBindViewHolder(
        item: SwitcherCellElement,
        holder: SwitcherDelegateHolder,
        payloads: List<Any>
    ) {
        val view = holder.view
        // Texts are only refreshed on a full bind, not on a switcher-only update
        if (!payloads.contains("SWITCHER_PAYLOAD"))
            // A literal titleText takes precedence over the title resource, and the subtitle comes
            // only from a resource id.
            view.setTexts(
                firstText = item.titleText
                    ?: (item.title?.let { view.context.getString(it) }),
                secondText = item.subtitle?.let { view.context.getString(it) }
            )
        view.setSwitcherChecked(item.isChecked)
        // The listener is set on each bind, so the lambda reports the key of the item currently
        // bound to this holder.
        view.setSwitcherCheckedListener { checked, byUserInput ->
            if (byUserInput) {
                listener?.onSwitcherCheckedChanged(item.key, checked)
                view.setSwitcherChecked(checked)
            }
        }
    }

    companion object
}
