/*
 * Resolves a solver information item from its camelCase name, such as "biTime" or "simplexIter",
 * to the matching constant of one of three item types: dinfitem, iinfitem or liinfitem. Each type
 * has a pair of parallel static arrays: a name array in ascending String.compareTo order, and a
 * symbol array holding the constant for each name at the same index. getdouinf, getintinf and
 * getlintinf each binary-search one name array and use the hit index to read the partner symbol
 * array, returning null when the name is absent. The arrays are filled once at class
 * initialisation and nothing shown writes to them afterwards, so calls need no particular order.
 */
package com.privelix.privelix.fusion;

import com.privelix.privelix.dinfitem;
import com.privelix.privelix.iinfitem;
import com.privelix.privelix.liinfitem;

import java.util.Arrays;

/**
 * Has only static tables and static lookups, so callers use the class directly and never need an
 * instance. Being package-private, it and its protected methods are reachable only from code in
 * the fusion package. Each lookup is independent: it reads one name array and its partner symbol
 * array and touches no other state. Because the three tables are separate, the same name can
 * resolve in more than one of them. "mioUserObjCut" is in both dinfnames and iinfnames, so
 * getdouinf and getintinf each return a constant of their own type for it.
 */
class SolverInfo {
    /**
     * Search keys for getdouinf, which passes this array to Arrays.binarySearch, so it must stay
     * in ascending String.compareTo order or lookups can miss names that are present. That order
     * compares UTF-16 code units, so a prefix sorts before any longer name starting with it:
     * "solItgPviolcon" precedes "solItgPviolcones", and "biTime" precedes "biTimes". Index i here
     * must name the constant at dinfsyms[i]. To add a name, insert it at its sorted position here
     * and insert its constant at the same index in dinfsyms. Appending both at the end would break
     * the search order.
     */
    private static String[] dinfnames = {
        "anaProScalarizedConstraintMatrixDensity",  /* dinfitem.ana_pro_scalarized_constraint_matrix_density */
        "biCleanTime",     /* dinfitem.bi_clean_time */
        "biDualTime",     /* dinfitem.bi_dual_time */
        "biOptimizer128bitTime",     /* dinfitem.bi_optimizer_128bit_time */
        "biOptimizer64bitTime",     /* dinfitem.bi_optimizer_64bit_time */
        "biOptimizerTime",     /* dinfitem.bi_optimizer_time */
        "biPrimalTime",     /* dinfitem.bi_primal_time */
        "biTime",     /* dinfitem.bi_time */
        "concurrentTime",     /* dinfitem.concurrent_time */
        "fixingMaxPerturbation",     /* dinfitem.fixing_max_perturbation */
        "fixingTotalPerturbation",     /* dinfitem.fixing_total_perturbation */
        "foldingFactor",     /* dinfitem.folding_factor */
        "foldingTime",     /* dinfitem.folding_time */
        "intpntDualFeas",     /* dinfitem.intpnt_dual_feas */
        "intpntDualObj",     /* dinfitem.intpnt_dual_obj */
        "intpntFactorNumFlops",     /* dinfitem.intpnt_factor_num_flops */
        "intpntOptStatus",     /* dinfitem.intpnt_opt_status */
        "intpntOrderTime",     /* dinfitem.intpnt_order_time */
        "intpntPrimalFeas",     /* dinfitem.intpnt_primal_feas */
        "intpntPrimalObj",     /* dinfitem.intpnt_primal_obj */
        "intpntSetupTime",     /* dinfitem.intpnt_setup_time */
        "intpntTime",     /* dinfitem.intpnt_time */
        "mioCliqueSelectionTime",     /* dinfitem.mio_clique_selection_time */
        "mioCliqueSeparationTime",     /* dinfitem.mio_clique_separation_time */
        "mioCmirSelectionTime",     /* dinfitem.mio_cmir_selection_time */
        "mioCmirSeparationTime",     /* dinfitem.mio_cmir_separation_time */
        "mioConstructSolutionObj",     /* dinfitem.mio_construct_solution_obj */
        "mioDualBoundAfterPresolve",     /* dinfitem.mio_dual_bound_after_presolve */
        "mioGmiSelectionTime",     /* dinfitem.mio_gmi_selection_time */
        "mioGmiSeparationTime",     /* dinfitem.mio_gmi_separation_time */
        "mioImpliedBoundSelectionTime",     /* dinfitem.mio_implied_bound_selection_time */
        "mioImpliedBoundSeparationTime",     /* dinfitem.mio_implied_bound_separation_time */
        "mioInitialFeasibleSolutionObj",     /* dinfitem.mio_initial_feasible_solution_obj */
        "mioKnapsackCoverSelectionTime",     /* dinfitem.mio_knapsack_cover_selection_time */
        "mioKnapsackCoverSeparationTime",     /* dinfitem.mio_knapsack_cover_separation_time */
        "mioLiproSelectionTime",     /* dinfitem.mio_lipro_selection_time */
        "mioLiproSeparationTime",     /* dinfitem.mio_lipro_separation_time */
        "mioObjAbsGap",     /* dinfitem.mio_obj_abs_gap */
        "mioObjBound",     /* dinfitem.mio_obj_bound */
        "mioObjInt",     /* dinfitem.mio_obj_int */
        "mioObjRelGap",     /* dinfitem.mio_obj_rel_gap */
        "mioProbingTime",     /* dinfitem.mio_probing_time */
        "mioRootCutSelectionTime",     /* dinfitem.mio_root_cut_selection_time */
        "mioRootCutSeparationTime",     /* dinfitem.mio_root_cut_separation_time */
        "mioRootOptimizerTime",     /* dinfitem.mio_root_optimizer_time */
        "mioRootPresolveTime",     /* dinfitem.mio_root_presolve_time */
        "mioRootTime",     /* dinfitem.mio_root_time */
        "mioSymmetryDetectionTime",     /* dinfitem.mio_symmetry_detection_time */
        "mioSymmetryFactor",     /* dinfitem.mio_symmetry_factor */
        "mioTime",     /* dinfitem.mio_time */
        "mioUserObjCut",     /* dinfitem.mio_user_obj_cut */
        "optimizerTicks",     /* dinfitem.optimizer_ticks */
        "optimizerTime",     /* dinfitem.optimizer_time */
        "presolveEliTime",     /* dinfitem.presolve_eli_time */
        "presolveLindepTime",     /* dinfitem.presolve_lindep_time */
        "presolveTime",     /* dinfitem.presolve_time */
        "presolveTotalPrimalPerturbation",     /* dinfitem.presolve_total_primal_perturbation */
        "primalRepairPenaltyObj",     /* dinfitem.primal_repair_penalty_obj */
        "qcqoReformulateMaxPerturbation",     /* dinfitem.qcqo_reformulate_max_perturbation */
        "qcqoReformulateTime",     /* dinfitem.qcqo_reformulate_time */
        "qcqoReformulateWorstCholeskyColumnScaling",     /* dinfitem.qcqo_reformulate_worst_cholesky_column_scaling */
        "qcqoReformulateWorstCholeskyDiagScaling",     /* dinfitem.qcqo_reformulate_worst_cholesky_diag_scaling */
        "readDataTime",     /* dinfitem.read_data_time */
        "remoteTime",     /* dinfitem.remote_time */
        "simDualTime",     /* dinfitem.sim_dual_time */
        "simFeas",     /* dinfitem.sim_feas */
        "simObj",     /* dinfitem.sim_obj */
        "simPrimalTime",     /* dinfitem.sim_primal_time */
        "simTime",     /* dinfitem.sim_time */
        "solBasDualObj",     /* dinfitem.sol_bas_dual_obj */
        "solBasDviolcon",     /* dinfitem.sol_bas_dviolcon */
        "solBasDviolvar",     /* dinfitem.sol_bas_dviolvar */
        "solBasNrmBarx",     /* dinfitem.sol_bas_nrm_barx */
        "solBasNrmSlc",     /* dinfitem.sol_bas_nrm_slc */
        "solBasNrmSlx",     /* dinfitem.sol_bas_nrm_slx */
        "solBasNrmSuc",     /* dinfitem.sol_bas_nrm_suc */
        "solBasNrmSux",     /* dinfitem.sol_bas_nrm_sux */
        "solBasNrmXc",     /* dinfitem.sol_bas_nrm_xc */
        "solBasNrmXx",     /* dinfitem.sol_bas_nrm_xx */
        "solBasNrmY",     /* dinfitem.sol_bas_nrm_y */
        "solBasPrimalObj",     /* dinfitem.sol_bas_primal_obj */
        "solBasPviolcon",     /* dinfitem.sol_bas_pviolcon */
        "solBasPviolvar",     /* dinfitem.sol_bas_pviolvar */
        "solItgNrmBarx",     /* dinfitem.sol_itg_nrm_barx */
        "solItgNrmXc",     /* dinfitem.sol_itg_nrm_xc */
        "solItgNrmXx",     /* dinfitem.sol_itg_nrm_xx */
        "solItgPrimalObj",     /* dinfitem.sol_itg_primal_obj */
        "solItgPviolacc",     /* dinfitem.sol_itg_pviolacc */
        "solItgPviolbarvar",     /* dinfitem.sol_itg_pviolbarvar */
        "solItgPviolcon",     /* dinfitem.sol_itg_pviolcon */
        "solItgPviolcones",     /* dinfitem.sol_itg_pviolcones */
        "solItgPvioldjc",     /* dinfitem.sol_itg_pvioldjc */
        "solItgPviolitg",     /* dinfitem.sol_itg_pviolitg */
        "solItgPviolvar",     /* dinfitem.sol_itg_pviolvar */
        "solItrDualObj",     /* dinfitem.sol_itr_dual_obj */
        "solItrDviolacc",     /* dinfitem.sol_itr_dviolacc */
        "solItrDviolbarvar",     /* dinfitem.sol_itr_dviolbarvar */
        "solItrDviolcon",     /* dinfitem.sol_itr_dviolcon */
        "solItrDviolcones",     /* dinfitem.sol_itr_dviolcones */
        "solItrDviolvar",     /* dinfitem.sol_itr_dviolvar */
        "solItrNrmBars",     /* dinfitem.sol_itr_nrm_bars */
        "solItrNrmBarx",     /* dinfitem.sol_itr_nrm_barx */
        "solItrNrmSlc",     /* dinfitem.sol_itr_nrm_slc */
        "solItrNrmSlx",     /* dinfitem.sol_itr_nrm_slx */
        "solItrNrmSnx",     /* dinfitem.sol_itr_nrm_snx */
        "solItrNrmSuc",     /* dinfitem.sol_itr_nrm_suc */
        "solItrNrmSux",     /* dinfitem.sol_itr_nrm_sux */
        "solItrNrmXc",     /* dinfitem.sol_itr_nrm_xc */
        "solItrNrmXx",     /* dinfitem.sol_itr_nrm_xx */
        "solItrNrmY",     /* dinfitem.sol_itr_nrm_y */
        "solItrPrimalObj",     /* dinfitem.sol_itr_primal_obj */
        "solItrPviolacc",     /* dinfitem.sol_itr_pviolacc */
        "solItrPviolbarvar",     /* dinfitem.sol_itr_pviolbarvar */
        "solItrPviolcon",     /* dinfitem.sol_itr_pviolcon */
        "solItrPviolcones",     /* dinfitem.sol_itr_pviolcones */
        "solItrPviolvar",     /* dinfitem.sol_itr_pviolvar */
        "toConicTime",     /* dinfitem.to_conic_time */
        "undualizeBiDualTime",     /* dinfitem.undualize_bi_dual_time */
        "undualizeBiInitializeTime",     /* dinfitem.undualize_bi_initialize_time */
        "undualizeBiOptimizer128bitTime",     /* dinfitem.undualize_bi_optimizer_128bit_time */
        "undualizeBiOptimizer64bitTime",     /* dinfitem.undualize_bi_optimizer_64bit_time */
        "undualizeBiOptimizerTime",     /* dinfitem.undualize_bi_optimizer_time */
        "undualizeBiPrimalTime",     /* dinfitem.undualize_bi_primal_time */
        "undualizeBiTime",     /* dinfitem.undualize_bi_time */
        "unfoldBiDualTime",     /* dinfitem.unfold_bi_dual_time */
        "unfoldBiInitializeTime",     /* dinfitem.unfold_bi_initialize_time */
        "unfoldBiOptimizer128bitTime",     /* dinfitem.unfold_bi_optimizer_128bit_time */
        "unfoldBiOptimizer64bitTime",     /* dinfitem.unfold_bi_optimizer_64bit_time */
        "unfoldBiOptimizerTime",     /* dinfitem.unfold_bi_optimizer_time */
        "unfoldBiPrimalTime",     /* dinfitem.unfold_bi_primal_time */
        "unfoldBiTime",     /* dinfitem.unfold_bi_time */
        "writeDataTime" };    /* dinfitem.write_data_time */
    
