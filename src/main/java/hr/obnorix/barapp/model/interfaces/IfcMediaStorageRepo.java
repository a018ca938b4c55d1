package hr.obnorix.barapp.model.interfaces;

import hr.obnorix.barapp.model.entites.MediaFile;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.List;

/**
 * Usluga za rukovanje multimedijskim sadržajima
 * - dohvaćanje datoteka
 * - brisanje datoteka
 * - provjera ukupne veličine privitaka
 * - kompresija slika
 */
public interface IfcMediaStorageRepo {

    /**
     * The video and image lookups take an array of extensions and return the result as a Single.
     */
    Single<List<MediaFile>> getVideosFromMediaSharedDirectorySingle(String mediaDirectoryPath, String[] extensions);

    Single<List<MediaFile>> getImageFromMediaSharedDirectorySingle(String mediaDirectoryPath, String[] extensions);

    Single<List<MediaFile>> getMediaFromAppDirectorySingle(String mediaDirectoryPath, String attachmentLabel);

    /**
     * surveyId is a list, so one call can cover several surveys.
     */
    Completable deleteSelectedMediaFiles(List<Integer> surveyId, List<MediaFile> selectedItems);

    Completable checkTotalAttachmentsSizeOnNewMediaFileAdded(String warehouseCode, String documentCode, String originalNumber, long attachmentFileSize);

    /**
     * As the name states, compression comes first and the total size check second.
     */
    Completable compressImageThenCheckTotalAttachmentsSize(String sourcePath, String targetPath, String warehouseCode, String documentCode, String originalNumber, long sourceFileSize);

    Completable deleteSurveyMediaDirectory(List<Integer> surveyIds);
}
