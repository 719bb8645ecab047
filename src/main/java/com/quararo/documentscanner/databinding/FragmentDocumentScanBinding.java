/*
 * View binding for the document scan screen. inflate creates fragment_document_scan and passes its
 * root to bind. bind looks up eight required children one after another and builds the binding
 * only when all eight exist; it also casts the root to LinearLayout. Fields are final and assigned
 * once, so a binding always points into a single inflated layout.
 */
package com.quararo.documentscanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quararo.documentscanner.R;
import com.quararo.documentscanner.mask.MaskView;
import com.quararo.documentscanner.mayuce.libraries.PolygonView;
import com.veltario.uikit.placeholder.PlaceholderView;
import com.veltario.uikit.tabbar.EditingTabBarView;
import com.veltario.uikit.topbar.TopBarView;

/**
 * Holds the views of the document scan layout (fragment_document_scan), whose root is a LinearLayout. Once bind
 * returns, every field is non-null.
 */
public final class FragmentDocumentScanBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final EditingTabBarView controlsTabbar;

    @NonNull
    public final MaskView docMask;

    @NonNull
    public final FrameLayout holderImageCrop;

    @NonNull
    public final FrameLayout mainContainer;

    @NonNull
    public final PlaceholderView placeholder;

    @NonNull
    public final PolygonView polygonView;

    @NonNull
    public final ImageView scanImageView;

    @NonNull
    public final TopBarView topbar;

    /**
     * Private, so the only way in is through bind, after all eight lookups have passed.
     */
    private FragmentDocumentScanBinding(@NonNull LinearLayout rootView, @NonNull EditingTabBarView controlsTabbar, @NonNull MaskView docMask, @NonNull FrameLayout holderImageCrop, @NonNull FrameLayout mainContainer, @NonNull PlaceholderView placeholder, @NonNull PolygonView polygonView, @NonNull ImageView scanImageView, @NonNull TopBarView topbar) {
        this.rootView = rootView;
        this.controlsTabbar = controlsTabbar;
        this.docMask = docMask;
        this.holderImageCrop = holderImageCrop;
        this.mainContainer = mainContainer;
        this.placeholder = placeholder;
        this.polygonView = polygonView;
        this.scanImageView = scanImageView;
        this.topbar = topbar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentDocumentScanBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so the returned view is the layout root that bind needs. A
        // non-null parent still provides layout params, and the view is added to it separately
        // below.
        View root = inflater.inflate(R.layout.fragment_document_scan, parent, false);
        if (attachToParent) {
            // Requires a non-null parent whenever attachToParent is true, or addView throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentDocumentScanBinding bind(@NonNull View rootView) {
        int id;
        // Each failed lookup breaks out of this labeled block, and id still holds the id being
        // checked, so the exception below names the first missing view and none after it.
        missingId: {
            id = R.id.controlsTabbar;
            // The generic lookup result is cast on assignment, so a view with this id but another
            // class throws ClassCastException and not the missing-view exception.
            EditingTabBarView controlsTabbar = ViewBindings.findChildViewById(rootView, id);
            if (controlsTabbar == null) {
                break missingId;
            }

            id = R.id.docMask;
            MaskView docMask = ViewBindings.findChildViewById(rootView, id);
            if (docMask == null) {
                break missingId;
            }

            // holderImageCrop and mainContainer are both FrameLayout, so a swap of their ids in
            // the layout passes every check here; only the ids distinguish them.
            id = R.id.holderImageCrop;
            FrameLayout holderImageCrop = ViewBindings.findChildViewById(rootView, id);
            if (holderImageCrop == null) {
                break missingId;
            }

            id = R.id.mainContainer;
            FrameLayout mainContainer = ViewBindings.findChildViewById(rootView, id);
            if (mainContainer == null) {
                break missingId;
            }

            id = R.id.placeholder;
            PlaceholderView placeholder = ViewBindings.findChildViewById(rootView, id);
            if (placeholder == null) {
                break missingId;
            }

            id = R.id.polygonView;
            PolygonView polygonView = ViewBindings.findChildViewById(rootView, id);
            if (polygonView == null) {
                break missingId;
            }

            id = R.id.scanImageView;
            ImageView scanImageView = ViewBindings.findChildViewById(rootView, id);
            if (scanImageView == null) {
                break missingId;
            }

            id = R.id.topbar;
            TopBarView topbar = ViewBindings.findChildViewById(rootView, id);
            if (topbar == null) {
                break missingId;
            }

            // The root is never looked up by id; a root that is not a LinearLayout throws
            // ClassCastException at this cast.
            return new FragmentDocumentScanBinding((LinearLayout) rootView, controlsTabbar, docMask, holderImageCrop, mainContainer, placeholder, polygonView, scanImageView, topbar);
        }
        // getResourceName turns the numeric id into a readable name of the form package:id/entry
        // for the error message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
