/*
 * Lazily created singleton that passes an FFmpeg argument array to the library's asynchronous
 * runner, whose callback gets the execution id and return code; exceptions thrown while starting
 * are only printed.
 */
package app.sound;

import com.arthenica.mobileffmpeg.ExecuteCallback;
import com.arthenica.mobileffmpeg.FFmpeg;

public class FfmpegExecutor {
    private static FfmpegExecutor instance;
    public static FfmpegExecutor getInstance() {
        if (instance == null) {
            instance = new FfmpegExecutor();
        }
        return instance;
    }
    private FfmpegExecutor() {}

    public void executeCommand(String[] command, ExecuteCallback executeCallback) {
        try {
            FFmpeg.executeAsync(command, executeCallback);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
