/*
 * Stand-in for the short-video SDK's transcoder (a native media engine that no registry serves). It
 * reads the source's size and bitrate from the MP4 file's own headers, but it does not re-encode:
 * transcode writes a copy of the source to the output path.
 */
package com.qiniu.pili.droid.shortvideo;

import android.content.Context;

import org.mp4parser.IsoFile;
import org.mp4parser.boxes.iso14496.part12.MovieHeaderBox;
import org.mp4parser.boxes.iso14496.part12.TrackBox;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

public class PLShortVideoTranscoder {
    /** The SDK's code for a source that can't be read. */
    public static final int ERROR_INVALID_SOURCE = -1;

    private final File src;
    private final File dst;
    private int width;
    private int height;
    private int bitrate;
    private boolean readable;

    public PLShortVideoTranscoder(Context context, String srcFilePath, String dstFilePath) {
        src = new File(srcFilePath);
        dst = new File(dstFilePath);
        if (!src.isFile()) {
            return;
        }
        try (IsoFile iso = new IsoFile(src)) {
            MovieHeaderBox header = iso.getMovieBox().getMovieHeaderBox();
            for (TrackBox track : iso.getMovieBox().getBoxes(TrackBox.class)) {
                if ("vide".equals(track.getMediaBox().getHandlerBox().getHandlerType())) {
                    width = (int) track.getTrackHeaderBox().getWidth();
                    height = (int) track.getTrackHeaderBox().getHeight();
                }
            }
            bitrate = (int) (src.length() * 8 * header.getTimescale() / Math.max(1, header.getDuration()));
            readable = width > 0 && height > 0;
        } catch (IOException | RuntimeException e) {
            readable = false;
        }
    }

    public int getSrcWidth() {
        return width;
    }

    public int getSrcHeight() {
        return height;
    }

    public int getSrcBitrate() {
        return bitrate;
    }

    /**
     * The width, height and bitrate arguments are ignored, so the output keeps the source's own
     * size and bitrate, whereas the SDK's transcoder encodes the output to the values it is given.
     */
    public boolean transcode(int width, int height, int bitrate, PLVideoSaveListener listener) {
        if (!readable) {
            listener.onSaveVideoFailed(ERROR_INVALID_SOURCE);
            return false;
        }
        try {
            Files.copy(src.toPath(), dst.toPath(), StandardCopyOption.REPLACE_EXISTING);
        } catch (IOException e) {
            listener.onSaveVideoFailed(ERROR_INVALID_SOURCE);
            return false;
        }
        listener.onProgressUpdate(1f);
        listener.onSaveVideoSuccess(dst.getPath());
        return true;
    }
}
