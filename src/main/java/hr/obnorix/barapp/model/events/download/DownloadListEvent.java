package hr.obnorix.barapp.model.events.download;

/**
 * Event for list download
 *
 */
public class DownloadListEvent {
}
