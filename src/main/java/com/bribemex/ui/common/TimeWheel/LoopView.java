/*
 * Draws a list of strings as a vertical wheel and lets the user drag it. scrollOffset, in pixels,
 * is changed by drags and by the gesture and snap helpers, and it decides which item sits in the
 * middle and how far it is shifted inside its row. measureItems must run after the items are set,
 * through setArrayList and again on each measure, to fill the paints, the item size and the
 * cylinder geometry that onDraw reads. onDraw maps the visible slots onto a half cylinder and
 * records selectedPosition for the item it finds fully between the dividers. A release that the
 * gesture detector does not consume schedules SmoothScrollTask every 10 ms on the single-thread
 * scheduler, which is shut down on detach and recreated on attach.
 */
package com.bribemex.ui.common.TimeWheel;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import wheel.FlingGestureListener;
import wheel.OnItemSelectedListener;
import wheel.SmoothScrollTask;
import wheel.WheelHandler;

/**
 * Wheel picker that draws its items on a rotating cylinder, with the selected item between two divider lines.
 */
public class LoopView extends View {
    public Context context;
    public GestureDetector gestureDetector;
    public ScheduledExecutorService scheduler = Executors.newSingleThreadScheduledExecutor();
    public ScheduledFuture<?> scrollFuture;
    public Paint normalPaint;
    public Paint selectedPaint;
    public Paint dividerPaint;
    /**
     * Raw list whose entries are cast to String in measureItems and onDraw.
     */
    public ArrayList items;
    /**
     * Written only by onDraw as the index of the first list entry equal to the string drawn fully
     * between the dividers, so duplicate strings report the first index.
     */
    public int selectedPosition;
    public Typeface typeface;
    public OnItemSelectedListener listener;
    public int maxItemWidth;
    public int maxItemHeight;
    /**
     * Text size in pixels, derived from a dp value by setTextSize.
     */
    public int textSizePx = 0;
    public int normalTextColor = -5263441;
    public int selectedTextColor = -13553359;
    public int dividerColor = -3815995;
    /**
     * One row is maxItemHeight times this factor; onDraw draws nothing when it is not positive.
     */
    public float lineSpacingMultiplier = 2.0F;
    public boolean isLoop = true;
    /**
     * Index of the item in the middle slot, recomputed from scrollOffset on every draw.
     */
    public int centerIndex;
    public int scrollItemIndex;
    public static final int ZERO = 0;

    /**
     * -1 means unset; measureItems then picks the middle item in loop mode or item 0 otherwise.
     */
    public int initPosition = -1;
    public int viewWidth;
    /**
     * Arc length of the visible half cylinder: row height times (visibleItemCount - 1).
     */
    public int halfCircumference;
    public int radius;
    public int topDividerY;
    public int bottomDividerY;
    /**
     * The middle slot is visibleItemCount / 2, which is slot 3 of 7.
     */
    public int visibleItemCount = 7;
    public float lastTouchY = 0.0F;
    /**
     * Pixels scrolled from initPosition. Dragging the finger up makes it larger and moves toward
     * later items.
     */
    public int scrollOffset = 0;
    public FlingGestureListener gestureListener = new FlingGestureListener(this);


    public WheelHandler handler = new WheelHandler(this);

