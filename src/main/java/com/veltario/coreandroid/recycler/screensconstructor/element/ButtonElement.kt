/*
 * Models buttons for a screen assembled from ScreenElement items. The abstract base holds a
 * button's text, text style, line limit, icon, icon colour, minimum width, icon visibility,
 * clickability, enabled state and four paddings, and nested subclasses choose a visual variant.
 * Each data-class variant overrides the open properties with its own constructor parameters and
 * passes the same values to the base constructor, so reading a property through a ButtonElement
 * reference returns the subclass value. The variant defaults are one text line, IconValue.None, no
 * colour, clickable, enabled, and R.dimen.spacing_h on every side, so the padding defaults are
 * dimension resource ids.
 */
package com.veltario.coreandroid.recycler.screensconstructor.element

import com.core.stuffs.resources.ColorDesc
import com.veltario.coreandroid.R
import com.veltario.coreandroid.recycler.screensconstructor.ScreenElement
import com.veltario.coreandroid.recycler.screensconstructor.ScreenElementKey
import com.veltario.coreandroid.recycler.screensconstructor.valuetype.IconValue
import com.veltario.coreandroid.recycler.screensconstructor.valuetype.TextValue

/**
 * minWidth and iconIsVisible are private here, so nothing outside the base can read them. Every
 * variant therefore declares its own public minWidth and iconIsVisible, which also puts them into
 * its generated equals, hashCode and copy. ExtraSmall lists isEnabled and paddingTop ahead of
 * isClickable, so it passes arguments by name to land each value in the matching base slot.
 * Passing them positionally in its own order would put values in the wrong slots.
 */
