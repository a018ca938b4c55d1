package hr.obnorix.barapp.utils.barappqrcode;

import java.util.Objects;

/**
 * One field of a scanned QR code: the label (the field title from the template) and the scanned
 * value. Equal when both match.
 *
 * @see BarAppQrCodeParser
 */
public class BarAppQrCodeEntity {
    private final String label;
    private final String value;

    public BarAppQrCodeEntity(String label, String value) {
        this.label = label;
        this.value = value;
    }

    public String getLabel() {
        return label;
    }

    public String getValue() {
        return value;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        BarAppQrCodeEntity that = (BarAppQrCodeEntity) o;
        return Objects.equals(label, that.label) && Objects.equals(value, that.value);
    }

    @Override
    public int hashCode() {
        return Objects.hash(label, value);
    }
}
