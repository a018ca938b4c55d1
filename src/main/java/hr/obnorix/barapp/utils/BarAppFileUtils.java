/*
 * Lets code build paths for images and videos under the app's external pictures directory and copy
 * input streams into them. It also wraps the creation of PDF temp files and e-mail attachment
 * files, and the writing of byte arrays, in RxJava Singles. The path builders create any missing
 * folder before returning a File, which the stream-copy methods then open and fill. The Single
 * methods do their work only when subscribed and report failures through onError instead of
 * throwing.
 */
package hr.obnorix.barapp.utils;

import android.content.Context;
import android.os.Environment;
import android.util.Log;

import hr.obnorix.barapp.exceptions.BarAppPrintException;

import io.reactivex.Single;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Class with the utility methods
 */

public final class BarAppFileUtils {
    /**
     * Fourteen digits from year down to seconds, so two temp names made in the same second with
     * the same folders and sequence number are identical.
     */
    private static final String DATE_FORMAT = "yyyyMMddHHmmss";
    private static final String TAG = BarAppFileUtils.class.getName();

    private BarAppFileUtils() {

    }

    /**
     * Copies inputStream in 1 KB chunks until read returns -1 into the .jpg path from
     * createImageFile, truncating any existing file. The output stream is closed here, but
     * inputStream is left open for the caller.
     */
    public static void createImageFileFromStream(Context context, InputStream inputStream, String firstFolderName,
                                                 String secondFolderName, String fileName) throws IOException {
        File imageFile = createImageFile(context, firstFolderName, secondFolderName, fileName);
        try (FileOutputStream fileOutputStream = new FileOutputStream(imageFile)) {
            byte[] buf = new byte[1024];
            int len;
            while ((len = inputStream.read(buf)) != -1) {
                fileOutputStream.write(buf, 0, len);
            }
        }
    }

    /**
     * Same copy into a timestamped TMP_ file from createImageTempFile; pass -1 as sequenceNumber
     * to leave out the SN part.
     */
    public static void createTmpImageFileFromStream(Context context, InputStream inputStream, String firstFolderName,
                                                    String secondFolderName, int sequenceNumber) throws IOException {
        File imageFile = createImageTempFile(context, firstFolderName, secondFolderName, sequenceNumber);
        try (FileOutputStream fileOutputStream = new FileOutputStream(imageFile)) {
            byte[] buf = new byte[1024];
            int len;
            while ((len = inputStream.read(buf)) != -1) {
                fileOutputStream.write(buf, 0, len);
            }

        }
    }

    /**
     * Same copy into the .mp4 path from createVideoFile.
     */
    public static void createVideoFileFromStream(Context context, InputStream inputStream, String firstFolderName,
                                                 String secondFolderName, String fileName) throws IOException {
        File videoFile = createVideoFile(context, firstFolderName, secondFolderName, fileName);
        try (FileOutputStream fileOutputStream = new FileOutputStream(videoFile)) {
            byte[] buf = new byte[1024];
            int len;
            while ((len = inputStream.read(buf)) != -1) {
                fileOutputStream.write(buf, 0, len);
            }
        }
    }

