/*
 * Draws a bordered table in a RecyclerView, with one TableRow of TextView cells per item and thin
 * line views between the cells. The column layout comes from the first row's cells:
 * onCreateViewHolder adds a tagged TextView for each column with nonzero weight, and the view
 * holder finds these views again by tag. onBindViewHolder fills each visible cell from the row at
 * its position and sets bold, italic or underline from the row's font format string, or from the
 * adapter's bold flag when there is none. Warning rows get red text. Text size, paddings and line
 * settings are read only when rows are created, while text color and the bold and header flags are
 * read at bind time.
 */
package hr.obnorix.barapp.adapters;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import hr.obnorix.barapp.R;
import hr.obnorix.barapp.model.entites.Cell;
import hr.obnorix.barapp.model.entites.DataTable;

import java.util.ArrayList;
import java.util.List;

public class DataTableAdapter extends RecyclerView.Adapter<DataTableAdapter.TableBodyViewHolder> {
    private final List<DataTable.TableRowData> tableRowDataList;
    /**
     * Set as the weight sum of every row, so the cell weights are shares of this total.
     */
    private final float columnWeightSum;
    /**
     * Cells of the first row, used as the column template for all rows. An empty row list makes
     * the constructors throw.
     */
    private final List<Cell> row;
    private final Context context;
    /**
     * The text size is in sp, while the paddings and the line thickness are in pixels.
     */
    private int textSize = 12;
    private int cellLeftPadding = 1;
    private int cellTopPadding = 0;
    private int cellRightPadding = 1;
    private int cellBottomPadding = 0;
    private int tableLinesThickness = 2;
    private int tableLinesColor;
    private int tableTextColor;
    private boolean isBoldText = false;
    private boolean isHeader = false;
    /**
     * One params instance is shared by every created row.
     */
    private final TableRow.LayoutParams layoutParams = new TableRow.LayoutParams(TableLayout.LayoutParams.MATCH_PARENT, TableLayout.LayoutParams.MATCH_PARENT);
    private final List<String> columnsTag = new ArrayList<>();

    public DataTableAdapter(List<DataTable.TableRowData> tableRowDataList, float columnWeightSum, Context context) {
        this.tableRowDataList = tableRowDataList;
        this.columnWeightSum = columnWeightSum;
        // The first row sets the column count and weights for the whole table, so every row must
        // have at least as many cells.
        this.row = tableRowDataList.get(0).getTableRow();
        this.tableLinesColor = ContextCompat.getColor(context, R.color.grayColor);
        this.tableTextColor = ContextCompat.getColor(context, R.color.grayColor);
        this.context = context;
    }

    public DataTableAdapter(List<DataTable.TableRowData> tableRowDataList, float columnWeightSum, boolean isHeader, boolean isBoldText, Context context) {
        this.tableRowDataList = tableRowDataList;
        this.columnWeightSum = columnWeightSum;
        this.isHeader = isHeader;
        this.isBoldText = isBoldText;
        this.row = tableRowDataList.get(0).getTableRow();
        this.tableLinesColor = ContextCompat.getColor(context, R.color.grayColor);
        this.tableTextColor = ContextCompat.getColor(context, R.color.grayColor);
        this.context = context;
    }

    public void setTextSize(int textSize) {
        this.textSize = textSize;
    }

    public void setCellLeftPadding(int cellLeftPadding) {
        this.cellLeftPadding = cellLeftPadding;
    }

    public void setCellTopPadding(int cellTopPadding) {
        this.cellTopPadding = cellTopPadding;
    }

    public void setCellRightPadding(int cellRightPadding) {
        this.cellRightPadding = cellRightPadding;
    }

    public void setCellBottomPadding(int cellBottomPadding) {
        this.cellBottomPadding = cellBottomPadding;
    }

    public void setTableLinesThickness(int tableLinesThickness) {
        this.tableLinesThickness = tableLinesThickness;
    }

    public void setTableLinesColor(int tableLinesColor) {
        this.tableLinesColor = tableLinesColor;
    }

    public void setTableTextColor(int tableTextColor) {
        this.tableTextColor = tableTextColor;
    }

    public void setBold(Boolean isBoldText) {
        this.isBoldText = isBoldText;
    }

    public void setIsHeader(Boolean isHeader) {
        this.isHeader = isHeader;
    }

    @Override
    public int getItemCount() {
        return tableRowDataList.size();
    }

