package com.privelix.privelix;

import java.util.HashMap;

/**
 * lo has code 0 and up has code 1. fromValue returns null for any other integer.
 */
public enum mark {
    lo(0),
    up(1);

    /** Get the number of items in the enumeration. */
    protected static int size() {
        return 2;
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
    public static mark fromValue(int value) {
        return (values.get(value));
    }

    /** Map of values */
    private static HashMap<Integer, mark> values;

    static {
        // The map holds one entry per member, keyed by its code.
        values = new HashMap<Integer, mark>(size());
        for (mark e : values())
            values.put(e.getValue(), e);
    }

    /** The integer value corresponding to the enum member */
    public final int value;

    /** Constructor */
    private mark(int value) {
        this.value = value;
    }
}