    /**
     * Search keys for getintinf, and they follow the same ordering rule as dinfnames. Uppercase
     * letters sort before lowercase, so "mioNumSolvedNodes" comes before "mioNumbin" because 'S'
     * (83) is below 'b' (98). For the same reason "optNumcon" and "optNumvar" precede
     * "optimizeResponse" ('N' 78 against 'i' 105). An alphabetical sort that ignored case would
     * put these in a different order and could make binarySearch return a negative index for names
     * that are present. Each position must line up with the constant at the same index of
     * iinfsyms.
     */
    private static String[] iinfnames = {
        "anaProNumCon",     /* iinfitem.ana_pro_num_con */
        "anaProNumConEq",     /* iinfitem.ana_pro_num_con_eq */
        "anaProNumConFr",     /* iinfitem.ana_pro_num_con_fr */
        "anaProNumConLo",     /* iinfitem.ana_pro_num_con_lo */
        "anaProNumConRa",     /* iinfitem.ana_pro_num_con_ra */
        "anaProNumConUp",     /* iinfitem.ana_pro_num_con_up */
        "anaProNumVar",     /* iinfitem.ana_pro_num_var */
        "anaProNumVarBin",     /* iinfitem.ana_pro_num_var_bin */
        "anaProNumVarCont",     /* iinfitem.ana_pro_num_var_cont */
        "anaProNumVarEq",     /* iinfitem.ana_pro_num_var_eq */
        "anaProNumVarFr",     /* iinfitem.ana_pro_num_var_fr */
        "anaProNumVarInt",     /* iinfitem.ana_pro_num_var_int */
        "anaProNumVarLo",     /* iinfitem.ana_pro_num_var_lo */
        "anaProNumVarRa",     /* iinfitem.ana_pro_num_var_ra */
        "anaProNumVarUp",     /* iinfitem.ana_pro_num_var_up */
        "concurrentWinningOptimizer",     /* iinfitem.concurrent_winning_optimizer */
        "foldingApplied",     /* iinfitem.folding_applied */
        "intpntFactorDimDense",     /* iinfitem.intpnt_factor_dim_dense */
        "intpntIter",     /* iinfitem.intpnt_iter */
        "intpntNumThreads",     /* iinfitem.intpnt_num_threads */
        "intpntSolveDual",     /* iinfitem.intpnt_solve_dual */
        "mioAbsgapSatisfied",     /* iinfitem.mio_absgap_satisfied */
        "mioCliqueTableSize",     /* iinfitem.mio_clique_table_size */
        "mioConstructSolution",     /* iinfitem.mio_construct_solution */
        "mioFinalNumbin",     /* iinfitem.mio_final_numbin */
        "mioFinalNumbinconevar",     /* iinfitem.mio_final_numbinconevar */
        "mioFinalNumcon",     /* iinfitem.mio_final_numcon */
        "mioFinalNumcone",     /* iinfitem.mio_final_numcone */
        "mioFinalNumconevar",     /* iinfitem.mio_final_numconevar */
        "mioFinalNumcont",     /* iinfitem.mio_final_numcont */
        "mioFinalNumcontconevar",     /* iinfitem.mio_final_numcontconevar */
        "mioFinalNumdexpcones",     /* iinfitem.mio_final_numdexpcones */
        "mioFinalNumdjc",     /* iinfitem.mio_final_numdjc */
        "mioFinalNumdpowcones",     /* iinfitem.mio_final_numdpowcones */
        "mioFinalNumint",     /* iinfitem.mio_final_numint */
        "mioFinalNumintconevar",     /* iinfitem.mio_final_numintconevar */
        "mioFinalNumpexpcones",     /* iinfitem.mio_final_numpexpcones */
        "mioFinalNumppowcones",     /* iinfitem.mio_final_numppowcones */
        "mioFinalNumqcones",     /* iinfitem.mio_final_numqcones */
        "mioFinalNumrqcones",     /* iinfitem.mio_final_numrqcones */
        "mioFinalNumvar",     /* iinfitem.mio_final_numvar */
        "mioInitialFeasibleSolution",     /* iinfitem.mio_initial_feasible_solution */
        "mioNodeDepth",     /* iinfitem.mio_node_depth */
        "mioNumActiveNodes",     /* iinfitem.mio_num_active_nodes */
        "mioNumActiveRootCuts",     /* iinfitem.mio_num_active_root_cuts */
        "mioNumBlocksSolvedInBb",     /* iinfitem.mio_num_blocks_solved_in_bb */
        "mioNumBlocksSolvedInPresolve",     /* iinfitem.mio_num_blocks_solved_in_presolve */
        "mioNumBranch",     /* iinfitem.mio_num_branch */
        "mioNumIntSolutions",     /* iinfitem.mio_num_int_solutions */
        "mioNumRelax",     /* iinfitem.mio_num_relax */
        "mioNumRepeatedPresolve",     /* iinfitem.mio_num_repeated_presolve */
        "mioNumRestarts",     /* iinfitem.mio_num_restarts */
        "mioNumRootCutRounds",     /* iinfitem.mio_num_root_cut_rounds */
        "mioNumSelectedCliqueCuts",     /* iinfitem.mio_num_selected_clique_cuts */
        "mioNumSelectedCmirCuts",     /* iinfitem.mio_num_selected_cmir_cuts */
        "mioNumSelectedGomoryCuts",     /* iinfitem.mio_num_selected_gomory_cuts */
        "mioNumSelectedImpliedBoundCuts",     /* iinfitem.mio_num_selected_implied_bound_cuts */
        "mioNumSelectedKnapsackCoverCuts",     /* iinfitem.mio_num_selected_knapsack_cover_cuts */
        "mioNumSelectedLiproCuts",     /* iinfitem.mio_num_selected_lipro_cuts */
        "mioNumSeparatedCliqueCuts",     /* iinfitem.mio_num_separated_clique_cuts */
        "mioNumSeparatedCmirCuts",     /* iinfitem.mio_num_separated_cmir_cuts */
        "mioNumSeparatedGomoryCuts",     /* iinfitem.mio_num_separated_gomory_cuts */
        "mioNumSeparatedImpliedBoundCuts",     /* iinfitem.mio_num_separated_implied_bound_cuts */
        "mioNumSeparatedKnapsackCoverCuts",     /* iinfitem.mio_num_separated_knapsack_cover_cuts */
        "mioNumSeparatedLiproCuts",     /* iinfitem.mio_num_separated_lipro_cuts */
        "mioNumSolvedNodes",     /* iinfitem.mio_num_solved_nodes */
        "mioNumbin",     /* iinfitem.mio_numbin */
        "mioNumbinconevar",     /* iinfitem.mio_numbinconevar */
        "mioNumcon",     /* iinfitem.mio_numcon */
        "mioNumcone",     /* iinfitem.mio_numcone */
        "mioNumconevar",     /* iinfitem.mio_numconevar */
        "mioNumcont",     /* iinfitem.mio_numcont */
        "mioNumcontconevar",     /* iinfitem.mio_numcontconevar */
        "mioNumdexpcones",     /* iinfitem.mio_numdexpcones */
        "mioNumdjc",     /* iinfitem.mio_numdjc */
        "mioNumdpowcones",     /* iinfitem.mio_numdpowcones */
        "mioNumint",     /* iinfitem.mio_numint */
        "mioNumintconevar",     /* iinfitem.mio_numintconevar */
        "mioNumpexpcones",     /* iinfitem.mio_numpexpcones */
        "mioNumppowcones",     /* iinfitem.mio_numppowcones */
        "mioNumqcones",     /* iinfitem.mio_numqcones */
        "mioNumrqcones",     /* iinfitem.mio_numrqcones */
        "mioNumvar",     /* iinfitem.mio_numvar */
        "mioObjBoundDefined",     /* iinfitem.mio_obj_bound_defined */
        "mioPresolvedNumbin",     /* iinfitem.mio_presolved_numbin */
        "mioPresolvedNumbinconevar",     /* iinfitem.mio_presolved_numbinconevar */
        "mioPresolvedNumcon",     /* iinfitem.mio_presolved_numcon */
        "mioPresolvedNumcone",     /* iinfitem.mio_presolved_numcone */
        "mioPresolvedNumconevar",     /* iinfitem.mio_presolved_numconevar */
        "mioPresolvedNumcont",     /* iinfitem.mio_presolved_numcont */
        "mioPresolvedNumcontconevar",     /* iinfitem.mio_presolved_numcontconevar */
        "mioPresolvedNumdexpcones",     /* iinfitem.mio_presolved_numdexpcones */
        "mioPresolvedNumdjc",     /* iinfitem.mio_presolved_numdjc */
        "mioPresolvedNumdpowcones",     /* iinfitem.mio_presolved_numdpowcones */
        "mioPresolvedNumint",     /* iinfitem.mio_presolved_numint */
        "mioPresolvedNumintconevar",     /* iinfitem.mio_presolved_numintconevar */
        "mioPresolvedNumpexpcones",     /* iinfitem.mio_presolved_numpexpcones */
        "mioPresolvedNumppowcones",     /* iinfitem.mio_presolved_numppowcones */
        "mioPresolvedNumqcones",     /* iinfitem.mio_presolved_numqcones */
        "mioPresolvedNumrqcones",     /* iinfitem.mio_presolved_numrqcones */
        "mioPresolvedNumvar",     /* iinfitem.mio_presolved_numvar */
        "mioRelgapSatisfied",     /* iinfitem.mio_relgap_satisfied */
        "mioTotalNumSelectedCuts",     /* iinfitem.mio_total_num_selected_cuts */
        "mioTotalNumSeparatedCuts",     /* iinfitem.mio_total_num_separated_cuts */
        "mioUserObjCut",     /* iinfitem.mio_user_obj_cut */
        "optNumcon",     /* iinfitem.opt_numcon */
        "optNumvar",     /* iinfitem.opt_numvar */
        "optimizeResponse",     /* iinfitem.optimize_response */
        "presolveNumPrimalPerturbations",     /* iinfitem.presolve_num_primal_perturbations */
        "purifyDualSuccess",     /* iinfitem.purify_dual_success */
        "purifyPrimalSuccess",     /* iinfitem.purify_primal_success */
        "rdNumbarvar",     /* iinfitem.rd_numbarvar */
        "rdNumcon",     /* iinfitem.rd_numcon */
        "rdNumcone",     /* iinfitem.rd_numcone */
        "rdNumintvar",     /* iinfitem.rd_numintvar */
        "rdNumq",     /* iinfitem.rd_numq */
        "rdNumvar",     /* iinfitem.rd_numvar */
        "rdProtype",     /* iinfitem.rd_protype */
        "simDualDegIter",     /* iinfitem.sim_dual_deg_iter */
        "simDualHotstart",     /* iinfitem.sim_dual_hotstart */
        "simDualHotstartLu",     /* iinfitem.sim_dual_hotstart_lu */
        "simDualInfIter",     /* iinfitem.sim_dual_inf_iter */
        "simDualIter",     /* iinfitem.sim_dual_iter */
        "simNumcon",     /* iinfitem.sim_numcon */
        "simNumvar",     /* iinfitem.sim_numvar */
        "simPrimalDegIter",     /* iinfitem.sim_primal_deg_iter */
        "simPrimalHotstart",     /* iinfitem.sim_primal_hotstart */
        "simPrimalHotstartLu",     /* iinfitem.sim_primal_hotstart_lu */
        "simPrimalInfIter",     /* iinfitem.sim_primal_inf_iter */
        "simPrimalIter",     /* iinfitem.sim_primal_iter */
        "simSolveDual",     /* iinfitem.sim_solve_dual */
        "solBasProsta",     /* iinfitem.sol_bas_prosta */
        "solBasSolsta",     /* iinfitem.sol_bas_solsta */
        "solItgProsta",     /* iinfitem.sol_itg_prosta */
        "solItgSolsta",     /* iinfitem.sol_itg_solsta */
        "solItrProsta",     /* iinfitem.sol_itr_prosta */
        "solItrSolsta",     /* iinfitem.sol_itr_solsta */
        "stoNumARealloc" };    /* iinfitem.sto_num_a_realloc */

