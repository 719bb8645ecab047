/*
 * Maps News between its domain form, its database entity and two UI forms. Both UI mappers format
 * the date through FastDateConverter, and the full mapper also rewrites the news text.
 */
package com.mirarel.business.news

import com.core.models.data.news.News
import com.core.models.data.news.NewsEntity
import com.core.models.data.news.addStyles
import com.core.models.data.news.addWordBreak
import com.core.models.data.news.appendImageClickListener
import com.core.models.data.news.fitImages
import com.core.models.data.news.makeLinksClickable
import com.core.models.data.news.withNoCookieYoutubePlayer
import com.core.stuffs.date.DateFormatVariables
import com.core.stuffs.date.FastDateConverter
import com.core.stuffs.resources.ResourceManager
import com.mirarel.R
import com.mirarel.data.news.NewsPreviewUi
import com.mirarel.data.news.NewsUi

fun News.toUi(resources: ResourceManager): NewsUi {
    // Each call takes the result of the previous one, so reordering the chain changes which markup
    // the later steps see.
    val text = text
        .addStyles()
        .withNoCookieYoutubePlayer()
        .addWordBreak()
        .fitImages()
        .makeLinksClickable()
        .appendImageClickListener()

    // A new converter is built on every call and used once to format this item's date with the
    // DEFAULT format.
    val date = FastDateConverter(
        resources,
        R.string.date_time_yesterday_comma,
        R.string.date_time_today_comma,
        thisYearPattern = R.string.shared_id_fio_specialist,
        fullDatePattern = R.string.shared_id_fio_specialist
    ).convert(
        date = date,
        format = DateFormatVariables.DEFAULT
    )

    // Fields are passed by position, so their order must match NewsUi's constructor.
    return NewsUi(
        id,
        header,
        text,
        date,
        authorFio,
        authorAvatar,
        commentingAllowed,
        commentsLimit,
        attachments
    )
}

/**
 * The positional order follows NewsEntity's constructor, which differs from News: date comes after
 * commentingAllowed, and newsReadId follows date.
 */
fun News.toDb(): NewsEntity {
    return NewsEntity(
        id,
        header,
        text,
        authorFio,
        authorAvatar,
        commentingAllowed,
        date,
        newsReadId,
        commentsLimit,
        attachments
    )
}

fun News.toPreviewUi(resources: ResourceManager): NewsPreviewUi {
    val date = FastDateConverter(
        resources,
        R.string.date_time_yesterday_comma,
        R.string.date_time_today_comma,
        thisYearPattern = R.string.shared_id_fio_specialist,
        fullDatePattern = R.string.shared_id_fio_specialist
    ).convert(
        date = date,
        format = DateFormatVariables.DEFAULT
    )
    return NewsPreviewUi(
        id,
        header.trim(),
        date,
        authorFio,
        isRead
    )
}

fun NewsEntity.toDomain(): News {
    // A null header, text or author name becomes an empty string, and the eighth argument is
    // always true, whatever the entity holds.
    return News(
        id,
        header ?: "",
        text ?: "",
        date,
        authorFio ?: "",
        authorAvatar,
        chatAllowed,
        true,
        newsReadId,
        commentsLimit,
        attachments
    )
}
