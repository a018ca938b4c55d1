/*
 * Host side: stands in for the phone's PDF renderer (android.graphics.pdf.PdfRenderer), which
 * Robolectric has no shadow for, so that the app's own code that turns PDFs into bitmaps runs
 * unchanged on the phone. The document is read and its pages are drawn by Apache PDFBox. On every
 * phone: registered in src/test/resources/robolectric.properties.
 */
package hostshadows;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.pdf.PdfRenderer;
import android.os.ParcelFileDescriptor;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.common.PDRectangle;
import org.apache.pdfbox.rendering.PDFRenderer;
import org.apache.pdfbox.rendering.RenderDestination;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.awt.AlphaComposite;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.geom.AffineTransform;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Loads everything readable from the descriptor into a PDFBox document at construction and draws
 * pages with PDFBox. PdfRenderer.Page objects come from the Page class's own constructor, so each
 * ShadowPage keeps the renderer's shadow and its page index, and both objects read the shared
 * document and currentPage fields to tell when they are closed.
 */
@Implements(PdfRenderer.class)
public class ShadowPdfRenderer {

    @RealObject
    private PdfRenderer realRenderer;

    private InputStream input;
    private PDDocument document;
    private PDFRenderer pageRenderer;
    private PdfRenderer.Page currentPage;

    @Implementation
    protected void __constructor__(ParcelFileDescriptor input) throws IOException {
        if (input == null) {
            throw new NullPointerException("File descriptor cannot be null!");
        }
        // The renderer owns the descriptor from here on; close() closes it.
        this.input = new FileInputStream(input.getFileDescriptor());
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = this.input.read(buffer)) != -1; ) {
            bytes.write(buffer, 0, n);
        }
        try {
            document = PDDocument.load(bytes.toByteArray());
        } catch (IOException e) {
            throw new IOException("file not in PDF format or corrupted", e);
        }
        pageRenderer = new PDFRenderer(document);
    }

    @Implementation
    protected int getPageCount() {
        throwIfClosed();
        return document.getNumberOfPages();
    }

    @Implementation
    protected PdfRenderer.Page openPage(int index) {
        throwIfClosed();
        if (currentPage != null) {
            throw new IllegalStateException("Current page not closed");
        }
        if (index < 0 || index >= document.getNumberOfPages()) {
            throw new IllegalArgumentException("Invalid page index");
        }
        currentPage = ReflectionHelpers.callConstructor(PdfRenderer.Page.class,
                ClassParameter.from(PdfRenderer.class, realRenderer),
                ClassParameter.from(int.class, index));
        return currentPage;
    }

    @Implementation
    protected void close() {
        throwIfClosed();
        if (currentPage != null) {
            currentPage.close();
        }
        try {
            document.close();
            input.close();
        } catch (IOException e) {
            // Closing is best effort, as on the phone.
        }
        document = null;
    }

    private void throwIfClosed() {
        if (document == null) {
            throw new IllegalStateException("Already closed");
        }
    }

    /**
     * Stands in for PdfRenderer.Page: size in points and drawing into a bitmap.
     */
    @Implements(PdfRenderer.Page.class)
    public static class ShadowPage {

        private ShadowPdfRenderer renderer;
        private int index;
        private boolean closed;

        @Implementation
        protected void __constructor__(PdfRenderer outer, int index) {
            this.renderer = Shadow.extract(outer);
            this.index = index;
        }

        @Implementation
        protected int getIndex() {
            return index;
        }

        @Implementation
        protected int getWidth() {
            return Math.round(orientedSize()[0]);
        }

        @Implementation
        protected int getHeight() {
            return Math.round(orientedSize()[1]);
        }

        /**
         * Draws the page over the bitmap's pixels. Without a transform the page is stretched to
         * the clip (or the whole bitmap); the transform maps page points to bitmap pixels.
         */
        @Implementation
        protected void render(Bitmap destination, Rect destClip, Matrix transform, int renderMode) {
            throwIfClosed();
            if (destination.getConfig() != Bitmap.Config.ARGB_8888) {
                throw new IllegalArgumentException("Unsupported pixel format");
            }
            if (renderMode != PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY
                    && renderMode != PdfRenderer.Page.RENDER_MODE_FOR_PRINT) {
                throw new IllegalArgumentException("Unsupported render mode");
            }

            int width = destination.getWidth();
            int height = destination.getHeight();
            // Unlike PdfRenderer, which throws IllegalArgumentException when destClip reaches
            // outside the destination bitmap, this stub accepts any clip.
            Rect clip = destClip != null ? destClip : new Rect(0, 0, width, height);

            AffineTransform pageToBitmap;
            // PdfRenderer rejects a transform that is not affine with IllegalArgumentException;
            // this stub takes only the affine entries of whatever matrix it is given and never
            // checks.
            if (transform != null) {
                float[] v = new float[9];
                transform.getValues(v);
                pageToBitmap = new AffineTransform(v[Matrix.MSCALE_X], v[Matrix.MSKEW_Y], v[Matrix.MSKEW_X],
                        v[Matrix.MSCALE_Y], v[Matrix.MTRANS_X], v[Matrix.MTRANS_Y]);
            } else {
                float[] size = orientedSize();
                pageToBitmap = new AffineTransform(clip.width() / size[0], 0, 0, clip.height() / size[1], clip.left, clip.top);
            }

            try {
                BufferedImage page = new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB);
                Graphics2D pageGraphics = page.createGraphics();
                pageGraphics.setBackground(new Color(0, 0, 0, 0));
                pageGraphics.clipRect(clip.left, clip.top, clip.width(), clip.height());
                pageGraphics.transform(pageToBitmap);
                renderer.pageRenderer.renderPageToGraphics(index, pageGraphics, 1f, 1f,
                        renderMode == PdfRenderer.Page.RENDER_MODE_FOR_PRINT ? RenderDestination.PRINT : RenderDestination.VIEW);
                pageGraphics.dispose();

                // The page is laid over what the bitmap already holds.
                int[] pixels = new int[width * height];
                destination.getPixels(pixels, 0, width, 0, 0, width, height);
                BufferedImage result = new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB);
                result.setRGB(0, 0, width, height, pixels, 0, width);
                Graphics2D resultGraphics = result.createGraphics();
                resultGraphics.setComposite(AlphaComposite.SrcOver);
                resultGraphics.drawImage(page, 0, 0, null);
                resultGraphics.dispose();
                result.getRGB(0, 0, width, height, pixels, 0, width);
                destination.setPixels(pixels, 0, width, 0, 0, width, height);
            } catch (IOException e) {
                throw new IllegalStateException("Cannot render page " + index, e);
            }
        }

        @Implementation
        protected void close() {
            throwIfClosed();
            closed = true;
            renderer.currentPage = null;
        }

        /**
         * @return width and height in points as shown, that is after the page's rotation
         */
        private float[] orientedSize() {
            PDPage page = renderer.document.getPage(index);
            PDRectangle box = page.getCropBox();
            boolean turned = page.getRotation() % 180 != 0;
            return turned ? new float[]{box.getHeight(), box.getWidth()} : new float[]{box.getWidth(), box.getHeight()};
        }

        private void throwIfClosed() {
            if (closed || renderer.document == null) {
                throw new IllegalStateException("Already closed");
            }
        }
    }
}
