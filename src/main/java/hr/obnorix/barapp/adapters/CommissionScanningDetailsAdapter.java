/*
 * Shows label and value pairs in a list, built from a map of strings. fromMap turns each entry
 * with a non-empty value into an item, in the map's iteration order. getView inflates a row only
 * when no recycled view is given and keeps its holder in the view's tag for later reuse.
 */
package hr.obnorix.barapp.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import hr.obnorix.barapp.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

public class CommissionScanningDetailsAdapter extends ArrayAdapter<CommissionScanningDetailsAdapter.CommissionScanningDetailsItem> {
    private final int mResourceLayout;
    private final Context mContext;

    public CommissionScanningDetailsAdapter(Context context, int resource, List<CommissionScanningDetailsItem> items) {
        super(context, resource, items);
        this.mResourceLayout = resource;
        this.mContext = context;
    }

    /**
     * A null map gives an empty list. StringUtils.isEmpty is true for null and "" only, so a value
     * of spaces is kept.
     */
    public static List<CommissionScanningDetailsItem> fromMap(Map<String, String> map) {
        List<CommissionScanningDetailsItem> items = new ArrayList<>();
        if (map != null) {
            for (Map.Entry<String, String> entry : map.entrySet()) {
                if (!StringUtils.isEmpty(entry.getValue())) {
                    items.add(new CommissionScanningDetailsItem(entry.getKey(), entry.getValue()));
                }
            }
        }
        return items;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        CommissionScanningDetailsItem commissionDetailItem = getItem(position);
        CommissionScanningDetailsItemVH commissionDetailItemVH;

        // A new row is inflated once and its holder stored as the tag; a recycled row gets its
        // holder back from the tag instead of looking up its views again.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(mResourceLayout, parent, false);
            commissionDetailItemVH = new CommissionScanningDetailsItemVH(convertView);
            convertView.setTag(commissionDetailItemVH);
        } else {
            commissionDetailItemVH = (CommissionScanningDetailsItemVH) convertView.getTag();
        }

        commissionDetailItemVH.mLabel.setText(commissionDetailItem.getLabel());
        commissionDetailItemVH.mValue.setText(commissionDetailItem.getValue());
        return convertView;
    }

    /**
     * Immutable pair of display texts, one list row each.
     */
    protected static class CommissionScanningDetailsItem {
        private final String mLabel;
        private final String mValue;

        public CommissionScanningDetailsItem(String label, String value) {
            this.mLabel = label;
            this.mValue = value;
        }

        public String getLabel() {
            return mLabel;
        }

        public String getValue() {
            return mValue;
        }
    }

    /**
     * Used here only to hold the two text views in a row's tag.
     */
    private static class CommissionScanningDetailsItemVH extends RecyclerView.ViewHolder {
        public final TextView mLabel;
        public final TextView mValue;

        public CommissionScanningDetailsItemVH(View view) {
            super(view);
            mLabel = view.findViewById(R.id.commissionScanningDetailItemLabel);
            mValue = view.findViewById(R.id.commissionScanningDetailItemValue);
        }
    }
}
