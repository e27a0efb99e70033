/*
 * Holds one sales-report record as a plain bean made entirely of String fields with matching
 * getters and setters. Fields fall into four groups: record keys, buyer details, the sold item,
 * and hero product attributes with their Id counterparts. There is no constructor logic,
 * validation or conversion, so every value stays null until a setter is called and is returned
 * exactly as stored. Callers that need numbers or dates must parse these strings themselves.
 */
package com.norvonex.HDatabase;

public class SalesReportModel {

    /**
     * Key linking this sale to a hero product; it is stored independently of salesReportId and
     * nothing ties the two together.
     */
    private String saleHeroId;

    /**
     * Identifier of the report record; like every field it defaults to null, so readers should
     * handle a record that was never given an id.
     */
    private String salesReportId;
    private String heroProduct;
    private String salePaymentMode;
    /**
     * Held as free text with no format enforced, so sorting or comparing dates needs an agreed
     * format and explicit parsing by the caller.
     */
    private String saleDate;


    /**
     * Buyer contact and profile fields, all kept as raw strings; age, email and mobile number are
     * not checked for range or syntax here.
     */
    private String saleMobileNumber;
    private String salesCustomerName;
    /**
     * Age is text rather than a number, so a value such as "34" must be parsed, and blank or
     * non-numeric input must be handled by the caller.
     */
    private String saleAge;
    private String saleGender;
    private String saleIncomeGroup;
    private String saleWhomAre;
    private String saleEmail;
    private String saleAnvDate;
    private String saleBirthday;
    private String saleFrameNumber;
    private String saleSkuCode;
    private String saleManufacturer;

    /**
     * Kept apart from the product display fields; this class sets and reads it only through its
     * own accessor pair.
     */
    private String saleProductBDP;

    private String saleItem;


    /**
     * Display values for the hero product; each one except heroSpeed has an Id field of matching
     * name further down.
     */
    private String heroSegment;
    private String heroBrand;
    private String heroPName;
    private String heroColor;
    private String heroSize;
    private String heroSpeed;

    /**
     * Price and sold value are strings, so arithmetic on them needs parsing first, and a null or
     * empty value would fail a numeric parse.
     */
    private String heroMrp;
    private String heroPSold;

    /**
     * Exactly four fixed image slots rather than a list; a fifth image has nowhere to go without
     * adding a field and accessors.
     */
    private String heroImage1;
    private String heroImage2;
    private String heroImage3;
    private String heroImage4;


    /**
     * Id fields paired with the display fields above; setting one never updates the other, so
     * callers must keep each name and its id in step.
     */
    private String heroSegmentId;
    private String heroBrandId;
    private String heroPNameId;
    private String heroColorId;
    private String heroSizeId;
    private String heroMrpId;
    /**
     * Id counterpart of heroSpeed; its accessors follow this field's own spelling, getHeroSpedId
     * and setHeroSpedId.
     */
    private String heroSpedId;

    /**
     * Accessors are not declared in field order, so look up each pair by name rather than by
     * position.
     */
    public String getSaleHeroId() {
        return saleHeroId;
    }

    /**
     * Stores the argument as given, including null or empty, without trimming or checks; every
     * other setter behaves the same way.
     */
    public void setSaleHeroId(String saleHeroId) {
        this.saleHeroId = saleHeroId;
    }

    public String getHeroMrpId() {
        return heroMrpId;
    }

    public void setHeroMrpId(String heroMrpId) {
        this.heroMrpId = heroMrpId;
    }

    public String getSaleItem() {
        return saleItem;
    }

    public void setSaleItem(String saleItem) {
        this.saleItem = saleItem;
    }

    public String getHeroSpeed() {
        return heroSpeed;
    }

    public void setHeroSpeed(String heroSpeed) {
        this.heroSpeed = heroSpeed;
    }

    public String getHeroSpedId() {
        return heroSpedId;
    }

    public void setHeroSpedId(String heroSpedId) {
        this.heroSpedId = heroSpedId;
    }

    public String getSaleProductBDP() {
        return saleProductBDP;
    }

    public void setSaleProductBDP(String saleProductBDP) {
        this.saleProductBDP = saleProductBDP;
    }

    public String getSalesReportId() {
        return salesReportId;
    }

    public void setSalesReportId(String salesReportId) {
        this.salesReportId = salesReportId;
    }

    public String getHeroProduct() {
        return heroProduct;
    }

    public void setHeroProduct(String heroProduct) {
        this.heroProduct = heroProduct;
    }

    public String getSalePaymentMode() {
        return salePaymentMode;
    }

    public void setSalePaymentMode(String salePaymentMode) {
        this.salePaymentMode = salePaymentMode;
    }

    public String getSaleDate() {
        return saleDate;
    }

    public void setSaleDate(String saleDate) {
        this.saleDate = saleDate;
    }

