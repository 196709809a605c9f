/*
 * Replays what Android and a user do, for the Robolectric tests. start fakes a new process: it
 * resets main's and starter's process statics, creates the starter service and sets up main, and
 * current keeps that main for later pause and resume. The menu helpers build a fresh menu through
 * onCreateOptionsMenu, while drag and answer feed in touches and dialog clicks. Controller listens
 * on UDP for the commands the app sends.
 */
package fr.ixrotor.julienGley.ebulbMusic;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;

import java.lang.reflect.Field;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetSocketAddress;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** Plays Android's part: a new process starts the starter service, then launches main; and what a user does. */
public class Host {
	/** The main activity last started. */
	public static ActivityController<main> current;

	/** A new process: B4A's process statics as a fresh start leaves them, then starter, then main. */
	public static ActivityController<main> start(Intent intent) throws Exception {
		// All three must be reset before the service is created, or the new start would see the
		// state the last start left.
		main.isFirst = true;
		// processGlobalsRun is private and static, hence the reflection and the null target.
		Field run = main.class.getDeclaredField("processGlobalsRun");
		run.setAccessible(true);
		run.set(null, false);
		starter.processBA = null;
		Robolectric.buildService(starter.class).create();
		ActivityController<main> c = Robolectric.buildActivity(main.class, intent).setup();
		// 50 ms of Robolectric time lets the start-up work that was posted run before the tests
		// look.
		ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
		return current = c;
	}

	public static ActivityController<main> start() throws Exception {
		return start(new Intent(Intent.ACTION_MAIN));
	}

	public static RoboMenu menu(main activity) {
		RoboMenu menu = new RoboMenu(activity);
		activity.onCreateOptionsMenu(menu);
		return menu;
	}

	public static List<String> menuTitles(main activity) {
		RoboMenu menu = menu(activity);
		List<String> titles = new ArrayList<>();
		for (int i = 0; i < menu.size(); i++)
			titles.add(menu.getItem(i).getTitle().toString());
		return titles;
	}

	/**
	 * Clicks every item with that title, so duplicates are all clicked. A title that is not found
	 * clicks nothing, and the looper still idles.
	 */
	public static void chooseMenu(main activity, String title) {
		RoboMenu menu = menu(activity);
		for (int i = 0; i < menu.size(); i++) {
			MenuItem item = menu.getItem(i);
			if (item.getTitle().toString().equals(title))
				((org.robolectric.fakes.RoboMenuItem) item).click();
		}
		idle();
	}

	/** Real time: SystemClock.sleep only moves Robolectric's clock. */
	public static void sleep(long ms) {
		try {
			Thread.sleep(ms);
		} catch (InterruptedException e) {
			throw new RuntimeException(e);
		}
	}

	public static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** A finger going down at the first point, through the others, and up at the last, 20 ms apart. */
	public static void drag(View v, float[][] points) {
		// All events share down time t and are 20 ms apart. A single point sends only ACTION_DOWN;
		// two points send DOWN then UP.
		long t = SystemClock.uptimeMillis();
		for (int i = 0; i < points.length; i++) {
			int action = i == 0 ? MotionEvent.ACTION_DOWN : i == points.length - 1 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
			MotionEvent e = MotionEvent.obtain(t, t + 20L * i, action, points[i][0], points[i][1], 0);
			v.dispatchTouchEvent(e);
			e.recycle();
		}
		idle();
	}

	/** From another thread: until a modal question shows, asks the main thread to press the button with that text;
	 *  after 5 s without such a button it closes the dialog. Tells whether the button was pressed. */
	public static AtomicBoolean answer(final String button) {
		final AtomicBoolean done = new AtomicBoolean();
		final Handler main = new Handler(Looper.getMainLooper());
		new Thread(() -> {
			// 500 tries 10 ms apart give about 5 s. Checking done inside the posted task keeps a
			// second queued task from clicking again.
			for (int i = 0; i < 500 && !done.get(); i++) {
				main.post(() -> {
					if (!done.get() && ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing()) {
						AlertDialog d = (AlertDialog) ShadowDialog.getLatestDialog();
						for (int which : new int[] {AlertDialog.BUTTON_POSITIVE, AlertDialog.BUTTON_NEGATIVE, AlertDialog.BUTTON_NEUTRAL})
							if (d.getButton(which) != null && d.getButton(which).getText().toString().equals(button)) {
								done.set(true);
								d.getButton(which).performClick();
							}
					}
				});
				Host.sleep(10);
			}
			if (!done.get())
				main.post(() -> ShadowDialog.getLatestDialog().dismiss());
		}).start();
		return done;
	}

	/** Stand-in for the WifiController while a test runs: what reaches the address and port. */
	public static class Controller implements AutoCloseable {
		final DatagramSocket socket;

		public Controller(String address, int port) throws Exception {
			// The socket is created unbound so that reuse can be set before the bind. The 2 s
			// timeout makes next() return null instead of blocking.
			socket = new DatagramSocket(null);
			socket.setReuseAddress(true);
			socket.bind(new InetSocketAddress(address, port));
			socket.setSoTimeout(2000);
		}

		/** The next command as hex ("42 00 55"), or null when none comes within 2 s. */
		public String next() throws Exception {
			// Reads at most 16 bytes; a longer datagram is cut to 16.
			DatagramPacket p = new DatagramPacket(new byte[16], 16);
			try {
				socket.receive(p);
			} catch (SocketTimeoutException e) {
				return null;
			}
			StringBuilder sb = new StringBuilder();
			for (int i = 0; i < p.getLength(); i++)
				sb.append(i > 0 ? " " : "").append(String.format("%02x", p.getData()[i] & 0xff));
			return sb.toString();
		}

		public void close() {
			socket.close();
		}
	}
}
