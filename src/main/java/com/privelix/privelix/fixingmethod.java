package com.privelix.privelix;

import java.util.HashMap;

/**
 * Each member carries a fixed integer code, independent of declaration order, so ordinal() must
 * not stand in for getValue(). Here direct is declared first but has code 3.
 */
public enum fixingmethod {
    direct(3),
    perturb(0),
    round(1),
    round_and_perturb(2);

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
    public static fixingmethod fromValue(int value) {
        return (values.get(value));
    }

    /** Map of values */
    private static HashMap<Integer, fixingmethod> values;

    static {
        // The map is filled once at class load. If two members shared a code, the later put would
        // replace the earlier one and fromValue would return only the later member.
        values = new HashMap<Integer, fixingmethod>(size());
        for (fixingmethod e : values())
            values.put(e.getValue(), e);
    }

    /** The integer value corresponding to the enum member */
    public final int value;

    /** Constructor */
    private fixingmethod(int value) {
        this.value = value;
    }
}
