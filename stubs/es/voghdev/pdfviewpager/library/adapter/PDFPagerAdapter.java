// Stand-in for pdfviewpager (es.voghdev.pdfviewpager): shows each page in a zoomable SubsamplingScaleImageView inside a frame.
package es.voghdev.pdfviewpager.library.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import es.voghdev.pdfviewpager.library.subscaleview.SubsamplingScaleImageView;

public class PDFPagerAdapter extends BasePDFPagerAdapter {
    public PDFPagerAdapter(Context context, String pdfPath) {
        super(context, pdfPath);
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        FrameLayout layout = new FrameLayout(context);
        SubsamplingScaleImageView imageView = new SubsamplingScaleImageView(context);
        // The page view carries the app's id subsamplingImageView, by which callers look it up.
        int id = context.getResources().getIdentifier("subsamplingImageView", "id", context.getPackageName());
        if (id != 0) imageView.setId(id);
        if (renderer != null) imageView.setImageBitmap(renderPage(position));
        layout.addView(imageView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        container.addView(layout);
        return layout;
    }
}
