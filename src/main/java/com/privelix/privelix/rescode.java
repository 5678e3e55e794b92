package com.privelix.privelix;

import java.util.HashMap;

/**
 * Response codes: 0 is ok, warnings lie below 1000, errors from 1000 up and termination codes
 * from 100000 up. Each value is the one the name has in fusion/Parameters' rescode table.
 */
public enum rescode {
  // Success.
  ok(0),
  // Licence errors.
  err_license(1000),
  err_license_expired(1001),
  err_license_version(1002),
  err_missing_license_file(1008),
  err_license_server(1015),
  err_license_max(1016),
  err_license_feature(1018),
  err_license_cannot_connect(1021),
  // Environment, task, file and argument errors.
  err_unknown(1050),
  err_space(1051),
  err_file_open(1052),
  err_file_read(1053),
  err_file_write(1054),
  err_null_env(1060),
  err_null_task(1061),
  err_invalid_stream(1062),
  err_invalid_task(1064),
  err_null_pointer(1065),
  err_dup_name(1071),
  err_mismatching_dimension(1074),
  err_argument_lenneq(1197),
  err_index_is_too_small(1203),
  err_index_is_too_large(1204),
  // Parameters and information items.
  err_param_name(1206),
  err_param_name_dou(1207),
  err_param_name_int(1208),
  err_param_name_str(1209),
  err_param_index(1210),
  err_param_is_too_large(1215),
  err_param_is_too_small(1216),
  err_param_value_str(1217),
  err_param_type(1218),
  err_inf_dou_name(1230),
  err_inf_int_name(1231),
  err_inf_lint_name(1234),
  err_index(1235),
  err_solitem(1237),
  // Problem, solution, internal and call-back errors.
  err_inv_problem(1500),
  err_task_write(2562),
  err_internal(3000),
  err_api_array_too_small(3001),
  err_api_cb_connect(3002),
  err_api_internal(3999),
  err_undef_solution(22000),
  // Dense and sparse linear algebra errors.
  err_lau_singular_matrix(7000),
  err_lau_not_positive_definite(7001),
  err_lau_invalid_lower_triangular_matrix(7002),
  err_lau_unknown(7005),
  err_lau_arg_m(7010),
  err_lau_arg_n(7011),
  err_lau_arg_k(7012),
  err_lau_arg_transa(7015),
  err_lau_arg_transb(7016),
  err_lau_arg_uplo(7017),
  err_lau_arg_trans(7018),
  // Optimization server errors.
  err_server_connect(8000),
  // Termination codes.
  trm_max_iterations(100000),
  trm_max_time(100001),
  trm_objective_range(100002),
  trm_stall(100006),
  trm_user_callback(100007),
  trm_mio_num_relaxs(100008),
  trm_mio_num_branches(100009),
  trm_num_max_num_int_solutions(100015),
  trm_numerical_problem(100025),
  trm_internal(100030);

  public final int value;

  protected static int size()
  {
    return 67;
  }

  public int getValue()
  {
    return value;
  }

  rescode(int v)
  {
    value = v;
  }

  public static rescode fromValue(int v)
  {
    // An unknown value gives null.
    return valuemap.get(v);
  }

  static private HashMap<Integer,rescode> valuemap;
  static
  {
    valuemap = new HashMap<Integer,rescode>(67);
    for (rescode e : values())
    {
      valuemap.put(e.value,e);
    }
  }
}
