/*
 * Renders StubItem entries among mixed Any items. Each holder gets a StubView that fills its
 * parent, and binding pushes the item's texts, icon, tint and callbacks into it, showing the extra
 * action only when one is set.
 */
package com.veltario.coreandroid.recycler.paginationadapter

import android.view.ViewGroup
import com.core.stuffs.android.recycler.EasyDelegate
import com.veltario.uikit.StubView

class StubDelegate :
    EasyDelegate<Any, StubItem, StubViewHolder>() {

    override fun isForViewType(item: Any): Boolean {
        return item is StubItem
    }

    override fun onCreateViewHolder(parent: ViewGroup): StubViewHolder {
        val stubView = StubView(parent.context).apply {
            // MATCH_PARENT in both directions makes the stub take the parent's full width and
            // height.
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        }
        return StubViewHolder(stubView)
    }

    override fun onBindViewHolder(
        item: StubItem,
        holder: StubViewHolder,
        payloads: List<Any>
    ) {
        holder.stub.fill(
            item.title,
            item.description,
            item.errorActionText,
            item.errorAction,
            item.icon,
            iconTintDesc = item.iconTintDesc,
            isActionVisible = item.action != null,
            actionTextRes = item.actionTextRes
        )

        // When action is null, no listener is set here, and isActionVisible above hides the action
        // instead.
        item.action?.apply {
            holder.stub.setOnActionListener(this)
        }
    }
}
