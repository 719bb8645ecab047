/*
 * Converts a News model into the list-preview UI model and the detail UI model. Both mappings
 * format publishedAt with a FastDateConverter set up with the yesterday and today string
 * resources. Both fall back to a "user not found" string when the author is null. The detail
 * mapping also runs the content through a chain of transforms and fills the avatar and comment
 * flag.
 */
package com.mirarel.businessspace.news

import com.core.stuffs.date.DateFormatVariables
import com.core.stuffs.date.FastDateConverter
import com.core.stuffs.resources.ResourceManager
import com.core.stuffs.string.empty
import com.veltario.models.data.news.News
import com.veltario.models.data.news.addStyles
import com.veltario.models.data.news.addWordBreak
import com.veltario.models.data.news.appendImageClickListener
import com.veltario.models.data.news.fitImages
import com.veltario.models.data.news.makeLinksClickable
import com.veltario.models.data.news.withNoCookieYoutubePlayer
import com.mirarel.R
import com.mirarel.dataspace.news.NewsPreviewUi
import com.mirarel.dataspace.news.NewsUi

fun News.toPreviewUi(resources: ResourceManager): NewsPreviewUi {
    return NewsPreviewUi(
        id = id,
        title = this.title.trim(),
        date = publishedAt?.let {
            FastDateConverter(
                resources,
                R.string.date_time_yesterday_comma,
                R.string.date_time_today_comma,
                thisYearPattern = R.string.shared_id_fio_specialist,
                fullDatePattern = R.string.shared_id_fio_specialist
            ).convert(
                it,
                DateFormatVariables.DEFAULT
            )
        } ?: String.empty(),
        author = this.author?.fullName ?: resources.getString(R.string.shared_user_not_found),
        isRead = this.isRead
    )
}

/**
 * Unlike the preview, the title is not trimmed here. attachments is always an empty list, and
 * chatAllowed becomes false when isCommentsEnabled is null.
 */
fun News.toUi(resources: ResourceManager): NewsUi {
    // The content passes through the six transforms from left to right, each getting the previous
    // one's output, so reordering them changes what the later ones receive.
    return NewsUi(
        id = this.id,
        title = this.title,
        text = content.addStyles()
            .withNoCookieYoutubePlayer()
            .addWordBreak()
            .fitImages()
            .makeLinksClickable()
            .appendImageClickListener(),
        date = publishedAt?.let {
            FastDateConverter(
                resources,
                R.string.date_time_yesterday_comma,
                R.string.date_time_today_comma,
                thisYearPattern = R.string.shared_id_fio_specialist,
                fullDatePattern = R.string.shared_id_fio_specialist
            ).convert(
                it,
                DateFormatVariables.DEFAULT
            )
        } ?: String.empty(),
        authorFio = this.author?.fullName ?: resources.getString(R.string.shared_user_not_found),
        authorAvatar = this.author?.photoUrl,

        chatAllowed = this.isCommentsEnabled ?: false,
        attachments = listOf()
    )
}
