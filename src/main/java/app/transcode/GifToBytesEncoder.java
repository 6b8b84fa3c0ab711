/*
 * A Glide ResourceTranscoder that converts a GifDrawable's ByteBuffer to a byte array with
 * ByteBufferUtil.toBytes and wraps it in a ByteArrayResource.
 */
package app.transcode;

import app.bytes.ByteArrayResource;

import com.bumptech.glide.util.ByteBufferUtil;

import com.bumptech.glide.load.Options;

import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.transcode.ResourceTranscoder;

import com.bumptech.glide.load.resource.gif.GifDrawable;

import java.nio.ByteBuffer;

/**
 * An {@link ResourceConverter} that converts {@link GifDrawable}s into byte arrays.
 *
 * 将Gif图像以ByteArray形式存放
 *
 */
public class GifToBytesEncoder implements ResourceTranscoder<GifDrawable, byte[]> {

    @Override
    public Resource<byte[]> transcode(Resource<GifDrawable> data, Options options) {

        GifDrawable ostr = data.get();
        // The bytes come from the GIF's source buffer, not from rendered frames. The input
        // resource is not recycled here.
        ByteBuffer bytebuffer = ostr.getBuffer();

        Resource<byte[]> bytesResource= new ByteArrayResource(ByteBufferUtil.toBytes(bytebuffer));

        return bytesResource;
    }

}
