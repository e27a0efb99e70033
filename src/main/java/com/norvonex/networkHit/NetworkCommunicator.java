/*
 * Wraps remote endpoints from ServiceHelper.getServices() in methods that each take a request Map,
 * send it asynchronously and pass the parsed reply to the ServerOutput given at construction. Each
 * method first asks customUtil whether the device is connected; if not, it shows
 * customUtil.customNetwork and sends nothing. Otherwise it enqueues the Retrofit call, usually
 * after starting the shared progress dialog. onResponse stops the dialog and calls
 * serverOutput.output with the body, and onFailure stops it, shows customUtil.errorNetwork and
 * prints the stack trace. The dialog, util and Context are shared by every request made through
 * one instance.
 */
package com.norvonex.networkHit;

import android.content.Context;
import android.util.Log;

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
import com.norvonex.util.CustomProgressDialog;
import com.norvonex.util.CustomUtil;

import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Holds only the collaborators set up in the constructor, so each public method starts an
 * independent request and returns as soon as it is queued; a caller can issue several requests on
 * one instance and receive each result separately through serverOutput.
 */
public class NetworkCommunicator {

    /**
     * Used for the connectivity check, for showing the progress dialog and for both network
     * messages; pending callbacks keep this object, and so this Context, reachable until they
     * fire.
     */
    Context mContext;
    /**
     * One dialog instance serves every request issued through this object; most methods start it
     * before enqueueing and both callbacks stop it, so overlapping requests all act on this same
     * dialog.
     */
    CustomProgressDialog customProgressDialog;
    /**
     * Provides the connectivity test plus the two user-facing messages: customNetwork when no
     * connection is reported before sending, errorNetwork when a sent call fails without an HTTP
     * reply.
     */
    CustomUtil customUtil;


    /**
     * Single listener for every result. The callbacks read this field when they fire rather than
     * when the call is queued, so reassigning it while a request is in flight redirects that
     * request's result.
     */
    public ServerOutput serverOutput;

    /**
     * Both arguments are stored as given; serverOutput is only dereferenced inside onResponse, so
     * a null listener goes unnoticed until the first reply arrives.
     */
    public NetworkCommunicator(Context mContext,ServerOutput serverOutput) {
        this.mContext = mContext;
        this.serverOutput = serverOutput;
        // Each communicator creates its own dialog and util objects here, so requests sent through
        // different communicators do not share these instances.
        customProgressDialog = new CustomProgressDialog();
        customUtil =new CustomUtil();
    }

    /**
     * Sends the map to FileSynchApi and delivers the resulting FileResponse; the dialog stays up
     * for the whole round trip, and the method returns before any result exists.
     */
    public void synchFile(Map map){

        // The connectivity check happens before anything is shown. When offline, stopProgress runs
        // even though this method has not started the dialog, and the call is never built, so the
        // listener gets no output.
        if(!customUtil.isNetworkConnected(mContext)){
            customProgressDialog.stopProgress();
            customUtil.customNetwork(mContext);

        }else{
            // Started before enqueueing so the dialog is already visible if the reply comes back
            // quickly; each of the two callbacks stops it, so it is dismissed whether the call
            // succeeds or fails.
            customProgressDialog.startProgress(mContext);
            Call<FileResponse> call = ServiceHelper.getServices().FileSynchApi(map);
            // enqueue runs the request off the calling thread, and on Android Retrofit delivers
            // both callbacks on the main thread, which lets them touch the dialog and Context
            // directly.
            call.enqueue(new Callback<FileResponse>() {
                @Override
                public void onResponse(Call<FileResponse> call, Response<FileResponse> response) {
                    customProgressDialog.stopProgress();
                    Log.d("File Downlod", "server contacted and has file");

                    // onResponse fires for any HTTP status. For a non-2xx reply Retrofit leaves
                    // body() null, so the listener receives null and no error message is shown;
                    // for example, a 500 reply arrives here rather than in onFailure.
                    FileResponse fDownload = response.body();
                    serverOutput.output(fDownload);
                }

                @Override
                public void onFailure(Call<FileResponse> call, Throwable t) {
                    // onFailure runs only when no HTTP response was obtained, such as an I/O
                    // error, a body that could not be converted, or cancellation; the listener is
                    // not called on this path, so it hears nothing about the failed request.
                    customProgressDialog.stopProgress();
                    customUtil.errorNetwork(mContext);
                    t.printStackTrace();
                }
            });

        }
    }


    /**
     * Fetches a UrlModel through getUrlPath. Unlike most methods here it never starts the progress
     * dialog, yet both callbacks still call stopProgress on the shared instance.
     */
    public void getUrlCall(Map map) {

        // When offline, the request is dropped after the message; the listener is never told, so a
        // caller waiting on a UrlModel receives nothing.
        if (!customUtil.isNetworkConnected(mContext)) {
            customProgressDialog.stopProgress();
          customUtil.customNetwork(mContext);

        } else {

            // The map is passed on unchanged; the keys getUrlPath expects are defined by the
            // service interface, not checked here, so an empty map is sent as is.
            Call<UrlModel> call = ServiceHelper.getServices().getUrlPath(map);
            call.enqueue(new Callback<UrlModel>() {
                @Override
                public void onResponse(Call<UrlModel> call, Response<UrlModel> response) {
                    // The dialog is stopped before the listener runs, so any screen or dialog the
                    // listener opens is not covered by the progress indicator.
                    customProgressDialog.stopProgress();
                    UrlModel urlModel = response.body();
                    serverOutput.output(urlModel);
                }

                @Override
                public void onFailure(Call<UrlModel> call, Throwable t) {
                    customProgressDialog.stopProgress();
                    customUtil.errorNetwork(mContext);
                    t.printStackTrace();
                }
            });

        }

    }