    /**
     * Search keys for getlintinf, ordered by String.compareTo like the other two name arrays.
     * Digits sort before letters, which explains the run "unfoldBiOptimizer128bitIter",
     * "unfoldBiOptimizer64bitIter", "unfoldBiOptimizerIter" ('1' is 49, '6' is 54, 'I' is 73). It
     * also places "undualizeBiOptimize64bitIter" ahead of "undualizeBiOptimizer128bitIter",
     * because the two differ first at '6' against 'r'. Callers must pass names spelled exactly as
     * stored, including case; the search uses plain compareTo with no case folding. Position i
     * pairs with liinfsyms[i].
     */
    private static String[] liinfnames = {
        "anaProScalarizedConstraintMatrixNumColumns",     /* liinfitem.ana_pro_scalarized_constraint_matrix_num_columns */
        "anaProScalarizedConstraintMatrixNumNz",     /* liinfitem.ana_pro_scalarized_constraint_matrix_num_nz */
        "anaProScalarizedConstraintMatrixNumRows",     /* liinfitem.ana_pro_scalarized_constraint_matrix_num_rows */
        "biCleanIter",     /* liinfitem.bi_clean_iter */
        "biDualIter",     /* liinfitem.bi_dual_iter */
        "biPrimalIter",     /* liinfitem.bi_primal_iter */
        "intpntFactorNumNz",     /* liinfitem.intpnt_factor_num_nz */
        "mioAnz",     /* liinfitem.mio_anz */
        "mioFinalAnz",     /* liinfitem.mio_final_anz */
        "mioIntpntIter",     /* liinfitem.mio_intpnt_iter */
        "mioNumDualIllposedCer",     /* liinfitem.mio_num_dual_illposed_cer */
        "mioNumPrimIllposedCer",     /* liinfitem.mio_num_prim_illposed_cer */
        "mioPresolvedAnz",     /* liinfitem.mio_presolved_anz */
        "mioSimplexIter",     /* liinfitem.mio_simplex_iter */
        "rdNumacc",     /* liinfitem.rd_numacc */
        "rdNumanz",     /* liinfitem.rd_numanz */
        "rdNumdjc",     /* liinfitem.rd_numdjc */
        "rdNumqnz",     /* liinfitem.rd_numqnz */
        "simplexIter",     /* liinfitem.simplex_iter */
        "undualizeBiDualIter",     /* liinfitem.undualize_bi_dual_iter */
        "undualizeBiOptimize64bitIter",     /* liinfitem.undualize_bi_optimize_64bit_iter */
        "undualizeBiOptimizer128bitIter",     /* liinfitem.undualize_bi_optimizer_128bit_iter */
        "undualizeBiPrimalIter",     /* liinfitem.undualize_bi_primal_iter */
        "unfoldBiDualIter",     /* liinfitem.unfold_bi_dual_iter */
        "unfoldBiOptimizer128bitIter",     /* liinfitem.unfold_bi_optimizer_128bit_iter */
        "unfoldBiOptimizer64bitIter",     /* liinfitem.unfold_bi_optimizer_64bit_iter */
        "unfoldBiOptimizerIter",     /* liinfitem.unfold_bi_optimizer_iter */
        "unfoldBiPrimalIter" };    /* liinfitem.unfold_bi_primal_iter */
    
