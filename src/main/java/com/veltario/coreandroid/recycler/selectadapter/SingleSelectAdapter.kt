package com.veltario.coreandroid.recycler.selectadapter

import androidx.recyclerview.widget.RecyclerView
import com.veltario.coreandroid.recycler.StubFashionItem
import com.veltario.coreandroid.recycler.easypagination.EasyPaginationAdapter

/**
 * A paged list of SingleLineSelectedItem rows with a check mark on the selected one, and String rows as subtitles. [onBind] hears of each bound
 * row's position and the row count (for loading the next page); [onItemChange] of each tap on a row.
 */
class SingleSelectAdapter(
    private val onBind: (position: Int, itemsCount: Int) -> Unit,
    onItemChange: (SingleLineSelectedItem, Boolean) -> Unit
) : EasyPaginationAdapter(SingleSelectDelegate(onItemChange), SimpleTextDelegate()) {

    fun showFashionStub(item: StubFashionItem) = showFullScreen(item)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) {
        super.onBindViewHolder(holder, position, payloads)
        onBind(position, itemCount)
    }
}
