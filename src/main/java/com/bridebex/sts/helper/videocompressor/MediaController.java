/*
 * Compresses a video into a smaller MP4 by decoding each frame, shrinking it and re-encoding it,
 * or copies the file when it is already small and low in bit rate. convertVideo picks the tracks,
 * reads rotation and bit rate, sets up the codecs and muxer, then runs transcodeVideo followed by
 * copyAudio. transcodeVideo pumps frames from the decoder through scaleFrame into the encoder, and
 * drainEncoder writes the encoded output. The muxer's track indexes and muxerStarted flag live in
 * fields shared by these methods, and convertVideo being synchronized on the single instance keeps
 * them to one conversion at a time. The video must be transcoded before the audio is copied,
 * because the muxer is only started inside drainEncoder.
 */
package com.bridebex.sts.helper.videocompressor;

import android.graphics.ImageFormat;
import android.graphics.Rect;
import android.media.Image;
import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaCodecList;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.media.MediaMetadataRetriever;
import android.media.MediaMuxer;
import android.os.Environment;
import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;

/**
 * Shrinks a chosen video before it is uploaded with a post or a score challenge.
 * <p>
 * The video track is decoded with MediaCodec, each frame is scaled down (longest side at most
 * {@link #MAX_SIDE} pixels) and encoded again as H.264 at {@link #VIDEO_BIT_RATE}; an AAC audio
 * track is copied as it is. Everything is written with MediaMuxer into a new MP4 file.
 * <p>
 * {@link #convertVideo(String)} returns the path to upload, or null when the video could not be
 * compressed (no H.264 encoder on the device, unreadable file, codec error). Callers treat null as
 * a failed compression, so nothing is faked: a failure never hands back a path.
 */
public class MediaController {

    private static final String TAG = "MediaController";

    private static final String OUTPUT_MIME = MediaFormat.MIMETYPE_VIDEO_AVC;
    /**
     * Longest output side in pixels; e.g. a 1920x1080 source becomes 640x368 after rounding each
     * side to a multiple of 16.
     */
    private static final int MAX_SIDE = 640;
    /**
     * One million bits per second: the encoder's target, and also the highest source bit rate that
     * can be copied without re-encoding.
     */
    private static final int VIDEO_BIT_RATE = 1000 * 1000;
    private static final int DEFAULT_FRAME_RATE = 25;
    private static final int I_FRAME_INTERVAL = 2;
    /**
     * Each dequeue call waits up to 10 milliseconds.
     */
    private static final long TIMEOUT_US = 10000;

    private static volatile MediaController instance;

    /**
     * Lazily creates the single instance with double-checked locking; the volatile field makes a
     * fully built instance visible to other threads, and the local copy saves a second volatile
     * read.
     */
    public static MediaController getInstance() {
        MediaController local = instance;
        if (local == null) {
            synchronized (MediaController.class) {
                local = instance;
                if (local == null) {
                    instance = local = new MediaController();
                }
            }
        }
        return local;
    }

    private MediaController() {
    }

    /**
     * Compresses the video at path. Runs on the caller's thread (callers use an AsyncTask) and
     * may take a while. Only one conversion runs at a time.
     *
     * @return the compressed file's path, a copy's path when the video is already small
     * enough, or null on failure
     */
    public synchronized String convertVideo(String path) {
        // A missing file returns null before any output file or codec is created.
        if (path == null || !new File(path).exists()) {
            Log.e(TAG, "Video file not found: " + path);
            return null;
        }
        File output = createOutputFile();
        if (output == null) {
            return null;
        }

        MediaExtractor extractor = new MediaExtractor();
        MediaCodec decoder = null;
        MediaCodec encoder = null;
        MediaMuxer muxer = null;
        boolean success = false;
        try {
            // An unreadable source throws here; the catch logs it and the finally deletes the
            // unused output file.
            extractor.setDataSource(path);
            int videoTrack = -1, audioTrack = -1;
            for (int i = 0; i < extractor.getTrackCount(); i++) {
                String mime = extractor.getTrackFormat(i).getString(MediaFormat.KEY_MIME);
                if (mime == null) {
                    continue;
                }
                // The first track of any video type and the first AAC audio track are kept; audio
                // in other formats is left out of the output.
                if (videoTrack < 0 && mime.startsWith("video/")) {
                    videoTrack = i;
                } else if (audioTrack < 0 && mime.equals(MediaFormat.MIMETYPE_AUDIO_AAC)) {
                    audioTrack = i;
                }
            }
            if (videoTrack < 0) {
                Log.e(TAG, "No video track in " + path);
                // Returning inside the try still runs the finally, which releases the extractor
                // and deletes the empty output file.
                return null;
            }

            MediaFormat inputFormat = extractor.getTrackFormat(videoTrack);
            int width = inputFormat.getInteger(MediaFormat.KEY_WIDTH);
            int height = inputFormat.getInteger(MediaFormat.KEY_HEIGHT);
            int rotation = 0;
            int sourceBitRate = 0;
            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
            try {
                retriever.setDataSource(path);
                // Missing or non-numeric metadata reads as 0: a rotation of 0 adds no turn, and a
                // bit rate of 0 rules out the copy below.
                rotation = parseInt(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION));
                sourceBitRate = parseInt(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_BITRATE));
            } catch (RuntimeException e) {
                Log.w(TAG, "No metadata for " + path, e);
            } finally {
                retriever.release();
            }

