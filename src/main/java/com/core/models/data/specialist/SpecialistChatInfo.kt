/*
 * Empty class with no members, kept from shrinking by @Keep.
 */
package com.core.models.data.specialist

import androidx.annotation.Keep

@Keep
class SpecialistChatInfo
