/*
 * Turns signature adapter actions into events on the shared RxEventBus: an added signature or a
 * delete request is posted with only its list position. No state is kept, so each call posts
 * exactly one event.
 */
package hr.obnorix.barapp.adapters.presenters;

import hr.obnorix.barapp.adapters.presenters.interfaces.IfcSignatureAdapterPresenter;
import hr.obnorix.barapp.model.events.RxEventBus;
import hr.obnorix.barapp.model.events.signature.SignatureAddedEvent;
import hr.obnorix.barapp.model.events.signature.SignatureDeleteSignatureRequestEvent;

public class SignatureAdapterPresenter implements IfcSignatureAdapterPresenter {

    @Override
    public void sendSignatureAddedEvent(int position) {

        //send event for added signature
        RxEventBus.getDefault().post(new SignatureAddedEvent(position));
    }

    @Override
    public void sendDeleteSignatureEvent(int position) {
        //send event for deleting signature
        RxEventBus.getDefault().post(new SignatureDeleteSignatureRequestEvent(position));
    }

}
