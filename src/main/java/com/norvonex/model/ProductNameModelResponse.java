/*
 * Reply listing products: a textual success flag and rows pairing a product id with its name.
 */
package com.norvonex.model;

import java.util.List;

public class ProductNameModelResponse {
    private String isSuccess;
    private List<ProductNameResultRes> productNameResultRes;

    public String getIsSuccess() {
        return isSuccess;
    }

    public List<ProductNameResultRes> getProductNameResultRes() {
        return productNameResultRes;
    }
}
