package com.privelix.privelix;

import java.util.HashMap;

/**
 * Codes run from 0 to 27 in declaration order. size() returns 28, one more than the highest code.
 */
public enum liinfitem {
    ana_pro_scalarized_constraint_matrix_num_columns(0),
    ana_pro_scalarized_constraint_matrix_num_nz(1),
    ana_pro_scalarized_constraint_matrix_num_rows(2),
    bi_clean_iter(3),
    bi_dual_iter(4),
    bi_primal_iter(5),
    intpnt_factor_num_nz(6),
    mio_anz(7),
    mio_final_anz(8),
    mio_intpnt_iter(9),
    mio_num_dual_illposed_cer(10),
    mio_num_prim_illposed_cer(11),
    mio_presolved_anz(12),
    mio_simplex_iter(13),
    rd_numacc(14),
    rd_numanz(15),
    rd_numdjc(16),
    rd_numqnz(17),
    simplex_iter(18),
    undualize_bi_dual_iter(19),
    undualize_bi_optimize_64bit_iter(20),
    undualize_bi_optimizer_128bit_iter(21),
    undualize_bi_primal_iter(22),
    unfold_bi_dual_iter(23),
    unfold_bi_optimizer_128bit_iter(24),
    unfold_bi_optimizer_64bit_iter(25),
    unfold_bi_optimizer_iter(26),
    /**
     * When a member is added after this one, give it code 28 and raise size() to 29.
     */
    unfold_bi_primal_iter(27);

    /** Get the number of items in the enumeration. */
    protected static int size() {
        return 28;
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
    public static liinfitem fromValue(int value) {
        // Codes outside 0 to 27 give null.
        return (values.get(value));
    }

    /** Map of values */
    private static HashMap<Integer, liinfitem> values;

    static {
        values = new HashMap<Integer, liinfitem>(size());
        for (liinfitem e : values())
            values.put(e.getValue(), e);
    }

    /** The integer value corresponding to the enum member */
    public final int value;

    /** Constructor */
    private liinfitem(int value) {
        this.value = value;
    }
}
