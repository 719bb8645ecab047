/*
 * Builds a NewsCommentPreviewUi from a NewsComment. The trimmed text is split into a body, which
 * is the text after the last [/quote], and the quotes, which is the text between the first [quote]
 * and the last [/quote] with the tags removed.
 */
@file:JvmName("NewsCommentPreviewUiKt")

package com.mirarel.featuresold.news.comments

import com.core.models.data.news.NewsComment
import com.core.stuffs.date.DateFormatVariables
import com.core.stuffs.date.FastDateConverter
import com.core.stuffs.resources.ResourceManager

fun NewsComment.toPreviewUi(resourceManager: ResourceManager): NewsCommentPreviewUi {
    return NewsCommentPreviewUi(
        image = this.author.avatar,
        author = this.author.fio,
        body = text.trim().formatWithoutQuotes(),
        date = FastDateConverter(resourceManager).convert(
            date,
            DateFormatVariables.DEFAULT
        ),
        quotes = text.trim().formatAsQuotes()
    )
}

private fun String.formatWithoutQuotes(): String {
    val lastQuote = this.lastIndexOf("[/quote]")
    // For "[quote]a[/quote] b" the body is "b". Text with no closing tag is returned whole.
    return if (lastQuote < 0) this else this.substring(lastQuote + "[/quote]".length).trim()
}

private fun String.formatAsQuotes(): String {
    val firstQuote = this.indexOf("[quote]")
    val lastQuote = this.lastIndexOf("[/quote]")
    // If either tag is missing, the quotes are empty.
    if (lastQuote < 0 || firstQuote < 0) return ""
    return this.substring(firstQuote, lastQuote + "[/quote]".length)
        .replace("[quote]", "")
        .replace("[/quote]", "").trim()
}
