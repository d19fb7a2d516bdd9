/*
 * Stand-in for the image reader a device's camera writes its still shots into (the surface of
 * CameraX's ImageCapture pipeline): CameraStandIn's camera makes each shot a JPEG of the sensor's
 * picture at the reader's size, and CameraX takes it from here as from a real reader.
 */
package stubcamera;

import android.graphics.ImageFormat;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.SurfaceTexture;
import android.media.Image;
import android.os.SystemClock;
import android.view.Surface;

import androidx.camera.core.ImageInfo;
import androidx.camera.core.ImageProxy;
import androidx.camera.core.ImmutableImageInfo;
import androidx.camera.core.impl.ImageReaderProxy;
import androidx.camera.core.impl.TagBundle;
import androidx.exifinterface.media.ExifInterface;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.file.Files;
import java.util.ArrayDeque;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.Executor;

import javax.imageio.ImageIO;

final class ShotReader implements ImageReaderProxy {

    private static final Map<Surface, ShotReader> READERS = new WeakHashMap<>();

    private final int width;
    private final int height;
    private final int format;
    private final int maxImages;
    private final Surface surface = new Surface(new SurfaceTexture(false));
    private final ArrayDeque<ImageProxy> images = new ArrayDeque<>();
    private OnImageAvailableListener listener;
    private Executor executor;

    ShotReader(int width, int height, int format, int maxImages, long usage) {
        this.width = width;
        this.height = height;
        this.format = format;
        this.maxImages = maxImages;
        synchronized (READERS) {
            READERS.put(surface, this);
        }
    }

    static ShotReader of(Surface surface) {
        synchronized (READERS) {
            return surface == null ? null : READERS.get(surface);
        }
    }

    /** The sensor's picture, as a JPEG shot turned by rotation degrees in its EXIF, is queued and the listener told. */
    void shoot(int rotation) {
        if (format != ImageFormat.JPEG) throw new IllegalStateException("the stand-in camera shoots JPEG only, not " + format);
        ImageProxy image = new Shot(jpeg(width, height, rotation), width, height);
        OnImageAvailableListener heard;
        Executor on;
        synchronized (this) {
            images.add(image);
            heard = listener;
            on = executor;
        }
        if (heard != null) on.execute(() -> heard.onImageAvailable(this));
    }

    /** A landscape scene: sky over a roof, so which way the picture is turned shows. */
    private static byte[] jpeg(int width, int height, int rotation) {
        BufferedImage picture = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        Graphics2D canvas = picture.createGraphics();
        canvas.setColor(new Color(0x87, 0xCE, 0xEB));
        canvas.fillRect(0, 0, width, height / 2);
        canvas.setColor(new Color(0x8B, 0x45, 0x13));
        canvas.fillRect(0, height / 2, width, height - height / 2);
        canvas.dispose();
        try {
            File shot = File.createTempFile("shot", ".jpg");
            ImageIO.write(picture, "jpg", shot);
            ExifInterface exif = new ExifInterface(shot);
            exif.setAttribute(ExifInterface.TAG_ORIENTATION, String.valueOf(rotation == 90 ? ExifInterface.ORIENTATION_ROTATE_90
                    : rotation == 180 ? ExifInterface.ORIENTATION_ROTATE_180
                    : rotation == 270 ? ExifInterface.ORIENTATION_ROTATE_270 : ExifInterface.ORIENTATION_NORMAL));
            exif.saveAttributes();
            byte[] bytes = Files.readAllBytes(shot.toPath());
            shot.delete();
            return bytes;
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public synchronized ImageProxy acquireLatestImage() {
        ImageProxy latest = null;
        while (!images.isEmpty()) {
            if (latest != null) latest.close();
            latest = images.poll();
        }
        return latest;
    }

    @Override
    public synchronized ImageProxy acquireNextImage() {
        return images.poll();
    }

    @Override
    public void close() {
        synchronized (READERS) {
            READERS.remove(surface);
        }
        surface.release();
    }

    @Override
    public int getHeight() {
        return height;
    }

    @Override
    public int getWidth() {
        return width;
    }

    @Override
    public int getImageFormat() {
        return format;
    }

    @Override
    public int getMaxImages() {
        return maxImages;
    }

    @Override
    public Surface getSurface() {
        return surface;
    }

    @Override
    public synchronized void setOnImageAvailableListener(OnImageAvailableListener listener, Executor executor) {
        this.listener = listener;
        this.executor = executor;
    }

    @Override
    public synchronized void clearOnImageAvailableListener() {
        listener = null;
        executor = null;
    }

    /** One JPEG shot: its bytes are the single plane, as a camera's JPEG image has them. */
    private static final class Shot implements ImageProxy {
        private final ByteBuffer bytes;
        private final int width;
        private final int height;
        private final ImageInfo info = ImmutableImageInfo.create(TagBundle.emptyBundle(),
                SystemClock.uptimeMillis() * 1_000_000L, 0, new Matrix(), 0);
        private Rect crop;

        Shot(byte[] jpeg, int width, int height) {
            this.bytes = ByteBuffer.wrap(jpeg);
            this.width = width;
            this.height = height;
            this.crop = new Rect(0, 0, width, height);
        }

        @Override
        public void close() {
        }

        @Override
        public Rect getCropRect() {
            return crop;
        }

        @Override
        public void setCropRect(Rect rect) {
            crop = rect == null ? new Rect(0, 0, width, height) : rect;
        }

        @Override
        public int getFormat() {
            return ImageFormat.JPEG;
        }

        @Override
        public int getHeight() {
            return height;
        }

        @Override
        public int getWidth() {
            return width;
        }

        @Override
        public PlaneProxy[] getPlanes() {
            return new PlaneProxy[]{new PlaneProxy() {
                @Override
                public int getRowStride() {
                    return 0;
                }

                @Override
                public int getPixelStride() {
                    return 0;
                }

                @Override
                public ByteBuffer getBuffer() {
                    return bytes;
                }
            }};
        }

        @Override
        public ImageInfo getImageInfo() {
            return info;
        }

        @Override
        public Image getImage() {
            return null;
        }
    }
}
