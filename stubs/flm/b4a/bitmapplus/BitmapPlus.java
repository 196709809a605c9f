// Stand-in for the BitmapPlus library: a rotated copy of a bitmap.
package flm.b4a.bitmapplus;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

public class BitmapPlus {
	/** A copy of the bitmap's width x height, turned by degrees about its centre. */
	public Bitmap Rotate(Bitmap bitmap, int width, int height, float degrees, boolean filter) {
		Bitmap rotated = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		Canvas c = new Canvas(rotated);
		c.rotate(degrees, width / 2f, height / 2f);
		c.drawBitmap(bitmap, 0, 0, new Paint(filter ? Paint.FILTER_BITMAP_FLAG : 0));
		return rotated;
	}
}
