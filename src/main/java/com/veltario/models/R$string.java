/*
 * Maps string resource names to int identifiers held as public static final constants. No two
 * share a value, and in this listing the values climb in step with the alphabetical order of the
 * names. Because they are constant expressions, the Java compiler copies them into every class
 * that reads them, so a changed value reaches only recompiled callers. Names fall into prefix
 * families such as error_, mortgage_status_, ticket_stage_ and stickers_.
 */
package com.veltario.models;

/**
 * Only static fields are declared, so there is no instance state. Each field is a distinct
 * constant expression and can serve as a switch case label.
 */
public final class R$string {
  /**
   * ad_premium_title_too_long and ad_premium_title_too_short are separate identifiers one apart,
   * 2131951670 and 2131951671, so swapping them selects the other resource.
   */
  public static final int ad_bet_info = 2131951656;

  public static final int ad_date_placement = 2131951659;

  public static final int ad_edit_platform_name = 2131951663;

  public static final int ad_premium_title_too_long = 2131951670;

  public static final int ad_premium_title_too_short = 2131951671;

  /**
   * The plural prefix adverts_ is a separate family from ad_; its two entries are consecutive
   * values, 2131951744 and 2131951745.
   */
  public static final int adverts_canceled_by_user = 2131951744;

  public static final int adverts_to_value = 2131951745;

  public static final int auction_description = 2131951800;

  /**
   * The banners_ family spans fifteen constants from 2131951884 to 2131951918. Sorting splits the
   * orientation pair: horizontal sits near the top and vertical near the end.
   */
  public static final int banners_banner_fabric = 2131951884;

  public static final int banners_banner_finding_advertisement = 2131951886;

  public static final int banners_banner_finding_object = 2131951887;

  public static final int banners_banner_finding_realtor = 2131951888;

  public static final int banners_grid = 2131951896;

  public static final int banners_horizontal_orientation = 2131951897;

  public static final int banners_keys_finding_client = 2131951899;

  public static final int banners_keys_finding_office = 2131951900;

  public static final int banners_loyalty_subsidy = 2131951902;

  public static final int banners_on_metal_pegs = 2131951906;

  public static final int banners_on_wooden_pegs = 2131951907;

  public static final int banners_size_item = 2131951911;

  public static final int banners_size_width_height = 2131951913;

  public static final int banners_vertical_orientation = 2131951917;

  public static final int banners_vinyl_wrap = 2131951918;

  /**
   * The two bill_type_ entries are consecutive values, 2131951934 for personal and 2131951935 for
   * special.
   */
  public static final int bill_type_personal = 2131951934;

  public static final int bill_type_special = 2131951935;

  /**
   * This string identifier and ic_telegram_logo in R$drawable live in different classes with
   * unrelated values, so one cannot stand in for the other.
   */
  public static final int communication_method_telegram = 2131952211;

  public static final int deeplink_object_not_found = 2131952446;

  /**
   * The error_ family runs from 2131952602 to 2131952631 in name order. Several entries come as
   * singular and plural pairs with separate values, for example error_advert_expired (2131952605)
   * and error_adverts_expired (2131952608).
   */
  public static final int error_ads_limit_reached = 2131952602;

  public static final int error_advert_can_submitted_only_by_responsible = 2131952603;

  public static final int error_advert_duplicates_limit_reached = 2131952604;

  public static final int error_advert_expired = 2131952605;

  /**
   * Prolongation is another singular and plural pair: error_advert_prolongation is here and
   * error_adverts_prolongation is three values later.
   */
  public static final int error_advert_prolongation = 2131952606;

  public static final int error_advertise_on_deposit_not_allowed = 2131952607;

  public static final int error_adverts_expired = 2131952608;

  public static final int error_adverts_prolongation = 2131952609;

  public static final int error_all_premiums_already_used = 2131952610;

  public static final int error_client_not_found = 2131952611;

  public static final int error_code_invalid_application_status = 2131952612;

  public static final int error_code_task_passed_auto_delineation = 2131952613;

  /**
   * Description length has its own singular and plural pair, one value apart, 2131952614 and
   * 2131952615.
   */
  public static final int error_description_too_long = 2131952614;

  public static final int error_descriptions_too_long = 2131952615;

  /**
   * The feed and feeds forms are again distinct constants, 2131952616 and 2131952617, and are not
   * interchangeable.
   */
  public static final int error_feed_is_forbidden_for_target = 2131952616;

