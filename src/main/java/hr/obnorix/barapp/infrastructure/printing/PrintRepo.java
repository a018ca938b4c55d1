/*
 * Fetches Base64-encoded PDF documents for a list of ids through a REST call. It then either
 * prints them on a paired Bluetooth printer through a JavaPOS POSPrinter or, when the request is
 * "MAIL_POZIV", saves them as local files and posts them in one e-mail event. startPrintService
 * stores the job parameters in fields and starts a chain of asynchronous steps: fetch, file
 * creation and write per document, PDF-to-bitmap conversion, Bluetooth check, printer connection
 * and printing, with each step subscribing the next on printScheduler. The fields listIndex and
 * blobIndex are cursors shared by all steps: blobIndex walks the documents of the current id and
 * listIndex walks the ids. Failures post a PrintErrorEvent and call runOnEnd, which ends the job
 * without touching the remaining ids. Separate entry points build a preview PDF, convert a PDF for
 * display, and check, connect and print a given bitmap list in one blocking call.
 */
package hr.obnorix.barapp.infrastructure.printing;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;

import hr.obnorix.barapp.exceptions.BarAppPrintBluetoothException;
import hr.obnorix.barapp.exceptions.BarAppPrintEmptyBlobException;
import hr.obnorix.barapp.exceptions.BarAppPrintException;
import hr.obnorix.barapp.exceptions.BarAppPrintGetBlobException;
import hr.obnorix.barapp.infrastructure.rest.RestRepo;
import hr.obnorix.barapp.infrastructure.rest.resources.SingleDocumentBlobRestResource;
import hr.obnorix.barapp.model.events.RxEventBus;
import hr.obnorix.barapp.model.events.print.PrintCompletedEvent;
import hr.obnorix.barapp.model.events.print.PrintErrorEvent;
import hr.obnorix.barapp.model.events.print.PrintSendToEmailEvent;
import hr.obnorix.barapp.model.interfaces.IfcPrintRepo;
import hr.obnorix.barapp.settings.LocalSettings;
import hr.obnorix.barapp.utils.AppDictionary;
import hr.obnorix.barapp.utils.BarAppBitmapUtils;
import hr.obnorix.barapp.utils.BarAppFileUtils;
import hr.obnorix.barapp.utils.SingleTaskExecutor;

import io.reactivex.Completable;
import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InterruptedIOException;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import jpos.JposException;
import jpos.POSPrinter;

public class PrintRepo implements IfcPrintRepo {

    private static final String TAG = PrintRepo.class.getName();

    /**
     * Width passed both to the PDF-to-bitmap conversion for printing and to every printBitmap
     * call, so rendered pages and printed pages share one width.
     */
    private static final int PRINT_WIDTH = 370;

    private static final int BITMAP_HEIGHT = 740;
    private static final int BITMAP_WIDTH = 370;
    /**
     * Sizes used only by convertPdfForIntoBitmapArrayForDisplaySingle, not by the printing chain.
     */
    private static final float BITMAP_FOR_DISPLAY_WIDTH = 370;
    private static final float BITMAP_FOR_DISPLAY_HEIGHT = 740;

    private final Context context;
    /**
     * Built from the executor of SingleTaskExecutor; every chain step both subscribes and observes
     * on it, so the blocking REST, file, Bluetooth and printer work and all callbacks run on that
     * executor rather than on the caller's thread.
     */
    private final Scheduler printScheduler;

    /**
     * Pages rendered from every document of the current id pile up here and are printed together
     * once the last document of the id is handled; printBitmapsCompletable clears the list after
     * all pages are sent.
     */
    private final List<Bitmap> bitmapsToPrint = new ArrayList<>();
    /**
     * Local files written in MAIL_POZIV mode; nothing here clears this list, so it gathers the
     * files of every id and is handed whole to the PrintSendToEmailEvent.
     */
    private final List<File> listOfPdfAttachments = new ArrayList<>();

    /**
     * Job parameters copied in by startPrintService and read by later steps; runOnEnd is the
     * single exit callback, run on completion or on the first failure.
     */
    private List<Integer> listsIds;
    private String request;
    private String email;
    private String emailCC;
    private String appVersion;
    private Runnable runOnEnd;
    /**
     * Index into listsIds of the id being handled; it is advanced only when an id is finished and
     * another id remains.
     */
    private int listIndex = 0;
    /**
     * Index into the current id's document list; it is reset to 0 when the last document of the id
     * is reached.
     */
    private int blobIndex = 0;

    /**
     * Result of the latest fetch, kept in a field so the write and conversion callbacks can read
     * the Rbr of the current document and test whether it is the last one.
     */
    private List<SingleDocumentBlobRestResource> singleDocumentBlobRestResourceList = null;

    /**
     * Stays null if the constructor catches an UnsatisfiedLinkError while building the POSPrinter.
     */
    private POSPrinter posPrinter;
    /**
     * Name returned by PrinterConfiguration.saveConfiguration and passed to posPrinter.open.
     */
    private String deviceLogicalName;

    private PrinterConfiguration printerConfiguration;

