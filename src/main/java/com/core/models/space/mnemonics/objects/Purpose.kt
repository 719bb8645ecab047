package com.core.models.space.mnemonics.objects

import com.core.models.R
import com.core.models.space.mnemonics.SpaceMnemonic

/**
 * Ids have gaps (2, 3, 6, 10, 11, 13). get() maps those and any other unknown id to PUBLIC, so
 * keep it first; entry order, not id order, decides the fallback.
 */
enum class Purpose(override val id: Long, override val res: Int) : SpaceMnemonic {
    // Все
    PUBLIC(id = 1, R.string.purpose_all),

    // ИЖС
    INDIVIDUAL_HOUSING(id = 4, R.string.purpose_izs),

    // ЛПХ
    PERSONAL_FARMING(id = 5, R.string.purpose_lph),

    // СИО
    GARDERING(id = 7, R.string.purpose_sio),

    // Фермерское хозяйство
    FARMING(id = 8, R.string.purpose_farm),

    // КПСА
    CAR_WASH_SERVICE(id = 9, R.string.purpose_kpsa),

    // ПЕБО
    RECREATION_CENTER(id = 12, R.string.purpose_pebo),

    // СОЦ
    SOCIAL_FACILITIES(id = 14, R.string.purpose_zhsoc),

    // Типовой объект
    OBJECT_SETTLEMENT(id = 15, R.string.purpose_typical),

    // Малоэтажная постройка
    LOW_RISE(id = 16, R.string.purpose_small_building);

    companion object {
        // Unknown ids fall back to the first entry
        operator fun get(id: Long): Purpose =
            values().firstOrNull { it.id == id } ?: values().first()
    }
}
