/*
 * Extends IfcView with an isActive check and access to a BaseActivity.
 */
package hr.obnorix.barapp.model.mvp.interfaces;

import hr.obnorix.barapp.activities.BaseActivity;

public interface IfcFragmentView extends IfcView {
    boolean isActive();

    BaseActivity getBaseActivity();
}