    /**
     * One handle per step, so each step's callback can dispose its own subscription once it has
     * handed off or failed.
     */
    private Disposable getDocumentBlobDisposable,
            createTempPdfDisposable,
            createLocalFileDisposable,
            writeBlobInputStringIntoTempPdfDisposable,
            writeBlobInputStringIntoLocalFileDisposable,
            convertPdfIntoBitmapArrayDisposable,
            checkBluetoothDisposable,
            initPrinterConnectionDisposable,
            printDisposable;


    public PrintRepo(final Context context) {
        this.context = context;
        this.printScheduler = Schedulers.from(SingleTaskExecutor.getForPrintingExecutorService());

        // UnsatisfiedLinkError is an Error, not an Exception, so it is caught explicitly; it is
        // posted as a PrintErrorEvent instead of thrown, leaving the repo constructed without a
        // printer.
        try {
            this.posPrinter = new POSPrinter(context);
        } catch (UnsatisfiedLinkError e) {
            RxEventBus.getDefault().post(new PrintErrorEvent(e));
        }

    }

    /**
     * Entry point of the asynchronous job. It fetches the id at the current listIndex, which is 0
     * on a fresh instance; with ids [5, 9] that is 5, and the chain later moves to 9. An empty id
     * list skips all work and runs runOnEnd at once, with no events posted.
     */
    @Override
    public void startPrintService(List<Integer> listsIds, String request, String email, String emailCC, String appVersion, Runnable runOnEnd) {
        Log.d(TAG, "Print service start...");

        this.listsIds = listsIds;
        this.request = request;
        this.email = email;
        this.emailCC = emailCC;
        this.appVersion = appVersion;
        this.runOnEnd = runOnEnd;

        if (!listsIds.isEmpty())
            getDocumentBlob(listsIds.get(listIndex), appVersion, request);
        else
            runOnEnd.run();
    }

    /**
     * Runs the blocking RestRepo call on printScheduler and routes the outcome. A list goes to
     * checkBlob, an empty-BLOB error skips this id, and any other error ends the job.
     */
    private void getDocumentBlob(Integer listId, String appVersion, String request) {
        // A new RestRepo is built for every fetch.
        RestRepo restRepo = new RestRepo();

        Log.d(TAG, "Retrieving document BLOB from database...");

        // On InterruptedIOException the field is cleared, and null is returned.
        // A null return makes RxJava signal an error, which lands in the generic error branch
        // below.
        getDocumentBlobDisposable = Single.fromCallable(() -> {
            try {
                singleDocumentBlobRestResourceList = restRepo.getDocumentBlob(listId, appVersion, request);

            } catch (InterruptedIOException e) {
                Log.d(TAG, "Error on retrieving document BLOB: " + listId + e);
                singleDocumentBlobRestResourceList = null;
            }
            return singleDocumentBlobRestResourceList;

        })
                .observeOn(printScheduler)
                .subscribeOn(printScheduler)
                .subscribe(restList -> {
                    Log.d(TAG, "Document BLOB successfully retrieved...");
                    this.dispose(getDocumentBlobDisposable);
                    checkBlob(restList);

                }, error -> {

                    // Empty-BLOB errors are reported but do not end the job. With ids [5, 9] at
                    // listIndex 0, the test 0 + 1 != 2 fails, so listIndex becomes 1 and id 9 is
                    // fetched. On id 9, 1 + 1 == 2, so the job ends; when the request is
                    // MAIL_POZIV it first posts the e-mail event with whatever files were
                    // gathered.
                    if (error instanceof BarAppPrintEmptyBlobException) {
                        Log.d(TAG, "Error on retrieving document BLOB... empty BLOB result: " + listId + " - " + error);

                        // The posted exception is a new one built from the message only, not the
                        // original throwable.
                        RxEventBus.getDefault().post(new PrintErrorEvent(new BarAppPrintEmptyBlobException(error.getMessage())));

                        Log.d(TAG, "Checking if last list local ID...");
                        if (listIndex + 1 == listsIds.size()) {
                            if (request != null && request.equals("MAIL_POZIV")) {
                                Log.d(TAG, "Start PrintSendToEmailEvent event...");
                                RxEventBus.getDefault().post(new PrintSendToEmailEvent(this.email, this.emailCC, listOfPdfAttachments));
                            }

                            Log.d(TAG, "Bitmap no " + listIndex + " is last... print service end...");

                            this.dispose(getDocumentBlobDisposable);
                            runOnEnd.run();

                        } else {
                            listIndex++;
                            Log.d(TAG, "List no " + listIndex + " is not last... retrieving next blob array...");
                            getDocumentBlob(listsIds.get(listIndex), appVersion, request);
                        }

                    } else {
                        // Any other fetch failure, including the null result from an interrupted
                        // call, stops the whole job, so later ids are not fetched.
                        RxEventBus.getDefault().post(new PrintErrorEvent(new BarAppPrintGetBlobException(error)));

                        Log.d(TAG, "Error on retrieving document BLOB: " + listId + " - " + error.toString());
                        this.dispose(getDocumentBlobDisposable);
                        runOnEnd.run();
                    }

                });
    }