    /**
     * Result table for getdouinf, which reads it only by an index already found in dinfnames. Its
     * own order therefore has no meaning of its own and is set entirely by the sorted name array.
     * Entry i must be the constant named by dinfnames[i]. A shift by one position makes every
     * later name return its neighbour's constant without any error. If this array were shorter
     * than dinfnames, a hit near the end would throw ArrayIndexOutOfBoundsException. Reordering or
     * adding constants means editing both arrays at the same index.
     */
    private static dinfitem[] dinfsyms = {dinfitem.ana_pro_scalarized_constraint_matrix_density, /* anaProScalarizedConstraintMatrixDensity */
                                          dinfitem.bi_clean_time,     /* biCleanTime */
                                          dinfitem.bi_dual_time,     /* biDualTime */
                                          dinfitem.bi_optimizer_128bit_time,     /* biOptimizer128bitTime */
                                          dinfitem.bi_optimizer_64bit_time,     /* biOptimizer64bitTime */
                                          dinfitem.bi_optimizer_time,     /* biOptimizerTime */
                                          dinfitem.bi_primal_time,     /* biPrimalTime */
                                          dinfitem.bi_time,     /* biTime */
                                          dinfitem.concurrent_time,     /* concurrentTime */
                                          dinfitem.fixing_max_perturbation,     /* fixingMaxPerturbation */
                                          dinfitem.fixing_total_perturbation,     /* fixingTotalPerturbation */
                                          dinfitem.folding_factor,     /* foldingFactor */
                                          dinfitem.folding_time,     /* foldingTime */
                                          dinfitem.intpnt_dual_feas,     /* intpntDualFeas */
                                          dinfitem.intpnt_dual_obj,     /* intpntDualObj */
                                          dinfitem.intpnt_factor_num_flops,     /* intpntFactorNumFlops */
                                          dinfitem.intpnt_opt_status,     /* intpntOptStatus */
                                          dinfitem.intpnt_order_time,     /* intpntOrderTime */
                                          dinfitem.intpnt_primal_feas,     /* intpntPrimalFeas */
                                          dinfitem.intpnt_primal_obj,     /* intpntPrimalObj */
                                          dinfitem.intpnt_setup_time,     /* intpntSetupTime */
                                          dinfitem.intpnt_time,     /* intpntTime */
                                          dinfitem.mio_clique_selection_time,     /* mioCliqueSelectionTime */
                                          dinfitem.mio_clique_separation_time,     /* mioCliqueSeparationTime */
                                          dinfitem.mio_cmir_selection_time,     /* mioCmirSelectionTime */
                                          dinfitem.mio_cmir_separation_time,     /* mioCmirSeparationTime */
                                          dinfitem.mio_construct_solution_obj,     /* mioConstructSolutionObj */
                                          dinfitem.mio_dual_bound_after_presolve,     /* mioDualBoundAfterPresolve */
                                          dinfitem.mio_gmi_selection_time,     /* mioGmiSelectionTime */
                                          dinfitem.mio_gmi_separation_time,     /* mioGmiSeparationTime */
                                          dinfitem.mio_implied_bound_selection_time,     /* mioImpliedBoundSelectionTime */
                                          dinfitem.mio_implied_bound_separation_time,     /* mioImpliedBoundSeparationTime */
                                          dinfitem.mio_initial_feasible_solution_obj,     /* mioInitialFeasibleSolutionObj */
                                          dinfitem.mio_knapsack_cover_selection_time,     /* mioKnapsackCoverSelectionTime */
                                          dinfitem.mio_knapsack_cover_separation_time,     /* mioKnapsackCoverSeparationTime */
                                          dinfitem.mio_lipro_selection_time,     /* mioLiproSelectionTime */
                                          dinfitem.mio_lipro_separation_time,     /* mioLiproSeparationTime */
                                          dinfitem.mio_obj_abs_gap,     /* mioObjAbsGap */
                                          dinfitem.mio_obj_bound,     /* mioObjBound */
                                          dinfitem.mio_obj_int,     /* mioObjInt */
                                          dinfitem.mio_obj_rel_gap,     /* mioObjRelGap */
                                          dinfitem.mio_probing_time,     /* mioProbingTime */
                                          dinfitem.mio_root_cut_selection_time,     /* mioRootCutSelectionTime */
                                          dinfitem.mio_root_cut_separation_time,     /* mioRootCutSeparationTime */
                                          dinfitem.mio_root_optimizer_time,     /* mioRootOptimizerTime */
                                          dinfitem.mio_root_presolve_time,     /* mioRootPresolveTime */
                                          dinfitem.mio_root_time,     /* mioRootTime */
                                          dinfitem.mio_symmetry_detection_time,     /* mioSymmetryDetectionTime */
                                          dinfitem.mio_symmetry_factor,     /* mioSymmetryFactor */
                                          dinfitem.mio_time,     /* mioTime */
                                          dinfitem.mio_user_obj_cut,     /* mioUserObjCut */
                                          dinfitem.optimizer_ticks,     /* optimizerTicks */
                                          dinfitem.optimizer_time,     /* optimizerTime */
                                          dinfitem.presolve_eli_time,     /* presolveEliTime */
                                          dinfitem.presolve_lindep_time,     /* presolveLindepTime */
                                          dinfitem.presolve_time,     /* presolveTime */
                                          dinfitem.presolve_total_primal_perturbation,     /* presolveTotalPrimalPerturbation */
                                          dinfitem.primal_repair_penalty_obj,     /* primalRepairPenaltyObj */
                                          dinfitem.qcqo_reformulate_max_perturbation,     /* qcqoReformulateMaxPerturbation */
                                          dinfitem.qcqo_reformulate_time,     /* qcqoReformulateTime */
                                          dinfitem.qcqo_reformulate_worst_cholesky_column_scaling,     /* qcqoReformulateWorstCholeskyColumnScaling */
                                          dinfitem.qcqo_reformulate_worst_cholesky_diag_scaling,     /* qcqoReformulateWorstCholeskyDiagScaling */
                                          dinfitem.read_data_time,     /* readDataTime */
                                          dinfitem.remote_time,     /* remoteTime */
                                          dinfitem.sim_dual_time,     /* simDualTime */
                                          dinfitem.sim_feas,     /* simFeas */
                                          dinfitem.sim_obj,     /* simObj */
                                          dinfitem.sim_primal_time,     /* simPrimalTime */
                                          dinfitem.sim_time,     /* simTime */
                                          dinfitem.sol_bas_dual_obj,     /* solBasDualObj */
                                          dinfitem.sol_bas_dviolcon,     /* solBasDviolcon */
                                          dinfitem.sol_bas_dviolvar,     /* solBasDviolvar */
                                          dinfitem.sol_bas_nrm_barx,     /* solBasNrmBarx */
                                          dinfitem.sol_bas_nrm_slc,     /* solBasNrmSlc */
                                          dinfitem.sol_bas_nrm_slx,     /* solBasNrmSlx */
                                          dinfitem.sol_bas_nrm_suc,     /* solBasNrmSuc */
                                          dinfitem.sol_bas_nrm_sux,     /* solBasNrmSux */
                                          dinfitem.sol_bas_nrm_xc,     /* solBasNrmXc */
                                          dinfitem.sol_bas_nrm_xx,     /* solBasNrmXx */
                                          dinfitem.sol_bas_nrm_y,     /* solBasNrmY */
                                          dinfitem.sol_bas_primal_obj,     /* solBasPrimalObj */
                                          dinfitem.sol_bas_pviolcon,     /* solBasPviolcon */
                                          dinfitem.sol_bas_pviolvar,     /* solBasPviolvar */
                                          dinfitem.sol_itg_nrm_barx,     /* solItgNrmBarx */
                                          dinfitem.sol_itg_nrm_xc,     /* solItgNrmXc */
                                          dinfitem.sol_itg_nrm_xx,     /* solItgNrmXx */
                                          dinfitem.sol_itg_primal_obj,     /* solItgPrimalObj */
                                          dinfitem.sol_itg_pviolacc,     /* solItgPviolacc */
                                          dinfitem.sol_itg_pviolbarvar,     /* solItgPviolbarvar */
                                          dinfitem.sol_itg_pviolcon,     /* solItgPviolcon */
                                          dinfitem.sol_itg_pviolcones,     /* solItgPviolcones */
                                          dinfitem.sol_itg_pvioldjc,     /* solItgPvioldjc */
                                          dinfitem.sol_itg_pviolitg,     /* solItgPviolitg */
                                          dinfitem.sol_itg_pviolvar,     /* solItgPviolvar */
                                          dinfitem.sol_itr_dual_obj,     /* solItrDualObj */
                                          dinfitem.sol_itr_dviolacc,     /* solItrDviolacc */
                                          dinfitem.sol_itr_dviolbarvar,     /* solItrDviolbarvar */
                                          dinfitem.sol_itr_dviolcon,     /* solItrDviolcon */
                                          dinfitem.sol_itr_dviolcones,     /* solItrDviolcones */
                                          dinfitem.sol_itr_dviolvar,     /* solItrDviolvar */
                                          dinfitem.sol_itr_nrm_bars,     /* solItrNrmBars */
                                          dinfitem.sol_itr_nrm_barx,     /* solItrNrmBarx */
                                          dinfitem.sol_itr_nrm_slc,     /* solItrNrmSlc */
                                          dinfitem.sol_itr_nrm_slx,     /* solItrNrmSlx */
                                          dinfitem.sol_itr_nrm_snx,     /* solItrNrmSnx */
                                          dinfitem.sol_itr_nrm_suc,     /* solItrNrmSuc */
                                          dinfitem.sol_itr_nrm_sux,     /* solItrNrmSux */
                                          dinfitem.sol_itr_nrm_xc,     /* solItrNrmXc */
                                          dinfitem.sol_itr_nrm_xx,     /* solItrNrmXx */
                                          dinfitem.sol_itr_nrm_y,     /* solItrNrmY */
                                          dinfitem.sol_itr_primal_obj,     /* solItrPrimalObj */
                                          dinfitem.sol_itr_pviolacc,     /* solItrPviolacc */
                                          dinfitem.sol_itr_pviolbarvar,     /* solItrPviolbarvar */
                                          dinfitem.sol_itr_pviolcon,     /* solItrPviolcon */
                                          dinfitem.sol_itr_pviolcones,     /* solItrPviolcones */
                                          dinfitem.sol_itr_pviolvar,     /* solItrPviolvar */
                                          dinfitem.to_conic_time,     /* toConicTime */
                                          dinfitem.undualize_bi_dual_time,     /* undualizeBiDualTime */
                                          dinfitem.undualize_bi_initialize_time,     /* undualizeBiInitializeTime */
                                          dinfitem.undualize_bi_optimizer_128bit_time,     /* undualizeBiOptimizer128bitTime */
                                          dinfitem.undualize_bi_optimizer_64bit_time,     /* undualizeBiOptimizer64bitTime */
                                          dinfitem.undualize_bi_optimizer_time,     /* undualizeBiOptimizerTime */
                                          dinfitem.undualize_bi_primal_time,     /* undualizeBiPrimalTime */
                                          dinfitem.undualize_bi_time,     /* undualizeBiTime */
                                          dinfitem.unfold_bi_dual_time,     /* unfoldBiDualTime */
                                          dinfitem.unfold_bi_initialize_time,     /* unfoldBiInitializeTime */
                                          dinfitem.unfold_bi_optimizer_128bit_time,     /* unfoldBiOptimizer128bitTime */
                                          dinfitem.unfold_bi_optimizer_64bit_time,     /* unfoldBiOptimizer64bitTime */
                                          dinfitem.unfold_bi_optimizer_time,     /* unfoldBiOptimizerTime */
                                          dinfitem.unfold_bi_primal_time,     /* unfoldBiPrimalTime */
                                          dinfitem.unfold_bi_time,     /* unfoldBiTime */
                                          dinfitem.write_data_time     /* writeDataTime */
                                          };
    
