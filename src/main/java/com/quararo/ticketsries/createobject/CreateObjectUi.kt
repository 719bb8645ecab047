/*
 * Declares an empty marker interface with no members.
 */
package com.quararo.ticketsries.createobject

interface CreateObjectUi
