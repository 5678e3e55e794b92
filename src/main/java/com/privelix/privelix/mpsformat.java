package com.privelix.privelix;

import java.util.HashMap;

/**
 * The codes run opposite to declaration order: strict is 0, relaxed is 1, free is 2 and cplex is
 * 3. ordinal() and getValue() disagree for every member.
 */
public enum mpsformat {
    cplex(3),
    free(2),
    relaxed(1),
    strict(0);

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
    public static mpsformat fromValue(int value) {
        return (values.get(value));
    }

    /** Map of values */
    private static HashMap<Integer, mpsformat> values;

    static {
        // Lookup goes by code, not by position, so the reversed order does not affect fromValue.
        values = new HashMap<Integer, mpsformat>(size());
        for (mpsformat e : values())
            values.put(e.getValue(), e);
    }

    /** The integer value corresponding to the enum member */
    public final int value;

    /** Constructor */
    private mpsformat(int value) {
        this.value = value;
    }
}
