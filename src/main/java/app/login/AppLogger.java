/*
 * Sends the app's log calls to android.util.Log, under fixed tags or tags the caller gives, and
 * offers static AES helpers that turn text into Base64 ciphertext and back. Each logging method
 * makes one Log call. Those declared by AppLog.LogInterface pass the message through
 * String.valueOf first. encrypt and decrypt share getSecretKey and the IV array, so text from
 * encrypt comes back only through decrypt, and only while both stay unchanged.
 */
package app.login;

import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;

import com.bribemex.receivers.FirebasePushReceiver;

import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import app.util3.Intrinsics;

public final class AppLogger implements AppLog.LogInterface {

    /**
     * Hands the message to Log.d as given, without the String.valueOf step that d and debug apply.
     */
    public final void logDebug(String tag, String str) {
        Intrinsics.f("logText", str);
        Log.d(tag, str);
    }

    @Override
    public final void logError(String tag, String str) {
        Intrinsics.f("logText", str);
        Log.e(tag, str);
    }

    /**
     * Always logs under the "BNVHelper" tag with the exception's stack trace attached, whichever
     * class calls it.
     */
    public final void logReflectionError(String str, ReflectiveOperationException reflectiveOperationException) {
        Log.e("BNVHelper", str, reflectiveOperationException);
    }

    public final void logVerbose(String str) {
        Log.v("qrcode", str);
    }

    /**
     * The one-argument form always uses FirebasePushReceiver.TAG, and logMessage forwards here.
     */
    public final void logInfo(String str) {
        Log.i(FirebasePushReceiver.TAG, str);
    }

    public final void logInfo(String tag, String str) {
        Log.i(tag, String.valueOf(str));
    }

    @Override
    public final void d(String tag, String str) {
        // String.valueOf turns a null message into the text "null", so Log always receives a
        // non-null string.
        Log.d(tag, String.valueOf(str));
    }

    @Override
    public final void debug(String tag, String str) {
        Log.d(tag, String.valueOf(str));
    }

    @Override
    public final void info(String tag, String str) {
        Log.i(tag, String.valueOf(str));
    }

    @Override
    public final void log(String tag, String str) {
        Log.v(tag, String.valueOf(str));
    }

    @Override
    public final void error(String str) {
        Log.e(FirebasePushReceiver.TAG, String.valueOf(str));
    }

    /**
     * Logs at error level under FirebasePushReceiver.TAG with the fixed text "Handled exception"
     * and the throwable's stack trace.
     */
    @Override
    public final void i(Throwable exception) {
        Log.e(FirebasePushReceiver.TAG, "Handled exception", exception);
    }

    public final void logException(Throwable exception) {
        Intrinsics.f("exception", exception);
        Log.e("SplashActivity", "getDynamicLink:onFailure", exception);
    }

    /**
     * Encrypts the UTF-8 bytes with AES/CBC/PKCS5Padding and returns one-line Base64. An empty
     * string comes back unchanged and never reaches the cipher. Padding rounds the input up to the
     * next 16-byte block. For example, "abc" (3 bytes) becomes 16 cipher bytes and 24 Base64
     * characters, while a 16-byte input gains a whole padding block and becomes 32 bytes and 44
     * characters.
     */
    public static String encrypt(String valueToEncrypt) throws GeneralSecurityException {
        Intrinsics.f("value", valueToEncrypt);
        try {
            if (!TextUtils.isEmpty(valueToEncrypt)) {
                SecretKeySpec secretKeySpec = getSecretKey();
                byte[] iv = IV;
                Charset charset = Charset.forName("UTF-8");
                Intrinsics.e("forName(charsetName)", charset);
                byte[] bytes = valueToEncrypt.getBytes(charset);
                Intrinsics.e("this as java.lang.String).getBytes(charset)", bytes);
                Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
                // Mode 1 is Cipher.ENCRYPT_MODE. decrypt must use the same key and IV for the text
                // to come back.
                cipher.init(1, secretKeySpec, new IvParameterSpec(iv));
                byte[] encrypted = cipher.doFinal(bytes);
                Intrinsics.e("cipher.doFinal(value)", encrypted);
                // Flag 2 is Base64.NO_WRAP, so the output has no line breaks, and decrypt decodes
                // with the same flag.
                valueToEncrypt = Base64.encodeToString(encrypted, 2);
            }
            Intrinsics.e("{\n\n            if (!Text…\n            }\n        }", valueToEncrypt);
            return valueToEncrypt;
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            throw new GeneralSecurityException(e);
        }
    }

    // The digest is computed, but the key is built from the raw bytes
    public static SecretKeySpec getSecretKey() throws NoSuchAlgorithmException, UnsupportedEncodingException {
        MessageDigest messageDigest = MessageDigest.getInstance("SHA-256");
        Charset charset = Charset.forName("UTF-8");
        Intrinsics.e("forName(charsetName)", charset);
        byte[] bytes = "REPLACE_WITH_32_BYTE_SECRET_KEY!".getBytes(charset);
        Intrinsics.e("this as java.lang.String).getBytes(charset)", bytes);
        messageDigest.update(bytes, 0, bytes.length);
        return new SecretKeySpec(bytes, "AES");
    }

    /**
     * Shared by encrypt and decrypt. CBC needs an IV of exactly one 16-byte AES block, and both
     * directions must use the same bytes.
     */
    public static final byte[] IV = {0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};

    // Throws GeneralSecurityException when decryption fails
    public static String decrypt(String cipherText) throws GeneralSecurityException {
        try {
            if (!TextUtils.isEmpty(cipherText)) {
                SecretKeySpec secretKeySpec = getSecretKey();
                // Malformed Base64 makes Base64.decode throw IllegalArgumentException here,
                // outside the inner try, so it reaches the caller as it is.
                byte[] decoded = Base64.decode(cipherText, 2);
                byte[] iv = IV;
                Intrinsics.e("decodedCipherText", decoded);
                try {
                    Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
                    // Mode 2 is Cipher.DECRYPT_MODE. A wrong key or damaged ciphertext shows up in
                    // doFinal, for example as a BadPaddingException, and the catch below wraps it.
                    cipher.init(2, secretKeySpec, new IvParameterSpec(iv));
                    decoded = cipher.doFinal(decoded);
                    Intrinsics.e("{\n            val cipher…odedCipherText)\n        }", decoded);
                } catch (Exception e) {
                    e.printStackTrace();
                    throw new GeneralSecurityException(e);
                }
                Charset charset = Charset.forName("UTF-8");
                Intrinsics.e("forName(charsetName)", charset);
                // cipherText is reused to hold the plaintext, so the same return serves both the
                // empty and the decrypted case.
                cipherText = new String(decoded, charset);
            }
            return cipherText;
        } catch (UnsupportedEncodingException e2) {
            e2.printStackTrace();
            throw new GeneralSecurityException(e2);
        }
    }

    /** FirebasePushReceiver.onReceive: the received push's title and message, logged like logInfo. */
    public final void logMessage(String str) {
        logInfo(str);
    }
}
