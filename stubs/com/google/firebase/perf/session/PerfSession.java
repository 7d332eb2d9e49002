// Stand-in for com.google.firebase.perf.session.PerfSession (Firebase Performance): one performance session.
package com.google.firebase.perf.session;

public class PerfSession {
}
