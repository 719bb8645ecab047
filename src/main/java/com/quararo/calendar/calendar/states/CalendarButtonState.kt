/*
 * Lists the three states a calendar button can be in: HIDE, DATE_CREATE and CREATE.
 */
package com.quararo.calendar.calendar.states

enum class CalendarButtonState {
  HIDE,
  DATE_CREATE,
  CREATE,
}
