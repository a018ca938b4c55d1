/*
 * Declares the partner-and-location search screen: it clears and fills a PartnerAndLocation list,
 * toggles a loading bar and opens a document editor for a chosen code.
 */
package hr.obnorix.barapp.model.mvp.interfaces;

import hr.obnorix.barapp.model.entites.PartnerAndLocation;

import java.util.List;

public interface IfcSearchPartnerAndLocationView extends IfcView {
    void openDocumentEditor(String code);
    void clearList();
    void populatePartnerAndLocationList(List<PartnerAndLocation> results);
    void setLoadingBarVisibility(boolean visible);
}
