/*
 * Defines a RecyclerView adapter that builds screens from mixed element objects by registering one
 * delegate per element kind with the base EasyAdapter. The constructor spreads optional listeners
 * across those delegates. Two DiffUtil callbacks decide how list updates are applied. The first is
 * handed to the base adapter through getDiffItemCallback. The second is used only by
 * replaceWithoutBind; it ignores more changes and favours partial payloads over full rebinds.
 * getPositionForScroll turns an element key into a position to scroll to, based on the current
 * items.
 */
package com.veltario.coreandroid.recycler.screensconstructor

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import com.core.stuffs.android.recycler.EasyAdapter
import com.veltario.coreandroid.recycler.screensconstructor.delegate.CardMoreTextDelegate
import com.veltario.coreandroid.recycler.screensconstructor.delegate.CardPeopleBoxDelegate
import com.veltario.coreandroid.recycler.screensconstructor.delegate.DividerDelegate
import com.veltario.coreandroid.recycler.screensconstructor.delegate.DocumentBlockDelegateV2
import com.veltario.coreandroid.recycler.screensconstructor.delegate.DocumentsBlockElement
import com.veltario.coreandroid.recycler.screensconstructor.delegate.EditableBannerDelegate
import com.veltario.coreandroid.recycler.screensconstructor.delegate.FileDelegate
import com.veltario.coreandroid.recycler.screensconstructor.delegate.InfoBannerDelegate
import com.veltario.coreandroid.recycler.screensconstructor.delegate.MoreTextDelegate
import com.veltario.coreandroid.recycler.screensconstructor.delegate.PairTextFieldsDelegate
import com.veltario.coreandroid.recycler.screensconstructor.delegate.PeopleCellDelegate
import com.veltario.coreandroid.recycler.screensconstructor.delegate.RadioCellDelegate
import com.veltario.coreandroid.recycler.screensconstructor.delegate.RangeFieldDelegate
import com.veltario.coreandroid.recycler.screensconstructor.delegate.RangeFieldNumberDelegate
import com.veltario.coreandroid.recycler.screensconstructor.delegate.RangeFieldStringDelegate
import com.veltario.coreandroid.recycler.screensconstructor.delegate.SegmentedControlSwitcherDelegate
import com.veltario.coreandroid.recycler.screensconstructor.delegate.SingleLineDelegate
import com.veltario.coreandroid.recycler.screensconstructor.delegate.SpacingDelegate
import com.veltario.coreandroid.recycler.screensconstructor.delegate.SquareBoxPhotoDelegate
import com.veltario.coreandroid.recycler.screensconstructor.delegate.SquareBoxPhotoSliderDelegate
import com.veltario.coreandroid.recycler.screensconstructor.delegate.TableTextItemDelegate
import com.veltario.coreandroid.recycler.screensconstructor.delegate.TextDelegate
import com.veltario.coreandroid.recycler.screensconstructor.delegate.TextFieldDateDelegate
import com.veltario.coreandroid.recycler.screensconstructor.delegate.TintButtonCellDelegate
import com.veltario.coreandroid.recycler.screensconstructor.delegate.TwoLineCellDelegate
import com.veltario.coreandroid.recycler.screensconstructor.delegate.banneradditional.BannerErrorAdditionalDelegate
import com.veltario.coreandroid.recycler.screensconstructor.delegate.banneradditional.BannerInfoAdditionalDelegate
import com.veltario.coreandroid.recycler.screensconstructor.delegate.banneradditional.BannerSuccessAdditionalDelegate
import com.veltario.coreandroid.recycler.screensconstructor.delegate.banneradditional.BannerWarningAdditionalDelegate
import com.veltario.coreandroid.recycler.screensconstructor.delegate.button.ButtonDelegate
import com.veltario.coreandroid.recycler.screensconstructor.delegate.button.ButtonExtraSmallDelegate
import com.veltario.coreandroid.recycler.screensconstructor.delegate.button.ButtonSecondaryDelegate
import com.veltario.coreandroid.recycler.screensconstructor.delegate.button.ButtonSmallOutlineDelegate
import com.veltario.coreandroid.recycler.screensconstructor.delegate.button.ButtonTintLightGrayDelegate
import com.veltario.coreandroid.recycler.screensconstructor.delegate.button.ButtonToggleSliderDelegate
import com.veltario.coreandroid.recycler.screensconstructor.delegate.button.ThemeButtonSliderDelegate
import com.veltario.coreandroid.recycler.screensconstructor.delegate.cell.CellBodyDelegate
import com.veltario.coreandroid.recycler.screensconstructor.delegate.cell.CellDelegate
import com.veltario.coreandroid.recycler.screensconstructor.delegate.cell.CellHeadlineBodyDelegate
import com.veltario.coreandroid.recycler.screensconstructor.delegate.cell.CellHeadlineDelegate
import com.veltario.coreandroid.recycler.screensconstructor.delegate.cell.CellSubheadBodyDelegate
import com.veltario.coreandroid.recycler.screensconstructor.delegate.cell.CellSubheadDelegate
import com.veltario.coreandroid.recycler.screensconstructor.delegate.cell.CellSubheadTinyDelegate
import com.veltario.coreandroid.recycler.screensconstructor.delegate.cell.CellTinySubheadDelegate
import com.veltario.coreandroid.recycler.screensconstructor.delegate.cell.CellTinySubheadDelegateV2
import com.veltario.coreandroid.recycler.screensconstructor.delegate.checkcell.CheckCellDelegate
import com.veltario.coreandroid.recycler.screensconstructor.delegate.checkcell.CheckCellHeadlineDelegate
import com.veltario.coreandroid.recycler.screensconstructor.delegate.checkcell.CheckCellSubheadDelegate
import com.veltario.coreandroid.recycler.screensconstructor.delegate.duplicateticket.BaseDuplicatesDelegate
import com.veltario.coreandroid.recycler.screensconstructor.delegate.duplicateticket.DuplicatesTicketDelegate
import com.veltario.coreandroid.recycler.screensconstructor.delegate.duplicateticket.DuplicatesTicketNotClientDelegate
import com.veltario.coreandroid.recycler.screensconstructor.delegate.switchercell.SwitcherCellDelegate
import com.veltario.coreandroid.recycler.screensconstructor.delegate.switchercell.SwitcherCellHeadlineDelegate
import com.veltario.coreandroid.recycler.screensconstructor.delegate.switchercell.SwitcherCellSubheadDelegate
import com.veltario.coreandroid.recycler.screensconstructor.delegate.switchercell.SwitcherCellSubheadTinyDelegate
import com.veltario.coreandroid.recycler.screensconstructor.delegate.textfield.TextFieldDelegate
import com.veltario.coreandroid.recycler.screensconstructor.element.BannerAdditionalElement
import com.veltario.coreandroid.recycler.screensconstructor.element.ButtonElement
import com.veltario.coreandroid.recycler.screensconstructor.element.ButtonsToggleSliderElement
import com.veltario.coreandroid.recycler.screensconstructor.element.CellElement
import com.veltario.coreandroid.recycler.screensconstructor.element.CellTinySubheadElement
import com.veltario.coreandroid.recycler.screensconstructor.element.CheckCellElement
import com.veltario.coreandroid.recycler.screensconstructor.element.DuplicateElement
import com.veltario.coreandroid.recycler.screensconstructor.element.EditableBannerElement
import com.veltario.coreandroid.recycler.screensconstructor.element.FieldTypes
import com.veltario.coreandroid.recycler.screensconstructor.element.PairTextFieldsElement
import com.veltario.coreandroid.recycler.screensconstructor.element.RadioCellElement
import com.veltario.coreandroid.recycler.screensconstructor.element.RangeElement
import com.veltario.coreandroid.recycler.screensconstructor.element.SegmentedControlSwitcherElement
import com.veltario.coreandroid.recycler.screensconstructor.element.SpacingElement
import com.veltario.coreandroid.recycler.screensconstructor.element.SquareBoxPhotoElement
import com.veltario.coreandroid.recycler.screensconstructor.element.SquareBoxPhotoSliderElement
import com.veltario.coreandroid.recycler.screensconstructor.element.SwitcherCellElement
import com.veltario.coreandroid.recycler.screensconstructor.element.TextElement
import com.veltario.coreandroid.recycler.screensconstructor.element.ThemeButtonSliderElement
import com.veltario.coreandroid.recycler.screensconstructor.element.TintButtonCellElement
import com.veltario.coreandroid.recycler.screensconstructor.element.indexOfChecked
import com.veltario.coreandroid.recycler.screensconstructor.element.textfield.TextFieldElement

