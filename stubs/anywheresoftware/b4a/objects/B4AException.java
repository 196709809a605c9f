// Stand-in for the B4A runtime: an error raised to Application_Error.
package anywheresoftware.b4a.objects;

public class B4AException extends Exception {
}
