package app.state;

/**
 * Marker Object
 */
public final class Marker {
	
	/**
	 * Singleton
	 */
	public static final Marker INSTANCE = new Marker();
	
}
