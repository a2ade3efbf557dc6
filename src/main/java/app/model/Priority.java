/*
 * Ranked levels, each carrying a strict flag, that are compared through precedes. The static block
 * builds the named constants and the VALUES table in ascending rank order from 0 to 10. The table
 * has two rank-10 entries, which differ only in the flag.
 */
package app.model;

public final class Priority {
    public static final Priority NONE = new Priority(0, false);
    public static final Priority SINGLE;
    public static final Priority DOUBLE;
    public static final Priority TRIPLE;
    public static final Priority MAX;
    public static final Priority[] VALUES;

    public final int rank;
    public final boolean strict;

    static {
        Priority strictOne = new Priority(1, true);
        SINGLE = new Priority(2, false);
        Priority strictThree = new Priority(3, true);
        DOUBLE = new Priority(4, false);
        Priority strictFive = new Priority(5, true);
        TRIPLE = new Priority(6, false);
        Priority strictSeven = new Priority(7, true);
        Priority eight = new Priority(8, false);
        MAX = new Priority(9, true);
        // The index equals the rank for indices 0 to 10, and index 11 holds a second rank-10 entry
        // with strict set.
        VALUES = new Priority[]{NONE, strictOne, SINGLE, strictThree, DOUBLE, strictFive, TRIPLE, strictSeven, eight, MAX, new Priority(10, false), new Priority(10, true)};
    }

    public Priority(int rank, boolean strict) {
        this.rank = rank;
        this.strict = strict;
    }

    /**
     * This returns true when this rank is lower, or when the ranks are equal and this is
     * non-strict or is the MAX object itself (an identity check). For example, (3,true) precedes
     * (4,false) but not (3,false), and (2,false) precedes (2,true).
     */
    public final boolean precedes(Priority priority) {
        int ownRank = this.rank;
        int otherRank = priority.rank;
        return ownRank < otherRank || (!this.strict || MAX == this) && ownRank == otherRank;
    }
}