    public String getSaleMobileNumber() {
        return saleMobileNumber;
    }

    public void setSaleMobileNumber(String saleMobileNumber) {
        this.saleMobileNumber = saleMobileNumber;
    }

    public String getSalesCustomerName() {
        return salesCustomerName;
    }

    public void setSalesCustomerName(String salesCustomerName) {
        this.salesCustomerName = salesCustomerName;
    }

    public String getSaleAge() {
        return saleAge;
    }

    public void setSaleAge(String saleAge) {
        this.saleAge = saleAge;
    }

    public String getSaleGender() {
        return saleGender;
    }

    public void setSaleGender(String saleGender) {
        this.saleGender = saleGender;
    }

    public String getSaleIncomeGroup() {
        return saleIncomeGroup;
    }

    public void setSaleIncomeGroup(String saleIncomeGroup) {
        this.saleIncomeGroup = saleIncomeGroup;
    }

    public String getSaleWhomAre() {
        return saleWhomAre;
    }

    public void setSaleWhomAre(String saleWhomAre) {
        this.saleWhomAre = saleWhomAre;
    }

    public String getSaleEmail() {
        return saleEmail;
    }

    public void setSaleEmail(String saleEmail) {
        this.saleEmail = saleEmail;
    }

    public String getSaleAnvDate() {
        return saleAnvDate;
    }

    public void setSaleAnvDate(String saleAnvDate) {
        this.saleAnvDate = saleAnvDate;
    }

    public String getSaleBirthday() {
        return saleBirthday;
    }

    public void setSaleBirthday(String saleBirthday) {
        this.saleBirthday = saleBirthday;
    }

    public String getSaleFrameNumber() {
        return saleFrameNumber;
    }

    public void setSaleFrameNumber(String saleFrameNumber) {
        this.saleFrameNumber = saleFrameNumber;
    }

    public String getSaleSkuCode() {
        return saleSkuCode;
    }

    public void setSaleSkuCode(String saleSkuCode) {
        this.saleSkuCode = saleSkuCode;
    }

    public String getSaleManufacturer() {
        return saleManufacturer;
    }

    public void setSaleManufacturer(String saleManufacturer) {
        this.saleManufacturer = saleManufacturer;
    }

    public String getHeroSegmentId() {
        return heroSegmentId;
    }

    public void setHeroSegmentId(String heroSegmentId) {
        this.heroSegmentId = heroSegmentId;
    }

    public String getHeroBrandId() {
        return heroBrandId;
    }

    public void setHeroBrandId(String heroBrandId) {
        this.heroBrandId = heroBrandId;
    }

    public String getHeroPNameId() {
        return heroPNameId;
    }

    public void setHeroPNameId(String heroPNameId) {
        this.heroPNameId = heroPNameId;
    }

    public String getHeroColorId() {
        return heroColorId;
    }

    public void setHeroColorId(String heroColorId) {
        this.heroColorId = heroColorId;
    }

    public String getHeroSizeId() {
        return heroSizeId;
    }

    public void setHeroSizeId(String heroSizeId) {
        this.heroSizeId = heroSizeId;
    }

    public String getHeroSegment() {
        return heroSegment;
    }

    public void setHeroSegment(String heroSegment) {
        this.heroSegment = heroSegment;
    }

    public String getHeroBrand() {
        return heroBrand;
    }

    public void setHeroBrand(String heroBrand) {
        this.heroBrand = heroBrand;
    }

    public String getHeroPName() {
        return heroPName;
    }

    public void setHeroPName(String heroPName) {
        this.heroPName = heroPName;
    }

    public String getHeroColor() {
        return heroColor;
    }

    public void setHeroColor(String heroColor) {
        this.heroColor = heroColor;
    }

    public String getHeroSize() {
        return heroSize;
    }

    public void setHeroSize(String heroSize) {
        this.heroSize = heroSize;
    }

    public String getHeroMrp() {
        return heroMrp;
    }

    public void setHeroMrp(String heroMrp) {
        this.heroMrp = heroMrp;
    }

    public String getHeroPSold() {
        return heroPSold;
    }

    public void setHeroPSold(String heroPSold) {
        this.heroPSold = heroPSold;
    }

    public String getHeroImage1() {
        return heroImage1;
    }

    public void setHeroImage1(String heroImage1) {
        this.heroImage1 = heroImage1;
    }

    public String getHeroImage2() {
        return heroImage2;
    }

    public void setHeroImage2(String heroImage2) {
        this.heroImage2 = heroImage2;
    }

    public String getHeroImage3() {
        return heroImage3;
    }

    public void setHeroImage3(String heroImage3) {
        this.heroImage3 = heroImage3;
    }

    public String getHeroImage4() {
        return heroImage4;
    }

    public void setHeroImage4(String heroImage4) {
        this.heroImage4 = heroImage4;
    }
}
