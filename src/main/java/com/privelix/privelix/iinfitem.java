/*
 * Gives each of 138 named constants a fixed integer code and converts in both directions. getValue
 * reads the code stored by the constructor, and fromValue looks it up in a static map that the
 * static initializer fills once from values(). The codes run 0 to 137 in declaration order with no
 * gaps, so every code in that range resolves to exactly one constant.
 */
package com.privelix.privelix;

import java.util.HashMap;

public enum iinfitem {
    /**
     * Codes start at 0 and rise by one per constant, so each constant's ordinal() equals its code;
     * because the codes are explicit arguments, reordering the declarations would keep each name's
     * code while its ordinal changed.
     */
    ana_pro_num_con(0),
    ana_pro_num_con_eq(1),
    ana_pro_num_con_fr(2),
    ana_pro_num_con_lo(3),
    ana_pro_num_con_ra(4),
    ana_pro_num_con_up(5),
    ana_pro_num_var(6),
    ana_pro_num_var_bin(7),
    ana_pro_num_var_cont(8),
    ana_pro_num_var_eq(9),
    ana_pro_num_var_fr(10),
    ana_pro_num_var_int(11),
    ana_pro_num_var_lo(12),
    ana_pro_num_var_ra(13),
    ana_pro_num_var_up(14),
    concurrent_winning_optimizer(15),
    folding_applied(16),
    intpnt_factor_dim_dense(17),
    intpnt_iter(18),
    intpnt_num_threads(19),
    intpnt_solve_dual(20),
    mio_absgap_satisfied(21),
    mio_clique_table_size(22),
    mio_construct_solution(23),
    mio_final_numbin(24),
    mio_final_numbinconevar(25),
    mio_final_numcon(26),
    mio_final_numcone(27),
    mio_final_numconevar(28),
    mio_final_numcont(29),
    mio_final_numcontconevar(30),
    mio_final_numdexpcones(31),
    mio_final_numdjc(32),
    mio_final_numdpowcones(33),
    mio_final_numint(34),
    mio_final_numintconevar(35),
    mio_final_numpexpcones(36),
    mio_final_numppowcones(37),
    mio_final_numqcones(38),
    mio_final_numrqcones(39),
    mio_final_numvar(40),
    mio_initial_feasible_solution(41),
    mio_node_depth(42),
    mio_num_active_nodes(43),
    mio_num_active_root_cuts(44),
    mio_num_blocks_solved_in_bb(45),
    mio_num_blocks_solved_in_presolve(46),
    mio_num_branch(47),
    mio_num_int_solutions(48),
    mio_num_relax(49),
    mio_num_repeated_presolve(50),
    mio_num_restarts(51),
    mio_num_root_cut_rounds(52),
    mio_num_selected_clique_cuts(53),
    mio_num_selected_cmir_cuts(54),
    mio_num_selected_gomory_cuts(55),
    mio_num_selected_implied_bound_cuts(56),
    mio_num_selected_knapsack_cover_cuts(57),
    mio_num_selected_lipro_cuts(58),
    mio_num_separated_clique_cuts(59),
    mio_num_separated_cmir_cuts(60),
    mio_num_separated_gomory_cuts(61),
    mio_num_separated_implied_bound_cuts(62),
    mio_num_separated_knapsack_cover_cuts(63),
    mio_num_separated_lipro_cuts(64),
    mio_num_solved_nodes(65),
    mio_numbin(66),
    mio_numbinconevar(67),
    mio_numcon(68),
    mio_numcone(69),
    mio_numconevar(70),
    mio_numcont(71),
    mio_numcontconevar(72),
    mio_numdexpcones(73),
    mio_numdjc(74),
    mio_numdpowcones(75),
    mio_numint(76),
    mio_numintconevar(77),
    mio_numpexpcones(78),
    mio_numppowcones(79),
    mio_numqcones(80),
    mio_numrqcones(81),
    mio_numvar(82),
    mio_obj_bound_defined(83),
    mio_presolved_numbin(84),
    mio_presolved_numbinconevar(85),
    mio_presolved_numcon(86),
    mio_presolved_numcone(87),
    mio_presolved_numconevar(88),
    mio_presolved_numcont(89),
    mio_presolved_numcontconevar(90),
    mio_presolved_numdexpcones(91),
    mio_presolved_numdjc(92),
    mio_presolved_numdpowcones(93),
    mio_presolved_numint(94),
    mio_presolved_numintconevar(95),
    mio_presolved_numpexpcones(96),
    mio_presolved_numppowcones(97),
    mio_presolved_numqcones(98),
    mio_presolved_numrqcones(99),
    mio_presolved_numvar(100),
    mio_relgap_satisfied(101),
    mio_total_num_selected_cuts(102),
    mio_total_num_separated_cuts(103),
    mio_user_obj_cut(104),
    opt_numcon(105),
    opt_numvar(106),
    optimize_response(107),
    presolve_num_primal_perturbations(108),
    purify_dual_success(109),
    purify_primal_success(110),
    rd_numbarvar(111),
    rd_numcon(112),
    rd_numcone(113),
    rd_numintvar(114),
    rd_numq(115),
    rd_numvar(116),
    rd_protype(117),
    sim_dual_deg_iter(118),
    sim_dual_hotstart(119),
    sim_dual_hotstart_lu(120),
    sim_dual_inf_iter(121),
    sim_dual_iter(122),
    sim_numcon(123),
    sim_numvar(124),
    sim_primal_deg_iter(125),
    sim_primal_hotstart(126),
    sim_primal_hotstart_lu(127),
    sim_primal_inf_iter(128),
    sim_primal_iter(129),
    sim_solve_dual(130),
    sol_bas_prosta(131),
    sol_bas_solsta(132),
    sol_itg_prosta(133),
    sol_itg_solsta(134),
    sol_itr_prosta(135),
    sol_itr_solsta(136),
    sto_num_a_realloc(137);

    /** Get the number of items in the enumeration. */
    protected static int size() {
        // The count is a literal, not values().length; it matches the 138 constants declared above
        // and here serves only as the map's initial capacity, so a wrong count changes sizing but
        // not which code finds which constant.
        return 138;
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
    public static iinfitem fromValue(int value) {
        // Boxes the int to an Integer key: fromValue(18) yields intpnt_iter, while a code outside
        // 0..137, such as 138 or -1, has no entry and null is returned rather than an exception.
        return (values.get(value));
    }

    /** Map of values */
    private static HashMap<Integer, iinfitem> values;

    static {
        // HashMap rounds the requested capacity of 138 up to a 256-slot table, whose resize
        // threshold at the default 0.75 load factor is 192, so all 138 entries fit without
        // rehashing.
        values = new HashMap<Integer, iinfitem>(size());
        // Runs after every constant has been constructed, because enum constants are initialized
        // before the class's other static initializers; since the codes are distinct, each put
        // adds a new key, whereas a repeated code would leave only the later constant reachable
        // through fromValue.
        for (iinfitem e : values())
            values.put(e.getValue(), e);
    }

    /** The integer value corresponding to the enum member */
    public final int value;

    /** Constructor */
    private iinfitem(int value) {
        // The field is final, so a constant's code is fixed here once and cannot change
        // afterwards.
        this.value = value;
    }
}
