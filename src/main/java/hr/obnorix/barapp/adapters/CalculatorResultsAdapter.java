/*
 * Shows calculator history entries as list rows, each pair holding an expression first and its
 * result second; tapping a row hands both strings to the listener given at construction.
 */
package hr.obnorix.barapp.adapters;

import android.content.Context;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.annotation.NonNull;

import hr.obnorix.barapp.R;

import java.util.List;

public class CalculatorResultsAdapter extends ArrayAdapter<Pair<String, String>> {

    private final CalculatorResultsAdapterListener mListener;

    public CalculatorResultsAdapter(@NonNull Context context, int resource, @NonNull List<Pair<String, String>> objects, CalculatorResultsAdapterListener listener) {
        super(context, resource, objects);
        mListener = listener;
    }

    @NonNull
    @Override
    public View getView(final int position, View convertView, @NonNull final ViewGroup parent) {
        final Pair<String, String> item = getItem(position);

        // A row layout is inflated only when no recycled view is offered; a recycled view gets its
        // texts and click listener replaced below.
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.fragment_dialog_calculator_history_item, parent, false);
        }

        ((TextView) convertView.findViewById(R.id.fragment_dialog_calculator_history_expression_item_text_view)).setText(item.first);
        ((TextView) convertView.findViewById(R.id.fragment_dialog_calculator_history_result_item_text_view)).setText(item.second);
        // The listener is set again on every bind so a recycled row reports the item it now shows,
        // not its earlier one; a null listener fails only when a row is tapped.
        convertView.setOnClickListener(v -> mListener.onItemSelected(item.first, item.second));
        return convertView;
    }

    public interface CalculatorResultsAdapterListener {
        void onItemSelected(String expression, String result);
    }
}
