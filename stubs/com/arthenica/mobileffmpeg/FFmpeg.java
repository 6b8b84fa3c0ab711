// Stand-in for mobile-ffmpeg (com.arthenica.mobileffmpeg.FFmpeg): runs the one command this app gives it -
// "[-y] -i in.mp3 -ss start -to end out.mp3" - by copying the MPEG audio frames that start inside [start, end),
// and reports 0 on success and 1 on failure, as ffmpeg does. Any other command fails with 1.
package com.arthenica.mobileffmpeg;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicLong;

public class FFmpeg {
    public static final int RETURN_CODE_SUCCESS = 0;
    public static final int RETURN_CODE_CANCEL = 255;
    private static final int RETURN_CODE_FAILURE = 1;
    private static final String TAG = "mobile-ffmpeg";

    private static final AtomicLong executionIds = new AtomicLong(3000);
    private static final ExecutorService executor = Executors.newCachedThreadPool();

    private FFmpeg() {
    }

    /** Runs in the background; the callback is called on the main thread with the return code. */
    public static long executeAsync(String[] arguments, ExecuteCallback executeCallback) {
        long executionId = executionIds.incrementAndGet();
        executor.execute(() -> {
            int returnCode = execute(arguments);
            new Handler(Looper.getMainLooper()).post(() -> executeCallback.apply(executionId, returnCode));
        });
        return executionId;
    }

    public static int execute(String[] arguments) {
        String input = null;
        String output = null;
        boolean overwrite = false;
        double start = 0;
        double end = Double.MAX_VALUE;
        try {
            for (int i = 0; i < arguments.length; i++) {
                String arg = arguments[i];
                if ("-y".equals(arg)) {
                    overwrite = true;
                } else if ("-i".equals(arg)) {
                    input = arguments[++i];
                } else if ("-ss".equals(arg)) {
                    // -ss and -to mean the same here wherever they stand, while ffmpeg reads -ss
                    // before -i as an input seek and -ss after it as an output seek.
                    start = parseTime(arguments[++i]);
                } else if ("-to".equals(arg)) {
                    end = parseTime(arguments[++i]);
                } else if (i == arguments.length - 1 && !arg.startsWith("-")) {
                    output = arg;
                } else {
                    // Every option except -y, -i, -ss and -to, and any bare argument before the
                    // last, fails here with 1, while ffmpeg accepts its full option set, such as
                    // -c or -b:a.
                    Log.e(TAG, "Unsupported option " + arg);
                    return RETURN_CODE_FAILURE;
                }
            }
        } catch (RuntimeException e) {
            Log.e(TAG, "Invalid arguments", e);
            return RETURN_CODE_FAILURE;
        }
        if (input == null || output == null || end <= start) return RETURN_CODE_FAILURE;
        File outFile = new File(output);
        if (outFile.exists() && !overwrite) {
            Log.e(TAG, "File '" + output + "' already exists. Exiting.");
            return RETURN_CODE_FAILURE;
        }
        try {
            byte[] data = readAll(new File(input));
            ByteArrayOutputStream cut = new ByteArrayOutputStream();
            // Input is parsed only as MPEG audio frames, so formats that ffmpeg decodes, such as
            // WAV or FLAC, are not decoded here.
            if (!cutFrames(data, start, end, cut)) {
                Log.e(TAG, input + ": no MPEG audio frames in the range");
                return RETURN_CODE_FAILURE;
            }
            // The frames are written unchanged whatever the output name, while ffmpeg picks the
            // output format from the file extension.
            try (OutputStream out = new FileOutputStream(outFile)) {
                cut.writeTo(out);
            }
            return RETURN_CODE_SUCCESS;
        } catch (IOException e) {
            Log.e(TAG, "Trim failed", e);
            return RETURN_CODE_FAILURE;
        }
    }

    /** ffmpeg's duration syntax: [-][HH:]MM:SS[.m...] or S+[.m...], in seconds. */
    static double parseTime(String value) {
        boolean negative = value.startsWith("-");
        String[] parts = (negative ? value.substring(1) : value).split(":");
        if (parts.length > 3) throw new IllegalArgumentException(value);
        double seconds = 0;
        for (String part : parts) seconds = seconds * 60 + Double.parseDouble(part);
        return negative ? -seconds : seconds;
    }

