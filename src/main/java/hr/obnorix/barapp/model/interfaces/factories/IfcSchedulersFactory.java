/*
 * Declares eight no-argument RxJava Scheduler getters, one for each kind of work, so the
 * implementation decides where each kind runs.
 */
package hr.obnorix.barapp.model.interfaces.factories;

import io.reactivex.Scheduler;

public interface IfcSchedulersFactory {

    Scheduler bigSqlScheduler();

    Scheduler downloadApkScheduler();

    Scheduler httpScheduler();

    Scheduler httpSqlScheduler();

    Scheduler observeOnScheduler();

    Scheduler printScheduler();

    Scheduler sqlScheduler();

    Scheduler storageScheduler();
}
