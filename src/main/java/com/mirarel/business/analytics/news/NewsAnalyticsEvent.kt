/*
 * Lists seven BaseAnalyticEvent constants whose eventName strings start with news_; the two
 * note-comment events add a note_ segment, e.g. NEWS_NOTE_ADD_COMMENT gives news_note_ADD_COMMENT.
 */
package com.mirarel.business.analytics.news

import com.talmetec.BaseAnalyticEvent

enum class NewsAnalyticsEvent(override val eventName: String): BaseAnalyticEvent {
    NEWS_OPEN(eventName = "news_OPEN"),
    NEWS_ALL(eventName = "news_ALL"),
    NEWS_NEW(eventName = "news_NEW"),
    NEWS_SEARCH(eventName = "news_SEARCH"),
    NEWS_SHOW_NOTE(eventName = "news_SHOW_NOTE"),
    NEWS_NOTE_SHOW_COMMENT(eventName = "news_note_SHOW_COMMENT"),
    NEWS_NOTE_ADD_COMMENT(eventName = "news_note_ADD_COMMENT")
}
