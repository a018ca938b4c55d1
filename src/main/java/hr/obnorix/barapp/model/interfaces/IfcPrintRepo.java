/*
 * Starts printing for the given scan list ids with email recipients, and takes a follow-up action.
 */
package hr.obnorix.barapp.model.interfaces;

import java.util.List;

public interface IfcPrintRepo {

    void startPrintService(List<Integer> scanListIds, String request, String email, String emailCC, String appVersion, Runnable nextAction);

}
