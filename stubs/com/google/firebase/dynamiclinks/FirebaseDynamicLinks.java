// Stand-in for com.google.firebase:firebase-dynamic-links (FirebaseDynamicLinks), which no registry
// serves. Only the members the app calls. Links are made and read on this device: a short link is
// the long link's host with a code worked out from the long link, and this process remembers
// which long link each code stands for, so that opening it gives the deep link back.
package com.google.firebase.dynamiclinks;

import android.content.Intent;
import android.net.Uri;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.Map;

public class FirebaseDynamicLinks {
    private static final FirebaseDynamicLinks INSTANCE = new FirebaseDynamicLinks();
    private static final String DIGITS = "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz";
    private final Map<String, Uri> longLinks = new HashMap<>();

    public static FirebaseDynamicLinks getInstance() {
        return INSTANCE;
    }

    public DynamicLink.Builder createDynamicLink() {
        return new DynamicLink.Builder(this);
    }

    /**
     * The deep link that the intent's data carries: the {@code link} parameter of a long dynamic
     * link, or of the long link a short link made here stands for. Null when the intent carries
     * no dynamic link.
     */
    public Task<PendingDynamicLinkData> getDynamicLink(Intent intent) {
        Uri data = intent == null ? null : intent.getData();
        if (data == null) {
            return Tasks.forResult(null);
        }
        Uri longLink;
        synchronized (longLinks) {
            longLink = longLinks.get(data.toString());
        }
        if (longLink == null) {
            longLink = data;
        }
        String link = longLink.isHierarchical() ? longLink.getQueryParameter("link") : null;
        if (link == null) {
            return Tasks.forResult(null);
        }
        return Tasks.forResult(new PendingDynamicLinkData(Uri.parse(link), System.currentTimeMillis()));
    }

    Task<ShortDynamicLink> shorten(Uri longLink) {
        if (longLink == null || longLink.getAuthority() == null) {
            return Tasks.forException(new IllegalArgumentException("A long link with a host is needed to make a short link"));
        }
        Uri shortLink = new Uri.Builder().scheme(longLink.getScheme()).authority(longLink.getAuthority())
                .appendPath(code(longLink.toString())).build();
        synchronized (longLinks) {
            longLinks.put(shortLink.toString(), longLink);
        }
        return Tasks.forResult(new ShortDynamicLink() {
            @Override
            public Uri getShortLink() {
                return shortLink;
            }

            @Override
            public Uri getPreviewLink() {
                return shortLink.buildUpon().appendQueryParameter("d", "1").build();
            }
        });
    }

    /** Ten base-62 digits from the SHA-256 of the long link. */
    static String code(String longLink) {
        byte[] hash;
        try {
            hash = MessageDigest.getInstance("SHA-256").digest(longLink.getBytes(StandardCharsets.UTF_8));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
        long n = 0;
        for (int i = 0; i < 8; i++) {
            n = (n << 8) | (hash[i] & 0xff);
        }
        n &= Long.MAX_VALUE;
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < 10; i++) {
            out.append(DIGITS.charAt((int) (n % 62)));
            n /= 62;
        }
        return out.toString();
    }
}