    public static File createImageFile(Context context, String firstFolderName, String secondFolderName,
                                       String fileName) {
        Log.d(TAG, "Creating an image file...");
        String storageDir;
        // The base pictures directory is used only when both folder names are null; otherwise both
        // names are appended as two nested folder levels.
        if (firstFolderName == null && secondFolderName == null) {
            storageDir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES).getAbsolutePath();
        } else {
            storageDir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES).getAbsolutePath() +
                    File.separator + firstFolderName + File.separator + secondFolderName;
        }
        File storageDirectory = new File(storageDir);
        Log.d(TAG, "Creating the storage directory if it does not exist...");
        // mkdirs runs only for a missing folder, and a failure is only logged, so it surfaces
        // later when the returned path cannot be opened for writing.
        if (!storageDirectory.exists() && !storageDirectory.mkdirs()) {
            Log.d(TAG, "Failed to create the directory...");
        }
        // Only a path is built; no file is created. The extension is appended, so fileName must
        // not carry one.
        return new File(storageDirectory.getPath() + File.separator + fileName + ".jpg");
    }

    public static File createImageTempFile(Context context, String firstFolderName, String secondFolderName,
                                           int sequenceNumber) {
        String storageDir;
        String fileName;
        Log.d(TAG, "Creating an image file name...");
        String timeStamp = new SimpleDateFormat(DATE_FORMAT, Locale.getDefault())
                .format(new Date());
        if (firstFolderName == null && secondFolderName == null) {
            storageDir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES).getAbsolutePath();
            fileName = timeStamp;
        } else {
            // Example: folders 12 and 3 with sequence number 7 give TMP_123T<timestamp>SN7_.jpg
            // inside .../12/3; with both folders null and sequence -1 the name is
            // TMP_<timestamp>_.jpg.
            fileName = firstFolderName + secondFolderName + "T" + timeStamp;
            storageDir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES).getAbsolutePath()
                    + File.separator + firstFolderName + File.separator + secondFolderName;
        }
        if (sequenceNumber != -1) {
            fileName += "SN" + sequenceNumber;
        }
        fileName = "TMP" + "_" + fileName + "_";
        File storageDirectory = new File(storageDir);
        Log.d(TAG, "Creating the storage directory if it does not exist...");
        if (!storageDirectory.exists() && !storageDirectory.mkdirs()) {
            Log.d(TAG, "Failed to create the directory...");
        }
        return new File(storageDirectory.getPath() + File.separator + fileName + ".jpg");
    }

    public static File createVideoFile(Context context, String firstFolderName, String secondFolderName,
                                       String fileName) {
        Log.d(TAG, "Creating a video file...");

        String storageDir;
        if (firstFolderName == null && secondFolderName == null) {
            // Videos use the same pictures directory and folder rule as images, differing only in
            // the .mp4 extension.
            storageDir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES).getAbsolutePath();
        } else {
            storageDir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES).getAbsolutePath() +
                    File.separator + firstFolderName + File.separator + secondFolderName;
        }
        File storageDirectory = new File(storageDir);
        Log.d(TAG, "Creating the storage directory if it does not exist...");
        if (!storageDirectory.exists() && !storageDirectory.mkdirs()) {
            Log.d(TAG, "Failed to create the directory...");
        }
        return new File(storageDirectory.getPath() + File.separator + fileName + ".mp4");
    }

    public static File createVideoTempFile(Context context, String firstFolderName, String secondFolderName) {
        String storageDir;
        String tmpFileName;
        Log.d(TAG, "Creating a video file name...");
        String timeStamp = new SimpleDateFormat(DATE_FORMAT, Locale.getDefault())
                .format(new Date());
        if (firstFolderName == null && secondFolderName == null) {
            storageDir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES).getAbsolutePath();
            tmpFileName = timeStamp;
        } else {
            // Named like image temp files but without a sequence number, for example
            // TMP_123T<timestamp>_.mp4.
            tmpFileName = firstFolderName + secondFolderName + "T" + timeStamp;
            storageDir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES).getAbsolutePath()
                    + File.separator + firstFolderName + File.separator + secondFolderName;
        }
        tmpFileName = "TMP" + "_" + tmpFileName + "_";
        File storageDirectory = new File(storageDir);
        Log.d(TAG, "Creating the storage directory if it does not exist...");
        if (!storageDirectory.exists() && !storageDirectory.mkdirs()) {
            Log.d(TAG, "Failed to create the directory...");
        }
        return new File(storageDirectory.getPath() + File.separator + tmpFileName + ".mp4");
    }

    public static Single<File> createTempPdfFileSingle(String fileName) {
        // createTempFile makes an empty file with a unique name in the platform temp directory,
        // using fileName as the prefix, which must be at least three characters long; a missing
        // result becomes a BarAppPrintException on the error path.
        return Single.create(emitter -> {
            try {
                File file = File.createTempFile(fileName, ".pdf");
                if (!file.exists()) {
                    throw new BarAppPrintException(fileName + ".pdf does not exist");
                }
                emitter.onSuccess(file);
            } catch (IOException | BarAppPrintException e) {
                emitter.onError(e);
            }
        });
    }

    public static Single<File> createLocalFileSingle(Context context, String inputFileName) {
        return Single.create(emitter -> {
            try {
                // An IOException from createNewFile is not caught here, but Single.create passes
                // exceptions thrown by this lambda to onError.
                String directory = context.getExternalCacheDir() + "/BarAppEmailAttachmentFolder";
                File dirFile = new File(directory);
                if (!dirFile.exists()) {
                    dirFile.mkdirs();
                }
                String fileName = directory + "/" + inputFileName;
                File file = new File(fileName);
                // createNewFile leaves an existing file untouched, so a name already in the folder
                // is returned with its old contents.
                file.createNewFile();
                if (!file.exists()) {
                    throw new BarAppPrintException(fileName + " does not exist");
                }
                emitter.onSuccess(file);
            } catch (BarAppPrintException e) {
                emitter.onError(e);
            }

        });
    }

    /**
     * Writes the whole array, replacing earlier contents; try-with-resources closes the stream
     * before onSuccess, so subscribers receive a complete file.
     */
    public static Single<File> writeBlobInputStringIntoFileSingle(byte[] blobByteArray, File file) {
        return Single.create(emitter -> {
            try {
                Log.d(TAG, "Init output stream...");
                try (FileOutputStream fileOutputStream = new FileOutputStream(file)) {
                    Log.d(TAG, "Writing BLOB input stream into file...");
                    fileOutputStream.write(blobByteArray);
                    Log.d(TAG, "Closing output stream...");
                }
                emitter.onSuccess(file);
            } catch (IOException e) {
                emitter.onError(e);
            }
        });
    }

    /**
     * The result of delete is only logged; callers cannot tell whether the file is gone.
     */
    public static void deleteFile(File file) {
        Log.d(TAG, "Deleting file...");
        if (file.delete()) {
            Log.d(TAG, file + " File is deleted...");
        } else {
            Log.d(TAG, "Failed to delete..." + file);
        }

    }


}
