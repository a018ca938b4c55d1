/*
 * Feeds a ListView-style widget with label and value pairs. fromMap builds the pairs from a map,
 * setItems swaps in a copy of the list and refreshes the view, and getView fills rows from the
 * layout resource given to the constructor, reusing recycled rows through a holder kept in each
 * view's tag.
 */
package hr.obnorix.barapp.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import hr.obnorix.barapp.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

public class ScanningItemAttributesAdapter extends BaseAdapter {

    private final int mResourceLayout;
    private final Context mContext;
    private ArrayList<ScanningItemAttributes> mItems = new ArrayList<>();

    public ScanningItemAttributesAdapter(Context context, int resource) {
        mResourceLayout = resource;
        mContext = context;
    }

    /**
     * A null map gives an empty list. Entries whose value is null or "" are dropped, and the order
     * follows the map's own iteration order.
     */
    public static List<ScanningItemAttributes> fromMap(Map<String, String> map) {
        List<ScanningItemAttributes> ret = new ArrayList<>();
        if (map != null) {
            for (Map.Entry<String, String> entry : map.entrySet()) {
                if (!StringUtils.isEmpty(entry.getValue())) {
                    ret.add(new ScanningItemAttributes(entry.getKey(), entry.getValue()));
                }
            }
        }
        return ret;
    }

    @Override
    public int getCount() {
        return mItems.size();
    }

    @Override
    public ScanningItemAttributes getItem(int position) {
        return mItems.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the item's hashCode. ScanningItemAttributes does not override it, so the id
        // follows object identity, not content.
        return mItems.get(position).hashCode();
    }

    public void setItems(List<ScanningItemAttributes> items) {
        // The list is copied, so later changes to the caller's list do not reach the adapter until
        // setItems is called again.
        mItems = new ArrayList<>(items);
        this.notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final ScanningItemAttributes item = getItem(position);
        final ScanningItemAttributesVH vh;

        // A new row is inflated against the parent without attaching it, and its holder is stored
        // in the tag. A recycled row gets its holder back from the tag and skips the findViewById
        // lookups.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(mResourceLayout, parent, false);
            vh = new ScanningItemAttributesVH(convertView);
            convertView.setTag(vh);
        } else {
            vh = (ScanningItemAttributesVH) convertView.getTag();
        }

        vh.mLabel.setText(item.getLabel());
        vh.mValue.setText(item.getValue());
        return convertView;
    }

    protected static class ScanningItemAttributes {
        private final String mLabel;
        private final String mValue;

        public ScanningItemAttributes(String label, String value) {
            mLabel = label;
            mValue = value;
        }

        public String getLabel() {
            return mLabel;
        }

        public String getValue() {
            return mValue;
        }
    }

    /**
     * Holds only the two text views. It is used through the view tag, not by a RecyclerView.
     */
    private static class ScanningItemAttributesVH extends RecyclerView.ViewHolder {
        public final TextView mLabel;
        public final TextView mValue;

        public ScanningItemAttributesVH(View itemView) {
            super(itemView);
            mLabel = itemView.findViewById(R.id.scanningDetailAttributesItemLabel);
            mValue = itemView.findViewById(R.id.scanningDetailAttributesItemValue);
        }
    }

}
