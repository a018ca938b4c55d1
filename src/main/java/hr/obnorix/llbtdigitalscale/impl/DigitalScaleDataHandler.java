/*
 * Sends a weight-measure request to a digital scale over a pair of byte streams and decodes the
 * scale's single-line reply. The request is "98", the price in hundredths padded to five digits,
 * and one XOR checksum character, ending in CR LF. After writing, it polls the input until a
 * newline-terminated reply arrives or the timeout passes, keeping bytes in a fixed buffer between
 * reads. The fixed-width reply becomes status flags, weight and price on a
 * DigitalScaleResponseData.
 */
package hr.obnorix.llbtdigitalscale.impl;

import hr.obnorix.llbtdigitalscale.logger.IfcDigitalScaleLogInfo;
import hr.obnorix.lldigitalscale.IfcDigitalScaleResponseData;
import hr.obnorix.lldigitalscale.IfcScaleDataHandler;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.util.Arrays;

public class DigitalScaleDataHandler implements IfcScaleDataHandler {
    private static final String CHARSET_ASCII = "US-ASCII";
    private static final String REQUEST_MEASURE_CODE = "98";
    private static final String RESPONSE_MEASURE_CODE = "99";

    @Override
    public IfcDigitalScaleResponseData startMeasureWeight(IfcDigitalScaleLogInfo p_logInfo, BigDecimal p_price, InputStream p_inputStream, OutputStream p_outputStream, int p_timeout) throws IOException, Exception 
    {
        // Holds reply bytes gathered across reads; buffPos marks how far it is filled and is reset
        // after each complete line.
        byte buffer[] = new byte[1024]; // buffer store for the stream
        
        String sprice = "00000";

        // CREATE MESSAGE
        Boolean isStatusOk = Boolean.valueOf(true);
        Boolean isStatusNotOk = !isStatusOk;

        
        if (p_price != null)
        {
            // Formatter rounds the BigDecimal half up, so 12.34 gives "01234" and 32.309 gives
            // "03231".
            sprice = String.format("%05.0f",p_price.multiply(new BigDecimal(100)));
        }
        
        // Prices of 1000.00 or more give six or more digits, which the five-digit field cannot
        // carry.
        if (sprice.length()>5)
        {
            throw new Exception("Iznos artikla je veći od dozvoljenog. Proslijeđeni iznos je: "+sprice);
        }

        String dataPoruke = REQUEST_MEASURE_CODE+sprice;
        
        // For "9801234" the running XOR gives '5', so the line sent is "98012345" plus CR LF.
        char xor = xor(dataPoruke.toCharArray());

        String poruka = dataPoruke + xor;
        
        
        // SEND MESSAGE 
        byte[] bytesPoruka = (poruka+"\r\n").getBytes(CHARSET_ASCII);
        p_outputStream.write(bytesPoruka);
        
        // READ RESPONSE
        int bytes = 0;
        // The timeout is in milliseconds, counted from after the write; the do-while still polls
        // once when it is zero or negative.
        long tMax = System.currentTimeMillis() + p_timeout;
        boolean endOfCycle = false;
        int buffPos =0;
        DigitalScaleResponseData responseData = null;
        do
        {
            // Checking available() first keeps read from blocking, so the deadline is tested on
            // every pass.
            if ((bytes = p_inputStream.available()) > 0)
            {
                p_logInfo.processInfoMsg("Bytes available: " + bytes);
                byte[] reading = new byte[bytes];
                bytes = p_inputStream.read(reading); 
                String valuestr;
                
                for (int i = 0; i < bytes; i++) {
                    byte newbyte = reading[i];
                    if (newbyte=='\n')
                    {
                        byte[] barray = new byte[buffPos];
                        System.arraycopy(buffer, 0, barray, 0, buffPos);
                        
                        String poruka1 = new String(barray,CHARSET_ASCII);
                        // Fields are fixed-width: index 2 weight status, 3 to 7 weight, 8 price
                        // status, 9 to 14 price; anything after index 14, such as a CR, is
                        // ignored.
                        if (poruka1.length() < 15)
                        {
                            throw new IOException("Neispravna duljina poruke vage: " + poruka1.length());
                        }
                        
                        char[]porukaCh = poruka1.toCharArray();
                        responseData = new DigitalScaleResponseData();
                        if(porukaCh[2]=='0') responseData.setIsWeightStatusOk(isStatusOk); else responseData.setIsWeightStatusOk(isStatusNotOk);
                        if(porukaCh[8]=='0') responseData.setIsPriceStatusOk(isStatusOk); else responseData.setIsPriceStatusOk(isStatusNotOk);

                        
                        // "01250" divided by 1000 gives a weight of 1.25; a non-numeric field
                        // throws NumberFormatException.
                        valuestr = poruka1.substring(3, 8);
                        Double cijenaK = Double.parseDouble(valuestr) / 1000d;
                        responseData.setMeasuredWeight(BigDecimal.valueOf(cijenaK));
                        
                        // "001562" divided by 100 gives a price of 15.62.
                        valuestr = poruka1.substring(9, 15);
                        Double kolicina = Double.valueOf(Double.parseDouble(valuestr) / 100d);
                        responseData.setCalculatedPrice(BigDecimal.valueOf(kolicina));

                        p_logInfo.processInfoMsg("Measure finished - Weight:"+cijenaK);
                        // Bytes left in this read are still processed, so a second line in the
                        // same chunk replaces responseData.
                        endOfCycle=true;
                        buffPos=0;
                    }
                    else
                    {
                        if (buffPos >= buffer.length)
                        {
                            throw new IOException("Poruka vage je duža od " + buffer.length + " bajtova");
                        }
                        buffer[buffPos]=newbyte;
                        p_logInfo.processInfoMsg("Reading buffer: " + new String(buffer, CHARSET_ASCII));
                        buffPos++;

                    }
                }
            }
        } while (!endOfCycle && tMax > System.currentTimeMillis());
        
        
        // Null when no newline arrives before the deadline.
        return responseData;
    }
    
    /**
     * XORs every character into the first slot of a copy, so the caller's array is unchanged; a
     * one-character input returns that character.
     */
    private char xor(char[] dataPoruke) {
        char[] porukacpy = Arrays.copyOf(dataPoruke, dataPoruke.length);

        for (int i = 1; i < porukacpy.length; i++)
        {
            porukacpy[0] ^= porukacpy[i];
        }
        return porukacpy[0];
    }
    
    /**
     * Prints the padded hundredths for 32.309, which is "03231".
     */
    public static void main(String[] args) {
        BigDecimal sprice = new BigDecimal("32.309");
                        String s=String.format("%05.0f",sprice.multiply(new BigDecimal(100)));
                        System.err.println("S: "+s);
    }

}
