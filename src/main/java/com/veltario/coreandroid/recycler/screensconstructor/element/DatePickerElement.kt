/*
 * Declares an empty class with no properties, methods or supertype.
 */
package com.veltario.coreandroid.recycler.screensconstructor.element

class DatePickerElement