            // Already small: re-encoding would only lose quality, so a copy is uploaded (callers delete what they upload).
            if (Math.max(width, height) <= MAX_SIDE && sourceBitRate > 0 && sourceBitRate <= VIDEO_BIT_RATE) {
                try (FileChannel in = new FileInputStream(path).getChannel(); FileChannel out = new FileOutputStream(output).getChannel()) {
                    // A single transferFrom may move fewer bytes than asked, so success requires
                    // the whole source size to have been moved; otherwise null is returned and the
                    // finally deletes the copy.
                    success = out.transferFrom(in, 0, in.size()) == in.size();
                }
                return success ? output.getPath() : null;
            }

            // The scale never goes above 1, so small videos are not enlarged. Example: 1920x1080
            // gives scale 640/1920, so 640x360, and rounding to multiples of 16 makes it 640x368.
            float scale = Math.min(1f, (float) MAX_SIDE / Math.max(width, height));
            int outWidth = roundTo16(width * scale);
            int outHeight = roundTo16(height * scale);
            // 25 fps is used when the track states no frame rate.
            int frameRate = inputFormat.containsKey(MediaFormat.KEY_FRAME_RATE)
                    ? inputFormat.getInteger(MediaFormat.KEY_FRAME_RATE) : DEFAULT_FRAME_RATE;

            MediaFormat outputFormat = MediaFormat.createVideoFormat(OUTPUT_MIME, outWidth, outHeight);
            // The flexible YUV color format lets the encoder's input buffers be used as Image
            // objects through getInputImage, which scaleFrame writes into.
            outputFormat.setInteger(MediaFormat.KEY_COLOR_FORMAT,
                    MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420Flexible);
            outputFormat.setInteger(MediaFormat.KEY_BIT_RATE, VIDEO_BIT_RATE);
            outputFormat.setInteger(MediaFormat.KEY_FRAME_RATE, frameRate);
            outputFormat.setInteger(MediaFormat.KEY_I_FRAME_INTERVAL, I_FRAME_INTERVAL);

            MediaCodecList codecList = new MediaCodecList(MediaCodecList.REGULAR_CODECS);
            String encoderName = codecList.findEncoderForFormat(outputFormat);
            String decoderName = codecList.findDecoderForFormat(withoutFrameRate(inputFormat));
            // Without both codecs the method returns null, and the finally deletes the output
            // file.
            if (encoderName == null || decoderName == null) {
                Log.e(TAG, "This device has no codec to compress the video (encoder "
                        + encoderName + ", decoder " + decoderName + ")");
                return null;
            }

            // Asks the decoder for flexible YUV output so each decoded frame can be read as an
            // Image through getOutputImage.
            inputFormat.setInteger(MediaFormat.KEY_COLOR_FORMAT,
                    MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420Flexible);
            decoder = MediaCodec.createByCodecName(decoderName);
            // A null surface makes the decoder hand back frames in buffers.
            decoder.configure(inputFormat, null, null, 0);
            encoder = MediaCodec.createByCodecName(encoderName);
            encoder.configure(outputFormat, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE);
            decoder.start();
            encoder.start();

            muxer = new MediaMuxer(output.getPath(), MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4);
            // Frames are encoded in their stored orientation, so the source rotation is kept as a
            // hint for players.
            muxer.setOrientationHint(rotation);

