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
     * The video and image lookups take an array of searchQueryArguments and return the result as a Single.
     */
    Single<List<MediaFile>> getVideosFromMediaSharedDirectorySingle(String searchQuery, String[] searchQueryArguments);

    Single<List<MediaFile>> getImageFromMediaSharedDirectorySingle(String searchQuery, String[] searchQueryArguments);

    Single<List<MediaFile>> getMediaFromAppDirectorySingle(String mediaFilesFolder, String mediaFilesSubfolder);

    Completable deleteSelectedMediaFiles(List<Integer> selectedFilesPositions, List<MediaFile> mediaFileList);

    Completable checkTotalAttachmentsSizeOnNewMediaFileAdded(String mediaFilesFolder, String mediaFilesSubfolder, String totalMaxAllowedSize, long totalAttachmentSize);

    /**
     * As the name states, compression comes first and the total size check second.
     */
    Completable compressImageThenCheckTotalAttachmentsSize(String mediaFilesFolder, String mediaFilesSubfolder, String maxResolution, String maxAllowedSize, String totalMaxAllowedSize, long totalAttachmentSize);

    Completable deleteSurveyMediaDirectory(List<Integer> surveyIds);
}
