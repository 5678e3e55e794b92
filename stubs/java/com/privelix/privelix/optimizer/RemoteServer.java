/*
 * Stand-in for a remote optimization server, which can't be had here (see README, "Stand-ins").
 * A task that names a server hands its problem to RemoteServer.solve; the stand-in plays that
 * server on this machine: no network is used, the problem is solved by the optimizer stand-in.
 */
package com.privelix.privelix.optimizer;

import com.privelix.privelix.Error;
import com.privelix.privelix.rescode;

public class RemoteServer {
  /** Solves p as the server at address would; a blank address names no server to connect to. */
  public static void solve(String address, Problem p, Problem.Monitor m) {
    if (address.trim().isEmpty()) throw new Error(rescode.err_server_connect.getValue(), "No optimization server address");
    m.log("Optimization server " + address + " (played on this machine)\n");
    long t0 = System.nanoTime();
    Solver.solve(p, m);
    p.info.put("remote_time", (System.nanoTime() - t0) * 1e-9);
  }
}
