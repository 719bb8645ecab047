/*
 * Shares a refresh flag. The BehaviorRelay starts at false and replays its latest value to each
 * new subscriber.
 */
package com.quararo.calendar.calendarold

import com.jakewharton.rxrelay2.BehaviorRelay

class CalendarHolder {
    val needRefresh = BehaviorRelay.createDefault(false)
}
