package app.state;

/**
 * State object with the value 1
 */
public final class FirstState extends State {
	
	/**
	 * Singleton instance
	 */
	public static final FirstState INSTANCE = new FirstState( 1);

	public FirstState(int value) {
		super(value);
	}
	
}
