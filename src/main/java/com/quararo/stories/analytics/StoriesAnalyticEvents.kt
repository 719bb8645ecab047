/*
 * Analytics events for the stories screen, each carrying the event name string it reports.
 */
package com.quararo.stories.analytics

import com.talmetec.BaseAnalyticEvent

enum class StoriesAnalyticEvents(override val eventName: String) : BaseAnalyticEvent {
    MAIN_STORIES_OPEN("main_stories_OPEN"),
    MAIN_STORIES_OPEN_ARTICLE("main_stories_OPEN_ARTICLE");
}
