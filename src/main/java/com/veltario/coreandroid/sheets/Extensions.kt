/*
 * Wraps the bottom sheet fragments in Fragment extension functions that build each sheet's
 * parameter object, show the sheet in the child fragment manager and hand back typed results. The
 * selector helpers turn options into display text and turn selected or disabled values into
 * positions in the options list. They then map the returned position, or list of positions, back
 * to options. Results come through ResultBroadcasters under fixed integer keys. Each private show
 * function registers a result listener and a second listener whose handler removes the
 * registrations, so the public helpers only build params and decode results.
 */
package com.veltario.coreandroid.sheets

import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import com.core.models.mnemonics.Mnemonic
import com.core.models.space.mnemonics.SpaceMnemonic
import com.core.stuffs.resultlisteners.ResultBroadcasters
import com.core.stuffs.resultlisteners.ResultListener
import com.veltario.coreandroid.sheets.businesscard.BottomSheetBusinessCardDialogFragment
import com.veltario.coreandroid.sheets.businesscard.SheetBusinessCardParams
import com.veltario.coreandroid.sheets.businesscard.SheetBusinessCardParamsItem
import com.veltario.coreandroid.sheets.feedback.FeedbackBottomSheetFragment
import com.veltario.coreandroid.sheets.feedback.FeedbackResult
import com.veltario.coreandroid.sheets.feedback.FeedbackSheetParams
import com.veltario.coreandroid.sheets.selector.BottomSheetSelectorFragment
import com.veltario.coreandroid.sheets.selector.SheetSelectorParams
import com.veltario.coreandroid.sheets.selector.items.SheetSelectorParamsItem
import com.veltario.models.data.screenaction.ScreenType

/**
 * Mnemonic options are shown through their stringRes text. The nullable selected value is found
 * with indexOf, so a null or absent selection gives index -1, which is passed on as it is.
 * Disabled values are handled the same way: options [A, B, C] with disabled [C] send
 * disabledIndexes [2].
 */
fun <T : Mnemonic> Fragment.showSingleSelectOptionsSheet(
    @StringRes title: Int,
    options: List<T>,
    selected: T?,
    disabled: List<T>? = null,
    onSuccess: (T) -> Unit
) {
    showSelectorBottomSheet(
        SheetSelectorParams.SingleSelector(
            values = options.map { getString(it.stringRes) },
            selectedIndex = options.indexOf(selected),
            disabledIndexes = disabled?.map { options.indexOf(it) },
            title = getString(title)
        )
    ) {
        // The selector reports the picked row as an untyped value cast to Int. Because it is a
        // position in values, it indexes options and returns the caller's own object rather than
        // its text.
        onSuccess(options[it as Int])
    }
}

/**
 * Works like the resource-title version, but the title string is used as given and selected cannot
 * be null.
 */
fun <T : Mnemonic> Fragment.showSingleSelectOptionsSheet(
    title: String,
    options: List<T>,
    selected: T,
    disabled: List<T>? = null,
    onSuccess: (T) -> Unit
) {
    showSelectorBottomSheet(
        SheetSelectorParams.SingleSelector(
            values = options.map { getString(it.stringRes) },
            selectedIndex = options.indexOf(selected),
            disabledIndexes = disabled?.map { options.indexOf(it) },
            title = title
        )
    ) {
        onSuccess(options[it as Int])
    }
}

/**
 * Plain text options pass straight through, and disabled is already a list of positions. indexOf
 * relies on equals, so a String selected only matches options that are equal Strings, not other
 * CharSequence types holding the same characters.
 */
fun Fragment.showSingleSelectOptionsSheet(
    @StringRes title: Int,
    options: List<CharSequence>,
    selected: String,
    disabled: List<Int>? = null,
    onSuccess: (CharSequence) -> Unit
) {
    showSelectorBottomSheet(
        SheetSelectorParams.SingleSelector(
            values = options,
            selectedIndex = options.indexOf(selected),
            disabledIndexes = disabled,
            title = getString(title)
        )
    ) {
        onSuccess(options[it as Int])
    }
}

