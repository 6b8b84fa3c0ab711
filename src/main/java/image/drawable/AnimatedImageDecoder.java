/*
 * Lets Glide decoders turn InputStream or ByteBuffer image data into animated drawables through
 * the platform ImageDecoder. The two factory methods wrap a new AnimatedImageDecoder, which holds
 * the header parsers and the array pool, in a StreamDecoder or a ByteBufferDecoder. Each handles
 * call sniffs the image type from the header. Each decode call builds an ImageDecoder source and
 * passes it to decodeAnimated. The result is wrapped in AnimatedDrawableResource, which stops the
 * animation when recycled.
 */
package image.drawable;

import android.graphics.Bitmap;
import android.graphics.ImageDecoder;
import android.graphics.drawable.AnimatedImageDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;

import com.bumptech.glide.load.ImageHeaderParser;
import com.bumptech.glide.load.ImageHeaderParser.ImageType;
import com.bumptech.glide.load.ImageHeaderParserUtils;

import engine.Resource;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

import load.Options;
import load.ResourceDecoder;
import pool.ArrayPool;
import com.bumptech.glide.util.Util;
import com.bumptech.glide.util.ByteBufferUtil;
import wrapper.ImageSizeListener;

/**
 * Decodes animated drawables using {@link ImageDecoder}.
 */
public final class AnimatedImageDecoder {
  private final List<ImageHeaderParser> parsers;
  private final ArrayPool arrayPool;

  /**
   * Private, so instances come only from createByteBufferDecoder and createStreamDecoder.
   */
  private AnimatedImageDecoder(List<ImageHeaderParser> parsers, ArrayPool arrayPool) {
    this.parsers = parsers;
    this.arrayPool = arrayPool;
  }

  /**
   * Decodes an animated {@link Drawable} from the given source and fails with an
   * {@link IOException} if the decoded drawable is not animated.
   */
  Resource<Drawable> decodeAnimated(ImageDecoder.Source source, int width, int height,
      Options options) throws IOException {
    // ImageSizeListener receives the requested width, height and options and acts as
    // ImageDecoder's header-decoded listener for this decode.
    Drawable drawable = ImageDecoder.decodeDrawable(source,
        new ImageSizeListener(width, height, options));
    if (!(drawable instanceof AnimatedImageDrawable)) {
      throw new IOException("Received unexpected drawable type for animated image, failing: "
          + drawable);
    }
    return new AnimatedDrawableResource((AnimatedImageDrawable) drawable);
  }

  /**
   * Returns a {@link ResourceDecoder} that decodes animated {@link Drawable}s from
   * {@link ByteBuffer}s using {@link ImageDecoder}.
   */
  public static ResourceDecoder<ByteBuffer, Drawable> createByteBufferDecoder(
      List<ImageHeaderParser> parsers, ArrayPool arrayPool) {
    return new ByteBufferDecoder(new AnimatedImageDecoder(parsers, arrayPool));
  }

  /**
   * Animated WebP is accepted at any API level, and animated AVIF only from API level S. Every
   * other type, including plain GIF and still images, returns false, so handles declines it.
   */
  private boolean isAnimatedFormat(ImageType imageType) {
    return imageType == ImageType.ANIMATED_WEBP
        || (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && imageType == ImageType.ANIMATED_AVIF);
  }

  public static ResourceDecoder<InputStream, Drawable> createStreamDecoder(
      List<ImageHeaderParser> parsers, ArrayPool arrayPool) {
    return new StreamDecoder(new AnimatedImageDecoder(parsers, arrayPool));
  }

  /**
   * The stream form passes arrayPool for the header read, while the buffer form reads the
   * ByteBuffer directly.
   */
  boolean isAnimatedStream(InputStream is) throws IOException {
    return isAnimatedFormat(ImageHeaderParserUtils.getType(parsers, is, arrayPool));
  }

  boolean isAnimatedBuffer(ByteBuffer data) throws IOException {
    return isAnimatedFormat(ImageHeaderParserUtils.getType(parsers, data));
  }

  private static final class StreamDecoder implements ResourceDecoder<InputStream, Drawable> {
    private final AnimatedImageDecoder decoder;

    StreamDecoder(AnimatedImageDecoder decoder) {
      this.decoder = decoder;
    }

    @Override
    public Resource<Drawable> decode(InputStream source, int width, int height, Options options)
        throws IOException {
      // The whole stream is read into a ByteBuffer first, and that buffer becomes the ImageDecoder
      // source.
      ImageDecoder.Source decodeSource =
          ImageDecoder.createSource(ByteBufferUtil.fromStream(source));
      return decoder.decodeAnimated(decodeSource, width, height, options);
    }

    @Override
    public boolean handles(InputStream source, Options options) throws IOException {
      return decoder.isAnimatedStream(source);
    }
  }

  private static final class ByteBufferDecoder
      implements ResourceDecoder<ByteBuffer, Drawable> {
    private final AnimatedImageDecoder decoder;

    ByteBufferDecoder(AnimatedImageDecoder decoder) {
      this.decoder = decoder;
    }

    @Override
    public Resource<Drawable> decode(ByteBuffer source, int width, int height, Options options)
        throws IOException {
      ImageDecoder.Source decodeSource = ImageDecoder.createSource(source);
      return decoder.decodeAnimated(decodeSource, width, height, options);
    }

    @Override
    public boolean handles(ByteBuffer source, Options options) throws IOException {
      return decoder.isAnimatedBuffer(source);
    }
  }

  private static final class AnimatedDrawableResource implements Resource<Drawable> {
    private final AnimatedImageDrawable drawable;

    AnimatedDrawableResource(AnimatedImageDrawable drawable) {
      this.drawable = drawable;
    }

    @Override
    public void recycle() {
      // Stops playback and drops the animation callbacks, so the drawable no longer drives redraws
      // once it is released.
      drawable.stop();
      drawable.clearAnimationCallbacks();
    }

    @Override
    public int getSize() {
      // Estimated as intrinsic pixels times ARGB_8888 bytes per pixel (4) times 2. For example, a
      // 100x100 image gives 100*100*4*2 = 80000 bytes.
      return drawable.getIntrinsicWidth() * drawable.getIntrinsicHeight()
          * Util.getBitmapByteSize(1, 1, Bitmap.Config.ARGB_8888) * 2;
    }

    @Override
    public Class<Drawable> getResourceClass() {
      return Drawable.class;
    }

    @Override
    public AnimatedImageDrawable get() {
      return drawable;
    }
  }
}
