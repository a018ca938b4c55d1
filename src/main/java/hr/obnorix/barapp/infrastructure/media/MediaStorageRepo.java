package hr.obnorix.barapp.infrastructure.media;

import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.webkit.MimeTypeMap;

import hr.obnorix.barapp.exceptions.BarAppWarningException;
import hr.obnorix.barapp.model.entites.MediaFile;
import hr.obnorix.barapp.model.enums.MediaFileType;
import hr.obnorix.barapp.model.interfaces.IfcMediaStorageRepo;
import hr.obnorix.barapp.utils.BarAppBitmapUtils;
import hr.obnorix.barapp.utils.BarAppFileUtils;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.io.FileUtils;
import org.apache.commons.lang3.StringUtils;

/**
 * <h1>class implements IfcMediaStorageRepo interface</h1>
 * class with methods for CRUD operations within the application storage or shared storage of the device
 * @see hr.obnorix.barapp.model.interfaces.IfcMediaStorageRepo Interface
 */
public class MediaStorageRepo implements IfcMediaStorageRepo {

    /**
     * name of the class for logging purpose
     */
    private static final String TAG = MediaStorageRepo.class.getName();
    /**
     * target width in pixels of thumbnail image
     */
    private static final int THUMBNAIL_WIDTH = 100;
    /**
     * target height in pixels of thumbnail image
     */
    private static final int THUMBNAIL_HEIGHT = 100;
    /**
     * context object reference
     */
    private final Context context;

    /**
     * URI associated with the external volume denotes an image collection stored on the device
     */
    private Uri imageCollection;
    /**
     * URI associated with the external volume denotes a video collection stored on the device
     */
    private Uri videoCollection;
    /**
     * String projection values list, which specifies table column names to retrieve and the order in which to list them
     */
    private String[] projection;
    /**
     * sort order of returned items
     */
    private String sortOrder;
    /**
     * List of MediaFile objects containing info about the returned media files; each listing
     * empties it first
     */
    private final List<MediaFile> mediaFileList = new ArrayList<>();

    /**
     * class constructor
     * @param context Context object reference
     */
    public MediaStorageRepo(Context context) {
        // The context is needed for getExternalFilesDir and for the ContentResolver used by the
        // shared-storage queries.
        this.context = context;
    }

