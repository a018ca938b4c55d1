/*
 * Holds the content of a table for display: a header row and body rows, each a list of Cell with a
 * font format string and a warning flag, plus a row count and a column weight sum. All members are
 * plain mutable fields, and no method here computes or checks anything.
 */
package hr.obnorix.barapp.model.entites;

import java.util.List;

public class DataTable
{
    /**
     * One row, used both for the header and for each body row; the cell list is stored by
     * reference, not copied.
     */
    public static class TableRowData
    {
        private List<Cell> tableRow;
        private String fontFormat;
        private boolean isWarning;

        public TableRowData(List<Cell> tableRow, String fontFormat, boolean isWarning)
        {
            this.tableRow = tableRow;
            this.fontFormat = fontFormat;
            this.isWarning = isWarning;
        }

        public List<Cell> getTableRow()
        {
            return tableRow;
        }

        public void setTableRow(
                List<Cell> tableRow)
        {
            this.tableRow = tableRow;
        }

        public String getFontFormat()
        {
            return fontFormat;
        }

        public void setFontFormat(String fontFormat)
        {
            this.fontFormat = fontFormat;
        }

        public boolean isWarning()
        {
            return isWarning;
        }

        public void setWarning(boolean warning)
        {
            isWarning = warning;
        }
    }

    private TableRowData tableHeaderData;
    private List<TableRowData> tableRowsData;
    /**
     * Set independently of tableRowsData; nothing here keeps it equal to that list's size.
     */
    private int rowNum;
    /**
     * Passed in by the caller and never computed from the cells or rows.
     */
    private float columnWeightSum;

    public DataTable(TableRowData tableHeaderData,
                     List<TableRowData> tableRowsData,
                     int rowNum,
                     float columnWeightSum)
    {
        this.tableHeaderData = tableHeaderData;
        this.tableRowsData = tableRowsData;
        this.rowNum = rowNum;
        this.columnWeightSum = columnWeightSum;
    }

    public void setRowNum(int rowNum)
    {
        this.rowNum = rowNum;
    }

    public int getRowNum()
    {
        return rowNum;
    }

    public void setColumnWeightSum(float columnWeightSum)
    {
        this.columnWeightSum = columnWeightSum;
    }

    public float getColumnWeightSum()
    {
        return columnWeightSum;
    }

    public TableRowData getTableHeaderData()
    {
        return tableHeaderData;
    }

    public void setTableHeaderData(TableRowData tableHeaderData)
    {
        this.tableHeaderData = tableHeaderData;
    }

    public List<TableRowData> getTableRowsData()
    {
        return tableRowsData;
    }

    public void setTableRowsData(List<TableRowData> tableRowsData)
    {
        this.tableRowsData = tableRowsData;
    }
}
