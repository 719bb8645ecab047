// Stand-in for pdfviewpager (es.voghdev.pdfviewpager): a small pool of page bitmaps of one size, reused by page position.
package es.voghdev.pdfviewpager.library.adapter;

import android.graphics.Bitmap;

public class SimpleBitmapPool implements BitmapContainer {
    private static final int POOL_SIZE = 3;

    private final Bitmap[] bitmaps = new Bitmap[POOL_SIZE];
    private final PdfRendererParams params;

    public SimpleBitmapPool(PdfRendererParams params) {
        this.params = params;
    }

    @Override
    public Bitmap get(int position) {
        int index = position % POOL_SIZE;
        if (bitmaps[index] == null) {
            bitmaps[index] = Bitmap.createBitmap(Math.max(1, params.getWidth()), Math.max(1, params.getHeight()), params.getConfig());
        }
        bitmaps[index].eraseColor(0);
        return bitmaps[index];
    }

    @Override
    public void clear() {
        for (int i = 0; i < POOL_SIZE; i++) {
            if (bitmaps[i] != null) bitmaps[i].recycle();
            bitmaps[i] = null;
        }
    }
}
