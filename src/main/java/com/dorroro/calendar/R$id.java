/*
 * Holds the integer view IDs that layouts give their child views; the binding classes read them
 * through R.id both to find each required view and, on failure, to name the one that is missing.
 */
package com.dorroro.calendar;

/**
 * Each value is a compile-time constant, so uses such as R.id.topBar are inlined into the code
 * that reads them.
 */
public final class R$id {
    public static final int alert = 2131361921;
    public static final int calendarButton = 2131362169;
    public static final int cancel = 2131362175;
    public static final int content = 2131362427;
    public static final int controlButtonsContainer = 2131362446;
    public static final int createBtn = 2131362477;
    public static final int eventInfo = 2131362757;
    public static final int events = 2131362758;
    public static final int finish = 2131362801;
    public static final int google_sync = 2131362899;
    public static final int loader = 2131363096;
    public static final int mapBlock = 2131363133;
    public static final int placeholder = 2131363651;
    public static final int recycler = 2131363797;
    public static final int saveBtn = 2131363871;
    public static final int selectedDate = 2131363961;
    public static final int topBar = 2131364295;
}
