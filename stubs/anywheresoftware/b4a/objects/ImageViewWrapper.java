// Stand-in for the B4A runtime: an image view.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;

public class ImageViewWrapper extends ViewWrapper<ImageView> {
	private int gravity = android.view.Gravity.FILL;

	@Override
	protected View create(Context context) {
		return new ImageView(context);
	}

	public void setBitmap(Bitmap bitmap) {
		getObject().setImageBitmap(bitmap);
	}

	/** The gravity of the background image (0: stretched over the view). */
	public void setGravity(int gravity) {
		this.gravity = gravity == 0 ? android.view.Gravity.FILL : gravity;
	}

	@Override
	public void SetBackgroundImage(Bitmap bitmap) {
		super.SetBackgroundImage(bitmap);
		((BitmapDrawable) getObject().getBackground()).setGravity(gravity);
	}
}
