/*
 * Shows a performance screen with four tabbed pages under a heading naming the current month, and
 * runs a visitor check-in dialog from the same screen. Tapping tv_check builds a dialog for a
 * customer name, an optional mobile number and a visitor type. The activity is also the click
 * listener for that dialog's radio buttons, so visitorType and isCheckIn are fields shared by
 * onClick, the submit handler and the response callback. Submit validates the input and calls
 * hitCheckInApi, which sends the location and dealer ids read in onCreate.
 * MyPerformanceApiResponse then fills and shows a result dialog that must already have been built
 * when submit was tapped.
 */
package com.norvonex.ui;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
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
import com.norvonex.fragment.AspFragment;
import com.norvonex.fragment.CurrentRateReportFragment;
import com.norvonex.fragment.ValueVsVolumeFragment;
import com.norvonex.fragment.VolumeFragment;
import com.norvonex.model.CheckInModel;
import com.norvonex.model.CheckInResultRes;
import com.norvonex.mySharePreference.MySharedPreference;
import com.norvonex.networkHit.NetworkCommunicator;
import com.norvonex.networkHit.ServerOutput;
import com.norvonex.util.CustomUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Implements View.OnClickListener so that tv_check and the three radio buttons of each check-in
 * dialog all go through one onClick switch.
 */
public class MyPerformanceActivity extends AppCompatActivity implements View.OnClickListener {