    /**
     * Sends the map to getLogin and forwards the LoginModel; the progress dialog is shown from
     * just before enqueueing until either callback runs.
     */
    public void getLoginApiCall(Map map) {

        if (!customUtil.isNetworkConnected(mContext)) {
            customProgressDialog.stopProgress();
            customUtil.customNetwork(mContext);

        } else {
            customProgressDialog.startProgress(mContext);
            Call<LoginModel> call = ServiceHelper.getServices().getLogin(map);
            call.enqueue(new Callback<LoginModel>() {
                @Override
                public void onResponse(Call<LoginModel> call, Response<LoginModel> response) {
                    customProgressDialog.stopProgress();
                    // This log line is written for every HTTP reply, including error statuses, so
                    // it does not show that the server accepted the login.
                    Log.d("Login", "Loging successful....");
                    // Null when the status is not 2xx, so the listener has to check for null
                    // before reading any LoginModel field.
                    LoginModel loginModel = response.body();
                    serverOutput.output(loginModel);
                }

                @Override
                public void onFailure(Call<LoginModel> call, Throwable t) {
                    customProgressDialog.stopProgress();
                    customUtil.errorNetwork(mContext);
                    t.printStackTrace();
                }
            });

        }

    }


    /**
     * Sends the map through getLoginAttendance and returns a LoginAttendanceModel. This method
     * neither starts the dialog nor stops it when offline; only its two callbacks call
     * stopProgress.
     */
    public void getLoginAttendaceApiCall(Map map) {

        if(!customUtil.isNetworkConnected(mContext)){
            // The offline branch only shows the message, leaving the shared dialog in whatever
            // state an earlier request put it.
            customUtil.customNetwork(mContext);

        }else{

            Call<LoginAttendanceModel> call = ServiceHelper.getServices().getLoginAttendance(map);
            call.enqueue(new Callback<LoginAttendanceModel>() {
                @Override
                public void onResponse(Call<LoginAttendanceModel> call, Response<LoginAttendanceModel> response) {
                    customProgressDialog.stopProgress();
                    Log.d("Login Attendance", "Loging  Attendancesuccessful....");
                    // As with the other requests, this is null for a non-2xx status, and output is
                    // called with it anyway.
                    LoginAttendanceModel loginAttendanceModel =response.body();
                    serverOutput.output(loginAttendanceModel);

                }

                @Override
                public void onFailure(Call<LoginAttendanceModel> call, Throwable t) {
                    customProgressDialog.stopProgress();
                    customUtil.errorNetwork(mContext);
                    // The stack trace goes only to the log; the user sees the errorNetwork message
                    // and the listener gets no output for this attendance request.
                    t.printStackTrace();
                }
            });

        }

    }

/**************************************************************************************************
 *********************************************** Login out Attendace ********************************
 **************************************************************************************************/


    public void getLoginoutAttendaceApiCall(Map map) {

        // Handles the attendance logout through getLoginoutAttendance; offline the request is
        // never sent, so nothing about the logout reaches the server, and the listener is not
        // told.
        if(!customUtil.isNetworkConnected(mContext)){
            customProgressDialog.stopProgress();
            customUtil.customNetwork(mContext);

        }else{
            // The dialog is started only after the connectivity check passes, so the offline path
            // never shows it.
            customProgressDialog.startProgress(mContext);
            Call<AttendanceLogoutModel> call = ServiceHelper.getServices().getLoginoutAttendance(map);
            call.enqueue(new Callback<AttendanceLogoutModel>() {
                @Override
                public void onResponse(Call<AttendanceLogoutModel> call, Response<AttendanceLogoutModel> response) {
                    customProgressDialog.stopProgress();
                    Log.d("Loginout Attendance", "Loging   Attendanceout successful....");
                    // The AttendanceLogoutModel, or null for a non-2xx status, is handed to the
                    // shared listener exactly once per reply.
                    AttendanceLogoutModel attendanceLogoutModel =response.body();
                    serverOutput.output(attendanceLogoutModel);

                }

                @Override
                public void onFailure(Call<AttendanceLogoutModel> call, Throwable t) {
                    customProgressDialog.stopProgress();
                    customUtil.errorNetwork(mContext);
                    t.printStackTrace();
                }
            });

        }

    }

 /**************************************************************************************************
 *********************************************** Segemnt ********************************
 **************************************************************************************************/

    public void getSegmentApiCall(Map map) {

        // Loads segment data through getSegment; like the other lookups it follows the standard
        // path of check, dialog, enqueue and forward.
        if (!customUtil.isNetworkConnected(mContext)) {
            customProgressDialog.stopProgress();
          customUtil.customNetwork(mContext);

        } else {
            customProgressDialog.startProgress(mContext);
            Call<SegmentModelResponse> call = ServiceHelper.getServices().getSegment(map);
            call.enqueue(new Callback<SegmentModelResponse>() {
                @Override
                public void onResponse(Call<SegmentModelResponse> call, Response<SegmentModelResponse> response) {
                    customProgressDialog.stopProgress();
                    // The tag and text are the same as in the login request, so in the log a
                    // segment reply looks the same as a login reply.
                    Log.d("Login", "Loging successful....");
                    // Whatever the server returns is forwarded without inspection; an empty
                    // segment list or a null body both go straight to output.
                    SegmentModelResponse segemntModel = response.body();
                    serverOutput.output(segemntModel);

                }

                @Override
                public void onFailure(Call<SegmentModelResponse> call, Throwable t) {
                    customProgressDialog.stopProgress();
                    customUtil.errorNetwork(mContext);
                    t.printStackTrace();
                }
            });

        }

    }


 /**************************************************************************************************
 ************************************************* Brand ********************************
 **************************************************************************************************/

