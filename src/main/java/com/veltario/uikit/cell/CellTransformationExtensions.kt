/*
 * Configures a CellViewV2 into fixed text presets, each pairing a text style with one, two or
 * three text slots. Every preset works the same way: it optionally sets the vertical and
 * second-slot margins, enables the slots it uses and fills each one inside its configuration
 * lambda, then disables the slots it leaves out. setTypeLink is shared by all presets except
 * toSubheadBodyBody and decides whether web addresses in a slot become clickable links.
 */
package com.veltario.uikit.cell

import android.text.util.Linkify
import com.core.stuffs.resources.ColorDesc
import com.veltario.uikit.R
import com.veltario.uikit.decorators.TextDecorator

/**
 * Tiny secondary caption above a Subhead value; the second slot takes the link mode and an
 * optional line limit.
 */
fun CellViewV2.toTinySubhead(
    textFirst: CharSequence,
    textFirstColor: ColorDesc? = null,
    textFirstWithRequired: Boolean = false,
    textSecond: CharSequence,
    textSecondMaxLines: Int? = null,
    typeLink: TypeLink = TypeLink.NORMAL
) {
    setTextsVerticalMargin(R.dimen.offset_13)
    setTextSecondTopMargin(R.dimen.spacing_xl)

    setTextFirstEnabled(true) {
        setTextAppearance(R.style.Tiny_Secondary)
        // A null color skips setTextColor, so the slot keeps whatever color it has after
        // setTextAppearance.
        textFirstColor?.let(::setTextColor)
        setText(textFirst)
        setWithRequired(textFirstWithRequired)
    }

    setTextSecondEnabled(true) {
        // With null, setMaxLines is not called and the slot's current line limit is left
        // unchanged.
        textSecondMaxLines?.let(::setMaxLines)
        setTextAppearance(R.style.Subhead)
        setTypeLink(typeLink)
        setText(textSecond)
    }

    setTextThirdEnabled(false)
}

/**
 * Mirror of toTinySubhead: Subhead on top, tiny secondary below, and the lower line also accepts
 * its own optional color.
 */
fun CellViewV2.toSubheadTiny(
    textFirst: CharSequence,
    textFirstColor: ColorDesc? = null,
    textFirstWithRequired: Boolean = false,
    textSecond: CharSequence,
    textSecondColor: ColorDesc? = null,
    textSecondMaxLines: Int? = null,
    typeLink: TypeLink = TypeLink.NORMAL
) {
    setTextsVerticalMargin(R.dimen.offset_13)
    setTextSecondTopMargin(R.dimen.spacing_xl)
    setTextFirstEnabled(true) {
        setTextAppearance(R.style.Subhead)
        setText(textFirst)
        setWithRequired(textFirstWithRequired)
        textFirstColor?.let(::setTextColor)
    }
    setTextSecondEnabled(true) {
        textSecondMaxLines?.let(::setMaxLines)
        setTextAppearance(R.style.Tiny_Secondary)
        setTypeLink(typeLink)
        textSecondColor?.let(::setTextColor)
        setText(textSecond)
    }
    setTextThirdEnabled(false)
}

/**
 * The parameter order differs from the neighbouring presets: textSecond comes before
 * textFirstWithRequired, so positional callers must follow this order.
 */
fun CellViewV2.toSubheadBody(
    textFirst: CharSequence,
    textFirstColor: ColorDesc? = null,
    textSecond: CharSequence,
    textFirstWithRequired: Boolean = false,
    textSecondMaxLines: Int? = null,
    typeLink: TypeLink = TypeLink.NORMAL,
) {
    setTextsVerticalMargin(R.dimen.spacing_xm)
    setTextSecondTopMargin(R.dimen.spacing_xl)

    setTextFirstEnabled(true) {
        setTextAppearance(R.style.Subhead)
        setText(textFirst)
        setWithRequired(textFirstWithRequired)
        textFirstColor?.let(::setTextColor)
    }
    setTextSecondEnabled(true) {
        textSecondMaxLines?.let(::setMaxLines)
        setTextAppearance(R.style.Body_Secondary)
        setTypeLink(typeLink)
        setText(textSecond)
    }
    setTextThirdEnabled(false)
}

/**
 * Single-line preset that calls neither margin setter. Any margins the view already has are not
 * set here.
 */
