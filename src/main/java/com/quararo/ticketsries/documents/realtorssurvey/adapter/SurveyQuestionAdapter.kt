/*
 * Pagination adapter built on SurveyQuestionDelegate, which receives the given listener to report
 * answer toggles.
 */
package com.quararo.ticketsries.documents.realtorssurvey.adapter

import com.veltario.coreandroid.recycler.paginationadapter.PaginationAdapter

class SurveyQuestionAdapter(private val listener: SurveyQuestionDelegate.Listener) : PaginationAdapter(
    SurveyQuestionDelegate(listener)
)