    public void getBrandApiCall(Map map) {

        // Requests brand data through getBrand using the caller's map; which filters apply depends
        // only on the keys the caller put in it.
        if (!customUtil.isNetworkConnected(mContext)) {
            customProgressDialog.stopProgress();
          customUtil.customNetwork(mContext);

        } else {
            customProgressDialog.startProgress(mContext);
            Call<BrandModelResponse> call = ServiceHelper.getServices().getBrand(map);
            call.enqueue(new Callback<BrandModelResponse>() {
                @Override
                public void onResponse(Call<BrandModelResponse> call, Response<BrandModelResponse> response) {
                    customProgressDialog.stopProgress();
                    // The log entry is written before the body is read, so it appears even when
                    // the body turns out to be null.
                    Log.d("brand", "brand successful....");
                    BrandModelResponse brandModel = response.body();
                    // The listener receives the BrandModelResponse on the main thread, so it may
                    // update views directly.
                    serverOutput.output(brandModel);

                }

                @Override
                public void onFailure(Call<BrandModelResponse> call, Throwable t) {
                    customProgressDialog.stopProgress();
                    customUtil.errorNetwork(mContext);
                    t.printStackTrace();
                }
            });

        }

    }

 /**************************************************************************************************
 ************************************************ PRODUCT NAME ********************************
 **************************************************************************************************/

    public void getProductNameApiCall(Map map) {

        // Requests product names through getProductName; no log line is written for this reply,
        // unlike the segment and brand lookups.
        if (!customUtil.isNetworkConnected(mContext)) {
            customProgressDialog.stopProgress();
        customUtil.customNetwork(mContext);

        }
        else {
            customProgressDialog.startProgress(mContext);
            Call<ProductNameModelResponse> call = ServiceHelper.getServices().getProductName(map);
            call.enqueue(new Callback<ProductNameModelResponse>() {
                @Override
                public void onResponse(Call<ProductNameModelResponse> call, Response<ProductNameModelResponse> response) {
                    customProgressDialog.stopProgress();
                    // Null for a non-2xx status; the listener gets the same null-or-model contract
                    // as every other request here.
                    ProductNameModelResponse prodName = response.body();
                    serverOutput.output(prodName);

                }

                @Override
                public void onFailure(Call<ProductNameModelResponse> call, Throwable t) {
                    customProgressDialog.stopProgress();
                    customUtil.errorNetwork(mContext);
                    t.printStackTrace();
                }
            });

        }

    }


 /**************************************************************************************************
 ************************************************  Size ********************************
 **************************************************************************************************/
    public void getSizeApiCall(Map map) {

        // Requests size data through getSize and forwards a SizeModelResponse; the method returns
        // at once, and the result comes only through output.
        if (!customUtil.isNetworkConnected(mContext)) {
            customProgressDialog.stopProgress();
           customUtil.customNetwork(mContext);

        }
        else {
            customProgressDialog.startProgress(mContext);
            Call<SizeModelResponse> call = ServiceHelper.getServices().getSize(map);
            call.enqueue(new Callback<SizeModelResponse>() {
                @Override
                public void onResponse(Call<SizeModelResponse> call, Response<SizeModelResponse> response) {
                    customProgressDialog.stopProgress();
                    SizeModelResponse sizeModel = response.body();
                    // Delivered after the dialog is stopped, so by the time the listener sees the
                    // sizes no progress indicator is showing.
                    serverOutput.output(sizeModel);

                }

                @Override
                public void onFailure(Call<SizeModelResponse> call, Throwable t) {
                    customProgressDialog.stopProgress();
                    customUtil.errorNetwork(mContext);
                    t.printStackTrace();
                }
            });

        }

    }

 /**************************************************************************************************
 ************************************************ Speed Level ********************************
 **************************************************************************************************/
    public void getSpeedApiCall(Map map) {

        // Requests speed data through getSpeed; offline, stopProgress and customNetwork run and no
        // call object is created.
        if (!customUtil.isNetworkConnected(mContext)) {
            customProgressDialog.stopProgress();
          customUtil.customNetwork(mContext);

        }
        else {
            customProgressDialog.startProgress(mContext);
            Call<SpeedModelResponse> call = ServiceHelper.getServices().getSpeed(map);
            call.enqueue(new Callback<SpeedModelResponse>() {
                @Override
                public void onResponse(Call<SpeedModelResponse> call, Response<SpeedModelResponse> response) {
                    customProgressDialog.stopProgress();
                    SpeedModelResponse speedModel = response.body();
                    // The SpeedModelResponse is forwarded unchanged, so any filtering or sorting
                    // of the values is up to the listener.
                    serverOutput.output(speedModel);

                }

                @Override
                public void onFailure(Call<SpeedModelResponse> call, Throwable t) {
                    customProgressDialog.stopProgress();
                    customUtil.errorNetwork(mContext);
                    t.printStackTrace();
                }
            });

        }

    }


 /**************************************************************************************************
 ************************************************ Colour ********************************
 **************************************************************************************************/
    public void getColorApiCall(Map map) {

        // Requests colour data through getColor; the flow matches the other lookups, with the
        // dialog covering only the network round trip.
        if (!customUtil.isNetworkConnected(mContext)) {
            customProgressDialog.stopProgress();
          customUtil.customNetwork(mContext);

        }
        else {
            customProgressDialog.startProgress(mContext);
            Call<ColorModelResponse> call = ServiceHelper.getServices().getColor(map);
            call.enqueue(new Callback<ColorModelResponse>() {
                @Override
                public void onResponse(Call<ColorModelResponse> call, Response<ColorModelResponse> response) {
                    customProgressDialog.stopProgress();
                    ColorModelResponse colorModel = response.body();
                    // Null when the status is not 2xx; a failure without a reply goes to onFailure
                    // and produces no output at all.
                    serverOutput.output(colorModel);

                }

                @Override
                public void onFailure(Call<ColorModelResponse> call, Throwable t) {
                    customProgressDialog.stopProgress();
                    customUtil.errorNetwork(mContext);
                    t.printStackTrace();
                }
            });

        }

    }