    /**
     * retrieve media files JUST FROM SURVEYID_SSN application storage location using the File absolute path
     *
     * @param mediaFilesFolder media files folder name
     * @param mediaFilesSubfolder media files subfolder name
     * @return Single object with List of MediaFile objects
     */
    @Override
    public Single<List<MediaFile>> getMediaFromAppDirectorySingle(String mediaFilesFolder, String mediaFilesSubfolder) {
        Log.d(TAG, "Getting media file from app storage directory...");
        // Nothing runs until subscription. The directory is read, and files may be deleted, each
        // time the Single is subscribed.
        return Single.create(e -> {
            mediaFileList.clear();
            try {
                //get the directory full path based on the provided folder and subfolder parameters
                Log.d(TAG, "Getting media file storage directory from path...");
                String storageDirectoryFullPath;
                // Only when both names are null is the root of the app's Pictures directory used.
                // Otherwise both are appended as folder and subfolder, so every operation on the
                // same files must be given the same pair.
                if (mediaFilesFolder == null && mediaFilesSubfolder == null) {
                    // getExternalFilesDir is app-specific external storage and is removed with the
                    // app. If that storage is unavailable it returns null, and the resulting
                    // exception ends in onError.
                    storageDirectoryFullPath = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES).getAbsolutePath();
                } else {
                    storageDirectoryFullPath = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES).getAbsolutePath() + File.separator + mediaFilesFolder + File.separator + mediaFilesSubfolder;
                }
                //get the storage directory by using the full directory path
                File storageDirectory = new File(storageDirectoryFullPath);
                //check if the directory exists...
                if (storageDirectory.exists()) {
                    //get all files from the directory as an array of File objects
                    File[] files = storageDirectory.listFiles();
                    if (files != null && files.length > 0) {
                        //for each file in file array
                        Log.d(TAG, "Looping files from directory...");
                        // Reading the directory also cleans it: any empty file, any file whose
                        // extension gives no image or video MIME type, and any file with the TMP_
                        // prefix is deleted further down. Run this only after pending TMP_ files
                        // have been handled by the compress or copy operations, or they are lost.
                        for (File file : files) {
                            //get mime type of the file as a String object
                            String mimeType = getMimeType(file.getAbsolutePath());
                            //get media file type based on the file mime type,
                            //this value is null if the file is neither an image nor a video
                            MediaFileType mediaFileType = getMediaFileType(mimeType);
                            //check is the file empty, if no? than check is it an media file , if no? than check is the file name does
                            //not starts with "TMP_" prefix
                            if (file.length() != 0 && mediaFileType != null && !file.getName().startsWith("TMP_")) {
                                // Local images keep the full MIME type, for example "image/jpeg".
                                // The shared-storage queries store only the subtype.
                                if (mediaFileType.equals(MediaFileType.IMAGE)) {
                                    //if the file media file type marked as image
                                    Log.d(TAG, "Adding " + file.getName() + " to collection...");
                                    //add it to the MediaFile List
                                    // List this object contructor parameters:
                                    //  1.Uri - for media file from path, from the File object we used for obtaining the full path
                                    //  2.String - name of the file obtained from the File object
                                    //  3.long - file size obtained from the File object
                                    //  4.MediaFileType - media file type enum member obtained from the getMediaFileType() method
                                    //  5.String - file mime type obtained from the getMimeType() method returned earlier
                                    //  6.Bitmap - bitmap image from the file decoded using the standard decodeSampledBitmapFromResource() method
                                    Bitmap image = BarAppBitmapUtils.decodeSampledBitmapFromResource(file.getAbsolutePath(), THUMBNAIL_WIDTH, THUMBNAIL_HEIGHT);
                                    mediaFileList.add(new MediaFile(
                                            Uri.fromFile(file),
                                            file.getName(),
                                            file.length(),
                                            mediaFileType,
                                            mimeType,
                                            image));
                                } else  if (mediaFileType.equals(MediaFileType.VIDEO)) {
                                    Log.d(TAG, "Adding " + file.getName() + " to collection...");
                                    // createVideoThumbnail returns null when no frame can be
                                    // decoded. The entry is still added with that null thumbnail.
                                    Bitmap thumb = ThumbnailUtils.createVideoThumbnail(file.getAbsolutePath(), MediaStore.Video.Thumbnails.MINI_KIND);
                                    mediaFileList.add(new MediaFile(
                                            Uri.fromFile(file),
                                            file.getName(),
                                            file.length(),
                                            mediaFileType,
                                            mimeType,
                                            thumb));
                                }
                            } else {
                                Log.d(TAG, file.getName() + " is invalid. Deleting file...");
                                deleteFile(file);
                            }
                        }
                    }

                }
                // A missing or empty directory still succeeds with the list as it stands. No error
                // is raised for it.
                e.onSuccess(mediaFileList);
            }
            catch (Exception ex) {
                Log.d(TAG, "Error on getting media file list " + ex.getMessage());
                e.onError(ex);
            }
        });
    }

    /**
     * get media file mime type via media file absolute path
     *
     * @param photoPath absolute path to the file
     * @return String
     */
    private static String getMimeType(String photoPath) {
        String fileType = null;
        Log.d(TAG, "Checking file mime type...");
        // getFileExtensionFromUrl works on the path text only. A file without an extension gives
        // no MIME type and therefore no media type.
        String extension = MimeTypeMap.getFileExtensionFromUrl(photoPath);
        if (extension != null) {
            fileType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
        }
        return fileType;
    }

    /**
     * returns the single member of the MediaFileType enumeration based on the provided mime type
     *
     * @param mimeType mime type of the media file as string
     * @return MediaFileType enumeration
     */
    private static MediaFileType getMediaFileType(String mimeType) {
        Log.d(TAG, "Checking file type...");
        MediaFileType mediaFileType = null;

        // Only the prefix is checked, so any "image/..." or "video/..." type qualifies. A null or
        // other type gives null, which the listing treats as a file to delete.
        if (mimeType != null && mimeType.startsWith("image")) {
            Log.d(TAG, "File is an image...");
            mediaFileType = MediaFileType.IMAGE;
        } else  if (mimeType != null && mimeType.startsWith("video")) {
            Log.d(TAG, "File is a video...");
            mediaFileType = MediaFileType.VIDEO;
        }

        return mediaFileType;
    }

    /**
     * operation that COMPRESS image and then cheks is the total attachments size
     * is less then maximal allowed total attachments size for survey that is being uploaded
     *
     * @param mediaFilesFolder media files folder name
     * @param mediaFilesSubfolder media files subfolder name
     * @param maxResolution resolution configuration setting for images in pixels
     * @param maxAllowedSize maximum image size configuration setting
     * @param totalMaxAllowedSize maximal allowed total attachments size for survey that is being uploaded
     * @param totalAttachmentSize total attachments size of all images currently attached to the survey in bytes
     * @return Completable object indicating success or error
     */
    @Override
    public Completable compressImageThenCheckTotalAttachmentsSize(String mediaFilesFolder,
                                                                  String mediaFilesSubfolder,
                                                                  String maxResolution,
                                                                  String maxAllowedSize,
                                                                  String totalMaxAllowedSize,
                                                                  long totalAttachmentSize) {
        Log.d(TAG, "Getting media file from app storage directory...");
        // The work runs again on every subscription, and each run consumes the TMP_ files it
        // processes.
        return Completable.create(e -> {
            try {
                long currentTotalAttachmentSize = totalAttachmentSize;
                //get the directory full path based on the provided folder and subfolder parameters
                Log.d(TAG, "Getting media file storage directory from path...");
                String storageDirectoryFullPath;
                // Same path rule as the listing operation, so it sees the same TMP_ files.
                if (mediaFilesFolder == null && mediaFilesSubfolder == null) {
                    storageDirectoryFullPath = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES).getAbsolutePath();
                } else {
                    storageDirectoryFullPath = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES).getAbsolutePath() + File.separator + mediaFilesFolder + File.separator + mediaFilesSubfolder;
                }
                //get the storage directory by using the full directory path
                File storageDirectory = new File(storageDirectoryFullPath);
                //check if the directory exists...
                if (storageDirectory.exists()) {
                    //get all files from the directory as an array of File objects
                    File[] files = storageDirectory.listFiles();
                    if (files != null && files.length > 0) {
                        //for each file in file array
                        Log.d(TAG, "Looping files from directory...");
                        for (File file : files) {
                            Log.d(TAG, "If is a temporary file...");
                            //check is there a prefix TMP_ attached to the file name
                            if (file.getName().startsWith("TMP_")) {
                                Log.d(TAG, "If image and not empty...");
                                //check the file is not empty and it is an image
                                if (file.length() != 0 && MediaFileType.IMAGE.equals(getMediaFileType(getMimeType(file.getAbsolutePath())))) {
                                    // Only non-empty TMP_ files with an image MIME type reach
                                    // here. The limit is parsed for each file inside the loop. A
                                    // value that is not a plain decimal long makes parseLong
                                    // throw, which ends the whole operation through onError.
                                    Log.d(TAG, "Compressing image...");
                                    //compress the unppaded image
                                    byte[] compImgByteArr = BarAppBitmapUtils.getCompressedBitmapByteArray(file.getAbsolutePath(), maxResolution, maxAllowedSize);
                                    //parse the maximum allowed total attachment size from settings
                                    long totAllAttSizeLong = Long.parseLong(totalMaxAllowedSize);
                                    //check is the total attachments size less then what is allowed for the survey
                                    Log.d(TAG, "If the total attachments size is less then what is allowed for the survey...");
                                    //get the cleaned file name
                                    String cleanedFileName = StringUtils.substringBefore(StringUtils.substringBefore(file.getName().replace("TMP_", ""),"."),"_");
                                    //if sum of compressed image size (in bytes) and total attachments size is not less than the maximum allowed size for survey
                                    if (compImgByteArr.length + currentTotalAttachmentSize >= totAllAttSizeLong) {
                                            // Equality also fails. With 900 bytes already
                                            // attached, a limit of 1000 and a 100-byte compressed
                                            // image, 900 + 100 >= 1000 raises the warning. The
                                            // throw skips both the write and the deletion below,
                                            // so this TMP_ file stays on disk. TMP_ files handled
                                            // earlier in the loop are already written and deleted.
                                            throw new BarAppWarningException();
                                    }
                                    // The output name removes every TMP_ occurrence, then cuts at
                                    // the first dot and then at the first underscore.
                                    // "TMP_photo_123.jpg" becomes "photo_123.jpg", then
                                    // "photo_123", then "photo". Two TMP_ files sharing that
                                    // leading part map to the same name.
                                    Log.d(TAG, "Adding compressed image...");
                                    //ByteArrayInputStream to read the compressed image byte array
                                    ByteArrayInputStream thumbSrcStream = new ByteArrayInputStream(compImgByteArr);
                                    //create file from ByteArrayInputStream
                                    BarAppFileUtils.createImageFileFromStream(context, thumbSrcStream, mediaFilesFolder, mediaFilesSubfolder, cleanedFileName);
                                    currentTotalAttachmentSize += compImgByteArr.length;
                                }
                                //delete the tmp file
                                Log.d(TAG, "Tmp file deleted...");
                                // Runs for every TMP_ file not rejected by the size check,
                                // including empty or non-image ones that produced no output. So
                                // TMP_ files are always consumed unless an exception is thrown
                                // first.
                                deleteFile(file);
                            }
                        }
                    }
                }
                // A missing directory or one with no TMP_ files completes normally.
                e.onComplete();
            }
            catch (Exception ex) {
                e.onError(ex);
            }
        });
    }

    /**
     * operation that checks is the total attachments size of newly added media file
     * less then maximal allowed total attachments size for survey that is being uploaded
     *
     * @param mediaFilesFolder media files folder name
     * @param mediaFilesSubfolder media files subfolder name
     * @param totalMaxAllowedSize maximal allowed total attachments size for survey that is being uploaded
     * @param totalAttachmentSize total attachments size of all media files currently attached to the survey in bytes
     * @return Completable object indicating success or error
     */
    @Override
    public Completable checkTotalAttachmentsSizeOnNewMediaFileAdded(String mediaFilesFolder,
                                                                    String mediaFilesSubfolder,
                                                                    String totalMaxAllowedSize,
                                                                    long totalAttachmentSize) {
        Log.d(TAG, "Getting media file from app storage directory...");
        return Completable.create(e -> {
            try {
                long currentTotalAttachmentSize = totalAttachmentSize;
                //get the directory full path based on the provided folder and subfolder parameters
                Log.d(TAG, "Getting media file storage directory from path...");
                String storageDirectoryFullPath;
                // Same path rule as the listing operation, so it sees the same TMP_ files.
                if (mediaFilesFolder == null && mediaFilesSubfolder == null) {
                    storageDirectoryFullPath = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES).getAbsolutePath();
                } else {
                    storageDirectoryFullPath = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES).getAbsolutePath() + File.separator + mediaFilesFolder + File.separator + mediaFilesSubfolder;
                }
                //get the storage directory by using the full directory path
                File storageDirectory = new File(storageDirectoryFullPath);
                //check if the directory exists...
                if (storageDirectory.exists()) {
                    //get all files from the directory as an array of File objects
                    File[] files = storageDirectory.listFiles();
                    //if there are files in the storage directory
                    if (files != null && files.length > 0) {
                        //for each file in file array
                        Log.d(TAG, "Looping files from directory...");
                        for (File file : files) {
                            Log.d(TAG, "If is a temporary file...");
                            //check is there a prefix TMP_ attached to the file name
                            if (file.getName().startsWith("TMP_")) {
                                Log.d(TAG, "If not empty...");
                                //check the file is not empty
                                if (file.length() != 0) {
                                    //parse the maximum allowed total attachment size from settings
                                    long totAllAttSizeLong = Long.parseLong(totalMaxAllowedSize);
                                    //check is the total attachments size less then what is allowed for the survey
                                    Log.d(TAG, "If the total attachments size is less then what is allowed for the survey...");
                                    //get the cleaned file name
                                    String cleanedFileName = StringUtils.substringBefore(StringUtils.substringBefore(file.getName().replace("TMP_", ""),"."),"_");
                                    //if sum of media file size (in bytes) and total attachments size is not less than the maximum allowed size for survey
                                    if (file.length() + currentTotalAttachmentSize >= totAllAttSizeLong) {
                                        // Same inclusive rule as for images, but it uses the raw
                                        // file length with no compression, so 900 + 100 >= 1000 is
                                        // rejected. The TMP_ file is left in place on this path.
                                        throw new BarAppWarningException();
                                    }
                                    // The output name is cut the same way as in the compress
                                    // operation, so "TMP_clip_7.mp4" becomes "clip".
                                    Log.d(TAG, "Adding media file...");
                                    //input stream for file, used to copy the media file
                                    try (FileInputStream sourceInputStream = new FileInputStream(file)) {
                                        // The MIME type comes from the extension only. A non-empty
                                        // TMP_ file that is neither video nor image is not copied, but
                                        // it is still deleted below.
                                        MediaFileType mediaFileType = getMediaFileType(getMimeType(file.getAbsolutePath()));
                                        if (MediaFileType.VIDEO.equals(mediaFileType)) {
                                            BarAppFileUtils.createVideoFileFromStream(context, sourceInputStream, mediaFilesFolder, mediaFilesSubfolder, cleanedFileName);
                                            currentTotalAttachmentSize += file.length();
                                        } else if (MediaFileType.IMAGE.equals(mediaFileType)) {
                                            BarAppFileUtils.createImageFileFromStream(context, sourceInputStream, mediaFilesFolder, mediaFilesSubfolder, cleanedFileName);
                                            currentTotalAttachmentSize += file.length();
                                        }
                                    }
                                }
                                //delete the tmp file
                                Log.d(TAG, "Tmp file deleted...");
                                deleteFile(file);
                            }
                        }
                    }
                }
                e.onComplete();
            }
            catch (Exception ex) {
                e.onError(ex);
            }
        });
    }

    /**
     * retrieve image files FROM SHARED STORAGE directories(Photos, Camera) using the file Content Resolver
     *
     * @param searchQuery selection clause of the query
     * @param searchQueryArguments arguments of the selection clause
     * @return Single object with List of MediaFile objects
     */
    @Override
    public Single<List<MediaFile>> getImageFromMediaSharedDirectorySingle(String searchQuery, String[] searchQueryArguments) {
        // Collection, projection and sortOrder are set when this method is called, but they are
        // read only when the Single is subscribed. setVideoCollectionParameters writes the same
        // projection and sortOrder fields.
        setImageCollectionParameters();
        return Single.create(e -> {
            mediaFileList.clear();
            try {
                //Query Content Resolver for images matching the given selection
                try (Cursor cursor = context.getContentResolver().query(
                        imageCollection,
                        projection,
                        searchQuery,
                        searchQueryArguments,
                        sortOrder
                )) {
                    // Cache column indices.
                    Log.d(TAG, "Caching column indices...");
                    // getColumnIndexOrThrow throws IllegalArgumentException if a column is absent
                    // from the result. These four names must stay in the projection built by
                    // setImageCollectionParameters.
                    int idColumn = cursor.getColumnIndexOrThrow(MediaStore.Images.Media._ID);
                    int nameColumn = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DISPLAY_NAME);
                    int sizeColumn = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.SIZE);
                    int mimeTypeColumn = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.MIME_TYPE);

                    while (cursor.moveToNext()) {
                        // getting column values
                        Log.d(TAG, "Getting values of columns for a given image...");
                        long id = cursor.getLong(idColumn);
                        String name = cursor.getString(nameColumn);
                        int size = cursor.getInt(sizeColumn);
                        String mimeTypePref = cursor.getString(mimeTypeColumn);

                        // For Android 10+ everything now uses the MediaStore Uri style content://media/....
                        Uri contentUri = ContentUris.withAppendedId(
                                MediaStore.Images.Media.EXTERNAL_CONTENT_URI, id);

                        // Storing the key is in itself somewhat useless, you need to turn this into
                        // a Uri by appending it to an existing Uri, we can use this Uri to access
                        // the image when we load a Bitmap.
                        Log.d(TAG, " Storing column values and the contentUri in a local object that represents the media file...");

                        Bitmap bitmap = MediaStore.Images.Thumbnails.getThumbnail(context.getContentResolver(), id, MediaStore.Images.Thumbnails.MINI_KIND, null);

                        // Only the subtype is stored, so "image/jpeg" becomes "jpeg". A value
                        // without a slash is kept whole, because lastIndexOf returns -1 and the
                        // substring starts at 0.
                        mediaFileList.add(new MediaFile(contentUri, name, size, MediaFileType.IMAGE, mimeTypePref.substring(mimeTypePref.lastIndexOf("/") + 1), bitmap));
                    }
                    // Called once after the cursor loop. With no matching rows the list is emitted
                    // unchanged.
                    e.onSuccess(mediaFileList);
                }
            }
            catch (Exception ex) {
                Log.d(TAG, "Error on getting media file list " + ex.getMessage());
                e.onError(ex);
            }
        });
    }

    /**
     * retrieve video files FROM SHARED STORAGE directories using the file Content Resolver
     *
     * @param searchQuery selection clause of the query
     * @param searchQueryArguments arguments of the selection clause
     * @return Single object with List of MediaFile objects
     */
    @Override
    public Single<List<MediaFile>> getVideosFromMediaSharedDirectorySingle(String searchQuery, String[] searchQueryArguments) {
        //virtual table that represents a globaly number-identified file
        // collection on the device
        setVideoCollectionParameters();
        // Projection and sortOrder are shared with the image query. They hold the video values set
        // just before, until setImageCollectionParameters runs again.
        return Single.create(e -> {
            mediaFileList.clear();
            try {
                try (
                        //Query Content Resolver for videos matching the given selection
                        Cursor cursor = context.getContentResolver().query(
                                videoCollection,
                                projection,
                                searchQuery,
                                searchQueryArguments,
                                sortOrder
                        )) {
                    // Cache column indices.
                    Log.d(TAG, "Caching column indices...");
                    // These four names must stay in the projection built by
                    // setVideoCollectionParameters, or getColumnIndexOrThrow throws.
                    int idColumn = cursor.getColumnIndexOrThrow(MediaStore.Video.Media._ID);
                    int nameColumn = cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DISPLAY_NAME);
                    int sizeColumn = cursor.getColumnIndexOrThrow(MediaStore.Video.Media.SIZE);
                    int mimeTypeColumn = cursor.getColumnIndexOrThrow(MediaStore.Video.Media.MIME_TYPE);

                    while (cursor.moveToNext()) {
                        // getting column values
                        Log.d(TAG, "Getting values of columns for a given videoo...");
                        long id = cursor.getLong(idColumn);
                        String name = cursor.getString(nameColumn);
                        int size = cursor.getInt(sizeColumn);
                        String mimeTypePref = cursor.getString(mimeTypeColumn);

                        // For Android 10+ everything now uses the MediaStore Uri style content://media/....
                        Uri contentUri = ContentUris.withAppendedId(
                                MediaStore.Video.Media.EXTERNAL_CONTENT_URI, id);

                        // Storing the key is in itself somewhat useless, you need to turn this into
                        // a Uri by appending it to an existing Uri, we can use this Uri to access
                        // the videoo when we load a Bitmap.
                        Log.d(TAG, " Storing column values and the contentUri in a local object that represents the media file...");

                        Bitmap thumb = MediaStore.Video.Thumbnails.getThumbnail(context.getContentResolver(), id, MediaStore.Video.Thumbnails.MINI_KIND, null);

                        // Only the subtype is stored, so "video/mp4" becomes "mp4".
                        mediaFileList.add(new MediaFile(contentUri, name, size, MediaFileType.VIDEO, mimeTypePref.substring(mimeTypePref.lastIndexOf("/") + 1), thumb));
                    }
                    e.onSuccess(mediaFileList);
                }
            }
            catch (Exception ex) {
                Log.d(TAG, "Error on getting media file list " + ex.getMessage());
                e.onError(ex);
            }
        });
    }

    /**
     * Set an image Uri from external collection and image projection properties
     */
    private void setImageCollectionParameters() {
        // API level 29 is Android 10, where MediaStore.VOLUME_EXTERNAL first exists. Older
        // versions fall back to the fixed EXTERNAL_CONTENT_URI.
        if (Build.VERSION.SDK_INT > 28) {
            imageCollection = MediaStore.Images.Media.getContentUri(
                    MediaStore.VOLUME_EXTERNAL
            );
        } else {
            imageCollection = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        }
        //properties to retrieve for the provided image
        projection = new String[]{
                MediaStore.Images.Media._ID,
                MediaStore.Images.Media.DISPLAY_NAME,
                MediaStore.Images.Media.SIZE,
                MediaStore.Images.Media.MIME_TYPE
        };
        //listing them by filename ascending
        sortOrder = MediaStore.Images.Media.DISPLAY_NAME + " ASC";
    }

    /**
     * Set an video Uri from external collection and video projection properties
     */
    private void setVideoCollectionParameters() {
        // Same version split as for images. VOLUME_EXTERNAL needs API level 29 or higher.
        if (Build.VERSION.SDK_INT > 28) {
            videoCollection = MediaStore.Video.Media.getContentUri(
                    MediaStore.VOLUME_EXTERNAL
            );
        } else {
            videoCollection = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
        }
        //properties to retrieve for the provided video
        projection = new String[]{
                MediaStore.Video.Media._ID,
                MediaStore.Video.Media.DISPLAY_NAME,
                MediaStore.Video.Media.SIZE,
                MediaStore.Video.Media.MIME_TYPE
        };
        //listing them by filename ascending
        sortOrder = MediaStore.Video.Media.DISPLAY_NAME + " ASC";
    }

    /**
     * deletes selected media files for a given survey
     * @param selectedFilesPositions list of positions of the selected files in the media file List
     * @param mediaFileList media file List object
     * @return Completable object indicating success or error
     */
    @Override
    public Completable deleteSelectedMediaFiles(List<Integer> selectedFilesPositions, List<MediaFile> mediaFileList) {
        return Completable.create(e -> {
            try {
                Log.d(TAG, "Deleting selected files...");
                for (int i = 0; i < selectedFilesPositions.size(); i++) {
                    // Positions index into the list passed in, which hides the field of the same
                    // name. An out-of-range position throws and ends in onError, and files deleted
                    // before it stay deleted.
                    File file = new File(mediaFileList.get(selectedFilesPositions.get(i)).getPath());
                    // Missing files are skipped silently, so repeating a delete for the same
                    // positions still completes.
                    if (file.exists()) deleteFile(file);
                }
                e.onComplete();
            } catch (Exception ex) {
                e.onError(ex);
            }
        });
    }

    /**
     * deletes media file directory for the multiple surveys
     * @param surveyHeadIds list of ids of the survey heads whose media directories are deleted
     * @return Completable object indicating success or error
     */
    @Override
    public Completable deleteSurveyMediaDirectory(List<Integer> surveyHeadIds) {
        return Completable.create(e -> {
            try {

                for (Integer surveyHeadLid : surveyHeadIds) {
                    Log.d(TAG, "Deleting selected folder...");
                    // Each survey's folder is named "S" plus its id, so id 42 gives S42 directly
                    // under the app's Pictures directory.
                    File directory = new File(context.getExternalFilesDir(Environment.DIRECTORY_PICTURES).getAbsolutePath() + File.separator + "S" + surveyHeadLid);
                    // Commons IO deleteDirectory removes the folder recursively and returns
                    // without error when it does not exist. An IOException on one folder stops the
                    // loop, so later ids are not processed.
                    FileUtils.deleteDirectory(directory);

                }
                e.onComplete();
            } catch (Exception ex) {
                e.onError(ex);
            }
        });
    }

    /**
     * deletes the given file
     *
     * @param file file to delete
     */
    private void deleteFile(File file) {
        BarAppFileUtils.deleteFile(file);

    }
}
