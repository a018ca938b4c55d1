package hr.obnorix.lldigitalscale;

import java.math.BigDecimal;

/**
 * Holds values parsed from one scale reply. Weight has three decimals and price has two, both
 * converted through double.
 */
public interface IfcDigitalScaleResponseData {
    
    /**
     * Flag that indicates is weight status in response digital scale message OK or not OK
     * @return
     */
    public Boolean isWeightStatusOk();

    /**
     * Flag that indicates is price status in response digital scale message OK or not OK
     * @return
     */
    public Boolean isPriceStatusOk();
    
    /**
     * Measured weight of article
     * @return
     */
    public BigDecimal getMeasuredWeight();
    
    /**
     * Calculated price of article
     * @return
     */
    public BigDecimal getCalculatedPrice();

}
