/*
 * Describes one list row as an immutable value: a sealed family of data classes, each a row style,
 * that carry the row's texts, colours, left and right items, click flags and background. The
 * screen builder treats every variant as a ScreenElement and tells the styles apart by subclass.
 * Each subclass overrides the properties it exposes and forwards some of them to the base
 * constructor. Any property a subclass does not override reads the base value, which is the base
 * default unless the subclass passes it. Equality, hashCode and copy of each variant come from its
 * own primary constructor only.
 */
package com.veltario.coreandroid.recycler.screensconstructor.element

import androidx.annotation.DrawableRes
import com.core.stuffs.resources.ColorDesc
import com.veltario.coreandroid.R
import com.veltario.coreandroid.recycler.screensconstructor.ScreenElement
import com.veltario.coreandroid.recycler.screensconstructor.ScreenElementKey
import com.veltario.coreandroid.recycler.screensconstructor.valuetype.ItemType
import com.veltario.coreandroid.recycler.screensconstructor.valuetype.TextValue
import com.veltario.uikit.cell.TypeLink

/**
 * Holds the full set of row properties with their defaults. Because every subclass overrides the
 * open properties it declares, reading such a property returns the subclass value whatever reached
 * the base. A property left un-overridden falls back to the value given here. For example, Body
 * never overrides secondText, so Body.secondText is always the empty TextValue.Strings list.
 * closeIconVisible is private, so subclasses cannot see it; those that need the flag declare their
 * own public property of the same name, which is a separate value.
 */
