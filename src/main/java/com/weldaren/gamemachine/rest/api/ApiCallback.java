/*
 * Turns Retrofit results into onSuccess or onFailed for a fragment's screen, and drops any result
 * that arrives after the fragment is detached.
 */
package com.weldaren.gamemachine.rest.api;

import androidx.fragment.app.Fragment;

import com.weldaren.gamemachine.R;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public abstract class ApiCallback<T> implements Callback<T> {

    private final Fragment fragment;

    public ApiCallback(Fragment fragment) {
        this.fragment = fragment;
    }

    public abstract void onSuccess(T data);

    public abstract void onFailed(ApiError error);

    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        if (!fragment.isAdded()) {
            return;// the screen is gone
        }
        // Any non-2xx status counts as a server error. A body that Gson cannot parse goes to
        // onFailure instead, because Retrofit reports conversion errors there.
        if (response.isSuccessful()) {
            onSuccess(response.body());
        } else {
            onFailed(new ApiError(R.string.error_server));
        }
    }

    @Override
    public void onFailure(Call<T> call, Throwable t) {
        if (fragment.isAdded()) {
            onFailed(new ApiError(R.string.error_network));
        }
    }
}
