package com.privelix.privelix;

import java.util.HashMap;

/**
 * gen is 0, mps is 1 and lp is 2, while lp is declared before mps. Use getValue() rather than
 * ordinal() when converting to an integer.
 */
public enum nametype {
    gen(0),
    lp(2),
    mps(1);

    /** Get the number of items in the enumeration. */
    protected static int size() {
        return 3;
    }

    /** Get the integer value corresponding to the enum member. */
    public int getValue() {
        return this.value;
    }

    /**
     * Converts an integer to the corresponding enum member.
     * If matching enum member is not found, the method
     * returns null.
     */
    public static nametype fromValue(int value) {
        return (values.get(value));
    }

    /** Map of values */
    private static HashMap<Integer, nametype> values;

    static {
        // A code with no member, such as 3, gives null from fromValue.
        values = new HashMap<Integer, nametype>(size());
        for (nametype e : values())
            values.put(e.getValue(), e);
    }

    /** The integer value corresponding to the enum member */
    public final int value;

    /** Constructor */
    private nametype(int value) {
        this.value = value;
    }
}
