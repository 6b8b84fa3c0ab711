/*
 * Carries one Bitmap, set at construction and read through getBitmap.
 */
package app.event;

import android.graphics.Bitmap;

public class BitmapHolder {
    private Bitmap bitmap;

    public BitmapHolder(Bitmap bitmap){
        this.bitmap = bitmap;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }
}