  public static final int error_feeds_is_forbidden_for_target = 2131952617;

  /**
   * The general finish-date entry is separate from error_premium_finish_date_not_bigger_than_start
   * further down, 2131952619 against 2131952628.
   */
  public static final int error_finish_date_not_bigger_than_start = 2131952619;

  public static final int error_non_responsible_ads_limit_reached = 2131952622;

  public static final int error_object_validation = 2131952623;

  public static final int error_payment = 2131952624;

  /**
   * error_premium_already_used (2131952626) is separate from error_all_premiums_already_used
   * (2131952610) higher up. The premium entries from here run 2131952625 to 2131952628.
   */
  public static final int error_premium_allowed_only_for_responsible = 2131952625;

  public static final int error_premium_already_used = 2131952626;

  public static final int error_premium_finish_after_advert_ending = 2131952627;

  public static final int error_premium_finish_date_not_bigger_than_start = 2131952628;

  public static final int error_site_ads_feed_is_not_active = 2131952630;

  public static final int error_unknown_reason_for_cancelled_ad = 2131952631;

  public static final int estate_call_owner = 2131952746;

  public static final int evaluation_ticket_no_data = 2131953001;

  /**
   * internal_consumer_credit precedes seven internal_tickets_ entries running from 2131953294 to
   * 2131953305. internal_tickets_refinancing is distinct from shared_refinancing_ticket_heading.
   */
  public static final int internal_consumer_credit = 2131953282;

  public static final int internal_tickets_banner_deinstallation = 2131953294;

  public static final int internal_tickets_banner_installation = 2131953295;

  public static final int internal_tickets_delineation_layout = 2131953298;

  public static final int internal_tickets_manufacturing_and_sticking = 2131953301;

  public static final int internal_tickets_only_manufacturing = 2131953303;

  public static final int internal_tickets_only_sticking = 2131953304;

  public static final int internal_tickets_refinancing = 2131953305;

  /**
   * The lawyer_ticket_ family holds six entries. Header and heading are different constants,
   * 2131953431 and 2131953432, so the similar names must not be swapped.
   */
  public static final int lawyer_ticket_actual_cost_deposit = 2131953366;

  public static final int lawyer_ticket_audit = 2131953415;

  public static final int lawyer_ticket_contract = 2131953417;

  public static final int lawyer_ticket_header = 2131953431;

  public static final int lawyer_ticket_heading = 2131953432;

  public static final int lawyer_ticket_security_new = 2131953443;

  /**
   * Most mortgage_ names have a twin under mortgage_status_ with the same suffix, such as
   * mortgage_approved_bank (2131953560) and mortgage_status_approved_bank (2131953745). The twins
   * are separate identifiers in separate value runs.
   */
  public static final int mortgage_approved_bank = 2131953560;

  public static final int mortgage_approved_prescoring = 2131953562;

  public static final int mortgage_client_declinded = 2131953571;

  /**
   * mortgage_collection_documents has no exact twin: the status entry is spelled
   * mortgage_status_collecting_documents, so the status name cannot be built by inserting status_
   * into this one.
   */
  public static final int mortgage_collection_documents = 2131953572;

  public static final int mortgage_generated = 2131953647;

  public static final int mortgage_not_approved_bank = 2131953652;

  public static final int mortgage_not_approved_prescoring = 2131953653;

  public static final int mortgage_on_pending_bank = 2131953657;

  public static final int mortgage_on_pending_prescoring = 2131953658;

  public static final int mortgage_on_revision_bank = 2131953659;

  public static final int mortgage_on_revision_prescoring = 2131953660;

  /**
   * mortgage_online_transaction sorts after the on_revision_ entries because underscore comes
   * before the letter l, which puts its value 2131953716 after 2131953660.
   */
  public static final int mortgage_online_transaction = 2131953716;

  public static final int mortgage_refusing = 2131953738;

  /**
   * mortgage_state and mortgage_state_is_empty have no status_ twins; they are consecutive,
   * 2131953743 and 2131953744.
   */
  public static final int mortgage_state = 2131953743;

  public static final int mortgage_state_is_empty = 2131953744;

  /**
   * The mortgage_status_ run is thirteen consecutive values, 2131953745 through 2131953757.
   */
  public static final int mortgage_status_approved_bank = 2131953745;

