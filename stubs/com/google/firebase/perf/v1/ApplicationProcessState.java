// Stand-in for com.google.firebase.perf.v1.ApplicationProcessState (Firebase Performance): the app's process state a metric was taken in.
package com.google.firebase.perf.v1;

public final class ApplicationProcessState {
}
