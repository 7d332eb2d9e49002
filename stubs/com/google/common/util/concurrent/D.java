// Stand-in for com.google.common.util.concurrent.D (Guava, R8 name of the state of an aggregate future): the set of seen exceptions and the count of futures still running.
package com.google.common.util.concurrent;

public class D {
}
