/*
 * Base type for password change events; it carries no data of its own.
 */
package hr.obnorix.barapp.model.events.passchange;

public class ChangePassEvent {
	
	public ChangePassEvent(){
	}
	

}
