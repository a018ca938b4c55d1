/*
 * Parses a response whose result key holds an array, mapping each element to
 * SinglePrintableDocumentRestResource; the list stays null when result is missing.
 */
package hr.obnorix.barapp.infrastructure.rest.resources;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PrintableDocumentsRestResource {

    @SerializedName("result")
    private List<SinglePrintableDocumentRestResource> printableDocumentRestResourceList;

    public List<SinglePrintableDocumentRestResource> getPrintableDocumentRestResourceList() {
        return printableDocumentRestResourceList;
    }

    public void setPrintableDocumentRestResourceList(List<SinglePrintableDocumentRestResource> printableDocumentRestResourceList) {
        this.printableDocumentRestResourceList = printableDocumentRestResourceList;
    }

}