    public LoopView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The context must be stored before setTextSize, which reads it for the screen density.
        this.context = context;
        this.setTextSize(16.0F);
        this.typeface = Typeface.createFromAsset(context.getAssets(), "fonts/Poppins-Regular.ttf");
        normalPaint = new Paint();
        selectedPaint = new Paint();
        dividerPaint = new Paint();
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        gestureDetector = new GestureDetector(context, gestureListener);
        // With long press off, a finger held still keeps producing plain move and up events.
        gestureDetector.setIsLongpressEnabled(false);
    }

    public final void cancelScheduledTask() {
        if (null != scrollFuture && !scrollFuture.isCancelled()) {
            // cancel(true) also interrupts a run in progress; clearing the field makes a second
            // call do nothing.
            scrollFuture.cancel(true);
            scrollFuture = null;
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // onDetachedFromWindow shuts the scheduler down for good, so a reattached view needs a new
        // one.
        if (scheduler.isShutdown()) {
            scheduler = Executors.newSingleThreadScheduledExecutor();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        cancelScheduledTask();
        scheduler.shutdownNow();
        super.onDetachedFromWindow();
    }

    public final void scheduleSmoothScroll() {
        // Remainder of the scroll inside the current row. With a row of 2 × 20 = 40 px and
        // scrollOffset 95, the task receives 15.
        int offset = (int) (scrollOffset % (lineSpacingMultiplier * maxItemHeight));
        // Cancelling first keeps a single snap task running at a time.
        cancelScheduledTask();
        // A snap message that arrives after the wheel was detached finds the scheduler shut down.
        if (scheduler.isShutdown()) {
            return;
        }
        scrollFuture = scheduler.scheduleWithFixedDelay(
                new SmoothScrollTask(this, offset), (long) 0,
                (long) 10,
                TimeUnit.MILLISECONDS
        );
    }

    public final void setTextSize(float size) {
        if (size > 0.0F) {
            // dp to px: a size of 16 at density 3 gives 48 px. Values of zero or below keep the
            // previous size.
            textSizePx = (int) (context.getResources().getDisplayMetrics().density * size);
        }
    }

    public final int getSelectedItem() {
        // Returns the index recorded by the last onDraw, not the centerIndex derived from the
        // scroll.
        return selectedPosition;
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Paints and geometry are recomputed on every measure pass, before the width that onDraw
        // uses is stored.
        measureItems();
        viewWidth = getMeasuredWidth();
    }

    public final void measureItems() {
        if (items != null && !items.isEmpty()) {
            normalPaint.setColor(normalTextColor);
            normalPaint.setAntiAlias(true);
            normalPaint.setTypeface(typeface);
            normalPaint.setTextSize(textSizePx);

            selectedPaint.setColor(selectedTextColor);
            selectedPaint.setAntiAlias(true);
            selectedPaint.setTextScaleX(1.05F);
            selectedPaint.setTypeface(typeface);
            selectedPaint.setTextSize(textSizePx);

            dividerPaint.setColor(dividerColor);
            dividerPaint.setAntiAlias(true);
            dividerPaint.setTypeface(typeface);
            dividerPaint.setTextSize(textSizePx);

            if (this.items != null && !items.isEmpty()) {
                Rect rect = new Rect();
                for (int i = 0; i < items.size(); ++i) {
                    String text = (String) (items.get(i));
                    selectedPaint.getTextBounds(text, ZERO, text.length(), rect);
                    int width = rect.width();
                    // Width and height are only raised, never lowered, so across calls they keep
                    // the largest value seen.
                    if (width > this.maxItemWidth) {
                        maxItemWidth = width;
                    }

                    // Every row's height comes from one fixed two-character sample, so it does not
                    // depend on the item text.
                    selectedPaint.getTextBounds("星期", ZERO, 2, rect);
                    int height = rect.height();
                    if (height > maxItemHeight) {
                        maxItemHeight = height;
                    }
                }
            } else {
                maxItemWidth = ZERO;
                maxItemHeight = ZERO;
            }

            // Example: maxItemHeight 20 and factor 2 give a 40 px row. Seven slots give
            // halfCircumference 240, diameter 480 / π = 152 and radius 76. The dividers then sit
            // at (152 - 40) / 2 = 56 and (152 + 40) / 2 = 96, around the middle row.
            float maxTextHeight = maxItemHeight * lineSpacingMultiplier;
            halfCircumference = (int) (maxTextHeight * (visibleItemCount - 1));
            int diameter = halfCircumference == ZERO ? ZERO : (int) ((double) (halfCircumference * 2) / Math.PI);
            radius = halfCircumference == ZERO ? ZERO : (int) ((double) (halfCircumference) / Math.PI);
            topDividerY = (int) (((float) (diameter) - maxTextHeight) / 2.0F);
            bottomDividerY = (int) (((float) (diameter) + maxTextHeight) / 2.0F);
            if (initPosition == -1) {
                if (this.isLoop) {
                    // Ten items give (10 + 1) / 2 = 5.
                    this.initPosition = (this.items.size() + 1) / 2;
                } else {
                    this.initPosition = 0;
                }
            }
            this.centerIndex = this.initPosition;
        }
    }

    @Override
    public final void onDraw(Canvas canvas) {
        // Nothing is drawn without items, a positive item height and a positive spacing factor.
        if (this.items != null && !this.items.isEmpty()) {
            if (this.maxItemHeight > 0) {
                if (!((double) this.lineSpacingMultiplier <= (double) 0.0F)) {
                    String[] drawingStrings = new String[this.visibleItemCount];
                    if (this.lineSpacingMultiplier > 0.0F && this.maxItemHeight > 0) {
                        // Whole rows scrolled, truncated toward zero: 95 / 40 gives 2 and -95 / 40
                        // gives -2.
                        this.scrollItemIndex = (int) (scrollOffset / (lineSpacingMultiplier * maxItemHeight));
                    } else {
                        this.scrollItemIndex = 0;
                    }
                    // With initPosition 5, 10 items and 7 rows scrolled, the sum is 12. Loop mode
                    // wraps it once to 2; otherwise it is clamped to 9.
                    this.centerIndex = this.initPosition + (this.scrollItemIndex % this.items.size());
                    if (isLoop) {
                        if (centerIndex < 0) {
                            centerIndex += this.items.size();
                        }
                        if (centerIndex > this.items.size() - 1) {
                            centerIndex -= this.items.size();
                        }
                    } else {
                        if (centerIndex < 0) {
                            this.centerIndex = 0;
                        }
                        if (centerIndex > this.items.size() - 1) {
                            this.centerIndex = this.items.size() - 1;
                        }
                    }
                    // Sub-row shift that moves every slot up or down on the cylinder between
                    // whole-row steps.
                    int itemOffset = (int) (this.scrollOffset % (this.lineSpacingMultiplier * this.maxItemHeight));
                    for (int i = 0; i < this.visibleItemCount; ++i) {
                        // Slots run from center - visibleItemCount / 2 to center +
                        // visibleItemCount / 2, so center 5 with 7 slots covers 2 to 8. In loop
                        // mode the index wraps as often as needed, so short lists repeat.
                        int index = this.centerIndex - (this.visibleItemCount / 2 - i);
                        if (this.isLoop) {
                            while (index < 0) {
                                index += this.items.size();
                            }

                            while (index > this.items.size() - 1) {
                                index -= this.items.size();
                            }

                            drawingStrings[i] = (String) this.items.get(index);
                        } else if (index < 0) {
                            // Without looping, slots beyond either end of the list stay blank.
                            drawingStrings[i] = "";
                        } else if (index > this.items.size() - 1) {
                            drawingStrings[i] = "";
                        } else {
                            drawingStrings[i] = (String) this.items.get(index);
                        }
                    }
                    int x = (this.viewWidth - this.maxItemWidth) / 2;
                    canvas.drawLine(0.0F, this.topDividerY, this.viewWidth, this.topDividerY, this.dividerPaint);
                    canvas.drawLine(0.0F, this.bottomDividerY, this.viewWidth, this.bottomDividerY, this.dividerPaint);

                    for (int i = 0; i < this.visibleItemCount; ++i) {
                        canvas.save();
                        float itemHeight = this.maxItemHeight * this.lineSpacingMultiplier;
                        // Angle of this item on the wheel; items facing away are not drawn.
                        double radian = (double) (i * itemHeight - (float) itemOffset) * Math.PI / (double) this.halfCircumference;
                        // Radian 0 gives 90° and radian π gives -90°, so only items with radian
                        // strictly between 0 and π are drawn. With zero offset and a 40 px row,
                        // slot 0 (radian 0) and slot 6 (240 / 240 · π) are skipped, leaving five
                        // items.
                        float angle = (float) (90.0D - radian / Math.PI * 180.0D);
                        if (!(angle >= 90.0F) && !(angle <= -90.0F)) {
                            // Top of the item on the projected cylinder. For slot 3 with zero
                            // offset the radian is π/2, so 76 - 0 - 20 / 2 = 66. That lies between
                            // the dividers 56 and 96 with its bottom at 86, so the item is drawn
                            // as selected.
                            int translateY = (int) ((double) this.radius - Math.cos(radian) * (double) this.radius - Math.sin(radian) * (double) this.maxItemHeight / 2.0D);
                            canvas.translate(0.0F, translateY);
                            // Squashing vertically by sin(radian) flattens items toward the top
                            // and bottom edges.
                            canvas.scale(1.0F, (float) Math.sin(radian));
                            int availableWidth = this.viewWidth;
                            String drawingString = drawingStrings[i];
                            Rect rect = new Rect();
                            this.selectedPaint.getTextBounds(drawingString.trim(), 0, drawingString.trim().length(), rect);
                            int textWidth = availableWidth - rect.width();
                            // Centers using the width of the trimmed text, although the untrimmed
                            // string is what gets drawn.
                            int xOffset = textWidth / 2;
                            // Items crossing a divider are drawn in two parts with different paints.
                            if ((float) translateY <= (float) this.topDividerY && (float) this.maxItemHeight + (float) translateY >= (float) this.topDividerY) {
                                canvas.save();
                                // Clip coordinates are relative to the translated canvas, so the
                                // divider lies at topDividerY - translateY. Above it the normal
                                // paint is used, below it the selected paint.
                                canvas.clipRect(0, 0, this.viewWidth, this.topDividerY - translateY);
                                canvas.drawText(drawingStrings[i], xOffset, (float) this.maxItemHeight, this.normalPaint);
                                canvas.restore();
                                canvas.save();
                                canvas.clipRect(0, this.topDividerY - translateY, this.viewWidth, (int) itemHeight);
                                canvas.drawText(drawingStrings[i], xOffset, (float) this.maxItemHeight, this.selectedPaint);
                                canvas.restore();
                            } else if ((float) translateY <= (float) this.bottomDividerY && (float) this.maxItemHeight + (float) translateY >= (float) this.bottomDividerY) {
                                canvas.save();
                                // At the bottom divider the order is reversed: selected above the
                                // line, normal below.
                                canvas.clipRect(0, 0, this.viewWidth, this.bottomDividerY - translateY);
                                canvas.drawText(drawingStrings[i], xOffset, (float) this.maxItemHeight, this.selectedPaint);
                                canvas.restore();
                                canvas.save();
                                canvas.clipRect(0, this.bottomDividerY - translateY, this.viewWidth, (int) itemHeight);
                                canvas.drawText(drawingStrings[i], xOffset, (float) this.maxItemHeight, this.normalPaint);
                                canvas.restore();
                            } else if ((float) translateY >= (float) this.topDividerY && (float) this.maxItemHeight + (float) translateY <= (float) this.bottomDividerY) {
                                canvas.clipRect(0, 0, this.viewWidth, (int) itemHeight);
                                // The baseline at maxItemHeight puts the text at the top of its
                                // row.
                                canvas.drawText(drawingStrings[i], xOffset, (float) this.maxItemHeight, this.selectedPaint);
                                this.selectedPosition = this.items.indexOf(drawingStrings[i]);
                            } else {
                                canvas.clipRect(0, 0, this.viewWidth, (int) itemHeight);
                                canvas.drawText(drawingStrings[i], xOffset, (float) this.maxItemHeight, this.normalPaint);
                            }
                        }
                        // Pairs with the save at the start of each slot, including slots that were
                        // skipped.
                        canvas.restore();
                    }
                    super.onDraw(canvas);
                    return;
                }
            }
        }
        super.onDraw(canvas);
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            // Action 0 is ACTION_DOWN. Only the starting Y is stored, so the first move measures
            // from it.
            case 0:
                this.lastTouchY = event.getRawY();
                break;
            case 2:
                float raw = event.getRawY();
                float dy = this.lastTouchY - raw;
                this.lastTouchY = raw;
                // Raw screen Y is used, so the distance does not depend on where the view sits on
                // screen.
                this.scrollOffset = (int) (this.scrollOffset + dy);
                if (!this.isLoop) {
                    float itemsAbove = (float) this.initPosition;
                    // Without looping, the wheel cannot scroll above item 0. With initPosition 5
                    // and a 40 px row, the minimum is -200.
                    int minOffset = (int) (this.lineSpacingMultiplier * this.maxItemHeight * itemsAbove) * -1;
                    if (this.scrollOffset < minOffset) {
                        this.scrollOffset = minOffset;
                    }
                }
                break;
            default:
                // Other actions only go to the gesture detector; a release snaps to the nearest item.
                if (!this.gestureDetector.onTouchEvent(event) && event.getAction() == 1) {
                    this.scheduleSmoothScroll();
                }
                // Every event is consumed, whether or not the detector handled it.
                return true;
        }

        if (!this.isLoop) {
            float itemsBelow = (float) (this.items.size() - 1 - this.initPosition);
            // Without looping, the last item is the furthest the wheel can go: 10 items from
            // position 0 with a 40 px row cap the offset at 360.
            int maxOffset = (int) (itemsBelow * (this.lineSpacingMultiplier * (float) this.maxItemHeight));
            if (this.scrollOffset >= maxOffset) {
                this.scrollOffset = maxOffset;
            }
        }
        invalidate();
        // Down and move events also reach the gesture detector here, so it sees the whole touch
        // sequence.
        if (!this.gestureDetector.onTouchEvent(event) && event.getAction() == 1) {
            this.scheduleSmoothScroll();
        }
        return true;
    }

    public final void setArrayList(ArrayList list) {
        this.items = list;
        // Measures at once, so sizes and geometry are ready before the invalidated draw.
        measureItems();
        invalidate();
    }

    public final void setInitPosition(int position) {
        // Read directly by onDraw. A value set before setArrayList also stops measureItems from
        // choosing its default.
        this.initPosition = position;
    }

    public final void setListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }
}