    /**
     * Result table for getintinf, indexed only by hits in iinfnames and kept in the same positions
     * as those names. For example, "anaProNumCon" is at index 0 of iinfnames and "anaProNumConEq"
     * at index 1, so those lookups return iinfitem.ana_pro_num_con and iinfitem.ana_pro_num_con_eq
     * from indexes 0 and 1 here. Any insertion or removal must be mirrored at the same index in
     * iinfnames. A mismatch returns the wrong constant silently, or fails with
     * ArrayIndexOutOfBoundsException when this array is the shorter one.
     */
    private static iinfitem[] iinfsyms = {iinfitem.ana_pro_num_con,     /* anaProNumCon */
                                          iinfitem.ana_pro_num_con_eq,     /* anaProNumConEq */
                                          iinfitem.ana_pro_num_con_fr,     /* anaProNumConFr */
                                          iinfitem.ana_pro_num_con_lo,     /* anaProNumConLo */
                                          iinfitem.ana_pro_num_con_ra,     /* anaProNumConRa */
                                          iinfitem.ana_pro_num_con_up,     /* anaProNumConUp */
                                          iinfitem.ana_pro_num_var,     /* anaProNumVar */
                                          iinfitem.ana_pro_num_var_bin,     /* anaProNumVarBin */
                                          iinfitem.ana_pro_num_var_cont,     /* anaProNumVarCont */
                                          iinfitem.ana_pro_num_var_eq,     /* anaProNumVarEq */
                                          iinfitem.ana_pro_num_var_fr,     /* anaProNumVarFr */
                                          iinfitem.ana_pro_num_var_int,     /* anaProNumVarInt */
                                          iinfitem.ana_pro_num_var_lo,     /* anaProNumVarLo */
                                          iinfitem.ana_pro_num_var_ra,     /* anaProNumVarRa */
                                          iinfitem.ana_pro_num_var_up,     /* anaProNumVarUp */
                                          iinfitem.concurrent_winning_optimizer,     /* concurrentWinningOptimizer */
                                          iinfitem.folding_applied,     /* foldingApplied */
                                          iinfitem.intpnt_factor_dim_dense,     /* intpntFactorDimDense */
                                          iinfitem.intpnt_iter,     /* intpntIter */
                                          iinfitem.intpnt_num_threads,     /* intpntNumThreads */
                                          iinfitem.intpnt_solve_dual,     /* intpntSolveDual */
                                          iinfitem.mio_absgap_satisfied,     /* mioAbsgapSatisfied */
                                          iinfitem.mio_clique_table_size,     /* mioCliqueTableSize */
                                          iinfitem.mio_construct_solution,     /* mioConstructSolution */
                                          iinfitem.mio_final_numbin,     /* mioFinalNumbin */
                                          iinfitem.mio_final_numbinconevar,     /* mioFinalNumbinconevar */
                                          iinfitem.mio_final_numcon,     /* mioFinalNumcon */
                                          iinfitem.mio_final_numcone,     /* mioFinalNumcone */
                                          iinfitem.mio_final_numconevar,     /* mioFinalNumconevar */
                                          iinfitem.mio_final_numcont,     /* mioFinalNumcont */
                                          iinfitem.mio_final_numcontconevar,     /* mioFinalNumcontconevar */
                                          iinfitem.mio_final_numdexpcones,     /* mioFinalNumdexpcones */
                                          iinfitem.mio_final_numdjc,     /* mioFinalNumdjc */
                                          iinfitem.mio_final_numdpowcones,     /* mioFinalNumdpowcones */
                                          iinfitem.mio_final_numint,     /* mioFinalNumint */
                                          iinfitem.mio_final_numintconevar,     /* mioFinalNumintconevar */
                                          iinfitem.mio_final_numpexpcones,     /* mioFinalNumpexpcones */
                                          iinfitem.mio_final_numppowcones,     /* mioFinalNumppowcones */
                                          iinfitem.mio_final_numqcones,     /* mioFinalNumqcones */
                                          iinfitem.mio_final_numrqcones,     /* mioFinalNumrqcones */
                                          iinfitem.mio_final_numvar,     /* mioFinalNumvar */
                                          iinfitem.mio_initial_feasible_solution,     /* mioInitialFeasibleSolution */
                                          iinfitem.mio_node_depth,     /* mioNodeDepth */
                                          iinfitem.mio_num_active_nodes,     /* mioNumActiveNodes */
                                          iinfitem.mio_num_active_root_cuts,     /* mioNumActiveRootCuts */
                                          iinfitem.mio_num_blocks_solved_in_bb,     /* mioNumBlocksSolvedInBb */
                                          iinfitem.mio_num_blocks_solved_in_presolve,     /* mioNumBlocksSolvedInPresolve */
                                          iinfitem.mio_num_branch,     /* mioNumBranch */
                                          iinfitem.mio_num_int_solutions,     /* mioNumIntSolutions */
                                          iinfitem.mio_num_relax,     /* mioNumRelax */
                                          iinfitem.mio_num_repeated_presolve,     /* mioNumRepeatedPresolve */
                                          iinfitem.mio_num_restarts,     /* mioNumRestarts */
                                          iinfitem.mio_num_root_cut_rounds,     /* mioNumRootCutRounds */
                                          iinfitem.mio_num_selected_clique_cuts,     /* mioNumSelectedCliqueCuts */
                                          iinfitem.mio_num_selected_cmir_cuts,     /* mioNumSelectedCmirCuts */
                                          iinfitem.mio_num_selected_gomory_cuts,     /* mioNumSelectedGomoryCuts */
                                          iinfitem.mio_num_selected_implied_bound_cuts,     /* mioNumSelectedImpliedBoundCuts */
                                          iinfitem.mio_num_selected_knapsack_cover_cuts,     /* mioNumSelectedKnapsackCoverCuts */
                                          iinfitem.mio_num_selected_lipro_cuts,     /* mioNumSelectedLiproCuts */
                                          iinfitem.mio_num_separated_clique_cuts,     /* mioNumSeparatedCliqueCuts */
                                          iinfitem.mio_num_separated_cmir_cuts,     /* mioNumSeparatedCmirCuts */
                                          iinfitem.mio_num_separated_gomory_cuts,     /* mioNumSeparatedGomoryCuts */
                                          iinfitem.mio_num_separated_implied_bound_cuts,     /* mioNumSeparatedImpliedBoundCuts */
                                          iinfitem.mio_num_separated_knapsack_cover_cuts,     /* mioNumSeparatedKnapsackCoverCuts */
                                          iinfitem.mio_num_separated_lipro_cuts,     /* mioNumSeparatedLiproCuts */
                                          iinfitem.mio_num_solved_nodes,     /* mioNumSolvedNodes */
                                          iinfitem.mio_numbin,     /* mioNumbin */
                                          iinfitem.mio_numbinconevar,     /* mioNumbinconevar */
                                          iinfitem.mio_numcon,     /* mioNumcon */
                                          iinfitem.mio_numcone,     /* mioNumcone */
                                          iinfitem.mio_numconevar,     /* mioNumconevar */
                                          iinfitem.mio_numcont,     /* mioNumcont */
                                          iinfitem.mio_numcontconevar,     /* mioNumcontconevar */
                                          iinfitem.mio_numdexpcones,     /* mioNumdexpcones */
                                          iinfitem.mio_numdjc,     /* mioNumdjc */
                                          iinfitem.mio_numdpowcones,     /* mioNumdpowcones */
                                          iinfitem.mio_numint,     /* mioNumint */
                                          iinfitem.mio_numintconevar,     /* mioNumintconevar */
                                          iinfitem.mio_numpexpcones,     /* mioNumpexpcones */
                                          iinfitem.mio_numppowcones,     /* mioNumppowcones */
                                          iinfitem.mio_numqcones,     /* mioNumqcones */
                                          iinfitem.mio_numrqcones,     /* mioNumrqcones */
                                          iinfitem.mio_numvar,     /* mioNumvar */
                                          iinfitem.mio_obj_bound_defined,     /* mioObjBoundDefined */
                                          iinfitem.mio_presolved_numbin,     /* mioPresolvedNumbin */
                                          iinfitem.mio_presolved_numbinconevar,     /* mioPresolvedNumbinconevar */
                                          iinfitem.mio_presolved_numcon,     /* mioPresolvedNumcon */
                                          iinfitem.mio_presolved_numcone,     /* mioPresolvedNumcone */
                                          iinfitem.mio_presolved_numconevar,     /* mioPresolvedNumconevar */
                                          iinfitem.mio_presolved_numcont,     /* mioPresolvedNumcont */
                                          iinfitem.mio_presolved_numcontconevar,     /* mioPresolvedNumcontconevar */
                                          iinfitem.mio_presolved_numdexpcones,     /* mioPresolvedNumdexpcones */
                                          iinfitem.mio_presolved_numdjc,     /* mioPresolvedNumdjc */
                                          iinfitem.mio_presolved_numdpowcones,     /* mioPresolvedNumdpowcones */
                                          iinfitem.mio_presolved_numint,     /* mioPresolvedNumint */
                                          iinfitem.mio_presolved_numintconevar,     /* mioPresolvedNumintconevar */
                                          iinfitem.mio_presolved_numpexpcones,     /* mioPresolvedNumpexpcones */
                                          iinfitem.mio_presolved_numppowcones,     /* mioPresolvedNumppowcones */
                                          iinfitem.mio_presolved_numqcones,     /* mioPresolvedNumqcones */
                                          iinfitem.mio_presolved_numrqcones,     /* mioPresolvedNumrqcones */
                                          iinfitem.mio_presolved_numvar,     /* mioPresolvedNumvar */
                                          iinfitem.mio_relgap_satisfied,     /* mioRelgapSatisfied */
                                          iinfitem.mio_total_num_selected_cuts,     /* mioTotalNumSelectedCuts */
                                          iinfitem.mio_total_num_separated_cuts,     /* mioTotalNumSeparatedCuts */
                                          iinfitem.mio_user_obj_cut,     /* mioUserObjCut */
                                          iinfitem.opt_numcon,     /* optNumcon */
                                          iinfitem.opt_numvar,     /* optNumvar */
                                          iinfitem.optimize_response,     /* optimizeResponse */
                                          iinfitem.presolve_num_primal_perturbations,     /* presolveNumPrimalPerturbations */
                                          iinfitem.purify_dual_success,     /* purifyDualSuccess */
                                          iinfitem.purify_primal_success,     /* purifyPrimalSuccess */
                                          iinfitem.rd_numbarvar,     /* rdNumbarvar */
                                          iinfitem.rd_numcon,     /* rdNumcon */
                                          iinfitem.rd_numcone,     /* rdNumcone */
                                          iinfitem.rd_numintvar,     /* rdNumintvar */
                                          iinfitem.rd_numq,     /* rdNumq */
                                          iinfitem.rd_numvar,     /* rdNumvar */
                                          iinfitem.rd_protype,     /* rdProtype */
                                          iinfitem.sim_dual_deg_iter,     /* simDualDegIter */
                                          iinfitem.sim_dual_hotstart,     /* simDualHotstart */
                                          iinfitem.sim_dual_hotstart_lu,     /* simDualHotstartLu */
                                          iinfitem.sim_dual_inf_iter,     /* simDualInfIter */
                                          iinfitem.sim_dual_iter,     /* simDualIter */
                                          iinfitem.sim_numcon,     /* simNumcon */
                                          iinfitem.sim_numvar,     /* simNumvar */
                                          iinfitem.sim_primal_deg_iter,     /* simPrimalDegIter */
                                          iinfitem.sim_primal_hotstart,     /* simPrimalHotstart */
                                          iinfitem.sim_primal_hotstart_lu,     /* simPrimalHotstartLu */
                                          iinfitem.sim_primal_inf_iter,     /* simPrimalInfIter */
                                          iinfitem.sim_primal_iter,     /* simPrimalIter */
                                          iinfitem.sim_solve_dual,     /* simSolveDual */
                                          iinfitem.sol_bas_prosta,     /* solBasProsta */
                                          iinfitem.sol_bas_solsta,     /* solBasSolsta */
                                          iinfitem.sol_itg_prosta,     /* solItgProsta */
                                          iinfitem.sol_itg_solsta,     /* solItgSolsta */
                                          iinfitem.sol_itr_prosta,     /* solItrProsta */
                                          iinfitem.sol_itr_solsta,     /* solItrSolsta */
                                          iinfitem.sto_num_a_realloc     /* stoNumARealloc */
                                          };
    
