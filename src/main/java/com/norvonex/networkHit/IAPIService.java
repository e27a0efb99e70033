/*
 * Declares the Retrofit endpoints the app calls on its server. Each method returns an unexecuted
 * Call that the caller runs with execute or enqueue. The reply is converted into the named model
 * class by whatever converter the Retrofit instance was built with. Apart from the last three
 * methods, every endpoint is a POST to a path under index.php, resolved against the base URL given
 * when the Retrofit instance is built, with the request fields passed as a string map body. The
 * last three methods are GETs for raw downloads and return the body as an unparsed ResponseBody.
 */
package com.norvonex.networkHit;

import com.norvonex.model.AttendanceLogoutModel;
import com.norvonex.model.BrandModelResponse;
import com.norvonex.model.CheckInModel;
import com.norvonex.model.CheckWarrantyModel;
import com.norvonex.model.ColorModelResponse;
import com.norvonex.model.ComplaintModelResponse;
import com.norvonex.model.CycleAccessoryModelRespons;
import com.norvonex.model.CycleStockAllModelResonse;
import com.norvonex.model.FeedbackBrandModel;
import com.norvonex.model.FeedbackProductModel;
import com.norvonex.model.FileResponse;
import com.norvonex.model.GetServiceFeedbackModel;
import com.norvonex.model.LoginAttendanceModel;
import com.norvonex.model.LoginModel;
import com.norvonex.model.MrpModelResponse;
import com.norvonex.model.ProductNameModelResponse;
import com.norvonex.model.PromoterPerformanceModel;
import com.norvonex.model.SaleAccessoryAllModel;
import com.norvonex.model.SaleEntryModelResponse;
import com.norvonex.model.SalesAccessoryModel;
import com.norvonex.model.SalesAccessoryNameModel;
import com.norvonex.model.SegmentModelResponse;
import com.norvonex.model.ServiceFeedSubmitModel;
import com.norvonex.model.SizeModelResponse;
import com.norvonex.model.SpeedModelResponse;
import com.norvonex.model.UrlModel;
import com.norvonex.model.ViewComplaintModelResponse;
import com.norvonex.model.ViewWarrantyStModel;

import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

public interface IAPIService {

    //-----login model
    @POST("index.php/userLogin")
    Call<LoginModel> getLogin(@Body Map<String, String> map);

   // -----attendance  Login model
    @POST("index.php/promoterAttendanceLogin")
    Call<LoginAttendanceModel> getLoginAttendance(@Body Map<String, String> map);

    // attendance  logout
    @POST("index.php/promoterAttendanceLogout")
    Call<AttendanceLogoutModel> getLoginoutAttendance(@Body Map<String, String> map);

    //service api
    @POST("index.php/getAllQuestion")
    Call<GetServiceFeedbackModel> getServiceFeedbackApi(@Body Map<String, String> map);

    //service Submit api
    @POST("index.php/ratingQuestion")
    Call<ServiceFeedSubmitModel> getServiceFeedbackSubmitApi(@Body Map<String, String> map);

    //check in
    @POST("index.php/checkIn")
    Call<CheckInModel> getCheckInApi(@Body Map<String, String> map);

    // Feedback brand api
    @POST("index.php/getAllBrandedProduct")
    Call<FeedbackBrandModel> getFeedbackBrandApi(@Body Map<String, String> map);

    //Feedback api data
    @POST("index.php/productFeedback_entry")
    Call<FeedbackProductModel> getFeedbackApi(@Body Map<String, String> map);

    //sale
    @POST("index.php/getAllBrand")
    Call<BrandModelResponse> getBrand(@Body Map<String, String> map);
    // sale
    @POST("index.php/getAllsegment")
    Call<SegmentModelResponse> getSegment(@Body Map<String, String> map);
    // sale
    @POST("index.php/getAllSize")
    Call<SizeModelResponse> getSize(@Body Map<String, String> map);
    // sale
    @POST("index.php/getAllColor")
    Call<ColorModelResponse> getColor(@Body Map<String, String> map);
    // sale
    @POST("index.php/getAllSpeed")
    Call<SpeedModelResponse> getSpeed(@Body Map<String, String> map);
    // sale
    @POST("index.php/getAllMRP")
    Call<MrpModelResponse> getMrp(@Body Map<String, String> map);
    // sale
    @POST("index.php/getAllProduct")
    Call<ProductNameModelResponse> getProductName(@Body Map<String, String> map);