 /**************************************************************************************************
 ************************************  Get Mrp ********************************
 **************************************************************************************************/
    public void getMrpApiCall(Map map) {

        // Requests the price data through getMrp. This is the only request here that checks
        // isSuccessful before using the body.
        if (!customUtil.isNetworkConnected(mContext)) {
            customProgressDialog.stopProgress();
           customUtil.customNetwork(mContext);

        }
        else {
            customProgressDialog.startProgress(mContext);
            Call<MrpModelResponse> call = ServiceHelper.getServices().getMrp(map);
            call.enqueue(new Callback<MrpModelResponse>() {
                @Override
                public void onResponse(Call<MrpModelResponse> call, Response<MrpModelResponse> response) {
                    customProgressDialog.stopProgress();
                    // Starts from a newly built MrpModelResponse so that a non-2xx reply hands the
                    // listener an object with default field values rather than null.
                    MrpModelResponse mrpMdoel = new MrpModelResponse();
                    // isSuccessful means a status from 200 to 299. A 404 keeps the default model,
                    // while a 200 uses body(), which can still be null if the server sent no
                    // content.
                    if(response.isSuccessful()){
                        mrpMdoel = response.body();
                    }
                    serverOutput.output(mrpMdoel);

                }

                @Override
                public void onFailure(Call<MrpModelResponse> call, Throwable t) {
                    customProgressDialog.stopProgress();
                    // A transport failure still produces no output, so unlike the HTTP-error case
                    // the listener never receives the default model here.
                    customUtil.errorNetwork(mContext);
                    t.printStackTrace();
                }
            });

        }

    }

 /**************************************************************************************************
 ************************************ Sales Entry ********************************
 **************************************************************************************************/
    public void getSalesEntryApiCall(Map map) {

        // Sends a sales entry through getSalesEntry and forwards the SaleEntryModelResponse;
        // offline, the entry is not queued for later and is simply not sent.
        if (!customUtil.isNetworkConnected(mContext)) {
            customProgressDialog.stopProgress();
           customUtil.customNetwork(mContext);

        }
        else {
            customProgressDialog.startProgress(mContext);
            Call<SaleEntryModelResponse> call = ServiceHelper.getServices().getSalesEntry(map);
            call.enqueue(new Callback<SaleEntryModelResponse>() {
                @Override
                public void onResponse(Call<SaleEntryModelResponse> call, Response<SaleEntryModelResponse> response) {
                    customProgressDialog.stopProgress();
                    // Logged for any HTTP reply; whether the server stored the entry has to be
                    // read from the response model, not from this log.
                    Log.d("SalesEntry", "SalesEntry successful....");
                    SaleEntryModelResponse salesEntryModel = response.body();
                    // Null for a non-2xx status, so the listener needs to check for null before
                    // treating the entry as submitted.
                    serverOutput.output(salesEntryModel);

                }

                @Override
                public void onFailure(Call<SaleEntryModelResponse> call, Throwable t) {
                    customProgressDialog.stopProgress();
                    customUtil.errorNetwork(mContext);
                    t.printStackTrace();
                }
            });

        }

    }



 /****************************************************Complaint****************************************************************
 ******************************************************** Log Complaint *************************************************************
 *********************************************************************************************************************************/
    public void getLogComplaintApiCall(Map map) {

        // Logs a complaint through getLogComplaint, returning a ComplaintModelResponse; the
        // request is sent once, with no retry on failure.
        if (!customUtil.isNetworkConnected(mContext)) {
            customProgressDialog.stopProgress();
           customUtil.customNetwork(mContext);

        }
        else {
            customProgressDialog.startProgress(mContext);
            Call<ComplaintModelResponse> call = ServiceHelper.getServices().getLogComplaint(map);
            call.enqueue(new Callback<ComplaintModelResponse>() {
                @Override
                public void onResponse(Call<ComplaintModelResponse> call, Response<ComplaintModelResponse> response) {
                    customProgressDialog.stopProgress();
                    // The model is read straight from the body without a status check, so an error
                    // status reaches the listener as null.
                    ComplaintModelResponse complaintModel = response.body();
                    serverOutput.output(complaintModel);

                }

                @Override
                public void onFailure(Call<ComplaintModelResponse> call, Throwable t) {
                    customProgressDialog.stopProgress();
                    customUtil.errorNetwork(mContext);
                    t.printStackTrace();
                }
            });

        }

    }

 /**************************************************************************************************
 *********************************************View  Complaint  ********************************
 **************************************************************************************************/
    public void getViewComplaintsApiCall(Map map) {

        // Fetches complaints through getViewComplaint as a ViewComplaintModelResponse, the same
        // type returned by the search and close requests below.
        if (!customUtil.isNetworkConnected(mContext)) {
            customProgressDialog.stopProgress();
        customUtil.customNetwork(mContext);

        }
        else {
            customProgressDialog.startProgress(mContext);
            Call<ViewComplaintModelResponse> call = ServiceHelper.getServices().getViewComplaint(map);
            call.enqueue(new Callback<ViewComplaintModelResponse>() {
                @Override
                public void onResponse(Call<ViewComplaintModelResponse> call, Response<ViewComplaintModelResponse> response) {
                    customProgressDialog.stopProgress();
                    ViewComplaintModelResponse viewComplaintyModel = response.body();
                    // Because three requests share this response type, a listener handling more
                    // than one of them on the same instance cannot tell them apart by type alone.
                    serverOutput.output(viewComplaintyModel);

                }

                @Override
                public void onFailure(Call<ViewComplaintModelResponse> call, Throwable t) {
                    customProgressDialog.stopProgress();
                    customUtil.errorNetwork(mContext);
                    t.printStackTrace();
                }
            });

        }

    }

