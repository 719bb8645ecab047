/*
 * Maps a Comment to its preview row by splitting the trimmed text at its quote markers. The body
 * keeps what follows the last closing marker, and the quotes keep the inner text of the span from
 * the first opening marker to the last closing one.
 */
package com.mirarel.features.news.comments

import com.core.stuffs.date.DateFormatVariables
import com.core.stuffs.date.FastDateConverter
import com.core.stuffs.resources.ResourceManager
import com.veltario.glide.VeltarioImage
import com.veltario.models.data.comment.Comment

/**
 * A news comment as its row shows it: the quoted part ([quote]...[/quote]) apart from the body.
 */
data class NewsCommentPreviewUi(
    val image: VeltarioImage?,
    val body: String,
    val author: String,
    val date: String,
    val quotes: String
)

fun Comment.toPreviewUi(resourceManager: ResourceManager): NewsCommentPreviewUi {
    return NewsCommentPreviewUi(
        image = author.photoUrl?.let { VeltarioImage.createFrom(it) },
        author = author.fullName,
        body = text.trim().formatWithoutQuotes(),
        date = FastDateConverter(resourceManager).convert(date, DateFormatVariables.DEFAULT),
        quotes = text.trim().formatAsQuotes()
    )
}

private fun String.formatWithoutQuotes(): String {
    val lastQuote = lastIndexOf("[/quote]")
    // For example, "[quote]hi[/quote] ok" gives "ok"; text with no closing marker is kept whole.
    return if (lastQuote < 0) this else substring(lastQuote + "[/quote]".length).trim()
}

private fun String.formatAsQuotes(): String {
    val firstQuote = indexOf("[quote]")
    val lastQuote = lastIndexOf("[/quote]")
    if (lastQuote < 0 || firstQuote < 0) return ""
    // Markers inside the span are removed too, so "[quote]a[/quote][quote]b[/quote] c" gives "ab".
    return substring(firstQuote, lastQuote + "[/quote]".length)
        .replace("[quote]", "")
        .replace("[/quote]", "").trim()
}