            // The audio format is fetched before transcoding because drainEncoder must add the
            // audio track before it starts the muxer.
            MediaFormat audioFormat = audioTrack >= 0 ? extractor.getTrackFormat(audioTrack) : null;
            transcodeVideo(extractor, videoTrack, decoder, encoder, muxer, audioFormat);
            if (audioFormat != null) {
                copyAudio(extractor, audioTrack, muxer, audioFormat);
            }
            // If the encoder never reported a format, the muxer was never started; throwing sends
            // this case to the catch, and the output is deleted.
            if (!muxerStarted) {
                throw new IllegalStateException("The encoder produced no video");
            }
            muxer.stop();
            // Cleared so release does not try to stop the muxer a second time.
            muxerStarted = false;
            success = true;
        } catch (Exception e) {
            Log.e(TAG, "Video compression failed for " + path, e);
        } finally {
            // Runs on every exit, including the early returns, so codecs, muxer and extractor are
            // always released.
            release(extractor, decoder, encoder, muxer);
            if (!success) {
                output.delete();
            }
        }
        return success ? output.getPath() : null;
    }

    // The muxer's tracks, set once the encoder reports its output format.
    private int muxerVideoTrack = -1, muxerAudioTrack = -1;
    /**
     * True from muxer.start until the muxer is stopped; copyAudio and release read it.
     */
    private boolean muxerStarted;

    private void transcodeVideo(MediaExtractor extractor, int track, MediaCodec decoder,
                                MediaCodec encoder, MediaMuxer muxer, MediaFormat audioFormat) {
        // These fields outlive a call, so each conversion starts from a clean state.
        muxerVideoTrack = -1;
        muxerAudioTrack = -1;
        muxerStarted = false;
        extractor.selectTrack(track);
        MediaCodec.BufferInfo decodeInfo = new MediaCodec.BufferInfo();
        MediaCodec.BufferInfo encodeInfo = new MediaCodec.BufferInfo();
        boolean inputDone = false, decodeDone = false, encodeDone = false;

        // Each pass feeds the decoder, moves at most one decoded frame into the encoder and drains
        // the encoder; the loop ends only when the encoder emits its end-of-stream buffer.
        while (!encodeDone) {
            // Feed compressed samples to the decoder.
            if (!inputDone) {
                // A negative index means no input buffer is free yet; the next pass tries again.
                int inIndex = decoder.dequeueInputBuffer(TIMEOUT_US);
                if (inIndex >= 0) {
                    ByteBuffer buffer = decoder.getInputBuffer(inIndex);
                    int size = extractor.readSampleData(buffer, 0);
                    // A negative sample size means the track has no more samples, so an empty
                    // end-of-stream buffer is queued instead.
                    if (size < 0) {
                        decoder.queueInputBuffer(inIndex, 0, 0, 0, MediaCodec.BUFFER_FLAG_END_OF_STREAM);
                        inputDone = true;
                    } else {
                        decoder.queueInputBuffer(inIndex, 0, size, extractor.getSampleTime(), 0);
                        extractor.advance();
                    }
                }
            }

            // Move decoded frames, scaled, into the encoder.
            if (!decodeDone) {
                // Negative results, such as a format change or no frame ready, are ignored, and
                // the next pass tries again.
                int outIndex = decoder.dequeueOutputBuffer(decodeInfo, TIMEOUT_US);
                if (outIndex >= 0) {
                    boolean end = (decodeInfo.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0;
                    // Empty buffers, such as a bare end-of-stream buffer, carry no frame and are
                    // not encoded.
                    if (decodeInfo.size > 0) {
                        Image frame = decoder.getOutputImage(outIndex);
                        int encIndex = -1;
                        // Waits for a free encoder input buffer; draining the encoder's output
                        // meanwhile frees input buffers, so neither codec is left waiting on the
                        // other.
                        while (encIndex < 0) {
                            encIndex = encoder.dequeueInputBuffer(TIMEOUT_US);
                            if (encIndex < 0) {
                                drainEncoder(encoder, encodeInfo, muxer, audioFormat);
                            }
                        }
                        Image target = encoder.getInputImage(encIndex);
                        if (frame == null || target == null) {
                            // The codecs do not share frames as YUV images: no honest output.
                            throw new IllegalStateException("Codec frames are not readable as YUV images");
                        }
                        // The decoder's timestamp is passed on, so the output keeps the source
                        // timing.
                        int size = scaleFrame(frame, target);
                        encoder.queueInputBuffer(encIndex, 0, size, decodeInfo.presentationTimeUs, 0);
                    }
                    // Released only after scaling, because the frame Image reads from this buffer.
                    decoder.releaseOutputBuffer(outIndex, false);
                    if (end) {
                        int encIndex = -1;
                        while (encIndex < 0) {
                            encIndex = encoder.dequeueInputBuffer(TIMEOUT_US);
                            if (encIndex < 0) {
                                drainEncoder(encoder, encodeInfo, muxer, audioFormat);
                            }
                        }
                        // Tells the encoder that no more frames will come; it then flushes its
                        // last frames and marks the end, which drainEncoder reports as true.
                        encoder.queueInputBuffer(encIndex, 0, 0, 0, MediaCodec.BUFFER_FLAG_END_OF_STREAM);
                        decodeDone = true;
                    }
                }
            }

            encodeDone = drainEncoder(encoder, encodeInfo, muxer, audioFormat);
        }
        // Unselected so the later audio read returns only audio samples.
        extractor.unselectTrack(track);
    }

    /**
     * Writes whatever the encoder has ready to the muxer; returns true at the end of the stream.
     */
    private boolean drainEncoder(MediaCodec encoder, MediaCodec.BufferInfo info, MediaMuxer muxer,
                                 MediaFormat audioFormat) {
        while (true) {
            // Loops until nothing is ready (returns false) or the end of the stream (returns
            // true); other negative codes just loop again.
            int index = encoder.dequeueOutputBuffer(info, TIMEOUT_US);
            if (index == MediaCodec.INFO_TRY_AGAIN_LATER) {
                return false;
            } else if (index == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) {
                if (muxerStarted) {
                    // The muxer takes tracks only before it starts, so a second format cannot be
                    // added once it is running.
                    throw new IllegalStateException("Encoder format changed twice");
                }
                muxerVideoTrack = muxer.addTrack(encoder.getOutputFormat());
                if (audioFormat != null) {
                    // Both tracks are added here because MediaMuxer takes tracks only before
                    // start, and start needs the encoder's real output format.
                    muxerAudioTrack = muxer.addTrack(audioFormat);
                }
                muxer.start();
                muxerStarted = true;
            } else if (index >= 0) {
                ByteBuffer data = encoder.getOutputBuffer(index);
                boolean config = (info.flags & MediaCodec.BUFFER_FLAG_CODEC_CONFIG) != 0;
                // Codec-config buffers are skipped because that data already travels in the output
                // format passed to addTrack.
                if (!config && info.size > 0 && data != null) {
                    if (!muxerStarted) {
                        throw new IllegalStateException("Encoder output before its format");
                    }
                    // Limits the write to the valid bytes of this buffer.
                    data.position(info.offset);
                    data.limit(info.offset + info.size);
                    muxer.writeSampleData(muxerVideoTrack, data, info);
                }
                encoder.releaseOutputBuffer(index, false);
                if ((info.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0) {
                    return true;
                }
            }
        }
    }

    private void copyAudio(MediaExtractor extractor, int track, MediaMuxer muxer, MediaFormat format) {
        // Nothing is written when the muxer never started or no audio track was added.
        if (!muxerStarted || muxerAudioTrack < 0) {
            return;
        }
        // The buffer must hold one whole sample; 256 KiB (262,144 bytes) is used when the track
        // states no maximum.
        int maxSize = format.containsKey(MediaFormat.KEY_MAX_INPUT_SIZE)
                ? format.getInteger(MediaFormat.KEY_MAX_INPUT_SIZE) : 256 * 1024;
        ByteBuffer buffer = ByteBuffer.allocate(maxSize);
        MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
        extractor.selectTrack(track);
        // Starts reading the audio from its beginning.
        extractor.seekTo(0, MediaExtractor.SEEK_TO_CLOSEST_SYNC);
        while (true) {
            int size = extractor.readSampleData(buffer, 0);
            if (size < 0) {
                break;
            }
            info.offset = 0;
            info.size = size;
            info.presentationTimeUs = extractor.getSampleTime();
            // Sync samples are marked as key frames for the muxer; other samples carry no flags.
            info.flags = (extractor.getSampleFlags() & MediaExtractor.SAMPLE_FLAG_SYNC) != 0
                    ? MediaCodec.BUFFER_FLAG_KEY_FRAME : 0;
            muxer.writeSampleData(muxerAudioTrack, buffer, info);
            extractor.advance();
        }
        extractor.unselectTrack(track);
    }

    /**
     * Copies a YUV 4:2:0 frame into the encoder's (smaller) input image, plane by plane, taking
     * the nearest source pixel. Returns the number of bytes the frame takes in the encoder.
     */
    private static int scaleFrame(Image source, Image target) {
        // Only YUV 4:2:0 images are handled; any other format stops the conversion.
        if (source.getFormat() != ImageFormat.YUV_420_888 || target.getFormat() != ImageFormat.YUV_420_888) {
            throw new IllegalStateException("Unexpected frame format " + source.getFormat());
        }
        Rect crop = source.getCropRect();
        int srcWidth = crop.width(), srcHeight = crop.height();
        int dstWidth = target.getWidth(), dstHeight = target.getHeight();
        Image.Plane[] srcPlanes = source.getPlanes();
        Image.Plane[] dstPlanes = target.getPlanes();
        for (int p = 0; p < 3; p++) {
            // In 4:2:0 the two chroma planes have half the width and height of the luma plane, so
            // their coordinates are halved with a shift.
            int shift = p == 0 ? 0 : 1;
            ByteBuffer src = srcPlanes[p].getBuffer();
            ByteBuffer dst = dstPlanes[p].getBuffer();
            // Row and pixel strides are honoured, so both planar and interleaved chroma layouts
            // are read and written correctly.
            int srcRow = srcPlanes[p].getRowStride(), srcPixel = srcPlanes[p].getPixelStride();
            int dstRow = dstPlanes[p].getRowStride(), dstPixel = dstPlanes[p].getPixelStride();
            int left = crop.left >> shift, top = crop.top >> shift;
            int sw = srcWidth >> shift, sh = srcHeight >> shift;
            int dw = dstWidth >> shift, dh = dstHeight >> shift;
            for (int y = 0; y < dh; y++) {
                // Nearest source row by integer division. Example: 1080 luma rows into 368 gives
                // row 1 from 1080/368 = 2 and row 367 from 396,360/368 = 1077.
                int sy = top + y * sh / dh;
                int srcBase = sy * srcRow;
                int dstBase = y * dstRow;
                for (int x = 0; x < dw; x++) {
                    int sx = left + x * sw / dw;
                    // Absolute get and put leave both buffers' positions untouched.
                    dst.put(dstBase + x * dstPixel, src.get(srcBase + sx * srcPixel));
                }
            }
        }
        // A 4:2:0 frame takes 1.5 bytes per pixel, e.g. 640x368 gives 353,280 bytes.
        return dstWidth * dstHeight * 3 / 2;
    }

    /**
     * The copy keeps only the MIME type and the dimensions.
     */
    private static MediaFormat withoutFrameRate(MediaFormat format) {
        // findDecoderForFormat rejects formats that carry a frame rate on API 21.
        MediaFormat copy = MediaFormat.createVideoFormat(format.getString(MediaFormat.KEY_MIME),
                format.getInteger(MediaFormat.KEY_WIDTH), format.getInteger(MediaFormat.KEY_HEIGHT));
        return copy;
    }

    private static File createOutputFile() {
        // The output goes into a subfolder of the shared Movies directory, or into the Java temp
        // directory when that folder cannot be created.
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES),
                "CompressedVideos");
        if (!dir.exists() && !dir.mkdirs()) {
            dir = new File(System.getProperty("java.io.tmpdir"));
        }
        // The name is made unique by the current time in milliseconds.
        File file = new File(dir, "VID_" + System.currentTimeMillis() + ".mp4");
        Log.d(TAG, "Compressing into " + file.getPath());
        return file;
    }

    private static int roundTo16(float value) {
        // Rounds to the nearest multiple of 16, with a floor of 16: 360 becomes 368 and 5 becomes
        // 16.
        int rounded = Math.round(value / 16f) * 16;
        return Math.max(16, rounded);
    }

    private static int parseInt(String value) {
        try {
            // Null and non-numeric values give 0; surrounding spaces are trimmed first.
            return value == null ? 0 : Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private void release(MediaExtractor extractor, MediaCodec decoder, MediaCodec encoder, MediaMuxer muxer) {
        // Each step runs even if an earlier one fails, so every resource gets released.
        try {
            extractor.release();
        } catch (Exception ignored) {
        }
        if (decoder != null) {
            try {
                // A failing stop is ignored, so release is still called.
                decoder.stop();
            } catch (Exception ignored) {
            }
            decoder.release();
        }
        if (encoder != null) {
            try {
                encoder.stop();
            } catch (Exception ignored) {
            }
            encoder.release();
        }
        if (muxer != null) {
            try {
                // Only a started muxer is stopped, since stopping one that never started throws.
                if (muxerStarted) {
                    muxer.stop();
                }
            } catch (Exception ignored) {
            }
            try {
                muxer.release();
            } catch (Exception ignored) {
            }
        }
        // Cleared so the next conversion starts with the muxer marked as not started.
        muxerStarted = false;
    }
}
