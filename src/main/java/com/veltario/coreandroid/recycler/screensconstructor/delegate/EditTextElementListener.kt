/*
 * Declares an empty listener type that the edit text delegate and its holder accept as a
 * parameter.
 */
package com.veltario.coreandroid.recycler.screensconstructor.delegate

interface EditTextElementListener
