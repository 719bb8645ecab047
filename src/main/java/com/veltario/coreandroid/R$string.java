/*
 * Lists the string resource identifiers this module's code can name, one public static final int
 * per entry, with no behaviour of its own. Because each field is a compile-time constant, Java
 * copies its value into every class that reads it, so a caller compiled against an older copy
 * keeps the old number until it is rebuilt. Fields are declared in name order, and in this table
 * their values rise with that order, from 2131952136 for the first to 2131957124 for the last.
 */
package com.veltario.coreandroid;

/**
 * Final and made only of static constants, so it holds no state that can change at run time.
 */
public final class R$string {
  public static final int chats_not_messages = 2131952136;

  public static final int documents_delete_file_intention = 2131952497;

  /**
   * Three distinct network-related entries exist: errors_network here, shared_error_connection and
   * shared_network_error. Each has its own id, so swapping one for another still compiles but
   * picks a different resource.
   */
  public static final int errors_network = 2131952639;

  public static final int estate_drag_drop_photos_change_order = 2131952779;

  public static final int feedback_what_can_be_improved = 2131953071;

  public static final int feedback_what_did_you_like_new = 2131953073;

  public static final int feedback_what_disappointed_you = 2131953074;

  public static final int message_type_is_unsupported_in_current_version = 2131953545;

  public static final int objects_gis_map = 2131954010;

  public static final int objects_google_map = 2131954011;

  public static final int objects_new_complex_flats_range = 2131954022;

  public static final int objects_rosreestr_map = 2131954034;

  public static final int objects_yandex_map = 2131954040;

  public static final int pb_id_position_specialist = 2131954120;

  public static final int shared_business_card = 2131954716;

  public static final int shared_call = 2131954750;

  public static final int shared_cancel = 2131954757;

  public static final int shared_client = 2131954832;

  public static final int shared_client_ticket = 2131954838;

  public static final int shared_compilation_objects = 2131954867;

  public static final int shared_counter = 2131954928;

  public static final int shared_create = 2131954934;

  public static final int shared_delete = 2131954978;

  public static final int shared_document_error_save = 2131955024;

  public static final int shared_error = 2131955084;

  public static final int shared_error_connection = 2131955085;

  public static final int shared_error_service = 2131955092;

  public static final int shared_evaluation = 2131955105;

  public static final int shared_failed_to_display_file = 2131955124;

  public static final int shared_file = 2131955136;

  public static final int shared_files_with_count = 2131955138;

  public static final int shared_four_plus_rooms_flats = 2131955201;

  public static final int shared_from = 2131955208;

  public static final int shared_gp = 2131955245;

  public static final int shared_has_apartments = 2131955253;

  public static final int shared_id = 2131955293;

  public static final int shared_image = 2131955297;

  public static final int shared_images_with_count = 2131955298;

  public static final int shared_need_permissions = 2131955535;

  public static final int shared_network_error = 2131955539;

  public static final int shared_no_tickets = 2131955578;

  public static final int shared_ok = 2131955648;

  public static final int shared_personal_chat = 2131955736;

  public static final int shared_photo_error_saving = 2131955751;

  public static final int shared_photo_image_saved = 2131955752;

  public static final int shared_retry = 2131955931;

  public static final int shared_reward = 2131955936;

  public static final int shared_select_date = 2131955985;

  public static final int shared_select_time = 2131955991;

  public static final int shared_selected_item = 2131955997;

  public static final int shared_send = 2131956006;

  public static final int shared_share = 2131956040;

  public static final int shared_specialist_not_appointed = 2131956124;

  public static final int shared_studios = 2131956162;

  public static final int shared_text_copied = 2131956187;

  public static final int shared_to = 2131956219;

  public static final int shared_typing = 2131956269;

  public static final int shared_view_unavailable = 2131956312;

  public static final int shared_view_unavailable_in_mobile = 2131956313;

  /**
   * The three was_online entries have consecutive ids, 2131956326 to 2131956328, but each is a
   * separate resource. Nothing here links them, so code must name each field rather than count
   * from one id to the next.
   */
  public static final int shared_was_online_hours_ago = 2131956326;

  public static final int shared_was_online_minutes_ago = 2131956327;

  public static final int shared_was_online_on = 2131956328;

  /**
   * Singular and plural forms are two separate string entries, 2131956364 and 2131956365, not one
   * plurals entry, so the choice between them falls to the code that reads them.
   */
  public static final int shared_x_user_type = 2131956364;

  public static final int shared_x_users_type = 2131956365;

  public static final int shared_you = 2131956372;

  /**
   * Permission text is split across shared_need_permissions, this entry and
   * system_need_storage_permissions, and each has its own id.
   */
  public static final int system_need_camera_and_storage_permissions = 2131956688;

  public static final int system_need_storage_permissions = 2131956690;

  public static final int tickets_document_saved = 2131957022;

  public static final int tickets_preview_status = 2131957124;
}
