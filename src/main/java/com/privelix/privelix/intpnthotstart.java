package com.privelix.privelix;

import java.util.HashMap;

/**
 * The codes are out of declaration order: none is 0, primal is 1, dual is 2 and primal_dual is 3.
 * ordinal() therefore differs from getValue() for dual, none and primal.
 */
public enum intpnthotstart {
    dual(2),
    none(0),
    primal(1),
    primal_dual(3);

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
    public static intpnthotstart fromValue(int value) {
        return (values.get(value));
    }

    /** Map of values */
    private static HashMap<Integer, intpnthotstart> values;

    static {
        // size() is used only as the initial capacity, so a lookup does not depend on it being
        // exact.
        values = new HashMap<Integer, intpnthotstart>(size());
        for (intpnthotstart e : values())
            values.put(e.getValue(), e);
    }

    /** The integer value corresponding to the enum member */
    public final int value;

    /** Constructor */
    private intpnthotstart(int value) {
        this.value = value;
    }
}
