/*
 * Wraps the string options offered by the pick-type bottom sheet.
 */
package com.quararo.ticketsries.internalticketsold.create.mortgage

class PickTypeItems(val value: Array<String>)
