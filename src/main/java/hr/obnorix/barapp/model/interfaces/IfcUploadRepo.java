package hr.obnorix.barapp.model.interfaces;

public interface IfcUploadRepo {

    /**
     * actionId and documentId are boxed Integers, so either can be null.
     */
    void startUpload(int listId, Integer actionId, Integer documentId, boolean deleteDocumentWithList, boolean isDocumentList, Runnable nextAction);

}
