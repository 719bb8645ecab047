/*
 * Catalogue of estate features, fittings and outdoor buildings, each pairing a key with a string
 * resource. Unlike the sibling enums it has no key lookup. CottageHas reads several of these keys,
 * so renaming a key here changes what those objects pass to BaseProperty.
 */
package com.core.models.mnemonics.estate

import com.core.models.R
import com.core.models.mnemonics.Mnemonic

enum class EstateStuff(
    override val key: String,
    override val stringRes: Int
) : Mnemonic {
    /**
     * Keys do not always follow entry names. Several carry an _edit suffix, such as
     * heat_counters_edit, and SHKAF (shkaf_edit) and CLOSET (shkaf) differ only by that suffix, so
     * lookups must compare the exact key.
     */
    COMMUNICATIONS("communications", R.string.estate_stuff_communications),
    WATER_COUNTERS("water_counters", R.string.estate_stuff_water_counters),
    HEAT_COUNTERS("heat_counters_edit", R.string.shared_heat_meters),
    BICYCLE("bicycle_edit", R.string.shared_cycling),
    DOG_WALKING_AREA("dog_yard", R.string.shared_dog_walking_area),
    INTERCOM("domofon", R.string.estate_stuff_intercom),
    PLAYGROUND("child_place", R.string.territory_stuff_playground),
    VIDEO_INTERCOM("videodomofon", R.string.estate_stuff_video_intercom),
    IRON_DOOR("iron_door", R.string.estate_stuff_iron_door),
    FIRE_ALARM("fire_signal", R.string.estate_stuff_fire_alarm),
    SECURITY_ALARM("safe_signal", R.string.estate_stuff_security_alarm),
    CONCIERGE("consjerg", R.string.estate_stuff_concierge),

    WATER_BOILER("water_boiler", R.string.estate_stuff_water_boiler),
    VACUUM_CLEANER("pylesos", R.string.estate_stuff_vacuum_cleaner),

    PHONE("phone", R.string.shared_phone),
    INTERNET("internet", R.string.estate_stuff_internet),
    TELEVISION("television", R.string.shared_television),
    CABLE_TV("cable_tv", R.string.estate_stuff_cable_tv),
    /**
     * CottageHas.Conditioner does not use this key; it takes Amenity.CONDITIONER.key and a
     * different label resource.
     */
    CONDITIONER("conditioner", R.string.estate_stuff_conditioner),
    AIR_FILTERS("air_filters", R.string.estate_stuff_air_filters),
    WATER_FILTERS("water_filters", R.string.estate_stuff_water_filters),
    WARDROBE("wardrobe", R.string.estate_stuff_wardrobe),
    LAUNDRY("laundry", R.string.estate_stuff_laundry),
    REFRIGERATOR("refrigerator", R.string.shared_stuff_refrigerator),
    WASHING_MACHINE("washing_machine", R.string.estate_stuff_washing_machine),
    IRON("iron", R.string.estate_stuff_iron),
    KOLYASOCHNAYA("prams", R.string.estate_stuff_stroller),
    CHAIRS("chairs_edit", R.string.shared_chairs),
    SOFA("sofa_edit", R.string.shared_sofa),
    BED("bed_edit", R.string.shared_bed),
    SHKAF("shkaf_edit", R.string.shared_cupboard),
    HOUSE_IS_EMPTY("house_is_empty", R.string.estate_stuff_house_is_empty),
    KITCHEN("kitchen", R.string.estate_stuff_kitchen),
    CLOSET("shkaf", R.string.estate_stuff_closet),
    STOVE("plate", R.string.estate_stuff_stove),
    FIREPLACE("kamin", R.string.shared_fireplace),
    BOILER_ROOM("cotelnaja", R.string.shared_boiler_room),
    FURNITURE("mebel", R.string.estate_stuff_furniture),
    KITCHEN_TABLE("kitchen_table_edit", R.string.shared_kitchen_table),
    WITHOUT_FURNITURE("without", R.string.estate_stuff_without_furniture),
    NO_LIVING("free", R.string.shared_free_from_accommodation),

    // outdoor building
    GARAGE("garage", R.string.estate_stuff_garage),
    /**
     * CottageHas reuses both the key and the label resource of SWIMMING_POOL, SAUNA, BASEMENT,
     * GROUND_FLOOR and CELLAR.
     */
    SWIMMING_POOL("bassein", R.string.extra_building_swimming_pool),
    BATHHOUSE("banja", R.string.estate_stuff_bathhouse),
    SAUNA("sauna", R.string.shared_sauna),
    GREENHOUSE("teplica", R.string.estate_stuff_greenhouse),
    BASEMENT("podval", R.string.shared_basement),
    GROUND_FLOOR("cokoln_floor", R.string.shared_ground_floor),
    BARN("saraj", R.string.estate_stuff_barn),
    CELLAR("pogreb", R.string.shared_cellar),
    PLANTATIONS("nasazdenija", R.string.estate_stuff_plantations),

    /**
     * Every key in the enum is distinct, including those of NOTHING and HOUSE_IS_EMPTY, so each
     * key maps to at most one entry.
     */
    NOTHING("nothing", R.string.estate_stuff_nothing);
    /**
     * An empty companion gives a receiver for extensions declared on EstateStuff.Companion.
     */
    companion object
}
