/*
 * Shows a list of gift design results as rows, each with a template image inside a selectable
 * frame, and keeps track of which single row is selected. onCreateViewHolder inflates the row
 * layout and wraps its frame and image in a binding. onBindViewHolder loads the image with Glide
 * and marks the frame selected when its position matches selectedPosition. Each bind attaches a
 * GiftDesignClickListener, which updates selectedPosition and selectedView on a tap and reports
 * the tap to the listener, so the adapter and that listener share the selection state.
 */
package app.voucher.share;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.feo.bribemex.prd.R;
import com.bribemex.data.model.GiftDesignResponse.Result;

import java.util.ArrayList;

import app.binding.ContentLayoutBinding;
import listeners.OnItemClickListener;

public final class GiftDesignAdapter extends RecyclerView.Adapter<GiftDesignAdapter.GiftDesignViewHolder> {
    public Context context;
    public ArrayList<Result> imageList;
    public OnItemClickListener listener;
    /**
     * Adapter position of the selected row. The constructor sets it to -1, so no row starts
     * selected.
     */
    public int selectedPosition;
    /**
     * Frame of the row last marked selected, which the click listener clears when another row is
     * chosen. It stays null until a row is tapped or a row is bound at selectedPosition.
     */
    public FrameLayout selectedView;

    public GiftDesignAdapter(Context context, ArrayList<Result> imageList, OnItemClickListener listener) {
        app.util3.Intrinsics.f("mContext", context);
        app.util3.Intrinsics.f("imageList", imageList);
        app.util3.Intrinsics.f("onRecyclerItemClickListener", listener);
        this.context = context;
        this.imageList = imageList;
        this.listener = listener;
        this.selectedPosition = -1;
    }

    @Override
    public int getItemCount() {
        return this.imageList.size();
    }

    @Override
    public void onBindViewHolder(GiftDesignViewHolder giftDesignViewHolder, int position) {
        GiftDesignViewHolder holder = giftDesignViewHolder;
        Object obj = this.imageList.get(position);
        app.util3.Intrinsics.e("imageList[position]", obj);
        // The selected state is set both ways on every bind, so a frame reused from the selected
        // row loses its highlight when it shows another position.
        Result result = (Result) obj;
        ((FrameLayout) holder.binding.frame).setSelected(position == this.selectedPosition);
        // The frame now showing the selected row is the one the next tap must clear.
        if (position == this.selectedPosition) {
            this.selectedView = (FrameLayout) holder.binding.frame;
        }
        // The corner radius is the margin_8 dimension cut to whole pixels. The same drawable is
        // the placeholder while the image loads and the fallback if the load fails.
        RequestBuilder<Drawable> request = Glide.with(this.context).load(result.getTemplateImageUrl());
        Context context = this.context;
        request.apply(new com.bumptech.glide.request.RequestOptions().transform(new com.bumptech.glide.load.resource.bitmap.RoundedCorners((int) context.getResources().getDimension(R.dimen.margin_8)))).placeholder(R.drawable.ic_general_landscape).error(R.drawable.ic_general_landscape).into(holder.binding.image);
        ((ConstraintLayout) holder.binding.root).setOnClickListener(new GiftDesignClickListener(this, position, holder));
    }

    @Override
    public GiftDesignViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        app.util3.Intrinsics.f("parent", viewGroup);
        // The row is inflated with no parent, so the layout parameters on the root in the XML are
        // not applied.
        View inflate = LayoutInflater.from(this.context).inflate(R.layout.row_gift_design_list, (ViewGroup) null, false);
        // missingId follows the lookup in progress, so the exception names the first view that was
        // not found. For example, if frmContainer is present but imvDesign is absent, the message
        // names imvDesign.
        int missingId = R.id.frmContainer;
        FrameLayout frameLayout = (FrameLayout) androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.frmContainer);
        if (frameLayout != null) {
            missingId = R.id.imvDesign;
            ImageView imageView = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.imvDesign);
            if (imageView != null) {
                return new GiftDesignViewHolder(new ContentLayoutBinding((ConstraintLayout) inflate, frameLayout, imageView));
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
    }

    /**
     * Holds the row binding, so binds and clicks reach the frame and image without looking them up
     * again.
     */
    public final class GiftDesignViewHolder extends RecyclerView.ViewHolder {
        public final ContentLayoutBinding binding;

        public GiftDesignViewHolder(ContentLayoutBinding contentLayoutBinding) {
            super((ConstraintLayout) contentLayoutBinding.root);
            this.binding = contentLayoutBinding;
        }
    }
}
