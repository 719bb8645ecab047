/*
 * Catalogues the estate analytics events, grouped by screen: list searches, object view and list
 * actions, parameter editing, photo, plan and video management, metric loading, description
 * generation and client calls. Each constant passes a hand-written eventName string to
 * BaseAnalyticEvent, so the reported string never follows the constant name automatically.
 * EstateAnalyticInteractor selects among the ten SHOW_LIST_* constants from a search filter's
 * class and action.
 */
package com.mirarel.business.analytics.estate

import com.talmetec.BaseAnalyticEvent

enum class EstateAnalyticEvents(
    override val eventName: String,
) : BaseAnalyticEvent {
    /**
     * Sale searches map to strings with an objekt segment and rent searches to arenda, matching
     * the way EstateAnalyticInteractor pairs each class with SALE or RENT.
     */
    SHOW_LIST_BUY_FLATS("pokazat_objekt_vtorichka"),
    SHOW_LIST_BUY_COTTAGES("pokazat_objekt_zagorodka"),
    SHOW_LIST_BUY_COMMERCIAL("pokazat_objekt_kommercheskaya"),
    /**
     * Sent for new-building searches whatever the filter's action, because the interactor checks
     * only the class for this case.
     */
    SHOW_LIST_BUY_NEW_COMPLEXES("pokazat_objekt_zhk"),
    SHOW_LIST_RENT_FLATS("pokazat_arenda_vtorichka"),
    SHOW_LIST_RENT_COTTAGES("pokazat_arenda_zagorodka"),
    SHOW_LIST_RENT_COMMERCIAL("pokazat_arenda_kommercheskaya"),
    SHOW_LIST_RENT_GARAGE("pokazat_arenda_garage"),
    /**
     * These two buy entries follow the rent entries instead of the other buy entries. Reordering
     * would change ordinal values, but the eventName strings would stay the same.
     */
    SHOW_LIST_BUY_COTTAGES_VILLAGE("pokazat_objekt_village"),
    SHOW_LIST_BUY_GARAGES("pokazat_objekt_garage"),
    /**
     * Object view and list actions mostly follow a screen_action pattern with the action in
     * capitals. Names and strings still differ, e.g. OBJECTS_IMAGE_CLICK reports
     * objects_view_IMAGE.
     */
    OBJECTS_IMAGE_CLICK("objects_view_IMAGE"),
    OBJECTS_SELECT_IMAGE("objects_view_SELECT_IMAGE"),
    OBJECTS_VIEW_LAYOUTS("objects_view_LAYOUTS"),
    OBJECTS_OPEN_PUSH("objects_OPEN_PUSH"),
    OBJECTS_VIEW_EDIT("objects_view_EDIT"),
    OBJECTS_VIEW_OPEN_TICKET("objects_view_OPEN_TICKET"),
    OBJECTS_VIEW_OPEN_SHOWS("objects_view_OPEN_SHOWS"),
    OBJECTS_VIEW_CALL_OWNER("objects_view_CALL_OWNER"),
    /**
     * Opening an object from a search list; these strings use commerce and jk where the
     * SHOW_LIST_* strings for the same kinds use kommercheskaya and zhk.
     */
    OPEN_BUY_FLAT_FROM_LIST("objects_list_flats_OPEN"),
    OPEN_BUY_COTTAGE_FROM_LIST("objects_list_cottages_OPEN"),
    OPEN_BUY_COMMERCIAL_FROM_LIST("objects_list_commerce_OPEN"),
    OPEN_BUY_NEW_COMPLEX_FROM_LIST("objects_list_jk_OPEN"),
    OPEN_RENT_FLAT_FROM_LIST("objects_list_flats_rent_OPEN"),
    OPEN_RENT_COTTAGE_FROM_LIST("objects_list_cottages_rent_OPEN"),
    OPEN_RENT_COMMERCIAL_FROM_LIST("objects_list_commerce_rent_OPEN"),
    OPEN_BUY_GARAGE_FROM_LIST("objects_list_garages_OPEN"),
    OPEN_RENT_GARAGE_FROM_LIST("objects_list_garages_rent_OPEN"),
    OBJECTS_LIST_COTTAGE_VILLAGE_FILTER("objects_list_village_FILTER"),
    OBJECTS_LIST_OPEN_RECOMEND("objects_list_OPEN_RECOMEND"),

    /**
     * Parameter editing events; every constant from here to PARAM_APPLY_SUCCESS uses a param_
     * prefix, except this opening object_EDIT_PARAMETR.
     */
    OBJECT_EDIT_PARAMETR("object_EDIT_PARAMETR"),
    PARAM_STATUS("param_STATUS"),
    PARAM_DATA_SUSPENDED("param_DATA_SUSPENDED"),
    PARAM_REASON_SUSPENDED("param_REASON_SUSPENDED"),
    PARAM_DELETED_REASON("param_DELETED_REASON"),
    PARAM_RENTED_WITHOUT_US("param_RENTED_WITHOUT_US"),

    PARAM_PRICE("param_PRICE"),
    PARAM_SQUARE("param_SQUARE"),
    PARAM_SQUARE_OUT_LAND("param_SQUARE_OUT_LAND"),
    PARAM_SQUARE_OUT_HOUSE("param_SQUARE_OUT_HOUSE"),
    PARAM_DESCRIPTION("param_DESCRIPTION"),
    PARAM_REMARK("param_REMARK"),
    PARAM_REMARK_RIELT("param_REMARK_RIELT"),

    /**
     * Five apply events share the param_APPLY prefix, each reported under its own string.
     */
    PARAM_APPLY("param_APPLY"),
    PARAM_APPLY_ERROR("param_APPLY_ERROR"),
    PARAM_APPLY_REPEATE("param_APPLY_REPEATE"),
    PARAM_APPLY_CANCEL("param_APPLY_CANCEL"),
    PARAM_APPLY_SUCCESS("param_APPLY_SUCCESS"),

    /**
     * Separate from OBJECT_EDIT_PARAMETR above: the constant name and the string both differ, so
     * the two are counted as different events.
     */
    OBJECT_EDIT_PARAMS("object_EDIT_PARAMS"),

    OBJECT_EDIT_PHOTOS("object_EDIT_PHOTOS"),

    /**
     * Photo viewer events; constants with an _M_ part carry a lowercase m_ segment in their
     * strings.
     */
    PHOTOS_VIEW_IMAGE("photos_view_IMAGE"),
    PHOTOS_VIEW_IMAGE_SC("photos_view_IMAGE_SC"),
    PHOTOS_VIEW_MENU("photos_view_MENU"),
    PHOTOS_VIEW_M_DOWNLOAD("photos_view_m_DOWNLOAD"),
    PHOTOS_VIEW_M_REMOVE("photos_view_m_REMOVE"),
    PHOTOS_VIEW_M_MAKE_MAIN("photos_view_m_MAKE_MAIN"),
    PHOTOS_VIEW_M_REMOVE_MAIN("photos_view_m_REMOVE_MAIN"),

    /**
     * Photo list events; the two DND constants are the only ones in this group whose strings end
     * in mixed-case DnD rather than all capitals.
     */
    PHOTOS_LIST_ADD("photos_list_ADD"),
    PHOTOS_LIST_ADD_CAMERA("photos_list_ADD_CAMERA"),
    PHOTOS_LIST_ADD_GALLERY("photos_list_ADD_GALLERY"),
    PHOTOS_LIST_ADD_ERROR("photos_list_ADD_ERROR"),
    PHOTOS_LIST_ADD_ERROR_REPEAT("photos_list_ADD_ERROR_REPEAT"),
    PHOTOS_LIST_SHOW_MORE("photos_list_SHOW_MORE"),
    PHOTOS_LIST_ORDER_MAIN("photos_list_ORDER_MAIN"),
    PHOTOS_LIST_ORDER_MAIN_DND("photos_list_оrder_main_DnD"),
    PHOTOS_LIST_SELECT("photos_list_SELECT"),
    PHOTOS_LIST_MENU("photos_list_MENU"),
    PHOTOS_LIST_M_SELECT_ALL("photos_list_m_SELECT_ALL"),
    PHOTOS_LIST_M_CLEAR_ALL("photos_list_m_CLEAR_ALL"),
    PHOTOS_LIST_M_NO_SHOW("photos_list_m_NO_SHOW"),
    PHOTOS_LIST_M_SHOW("photos_list_m_SHOW"),
    PHOTOS_LIST_M_REMOVE("photos_list_m_REMOVE"),
    PHOTOS_LIST_REMOVE_ERROR("photos_list_REMOVE_ERROR"),
    PHOTOS_LIST_DND("photos_list_DnD"),

    /**
     * Upload editor events; RESET and CANCEL each have _YES and _NO follow-up constants, and each
     * of these is reported under its own string.
     */
    PHOTOS_UPLOAD_LIST_EDIT("photos_upload_list_EDIT"),
    PHOTOS_UPLOAD_LIST_EDIT_RESET("photos_upload_list_edit_RESET"),
    PHOTOS_UPLOAD_LIST_EDIT_RESET_YES("photos_upload_list_edit_RESET_YES"),
    PHOTOS_UPLOAD_LIST_EDIT_RESET_NO("photos_upload_list_edit_RESET_NO"),
    PHOTOS_UPLOAD_LIST_EDIT_ROTATE("photos_upload_list_edit_ROTATE"),
    PHOTOS_UPLOAD_LIST_EDIT_CANCEL("photos_upload_list_edit_CANCEL"),
    PHOTOS_UPLOAD_LIST_EDIT_CANCEL_YES("photos_upload_list_edit_CANCEL_YES"),
    PHOTOS_UPLOAD_LIST_EDIT_CANCEL_NO("photos_upload_list_edit_CANCEL_NO"),
    PHOTOS_UPLOAD_LIST_EDIT_SAVE("photos_upload_list_edit_SAVE"),

    /**
     * Byte array conversion errors; the first string is all lowercase, and the second is identical
     * to its constant name.
     */
    PHOTOS_UPLOAD_READ_AS_BYTE_ARRAY_ERROR("photos_upload_read_as_byte_array_error"),
    PHOTOS_TO_BYTE_ARRAY_ERROR("PHOTOS_TO_BYTE_ARRAY_ERROR"),

    /**
     * The plan groups mirror the photo groups, but the plan viewer has no REMOVE_MAIN event and
     * the plan list has no SHOW_MORE or ORDER_MAIN events.
     */
    OBJECT_EDIT_PLANS("object_EDIT_PLANS"),

    PLANS_VIEW_IMAGE("plans_view_IMAGE"),
    PLANS_VIEW_IMAGE_SC("plans_view_IMAGE_SC"),
    PLANS_VIEW_MENU("plans_view_MENU"),
    PLANS_VIEW_M_DOWNLOAD("plans_view_m_DOWNLOAD"),
    PLANS_VIEW_M_REMOVE("plans_view_m_REMOVE"),
    PLANS_VIEW_M_MAKE_MAIN("plans_view_m_MAKE_MAIN"),

    /**
     * Plan list events; m_READY, m_NO_READY, the s_ entries, the BG entries and the ticket events
     * have no photo list counterpart.
     */
    PLANS_LIST_ADD("plans_list_ADD"),
    PLANS_LIST_ADD_BG("plans_list_ADD_BG"),
    PLANS_LIST_ADD_BG_LOAD("plans_list_ADD_BG_LOAD"),
    PLANS_LIST_ADD_CAMERA("plans_list_ADD_CAMERA"),
    PLANS_LIST_ADD_GALLERY("plans_list_ADD_GALLERY"),
    PLANS_LIST_ADD_ERROR("plans_list_ADD_ERROR"),
    PLANS_LIST_ADD_ERROR_REPEAT("plans_list_ADD_ERROR_REPEAT"),
    PLANS_LIST_SELECT("plans_list_SELECT"),
    PLANS_LIST_MENU("plans_list_MENU"),
    PLANS_LIST_M_SELECT_ALL("plans_list_m_SELECT_ALL"),
    PLANS_LIST_M_CLEAR_ALL("plans_list_m_CLEAR_ALL"),
    PLANS_LIST_M_NO_READY("plans_list_m_NO_READY"),
    PLANS_LIST_M_READY("plans_list_m_READY"),
    PLANS_LIST_M_REMOVE("plans_list_m_REMOVE"),
    PLANS_LIST_S_MAIN("plans_list_s_MAIN"),
    PLANS_LIST_S_REMOVE("plans_list_s_REMOVE"),
    PLANS_LIST_REMOVE_ERROR("plans_list_REMOVE_ERROR"),
    PLANS_LIST_SHOW_TICKETS("plans_list_SHOW_TICKETS"),
    PLANS_LIST_CREATE_TICKET("plans_list_CREATE_TICKET"),
    PLANS_LIST_CREATE_TICKET_ERROR("plans_list_CREATE_TICKET_ERROR"),
    PLANS_LIST_DND("plans_list_DnD"),

    /**
     * Plan upload editor events; they match the PHOTOS_UPLOAD_LIST_EDIT group one for one,
     * differing only in the plans_ prefix.
     */
    PLANS_UPLOAD_LIST_EDIT("plans_upload_list_EDIT"),
    PLANS_UPLOAD_LIST_EDIT_RESET("plans_upload_list_edit_RESET"),
    PLANS_UPLOAD_LIST_EDIT_RESET_YES("plans_upload_list_edit_RESET_YES"),
    PLANS_UPLOAD_LIST_EDIT_RESET_NO("plans_upload_list_edit_RESET_NO"),
    PLANS_UPLOAD_LIST_EDIT_ROTATE("plans_upload_list_edit_ROTATE"),
    PLANS_UPLOAD_LIST_EDIT_CANCEL("plans_upload_list_edit_CANCEL"),
    PLANS_UPLOAD_LIST_EDIT_CANCEL_YES("plans_upload_list_edit_CANCEL_YES"),
    PLANS_UPLOAD_LIST_EDIT_CANCEL_NO("plans_upload_list_edit_CANCEL_NO"),
    PLANS_UPLOAD_LIST_EDIT_SAVE("plans_upload_list_edit_SAVE"),

    /**
     * Success and error pair for the object view's inactive action.
     */
    OBJECTS_VIEW_INACTIVE_SUCCESS("objects_view_INACTIVE_SUCCESS"),
    OBJECTS_VIEW_INACTIVE_ERROR("objects_view_INACTIVE_ERROR"),

    OBJECTS_LIST_LOAD_ERROR("objects_list_LOAD_ERROR"),

    OBJECTS_MAP_OPEN("objects_map_OPEN"),
    OBJECTS_LIST_BACK("objects_list_BACK"),

    OBJECTS_VIEW_VIDEO("objects_view_VIDEO"),
    OBJECTS_VIEW_VIDEO_OPEN("objects_view_VIDEO_OPEN"),
    OBJECT_EDIT_VIDEO("object_EDIT_VIDEO"),
    OBJECT_ADD_VIDEO("object_ADD_VIDEO"),

    /**
     * Video list and menu events follow the photo list scheme, with two differences. The m_
     * entries use UNSHOW where photos use NO_SHOW, and removal adds REMOVE_DIALOG with _YES and
     * _NO follow-ups.
     */
    VIDEO_ADD("video_ADD"),
    VIDEO_ADD_ERROR("video_ADD_ERROR"),
    VIDEO_ADD_SUCCESS("video_ADD_SUCCESS"),
    VIDEO_ADD_VIDEO("video_ADD_VIDEO"),
    VIDEO_SELECT("video_SELECT"),
    VIDEO_CANCEL("video_CANCEL"),
    VIDEO_DND("video_DnD"),
    VIDEO_MENU("video_MENU"),
    VIDEO_M_UNSHOW("video_m_UNSHOW"),
    VIDEO_M_SHOW("video_m_SHOW"),
    VIDEO_M_MAKE_MAIN("video_m_MAKE_MAIN"),
    VIDEO_M_REMOVE_FROM_MAIN("video_m_REMOVE_FROM_MAIN"),
    VIDEO_M_REMOVE("video_m_REMOVE"),
    VIDEO_M_SELECT_ALL("video_m_SELECT_ALL"),
    VIDEO_M_CLEAR_ALL("video_m_CLEAR_ALL"),
    VIDEO_M_REMOVE_DIALOG("video_m_REMOVE_DIALOG"),
    VIDEO_M_REMOVE_DIALOG_YES("video_m_REMOVE_DIALOG_YES"),
    VIDEO_M_REMOVE_DIALOG_NO("video_m_REMOVE_DIALOG_NO"),
    VIDEO_M_REMOVE_ERROR("video_m_REMOVE_ERROR"),
    VIDEO_PARAMS_ERROR("video_params_ERROR"),

    /**
     * Metric loading pairs for the list, single estate and characteristic edit screens. Each
     * START_LOADING has an ERROR_LOADING partner, and there is no success constant.
     */
    ESTATE_LIST_METRICS_START_LOADING("estate_list_metrics_START_LOADING"),
    ESTATE_LIST_METRICS_ERROR_LOADING("estate_list_metrics_ERROR_LOADING"),
    ESTATE_METRICS_START_LOADING("estate_metrics_START_LOADING"),
    ESTATE_METRICS_ERROR_LOADING("estate_metrics_ERROR_LOADING"),
    EDIT_ESTATE_CHARACTERISTIC_METRICS_START_LOADING("edit_estate_characteristic_metrics_START_LOADING"),
    EDIT_ESTATE_CHARACTERISTIC_METRICS_ERROR_LOADING("edit_estate_characteristic_metrics_ERROR_LOADING"),

    /**
     * Description generation events; the first three strings are capitalised with shortened SUC
     * and ER endings, while the cancel strings use a lowercase generate_description middle.
     */
    PARAM_GENERATE_DESCRIPTION("param_GENERATE_DESCRIPTION"),
    PARAM_GENERATE_DESCRIPTION_SUC("param_GENERATE_DESCRIPTION_SUC"),
    PARAM_GENERATE_DESCRIPTION_ER("param_GENERATE_DESCRIPTION_ER"),
    PARAM_GENERATE_DESCRIPTION_CANCEL("param_generate_description_CANCEL"),
    PARAM_GENERATE_DESCRIPTION_CANCEL_YES("param_generate_description_CANCEL_YES"),
    PARAM_GENERATE_DESCRIPTION_CANCEL_NO("param_generate_description_CANCEL_NO"),
    /**
     * Client call events: one view menu constant followed by four object_CALL_CLIENT_* constants.
     */
    OBJECTS_VIEW_MENU_CALL_CLIENT("objects_view_menu_CALL_CLIENT"),
    OBJECT_CALL_CLIENT_CANCEL("object_CALL_CLIENT_CANCEL"),
    OBJECT_CALL_CLIENT_CALL("object_CALL_CLIENT_CALL"),
    OBJECT_CALL_CLIENT_NO_ACCESS("object_CALL_CLIENT_NO_ACCESS"),
    OBJECT_CALL_CLIENT_NO_CONTACT("object_CALL_CLIENT_NO_CONTACT"),
    /**
     * The semicolon is optional here because no members follow; it closes the entry list so
     * members could be added below.
     */
    ;
}
