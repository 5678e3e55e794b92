package com.privelix.privelix;

import java.util.HashMap;

/**
 * minimize has code 0 and maximize has code 1, the reverse of declaration order. ordinal() would
 * give the opposite codes.
 */
public enum objsense {
    maximize(1),
    minimize(0);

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
    public static objsense fromValue(int value) {
        return (values.get(value));
    }

    /** Map of values */
    private static HashMap<Integer, objsense> values;

    static {
        // The map has two entries. Any other integer passed to fromValue gives null.
        values = new HashMap<Integer, objsense>(size());
        for (objsense e : values())
            values.put(e.getValue(), e);
    }

    /** The integer value corresponding to the enum member */
    public final int value;

    /** Constructor */
    private objsense(int value) {
        this.value = value;
    }
}