    /**
     * Handles the document at blobIndex and assumes the list has an entry there. A document with a
     * BLOB goes down the mail or print branch, whose last step calls back here for the next
     * document; a null BLOB is skipped by advancing blobIndex and recursing directly. Example with
     * three documents where only index 1 has a BLOB: index 0 is skipped, index 1 is written, and
     * its callback moves to index 2, which is null and last, so the id is closed.
     */
    private void checkBlob(List<SingleDocumentBlobRestResource> singleDocumentBlobRestResourceList) {
        Log.d(TAG, "Checking document BLOB...");

        if (singleDocumentBlobRestResourceList.get(blobIndex).getBlob() != null) {
            Log.d(TAG, "Document BLOB is not null...");

            String attachemntName = singleDocumentBlobRestResourceList.get(blobIndex).getAttachemntName();
            // The fallback name joins the ERP id, the current list id and the document's Rbr with
            // underscores.
            String defaultName = LocalSettings.getInstance().getErpId() + "_" + listsIds.get(listIndex) + "_" + singleDocumentBlobRestResourceList.get(blobIndex).getRbr();

            // If attachment name is null or empty, use the default name
            if (attachemntName == null || TextUtils.isEmpty(attachemntName)) {
                attachemntName = defaultName;
            }

            // Only the request string chooses the branch: "MAIL_POZIV" keeps the file for e-mail,
            // and any other value, including null, renders the document for printing.
            if (request != null && request.equals("MAIL_POZIV")) {
                createLocalFile(singleDocumentBlobRestResourceList.get(blobIndex).getBlob(), attachemntName);

            } else {
                createTempPdf(singleDocumentBlobRestResourceList.get(blobIndex).getBlob(), attachemntName);
            }

        } else {
            // A null BLOB in last position still closes the id: blobIndex is reset and the pages
            // or files gathered from earlier documents are printed or sent. If every document of
            // the id is null, checkBluetooth still runs with whatever bitmapsToPrint holds,
            // possibly nothing.
            if (blobIndex + 1 == singleDocumentBlobRestResourceList.size()) {
                Log.d(TAG, "Document BLOB is null and last on the list. Init printing BLOB array...");

                blobIndex = 0;

                if (request != null && request.equals("MAIL_POZIV")) {
                    sendPdfAttachments();

                } else {
                    checkBluetooth(bitmapsToPrint);
                }

            } else {
                Log.d(TAG, "Document BLOB is null and not last on the list. Check next BLOB...");
                blobIndex++;
                checkBlob(singleDocumentBlobRestResourceList);
            }
        }
    }

    /**
     * Creates the temporary file through BarAppFileUtils, then decodes the Base64 text into bytes
     * and passes them to the write step; a failure at this point ends the job.
     */
    private void createTempPdf(String input, String attachemntName) {
        Log.d(TAG, "Creating temporary PDF for " + attachemntName + "...");
        createTempPdfDisposable = BarAppFileUtils.createTempPdfFileSingle(attachemntName)
                .observeOn(printScheduler)
                .subscribeOn(printScheduler)
                .subscribe(tempPdfFile -> {
                    Log.d(TAG, "Temporary PDF successfully created...");
                    writeBlobInputStringIntoTempPdf(Base64.decode(input.getBytes(StandardCharsets.UTF_8), Base64.DEFAULT), tempPdfFile);
                    this.dispose(createTempPdfDisposable);

                }, error -> {
                    RxEventBus.getDefault().post(new PrintErrorEvent(error));

                    Log.d(TAG, "Error on creating temporary file " + attachemntName + ".pdf - " + error.toString());
                    this.dispose(createTempPdfDisposable);
                    runOnEnd.run();
                });
    }

    /**
     * Mail counterpart of createTempPdf: the file is created through BarAppFileUtils with the
     * Context, and nothing here deletes it afterwards, since it becomes an e-mail attachment.
     */
    private void createLocalFile(String input, String attachemntName) {
        Log.d(TAG, "Creating local file for " + attachemntName + "...");
        createLocalFileDisposable = BarAppFileUtils.createLocalFileSingle(context, attachemntName)
                .observeOn(printScheduler)
                .subscribeOn(printScheduler)
                .subscribe(localFile -> {
                    Log.d(TAG, "Local file successfully created...");
                    writeBlobInputStringIntoLocalFile(Base64.decode(input.getBytes(StandardCharsets.UTF_8), Base64.DEFAULT), localFile);
                    this.dispose(createLocalFileDisposable);

                }, error -> {
                    RxEventBus.getDefault().post(new PrintErrorEvent(error));

                    Log.d(TAG, "Error on creating local file " + attachemntName + " - " + error.toString());
                    this.dispose(createLocalFileDisposable);
                    runOnEnd.run();
                });
    }

    /**
     * Writes the decoded bytes to the temporary PDF and passes the written file on to the
     * conversion step.
     */
    private void writeBlobInputStringIntoTempPdf(byte[] input, File tempPdf) {
        Log.d(TAG, "Writing data into temporary PDF...");

        writeBlobInputStringIntoTempPdfDisposable = BarAppFileUtils.writeBlobInputStringIntoFileSingle(input, tempPdf)
                .observeOn(printScheduler)
                .subscribeOn(printScheduler)
                .subscribe(pdfFile -> {
                    Log.d(TAG, "Data successfully written into temporary PDF...");
                    convertPdfIntoBitmapArray(pdfFile);
                    this.dispose(writeBlobInputStringIntoTempPdfDisposable);

                }, error -> {
                    RxEventBus.getDefault().post(new PrintErrorEvent(error));

                    Log.e(TAG, "Error on writing BLOB input string into temp PDF" + error.getMessage());
                    this.dispose(writeBlobInputStringIntoTempPdfDisposable);
                    runOnEnd.run();
                });
    }

