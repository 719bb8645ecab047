/*
 * Shows a bottom sheet where the user picks one or several entries from a list described by a
 * SheetSelectorParams argument, and reports the choice through ResultBroadcasters. newInstance
 * stores the params in the arguments bundle. onCreate fills the set of selected ids from saved
 * state or from the params. initData then rebuilds the list from that set, using one setItems
 * overload per params variant. Row callbacks either change the selected set and redraw, or send a
 * result and close the sheet.
 */
package com.veltario.coreandroid.sheets.selector

import android.os.Bundle
import com.core.stuffs.android.context.copyToClipboard
import com.core.stuffs.resultlisteners.ResultBroadcasters
import com.core.stuffs.string.empty
import com.veltario.coreandroid.R
import com.veltario.coreandroid.recycler.screensconstructor.delegate.RadioCellDelegate
import com.veltario.coreandroid.recycler.screensconstructor.delegate.SingleLineCellDelegate
import com.veltario.coreandroid.recycler.screensconstructor.delegate.SingleLineDelegate
import com.veltario.coreandroid.recycler.screensconstructor.delegate.cell.CellDelegate
import com.veltario.coreandroid.recycler.screensconstructor.delegate.checkcell.CheckCellDelegate
import com.veltario.coreandroid.recycler.screensconstructor.element.CellElement
import com.veltario.coreandroid.recycler.screensconstructor.element.CheckCellElement
import com.veltario.coreandroid.recycler.screensconstructor.element.RadioCellElement
import com.veltario.coreandroid.recycler.screensconstructor.element.SingleLineCellElement
import com.veltario.coreandroid.recycler.screensconstructor.element.SingleLineElement
import com.veltario.coreandroid.recycler.screensconstructor.valuetype.ItemType
import com.veltario.coreandroid.recycler.screensconstructor.valuetype.TextValue
import com.veltario.coreandroid.sheets.base.BaseBottomSheetFragment
import com.veltario.coreandroid.sheets.selector.items.SheetSelectorParamsItem
import com.google.android.material.snackbar.Snackbar

