/*
 * Common base type so parent and child rows share one list.
 */
package com.quararo.ticketsries.data.internal.lawyer.documents

abstract class LawyerDocumentUI
