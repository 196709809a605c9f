// Stand-in for the B4A runtime's DateTime keyword.
package anywheresoftware.b4a.keywords;

public class DateTime {
	/** The wall clock in milliseconds (java.util.Date reads the real clock, also under test clocks). */
	public static long getNow() {
		return new java.util.Date().getTime();
	}
}
