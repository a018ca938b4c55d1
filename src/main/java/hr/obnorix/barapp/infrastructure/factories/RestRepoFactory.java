/*
 * Builds the repositories used for server calls, document comparison and management, printing,
 * media storage and Google Drive uploads, behind IfcRestRepoFactory. Each getter returns a new
 * instance on every call. Five of the nine repositories receive the stored Context.
 * ArticleDataTrafficRepo, PartnerDetailsDataRepo, DailyTrafficDataRepo and GoogleDriveRepo are
 * built with no arguments, so they take nothing from this factory.
 */
package hr.obnorix.barapp.infrastructure.factories;

import android.content.Context;

import hr.obnorix.barapp.infrastructure.media.GoogleDriveRepo;
import hr.obnorix.barapp.infrastructure.media.MediaStorageRepo;
import hr.obnorix.barapp.infrastructure.printing.PrintRepo;
import hr.obnorix.barapp.infrastructure.rest.ArticleDataTrafficRepo;
import hr.obnorix.barapp.infrastructure.rest.ComparedDocumentRepo;
import hr.obnorix.barapp.infrastructure.rest.DailyTrafficDataRepo;
import hr.obnorix.barapp.infrastructure.rest.ManageDocumentRepo;
import hr.obnorix.barapp.infrastructure.rest.PartnerDetailsDataRepo;
import hr.obnorix.barapp.infrastructure.rest.SingleArticleRepo;
import hr.obnorix.barapp.model.interfaces.factories.IfcRestRepoFactory;

public class RestRepoFactory implements IfcRestRepoFactory {

    private final Context context;

    public RestRepoFactory(Context context) {
        this.context = context;
    }

    @Override
    public ComparedDocumentRepo getComparedDocumentRepo() {
        return new ComparedDocumentRepo(context);
    }

    @Override
    public SingleArticleRepo getSingleArticleRepo() {
        return new SingleArticleRepo(context);
    }

    @Override
    public ArticleDataTrafficRepo getArticleDataTrafficRepo() {
        // Unlike the two getters above, no Context is passed here; the same holds for the next two
        // getters and for the Google Drive repository.
        return new ArticleDataTrafficRepo();
    }

    @Override
    public PartnerDetailsDataRepo getPartnerDetailsDataRepo() {
        return new PartnerDetailsDataRepo();
    }

    @Override
    public DailyTrafficDataRepo getDailyTrafficDataRepo() {
        return new DailyTrafficDataRepo();
    }

    @Override
    public PrintRepo getPrintRepo() {
        return new PrintRepo(context);
    }

    @Override
    public MediaStorageRepo getMediaStorageRepo() {
        return new MediaStorageRepo(context);
    }

    @Override
    public GoogleDriveRepo getGoogleDriveRepo() {
        // GoogleDriveRepo has no instance fields, only constants, so a fresh instance per call
        // costs only the allocation.
        return new GoogleDriveRepo();
    }

    @Override
    public ManageDocumentRepo getManageDocumentRepo() {
        return new ManageDocumentRepo(context);
    }

}
