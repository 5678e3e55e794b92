package com.privelix.privelix;

import java.util.HashMap;

/**
 * Codes follow declaration order from 0 to 2. Convert to an integer with getValue() rather than
 * ordinal() so that reordering the members cannot change the codes.
 */
public enum inftype {
    dou_type(0),
    int_type(1),
    lint_type(2);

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
    public static inftype fromValue(int value) {
        return (values.get(value));
    }

    /** Map of values */
    private static HashMap<Integer, inftype> values;

    static {
        values = new HashMap<Integer, inftype>(size());
        // Each code maps to exactly one member. fromValue returns null for any code not listed
        // here.
        for (inftype e : values())
            values.put(e.getValue(), e);
    }

    /** The integer value corresponding to the enum member */
    public final int value;

    /** Constructor */
    private inftype(int value) {
        this.value = value;
    }
}
