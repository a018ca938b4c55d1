/*
 * Supplies the repositories for the app's local data behind the IfcAppRepoFactory interface. These
 * cover scan lists, cost centers, users, parameters, partners, surveys, transport items and
 * similar. The single Context given at construction goes to every repository built here. Each
 * getter creates a fresh repository on every call, so two calls never return the same object and
 * the factory keeps no repository state. Callers that want to reuse one repository must hold on to
 * the returned instance themselves.
 */
package hr.obnorix.barapp.infrastructure.factories;

import android.content.Context;

import hr.obnorix.barapp.infrastructure.application.DbUserRepo;
import hr.obnorix.barapp.model.database.repositories.CommissioningRepo;
import hr.obnorix.barapp.model.database.repositories.CostCentersRepo;
import hr.obnorix.barapp.model.database.repositories.DocumentTypeRepo;
import hr.obnorix.barapp.model.database.repositories.ParameterRepo;
import hr.obnorix.barapp.model.database.repositories.PartnerAndLocationRepo;
import hr.obnorix.barapp.model.database.repositories.PartnersRepo;
import hr.obnorix.barapp.model.database.repositories.ScanListInsetRepo;
import hr.obnorix.barapp.model.database.repositories.ScanListsRepo;
import hr.obnorix.barapp.model.database.repositories.ScanningRepo;
import hr.obnorix.barapp.model.database.repositories.SurveyQuestionAttachmentRepo;
import hr.obnorix.barapp.model.database.repositories.SurveyRepo;
import hr.obnorix.barapp.model.database.repositories.TransportItemRepo;
import hr.obnorix.barapp.model.database.repositories.UsersRepo;
import hr.obnorix.barapp.model.interfaces.factories.IfcAppRepoFactory;

public class AppRepoFactory implements IfcAppRepoFactory {

    /**
     * Held for the factory's lifetime and handed unchanged to each repository, so whatever Context
     * is passed in lives as long as this factory and every repository built from it.
     */
    private final Context context;

    /**
     * Stores the Context that all fourteen getters forward, as given and with no null check here.
     */
    public AppRepoFactory(Context context) {
        this.context = context;
    }

    @Override
    public ScanListsRepo getScanListsRepo() {
        return new ScanListsRepo(context);
    }

    @Override
    public CostCentersRepo getCostCentersRepo() {
        return new CostCentersRepo(context);
    }

    @Override
    public ScanningRepo getScanningRepo() {
        return new ScanningRepo(context);
    }

    @Override
    public UsersRepo getUsersRepo() {
        return new UsersRepo(context);
    }

    @Override
    public ScanListInsetRepo getScanListInsetRepo() {
        return new ScanListInsetRepo(context);
    }

    @Override
    public ParameterRepo getParametersRepo() {
        return new ParameterRepo(context);
    }

    @Override
    public CommissioningRepo getCommissioningRepo() {
        return new CommissioningRepo(context);
    }

    @Override
    public DbUserRepo getDbUserRepo() {
        // DbUserRepo comes from the infrastructure application package rather than the database
        // repositories package, but is built the same way as the others.
        return new DbUserRepo(context);
    }

    @Override
    public DocumentTypeRepo getDocumentTypeRepo() {
        return new DocumentTypeRepo(context);
    }

    @Override
    public PartnerAndLocationRepo getPartnerAndLocationRepo() {
        return new PartnerAndLocationRepo(context);
    }

    @Override
    public PartnersRepo getPartnersRepo() {
        return new PartnersRepo(context);
    }

    @Override
    public SurveyRepo getSurveyRepo() {
        return new SurveyRepo(context);
    }

    @Override
    public SurveyQuestionAttachmentRepo getSurveyQuestionAttachmentRepo() {
        return new SurveyQuestionAttachmentRepo(context);
    }

    @Override
    public TransportItemRepo getTransportItemRepo() {
        return new TransportItemRepo(context);
    }

}
