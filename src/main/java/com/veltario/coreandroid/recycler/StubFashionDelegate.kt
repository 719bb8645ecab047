/*
 * Binds every StubFashionItem in a recycler list to an inflated StubFashionView. It picks how to
 * fill the view from the item's subclass.
 */
package com.veltario.coreandroid.recycler

import android.view.ViewGroup
import com.core.stuffs.android.recycler.EasyDelegate
import com.core.stuffs.android.view.inflate
import com.veltario.coreandroid.R
import com.veltario.uikit.extensions.fillAsNetworkError
import com.veltario.uikit.extensions.fillAsServiceError

class StubFashionDelegate : EasyDelegate<Any, StubFashionItem, StubFashionViewHolder>() {

    override fun isForViewType(item: Any) = item is StubFashionItem

    override fun onCreateViewHolder(parent: ViewGroup) = StubFashionViewHolder(parent.inflate(R.layout.item_stub_fashion))

    override fun onBindViewHolder(item: StubFashionItem, holder: StubFashionViewHolder, payloads: List<Any>) {
        with(holder.stub) {
            // The two subclasses are matched before else. Any other StubFashionItem, including a
            // plain one, is filled from all of its fields.
            when (item) {
                is ServiceErrorFashionStubItem -> {
                    // The service error preset receives only the retry callback and whether the
                    // action is visible. The call listener is attached separately below.
                    fillAsServiceError(
                        item.errorAction,
                        isActionVisible = item.action != null || false
                    )

                    item.action?.let {
                        setOnActionListener(it)
                    }
                }
                is NoNetworkFashionStubItem -> {
                    // Only errorAction is used here; this subclass never passes an action to its
                    // base, so action stays null.
                    fillAsNetworkError(item.errorAction)
                }
                else -> {
                    fill(
                        item.title,
                        item.description,
                        item.errorActionText,
                        item.errorAction,
                        item.icon,
                        item.iconTintDesc,
                        isActionVisible = item.action != null,
                        actionTextRes = item.actionTextRes,
                        action = item.action
                    )

                    // A listener is set only when the item has an action.
                    item.action?.let {
                        setOnActionListener(it)
                    }
                }
            }
        }
    }
}
