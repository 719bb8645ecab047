/*
 * Maps drawable names to integer resource identifiers that UI code passes to Android calls such as
 * ContextCompat.getDrawable or ImageView.setImageResource to load icons and backgrounds. The class
 * only declares static int constants, so it holds no state and needs no call order. The platform
 * loads, picks and caches the image when an ID is resolved.
 */
package com.quararo.ticketsries;

/** drawable resource directory */
public final class R$drawable {
    /**
     * Any of these IDs can be passed wherever Android expects a drawable resource. An ID that
     * names no drawable in the app's resources makes Resources.getDrawable throw
     * Resources.NotFoundException instead of returning null.
     */
    public static final int fashion_chat_not_found = 0x7f08018c;
    public static final int fashion_not_found = 0x7f08019e;
    public static final int fashion_search_save = 0x7f0801a1;
    public static final int fashion_ticket_empty = 0x7f0801a8;
    /**
     * Each field is a compile-time constant, so javac copies its value into every class that reads
     * it. If a value changes here, callers keep the old number until they are recompiled too.
     */
    public static final int ic_add = 0x7f0801ef;
    public static final int ic_add_a_photo = 0x7f0801f0;
    public static final int ic_admin_panel_settings = 0x7f0801f7;
    public static final int ic_arrow_back_ios = 0x7f080203;
    public static final int ic_assignment = 0x7f080209;
    public static final int ic_assignment_late = 0x7f08020a;
    public static final int ic_attach_file = 0x7f08020b;
    public static final int ic_calendar_today = 0x7f080237;
    public static final int ic_call = 0x7f080238;
    public static final int ic_cancel_filled = 0x7f080241;
    public static final int ic_chat_go = 0x7f080249;
    public static final int ic_check_circle = 0x7f08024d;
    /**
     * A drawable loaded from any of these IDs is built for the given Context's theme and
     * configuration, so theme attributes inside it resolve against that Context.
     */
    public static final int ic_check_circle_filled_success = 0x7f080250;
    public static final int ic_check_outline = 0x7f080251;
    public static final int ic_chevron_right = 0x7f080253;
    public static final int ic_close = 0x7f08025f;
    public static final int ic_contacts = 0x7f080267;
    public static final int ic_content_paste = 0x7f080269;
    public static final int ic_delete = 0x7f08026f;
    public static final int ic_description = 0x7f080271;
    public static final int ic_done = 0x7f080278;
    public static final int ic_edit = 0x7f08027d;
    public static final int ic_error = 0x7f080282;
    public static final int ic_error_outline = 0x7f080283;
    public static final int ic_veltario_small = 0x7f080287;
    public static final int ic_event = 0x7f080288;
    public static final int ic_expand_less = 0x7f080289;
    public static final int ic_expand_more = 0x7f08028a;
    public static final int ic_filter_list = 0x7f080293;
    public static final int ic_format_list_bulleted = 0x7f080298;
    public static final int ic_forward_to_inbox = 0x7f08029b;
    public static final int ic_gavel = 0x7f08029e;
    public static final int ic_help_outline = 0x7f0802a8;
    public static final int ic_history = 0x7f0802aa;
    public static final int ic_info_outline_italic = 0x7f0802b8;
    public static final int ic_label_important = 0x7f0802bd;
    public static final int ic_launch = 0x7f0802bf;
    public static final int ic_lightbulb = 0x7f0802c5;
    public static final int ic_link = 0x7f0802c7;
    public static final int ic_local_fire_department = 0x7f0802ca;
    public static final int ic_mail = 0x7f0802da;
    public static final int ic_markunread_mailbox = 0x7f0802e1;
    public static final int ic_menu = 0x7f0802e3;
    public static final int ic_menu_book = 0x7f0802e4;
    public static final int ic_more_vert = 0x7f0802eb;
    public static final int ic_payments = 0x7f080309;
    public static final int ic_payments_outline = 0x7f08030a;
    public static final int ic_person = 0x7f08030d;
    public static final int ic_person_add = 0x7f08030e;
    public static final int ic_photo = 0x7f080316;
    public static final int ic_photo_library = 0x7f080317;
    public static final int ic_place_filled = 0x7f08031a;
    public static final int ic_query_builder = 0x7f08032a;
    public static final int ic_record_voice_over = 0x7f080330;
    public static final int ic_refresh = 0x7f080331;
    public static final int ic_remove_red_eye = 0x7f080334;
    public static final int ic_replay = 0x7f080335;
    public static final int ic_round_block = 0x7f080346;
    public static final int ic_round_close = 0x7f08034e;
    public static final int ic_round_help_outline = 0x7f08035a;
    public static final int ic_round_search = 0x7f080365;
    public static final int ic_round_star_yellow = 0x7f08036d;
    public static final int ic_save_alt = 0x7f080373;
    public static final int ic_sort = 0x7f080391;
    public static final int ic_star_border = 0x7f080395;
    public static final int ic_swap_horiz = 0x7f08039f;
    public static final int ic_tabbar_chats = 0x7f0803a3;
    public static final int ic_telegram_logo = 0x7f0803ab;
    public static final int ic_text_snippet = 0x7f0803ad;
    public static final int ic_thumb_down = 0x7f0803ae;
    public static final int ic_thumb_up = 0x7f0803af;
    public static final int ic_upload = 0x7f0803b9;
    public static final int ic_upload_file = 0x7f0803ba;
    public static final int ic_viber_logo = 0x7f0803be;
    public static final int ic_warning = 0x7f0803c4;
    /**
     * Drawables loaded from the same ID can share state. Tinting or changing one without calling
     * Drawable.mutate first can also change every other drawable made from that ID.
     */
    public static final int ic_whatsapp_logo = 0x7f0803c8;
    public static final int ic_work_outline = 0x7f0803c9;
    /**
     * Passing one of these to View.setBackgroundResource replaces the view's current background.
     * Passing 0 instead removes it, and none of the values here is 0.
     */
    public static final int selectable_row_background = 0x7f08046d;
    public static final int selectable_row_canvas_background = 0x7f08046e;
}
