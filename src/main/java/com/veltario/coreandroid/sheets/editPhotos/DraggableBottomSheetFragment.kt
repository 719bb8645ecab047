/*
 * Lets the user reorder photos in a four-column grid by dragging, then broadcasts the ids in their
 * new order. initData turns the params' photos into numbered square tiles followed by a full-width
 * hint text. initRecycler wires the grid, its span lookup, the touch helper and the adapter.
 * During a drag, DragCallback, built with dragCallbackContract, forwards moves to dragAdapter;
 * when the drag ends, every photo is renumbered from its new index. The positive button collects
 * the tile ids in adapter order and sends them as the result.
 */
package com.veltario.coreandroid.sheets.editPhotos

import android.net.Uri
import android.os.Bundle
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.core.stuffs.android.fragment.arg
import com.core.stuffs.numbers.orZero
import com.core.stuffs.resources.ColorDesc
import com.core.stuffs.resultlisteners.ResultBroadcasters
import com.veltario.coreandroid.R
import com.veltario.coreandroid.recycler.screensconstructor.element.SquareBoxPhotoElement
import com.veltario.coreandroid.recycler.screensconstructor.element.TextElement
import com.veltario.coreandroid.sheets.base.BaseBottomSheetFragment
import com.veltario.coreandroid.sheets.editPhotos.dragandddrop.DragBottomSheetAdapter
import com.veltario.coreandroid.sheets.editPhotos.dragandddrop.DragCallback
import com.veltario.coreandroid.sheets.editPhotos.dragandddrop.DragCallbackContract
import com.veltario.coreandroid.sheets.editPhotos.items.SheetEditPhotosParams
import com.veltario.uikit.extensions.applyPadding

class DraggableBottomSheetFragment : BaseBottomSheetFragment() {

    /**
     * Read under the key newInstance stores, so the fragment must be built through newInstance.
     */
    private val params: SheetEditPhotosParams by arg("BOTTOM_SHEET_EDIT_PHOTOS_PARAMS")

    private val dragAdapter: DragBottomSheetAdapter by bind.stuff { DragBottomSheetAdapter() }

    /**
     * Created on first use by initRecycler; it only forwards callbacks, and the actual moving
     * happens in the adapter.
     */
    private val dragCallbackContract by lazy {
        object : DragCallbackContract {
            override fun onItemMove(fromPosition: Int, toPosition: Int) {
                // Called for each step of a drag; the tiles' position fields are not changed here,
                // so counters keep their old numbers until onMoveFinished runs.
                dragAdapter.moveItem(fromPosition, toPosition)
            }

            override fun onItemMoveFinished() {
                onMoveFinished()
            }
        }
    }

    override fun initData() {
        setPositiveButtonVisibility(true)
        params.item.let {
            setTitle(it.title)

            // Counters are 1-based: photos A, B and C get 1, 2 and 3. The hint is appended last,
            // so it sits below all tiles at index photos.size.
            dragAdapter.replaceItems(
                it.photos.mapIndexed { index, item ->
                    SquareBoxPhotoElement(
                        id = item.id,
                        uri = Uri.parse(item.url),
                        position = (index + 1),
                        counterIsVisible = true,
                        paddingEnd = R.dimen.spacing_l,
                        paddingBottom = R.dimen.spacing_l
                    )
                }.toMutableList<Any>().apply  {
                    add(
                        TextElement(
                            textRes = R.string.estate_drag_drop_photos_change_order,
                            textStyleRes = R.style.Body_Secondary,
                            bgColor = ColorDesc.bgContainer,
                            paddingLeft = R.dimen.offset_7,
                            paddingRight = R.dimen.offset_7
                        )
                    )
                }
            )
        }
    }

    override fun initRecycler() {
        val recycler = bottomSheet.baseBottomSheetView.content

        recycler.applyPadding(
            horizontal = R.dimen.spacing_h,
            top = R.dimen.offset_20,
            bottom = R.dimen.spacing_xm
        )

        recycler.layoutParams = recycler.layoutParams
        recycler.overScrollMode = RecyclerView.OVER_SCROLL_NEVER

        val gridLayoutManager = GridLayoutManager(recycler.context,4)
        gridLayoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup(){
            override fun getSpanSize(position: Int): Int {
                // A photo tile takes one of four columns and anything else spans the full row;
                // with six photos the grid shows rows of 4 and 2, then the hint on its own row.
                return if (dragAdapter.items[position] is SquareBoxPhotoElement) 1 else 4
            }
        }
        recycler.layoutManager = gridLayoutManager

        val callback: ItemTouchHelper.Callback = DragCallback(dragCallbackContract)
        val itemTouchHelper = ItemTouchHelper(callback)
        itemTouchHelper.attachToRecyclerView(recycler)

        // The adapter is set last, after the layout manager and the touch helper are attached.
        recycler.adapter = dragAdapter
    }

    override fun onPositiveButtonClick() {
        // Only photo tiles are sent, in current adapter order; a null id becomes 0 through orZero,
        // so such tiles cannot be told apart in the result.
        dragAdapter.items
            .filterIsInstance<SquareBoxPhotoElement>()
            .map { it.id.orZero() }
            .let { ResultBroadcasters.sendResult(24032023, it) }
        // The result is broadcast before the base click handling runs.
        super.onPositiveButtonClick()
    }

    /**
     * Rebuilds the counters from the final indices: moving the third photo to the front gives it 1
     * and shifts the others to 2 and 3. The index counts every item, so the numbers are right only
     * while all photos come before the hint, as initData arranges.
     */
    private fun onMoveFinished(){
        dragAdapter.run {
            replaceItems(
                items.mapIndexed { index, item ->
                    if (item is SquareBoxPhotoElement)
                        // copy keeps every other field and replaces only the counter.
                        item.copy(position = index + 1)
                    else item
                }
            )
        }
    }

    companion object {
        /**
         * Puts params under the key the params delegate reads.
         */
        fun newInstance(params: SheetEditPhotosParams) =
            DraggableBottomSheetFragment().apply {
                arguments = Bundle().apply {
                    putParcelable("BOTTOM_SHEET_EDIT_PHOTOS_PARAMS", params)
                }
            }
    }
}
