/*
 * Two no-argument callbacks reporting a correct or an incorrect password, carrying no further
 * data.
 */
package hr.obnorix.barapp.settings;

public interface LoginListener {

    void onPasswordCorrect();

    void onPasswordIncorrect();

}
