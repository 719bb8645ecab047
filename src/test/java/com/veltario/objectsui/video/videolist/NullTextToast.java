package com.veltario.objectsui.video.videolist;

import android.content.Context;
import android.widget.Toast;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowToast;

/**
 * Test shadow: the player makes its toast with no text (Toast.makeText(context, null, ...), which the platform takes),
 * but Robolectric's ShadowToast reads that text; this one keeps an empty text instead.
 */
@Implements(Toast.class)
public class NullTextToast extends ShadowToast {

    @Implementation
    protected static Toast makeText(Context context, CharSequence text, int duration) {
        return ShadowToast.makeText(context, text == null ? "" : text, duration);
    }
}
