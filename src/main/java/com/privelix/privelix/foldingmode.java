package com.privelix.privelix;

import java.util.HashMap;

/**
 * Members are declared alphabetically, not by code, so force is declared first but has code 2. Use
 * getValue() rather than ordinal() when converting to an integer.
 */
public enum foldingmode {
    force(2),
    free(1),
    off(0);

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
    public static foldingmode fromValue(int value) {
        return (values.get(value));
    }

    /** Map of values */
    private static HashMap<Integer, foldingmode> values;

    static {
        // size() only sets the map's initial capacity. If it fell out of step with the member
        // list, lookups would still work, but the map could resize.
        values = new HashMap<Integer, foldingmode>(size());
        for (foldingmode e : values())
            values.put(e.getValue(), e);
    }

    /** The integer value corresponding to the enum member */
    public final int value;

    /** Constructor */
    private foldingmode(int value) {
        this.value = value;
    }
}
