package app.transcode;

import app.bytes.ByteArrayResource;

import helpers.StreamUtil;

import options.Options;

import resource.Resource;

import drawable.BitmapProvidingDrawable;

import java.nio.ByteBuffer;

/**
 * An {@link ResourceConverter} that converts {@link BitmapProvidingDrawable}s into byte arrays.
 *
 * 将Gif图像以ByteArray形式存放
 *
 */
public class GifToBytesEncoder implements ResourceConverter<BitmapProvidingDrawable, byte[]> {

    @Override
    public Resource<byte[]> transcode(Resource<BitmapProvidingDrawable> data, Options options) {

        BitmapProvidingDrawable ostr = data.get();
        ByteBuffer bytebuffer = ostr.getBuffer();

        // The bytes are read from the drawable's buffer, and unlike BitmapToBytesEncoder the input
        // resource is not recycled here.
        Resource<byte[]> bytesResource= new ByteArrayResource(StreamUtil.toBytes(bytebuffer));

        return bytesResource;
    }

}
