/*
 * Drives a cascading stock filter over segment, brand, product, size, speed and color drop-downs.
 * Picking an entry at one level clears every level below it and asks the server for that level's
 * options, sending every id chosen so far. Each request goes through a new NetworkCommunicator
 * that reports back to the one CycleStockResponse instance. Its output method tells the replies
 * apart by model type, refills the matching name list and rebinds that field. The submit button
 * looks stock up either by an entered SKU or by the dealer id plus every filter field that has
 * text. A successful stock reply clears the form and opens the detail screen with the returned
 * records.
 */
package com.norvonex.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;

import com.norvonex.R;
import com.norvonex.model.BrandModelResponse;
import com.norvonex.model.BrandResultRes;
import com.norvonex.model.ColorModelResponse;
import com.norvonex.model.ColorResultRes;
import com.norvonex.model.CycleStockAllModelResonse;
import com.norvonex.model.CycleStockAllResultRes;
import com.norvonex.model.ProductNameModelResponse;
import com.norvonex.model.ProductNameResultRes;
import com.norvonex.model.SegmentModelResponse;
import com.norvonex.model.SegmentResultRes;
import com.norvonex.model.SizeModelResponse;
import com.norvonex.model.SizeResultRes;
import com.norvonex.model.SpeedModelResponse;
import com.norvonex.model.SpeedResultRes;
import com.norvonex.mySharePreference.MySharedPreference;
import com.norvonex.networkHit.NetworkCommunicator;
import com.norvonex.networkHit.ServerOutput;
import com.norvonex.ui.CycleStockDetailActivity;
import com.norvonex.util.CustomUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Each filter level keeps four kinds of state: the parsed reply, the result list taken from it, a
 * list of display strings built from that result list in the same order, and the name and id of
 * the last entry picked. The display lists are created once and then cleared and refilled in
 * place, so any adapter built over them reads the same list object.
 */
public class CycleStockFragment extends Fragment implements View.OnClickListener {
    BrandModelResponse brandModelResponse;
    List<BrandResultRes> brandResultResList;
    /**
     * Flat list of stock record fields, appended eight per record by a successful stock reply and
     * emptied only when a stock request fails.
     */
    List<String> cycleStockList = new ArrayList<>();
    String cycleBrandName;
    String cycleBrandId;

    String cycleSegmentId;
    String cycleSegmentName;
    List<SegmentResultRes> segmentResultResList;
    /**
     * segmentList.get(i) is the name of segmentResultResList.get(i); the drop-down handler depends
     * on this pairing to turn a picked name into its id.
     */
    List<String> segmentList = new ArrayList<>();

    CycleStockAllModelResonse cycleStockAllModelResonse;
    List<CycleStockAllResultRes> cycleStockAllResultResList;
    CustomUtil customUtil;

    SegmentModelResponse segmentModelResponse;
    List<String> brandList = new ArrayList<>();

    AutoCompleteTextView ac_tv_cycle_segment;
    AutoCompleteTextView ac_tv_cycle_brand;
    AutoCompleteTextView ac_tv_cycle_product;
    AutoCompleteTextView ac_tv_cycle_size;
    AutoCompleteTextView ac_tv_cycle_speed;
    AutoCompleteTextView ac_tv_cycle_color;
    EditText ac_tv_cycle_sku_code;

    String cycleProductName;

    String cycleProductId;
    /**
     * The single callback shared by every request this fragment sends. It is created in
     * onCreateView before any request is built.
     */
    CycleStockResponse cycleStockResponse;
    Button btn_cycle_stock_submit;

    /**
     * Read once from shared preferences when the view is created, and sent with both stock
     * lookups.
     */
    String login_dealerId;
    ProductNameModelResponse productNameModelResponse;
    List<ProductNameResultRes> productNameResultResList;

    List<String> productList = new ArrayList<>();


    SizeModelResponse sizeModelResponse;
    List<SizeResultRes> sizeResultResList;
    List<String> sizeList = new ArrayList<>();

    String cycleSize;
    String cycleSizeId;


