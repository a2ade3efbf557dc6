/*
 * Blurs a bitmap in place with RenderScript's intrinsic Gaussian blur. The RenderScript context
 * and the script are created once, in the constructor. Each blur call wraps the bitmap in a fresh
 * input allocation but keeps the output allocation, rebuilding it only when the bitmap size
 * changes. destroy frees the script, the context and the output allocation, after which the
 * instance cannot blur again.
 */
package app.blur;

import android.content.Context;
import android.graphics.Bitmap;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;
import android.renderscript.Type;

public final class RenderScriptBlurAlgorithm implements BlurAlgorithm {
    public final RenderScript renderScript;
    public final ScriptIntrinsicBlur blurScript;
    public Allocation outputAllocation;
    /**
     * Starting at -1 makes the first blur call count as a size change, which creates the output
     * allocation.
     */
    public int lastWidth = -1;
    public int lastHeight = -1;

    public RenderScriptBlurAlgorithm(Context context) {
        this.renderScript = RenderScript.create(context);
        // U8_4 elements, four bytes per pixel, match the ARGB_8888 config that getBlurConfig
        // returns.
        this.blurScript = ScriptIntrinsicBlur.create(renderScript, Element.U8_4(renderScript));
    }

    @Override
    public final Bitmap blur(Bitmap inBitmap, float radius) {
        // A new input allocation is made on every call and destroyed at the end of it.
        Allocation input = Allocation.createFromBitmap(renderScript, inBitmap);
        boolean changed = inBitmap.getHeight() != lastHeight || inBitmap.getWidth() != lastWidth;

        // The output takes the input's type, so it is rebuilt only when the width or height
        // differs from the previous call; the old one is freed first.
        if (changed) {
            if (outputAllocation != null) {
                outputAllocation.destroy();
            }

            Type type = input.getType();
            outputAllocation = Allocation.createTyped(renderScript, type);
            lastWidth = inBitmap.getWidth();
            lastHeight = inBitmap.getHeight();
        }

        // ScriptIntrinsicBlur accepts radii above 0 and up to 25; the controller's default of 16
        // lies in that range.
        blurScript.setRadius(radius);
        blurScript.setInput(input);
        blurScript.forEach(outputAllocation);
        // The result is written back into the input bitmap, so the caller receives the same
        // object.
        outputAllocation.copyTo(inBitmap);
        input.destroy();
        return inBitmap;

    }

    @Override
    public final void release() {
    }

    @Override
    public final void destroy() {
        blurScript.destroy();
        renderScript.destroy();

        if (outputAllocation != null) {
            outputAllocation.destroy();
        }
    }

    @Override
    public final Bitmap.Config getBlurConfig() {
        return Bitmap.Config.ARGB_8888;
    }
}
