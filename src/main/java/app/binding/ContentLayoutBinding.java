/*
 * Holds the views of a screen made of a root container, an image and a content container, in one
 * of two shapes: a RelativeLayout with a WebView, or a ConstraintLayout with a FrameLayout. Each
 * constructor records its shape in layoutType and points the alias fields at the same objects as
 * the primary fields. The static inflate builds only the first shape from activity_game. It looks
 * up the two child views and throws as soon as either is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.feo.bribemex.prd.R;

public final class ContentLayoutBinding implements ViewBinding{
        // 0 for the RelativeLayout/WebView layout, 1 for the ConstraintLayout/FrameLayout layout
        public final int layoutType;
        /**
         * Typed as ViewGroup so both root kinds fit, so the concrete class can only be known by
         * checking layoutType.
         */
        @NonNull public final ViewGroup rootView;
        @NonNull public final ImageView imageView;
        /**
         * A WebView in shape 0 and a FrameLayout in shape 1; both are ViewGroups.
         */
        @NonNull public final ViewGroup contentView;
        // The views above under the names the gift design adapter and its click listener read.
        @NonNull public final ViewGroup root;
        @NonNull public final ImageView image;
        @NonNull public final ViewGroup frame;

        public ContentLayoutBinding(
        @NonNull RelativeLayout rootView,
        @NonNull ImageView imageView,
        @NonNull WebView contentView
        ){
        this.layoutType = 0;
        this.rootView = rootView;
        this.imageView = imageView;
        this.contentView = contentView;
        this.root = this.rootView;
        this.image = this.imageView;
        this.frame = this.contentView;
        }
        @NonNull
        @Override
        public final View getRoot(){
        return rootView;
        }
        public ContentLayoutBinding(
        @NonNull ConstraintLayout rootView,
        @NonNull FrameLayout contentView,
        @NonNull ImageView imageView
        ){
        this.layoutType = 1;
        this.rootView = rootView;
        this.contentView = contentView;
        this.imageView = imageView;
        this.root = this.rootView;
        this.image = this.imageView;
        this.frame = this.contentView;
        }
        
        /** Variant 0 from activity_game: the back button (ivBack) and the game's web view (webView). */
        @NonNull
        public static ContentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given and attachToRoot is false, so the returned root is not in any
        // hierarchy and the caller must attach it.
        View root = inflater.inflate(R.layout.activity_game, null, false);
        ImageView ivBack = ViewBindings.findChildViewById(root, R.id.ivBack);
        // A missing view throws with the full resource name of its ID in the message, instead of
        // yielding a binding whose @NonNull field is null.
        if (ivBack == null) {
        throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(R.id.ivBack));
        }
        WebView webView = ViewBindings.findChildViewById(root, R.id.webView);
        if (webView == null) {
        throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(R.id.webView));
        }
        // The cast requires activity_game's root to be a RelativeLayout; any other root type
        // throws ClassCastException here.
        return new ContentLayoutBinding((RelativeLayout) root, ivBack, webView);
        }
}