import timber.log.Timber

/**
 * Every listener defaults to null, so a screen passes only the ones it needs. Some listeners are
 * shared: buttonListener feeds four button delegates, cellListener feeds seven cell delegates,
 * switcherListener three, checkCellListener, rangeFieldListener and duplicatesListener two each.
 * sliderRecyclerPool goes only to DocumentBlockDelegateV2. The spacing, divider, text, banner,
 * editable banner and more-text delegates take no listener.
 */
class ScreenAdapterV2(
	radioCellListener: RadioCellDelegate.Listener? = null,
	checkCellListener: CheckCellDelegate.Listener? = null,
	inputFieldListener: TextFieldDelegate.Listener? = null,
	rangeFieldListener: RangeFieldDelegate.Listener? = null,
	pairTextFieldsListener: PairTextFieldsDelegate.Listener? = null,
	switcherListener: SwitcherCellDelegate.Listener? = null,
	buttonListener: ButtonDelegate.Listener? = null,
	toggleSliderListener: ButtonToggleSliderDelegate.Listener? = null,
	cellTinySubheadListener: CellTinySubheadDelegate.Listener? = null,
	tintButtonCellListener: TintButtonCellDelegate.Listener? = null,
	fileListener: FileDelegate.Listener? = null,
	peopleCellListener: PeopleCellDelegate.Listener? = null,
	singleLineCellListener: SingleLineDelegate.Listener? = null,
	twoLineCellListener: TwoLineCellDelegate.Listener? = null,
	cardPeopleBoxListener: CardPeopleBoxDelegate.Listener? = null,
	cellListener: CellDelegate.Listener? = null,
	segmentedControlSwitcherListener: SegmentedControlSwitcherDelegate.Listener? = null,
	dateFieldListener: TextFieldDateDelegate.Listener? = null,
	squareBoxPhotoSliderListener: SquareBoxPhotoSliderDelegate.Listener? = null,
	squareBoxPhotoListener: SquareBoxPhotoDelegate.Listener? = null,
	duplicatesListener: BaseDuplicatesDelegate.Listener? = null,
	sliderDocsListener: DocumentBlockDelegateV2.Listener? = null,
	themeButtonSliderListener: ThemeButtonSliderDelegate.Listener? = null,
	sliderRecyclerPool: RecyclerView.RecycledViewPool? = null,
	tableTextItemListener: TableTextItemDelegate.Listener? = null
) : EasyAdapter<Any>(
	SpacingDelegate(),
	DividerDelegate(),
	TextDelegate(),
	ButtonTintLightGrayDelegate(buttonListener),
	ButtonToggleSliderDelegate(toggleSliderListener),
	ButtonSmallOutlineDelegate(buttonListener),
	ButtonSecondaryDelegate(buttonListener),
	ButtonExtraSmallDelegate(buttonListener),
	RadioCellDelegate(radioCellListener),
	CheckCellHeadlineDelegate(checkCellListener),
	CheckCellSubheadDelegate(checkCellListener),
	SingleLineDelegate(singleLineCellListener),
	RangeFieldNumberDelegate(rangeFieldListener),
	RangeFieldStringDelegate(rangeFieldListener),
	PairTextFieldsDelegate(pairTextFieldsListener),
	TextFieldDelegate(inputFieldListener),
	CellTinySubheadDelegate(cellTinySubheadListener),
	TintButtonCellDelegate(tintButtonCellListener),
	SegmentedControlSwitcherDelegate(segmentedControlSwitcherListener),
	PeopleCellDelegate(peopleCellListener),
	SquareBoxPhotoSliderDelegate(squareBoxPhotoSliderListener),
	SquareBoxPhotoDelegate(squareBoxPhotoListener),
	TwoLineCellDelegate(twoLineCellListener),
	FileDelegate(fileListener),
	SegmentedControlSwitcherDelegate(segmentedControlSwitcherListener),
	TextFieldDateDelegate(dateFieldListener),
	CardPeopleBoxDelegate(cardPeopleBoxListener),
	CellSubheadTinyDelegate(cellListener),
	CellSubheadBodyDelegate(cellListener),
	CellHeadlineDelegate(cellListener),
	CellHeadlineBodyDelegate(cellListener),
	CellBodyDelegate(cellListener),
	CellSubheadDelegate(cellListener),
	CellTinySubheadDelegateV2(cellListener),
	SwitcherCellSubheadTinyDelegate(switcherListener),
	SwitcherCellSubheadDelegate(switcherListener),
	SwitcherCellHeadlineDelegate(switcherListener),
	DocumentBlockDelegateV2(sliderRecyclerPool, sliderDocsListener),
	InfoBannerDelegate(),
	BannerErrorAdditionalDelegate(),
	DuplicatesTicketDelegate(duplicatesListener),
	DuplicatesTicketNotClientDelegate(duplicatesListener),
	BannerWarningAdditionalDelegate(),
	BannerInfoAdditionalDelegate(),
	BannerSuccessAdditionalDelegate(),
	EditableBannerDelegate(),
	ThemeButtonSliderDelegate(themeButtonSliderListener),
	TableTextItemDelegate(tableTextItemListener),
	CardMoreTextDelegate(),
	MoreTextDelegate()
) {

	// Supplies the main callback to the base adapter. replaceWithoutBind bypasses it and passes
	// diffItemCallbackWithoutBind directly.
	override fun getDiffItemCallback() = diffItemCallback

	// Main diff rules: identity is the key for ScreenElement, and chosen fields for a few other
	// types. Contents compare the visible fields of each type. Payloads let a holder update one
	// part instead of rebinding fully.
	private val diffItemCallback: DiffUtil.ItemCallback<Any> =
			object : DiffUtil.ItemCallback<Any>() {
				// In each when, the first matching branch decides, so the order of the type checks
				// matters.
				override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean =
					when {
						// Pairs that are both ScreenElement match on key alone, before any
						// type-specific branch, so the later branches only see pairs that are not
						// both ScreenElement.
						oldItem is ScreenElement && newItem is ScreenElement -> oldItem.key == newItem.key
						// Radio cells have no key here; two cells with the same first and second
						// text count as the same item, even when other fields differ.
						oldItem is RadioCellElement && newItem is RadioCellElement ->
							oldItem.firstText == newItem.firstText && oldItem.secondText == newItem.secondText
						// Only docId identifies a documents block, so a block whose documents
						// change keeps its identity and reaches the contents check.
						oldItem is DocumentsBlockElement && newItem is DocumentsBlockElement ->
							oldItem.docId == newItem.docId
						// Check cells, like radio cells, are identified by their two texts.
						oldItem is CheckCellElement && newItem is CheckCellElement ->
							oldItem.firstText == newItem.firstText && oldItem.secondText == newItem.secondText
						else -> oldItem == newItem
					}

				// DiffUtil calls this only for pairs that areItemsTheSame accepted. A false result
				// leads to getChangePayload and a change notification for that row.
				override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean =
					when {
						// Texts are already part of radio identity, so only the checked and
						// disabled flags decide whether the row changed.
						oldItem is RadioCellElement && newItem is RadioCellElement ->
							oldItem.isChecked == newItem.isChecked && oldItem.isDisabled == newItem.isDisabled
						// Subhead pairs are decided here, because the first matching branch wins.
						oldItem is CellElement.Subhead && newItem is CellElement.Subhead ->
							oldItem.isError == newItem.isError &&
							oldItem.secondText == newItem.secondText &&
							oldItem.rightSecondItem == newItem.rightSecondItem &&
							oldItem.rightFirstItem == newItem.rightFirstItem
						// Only the checked flag counts; other check cell fields changing alone
						// produce no update.
						oldItem is CheckCellElement && newItem is CheckCellElement ->
							oldItem.isChecked == newItem.isChecked
						// A text field counts as unchanged only when all of these match: error
						// state, text, hint, enabled and required flags, padding, placeholder
						// mode, item, IME option, max length and dynamic text.
						oldItem is TextFieldElement && newItem is TextFieldElement ->
							oldItem.isError == newItem.isError && oldItem.errorRes == newItem.errorRes &&
							oldItem.text == newItem.text && oldItem.hintText == newItem.hintText &&
							oldItem.hintRes == newItem.hintRes && oldItem.isEnabled == newItem.isEnabled &&
							oldItem.isRequired == newItem.isRequired && oldItem.topPadding == newItem.topPadding &&
							oldItem.placeholderMode == newItem.placeholderMode &&
							oldItem.textFieldItem == newItem.textFieldItem &&
							oldItem.imeOption == newItem.imeOption && oldItem.maxLength == newItem.maxLength &&
							oldItem.dynamicText == newItem.dynamicText
						// Compares the error flag and the selectedItems collection by equals, so a
						// new collection holding the same items counts as unchanged.
						oldItem is CellTinySubheadElement && newItem is CellTinySubheadElement ->
							oldItem.isError == newItem.isError &&
							oldItem.selectedItems == newItem.selectedItems
						oldItem is CellElement.Subhead && newItem is CellElement.Subhead ->
							oldItem.isError == newItem.isError &&
							oldItem.secondText == newItem.secondText &&
							oldItem.rightSecondItem == newItem.rightSecondItem
						// Cell elements other than TinySubhead and SubheadTiny compare error,
						// second text and right first item. Only oldItem is tested for those two
						// subtypes, so they fall through to their own branches below, which also
						// compare firstText.
						oldItem is CellElement && newItem is CellElement &&
								oldItem !is CellElement.TinySubhead && oldItem !is CellElement.SubheadTiny ->
							oldItem.isError == newItem.isError && oldItem.secondText == newItem.secondText &&
							oldItem.rightFirstItem == newItem.rightFirstItem
						oldItem is CellElement.Subhead && newItem is CellElement.Subhead ->
							oldItem.rightFirstItem == newItem.rightFirstItem
						oldItem is CellElement.Subhead && newItem is CellElement.Subhead ->
							oldItem.rightFirstItem == newItem.rightFirstItem
						// TinySubhead cells also compare the first text, because the generic cell
						// branch above excludes them.
						oldItem is CellElement.TinySubhead && newItem is CellElement.TinySubhead ->
							oldItem.isError == newItem.isError &&
							oldItem.firstText == newItem.firstText &&
							oldItem.secondText == newItem.secondText &&
							oldItem.rightFirstItem == newItem.rightFirstItem
						// SubheadTiny gets the same four-field check as TinySubhead.
						oldItem is CellElement.SubheadTiny && newItem is CellElement.SubheadTiny ->
							oldItem.isError == newItem.isError &&
							oldItem.firstText == newItem.firstText &&
							oldItem.secondText == newItem.secondText &&
							oldItem.rightFirstItem == newItem.rightFirstItem
						oldItem is CellElement.Subhead && newItem is CellElement.Subhead ->
							oldItem.rightFirstItem == newItem.rightFirstItem
						// Only the checked flag counts for switcher cells in this callback.
						oldItem is SwitcherCellElement && newItem is SwitcherCellElement ->
							oldItem.isChecked == newItem.isChecked
						// Only the selected segment decides whether a segmented control row
						// changed.
						oldItem is SegmentedControlSwitcherElement && newItem is SegmentedControlSwitcherElement ->
							oldItem.selectedItem == newItem.selectedItem
						// Spacing compares its dimension resource and background colour resource.
						oldItem is SpacingElement && newItem is SpacingElement ->
							oldItem.dimenRes == newItem.dimenRes &&
							oldItem.backgroundColorRes == newItem.backgroundColorRes
						// Compares the text and icon resources of a tint button cell.
						oldItem is TintButtonCellElement && newItem is TintButtonCellElement ->
							oldItem.textRes == newItem.textRes &&
							oldItem.iconRes == newItem.iconRes
						// Equal button lists and an equal checked index are both required. When
						// the index differs, getChangePayload returns CHANGE_SELECTED.
						oldItem is ButtonsToggleSliderElement && newItem is ButtonsToggleSliderElement ->
							oldItem.listButtons == newItem.listButtons &&
							oldItem.listButtons.indexOfChecked() == newItem.listButtons.indexOfChecked()
						// Same rule as the toggle slider, applied to the theme button slider.
						oldItem is ThemeButtonSliderElement && newItem is ThemeButtonSliderElement ->
							oldItem.listButtons == newItem.listButtons &&
							oldItem.listButtons.indexOfChecked() == newItem.listButtons.indexOfChecked()
						// Text colour is not part of this check. So a change to textColor alone
						// counts as unchanged here and never reaches the CHANGE_COLORS payload.
						oldItem is EditableBannerElement && newItem is EditableBannerElement ->
							oldItem.primaryText == newItem.primaryText &&
							oldItem.secondaryText == newItem.secondaryText &&
							oldItem.backgroundColor == newItem.backgroundColor
						// A range row changes if its range, title, required flags or per-side
						// error flags differ.
						oldItem is RangeElement && newItem is RangeElement ->
							oldItem.range == newItem.range &&
							oldItem.title.equals(newItem.title) &&
							oldItem.titleWithRequired == newItem.titleWithRequired &&
							oldItem.firstIsRequired == newItem.firstIsRequired &&
							oldItem.secondIsRequired == newItem.secondIsRequired &&
							oldItem.firstHasError == newItem.firstHasError &&
							oldItem.secondHasError == newItem.secondHasError
						// With docId as identity, only the documents list decides whether the
						// block is redrawn.
						oldItem is DocumentsBlockElement && newItem is DocumentsBlockElement ->
							oldItem.documents == newItem.documents
						// Compares uri and the two selection fields; currentState is not compared
						// in this branch.
						oldItem is SquareBoxPhotoElement && newItem is SquareBoxPhotoElement ->
							oldItem.uri == newItem.uri &&
							oldItem.isSelected == newItem.isSelected &&
							oldItem.selectionToggled == newItem.selectionToggled
						// Compares only the text and error flag of each inner field, plus the top
						// padding.
						oldItem is PairTextFieldsElement && newItem is PairTextFieldsElement ->
							oldItem.firstTextFieldElement.text == newItem.firstTextFieldElement.text &&
							oldItem.firstTextFieldElement.isError == newItem.firstTextFieldElement.isError &&
							oldItem.secondTextFieldElement.text == newItem.secondTextFieldElement.text &&
							oldItem.secondTextFieldElement.isError == newItem.secondTextFieldElement.isError &&
							oldItem.topPadding == newItem.topPadding
						// Duplicate cards change only on selection or expansion; getChangePayload
						// does not cover this type in this callback.
						oldItem is DuplicateElement && newItem is DuplicateElement ->
							oldItem.isSelected == newItem.isSelected &&
							oldItem.isExpanded == newItem.isExpanded
						else -> oldItem == newItem
					}

				// prevent rebinding if only SELECT state is changed
				override fun getChangePayload(old: Any, new: Any): Any? =
					when {
						// Copying old with new's two selection fields and comparing to new proves
						// that nothing else differs. Example: old {uri=a, isSelected=false}, new
						// {uri=a, isSelected=true} gives a copy equal to new, so the payload is
						// CHANGE_SELECTED.
						old is SquareBoxPhotoElement && new is SquareBoxPhotoElement &&
								new == old.copy(isSelected = new.isSelected, selectionToggled = new.selectionToggled) ->
							"CHANGE_SELECTED"
						// Reached when something besides selection changed; an upload state change
						// is then sent as its own payload.
						old is SquareBoxPhotoElement && new is SquareBoxPhotoElement &&
								old.currentState != new.currentState ->
							"CHANGE_UPLOADING_STATE"
						// A moved checked index is reported as a selection change, so the holder
						// can update selection rather than rebuild the buttons.
						old is ButtonsToggleSliderElement && new is ButtonsToggleSliderElement &&
								old.listButtons.indexOfChecked() != new.listButtons.indexOfChecked() ->
							"CHANGE_SELECTED"
						// Same selection payload for the theme button slider.
						old is ThemeButtonSliderElement && new is ThemeButtonSliderElement &&
								old.listButtons.indexOfChecked() != new.listButtons.indexOfChecked() ->
							"CHANGE_SELECTED"
						// Text is checked before colours, so if both text and background change,
						// only CHANGE_TEXT is sent.
						old is EditableBannerElement && new is EditableBannerElement &&
								(old.primaryText != new.primaryText || old.secondaryText != new.secondaryText) ->
							"CHANGE_TEXT"
						// Reached only when neither text changed but the background or text colour
						// did.
						old is EditableBannerElement && new is EditableBannerElement &&
								(old.backgroundColor != new.backgroundColor || old.textColor != new.textColor) ->
							"CHANGE_COLORS"
						// A Subhead whose right first item changed gets a targeted payload; other
						// differences fall through to the default null, meaning a full rebind.
						old is CellElement.Subhead && new is CellElement.Subhead &&
								old.rightFirstItem != new.rightFirstItem ->
							"CHANGE_RIGHT_FIRST_ITEM"
						else -> super.getChangePayload(old, new)
					}
			}

	// Used only by replaceWithoutBind. Unlisted types always count as unchanged, and many changes
	// map to payloads, so rows are rarely rebound in full.
	private val diffItemCallbackWithoutBind =
			object : DiffUtil.ItemCallback<Any>() {
				// Identity rules for the no-rebind path; several differ from the main callback.
				override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean =
					when {
						// Checked before the generic key branch, so a photo whose uri changes
						// under the same key becomes a different item: removed and inserted, not
						// updated.
						oldItem is SquareBoxPhotoElement && newItem is SquareBoxPhotoElement ->
							oldItem.key == newItem.key && oldItem.uri == newItem.uri
						// Any other pair that is both ScreenElement matches on key only.
						oldItem is ScreenElement && newItem is ScreenElement -> oldItem.key == newItem.key
						// Here the checked flag is part of radio identity, so toggling a radio
						// cell replaces its row instead of updating it.
						oldItem is RadioCellElement && newItem is RadioCellElement ->
							oldItem.id == newItem.id && oldItem.isChecked == newItem.isChecked
						// Documents blocks keep the same docId identity as in the main callback.
						oldItem is DocumentsBlockElement && newItem is DocumentsBlockElement ->
							oldItem.docId == newItem.docId
						else -> oldItem == newItem
					}

				// Unlike the main callback, the fallback at the end returns true. Any pair of a
				// type not listed here is treated as unchanged and never rebinds on this path.
				override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean =
					when {
						// For these types, full equals decides. With data classes, a change in any
						// property marks the row changed.
						oldItem is RadioCellElement && newItem is RadioCellElement -> oldItem == newItem
						oldItem is SpacingElement && newItem is SpacingElement -> oldItem == newItem
						oldItem is SwitcherCellElement && newItem is SwitcherCellElement -> oldItem == newItem
						oldItem is SegmentedControlSwitcherElement && newItem is SegmentedControlSwitcherElement -> oldItem == newItem
						oldItem is CellTinySubheadElement && newItem is CellTinySubheadElement -> oldItem == newItem
						oldItem is CellElement && newItem is CellElement -> oldItem == newItem
						oldItem is TintButtonCellElement && newItem is TintButtonCellElement -> oldItem == newItem
						oldItem is ButtonElement.TintLightGray && newItem is ButtonElement.TintLightGray ->
							oldItem == newItem
						oldItem is ButtonElement.SmallOutlineGray && newItem is ButtonElement.SmallOutlineGray ->
							oldItem == newItem
						oldItem is ButtonElement.Secondary && newItem is ButtonElement.Secondary ->
							oldItem == newItem
						oldItem is CellElement.TinySubhead && newItem is CellElement.TinySubhead ->
							oldItem == newItem

						oldItem is CellElement.SubheadTiny && newItem is CellElement.SubheadTiny ->
							oldItem == newItem

						oldItem is CellElement.Subhead && newItem is CellElement.Subhead ->
							oldItem.rightFirstItem == newItem.rightFirstItem

						oldItem is SquareBoxPhotoSliderElement && newItem is SquareBoxPhotoSliderElement -> oldItem == newItem
						oldItem is SquareBoxPhotoElement && newItem is SquareBoxPhotoElement -> oldItem == newItem
						// Only the two error flags count, so changes to range or title alone do
						// not update the row. An error change is sent as CHANGE_RANGE_ERROR_STATE.
						oldItem is RangeElement && newItem is RangeElement ->
							oldItem.firstHasError == newItem.firstHasError &&
							oldItem.secondHasError == newItem.secondHasError
						// Text rows compare the text resource, style resource and literal text.
						oldItem is TextElement && newItem is TextElement ->
							oldItem.textRes == newItem.textRes && oldItem.textStyleRes == newItem.textStyleRes &&
							oldItem.text == newItem.text
						// When the new field is editable, a text difference is ignored. Text the
						// user is typing therefore does not mark the row changed and rebind it.
						// For non-editable fields, the text must match.
						oldItem is TextFieldElement && newItem is TextFieldElement ->
							oldItem.isError == newItem.isError &&
							(newItem.isEditable || oldItem.text == newItem.text) &&
							oldItem.isRequired == newItem.isRequired &&
							oldItem.textFieldItem == newItem.textFieldItem &&
							oldItem.dynamicText == newItem.dynamicText &&
							oldItem.placeholderMode == newItem.placeholderMode &&
							oldItem.imeOption == newItem.imeOption &&
							oldItem.maxLength == newItem.maxLength &&
							oldItem.helperText == newItem.helperText &&
							oldItem.isEnabled == newItem.isEnabled &&
							oldItem.hintText == newItem.hintText &&
							oldItem.mask == newItem.mask &&
							oldItem.counterMaxLength == newItem.counterMaxLength
						oldItem is TextElement && newItem is TextElement ->
							oldItem.text == newItem.text
						// Documents blocks compare their document lists, as in the main callback.
						oldItem is DocumentsBlockElement && newItem is DocumentsBlockElement ->
							oldItem.documents == newItem.documents
						// Besides the text check chosen by fieldTypes, both inner fields must keep
						// the same error flag and max length.
						oldItem is PairTextFieldsElement && newItem is PairTextFieldsElement ->
							when (oldItem.fieldTypes) {
								FieldTypes.DEFAULT ->
									oldItem.firstTextFieldElement.text == newItem.firstTextFieldElement.text ||
											oldItem.secondTextFieldElement.text == newItem.secondTextFieldElement.text
								else ->
									oldItem.firstTextFieldElement.text == newItem.firstTextFieldElement.text &&
											oldItem.secondTextFieldElement.text == newItem.secondTextFieldElement.text
							} &&
							oldItem.firstTextFieldElement.isError == newItem.firstTextFieldElement.isError &&
							oldItem.secondTextFieldElement.isError == newItem.secondTextFieldElement.isError &&
							oldItem.firstTextFieldElement.maxLength == newItem.firstTextFieldElement.maxLength &&
							oldItem.secondTextFieldElement.maxLength == newItem.secondTextFieldElement.maxLength

						// As in the main callback, only selection and expansion count for
						// duplicate cards.
						oldItem is DuplicateElement && newItem is DuplicateElement ->
							oldItem.isSelected == newItem.isSelected &&
							oldItem.isExpanded == newItem.isExpanded
						// Theme sliders need equal button lists and the same checked index.
						oldItem is ThemeButtonSliderElement && newItem is ThemeButtonSliderElement ->
							oldItem.listButtons == newItem.listButtons &&
							oldItem.listButtons.indexOfChecked() == newItem.listButtons.indexOfChecked()
						// Additional banners compare only their text.
						oldItem is BannerAdditionalElement && newItem is BannerAdditionalElement ->
							oldItem.text == newItem.text
						// Unlike the main callback, text colour counts here, so a colour-only
						// change can produce CHANGE_COLORS.
						oldItem is EditableBannerElement && newItem is EditableBannerElement ->
							oldItem.primaryText == newItem.primaryText &&
							oldItem.secondaryText == newItem.secondaryText &&
							oldItem.backgroundColor == newItem.backgroundColor &&
							oldItem.textColor == newItem.textColor
						else -> true
					}

				// Returns one string, a list of strings, or null. Null comes from super for
				// DiffUtil.ItemCallback and means a full rebind of the row.
				override fun getChangePayload(old: Any, new: Any): Any? =
					when {
						// One payload covers both the checked and the loading change of a
						// switcher.
						old is SwitcherCellElement && new is SwitcherCellElement &&
								(old.isChecked != new.isChecked || old.isLoading != new.isLoading) ->
							"SWITCHER_PAYLOAD"
						// Pairs with the error-only content check above, so a range row update
						// always has a payload.
						old is RangeElement && new is RangeElement &&
								(old.firstHasError != new.firstHasError || old.secondHasError != new.secondHasError) ->
							"CHANGE_RANGE_ERROR_STATE"
						// Each change adds its own tag. Example: helper text and enabled both
						// changed gives [CHANGE_HELPER_TEXT, CHANGE_ENABLED]. If no listed field
						// changed, takeIf turns the empty list into null, which means a full
						// rebind.
						old is TextFieldElement && new is TextFieldElement ->
							mutableListOf<String>().apply {
								if (old.helperText != new.helperText) add("CHANGE_HELPER_TEXT")
								// Error and required share one tag, since either can change how
								// the error area looks.
								if (old.isError != new.isError || old.isRequired != new.isRequired) add("CHANGE_ERROR")
								if (old.dynamicText != new.dynamicText) add("CHANGE_DYNAMIC_TEXT")
								if (old.isEnabled != new.isEnabled) add("CHANGE_ENABLED")
							}.takeIf { it.isNotEmpty() }
						// Only the text of a tint light gray button is sent as a payload; other
						// button changes rebind fully.
						old is ButtonElement.TintLightGray && new is ButtonElement.TintLightGray &&
								old.textButton != new.textButton ->
							"CHANGE_BUTTON_TEXT"
						// A changed checked index is sent as a selection payload, as in the main
						// callback.
						old is ButtonsToggleSliderElement && new is ButtonsToggleSliderElement &&
								old.listButtons.indexOfChecked() != new.listButtons.indexOfChecked() ->
							"CHANGE_SELECTED"
						old is ThemeButtonSliderElement && new is ThemeButtonSliderElement &&
								old.listButtons.indexOfChecked() != new.listButtons.indexOfChecked() ->
							"CHANGE_SELECTED"
						// Collects one tag per changed part of any cell element. Example: only the
						// divider flag changed gives [CHANGE_DIVIDER_STATE]; no listed change
						// gives null.
						old is CellElement && new is CellElement ->
							mutableListOf<String>().apply {
								if (old.rightFirstItem != new.rightFirstItem) add("CHANGE_RIGHT_FIRST_ITEM")
								if (old.rightSecondItem != new.rightSecondItem) add("CHANGE_RIGHT_SECOND_ITEM")
								if (old.dividerIsEnabled != new.dividerIsEnabled) add("CHANGE_DIVIDER_STATE")
								if (old.textFirstAppearance != new.textFirstAppearance) add("CHANGE_TEXT_APPEARANCE")
							}.takeIf { it.isNotEmpty() }
						// Collects error and static-text tags for a pair of text fields; an empty
						// list becomes null.
						old is PairTextFieldsElement && new is PairTextFieldsElement ->
							mutableListOf<String>().apply {
								// One tag covers an error change on either inner field.
								if (old.firstTextFieldElement.isError != new.firstTextFieldElement.isError ||
										old.secondTextFieldElement.isError != new.secondTextFieldElement.isError)
									add("CHANGE_PAIR_ERROR_STATE")
								// A text change is reported only for a field that is non-editable
								// in both the old and new element. Text in an editable field is
								// left to the view.
								if ((old.firstTextFieldElement.text != new.firstTextFieldElement.text &&
												!old.firstTextFieldElement.isEditable &&
												!new.firstTextFieldElement.isEditable) ||
									(old.secondTextFieldElement.text != new.secondTextFieldElement.text &&
											!old.secondTextFieldElement.isEditable &&
											!new.secondTextFieldElement.isEditable))
									add("CHANGE_PAIR_STATIC_TEXT")
							}.takeIf { it.isNotEmpty() }
						// Selection is checked before expansion, so when both change, only
						// SELECTED_PAYLOAD is sent.
						old is DuplicateElement && new is DuplicateElement ->
							if (old.isSelected != new.isSelected) "SELECTED_PAYLOAD"
							else if (old.isExpanded != new.isExpanded) "EXPAND_PAYLOAD"
							else super.getChangePayload(old, new)
						// Upload state changes of a photo are sent as their own payload.
						old is SquareBoxPhotoElement && new is SquareBoxPhotoElement &&
								old.currentState != new.currentState ->
							"CHANGE_UPLOADING_STATE"
						// Text before colours: if text and colours both change, only CHANGE_TEXT
						// is returned.
						old is EditableBannerElement && new is EditableBannerElement &&
								(old.primaryText != new.primaryText || old.secondaryText != new.secondaryText) ->
							"CHANGE_TEXT"
						// Reached only when the texts match but the background or text colour
						// differs.
						old is EditableBannerElement && new is EditableBannerElement &&
								(old.backgroundColor != new.backgroundColor || old.textColor != new.textColor) ->
							"CHANGE_COLORS"
						old is CellElement.Subhead && new is CellElement.Subhead &&
								old.rightFirstItem != new.rightFirstItem ->
							"CHANGE_RIGHT_FIRST_ITEM"
						else -> super.getChangePayload(old, new)
					}
			}

	// Finds the first ScreenElement with the key and offsets it toward the direction of travel.
	// Example: index 7 with first visible 3 gives 9; index 2 with first visible 3 gives 1; index 0
	// gives -1, clamped to 0. The result is clamped to 0..items.size. A missing key returns -1.
	fun getPositionForScroll(key: ScreenElementKey, firstVisiblePosition: Int): Int =
		items.indexOfFirst { it is ScreenElement && it.key == key }
			.takeIf { it >= 0 }
			?.let { index -> if (index > firstVisiblePosition) index + 2 else index - 1 }
			?.coerceIn(0, items.size)
			?: -1

	// Diffs the new list against the current one using diffItemCallbackWithoutBind, synchronously
	// by default. detectMoves is passed through to the diff.
	fun replaceWithoutBind(items: List<Any>, async: Boolean = false, detectMoves: Boolean = false) {
		// Checks reference, not contents. Passing back the same list instance, even after changing
		// it in place, only logs a warning and returns without diffing.
		if (this.items === items) {
			Timber.w("Setting same list")
			return
		}
		// Takes the no-rebind callback instead of the one from getDiffItemCallback.
		val callback = diffItemCallbackWithoutBind
		// Captures the current list first, so the diff runs against what is shown before the
		// replacement.
		val currentItems = this.items
		// Both branches get the same lists, detectMoves flag and callback; only the base method
		// called differs.
		when (async) {
			true -> replaceItemsAsync(currentItems, items, detectMoves, callback)
			else -> replaceItemsSync(currentItems, items, detectMoves, callback)
		}
	}
}
