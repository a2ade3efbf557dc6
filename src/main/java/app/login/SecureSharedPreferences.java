/*
 * Wraps a SharedPreferences so scalar values are stored as strings passed through
 * AppLogger.encrypt and read back through AppLogger.decrypt. Reads fetch the raw string from the
 * delegate, decrypt it, and parse it for booleans and numbers. Writes go through SecureEditor,
 * which encrypts each value before handing it to the delegate's editor. Keys are stored as given,
 * so contains and remove work on plain keys, and change listeners pass straight through to the
 * delegate.
 */
package app.login;

import android.content.SharedPreferences;
import android.text.TextUtils;

import java.util.Map;
import java.util.Set;

import javax.inject.Inject;

import app.util3.Intrinsics;

public final class SecureSharedPreferences implements SharedPreferences {
    /**
     * Underlying store holding encrypted strings under plain keys.
     */
    public final SharedPreferences delegate;

    @Inject
    public SecureSharedPreferences(SharedPreferences sharedPreferences) {
        this.delegate = sharedPreferences;
    }

    /**
     * Returns "" both for empty input and when encryption throws, so a failed write stores an
     * empty string instead of failing.
     */
    public static final String encrypt(SecureSharedPreferences secureSharedPreferences, String value) {
        String encryptionKey = "YOUR_ENCRYPTION_KEY";
        try {
            if (!TextUtils.isEmpty(value) && !TextUtils.isEmpty(encryptionKey)) {
                return AppLogger.encrypt(value);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * The same encryption, called on the preferences (the Kotlin callers' form).
     */
    public final String encrypt(String value) {
        return encrypt(this, value);
    }

    /**
     * Mirrors encrypt: empty input or a decryption exception yields "", and each typed getter then
     * handles that result in its own way.
     */
    public static String decrypt(String value) {
        String flavorKey = "YOUR_ENCRYPTION_KEY";
        try {
            if (!TextUtils.isEmpty(value) && !TextUtils.isEmpty(flavorKey)) {
                return AppLogger.decrypt(value);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    @Override
    public final boolean contains(String key) {
        Intrinsics.checkNotNullParameter("s", key);
        return this.delegate.contains(key);
    }

    @Override
    public final SharedPreferences.Editor edit() {
        return new SecureEditor();
    }

    @Override
    public final Map<String, ?> getAll() {
        // Entries cannot be listed; callers must read keys one at a time.
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean getBoolean(String key, boolean defValue) {
        Intrinsics.checkNotNullParameter("key", key);
        // Booleans are stored as strings; text that decrypts to "true", in any case, gives true.
        // Anything else, including "" from a failed decrypt, gives false rather than defValue.
        String string = this.delegate.getString(key, null);
        return string != null ? Boolean.parseBoolean(decrypt(string)) : defValue;
    }

    @Override
    public final float getFloat(String key, float defValue) {
        Intrinsics.checkNotNullParameter("key", key);
        String string = this.delegate.getString(key, null);
        // A stored value that decrypts to "" reads as defValue. getInt and getLong behave the
        // same way.
        string = string != null ? decrypt(string) : null;
        // Decrypted text that is not a valid float throws NumberFormatException; an absent key
        // returns defValue.
        return !TextUtils.isEmpty(string) ? Float.parseFloat(string) : defValue;
    }

    @Override
    public final int getInt(String key, int defValue) {
        Intrinsics.checkNotNullParameter("key", key);
        String string = this.delegate.getString(key, null);
        string = string != null ? decrypt(string) : null;
        // Example: a stored value that decrypts to "42" returns 42, while one that decrypts to
        // "4.2" throws NumberFormatException.
        return !TextUtils.isEmpty(string) ? Integer.parseInt(string) : defValue;
    }

    @Override
    public final long getLong(String key, long defValue) {
        Intrinsics.checkNotNullParameter("key", key);
        String string = this.delegate.getString(key, null);
        string = string != null ? decrypt(string) : null;
        return !TextUtils.isEmpty(string) ? Long.parseLong(string) : defValue;
    }

    @Override
    public final String getString(String key, String defValue) {
        Intrinsics.checkNotNullParameter("key", key);
        String string = this.delegate.getString(key, null);
        // Unlike the numeric getters, a present value that decrypts to "" is returned as "", not
        // as defValue.
        return string != null ? decrypt(string) : defValue;
    }

    @Override
    public final void registerOnSharedPreferenceChangeListener(SharedPreferences.OnSharedPreferenceChangeListener onSharedPreferenceChangeListener) {
        Intrinsics.checkNotNullParameter("onSharedPreferenceChangeListener", onSharedPreferenceChangeListener);
        this.delegate.registerOnSharedPreferenceChangeListener(onSharedPreferenceChangeListener);
    }

    @Override
    public final void unregisterOnSharedPreferenceChangeListener(SharedPreferences.OnSharedPreferenceChangeListener onSharedPreferenceChangeListener) {
        Intrinsics.checkNotNullParameter("onSharedPreferenceChangeListener", onSharedPreferenceChangeListener);
        this.delegate.unregisterOnSharedPreferenceChangeListener(onSharedPreferenceChangeListener);
    }

    @Override
    public final Set<String> getStringSet(String arg0, Set<String> arg1) {
        Intrinsics.checkNotNullParameter("arg0", arg0);
        return null;
    }

    public final class SecureEditor implements SharedPreferences.Editor {
        /**
         * The delegate's own editor, created once per SecureEditor; all puts and removes queue
         * here until apply or commit.
         */
        public SharedPreferences.Editor delegate;

        public SecureEditor() {
            SharedPreferences.Editor edit = SecureSharedPreferences.this.delegate.edit();
            Intrinsics.checkNotNullExpressionValue("this@SecureSharedPreferences.delegate.edit()", edit);
            this.delegate = edit;
        }

        /**
         * Same as putBoolean, but does not return the editor for chaining.
         */
        public final void putEncryptedBoolean(String key, boolean value) {
            Intrinsics.checkNotNullParameter("key", key);
            this.delegate.putString(key, SecureSharedPreferences.encrypt(SecureSharedPreferences.this, Boolean.toString(value)));
        }

        public final void putEncryptedString(String key, String value) {
            // A null value is passed on as null, which SharedPreferences treats as removing the
            // key; any other value is encrypted first.
            this.delegate.putString(key, value != null ? SecureSharedPreferences.encrypt(SecureSharedPreferences.this, value) : null);
        }

        /**
         * Removes the key as given, since keys are not encrypted.
         */
        public final void removeKey(String key) {
            Intrinsics.checkNotNullParameter("s", key);
            this.delegate.remove(key);
        }

        @Override
        public final void apply() {
            // apply writes asynchronously and commit writes synchronously and reports success;
            // both write the edits queued on the delegate.
            this.delegate.apply();
        }

        @Override
        public final SharedPreferences.Editor clear() {
            this.delegate.clear();
            // Returning this rather than the delegate keeps chained calls on the encrypting
            // editor.
            return this;
        }

        @Override
        public final boolean commit() {
            return this.delegate.commit();
        }

        @Override
        public final SharedPreferences.Editor putBoolean(String key, boolean value) {
            Intrinsics.checkNotNullParameter("key", key);
            this.delegate.putString(key, SecureSharedPreferences.encrypt(SecureSharedPreferences.this, Boolean.toString(value)));
            return this;
        }

        @Override
        public final SharedPreferences.Editor putFloat(String key, float value) {
            Intrinsics.checkNotNullParameter("key", key);
            // Example: 1.5f is stored as encrypt("1.5"), and getFloat parses the decrypted "1.5"
            // back to 1.5f.
            this.delegate.putString(key, SecureSharedPreferences.encrypt(SecureSharedPreferences.this, String.valueOf(value)));
            return this;
        }

        @Override
        public final SharedPreferences.Editor putInt(String key, int value) {
            Intrinsics.checkNotNullParameter("key", key);
            this.delegate.putString(key, SecureSharedPreferences.encrypt(SecureSharedPreferences.this, String.valueOf(value)));
            return this;
        }

        @Override
        public final SharedPreferences.Editor putLong(String key, long value) {
            Intrinsics.checkNotNullParameter("key", key);
            this.delegate.putString(key, SecureSharedPreferences.encrypt(SecureSharedPreferences.this, String.valueOf(value)));
            return this;
        }

        @Override
        public final SharedPreferences.Editor putString(String key, String value) {
            this.delegate.putString(key, value != null ? SecureSharedPreferences.encrypt(SecureSharedPreferences.this, value) : null);
            return this;
        }

        @Override
        public final SharedPreferences.Editor putStringSet(String arg0, Set<String> arg1) {
            Intrinsics.checkNotNullParameter("arg0", arg0);
            return null;
        }

        @Override
        public final SharedPreferences.Editor remove(String key) {
            Intrinsics.checkNotNullParameter("s", key);
            this.delegate.remove(key);
            return this;
        }
    }
}
