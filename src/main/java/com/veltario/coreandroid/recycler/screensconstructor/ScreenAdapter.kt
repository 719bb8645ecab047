/*
 * Builds a RecyclerView adapter over mixed screen items by passing twelve delegates to
 * EasyAdapter, each with its own optional listener. The switcher listener is shared by the two
 * switcher cell delegates, and the edit text listener by the single and double field delegates.
 * Diffing comes through getDiffItemCallback, which returns diffItemCallback. That callback matches
 * items by ScreenElement key, or by equals for anything else. It compares contents field by field
 * for text fields, double text fields and switcher cells. A change only in fields left out of
 * those comparisons does not mark an item as changed.
 */
package com.veltario.coreandroid.recycler.screensconstructor

import androidx.recyclerview.widget.DiffUtil
import com.core.stuffs.android.recycler.EasyAdapter
import com.veltario.coreandroid.recycler.screensconstructor.delegate.CheckBoxDelegate
import com.veltario.coreandroid.recycler.screensconstructor.delegate.CheckedFieldDelegateV2
import com.veltario.coreandroid.recycler.screensconstructor.delegate.DividerDelegate
import com.veltario.coreandroid.recycler.screensconstructor.delegate.DoubleEditTextDelegate
import com.veltario.coreandroid.recycler.screensconstructor.delegate.EditTextDelegate
import com.veltario.coreandroid.recycler.screensconstructor.delegate.EditTextElementListener
import com.veltario.coreandroid.recycler.screensconstructor.delegate.IconTintButtonDelegate
import com.veltario.coreandroid.recycler.screensconstructor.delegate.SingleLineDelegate
import com.veltario.coreandroid.recycler.screensconstructor.delegate.SpacingDelegate
import com.veltario.coreandroid.recycler.screensconstructor.delegate.TwoLineCellDelegate
import com.veltario.coreandroid.recycler.screensconstructor.delegate.TwoLineDelegate
import com.veltario.coreandroid.recycler.screensconstructor.delegate.switchercell.SwitcherCellDelegate
import com.veltario.coreandroid.recycler.screensconstructor.delegate.switchercell.SwitcherCellHeadlineDelegate
import com.veltario.coreandroid.recycler.screensconstructor.delegate.switchercell.SwitcherCellSubheadTinyDelegate
import com.veltario.coreandroid.recycler.screensconstructor.element.DoubleEditTextElement
import com.veltario.coreandroid.recycler.screensconstructor.element.SwitcherCellElement
import com.veltario.coreandroid.recycler.screensconstructor.element.textfield.TextFieldElement

/**
 * Every listener defaults to null, so a screen passes only the ones it needs; the spacing and
 * divider delegates take no listener.
 */
