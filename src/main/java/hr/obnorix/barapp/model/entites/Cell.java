package hr.obnorix.barapp.model.entites;

/**
 * One cell of a data table row: its text and its column weight. A missing weight counts as 0,
 * which hides the column.
 */
public class Cell {
    private String label;
    private float weight;

    public Cell(String label, Float weight) {
        this.label = label;
        this.weight = weight != null ? weight : 0f;
    }

    public String getLabel() {
        return label;
    }

    public float getWeight() {
        return weight;
    }
}
