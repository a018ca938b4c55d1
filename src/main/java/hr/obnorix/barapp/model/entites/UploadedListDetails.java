/*
 * Plain holder that ties a list id to the ps and mt strings, with getters and setters, no
 * validation, and identity-based equality inherited from Object.
 */
package hr.obnorix.barapp.model.entites;

public class UploadedListDetails {
    private int listId;
    private String ps;
    private String mt;

    public UploadedListDetails(int listId, String ps, String mt) {
        this.listId = listId;
        this.ps = ps;
        this.mt = mt;
    }

    public int getListId() {
        return listId;
    }

    public void setListId(int listId) {
        this.listId = listId;
    }

    public String getPs() {
        return ps;
    }

    public void setPs(String ps) {
        this.ps = ps;
    }

    public String getMt() {
        return mt;
    }

    public void setMt(String mt) {
        this.mt = mt;
    }
}
