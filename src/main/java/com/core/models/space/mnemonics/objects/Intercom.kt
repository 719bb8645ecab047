/*
 * Enumerates three intercom options with ids 1 to 3 and label resources.
 */
package com.core.models.space.mnemonics.objects

import com.core.models.R
import com.core.models.space.mnemonics.SpaceMnemonic

enum class Intercom(override val id: Long, override val res: Int) : SpaceMnemonic {
    NO(1, R.string.shared_no),
    YES(2, R.string.amenity_intercom),
    VIDEO(3, R.string.intercom_video_door_phone);

    /**
     * Declares no members; SpaceMnemonic.get over values() maps an unknown id to NO.
     */
    companion object
}