    //sale
    @POST("index.php/salesEntry")
    Call<SaleEntryModelResponse> getSalesEntry(@Body Map<String, String> map);


    //complaint
    @POST("index.php/complaint")
    Call<ComplaintModelResponse> getLogComplaint(@Body Map<String, String> map);

    // complaint view data
    @POST("index.php/searchComplaintDate")
    Call<ViewComplaintModelResponse> getViewComplaint(@Body Map<String, String> map);


    // complaint view data all close
    @POST("index.php/closeComplaint")
    Call<ViewComplaintModelResponse> getCloseViewComplaint(@Body Map<String, String> map);
    // complaint view data using complaint id
    @POST("index.php/searchComplaintUsingId")
    Call<ViewComplaintModelResponse> getViewComplaintSearchById(@Body Map<String, String> map);


    // Warranty
    @POST("index.php/getSalesViaMobileOrFrame")
    Call<CheckWarrantyModel> getWarrantyProductApi(@Body Map<String, String> map);

    // Warranty
    @POST("index.php/getPartWarrenty")
    Call<ViewWarrantyStModel> getViewWarrantyStatusApi(@Body Map<String, String> map);



     //get PerformanceAllApi
     @POST("index.php/promoterPerformanceCurrentMonth")
     Call<PromoterPerformanceModel> gePerformanceAllApi(@Body Map<String, String> map);


    //get SaleAllApi
    @POST("index.php/accessries_entry")
    Call<SaleAccessoryAllModel> getAllSaleAccessoryApi(@Body Map<String, String> map);

    // get Accesory Code
    @POST("index.php/getAccessoryStockDetails")
    Call<CycleAccessoryModelRespons> getCycleAccesorySkuCodeApi(@Body Map<String, String> map);

    // get Accesory all
    @POST("index.php/getAccessoryStockDetails")
    Call<CycleAccessoryModelRespons> getCycleAccesoryAllApi(@Body Map<String, String> map);


    // get cycle data
    @POST("index.php/getStockDetails")
    Call<CycleStockAllModelResonse> getCycleAllStockSkuCodeApi(@Body Map<String, String> map);

    // get cycle data
    @POST("index.php/getStockDetails")
    Call<CycleStockAllModelResonse> getCycleAllStockApi(@Body Map<String, String> map);


    //get Accesory segment
    @POST("index.php/getAllAccessriesSegment")
    Call<SalesAccessoryModel> getSaleAccessorySegmenttApi(@Body Map<String, String> map);

    //get Accesory Name
    @POST("index.php/getAllAccessries")
    Call<SalesAccessoryNameModel> getSaleAccessoryNameApi(@Body Map<String, String> map);


    // get all pdf url
    @POST("index.php/getPdfDetails")
    Call<UrlModel> getUrlPath(@Body Map<String, String> map);

    //************************ download file** ***************************

    @POST("index.php/pdfVersionCheck")
    Call<FileResponse> FileSynchApi(@Body Map<String, String> params);






   //for synchronous download
    @GET
    Call<ResponseBody> downloadFileWithDynamicUrlSync(@Url String fileUrl);


    //Async
    @Streaming
    @GET
    Call<ResponseBody> downloadFileWithDynamicUrlAsync(@Url String fileUrl);

    /**
     * The path begins with a slash, so Retrofit resolves it against the host root of the base URL
     * and drops any path the base URL carries; it therefore does not land under index.php the way
     * the POST endpoints do. Each map entry becomes a query parameter, with its value turned into
     * a string. For example, a map holding id=7 and type=pdf produces /results?id=7&type=pdf, with
     * the parameters in the map's iteration order.
     */
    @GET("/results")
    Call<ResponseBody> FileDownloadApi(@QueryMap Map<String, Object> params);





}
