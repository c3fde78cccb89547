/*
 * Retrofit callback for the template list: a response's body goes into the LiveData that
 * TemplateObserver watches, and a failed call shows a toast. Since ApiClient posts callbacks on
 * the main thread, setValue here is allowed.
 */
package network;

import android.widget.Toast;

import androidx.lifecycle.MutableLiveData;

import com.belrovio.network.pojo.GetTemplateDataRes;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import storage.FileUtils;

/**
 * Hands the fetched template categories to the screen's LiveData.
 */
public final class TemplateDataCallback implements Callback<List<GetTemplateDataRes>> {
    public final MutableLiveData<List<GetTemplateDataRes>> liveData;
    public final int kind;

    public TemplateDataCallback(MutableLiveData<List<GetTemplateDataRes>> liveData, int kind) {
        this.liveData = liveData;
        this.kind = kind;
    }

    @Override
    public void onResponse(Call<List<GetTemplateDataRes>> call, Response<List<GetTemplateDataRes>> response) {
        // Retrofit calls onResponse for any HTTP status, and for a non-2xx status body() is null;
        // TemplateObserver turns that null into an empty list.
        liveData.setValue(response.body());
    }

    @Override
    public void onFailure(Call<List<GetTemplateDataRes>> call, Throwable t) {
        // The application context is used, so the toast does not depend on a live screen. No value
        // is set, so the observer is not called.
        Toast.makeText(FileUtils.getAppContext(), "Something went wrong !!", Toast.LENGTH_SHORT).show();
    }
}
