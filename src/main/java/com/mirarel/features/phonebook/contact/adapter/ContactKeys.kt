/*
 * Holds shared marker keys that the factories attach to phone, email and site elements.
 */
package com.mirarel.features.phonebook.contact.adapter

import com.veltario.coreandroid.recycler.screensconstructor.ScreenElementKey

object ContactKeys {
    object PhoneKey : ScreenElementKey
    object EmailKey : ScreenElementKey
    object SiteKey : ScreenElementKey
}
