/*
 * Lets a dealer look up accessory stock either by SKU code or by a segment and product picked from
 * drop-downs, where both picks are optional, and opens CycleAccessoryStockActivity with the
 * results. Every request goes through NetworkCommunicator with the single AccessoryStockResponse
 * as its callback, which tells replies apart by their model class. The segment list is fetched at
 * most once per instance. Choosing a segment fetches its products and clears the product choice.
 * Submitting sends the SKU query when the trimmed SKU text is non-empty and the filtered query
 * otherwise. The acc* selection fields are written both by the pickers and by the reply handler.
 */
package com.norvonex.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;

import com.norvonex.R;
import com.norvonex.model.CycleAccessoryModelRespons;
import com.norvonex.model.CycleAccessoryResultRes;
import com.norvonex.model.SaleAccessoryNameResultRes;
import com.norvonex.model.SalesAccessoryModel;
import com.norvonex.model.SalesAccessoryNameModel;
import com.norvonex.model.SalesAccessoryResultRes;
import com.norvonex.mySharePreference.MySharedPreference;
import com.norvonex.networkHit.NetworkCommunicator;
import com.norvonex.networkHit.ServerOutput;
import com.norvonex.ui.CycleAccessoryStockActivity;
import com.norvonex.util.CustomUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AccessoryStockFragment extends Fragment implements View.OnClickListener {
    EditText ac_tv_acc_sku_code;
    AutoCompleteTextView ac_tv_acc_segment, ac_tv_acc_product;
    Button btn_acc_stock_submit;
    RecyclerView mRecyclerView;
    MySharedPreference myShares;
    CustomUtil customUtil;
    /**
     * One instance serves every request, so output must dispatch on the class of each reply.
     */
    AccessoryStockResponse accessoryStockResponse;

    /**
     * accSegmentId and accSegmentName are also overwritten while segment replies are parsed. They
     * hold the last listed segment until the user picks one.
     */
    String login_dealerId, accSegmentId,accSegmentName, accProductId,accProductName;
    SalesAccessoryModel stockAccessoryModel;
    SalesAccessoryNameModel stockAccessoryNameModel;
    CycleAccessoryModelRespons cycleAccessoryModelRespons;
    /**
     * segmentList and productList hold display names in the same order as their result lists. The
     * item-click handlers rely on this to map a chosen name back to its id.
     */
    List<CycleAccessoryResultRes> cycleAccessoryResultResList = new ArrayList<>();
    List<String> cycleAccList = new ArrayList<>();
    List<SalesAccessoryResultRes> stockAccessoryResultResList = new ArrayList<>();
    List<String> segmentList = new ArrayList<>();
    List<SaleAccessoryNameResultRes> stockAccessoryNameResultResList = new ArrayList<>();
    List<String> productList = new ArrayList<>();

    /**
     * Cleared when the segment request is first sent, by onCreateView or by a tap on the segment
     * field, so it is sent at most once per fragment instance.
     */
    boolean isFirstRequestPending = true;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_accessory_stock, container, false);
        accessoryStockResponse = new AccessoryStockResponse();
        myShares = new MySharedPreference(getActivity());
        customUtil = new CustomUtil();
        // The dealer id is read on each view creation and sent with both stock queries.
        login_dealerId = myShares.getDealerId();
        init(view);
        if (customUtil.isNetworkConnected(getActivity())&&isFirstRequestPending) {
            isFirstRequestPending = false;
            hitStockAccessorySegmentApi();
        }
        return view;
    }

    private void init(View view) {

        mRecyclerView = (RecyclerView) view.findViewById(R.id.mRecyclerView);
        ac_tv_acc_sku_code = (EditText) view.findViewById(R.id.ac_tv_acc_sku_code);
        ac_tv_acc_segment = (AutoCompleteTextView) view.findViewById(R.id.ac_tv_acc_segment);
        ac_tv_acc_product = (AutoCompleteTextView) view.findViewById(R.id.ac_tv_acc_product);
        btn_acc_stock_submit = (Button) view.findViewById(R.id.btn_acc_stock_submit);


        // Only the segment field and the submit button go through onClick. The product field gets
        // its listeners in accessoryProduct, once its names arrive.
        ac_tv_acc_segment.setOnClickListener(this);
        btn_acc_stock_submit.setOnClickListener(this);

    }

    /**
     * Runs after segment names arrive. The adapter wraps segmentList itself. The touch listener
     * opens the list on any touch, not only after typing, and returns false so normal focus and
     * cursor handling still run.
     */
    private void accessorySegment() {

        ac_tv_acc_segment.setInputType(InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
        final ArrayAdapter adapterSegment = new ArrayAdapter(getActivity(), android.R.layout.select_dialog_item, segmentList);
        ac_tv_acc_segment.setThreshold(1);
        ac_tv_acc_segment.setAdapter(adapterSegment);

        ac_tv_acc_segment.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                ac_tv_acc_segment.showDropDown();
                return false;
            }

        });
        ac_tv_acc_segment.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position refers to the filtered drop-down, so map it back to the full list
                int index = segmentList.indexOf(parent.getItemAtPosition(position));
                // indexOf returns the first match, so duplicate segment names always map to the
                // first one's id.
                accSegmentName = stockAccessoryResultResList.get(index).getName();
                accSegmentId = stockAccessoryResultResList.get(index).getId();

                // The product request is sent before the product field is cleared. accProductId is
                // nulled so that a product from the previous segment is not sent with the new
                // segment.
                hitStockAccessoryProductNameApi();
                ac_tv_acc_product.setText("");
                accProductId = null;

            }
        });


    }

    /**
     * Rebuilt after each product reply with a new adapter over productList and new listeners,
     * which replace the old ones.
     */
    private void accessoryProduct() {

        ac_tv_acc_product.setInputType(InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
        final ArrayAdapter adapterProduct = new ArrayAdapter(getActivity(), android.R.layout.select_dialog_item, productList);
        ac_tv_acc_product.setThreshold(1);
        ac_tv_acc_product.setAdapter(adapterProduct);

        ac_tv_acc_product.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                ac_tv_acc_product.showDropDown();
                return false;
            }

        });
        ac_tv_acc_product.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position refers to the filtered drop-down, so map it back to the full list
                int index = productList.indexOf(parent.getItemAtPosition(position));
                // As with segments, duplicate product names map to the first one's id.
                accProductName = stockAccessoryNameResultResList.get(index).getName();
                accProductId = stockAccessoryNameResultResList.get(index).getId();

            }
        });

    }

    /*********************
     * Accessory segment api call
     ***********************/
    private void hitStockAccessorySegmentApi() {
        try {
            Map<String, Object> params = new HashMap<String, Object>();
            // A new communicator is made for each request, and params is sent empty. Any failure
            // while starting the request, Errors included, is only logged, so the field stays
            // without segments.
            NetworkCommunicator networkCommunicator = new NetworkCommunicator(getContext(), accessoryStockResponse);
            networkCommunicator.getSalesAccessorySegmentApiCall(params);

        } catch (Exception e) {
            e.printStackTrace();
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    /*********************
     * Accessory name api call for the selected segment
     ***********************/
    private void hitStockAccessoryProductNameApi() {
        try {
            Map<String, Object> params = new HashMap<String, Object>();
            // accSegmentId here is the segment just chosen in the drop-down.
            params.put("segmentId", accSegmentId);
            NetworkCommunicator networkCommunicator = new NetworkCommunicator(getContext(), accessoryStockResponse);
            networkCommunicator.getSalesAccessoryNameApiCall(params);
        } catch (Exception e) {
            e.printStackTrace();
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    /*********************
     * Cycle accessory Stock API call
     ***********************/

    private void hitCyclerAccessorykSkuCodeApi() {
        try {

            Map<String, Object> params = new HashMap<>();
            params.put("login_dealerId", login_dealerId);
            // The SKU is sent as typed, with any surrounding spaces. onClick chose this request
            // only after trimming.
            params.put("sku_number", ac_tv_acc_sku_code.getText().toString());

            NetworkCommunicator networkCommunicator = new NetworkCommunicator(getContext(), accessoryStockResponse);
            networkCommunicator.getCyclerAccesorySkuCodeApiCall(params);
        } catch (Exception e) {
            e.printStackTrace();

        } catch (Throwable t) {
            t.printStackTrace();
        }

    }

    private void hitCyclerAccessorykAllApi() {

        try {

            Map<String, Object> params = new HashMap<>();
            params.put("login_dealerId", login_dealerId);

            // segmentId is sent only while the segment field shows the segment it belongs to.
            // accessoryId is sent only after a product is picked, since it is reset to null on
            // every segment change.
            if(ac_tv_acc_segment.getText().toString().equals(accSegmentName)){
                // Like the other params, this string value is passed on as is.
                params.put("segmentId", accSegmentId);
            }

            if(accProductId != null){
                params.put("accessoryId", accProductId);
            }

            NetworkCommunicator networkCommunicator = new NetworkCommunicator(getContext(), accessoryStockResponse);
            networkCommunicator.getCyclerAccesoryAllCall(params);

        } catch (Exception e) {
            e.printStackTrace();

        } catch (Throwable t) {
            t.printStackTrace();
        }

    }

    @Override
    public void onClick(View v) {
        // Dispatches on the view id. Only the two views registered in init reach this method.
        switch (v.getId()) {
            case R.id.ac_tv_acc_segment:
                // Sends the segment request that an offline start could not. The no-network
                // message appears only while the flag is still true.
                if (customUtil.isNetworkConnected(getActivity())&&isFirstRequestPending) {
                    isFirstRequestPending = false;
                    hitStockAccessorySegmentApi();
                } else {
                    if (isFirstRequestPending) customUtil.customNetwork(getActivity());
                }
                break;

            case R.id.btn_acc_stock_submit:
                // Because of the trim, a field holding only spaces counts as empty and leads to
                // the filtered query.
                String skuCode = ac_tv_acc_sku_code.getText().toString().trim();
                if (customUtil.isNetworkConnected(getActivity())) {
                    if (skuCode.length() != 0) {

                        hitCyclerAccessorykSkuCodeApi();
                    } else {
                        // With no segment or product chosen, this query carries only the dealer
                        // id.
                        hitCyclerAccessorykAllApi();
                    }
                } else {
                    customUtil.customNetwork(getActivity());
                }


                break;

        }
    }

    /**
     * Hands the whole result list to the activity inside a bundle under BUNDLEVALUE. The cast to
     * Serializable fails at runtime unless the list's class implements it, as ArrayList does.
     */
    private void callAcessoryStock() {

        Intent intent = new Intent(getActivity(), CycleAccessoryStockActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("cycleViewStock", (Serializable) cycleAccessoryResultResList);

        intent.putExtra("BUNDLEVALUE", bundle);
        startActivity(intent);
    }

    /**
     * Handles replies to all three request kinds: segment list, product names and stock results.
     * Each success test calls contains on the isSuccess string, so that string must not be null.
     */
    public class AccessoryStockResponse implements ServerOutput {
        @Override
        public void output(Object object) {
            if (object instanceof SalesAccessoryModel) {
                stockAccessoryModel = (SalesAccessoryModel) object;
                if (stockAccessoryModel.getIsSuccess().contains("true")) {
                    // Names are appended without clearing segmentList. Because the segment request
                    // is sent once per instance, they do not double.
                    stockAccessoryResultResList = stockAccessoryModel.getSalesAccessoryResultRes();
                    if (stockAccessoryResultResList != null) {
                        for (int i = 0; i < stockAccessoryResultResList.size(); i++) {
                            accSegmentName = stockAccessoryResultResList.get(i).getName();
                            accSegmentId = stockAccessoryResultResList.get(i).getId();
                            segmentList.add(accSegmentName);
                        }
                        // The drop-down is set up only once names exist, and the product field is
                        // emptied at the same time.
                        ac_tv_acc_product.setText("");
                        accessorySegment();
                    }
                }
            } else if (object instanceof SalesAccessoryNameModel) {
                stockAccessoryNameModel = (SalesAccessoryNameModel) object;
                if (stockAccessoryNameModel.getIsSuccess().contains("true")) {
                    stockAccessoryNameResultResList = stockAccessoryNameModel.getSaleAccessoryNameResultRes();
                    // The same productList object is cleared and refilled, so names never mix
                    // across segments, and each adapter built over it keeps seeing that list.
                    productList.clear();
                    if (stockAccessoryNameResultResList != null) {
                        for (int j = 0; j < stockAccessoryNameResultResList.size(); j++) {
                            accProductName = stockAccessoryNameResultResList.get(j).getName();
                            productList.add(accProductName);
                        }

                        // This undoes the touch-focus block set after a successful stock query.
                        ac_tv_acc_product.setFocusable(true);
                        ac_tv_acc_product.setFocusableInTouchMode(true);
                        accessoryProduct();
                    }

                } else {
                    // After a failed reply the product drop-down is rebuilt over the cleared list,
                    // which leaves it empty.
                    productList.clear();
                    accessoryProduct();
                }
            } else if (object instanceof CycleAccessoryModelRespons) {
                cycleAccessoryModelRespons = (CycleAccessoryModelRespons) object;
                if (cycleAccessoryModelRespons.getIsSuccess().contains("true")) {
                    cycleAccList.clear();
                    // The reply's list replaces the field. cycleAccList then gets four entries per
                    // item: SKU, stock, segment name and accessory name.
                    cycleAccessoryResultResList = cycleAccessoryModelRespons.getCycleAccessoryResultRes();
                    for (int k = 0; k < cycleAccessoryResultResList.size(); k++) {


                        cycleAccList.add(cycleAccessoryResultResList.get(k).getSku_number());
                        cycleAccList.add(cycleAccessoryResultResList.get(k).getStock());
                        cycleAccList.add(cycleAccessoryResultResList.get(k).getSegmentName());
                        cycleAccList.add(cycleAccessoryResultResList.get(k).getAccessoryName());
                    }
                    // After the activity starts, the segment text is cleared. That keeps segmentId
                    // out of the next filtered query until a segment is picked again. The product
                    // field stops taking touch focus until new product names arrive.
                    callAcessoryStock();

                    ac_tv_acc_segment.setText("");
                    ac_tv_acc_product.setFocusableInTouchMode(false);

                } else {
                    // On failure both lists are emptied and the server's message is shown in an
                    // alert.
                    cycleAccList.clear();
                    cycleAccessoryResultResList.clear();
                    customUtil.callAlertMessage(cycleAccessoryModelRespons.getMessage(), getActivity());

                }

            }

        }
    }
}
