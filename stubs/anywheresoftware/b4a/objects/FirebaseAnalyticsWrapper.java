// Stand-in for the analytics service: it records nothing.
package anywheresoftware.b4a.objects;

public class FirebaseAnalyticsWrapper {
	public void Initialize() {
	}
}