class ScreenAdapter(
    singleLineListener: SingleLineDelegate.Listener? = null,
    twoLineListener: TwoLineDelegate.Listener? = null,
    twoLineCellListener: TwoLineCellDelegate.Listener? = null,
    iconTintButtonListener: IconTintButtonDelegate.Listener? = null,
    editTextListener: EditTextElementListener? = null,
    checkedFieldListenerV2: CheckedFieldDelegateV2.Listener? = null,
    checkBoxListener: CheckBoxDelegate.Listener? = null,
    switcherListener: SwitcherCellDelegate.Listener? = null
) : EasyAdapter<Any>(
    SpacingDelegate(),
    DividerDelegate(),
    SingleLineDelegate(singleLineListener),
    TwoLineDelegate(twoLineListener),
    TwoLineCellDelegate(twoLineCellListener),
    IconTintButtonDelegate(iconTintButtonListener),
    SwitcherCellSubheadTinyDelegate(switcherListener),
    SwitcherCellHeadlineDelegate(switcherListener),
    EditTextDelegate(editTextListener),
    DoubleEditTextDelegate(editTextListener),
    CheckedFieldDelegateV2(checkedFieldListenerV2),
    CheckBoxDelegate(checkBoxListener)
) {

    /**
     * Diff rules for this adapter: areItemsTheSame decides whether an old and a new entry are the
     * same row, and areContentsTheSame then decides whether that matched row is dispatched as
     * changed.
     */
    private val diffItemCallback = object : DiffUtil.ItemCallback<Any>() {
        override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {
            // Two ScreenElements are the same row when their keys are equal; since key is
            // nullable, two keyless elements also match each other because null == null.
            return if (oldItem is ScreenElement && newItem is ScreenElement) {
                oldItem.key == newItem.key
            } else {
                // Plain items, or a ScreenElement paired with a plain item, fall back to equals,
                // so such a row is only kept when old and new are equal.
                oldItem == newItem
            }
        }

        // Silences deprecation warnings raised by members read in the comparisons below.
        @Suppress("DEPRECATION")
        override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean {
            // Branches are tried in order and the first type match wins; a pair of two different
            // element types falls through to the final equals.
            return when {
                oldItem is TextFieldElement && newItem is TextFieldElement -> {
                    // Only these six fields count, so a TextFieldElement whose other properties
                    // change while these stay equal is reported unchanged and not rebound. For
                    // example, if text goes from "1" to "12" and the rest are equal, this returns
                    // false and the row is updated.
                    oldItem.isError == newItem.isError
                            && oldItem.text == newItem.text
                            && oldItem.hintText == newItem.hintText
                            && oldItem.hintRes == newItem.hintRes
                            && oldItem.isEnabled == newItem.isEnabled
                            && oldItem.isRequired == newItem.isRequired
                }
                oldItem is DoubleEditTextElement && newItem is DoubleEditTextElement -> {
                    // Checks error, text, both hint sources and the required flag on each of the
                    // two halves; a difference in any one of them marks the whole row changed.
                    oldItem.firstElement.isError == newItem.firstElement.isError
                            && oldItem.firstElement.text == newItem.firstElement.text
                            && oldItem.firstElement.hintText == newItem.firstElement.hintText
                            && oldItem.firstElement.hintRes == newItem.firstElement.hintRes
                            && oldItem.firstElement.isRequired == newItem.firstElement.isRequired
                            && oldItem.secondElement.isError == newItem.secondElement.isError
                            && oldItem.secondElement.text == newItem.secondElement.text
                            && oldItem.secondElement.hintText == newItem.secondElement.hintText
                            && oldItem.secondElement.hintRes == newItem.secondElement.hintRes
                            && oldItem.secondElement.isRequired == newItem.secondElement.isRequired
                }
                oldItem is SwitcherCellElement && newItem is SwitcherCellElement -> {
                    // Only the checked state is compared, so a switcher that differs in other
                    // fields but keeps isChecked is treated as unchanged.
                    oldItem.isChecked == newItem.isChecked
                }
                else -> {
                    // All remaining types are judged by their own equality, so equal objects are
                    // never rebound.
                    oldItem == newItem
                }
            }
        }
    }

    private val diffItemCallbackWithoutBind = object : DiffUtil.ItemCallback<Any>() {
        override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {
            return if (oldItem is ScreenElement && newItem is ScreenElement) {
                oldItem.key == newItem.key
            } else {
                oldItem == newItem
            }
        }

        override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean {
            return when {
                oldItem is TextFieldElement && newItem is TextFieldElement -> {
                    true
                }
                oldItem is DoubleEditTextElement && newItem is DoubleEditTextElement -> {
                    true
                }
                else -> oldItem == newItem
            }
        }

        // Switcher state changes are delivered as a partial payload instead of a full rebind
        override fun getChangePayload(old: Any, new: Any): Any? {
            return if (old is SwitcherCellElement && new is SwitcherCellElement) {
                if (old.isChecked != new.isChecked || old.isLoading != new.isLoading) {
                    "SWITCHER_PAYLOAD"
                } else {
                    super.getChangePayload(old, new)
                }
            } else {
                super.getChangePayload(old, new)
            }
        }
    }

    /**
     * The base adapter obtains its diff rules here, and this always returns diffItemCallback.
     */
    override fun getDiffItemCallback(): DiffUtil.ItemCallback<Any> {
        return diffItemCallback
    }
}
