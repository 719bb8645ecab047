/*
 * Span helpers: one appends text carrying a single span, one colours a range with a ColorDesc, one
 * marks a label as required with an error-coloured symbol, and one turns a substring of a TextView
 * into a clickable coloured link built on applyColor.
 */
package com.veltario.uikit.extensions

import android.content.Context
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.TextView

import com.core.stuffs.resources.ColorDesc
import com.core.stuffs.string.appendStylable

fun SpannableStringBuilder.appendStylable(text: CharSequence, what: Any, flags: Int)
        : SpannableStringBuilder {

    // The start is taken before appending, so the span covers exactly the new text; for example,
    // "Name " plus "*" spans 5 to 6.
    val start = this.length

    append(text)
    setSpan(what, start, this.length, flags)

    return this
}

/**
 * By default the whole string is coloured, and the inclusive flags let text typed at either edge
 * inherit the colour.
 */
fun SpannableString.applyColor(
    colorDesc: ColorDesc,
    context: Context,
    start: Int = 0,
    end: Int = this.length,
    flags: Int = Spanned.SPAN_INCLUSIVE_INCLUSIVE
) =
    setSpan(ForegroundColorSpan(colorDesc.create(context)), start, end, flags)

fun CharSequence.concatWithRequired(
    context: Context,
    symbol: CharSequence = "*"
): SpannableStringBuilder {
    // For example, "Email" becomes "Email *", with only the symbol in the system error colour.
    return SpannableStringBuilder()
        .append(this)
        .append(" ")
        .appendStylable(
            text = symbol,
            what = ForegroundColorSpan(ColorDesc.systemError.create(context)),
            flags = Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
}

fun TextView.setLink(linkString: String, listener: () -> Unit) {
    // Without this movement method, taps never reach the ClickableSpan.
    movementMethod = LinkMovementMethod.getInstance()
    // The first occurrence of linkString in the current text is used, so that text must already be
    // set and contain it.
    val startIndexOfLink = text.indexOf(linkString)
    val endIndex = startIndexOfLink + linkString.length

    val clickableSpan = object : ClickableSpan() {
        override fun onClick(widget: View) {
            listener()
        }

        // Overriding without super drops the default link styling, so the colour comes only from
        // the applyColor span.
        override fun updateDrawState(ds: TextPaint) {
            ds.isUnderlineText = false
        }
    }

    val span = SpannableString.valueOf(text)
    span.setSpan(clickableSpan, startIndexOfLink, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    span.applyColor(ColorDesc.linksNormal, context, startIndexOfLink, endIndex)

    // SPANNABLE keeps the spans attached.
    setText(span, TextView.BufferType.SPANNABLE)
}