    /**
     * Writes the decoded bytes and records the file as an attachment. It then moves on to the next
     * document, or after the last one calls sendPdfAttachments.
     */
    private void writeBlobInputStringIntoLocalFile(byte[] input, File localFile) {
        Log.d(TAG, "Writing data into local file...");

        writeBlobInputStringIntoLocalFileDisposable = BarAppFileUtils.writeBlobInputStringIntoFileSingle(input, localFile)
                .observeOn(printScheduler)
                .subscribeOn(printScheduler)
                .subscribe(localsFile -> {

                    Log.d(TAG, "Data successfully written into local file...");
                    Log.d(TAG, "Adding file no " + singleDocumentBlobRestResourceList.get(blobIndex).getRbr() + " of list " + listsIds.get(listIndex) + " into listOfPdfAttachments...");
                    listOfPdfAttachments.add(localsFile);

                    // With two documents, blobIndex 0 gives 0 + 1 != 2, so blobIndex becomes 1 and
                    // checkBlob handles the next one; at blobIndex 1 the id is done.
                    if (blobIndex + 1 == singleDocumentBlobRestResourceList.size()) {
                        Log.d(TAG, "File no " + singleDocumentBlobRestResourceList.get(blobIndex).getRbr() + " is last");
                        sendPdfAttachments();
                        // blobIndex is reset only after sendPdfAttachments returns, and by then
                        // that call may already have subscribed the fetch for the next id.
                        blobIndex = 0;

                    } else {
                        Log.d(TAG, "File no " + singleDocumentBlobRestResourceList.get(blobIndex).getRbr() + " is not last");
                        blobIndex++;
                        checkBlob(singleDocumentBlobRestResourceList);
                    }

                    this.dispose(writeBlobInputStringIntoLocalFileDisposable);

                }, error -> {
                    RxEventBus.getDefault().post(new PrintErrorEvent(error));

                    Log.e(TAG, "Error on writing BLOB input string into local file" + error.getMessage());
                    this.dispose(writeBlobInputStringIntoLocalFileDisposable);
                    runOnEnd.run();
                });
    }

    /**
     * Ends the mail branch for one id. On the last id it posts a PrintSendToEmailEvent carrying
     * every gathered file and runs runOnEnd. Otherwise it advances listIndex and fetches the next
     * id, so files keep piling up in listOfPdfAttachments until the last id.
     */
    private void sendPdfAttachments() {
        Log.d(TAG, "Checking if last list local ID...");
        if (listIndex + 1 == listsIds.size()) {
            Log.d(TAG, "Start PrintSendToEmailEvent event...");
            RxEventBus.getDefault().post(new PrintSendToEmailEvent(this.email, this.emailCC, listOfPdfAttachments));

            Log.d(TAG, "List no " + listIndex + " is last... print service end...");
            runOnEnd.run();

        } else {
            listIndex++;
            Log.d(TAG, "List no " + listIndex + " is not last... retrieving next blob array...");
            getDocumentBlob(listsIds.get(listIndex), appVersion, request);
        }
    }

    /**
     * Renders the temporary PDF into bitmaps of width PRINT_WIDTH and height BITMAP_HEIGHT through
     * BarAppBitmapUtils. The temporary file is deleted on both success and failure, so it exists
     * only between the write and the conversion. The pages are appended to bitmapsToPrint; after
     * the last document of the id the whole collection goes to checkBluetooth, otherwise checkBlob
     * handles the next document.
     */
    private void convertPdfIntoBitmapArray(File tempPdf) {
        Log.d(TAG, "Converting temporary PDF into bitmap array...");

        convertPdfIntoBitmapArrayDisposable = BarAppBitmapUtils.convertPdfIntoBitmapArraySingle(tempPdf, PRINT_WIDTH, BITMAP_HEIGHT)
                .observeOn(printScheduler)
                .subscribeOn(printScheduler)
                .subscribe(converted -> {
                    Log.d(TAG, "Temporary PDF " + tempPdf + " successfully converted into bitmap array...");

                    deleteTempPdfFile(tempPdf);

                    Log.d(TAG, "Adding bitmaps for pdf no " + singleDocumentBlobRestResourceList.get(blobIndex).getRbr() + " into list of bitmaps to print...");
                    bitmapsToPrint.addAll(converted);

                    Log.d(TAG, "Check if last pdf...");

                    if (blobIndex + 1 == singleDocumentBlobRestResourceList.size()) {
                        Log.d(TAG, "Pdf no " + singleDocumentBlobRestResourceList.get(blobIndex).getRbr() + " is last");
                        // The shared field itself is passed, so the later steps print and clear
                        // the same list that collected the pages.
                        checkBluetooth(bitmapsToPrint);
                        blobIndex = 0;

                    } else {
                        Log.d(TAG, "Pdf no " + singleDocumentBlobRestResourceList.get(blobIndex).getRbr() + " is not last");
                        blobIndex++;
                        checkBlob(singleDocumentBlobRestResourceList);
                    }

                    this.dispose(convertPdfIntoBitmapArrayDisposable);

                }, error -> {
                    deleteTempPdfFile(tempPdf);
                    RxEventBus.getDefault().post(new PrintErrorEvent(error));

                    Log.e(TAG, "Error on converting PDF into bitmap " + error.getMessage());
                    this.dispose(convertPdfIntoBitmapArrayDisposable);
                    runOnEnd.run();
                });
    }

