package com.privelix.privelix;

import java.util.HashMap;

/**
 * readwrite is declared before write but has code 2, while write has code 1. Always use getValue()
 * when converting to an integer, never ordinal().
 */
public enum iomode {
    read(0),
    readwrite(2),
    write(1);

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
    public static iomode fromValue(int value) {
        return (values.get(value));
    }

    /** Map of values */
    private static HashMap<Integer, iomode> values;

    static {
        // A lookup by an unknown code returns null rather than throwing, so callers must handle
        // the absent case.
        values = new HashMap<Integer, iomode>(size());
        for (iomode e : values())
            values.put(e.getValue(), e);
    }

    /** The integer value corresponding to the enum member */
    public final int value;

    /** Constructor */
    private iomode(int value) {
        this.value = value;
    }
}
