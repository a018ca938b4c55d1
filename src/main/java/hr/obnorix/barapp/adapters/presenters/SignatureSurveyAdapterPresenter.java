package hr.obnorix.barapp.adapters.presenters;

import hr.obnorix.barapp.adapters.presenters.interfaces.IfcSignatureSurveyAdapterPresenter;
import hr.obnorix.barapp.model.events.RxEventBus;
import hr.obnorix.barapp.model.events.signature.SignatureAddedEvent;
import hr.obnorix.barapp.model.events.signature.SignatureDeleteSignatureRequestEvent;

/**
 * Posts the same event types as SignatureAdapterPresenter, each with only the list position, so a
 * subscriber cannot tell from the event which presenter sent it. No state is kept, and each call
 * posts one event.
 */
public class SignatureSurveyAdapterPresenter implements IfcSignatureSurveyAdapterPresenter {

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
