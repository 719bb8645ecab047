/*
 * Builds the list adapter for bottom sheets from a fixed set of delegates, one per item kind, and
 * gives each delegate its own optional listener. It also supplies the diff rules the adapter uses
 * to compare old and new item lists. Radio and check cells are matched by id, and text fields,
 * ratings and text elements by key. Any other pair of items never counts as the same item. A text
 * field whose hint resource changed gets a named payload, while all other changes get the default
 * one.
 */
package com.veltario.coreandroid.sheets.base

import androidx.recyclerview.widget.DiffUtil

import com.core.stuffs.android.recycler.EasyAdapter
import com.veltario.coreandroid.recycler.screensconstructor.delegate.BusinessCardSheetDelegate
import com.veltario.coreandroid.recycler.screensconstructor.delegate.DatePickerDelegate
import com.veltario.coreandroid.recycler.screensconstructor.delegate.FeatureSheetDelegate
import com.veltario.coreandroid.recycler.screensconstructor.delegate.RadioCellDelegate
import com.veltario.coreandroid.recycler.screensconstructor.delegate.RatingDelegate
import com.veltario.coreandroid.recycler.screensconstructor.delegate.RewardTaskSheetDelegate
import com.veltario.coreandroid.recycler.screensconstructor.delegate.SingleLineCellDelegate
import com.veltario.coreandroid.recycler.screensconstructor.delegate.SingleLineDelegate
import com.veltario.coreandroid.recycler.screensconstructor.delegate.SpacingDelegate
import com.veltario.coreandroid.recycler.screensconstructor.delegate.TableTextItemDelegate
import com.veltario.coreandroid.recycler.screensconstructor.delegate.TextDelegate
import com.veltario.coreandroid.recycler.screensconstructor.delegate.cell.CellDelegate
import com.veltario.coreandroid.recycler.screensconstructor.delegate.cell.CellSubheadTinyDelegate
import com.veltario.coreandroid.recycler.screensconstructor.delegate.checkcell.CheckCellDelegate
import com.veltario.coreandroid.recycler.screensconstructor.delegate.checkcell.CheckCellSubheadDelegate
import com.veltario.coreandroid.recycler.screensconstructor.delegate.textfield.TextFieldDelegate
import com.veltario.coreandroid.recycler.screensconstructor.element.CheckCellElement
import com.veltario.coreandroid.recycler.screensconstructor.element.RadioCellElement
import com.veltario.coreandroid.recycler.screensconstructor.element.RatingElement
import com.veltario.coreandroid.recycler.screensconstructor.element.TextElement
import com.veltario.coreandroid.recycler.screensconstructor.element.textfield.TextFieldElement

class BaseBottomSheetAdapter(
    radioCellListener: RadioCellDelegate.Listener?,
    checkCellListener: CheckCellDelegate.Listener?,
    singleLineCellListener: SingleLineCellDelegate.Listener?,
    cellSubheadTinyListener: CellDelegate.Listener?,
    singleLineListener: SingleLineDelegate.Listener?,
    rewardTaskListener: RewardTaskSheetDelegate.Listener?,
    textFieldListener: TextFieldDelegate.Listener?,
    ratingListener: RatingDelegate.Listener?,
    businessCardListener: BusinessCardSheetDelegate.Listener?,
    tableTextItemListener: TableTextItemDelegate.Listener? = null
) : EasyAdapter<Any>(
    SpacingDelegate(),
    TextDelegate(),
    TextFieldDelegate(textFieldListener),
    RatingDelegate(ratingListener),
    SingleLineCellDelegate(singleLineCellListener),
    CellSubheadTinyDelegate(cellSubheadTinyListener),
    RadioCellDelegate(radioCellListener),
    CheckCellSubheadDelegate(checkCellListener),
    DatePickerDelegate(),
    TableTextItemDelegate(tableTextItemListener),
    SingleLineDelegate(singleLineListener),
    FeatureSheetDelegate(),
    RewardTaskSheetDelegate(rewardTaskListener),
    BusinessCardSheetDelegate(businessCardListener),
) {

    /**
     * Hands the callback defined below to the base adapter, which uses it when comparing item
     * lists.
     */
    override fun getDiffItemCallback() = diffItemCallback

    private val diffItemCallback: DiffUtil.ItemCallback<Any> = object : DiffUtil.ItemCallback<Any>() {
        // Identity only matches between two elements of the same listed class: a RadioCellElement
        // with id 3 and a CheckCellElement with id 3 give false. Items of any unlisted class, such
        // as spacing or dividers, always give false, so DiffUtil treats every such item as removed
        // and reinserted on each update.
        override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean =
            if (oldItem is RadioCellElement && newItem is RadioCellElement) oldItem.id == newItem.id
            else if (oldItem is CheckCellElement && newItem is CheckCellElement) oldItem.id == newItem.id
            else if (oldItem is TextFieldElement && newItem is TextFieldElement) oldItem.key == newItem.key
            else if (oldItem is RatingElement && newItem is RatingElement) oldItem.key == newItem.key
            else if (oldItem is TextElement && newItem is TextElement)
                oldItem.key == newItem.key
            else false

        // DiffUtil only calls this for pairs that areItemsTheSame accepted. Radio and check cells
        // compare both texts and the checked state. Text fields compare only hintRes, so their
        // other fields never mark a row as changed. Every other kind falls back to equals.
        override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean {
            return if (oldItem is RadioCellElement && newItem is RadioCellElement)
                oldItem.firstText == newItem.firstText &&
                        oldItem.secondText == newItem.secondText &&
                        oldItem.isChecked == newItem.isChecked
            else if (oldItem is CheckCellElement && newItem is CheckCellElement)
                oldItem.firstText == newItem.firstText &&
                        oldItem.secondText == newItem.secondText &&
                        oldItem.isChecked == newItem.isChecked
            else if (oldItem is TextFieldElement && newItem is TextFieldElement)
                oldItem.hintRes == newItem.hintRes
            else if (oldItem is RatingElement && newItem is RatingElement)
                // A rating whose key matches is never reported as changed, whatever else differs
                // in it.
                true
            else oldItem == newItem
        }

        // DiffUtil calls this only after areContentsTheSame returned false. For a text field that
        // means hintRes differed, so it gets the string payload. Every other kind gets the default
        // from DiffUtil.ItemCallback, which is null.
        override fun getChangePayload(oldItem: Any, newItem: Any): Any? {
            return if (oldItem is TextFieldElement && newItem is TextFieldElement) {
                if (oldItem.hintRes != newItem.hintRes) {
                    return "CHANGE_HINT_TEXT"
                } else {
                    super.getChangePayload(oldItem, newItem)
                }
            } else super.getChangePayload(oldItem, newItem)
        }
    }
}
