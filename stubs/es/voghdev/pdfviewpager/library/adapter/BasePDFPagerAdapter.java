// Stand-in for pdfviewpager (es.voghdev.pdfviewpager): a PagerAdapter that renders the pages of a PDF file with Android's PdfRenderer.
// A relative pdfPath is taken inside the cache directory. A file that can't be opened has no pages.
package es.voghdev.pdfviewpager.library.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.pdf.PdfRenderer;
import android.os.ParcelFileDescriptor;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import java.io.File;

public class BasePDFPagerAdapter extends PagerAdapter {
    protected static final float DEFAULT_QUALITY = 2.0f;

    protected Context context;
    protected String pdfPath;
    protected PdfRenderer renderer;
    protected BitmapContainer bitmapContainer;
    protected float renderQuality = DEFAULT_QUALITY;

    public BasePDFPagerAdapter(Context context, String pdfPath) {
        this.context = context;
        this.pdfPath = pdfPath;
        init();
    }

    protected void init() {
        try {
            File file = new File(pdfPath);
            if (!file.isAbsolute()) file = new File(context.getCacheDir(), pdfPath);
            renderer = new PdfRenderer(ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY));
            bitmapContainer = new SimpleBitmapPool(extractPdfParamsFromFirstPage(renderer, renderQuality));
        } catch (Exception e) {
            // Unlike the library, which catches only I/O errors, any exception lands here, and
            // renderer is nulled so getCount gives 0, even when only the first page failed.
            renderer = null;
        }
    }

    protected PdfRendererParams extractPdfParamsFromFirstPage(PdfRenderer renderer, float renderQuality) {
        PdfRenderer.Page page = renderer.openPage(0);
        PdfRendererParams params = new PdfRendererParams();
        params.setWidth((int) (page.getWidth() * renderQuality));
        params.setHeight((int) (page.getHeight() * renderQuality));
        page.close();
        return params;
    }

    /** Draws one page into a bitmap of the container. */
    protected Bitmap renderPage(int position) {
        Bitmap bitmap = bitmapContainer.get(position);
        PdfRenderer.Page page = renderer.openPage(position);
        page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
        page.close();
        return bitmap;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // The library inflates its page layout for each item; this stub builds a plain ImageView
        // in code instead.
        ImageView view = new ImageView(context);
        if (renderer != null) view.setImageBitmap(renderPage(position));
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        return renderer != null ? renderer.getPageCount() : 0;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    public void close() {
        if (bitmapContainer != null) bitmapContainer.clear();
        if (renderer != null) renderer.close();
        renderer = null;
    }
}
