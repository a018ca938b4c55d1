/*
 * Adds to the fragment view contract a scale status icon, an enable switch with a message, numeric
 * input limits, and the mass and converter fields.
 */
package hr.obnorix.barapp.model.mvp.interfaces.updatearticle;

import hr.obnorix.barapp.model.enums.BluetoothScaleStatus;

public interface IfcUpdateArticleMassView extends IfcUpdateArticleView.IfcUpdateArticleFragment {

    void setScaleIcon(BluetoothScaleStatus status);

    void setEnabled(boolean isEnabled, String message);

    void setInputFilters(int maxDigitsAfterDot, double minQuantity, double maxQuantity, Runnable warningRunnable);

    /**
     * The three text setters return the view, so calls can be chained.
     */
    IfcUpdateArticleMassView setGrossArticleMassTextView(String massFromDb);

    IfcUpdateArticleMassView setPackagingMassTextView(String packagingMassFromDb);

    IfcUpdateArticleMassView setConverterTextView(String value);

    /**
     * viewId picks the field that receives the mass string.
     */
    void setValueToView(int viewId, String mass);

    void unsetInputs();
}
