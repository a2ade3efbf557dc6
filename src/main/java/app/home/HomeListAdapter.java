/*
 * Binds each home-feed entry to one of two row layouts chosen by getItemViewType: a header row
 * showing either a horizontal campaign list or an auto-sliding banner pager, or a campaign card
 * with image, badges, price and tap handling. A banner row owns a Timer whose HandlerPostTask
 * posts a SwitchTaskB to a Handler every three seconds. That Timer sits in an ObjectRef shared by
 * the holder and BannerTouchListener. onBindViewHolder starts it, onViewDetachedFromWindow cancels
 * it, and onViewAttachedToWindow puts a fresh Timer in its place, because a cancelled Timer cannot
 * schedule again.
 */
package app.home;

import android.content.Context;
import android.graphics.Paint;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.feo.bribemex.prd.R;
import com.bribemex.data.model.ConfigResponse;
import com.bribemex.data.model.HomeCommonData;
import com.bribemex.ui.home.HomeFragment;
import com.bribemex.utils.UtilsKt;

import java.util.ArrayList;
import java.util.Timer;

import app.binding.CampaignCardBinding;
import app.binding.HomeSubListBinding;

import listeners.OnItemClickListener;

import app.tasks.SwitchTaskB;

import app.util3.Intrinsics;
import kotlin.jvm.internal.Ref;

/**
 * Adapter for the home sections: a carousel or horizontal list row, or a vertical campaign card.
 */
public final class HomeListAdapter extends RecyclerView.Adapter implements OnItemClickListener, BannerPagerAdapter.BannerClickListener {

    /**
     * Used for inflation, layout managers and image loading, and through RowClickListener for
     * starting activities.
     */
    public Context context;
    /**
     * Positions index this list directly in getItemViewType and in both bind branches, and its
     * size is the item count.
     */
    public ArrayList<HomeCommonData.Result.Data> dataList;
    /**
     * View type 1 selects the header row layout (banner pager or horizontal list), and view type 2
     * selects the campaign card.
     */
    public final int mainViewType;
    public final int verticalViewType;
    /**
     * CMS strings for the status badge, read once in the constructor and reused for every card.
     */
    public ConfigResponse.Result.CmsTextTwo cmsText;

