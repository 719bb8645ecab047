/*
 * Abstract base that gives every lawyer sub-ticket its ticket date.
 */
package com.core.models.data.ticket.ries.lawyersubtickets

import java.util.Date

abstract class LawyerSubTicket(val ticketDate: Date)
