package com.privelix.privelix;

import java.util.HashMap;

/**
 * none is 0, cyclic_shift is 1 and random is 2, while declaration order puts cyclic_shift first.
 * Use getValue() rather than ordinal() when converting to an integer.
 */
public enum miodatapermmethod {
    cyclic_shift(1),
    none(0),
    random(2);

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
    public static miodatapermmethod fromValue(int value) {
        return (values.get(value));
    }

    /** Map of values */
    private static HashMap<Integer, miodatapermmethod> values;

    static {
        // The map is filled once at class load and never modified afterwards.
        values = new HashMap<Integer, miodatapermmethod>(size());
        for (miodatapermmethod e : values())
            values.put(e.getValue(), e);
    }

    /** The integer value corresponding to the enum member */
    public final int value;

    /** Constructor */
    private miodatapermmethod(int value) {
        this.value = value;
    }
}
