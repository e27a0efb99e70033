/*
 * A click posts the email and password through NetworkCommunicator. Both replies return to the
 * single LoginResponse.output, which tells them apart by type: the login reply saves the user's
 * details and starts the attendance call, and the attendance reply opens home. email and password
 * stay in fields because saving happens only when the reply arrives.
 */
package com.norvonex.ui;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;

import com.norvonex.R;
import com.norvonex.model.LoginAttendanceModel;
import com.norvonex.model.LoginModel;
import com.norvonex.model.LoginResultRes;
import com.norvonex.mySharePreference.MySharedPreference;
import com.norvonex.networkHit.NetworkCommunicator;
import com.norvonex.networkHit.ServerOutput;
import com.norvonex.util.AppConstant;
import com.norvonex.util.CustomUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * The launcher. A stored login opens HomeActivity at once; otherwise the promoter logs in, the
 * answer is stored in MySharedPreference for the other screens, attendance is marked and
 * HomeActivity opens.
 */
public class LoginActivity extends AppCompatActivity implements View.OnClickListener {

    EditText edt_login_email, edt_login_password;
    Button btn_login;
    CustomUtil customUtil;
    MySharedPreference mySharedPreference;
    LoginResponse loginResponse;
    String email, password;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mySharedPreference = MySharedPreference.getMysharedPreferences(this);
        // A stored email means an earlier login. The screen returns before setContentView, so
        // views and helpers stay unset and only openHome runs.
        if (mySharedPreference.getEmail().length() > 0) {
            openHome();
            return;
        }
        setContentView(R.layout.activity_login);
        Window window = getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.setStatusBarColor(ContextCompat.getColor(this, R.color.action_bar));
        }
        customUtil = new CustomUtil();
        loginResponse = new LoginResponse();
        edt_login_email = (EditText) findViewById(R.id.edt_login_email);
        edt_login_password = (EditText) findViewById(R.id.edt_login_password);
        btn_login = (Button) findViewById(R.id.btn_login);
        btn_login.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The email is trimmed, but the password is taken exactly as typed, so leading or trailing
        // spaces count in it.
        email = edt_login_email.getText().toString().trim();
        password = edt_login_password.getText().toString();
        Map<String, Object> params = new HashMap<>();
        // Request keys reuse the AppConstant names that MySharedPreference also stores these
        // values under.
        params.put(AppConstant.loginEmail, email);
        params.put(AppConstant.loginPass, password);
        // A new NetworkCommunicator is made per call, and the result arrives later in
        // loginResponse.output, not as a return value.
        new NetworkCommunicator(this, loginResponse).getLoginApiCall(params);
    }

    private void hitAttendanceLoginApi() {
        Map<String, Object> params = new HashMap<>();
        // Reads back the ids that output has just stored; apply has already updated memory, so
        // they are current.
        params.put("region_Id", mySharedPreference.getRegionId());
        params.put("state_Id", mySharedPreference.getStateId());
        params.put("city_Id", mySharedPreference.getCityId());
        params.put("dealer_Id", mySharedPreference.getDealerId());
        params.put("promoter_Id", mySharedPreference.getUserId());
        new NetworkCommunicator(this, loginResponse).getLoginAttendaceApiCall(params);
    }

    private void openHome() {
        startActivity(new Intent(LoginActivity.this, HomeActivity.class));
        // finish removes this screen, so Back from home does not return to login.
        finish();
    }

    public class LoginResponse implements ServerOutput {

        @Override
        public void output(Object object) {
            // Any other reply type falls through both branches and is ignored.
            if (object instanceof LoginModel) {
                LoginModel loginModel = (LoginModel) object;
                // contains, not equals: any isSuccess text holding "true" counts as success, while
                // "True" does not.
                if (loginModel.getIsSuccess().contains("true")) {
                    LoginResultRes user = loginModel.getLoginResultRes();
                    // All ids must be saved before hitAttendanceLoginApi, which reads them back
                    // from preferences rather than from user.
                    mySharedPreference.setUserId(user.getId());
                    mySharedPreference.setUserName(user.getName());
                    mySharedPreference.setRegionId(user.getRegionId());
                    mySharedPreference.setStateId(user.getStateId());
                    mySharedPreference.setCityId(user.getCityId());
                    mySharedPreference.setDealerId(user.getDealerId());
                    mySharedPreference.setDealerName(user.getDealerName());
                    // Saving the email here means a later launch skips login even if the
                    // attendance call never answers.
                    mySharedPreference.setEmail_Pass(email, password);
                    hitAttendanceLoginApi();
                } else {
                    // On failure the form stays open with its input, so the user can retry.
                    customUtil.callAlertMessage(loginModel.getMessage(), LoginActivity.this);
                }
            } else if (object instanceof LoginAttendanceModel) {
                // Home opens for any attendance reply; its success flag and message are not read.
                openHome();
            }
        }
    }
}
