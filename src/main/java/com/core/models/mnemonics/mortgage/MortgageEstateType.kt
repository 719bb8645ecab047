/*
 * Enumerates mortgage estate types. Each type carries a Mnemonic key and label, a list of string
 * codes, and three questionnaire ids. Several types can share the same codes and ids.
 */
package com.core.models.mnemonics.mortgage

import com.core.models.R
import com.core.models.mnemonics.Mnemonic

enum class MortgageEstateType(
    override val key: String,
    override val stringRes: Int,
    val value: List<String>,
    val questionnairePurposeId: Long,
    val questionnaireClassId: Long,
    val questionnaireTypeId: Long
) : Mnemonic {

    /**
     * REALTY alone covers five codes, "1" through "5"; NEWHOUSE covers "6" and "7".
     */
    REALTY("realty", R.string.mortgage_estate_type_realty, listOf("1", "2", "3", "4", "5"), 1860, 7789903, 4984188),
    NEWHOUSE("newhouse", R.string.shared_type_new_complex, listOf("6", "7"), 1861, 7789904, 8042517),
    /**
     * GARDEN, LAND and COTTAGE share purpose id 6943 and class id 7789905 and differ only in type
     * id.
     */
    GARDEN("garden", R.string.mortgage_estate_type_garden, listOf("9"), 6943, 7789905, 4984196),
    /**
     * This key is upper case, unlike the others, so any key comparison must use "LAND" exactly.
     */
    LAND("LAND", R.string.mortgage_estate_type_land, listOf("8"), 6943, 7789905, 4984195),
    COTTAGE("cottage", R.string.mortgage_estate_type_cottage, listOf("10"), 6943, 7789905, 4984197);

    companion object
}
