package app.binding;

import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

/**
 * One class serves two layouts. layoutType tells which constructor ran, and so whether contentView
 * is a WebView or a FrameLayout.
 */
public final class ContentLayoutBinding implements ViewBinding{
        // 0 for the RelativeLayout/WebView layout, 1 for the ConstraintLayout/FrameLayout layout
        public final int layoutType;
        @NonNull public final ViewGroup rootView;
        @NonNull public final ImageView imageView;
        @NonNull public final ViewGroup contentView;

        public ContentLayoutBinding(
        @NonNull RelativeLayout rootView,
        @NonNull ImageView imageView,
        @NonNull WebView contentView
        ){
        this.layoutType = 0;
        this.rootView = rootView;
        this.imageView = imageView;
        this.contentView = contentView;
        }
        @NonNull
        @Override
        public final View getRoot(){
        return rootView;
        }
        /**
         * contentView comes before imageView here, the reverse of the first constructor. The
         * argument types pick the overload.
         */
        public ContentLayoutBinding(
        @NonNull ConstraintLayout rootView,
        @NonNull FrameLayout contentView,
        @NonNull ImageView imageView
        ){
        this.layoutType = 1;
        this.rootView = rootView;
        this.contentView = contentView;
        this.imageView = imageView;
        }
        }