class BottomSheetSelectorFragment : BaseBottomSheetFragment(),
    RadioCellDelegate.Listener,
    CheckCellDelegate.Listener,
    SingleLineCellDelegate.Listener,
    CellDelegate.Listener,
    SingleLineDelegate.Listener {

    /**
     * Each delegate listener slot points back to this fragment, so every row callback lands in the
     * methods below.
     */
    override val radioCellListener: RadioCellDelegate.Listener = this
    override val checkCellListener: CheckCellDelegate.Listener = this
    override val singleLineCellListener: SingleLineCellDelegate.Listener = this
    override val singleLineListener: SingleLineDelegate.Listener = this
    override val cellSubheadTinyListener: CellDelegate.Listener = this

    /**
     * Read lazily from the arguments on first use. It throws if the key is absent, and the cast
     * fails if the stored value is not a SheetSelectorParams.
     */
    private val selectorParams: SheetSelectorParams by lazy {
        (arguments?.get("SHEETS_SELECTOR_PARAMS")
            ?: throw NullPointerException("No argument for key [SHEETS_SELECTOR_PARAMS] in ${javaClass.simpleName}"))
            as SheetSelectorParams
    }

    /**
     * Holds ids of selected rows. Most variants use the row's position in params.values as its id,
     * so id 2 means the third value. As a set, adding an id twice keeps one entry.
     */
    private val selectedItemsId: MutableSet<Long> = mutableSetOf()

    override fun onCreate(savedInstanceState: Bundle?) {
        // Saved state wins over params, so after recreation the user's own picks survive instead
        // of the initial selection.
        val selectedItemsIdsFromBundle: List<Long> = getSavedSelectedItemsPositions(savedInstanceState)
            ?: getSelectedItemsPositionsFromParams()
        // Filled before super.onCreate runs, so the set already holds the starting ids when the
        // base class starts.
        selectedItemsId += selectedItemsIdsFromBundle
        super.onCreate(savedInstanceState)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Same key that getSavedSelectedItemsPositions reads back.
        outState.putLongArray("SELECTED_ITEMS_IDS", selectedItemsId.toLongArray())
    }

    // 5553535 carries the selection result, 5553536 signals that the sheet was hidden
    override fun onSingleLineCellClick(id: Long) {
        // dismissAllowingStateLoss closes the sheet even if instance state was already saved.
        dismissAllowingStateLoss()
        ResultBroadcasters.sendResult(5553535, id.toInt())
    }

    override fun onLongClickToCopy(text: String) {
        requireContext().copyToClipboard(text)

        // Anchored to the sheet's own container so the confirmation appears inside the sheet.
        val snack = Snackbar.make(
            bottomSheet.bottomSheetContainer,
            requireContext().getString(R.string.shared_text_copied),
            Snackbar.LENGTH_SHORT
        )
        snack.show()
    }

    override fun onRadioClickListener(item: RadioCellElement) {
        // Clearing first keeps at most one id for radio lists.
        selectedItemsId.clear()
        selectedItemsId.add(item.id)
        // Redraws so the new radio mark shows. The 400 ms delay keeps it visible before the result
        // is sent and the sheet closes.
        initData()
        postDelayed(400L) {
            ResultBroadcasters.sendResult(5553535, item.id.toInt())
            dismiss()
        }
    }

    override fun onSingleLineClick(element: SingleLineElement) {
        // Rows from SingleLineSelector carry the caller's own ids, not positions. A null id closes
        // the sheet without sending a result.
        element.id?.also {
            ResultBroadcasters.sendResult(5553535, it.toInt())
        }
        dismiss()
    }

    override fun onSingleLineLongClick(element: SingleLineElement) {
    }

    override fun onCellClick(item: CellElement) {
        item.id?.also {
            ResultBroadcasters.sendResult(5553535, it.toInt())
        }
        dismiss()
    }

    override fun onCheckedListener(id: Long, isChecked: Boolean) {
        // Toggles membership in the set. For example, with {0, 2}, tapping id 2 leaves {0} and
        // tapping id 1 gives {0, 2, 1}.
        val isAlreadyChecked = selectedItemsId.contains(id)

        if (isAlreadyChecked) selectedItemsId.remove(id)
        else selectedItemsId.add(id)

        initData()
    }

    override fun onPositiveButtonClick() {
        // mutableSetOf keeps insertion order, so {2, 0} is sent as [2, 0], the order in which the
        // user checked them.
        val selectedIds: List<Int> = selectedItemsId.map { it.toInt() }
        ResultBroadcasters.sendResult(5553535, selectedIds)
        super.onPositiveButtonClick()
    }

    override fun onHidden() {
        ResultBroadcasters.sendResult(5553536, true)
        super.onHidden()
    }

    override fun initData() {
        // Runs again after every selection change, rebuilding all rows from selectedItemsId.
        setTitle(selectorParams.title)

        when (val params = selectorParams) {
            is SheetSelectorParams.SingleLineSelector -> setItems(params)
            is SheetSelectorParams.SingleSelector -> setItems(params)
            is SheetSelectorParams.MultiSelector -> {
                // Only the multi-choice variants show the confirm button, because their result is
                // sent from onPositiveButtonClick.
                setPositiveButtonVisibility(true)
                setItems(params)
            }
            is SheetSelectorParams.MultiCellSelector -> {
                setPositiveButtonVisibility(true)
                setItems(params)
            }
            is SheetSelectorParams.SingleCellOneTextSelector -> setItems(params)
            is SheetSelectorParams.SingleCellTwoTextSelector -> setItems(params)
        }
    }

    /**
     * Each value is destructured into an id and a title, so these rows keep the caller's ids.
     */
    private fun setItems(params: SheetSelectorParams.SingleLineSelector) {
        baseBottomSheetAdapter.replaceItems(
            params.values.map { (id, title) ->
                SingleLineElement(
                    text = title,
                    isClickable = true,
                    id = id
                )
            },
            withDiff = true
        )
    }

    /**
     * Ids are positions, so a selectedIndex from the params matches the checked row. A null
     * disabledIndexes means no row is disabled.
     */
    private fun setItems(params: SheetSelectorParams.SingleSelector) {
        baseBottomSheetAdapter.replaceItems(
            params.values.mapIndexed { position, item ->
                val id: Long = position.toLong()

                RadioCellElement(
                    id = id,
                    firstText = item,
                    isChecked = selectedItemsId.contains(id),
                    isDisabled = params.disabledIndexes?.contains(position) ?: false
                )
            },
            withDiff = true
        )
    }

    private fun setItems(params: SheetSelectorParams.MultiSelector) {
        baseBottomSheetAdapter.replaceItems(
            params.values.mapIndexed { position, item ->
                val id: Long = position.toLong()
                // Checked state comes from the set, so a toggle followed by initData redraws the
                // box.
                CheckCellElement(
                    id = id,
                    firstText = item,
                    isChecked = selectedItemsId.contains(id)
                )
            },
            withDiff = true
        )
    }

    private fun setItems(params: SheetSelectorParams.MultiCellSelector) {
        baseBottomSheetAdapter.replaceItems(
            params.values.mapIndexed { position, item ->
                val id: Long = position.toLong()

                // Title order: string resource first, then plain text, then an empty string.
                val title = item.textRes?.let { getString(it) } ?: item.text ?: String.empty()

                // A count shows as a counter on the right; without one nothing is shown.
                val type = item.count?.let { ItemType.Counter(it) } ?: ItemType.None

                CheckCellElement(
                    id = id,
                    firstText = title,
                    isChecked = selectedItemsId.contains(id),
                    rightFirstItem = type,
                    isDisabled = params.disabledIndexes?.contains(position) ?: false,
                )
            },
            withDiff = true
        )
    }

    private fun setItems(params: SheetSelectorParams.SingleCellOneTextSelector) {
        val items = params.values.mapIndexed { position, item ->
            val id: Long = position.toLong()
            // isRadio chooses between radio rows, which feed onRadioClickListener, and single-line
            // cells, which feed onSingleLineCellClick and onLongClickToCopy.
            if (params.isRadio) {
                // The meta text resource is resolved to a string here, while the single-line
                // branch passes the resource id on.
                RadioCellElement(
                    id = id,
                    firstText = item.text ?: String.empty(),
                    isChecked = selectedItemsId.contains(id),
                    metaText = item.metaRes?.let { resources.getString(it) },
                    isDisabled = params.disabledIndexes?.contains(position) ?: false,
                    count = item.count,
                )
            } else {
                SingleLineCellElement(
                    id = id,
                    text = item.text,
                    textRes = item.textRes,
                    metaTextRes = item.metaRes,
                    textColor = item.textColor,
                    beforeTextDrawable = item.leftIcon,
                    iconTintRes = item.leftIconColor,
                    isClickable = item.isClickable,
                    isCopied = item.isCopied
                )
            }
        }
        baseBottomSheetAdapter.replaceItems(
            items,
            withDiff = true
        )
    }

    private fun setItems(params: SheetSelectorParams.SingleCellTwoTextSelector) {
        baseBottomSheetAdapter.replaceItems(
            params.values.mapIndexed { position, item ->
                val id: Long = position.toLong()
                // Missing resource ids fall back to an empty Strings value rather than null.
                val title = item.textRes?.let { TextValue.TextRes(it) } ?: TextValue.Strings(emptyList())
                val nextTitle = item.textSecond?.let { TextValue.TextRes(it) } ?: TextValue.Strings(emptyList())
                CellElement.SubheadTiny(
                    id = id,
                    firstText = title,
                    secondText = nextTitle,
                    isDisabled = params.disabledIndexes?.contains(position) ?: false,
                    leftItem = item.leftIcon?.let { ItemType.Icon(it) } ?: ItemType.None,
                    rightSecondItem = ItemType.None,
                )
            },
            withDiff = true
        )
    }

    /**
     * Returns null when there is no saved state or no saved array, which makes onCreate fall back
     * to the params.
     */
    private fun getSavedSelectedItemsPositions(savedInstanceState: Bundle?): List<Long>? =
        savedInstanceState?.getLongArray("SELECTED_ITEMS_IDS")?.toMutableList()

    /**
     * Gives the starting ids per variant. For example, a SingleSelector with selectedIndex 1 gives
     * [1]. Variants without an initial selection give an empty list.
     */
    private fun getSelectedItemsPositionsFromParams(): List<Long> = when (val params = selectorParams) {
        is SheetSelectorParams.SingleLineSelector -> mutableListOf()
        is SheetSelectorParams.SingleSelector -> mutableListOf(params.selectedIndex.toLong())
        is SheetSelectorParams.MultiSelector -> params.selectedIndexes.map { it.toLong() }.toMutableList()
        is SheetSelectorParams.MultiCellSelector -> params.selectedIndexes.map { it.toLong() }.toMutableList()
        is SheetSelectorParams.SingleCellOneTextSelector -> mutableListOf(params.selectedIndex.toLong())
        is SheetSelectorParams.SingleCellTwoTextSelector -> mutableListOf()
    }

    companion object {
        fun newInstance(sheetSelectorParams: SheetSelectorParams): BottomSheetSelectorFragment =
            BottomSheetSelectorFragment().apply {
                Bundle().apply {
                    // Stored under the same key that selectorParams reads. putParcelable requires
                    // the params to be Parcelable.
                    putParcelable("SHEETS_SELECTOR_PARAMS", sheetSelectorParams)
                }.also { arguments = it }
            }
    }
}
