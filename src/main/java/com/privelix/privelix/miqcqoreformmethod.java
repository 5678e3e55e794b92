package com.privelix.privelix;

import java.util.HashMap;

/**
 * Codes are assigned independently of declaration order. For example, diag_sdp is declared first
 * but has code 4, and free has code 0.
 */
public enum miqcqoreformmethod {
    diag_sdp(4),
    eigen_val_method(3),
    free(0),
    linearization(2),
    none(1),
    relax_sdp(5);

    /** Get the number of items in the enumeration. */
    protected static int size() {
        return 6;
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
    public static miqcqoreformmethod fromValue(int value) {
        return (values.get(value));
    }

    /** Map of values */
    private static HashMap<Integer, miqcqoreformmethod> values;

    static {
        // All six codes, 0 to 5, are present. fromValue returns null for any other integer.
        values = new HashMap<Integer, miqcqoreformmethod>(size());
        for (miqcqoreformmethod e : values())
            values.put(e.getValue(), e);
    }

    /** The integer value corresponding to the enum member */
    public final int value;

    /** Constructor */
    private miqcqoreformmethod(int value) {
        this.value = value;
    }
}
