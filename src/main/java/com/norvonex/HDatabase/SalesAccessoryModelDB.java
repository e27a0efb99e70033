/*
 * Carries one accessory sale as plain String fields, each with a getter and setter.
 * DatabaseHandler.saveSalesAccessory reads the getters to fill one SALES_ACCESSORY row column by
 * column. Nothing is checked or converted, so empty or null strings go straight into storage.
 */
package com.norvonex.HDatabase;

public class SalesAccessoryModelDB {

    /**
     * accId has accessors, but saveSalesAccessory puts no column from it.
     */
    private String accId;

    public String getAccId() {
        return accId;
    }


    public void setAccId(String accId) {
        this.accId = accId;
    }

    public String getAccDate() {
        return accDate;
    }

    public void setAccDate(String accDate) {
        this.accDate = accDate;
    }

    public String getAccCName() {
        return accCName;
    }

    public void setAccCName(String accCName) {
        this.accCName = accCName;
    }

    public String getAccMNumber() {
        return accMNumber;
    }

    public void setAccMNumber(String accMNumber) {
        this.accMNumber = accMNumber;
    }

    public String getAccSegment() {
        return accSegment;
    }

    public void setAccSegment(String accSegment) {
        this.accSegment = accSegment;
    }

    public String getAccSegmentId() {
        return accSegmentId;
    }

    public void setAccSegmentId(String accSegmentId) {
        this.accSegmentId = accSegmentId;
    }

    public String getAccPName() {
        return accPName;
    }

    public void setAccPName(String accPName) {
        this.accPName = accPName;
    }

    /**
     * The MRP and the sold-at price (accPSoltAt) are kept as strings and stored in TEXT columns,
     * so callers parse them before doing any sums.
     */
    public String getAccMrp() {
        return accMrp;
    }

    public void setAccMrp(String accMrp) {
        this.accMrp = accMrp;
    }

    public String getAccSkuCode() {
        return accSkuCode;
    }

    public void setAccSkuCode(String accSkuCode) {
        this.accSkuCode = accSkuCode;
    }

    public String getAccPSoltAt() {
        return accPSoltAt;
    }

    public void setAccPSoltAt(String accPSoltAt) {
        this.accPSoltAt = accPSoltAt;
    }

    /**
     * The four image fields map one to one onto access_image1 to access_image4.
     */
    public String getAccImage1() {
        return accImage1;
    }

    public void setAccImage1(String accImage1) {
        this.accImage1 = accImage1;
    }

    public String getAccImage2() {
        return accImage2;
    }

    public void setAccImage2(String accImage2) {
        this.accImage2 = accImage2;
    }

    public String getAccImage3() {
        return accImage3;
    }

    public void setAccImage3(String accImage3) {
        this.accImage3 = accImage3;
    }

    public String getAccImage4() {
        return accImage4;
    }

    public void setAccImage4(String accImage4) {
        this.accImage4 = accImage4;
    }

    /**
     * Fields start as null until their setter runs, and any left unset are saved as SQL NULL.
     */
    private String accDate;
    private String accCName;
    private String accMNumber;
    private String accSegment;
    private String accSegmentId;
    private String accPName;
    private String accMrp;
    private String accSkuCode;
    private String accPSoltAt;
    private String accImage1;
    private String accImage2;
    private String accImage3;
    private String accImage4;

}
