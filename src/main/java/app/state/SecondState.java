package app.state;

/**
 * State object with the value 1
 */
public final class SecondState extends State {
	
	/**
	 * Singleton instance
	 */
	public static final SecondState INSTANCE = new SecondState( 1);

	public SecondState(int value) {
		super(value);
	}
	
}
