/*
 * Holds identifiers for six drawable resources as distinct compile-time int constants, listed in
 * ascending value order.
 */
package com.veltario.models;

public final class R$drawable {
  public static final int ic_call = 2131231288;

  public static final int ic_contact_mail = 2131231332;

  public static final int ic_support_agent = 2131231646;

  public static final int ic_telegram_logo = 2131231659;

  public static final int ic_viber_logo = 2131231678;

  public static final int ic_whatsapp_logo = 2131231688;
}
