package app.state;

/**
 * Zero state object
 */
public final class ZeroState extends State {
	
	/**
	 * Singleton instance
	 */
	public static final ZeroState INSTANCE = new ZeroState( 0_0);

	public ZeroState(int value) {
		super(value);
	}
	
}
