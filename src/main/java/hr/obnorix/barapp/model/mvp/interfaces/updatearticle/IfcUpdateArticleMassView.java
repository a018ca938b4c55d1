package hr.obnorix.barapp.model.mvp.interfaces.updatearticle;

import hr.obnorix.barapp.model.enums.BluetoothScaleStatus;

public interface IfcUpdateArticleMassView extends IfcUpdateArticleView.IfcUpdateArticleFragment {

    void setScaleIcon(BluetoothScaleStatus enabled);

    void setEnabled(boolean on, String value);

    void setInputFilters(int stringLen, double min, double max, Runnable changeListener);

    IfcUpdateArticleMassView setGrossArticleMassTextView(String massFromDb);

    IfcUpdateArticleMassView setPackagingMassTextView(String packagingMassFromDb);

    IfcUpdateArticleMassView setConverterTextView(String format);

    void setValueToView(int id, String valueToSendToView);

    void unsetInputs();
}
