/*
 * Describes one text input field for a constructed screen as an immutable data class that holds
 * only settings. inputType is the enum whose typeFlag gives the keyboard flags, and numericSimple
 * holds the allowed character set. Hint, helper and error text can each come as a plain string or
 * as a string resource id.
 */
package com.veltario.coreandroid.recycler.screensconstructor.element.textfield

import android.view.inputmethod.EditorInfo.IME_ACTION_NEXT
import androidx.annotation.DimenRes
import androidx.annotation.StringRes
import com.core.stuffs.resources.ColorDesc
import com.core.stuffs.text.maskwatcher.MaskNumeric
import com.veltario.coreandroid.R
import com.veltario.coreandroid.recycler.screensconstructor.ScreenElement
import com.veltario.coreandroid.recycler.screensconstructor.ScreenElementKey
import com.veltario.uikit.text.TextPlaceholderMode
import com.veltario.uikit.text.field.CounterRestrictions
import com.veltario.uikit.text.field.TextFieldItem

/**
 * By default the field is enabled, editable and numeric, with numericSimple set to DIGITS, no
 * length limit (Int.MAX_VALUE), IME_ACTION_NEXT as its action and no counter. As a data class it
 * supports copy() for variants, and equality compares every property.
 */
data class TextFieldElement(
    override val key: ScreenElementKey? = null,

    val inputType: InputType = InputType.NUMERIC,

    val text: String? = null,
    val dynamicText: String? = null,
    val hintText: String? = null,
    @StringRes val hintRes: Int? = null,
    val helperText: String? = null,
    @StringRes val helperRes: Int? = null,
    val colorHelperText: ColorDesc = ColorDesc.textSecondary,
    @StringRes val errorRes: Int? = null,
    val isError: Boolean = false,
    val numericSimple: NumericSymbol = NumericSymbol.DIGITS,
    val maskNumeric: MaskNumeric? = null,
    val maxLength: Int = Int.MAX_VALUE,
    val maxLengthRemainder: Int = 1,
    val maxNumber: Long = 20000000000,
    val textFieldItem: TextFieldItem? = null,
    val isRequired: Boolean = false,
    val isEnabled: Boolean = true,
    val isEditable: Boolean = true,
    val isShowCounter: Boolean = false,
    val counterMaxLength: Int? = null,
    val counterRestrictions: List<CounterRestrictions> = listOf(CounterRestrictions.NONE),
    val imeOption: Int = IME_ACTION_NEXT,
    val placeholderMode: TextPlaceholderMode = TextPlaceholderMode.TRANSITION,
    @DimenRes val topPadding: Int = R.dimen.spacing_empty,
    @DimenRes val bottomContainerHeight: Int = R.dimen.spacing_h,
    @DimenRes val paddingRightRes: Int? = null,
    val mask: String? = null
) : ScreenElement