    /**
     * First of the three printing steps: this one resolves the configured paired printer,
     * initPrinterConnection opens it, and printBitmaps sends the pages; each step passes the same
     * bitmap list along.
     */
    private void checkBluetooth(List<Bitmap> list) {
        Log.d(TAG, "Checking bluetooth connection...");
        checkBluetoothDisposable = checkBluetoothSingle()
                .observeOn(printScheduler)
                .subscribeOn(printScheduler)
                .subscribe(bluetoothDevice -> {
                    Log.d(TAG, "Bluetooth connection isOK...");
                    initPrinterConnection(bluetoothDevice, list);
                    dispose(checkBluetoothDisposable);

                }, error -> {
                    RxEventBus.getDefault().post(new PrintErrorEvent(error));

                    Log.e(TAG, "Error on checking bluetooth " + error.getMessage());
                    this.dispose(checkBluetoothDisposable);
                    runOnEnd.run();
                });
    }

    /**
     * On connection failure the error is posted and the job stops, so the pages gathered for this
     * id are not printed.
     */
    private void initPrinterConnection(BluetoothDevice bluetoothDevice, List<Bitmap> list) {
        Log.d(TAG, "Initializing printer connection...");
        initPrinterConnectionDisposable = initPrinterConnectionCompletable(bluetoothDevice)
                .observeOn(printScheduler)
                .subscribeOn(printScheduler)
                .subscribe(() -> {
                    Log.d(TAG, "New printer connection established...");
                    printBitmaps(list);
                    dispose(initPrinterConnectionDisposable);

                }, error -> {
                    RxEventBus.getDefault().post(new PrintErrorEvent(error));

                    Log.e(TAG, "Error on initializing printer connection " + error.getMessage());
                    this.dispose(initPrinterConnectionDisposable);
                    runOnEnd.run();
                });
    }

    /**
     * After printing, the last id posts PrintCompletedEvent and ends the job; otherwise listIndex
     * moves on and the next id is fetched, so each id gets its own connect, print and close cycle.
     * Only this branch posts PrintCompletedEvent; the mail branch ends with PrintSendToEmailEvent
     * instead.
     */
    private void printBitmaps(List<Bitmap> list) {
        Log.d(TAG, "Printing bitmap array...");
        printDisposable = printBitmapsCompletable(list)
                .observeOn(printScheduler)
                .subscribeOn(printScheduler)
                .subscribe(() -> {
                    Log.d(TAG, "Bitmap array successfully printed...");

                    Log.d(TAG, "Checking if last list local ID...");
                    if (listIndex + 1 == listsIds.size()) {
                        Log.d(TAG, "List no " + listIndex + " is last... print service end...");

                        RxEventBus.getDefault().post(new PrintCompletedEvent());
                        runOnEnd.run();

                    } else {
                        listIndex++;
                        Log.d(TAG, "List no " + listIndex + " is not last... retrieving next array blob");
                        getDocumentBlob(listsIds.get(listIndex), appVersion, request);
                    }

                    this.dispose(printDisposable);

                }, error -> {
                    RxEventBus.getDefault().post(new PrintErrorEvent(error));

                    Log.e(TAG, "Error on printing " + error.getMessage());
                    this.dispose(printDisposable);
                    runOnEnd.run();
                });
    }

    // For display, not part of the printing chain
    public Single<List<Bitmap>> convertPdfForIntoBitmapArrayForDisplaySingle(File pdfFile) {
        // Uses the display sizes and the Context rather than PRINT_WIDTH; nothing is scheduled
        // here, so the caller chooses the threads when subscribing.
        return BarAppBitmapUtils.convertPdfForIntoBitmapArrayForDisplaySingle(context, pdfFile, BITMAP_FOR_DISPLAY_WIDTH, BITMAP_FOR_DISPLAY_HEIGHT);
    }

