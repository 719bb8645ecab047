/*
 * Renders an ExpandListButton item as a horizontally centred text-and-icon button inside a
 * full-width frame. Each bind sets the label from remainingCount and wires a click that reports
 * the bound position to OnExpandListListener.onExpandClicked.
 */
package com.mirarel.features.estate.delegates

import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.recyclerview.widget.RecyclerView

import com.core.stuffs.android.recycler.AdapterDelegate
import com.core.stuffs.resources.ColorDesc
import com.veltario.uikit.buttons.ButtonStyle
import com.veltario.uikit.buttons.ButtonView
import com.mirarel.R

class ExpandListButtonDelegate(private val listener: OnExpandListListener) : AdapterDelegate<List<Any>>() {

    override fun isForViewType(items: List<Any>, position: Int): Boolean {
        return items[position] is ExpandListButton
    }

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val buttonView = ButtonView.make(parent.context, ButtonStyle.TextIcon) {
            it.setIcon(R.drawable.ic_expand_more, ColorDesc.accentNormal)
        }
        val frameLayout = FrameLayout(parent.context).apply {
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            addView(buttonView)
        }
        (buttonView.layoutParams as FrameLayout.LayoutParams).apply {
            // Centres the button within the match-parent row.
            gravity = Gravity.CENTER_HORIZONTAL
        }
        buttonView.apply {
            layoutParams = layoutParams
        }

        return ExpandListButtonViewHolder(buttonView, frameLayout)
    }

    override fun onBindViewHolder(
        items: List<Any>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: List<Any>
    ) {
        holder as ExpandListButtonViewHolder
        val item = items[position] as ExpandListButton

        // The position is captured at bind time, not read from the holder on click, so if items
        // shift without a rebind the old index is reported.
        holder.view.setOnClickListener {
            listener.onExpandClicked(position)
        }

        // remainingCount is passed as text into photo_show_all; for example, 7 becomes the
        // argument "7".
        holder.view.setText(holder.view.resources.getString(R.string.photo_show_all, item.remainingCount.toString()))
    }
    class ExpandListButtonViewHolder(val view: ButtonView, container: ViewGroup) : RecyclerView.ViewHolder(container)
}
