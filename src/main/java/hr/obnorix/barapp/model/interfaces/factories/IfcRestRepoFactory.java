/*
 * Declares nine no-argument getters for repositories outside the local database: six from the rest
 * infrastructure package, two from media and one from printing. As in the app repository factory,
 * the implementation decides how instances are created and how long they live.
 */
package hr.obnorix.barapp.model.interfaces.factories;

import hr.obnorix.barapp.infrastructure.media.GoogleDriveRepo;
import hr.obnorix.barapp.infrastructure.media.MediaStorageRepo;
import hr.obnorix.barapp.infrastructure.printing.PrintRepo;
import hr.obnorix.barapp.infrastructure.rest.ArticleDataTrafficRepo;
import hr.obnorix.barapp.infrastructure.rest.ComparedDocumentRepo;
import hr.obnorix.barapp.infrastructure.rest.DailyTrafficDataRepo;
import hr.obnorix.barapp.infrastructure.rest.ManageDocumentRepo;
import hr.obnorix.barapp.infrastructure.rest.PartnerDetailsDataRepo;
import hr.obnorix.barapp.infrastructure.rest.SingleArticleRepo;

public interface IfcRestRepoFactory {

    ArticleDataTrafficRepo getArticleDataTrafficRepo();

    ComparedDocumentRepo getComparedDocumentRepo();

    DailyTrafficDataRepo getDailyTrafficDataRepo();

    /**
     * GoogleDriveRepo and MediaStorageRepo both come from the media package, so choose between
     * them by type when wiring storage work.
     */
    GoogleDriveRepo getGoogleDriveRepo();

    ManageDocumentRepo getManageDocumentRepo();

    MediaStorageRepo getMediaStorageRepo();

    PartnerDetailsDataRepo getPartnerDetailsDataRepo();

    PrintRepo getPrintRepo();

    SingleArticleRepo getSingleArticleRepo();
}
