/*
 * Lists nineteen BaseAnalyticEvent constants with fixed eventName strings: twelve under the
 * recomend_ prefix, covering params, plans, photos and ads, each with one OPEN event and a
 * success/error pair, then seven under objects_ prefixes.
 */
package com.mirarel.business.analytics.recommendations

import com.talmetec.BaseAnalyticEvent

enum class RecommendationAnalyticEvent(override val eventName: String): BaseAnalyticEvent {

    /**
     * Each flow follows one shape: an upper-case OPEN_ event, then a pair with the flow in
     * lowercase, e.g. recomend_OPEN_PARAMS, recomend_params_SAVE_SUCCESS and
     * recomend_params_SAVE_ERROR.
     */
    RECOMEND_OPEN_PARAMS(eventName = "recomend_OPEN_PARAMS"),
    RECOMEND_PARAMS_SAVE_SUCCESS(eventName = "recomend_params_SAVE_SUCCESS"),
    RECOMEND_PARAMS_SAVE_ERROR(eventName = "recomend_params_SAVE_ERROR"),
    RECOMEND_OPEN_PLANS(eventName = "recomend_OPEN_PLANS"),
    RECOMEND_PLANS_ADD_SUCCESS(eventName = "recomend_plans_ADD_SUCCESS"),
    RECOMEND_PLANS_ADD_ERROR(eventName = "recomend_plans_ADD_ERROR"),
    RECOMEND_OPEN_PHOTOS(eventName = "recomend_OPEN_PHOTOS"),
    RECOMEND_PHOTOS_ADD_SUCCESS(eventName = "recomend_photos_ADD_SUCCESS"),
    RECOMEND_PHOTOS_ADD_ERROR(eventName = "recomend_photos_ADD_ERROR"),
    RECOMEND_OPEN_ADS(eventName = "recomend_OPEN_ADS"),
    RECOMEND_ADS_UNLOAD_SUCCESS(eventName = "recomend_ads_UNLOAD_SUCCESS"),
    RECOMEND_ADS_UNLOAD_ERROR(eventName = "recomend_ads_UNLOAD_ERROR"),
    /**
     * From here the strings switch to objects_ prefixes, so these seven share the enum but not the
     * recomend_ naming; e.g. OBJECTS_LIST_SORT_RECS gives objects_list_SORT_RECS.
     */
    OBJECTS_RECOMEND_ADS(eventName = "objects_RECOMEND_ADS"),
    OBJECTS_RECOMEND_ANALYTIC(eventName = "objects_RECOMEND_ANALYTIC"),
    OBJECTS_RECOMEND_PRICE(eventName = "objects_RECOMEND_PRICE"),
    OBJECTS_RECOMEND_CONTACT_ADS(eventName = "objects_RECOMEND_CONTACT_ADS"),
    OBJECTS_RECOMEND_POTENTIAL_CALL(eventName = "objects_RECOMEND_POTENTIAL_CALL"),
    OBJECTS_RECOMEND_POTENTIAL_MESS(eventName = "objects_RECOMEND_POTENTIAL_MESS"),
    OBJECTS_LIST_SORT_RECS(eventName = "objects_list_SORT_RECS")
}