fun Fragment.showSingleSelectOptionsSheet(
    @StringRes title: Int,
    options: List<CharSequence>,
    selected: CharSequence,
    disabled: List<Int>? = null,
    onSuccess: (CharSequence) -> Unit
) {
    showSelectorBottomSheet(
        SheetSelectorParams.SingleSelector(
            values = options,
            selectedIndex = options.indexOfFirst { it.toString() == selected.toString() },
            disabledIndexes = disabled,
            title = getString(title)
        )
    ) {
        onSuccess(options[it as Int])
    }
}

/**
 * Text-title version of the String-selected overload above, with the same equals-based lookup.
 */
fun Fragment.showSingleSelectOptionsSheet(
    title: String,
    options: List<CharSequence>,
    selected: String,
    disabled: List<Int>? = null,
    onSuccess: (CharSequence) -> Unit
) {
    showSelectorBottomSheet(
        SheetSelectorParams.SingleSelector(
            values = options,
            selectedIndex = options.indexOf(selected),
            disabledIndexes = disabled,
            title = title
        )
    ) {
        onSuccess(options[it as Int])
    }
}

/**
 * Each selected string becomes its position through indexOf, so an entry that is not in options
 * yields -1 in selectedIndexes. The sheet returns a list of positions, which are mapped back to
 * option texts in the order that list gives.
 */
fun Fragment.showMultiSelectOptionsSheet(
    title: String,
    options: List<CharSequence>,
    selected: List<String>,
    onSuccess: (List<CharSequence>) -> Unit
) {
    showSelectorBottomSheet(
        SheetSelectorParams.MultiSelector(
            values = options,
            selectedIndexes = selected.map { options.indexOf(it) },
            title = title
        )
    ) { indexes ->
        onSuccess((indexes as List<Int>).map { options[it] })
    }
}

/**
 * Multi-select for Mnemonic values: labels come from stringRes and result positions are mapped
 * back to option objects, so positions [0, 2] return [options[0], options[2]].
 */
fun <T : Mnemonic> Fragment.showMultiSelectOptionsSheet(
    @StringRes title: Int,
    options: List<T>,
    selected: List<T>,
    onSuccess: (List<T>) -> Unit
) {
    showSelectorBottomSheet(
        SheetSelectorParams.MultiSelector(
            values = options.map { getString(it.stringRes) },
            selectedIndexes = selected.map { options.indexOf(it) },
            title = getString(title)
        )
    ) { indexes ->
        onSuccess((indexes as List<Int>).map { options[it] })
    }
}

/**
 * SpaceMnemonic labels come from res rather than stringRes; otherwise this follows the Mnemonic
 * multi-select.
 */
fun <T : SpaceMnemonic> Fragment.showMultiSelectOptionsSheetSpace(
    @StringRes title: Int,
    options: List<T>,
    selected: List<T>,
    onSuccess: (List<T>) -> Unit
) {
    showSelectorBottomSheet(
        SheetSelectorParams.MultiSelector(
            values = options.map { getString(it.res) },
            selectedIndexes = selected.map { options.indexOf(it) },
            title = getString(title)
        )
    ) { indexes ->
        onSuccess((indexes as List<Int>).map { options[it] })
    }
}

/**
 * Single-select counterpart for SpaceMnemonic, which resolves the selected and disabled values to
 * positions with indexOf.
 */
fun <T : SpaceMnemonic> Fragment.showSingleSelectOptionsSheetSpace(
    @StringRes title: Int,
    options: List<T>,
    selected: T,
    disabled: List<T>? = null,
    onSuccess: (T) -> Unit
) {
    showSelectorBottomSheet(
        SheetSelectorParams.SingleSelector(
            values = options.map { getString(it.res) },
            selectedIndex = options.indexOf(selected),
            disabledIndexes = disabled?.map { options.indexOf(it) },
            title = getString(title)
        )
    ) {
        onSuccess(options[it as Int])
    }
}