    /**
     * Result table for getlintinf, paired index by index with liinfnames. "simplexIter" is at
     * index 18 of liinfnames, so a lookup for it returns liinfitem.simplex_iter from index 18
     * here. Its order only mirrors the name array and is not itself searched. Changes must keep
     * both arrays the same length and in step.
     */
    private static liinfitem[] liinfsyms = {liinfitem.ana_pro_scalarized_constraint_matrix_num_columns,     /* anaProScalarizedConstraintMatrixNumColumns */
                                            liinfitem.ana_pro_scalarized_constraint_matrix_num_nz,     /* anaProScalarizedConstraintMatrixNumNz */
                                            liinfitem.ana_pro_scalarized_constraint_matrix_num_rows,     /* anaProScalarizedConstraintMatrixNumRows */
                                            liinfitem.bi_clean_iter,     /* biCleanIter */
                                            liinfitem.bi_dual_iter,     /* biDualIter */
                                            liinfitem.bi_primal_iter,     /* biPrimalIter */
                                            liinfitem.intpnt_factor_num_nz,     /* intpntFactorNumNz */
                                            liinfitem.mio_anz,     /* mioAnz */
                                            liinfitem.mio_final_anz,     /* mioFinalAnz */
                                            liinfitem.mio_intpnt_iter,     /* mioIntpntIter */
                                            liinfitem.mio_num_dual_illposed_cer,     /* mioNumDualIllposedCer */
                                            liinfitem.mio_num_prim_illposed_cer,     /* mioNumPrimIllposedCer */
                                            liinfitem.mio_presolved_anz,     /* mioPresolvedAnz */
                                            liinfitem.mio_simplex_iter,     /* mioSimplexIter */
                                            liinfitem.rd_numacc,     /* rdNumacc */
                                            liinfitem.rd_numanz,     /* rdNumanz */
                                            liinfitem.rd_numdjc,     /* rdNumdjc */
                                            liinfitem.rd_numqnz,     /* rdNumqnz */
                                            liinfitem.simplex_iter,     /* simplexIter */
                                            liinfitem.undualize_bi_dual_iter,     /* undualizeBiDualIter */
                                            liinfitem.undualize_bi_optimize_64bit_iter,     /* undualizeBiOptimize64bitIter */
                                            liinfitem.undualize_bi_optimizer_128bit_iter,     /* undualizeBiOptimizer128bitIter */
                                            liinfitem.undualize_bi_primal_iter,     /* undualizeBiPrimalIter */
                                            liinfitem.unfold_bi_dual_iter,     /* unfoldBiDualIter */
                                            liinfitem.unfold_bi_optimizer_128bit_iter,     /* unfoldBiOptimizer128bitIter */
                                            liinfitem.unfold_bi_optimizer_64bit_iter,     /* unfoldBiOptimizer64bitIter */
                                            liinfitem.unfold_bi_optimizer_iter,     /* unfoldBiOptimizerIter */
                                            liinfitem.unfold_bi_primal_iter                                            
                                            };
    /* The name arrays are sorted; a hit's index selects the item from the parallel symbol array. */
    protected static dinfitem getdouinf(String name) { 
        // Arrays.binarySearch returns the index of an equal element, or -(insertion point) - 1
        // when the name is absent, so any miss gives a negative value. Example: "biTime" sits at
        // index 7 after the anaPro name and six other bi names, giving loc 7. "biTimes" would be
        // inserted just after it at index 8, so the result is -(8) - 1 = -9. The match is exact
        // and case-sensitive: "BiTime" and the constant-style "bi_time" both miss. A null name
        // makes String.compareTo throw NullPointerException instead of returning null.
        int loc = Arrays.binarySearch(dinfnames,name);
        // A non-negative loc is used directly as the index into dinfsyms, so "biTime" yields
        // dinfsyms[7], dinfitem.bi_time. A miss returns null rather than throwing, so callers must
        // check for null before using the result. Null is the only signal that the name is not a
        // dinfitem name; it may still be found by getintinf or getlintinf.
        if (loc >= 0) return dinfsyms[loc]; else return null; }
    /**
     * Resolves a name to an iinfitem with the same steps as getdouinf, but searches only
     * iinfnames. Names from the other two tables do not match here, except where a name is listed
     * in more than one table, as "mioUserObjCut" is.
     */
    protected static iinfitem getintinf(String name) { 
        // Same contract as the double lookup: loc is an index into iinfnames on a hit and a
        // negative encoded insertion point on a miss. "anaProNumConEq" gives loc 1, because only
        // "anaProNumCon", its prefix, sorts before it. A name below every entry, such as "aaa",
        // gets insertion point 0 and therefore -1.
        int loc = Arrays.binarySearch(iinfnames,name);
        // A hit indexes iinfsyms at the same position, so loc 1 returns
        // iinfitem.ana_pro_num_con_eq; a miss returns null for the caller to handle.
        if (loc >= 0) return iinfsyms[loc]; else return null; }
    /**
     * Resolves a name to a liinfitem, searching only liinfnames with the same binary search and
     * null-on-miss rule as the other two lookups. A name such as "biTime" that belongs to the
     * dinfitem table returns null here.
     */
    protected static liinfitem getlintinf(String name){ 
        // loc follows the Arrays.binarySearch convention: "simplexIter" gives 18, while a name
        // after the last entry "unfoldBiPrimalIter", such as "zzz", gets the insertion point equal
        // to the array length and so a negative result. Because the search assumes sorted input,
        // this only finds names while liinfnames keeps its compareTo order.
        int loc = Arrays.binarySearch(liinfnames,name);
        // On a hit the same index selects from liinfsyms, so loc 18 returns
        // liinfitem.simplex_iter; on a miss the method returns null.
        if (loc >= 0) return liinfsyms[loc]; else return null; }
}
