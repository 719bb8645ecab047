/*
 * Turns an AgencyUi into a flat list of screen elements in a fixed order: a leading spacer, then
 * name, contacts, city, office addresses and site. Each part is appended only when its field holds
 * usable text. Phones and email are handed to contactsBlock, which is called only when at least
 * one of them is present.
 */
package com.mirarel.features.phonebook.contact.adapter

import com.core.stuffs.resources.ColorDesc
import com.veltario.coreandroid.recycler.screensconstructor.element.IconTintButtonElement
import com.veltario.coreandroid.recycler.screensconstructor.element.SingleLineElement
import com.veltario.coreandroid.recycler.screensconstructor.element.SpacingElement
import com.veltario.coreandroid.recycler.screensconstructor.element.TwoLineElement
import com.mirarel.R
import com.mirarel.features.phonebook.contact.agency.AgencyUi

class AgencyScreenFactory {

    /**
     * The result always starts with a SpacingElement, so an AgencyUi whose fields are all null or
     * empty yields that single spacer.
     */
    fun create(
        item: AgencyUi
    ): List<Any> {
        return mutableListOf<Any>(
            SpacingElement()
        ).apply {
            // Only emptiness is checked here, so a name made only of spaces still produces a line;
            // the spacer after it is added only together with the name.
            item.name?.takeIf { it.isNotEmpty() }?.let {
                add(SingleLineElement(
                    text = it
                ))
                add(SpacingElement())
            }
            // This uses the same test that contactsBlock applies to its entries, so the block's
            // header and spacer never appear without at least one phone row or one email row below
            // them.
            if (!item.phones.isNullOrEmpty() || (item.email?.isNotBlank() == true)) {
                addAll(contactsBlock(item.phones, item.email))
            }
            item.cityName?.takeIf { it.isNotEmpty() }?.let {
                add(TwoLineElement(
                    titleRes = R.string.shared_city_simple,
                    subtitle = it,
                    titleStyleRes = R.style.OverLine_Secondary,
                    subtitleStyleRes = R.style.Subhead
                ))
            }
            // Blank entries are dropped before the emptiness check, so an office list holding one
            // blank entry and one real address gives one address row. A list of only blank entries
            // gives none, and each remaining entry gets its own row in list order.
            item.office?.filter { it.isNotBlank() }?.takeIf { it.isNotEmpty() }?.let { office ->
                addAll(office.map {
                    TwoLineElement(
                        titleRes = R.string.shared_address,
                        subtitle = it,
                        titleStyleRes = R.style.OverLine_Secondary,
                        subtitleStyleRes = R.style.Subhead
                    )
                })
            }
            // Within this file, only the site row carries ContactKeys.SiteKey and is marked
            // clickable.
            item.site?.takeIf { it.isNotEmpty() }?.let {
                add(IconTintButtonElement(
                    key = ContactKeys.SiteKey,
                    text = it,
                    textStyleRes = R.style.Headline_Accent,
                    beforeTextDrawable = R.drawable.ic_baseline_public,
                    beforeTextDrawableTint = ColorDesc.accentNormal,
                    isClickable = true
                ))
            }
        }
    }

    /**
     * The header and the trailing spacer are added unconditionally, so callers must first check
     * that there is content, as create does.
     */
    private fun contactsBlock(
        phones: List<String>?,
        email: String?
    ): List<Any> {
        return mutableListOf<Any>().apply {
            add(
                SingleLineElement(
                    textRes = R.string.shared_contacts,
                    textStyleRes = R.style.Headline
                )
            )
            // Every phone row shares ContactKeys.PhoneKey, so the subtitle, not the key, tells the
            // numbers apart.
            phones?.takeIf { it.isNotEmpty() }?.let {
                addAll(
                    it.map {
                        TwoLineElement(
                            key = ContactKeys.PhoneKey,
                            titleRes = R.string.estate_stuff_phone,
                            subtitle = it,
                            titleStyleRes = R.style.OverLine_Secondary,
                            subtitleStyleRes = R.style.Subhead,
                            iconRes = R.drawable.ic_round_phone,
                            iconTintRes = ColorDesc.accentNormal,
                            isIconClickable = true
                        )
                    }
                )
            }
            if (!email.isNullOrBlank()) {
                add(TwoLineElement(
                    key = ContactKeys.EmailKey,
                    titleRes = R.string.shared_email,
                    subtitle = email,
                    titleStyleRes = R.style.OverLine_Secondary,
                    subtitleStyleRes = R.style.Subhead,
                    iconRes = R.drawable.ic_round_mail,
                    iconTintRes = ColorDesc.accentNormal,
                    isIconClickable = true
                ))
            }
            add(
                SpacingElement()
            )
        }
    }
}
