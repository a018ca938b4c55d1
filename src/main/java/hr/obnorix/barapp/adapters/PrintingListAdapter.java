package hr.obnorix.barapp.adapters;

import android.content.Context;
import android.widget.ArrayAdapter;

import androidx.annotation.NonNull;

import hr.obnorix.barapp.model.entites.PrintingOptions;

import java.util.List;

/**
 * Spinner adapter for the printing options. The item and drop-down layouts have a text view as
 * their root, which shows the option's text (PrintingOptions.toString).
 */
public class PrintingListAdapter extends ArrayAdapter<PrintingOptions> {

    public PrintingListAdapter(@NonNull Context context, int resource, @NonNull List<PrintingOptions> printingOptions) {
        super(context, resource, printingOptions);
    }
}
