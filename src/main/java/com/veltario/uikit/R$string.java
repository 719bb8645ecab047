/*
 * Holds the integer IDs of this module's string resources, one constant per name. Callers pass
 * them to Context.getString or Resources.getString, which return the text for the device's current
 * locale configuration. The class holds only constants with no behaviour. Each value must match
 * the packaged resource table, or getString either yields another string or throws
 * Resources.NotFoundException.
 */
package com.veltario.uikit;

/**
 * The class is final with only static constant fields. Javac inlines each value into every reading
 * class, so a changed ID needs those callers rebuilt before they see it.
 */
public final class R$string {
    /**
     * IDs ascend in field-name order, from 2131951803 for auth_beeline to 2131957366 for
     * video_playing_error. For example, shared_you_no_longer_have_recommendations (2131956375)
     * comes before sharing_stories_item_active_and_available_for_download (2131956391) because
     * "shared" sorts before "sharing".
     */
    public static final int auth_beeline = 2131951803;
    public static final int auth_beeline_phone = 2131951804;
    public static final int auth_megafone = 2131951827;
    public static final int auth_megafone_phone = 2131951828;
    public static final int auth_mts = 2131951829;
    public static final int auth_mts_phone = 2131951830;
    public static final int auth_session_expired = 2131951846;
    public static final int auth_tele = 2131951849;
    public static final int auth_tele_phone = 2131951850;
    public static final int calendar_coming_soon = 2131952061;
    public static final int calendar_event_not_found = 2131952070;
    public static final int calendar_no_events = 2131952079;
    public static final int chats_message_from_draft = 2131952131;
    public static final int chats_message_from_you = 2131952132;
    public static final int create_ticket_my_client_not_list = 2131952399;
    public static final int deeplink_object_not_found = 2131952446;
    public static final int editable_banner_text = 2131952544;
    /**
     * errors_empty_request, errors_has_occurred, errors_network and errors_service form one group
     * of names. shared_error, shared_network_error and shared_service_error form another. Each is
     * a distinct resource, so swapping one for a similarly named field changes which text appears.
     */
    public static final int errors_empty_request = 2131952636;
    public static final int errors_has_occurred = 2131952637;
    public static final int errors_network = 2131952639;
    public static final int errors_service = 2131952644;
    public static final int lawyer_invalid_data_in_signing_sides = 2131953318;
    public static final int lawyer_no_parties_to_sign = 2131953319;
    public static final int lawyer_no_sellers_buyers_added_legal_application = 2131953320;
    public static final int message_type_is_unsupported_in_current_version = 2131953545;
    public static final int no_selected_objects_info = 2131953895;
    public static final int notification_enable = 2131953904;
    public static final int notification_question_enable = 2131953917;
    public static final int offers_currently_no_active = 2131954041;
    public static final int photographing_no_ticket_for_current_date = 2131954156;
    public static final int qr_code_error_message = 2131954289;
    public static final int shared_account_not_found = 2131954545;
    public static final int shared_account_not_found_zimbra_description = 2131954546;
    public static final int shared_calendar_is_empty = 2131954749;
    public static final int shared_call = 2131954750;
    public static final int shared_check_internet = 2131954805;
    public static final int shared_cost_calculation_error = 2131954918;
    public static final int shared_counter = 2131954928;
    public static final int shared_empty_calendar_description = 2131955062;
    public static final int shared_enter_another_request = 2131955072;
    public static final int shared_enter_search_parameters = 2131955079;
    /**
     * shared_error (2131955084), shared_error_connection (2131955085) and shared_error_service
     * (2131955092) are three separate entries. Choose by exact field, not by the shared prefix.
     */
    public static final int shared_error = 2131955084;
    public static final int shared_error_connection = 2131955085;
    public static final int shared_error_service = 2131955092;
    /**
     * This is declared as a string resource, not a plurals resource. It is therefore read with
     * getString, optionally with format arguments, not with getQuantityString.
     */
    public static final int shared_files_with_count = 2131955138;
    public static final int shared_hide = 2131955263;
    /**
     * shared_images_with_count is, like shared_files_with_count, an ordinary string ID. Any count
     * goes in as a format argument.
     */
    public static final int shared_images_with_count = 2131955298;
    public static final int shared_message_sender = 2131955475;
    public static final int shared_more = 2131955493;
    public static final int shared_more_simple = 2131955499;
    public static final int shared_network_error = 2131955539;
    public static final int shared_new_version_app_is_available = 2131955556;
    public static final int shared_no_photos_and_layouts = 2131955574;
    public static final int shared_no_tickets = 2131955578;
    public static final int shared_not_now = 2131955593;
    public static final int shared_nothing_found = 2131955606;
    public static final int shared_responsible = 2131955926;
    public static final int shared_retry = 2131955931;
    public static final int shared_section_under_development = 2131955975;
    public static final int shared_service_error = 2131956029;
    public static final int shared_something_went_wrong = 2131956113;
    public static final int shared_ticket = 2131956197;
    public static final int shared_time_to_update = 2131956217;
    public static final int shared_understandably = 2131956275;
    public static final int shared_update = 2131956284;
    public static final int shared_user_deleted = 2131956299;
    public static final int shared_user_not_found = 2131956303;
    public static final int shared_user_not_registered_in_system = 2131956304;
    /**
     * shared_x_objects_from_x is likewise a plain string ID, read with getString. Its value,
     * 2131956363, falls between shared_user_not_registered_in_system and
     * shared_you_no_longer_have_recommendations in name order.
     */
    public static final int shared_x_objects_from_x = 2131956363;
    public static final int shared_you_no_longer_have_recommendations = 2131956375;
    public static final int sharing_stories_item_active_and_available_for_download = 2131956391;
    public static final int shows_you_have_no_shows_by_object = 2131956528;
    public static final int shows_you_have_no_shows_by_ticket = 2131956529;
    public static final int survey_documents_for_your_office_not_found = 2131956678;
    public static final int technical_works_info = 2131956712;
    /**
     * text_field_counter_template and shared_counter (2131954928) are different resources. Both
     * are plain ints, so nothing at compile time stops a layout or style ID from being passed in
     * their place.
     */
    public static final int text_field_counter_template = 2131956734;
    public static final int tickets_you_dont_have_any_tickets = 2131957235;
    public static final int video_playing_error = 2131957366;
}
