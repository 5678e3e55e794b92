package com.privelix.privelix;

import java.util.HashMap;

/**
 * The codes are out of declaration order: free is 0, first is 1, best is 2 and pseudo is 3. best
 * is declared first but has code 2.
 */
public enum mionodeseltype {
    best(2),
    first(1),
    free(0),
    pseudo(3);

    /** Get the number of items in the enumeration. */
    protected static int size() {
        return 4;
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
    public static mionodeseltype fromValue(int value) {
        return (values.get(value));
    }

    /** Map of values */
    private static HashMap<Integer, mionodeseltype> values;

    static {
        // Each code maps to one member. Unknown codes give null from fromValue.
        values = new HashMap<Integer, mionodeseltype>(size());
        for (mionodeseltype e : values())
            values.put(e.getValue(), e);
    }

    /** The integer value corresponding to the enum member */
    public final int value;

    /** Constructor */
    private mionodeseltype(int value) {
        this.value = value;
    }
}
