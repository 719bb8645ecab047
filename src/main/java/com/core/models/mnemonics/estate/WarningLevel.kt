/*
 * Grades a warning as normal, major or critical. All three levels share the shared_no label.
 */
package com.core.models.mnemonics.estate

import androidx.annotation.StringRes
import com.core.models.R
import com.core.models.mnemonics.Mnemonic

enum class WarningLevel(override val key: String, @StringRes override val stringRes: Int) : Mnemonic {
    NORMAL("normal", R.string.shared_no),
    MAJOR("major", R.string.shared_no),
    CRITICAL("critical", R.string.shared_no);

    fun isNormal() = this == NORMAL

    companion object {
        /**
         * Takes a nullable key. Null matches no entry and so yields NORMAL, which makes isNormal
         * true.
         */
        operator fun get(key: String?): WarningLevel = values().firstOrNull { it.key == key } ?: values().first()
    }
}
