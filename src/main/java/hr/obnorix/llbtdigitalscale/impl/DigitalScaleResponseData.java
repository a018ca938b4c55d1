/*
 * Holds one decoded scale reply: two status flags, the measured weight and the calculated price.
 * Every field stays null until set; the data handler sets all four once it parses a complete reply
 * line.
 */
package hr.obnorix.llbtdigitalscale.impl;

import hr.obnorix.lldigitalscale.IfcDigitalScaleResponseData;

import java.math.BigDecimal;

public class DigitalScaleResponseData implements IfcDigitalScaleResponseData {
    
    /**
     * Package-private, so classes in this package can read and write these fields without the
     * setters.
     */
    BigDecimal calculatedPrice;
    Boolean isPriceStatusOk;
    Boolean isWeightStatusOk;
    BigDecimal measuredWeight;
    
    @Override
    public Boolean isWeightStatusOk() {
        return isWeightStatusOk;
    }
    
    @Override
    public Boolean isPriceStatusOk() {
        return isPriceStatusOk;
    }
    
    @Override
    public BigDecimal getMeasuredWeight() {
        return measuredWeight;
    }
    
    @Override
    public BigDecimal getCalculatedPrice() {
        return calculatedPrice;
    }

    public void setIsWeightStatusOk(Boolean isWeightStatusOk) {
        this.isWeightStatusOk = isWeightStatusOk;
    }

    public void setIsPriceStatusOk(Boolean isPriceStatusOk) {
        this.isPriceStatusOk = isPriceStatusOk;
    }

    public void setMeasuredWeight(BigDecimal measuredWeight) {
        this.measuredWeight = measuredWeight;
    }

    public void setCalculatedPrice(BigDecimal calculatedPrice) {
        this.calculatedPrice = calculatedPrice;
    }
    
}
