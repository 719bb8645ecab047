/*
 * Turns an AgencyUi into an ordered list of screen elements: a leading spacer, an optional name
 * headline, a contacts block, city and office rows, and a site button. Each section is added only
 * when its source value is present and non-empty, so missing fields leave nothing in the list. The
 * contacts block is built by a private helper and spliced in whole, with its own header and
 * trailing spacer. Phone, email and site elements carry the matching ContactKeys object as their
 * key.
 */
package com.mirarel.featuresold.phonebook.contact.adapter

import com.core.stuffs.resources.ColorDesc
import com.veltario.coreandroid.recycler.screensconstructor.element.IconTintButtonElement
import com.veltario.coreandroid.recycler.screensconstructor.element.SingleLineElement
import com.veltario.coreandroid.recycler.screensconstructor.element.SpacingElement
import com.veltario.coreandroid.recycler.screensconstructor.element.TwoLineElement
import com.mirarel.R
import com.mirarel.featuresold.phonebook.contact.adapter.ContactKeys.EmailKey
import com.mirarel.featuresold.phonebook.contact.adapter.ContactKeys.PhoneKey
import com.mirarel.featuresold.phonebook.contact.adapter.ContactKeys.SiteKey
import com.mirarel.featuresold.phonebook.contact.agency.AgencyUi

class AgencyScreenFactory() {
    /**
     * The list always begins with a SpacingElement, so an agency with no name, contacts, city,
     * offices or site still yields a one-element list.
     */
    fun create(item: AgencyUi): List<Any> = buildList {
        val spacing = SpacingElement()
        this.add(spacing)
        // Null and empty names are skipped, but a whitespace-only name passes isNotEmpty and still
        // produces a headline.
        item.name?.let { name ->
            if (name.isNotEmpty()) {
                val titleHeader = SingleLineElement(
                    text = name,
                    textStyleRes = R.style.Headline
                )
                this.add(titleHeader)
                // This spacer is added only together with the headline, so a missing name leaves
                // no gap.
                this.add(SpacingElement())
            }
        }


        // Contacts section is shown only when there is a phone or a non-blank email
        if (!item.phones.isNullOrEmpty() || !item.email.isNullOrBlank())
            // When phones are present, a whitespace-only email passes this guard and also the
            // helper's isNotEmpty check, so it gets its own row.
            addAll(contactsBlock(item.phones, item.email))
        item.cityName?.let { cityName ->
            if (cityName.isNotEmpty()) {
                val city = TwoLineElement(
                    subtitle = cityName,
                    titleStyleRes = R.style.OverLine_Secondary,
                    subtitleStyleRes = R.style.Subhead,
                    titleRes = R.string.shared_city_simple,
                )
                this.add(city)
            }
        }
        // Blank entries are dropped before mapping, and each remaining address becomes one row in
        // list order. For example, ["Main st", " ", "Park ave"] yields two rows, and a list with
        // only blank entries adds nothing.
        item.office?.filter { it.isNotBlank() }?.let { officeList ->
           this.addAll(officeList.map { office ->
               val officeTwoLine = TwoLineElement(
                   subtitle = office,
                   titleStyleRes = R.style.OverLine_Secondary,
                   subtitleStyleRes = R.style.Subhead,
                   titleRes = R.string.shared_address,
               )
               officeTwoLine
           })
        }

        item.site?.let { site ->
            if(site.isNotEmpty()){
                // Only this element is keyed SiteKey and marked clickable, which lets it be told
                // apart from the contact rows.
                val button = IconTintButtonElement(
          key = SiteKey,
                    text = site,
                    textStyleRes = R.style.Headline_Accent,
                    beforeTextDrawable = R.drawable.ic_baseline_public,
                    beforeTextDrawableTint = ColorDesc.accentNormal,
                    isClickable = true,
                )
                this.add(button)
            }
        }


    }


    /**
     * The header and the trailing spacer are always emitted, even when both inputs are empty, so
     * create guards the call. Two phones plus an email give five elements: header, two phone rows,
     * email row, spacer.
     */
    private fun contactsBlock(phones: List<String>?, email: String?): List<Any> = buildList {
        this.add(
            SingleLineElement(
                    textRes = R.string.shared_contacts,
                    textStyleRes = R.style.Headline
                )
        )

        // Every phone row carries the same PhoneKey, so the key marks the kind of row and does not
        // single out one number.
        phones?.takeIf { it.isNotEmpty() }?.let { phones ->
            val phoneItems = phones.map { phone ->
                val twoLinePhone = TwoLineElement(
          key = PhoneKey,
                    isIconClickable = true,
                    subtitle = phone,
          titleRes = R.string.estate_stuff_phone,
                    titleStyleRes = R.style.OverLine_Secondary,
                    subtitleStyleRes = R.style.Subhead,
                    iconTintRes = ColorDesc.accentNormal,
                    iconRes = R.drawable.ic_round_phone,
                                    )
                twoLinePhone
            }
            this.addAll(phoneItems)
        }

        email?.let { email ->
            if (email.isNotEmpty()) {
                val twoLineEmail = TwoLineElement(
                        subtitle = email,
                        titleRes = R.string.shared_email,
                        titleStyleRes = R.style.OverLine_Secondary,
                        subtitleStyleRes = R.style.Subhead,
                        iconTintRes = ColorDesc.accentNormal,
                        iconRes = R.drawable.ic_round_mail,
                        key = EmailKey,
                        isIconClickable = true
                    )
                this.add(twoLineEmail)
            }
        }
        this.add(SpacingElement())
    }
}
