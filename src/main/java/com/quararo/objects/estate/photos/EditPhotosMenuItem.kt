/*
 * Lists the photo-editing menu actions, each holding the string resource id used as its label.
 */
package com.quararo.objects.estate.photos

import com.quararo.objects.R

enum class EditPhotosMenuItem(val res: Int) {
    SELECT_ALL(R.string.shared_select_all),
    CLEAR_ALL(R.string.shared_clear_all),
    SHOW_ON_SITE(R.string.estate_edit_photos_show_on_site),
    HIDE_ON_SITE(R.string.estate_edit_photos_hide_on_site),
    DELETE(R.string.shared_delete)
}