    /**
     * Emits the paired device whose name equals both the Bluetooth printer name and the printer
     * model stored in LocalSettings. The checks run in order: missing adapter, disabled adapter,
     * no paired devices, then the first paired device whose name matches the printer name decides.
     * If that device's name differs from the model, an error is emitted without looking at further
     * devices, and no match at all gives the not-paired warning. Each failure is thrown inside the
     * try and turned into onError.
     */
    private Single<BluetoothDevice> checkBluetoothSingle() {
        return Single.create(emitter -> {
            try {
                // check bluetooth adapter
                Log.d(TAG, "Checking bluetooth adapter...");
                // getDefaultAdapter returns null on hardware without Bluetooth.
                if (BluetoothAdapter.getDefaultAdapter() == null) {
                    throw new BarAppPrintBluetoothException(AppDictionary.WARNING_BLUETOOTH_NOT_AVAILABLE);
                }

                BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();

                if (!bluetoothAdapter.isEnabled()) {
                    throw new BarAppPrintBluetoothException(AppDictionary.WARNING_BLUETOOTH_DISABLED);
                }

                // check bluetooth device
                Log.d(TAG, "Checking bluetooth device...");
                String printerName = LocalSettings.getInstance().getBluetoothPrinterName();
                Set<BluetoothDevice> pairedDevices = bluetoothAdapter.getBondedDevices();

                if (pairedDevices.isEmpty()) {
                    throw new BarAppPrintBluetoothException(AppDictionary.WARNING_PRINTER_NOT_SELECTED);
                }

                // check paired bluetooth devices
                Log.d(TAG, "Checking paired bluetooth devices...");
                for (BluetoothDevice device : pairedDevices) {
                    // Devices with a null name are skipped.
                    if (device.getName() != null && device.getName().equals(printerName)) {

                        Log.d(TAG, "Paired bluetooth device isOk...");

                        // check that the device name matches the selected printer model
                        Log.d(TAG, "Checking selected printer model...");
                        if (device.getName().equals(LocalSettings.getInstance().getPrinterModel())) {

                            Log.d(TAG, "Selected printer model isOk...");
                            emitter.onSuccess(device);
                            return;

                        } else {
                            throw new BarAppPrintBluetoothException(AppDictionary.WARNING_WRONG_PRINTER_MODEL_SELECTED);
                        }
                    }
                }

                throw new BarAppPrintBluetoothException(AppDictionary.WARNING_PRINTER_IS_NOT_PAIRED);

            } catch (Exception e) {
                emitter.onError(e);
            }
        });
    }

    /**
     * Writes a PrinterConfiguration for the device and stores the logical name it returns, then
     * tries at most three times to bring the printer up through initPrinterDevice. After each
     * failed try the connection is closed, with close errors only logged, and the thread pauses
     * for 500 ms. Three failures leave nAttempts at 4, which ends the loop and raises a
     * BarAppPrintException that becomes onError.
     */
    private Completable initPrinterConnectionCompletable(BluetoothDevice bluetoothDevice) {
        return Completable.create(emitter -> {
            try {
                // The configuration and logical name live in fields, so this method and
                // checkConnectPrint overwrite each other's values, and initPrinterDevice reads
                // whichever was stored last.
                this.printerConfiguration = new PrinterConfiguration(context, bluetoothDevice);
                deviceLogicalName = printerConfiguration.saveConfiguration();

                boolean initializedPrinter = false;
                int nAttempts = 1;
                int triesLimit = 3;

                while (nAttempts <= triesLimit && !initializedPrinter) {
                    try {
                        initPrinterDevice();

                    } catch (Exception e) {
                        Log.d(TAG, "Attempt on init: " + nAttempts + "  err:" + e.getMessage());
                        nAttempts += 1;

                        try {
                            closePrinterConnection();
                        } catch (JposException je) {
                            Log.d(TAG, "Attempt on close: " + nAttempts + "     ERR: " + je.getMessage());
                        }
                        Log.d(TAG, e.getMessage());

                        // Wait before the next attempt
                        try {
                            Log.d(TAG, "Waiting 2 s...");
                            Thread.sleep(500);
                            Log.d(TAG, "2 s has passed...");

                        } catch (InterruptedException ie) {
                            Log.d(TAG, "Interrupted exception: " + ie.getMessage());
                        }

                        continue;
                    }

                    // Else all good:
                    initializedPrinter = true;
                }

                if (!initializedPrinter) {
                    // We are failing even after triesLimit attempts
                    Log.d(TAG, "Printing stopped on attempt " + nAttempts);
                    throw new BarAppPrintException("Failed to connect after " + nAttempts + " attempts");
                }

                emitter.onComplete();

            } catch (Exception e) {
                emitter.onError(e);
            }
        });
    }

    /**
     * Opens, claims and enables the printer, skipping any step already in effect, so calling it on
     * a printer left open or claimed still succeeds. A null or empty logical name returns without
     * touching the printer, and the caller counts that return as a successful init.
     */
    private void initPrinterDevice() throws JposException {

        if (this.deviceLogicalName == null || this.deviceLogicalName.isEmpty()) {
            Log.d(TAG, "Printer not defined...");
            return;
        }

        try {
            posPrinter.open(this.deviceLogicalName);

        } catch (JposException e) {
            // An open failure is only logged, on the assumption that the device is already open;
            // if it is not, the error surfaces from a later call.
            Log.d(TAG, "Probably the printer is already open: " + e.getMessage());
        }

        if (!posPrinter.getClaimed()) {
            // A JavaPOS claim takes its timeout in milliseconds, so this waits up to 10 s for
            // exclusive access.
            posPrinter.claim(10000);
        }

        if (!posPrinter.getDeviceEnabled()) {
            posPrinter.setDeviceEnabled(true);
        }
    }

