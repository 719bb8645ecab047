/*
 * Binds CheckedElementV2 items to a CheckView that fills the list width. On each bind it copies
 * the checked flag, the single-line mode, the vertical padding and the title resource onto the
 * view. The change listener is cleared before isChecked is set and attached again afterwards.
 */
package com.veltario.coreandroid.recycler.screensconstructor.delegate

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.core.stuffs.android.recycler.EasyDelegate
import com.veltario.coreandroid.R
import com.veltario.coreandroid.recycler.screensconstructor.element.CheckedElementV2
import com.veltario.uikit.CheckView
import com.veltario.uikit.extensions.applyPadding

class CheckedFieldDelegateV2(listener: Listener?) : EasyDelegate<Any, CheckedElementV2, CheckedFieldDelegateV2.CheckedFilterFieldHolderV2>() {

    override fun isForViewType(item: Any): Boolean = item is CheckedElementV2

    override fun onCreateViewHolder(parent: ViewGroup): CheckedFilterFieldHolderV2 {
        val view = CheckView(parent.context)
        // Width matches the parent so the row spans the list, and height wraps the content.
        view.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        return CheckedFilterFieldHolderV2(view)
    }

    override fun onBindViewHolder(item: CheckedElementV2, holder: CheckedFilterFieldHolderV2, payloads: List<Any>) {
        val view = holder.view
        // Clearing the listener first means that setting isChecked on a reused view does not fire
        // the listener left by an earlier binding.
        view.setOnCheckedChangeListener(null)
        // Single-line titles get spacing_empty at top and bottom, and other titles get spacing_m.
        // Padding is set on every bind because a reused view may still carry the other value.
        val verticalPadding = if (item.isSingleLineTitle) R.dimen.spacing_empty else R.dimen.spacing_m
        view.applyPadding(paddingTop = verticalPadding, paddingBottom = verticalPadding)
        view.isChecked = item.isChecked
        view.isSingleLine = item.isSingleLineTitle
        view.setOnCheckedChangeListener { _, _ ->
            this::class.java
        }
        // titleRes is a string resource id, resolved by the view.
        view.setText(item.titleRes)
    }

    class CheckedFilterFieldHolderV2(val view: CheckView) : RecyclerView.ViewHolder(view)

    interface Listener
}
