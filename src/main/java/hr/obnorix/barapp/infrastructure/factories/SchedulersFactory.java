/*
 * Hands out RxJava schedulers by purpose. Results are observed on the Android main thread. SQL,
 * large SQL, APK download, HTTP, combined HTTP and SQL, printing and storage work each run on an
 * executor taken from SingleTaskExecutor. Every call wraps that executor in a new Scheduler
 * through Schedulers.from. Which threads the schedulers share therefore depends on what the
 * SingleTaskExecutor getters return, not on this class.
 */
package hr.obnorix.barapp.infrastructure.factories;

import hr.obnorix.barapp.model.interfaces.factories.IfcSchedulersFactory;
import hr.obnorix.barapp.utils.SingleTaskExecutor;

import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class SchedulersFactory implements IfcSchedulersFactory {

    @Override
    public Scheduler observeOnScheduler() {
        return AndroidSchedulers.mainThread();
    }

    @Override
    public Scheduler sqlScheduler() {
        // SQL and big SQL work are queued apart only if their two getters return distinct
        // executors; the same applies to every pair of purposes below.
        return Schedulers.from(SingleTaskExecutor.getForSqlExecutorService());
    }

    @Override
    public Scheduler bigSqlScheduler() {
        return Schedulers.from(SingleTaskExecutor.getForBigSqlExecutorService());
    }

    @Override
    public Scheduler downloadApkScheduler() {
        return Schedulers.from(SingleTaskExecutor.getForDownloadApkExecutorService());
    }

    @Override
    public Scheduler httpScheduler() {
        return Schedulers.from(SingleTaskExecutor.getForHttpExecutorService());
    }

    @Override
    public Scheduler httpSqlScheduler() {
        return Schedulers.from(SingleTaskExecutor.getForHttpAndSqlExecutorService());
    }

    @Override
    public Scheduler printScheduler() {
        return Schedulers.from(SingleTaskExecutor.getForPrintingExecutorService());
    }

    @Override
    public Scheduler storageScheduler() {
        return Schedulers.from(SingleTaskExecutor.getForStorageExecutorService());
    }
}
