/*
 * Serves one Retrofit-built IRetrofitService for the whole app, created lazily on first use of
 * instance. Callbacks are posted to the main looper, so callers such as TemplateDataCallback can
 * touch views and call LiveData.setValue directly.
 */
package network;

import android.os.Handler;
import android.os.Looper;

import com.belrovio.network.IRetrofitService;

import kotlin.Lazy;
import kotlin.LazyKt;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

import net.idik.lib.cipher.so.CipherClient;

/** The app's Retrofit client; every call names its full URL; answers come back on the main thread. */
public final class ApiClient {
    public static final Lazy<ApiClient> instance = LazyKt.lazy(ApiClient::new);

    /**
     * Retrofit tries converters in the order added: the scalars converter takes String and
     * primitive bodies, and Gson converts every other type.
     */
    private final IRetrofitService service = new Retrofit.Builder()
            .baseUrl(CipherClient.getLanraTroDomain())
            .addConverterFactory(ScalarsConverterFactory.create())
            .addConverterFactory(GsonConverterFactory.create())
            .callbackExecutor(new Handler(Looper.getMainLooper())::post)
            .build()
            .create(IRetrofitService.class);

    public IRetrofitService getService() {
        return service;
    }
}
