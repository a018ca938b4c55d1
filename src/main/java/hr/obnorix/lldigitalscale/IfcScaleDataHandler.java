/*
 * Defines the one operation a scale data handler offers: send a price request over the given
 * streams and return the decoded reply.
 */
package hr.obnorix.lldigitalscale;

import hr.obnorix.llbtdigitalscale.logger.IfcDigitalScaleLogInfo;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigDecimal;

public interface IfcScaleDataHandler {
    
    IfcDigitalScaleResponseData startMeasureWeight(IfcDigitalScaleLogInfo p_logInfo, BigDecimal p_price, InputStream p_inputStream, OutputStream p_outputStream, int p_timeout) throws IOException, Exception;
}
