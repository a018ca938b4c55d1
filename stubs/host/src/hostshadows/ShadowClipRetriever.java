/*
 * Host side: the phone's media retriever for the clips its camera recorded. Robolectric's
 * ShadowMediaMetadataRetriever gives frames and metadata only for the data sources it was told
 * of; a real retriever decodes the file it is pointed at, wherever the app copied the clip to.
 * Here the camera app (host.PhoneApps) tells the clip's content and frame when it records it, and
 * a retriever pointed at a file with that content is given the clip's frame (at the middle of the
 * clip, where thumbnails are taken) and its metadata: width, height, duration.
 * Enabled for every run in src/test/resources/robolectric.properties.
 */
package hostshadows;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HexFormat;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;

@Implements(MediaMetadataRetriever.class)
public class ShadowClipRetriever extends ShadowMediaMetadataRetriever {

    private static final long DURATION_MS = 1000;
    private static final Map<String, Bitmap> CLIPS = new ConcurrentHashMap<>();

    /** The camera recorded this clip, showing this frame. */
    public static void recorded(byte[] clip, Bitmap frame) {
        CLIPS.put(digest(clip), frame);
    }

    @Implementation
    @Override
    protected void setDataSource(String path) {
        File file = new File(path);
        try {
            Bitmap frame = file.isFile() ? CLIPS.get(digest(Files.readAllBytes(file.toPath()))) : null;
            if (frame != null) {
                addMetadata(path, MediaMetadataRetriever.METADATA_KEY_HAS_VIDEO, "yes");
                addMetadata(path, MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, String.valueOf(frame.getWidth()));
                addMetadata(path, MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, String.valueOf(frame.getHeight()));
                addMetadata(path, MediaMetadataRetriever.METADATA_KEY_DURATION, String.valueOf(DURATION_MS));
                addFrame(path, DURATION_MS * 1000 / 2, frame);
            }
        } catch (IOException e) {
            // unreadable: no frame, as a real retriever gives none
        }
        super.setDataSource(path);
    }

    private static String digest(byte[] content) {
        try {
            return HexFormat.of().formatHex(MessageDigest.getInstance("SHA-256").digest(content));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    @Resetter
    public static void reset() {
        CLIPS.clear();
        ShadowMediaMetadataRetriever.reset();
    }
}