 /**************************************************************************************************
 ********************************* View complaints search By Id************************************
 ***************************************************************************************************/
    public void getViewComplaintsSearchByIdApiCall(Map map) {

        // Searches complaints through getViewComplaintSearchById; the identifier travels in the
        // caller's map, and this method does not check that it is there.
        if (!customUtil.isNetworkConnected(mContext)) {
            customProgressDialog.stopProgress();
           customUtil.customNetwork(mContext);

        }
        else {
            customProgressDialog.startProgress(mContext);
            Call<ViewComplaintModelResponse> call = ServiceHelper.getServices().getViewComplaintSearchById(map);
            call.enqueue(new Callback<ViewComplaintModelResponse>() {
                @Override
                public void onResponse(Call<ViewComplaintModelResponse> call, Response<ViewComplaintModelResponse> response) {
                    customProgressDialog.stopProgress();
                    // An empty result and an error status differ only in whether the model holds
                    // no entries or is null.
                    ViewComplaintModelResponse viewComplaintModel = response.body();
                    serverOutput.output(viewComplaintModel);

                }

                @Override
                public void onFailure(Call<ViewComplaintModelResponse> call, Throwable t) {
                    customProgressDialog.stopProgress();
                    customUtil.errorNetwork(mContext);
                    t.printStackTrace();
                }
            });

        }

    }

 /**************************************************************************************************
 ******************************************** Close Complaint  ********************************
 **************************************************************************************************/
    public void getCloseViewComplaintsApiCall(Map map) {

        // Closes a complaint through getCloseViewComplaint and receives the same
        // ViewComplaintModelResponse type as the view requests.
        if (!customUtil.isNetworkConnected(mContext)) {
            customProgressDialog.stopProgress();
           customUtil.customNetwork(mContext);

        }
        else {
            customProgressDialog.startProgress(mContext);
            Call<ViewComplaintModelResponse> call = ServiceHelper.getServices().getCloseViewComplaint(map);
            call.enqueue(new Callback<ViewComplaintModelResponse>() {
                @Override
                public void onResponse(Call<ViewComplaintModelResponse> call, Response<ViewComplaintModelResponse> response) {
                    customProgressDialog.stopProgress();
                    // The listener gets the reply as a ViewComplaintModelResponse, not a separate
                    // close-result type, and has to read the outcome from that model.
                    ViewComplaintModelResponse viewComplaintModel = response.body();
                    serverOutput.output(viewComplaintModel);

                }

                @Override
                public void onFailure(Call<ViewComplaintModelResponse> call, Throwable t) {
                    customProgressDialog.stopProgress();
                    customUtil.errorNetwork(mContext);
                    t.printStackTrace();
                }
            });

        }

    }



/*  **********************************************   CheckIn Application  *******************************************************************
**************************************************************************************************************************************/
    public void getCheckInApiCall(Map map){
        // Sends a check-in through getCheckInApi and forwards the CheckInModel; offline, the
        // check-in is not sent and the listener is not called.
        if(!customUtil.isNetworkConnected(mContext)){
            customProgressDialog.stopProgress();
           customUtil.customNetwork(mContext);
        }else{
            customProgressDialog.startProgress(mContext);
            Call<CheckInModel> call= ServiceHelper.getServices().getCheckInApi(map);
            call.enqueue(new Callback<CheckInModel>() {
                @Override
                public void onResponse(Call<CheckInModel> call, Response<CheckInModel> response) {
                    customProgressDialog.stopProgress();
                    // Written for any HTTP reply, including error statuses, before the body is
                    // examined.
                    Log.d("Check In App", "Check in App successful....");
                    CheckInModel checkModel = response.body();
                    // Forwarded as received, so a null body for a non-2xx status reaches the
                    // listener unchanged.
                    serverOutput.output(checkModel);
                }

                @Override
                public void onFailure(Call<CheckInModel> call, Throwable t) {
                    customProgressDialog.stopProgress();
                    customUtil.errorNetwork(mContext);
                    t.printStackTrace();
                }
            });

        }

    }

 /**************************************************************************************************
 ***************************************** ServiceFeedback App ************************************
 **************************************************************************************************/

    public void getServiceFeedbackApiCall(Map map){
        // Fetches service-feedback data through getServiceFeedbackApi; pairs with the submit
        // request below, which uses its own response type.
        if(!customUtil.isNetworkConnected(mContext)){
            customProgressDialog.stopProgress();
           customUtil.customNetwork(mContext);
        }else{
            customProgressDialog.startProgress(mContext);
            Call<GetServiceFeedbackModel> call= ServiceHelper.getServices().getServiceFeedbackApi(map);
            call.enqueue(new Callback<GetServiceFeedbackModel>() {
                @Override
                public void onResponse(Call<GetServiceFeedbackModel> call, Response<GetServiceFeedbackModel> response) {
                    customProgressDialog.stopProgress();
                    Log.d("Service Feedback", "Service feedback successful....");
                    // Null when the status is not 2xx, following the same contract as the other
                    // requests.
                    GetServiceFeedbackModel serviceFeedModel = response.body();
                    serverOutput.output(serviceFeedModel);

                }

                @Override
                public void onFailure(Call<GetServiceFeedbackModel> call, Throwable t) {
                    customProgressDialog.stopProgress();
                    customUtil.errorNetwork(mContext);
                    t.printStackTrace();
                }
            });

        }

    }


