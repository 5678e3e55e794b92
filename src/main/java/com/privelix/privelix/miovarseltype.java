package com.privelix.privelix;

import java.util.HashMap;

/**
 * Codes follow declaration order from 0 to 2. Converting to an integer should still go through
 * getValue().
 */
public enum miovarseltype {
    free(0),
    pseudocost(1),
    strong(2);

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
    public static miovarseltype fromValue(int value) {
        return (values.get(value));
    }

    /** Map of values */
    private static HashMap<Integer, miovarseltype> values;

    static {
        // The map is built once, after all constants exist. A code outside 0 to 2 gives null.
        values = new HashMap<Integer, miovarseltype>(size());
        for (miovarseltype e : values())
            values.put(e.getValue(), e);
    }

    /** The integer value corresponding to the enum member */
    public final int value;

    /** Constructor */
    private miovarseltype(int value) {
        this.value = value;
    }
}