    public HomeListAdapter(Context homeFragment, ArrayList<HomeCommonData.Result.Data> bonanzaGrabData, HomeFragment comment) {
        Intrinsics.f("bonanzaGrabData", bonanzaGrabData);
        this.mainViewType = 1;
        this.verticalViewType = 2;
        this.context = homeFragment;
        this.dataList = bonanzaGrabData;
        this.cmsText = UtilsKt.getCmsTextTwo();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(android.view.ViewGroup rv_list, int viewType) {
        Intrinsics.f("parent", rv_list);
        LayoutInflater from = LayoutInflater.from(this.context);
        RecyclerView.ViewHolder holder;

        // Both layouts are inflated with the RecyclerView as parent but not attached, so the row's
        // layout params resolve against it while RecyclerView does the attaching itself.
        if (viewType == this.mainViewType) {
            ViewDataBinding layoutInflate = DataBindingUtil.inflate(
                    from,
                    R.layout.row_home_main_list_layout,
                    rv_list, false);
            Intrinsics.e(
                    "inflate(inflater, R.layo\u2026st_layout, parent, false)",
                    layoutInflate
            );
            holder = new HomeRowHolder((HomeSubListBinding) layoutInflate);
        } else {
            ViewDataBinding layoutInflate = DataBindingUtil.inflate(
                    from,
                    R.layout.row_home_vertical_list,
                    rv_list, false);
            Intrinsics.e(
                    "inflate(inflater, R.layo\u2026ical_list, parent, false)",
                    layoutInflate
            );
            holder = new HomeRowHolder((CampaignCardBinding) layoutInflate);
        }
        return holder;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        HomeCommonData.Result.Data data;
        // Every holder comes from onCreateViewHolder, so the cast holds, and the holder's view
        // type is the one it was created with.
        HomeRowHolder holder = (HomeRowHolder) viewHolder;
        if (holder.getItemViewType() == this.mainViewType) {
            // The binding is wrapped in an ObjectRef so BannerTouchListener and SwitchTaskB can
            // share the same reference with this method.
            Ref.ObjectRef headerRef = new Ref.ObjectRef();
            HomeSubListBinding headerBinding = holder.mainBinding;
            Intrinsics.c(headerBinding);
            headerRef.element = headerBinding;
            Object bonanzaRowObj = this.dataList.get(position);
            Intrinsics.e("bonanzaGrabData[position]", bonanzaRowObj);
            data = (HomeCommonData.Result.Data) bonanzaRowObj;
            // Page counter handed to SwitchTaskB; it starts at 0 on every bind.
            Ref.IntRef bannerPageIndex = new Ref.IntRef();
            Ref.ObjectRef timerRef = new Ref.ObjectRef();
            // A no-arg Handler binds to the looper of the calling thread; RecyclerView calls
            // onBindViewHolder on the main thread, so posted slide tasks run there and may touch
            // views.
            Handler handler = new Handler();
            // If the same holder is rebound, skipping this would leave the previous row's timer
            // running alongside the new one.
            if (holder.sliderTimerRef != null) {
                ((Timer) holder.sliderTimerRef.element).cancel();
                holder.sliderTimerRef = null;
            }
            // Keeps the holder out of the recycled pool, so its timer, touch listener and adapters
            // are never reused for another position's data.
            holder.setIsRecyclable(false);
            ArrayList<HomeCommonData.Result.Data.Item> bannerImages = data.getItems();
            // Section type 2 shows the horizontal campaign list and hides the carousel; every
            // other value shows the banner pager instead.
            if (data.getSection_type() == 2) {
                ((HomeSubListBinding) headerRef.element).llList.setVisibility(View.VISIBLE);
                ((HomeSubListBinding) headerRef.element).llCarousel.setVisibility(View.GONE);
                ((HomeSubListBinding) headerRef.element).tvTitle.setText(data.getSection_title());
                // True when the subtitle has at least one character; it is then shown in
                // tvTitleCarousel, and otherwise that view is hidden.
                boolean isEmpty = data.getSection_sub_title().length() > 0;
                if (isEmpty) {
                    ((HomeSubListBinding) headerRef.element).tvTitleCarousel
                            .setText(data.getSection_sub_title());
                } else {
                    ((HomeSubListBinding) headerRef.element).tvTitleCarousel.setVisibility(View.GONE);
                }
                // Horizontal and not reversed, so the section's items run left to right.
                LinearLayoutManager horizontalLayout = new LinearLayoutManager(
                        this.context, RecyclerView.HORIZONTAL, false
                );
                ((HomeSubListBinding) headerRef.element).rvList.setLayoutManager(horizontalLayout);
                // The list adapter receives the section's items, its group slug, title and item
                // count, and the section title, with this adapter as the last argument.
                CampaignListAdapter adapter = new CampaignListAdapter(
                        this.context,

                        bannerImages,
                        data.getCampaign_group_slug(),
                        data.getCampaign_group_title(),
                        data.getCampaignGroupItemsCount(),
                        data.getSection_title(),
                        this
                );
                ((HomeSubListBinding) headerRef.element).rvList.setAdapter(adapter);
            } else {
                ((HomeSubListBinding) headerRef.element).llList.setVisibility(View.GONE);
                ((HomeSubListBinding) headerRef.element).llCarousel.setVisibility(View.VISIBLE);
                // This adapter is passed in as the pager's BannerClickListener.
                BannerPagerAdapter bannerAdapter = new BannerPagerAdapter(
                        this.context, bannerImages, this, data.getSection_title());
                ((HomeSubListBinding) headerRef.element).vpSlider.setAdapter(bannerAdapter);
                HomeSubListBinding sliderBinding = (HomeSubListBinding) headerRef.element;
                // Connects the tab indicator to the pager so it tracks the current page, whether
                // it changes by swipe or by timer.
                sliderBinding.tabLines.setupWithViewPager(sliderBinding.vpSlider, false);
                // A non-empty title fills tvSubLabel and an empty one hides it; the subtitle below
                // follows the same rule for tvSubLabelCarousel.
                boolean titleEmpty = data.getSection_title().length() > 0;
                if (titleEmpty) {
                    ((HomeSubListBinding) headerRef.element).tvSubLabel
                            .setText(data.getSection_title());
                } else {
                    ((HomeSubListBinding) headerRef.element).tvSubLabel.setVisibility(View.GONE);
                }

                boolean isEmpty2 = data.getSection_sub_title().length() > 0;
                if (isEmpty2) {
                    ((HomeSubListBinding) headerRef.element).tvSubLabelCarousel
                            .setText(data.getSection_sub_title());
                } else {
                    ((HomeSubListBinding) headerRef.element).tvSubLabelCarousel.setVisibility(View.GONE);
                }

                ((HomeSubListBinding) headerRef.element).vpSlider
                        .setOnTouchListener(new BannerTouchListener(timerRef, headerRef));
                ((HomeSubListBinding) headerRef.element).vpSlider.setCurrentItem(data.getPage());
                // The slide task gets the shared page counter, the banner images and the header
                // binding. The Timer never runs it directly; it always goes through
                // HandlerPostTask and the handler created above.
                SwitchTaskB homeTask = new SwitchTaskB(
                        bannerPageIndex,
                        bannerImages,
                        headerRef,
                        6
                );
                Timer timer = (Timer) timerRef.element;
                if (timer != null) {
                    timer.cancel();
                }
                // The first post comes after 500 ms, then about every 3000 ms, because
                // Timer.schedule uses a fixed delay: roughly 0.5 s, 3.5 s and 6.5 s after binding.
                // The same ObjectRef reaches BannerTouchListener, so a touch cancels whichever
                // Timer the ref holds at that moment.
                timerRef.element = new Timer();
                ((Timer) timerRef.element).schedule(
                        new HandlerPostTask(handler, homeTask),
                        500L,
                        3000L
                );
                // Storing the ref, handler and task lets the attach and detach callbacks stop and
                // restart sliding without a rebind; card rows leave these fields null.
                holder.sliderTimerRef = timerRef;
                holder.sliderHandler = handler;
                holder.sliderTask = homeTask;
            }
        } else {
            // Card branch: fills the image, badges, group, texts, overlay and price from the
            // entry, then wires the tap handler.
            CampaignCardBinding vBinding = holder.verticalBinding;
            Intrinsics.c(vBinding);
            Object obj = this.dataList.get(position);
            Intrinsics.e("bonanzaGrabData[position]", obj);
            HomeCommonData.Result.Data data2 = (HomeCommonData.Result.Data) obj;
            holder.setIsRecyclable(false);
            // Only an is_title value of exactly 1 shows moreText; any other value hides it.
            if (data2.is_title() == 1) {
                vBinding.moreText.setVisibility(View.VISIBLE);
            } else {
                vBinding.moreText.setVisibility(View.GONE);
            }
            Context context2 = this.context;
            // The campaign image URL goes to loadImage together with the ic_general_landscape
            // drawable.
            String centerCrop = data2.getCampaign_image();
            ImageView imageView = vBinding.bannerImage;
            Intrinsics.e("regularItemBinding.sivBanner", imageView);
            UtilsKt.loadImage(
                    context2,
                    centerCrop,
                    R.drawable.ic_general_landscape,
                    imageView
            );

            // Clips the image's drawing to its view outline, so an outline shape set in the
            // layout, such as rounded corners, also cuts the picture.
            vBinding.bannerImage.setClipToOutline(true);


            // Badge priority: with both flags the two CMS texts are joined by " · ", with one flag
            // only its own text shows, and with neither the badge is hidden. A flag counts only
            // when it is exactly 1.
            if (data2.is_new() == 1 && data2.is_giftable() == 1) {
                vBinding.statusText.setText(cmsText.getNew() + " · " + (cmsText.getGiftable()));
                vBinding.statusLayout.setVisibility(View.VISIBLE);
            } else if (data2.is_new() == 1) {
                vBinding.statusText.setText(cmsText.getNew());
                vBinding.statusLayout.setVisibility(View.VISIBLE);
            } else if (data2.is_giftable() == 1) {
                vBinding.statusText.setText(cmsText.getGiftable());


                vBinding.statusLayout.setVisibility(View.VISIBLE);

            } else {
                vBinding.statusLayout.setVisibility(View.GONE);
            }
            // The group row is shown only when UtilsKt.isNullOrEmptyText reports the group title as
            // non-empty.
            boolean campaignGroupEmpty = UtilsKt.isNullOrEmptyText(data2.getCampaign_group_title());
            if (!campaignGroupEmpty) {
                vBinding.campaignGroup.setVisibility(View.VISIBLE);
                vBinding.campaignNameText.setText(data2.getCampaign_group_title());
            } else {
                vBinding.campaignGroup.setVisibility(View.GONE);
            }

            // The organisation name and campaign title are set whatever the flags are.
            vBinding.organizationNameText.setText(data2.getCampaign_organisation_name());
            vBinding.descriptionText.setText(data2.getCampaign_title());

            // The overlay shows only when its flag is exactly 1; otherwise both the layout and its
            // title are hidden.
            if (data2.getOverlay_isvisible() == 1) {
                vBinding.overlayLayout.setVisibility(View.VISIBLE);
                vBinding.overlayTitleText.setText(data2.getOverlay_title());


            } else {
                vBinding.overlayLayout.setVisibility(View.GONE);
                vBinding.overlayTitleText.setVisibility(View.GONE);


            }
            // Campaign type picks the price display: 2 shows a single price or Free, 3 shows a
            // price plus a struck-through usual price, and any other type hides both price views.
            if (data2.getCampaign_type() == 2) {
                // Only a cost of exactly 0.0 counts as free and shows "Free".
                boolean rewardZero = data2.getAcquisition_cost() == 0.0;
                if (!rewardZero) {
                    // StringBuilder.append(double) prints Java's default form, so a cost of 12.5
                    // shows as "12.5 SFE$" and a cost of 10 as "10.0 SFE$".
                    vBinding.priceText
                            .setText(new StringBuilder("")
                                    .append(data2.getAcquisition_cost()).append(" SFE$").toString());
                    vBinding.priceText.setVisibility(View.VISIBLE);
                } else {
                    vBinding.priceText.setText("Free");
                    vBinding.priceText.setVisibility(View.VISIBLE);
                }
                // Type 2 never shows a usual price.
                vBinding.strikePriceText.setVisibility(View.GONE);


            } else if (data2.getCampaign_type() == 3) {
                // Acquisition type 2 shows an S$ price via formatAmount; any other type shows
                // credits via formatPoints.
                boolean isEPricing = data2.getAcquisition_type() == 2;
                if (!isEPricing) {
                    vBinding.priceText
                            .setText(new StringBuilder("")
                                    .append(UtilsKt.formatPoints(Double.valueOf(data2.getAcquisition_cost()))).append(" SFE$").toString());
                    // The usual price is written only when it is above 0; a value of 0 or less
                    // hides strikePriceText.
                    double aq = data2.getAcquisition_usual_cost();
                    boolean positive = aq > 0.0;
                    if (!positive) {
                        vBinding.strikePriceText.setVisibility(View.GONE);
                    } else {
                        vBinding.strikePriceText
                                .setText(new StringBuilder("")
                                        .append(UtilsKt.formatPoints(Double.valueOf(data2.getAcquisition_usual_cost())))
                                        .append(" SFE$")
                                        .toString());
                    }
                } else {
                    // In this branch the cost gets an "S$ " prefix instead of the SFE$ suffix.
                    vBinding.priceText
                            .setText(new StringBuilder("S$ ")
                                    .append(UtilsKt.formatAmount(Double.valueOf(data2.getAcquisition_cost()))).toString());
                    double aq = data2.getAcquisition_usual_cost();
                    boolean positive = aq > 0.0;
                    if (!positive) {
                        vBinding.strikePriceText.setVisibility(View.GONE);
                    } else {
                        vBinding.strikePriceText
                                .setText(new StringBuilder("S$ ")
                                        .append(UtilsKt.formatAmount(
                                                Double.valueOf(
                                                        data2.getAcquisition_usual_cost()))).toString());
                    }
                }
                // OR-ing the flag keeps the view's other paint flags. It runs for both acquisition
                // branches, whether or not the strike text is visible.
                vBinding.strikePriceText.setPaintFlags(
                        vBinding.strikePriceText
                                .getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG
                );

            } else {
                vBinding.strikePriceText.setVisibility(View.GONE);
                vBinding.priceText.setVisibility(View.GONE);
                vBinding.strikePriceText.setVisibility(View.GONE);
            }


            // A fresh counter on each bind, starting at 0, so the first tap passes
            // RowClickListener's one-second check; later taps on this card share the same counter.
            Ref.LongRef lastClickTime = new Ref.LongRef();

            // The whole card is the tap target; the listener holds this adapter so it can use its
            // Context.
            vBinding.listItem.setOnClickListener(new RowClickListener(
                    this,
                    data2,
                    lastClickTime
            ));
        }
    }

    /**
     * Pairs with onViewDetachedFromWindow. The timer cancelled there cannot schedule again, so a
     * fresh Timer goes into the same ObjectRef, reusing the stored handler and the same task
     * instance with its page counter. It uses the same 500 ms delay and 3000 ms period as
     * onBindViewHolder.
     */
    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder viewHolder) {
        super.onViewAttachedToWindow(viewHolder);
        HomeRowHolder holder = (HomeRowHolder) viewHolder;
        if (holder.sliderTimerRef != null) {
            ((Timer) holder.sliderTimerRef.element).cancel();
            holder.sliderTimerRef.element = new Timer();
            ((Timer) holder.sliderTimerRef.element).schedule(
                    new HandlerPostTask(holder.sliderHandler, holder.sliderTask),
                    500L,
                    3000L
            );
        }
    }

