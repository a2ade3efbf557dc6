/*
 * Lets PDFView's PDFium calls run under Robolectric without the native library. Opening a document
 * scans its bytes for page dictionaries and keeps each page's MediaBox width and height, in
 * points, under a new document handle. The page-size, coordinate and render calls look those sizes
 * up again. Page handles pack the document handle and the page index into one long, so page calls
 * need a document that is open and not yet closed.
 */
package com.bribemex;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Point;
import com.shockwave.pdfium.PdfiumCore;
import com.shockwave.pdfium.util.Size;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Stand-in for PDFium's native renderer (pdfium-android's libjniPdfium, built for Android only), which
 * PDFView uses: a document's pages are read from the PDF's page objects and their MediaBox sizes, and
 * each page is drawn as a plain white page. Bookmarks, links and metadata are empty.
 */
@Implements(PdfiumCore.class)
public class PdfiumStandIn {
    /**
     * Matches a /Type /Page entry (the lookahead skips /Pages) and the first MediaBox after it
     * with no '>' in between. Groups 1 to 4 are x1, y1, x2, y2, so a box [0 0 612 792] gives a 612
     * by 792 point page.
     */
    private static final Pattern PAGE = Pattern.compile("/Type\\s*/Page(?!s)[^>]*?/MediaBox\\s*\\[\\s*([\\d.]+)\\s+([\\d.]+)\\s+([\\d.]+)\\s+([\\d.]+)");
    /**
     * Open documents by handle, each a list of {width, height} in points in file order; handles
     * count up from 1 and are never reused after a close.
     */
    private static final Map<Long, List<int[]>> DOCUMENTS = new ConcurrentHashMap<>();
    private static long next = 1;

    @Implementation
    protected long nativeOpenMemDocument(byte[] data, String password) throws IOException {
        // ISO-8859-1 turns every byte into exactly one char, so binary streams decode without
        // error and the regex sees the raw bytes.
        String text = new String(data, StandardCharsets.ISO_8859_1);
        if (!text.startsWith("%PDF-")) {
            throw new IOException("file not in PDF format or corrupted");
        }
        List<int[]> pages = new ArrayList<>();
        Matcher page = PAGE.matcher(text);
        while (page.find()) {
            // Width and height are the box's upper corner minus its lower one, cut to whole points
            // by the int cast.
            pages.add(new int[] {(int) (Double.parseDouble(page.group(3)) - Double.parseDouble(page.group(1))),
                (int) (Double.parseDouble(page.group(4)) - Double.parseDouble(page.group(2)))});
        }
        // The lock makes storing under next and incrementing it one step when two documents open
        // at once.
        synchronized (DOCUMENTS) {
            DOCUMENTS.put(next, pages);
            return next++;
        }
    }

    @Implementation
    protected void nativeCloseDocument(long doc) {
        DOCUMENTS.remove(doc);
    }

    @Implementation
    protected int nativeGetPageCount(long doc) {
        return DOCUMENTS.get(doc).size();
    }

    /** A page's handle: its document's and its index. */
    @Implementation
    protected long nativeLoadPage(long doc, int index) {
        // The index fills the low 20 bits and page() splits the handle apart again, so indexes are
        // expected to stay below 1,048,576.
        return doc << 20 | index;
    }

    @Implementation
    protected long[] nativeLoadPages(long doc, int from, int to) {
        // Both from and to are included: from 0 to 2 gives three handles.
        long[] pages = new long[to - from + 1];
        for (int i = 0; i < pages.length; i++) {
            pages[i] = nativeLoadPage(doc, from + i);
        }
        return pages;
    }

    private static int[] page(long page) {
        return DOCUMENTS.get(page >> 20).get((int) (page & 0xFFFFF));
    }

    @Implementation
    protected int nativeGetPageWidthPoint(long page) {
        return page(page)[0];
    }

    @Implementation
    protected int nativeGetPageHeightPoint(long page) {
        return page(page)[1];
    }

    @Implementation
    protected int nativeGetPageWidthPixel(long page, int dpi) {
        // Points are 1/72 inch, so pixels are points times dpi over 72, rounded down: 612 points
        // at 144 dpi gives 1224.
        return page(page)[0] * dpi / 72;
    }

    @Implementation
    protected int nativeGetPageHeightPixel(long page, int dpi) {
        return page(page)[1] * dpi / 72;
    }

    @Implementation
    protected Size nativeGetPageSizeByIndex(long doc, int index, int dpi) {
        int[] size = DOCUMENTS.get(doc).get(index);
        return new Size(size[0] * dpi / 72, size[1] * dpi / 72);
    }

    @Implementation
    protected void nativeRenderPageBitmap(long page, Bitmap bitmap, int dpi, int startX, int startY, int width, int height, boolean annotations) {
        bitmap.eraseColor(Color.WHITE);
    }

    @Implementation
    protected long[] nativeGetPageLinks(long page) {
        return new long[0];
    }

    @Implementation
    protected String nativeGetDocumentMetaText(long doc, String tag) {
        return "";
    }

    @Implementation
    protected Point nativePageCoordsToDevice(long page, int startX, int startY, int sizeX, int sizeY, int rotate, double pageX, double pageY) {
        int[] size = page(page);
        // PDF y grows upward and device y grows downward, hence size[1] - pageY. On a 612 by 792
        // page drawn at 306 by 396 from (0, 0), the point (306, 792) lands at (153, 0).
        return new Point(startX + (int) (pageX * sizeX / size[0]), startY + (int) ((size[1] - pageY) * sizeY / size[1]));
    }
}
