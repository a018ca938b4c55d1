/*
 * Keeps a fixed set of named thread pools, one per kind of work (SQL, large SQL, APK download,
 * HTTP, printing, storage, combined HTTP and SQL), created when the class loads. They are handed
 * out as ExecutorServices or as wrapper instances. Single-thread pools run their tasks one at a
 * time in submission order; the large-SQL multi pool has 2 threads and the HTTP multi pool starts
 * with 4. Each worker thread sets its own priority before its task loop begins. The submit and
 * execute methods rebuild a pool that has been shut down, while getExecutorService returns the
 * current pool as it is.
 */
package hr.obnorix.barapp.utils;

import android.os.AsyncTask;
import android.util.Log;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

/**
 * Utility klasa s imenovanim thread poolovima za izvršavanje zadataka (AsyncTask-ova, Runnable-a i Callable-a).
 */
public final class SingleTaskExecutor {

	private static final String TAG = "SingleTaskExecutor";
	/**
	 * Length of each wait in shutdownAndAwaitTermination.
	 */
	private static final int TASK_WAIT_TIME = 300; // In milliseconds
	/**
	 * Priority that each worker thread checks and applies to itself with android.os.Process.
	 */
	private static final int THREAD_PRIORITY = 131;

	/**
	 * Fixed for the life of an instance, so a different count needs a new instance.
	 */
	private final int threadCount;

	/**
	 * initializeExecutor replaces this when a submit finds the pool shut down. Callers that kept
	 * an ExecutorService returned earlier still hold the old one.
	 */
	private transient ExecutorService executorService;
	private String threadPoolName;

	// main executors
	private final static SingleTaskExecutor FOR_SQL = new SingleTaskExecutor("BarApp-for-sql-fixed-1-thread-pool");
	private final static SingleTaskExecutor FOR_BIG_SQL = new SingleTaskExecutor("BarApp-for-big-sql-fixed-1-thread-pool");
	private final static SingleTaskExecutor FOR_BIG_SQL_MULTI_THREAD = new SingleTaskExecutor("BarApp-for-big-sql-fixed-multi-tp", 2);
	private final static SingleTaskExecutor FOR_DOWNLOAD_APK = new SingleTaskExecutor("BarApp-for-download-apk-fixed-1-thread-pool");
	private final static SingleTaskExecutor FOR_HTTP = new SingleTaskExecutor("BarApp-for-http-fixed-1-thread-pool");
	private final static SingleTaskExecutor FOR_HTTP_SQL = new SingleTaskExecutor("BarApp-for-http-and-sql-fixed-1-thread-pool");
	/**
	 * Not final because getInstanceForHttp can swap it. getForHttpMultiThreadExecutorService
	 * returns whichever instance is current.
	 */
	private static SingleTaskExecutor forHttpMultiThread = new SingleTaskExecutor("barapp-http-fixed-multi-tp", 4);
	private final static SingleTaskExecutor FOR_PRINTING = new SingleTaskExecutor("BarApp-for-printing-fixed-1-thread-pool");
	private final static SingleTaskExecutor FOR_STORAGE = new SingleTaskExecutor("BarApp-for-storage-fixed-1-thread-pool");
	/**
	 * Name given to the HTTP multi pool when it is rebuilt; it matches the initial pool's name.
	 */
	public static final String BARAPP_HTTP_FIXED_MULTI_TP = "barapp-http-fixed-multi-tp";

	/**
	 * The pool is created right away, though a fixed pool starts its threads only as tasks arrive.
	 */
	private SingleTaskExecutor(String threadPoolName, int threadCount) {
		this.threadPoolName = threadPoolName;
		this.threadCount = threadCount;
		initializeExecutor();
	}

	private SingleTaskExecutor(String threadPoolName) {
		this(threadPoolName, 1);
	}

	/**
	 * Runs the AsyncTask on the one-thread SQL pool, so these tasks run one after another, and
	 * returns the task so the call can be chained.
	 */
	@SafeVarargs
	public static <V, P, R> AsyncTask<V, P, R> executeInTransactionExecutor(final AsyncTask<V, P, R> task, V... param) {
		return task.executeOnExecutor(FOR_SQL.getExecutorService(), param);
	}

	public static ExecutorService getForSqlExecutorService() {
		return FOR_SQL.getExecutorService();
	}

	public static ExecutorService getForBigSqlExecutorService() {
		return FOR_BIG_SQL.getExecutorService();
	}

	public static ExecutorService getForBigSqlMultiThreadExecutorService() {
		return FOR_BIG_SQL_MULTI_THREAD.getExecutorService();
	}

	public static ExecutorService getForDownloadApkExecutorService() {
		return FOR_DOWNLOAD_APK.getExecutorService();
	}

	public static ExecutorService getForHttpExecutorService() {
		return FOR_HTTP.getExecutorService();
	}

	public static ExecutorService getForHttpMultiThreadExecutorService() {
		return forHttpMultiThread.getExecutorService();
	}

	public static ExecutorService getForPrintingExecutorService() {
		return FOR_PRINTING.getExecutorService();
	}

	public static ExecutorService getForHttpAndSqlExecutorService() {
		return FOR_HTTP_SQL.getExecutorService();
	}

	public static ExecutorService getForStorageExecutorService() {
		return FOR_STORAGE.getExecutorService();
	}

