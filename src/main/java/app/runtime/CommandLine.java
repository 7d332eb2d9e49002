package app.runtime;

import android.text.TextUtils;
import android.util.Log;

import app.util.Utils;

import internal.J.N;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Process-wide argument store, kept in Java until switchToNative hands it to native code.
 */
public final class CommandLine {
    public static final CommandLine INSTANCE = new CommandLine();
    // Position where the next parsed switch is inserted into args.
    public volatile int appendIndex;
    public ArrayList args;
    public HashMap switches;

    /**
     * Resets all parsed state; empty input or a null first element leaves just an empty program
     * name and no parsed switches.
     */
    public static void init(String[] strArr) {
        synchronized (INSTANCE) {
            INSTANCE.args = new ArrayList();
            INSTANCE.switches = new HashMap();
            // Starts at 1 so switches land right after the program name.
            INSTANCE.appendIndex = 1;
            if (strArr.length == 0 || strArr[0] == null) {
                INSTANCE.args.add("");
            } else {
                INSTANCE.args.add(strArr[0]);
                INSTANCE.parseArgs(strArr);
            }
        }
    }

    /**
     * Element 0 is skipped since init already stored it; a bare "--" ends switch parsing and is
     * kept as a plain argument.
     */
    public final void parseArgs(String[] strArr) {
        int i = 1;
        boolean z = true;
        for (String str : strArr) {
            if (i > 0) {
                i--;
            } else {
                String str2;
                if (str.equals("--")) {
                    z = false;
                }
                if (!z || !str.startsWith("--")) {
                    this.args.add(str);
                } else {
                    // Splits once: "--a=b=c" gives key "a" and value "b=c"; "--a" gives value "".
                    String[] split = str.split("=", 2);
                    if (split.length > 1) {
                        str2 = split[1];
                    } else {
                        str2 = null;
                    }
                    String substring = split[0].substring(2);
                    // Once switchToNative has run, switches is null and new switches go to native
                    // instead.
                    synchronized (this) {
                        if (str2 == null) {
                            str2 = "";
                        }
                        if (this.switches == null) {
                            N.MUoYiNbY(substring, str2);
                        } else {
                            this.switches.put(substring, str2);
                            String str3 = "--" + substring;
                            if (!str2.isEmpty()) {
                                str3 = str3 + "=" + str2;
                            }
                            // Switches are inserted before positional arguments: ["p","x","--k=1"]
                            // becomes ["p","--k=1","x"].
                            ArrayList arrayList = this.args;
                            int i2 = this.appendIndex;
                            this.appendIndex = i2 + 1;
                            arrayList.add(i2, str3);
                        }
                    }
                }
            }
        }
    }

    public final String getSwitch(String str) {
        String str2;
        // Read once so a concurrent switchToNative cannot null it between the check and the
        // lookup.
        HashMap switches = this.switches;
        if (switches == null) {
            str2 = (String) N.MZJ2lrZY(str);
        } else {
            synchronized (this) {
                str2 = (String) switches.get(str);
            }
        }
        // A switch given with an empty value reads as null, the same as an absent one.
        if (TextUtils.isEmpty(str2)) {
            return null;
        }
        return str2;
    }

    /**
     * After this, args and switches are null and all lookups go through native calls.
     */
    public final synchronized void switchToNative() {
        if (INSTANCE.args != null) {
            N.MDkrKi31(this.args);
            this.args = null;
            this.switches = null;
            if (Log.isLoggable("CommandLine", Log.VERBOSE)) {
                Log.v(Utils.tag("CommandLine"), "Switched to native command-line");
            }
        }
    }
}