    /**
     * Submits service feedback through getServiceFeedbackSubmitApi; the map carries the answers,
     * and nothing here checks its contents.
     */
    public void getServiceFeedbackSubmitApiCall(Map map){
        if(!customUtil.isNetworkConnected(mContext)){
            customProgressDialog.stopProgress();
           customUtil.customNetwork(mContext);
        }else{
            customProgressDialog.startProgress(mContext);
            Call<ServiceFeedSubmitModel> call= ServiceHelper.getServices().getServiceFeedbackSubmitApi(map);
            call.enqueue(new Callback<ServiceFeedSubmitModel>() {
                @Override
                public void onResponse(Call<ServiceFeedSubmitModel> call, Response<ServiceFeedSubmitModel> response) {
                    customProgressDialog.stopProgress();
                    // The ServiceFeedSubmitModel reply is the only sign of success the listener
                    // gets; a transport failure gives no output.
                    ServiceFeedSubmitModel serviceFeedModel = response.body();
                    serverOutput.output(serviceFeedModel);

                }

                @Override
                public void onFailure(Call<ServiceFeedSubmitModel> call, Throwable t) {

                    customProgressDialog.stopProgress();
                    customUtil.errorNetwork(mContext);
                    t.printStackTrace();
                }
            });

        }

    }


    /**************************************************************************************************
     ******************************************** Sale Accessory Api********************************************
     **************************************************************************************************/


    public void getSalesAccessorySegmentApiCall(Map map){
        // Requests accessory segment data through getSaleAccessorySegmenttApi, using the method
        // name exactly as the service interface declares it.
        if(!customUtil.isNetworkConnected(mContext)){
            customProgressDialog.stopProgress();
            customUtil.customNetwork(mContext);
        }else{
            customProgressDialog.startProgress(mContext);
            Call<SalesAccessoryModel> call =ServiceHelper.getServices().getSaleAccessorySegmenttApi(map);
            call.enqueue(new Callback<SalesAccessoryModel>() {
                @Override
                public void onResponse(Call<SalesAccessoryModel> call, Response<SalesAccessoryModel> response) {
                    customProgressDialog.stopProgress();
                    Log.d("Sale Accessory", "Sale Accessory successful....");
                    // Forwarded without a status check, so a non-2xx reply arrives at the listener
                    // as null.
                    SalesAccessoryModel  salesAccesoryModel = response.body();
                    serverOutput.output(salesAccesoryModel);
                }

                @Override
                public void onFailure(Call<SalesAccessoryModel> call, Throwable t) {

                    customProgressDialog.stopProgress();
                    customUtil.errorNetwork(mContext);
                    t.printStackTrace();
                }
            });

        }


    }


    /**************************************************************************************************
     ******************************************* Sales Accessory Name*********************************
     **************************************************************************************************/


    public void getSalesAccessoryNameApiCall(Map map){
        // Requests accessory names through getSaleAccessoryNameApi and forwards a
        // SalesAccessoryNameModel; unlike the segment request, it writes no log line.
        if(!customUtil.isNetworkConnected(mContext)){
            customProgressDialog.stopProgress();
            customUtil.customNetwork(mContext);
        }else{
            customProgressDialog.startProgress(mContext);
            Call<SalesAccessoryNameModel> call =ServiceHelper.getServices().getSaleAccessoryNameApi(map);
            call.enqueue(new Callback<SalesAccessoryNameModel>() {
                @Override
                public void onResponse(Call<SalesAccessoryNameModel> call, Response<SalesAccessoryNameModel> response) {
                    customProgressDialog.stopProgress();
                    SalesAccessoryNameModel  salesAccesoryModel = response.body();
                    // Same null-or-model contract as the other requests, delivered on the main
                    // thread after the dialog is stopped.
                    serverOutput.output(salesAccesoryModel);
                }

                @Override
                public void onFailure(Call<SalesAccessoryNameModel> call, Throwable t) {
                    customProgressDialog.stopProgress();
                    customUtil.errorNetwork(mContext);
                    t.printStackTrace();
                }
            });

        }


    }

    /**************************************************************************************************
     ************************************************** Sales Accessory All********************************
     **************************************************************************************************/

    public void getAllSalesAccessoryApiCall(Map map){
        // Requests the full accessory listing through getAllSaleAccessoryApi as a
        // SaleAccessoryAllModel.
        if(!customUtil.isNetworkConnected(mContext)){
            customProgressDialog.stopProgress();
            customUtil.customNetwork(mContext);
        }else{
            customProgressDialog.startProgress(mContext);
            Call<SaleAccessoryAllModel> call = ServiceHelper.getServices().getAllSaleAccessoryApi(map);
            call.enqueue(new Callback<SaleAccessoryAllModel>() {
                @Override
                public void onResponse(Call<SaleAccessoryAllModel> call, Response<SaleAccessoryAllModel> response) {
                    customProgressDialog.stopProgress();
                    // The whole listing is handed over in one object; this method does no paging,
                    // so the listener receives whatever the server returned in a single reply.
                    SaleAccessoryAllModel salesAccesoryModel = response.body();
                    serverOutput.output(salesAccesoryModel);
                }

                @Override
                public void onFailure(Call<SaleAccessoryAllModel> call, Throwable t) {
                    customProgressDialog.stopProgress();
                    customUtil.errorNetwork(mContext);
                    t.printStackTrace();
                }
            });

        }


    }



    /**************************************************************************************************
     ******************************** Feedback Brand Api ********************************************
     **************************************************************************************************/

    public void getfeedbackBrandApiCall(Map map){
        // Requests feedback brand data through getFeedbackBrandApi; the flow matches the other
        // lookups, with the dialog covering only the network round trip.
        if(!customUtil.isNetworkConnected(mContext)){
            customProgressDialog.stopProgress();
            customUtil.customNetwork(mContext);
        }else{
            customProgressDialog.startProgress(mContext);
            Call<FeedbackBrandModel> call =ServiceHelper.getServices().getFeedbackBrandApi(map);
            call.enqueue(new Callback<FeedbackBrandModel>() {
                @Override
                public void onResponse(Call<FeedbackBrandModel> call, Response<FeedbackBrandModel> response) {
                    customProgressDialog.stopProgress();
                    Log.d("Feedback Brand", "Feedback brand successful....");
                    FeedbackBrandModel  feedbackBrandModel = response.body();
                    // Null for a non-2xx status; the listener receives it after the log line has
                    // already been written.
                    serverOutput.output(feedbackBrandModel);
                }

                @Override
                public void onFailure(Call<FeedbackBrandModel> call, Throwable t) {

                    customProgressDialog.stopProgress();
                    customUtil.errorNetwork(mContext);
                    t.printStackTrace();
                }
            });

        }


    }


