/*
 * View binding for the chat screen. inflate creates the layout and passes its root to bind, which
 * looks up each of the fourteen required children by id and builds the binding only when every
 * lookup succeeds. bind also casts the root to FrameLayout. All fields are final and set once in
 * the private constructor, so a binding always refers to the views of a single inflated layout.
 */
package com.quararo.chatriesui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veltario.uikit.alert.AlertView;
import com.veltario.uikit.indicators.counter.CounterView;
import com.veltario.uikit.loader.LoaderView;
import com.veltario.uikit.message.bar.MessageBarView;
import com.veltario.uikit.placeholder.PlaceholderView;
import com.veltario.uikit.serverstatus.ServerStatusView;
import com.veltario.uikit.sheetmember.BottomSheetMemberView;
import com.veltario.uikit.topbar.TopBarView;
import com.quararo.chatriesui.R;

/**
 * Holds the views of the chat screen layout (fragment_base_chat), whose root is a FrameLayout.
 * Once bind returns, every field is non-null.
 */
public final class FragmentBaseChatBinding implements ViewBinding {
    /**
     * Kept private and exposed only through getRoot, unlike the child views, which callers read
     * directly.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final AlertView alert;

    @NonNull
    public final BottomSheetMemberView bottomSheetMember;

    @NonNull
    public final RecyclerView chatContent;

    @NonNull
    public final LoaderView chatLoader;

    @NonNull
    public final PlaceholderView chatPlaceholder;

    @NonNull
    public final TopBarView chatTopBar;

    @NonNull
    public final CounterView counterNewMesaage;

    @NonNull
    public final ServerStatusView editError;

    @NonNull
    public final RecyclerView fileSlider;

    @NonNull
    public final LoaderView fullScreenLoader;

    @NonNull
    public final MessageBarView messageBar;

    @NonNull
    public final LinearLayout messageBarContainer;

    @NonNull
    public final ImageView moreMessageButton;

    @NonNull
    public final FrameLayout moreMessageContainer;

    /**
     * Private, so a binding can be obtained only through inflate or bind, after all lookups have
     * passed.
     */
    private FragmentBaseChatBinding(@NonNull FrameLayout rootView, @NonNull AlertView alert, @NonNull BottomSheetMemberView bottomSheetMember, @NonNull RecyclerView chatContent, @NonNull LoaderView chatLoader, @NonNull PlaceholderView chatPlaceholder, @NonNull TopBarView chatTopBar, @NonNull CounterView counterNewMesaage, @NonNull ServerStatusView editError, @NonNull RecyclerView fileSlider, @NonNull LoaderView fullScreenLoader, @NonNull MessageBarView messageBar, @NonNull LinearLayout messageBarContainer, @NonNull ImageView moreMessageButton, @NonNull FrameLayout moreMessageContainer) {
        this.rootView = rootView;
        this.alert = alert;
        this.bottomSheetMember = bottomSheetMember;
        this.chatContent = chatContent;
        this.chatLoader = chatLoader;
        this.chatPlaceholder = chatPlaceholder;
        this.chatTopBar = chatTopBar;
        this.counterNewMesaage = counterNewMesaage;
        this.editError = editError;
        this.fileSlider = fileSlider;
        this.fullScreenLoader = fullScreenLoader;
        this.messageBar = messageBar;
        this.messageBarContainer = messageBarContainer;
        this.moreMessageButton = moreMessageButton;
        this.moreMessageContainer = moreMessageContainer;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentBaseChatBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false here, so the result is the layout's own root and not the parent;
        // the parent, when given, still supplies layout params. The view is added to the parent
        // separately below.
        View root = inflater.inflate(R.layout.fragment_base_chat, parent, false);
        // With attachToParent true, parent must be non-null, or addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentBaseChatBinding bind(@NonNull View rootView) {
        // Holds the id currently being looked up, so after a break it names the view that was not
        // found.
        int id;
        // A labeled block: any failed lookup breaks out to the error path below and skips the
        // return. The checks run in a fixed order, so only the first missing id is reported, even
        // if several are absent.
        missingId: {
            id = R.id.alert;
            // findChildViewById searches the views below the root and returns null when none
            // carries this id. Because the result is generic, a view with the right id but the
            // wrong class throws ClassCastException at this assignment, not a missing-view error.
            AlertView alert = ViewBindings.findChildViewById(rootView, id);
            if (alert == null) {
                break missingId;
            }

            id = R.id.bottomSheetMember;
            BottomSheetMemberView bottomSheetMember = ViewBindings.findChildViewById(rootView, id);
            if (bottomSheetMember == null) {
                break missingId;
            }

            id = R.id.chatContent;
            RecyclerView chatContent = ViewBindings.findChildViewById(rootView, id);
            if (chatContent == null) {
                break missingId;
            }

            id = R.id.chatLoader;
            LoaderView chatLoader = ViewBindings.findChildViewById(rootView, id);
            if (chatLoader == null) {
                break missingId;
            }

            id = R.id.chatPlaceholder;
            PlaceholderView chatPlaceholder = ViewBindings.findChildViewById(rootView, id);
            if (chatPlaceholder == null) {
                break missingId;
            }

            id = R.id.chatTopBar;
            TopBarView chatTopBar = ViewBindings.findChildViewById(rootView, id);
            if (chatTopBar == null) {
                break missingId;
            }

            id = R.id.counterNewMesaage;
            CounterView counterNewMesaage = ViewBindings.findChildViewById(rootView, id);
            if (counterNewMesaage == null) {
                break missingId;
            }

            id = R.id.editError;
            ServerStatusView editError = ViewBindings.findChildViewById(rootView, id);
            if (editError == null) {
                break missingId;
            }

            id = R.id.fileSlider;
            RecyclerView fileSlider = ViewBindings.findChildViewById(rootView, id);
            if (fileSlider == null) {
                break missingId;
            }

            id = R.id.fullScreenLoader;
            LoaderView fullScreenLoader = ViewBindings.findChildViewById(rootView, id);
            if (fullScreenLoader == null) {
                break missingId;
            }

            id = R.id.messageBar;
            MessageBarView messageBar = ViewBindings.findChildViewById(rootView, id);
            if (messageBar == null) {
                break missingId;
            }

            id = R.id.messageBarContainer;
            LinearLayout messageBarContainer = ViewBindings.findChildViewById(rootView, id);
            if (messageBarContainer == null) {
                break missingId;
            }

            id = R.id.moreMessageButton;
            ImageView moreMessageButton = ViewBindings.findChildViewById(rootView, id);
            if (moreMessageButton == null) {
                break missingId;
            }

            // Last of the fourteen checks. Reaching the return below means every lookup above
            // found its view.
            id = R.id.moreMessageContainer;
            FrameLayout moreMessageContainer = ViewBindings.findChildViewById(rootView, id);
            if (moreMessageContainer == null) {
                break missingId;
            }

            // The root itself is not looked up, so a layout whose root is not a FrameLayout fails
            // here with ClassCastException.
            return new FragmentBaseChatBinding((FrameLayout) rootView, alert, bottomSheetMember, chatContent, chatLoader, chatPlaceholder, chatTopBar, counterNewMesaage, editError, fileSlider, fullScreenLoader, messageBar, messageBarContainer, moreMessageButton, moreMessageContainer);
        }
        // getResourceName turns the numeric id into a readable name of the form package:id/entry
        // for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // A missing view ends binding with this exception, so callers never receive a partly
        // filled binding.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
