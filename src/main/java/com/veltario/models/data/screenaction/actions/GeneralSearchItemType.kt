/*
 * General search actions for visiting each estate category; every key shares the general_search
 * prefix, and none sets an event name.
 */
package com.veltario.models.data.screenaction.actions

import com.veltario.models.data.screenaction.ActionType

enum class GeneralSearchItemType(override val key: String, override val eventName: String? = null)  : ActionType {
    VISIT_FLATS("general_search_visit_flats"),
    VISIT_NEW_HOUSES("general_search_visit_new_houses"),
    VISIT_COTTAGES("general_search_visit_cottages"),
    VISIT_COMMERCIAL("general_search_visit_commercial"),
    VISIT_GARAGES("general_search_visit_garages"),
}
