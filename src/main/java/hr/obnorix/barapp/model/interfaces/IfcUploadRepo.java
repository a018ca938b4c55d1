package hr.obnorix.barapp.model.interfaces;

public interface IfcUploadRepo {

    /**
     * warehouse and partner are boxed Integers, so either can be null.
     */
    void startUpload(int typeOfList, Integer warehouse, Integer partner, boolean uploadAll, boolean currentDocumentOnly, Runnable nextAction);

}