    @NonNull
    @Override
    public DataTableAdapter.TableBodyViewHolder onCreateViewHolder(@NonNull ViewGroup p, int viewType) {
        View view = LayoutInflater.from(p.getContext()).inflate(R.layout.data_table_row_recycler_view, p, false);

        View topHorizontalLine = view.findViewById(R.id.dataTableRowTopHorizontalLine);
        // The thickness sets the height of the horizontal lines here and the width of the vertical
        // lines in getVerticalLine.
        topHorizontalLine.setLayoutParams(new TableRow.LayoutParams(LayoutParams.MATCH_PARENT, tableLinesThickness));
        topHorizontalLine.setBackgroundColor(tableLinesColor);

        View bottomHorizontalLine = view.findViewById(R.id.dataTableRowBottomHorizontalLine);
        bottomHorizontalLine.setLayoutParams(new TableRow.LayoutParams(LayoutParams.MATCH_PARENT, tableLinesThickness));
        bottomHorizontalLine.setBackgroundColor(tableLinesColor);

        TableRow tableRow = view.findViewById(R.id.dataTableRow);

        tableRow.setLayoutParams(layoutParams);
        // With weights 1, 2 and 1 and a sum of 4, the cells take a quarter, a half and a quarter
        // of the space left after the fixed-width lines.
        tableRow.setWeightSum(columnWeightSum);
        // Builds the row as line, cell, line, cell, then one closing line. Zero-weight cells are
        // skipped and not drawn.
        for (int i = 0; i < row.size(); i++) {
            TextView text = new TextView(p.getContext());
            // A zero width together with a weight lets the row share out the width by weight.
            text.setLayoutParams(new TableRow.LayoutParams(0, LayoutParams.WRAP_CONTENT, row.get(i).getWeight()));
            text.setTextSize(textSize);
            text.setPadding(cellLeftPadding, cellTopPadding, cellRightPadding, cellBottomPadding);

            if (row.get(i).getWeight() != 0) {
                // The tag carries the original column index, so the view holder can find this cell
                // even when zero-weight columns before it were skipped.
                text.setTag("column" + i);
                columnsTag.add("column" + i);

                tableRow.addView(getVerticalLine(p));
                tableRow.addView(text);
            } else {
                continue;
            }
        }
        // Closes the right edge after the last visible cell.
        tableRow.addView(getVerticalLine(p));

        return new TableBodyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull DataTableAdapter.TableBodyViewHolder holder, int position) {
        for (int i = 0; i < row.size(); i++) {
            boolean isWarningRow = tableRowDataList.get(position).isWarning();
            boolean isBold = false;
            boolean isItalic = false;
            boolean isUnderlined = false;

            // Single letters in the format string switch styles, so "BU" gives bold and underlined
            // text. A null format uses only the adapter's bold flag, with no italic or underline.
            if (tableRowDataList.get(position).getFontFormat() != null) {
                isBold = tableRowDataList.get(position).getFontFormat().contains("B");
                isItalic = tableRowDataList.get(position).getFontFormat().contains("I");
                isUnderlined = tableRowDataList.get(position).getFontFormat().contains("U");
            } else {
                isBold = this.isBoldText;
            }

            // Zero-weight columns have a null entry in cellList and are left alone.
            if (row.get(i).getWeight() != 0) {
                if (isBold && !isItalic) {
                    holder.cellList.get(i).setTypeface(null, Typeface.BOLD);
                } else if (isItalic && !isBold) {
                    holder.cellList.get(i).setTypeface(null, Typeface.ITALIC);
                } else if (isBold) {
                    holder.cellList.get(i).setTypeface(null, Typeface.BOLD_ITALIC);
                } else {
                    // Recycled cells are reset to the default typeface so they don't keep an
                    // earlier row's style.
                    holder.cellList.get(i).setTypeface(Typeface.DEFAULT);
                }

                if (isUnderlined) {
                    SpannableString str = new SpannableString(tableRowDataList.get(position).getTableRow().get(i).getLabel());
                    // The underline covers the whole label.
                    str.setSpan(new UnderlineSpan(), 0, str.length(), 0);
                    holder.cellList.get(i).setText(str);
                } else {
                    holder.cellList.get(i).setText(tableRowDataList.get(position).getTableRow().get(i).getLabel());
                }

                // A warning row's red text overrides the configured text color.
                if (isWarningRow) {
                    holder.cellList.get(i).setTextColor(Color.RED);
                } else {
                    holder.cellList.get(i).setTextColor(tableTextColor);
                }
            }

            // Only the last row of a non-header table shows its bottom line; every other row hides
            // it.
            if (position == getItemCount() - 1 && !this.isHeader) {
                holder.bottomHorizontalLine.setVisibility(View.VISIBLE);
            } else {
                holder.bottomHorizontalLine.setVisibility(View.GONE);
            }
        }
    }

    /**
     * A fresh view is built for each vertical line, with the line's width set to the thickness.
     */
    private View getVerticalLine(ViewGroup p) {
        View line = new View(p.getContext());

        line.setLayoutParams(new TableRow.LayoutParams(tableLinesThickness, LayoutParams.MATCH_PARENT));
        line.setBackgroundColor(tableLinesColor);

        return line;
    }

    /**
     * Holds a row's cells in a list indexed by the original column index, with null entries for
     * zero-weight columns.
     */
    public class TableBodyViewHolder extends RecyclerView.ViewHolder {
        private final List<TextView> cellList = new ArrayList<>();
        private final View bottomHorizontalLine;

        public TableBodyViewHolder(@NonNull View view) {
            super(view);

            for (int i = 0; i < row.size(); i++) {
                if (row.get(i).getWeight() != 0) {
                    // Finds the TextView tagged in onCreateViewHolder, so the index in cellList
                    // matches the index in the data row.
                    cellList.add((TextView) view.findViewWithTag("column" + i));
                } else {
                    // The null keeps later indices aligned with the columns in the data.
                    cellList.add(null);
                }
            }

            bottomHorizontalLine = view.findViewById(R.id.dataTableRowBottomHorizontalLine);
        }
    }
}
