package com.privelix.privelix;

import java.util.HashMap;

/**
 * The codes are out of declaration order: none is 0, root is 1, itg is 2 and itg_rel is 3.
 * ordinal() does not match getValue() here.
 */
public enum miocontsoltype {
    itg(2),
    itg_rel(3),
    none(0),
    root(1);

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
    public static miocontsoltype fromValue(int value) {
        return (values.get(value));
    }

    /** Map of values */
    private static HashMap<Integer, miocontsoltype> values;

    static {
        // Lookup goes through this map, so a code that no member uses gives null.
        values = new HashMap<Integer, miocontsoltype>(size());
        for (miocontsoltype e : values())
            values.put(e.getValue(), e);
    }

    /** The integer value corresponding to the enum member */
    public final int value;

    /** Constructor */
    private miocontsoltype(int value) {
        this.value = value;
    }
}
