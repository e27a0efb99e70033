/*
 * Shows a dealer's stock in two swipeable tabs (Cycle and Accessory) and lets staff record a
 * visitor check-in from a popup dialog. onCreate reads the region, state, city and dealer ids from
 * shared preferences, then init wires the pager, tabs and check button. The button opens the input
 * dialog, whose radio buttons set visitorType and the isCheckIn flag through the activity's
 * onClick. Submit validates those fields and calls hitCheckInApi, and the server reply comes back
 * in ViewStockResponse, which closes the input dialog and shows the running total in a second
 * dialog.
 */
package com.norvonex.ui;

import android.app.Dialog;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.Selection;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import com.norvonex.R;
import com.norvonex.fragment.AccessoryStockFragment;
import com.norvonex.fragment.CycleStockFragment;
import com.norvonex.model.CheckInModel;
import com.norvonex.model.CheckInResultRes;
import com.norvonex.mySharePreference.MySharedPreference;
import com.norvonex.networkHit.NetworkCommunicator;
import com.norvonex.networkHit.ServerOutput;
import com.norvonex.util.CustomUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ViewStockActivity extends AppCompatActivity implements View.OnClickListener
{
    private TabLayout tabLayout;
    Button btn_check;
    ViewStockResponse viewStockResponse;
    CheckInResultRes checkInResultRes;
    CheckInModel checkInModel;
    private ViewPager viewPager;
    Toolbar toolbar;
    CustomUtil customUtil;
    Dialog dialog;
    Dialog checkInTotalDialog;
    EditText tv_check_cust_name, tv_check_mobile_nu;
    TextView tv_check_value, check_in_submit;
    RadioButton rd_male, rd_female, rd_family;
    ImageView img_cancel;
    String total;
    /**
     * Visitor category sent as "type": 1 male, 2 female, 3 family, set by the radio handlers in
     * onClick.
     */
    int visitorType = 1;
    MySharedPreference myShares;
    String regionId, stateId, cityId, dealerId;
    /**
     * True only after a radio button is tapped in the current dialog; submit refuses to call the
     * server while it is false.
     */
    boolean isCheckIn = false;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view_stock);

        // TranslucentToolBar
        Window window = getWindow();
        // Clearing translucency and asking the window to draw the bar background lets
        // setStatusBarColor take effect; that call exists only from API 21, hence the version
        // check.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.setStatusBarColor(ContextCompat.getColor(this, R.color.action_bar));
        }

        // Toolbar
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        viewStockResponse = new ViewStockResponse();
        checkInResultRes = new CheckInResultRes();
        customUtil = new CustomUtil();
        myShares = new MySharedPreference(this);
        // The location and dealer ids are read once here and reused unchanged in every check-in
        // request this activity sends.
        regionId = myShares.getRegionId();
        stateId = myShares.getStateId();
        cityId = myShares.getCityId();
        dealerId = myShares.getDealerId();
        init();

    }

    private void init(){
        viewPager = (ViewPager) findViewById(R.id.viewPager);
        setViewPager(viewPager);

        tabLayout = (TabLayout) findViewById(R.id.tabs);
        tabLayout.setupWithViewPager(viewPager);
        btn_check = (Button) findViewById(R.id.btn_check);
        btn_check.setOnClickListener(this);
    }

    // set ViewPager
    public void setViewPager(ViewPager viewPager) {
        ViewPagerAdapter viewPagerAdapter = new ViewPagerAdapter(getSupportFragmentManager());
        viewPagerAdapter.addFrag(new CycleStockFragment(), "Cycle");
        viewPagerAdapter.addFrag(new AccessoryStockFragment(), "Accessory");
        viewPager.setAdapter(viewPagerAdapter);
    }

    /**
     * Keeps fragments and titles in two parallel lists, so index i of each describes the same
     * page; addFrag is the only way to add and keeps them aligned.
     */
    class ViewPagerAdapter extends FragmentPagerAdapter {
        private final List<Fragment> mFragmentList = new ArrayList<>();
        private final List<String> mFragmentTitleList = new ArrayList<>();

        public ViewPagerAdapter(FragmentManager manager) {
            super(manager);
        }

        @Override
        public Fragment getItem(int position) {
            return mFragmentList.get(position);
        }

        @Override
        public int getCount() {
            // The page count comes from the fragment list alone, which matches the title list
            // because both grow together in addFrag.
            return mFragmentList.size();
        }

        public void addFrag(Fragment fragment, String title) {
            mFragmentList.add(fragment);
            mFragmentTitleList.add(title);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // TabLayout.setupWithViewPager in init reads these titles to label the tabs.
            return mFragmentTitleList.get(position);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_check:

                checkDialog();
                break;
            // Each radio branch checks its own button and clears the other two, so exactly one
            // stays checked, and marks the dialog as having a chosen visitor type.
            case R.id.rd_male:
                visitorType = 1;
                rd_male.setChecked(true);
                rd_female.setChecked(false);
                rd_family.setChecked(false);
                isCheckIn = true;
                break;
            case R.id.rd_female:
                visitorType = 2;
                rd_female.setChecked(true);
                rd_male.setChecked(false);
                rd_family.setChecked(false);
                isCheckIn = true;
                break;
            case R.id.rd_family:
                visitorType = 3;
                rd_family.setChecked(true);
                rd_male.setChecked(false);
                rd_female.setChecked(false);
                isCheckIn = true;
                break;
        }
    }

    // Dialog
    private void checkDialog() {
        // Every call builds a new dialog and rebinds the shared view fields, so the handlers below
        // and ViewStockResponse always refer to the most recent dialog's widgets.
        dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.layout_custom_pop_check);
        dialog.setCancelable(false);
        tv_check_cust_name = (EditText) dialog.findViewById(R.id.tv_check_cust_name);
        tv_check_mobile_nu = (EditText) dialog.findViewById(R.id.tv_check_mobile_nu);
        rd_male = (RadioButton) dialog.findViewById(R.id.rd_male);
        rd_female = (RadioButton) dialog.findViewById(R.id.rd_female);
        rd_family = (RadioButton) dialog.findViewById(R.id.rd_family);
        img_cancel = (ImageView) dialog.findViewById(R.id.img_cancel);
        check_in_submit = (TextView) dialog.findViewById(R.id.check_in_submit);

        //Mobile Number Validation
        TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Forces the field to carry a "+91" prefix: typing "9" into an empty field becomes
                // "+919" with the cursor moved to the end. Deleting back to bare "+91" empties the
                // field. The setText calls fire this watcher again, but the new text either starts
                // with "+91" or is empty, so neither branch repeats.
                String mValue = tv_check_mobile_nu.getText().toString().trim();
                if (mValue.equalsIgnoreCase("+91")) {
                    tv_check_mobile_nu.setText("");
                } else if (!mValue.startsWith("+91") && mValue.length() > 0) {
                    tv_check_mobile_nu.setText("+91" + s.toString());
                    Selection.setSelection(tv_check_mobile_nu.getText(), tv_check_mobile_nu.getText().length());
                }

            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        };
        tv_check_mobile_nu.addTextChangedListener(textWatcher);
        rd_female.setOnClickListener(this);
        rd_male.setOnClickListener(this);
        rd_family.setOnClickListener(this);
        img_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // The next dialog starts with no visitor type chosen.
                isCheckIn = false;
                checkInTotalDialog = new Dialog(ViewStockActivity.this);
                checkInTotalDialog.setContentView(R.layout.layout_custom_pop_show);
                tv_check_value = (TextView) checkInTotalDialog.findViewById(R.id.tv_check_value);

                check_in_submit.postDelayed(new Runnable() {
                    public void run() {
                        tv_check_value.setVisibility(View.INVISIBLE);
                        checkInTotalDialog.dismiss();
                    }
                }, 3000);

                // ALWAYS_HIDDEN asks that the soft keyboard stay hidden when the activity window
                // regains focus after the dialog closes.
                ViewStockActivity.this.getWindow().setSoftInputMode(
                        WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
            }
        });

        check_in_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // A fresh totals dialog is made on each submit, and ViewStockResponse shows it on
                // success. The 3000 ms dismissal below is timed from this click, not from when the
                // dialog appears.
                checkInTotalDialog = new Dialog(ViewStockActivity.this);
                checkInTotalDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                checkInTotalDialog.setContentView(R.layout.layout_custom_pop_show);
                tv_check_value = (TextView) checkInTotalDialog.findViewById(R.id.tv_check_value);
                check_in_submit.postDelayed(new Runnable() {
                    public void run() {
                        tv_check_value.setVisibility(View.INVISIBLE);
                        checkInTotalDialog.dismiss();
                    }
                }, 3000);
                ViewStockActivity.this.getWindow().setSoftInputMode(
                        WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

                if (!isCheckIn) {
                    customUtil.callAlertMessage(getResources().getString(R.string.my_check_in), ViewStockActivity.this);
                } else {


                    // The mobile number is optional: an empty field goes straight to the API. A
                    // filled one must be 13 characters, which is the 3-character "+91" prefix the
                    // watcher adds plus 10 more.
                    if (tv_check_mobile_nu.getText().toString().trim().length() > 0) {
                        String checkInMobile = tv_check_mobile_nu.getText().toString().trim();
                        if (checkInMobile.length() != 13) {
                            customUtil.callAlertMessage(getResources().getString(R.string.my_mobile_number), ViewStockActivity.this);
                        } else {
                            hitCheckInApi();
                        }
                    } else {
                        hitCheckInApi();
                    }
                }
            }
        });
        dialog.show();
    }

    // Hit CheckInApi
    private void hitCheckInApi() {
        // Sends the stored ids, the trimmed name and mobile (the mobile still carrying its "+91"
        // prefix) and the numeric visitorType. The result arrives later through
        // viewStockResponse.output rather than as a return value.
        try {
            Map<String, Object> params = new HashMap<>();
            params.put("regionId", regionId);
            params.put("stateId", stateId);
            params.put("cityId", cityId);
            params.put("dealerId", dealerId);
            params.put("name", tv_check_cust_name.getText().toString().trim());
            params.put("mobile", tv_check_mobile_nu.getText().toString().trim());
            params.put("type", visitorType);
            NetworkCommunicator networkCommunicator = new NetworkCommunicator(this, viewStockResponse);
            networkCommunicator.getCheckInApiCall(params);
        } catch (
                Exception e
                )

        {
            // A failure while building or starting the request is only printed, so the dialog
            // stays open with no message to the user.
            e.printStackTrace();
        } catch (
                Throwable t
                )

        {
            t.printStackTrace();
        }
    }

    // Response
    public class ViewStockResponse implements ServerOutput {
        @Override
        public void output(Object object) {

            if (object instanceof CheckInModel) {

                checkInModel = (CheckInModel) object;

                // Task successful
                if (checkInModel.getIsSuccess().contains("true")) {

                    // Resetting the flag and closing the input dialog means the next check-in
                    // needs a fresh dialog and a new visitor-type tap. The total is written into
                    // the tv_check_value of the dialog created by the latest submit.
                    isCheckIn = false;
                    dialog.dismiss();
                    checkInResultRes = checkInModel.getCheckInResultRes();
                    total = checkInResultRes.getTotal();
                    tv_check_value.setText(getResources()
                            .getString(R.string.my_total_checkIn) + " " + total);
                    checkInTotalDialog.show();
                } else {
                    // Prefixing "" turns a null message into the text "null" instead of failing.
                    Toast.makeText(ViewStockActivity.this, "" + checkInModel.getMessage(), Toast.LENGTH_SHORT).show();
                }

            }

        }
    }
}
