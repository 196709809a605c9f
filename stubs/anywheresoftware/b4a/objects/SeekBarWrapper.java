// Stand-in for the B4A runtime: a seek bar raising <event>_valuechanged(value, userChanged).
package anywheresoftware.b4a.objects;

import android.widget.SeekBar;

import anywheresoftware.b4a.BA;

public class SeekBarWrapper extends ViewWrapper<SeekBar> {
	@Override
	public void innerInitialize(final BA ba, final String eventName) {
		super.innerInitialize(ba, eventName);
		getObject().setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
			public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
				ba.raiseEvent(seekBar, eventName + "_valuechanged", progress, fromUser);
			}

			public void onStartTrackingTouch(SeekBar seekBar) {
			}

			public void onStopTrackingTouch(SeekBar seekBar) {
			}
		});
	}

	public int getValue() {
		return getObject().getProgress();
	}

	public void setValue(int value) {
		getObject().setProgress(value);
	}
}
