package com.privelix.privelix;

import java.util.HashMap;

/**
 * ignored has code 0 and satisfied has code 1. fromValue returns null for any other integer.
 */
public enum miomode {
    ignored(0),
    satisfied(1);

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
    public static miomode fromValue(int value) {
        return (values.get(value));
    }

    /** Map of values */
    private static HashMap<Integer, miomode> values;

    static {
        // size() is 2, matching the two members, and only presizes the map.
        values = new HashMap<Integer, miomode>(size());
        for (miomode e : values())
            values.put(e.getValue(), e);
    }

    /** The integer value corresponding to the enum member */
    public final int value;

    /** Constructor */
    private miomode(int value) {
        this.value = value;
    }
}
