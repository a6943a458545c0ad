package swl.com.requestframe.log;

/**
 * Priorities class defines the currently accepted priority levels.
 */
public class Priorities {

	/**
	 * The high.
	 */
    public static int high = 10;

	/**
	 * The medium high.
	 */
	public static int mediumHigh = 5;

	/**
	 * The medium.
	 */
	public static int medium = 4;

	/**
	 * The medium low.
	 */
	public static int mediumLow = 3;

	/**
	 * The low.
	 */
	public static int low = 2;

	/**
	 * The lowest.
	 */
	public static int lowest = 1;

	/**
	 * Reads the high and medium priorities; the arguments are not used.
	 */
	public static void applyHighMedium(String oldValue, String newValue) {
		int highValue = high;
		int mediumValue = medium;
	}

	/**
	 * Reads the high and medium low priorities; the arguments are not used.
	 */
	public static void applyHighMediumLow(String oldValue, String newValue) {
		int highValue = high;
		int mediumLowValue = mediumLow;
	}

	/**
	 * Reads the high and lowest priorities; the arguments are not used.
	 */
	public static void applyHighLowest(String oldValue, String newValue) {
		int highValue = high;
		int lowestValue = lowest;
	}

}
