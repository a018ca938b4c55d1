/*
 * HOST STAND-IN: the Bluetooth scale paired with the phone (see host.PairedDevices). It answers
 * the app's measure requests on its serial-port link, one line for each request as it arrives:
 *   request  "98" + price in hundredths (5 digits) + XOR of those 7 chars + CR LF
 *   answer   "99" + weight status + weight in thousandths of a kg (5 digits)
 *            + price status + weight x price in hundredths (6 digits) + CR LF
 * A status is '0' when OK and '1' when not: the weight is not OK on an empty pan, while the load
 * is still settling, or over the 99.999 kg the answer can carry; the price is not OK when it does
 * not fit its 6 digits. What lies on the pan is set by the person (driver command: weigh).
 * A request that is not a measure request or fails its checksum gets no answer.
 */
package host;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;

public final class PairedScale {

    private static final int MAX_THOUSANDTHS = 99_999;
    private static final long MAX_PRICE_HUNDREDTHS = 999_999;

    /** Thousandths of a kg on the pan; -1 while the load settles. */
    private volatile long load;

    PairedScale() {
    }

    /** Puts a load on the pan: kilograms ("0" empties it), or "unstable" while it still settles. */
    public void weigh(String kg) {
        if ("unstable".equals(kg)) {
            load = -1;
            return;
        }
        long thousandths = new BigDecimal(kg).movePointRight(3).setScale(0, RoundingMode.HALF_UP).longValueExact();
        if (thousandths < 0) {
            throw new IllegalArgumentException("a scale weighs no negative load: " + kg);
        }
        load = thousandths;
    }

    /** Answers requests on one link until the app closes it. */
    void serve(InputStream requests, OutputStream answers) {
        ByteArrayOutputStream line = new ByteArrayOutputStream();
        try {
            int b;
            while ((b = requests.read()) >= 0) {
                if (b != '\n') {
                    line.write(b);
                    continue;
                }
                String request = line.toString(StandardCharsets.US_ASCII.name()).replace("\r", "");
                line.reset();
                String answer = answer(request);
                if (answer != null) {
                    answers.write(answer.getBytes(StandardCharsets.US_ASCII));
                }
            }
        } catch (IOException e) {
            // the app closed the link
        }
    }

    private String answer(String request) {
        if (request.length() != 8 || !request.startsWith("98") || !request.substring(2, 7).chars().allMatch(Character::isDigit)) {
            return null;
        }
        char xor = 0;
        for (int i = 0; i < 7; i++) {
            xor ^= request.charAt(i);
        }
        if (xor != request.charAt(7)) {
            return null;
        }
        long price = Long.parseLong(request.substring(2, 7));
        long weight = load;
        boolean weightOk = weight > 0 && weight <= MAX_THOUSANDTHS;
        weight = Math.max(0, Math.min(weight, MAX_THOUSANDTHS));
        long total = BigDecimal.valueOf(weight * price).movePointLeft(3).setScale(0, RoundingMode.HALF_UP).longValue();
        boolean priceOk = total <= MAX_PRICE_HUNDREDTHS;
        return String.format("99%c%05d%c%06d\r\n", weightOk ? '0' : '1', weight, priceOk ? '0' : '1',
                Math.min(total, MAX_PRICE_HUNDREDTHS));
    }
}