    Toolbar toolbar;
    ViewPager viewPager;
    TabLayout tabs;
    TextView tv_mypercurrent_date, tv_check;
    Button btn_by_value, btn_by_volume;
    /**
     * One callback instance, created in onCreate and handed to every NetworkCommunicator, so every
     * check-in response arrives at the same output method.
     */
    MyPerformanceApiResponse myPerformanceApiResponse;
    MySharedPreference myShares;
    /**
     * Read once from MySharedPreference in onCreate and sent unchanged with every check-in
     * request.
     */
    String regionId, stateId, cityId, dealerId;
    /**
     * Reassigned each time checkDialog builds a dialog, so these fields always refer to the views
     * of the most recent dialog.
     */
    RadioButton rd_male, rd_female, rd_family;
    EditText tv_check_cust_name, tv_check_mobile_nu;
    TextView check_in_submit;
    /**
     * Stays 0 until a radio button is tapped. It is not cleared after a submit or cancel, but
     * isCheckIn is, so the next submit still needs a fresh choice.
     */
    int visitorType = 0;
    CheckInModel checkInModel;
    CheckInResultRes checkInResultRes;
    /**
     * dialog is the input form; checkInTotalDialog is a result popup rebuilt on every submit or
     * cancel tap.
     */
    Dialog dialog, checkInTotalDialog;
    String total;
    TextView tv_check_value;
    CustomUtil customUtil;
    boolean isCheckIn = false;



    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_performance);


        // Clearing the translucent flag and adding FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS lets the
        // window paint its own status bar colour. setStatusBarColor exists only from API 21, hence
        // the version guard.
        Window window = getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.setStatusBarColor(ContextCompat.getColor(this, R.color.action_bar));
        }

        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // getSupportActionBar returns the toolbar just installed by setSupportActionBar; the
        // navigation click below sends the up arrow to onBackPressed.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        myPerformanceApiResponse = new MyPerformanceApiResponse();
        checkInResultRes = new CheckInResultRes();
        customUtil = new CustomUtil();
        myShares = new MySharedPreference(this);
        regionId = myShares.getRegionId();
        stateId = myShares.getStateId();
        cityId = myShares.getCityId();
        dealerId = myShares.getDealerId();
        init();
    }

    private void init() {
        viewPager = (ViewPager) findViewById(R.id.viewPager);
        tv_mypercurrent_date = (TextView) findViewById(R.id.tv_mypercurrent_date);
        // "MMMM yyyy" gives the full month name in the default locale followed by a four-digit
        // year.
        String date = new SimpleDateFormat("MMMM yyyy").format(new Date());
        tv_mypercurrent_date.setText(date + " (Target Vs. Actual)");
        // The adapter must be set before tabs.setupWithViewPager, because the tab layout builds
        // its tabs from the adapter's page titles.
        setViewPager(viewPager);
        tabs = (TabLayout) findViewById(R.id.tabs);
        tabs.setupWithViewPager(viewPager);
        tv_check = (TextView) findViewById(R.id.tv_check);
        tv_check.setOnClickListener(this);
    }

    private void setViewPager(ViewPager viewPager) {
        // The order of addFrag calls fixes the page order: position 0 is By Value and position 3
        // is By Run Rate.
        ViewPagerAdapter viewPagerAdapter = new ViewPagerAdapter(getSupportFragmentManager());
        viewPagerAdapter.addFrag(new ValueVsVolumeFragment(), "By Value");
        viewPagerAdapter.addFrag(new VolumeFragment(), "By Volume");
        viewPagerAdapter.addFrag(new AspFragment(), "By ASP");
        viewPagerAdapter.addFrag(new CurrentRateReportFragment(), "By Run Rate");


        viewPager.setAdapter(viewPagerAdapter);
    }

    /**
     * Keeps two parallel lists. addFrag appends to both, so position i maps to fragment i and
     * title i, and getCount is the number of addFrag calls.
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
            return mFragmentList.size();
        }

        public void addFrag(Fragment fragment, String title) {
            mFragmentList.add(fragment);
            mFragmentTitleList.add(title);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mFragmentTitleList.get(position);
        }
    }

    /**
     * Each radio case checks its own button and unchecks the other two, so only one visitor type
     * stays selected. visitorType becomes 1, 2 or 3 and is sent as "type". isCheckIn marks that a
     * type was chosen, which submit requires.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_performance_by_value:
                Drawable valueBorder = getResources().getDrawable(R.drawable.button_border);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    btn_by_value.setBackground(valueBorder);

                }
                Drawable volumeBorder = getResources().getDrawable(R.drawable.button_border1);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    btn_by_volume.setBackground(volumeBorder);
                    btn_by_volume.setBackgroundColor(Color.parseColor("#001C49"));
                }
                break;

            case R.id.btn_performance_by_volume:

                Drawable volumeBorderAgain = getResources().getDrawable(R.drawable.button_border1);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    btn_by_volume.setBackground(volumeBorderAgain);
                }
                btn_by_value.setBackgroundColor(Color.parseColor("#ce1f25"));
                break;


            // Each tap builds and shows a new check-in dialog.
            case R.id.tv_check:
                checkDialog();
                break;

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

    /**
     * Builds a new non-cancelable dialog on each call, so back or an outside touch does not close
     * it. It closes only through img_cancel or a successful response. Before showing the dialog,
     * the method rebinds the view fields and wires the listeners.
     */
    private void checkDialog() {
        dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.layout_custom_pop_check);
        dialog.setCancelable(false);
        tv_check_cust_name = (EditText) dialog.findViewById(R.id.tv_check_cust_name);
        tv_check_mobile_nu = (EditText) dialog.findViewById(R.id.tv_check_mobile_nu);
        rd_male = (RadioButton) dialog.findViewById(R.id.rd_male);
        rd_female = (RadioButton) dialog.findViewById(R.id.rd_female);
        rd_family = (RadioButton) dialog.findViewById(R.id.rd_family);
        ImageView img_cancel = (ImageView) dialog.findViewById(R.id.img_cancel);
        check_in_submit = (TextView) dialog.findViewById(R.id.check_in_submit);

        // Keeps the "+91" country prefix in front of the typed mobile number
        TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Reads the field after the change. For example, typing "9" into an empty field
                // gives "9", which is replaced by "+919" with the cursor moved to the end. That
                // setText fires this method again, but the text now starts with "+91", so nothing
                // further changes. Erasing back to "+91" clears the field, and the empty text then
                // matches neither branch.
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
        // Radio taps go to the activity's onClick, which sets visitorType and isCheckIn.
        rd_male.setOnClickListener(this);
        rd_female.setOnClickListener(this);
        rd_family.setOnClickListener(this);
        // Dismisses the form and builds a result popup that is never shown here. Its dismissal is
        // still scheduled 3000 ms later.
        img_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                dialog.dismiss();
                // The next dialog starts with no visitor type chosen.
                isCheckIn = false;
                checkInTotalDialog = new Dialog(MyPerformanceActivity.this);
                checkInTotalDialog.setContentView(R.layout.layout_custom_pop_show);
                tv_check_value = (TextView) checkInTotalDialog.findViewById(R.id.tv_check_value);

                check_in_submit.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        tv_check_value.setVisibility(View.INVISIBLE);
                        checkInTotalDialog.dismiss();
                    }
                }, 3000);
                // Asks for the soft keyboard to be hidden when the activity window takes focus
                // again after the dialog.
                MyPerformanceActivity.this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
            }
        });

        check_in_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // checkInTotalDialog is built before the request so that a successful response can fill
                // tv_check_value and show it. The delayed task dismisses it 3000 ms after the tap.
                checkInTotalDialog = new Dialog(MyPerformanceActivity.this);
                checkInTotalDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                checkInTotalDialog.setContentView(R.layout.layout_custom_pop_show);
                tv_check_value = (TextView) checkInTotalDialog.findViewById(R.id.tv_check_value);
                check_in_submit.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        tv_check_value.setVisibility(View.INVISIBLE);
                        checkInTotalDialog.dismiss();
                    }
                }, 3000);
                MyPerformanceActivity.this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

                // Validation: without a chosen type, an alert is shown and nothing is sent. The
                // mobile number is optional, and an empty field is sent as is. A filled field must
                // be exactly 13 characters, which is "+91" plus ten digits, so "+91987654321" (12
                // characters) gets the mobile alert.
                if (!isCheckIn) {
                    customUtil.callAlertMessage(getResources().getString(R.string.my_check_in), MyPerformanceActivity.this);
                } else {
                    if (tv_check_mobile_nu.getText().toString().trim().length() > 0) {
                        String checkInMobile = tv_check_mobile_nu.getText().toString().trim();
                        if (checkInMobile.length() != 13) {
                            customUtil.callAlertMessage(getResources().getString(R.string.my_mobile_number), MyPerformanceActivity.this);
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

    /**
     * Puts the request fields into a map, with type as an Integer rather than text. Any Exception
     * or Throwable thrown while building or starting the call is only printed, and the form stays
     * open.
     */
    private void hitCheckInApi() {
        try {
            Map<String, Object> params = new HashMap<>();
            params.put("regionId", regionId);
            params.put("stateId", stateId);
            params.put("cityId", cityId);
            params.put("dealerId", dealerId);
            params.put("name", tv_check_cust_name.getText().toString().trim());
            params.put("mobile", tv_check_mobile_nu.getText().toString().trim());
            params.put("type", visitorType);
            // A new communicator is made for each request, sharing the single response callback.
            NetworkCommunicator networkCommunicator = new NetworkCommunicator(this, myPerformanceApiResponse);
            networkCommunicator.getCheckInApiCall(params);

        } catch (Exception e) {
            e.printStackTrace();
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    /**
     * Only CheckInModel results are handled. Success means isSuccess contains "true". On success,
     * isCheckIn is reset so the next dialog needs a fresh type choice, and the total is shown in
     * checkInTotalDialog.
     */
    public class MyPerformanceApiResponse implements ServerOutput {

        @Override
        public void output(Object object) {
            // Other result types are ignored. The match on "true" is case-sensitive, so "TRUE" is
            // treated as a failure.
            if (object instanceof CheckInModel) {
                checkInModel = (CheckInModel) object;
                if (checkInModel.getIsSuccess().contains("true")) {
                    isCheckIn = false;
                    dialog.dismiss();
                    checkInResultRes = checkInModel.getCheckInResultRes();
                    total = checkInResultRes.getTotal();
                    tv_check_value.setText(getResources().getString(R.string.my_total_checkIn) + " " + total);
                    // The popup's dismissal was scheduled at the submit tap, so it stays visible
                    // only for whatever remains of the 3000 ms.
                    checkInTotalDialog.show();
                } else {
                    // On failure the form stays open, and the server message is toasted. The ""
                    // prefix turns a null message into the text "null".
                    Toast.makeText(MyPerformanceActivity.this, "" + checkInModel.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }
        }
    }
}