    /**
     * Close is the only teardown used: it runs after each print, after each failed init attempt
     * and after a print failure.
     */
    private void closePrinterConnection() throws JposException {
        Log.d(TAG, "Closing printer connection...");
        this.posPrinter.close();
    }

    /**
     * Packs four bytes into one int in ByteBuffer's default big-endian order and passes it
     * unchanged as the first printBitmap argument for every page, with PRINT_WIDTH and -1 as the
     * other arguments. bitmapsToPrint is cleared only after every page is sent, and the printer is
     * closed on both success and JposException. Completable.create routes any other exception
     * thrown here to onError.
     */
    private Completable printBitmapsCompletable(List<Bitmap> list) {
        return Completable.create(emitter -> {
            try {
                ByteBuffer frame = ByteBuffer.allocate(4);
                frame.put((byte) 0x02);
                frame.put((byte) 0x00);
                frame.put((byte) 0x01);
                frame.put((byte) 0x00);
                int path = frame.getInt(0);

                if (!list.isEmpty()) {
                    for (Bitmap bitmap : list) {
                        posPrinter.printBitmap(path, bitmap, PRINT_WIDTH, -1);
                    }
                }

                // Clears the shared field, not the argument; in the asynchronous chain both are
                // the same object.
                bitmapsToPrint.clear();

                // close printer
                closePrinterConnection();

                emitter.onComplete();

            } catch (JposException e) {
                try {
                    closePrinterConnection();
                } catch (JposException je) {
                    Log.d(TAG, "Error on closing printer: " + je.getMessage());
                }
                emitter.onError(e);
            }
        });
    }

    private void deleteTempPdfFile(File tempPdf) {
        Log.d(TAG, "Deleting temp PDF...");
        BarAppFileUtils.deleteFile(tempPdf);
    }

    /**
     * Skips null handles, so a step can dispose a subscription whose field was never set.
     */
    private void dispose(Disposable... disposables) {
        for (Disposable disposable : disposables) {
            if (disposable != null) disposable.dispose();
        }
    }

    /**
     * Builds a temporary PDF for preview from a list that must hold exactly one document with a
     * non-null BLOB; otherwise it emits a BarAppPrintException with the no-result warning. The
     * fallback name joins the ERP id, poslovnicaId, masterTableId and the Rbr with underscores. No
     * scheduler is applied, so the file work runs on whatever thread the caller subscribes on.
     */
    public Single<File> createLocalPdfForPreview(List<SingleDocumentBlobRestResource> singleDocumentBlobRestResourceList, String poslovnicaId, String masterTableId) {
        return Single.create(emitter -> {
            try {
                Log.d(TAG, "Checking document BLOB...");

                if (singleDocumentBlobRestResourceList == null || singleDocumentBlobRestResourceList.size() != 1) {
                    throw new BarAppPrintException(AppDictionary.WARNING_PRINTER_NO_RESULT);
                }

                SingleDocumentBlobRestResource singleDocumentBlobRestResource = singleDocumentBlobRestResourceList.get(0);

                if (singleDocumentBlobRestResource == null || singleDocumentBlobRestResource.getBlob() == null) {
                    throw new BarAppPrintException(AppDictionary.WARNING_PRINTER_NO_RESULT);
                }

                Log.d(TAG, "Document BLOB is not null...");

                String attachemntName = singleDocumentBlobRestResource.getAttachemntName();
                String defaultName = LocalSettings.getInstance().getErpId() + "_" + poslovnicaId + "_" + masterTableId + "_" + singleDocumentBlobRestResource.getRbr();

                // If attachment name is null or empty, use the default name
                if (attachemntName == null || TextUtils.isEmpty(attachemntName)) {
                    attachemntName = defaultName;
                }

                String blob = singleDocumentBlobRestResource.getBlob();

                // Create temp file
                Log.d(TAG, "Creating temporary PDF for " + attachemntName + "...");
                // File.createTempFile requires a prefix of at least three characters and throws
                // IllegalArgumentException otherwise, so a very short attachment name ends in
                // onError. The file lands in the default temporary directory and is not deleted
                // here.
                File tempPdfFile = File.createTempFile(attachemntName, ".pdf");

                if (!tempPdfFile.exists()) {
                    throw new BarAppPrintException(attachemntName + ".pdf does not exist");
                }

                Log.d(TAG, "Temporary PDF successfully created...");
                // Invalid Base64 makes Base64.decode throw IllegalArgumentException, which the
                // outer catch turns into onError.
                byte[] input = Base64.decode(blob.getBytes(StandardCharsets.UTF_8), Base64.DEFAULT);


                // Write in temp file
                Log.d(TAG, "Writing data into temporary PDF...");
                Log.d(TAG, "Init output stream...");
                // try-with-resources closes the stream even if the write fails.
                try (FileOutputStream outputStream = new FileOutputStream(tempPdfFile)) {

                    Log.d(TAG, "Writing BLOB input stream into file...");
                    outputStream.write(input);

                    Log.d(TAG, "Closing output stream...");
                }

                emitter.onSuccess(tempPdfFile);

            } catch (Exception e) {
                emitter.onError(e);
            }
        });
    }