  public static final int mortgage_status_approved_prescoring = 2131953746;

  public static final int mortgage_status_client_declinded = 2131953747;

  public static final int mortgage_status_collecting_documents = 2131953748;

  public static final int mortgage_status_generated = 2131953749;

  public static final int mortgage_status_not_approved_bank = 2131953750;

  public static final int mortgage_status_not_approved_prescoring = 2131953751;

  public static final int mortgage_status_on_pending_bank = 2131953752;

  public static final int mortgage_status_on_pending_prescoring = 2131953753;

  public static final int mortgage_status_on_revision_bank = 2131953754;

  public static final int mortgage_status_on_revision_prescoring = 2131953755;

  public static final int mortgage_status_refusing = 2131953756;

  public static final int mortgage_status_trade = 2131953757;

  public static final int mortgage_trade = 2131953764;

  public static final int objects_estate_rooms_count = 2131953994;

  public static final int objects_estate_square_land = 2131953995;

  /**
   * The three online_contract_ entries run 2131954066 to 2131954068; tickets_online_contract_sent
   * near the end is a separate constant.
   */
  public static final int online_contract_code_entered = 2131954066;

  public static final int online_contract_code_sent = 2131954067;

  public static final int online_contract_contract_is_opened = 2131954068;

  public static final int reward_not_all_documents_archived = 2131954396;

  public static final int reward_not_all_documents_registered = 2131954397;

  public static final int reward_upload_all_required_documents = 2131954400;

  /**
   * Ascending and descending price sorts are adjacent values, 2131954479 and 2131954480, so an
   * off-by-one selects the other order.
   */
  public static final int search_sort_by_price_asc = 2131954479;

  public static final int search_sort_by_price_desc = 2131954480;

  /**
   * The shared_ family spans 2131954534 to 2131956371 and is the largest group in this class.
   * shared_a101 sorts first because the digit 1 precedes the letter c.
   */
  public static final int shared_a101 = 2131954534;

  public static final int shared_active_status = 2131954548;

  public static final int shared_address_plate = 2131954585;

  public static final int shared_adjoining_territory = 2131954587;

  /**
   * shared_airplane and shared_airplane_genitive are consecutive distinct values, 2131954595 and
   * 2131954596.
   */
  public static final int shared_airplane = 2131954595;

  public static final int shared_airplane_genitive = 2131954596;

  public static final int shared_another = 2131954612;

  public static final int shared_another_reason = 2131954615;

  public static final int shared_auditor = 2131954648;

  public static final int shared_before_the_deposit = 2131954687;

  public static final int shared_call_with_client = 2131954756;

  public static final int shared_cancel = 2131954757;

  /**
   * shared_canceled and shared_cancelled are two separate constants, 2131954763 and 2131954764,
   * not aliases. ticket_status_canceled and shows_canceled elsewhere are further distinct values.
   */
  public static final int shared_canceled = 2131954763;

  public static final int shared_cancelled = 2131954764;

  /**
   * Several shared_ topics come with a _ticket_heading twin, here shared_car_insurance
   * (2131954768) and shared_car_insurance_ticket_heading (2131954769). Each twin is its own
   * identifier.
   */
  public static final int shared_car_insurance = 2131954768;

  public static final int shared_car_insurance_ticket_heading = 2131954769;

  public static final int shared_client_not_specified = 2131954837;

  public static final int shared_completed = 2131954869;

  public static final int shared_completed_partly = 2131954870;

  public static final int shared_construction_progress = 2131954889;

  public static final int shared_consumer_credit_ticket_heading = 2131954893;

  public static final int shared_count_rooms = 2131954927;

  public static final int shared_daily_lease = 2131954953;

  public static final int shared_dash = 2131954954;

  public static final int shared_demo_flats = 2131954986;

  public static final int shared_ended = 2131955069;

  public static final int shared_ended_and_canceled = 2131955070;

  public static final int shared_entrance_inside = 2131955081;

  public static final int shared_entry_group = 2131955083;

  public static final int shared_estate_agency = 2131955094;

  public static final int shared_event = 2131955106;

  public static final int shared_everything = 2131955107;

  public static final int shared_failed = 2131955122;

  public static final int shared_finished_feminine = 2131955149;

  public static final int shared_flats_with_finishing = 2131955179;

  public static final int shared_flats_without_finishing = 2131955180;

