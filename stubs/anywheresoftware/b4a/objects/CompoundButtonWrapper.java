// Stand-in for the B4A runtime: check box, radio button and toggle button.
package anywheresoftware.b4a.objects;

public class CompoundButtonWrapper {
	public static class CheckBoxWrapper extends TextViewWrapper<android.widget.CheckBox> {
	}

	public static class RadioButtonWrapper extends TextViewWrapper<android.widget.RadioButton> {
	}

	public static class ToggleButtonWrapper extends ViewWrapper<android.widget.ToggleButton> {
		public void setTextOn(String text) {
			getObject().setTextOn(text);
		}

		public void setTextOff(String text) {
			getObject().setTextOff(text);
		}
	}
}
