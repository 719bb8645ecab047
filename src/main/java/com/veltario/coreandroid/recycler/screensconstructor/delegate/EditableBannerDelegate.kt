/*
 * Shows EditableBannerElement items as an EditableBannerView row that is built in code, with a
 * selectable background and paddings from Offsets.All16. Binding honours partial-update payloads.
 * A CHANGE_TEXT payload rebinds only the texts, CHANGE_COLORS rebinds only the colors, and
 * anything else, including an empty payload list, rebinds both.
 */
package com.veltario.coreandroid.recycler.screensconstructor.delegate

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.core.stuffs.android.recycler.EasyDelegate
import com.veltario.coreandroid.R
import com.veltario.coreandroid.recycler.screensconstructor.element.EditableBannerElement
import com.veltario.uikit.editablebanner.EditableBannerView
import com.veltario.uikit.extensions.applyPaddings
import com.veltario.uikit.help.Offsets

class EditableBannerDelegate : EasyDelegate<Any, EditableBannerElement, EditableBannerDelegate.Holder>() {

    class Holder(val banner: EditableBannerView) : RecyclerView.ViewHolder(banner)

    override fun isForViewType(item: Any): Boolean = item is EditableBannerElement

    override fun onCreateViewHolder(parent: ViewGroup): Holder {
        val banner = EditableBannerView.make(parent.context) {
            setBackgroundResource(R.drawable.selectable_row_background)
            applyPaddings(Offsets.All16)
        }
        return Holder(banner)
    }

    override fun onBindViewHolder(item: EditableBannerElement, holder: Holder, payloads: List<Any>) {
        // CHANGE_TEXT is checked first, so a payload list that holds both keys rebinds only the
        // text.
        when {
            payloads.contains(CHANGE_TEXT) -> bindText(item, holder)
            payloads.contains(CHANGE_COLORS) -> bindColors(item, holder)
            else -> bindDefault(item, holder)
        }
    }

    /**
     * Full bind, used for first display and for payloads that hold neither key.
     */
    private fun bindDefault(item: EditableBannerElement, holder: Holder) {
        bindText(item, holder)
        bindColors(item, holder)
    }

    private fun bindText(item: EditableBannerElement, holder: Holder) {
        holder.banner.apply {
            // A null value clears the banner's text, so a reused holder does not keep the
            // earlier item's text.
            setPrimaryText(item.primaryText ?: "")

            setSecondaryText(item.secondaryText ?: "")
        }
    }

    private fun bindColors(item: EditableBannerElement, holder: Holder) {
        holder.banner.apply {
            // Null colors keep whatever the reused view already had.
            item.backgroundColor?.let { setBackgroundColor(it) }

            item.textColor?.let { setTextColor(it) }
        }
    }

    /**
     * contains compares by equals, so any payload string equal to one of these values selects the
     * matching partial bind.
     */
    companion object {
        private const val CHANGE_TEXT = "CHANGE_TEXT"
        private const val CHANGE_COLORS = "CHANGE_COLORS"
    }
}