    /**
     * Blocking counterpart of the printing chain for a list supplied by the caller. It repeats the
     * Bluetooth checks of checkBluetoothSingle, the three-attempt init of
     * initPrinterConnectionCompletable and the print loop of printBitmapsCompletable on the
     * calling thread, including the 500 ms pauses. Failures are thrown to the caller instead of
     * posted as events, runOnEnd is not called, and neither bitmapsToPrint nor the indices are
     * touched. It returns right after printing to the first paired device named like the printer,
     * and throws the not-paired warning if there is none.
     */
    public void checkConnectPrint(List<Bitmap> list) throws Exception {
        // check bluetooth adapter
        Log.d(TAG, "Checking bluetooth connection...");
        Log.d(TAG, "Checking bluetooth adapter...");
        if (BluetoothAdapter.getDefaultAdapter() == null) {
            throw new BarAppPrintBluetoothException(AppDictionary.WARNING_BLUETOOTH_NOT_AVAILABLE);
        }

        BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();

        if (!bluetoothAdapter.isEnabled()) {
            throw new BarAppPrintBluetoothException(AppDictionary.WARNING_BLUETOOTH_DISABLED);
        }

        // check bluetooth device
        Log.d(TAG, "Checking bluetooth device...");
        String printerName = LocalSettings.getInstance().getBluetoothPrinterName();
        Set<BluetoothDevice> pairedDevices = bluetoothAdapter.getBondedDevices();

        if (pairedDevices.isEmpty()) {
            throw new BarAppPrintBluetoothException(AppDictionary.WARNING_PRINTER_NOT_SELECTED);
        }

        // check paired bluetooth devices
        Log.d(TAG, "Checking paired bluetooth devices...");
        for (BluetoothDevice device : pairedDevices) {
            if (device.getName() != null && device.getName().equals(printerName)) {

                Log.d(TAG, "Paired bluetooth device isOk...");

                // check that the device name matches the selected printer model
                Log.d(TAG, "Checking selected printer model...");
                if (device.getName().equals(LocalSettings.getInstance().getPrinterModel())) {

                    Log.d(TAG, "Selected printer model isOk...");

                } else {
                    throw new BarAppPrintBluetoothException(AppDictionary.WARNING_WRONG_PRINTER_MODEL_SELECTED);
                }

                Log.d(TAG, "Bluetooth connection isOK...");

                // init connection
                Log.d(TAG, "Initializing printer connection...");

                // Overwrites the same configuration and logical-name fields as the asynchronous
                // chain.
                this.printerConfiguration = new PrinterConfiguration(context, device);
                deviceLogicalName = printerConfiguration.saveConfiguration();

                boolean initializedPrinter = false;
                int nAttempts = 1;
                int triesLimit = 3;

                while (nAttempts <= triesLimit && !initializedPrinter) {
                    try {
                        initPrinterDevice();

                    } catch (Exception e) {
                        Log.d(TAG, "Attempt on init: " + nAttempts + "  err:" + e.getMessage());
                        nAttempts += 1;

                        try {
                            closePrinterConnection();
                        } catch (JposException je) {
                            Log.d(TAG, "Attempt on close: " + nAttempts + "     ERR: " + je.getMessage());
                        }
                        Log.d(TAG, e.getMessage());

                        // Wait before the next attempt
                        try {
                            Log.d(TAG, "Waiting 2 s...");
                            Thread.sleep(500);
                            Log.d(TAG, "2 s has passed...");

                        } catch (InterruptedException ie) {
                            Log.d(TAG, "Interrupted exception: " + ie.getMessage());
                        }

                        continue;
                    }

                    // Else all good:
                    initializedPrinter = true;
                }

                if (!initializedPrinter) {
                    // We are failing even after triesLimit attempts
                    Log.d(TAG, "Printing stopped on attempt " + nAttempts);
                    throw new BarAppPrintException("Failed to connect after " + nAttempts + " attempts");
                }

                Log.d(TAG, "New printer connection established...");
                Log.d(TAG, "Printing bitmap array...");

                ByteBuffer frame = ByteBuffer.allocate(4);
                frame.put((byte) 0x02);
                frame.put((byte) 0x00);
                frame.put((byte) 0x01);
                frame.put((byte) 0x00);
                int path = frame.getInt(0);

                // Unlike printBitmapsCompletable, this catches any Exception, closes the printer
                // and rethrows the original, so the caller sees the print error rather than a
                // close error.
                try {
                    if (!list.isEmpty()) {
                        for (Bitmap bitmap : list) {
                            posPrinter.printBitmap(path, bitmap, PRINT_WIDTH, -1);
                        }
                    }
                } catch (Exception e) {
                    try {
                        closePrinterConnection();
                    } catch (JposException je) {
                        Log.d(TAG, "Error on closing printer: " + je.getMessage());
                    }
                    throw e;
                }

                // close printer
                closePrinterConnection();

                Log.d(TAG, "Bitmap array successfully printed...");

                Log.d(TAG, "Checking if last list local ID...");

                return;
            }
        }

        throw new BarAppPrintBluetoothException(AppDictionary.WARNING_PRINTER_IS_NOT_PAIRED);
    }
}
