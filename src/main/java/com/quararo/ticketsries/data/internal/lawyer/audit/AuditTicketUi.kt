/*
 * Audit ticket detail view; comment is non-null, unlike lastAction.
 */
package com.quararo.ticketsries.data.internal.lawyer.audit

class AuditTicketUi(val lastAction: String?, val comment: String)
