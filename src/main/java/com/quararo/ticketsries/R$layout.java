/*
 * Gives each layout resource an integer identifier that screens, dialogs, list rows and custom
 * views pass to Android inflation calls such as LayoutInflater.inflate, Activity.setContentView or
 * the Fragment constructor that takes a layout ID. The constants hold no state. The platform reads
 * a layout's XML only when its ID is inflated, and each inflation builds a new, independent view
 * tree.
 */
package com.quararo.ticketsries;

/** Layouts */
public final class R$layout {
    /**
     * When one of these dialog layouts is inflated with a null parent, the layout_ attributes on
     * its root are ignored, because there is no parent to build layout params from.
     */
    public static final int dialog_defer_ticket = 0x7f0d0049;
    public static final int dialog_forwarding_selector = 0x7f0d004d;
    public static final int dialog_ticket_select = 0x7f0d0052;
    /**
     * Pairs such as fragment_add_comment_notify and fragment_add_comment_notify_old are separate
     * resources with distinct IDs. Inflating one never reads the other, so each must be edited on
     * its own.
     */
    public static final int fragment_add_comment_notify = 0x7f0d0062;
    public static final int fragment_add_comment_notify_old = 0x7f0d0063;
    /**
     * A Fragment built through its constructor that takes one of these IDs inflates it in
     * onCreateView with the container as parent and attachToRoot false. The FragmentManager then
     * adds the returned view itself.
     */
    public static final int fragment_audit_ticket = 0x7f0d0079;
    public static final int fragment_banner_installation_task = 0x7f0d007c;
    public static final int fragment_banner_order_layouts = 0x7f0d007d;
    public static final int fragment_banner_order_task = 0x7f0d007e;
    public static final int fragment_camera = 0x7f0d0092;
    public static final int fragment_cancel_ticket = 0x7f0d0094;
    public static final int fragment_cancel_ticket_old = 0x7f0d0095;
    public static final int fragment_compilations_list = 0x7f0d00a1;
    public static final int fragment_compilations_list_old = 0x7f0d00a2;
    public static final int fragment_contract_ticket = 0x7f0d00a7;
    public static final int fragment_contract_ticket_old = 0x7f0d00a8;
    public static final int fragment_counter_ticket = 0x7f0d00ae;
    /**
     * As compile-time constants these values are inlined into the classes that use them. Because
     * they are constant expressions, they can also serve as case labels in a switch over a layout
     * ID.
     */
    public static final int fragment_create_banner_installation_task = 0x7f0d00b0;
    public static final int fragment_create_banner_order_task = 0x7f0d00b1;
    public static final int fragment_create_evaluation_ticket = 0x7f0d00b4;
    public static final int fragment_create_insurance_ticket = 0x7f0d00b7;
    public static final int fragment_create_lawyer_ticket = 0x7f0d00b8;
    public static final int fragment_create_lawyer_ticket_actual_cost = 0x7f0d00b9;
    public static final int fragment_create_lawyer_ticket_actual_cost_old = 0x7f0d00ba;
    public static final int fragment_create_lawyer_ticket_old = 0x7f0d00bb;
    public static final int fragment_create_mortgage_ticket = 0x7f0d00bc;
    public static final int fragment_create_mortgage_ticket_old = 0x7f0d00bd;
    public static final int fragment_create_object_main = 0x7f0d00c0;
    public static final int fragment_create_object_main_old = 0x7f0d00c1;
    public static final int fragment_create_sticker_task = 0x7f0d00ca;
    public static final int fragment_deal_with_developer = 0x7f0d00ce;
    public static final int fragment_delineation_ticket = 0x7f0d00cf;
    /**
     * Views inside an inflated tree are found by their own android:id resources, not by this
     * layout ID. The same view ID may appear in several of the layouts listed here.
     */
    public static final int fragment_detailed_ticket = 0x7f0d00d6;
    public static final int fragment_detailed_ticket_old = 0x7f0d00d7;
    public static final int fragment_edit_ticket = 0x7f0d00df;
    public static final int fragment_edit_ticket_old = 0x7f0d00e0;
    public static final int fragment_edit_ticket_phone = 0x7f0d00e1;
    public static final int fragment_evaluation_ticket = 0x7f0d00f3;
    public static final int fragment_fixation_builder = 0x7f0d00ff;
    public static final int fragment_insurance_ticket = 0x7f0d0107;
    public static final int fragment_internal_photographing_ticket = 0x7f0d0109;
    public static final int fragment_internal_ticket_type = 0x7f0d010a;
    public static final int fragment_internal_tickets = 0x7f0d010b;
    public static final int fragment_internal_tickets_list = 0x7f0d010c;
    public static final int fragment_internal_tickets_old = 0x7f0d010d;
    public static final int fragment_join_with_another_an = 0x7f0d010f;
    public static final int fragment_juristic_online_contract = 0x7f0d0110;
    public static final int fragment_juristic_tasks = 0x7f0d0111;
    public static final int fragment_lawyer_edit_participants = 0x7f0d0113;
    public static final int fragment_lawyer_load_documents = 0x7f0d0114;
    public static final int fragment_lawyer_load_documents_old = 0x7f0d0115;
    public static final int fragment_lawyer_online_contract = 0x7f0d0117;
    public static final int fragment_lawyer_ticket_old = 0x7f0d0119;
    public static final int fragment_making_banner_tasks = 0x7f0d0120;
    public static final int fragment_mortgage_bank_program = 0x7f0d0129;
    public static final int fragment_mortgage_remuneration = 0x7f0d012f;
    public static final int fragment_mortgage_ticket = 0x7f0d0130;
    public static final int fragment_mortgage_ticket_old = 0x7f0d0131;
    public static final int fragment_object_address = 0x7f0d013f;
    public static final int fragment_object_search = 0x7f0d0142;
    /**
     * Inflation resolves styles and theme attributes in the XML against the Context the
     * LayoutInflater came from. The same layout can therefore look different when inflated under a
     * different theme.
     */
    public static final int fragment_online_contract = 0x7f0d0149;
    public static final int fragment_online_contract_client_info = 0x7f0d014a;
    public static final int fragment_online_contract_history = 0x7f0d014b;
    public static final int fragment_online_contract_info = 0x7f0d014c;
    public static final int fragment_online_contract_old = 0x7f0d014d;
    public static final int fragment_online_contract_section = 0x7f0d014e;
    public static final int fragment_photographing_detail = 0x7f0d0153;
    public static final int fragment_photographing_tickets = 0x7f0d0154;
    public static final int fragment_pick_ticket = 0x7f0d0155;
    public static final int fragment_refuse_regional = 0x7f0d015d;
    public static final int fragment_regional_banner = 0x7f0d015e;
    public static final int fragment_remuneration = 0x7f0d015f;
    public static final int fragment_remuneration_old = 0x7f0d0160;
    public static final int fragment_remuneration_rent_lease = 0x7f0d0161;
    public static final int fragment_search_for_duplicates = 0x7f0d0166;
    public static final int fragment_search_tickets_filter = 0x7f0d016b;
    public static final int fragment_security_ticket = 0x7f0d016c;
    public static final int fragment_selected_districts = 0x7f0d016d;
    public static final int fragment_send_chat_bot = 0x7f0d0170;
    public static final int fragment_send_compilation = 0x7f0d0171;
    public static final int fragment_send_compilation_old = 0x7f0d0172;
    public static final int fragment_send_online_contract = 0x7f0d0174;
    public static final int fragment_sticker_and_banner_types = 0x7f0d0187;
    public static final int fragment_sticker_task = 0x7f0d0188;
    public static final int fragment_stickers_and_banners_tasks = 0x7f0d0189;
    public static final int fragment_sticking_district = 0x7f0d018a;
    public static final int fragment_sticking_layouts = 0x7f0d018b;
    /**
     * If an ID here does not name a layout, inflation throws Resources.NotFoundException at run
     * time. The compiler checks only that the field name exists.
     */
    public static final int fragment_survey = 0x7f0d018e;
    public static final int fragment_survey_answers = 0x7f0d018f;
    public static final int fragment_survey_list = 0x7f0d0190;
    public static final int fragment_ticket_comments = 0x7f0d0193;
    public static final int fragment_ticket_demand = 0x7f0d0194;
    public static final int fragment_ticket_demands_list = 0x7f0d0195;
    public static final int fragment_ticket_document_upload = 0x7f0d0196;
    public static final int fragment_ticket_document_upload_old = 0x7f0d0197;
    public static final int fragment_ticket_documents = 0x7f0d0198;
    public static final int fragment_ticket_documents_old = 0x7f0d0199;
    public static final int fragment_ticket_recommendations = 0x7f0d019b;
    public static final int fragment_ticket_stage_old = 0x7f0d019c;
    /**
     * Inflating with a parent but attachToRoot false uses the parent only to build the root's
     * layout params. The returned view is the layout's own root, not the parent.
     */
    public static final int fragment_tickets = 0x7f0d019d;
    public static final int fragment_tickets_list = 0x7f0d019e;
    public static final int fragment_trade_data = 0x7f0d019f;
    public static final int fragment_transfer_ticket = 0x7f0d01a2;
    public static final int fragment_transfer_ticket_old = 0x7f0d01a3;
    public static final int fragment_transfer_to_interregional = 0x7f0d01a4;
    public static final int fragment_transfer_to_interregional_old = 0x7f0d01a5;
    /**
     * If a RecyclerView adapter inflates one of these row layouts in onCreateViewHolder with
     * attachToRoot true, the row is attached at once. RecyclerView then throws when it adds the
     * same view again, so rows are inflated with attachToRoot false.
     */
    public static final int item_all_objects_by_compilations = 0x7f0d01b7;
    public static final int item_internal_ticket = 0x7f0d01d1;
    public static final int item_juristic_task = 0x7f0d01d2;
    public static final int item_online_contract_journal = 0x7f0d01e7;
    public static final int item_photographing_ticket = 0x7f0d01ed;
    public static final int item_sticking_district = 0x7f0d01fb;
    public static final int item_survey_question = 0x7f0d01fe;
    public static final int item_ticket_document_section = 0x7f0d0200;
    public static final int item_ticket_document_subsection = 0x7f0d0201;
    public static final int item_unavailable_juristic_task = 0x7f0d0204;
    /**
     * A layout whose root is a merge element can only be inflated with a non-null parent and
     * attachToRoot true. Otherwise LayoutInflater throws InflateException.
     */
    public static final int layout_add_photo = 0x7f0d0208;
    public static final int view_evaluation_parameters = 0x7f0d02a9;
    public static final int view_insurance_program = 0x7f0d02af;
}