	public static SingleTaskExecutor getInstanceForSql() {
		return FOR_SQL;
	}

	/**
	 * When the count differs, the old pool is shut down, which lets its queued tasks finish but
	 * rejects new ones, and a new instance replaces the shared field. A call with the same count
	 * returns the existing instance: starting at 4, a call with 6 builds a 6-thread pool, and a
	 * later call with 6 returns that pool.
	 */
	public static SingleTaskExecutor getInstanceForHttp(final int threadCount) {
		if (forHttpMultiThread.threadCount != threadCount) {
			log("Gasim stari http task executor...");
			forHttpMultiThread.getExecutorService().shutdown();
			log("Kreiram novi http task executor za broj threadova: " + threadCount);
			forHttpMultiThread = new SingleTaskExecutor(BARAPP_HTTP_FIXED_MULTI_TP, threadCount);
		}
		return forHttpMultiThread;
	}

	public static SingleTaskExecutor getInstanceForPrinting() {
		return FOR_PRINTING;
	}

	public static SingleTaskExecutor getInstanceForHttpAndSql() {
		return FOR_HTTP_SQL;
	}

	private void initializeExecutor() {
		// Each thread is named after its pool plus its thread id, e.g.
		// "BarApp-for-sql-fixed-1-thread-pool-123".
		executorService = Executors.newFixedThreadPool(threadCount, r -> {
			Thread thread = new Thread(r) {
				@Override
				public void run() {
					// setThreadPriority(int) affects the thread that calls it, so the priority has
					// to be set here, inside the worker's own run.
					int myTid = android.os.Process.myTid();
					Log.d("DFG", "MY TID JE: " + myTid + " a PRIORITET: "
							+ android.os.Process.getThreadPriority(myTid));
					// Prioritet se postavlja iz samog threada prije izvršavanja zadatka
					if (android.os.Process.getThreadPriority(myTid) != THREAD_PRIORITY) {
						Log.d("DFG", "Postavljam prioritet na : " + THREAD_PRIORITY);
						android.os.Process.setThreadPriority(THREAD_PRIORITY);
					}
					super.run();
				}
			};
			thread.setName(threadPoolName + "-" + thread.getId());
			return thread;
		});
	}

	public ExecutorService getExecutorService() {
		return executorService;
	}

	/**
	 * A shut-down pool is rebuilt first so the submission is not rejected. The returned Future
	 * lets the caller wait for or cancel the task.
	 */
	public Future<?> submit(final Callable<?> callable) {
		if (executorService.isShutdown() || executorService.isTerminated())
			initializeExecutor();

		return executorService.submit(callable);
	}

	public Future<?> submit(final Runnable runnable) {
		if (executorService.isShutdown() || executorService.isTerminated())
			initializeExecutor();

		return executorService.submit(runnable);
	}

	/**
	 * The Future is discarded, so any exception thrown by the task stays inside it and is not
	 * reported.
	 */
	public void executeInSingleThread(final Callable<?> callable) {
		if (executorService.isShutdown() || executorService.isTerminated())
			initializeExecutor();

		executorService.submit(callable);
	}

	public void executeInSingleThread(final Runnable runnable) {
		if (executorService.isShutdown() || executorService.isTerminated())
			initializeExecutor();

		executorService.submit(runnable);
	}

	/**
	 * Blocks the caller until the task ends, and an exception thrown by the task comes back as
	 * ExecutionException. The cast holds because a standard thread pool wraps submitted tasks in
	 * FutureTask.
	 */
	public void executeInSingleThreadAndWait(final Callable<?> callable) throws InterruptedException, ExecutionException {
		if (executorService.isShutdown() || executorService.isTerminated())
			initializeExecutor();

		FutureTask<?> future = (FutureTask<?>) executorService.submit(callable);
		future.get(); // Pričekaj završetak taska
	}

	/**
	 * Stops new submissions and waits 300 ms. If tasks are still running, it interrupts them and
	 * then waits in 300 ms steps with no upper limit. If the waiting thread is itself interrupted,
	 * it cancels the tasks again and restores its interrupt flag. The next submit or execute call
	 * builds a new pool.
	 */
	public void shutdownAndAwaitTermination() {
		executorService.shutdown(); // Disable new tasks from being submitted

		try {
			// Wait a while for existing tasks to terminate
			if (!executorService.awaitTermination(TASK_WAIT_TIME, TimeUnit.MILLISECONDS)) {
				executorService.shutdownNow(); // Cancel currently executing tasks

				// Wait a while for tasks to respond to being cancelled
				boolean taskFinished = false;
				while (!taskFinished) {
					Log.d(TAG, "\u010cekam da zvr\u0161i executor ...");
					taskFinished = executorService.awaitTermination(TASK_WAIT_TIME, TimeUnit.MILLISECONDS);
				}
				Log.d(TAG, "Executor je zavr\u0161io.");
			}
		} catch (InterruptedException ie) {
			// (Re-)Cancel if current thread also interrupted
			executorService.shutdownNow();
			// Preserve interrupt status
			Thread.currentThread().interrupt();
		}
	}

	/**
	 * Logs under the class's full name as the tag, not under TAG.
	 */
	private static void log(String msg) {
		Log.d(SingleTaskExecutor.class.getName(), msg);
	}

}