    /**************************************************************************************************
     ******************************** Feedback Api ********************************************
     **************************************************************************************************/



    public void getfeedbackApiCall(Map map){
        // Requests product feedback data through getFeedbackApi and forwards a
        // FeedbackProductModel.
        if(!customUtil.isNetworkConnected(mContext)){
            customProgressDialog.stopProgress();
            customUtil.customNetwork(mContext);
        }else{
            customProgressDialog.startProgress(mContext);

            Call<FeedbackProductModel> call =ServiceHelper.getServices().getFeedbackApi(map);
            call.enqueue(new Callback<FeedbackProductModel>() {
                @Override
                public void onResponse(Call<FeedbackProductModel> call, Response<FeedbackProductModel> response) {
                    customProgressDialog.stopProgress();
                    Log.d("Feedback ", "Feedback successful....");
                    FeedbackProductModel  feedbackProductModel = response.body();

                    // Passed on as is; no default object is substituted, unlike the MRP request.
                    serverOutput.output(feedbackProductModel);
                }

                @Override
                public void onFailure(Call<FeedbackProductModel> call, Throwable t) {

                    customProgressDialog.stopProgress();
                    customUtil.errorNetwork(mContext);
                    t.printStackTrace();
                }
            });

        }


    }



    /**************************************************************************************************
     ********************************* View Warranty Status Api********************************************
     **************************************************************************************************/



    public void getViewWarrantyStatusApiCall(Map map){
        // Fetches warranty status through getViewWarrantyStatusApi as a ViewWarrantyStModel.
        if(!customUtil.isNetworkConnected(mContext)){
            customProgressDialog.stopProgress();
            customUtil.customNetwork(mContext);
        }else{
            customProgressDialog.startProgress(mContext);
            Call<ViewWarrantyStModel> call =ServiceHelper.getServices().getViewWarrantyStatusApi(map);
            call.enqueue(new Callback<ViewWarrantyStModel>() {
                @Override
                public void onResponse(Call<ViewWarrantyStModel> call, Response<ViewWarrantyStModel> response) {
                    customProgressDialog.stopProgress();
                    Log.d("View Warranty status", "View Warranty status successful....");
                    ViewWarrantyStModel  viewWarrantyModel = response.body();
                    // A lookup that finds nothing and an HTTP error reach the listener
                    // differently, the first as a model and the second as null.
                    serverOutput.output(viewWarrantyModel);
                }

                @Override
                public void onFailure(Call<ViewWarrantyStModel> call, Throwable t) {

                    customProgressDialog.stopProgress();
                    customUtil.errorNetwork(mContext);
                    t.printStackTrace();
                }
            });

        }


    }


    /**********************************************************************************************************************
     *************************************** Check Warranty Product Api  **********************************************
     ************************************************************************************************************************/



    public void getCheckWarrantyProductApiCall(Map map){
        // Checks a product's warranty through getWarrantyProductApi; the product details travel
        // only in the caller's map.
        if(!customUtil.isNetworkConnected(mContext)){
            customProgressDialog.stopProgress();
            customUtil.customNetwork(mContext);
        }else{
            customProgressDialog.startProgress(mContext);
            Call<CheckWarrantyModel> call =ServiceHelper.getServices().getWarrantyProductApi(map);
            call.enqueue(new Callback<CheckWarrantyModel>() {
                @Override
                public void onResponse(Call<CheckWarrantyModel> call, Response<CheckWarrantyModel> response) {
                    customProgressDialog.stopProgress();
                    Log.d("Check warranty Product", "Check warranty Product successful....");
                    CheckWarrantyModel  checkWarrantyModel = response.body();
                    // Forwarded without inspection, so deciding whether the product is covered is
                    // left entirely to the listener.
                    serverOutput.output(checkWarrantyModel);
                }

                @Override
                public void onFailure(Call<CheckWarrantyModel> call, Throwable t) {

                    customProgressDialog.stopProgress();
                    customUtil.errorNetwork(mContext);
                    t.printStackTrace();
                }
            });

        }


    }


    /**************************************************************************************************
     ********************************** Cycle Stock All Api***************************************
     **************************************************************************************************/

    public void getCyclerStockAllApiCall(Map map){

        // Requests all cycle stock through getCycleAllStockApi; shares its response type with the
        // SKU lookup below.
        if(!customUtil.isNetworkConnected(mContext)){
            customProgressDialog.stopProgress();
            customUtil.customNetwork(mContext);
        }else{
            customProgressDialog.startProgress(mContext);

            Call<CycleStockAllModelResonse> call =ServiceHelper.getServices().getCycleAllStockApi(map);
            call.enqueue(new Callback<CycleStockAllModelResonse>() {
                @Override
                public void onResponse(Call<CycleStockAllModelResonse> call, Response<CycleStockAllModelResonse> response) {
                    customProgressDialog.stopProgress();
                    Log.d("Cycle Stock", "Cycle Stock successful....");
                    // Because the SKU lookup returns the same CycleStockAllModelResonse type, a
                    // listener using both on one instance cannot tell them apart by type.
                    CycleStockAllModelResonse  cycleStockModel = response.body();
                    serverOutput.output(cycleStockModel);
                }

                @Override
                public void onFailure(Call<CycleStockAllModelResonse> call, Throwable t) {

                    customProgressDialog.stopProgress();
                    customUtil.errorNetwork(mContext);
                    t.printStackTrace();
                }
            });

        }

    }

