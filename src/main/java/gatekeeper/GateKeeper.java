/*
 * Immutable name and flag pair with value semantics: two instances are equal when both the name
 * and the boolean match. The hash is the name's hash times 31, plus 1 for true or 0 for false, so
 * equal objects hash alike, e.g. names with hash 10 give 311 for true and 310 for false. toString
 * renders as GateKeeper(name=..., value=...).
 */
package gatekeeper;

import strings.StringBuilderUtils;

import app.util3.Intrinsics;

public final class GateKeeper {
    public final String name;
    public final boolean value;

    public final String toString() {
        return StringBuilderUtils.appendAndBuild(new StringBuilder("GateKeeper(name=").append(this.name).append(", value="), this.value, ')');
    }

    public GateKeeper(String name, boolean value) {
        Intrinsics.f("name", name);
        this.name = name;
        this.value = value;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof GateKeeper)) {
            return false;
        }
        GateKeeper gateKeeper = (GateKeeper) obj;
        if (!Intrinsics.a(this.name, gateKeeper.name)) {
            return false;
        }
        return this.value == gateKeeper.value;
    }

    public final int hashCode() {
        // hashCode calls name.hashCode() directly, so the name must not be null.
        int that = this.name.hashCode();
        boolean hasValue = this.value;
        return (that * 31) + (hasValue ? 1 : 0);
    }
}
