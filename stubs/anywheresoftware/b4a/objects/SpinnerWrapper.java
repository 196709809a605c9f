// Stand-in for the B4A runtime: a spinner of texts raising <event>_itemclick(position, value).
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.List;

public class SpinnerWrapper extends ViewWrapper<SpinnerWrapper.B4ASpinner> {
	public static class B4ASpinner extends Spinner {
		final ArrayAdapter<Object> adapter;

		public B4ASpinner(Context context, AttributeSet attrs) {
			super(context, attrs);
			adapter = new ArrayAdapter<Object>(context, android.R.layout.simple_spinner_item);
			adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
			setAdapter(adapter);
		}
	}

	@Override
	public void innerInitialize(final BA ba, final String eventName) {
		super.innerInitialize(ba, eventName);
		getObject().setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
				ba.raiseEvent(parent, eventName + "_itemclick", position, parent.getItemAtPosition(position));
			}

			public void onNothingSelected(AdapterView<?> parent) {
			}
		});
	}

	public void AddAll(List items) {
		for (int i = 0; i < items.getSize(); i++)
			getObject().adapter.add(items.Get(i));
	}

	public int getSelectedIndex() {
		return getObject().getSelectedItemPosition();
	}
}