  public static final int shared_for_children = 2131955190;

  public static final int shared_for_living = 2131955191;

  public static final int shared_for_rental_purposes = 2131955193;

  public static final int shared_for_sale = 2131955195;

  public static final int shared_general_house_view = 2131955224;

  public static final int shared_housing_complex_plan = 2131955287;

  public static final int shared_housing_improvement = 2131955288;

  public static final int shared_in_queue = 2131955307;

  public static final int shared_inappropriate_object_type = 2131955311;

  public static final int shared_infinity = 2131955321;

  /**
   * shared_insurance (2131955332) and shared_insurance_ticket_heading (2131955336) are four apart
   * because shared_insurance_mortgage and its heading sort between them.
   */
  public static final int shared_insurance = 2131955332;

  public static final int shared_insurance_mortgage = 2131955333;

  public static final int shared_insurance_mortgage_ticket_heading = 2131955334;

  public static final int shared_insurance_ticket_heading = 2131955336;

  public static final int shared_investing = 2131955351;

  public static final int shared_juristic_support_ticket_heading = 2131955362;

  public static final int shared_kbe_17 = 2131955364;

  public static final int shared_kbe_19 = 2131955365;

  public static final int shared_loan_insurance = 2131955423;

  public static final int shared_loan_insurance_ticket_heading = 2131955424;

  public static final int shared_long_lease = 2131955434;

  public static final int shared_meeting_with_client = 2131955469;

  /**
   * shared_mortgage and shared_mortgage_ticket_heading are distinct from each other and from the
   * mortgage_ family above, 2131955502 against 2131955513.
   */
  public static final int shared_mortgage = 2131955502;

  public static final int shared_mortgage_support = 2131955511;

  public static final int shared_mortgage_ticket_heading = 2131955513;

  public static final int shared_moving_to_another_city = 2131955517;

  /**
   * shared_no (2131955561) and shared_yes (2131956368) are far apart because values follow name
   * order, not meaning.
   */
  public static final int shared_no = 2131955561;

  public static final int shared_no_deal_member_selected = 2131955566;

  public static final int shared_not_enough_money = 2131955585;

  public static final int shared_not_send_female = 2131955599;

  public static final int shared_object_address = 2131955624;

  public static final int shared_object_number = 2131955634;

  public static final int shared_one_number = 2131955663;

  public static final int shared_percent = 2131955728;

  public static final int shared_pik = 2131955763;

  /**
   * Three planned forms exist, plain, feminine and masculine, at 2131955764, 2131955766 and
   * 2131955767, next to shared_planning.
   */
  public static final int shared_planned = 2131955764;

  public static final int shared_planned_feminine = 2131955766;

  public static final int shared_planned_masculine = 2131955767;

  public static final int shared_planning = 2131955769;

  public static final int shared_printing_house = 2131955801;

  public static final int shared_prolongation_of_mortgage_insurance = 2131955808;

  public static final int shared_prolongation_of_mortgage_insurance_ticket_heading = 2131955809;

  public static final int shared_refinancing_ticket_heading = 2131955862;

  public static final int shared_sent_signing = 2131956024;

  public static final int shared_show_by_object = 2131956063;

  /**
   * shared_shows and shared_shows_completed are distinct from the shows_ family further down, such
   * as shows_success at 2131956520.
   */
  public static final int shared_shows = 2131956077;

  public static final int shared_shows_completed = 2131956080;

  public static final int shared_shows_ticket_preview_client = 2131956084;

  public static final int shared_signed = 2131956086;

  public static final int shared_specialist_not_assigned = 2131956125;

  public static final int shared_square = 2131956132;

  public static final int shared_status_opened = 2131956148;

  public static final int shared_status_suspend = 2131956149;

  public static final int shared_stopped = 2131956151;

  public static final int shared_studio = 2131956161;

  public static final int shared_suspended = 2131956172;

  public static final int shared_symbol_percent = 2131956174;

  public static final int shared_today = 2131956227;

  public static final int shared_two_item = 2131956255;

  public static final int shared_uncategorized = 2131956272;

  public static final int shared_under_signing = 2131956274;

  public static final int shared_unknown_reason = 2131956277;

  public static final int shared_unplanned = 2131956279;

  public static final int shared_unspecified = 2131956281;

  public static final int shared_user_not_found = 2131956303;

