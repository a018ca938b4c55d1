/*
 * Declares a factory of fourteen no-argument getters, each handing out one repository type, so
 * callers get data access through this one interface instead of building repositories themselves.
 * Thirteen of the returned types come from the database repositories package, and DbUserRepo comes
 * from the application infrastructure package. Because the getters take no arguments, the
 * implementation decides whether a call returns a shared or a fresh instance.
 */
package hr.obnorix.barapp.model.interfaces.factories;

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

public interface IfcAppRepoFactory {

    CommissioningRepo getCommissioningRepo();

    CostCentersRepo getCostCentersRepo();

    DbUserRepo getDbUserRepo();

    DocumentTypeRepo getDocumentTypeRepo();

    /**
     * The method name is plural while the returned type is ParameterRepo, so search for both
     * spellings when renaming.
     */
    ParameterRepo getParametersRepo();

    PartnerAndLocationRepo getPartnerAndLocationRepo();

    PartnersRepo getPartnersRepo();

    ScanListInsetRepo getScanListInsetRepo();

    ScanListsRepo getScanListsRepo();

    ScanningRepo getScanningRepo();

    SurveyQuestionAttachmentRepo getSurveyQuestionAttachmentRepo();

    SurveyRepo getSurveyRepo();

    TransportItemRepo getTransportItemRepo();

    UsersRepo getUsersRepo();
}
