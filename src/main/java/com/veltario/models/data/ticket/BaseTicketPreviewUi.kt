/*
 * Common supertype of the preview models that ticket conversions return.
 */
package com.veltario.models.data.ticket

abstract class BaseTicketPreviewUi