fun CellViewV2.toSubhead(
    textFirst: CharSequence,
    textFirstColor: ColorDesc? = null,
    textFirstWithRequired: Boolean = false,
    typeLink: TypeLink = TypeLink.NORMAL
) {
    setTextFirstEnabled(true) {
        setTextAppearance(R.style.Subhead)
        setTypeLink(typeLink)
        setText(textFirst)
        textFirstColor?.let(::setTextColor)
        setWithRequired(textFirstWithRequired)
    }
    setTextSecondEnabled(false)
    setTextThirdEnabled(false)
}

fun CellViewV2.toHeadlineBody(
    textFirst: CharSequence,
    textSecond: CharSequence,
    textFirstWithRequired: Boolean = false,
    typeLink: TypeLink = TypeLink.NORMAL
) {
    setTextsVerticalMargin(R.dimen.spacing_xm)
    setTextSecondTopMargin(R.dimen.spacing_xl)
    setTextFirstEnabled(true) {
        setTextAppearance(R.style.Headline)
        setText(textFirst)
        setWithRequired(textFirstWithRequired)
    }
    setTextSecondEnabled(true) {
        setTextAppearance(R.style.Body_Secondary)
        setTypeLink(typeLink)
        setText(textSecond)
    }
    setTextThirdEnabled(false)
}

/**
 * Unlike the nullable colors elsewhere, this color always reaches setTextColor, defaulting to
 * textPrimary.
 */
fun CellViewV2.toHeadline(
    textFirst: CharSequence,
    textFirstWithRequired: Boolean = false,
    textFirstColor: ColorDesc = ColorDesc.textPrimary,
    typeLink: TypeLink = TypeLink.NORMAL
) {
    setTextFirstEnabled(true) {
        setTextAppearance(R.style.Headline)
        setTypeLink(typeLink)
        setText(textFirst)
        setTextColor(textFirstColor)
        setWithRequired(textFirstWithRequired)
    }
    setTextSecondEnabled(false)
    setTextThirdEnabled(false)
}

/**
 * Title preset with no required marker and no color parameters; only the secondary line gets the
 * link mode.
 */
fun CellViewV2.toTitle1Subhead(
    textFirst: CharSequence,
    textSecond: CharSequence,
    typeLink: TypeLink = TypeLink.NORMAL,
) {
    setTextsVerticalMargin(R.dimen.spacing_xm)
    setTextSecondTopMargin(R.dimen.spacing_xl)

    setTextFirstEnabled(true) {
        setTextAppearance(R.style.Title1)
        setText(textFirst)
    }
    setTextSecondEnabled(true) {
        setTextAppearance(R.style.Subhead_Secondary)
        setTypeLink(typeLink)
        setText(textSecond)
    }
    setTextThirdEnabled(false)
}

// Включает или отключает кликабельные веб-ссылки в тексте
fun TextDecorator.setTypeLink(typeLink: TypeLink) {
    // Example: WITH_WEB_LINK sets the mask to Linkify.WEB_URLS and makes links clickable. NORMAL
    // writes a zero mask.
    when (typeLink) {
        TypeLink.WITH_WEB_LINK -> {
            setAutoLinkMask(Linkify.WEB_URLS)
            setLinksClickable(true)
        }
        TypeLink.NORMAL -> {
            // Clearing the mask and clickability explicitly undoes an earlier WITH_WEB_LINK
            // setting on the same decorator.
            setAutoLinkMask(0)
            setLinksClickable(false)
        }
    }
    // Runs for both branches, so the link color is set whichever mode is chosen.
    setLinkTextColor(ColorDesc.linksNormal)
}

/**
 * A subhead over two body lines, the second one secondary.
 */
fun CellViewV2.toSubheadBodyBody(
    headline: CharSequence,
    body1: CharSequence,
    body2: CharSequence,
) {
    setTextsVerticalMargin(R.dimen.spacing_xm)
    setTextSecondTopMargin(R.dimen.spacing_xl)

    setTextFirstEnabled(true) {
        setTextAppearance(R.style.Subhead)
        setText(headline)
    }
    setTextSecondEnabled(true) {
        setTextAppearance(R.style.Body)
        setText(body1)
    }
    // This is the only preset that enables the third slot. It never calls setTypeLink, so none of
    // its slots have their link settings changed.
    setTextThirdEnabled(true) {
        setTextAppearance(R.style.Body_Secondary)
        setText(body2)
    }
}