sealed class CellElement(
  override val key: ScreenElementKey? = null,
  open val id: Long? = null,
  open val firstText: TextValue,
  open val firstTextWithRequired: Boolean = false,
  open val firstTextColor: ColorDesc? = null,
  open val secondTextColor: ColorDesc? = null,
  open val secondText: TextValue = TextValue.Strings(emptyList()),
  open val leftItem: ItemType,
  open val rightFirstItem: ItemType,
  open val rightSecondItem: ItemType,
  open val isError: Boolean = false,
  private val closeIconVisible: Boolean = false,
  open val isClickable: Boolean = true,
  open val isLongClickAvailable: Boolean = false,
  open val textFirstMaxLines: Int? = null,
  open val textSecondMaxLines: Int? = null,
  open val dividerIsEnabled: Boolean = false,
  open val textFirstAppearance: Int? = null,
  @DrawableRes
  open val background: Int = R.drawable.selectable_row_background,
  open val isDisabled: Boolean = false,
  open val linkMask: TypeLink = TypeLink.NORMAL
) : ScreenElement {

  /**
   * Single-text row style. It does not override firstTextWithRequired, secondText,
   * secondTextColor, isError, dividerIsEnabled, textFirstMaxLines or textFirstAppearance, and does
   * not pass them on. For a Body those properties always keep the base defaults: false, an empty
   * list, null, false, false, null and null.
   */
  data class Body(
    override val key: ScreenElementKey? = null,
    override val id: Long? = null,
    override val firstText: TextValue,
    override val firstTextColor: ColorDesc? = null,
    override val leftItem: ItemType = ItemType.None,
    override val rightFirstItem: ItemType = ItemType.None,
    override val rightSecondItem: ItemType = ItemType.None,
    override val isClickable: Boolean = true,
    override val isLongClickAvailable: Boolean = false,
    override val textSecondMaxLines: Int? = null,
    @DrawableRes override val background: Int = R.drawable.selectable_row_background,
    override val isDisabled: Boolean = false,
    override val linkMask: TypeLink = TypeLink.NORMAL
  ) : CellElement(
    id = id,
    firstText = firstText,
    firstTextColor = firstTextColor,
    leftItem = leftItem,
    rightFirstItem = rightFirstItem,
    rightSecondItem = rightSecondItem,
    isClickable = isClickable,
    isLongClickAvailable = isLongClickAvailable,
    textSecondMaxLines = textSecondMaxLines,
    isDisabled = isDisabled
  )

  /**
   * Like Body, but it also exposes firstTextWithRequired. secondText, secondTextColor, isError,
   * dividerIsEnabled, textFirstMaxLines and textFirstAppearance still stay at the base defaults
   * for every Headline.
   */
  data class Headline(
    override val key: ScreenElementKey? = null,
    override val id: Long? = null,
    override val firstText: TextValue,
    override val firstTextWithRequired: Boolean = false,
    override val firstTextColor: ColorDesc? = null,
    override val leftItem: ItemType = ItemType.None,
    override val rightFirstItem: ItemType = ItemType.None,
    override val rightSecondItem: ItemType = ItemType.None,
    override val isClickable: Boolean = true,
    override val isLongClickAvailable: Boolean = false,
    override val textSecondMaxLines: Int? = null,
    @DrawableRes override val background: Int = R.drawable.selectable_row_background,
    override val isDisabled: Boolean = false,
    override val linkMask: TypeLink = TypeLink.NORMAL
  ) : CellElement(
    id = id,
    firstText = firstText,
    firstTextWithRequired = firstTextWithRequired,
    firstTextColor = firstTextColor,
    leftItem = leftItem,
    rightFirstItem = rightFirstItem,
    rightSecondItem = rightSecondItem,
    isClickable = isClickable,
    isLongClickAvailable = isLongClickAvailable,
    textSecondMaxLines = textSecondMaxLines,
    background = background,
    isDisabled = isDisabled
  )

  /**
   * Two-line row style that exposes second text and colour, error and divider flags and its own
   * public closeIconVisible. Only textFirstMaxLines and textFirstAppearance are left at the base
   * defaults (null). rightFirstItem is taken as given and is not derived from isError or
   * closeIconVisible.
   */
  data class HeadlineBody(
    override val key: ScreenElementKey? = null,
    override val id: Long? = null,
    override val firstText: TextValue,
    override val firstTextWithRequired: Boolean = false,
    override val leftItem: ItemType = ItemType.None,
    override val rightFirstItem: ItemType = ItemType.None,
    override val rightSecondItem: ItemType = ItemType.None,
    override val firstTextColor: ColorDesc? = null,
    override val secondTextColor: ColorDesc? = null,
    override val secondText: TextValue = TextValue.Strings(emptyList()),
    val closeIconVisible: Boolean = false,
    override val isError: Boolean = false,
    override val isClickable: Boolean = true,
    override val isLongClickAvailable: Boolean = false,
    override val textSecondMaxLines: Int? = null,
    override val dividerIsEnabled: Boolean = false,
    @DrawableRes override val background: Int = R.drawable.selectable_row_background,
    override val isDisabled: Boolean = false,
    override val linkMask: TypeLink = TypeLink.NORMAL
  ) : CellElement(
    id = id,
    firstText = firstText,
    firstTextWithRequired = firstTextWithRequired,
    firstTextColor = firstTextColor,
    secondTextColor = secondTextColor,
    secondText = secondText,
    leftItem = leftItem,
    rightFirstItem = rightFirstItem,
    rightSecondItem = rightSecondItem,
    isError = isError,
    closeIconVisible = closeIconVisible,
    isClickable = isClickable,
    isLongClickAvailable = isLongClickAvailable,
    textSecondMaxLines = textSecondMaxLines,
    dividerIsEnabled = dividerIsEnabled,
    background = background,
    isDisabled = isDisabled
  )

  /**
   * The one variant whose textFirstAppearance defaults to a style resource, R.style.Subhead,
   * instead of null, and the only one that lets callers set textFirstMaxLines. It passes key on to
   * the base, unlike the other variants. secondText, secondTextColor and isError are not
   * overridden, so they stay at the base defaults: an empty list, null and false.
   */
  data class Subhead(
    override val key: ScreenElementKey? = null,
    override val id: Long? = null,
    override val firstText: TextValue,
    override val firstTextColor: ColorDesc? = null,
    override val leftItem: ItemType = ItemType.None,
    override val rightFirstItem: ItemType = ItemType.None,
    override val rightSecondItem: ItemType = ItemType.None,
    override val isClickable: Boolean = true,
    override val isLongClickAvailable: Boolean = false,
    override val textSecondMaxLines: Int? = null,
    override val textFirstMaxLines: Int? = null,
    override val textFirstAppearance: Int? = R.style.Subhead,
    override val dividerIsEnabled: Boolean = false,
    @DrawableRes override val background: Int = R.drawable.selectable_row_background,
    override val isDisabled: Boolean = false,
    override val firstTextWithRequired: Boolean = false,
    override val linkMask: TypeLink = TypeLink.NORMAL
  ) : CellElement(
    key = key,
    id = id,
    firstText = firstText,
    firstTextWithRequired = firstTextWithRequired,
    firstTextColor = firstTextColor,
    leftItem = leftItem,
    rightFirstItem = rightFirstItem,
    rightSecondItem = rightSecondItem,
    isClickable = isClickable,
    isLongClickAvailable = isLongClickAvailable,
    textFirstMaxLines = textFirstMaxLines,
    textSecondMaxLines = textSecondMaxLines,
    dividerIsEnabled = dividerIsEnabled,
    textFirstAppearance = textFirstAppearance,
    background = background,
    isDisabled = isDisabled,
  )

  /**
   * Same fields as HeadlineBody, but rightSecondItem defaults to a chevron icon and not to None.
   * The primary constructor stores rightFirstItem exactly as given. The secondary constructor
   * below is the one that derives it from the error and close flags. textFirstMaxLines and
   * textFirstAppearance stay at the base defaults (null).
   */
  data class TinySubhead(
    override val key: ScreenElementKey? = null,
    override val id: Long? = null,
    override val firstText: TextValue,
    override val firstTextWithRequired: Boolean = false,
    override val leftItem: ItemType = ItemType.None,
    override val rightFirstItem: ItemType = ItemType.None,
    override val rightSecondItem: ItemType = ItemType.Icon(R.drawable.ic_chevron_right),
    override val firstTextColor: ColorDesc? = null,
    override val secondTextColor: ColorDesc? = null,
    override val secondText: TextValue = TextValue.Strings(emptyList()),
    val closeIconVisible: Boolean = false,
    override val isError: Boolean = false,
    override val isClickable: Boolean = true,
    override val isLongClickAvailable: Boolean = false,
    override val textSecondMaxLines: Int? = null,
    override val dividerIsEnabled: Boolean = false,
    @DrawableRes override val background: Int = R.drawable.selectable_row_background,
    override val isDisabled: Boolean = false,
    override val linkMask: TypeLink = TypeLink.NORMAL
  ) : CellElement(
    id = id,
    firstText = firstText,
    firstTextWithRequired = firstTextWithRequired,
    firstTextColor = firstTextColor,
    secondText = secondText,
    leftItem = leftItem,
    rightFirstItem = rightFirstItem,
    rightSecondItem = rightSecondItem,
    isError = isError,
    closeIconVisible = closeIconVisible,
    isClickable = isClickable,
    isLongClickAvailable = isLongClickAvailable,
    textSecondMaxLines = textSecondMaxLines,
    dividerIsEnabled = dividerIsEnabled,
    background = background,
    isDisabled = isDisabled
  ) {

    // Convenience constructor that requires a non-null key and takes no id, secondTextColor or
    // textSecondMaxLines, so those end up null. It also takes no rightFirstItem: it computes one
    // from isError and closeIconVisible and hands it to the primary constructor. The result is
    // stored in the primary property, so it takes part in equals and copy like any value a caller
    // passes. A later copy(isError = false) keeps the old icon, because copy goes through the
    // primary constructor.
    constructor(
      key: ScreenElementKey,
      firstText: TextValue,
      closeIconVisible: Boolean = false,
      isError: Boolean = false,
      firstTextWithRequired: Boolean = false,
      leftItem: ItemType = ItemType.None,
      rightSecondItem: ItemType = ItemType.Icon(R.drawable.ic_chevron_right),
      isClickable: Boolean = true,
      firstTextColor: ColorDesc? = null,
      secondText: TextValue = TextValue.Strings(emptyList()),
      isLongClickAvailable: Boolean = false,
      dividerIsEnabled: Boolean = false,
      @DrawableRes background: Int = R.drawable.selectable_row_background,
      isDisabled: Boolean = false,
      linkMask: TypeLink = TypeLink.NORMAL
    ) : this(
      key = key,
      firstText = firstText,
      firstTextWithRequired = firstTextWithRequired,
      leftItem = leftItem,
      rightFirstItem = when {
        // The error check comes first, so isError = true with closeIconVisible = true still shows
        // the error icon and never the close icon. With both flags false, the branch below gives
        // ItemType.None.
        isError -> ItemType.Icon(R.drawable.ic_error_outline, ColorDesc.systemError, false)
        // Reached only when isError is false. The close icon uses the normal icon colour, not the
        // error colour.
        closeIconVisible -> ItemType.Icon(R.drawable.ic_round_close, ColorDesc.iconNormal)
        else -> ItemType.None
      },
      rightSecondItem = rightSecondItem,
      firstTextColor = firstTextColor,
      secondText = secondText,
      closeIconVisible = closeIconVisible,
      isError = isError,
      isClickable = isClickable,
      isLongClickAvailable = isLongClickAvailable,
      dividerIsEnabled = dividerIsEnabled,
      background = background,
      isDisabled = isDisabled,
      linkMask = linkMask
    )
  }

  /**
   * Same fields and defaults as TinySubhead, including the chevron default for rightSecondItem,
   * but it has no convenience constructor. rightFirstItem is always exactly what the caller
   * passes: isError and closeIconVisible are stored but do not pick an icon here. Unlike
   * TinySubhead, it forwards secondTextColor and linkMask to the base.
   */
  data class SubheadTiny(
    override val key: ScreenElementKey? = null,
    override val id: Long? = null,
    override val firstText: TextValue,
    override val firstTextWithRequired: Boolean = false,
    override val leftItem: ItemType = ItemType.None,
    override val rightFirstItem: ItemType = ItemType.None,
    override val rightSecondItem: ItemType = ItemType.Icon(R.drawable.ic_chevron_right),
    override val firstTextColor: ColorDesc? = null,
    override val secondTextColor: ColorDesc? = null,
    override val secondText: TextValue = TextValue.Strings(emptyList()),
    val closeIconVisible: Boolean = false,
    override val isError: Boolean = false,
    override val isClickable: Boolean = true,
    override val isLongClickAvailable: Boolean = false,
    override val textSecondMaxLines: Int? = null,
    override val dividerIsEnabled: Boolean = false,
    @DrawableRes override val background: Int = R.drawable.selectable_row_background,
    override val isDisabled: Boolean = false,
    override val linkMask: TypeLink = TypeLink.NORMAL
  ) : CellElement(
    id = id,
    firstText = firstText,
    firstTextWithRequired = firstTextWithRequired,
    firstTextColor = firstTextColor,
    secondTextColor = secondTextColor,
    secondText = secondText,
    leftItem = leftItem,
    rightFirstItem = rightFirstItem,
    rightSecondItem = rightSecondItem,
    isError = isError,
    closeIconVisible = closeIconVisible,
    isClickable = isClickable,
    isLongClickAvailable = isLongClickAvailable,
    textSecondMaxLines = textSecondMaxLines,
    dividerIsEnabled = dividerIsEnabled,
    background = background,
    isDisabled = isDisabled,
    linkMask = linkMask
  )

  /**
   * Matches SubheadTiny field for field, except that rightSecondItem defaults to ItemType.None, so
   * no chevron appears unless one is supplied. textFirstMaxLines and textFirstAppearance stay at
   * the base defaults (null), and rightFirstItem is taken as given.
   */
  data class SubheadBody(
    override val key: ScreenElementKey? = null,
    override val id: Long? = null,
    override val firstText: TextValue,
    override val firstTextWithRequired: Boolean = false,
    override val leftItem: ItemType = ItemType.None,
    override val rightFirstItem: ItemType = ItemType.None,
    override val rightSecondItem: ItemType = ItemType.None,
    override val firstTextColor: ColorDesc? = null,
    override val secondTextColor: ColorDesc? = null,
    override val secondText: TextValue = TextValue.Strings(emptyList()),
    val closeIconVisible: Boolean = false,
    override val isError: Boolean = false,
    override val isClickable: Boolean = true,
    override val isLongClickAvailable: Boolean = false,
    override val textSecondMaxLines: Int? = null,
    override val dividerIsEnabled: Boolean = false,
    @DrawableRes override val background: Int = R.drawable.selectable_row_background,
    override val isDisabled: Boolean = false,
    override val linkMask: TypeLink = TypeLink.NORMAL
  ) : CellElement(
    id = id,
    firstText = firstText,
    firstTextWithRequired = firstTextWithRequired,
    firstTextColor = firstTextColor,
    secondTextColor = secondTextColor,
    secondText = secondText,
    leftItem = leftItem,
    rightFirstItem = rightFirstItem,
    rightSecondItem = rightSecondItem,
    isError = isError,
    closeIconVisible = closeIconVisible,
    isClickable = isClickable,
    isLongClickAvailable = isLongClickAvailable,
    textSecondMaxLines = textSecondMaxLines,
    dividerIsEnabled = dividerIsEnabled,
    background = background,
    isDisabled = isDisabled,
    linkMask = linkMask
  )

}
