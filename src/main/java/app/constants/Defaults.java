/*
 * Holds one shared integer constant, set to zero at class initialization.
 */
package app.constants;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Default constants
 */
public abstract class Defaults {

	public static final int defaultValue;

	static {
		defaultValue = 0;
		new AtomicInteger(1);
	}

}
