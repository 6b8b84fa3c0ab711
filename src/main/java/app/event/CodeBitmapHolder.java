/*
 * Pairs an integer code with a Bitmap, both set at construction; only the bitmap has a getter.
 */
package app.event;

import android.graphics.Bitmap;

public class CodeBitmapHolder {
    private int code;
    private Bitmap bitmap;

    public CodeBitmapHolder(int code, Bitmap bitmap){
        this.code = code;
        this.bitmap = bitmap;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }
}