abstract class ButtonElement(
    override val key: ScreenElementKey?,
    open val textButton: TextValue,
    open val textStyleResButton: Int?,
    open val maxLinesTextButton: Int,
    open val iconButton: IconValue,
    open val iconButtonColor: ColorDesc?,
    private val minWidth: Int?,
    private val iconIsVisible: Boolean,
    open val isClickable: Boolean,
    open val isEnabled: Boolean,
    open val paddingTop: Int,
    open val paddingBottom: Int,
    open val paddingLeft: Int,
    open val paddingRight: Int,
) : ScreenElement {

    /**
     * Кнопка для диалогов, например, "Закрыть".
     * По умолчанию без иконки.
     * @param isClickable Позволяет кликнуть на кнопку.
     * @param paddingTop значение по умолчанию "spacing_h".
     * @param maxLinesTextButton значение по умолчанию - 1.
     */
    public data class Secondary(
        override val key: ScreenElementKey? = null,
        override val textButton: TextValue,
        override val textStyleResButton: Int? = null,
        override val maxLinesTextButton: Int = 1,
        override val iconButton: IconValue = IconValue.None,
        override val iconButtonColor: ColorDesc? = null,
        val minWidth: Int? = null,
        val iconIsVisible: Boolean = false,
        override val isClickable: Boolean = true,
        override val isEnabled: Boolean = true,
        override val paddingTop: Int = R.dimen.spacing_h,
        override val paddingBottom: Int = R.dimen.spacing_h,
        override val paddingLeft: Int = R.dimen.spacing_h,
        override val paddingRight: Int = R.dimen.spacing_h,
    ) : ButtonElement(
        key, textButton, textStyleResButton, maxLinesTextButton,
        iconButton, iconButtonColor, minWidth, iconIsVisible,
        isClickable, isEnabled, paddingTop, paddingBottom,
        paddingLeft, paddingRight
    )

    /**
     * Маленького размера кнопка.
     */
    public data class ExtraSmall(
        override val key: ScreenElementKey? = null,
        override val textButton: TextValue,
        override val textStyleResButton: Int? = null,
        override val maxLinesTextButton: Int = 1,
        override val iconButton: IconValue = IconValue.None,
        override val iconButtonColor: ColorDesc? = null,
        val minWidth: Int? = null,
        val iconIsVisible: Boolean = false,
        override val isEnabled: Boolean = true,
        override val paddingTop: Int = R.dimen.spacing_h,
        override val isClickable: Boolean = true,
        override val paddingBottom: Int = R.dimen.spacing_h,
        override val paddingLeft: Int = R.dimen.spacing_h,
        override val paddingRight: Int = R.dimen.spacing_h,
    ) : ButtonElement(
       key = key,  textButton = textButton, textStyleResButton = textStyleResButton,
        maxLinesTextButton = maxLinesTextButton, iconButton = iconButton, iconButtonColor = iconButtonColor, minWidth = minWidth,
        iconIsVisible = iconIsVisible, isClickable = isClickable, isEnabled = isEnabled, paddingTop = paddingTop,
        paddingBottom = paddingBottom, paddingLeft = paddingLeft, paddingRight = paddingRight
    )

    /**
     * Не может быть создан: базовый конструктор требует textButton и iconButton.
     */
    public class TintLightGray protected constructor() : ButtonElement(
        key = null,
        textButton = null!!,
        textStyleResButton = null,
        maxLinesTextButton = 0,
        iconButton = null!!,
        iconButtonColor = null,
        minWidth = null,
        iconIsVisible = false,
        isClickable = false,
        isEnabled = false,
        paddingTop = 0,
        paddingBottom = 0,
        paddingLeft = 0,
        paddingRight = 0
    ) {
        // These are TintLightGray's own readable counterparts of the two values it hands privately
        // to the base. They are fixed at null and false to match what the constructor passes, and
        // equals, hashCode and toString read them.
        val minWidth: Int? = null
        val iconIsVisible: Boolean = false

        // Reproduces data-class equality by hand. Identity returns true at once, and any other
        // type, including other ButtonElement variants, is unequal. Then the fourteen properties
        // are compared in constructor order, returning false at the first difference.
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is TintLightGray) return false
            if (key != other.key) return false
            if (textButton != other.textButton) return false
            if (textStyleResButton != other.textStyleResButton) return false
            if (maxLinesTextButton != other.maxLinesTextButton) return false
            if (iconButton != other.iconButton) return false
            if (iconButtonColor != other.iconButtonColor) return false
            if (minWidth != other.minWidth) return false
            if (iconIsVisible != other.iconIsVisible) return false
            if (isClickable != other.isClickable) return false
            if (isEnabled != other.isEnabled) return false
            if (paddingTop != other.paddingTop) return false
            if (paddingBottom != other.paddingBottom) return false
            if (paddingLeft != other.paddingLeft) return false
            return paddingRight == other.paddingRight
        }

        // Combines the same fourteen values in the same order as equals, so equal instances hash
        // equally; null fields add 0 and booleans add 1 or 0. For example, two instances that
        // differ only in isClickable differ by 31 to the fifth power, 28629151, because five more
        // multiplications by 31 follow that step. Int overflow wraps silently.
        override fun hashCode(): Int {
            var result = key?.hashCode() ?: 0
            result = result * 31 + textButton.hashCode()
            result = result * 31 + (textStyleResButton?.hashCode() ?: 0)
            result = result * 31 + maxLinesTextButton.hashCode()
            result = result * 31 + iconButton.hashCode()
            result = result * 31 + (iconButtonColor?.hashCode() ?: 0)
            result = result * 31 + (minWidth?.hashCode() ?: 0)
            result = result * 31 + (if (iconIsVisible) 1 else 0)
            result = result * 31 + (if (isClickable) 1 else 0)
            result = result * 31 + (if (isEnabled) 1 else 0)
            result = result * 31 + paddingTop.hashCode()
            result = result * 31 + paddingBottom.hashCode()
            result = result * 31 + paddingLeft.hashCode()
            result = result * 31 + paddingRight.hashCode()
            return result
        }

        // Lists the fields in the same order and name=value form that a generated data-class
        // toString uses, so the output reads like the other variants'.
        override fun toString(): String =
            "TintLightGray(key=$key, textButton=$textButton, textStyleResButton=$textStyleResButton, " +
                "maxLinesTextButton=$maxLinesTextButton, iconButton=$iconButton, iconButtonColor=$iconButtonColor, " +
                "minWidth=$minWidth, iconIsVisible=$iconIsVisible, isClickable=$isClickable, isEnabled=$isEnabled, " +
                "paddingTop=$paddingTop, paddingBottom=$paddingBottom, paddingLeft=$paddingLeft, " +
                "paddingRight=$paddingRight)"
    }

    /**
     * Outline has the same parameters and defaults as Secondary, and only its type tells them
     * apart. The generated equals checks the class, so an Outline never equals a Secondary that
     * holds the same values.
     */
    public data class Outline(
        override val key: ScreenElementKey? = null,
        override val textButton: TextValue,
        override val textStyleResButton: Int? = null,
        override val maxLinesTextButton: Int = 1,
        override val iconButton: IconValue = IconValue.None,
        override val iconButtonColor: ColorDesc? = null,
        val minWidth: Int? = null,
        val iconIsVisible: Boolean = false,
        override val isClickable: Boolean = true,
        override val isEnabled: Boolean = true,
        override val paddingTop: Int = R.dimen.spacing_h,
        override val paddingBottom: Int = R.dimen.spacing_h,
        override val paddingLeft: Int = R.dimen.spacing_h,
        override val paddingRight: Int = R.dimen.spacing_h,
    ) : ButtonElement(
        key, textButton, textStyleResButton, maxLinesTextButton,
        iconButton, iconButtonColor, minWidth, iconIsVisible,
        isClickable, isEnabled, paddingTop, paddingBottom,
        paddingLeft, paddingRight
    )

    /**
     * SmallOutlineGray repeats the same parameter list and defaults. The defaults are not shared
     * through the base, so changing a default for this variant means editing it here.
     */
    public data class SmallOutlineGray(
        override val key: ScreenElementKey? = null,
        override val textButton: TextValue,
        override val textStyleResButton: Int? = null,
        override val maxLinesTextButton: Int = 1,
        override val iconButton: IconValue = IconValue.None,
        override val iconButtonColor: ColorDesc? = null,
        val minWidth: Int? = null,
        val iconIsVisible: Boolean = false,
        override val isClickable: Boolean = true,
        override val isEnabled: Boolean = true,
        override val paddingTop: Int = R.dimen.spacing_h,
        override val paddingBottom: Int = R.dimen.spacing_h,
        override val paddingLeft: Int = R.dimen.spacing_h,
        override val paddingRight: Int = R.dimen.spacing_h,
    ) : ButtonElement(
        key, textButton, textStyleResButton, maxLinesTextButton,
        iconButton, iconButtonColor, minWidth, iconIsVisible,
        isClickable, isEnabled, paddingTop, paddingBottom,
        paddingLeft, paddingRight
    )
}
