/*
 * Models one labelled characteristic of a real-estate object as a heading string resource id plus
 * a display text, and each subclass fixes its own heading. asString gives the short form used when
 * characteristics are joined into one line. Most subclasses return text unchanged. The three date
 * types put a localized label in front of text. DealType ignores text and picks a resource from
 * its deal type.
 */
package com.core.models.space.data.objects.ui

import android.content.res.Resources
import com.core.models.R
import com.core.models.mnemonics.estate.TenantAction
import com.core.stuffs.resources.ResourceManager

/**
 * name is a string resource id used as the heading, not literal text, and text is the raw value
 * shown with it.
 */
sealed class EstateCharacteristic(val name: Int, val text: String) {

    /**
     * Builds the inline form of the value, and resources is used only by subclasses that add or
     * choose a localized label.
     */
    abstract fun asString(resources: Resources): String

    /**
     * Plain-text characteristics like this one return text as given, so resources is unused and an
     * empty text gives an empty string.
     */
    class OfferType(text: String) : EstateCharacteristic(R.string.shared_type, text) {
        override fun asString(resources: Resources): String {
            return text
        }
    }

    class BusinessType(text: String) : EstateCharacteristic(R.string.create_object_business_type, text) {
        override fun asString(resources: Resources): String {
            return text
        }
    }

    /**
     * text is resolved once at construction from dealType.stringRes through resourceManager, but
     * asString does not use it and maps dealType to separate resources.
     */
    class DealType(private val dealType: TenantAction, private val resourceManager: ResourceManager) :
        EstateCharacteristic(R.string.shared_deal_type, resourceManager.getString(dealType.stringRes)) {
        override fun asString(resources: Resources): String {
            // Only SALE and SALE_IN_OTHER_AGENCY get their own strings, and every other
            // TenantAction value, including any added later, falls through to the rent string.
            val textRes = when (dealType) {
                TenantAction.SALE -> R.string.shared_sale
                TenantAction.SALE_IN_OTHER_AGENCY -> R.string.estate_card_sold_status_other_agency
                else ->R.string.shared_rent_apartment
            }
            return resources.getString(textRes)
        }
    }

    class Status(text: String) : EstateCharacteristic(R.string.shared_status_heading, text) {
        override fun asString(resources: Resources): String {
            return text
        }
    }

    /**
     * Joins the localized label and text with one space, so text "5" renders as the label followed
     * by " 5"; SoldDate and RentDate work the same way with their own labels.
     */
    class CreationDate(text: String) : EstateCharacteristic(R.string.shared_date_create, text) {
        override fun asString(resources: Resources): String {
            return "${resources.getString(R.string.shared_created)} $text"
        }
    }

    class SoldDate(text: String) : EstateCharacteristic(R.string.shared_sold_date, text) {
        override fun asString(resources: Resources): String {
            return "${resources.getString(R.string.shared_sold_out)} $text"
        }
    }

    class RentDate(text: String) : EstateCharacteristic(R.string.shared_rent_date, text) {
        override fun asString(resources: Resources): String {
            return "${resources.getString(R.string.shared_rented)} $text"
        }
    }

    class RoomCount(text: String) : EstateCharacteristic(R.string.objects_rooms, text) {
        override fun asString(resources: Resources): String {
            return text
        }
    }

    class Square(text: String) : EstateCharacteristic(R.string.shared_square_heading, text) {
        override fun asString(resources: Resources): String {
            return text
        }
    }

    class FloorNumber(text: String) : EstateCharacteristic(R.string.shared_floor_simple, text) {
        override fun asString(resources: Resources): String {
            return text
        }
    }

    class FloorsCount(text: String) : EstateCharacteristic(R.string.shared_storeys, text) {
        override fun asString(resources: Resources): String {
            return text
        }
    }

    class CeilingHeight(text: String) : EstateCharacteristic(R.string.shared_ceilings, text) {
        override fun asString(resources: Resources): String {
            return text
        }
    }

    class BuildingYear(text: String) : EstateCharacteristic(R.string.shared_simple_year, text) {
        override fun asString(resources: Resources): String {
            return text
        }
    }

    class HouseSquare(text: String) : EstateCharacteristic(R.string.shared_house_simple, text) {
        override fun asString(resources: Resources): String {
            return text
        }
    }

    class LandSquare(text: String) : EstateCharacteristic(R.string.filter_by_land, text) {
        override fun asString(resources: Resources): String {
            return text
        }
    }

    class Length(text: String) : EstateCharacteristic(R.string.objects_garage_length, text) {
        override fun asString(resources: Resources): String {
            return text
        }
    }

    class Width(text: String) : EstateCharacteristic(R.string.objects_garage_width, text) {
        override fun asString(resources: Resources): String {
            return text
        }
    }

    class Height(text: String) : EstateCharacteristic(R.string.objects_garage_height, text) {
        override fun asString(resources: Resources): String {
            return text
        }
    }
}