    SpeedModelResponse speedModelResponse;
    List<SpeedResultRes> speedResultResList = new ArrayList<>();
    List<String> speedList = new ArrayList<>();
    String cycleSpeed;
    String cycleSpeedId;


    ColorModelResponse colorModelResponse;
    List<ColorResultRes> colorResultResList;
    List<String> colorList = new ArrayList<>();

    String cycleColor;
    String cycleColorId;

    MySharedPreference myShares;

    //declare recycler view
    RecyclerView mRecyclerView;
    /**
     * Cleared only in onCreateView, once the segment request has been sent while online. While it
     * stays true, because the device was offline at start, a tap on the segment field sends the
     * segment request from onClick.
     */
    boolean isFirstRequestPending = true;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_cycle_stock, container, false);
        // Keeps the soft keyboard hidden when this screen's window gains focus, so the drop-down
        // fields open without it popping up.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        // Must exist before the first request is built, because every NetworkCommunicator is
        // handed this instance as its receiver.
        cycleStockResponse = new CycleStockResponse();
        myShares = new MySharedPreference(getActivity());
        login_dealerId = myShares.getDealerId();
        cycleStockAllResultResList = new ArrayList<>();
        customUtil = new CustomUtil();
        init(view);

        // When the device is offline at start, the flag is left true so a later tap on the segment
        // field can still load the segments.
        if (customUtil.isNetworkConnected(getActivity()) && isFirstRequestPending) {
            isFirstRequestPending = false;
            hitCycleSegmentApi();

        } else {
            customUtil.customNetwork(getActivity());
        }
        return view;
    }

    private void init(View view) {
        mRecyclerView = (RecyclerView) view.findViewById(R.id.mRecyclerView);

        ac_tv_cycle_sku_code = (EditText) view.findViewById(R.id.ac_tv_cycle_sku_code);

        ac_tv_cycle_segment = (AutoCompleteTextView) view.findViewById(R.id.ac_tv_cycle_segment);
        ac_tv_cycle_brand = (AutoCompleteTextView) view.findViewById(R.id.ac_tv_cycle_brand);
        ac_tv_cycle_product = (AutoCompleteTextView) view.findViewById(R.id.ac_tv_cycle_product);
        ac_tv_cycle_size = (AutoCompleteTextView) view.findViewById(R.id.ac_tv_cycle_size);
        ac_tv_cycle_speed = (AutoCompleteTextView) view.findViewById(R.id.ac_tv_cycle_speed);
        ac_tv_cycle_color = (AutoCompleteTextView) view.findViewById(R.id.ac_tv_cycle_color);

        btn_cycle_stock_submit = (Button) view.findViewById(R.id.btn_cycle_stock_submit);

        // Only the segment field and the submit button go to onClick. The other fields get their
        // touch and item listeners later, once their lists arrive.
        ac_tv_cycle_segment.setOnClickListener(this);
        btn_cycle_stock_submit.setOnClickListener(this);

    }


    /**
     * Runs each time a segment reply succeeds. It locks the five lower fields against focus until
     * their own replies unlock them, then binds the segment field to a fresh adapter over
     * segmentList.
     */
    private void cycleSegment() {
        ac_tv_cycle_brand.setFocusable(false);
        ac_tv_cycle_brand.setFocusableInTouchMode(false);
        ac_tv_cycle_product.setFocusable(false);
        ac_tv_cycle_product.setFocusableInTouchMode(false);
        ac_tv_cycle_size.setFocusable(false);
        ac_tv_cycle_size.setFocusableInTouchMode(false);
        ac_tv_cycle_speed.setFocusable(false);
        ac_tv_cycle_speed.setFocusableInTouchMode(false);
        ac_tv_cycle_color.setFocusable(false);
        ac_tv_cycle_color.setFocusableInTouchMode(false);

        ArrayAdapter adapterSegment = new ArrayAdapter(getActivity(),
                android.R.layout.select_dialog_item, segmentList);
        // With a threshold of 1, typing a single character filters the list. The touch listener
        // below shows the whole list without any typing.
        ac_tv_cycle_segment.setThreshold(1);
        ac_tv_cycle_segment.setAdapter(adapterSegment);

        // Returning false leaves the touch unconsumed, so the field still handles it normally
        // after the drop-down is shown.
        ac_tv_cycle_segment.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                ac_tv_cycle_segment.showDropDown();
                return false;
            }
        });

        ac_tv_cycle_segment.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position refers to the filtered drop-down, so map it back to the full list
                int index = segmentList.indexOf(parent.getItemAtPosition(position));
                // Worked example: if segmentList is [A, B, C] and the user has typed C, the
                // filtered drop-down shows C at position 0 and indexOf returns 2. Equal names
                // resolve to the first match, so a later duplicate's id cannot be picked. The
                // lower name lists are cleared before the brand request, so the previous segment's
                // entries cannot be picked while it is pending.
                brandList.clear();
                productList.clear();
                sizeList.clear();
                speedList.clear();
                colorList.clear();
                // Selection reads the result list by index. This relies on segmentList being
                // filled from segmentResultResList in the same order.
                cycleSegmentName = segmentResultResList.get(index).getName();
                cycleSegmentId = segmentResultResList.get(index).getSegmentId();
                ac_tv_cycle_brand.setText("");
                ac_tv_cycle_product.setText("");
                ac_tv_cycle_size.setText("");
                ac_tv_cycle_speed.setText("");
                ac_tv_cycle_color.setText("");
                // The brand reply comes back through CycleStockResponse.output, which fills
                // brandList and calls cycleBrand.
                hitCycleBrandApi();
            }
        });

    }

    /**
     * Binds the brand field to a new adapter over the current brandList and clears the four lower
     * lists. The brand reply calls it on both success and failure, so on failure the field is
     * bound to an empty list.
     */
    private void cycleBrand() {
        productList.clear();
        sizeList.clear();
        speedList.clear();
        colorList.clear();
        ArrayAdapter adapterBrand = new ArrayAdapter(getActivity(),
                android.R.layout.select_dialog_item, brandList);
        ac_tv_cycle_brand.setThreshold(1);
        ac_tv_cycle_brand.setAdapter(adapterBrand);

        ac_tv_cycle_brand.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                ac_tv_cycle_brand.showDropDown();
                return false;
            }
        });

        ac_tv_cycle_brand.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position refers to the filtered drop-down, so map it back to the full list
                int index = brandList.indexOf(parent.getItemAtPosition(position));
                // Uses the same index mapping as the segment handler. brandList must be built from
                // brandResultResList in order, or the picked name would get another entry's id.
                cycleBrandName = brandResultResList.get(index).getName();
                cycleBrandId = brandResultResList.get(index).getBrandId();
                ac_tv_cycle_product.setText("");
                ac_tv_cycle_size.setText("");
                ac_tv_cycle_speed.setText("");
                ac_tv_cycle_color.setText("");
                // Sends the segment and brand ids; the product reply then calls cycleProduct.
                hitCycleProductApi();
            }
        });

    }

    /**
     * Binds the product field to the current productList and clears the size, speed and color
     * lists that depend on the product.
     */
    private void cycleProduct() {
        sizeList.clear();
        speedList.clear();
        colorList.clear();
        ArrayAdapter adapterProduct = new ArrayAdapter(getActivity(),
                android.R.layout.select_dialog_item, productList);

        ac_tv_cycle_product.setThreshold(1);
        ac_tv_cycle_product.setAdapter(adapterProduct);
        ac_tv_cycle_product.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                ac_tv_cycle_product.showDropDown();
                return false;
            }
        });

        ac_tv_cycle_product.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position refers to the filtered drop-down, so map it back to the full list
                int index = productList.indexOf(parent.getItemAtPosition(position));
                // productList mirrors productNameResultResList by index, so the picked name's
                // index gives its product id.
                cycleProductName = productNameResultResList.get(index).getName();
                cycleProductId = productNameResultResList.get(index).getProductId();
                ac_tv_cycle_size.setText("");
                ac_tv_cycle_speed.setText("");
                ac_tv_cycle_color.setText("");
                // The size request carries the segment, brand and product ids picked so far.
                hitCycleSizeApi();
            }
        });

    }

    /**
     * Binds the size field to the current sizeList and clears the speed and color lists below it.
     */
    private void cycleSize() {
        colorList.clear();
        speedList.clear();
        ArrayAdapter adapterSize = new ArrayAdapter(getActivity(),
                android.R.layout.select_dialog_item, sizeList);
        ac_tv_cycle_size.setThreshold(1);
        ac_tv_cycle_size.setAdapter(adapterSize);

        ac_tv_cycle_size.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                ac_tv_cycle_size.showDropDown();
                return false;
            }
        });

        ac_tv_cycle_size.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position refers to the filtered drop-down, so map it back to the full list
                int index = sizeList.indexOf(parent.getItemAtPosition(position));
                // For size entries, getProduct_size supplies both the display string in sizeList
                // and the stored size value.
                cycleSize = sizeResultResList.get(index).getProduct_size();
                cycleSizeId = sizeResultResList.get(index).getSizeId();
                ac_tv_cycle_color.setText("");
                ac_tv_cycle_speed.setText("");
                // The speed request adds the size id to the ids already sent for the size request.
                hitCycleSpeedApi();
            }
        });

    }

    /**
     * Binds the speed field to the current speedList and clears the color list below it.
     */
    private void cycleSpeed() {
        colorList.clear();

        ArrayAdapter adapterSpeed = new ArrayAdapter(getActivity(),
                android.R.layout.select_dialog_item, speedList);
        ac_tv_cycle_speed.setThreshold(1);
        ac_tv_cycle_speed.setAdapter(adapterSpeed);
        ac_tv_cycle_speed.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                ac_tv_cycle_speed.showDropDown();
                return false;
            }
        });

        ac_tv_cycle_speed.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position refers to the filtered drop-down, so map it back to the full list
                int index = speedList.indexOf(parent.getItemAtPosition(position));
                // Index into speedResultResList found from the full speedList, the same as at the
                // other levels.
                cycleSpeed = speedResultResList.get(index).getProduct_speed();
                cycleSpeedId = speedResultResList.get(index).getSpeedId();
                ac_tv_cycle_color.setText("");
                hitCycleColorApi();
            }
        });

    }

    /**
     * The last level. A pick here only stores the color name and id and sends no request; submit
     * reads the id when the color field has text.
     */
    private void cycleColor() {
        ArrayAdapter adapterColor = new ArrayAdapter(getActivity(),
                android.R.layout.select_dialog_item, colorList);
        ac_tv_cycle_color.setThreshold(1);
        ac_tv_cycle_color.setAdapter(adapterColor);
        ac_tv_cycle_color.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                ac_tv_cycle_color.showDropDown();
                return false;
            }
        });

        ac_tv_cycle_color.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position refers to the filtered drop-down, so map it back to the full list
                int index = colorList.indexOf(parent.getItemAtPosition(position));
                // colorList is built from getProduct_color in result order, so this index matches
                // the picked name.
                cycleColor = colorResultResList.get(index).getProduct_color();
                cycleColorId = colorResultResList.get(index).getColorId();

            }
        });

    }


    /*Cycle segment api hit*/
    private void hitCycleSegmentApi() {
        try {
            // The segment list needs no filters, so the parameter map is sent empty.
            Map<String, Object> params = new HashMap<>();
            // Each request gets a new NetworkCommunicator but the same callback, so every reply
            // lands in CycleStockResponse.output.
            NetworkCommunicator networkCommunicator = new NetworkCommunicator(getContext(), cycleStockResponse);
            networkCommunicator.getSegmentApiCall(params);
        } catch (Exception e) {
            e.printStackTrace();
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }


    /*Cycle brand api hit*/
    private void hitCycleBrandApi() {
        try {
            Map<String, Object> params = new HashMap<>();
            // Sends the segment id stored by the last segment pick.
            params.put("segmentId", cycleSegmentId);
            NetworkCommunicator networkCommunicator = new NetworkCommunicator(getContext(), cycleStockResponse);
            networkCommunicator.getBrandApiCall(params);
        } catch (Exception e) {
            e.printStackTrace();
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    /*Cycle product name api hit*/
    private void hitCycleProductApi() {
        try {
            Map<String, Object> params = new HashMap<>();
            // The product request is filtered by both ids picked above it.
            params.put("segmentId", cycleSegmentId);
            params.put("brandId", cycleBrandId);
            NetworkCommunicator networkCommunicator = new NetworkCommunicator(getContext(), cycleStockResponse);
            networkCommunicator.getProductNameApiCall(params);
        } catch (Exception e) {
            e.printStackTrace();
        } catch (Throwable t) {
            t.printStackTrace();
        }

    }

    /*Cycle size  api hit*/
    private void hitCycleSizeApi() {
        try {
            Map<String, Object> params = new HashMap<>();
            // The parameter set grows by one id per level: here segment, brand and product.
            params.put("segmentId", cycleSegmentId);
            params.put("brandId", cycleBrandId);
            params.put("productId", cycleProductId);
            NetworkCommunicator networkCommunicator = new NetworkCommunicator(getContext(), cycleStockResponse);
            networkCommunicator.getSizeApiCall(params);
        } catch (Exception e) {
            e.printStackTrace();
        } catch (Throwable t) {
            t.printStackTrace();
        }

    }

    /*Cycle speed  api hit*/
    private void hitCycleSpeedApi() {
        try {
            Map<String, Object> params = new HashMap<>();
            // Sends all four ids chosen above the speed level.
            params.put("segmentId", cycleSegmentId);
            params.put("brandId", cycleBrandId);
            params.put("productId", cycleProductId);
            params.put("sizeId", cycleSizeId);
            NetworkCommunicator networkCommunicator = new NetworkCommunicator(getContext(), cycleStockResponse);
            networkCommunicator.getSpeedApiCall(params);
        } catch (Exception e) {
            e.printStackTrace();
        } catch (Throwable t) {
            t.printStackTrace();
        }

    }

    /*Cycle color api hit*/
    private void hitCycleColorApi() {
        try {
            Map<String, Object> params = new HashMap<>();
            // Sends all five ids chosen above the color level.
            params.put("segmentId", cycleSegmentId);
            params.put("brandId", cycleBrandId);
            params.put("productId", cycleProductId);
            params.put("sizeId", cycleSizeId);
            params.put("speedId", cycleSpeedId);
            NetworkCommunicator networkCommunicator = new NetworkCommunicator(getContext(), cycleStockResponse);
            networkCommunicator.getColorApiCall(params);
        } catch (Exception e) {
            e.printStackTrace();
        } catch (Throwable t) {
            t.printStackTrace();
        }

    }

    /*Cycle stock all api hit*/
    private void hitCyclerStockAllApi() {
        try {
            Map<String, Object> params = new HashMap<>();
            // The dealer id is always sent. Each filter below is added only when its field shows
            // text.
            params.put("login_dealerId", login_dealerId);

            // The id sent for each filter is whichever one that field's last drop-down pick
            // stored. Example: with segment and brand filled and the rest empty, the map holds
            // login_dealerId, segmentId and brandId.
            if (ac_tv_cycle_segment.length() != 0) {
                params.put("segmentId", cycleSegmentId);
            }
            if (ac_tv_cycle_brand.length() != 0) {
                params.put("brandId", cycleBrandId);
            }
            if (ac_tv_cycle_product.length() != 0) {
                params.put("productId", cycleProductId);
            }
            if (ac_tv_cycle_size.length() != 0) {
                params.put("sizeId", cycleSizeId);
            }
            if (ac_tv_cycle_speed.length() != 0) {
                params.put("speedId", cycleSpeedId);
            }
            if (ac_tv_cycle_color.length() != 0) {
                params.put("colorId", cycleColorId);
            }

            NetworkCommunicator networkCommunicator = new NetworkCommunicator(getContext(), cycleStockResponse);
            networkCommunicator.getCyclerStockAllApiCall(params);
        } catch (Exception e) {
            e.printStackTrace();
        } catch (Throwable t) {
            t.printStackTrace();
        }

    }

    /*Cycle stock sku code api hit*/
    private void hitCyclerStockSkuCodeApi() {
        try {
            Map<String, Object> params = new HashMap<>();
            params.put("login_dealerId", login_dealerId);
            // The SKU is sent as the field's text, without the trim that onClick uses to choose
            // this path.
            params.put("skuNumber", ac_tv_cycle_sku_code.getText().toString());

            NetworkCommunicator networkCommunicator = new NetworkCommunicator(getContext(), cycleStockResponse);
            networkCommunicator.getCyclerStockSkuCodeApiCall(params);
        } catch (Exception e) {
            e.printStackTrace();
        } catch (Throwable t) {
            t.printStackTrace();
        }

    }


    /**
     * Receives every server reply for this fragment and branches on the reply's class. For a
     * filter level, a success reply rebuilds the name list from the result list in order and
     * rebinds the field. A failure reply empties that level and all below it, then rebinds the
     * field to the empty list.
     */
    public class CycleStockResponse implements ServerOutput {
        @Override
        public void output(Object object) {
            if (object instanceof SegmentModelResponse) {
                segmentModelResponse = (SegmentModelResponse) object;
                // Any flag string containing "true" counts as success. The flag must not be null,
                // since contains is called on it directly.
                if (segmentModelResponse.getIsSuccess().contains("true")) {
                    segmentResultResList = segmentModelResponse.getSegmentResultRes();
                    // Clearing before the loop keeps segmentList in step with the new result list,
                    // which the index lookup in cycleSegment depends on.
                    segmentList.clear();
                    // If the result list is null, segmentList stays empty and the field is not
                    // rebound.
                    if (segmentResultResList != null) {
                        for (int i = 0; i < segmentResultResList.size(); i++) {
                            segmentList.add(segmentResultResList.get(i).getName());

                        }
                        cycleSegment();
                    }
                }
            } else if (object instanceof BrandModelResponse) {
                brandModelResponse = (BrandModelResponse) object;
                if (brandModelResponse.getIsSuccess().contains("true")) {
                    brandResultResList = brandModelResponse.getBrandResultRes();
                    // A new brand list invalidates every lower level, so their names are cleared
                    // before the brand names are added.
                    brandList.clear();
                    productList.clear();
                    sizeList.clear();
                    speedList.clear();
                    colorList.clear();
                    if (brandResultResList != null) {
                        for (int j = 0; j < brandResultResList.size(); j++) {
                            brandList.add(brandResultResList.get(j).getName());
                        }
                        // Unlocks the brand field that cycleSegment made unfocusable, and blanks
                        // it and every field below it.
                        ac_tv_cycle_brand.setFocusable(true);
                        ac_tv_cycle_brand.setFocusableInTouchMode(true);
                        ac_tv_cycle_brand.setText("");
                        ac_tv_cycle_product.setText("");
                        ac_tv_cycle_color.setText("");
                        ac_tv_cycle_size.setText("");
                        ac_tv_cycle_speed.setText("");
                        cycleBrand();
                    }

                } else {
                    // On failure the lower fields and lists are emptied, and cycleBrand binds the
                    // brand field to an empty list, so no old brand can be picked.
                    ac_tv_cycle_product.setText("");
                    ac_tv_cycle_color.setText("");
                    ac_tv_cycle_size.setText("");
                    ac_tv_cycle_speed.setText("");
                    brandList.clear();
                    productList.clear();
                    sizeList.clear();
                    speedList.clear();
                    colorList.clear();
                    cycleBrand();

                }
            } else if (object instanceof ProductNameModelResponse) {
                productNameModelResponse = (ProductNameModelResponse) object;
                // Same pattern one level down: product success clears the lists below, refills
                // productList in order and unlocks the product field.
                if (productNameModelResponse.getIsSuccess().contains("true")) {
                    productNameResultResList = productNameModelResponse.getProductNameResultRes();
                    productList.clear();
                    sizeList.clear();
                    speedList.clear();
                    colorList.clear();
                    if (productNameResultResList != null) {
                        for (int k = 0; k < productNameResultResList.size(); k++) {
                            productList.add(productNameResultResList.get(k).getName());
                        }
                        ac_tv_cycle_product.setFocusable(true);
                        ac_tv_cycle_product.setFocusableInTouchMode(true);
                        ac_tv_cycle_color.setText("");
                        ac_tv_cycle_size.setText("");
                        ac_tv_cycle_speed.setText("");
                        cycleProduct();
                    }
                } else {
                    // Failure blanks the fields below product and rebinds the product field to an
                    // empty list.
                    ac_tv_cycle_color.setText("");
                    ac_tv_cycle_size.setText("");
                    ac_tv_cycle_speed.setText("");
                    productList.clear();
                    sizeList.clear();
                    speedList.clear();
                    colorList.clear();
                    cycleProduct();

                }

            } else if (object instanceof SizeModelResponse) {
                sizeModelResponse = (SizeModelResponse) object;
                // A size reply replaces the size names and clears the speed and color names that
                // depended on the previous size.
                if (sizeModelResponse.getIsSuccess().contains("true")) {
                    sizeResultResList = sizeModelResponse.getSizeResultRes();
                    sizeList.clear();
                    speedList.clear();
                    colorList.clear();
                    if (sizeResultResList != null) {
                        for (int m = 0; m < sizeResultResList.size(); m++) {
                            sizeList.add(sizeResultResList.get(m).getProduct_size());
                        }
                        // Unlocks the size field that cycleSegment had locked.
                        ac_tv_cycle_size.setFocusable(true);
                        ac_tv_cycle_size.setFocusableInTouchMode(true);
                        ac_tv_cycle_size.setText("");
                        cycleSize();
                    }
                } else {
                    // Failure blanks size and everything below it, and binds the size field to an
                    // empty list.
                    ac_tv_cycle_size.setText("");
                    ac_tv_cycle_speed.setText("");
                    ac_tv_cycle_color.setText("");
                    sizeList.clear();
                    speedList.clear();
                    colorList.clear();
                    cycleSize();
                }
            } else if (object instanceof SpeedModelResponse) {
                speedModelResponse = (SpeedModelResponse) object;
                if (speedModelResponse.getIsSuccess().contains("true")) {
                    speedResultResList = speedModelResponse.getSpeedResultList();
                    speedList.clear();
                    colorList.clear();
                    if (speedResultResList != null) {
                        // speedList is filled in result order, which is the pairing the speed
                        // handler relies on.
                        for (int s = 0; s < speedResultResList.size(); s++) {
                            cycleSpeed = speedResultResList.get(s).getProduct_speed();
                            cycleSpeedId = speedResultResList.get(s).getSpeedId();
                            speedList.add(cycleSpeed);
                        }
                        ac_tv_cycle_speed.setFocusable(false);
                        ac_tv_cycle_speed.setFocusableInTouchMode(false);
                        ac_tv_cycle_speed.setText("");
                        cycleSpeed();
                    }
                } else {
                    // Failure blanks the speed and color fields and binds the speed field to an
                    // empty list.
                    ac_tv_cycle_speed.setText("");
                    ac_tv_cycle_color.setText("");
                    speedList.clear();
                    colorList.clear();
                    cycleSpeed();
                }

            } else if (object instanceof ColorModelResponse) {
                colorModelResponse = (ColorModelResponse) object;
                if (colorModelResponse.getIsSuccess().contains("true")) {
                    colorResultResList = colorModelResponse.getColorResultRes();
                    // Only the color names are rebuilt, because no level sits below color.
                    colorList.clear();
                    if (colorResultResList != null) {
                        for (int n = 0; n < colorResultResList.size(); n++) {
                            colorList.add(colorResultResList.get(n).getProduct_color());
                        }
                        ac_tv_cycle_color.setText("");
                        cycleColor();
                    }
                } else {
                    // Failure binds the color field to an empty list.
                    colorList.clear();
                    cycleColor();
                }

            } else if (object instanceof CycleStockAllModelResonse) {
                cycleStockAllModelResonse = (CycleStockAllModelResonse) object;
                if (cycleStockAllModelResonse.getIsSuccess().contains("true")) {
                    // The result list replaces the one created in onCreateView and is the list
                    // handed to the detail screen.
                    cycleStockAllResultResList = cycleStockAllModelResonse.getCycleStockAllResultResList();
                    if (cycleStockAllResultResList != null) {
                        // Appends eight strings per record in this order: stock, SKU, segment,
                        // brand, product, size, color, speed. With two records, 16 strings are
                        // added after any entries already there.
                        for (int p = 0; p < cycleStockAllResultResList.size(); p++) {
                            cycleStockList.add(cycleStockAllResultResList.get(p).getStock());
                            cycleStockList.add(cycleStockAllResultResList.get(p).getSkuNumber());
                            cycleStockList.add(cycleStockAllResultResList.get(p).getSegmentName());
                            cycleStockList.add(cycleStockAllResultResList.get(p).getBrandName());
                            cycleStockList.add(cycleStockAllResultResList.get(p).getProductName());
                            cycleStockList.add(cycleStockAllResultResList.get(p).getProductSize());
                            cycleStockList.add(cycleStockAllResultResList.get(p).getProductColor());
                            cycleStockList.add(cycleStockAllResultResList.get(p).getProductSpeed());
                        }
                        // Clears all six filter fields. The stored ids stay set, but
                        // hitCyclerStockAllApi skips them while their fields are empty.
                        ac_tv_cycle_segment.setText("");
                        ac_tv_cycle_brand.setText("");
                        ac_tv_cycle_product.setText("");
                        ac_tv_cycle_size.setText("");
                        ac_tv_cycle_color.setText("");
                        ac_tv_cycle_speed.setText("");
                        // The detail screen opens only when the result list is non-null.
                        callCycleViewstock();
                    }

                } else {
                    // Failure empties both stock lists and shows the server's message in an alert.
                    // The filter fields keep their text so the user can change them and submit
                    // again.
                    cycleStockList.clear();
                    cycleStockAllResultResList.clear();
                    customUtil.callAlertMessage(cycleStockAllModelResonse.getMessage(), getActivity());

                }

            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ac_tv_cycle_segment:
                // Sends the segment request only while the first one is still pending. Once the
                // flag is false, a tap here sends nothing, and the touch listener set by
                // cycleSegment handles opening the list.
                if (customUtil.isNetworkConnected(getActivity()) && isFirstRequestPending) {
                    hitCycleSegmentApi();
                } else {
                    if (isFirstRequestPending)
                        customUtil.customNetwork(getActivity());
                }
                break;

            case R.id.btn_cycle_stock_submit:
                // The trimmed text only decides the path: an empty or spaces-only entry, such as "
                // ", falls through to the filtered stock lookup.
                String skuCode = ac_tv_cycle_sku_code.getText().toString().trim();
                if (customUtil.isNetworkConnected(getActivity())) {
                    // A non-blank SKU takes precedence, and the filter drop-downs are then not
                    // sent at all.
                    if (skuCode.length() != 0) {
                        hitCyclerStockSkuCodeApi();
                    } else {
                        hitCyclerStockAllApi();
                    }
                } else {
                    customUtil.customNetwork(getActivity());
                }
                break;
            default:
                break;
        }
    }

    /*Pass value to next activity*/
    private void callCycleViewstock() {
        // Puts the whole result list into a bundle under key cycleViewStock and the bundle into
        // the intent under BUNDLEVALUE, so the detail screen must read both keys. The cast needs
        // the list's runtime type to implement Serializable, or it throws ClassCastException.
        Intent intent = new Intent(getActivity(), CycleStockDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("cycleViewStock", (Serializable) cycleStockAllResultResList);
        intent.putExtra("BUNDLEVALUE", bundle);
        startActivity(intent);
    }


}
