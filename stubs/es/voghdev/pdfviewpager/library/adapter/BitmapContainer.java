// Stand-in for pdfviewpager (es.voghdev.pdfviewpager): where rendered page bitmaps are kept.
package es.voghdev.pdfviewpager.library.adapter;

import android.graphics.Bitmap;

public interface BitmapContainer {
    Bitmap get(int position);

    void clear();
}