/**
 * Plain String options serve as both the labels and the returned values.
 */
fun Fragment.showMultiSelectOptionsSheetCommon(
    @StringRes title: Int,
    options: List<String>,
    selected: List<String>,
    onSuccess: (List<String>) -> Unit
) {
    showSelectorBottomSheet(
        SheetSelectorParams.MultiSelector(
            values = options,
            selectedIndexes = selected.map { options.indexOf(it) },
            title = getString(title)
        )
    ) { indexes ->
        onSuccess((indexes as List<Int>).map { options[it] })
    }
}

/**
 * Cell items are passed whole, so selection and disabling are given as positions, and the picked
 * position is returned unchanged rather than mapped to an item. selected defaults to 0, so the
 * first row is preselected unless the caller says otherwise.
 */
fun Fragment.showSingleCellSelectSheet(
    @StringRes title: Int,
    options: List<SheetSelectorParamsItem>,
    selected: Int = 0,
    disabled: List<Int>? = null,
    isRadio: Boolean = false,
    onSuccess: (Int) -> Unit
) {
    showSelectorBottomSheet(
        SheetSelectorParams.SingleCellOneTextSelector(
            values = options,
            title = getString(title),
            selectedIndex = selected,
            disabledIndexes = disabled,
            isRadio = isRadio
        )
    ) {
        onSuccess(it as Int)
    }
}

/**
 * Text-title version of the cell selector above.
 */
fun Fragment.showSingleCellSelectSheet(
    title: String,
    options: List<SheetSelectorParamsItem>,
    selected: Int = 0,
    disabled: List<Int>? = null,
    isRadio: Boolean = false,
    onSuccess: (Int) -> Unit
) {
    showSelectorBottomSheet(
        SheetSelectorParams.SingleCellOneTextSelector(
            values = options,
            title = title,
            selectedIndex = selected,
            disabledIndexes = disabled,
            isRadio = isRadio
        )
    ) {
        onSuccess(it as Int)
    }
}

/**
 * Returns ids rather than positions or items. Each picked position is looked up in options, and
 * mapNotNull drops items whose id is null, so picking [0, 2] where options[2].id is null returns
 * only options[0].id.
 */
fun Fragment.showMultiSelectOptionsSheetSpace(
    @StringRes title: Int,
    options: List<SheetSelectorParamsItem>,
    selected: List<Int>,
    disabled: List<Int>?,
    onSuccess: (List<Long>) -> Unit
) {
    showSelectorBottomSheet(
        SheetSelectorParams.MultiCellSelector(
            values = options,
            title = getString(title),
            selectedIndexes = selected,
            disabledIndexes = disabled
        )
    ) { indexes ->
        onSuccess((indexes as List<Int>).mapNotNull { options[it].id })
    }
}

/**
 * Text-title version that omits disabledIndexes, so MultiCellSelector's default for them applies.
 */
fun Fragment.showMultiSelectOptionsSheetSpace(
    title: String,
    options: List<SheetSelectorParamsItem>,
    selected: List<Int>,
    onSuccess: (List<Long>) -> Unit
) {
    showSelectorBottomSheet(
        SheetSelectorParams.MultiCellSelector(
            values = options,
            title = title,
            selectedIndexes = selected
        )
    ) { indexes ->
        onSuccess((indexes as List<Int>).mapNotNull { options[it].id })
    }
}

/**
 * Two-text cell selector with no preselected position; the picked position is handed back as it
 * is.
 */
fun Fragment.showTwoCellSelectSheet(
    @StringRes title: Int,
    options: List<SheetSelectorParamsItem>,
    disabled: List<Int>? = null,
    onSuccess: (Int) -> Unit
) {
    showSelectorBottomSheet(
        SheetSelectorParams.SingleCellTwoTextSelector(
            values = options,
            title = getString(title),
            disabledIndexes = disabled
        )
    ) {
        onSuccess(it as Int)
    }
}

