/*
 * Stand-in for jpos.config.JposEntry of the Bixolon Android JavaPOS SDK (not served by any
 * registry): one device entry of the printer configuration. BarApp only reads its logical name.
 */
package jpos.config;

public interface JposEntry {

    String getLogicalName();
}