    private static byte[] readAll(File file) throws IOException {
        try (InputStream in = new FileInputStream(file)) {
            ByteArrayOutputStream buffer = new ByteArrayOutputStream();
            byte[] chunk = new byte[8192];
            for (int n; (n = in.read(chunk)) > 0; ) buffer.write(chunk, 0, n);
            return buffer.toByteArray();
        }
    }

    private static final int[][] BITRATES_KBPS = {
            // MPEG-1 layer I, II, III
            {0, 32, 64, 96, 128, 160, 192, 224, 256, 288, 320, 352, 384, 416, 448},
            {0, 32, 48, 56, 64, 80, 96, 112, 128, 160, 192, 224, 256, 320, 384},
            {0, 32, 40, 48, 56, 64, 80, 96, 112, 128, 160, 192, 224, 256, 320},
            // MPEG-2/2.5 layer I, II and III
            {0, 32, 48, 56, 64, 80, 96, 112, 128, 144, 160, 176, 192, 224, 256},
            {0, 8, 16, 24, 32, 40, 48, 56, 64, 80, 96, 112, 128, 144, 160},
    };
    private static final int[] SAMPLE_RATES_MPEG1 = {44100, 48000, 32000};

    /**
     * Skips a leading ID3v2 tag, walks the frame headers, drops a Xing/Info/VBRI header frame and
     * copies each frame whose start time lies in [start, end). False when nothing was copied.
     */
    static boolean cutFrames(byte[] data, double start, double end, OutputStream out) throws IOException {
        int pos = 0;
        if (data.length >= 10 && data[0] == 'I' && data[1] == 'D' && data[2] == '3') {
            int size = ((data[6] & 0x7f) << 21) | ((data[7] & 0x7f) << 14) | ((data[8] & 0x7f) << 7) | (data[9] & 0x7f);
            pos = 10 + size + ((data[5] & 0x10) != 0 ? 10 : 0);
        }
        double time = 0;
        boolean first = true;
        boolean copied = false;
        while (pos + 4 <= data.length) {
            int h = ((data[pos] & 0xff) << 24) | ((data[pos + 1] & 0xff) << 16) | ((data[pos + 2] & 0xff) << 8) | (data[pos + 3] & 0xff);
            int version = (h >>> 19) & 3;      // 0: MPEG-2.5, 2: MPEG-2, 3: MPEG-1
            int layer = 4 - ((h >>> 17) & 3);  // 1, 2 or 3
            int bitrateIndex = (h >>> 12) & 0xf;
            int rateIndex = (h >>> 10) & 3;
            if ((h & 0xffe00000) != 0xffe00000 || version == 1 || layer == 4 || bitrateIndex == 0 || bitrateIndex == 15 || rateIndex == 3) {
                if (data.length - pos >= 3 && data[pos] == 'T' && data[pos + 1] == 'A' && data[pos + 2] == 'G') break; // ID3v1 tag
                pos++; // not a frame header: resynchronise
                continue;
            }
            boolean mpeg1 = version == 3;
            int padding = (h >>> 9) & 1;
            int sampleRate = SAMPLE_RATES_MPEG1[rateIndex] / (mpeg1 ? 1 : version == 2 ? 2 : 4);
            int bitrate = 1000 * BITRATES_KBPS[mpeg1 ? layer - 1 : (layer == 1 ? 3 : 4)][bitrateIndex];
            int samples = layer == 1 ? 384 : (layer == 3 && !mpeg1 ? 576 : 1152);
            int length = layer == 1 ? (12 * bitrate / sampleRate + padding) * 4 : (samples / 8) * bitrate / sampleRate + padding;
            if (pos + length > data.length) break;
            boolean infoFrame = first && (contains(data, pos, length, "Xing") || contains(data, pos, length, "Info") || contains(data, pos, length, "VBRI"));
            first = false;
            if (!infoFrame) {
                if (time >= start && time < end) {
                    out.write(data, pos, length);
                    copied = true;
                }
                time += (double) samples / sampleRate;
            }
            pos += length;
        }
        return copied;
    }

    private static boolean contains(byte[] data, int from, int length, String tag) {
        int limit = Math.min(from + Math.min(length, 64), data.length) - tag.length();
        for (int i = from + 4; i <= limit; i++) {
            if (data[i] == tag.charAt(0) && data[i + 1] == tag.charAt(1) && data[i + 2] == tag.charAt(2) && data[i + 3] == tag.charAt(3)) return true;
        }
        return false;
    }
}