    /**
     * Stops slide posts while the row is off screen; the ref stays set, so reattaching restarts
     * the sliding.
     */
    @Override
    public void onViewDetachedFromWindow(RecyclerView.ViewHolder viewHolder) {
        super.onViewDetachedFromWindow(viewHolder);
        HomeRowHolder holder = (HomeRowHolder) viewHolder;
        if (holder.sliderTimerRef != null) {
            ((Timer) holder.sliderTimerRef.element).cancel();
        }
    }

    /**
     * Intrinsics.a is called with the entry's list type and "1"; a true result gives mainViewType,
     * and false gives verticalViewType.
     */
    @Override
    public final int getItemViewType(int position) {
        HomeCommonData.Result.Data data = (HomeCommonData.Result.Data) this.dataList.get(position);
        boolean equals = Intrinsics.a(
                data.getList_type(),
                "1"
        );
        return equals ? this.mainViewType : this.verticalViewType;
    }

    /**
     * Nothing beyond the Intrinsics call happens here; card taps are handled by RowClickListener
     * instead.
     */
    @Override
    public final void onItemClick(View view, int position) {
        Intrinsics.f("view", view);

    }

    @Override
    public final int getItemCount() {
        // One row per entry in the backing list.
        return this.dataList.size();
    }

    /**
     * Each constructor sets only one binding and leaves the other null, and the bind code picks
     * which one to use by view type. The slider fields are filled only for banner rows.
     */
    public static final class HomeRowHolder extends RecyclerView.ViewHolder {
        public HomeSubListBinding mainBinding;
        public CampaignCardBinding verticalBinding;
        public Ref.ObjectRef sliderTimerRef;
        public Handler sliderHandler;
        public SwitchTaskB sliderTask;

        public HomeRowHolder(HomeSubListBinding binding) {
            super(binding.getRoot());
            this.mainBinding = binding;
        }

        public HomeRowHolder(CampaignCardBinding binding) {
            super(binding.getRoot());
            this.verticalBinding = binding;
        }
    }
}
