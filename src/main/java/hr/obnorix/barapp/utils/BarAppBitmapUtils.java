/*
 * Turns image files and PDF documents into size-limited bitmaps or JPEG bytes. The image paths
 * first read only the file bounds, pick a subsampling factor from them, and then decode. The JPEG
 * path also scales to a resolution tier, applies the EXIF rotation and lowers quality until a size
 * limit is met. Both PDF paths render each page into a bitmap inside an RxJava Single, crop it at
 * its first pure red pixel, flatten transparency onto white and drop blank pages.
 * getBitmapFromBitmapArraySingle can then stack such a list into one tall bitmap; it fails on an
 * empty list.
 */
package hr.obnorix.barapp.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.pdf.PdfRenderer;
import android.os.ParcelFileDescriptor;
import android.util.Log;
import android.util.TypedValue;

import androidx.exifinterface.media.ExifInterface;

import hr.obnorix.barapp.exceptions.BarAppPrintException;

import io.reactivex.Single;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class BarAppBitmapUtils {

    private static final String TAG = BarAppBitmapUtils.class.getName();

    private BarAppBitmapUtils() {
    }


    /**
     * Returns JPEG bytes of the image at filePath, shrunk to fit the tier named by
     * allowedResolution. If maxAllowedSizeInKb is set and positive, the image is re-encoded at
     * falling quality until it fits. Returns null when even quality 0 stays over the limit.
     */
    public static byte[] getCompressedBitmapByteArray(String filePath, String allowedResolution, String maxAllowedSizeInKb) throws IOException {
        byte[] byteArray = null;

        // Chose the most appropriate resolution
        Log.d(TAG, "Getting best allowed resolution...");
        float maxResolutionHeight = 0;
        float maxResolutionWidth = 0;
        // Tiers are width by height in portrait. An unknown string falls back to 720 by 1280,
        // while a null string throws NullPointerException from the switch.
        switch (allowedResolution) {
            case "240":
                maxResolutionHeight = 352;
                maxResolutionWidth = 240;
                break;
            case "360":
                maxResolutionHeight = 480;
                maxResolutionWidth = 360;
                break;
            case "480":
                maxResolutionHeight = 858;
                maxResolutionWidth = 480;
                break;
            case "720":
                maxResolutionHeight = 1280;
                maxResolutionWidth = 720;
                break;
            case "1080":
                maxResolutionHeight = 1920;
                maxResolutionWidth = 1080;
                break;
            case "2160":
                maxResolutionHeight = 3860;
                maxResolutionWidth = 2160;
                break;
            default:
                maxResolutionHeight = 1280;
                maxResolutionWidth = 720;
                break;
        }

        // Read only the image bounds
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Bounds-only decode: no pixels are allocated, only outWidth and outHeight are filled, so
        // the target size can be worked out before the real decode.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(filePath, options);

        int actualImageHeight = options.outHeight;
        int actualImageWidth = options.outWidth;
        float actualImageRatio = actualImageWidth / (float) actualImageHeight;

        float maxImageRatio = maxResolutionWidth / maxResolutionHeight;

        Log.d(TAG, "Getting the scaled image width and height...");
        // Only images larger than the tier are shrunk; a smaller image keeps its size and is never
        // enlarged. A narrower aspect than the tier is fitted by height, a wider one by width.
        // Example with tier 720: 3000 wide by 4000 high has ratio 0.75, above 720 / 1280 = 0.5625,
        // so height becomes 720 / 3000 * 4000 = 960 and width 720.
        if (actualImageHeight > maxResolutionHeight || actualImageWidth > maxResolutionWidth) {
            if (actualImageRatio < maxImageRatio) {
                actualImageWidth = (int) ((maxResolutionHeight / actualImageHeight) * actualImageWidth);
                actualImageHeight = (int) maxResolutionHeight;
            } else if (actualImageRatio > maxImageRatio) {
                actualImageHeight = (int) ((maxResolutionWidth / actualImageWidth) * actualImageHeight);
                actualImageWidth = (int) maxResolutionWidth;
            } else {
                actualImageHeight = (int) maxResolutionHeight;
                actualImageWidth = (int) maxResolutionWidth;
            }
        }

        Log.d(TAG, "Setting the BitmapFactory options...");
        // options still holds the original bounds here, which calculateInSampleSize reads. For
        // 3000 by 4000 into 720 by 960 it returns 4.
        options.inSampleSize = calculateInSampleSize(options, actualImageWidth, actualImageHeight);
        options.inJustDecodeBounds = false;
        options.inDither = false;
        options.inTempStorage = new byte[16 * 1024];

        // Create a bitmap with the given options
        Bitmap bitmap = BitmapFactory.decodeFile(filePath, options);

        // Blank target of the exact computed size; the subsampled decode is drawn into it below.
        Bitmap scaledBitmap = Bitmap.createBitmap(actualImageWidth, actualImageHeight, Bitmap.Config.ARGB_8888);

        // Scale the image with the given height and width
        float scaleX = actualImageWidth / (float) options.outWidth;
        // After the full decode, outWidth and outHeight hold the subsampled size. These factors
        // therefore map the decoded bitmap onto the target: a 750 by 1000 decode for a 720 by 960
        // target gives 0.96 on both axes.
        float scaleY = actualImageHeight / (float) options.outHeight;
        float middleX = actualImageWidth / 2.0f;
        float middleY = actualImageHeight / 2.0f;

        Log.d(TAG, "Creating the scaled image with the given options, height and width...");
        Matrix scaleMatrix = new Matrix();
        // Scaling about the centre, together with drawing the bitmap centred on that same point,
        // makes the scaled image cover the target exactly from edge to edge.
        scaleMatrix.setScale(scaleX, scaleY, middleX, middleY);

        Canvas canvas = new Canvas(scaledBitmap);
        canvas.setMatrix(scaleMatrix);
        // FILTER_BITMAP_FLAG smooths the pixels while they are scaled down.
        canvas.drawBitmap(bitmap, middleX - bitmap.getWidth() / 2.0f, middleY - bitmap.getHeight() / 2.0f, new Paint(Paint.FILTER_BITMAP_FLAG));

        ExifInterface exif = new ExifInterface(filePath);
        // A missing orientation tag reads as 0. Any value other than the three rotations leaves
        // the matrix as identity, so the bitmap is copied unrotated.
        int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, 0);
        Matrix rotationMatrix = new Matrix();
        if (orientation == ExifInterface.ORIENTATION_ROTATE_90) {
            rotationMatrix.postRotate(90);
        } else if (orientation == ExifInterface.ORIENTATION_ROTATE_180) {
            rotationMatrix.postRotate(180);
        } else if (orientation == ExifInterface.ORIENTATION_ROTATE_270) {
            rotationMatrix.postRotate(270);
        }
        // A 90 or 270 degree rotation swaps the width and height of the result.
        scaledBitmap = Bitmap.createBitmap(scaledBitmap, 0, 0, scaledBitmap.getWidth(), scaledBitmap.getHeight(), rotationMatrix, true);

        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        // First encode at full quality; when no limit applies, these bytes are returned as they
        // are.
        scaledBitmap.compress(Bitmap.CompressFormat.JPEG, 100 /* Quality */, stream);

        byteArray = stream.toByteArray();

        Log.d(TAG, "Compressing the image until the given max allowed size in KB...");
        if (maxAllowedSizeInKb != null) {
            // The parsed number is compared directly with the encoded byte count. For example,
            // "200" keeps lowering quality until the JPEG is at most 200 bytes. A non-numeric
            // string throws NumberFormatException.
            long maxAllowedSizeInBytes = Long.parseLong(maxAllowedSizeInKb);
            // A zero or negative limit skips re-encoding and keeps the quality-100 bytes.
            if (maxAllowedSizeInBytes > 0) {
                int quality = 100;

                // loop as long as the byte array is bigger than allowed
                Log.d(TAG, "Starting the quality compression...");
                // Each pass re-encodes the same scaled and rotated bitmap one quality step lower,
                // so at most 100 extra encodes run, from 99 down to 0.
                while (byteArray.length > maxAllowedSizeInBytes) {
                    // decrement the quality every iteration
                    quality --;

                    // safety breaker - reached the limit of image compression rate
                    if (quality < 0) {
                        // Reached only when quality 0 was still too large. The method then returns
                        // null, and callers must handle it.
                        Log.d(TAG, "Reached the quality compression limit...");
                        Log.d(TAG, "Returning null...");
                        //TODO: should we have to return an error instead of a null byte array?
                        byteArray = null;
                        break;
                    }

                    // Overwrite the byte array
                    stream = new ByteArrayOutputStream();
                    scaledBitmap.compress(Bitmap.CompressFormat.JPEG, quality, stream);
                    byteArray = stream.toByteArray();
                }

            }
        }
        Log.d(TAG, "Finished compressing...");

        return byteArray;
    }

    /**
     * Decodes filePath subsampled by a power of two so the result stays at least reqWidth by
     * reqHeight. No exact scaling, rotation or compression is applied, and the decoder's result,
     * null for an undecodable file, is returned as is.
     */
    public static Bitmap decodeSampledBitmapFromResource(String filePath, int reqWidth, int reqHeight) {
        // First decode with inJustDecodeBounds=true to check dimensions
        Log.d(TAG, "Decoding with inJustDecodeBounds=true to check dimensions...");
        final BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(filePath, options);

        // Calculate inSampleSize
        Log.d(TAG, "Calculating inSampleSize...");
        options.inSampleSize = calculateInSampleSizeByPowerOfTwo(options, reqWidth, reqHeight);

        // Decode bitmap with inSampleSize set
        Log.d(TAG, "Decoding bitmap with inSampleSize set...");
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(filePath, options);
    }

    /**
     * Picks a whole-number subsampling factor: the rounded smaller of the two size ratios. It then
     * raises that factor until the subsampled pixel count is at most twice the requested area.
     */
    private static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        // Raw height and width of image
        Log.d(TAG, "Getting raw height and width of image...");
        final int height = options.outHeight;
        final int width = options.outWidth;
        int inSampleSize = 1;

        if (height > reqHeight || width > reqWidth) {
            // Calculate ratios of height and width to requested dimensions
            final int heightRatio = Math.round((float) height / (float) reqHeight);
            // Math.round can give 0 when one side is under half its target. The pixel loop below
            // then lifts it to at least 1, since float division by zero yields infinity.
            final int widthRatio = Math.round((float) width / (float) reqWidth);

            // Choose the smallest ratio as inSampleSize value, this will guarantee a final image with both dimensions larger than or equal to the requested height and width.
            inSampleSize = Math.min(heightRatio, widthRatio);
        }

        // This offers some additional logic in case the image has a strange aspect ratio. For example, a panorama may have a much larger width than height. In these cases the total pixels might still end up being too large to fit into memory.
        final float totalPixels = width * height * 1f;

        // Anything more than 2x the requested pixels we'll sample down further
        final float totalReqPixelsCap = reqWidth * reqHeight * 2f;

        // Calculate the largest inSampleSize value by incrementing inSampleSize by 1 until the optimal number of pixels goes under the required pixel cap.
        Log.d(TAG, "Calculating the largest inSampleSize value incrementing it by 1 until the optimal number of pixel goes under the required pixel cap...");
        // Panorama example: 8000 by 1000 with target 800 by 600 gives min(10, 2) = 2. 8,000,000 /
        // 4 exceeds the 960,000 cap, so the factor rises to 3, where 8,000,000 / 9 = 888,889 fits.
        while (totalPixels / (inSampleSize * inSampleSize) > totalReqPixelsCap) {
            inSampleSize++;
        }

        return inSampleSize;
    }

    /**
     * Doubles the factor while half the image still keeps both sides at or above the request, so
     * the decoded bitmap is not smaller than requested. Example: 3000 wide by 4000 high for 750 by
     * 1000 goes 1, 2, 4 and stops, since 2000 / 4 is below 1000; the result is 750 by 1000.
     */
    private static int calculateInSampleSizeByPowerOfTwo(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        // Raw height and width of image
        Log.d(TAG, "Getting raw height and width of image...");
        final int height = options.outHeight;
        final int width = options.outWidth;
        int inSampleSize = 1;

        if (height > reqHeight || width > reqWidth) {
            final int halfHeight = height / 2;
            final int halfWidth = width / 2;

            // Calculate the largest inSampleSize value that is a power of 2 and keeps both height and width larger than the requested height and width.
            Log.d(TAG, "Calculating the largest inSampleSize value that is a power of 2 and keeps both height and width larger than the requested height and width...");
            while ((halfHeight / inSampleSize) >= reqHeight && (halfWidth / inSampleSize) >= reqWidth) {
                inSampleSize *= 2;
            }
        }

        return inSampleSize;
    }

    private static double getKBFromBytes(long bytes) {
        Log.d(TAG, "Converting bytes to KB...");
        // Long.MIN_VALUE has no positive long, and Math.abs returns it unchanged. Mapping it to
        // Long.MAX_VALUE keeps absBytes non-negative.
        long absBytes = bytes == Long.MIN_VALUE ? Long.MAX_VALUE : Math.abs(bytes);
        if (absBytes < 1024) return bytes;
        long result = absBytes;
        for (int i = 40; i >= 0 && absBytes > 0xfffccccccccccccL >> i; i -= 10) {
            result >>= 10;
        }
        return result * Long.signum(bytes) / 1024.0;
    }


    /**
     * Emits the list of non-blank pages, each rendered in print mode at bitmapWidth by
     * bitmapHeight before cropping. The list may be empty, any failure goes to onError, and the
     * PDF file is not deleted here.
     */
    public static Single<List<Bitmap>> convertPdfIntoBitmapArraySingle(final File tempPdf, final int bitmapWidth, final int bitmapHeight) {
        return Single.create(e -> {
            List<Bitmap> returnList = new ArrayList<>();
            ParcelFileDescriptor fileDescriptor = null;
            PdfRenderer pdfRenderer = null;
            PdfRenderer.Page page = null;
            try {
                Log.d(TAG, "Init PDF renderer...");
                // Opened read-only and closed in the finally block whichever way the try block
                // ends.
                fileDescriptor = ParcelFileDescriptor.open(tempPdf, ParcelFileDescriptor.MODE_READ_ONLY);
                pdfRenderer = new PdfRenderer(fileDescriptor);

                final int pdfPageCount = pdfRenderer.getPageCount();

                // Iterate through all pages
                for (int i = 0; i < pdfPageCount; i++) {
                    Log.d(TAG, "Rendering PDF page " + i + "...");
                    // Each page is closed before the next is opened, since PdfRenderer allows only
                    // one open page at a time. The finally block closes it if rendering throws.
                    page = pdfRenderer.openPage(i);

                    Log.d(TAG, "Creating bitmap for PDF page " + i + "...");
                    //TODO: think about hardcoding the sizes
                    Bitmap bmp = Bitmap.createBitmap(bitmapWidth, bitmapHeight, Bitmap.Config.ARGB_8888);
                    page.render(bmp, null, null, PdfRenderer.Page.RENDER_MODE_FOR_PRINT);

                    Log.d(TAG, "Check if bitmap has to be cropped...");
                    // A marker row keeps only the rows above it, less a five-row margin; -1 leaves
                    // the page at full height.
                    int markerEndOfDocument = getEndOfBitmap(bmp);

                    if (markerEndOfDocument != -1) {
                        Log.d(TAG, "Cropping bitmap...");
                        bmp = Bitmap.createBitmap(bmp, 0, 0, bmp.getWidth(), markerEndOfDocument);
                    }

                    // Flattening runs after cropping so the blank check below sees white instead
                    // of a transparent background.
                    bmp = colorBitmapTransparentPixels(bmp);

                    // Blank pages are dropped, so the list can be shorter than the page count, or
                    // empty.
                    if (isBitmapEmpty(bmp)) {
                        Log.d(TAG, "Bitmap " + i + " is empty/white and is not added into the bitmap array...");
                    } else {
                        returnList.add(bmp);
                        Log.d(TAG, "Bitmap " + i + " added into the bitmap array...");
                    }

                    page.close();
                    // Nulling after close keeps the finally block from closing the page a second
                    // time.
                    page = null;
                }

                pdfRenderer.close();
                // For the same reason, after a normal run the finally block only has the
                // descriptor left to close.
                pdfRenderer = null;
                e.onSuccess(returnList);
            } catch (Exception ex) {
                e.onError(ex);
            } finally {
                if (page != null) {
                    page.close();
                }
                if (pdfRenderer != null) {
                    pdfRenderer.close();
                }
                if (fileDescriptor != null) {
                    fileDescriptor.close();
                }
            }
        });
    }

    /**
     * Follows the same steps as the print variant, with three differences. The bitmap size is
     * derived from dp values, pages are rendered in display mode, and the temporary PDF is deleted
     * at the end.
     */
    public static Single<List<Bitmap>> convertPdfForIntoBitmapArrayForDisplaySingle(Context context, final File tempPdf, final float width, final float height) {
        return Single.create(e -> {
            List<Bitmap> returnList = new ArrayList<>();
            ParcelFileDescriptor fileDescriptor = null;
            PdfRenderer pdfRenderer = null;
            PdfRenderer.Page page = null;
            try {
                Log.d(TAG, "Init PDF renderer...");
                fileDescriptor = ParcelFileDescriptor.open(tempPdf, ParcelFileDescriptor.MODE_READ_ONLY);
                pdfRenderer = new PdfRenderer(fileDescriptor);

                final int pdfPageCount = pdfRenderer.getPageCount();

                // Iterate through all pages
                for (int i = 0; i < pdfPageCount; i++) {
                    Log.d(TAG, "Rendering PDF page " + i + "...");
                    page = pdfRenderer.openPage(i);

                    // Size is the dp value converted to pixels, scaled by 0.75 and truncated: 400
                    // dp at density 2 gives 800 px, then 600 px.
                    Log.d(TAG, "Creating bitmap for PDF page " + i + "...");
                    //TODO: think about hardcoding the sizes
                    Bitmap bmp = Bitmap.createBitmap((int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, width, context.getResources().getDisplayMetrics())*0.75f), (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, height, context.getResources().getDisplayMetrics())*0.75f), Bitmap.Config.ARGB_8888);
                    page.render(bmp, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);

                    Log.d(TAG, "Check if bitmap has to be cropped...");
                    int markerEndOfDocument = getEndOfBitmap(bmp);

                    if (markerEndOfDocument != -1) {
                        Log.d(TAG, "Cropping bitmap...");
                        bmp = Bitmap.createBitmap(bmp, 0, 0, bmp.getWidth(), markerEndOfDocument);
                    }

                    bmp = colorBitmapTransparentPixels(bmp);

                    if (isBitmapEmpty(bmp)) {
                        Log.d(TAG, "Bitmap " + i + " is empty/white and is not added into the bitmap array...");
                    } else {
                        returnList.add(bmp);
                        Log.d(TAG, "Bitmap " + i + " added into the bitmap array...");
                    }

                    page.close();
                    page = null;
                }

                pdfRenderer.close();
                pdfRenderer = null;
                e.onSuccess(returnList);
            } catch (Exception ex) {
                e.onError(ex);
            } finally {
                if (page != null) {
                    page.close();
                }
                if (pdfRenderer != null) {
                    pdfRenderer.close();
                }
                if (fileDescriptor != null) {
                    fileDescriptor.close();
                }
            }

            // Runs after the try block has either emitted the list or reported its error, so the
            // temporary PDF is removed in both cases.
            Log.d(TAG, "Deleting temp PDF...");
            BarAppFileUtils.deleteFile(tempPdf);
        });
    }

    /**
     * Returns a new bitmap with the source drawn over solid white, and leaves the source bitmap
     * unmodified. Transparent pixels become white, and partly transparent ones are blended with
     * white.
     */
    private static Bitmap colorBitmapTransparentPixels(Bitmap bmp) {
        Log.d(TAG, "Coloring bitmap transparent pixels...");
        Bitmap b = Bitmap.createBitmap(bmp.getWidth(), bmp.getHeight(), bmp.getConfig());
        Canvas c = new Canvas(b);
        c.drawColor(Color.WHITE);
        c.drawBitmap(bmp, 0f, 0f, null);
        return b;
    }


    /**
     * Stacks the bitmaps top to bottom into one ARGB bitmap and emits it. An empty list is
     * reported through onError as a BarAppPrintException.
     */
    public static Single<Bitmap> getBitmapFromBitmapArraySingle(final List<Bitmap> bitmapArray) {
        return Single.create(e -> {
            try {
                Bitmap returnBitmap;

                Paint p = new Paint();
                p.setColor(Color.WHITE);

                if(bitmapArray.isEmpty()) {
                    throw new BarAppPrintException(AppDictionary.WARNING_PRINTER_NO_RESULT);
                }

                int width = 0, height = 0;
                // Height is the sum of all heights, while width is taken from the last bitmap.
                // Wider bitmaps are therefore clipped, and narrower ones leave the rest of their
                // rows transparent.
                for (Bitmap bitmap : bitmapArray) {
                    height += bitmap.getHeight();
                    width = bitmap.getWidth();
                }
                returnBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);

                int i = 0;
                Canvas canvas = null;
                // Example: heights 500 and 300 give an 800-row result, with the second bitmap
                // drawn at y = 500.
                for (Bitmap bitmap : bitmapArray) {
                    if (canvas == null) {
                        canvas = new Canvas(returnBitmap);
                        canvas.drawBitmap(bitmap, 0f, 0f, null);
                        i += bitmap.getHeight();
                    } else {
                        // Each later bitmap sits on a white rectangle of its own size. The first
                        // one is drawn straight onto the empty, transparent canvas.
                        canvas.drawRect(0, i, bitmap.getWidth(), i + bitmap.getHeight(), p);
                        canvas.drawBitmap(bitmap, 0f, i, null);
                        i += bitmap.getHeight();
                    }
                }

                e.onSuccess(returnBitmap);
            } catch (Exception ex) {
                e.onError(ex);
            }
        });
    }


    /**
     * Scans row by row for the first pure red pixel (255, 0, 0, alpha ignored) and returns its row
     * minus 5, but at least 1, so the marker is cut off. Returns -1 when there is no marker. Example: width 600
     * and pixel index 60,300 give row 100, so the result is 95.
     */
    private static int getEndOfBitmap(Bitmap bitmap) {
        // Holds a full copy of the bitmap, one ARGB int per pixel, in row-major order.
        int[] allPixels = new int[bitmap.getHeight() * bitmap.getWidth()];
        Log.d(TAG, "Getting the array of pixels from given bitmap...");
        bitmap.getPixels(allPixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());

        int indexOfFirstEndOfDocument = -1;
        Log.d(TAG, "Looping through the array of pixels...");
        for (int i = 0; i < allPixels.length; i++) {
            int nextValueOfPixel = allPixels[i];
            int blue = Color.blue(nextValueOfPixel);
            int red = Color.red(nextValueOfPixel);
            int green = Color.green(nextValueOfPixel);
            // Only an exact red match counts; anti-aliased reddish pixels are ignored.
            if (red == 255 && blue == 0 && green == 0) {
                int scaleDifference = 5;
                // The floor of 1 keeps the crop height positive, since Bitmap.createBitmap rejects
                // a height of zero.
                indexOfFirstEndOfDocument = Math.max(1, (i / bitmap.getWidth()) - scaleDifference);
                Log.d(TAG, "End/red pixel found at position " + indexOfFirstEndOfDocument + " ..." );
                break;
            }
        }
        Log.d(TAG, "End position is " + indexOfFirstEndOfDocument + " ..." );
        return indexOfFirstEndOfDocument;
    }

    /**
     * Returns true for null, for an entirely white bitmap, or for one identical to a fresh bitmap
     * of the same size and config, whose pixels are all zero and fully transparent.
     */
    private static boolean isBitmapEmpty(Bitmap bmp) {
        Log.d(TAG, "Checking if bitmap is empty/white...");
        if (bmp != null) {
            Bitmap emptyBitmap = Bitmap.createBitmap(bmp.getWidth(), bmp.getHeight(), bmp.getConfig());
            Bitmap fillWithWhiteBitmap = Bitmap.createBitmap(bmp.getWidth(), bmp.getHeight(), bmp.getConfig());
            fillWithWhiteBitmap.eraseColor(Color.WHITE);

            // sameAs compares dimensions, config and every pixel, so a single off-white pixel
            // makes the page count as content.
            return bmp.sameAs(emptyBitmap) || bmp.sameAs(fillWithWhiteBitmap);
        }
        return true;
    }

}