/**
 * Each string is paired with its position, so ["Edit", "Delete"] becomes [(0, "Edit"), (1,
 * "Delete")], and the result is passed on as that Int.
 */
fun Fragment.showSingleLinesBottomSheet(
    @StringRes title: Int,
    options: List<String>,
    onSuccess: (Int) -> Unit
) {
    showSelectorBottomSheet(
        SheetSelectorParams.SingleLineSelector(
            values = options.mapIndexed { index, s -> Pair(index, s) },
            title = getString(title)
        )
    ) {
        onSuccess(it as Int)
    }
}

/**
 * onSkip defaults to a no-op, so callers that ignore skipping pass only onSuccess.
 */
fun Fragment.showFeedbackBottomSheet(@StringRes titleRes: Int, screenType: ScreenType,
    onSuccess: (FeedbackResult) -> Unit, onSkip: () -> Unit = {}) {
    val params = FeedbackSheetParams(title = getString(titleRes), screenType = screenType)
    showFeedbackBottomSheet(params,
        onSuccess = onSuccess,
        onSkip = onSkip
    )
}

/**
 * A null link goes into the item unchanged, and the sheet's result is cast to Boolean before
 * reaching onSuccess.
 */
fun Fragment.showBusinessCardBottomSheet(link: String?,
                                         onSuccess: (Boolean) -> Unit) {
    val params = SheetBusinessCardParams(item = SheetBusinessCardParamsItem(link = link))
    showBusinessCardBottomSheet(params) {
        onSuccess(it as Boolean)
    }
}

private fun Fragment.showFeedbackBottomSheet(
    params: FeedbackSheetParams, onSuccess: (FeedbackResult) -> Unit,
    onSkip: () -> Unit
) {
    FeedbackBottomSheetFragment
        .newInstance(params)
        .show(childFragmentManager, "BOTTOM_SHEET_FEEDBACK_TAG")

    // Feedback submitted
    ResultBroadcasters.setResultListener(6092023) {
        // This handler removes only its own key, so after a submit the skip key stays registered
        // until the destroy handler below clears all three.
        onSuccess(it as FeedbackResult)
        ResultBroadcasters.removeResultListener(6092023)
    }

    // Feedback skipped
    ResultBroadcasters.setResultListener(26102023) {
        // As with submit, a skip leaves the submit key registered until the destroy handler runs.
        onSkip()
        ResultBroadcasters.removeResultListener(26102023)
    }

    // Sheet destroyed: drop all feedback listeners
    ResultBroadcasters.setResultListener(18091235) {
        ResultBroadcasters.removeResultListener(18091235)
        ResultBroadcasters.removeResultListener(6092023)
        ResultBroadcasters.removeResultListener(26102023)
    }
}

private fun Fragment.showBusinessCardBottomSheet(
    params: SheetBusinessCardParams, resultListener: ResultListener
) {
    BottomSheetBusinessCardDialogFragment.newInstance(params)
        .show(childFragmentManager, "BOTTOM_SHEET_BUSINESS_CARD_TAG")
    // Business card result, then cleanup once the sheet is destroyed
    ResultBroadcasters.setResultListener(19102023, resultListener)
    ResultBroadcasters.setResultListener(18091235) {
        ResultBroadcasters.removeResultListener(18091235)
        ResultBroadcasters.removeResultListener(19102023)
    }
}

private fun Fragment.showSelectorBottomSheet(
    params: SheetSelectorParams,
    resultListener: ResultListener
) {
    BottomSheetSelectorFragment.newInstance(params)
        .show(childFragmentManager, "BOTTOM_SHEET_SELECTOR_TAG")

    // Selection result, then cleanup once the sheet is destroyed
    ResultBroadcasters.setResultListener(5553535, resultListener)
    ResultBroadcasters.setResultListener(5553536) {
        ResultBroadcasters.run {
            // The cleanup handler drops its own key first and then the result key, leaving no
            // selector registrations behind.
            removeResultListener(5553536)
            removeResultListener(5553535)
        }
    }
}
