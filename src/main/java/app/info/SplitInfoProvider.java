/*
 * A static initializer formats the current process uid and pid into a bracketed prefix string when
 * the class loads; the constructor only reads the given context's package name.
 */
package app.info;

import android.content.Context;
import android.os.Process;

import app.util.Strings;

public final class SplitInfoProvider {

  // Builds a process log prefix; the result is not kept.
  static {
    String s = String.valueOf(Strings.buildMixedBuilder(39, "UID: [", Process.myUid(), "]  PID: [",
        Process.myPid()).append("] ").toString());
    if ("SplitInstallInfoProvider".length() != 0) {
      s.concat("SplitInstallInfoProvider");
    } else {
      new String(s);
    }
  }

  public SplitInfoProvider(Context context) {
    context.getPackageName();
  }

}
