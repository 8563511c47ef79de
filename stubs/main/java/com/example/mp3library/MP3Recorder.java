// Stand-in for the app's MP3 recorder module (com.example.mp3library, not served): the microphone is a
// device that is not here. It writes silent MP3 frames for the time between start() and stop().
package com.example.mp3library;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class MP3Recorder {
    /** One MPEG-1 Layer III frame, 128 kbit/s, 44.1 kHz: a 4-byte header and 413 bytes of silence (26 ms). */
    private static final byte[] SILENT_FRAME = new byte[417];

    static {
        SILENT_FRAME[0] = (byte) 0xFF;
        SILENT_FRAME[1] = (byte) 0xFB;
        SILENT_FRAME[2] = (byte) 0x90;
        SILENT_FRAME[3] = (byte) 0x00;
    }

    private final File file;
    private long startTime;

    public MP3Recorder(File file) {
        this.file = file;
    }

    public void start() throws IOException {
        startTime = System.currentTimeMillis();
        new FileOutputStream(file).close();
    }

    public void stop() throws IOException {
        long frames = Math.max(1, (System.currentTimeMillis() - startTime) / 26);
        try (FileOutputStream out = new FileOutputStream(file)) {
            for (long i = 0; i < frames; i++) {
                out.write(SILENT_FRAME);
            }
        }
    }
}
