/*
 * Sync event carrying a RegistrationResource. The field is mutable through its setter, so any
 * holder of the event can replace the resource after it is posted.
 */
package hr.obnorix.barapp.model.events.sync;

import hr.obnorix.barapp.infrastructure.rest.resources.RegistrationResource;

public class ErpSaveErpIdEvent extends ErpSyncEvent {

    private RegistrationResource registrationResource;

    public ErpSaveErpIdEvent(RegistrationResource registrationResource) {
        this.registrationResource = registrationResource;
    }

    public RegistrationResource getRegistrationResource() {
        return registrationResource;
    }

    public void setRegistrationResource(RegistrationResource registrationResource) {
        this.registrationResource = registrationResource;
    }

}
