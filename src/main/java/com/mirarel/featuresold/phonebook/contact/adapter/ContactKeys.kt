/*
 * Holds three singleton keys that the contact screen factories attach to phone, email and site
 * elements.
 */
package com.mirarel.featuresold.phonebook.contact.adapter

import com.veltario.coreandroid.recycler.screensconstructor.ScreenElementKey

object ContactKeys {
    object PhoneKey : ScreenElementKey

    object EmailKey : ScreenElementKey

    object SiteKey : ScreenElementKey
}
