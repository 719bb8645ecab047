/*
 * Marker interface with no members; Specialist implements it.
 */
package com.core.models.data.specialist

interface BaseContact