    /**************************************************************************************************
     *************************************** Cycle Stock Sku Api  ********************************
     **************************************************************************************************/

    public void getCyclerStockSkuCodeApiCall(Map map){

        // Looks up cycle stock by SKU code through getCycleAllStockSkuCodeApi; the code comes from
        // the caller's map and is not checked here.
        if(!customUtil.isNetworkConnected(mContext)){
            customProgressDialog.stopProgress();
            customUtil.customNetwork(mContext);
        }else{
            customProgressDialog.startProgress(mContext);

            Call<CycleStockAllModelResonse> call =ServiceHelper.getServices().getCycleAllStockSkuCodeApi(map);
            call.enqueue(new Callback<CycleStockAllModelResonse>() {
                @Override
                public void onResponse(Call<CycleStockAllModelResonse> call, Response<CycleStockAllModelResonse> response) {
                    customProgressDialog.stopProgress();
                    Log.d("Cycle stock view", "Cycle stock view successful....");
                    // Null for a non-2xx status, the same as for the full stock listing.
                    CycleStockAllModelResonse  cycleStockModel = response.body();
                    serverOutput.output(cycleStockModel);
                }

                @Override
                public void onFailure(Call<CycleStockAllModelResonse> call, Throwable t) {

                    customProgressDialog.stopProgress();
                    customUtil.errorNetwork(mContext);
                    t.printStackTrace();
                }
            });

        }

    }

    /**************************************************************************************************
     *********************************** Cycle Accesory Sku code ********************************
     **************************************************************************************************/

    public void getCyclerAccesorySkuCodeApiCall(Map map){

        // Looks up accessories by SKU code through getCycleAccesorySkuCodeApi, returning
        // CycleAccessoryModelRespons, the same type as the full accessory listing below.
        if(!customUtil.isNetworkConnected(mContext)){
            customProgressDialog.stopProgress();
            customUtil.customNetwork(mContext);
        }else{
            customProgressDialog.startProgress(mContext);

            Call<CycleAccessoryModelRespons> call =ServiceHelper.getServices().getCycleAccesorySkuCodeApi(map);
            call.enqueue(new Callback<CycleAccessoryModelRespons>() {
                @Override
                public void onResponse(Call<CycleAccessoryModelRespons> call, Response<CycleAccessoryModelRespons> response) {
                    customProgressDialog.stopProgress();
                    Log.d("Cycle Accesory sku", "Accessory sku  successful....");
                    // Forwarded as received; an unmatched SKU and an error status differ only in
                    // whether the model is empty or null.
                    CycleAccessoryModelRespons  accessoryModel = response.body();
                    serverOutput.output(accessoryModel);
                }

                @Override
                public void onFailure(Call<CycleAccessoryModelRespons> call, Throwable t) {

                    customProgressDialog.stopProgress();
                    customUtil.errorNetwork(mContext);
                    t.printStackTrace();
                }
            });

        }

    }


    /**************************************************************************************************
     *********************************** Cycle Accesory all ********************************
     **************************************************************************************************/

    public void getCyclerAccesoryAllCall(Map map){

        // Requests all cycle accessories through getCycleAccesoryAllApi; the method name has no
        // ApiCall suffix, but the flow is the same as the others.
        if(!customUtil.isNetworkConnected(mContext)){
            customProgressDialog.stopProgress();
            customUtil.customNetwork(mContext);
        }else{
            customProgressDialog.startProgress(mContext);

            Call<CycleAccessoryModelRespons> call =ServiceHelper.getServices().getCycleAccesoryAllApi(map);
            call.enqueue(new Callback<CycleAccessoryModelRespons>() {
                @Override
                public void onResponse(Call<CycleAccessoryModelRespons> call, Response<CycleAccessoryModelRespons> response) {
                    customProgressDialog.stopProgress();

                    // Shares its response type with the SKU lookup, so a listener handling both on
                    // one instance has to track which request it sent.
                    CycleAccessoryModelRespons  accessoryModel = response.body();
                    serverOutput.output(accessoryModel);
                }

                @Override
                public void onFailure(Call<CycleAccessoryModelRespons> call, Throwable t) {

                    customProgressDialog.stopProgress();
                    customUtil.errorNetwork(mContext);
                    t.printStackTrace();
                }
            });

        }

    }


    /**************************************************************************************************
     *********************************** Promoter Performance Api ********************************
     **************************************************************************************************/

    public void getPerformaceApiCall(Map map){

        // Requests promoter performance through gePerformanceAllApi and forwards a
        // PromoterPerformanceModel; offline, nothing is sent.
        if(!customUtil.isNetworkConnected(mContext)){
            customProgressDialog.stopProgress();
            customUtil.customNetwork(mContext);
        }else{
            customProgressDialog.startProgress(mContext);

            Call<PromoterPerformanceModel> call =ServiceHelper.getServices().gePerformanceAllApi(map);
            call.enqueue(new Callback<PromoterPerformanceModel>() {
                @Override
                public void onResponse(Call<PromoterPerformanceModel> call, Response<PromoterPerformanceModel> response) {
                    customProgressDialog.stopProgress();
                    Log.d("Promoter Performance", "Promoter Performance successful....");
                    // Null when the status is not 2xx; the log line above is written in both
                    // cases.
                    PromoterPerformanceModel  prmoterPerModel = response.body();
                    serverOutput.output(prmoterPerModel);
                }

                @Override
                public void onFailure(Call<PromoterPerformanceModel> call, Throwable t) {

                    // Like every onFailure here, this stops the shared dialog and shows the error
                    // but does not call the listener, so the performance screen receives nothing
                    // on a transport failure.
                    customProgressDialog.stopProgress();
                    customUtil.errorNetwork(mContext);
                    t.printStackTrace();
                }
            });

        }

    }

}
