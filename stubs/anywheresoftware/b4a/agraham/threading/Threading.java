// Stand-in for the Threading library: runs a sub of the module on its own thread; <event>_ended(isError, location) when it returns.
package anywheresoftware.b4a.agraham.threading;

import java.lang.reflect.Method;

import anywheresoftware.b4a.BA;

public class Threading {
	private BA ba;
	private String eventName;
	private volatile Thread thread;
	private volatile boolean interrupted;

	public void Initialise(BA ba, String eventName) {
		this.ba = ba;
		this.eventName = eventName.toLowerCase(BA.cul) + "_ended";
	}

	/** Runs the sub named sub of the module target (its class) on a new thread. */
	public boolean Start(final Object target, final String sub, final Object[] args) {
		interrupted = false;
		thread = new Thread(new Runnable() {
			public void run() {
				String error = null;
				try {
					Class<?> module = (Class<?>) target;
					boolean found = false;
					for (Method m : module.getMethods())
						if (m.getName().equals("_" + sub.toLowerCase(BA.cul))) {
							found = true;
							m.invoke(null, args == null ? new Object[0] : args);
						}
					if (!found)
						error = "Sub " + sub + " was not found in " + module.getName();
				} catch (Exception e) {
					error = String.valueOf(e.getCause() != null ? e.getCause() : e);
				}
				ba.raiseEventFromDifferentThread(Threading.this, null, 0, eventName, false, new Object[] {error != null, error == null ? "" : error});
			}
		});
		thread.start();
		return true;
	}

	public boolean getRunning() {
		return thread != null && thread.isAlive();
	}

	public void Interrupt() {
		interrupted = true;
		thread.interrupt();
	}

	/** Asked by the thread's own sub: true once Interrupt has been called. */
	public boolean getIsInterrupted() {
		return interrupted;
	}

	/** Runs the sub on the main thread. */
	public boolean RunOnGuiThread(String sub, Object[] args) {
		ba.raiseEventFromDifferentThread(this, null, 0, sub, false, args);
		return true;
	}
}
