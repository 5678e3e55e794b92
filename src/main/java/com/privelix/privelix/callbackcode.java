/*
 * Names each point at which the optimizer reports progress, pairing every constant with a fixed
 * integer code so that raw ints can be turned into constants and back. The constructor stores the
 * code, getValue and the value field expose it, and a static map filled once at class load serves
 * fromValue lookups. Progress._callback relies on fromValue to convert its raw int before calling
 * progress. Codes run from 0 to 153 without gaps in declaration order, so each code also equals
 * the constant's ordinal.
 */
package com.privelix.privelix;

import java.util.HashMap;

/** <p>
 *
 * A list of callback codes.</p>
 *
 *   */
public enum callbackcode {
            /**
             * Each code is written out explicitly, so reordering or inserting constants leaves
             * existing codes unchanged, but a new constant needs a number not already in use.
             */
            begin_bi(0),
            begin_bi_dual(1),
            begin_bi_initialize(2),
            begin_bi_optimizer(3),
            begin_bi_optimizer_primal_dual_simplex(4),
            begin_bi_primal(5),
            begin_bi_primal_simplex(6),
            begin_concurrent(7),
            begin_conic(8),
            begin_dual_sensitivity(9),
            begin_dual_setup_bi(10),
            begin_dual_simplex(11),
            begin_dual_simplex_bi(12),
            begin_dualizer(13),
            begin_folding(14),
            begin_gp_order(15),
            begin_infeas_ana(16),
            begin_intpnt(17),
            begin_intpnt_setup(18),
            begin_license_wait(19),
            begin_local_order(20),
            begin_mio(21),
            begin_optimizer(22),
            begin_order(23),
            begin_presolve(24),
            begin_presolve_eliminator(25),
            begin_presolve_linear_dependencies(26),
            begin_primal_dual_simplex(27),
            begin_primal_repair(28),
            begin_primal_sensitivity(29),
            begin_primal_setup_bi(30),
            begin_primal_simplex(31),
            begin_qcqo_reformulate(32),
            begin_read(33),
            begin_root_cutgen(34),
            begin_simplex(35),
            begin_solve_root_relax(36),
            begin_to_conic(37),
            begin_undualize_bi(38),
            begin_undualize_bi_dual(39),
            begin_undualize_bi_initialize(40),
            begin_undualize_bi_optimizer(41),
            begin_undualize_bi_optimizer_primal_dual_simplex(42),
            begin_undualize_bi_primal(43),
            begin_undualizing(44),
            begin_unfold_bi(45),
            begin_unfold_bi_dual(46),
            begin_unfold_bi_initialize(47),
            begin_unfold_bi_optimizer(48),
            begin_unfold_bi_optimizer_primal_dual_simplex(49),
            begin_unfold_bi_primal(50),
            begin_unfolding(51),
            begin_write(52),
            bi_optimizer_primal_dual_simplex(53),
            conic(54),
            decomp_mio(55),
            dual_simplex(56),
            end_bi(57),
            end_bi_dual(58),
            end_bi_initialize(59),
            end_bi_optimizer(60),
            end_bi_optimizer_primal_dual_simplex(61),
            end_bi_primal(62),
            end_concurrent(63),
            end_conic(64),
            end_dual_sensitivity(65),
            end_dual_setup_bi(66),
            end_dual_simplex(67),
            end_dual_simplex_bi(68),
            end_dualizer(69),
            end_folding(70),
            end_gp_order(71),
            end_infeas_ana(72),
            end_intpnt(73),
            end_intpnt_setup(74),
            end_license_wait(75),
            end_local_order(76),
            end_mio(77),
            end_optimizer(78),
            end_order(79),
            end_presolve(80),
            end_presolve_eliminator(81),
            end_presolve_linear_dependencies(82),
            end_primal_dual_simplex(83),
            end_primal_repair(84),
            end_primal_sensitivity(85),
            end_primal_setup_bi(86),
            end_primal_simplex(87),
            end_primal_simplex_bi(88),
            end_qcqo_reformulate(89),
            end_read(90),
            end_root_cutgen(91),
            end_simplex(92),
            end_simplex_bi(93),
            end_solve_root_relax(94),
            end_to_conic(95),
            end_undualize_bi(96),
            end_undualize_bi_dual(97),
            end_undualize_bi_initialize(98),
            end_undualize_bi_opimizer_primal_dual_simplex(99),
            end_undualize_bi_optimizer(100),
            end_undualize_bi_primal(101),
            end_undualizing(102),
            end_unfold_bi(103),
            end_unfold_bi_dual(104),
            end_unfold_bi_initialize(105),
            end_unfold_bi_optimizer(106),
            end_unfold_bi_optimizer_primal_dual_simplex(107),
            end_unfold_bi_primal(108),
            end_unfolding(109),
            end_write(110),
            gp_order(111),
            heartbeat(112),
            im_dual_sensivity(113),
            im_dual_simplex(114),
            im_license_wait(115),
            im_lu(116),
            im_mio(117),
            im_mio_dual_simplex(118),
            im_mio_intpnt(119),
            im_mio_primal_simplex(120),
            im_primal_sensivity(121),
            im_primal_simplex(122),
            im_read(123),
            im_root_cutgen(124),
            im_simplex(125),
            intpnt(126),
            iterating_simplex(127),
            local_order(128),
            new_int_mio(129),
            order(130),
            precision_simplex(131),
            primal_dual_simplex(132),
            primal_simplex(133),
            qo_reformulate(134),
            read_opf(135),
            read_opf_section(136),
            restart_mio(137),
            simplex(138),
            solving_remote(139),
            undualize_bi_dual(140),
            undualize_bi_optimizer_primal_dual_simplex(141),
            undualize_bi_primal(142),
            unfold_bi_dual(143),
            unfold_bi_optimizer_primal_dual_simplex(144),
            unfold_bi_primal(145),
            update_bi_dual(146),
            update_bi_primal(147),
            update_bi_primal_simplex(148),
            update_dual_simplex(149),
            update_dual_simplex_bi(150),
            update_presolve(151),
            update_primal_simplex(152),
            write_opf(153);

  /**
   * The integer code exchanged with the optimizer; final, so it never changes after construction.
   */
  public final int value;

  protected static int size()
  {
    // Hard-coded count of constants, 154 for codes 0 through 153; it is not derived from values(),
    // so adding a constant means updating it and the map capacity by hand.
    return 154;
  }

  public int getValue()
  {
    return value;
  }
  
  callbackcode(int v)
  {
    value = v;
  }
  
  /**
   * Looks the code up in valuemap; a code outside 0 to 153, for example 154 or -1, has no entry,
   * so this returns null rather than throwing, and Progress then hands that null to progress.
   */
  public static callbackcode fromValue(int v)
  {
    return valuemap.get(v);
  }

  /**
   * Code-to-constant index used by fromValue, assigned only in the static block below and not
   * modified afterwards.
   */
  static private HashMap<Integer,callbackcode> valuemap;
  static
  {
    // Runs after all enum constants exist, so values() is complete here; an initial capacity of
    // 154 gives HashMap a table of 256 buckets with a resize threshold of 192, so all 154 entries
    // go in without rehashing.
    valuemap = new HashMap<Integer,callbackcode>(154);
    for (callbackcode e : values())
    {
      // If two constants shared a code, put would keep the one declared later.
      valuemap.put(e.value,e);
    }
  }
}