  /**
   * shared_viber and shared_whatsapp are string identifiers, unrelated in value to ic_viber_logo
   * and ic_whatsapp_logo in R$drawable.
   */
  public static final int shared_viber = 2131956308;

  public static final int shared_views_area = 2131956316;

  public static final int shared_voluntary_insurance = 2131956317;

  public static final int shared_voluntary_insurance_ticket_heading = 2131956318;

  public static final int shared_whatsapp = 2131956334;

  public static final int shared_yes = 2131956368;

  public static final int shared_yesterday = 2131956371;

  public static final int shows_canceled = 2131956429;

  public static final int shows_realtor_buyer = 2131956508;

  public static final int shows_success = 2131956520;

  /**
   * sticker_posting uses the singular prefix and sorts before every stickers_ entry; the stickers_
   * run goes from 2131956601 to 2131956647.
   */
  public static final int sticker_posting = 2131956600;

  /**
   * stickers_a4, stickers_a5 and stickers_a6 are consecutive, 2131956601 to 2131956603.
   * stickers_half_a4 and stickers_quarter_a4 sort further down at 2131956628 and 2131956640.
   */
  public static final int stickers_a4 = 2131956601;

  public static final int stickers_a5 = 2131956602;

  public static final int stickers_a6 = 2131956603;

  public static final int stickers_and_banners_newbie_subsidy = 2131956607;

  public static final int stickers_black_and_white_on_color_paper_on_printer = 2131956611;

  public static final int stickers_black_and_white_on_printer = 2131956612;

  public static final int stickers_half_a4 = 2131956628;

  public static final int stickers_making_banner = 2131956631;

  public static final int stickers_new_year_subsidy = 2131956633;

  public static final int stickers_on_risograph_black_and_white = 2131956636;

  public static final int stickers_on_risograph_on_colored_paper = 2131956637;

  public static final int stickers_quarter_a4 = 2131956640;

  public static final int stickers_total_stickers_count = 2131956647;

  /**
   * The singular ticket_ and plural tickets_ are separate prefixes; the ticket_ entries run from
   * here up to ticket_status_canceled.
   */
  public static final int ticket_call_via_ries = 2131956760;

  /**
   * ticket_contract_is_signed (2131956781) and ticket_contract_unsigned (2131956806) are unrelated
   * in value, and both are separate from shared_signed.
   */
  public static final int ticket_contract_is_signed = 2131956781;

  public static final int ticket_contract_unsigned = 2131956806;

  public static final int ticket_lawyer = 2131956830;

  public static final int ticket_lawyer_status_active = 2131956837;

  public static final int ticket_photographing = 2131956857;

  /**
   * The twelve ticket_stage_ entries take consecutive values 2131956907 through 2131956918, so in
   * this listing each stage is its predecessor plus one. Combined stages such as
   * ticket_stage_appeal_or_object_exposure have their own values.
   */
  public static final int ticket_stage_after_sales_service = 2131956907;

  public static final int ticket_stage_appeal = 2131956908;

  public static final int ticket_stage_appeal_or_identification_of_needs = 2131956909;

  public static final int ticket_stage_appeal_or_object_exposure = 2131956910;

  public static final int ticket_stage_deposit_or_booking = 2131956911;

  public static final int ticket_stage_identification_of_needs = 2131956912;

  public static final int ticket_stage_object_exposure = 2131956913;

  public static final int ticket_stage_ready_for_deposit = 2131956914;

  public static final int ticket_stage_rent_out_personal_meeting = 2131956915;

  public static final int ticket_stage_search_buyer = 2131956916;

  public static final int ticket_stage_search_for_employers = 2131956917;

  public static final int ticket_stage_selection = 2131956918;

  public static final int ticket_status_canceled = 2131956922;

  /**
   * The tickets_ family closes the class, running from 2131956990 to 2131957124.
   */
  public static final int tickets_compilations = 2131956990;

  public static final int tickets_deferred_to = 2131957012;

  public static final int tickets_has_communication = 2131957055;

  public static final int tickets_liquidity_param = 2131957071;

  public static final int tickets_online_contract_sent = 2131957109;

  /**
   * tickets_preview (2131957122) and tickets_preview_status (2131957124) are separate constants
   * two apart; shared_shows_ticket_preview_client is another, unrelated one.
   */
  public static final int tickets_preview = 2131957122;

  public static final int tickets_preview_status = 2131957124;
}
