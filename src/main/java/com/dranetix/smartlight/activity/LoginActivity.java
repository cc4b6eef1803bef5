package com.dranetix.smartlight.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.dranetix.smartlight.R;
import com.dranetix.smartlight.Vo.VoLogin;
import com.dranetix.smartlight.databinding.ActivityLoginBinding;
import com.dranetix.smartlight.services.api.ApiClient;
import com.dranetix.smartlight.services.api.ApiService;
import com.dranetix.smartlight.utils.PreferenceHelper;
import com.dranetix.smartlight.utils.Utility;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The launcher: country code, mobile number and password, checked by the account server. A user
 * with a session goes straight on to MainActivity. Skip uses the app without an account, under a
 * local user id. Opened with "is_from_add_account" true, it offers a way back.
 */
public class LoginActivity extends AppCompatActivity {

    private static final String TAG = "LoginActivity";

    /** The user id of a user who skipped login; the device rows are kept under it. */
    public static final String SKIP_USER_ID = "skip_user";

    private ActivityLoginBinding binding;
    private PreferenceHelper mPreferenceHelper;
    private Utility mUtility;
    private ApiService mApiService;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mPreferenceHelper = new PreferenceHelper(this);
        if (!mPreferenceHelper.getUserId().isEmpty()) {
            openMainActivity(false);
            return;
        }
        binding = ActivityLoginBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        mUtility = new Utility(this);
        mApiService = ApiClient.getApiService(this);

        boolean isFromAddAccount = getIntent().getBooleanExtra("is_from_add_account", false);
        binding.imageViewBackButton.setVisibility(isFromAddAccount ? View.VISIBLE : View.GONE);
        binding.imageViewBackButton.setOnClickListener(view -> finish());
        binding.buttonLogin.setOnClickListener(view -> login());
        binding.textViewSkipButton.setOnClickListener(view -> {
            mPreferenceHelper.setUserId(SKIP_USER_ID);
            mPreferenceHelper.setIsSkipUser(true);
            mPreferenceHelper.setUserName(getString(R.string.str_guest_user));
            openMainActivity(false);
        });
    }

    /**
     * Both fields are needed; the server's answer decides.
     */
    private void login() {
        final String mobile = binding.editTextMobileNumber.getText().toString().trim();
        final String password = binding.editTextPassword.getText().toString();
        if (mobile.isEmpty() || password.isEmpty()) {
            mUtility.errorDialog(getString(R.string.str_enter_mobile_password), 3, true);
            return;
        }
        mUtility.hideKeyboard(this);
        mUtility.ShowProgress(getString(R.string.str_logging_in));
        Map<String, String> params = new HashMap<>();
        params.put("country_code", binding.countryCode.getSelectedCountryCode());
        params.put("mobile", mobile);
        params.put("password", password);
        mApiService.login(params).enqueue(new Callback<VoLogin>() {
            @Override
            public void onResponse(Call<VoLogin> call, Response<VoLogin> response) {
                mUtility.HideProgress();
                VoLogin login = response.body();
                if (login != null && "true".equalsIgnoreCase(login.getResponse())) {
                    mPreferenceHelper.setUserId(login.getUser_id());
                    mPreferenceHelper.setUserPassword(password);
                    mPreferenceHelper.setUserName(login.getUser_name());
                    mPreferenceHelper.setUserMobile("+" + binding.countryCode.getSelectedCountryCode() + " " + mobile);
                    mPreferenceHelper.setIsSkipUser(false);
                    mPreferenceHelper.setIsDeviceSync(false);
                    openMainActivity(true);
                } else {
                    mUtility.errorDialog(login != null && login.getMessage() != null ? login.getMessage()
                            : getString(R.string.str_login_failed), 1, true);
                }
            }

            @Override
            public void onFailure(Call<VoLogin> call, Throwable t) {
                mUtility.HideProgress();
                mUtility.errorDialog(getString(R.string.str_server_error_try_again), 1, true);
            }
        });
    }

    private void openMainActivity(boolean isFromLogin) {
        Intent intent = new Intent(this, MainActivity.class);
        intent.putExtra(MainActivity.EXTRA_IS_FROM_LOGIN, isFromLogin);
        startActivity(intent);
        finish();
    }
}
