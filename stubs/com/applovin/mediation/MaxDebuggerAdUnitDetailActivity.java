// Stand-in for com.applovin.mediation.MaxDebuggerAdUnitDetailActivity (AppLovin SDK): the mediation debugger's ad unit screen, a type the glue classes only cast to.
package com.applovin.mediation;

import android.app.Activity;

public class MaxDebuggerAdUnitDetailActivity extends Activity {
}
