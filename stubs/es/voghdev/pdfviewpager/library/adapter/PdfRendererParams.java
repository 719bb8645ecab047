// Stand-in for pdfviewpager (es.voghdev.pdfviewpager): the size and format of rendered pages.
package es.voghdev.pdfviewpager.library.adapter;

import android.graphics.Bitmap;

public class PdfRendererParams {
    private int width;
    private int height;
    private Bitmap.Config config = Bitmap.Config.ARGB_8888;

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public Bitmap.Config getConfig() {
        return config;
    }

    public void setConfig(Bitmap.Config config) {
        this.config = config;
    }
}
