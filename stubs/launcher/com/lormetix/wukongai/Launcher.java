/* The phone's part of the start (stand-in for the device): see LauncherScenario. */
package com.lormetix.wukongai;

import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;

/** Plain main(): runs LauncherScenario under Robolectric through JUnitCore (no surefire). */
public final class Launcher {
  public static void main(String[] args) {
    Result r = JUnitCore.runClasses(LauncherScenario.class);
    for (Failure f : r.getFailures()) System.err.println(f.getTrace());
    System.out.println("LAUNCH done ok=" + r.wasSuccessful() + " in " + r.getRunTime() + " ms");
    System.exit(r.wasSuccessful() ? 0 : 1);
  }
}
