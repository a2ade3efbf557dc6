package app.util3;

/**
 * Kotlin's null and equality checks in the form the app calls them: the name of the checked
 * parameter or expression comes first, the value second. Each check throws as Kotlin's own does.
 * The one-letter names are the short spellings that part of the code uses for the same checks.
 */
public final class Intrinsics {

    private Intrinsics() {
    }

    /** Throws when a parameter declared non-null is null. */
    public static void checkNotNullParameter(String name, Object value) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(value, name);
    }

    /** Throws when the value of a platform expression declared non-null is null. */
    public static void checkNotNullExpressionValue(String expression, Object value) {
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    /** Throws when a {@code !!} operand is null. */
    public static void checkNotNull(Object value) {
        kotlin.jvm.internal.Intrinsics.checkNotNull(value);
    }

    /** Throws for a lateinit property read before it was set. */
    public static void throwUninitializedPropertyAccessException(String propertyName) {
        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }

    /** Kotlin's {@code ==}: null-safe equals. */
    public static boolean areEqual(Object first, Object second) {
        return kotlin.jvm.internal.Intrinsics.areEqual(first, second);
    }

    public static void checkParameter(String name, Object value) {
        checkNotNullParameter(name, value);
    }

    public static void checkExpression(String expression, Object value) {
        checkNotNullExpressionValue(expression, value);
    }

    public static void checkValue(Object value) {
        checkNotNull(value);
    }

    public static void throwUninitialized(String propertyName) {
        throwUninitializedPropertyAccessException(propertyName);
    }

    public static boolean isEqual(Object first, Object second) {
        return areEqual(first, second);
    }

    public static void f(String name, Object value) {
        checkNotNullParameter(name, value);
    }

    public static void e(String expression, Object value) {
        checkNotNullExpressionValue(expression, value);
    }

    public static void c(Object value) {
        checkNotNull(value);
    }

    public static void l(String propertyName) {
        throwUninitializedPropertyAccessException(propertyName);
    }

    public static boolean a(Object first, Object second) {
        return areEqual(first, second);
    }
}
