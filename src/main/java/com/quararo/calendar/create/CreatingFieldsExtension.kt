/*
 * Validates a create-event draft and returns the keys of the screen elements that need an error
 * mark. The shared checks on title, date and times run for every event, and call and meeting
 * events also require a ticket. An empty list means every check passed.
 */
package com.quararo.calendar.create

import com.veltario.coreandroid.recycler.screensconstructor.ScreenElementKey
import com.veltario.models.data.calendar.create.CreateCallEventInfo
import com.veltario.models.data.calendar.create.CreateEventInfo
import com.veltario.models.data.calendar.create.CreateMeetingEventInfo
import com.quararo.calendar.create.factory.CreateEventKeys

/**
 * Base keys always come first. For example, a call event with title "", date and timeStart set,
 * timeEnd null and ticket null yields [Title, TimeEnd, Time, Ticket].
 */
fun CreateEventInfo.getFieldsWithError(): List<ScreenElementKey> =
        mutableListOf<ScreenElementKey>().apply {
            addAll(getBaseFieldsWithError(this@getFieldsWithError))
            when(this@getFieldsWithError){
                is CreateCallEventInfo ->
                    addAll(getCallEventFieldsWithError(this@getFieldsWithError))
                is CreateMeetingEventInfo ->
                    addAll(getMeetingEventFieldsWithError(this@getFieldsWithError))
                else -> addAll(listOf())
            }
        }

private fun getBaseFieldsWithError(eventInfo: CreateEventInfo): MutableList<ScreenElementKey> =
        mutableListOf<ScreenElementKey>().apply {
            // isNullOrEmpty lets a whitespace-only title pass.
            if (eventInfo.title.isNullOrEmpty()) {
                add(CreateEventKeys.Title)
            }
            if (eventInfo.date == null) {
                add(CreateEventKeys.Date)
            }
            if (eventInfo.timeStart == null) {
                add(CreateEventKeys.TimeStart)
            }

            if (eventInfo.timeEnd == null) {
                add(CreateEventKeys.TimeEnd)
            }

            // The combined Time key is added alongside the specific one, so a single missing time
            // produces two keys.
            if (eventInfo.timeStart == null || eventInfo.timeEnd == null) {
                add(CreateEventKeys.Time)
            }
        }

private fun getCallEventFieldsWithError(eventInfo: CreateCallEventInfo): MutableList<ScreenElementKey> =
        mutableListOf<ScreenElementKey>().apply {
            if (eventInfo.ticket == null) {
                add(CreateEventKeys.Ticket)
            }
        }

private fun getMeetingEventFieldsWithError(eventInfo: CreateMeetingEventInfo): MutableList<ScreenElementKey> =
        mutableListOf<ScreenElementKey>().apply {
            if (eventInfo.ticket == null) {
                add(CreateEventKeys.Ticket)
            }
        }
