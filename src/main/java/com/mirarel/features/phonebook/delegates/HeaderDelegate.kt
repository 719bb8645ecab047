/*
 * Shows plain String items of the list as section headers on the canvas background, with no click
 * handler.
 */
package com.mirarel.features.phonebook.delegates

import android.view.ViewGroup
import com.core.stuffs.android.recycler.EasyDelegate
import com.core.stuffs.resources.ColorDesc
import com.veltario.uikit.cell.CellViewV2
import com.veltario.uikit.extensions.setBackgroundColor
import com.mirarel.R

class HeaderDelegate:
  EasyDelegate<Any, String, HeaderViewHolder>() {
  override fun isForViewType(item: Any): Boolean = item is String

  /**
   * The style and background are set once per holder; binding only swaps the text.
   */
  override fun onCreateViewHolder(parent: ViewGroup): HeaderViewHolder {
    val view = CellViewV2.make(parent.context, styleRes = R.style.CellV2OneTextUnit_Subhead_Secondary){
      setBackgroundColor(ColorDesc.bgCanvas)
    }
    return HeaderViewHolder(view)
  }

  override fun onBindViewHolder(item: String, holder: HeaderViewHolder, payloads: List<Any>) {
    with(holder.view) {
      decorateTextFirst { setText(item) }
    }
  }
}
