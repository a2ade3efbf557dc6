package androidx.activity;

import com.google.gson.Gson;

import app.util3.Intrinsics;

/**
 * Parses a JSON reply the way the repositories do: Gson, then a null check that names the call.
 */
public final class m_2 {

    private m_2() {
    }

    public static <T> T d(String json, Class<T> type, String expression) {
        T result = new Gson().fromJson(json, type);
        Intrinsics.checkNotNullExpressionValue(expression, result);
        return result;
    }
}
