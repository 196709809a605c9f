// Stand-in for the B4A runtime: the modal message box, which waits for its answer while the main thread's messages run.
package anywheresoftware.b4a;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.os.Message;
import android.os.MessageQueue;

import java.lang.reflect.Method;

public class Msgbox {
	public static boolean isDismissing;
	private static AlertDialog current;

	/** Shows the dialog with the buttons whose texts are not empty and returns the DialogResponse pressed. */
	public static int show(BA ba, String message, String title, String positive, String cancel, String negative) {
		final int[] result = {Integer.MIN_VALUE};
		DialogInterface.OnClickListener answer = new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				result[0] = which;
			}
		};
		AlertDialog.Builder b = new AlertDialog.Builder(ba.activity != null ? ba.activity : ba.context)
				.setTitle(title).setMessage(message).setCancelable(false);
		if (positive.length() > 0) b.setPositiveButton(positive, answer);
		if (cancel.length() > 0) b.setNeutralButton(cancel, answer);
		if (negative.length() > 0) b.setNegativeButton(negative, answer);
		AlertDialog dialog = current = b.show();
		try {
			Method next = MessageQueue.class.getDeclaredMethod("next");
			next.setAccessible(true);
			while (result[0] == Integer.MIN_VALUE && dialog.isShowing()) {
				Message m = (Message) next.invoke(Looper.myQueue());
				if (m == null)
					break;
				m.getTarget().dispatchMessage(m);
			}
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
		dialog.dismiss();
		current = null;
		return result[0] == Integer.MIN_VALUE ? DialogInterface.BUTTON_NEUTRAL : result[0];
	}

	public static void dismiss(boolean notUsed) {
		if (current != null) {
			isDismissing = true;
			current.dismiss();
		}
	}
}
