/*
 * Holds the layout settings of a list cell with up to three text lines, one left item, two right
 * items and an optional divider, and turns them into ConstraintLayout anchor IDs, vertical biases
 * and Offsets for each part. A field left at -1 counts as unset, and the calc methods replace it
 * with a fallback, most often one of the private MARGIN_* dimension resources in the companion.
 * Most results depend on isMultiLine and on which slots use TouchTarget.SIZE_48, so the same item
 * type gets different margins in one-line and multi-line cells. The Parcelable code writes the
 * fields in one fixed order and reads them back in that same order.
 */
package com.veltario.uikit.cell.internal

import android.annotation.SuppressLint
import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import androidx.constraintlayout.widget.ConstraintLayout
import com.core.stuffs.boolean_.toInt
import com.veltario.uikit.R
import com.veltario.uikit.cell.CellV2ItemType
import com.veltario.uikit.help.Offsets

/**
 * Lint's ResourceType check is turned off because resource IDs are stored in fields and returned
 * from methods as plain Int values.
 */
@SuppressLint("ResourceType")
data class CellParams(
    val minHeight: Int = -1,
    val textsVerticalMargin: Int = -1,
    val textsLeftMargin: Int = -1,
    val textSecondTopMargin: Int = -1,
    val textThirdTopMargin: Int = -1,
    val dividerLeftMargin: Int = -1,
    val dividerRightMargin: Int = -1,
    val itemsLeftMargin: Int = -1,
    val itemsRightMargin: Int = -1,
    val textFirstUsed: Boolean = false,
    val textSecondUsed: Boolean = false,
    val textThirdUsed: Boolean = false,
    val dividerEnabled: Boolean = false,
    val itemLeftType: CellV2ItemType = CellV2ItemType.NONE,
    val itemRightFirstType: CellV2ItemType = CellV2ItemType.NONE,
    val itemRightSecondType: CellV2ItemType = CellV2ItemType.NONE,
    val itemLeftTouchTarget: TouchTarget = TouchTarget.NONE,
    val itemRightFirstTouchTarget: TouchTarget = TouchTarget.NONE,
    val itemRightSecondTouchTarget: TouchTarget = TouchTarget.NONE
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<CellParams> {
            // The reads must follow the exact order of writeToParcel, because a Parcel has no
            // field names. A null string fails on !!, and an enum name that no longer exists makes
            // valueOf throw IllegalArgumentException.
            override fun createFromParcel(parcel: Parcel) =
                CellParams(
                    minHeight = parcel.readInt(),
                    textsVerticalMargin = parcel.readInt(),
                    textsLeftMargin = parcel.readInt(),
                    textSecondTopMargin = parcel.readInt(),
                    textThirdTopMargin = parcel.readInt(),
                    dividerLeftMargin = parcel.readInt(),
                    dividerRightMargin = parcel.readInt(),
                    itemsLeftMargin = parcel.readInt(),
                    itemsRightMargin = parcel.readInt(),
                    textFirstUsed = parcel.readInt() != 0,
                    textSecondUsed = parcel.readInt() != 0,
                    textThirdUsed = parcel.readInt() != 0,
                    dividerEnabled = parcel.readInt() != 0,
                    itemLeftType = CellV2ItemType.valueOf(parcel.readString()!!),
                    itemRightFirstType = CellV2ItemType.valueOf(parcel.readString()!!),
                    itemRightSecondType = CellV2ItemType.valueOf(parcel.readString()!!),
                    itemLeftTouchTarget = TouchTarget.valueOf(parcel.readString()!!),
                    itemRightFirstTouchTarget = TouchTarget.valueOf(parcel.readString()!!),
                    itemRightSecondTouchTarget = TouchTarget.valueOf(parcel.readString()!!)
                )

            override fun newArray(size: Int): Array<CellParams?> {
                return arrayOfNulls(size)
            }
        }

        /**
         * These hold dimension resource IDs, not pixel sizes, and the calc methods put them into
         * Offsets unchanged.
         */
        private val MARGIN_0 = R.dimen.spacing_empty
        private val MARGIN_4 = R.dimen.spacing_l
        private val MARGIN_8 = R.dimen.spacing_m
        private val MARGIN_12 = R.dimen.offset_12
        private val MARGIN_13 = R.dimen.offset_13
        private val MARGIN_14 = R.dimen.offset_14
        private val MARGIN_16 = R.dimen.spacing_h
        private val MARGIN_20 = R.dimen.offset_20
        private val MARGIN_24 = R.dimen.spacing_xh
    }


    @SuppressLint("ResourceType")
    fun textStartToStartConstraint(): Int {
        // With no left item, the text start is pinned to the parent. Otherwise this is UNSET so
        // that textStartToEndConstraint can anchor the text to the left item instead.
        return when (itemLeftType) {
            CellV2ItemType.NONE -> ConstraintLayout.LayoutParams.PARENT_ID
            else -> ConstraintLayout.LayoutParams.UNSET
        }
    }

    @SuppressLint("ResourceType")
    fun textStartToEndConstraint(): Int {
        return when (itemLeftType) {
            CellV2ItemType.NONE -> ConstraintLayout.LayoutParams.UNSET
            else -> R.id.cellLeftItemV2
        }
    }

    /**
     * minHeight is read as a dimension resource ID, and -1 falls back to item_height_l. The
     * divider adds spacing_xxl, so with minHeight -1 and the divider on, the result is
     * item_height_l plus spacing_xxl pixels.
     */
    fun calcMinimumHeight(context: Context): Int =
        (if (minHeight == -1) context.resources.getDimensionPixelSize(R.dimen.item_height_l) else context.resources.getDimensionPixelSize(
            minHeight
        )) + if (dividerEnabled) context.resources.getDimensionPixelSize(R.dimen.spacing_xxl) else 0


    @SuppressLint("ResourceType")
    fun textEndToStartConstraint(): Int {
        // The text ends at the nearest right item: if only the second right slot is filled, it
        // anchors to cellRightSecondItemV2. If both slots are empty, it is UNSET and
        // textEndToEndConstraint pins the end to the parent.
        return if (itemRightFirstType == CellV2ItemType.NONE && itemRightSecondType == CellV2ItemType.NONE) {
            ConstraintLayout.LayoutParams.UNSET
        } else {
            if (itemRightFirstType == CellV2ItemType.NONE) R.id.cellRightSecondItemV2
            else R.id.cellRightFirstItemV2
        }
    }

    @SuppressLint("ResourceType")
    fun textEndToEndConstraint(): Int {
        return if (itemRightFirstType == CellV2ItemType.NONE && itemRightSecondType == CellV2ItemType.NONE) {
            ConstraintLayout.LayoutParams.PARENT_ID
        } else {
            ConstraintLayout.LayoutParams.UNSET
        }
    }

    fun calcTextFirstMargins(): Offsets {
        // The first line always gets the cell's vertical margin on top. Its bottom is 0 whenever a
        // later line follows, so the gap between lines comes from that line's own top margin.
        val top = getVerticalMargin()
        val bottom = if (textSecondUsed || textThirdUsed) 0 else getVerticalMargin()
        return calcTextMargins(top, bottom)
    }

    fun calcTextSecondMargins(): Offsets {
        // Example: first and second lines used with textSecondTopMargin -1 gives top 0. If the
        // first line is absent, the second line is topmost and takes the full vertical margin.
        val top = if (textFirstUsed) textSecondTopMargin.takeIf { it != -1 } ?: 0 else getVerticalMargin()
        val bottom = if (textThirdUsed) 0 else getVerticalMargin()

        return calcTextMargins(top, bottom)
    }

    fun calcTextThirdMargins(): Offsets {
        // The third line takes textThirdTopMargin (or 0 if unset) whenever any line sits above it,
        // and it always ends with the vertical margin because it is the last line.
        val top = if (textSecondUsed || textFirstUsed) textThirdTopMargin.takeIf { it != -1 } ?: 0 else getVerticalMargin()
        val bottom = getVerticalMargin()

        return calcTextMargins(top, bottom)
    }

    fun calcDividerMargins(): Offsets {
        // An unset divider margin becomes 0, not a resource fallback.
        val left = dividerLeftMargin.takeIf { it != -1 } ?: 0
        val right = dividerRightMargin.takeIf { it != -1 } ?: 0
        return Offsets(top = 0, bottom = 0, left = left, right = right)
    }

    fun calcTextMargins(top: Int, bottom: Int): Offsets {
        // The checks run in order, so a 48 touch target on the left wins over the item type. Only
        // a cell with no left item uses textsLeftMargin.
        val left = when {
            itemLeftTouchTarget == TouchTarget.SIZE_48 -> MARGIN_12
            itemLeftType == CellV2ItemType.NONE -> getTextsLeftMargins()
            itemLeftType == CellV2ItemType.IMAGE_BOX -> MARGIN_16
            else -> MARGIN_24
        }

        //В случае если один или оба элемента справа - тач таргеты в 48-ой размер
        //правая маржа имеет 0
        val right = when {
            // Either right slot having a 48 touch target removes the right margin before any type
            // is looked at. Example: first ICON, second META gives MARGIN_8, while first NONE,
            // second LABEL gives MARGIN_16.
            itemRightFirstTouchTarget == TouchTarget.SIZE_48 -> MARGIN_0
            itemRightSecondTouchTarget == TouchTarget.SIZE_48 -> MARGIN_0

            //Если справа ничего нет - 16 dp
            itemRightFirstType == CellV2ItemType.NONE && itemRightSecondType == CellV2ItemType.NONE -> MARGIN_16

            //Если первая иконка - Мета или Лейбл - 16 dp
            itemRightFirstType in arrayOf(CellV2ItemType.META, CellV2ItemType.LABEL) -> MARGIN_16

            //Если первой иконки нет, а вторая - Мета или Лейбл - 16 dp
            itemRightFirstType == CellV2ItemType.NONE && itemRightSecondType in arrayOf(CellV2ItemType.META, CellV2ItemType.LABEL) -> MARGIN_16

            //Во всех остальных случаях 8 dp
            else -> MARGIN_8
        }

        return Offsets(top = top, bottom = bottom, left = left, right = right)
    }


    fun calcLeftItemParams(): ItemLayoutParams {
        return when (itemLeftType) {
            // An empty left slot keeps top alignment with no offsets.
            CellV2ItemType.NONE -> ItemLayoutParams(verticalBias = 0.0f, offsets = Offsets.All0)

            CellV2ItemType.ICON,
            CellV2ItemType.CONTROL ->
                ItemLayoutParams(
                    verticalBias = 0.0f,
                    offsets = leftVerticalMargin(
                        if (isMultiLine()) {
                            // In multi-line cells the icon or control sits higher up with a larger
                            // top and bottom margin. A 48 touch target shrinks that margin to make
                            // room for its own padding.
                            when (itemLeftTouchTarget) {
                                TouchTarget.SIZE_48 -> MARGIN_4
                                else -> MARGIN_20
                            }
                        } else {
                            when (itemLeftTouchTarget) {
                                TouchTarget.SIZE_48 -> MARGIN_0
                                else -> MARGIN_12
                            }
                        }
                    )
                )

            // IMAGE_BOX and the remaining types are centred with bias 0.5. The remaining types
            // also get only a left margin and top 0.
            CellV2ItemType.IMAGE_BOX ->
                ItemLayoutParams(0.5f, leftVerticalMargin(MARGIN_12))

            else ->
                ItemLayoutParams(0.5f, leftTopMargin())
        }
    }

    fun calcRightFirstItemParams(): ItemLayoutParams {

        // When both right slots are filled, the first item is centred, and its right offset
        // depends on the pair. Example: COUNTER followed by ICON gives MARGIN_0, while ICON
        // followed by SWITCHER gives MARGIN_8. Types not listed for the first slot get MARGIN_0.
        if (itemRightSecondType != CellV2ItemType.NONE) {
            return ItemLayoutParams(
                verticalBias = 0.5f,
                offsets = Offsets(
                    bottom = 0,
                    right = when (itemRightFirstType) {
                        CellV2ItemType.ICON,
                        CellV2ItemType.CONTROL,
                        CellV2ItemType.IMAGE_BOX ->
                            when (itemRightSecondType) {
                                CellV2ItemType.ICON,
                                CellV2ItemType.CONTROL,
                                CellV2ItemType.IMAGE_BOX -> MARGIN_16

                                CellV2ItemType.SWITCHER -> MARGIN_8

                                else -> MARGIN_4
                            }

                        CellV2ItemType.COUNTER ->
                            when (itemRightSecondType) {
                                CellV2ItemType.ICON,
                                CellV2ItemType.CONTROL,
                                CellV2ItemType.IMAGE_BOX -> MARGIN_0

                                CellV2ItemType.SWITCHER -> MARGIN_8

                                else -> MARGIN_4
                            }

                        CellV2ItemType.META -> MARGIN_4
                        CellV2ItemType.LABEL -> MARGIN_8
                        else -> MARGIN_0
                    },
                    left = 0,
                    top = 0
                )
            )
        }

        // With the second slot empty, the first item uses the same per-type rules as a single
        // right item.
        return calcRightItemParams(itemRightFirstType)
    }

    fun calcRightSecondItemParams(): ItemLayoutParams {
        return calcRightItemParams(itemRightSecondType)
    }

    private fun calcRightItemParams(itemType: CellV2ItemType): ItemLayoutParams {

        // A one-line cell with an IMAGE_BOX on the left centres every right item and gives it only
        // the right margin.
        if (itemLeftType == CellV2ItemType.IMAGE_BOX && !isMultiLine()) {
            return ItemLayoutParams(0.5f, rightTopMargin())
        }

        // The touch-target test looks at both right slots, not only the item being placed, so a 48
        // target on either slot shifts the icon offsets of both.
        val rightIconTopMargin = if (isMultiLine()) {
            when (itemType) {
                CellV2ItemType.ICON,
                CellV2ItemType.CONTROL -> {
                    if (itemRightFirstTouchTarget == TouchTarget.SIZE_48 || itemRightSecondTouchTarget == TouchTarget.SIZE_48) MARGIN_4
                    else MARGIN_20
                }

                else -> MARGIN_0
            }
        } else {
            when (itemType) {
                CellV2ItemType.ICON,
                CellV2ItemType.CONTROL -> {
                    if (itemRightFirstTouchTarget == TouchTarget.SIZE_48 || itemRightSecondTouchTarget == TouchTarget.SIZE_48) MARGIN_0
                    else MARGIN_12
                }

                else -> MARGIN_0
            }
        }

        // Both when blocks list every CellV2ItemType without an else, so adding an enum value will
        // not compile until it is handled here.
        return if (isMultiLine()) {
            when (itemType) {
                CellV2ItemType.NONE -> ItemLayoutParams(0.5f, Offsets())

                CellV2ItemType.ICON -> ItemLayoutParams(0.0f, rightTopMargin(rightIconTopMargin))
                CellV2ItemType.CONTROL -> ItemLayoutParams(0.0f, rightTopMargin(rightIconTopMargin))

                CellV2ItemType.IMAGE_BOX -> ItemLayoutParams(
                    0.5f,
                    rightVerticalMargin(MARGIN_12)
                )

                CellV2ItemType.SWITCHER -> ItemLayoutParams(0.0f, rightTopMargin(MARGIN_20))
                CellV2ItemType.COUNTER -> ItemLayoutParams(0.0f, rightTopMargin(MARGIN_20))
                CellV2ItemType.META -> ItemLayoutParams(0.0f, rightTopMargin(MARGIN_13))
                CellV2ItemType.LABEL -> ItemLayoutParams(0.0f, rightTopMargin(MARGIN_20))
                CellV2ItemType.BUTTON -> ItemLayoutParams(0.0f, rightVerticalMargin(MARGIN_14))
                CellV2ItemType.LOADER -> ItemLayoutParams(0.0f, rightTopMargin(MARGIN_20))
            }
        } else {
            when (itemType) {
                CellV2ItemType.NONE -> ItemLayoutParams(0.5f, Offsets())

                CellV2ItemType.ICON -> ItemLayoutParams(0.0f, rightTopMargin(rightIconTopMargin))
                CellV2ItemType.CONTROL -> ItemLayoutParams(0.0f, rightTopMargin(rightIconTopMargin))

                CellV2ItemType.IMAGE_BOX -> ItemLayoutParams(
                    0.0f,
                    rightVerticalMargin(MARGIN_12)
                )

                CellV2ItemType.SWITCHER -> ItemLayoutParams(0.5f, rightTopMargin())
                CellV2ItemType.COUNTER -> ItemLayoutParams(0.0f, rightTopMargin(MARGIN_12))
                CellV2ItemType.META -> ItemLayoutParams(0.0f, rightTopMargin(MARGIN_14))
                CellV2ItemType.LABEL -> ItemLayoutParams(0.5f, rightTopMargin())
                CellV2ItemType.BUTTON -> ItemLayoutParams(0.5f, rightTopMargin())
                CellV2ItemType.LOADER -> ItemLayoutParams(0.5f, rightTopMargin())
            }
        }

    }


    /**
     * Example: with textsVerticalMargin -1 and two text lines used, this gives MARGIN_13, while a
     * single line gives MARGIN_12. Any other value is returned as given.
     */
    private fun getVerticalMargin(): Int {
        return if (textsVerticalMargin == -1) {
            if (isMultiLine()) MARGIN_13 else MARGIN_12
        } else {
            textsVerticalMargin
        }
    }

    /**
     * An unset textsLeftMargin falls back to MARGIN_16.
     */
    private fun getTextsLeftMargins(): Int = textsLeftMargin.takeIf { it != -1 } ?: MARGIN_16

    /**
     * A 48 left touch target forces MARGIN_4 and ignores itemsLeftMargin.
     */
    private fun getLeftMargin(): Int = if (itemLeftTouchTarget == TouchTarget.SIZE_48) {
        MARGIN_4
    } else {
        itemsLeftMargin.takeIf { it != -1 } ?: MARGIN_16
    }


    /**
     * A 48 touch target in either right slot forces MARGIN_4 for every right item that uses this
     * margin.
     */
    private fun getRightMargin(): Int = if (listOf(itemRightFirstTouchTarget, itemRightSecondTouchTarget)
            .contains(TouchTarget.SIZE_48)
    ) {
        MARGIN_4
    } else {
        itemsRightMargin.takeIf { it != -1 } ?: MARGIN_16
    }


    /**
     * These helpers build Offsets for one side only, with a left or right margin plus a top
     * margin, or an equal top and bottom margin. The Offsets defaults fill in the other sides.
     */
    private fun leftTopMargin(top: Int = 0): Offsets =
        Offsets(top = top, left = getLeftMargin())

    private fun leftVerticalMargin(vertical: Int): Offsets =
        Offsets(top = vertical, bottom = vertical, left = getLeftMargin())

    private fun rightTopMargin(top: Int = 0): Offsets =
        Offsets(top = top, right = getRightMargin())

    private fun rightVerticalMargin(vertical: Int): Offsets =
        Offsets(top = vertical, bottom = vertical, right = getRightMargin())


    /**
     * Sums the three text flags converted by toInt and compares the sum with 1. This result is the
     * switch between the one-line and multi-line margins above.
     */
    private fun isMultiLine(): Boolean {
        return textFirstUsed.toInt() + textSecondUsed.toInt() + textThirdUsed.toInt() > 1
    }

    /**
     * No file descriptors are written, so no content flags are reported.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Booleans are written as 1 or 0, and enums are written by name. Renaming an enum constant
     * breaks reading a Parcel written before the rename.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(minHeight)
        parcel.writeInt(textsVerticalMargin)
        parcel.writeInt(textsLeftMargin)
        parcel.writeInt(textSecondTopMargin)
        parcel.writeInt(textThirdTopMargin)
        parcel.writeInt(dividerLeftMargin)
        parcel.writeInt(dividerRightMargin)
        parcel.writeInt(itemsLeftMargin)
        parcel.writeInt(itemsRightMargin)
        parcel.writeInt(if (textFirstUsed) 1 else 0)
        parcel.writeInt(if (textSecondUsed) 1 else 0)
        parcel.writeInt(if (textThirdUsed) 1 else 0)
        parcel.writeInt(if (dividerEnabled) 1 else 0)
        parcel.writeString(itemLeftType.name)
        parcel.writeString(itemRightFirstType.name)
        parcel.writeString(itemRightSecondType.name)

        parcel.writeString(itemLeftTouchTarget.name)
        parcel.writeString(itemRightFirstTouchTarget.name)
        parcel.writeString(itemRightSecondTouchTarget.name)
    }
}
